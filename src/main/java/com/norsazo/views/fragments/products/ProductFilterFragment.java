/*
 * A filter screen for products: it shows filter options in a list, loads matching products each
 * time an option is picked, and puts the match count on the show-products button. The view model
 * is taken from the activity in onActivityCreated. The active filters are then loaded and passed
 * to FilterListConsumer. filterData holds the options, selections and products, and every update
 * builds a new ProductFilterAdapter from filterData and filterParams. Each load is added to
 * disposables, which onDestroyView clears so no result reaches the destroyed view.
 */
package com.norsazo.views.fragments.products;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsazo.adapters.ProductFilterAdapter;
import com.norsazo.ar.views.fragments.ErrorHandlingConsumer;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.databinding.FilterProductBaseBinding;
import com.norsazo.entity.brands.Products;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.BaseScreenListener;
import com.norsazo.model.ProductFilterData;
import com.norsazo.utils.ConsumerDispatcher2;
import com.norsazo.viewmodels.fragmentviewmodel.FilterViewModel;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.products.FilterListConsumer;
import com.google.android.play.core.appupdate.d_2;

import app.ui.click.ActionClickDispatcher;
import app.ui.click.ActionClickListener;
import app.ui.click.SwitchClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductFilterFragment extends BaseFragment implements ProductFilterAdapter.ProductFilterAdapterListener, BaseScreenListener {

    /**
     * Assigned in onCreateView, so any method that touches the views needs onCreateView to have
     * run first.
     */
    public FilterProductBaseBinding binding;
    /**
     * Replaced with a new instance on each update instead of being told about changes.
     */
    public ProductFilterAdapter adapter;
    public FilterViewModel viewModel;
    public ProductFilterData filterData;
    /**
     * Raw map from a filter key to a value obtained from the context. It is filled once in
     * onActivityCreated and passed to every adapter.
     */
    public HashMap filterParams = new HashMap();
    /**
     * Cleared rather than disposed in onDestroyView, so later add calls still take effect once the
     * view is created again.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set in onCreate and used as a format string whose only argument is the product count.
     */
    public String numFoundFormat;
    /**
     * Static, so it outlives this instance and a later instance starts from its value. This class
     * only ever sets it to true.
     */
    public static boolean filtersApplied = false;

    /**
     * Used when a filter changes value.
     */
    @Override
    public final void onFilterSelected(String filterName, String value) {
        // The selection is toggled first, so the fetch below sends the complete updated selection
        // map. The result arrives later, through the subscription.
        filterData.changeSelectedStatus(filterName, value);
        fetchFilteredProducts(filterData.getSelectedFilterParams());
        // The clear button is fully opaque when at least one option is selected, and dimmed to
        // 0.38 when none is. For example, deselecting the last option gives size 0, so the alpha
        // becomes 0.38.
        if (filterData.getSelectedFilterParams().size() > 0) {
            binding.toolbar.clearButton.setAlpha(1f);
        } else {
            binding.toolbar.clearButton.setAlpha(0.38f);
        }
        // Set on every change, even when a deselection leaves nothing selected. onViewCreated
        // reads it to pick the starting alpha.
        filtersApplied = true;
        binding.toolbar.clearButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.disabled_filter_clear_button));
    }

    /**
     * Stores the options for one filter, then rebuilds the adapter so the list shows them. Unlike
     * updateFilteredProducts, it does not keep the scroll position.
     */
    public final void updateFilterParams(String filterName, List<String> filterData) {
        this.filterData.setAllFilterParams(filterName, filterData);
        adapter = new ProductFilterAdapter(this.filterData, filterParams, this);
        binding.productListView.setAdapter(adapter);
    }

    /** Loaded options of one filter (e.g. "surfaces", "productType"). */
    public final void applyFilter(String filterName, List<String> options) {
        updateFilterParams(filterName, options);
    }

    /**
     * Has the same effect as applyFilter, since both pass straight to updateFilterParams.
     */
    public final void updateFilterOptions(String filterName, List<String> options) {
        updateFilterParams(filterName, options);
    }

    public final void updateFilteredProducts(List<Products> productsList) {
        filterData.setFilteredProducts(productsList);
        adapter = new ProductFilterAdapter(filterData, filterParams, this);
        // The layout manager's state is saved before the adapter is swapped and restored after it,
        // so the list keeps its scroll position instead of jumping to the top. This needs the
        // layout manager set in onViewCreated.
        Parcelable recyclerViewState = binding.productListView.getLayoutManager().onSaveInstanceState();
        binding.productListView.setAdapter(adapter);
        binding.productListView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
        // A single product gets its own text. Two or more are formatted with the count, so 7
        // products gives format(numFoundFormat, 7). A null or empty list is formatted with 0.
        if (productsList != null && !productsList.isEmpty()) {
            if (productsList.size() == 1) {
                binding.showProductPageButton.setText(d_2.s(getContext(), "akzo_products_filter_numfound1"));
            } else {
                binding.showProductPageButton.setText(String.format(numFoundFormat, productsList.size()));
            }
        } else {
            binding.showProductPageButton.setText(String.format(numFoundFormat, 0));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before the view callbacks, so the format is ready before any product
        // result is shown.
        numFoundFormat = d_2.s(getContext(), "akzo_products_filter_numfound");
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (FilterProductBaseBinding) DataBindingUtil.c(inflater, R.layout.fragment_product_filter, container, null);
        // Runs on every view creation, so coming back to the fragment from the back stack logs the
        // screen view again.
        AnalyticsTracker.getInstance().trackScreen(ProductFilterFragment.class, "screen_view");
        Bundle bundle = new Bundle();
        bundle.putString("screen_view", "filter");
        AnalyticsTracker.getInstance().logEvent(bundle, "screen_view");
        return binding.getRoot();
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so the same FilterViewModel instance, including
        // filterScreenOpened, is returned to anything that asks with this activity.
        viewModel = new ViewModelProvider(getActivity()).get(FilterViewModel.class);
        viewModel.filterScreenOpened = true;

        Context context = getContext();
        // The map is filled before the subscription below starts, so every adapter built from its
        // results gets the complete map.
        filterParams.put("location", d_2.s(context, "akzo_products_location"));
        filterParams.put("productType", d_2.s(context, "products_productType"));
        filterParams.put("roomTypes", d_2.s(context, "products_roomtype"));
        filterParams.put("surfaces", d_2.s(context, "products_surfacetype"));
        filterParams.put("sheen", d_2.s(context, "products_filter_finish"));
        filterParams.put("subcategory", d_2.s(context, "products_filter_SubCategory"));
        filterParams.put("positions", d_2.s(context, ""));
        // Created before subscribing, so results delivered on the main thread find a non-null
        // filterData.
        filterData = new ProductFilterData();

        // Load the active filters on a background scheduler and receive them on the main thread.
        Disposable subscribeToFilter = (viewModel.repository.getAllActiveProductFilters().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
            .doOnNext(new FilterListConsumer(this, 0)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        // Held in the composite so onDestroyView can dispose it.
        disposables.add(subscribeToFilter);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // updateFilteredProducts saves and restores this layout manager's state, so a product
        // result relies on this having run.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.productListView.setLayoutManager(layoutManager);
        binding.toolbar.clearButton.setText(d_2.s(requireContext(), "akzo_products_filter_clear"));
        // Reads the static flag, so a new instance opened after an earlier selection starts with
        // the button fully opaque.
        if (filtersApplied)
            binding.toolbar.clearButton.setAlpha(1f);
        else
            binding.toolbar.clearButton.setAlpha(0.38f);
        binding.toolbar.clearButton.setOnClickListener(new ActionClickDispatcher(this, 14));
        binding.toolbar.closeButton.setText(d_2.s(requireContext(), "scanner_statusclosebutton"));
        binding.toolbar.closeButton.setOnClickListener(new SwitchClickListener(this, 18));
        binding.showProductPageButton.setOnClickListener(new ActionClickListener(this, 15));
        binding.toolbar.titleText.setText(d_2.s(requireContext(), "akzo_products_filter_title"));
        ((MainActivity) (getActivity())).hideCartButton();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the product results held in filterData together with the view.
        filterData.clearProducts();
        if (disposables != null) {
            // Disposes every pending filter and product load with the view, so no result reaches
            // a destroyed view.
            disposables.clear();
        }
    }

    /**
     * This parameter hides the field of the same name; here it is the selected filter map, not the
     * map from onActivityCreated.
     */
    public final void fetchFilteredProducts(Map<String, String> filterParams) {
        // An error goes to ErrorHandlingConsumer through doOnError and is then absorbed by the
        // empty error consumer.
        Disposable subscribeToProducts = this.viewModel.getProductsOnFilter(filterParams)
                        .doOnSuccess(new ConsumerDispatcher2(this, 14))
            .doOnError(new ErrorHandlingConsumer(11)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        // Every call adds one more subscription, and a new call does not cancel an earlier one.
        // onDestroyView disposes all of them together.
        disposables.add(subscribeToProducts);
    }
}
