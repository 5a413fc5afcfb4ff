/*
 * Shows up to three products side by side, plus a comparison list. The products come from
 * compareProducts in the activity-scoped FilterViewModel. onViewCreated fills one card per
 * non-null entry at positions 0 to 2 through bindProductCard, builds the list through
 * ProductCompareMapper and attaches click dispatchers to the add and delete buttons.
 * onProductDeleted sets restoreCompareMode on the shared view model, and ProductListFragment reads
 * that flag in onActivityCreated to restore its compare mode instead of reloading.
 */
package com.norsazo.views.fragments.products;

import app.ui.clicks.BundleBuilder;
import app.ui.click.ActionClickDispatcher;
import app.ui.click.ActionClickListener;
import app.ui.click.ClickDispatcher;
import app.ui.click.ClickDispatcher2;
import app.ui.click.ClickDispatcher3;
import app.ui.click.SwitchClickListener;
import app.ui.click.ViewClickDispatcher;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsazo.adapters.ProductCompareAdapter;
import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.ProductCompareBaseBinding;
import com.norsazo.databinding.TripleLayoutBinding;
import com.norsazo.entity.brands.Products;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.BaseScreenListener;
import com.norsazo.framework.base.SimpleButton;
import com.norsazo.framework.base.SimpleTextView;
import com.norsazo.model.ProductCompareList;
import com.norsazo.model.ProductCompareMapper;
import com.norsazo.utils.AppUtils;
import com.norsazo.utils.ImageLoader;
import com.norsazo.viewmodels.fragmentviewmodel.FilterViewModel;
import com.norsazo.views.activities.MainActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ProductCompareFragment extends BaseFragment implements BaseScreenListener {

    public ProductCompareBaseBinding binding;
    public FilterViewModel viewModel;
    public static final int DEFAULT_INDEX = 0;
    public TripleLayoutBinding firstCard;
    public TripleLayoutBinding secondCard;
    public TripleLayoutBinding thirdCard;
    public SimpleButton addButton;
    /**
     * The same list object as viewModel.compareProducts; an entry's position decides which card
     * shows it.
     */
    public ArrayList<Products> products;
    public ProductCompareAdapter
        compareAdapter;

    @Override
    public final boolean onBackPressed() {
      // The close event is logged before delegating, so it is recorded whatever the base class
      // then does.
      AnalyticsTracker.getInstance().logEvent(null, "close_comparison");
        return super.onBackPressed();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Writes into this fragment's own arguments bundle, which must be non-null, and hands it to
     * the detail screen. The detail screen therefore receives every argument this fragment was
     * started with, plus product_key and product_name.
     */
    public final void openProductDetail(Products products) {
        androidx.appcompat.d_2.n("Product Clicked", "Click", products.getName());
        Bundle bundle = getArguments();
        bundle.putString("product_key", products.getProductId());
        bundle.putString("product_name", products.getName());
        Bundle bundle1 = BundleBuilder.create("item_name", products.getName());
        AnalyticsTracker.getInstance().logEvent(bundle1, "product_comparison_select_product");
        ((MainActivity) getActivity()).showFragment(ProductDetailsFragment.newInstance(bundle),
            ProductDetailsFragment.class.getName());
    }

    public final void popStack() {
        // The activity may be null once the fragment is detached; in that case nothing happens.
        if ((MainActivity) getActivity() != null) {
            ((MainActivity) getActivity()).onBackPressed();
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
        final Bundle savedInstanceState) {
        binding = (ProductCompareBaseBinding) DataBindingUtil
            .c(inflater, R.layout.fragment_product_compare, container, null);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showToolbar(binding.toolbar.getRoot(),
            com.google.android.play.core.appupdate.d_2.s(requireContext(), "compare_products_text"));
        firstCard = binding.firstProduct;
        secondCard = binding.secondProduct;
        thirdCard = binding.thirdProduct;
        addButton = binding.addProductButton;

        // Scoped to the activity, so this is the same FilterViewModel instance that other
        // fragments of that activity obtain.
        viewModel =
            new ViewModelProvider(ProductCompareFragment.this.getActivity()).get(FilterViewModel.class);
        products = viewModel.compareProducts;
        firstCard.addButton.setOnClickListener(new ClickDispatcher(this, 20));
        secondCard.addButton.setOnClickListener(new ViewClickDispatcher(this, 16));
        thirdCard.addButton.setOnClickListener(new ClickDispatcher2(this, 17));
        addButton.setOnClickListener(new ClickDispatcher3(this, 11));

        // Position picks the card: 0 is the first, 1 the second and 2 the third, and any later
        // entries fall into default and are ignored. Null entries are skipped, so their card keeps
        // its layout's default state. For example, [A, null, C] fills the first and third cards
        // only.
        for (int index = 0; index < products.size(); index++) {
            if (products.get(index) != null) {
                Products model = products.get(index);
                switch (index) {
                    case DEFAULT_INDEX:
                        bindProductCard(model, firstCard.productImage,
                            firstCard.productName, firstCard.productLayout, firstCard.emptyLayout);
                        break;
                    case 1:
                        bindProductCard(model, secondCard.productImage,
                            secondCard.productName, secondCard.productLayout, secondCard.emptyLayout);
                        break;
                    case 2:
                        bindProductCard(model, thirdCard.productImage,
                            thirdCard.productName, thirdCard.productLayout, thirdCard.emptyLayout);
                        break;
                    default:
                        break;
                }
            }
        }
        requireContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the list is not reversed.
        binding.compareList.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        final DividerItemDecoration decoration =
            new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        // Replaces the decoration's default divider with the app's divider drawable.
        decoration.setDrawable(ContextCompat.getDrawable(requireContext(),
            R.drawable.divider));
        binding.compareList.addItemDecoration(decoration);
        // The rows are mapped from compareProducts at view creation time through getCompareList.
        compareAdapter = new ProductCompareAdapter(getCompareList());
        binding.compareList.setAdapter(compareAdapter);

        firstCard.deleteButton.setOnClickListener(new ActionClickDispatcher(this, 12));

        secondCard.deleteButton.setOnClickListener(new SwitchClickListener(this, 17));

        thirdCard.deleteButton.setOnClickListener(new ActionClickListener(this, 14));
    }

    /**
     * Only swaps visibility (hiddenLayout gone, shownLayout visible) and shows a toast. The
     * restoreCompareMode flag makes the product list restore its compare UI the next time its
     * activity-created callback runs.
     */
    public final void onProductDeleted(ConstraintLayout hiddenLayout, ConstraintLayout shownLayout) {
        viewModel.restoreCompareMode = true;
        hiddenLayout
            .setVisibility(View.GONE);
        shownLayout
            .setVisibility(View.VISIBLE);
        AppUtils.showCustomToast(requireContext(),
            com.google.android.play.core.appupdate.d_2.s(getContext(), "homepage_delete_success"),
            0);
    }

    /**
     * Shows the product layout and hides the empty placeholder before filling the name and image,
     * so a card that was empty becomes populated.
     */
    public final void bindProductCard(Products products, ImageView productImage,
        SimpleTextView productName, ConstraintLayout productLayout, ConstraintLayout emptyLayout) {
        productLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        productName.setText(products.getName());
        // The packshot is first loaded into a BitmapDrawable by ImageLoader, and Glide then puts
        // that drawable into the image view. Glide.with(activity) ties the request to the
        // activity's lifecycle.
        BitmapDrawable draw = ImageLoader.loadDrawable(ProductCompareFragment.this.getActivity(),
            products.getPackshotFilepath());
        FragmentActivity activity = ProductCompareFragment.this.getActivity();
        Glide
            .with(activity)
            .load(draw)
            .into(productImage);
    }

    public final List<ProductCompareList> getCompareList() {
        // Maps the current compareProducts with the fragment's context; it is called once, when
        // the adapter is created.
        return ProductCompareMapper.getProductCompareList(requireContext(), viewModel.compareProducts);
    }
}
