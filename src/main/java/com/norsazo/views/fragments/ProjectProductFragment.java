/*
 * Builds its view in code: the back-button toolbar, a progress bar, a hidden text view and the
 * product list, stacked in a column and kept in Views. The idea's products come from
 * IdeaViewModel, keyed by the idea_id_key argument. Each emission passes through
 * FragmentResultConsumer2 in doOnNext, and the subscriber itself ignores items and only logs
 * errors. onShare and openProduct read the idea id, name and space from the arguments again, so
 * the fragment expects all three. The subscription is cleared before the view is destroyed.
 */
package com.norsazo.views.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.adapters.ProjectProductAdapter;
import com.norsazo.ar.views.fragments.FragmentResultConsumer2;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.ToolbarWithBackButtonBinding;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.entity.myidea.MyIdeaProductDetails;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.model.ViewMoreListItem;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;
import com.norsazo.views.MoreOptionsBottomSheet;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.products.ProductDetailsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * All products saved to an idea (idea_id_key, the idea page's products "view all"), newest first, with their count in the
 * header; the list is filled by FragmentResultConsumer2 kind 6. A tile opens the product, its options icon share and delete.
 */
public class ProjectProductFragment extends BaseFragment implements ProjectProductAdapter.ProductActionCallback {
    /**
     * Created once per fragment and never replaced, so any holder sees the same list across view
     * recreations.
     */
    public final ProductItems productItems = new ProductItems();
    public Views binding;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // attachToRoot is true, so the toolbar is added to root here, before the views added
        // below.
        ToolbarWithBackButtonBinding header = DataBindingUtil.inflate(inflater, R.layout.toolbar_with_back_button, root, true);
        ProgressBar loading = new ProgressBar(requireContext());
        TextView empty = new TextView(requireContext());
        empty.setVisibility(View.GONE);
        RecyclerView list = new RecyclerView(requireContext());
        root.addView(loading);
        root.addView(empty);
        root.addView(list, new LinearLayout.LayoutParams(-1, -1));
        // Views holds these four so later code can reach them without lookups.
        binding = new Views(header, loading, list, empty);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showToolbar(binding.header.getRoot(), com.google.android.play.core.appupdate.d_2.s(requireContext(), "homepage_added_products"));
        // getInt returns 0 when the key is absent, so a missing id queries idea 0.
        int ideaId = requireArguments().getInt("idea_id_key");
        // doOnNext runs FragmentResultConsumer2 for each emission before the subscriber, whose
        // onNext does nothing; an error ends the stream once it has been logged.
        disposables.add(new ViewModelProvider(this).get(IdeaViewModel.class).getIdeaProducts(ideaId)
                .doOnNext(new FragmentResultConsumer2(this, 6)).subscribe(item -> { },
                        error -> Log.e("ProjectProductFragment", "Loading idea products failed", (Throwable) error)));
    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView, so no emission arrives while the views are torn
        // down.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onShare(@NonNull MyIdeaProductDetails details) {
        // Rebuilds the idea from the same arguments openProduct reads; getString gives null for a
        // missing name or space.
        MyIdeaName idea = new MyIdeaName();
        idea.setIdeaId(requireArguments().getInt("idea_id_key"));
        idea.setIdeaName(requireArguments().getString("idea_name_key"));
        idea.setSpaceId(requireArguments().getString("idea_space_key"));
        // The options sheet gets exactly two rows, share then delete, created from their view type
        // ids.
        ArrayList<ViewMoreListItem> items = new ArrayList<>(Arrays.asList(new ViewMoreListItem(ViewMoreListItem.ViewType.SHARE.getViewTypeId()), new ViewMoreListItem(ViewMoreListItem.ViewType.DELETE.getViewTypeId())));
        // The idea id goes in twice: inside idea and as its own argument.
        new MoreOptionsBottomSheet(items, details, idea, idea.getIdeaId()).show(getParentFragmentManager(), "MoreOptionsBottomSheet");
    }

    /** A tile: the product's page, as the idea page opens it. */
    public void openProduct(MyIdeaProductDetails details) {
        Bundle bundle = new Bundle();
        // The id is read under "idea_id_key" but passed on under "idea_key", the key this bundle
        // uses for ProductDetailsFragment.
        bundle.putInt("idea_key", requireArguments().getInt("idea_id_key"));
        bundle.putString("idea_name_key", requireArguments().getString("idea_name_key"));
        bundle.putString("idea_space_key", requireArguments().getString("idea_space_key"));
        // The colour, collection and product ids come from the tapped details; the idea values
        // come from this fragment's arguments.
        bundle.putString("color_key", details.getColorUid());
        bundle.putString("collectionId", details.getCollectionId());
        bundle.putString("product_key", details.getProductId());
        ((MainActivity) requireActivity()).showFragmentInBase(ProductDetailsFragment.newInstance(bundle));
    }

    /** The idea's products; takes a loaded list as it comes. */
    public static final class ProductItems extends ArrayList<MyIdeaProductDetails> {
        /**
         * Takes List<?> so a list typed only as List<?> can be added; the cast is unchecked, so
         * its elements must already be MyIdeaProductDetails.
         */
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
