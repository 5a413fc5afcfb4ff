package com.norsazo.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.adapters.ProjectProductAdapter;
import com.norsazo.ar.views.fragments.FragmentResultConsumer2;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.ToolbarWithBackButtonBinding;
import com.norsazo.entity.myidea.MyIdeaProductDetails;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * All products saved to an idea ("idea_key"), newest first, with their count in the header; the
 * list is filled by FragmentResultConsumer2 kind 6.
 */
public class ProjectProductFragment extends Fragment implements ProjectProductAdapter.ProductActionCallback {
    public final ProductItems productItems = new ProductItems();
    public Views binding;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ToolbarWithBackButtonBinding header = DataBindingUtil.inflate(inflater, R.layout.toolbar_with_back_button, root, true);
        ProgressBar loading = new ProgressBar(requireContext());
        TextView empty = new TextView(requireContext());
        empty.setVisibility(View.GONE);
        RecyclerView list = new RecyclerView(requireContext());
        root.addView(loading);
        root.addView(empty);
        root.addView(list, new LinearLayout.LayoutParams(-1, -1));
        binding = new Views(header, loading, list, empty);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int ideaId = requireArguments().getInt("idea_key");
        disposables.add(new ViewModelProvider(this).get(IdeaViewModel.class).getIdeaProducts(ideaId)
                .doOnNext(new FragmentResultConsumer2(this, 6)).subscribe());
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onShare(@NonNull MyIdeaProductDetails details) {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, details.getProductName());
        startActivity(Intent.createChooser(share, null));
    }

    /** The idea's products; takes a loaded list as it comes. */
    public static final class ProductItems extends ArrayList<MyIdeaProductDetails> {
        @SuppressWarnings("unchecked")
        public boolean addAll(List<?> items) {
            return super.addAll((List<MyIdeaProductDetails>) items);
        }
    }

    public static final class Views {
        public final ToolbarWithBackButtonBinding header;
        public final View loadingView;
        public final RecyclerView productList;
        public final TextView emptyText;

        Views(ToolbarWithBackButtonBinding header, View loadingView, RecyclerView productList, TextView emptyText) {
            this.header = header;
            this.loadingView = loadingView;
            this.productList = productList;
            this.emptyText = emptyText;
        }
    }
}
