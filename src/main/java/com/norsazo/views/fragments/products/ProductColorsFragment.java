/*
 * Reads the idea id, name, space and collection id from its arguments in onCreate, then inflates
 * the product details page layout in onCreateView and keeps the binding in a public field for
 * others to use.
 */
package com.norsazo.views.fragments.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.ProductDetailsPageBinding;

/** A product's colours chosen for an idea; the chosen colour and its list open the visualizer (LineItemClickHandler kind 11). */
public class ProductColorsFragment extends Fragment {
    public ProductDetailsPageBinding binding;
    public int ideaId;
    public String ideaName;
    public String ideaSpace;
    public String collectionId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments every field keeps its default: ideaId 0 and null strings.
        if (args != null) {
            // getInt returns 0 when the key is absent, so 0 also stands for a missing idea id.
            ideaId = args.getInt("idea_id_key");
            ideaName = args.getString("idea_name_key");
            ideaSpace = args.getString("idea_space_key");
            collectionId = args.getString("collectionId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_details_page, container, false);
        return binding.getRoot();
    }
}
