/*
 * Shows the product catalogue as a grid with category headers and a compare-selection mode.
 * onCreate reads launch flags from the arguments. onCreateView inflates only once and keeps the
 * binding. onActivityCreated chooses the data source: products for a colour, filters already held
 * in the activity-scoped FilterViewModel, all products for an idea page, or filters loaded from
 * storage. Each load is an RxJava subscription kept in a CompositeDisposable, and updateProducts
 * turns a product list into the grid adapter. onDestroyView writes the selected filters to shared
 * preferences when filters were applied and the screen was not opened from an idea page.
 */
package com.norsazo.views.fragments.products;

import app.ui.click.ActionClickListener2;
import app.ui.click.ClickDispatcher2;
import app.ui.click.ClickDispatcher4;
import app.ui.click.ClickDispatcher5;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.norsazo.adapters.ProductGridAdapter;
import com.norsazo.adapters.ProductGridSpanSizeLookup;
import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.ar.views.fragments.LineItemClickHandler;
import com.norsazo.ar.views.fragments.SwitchingResultConsumer;
import com.norsazo.ar.views.fragments.ViewModelResultConsumer;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.AbstractFilterScreenBinding;
import com.norsazo.entity.brands.Products;
import com.norsazo.entity.colors.Color;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.SimpleTextView;
import com.norsazo.model.ProductFilterData;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.ListUpdateConsumer;
import com.norsazo.viewmodels.fragmentviewmodel.FilterViewModel;
import com.norsazo.views.activities.MainActivity;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import io.reactivex.Maybe;
import io.reactivex.Observable;

/**
 * A fragment that shows all products list.
 */
public class ProductListFragment extends BaseFragment
    implements ProductGridAdapter.ProductSelectionListener,
    ProductGridAdapter.ProductClickListener {

    public static final int DEFAULT_COUNT = 0;
    public FilterViewModel viewModel;
    public boolean needsReload = false;
    public boolean hasSavedFilters;
    /**
     * Together with fromIdeaPage, these flags are read from the arguments in onCreate and stay
     * false when there are no arguments.
     */
    public boolean fromColorDetail;
    public boolean fromIdeaPage;
    public boolean productOpened;
    public Color color;
    public int ideaId, selectedHueBarIndex;
    public String ideaName, ideaSpace;
    public AbstractFilterScreenBinding binding;
    public ProductGridAdapter productAdapter;
    public int filterIndex = 0;
    /**
     * These two flags are passed to the grid adapter at creation and pushed again through
     * refreshAdapterFlags.
     */
    public boolean allProducts = true;
    public boolean compareVisible;
    public boolean hasSelectedSubFilter;
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Static and given the fragment explicitly. It only touches the fragment's binding, adapter
     * and view model, so the binding must exist when it runs. A null or empty list shows the empty
     * view instead of building a grid.
     */
    public static void updateProducts(ProductListFragment productListFragment,
        List<Products> productList) {
        if (productList != null && !productList.isEmpty()) {
            productListFragment.binding.loadingView.setVisibility(View.GONE);
            productListFragment.binding.emptyView.setVisibility(View.GONE);
            if (!productListFragment.compareVisible) {
                // The scroll position is reset to the top only outside compare mode, so a reload
                // during selection keeps the user's place.
                productListFragment.binding.scrollView.scrollTo(0, 0);
            }
            // Groups the products by category in first-seen order. For example, categories X, Y,
            // X, Z give X:[p1,p3], Y:[p2], Z:[p4]. These become listPremium=[hdr X, p1, p3] and
            // listValue=[hdr Y, p2, hdr Z, p4]. A null category is a valid LinkedHashMap key and
            // forms its own group.
            Map<String, List<Products>> map = new LinkedHashMap<>();
            for (Products p : productList) {
                String category = p.getCategoryName();
                if (map.containsKey(category)) {
                    map.get(category).add(p);
                } else {
                    map.put(category, new ArrayList<Products>(Arrays.asList(p)));
                }
            }

            List<Products> listPremium = new ArrayList<>();
            List<Products> listValue = new ArrayList<>();

            // The first category goes to the first list, every other category to the second one;
            // each category is preceded by a header item carrying only its name.
            for (Map.Entry<String, List<Products>> entry : map.entrySet()) {
                Products title = new Products();
                title.setCategoryName(entry.getKey());
                if (listPremium.isEmpty()) {
                    listPremium.add(title);
                    listPremium.addAll(entry.getValue());
                } else {
                    listValue.add(title);
                    listValue.addAll(entry.getValue());
                }
            }

            productListFragment.productAdapter = new ProductGridAdapter(listPremium, listValue,
                productListFragment, productListFragment.fromColorDetail,
                productListFragment.color,
                productListFragment, productListFragment.viewModel.selectedProducts,
                productListFragment.compareVisible, productListFragment.allProducts);
            final int columns;
            // Tablets get 3 columns and other devices 2. The span lookup receives the same count
            // as the layout manager, so the two must stay in step.
            if (com.google.android.gms.common.util.DeviceProperties.isTablet(productListFragment.requireContext())) {
                columns = 3;
            } else {
                columns = 2;
            }
            final GridLayoutManager layoutManager = new GridLayoutManager(productListFragment.getContext(), columns);
            layoutManager.setSpanSizeLookup(new ProductGridSpanSizeLookup(productListFragment.productAdapter, columns));
            productListFragment.binding.productsRecyclerView.setLayoutManager(layoutManager);
            productListFragment.binding.productsRecyclerView.setAdapter(productListFragment.productAdapter);
        } else {
            productListFragment.binding.loadingView.setVisibility(View.GONE);
            productListFragment.binding.emptyView.setVisibility(View.VISIBLE);
        }
        // Queued on the scroll view in both the filled and the empty branch, so it runs after the
        // current UI work.
        productListFragment.binding.scrollView.post(new androidx.room.y(productListFragment, 2));
    }

    /**
     * Compare is enabled only with at least two selected products. With 0 or 1 the text is
     * disabled and the disabled styling is applied. In every case the cancel button is shown and
     * the adapter is switched to compare mode.
     */
    public final void updateCompareButton() {
        binding.compareText.setText(buildCompareTitle());
        if (viewModel.selectedProducts.size() > 1) {
            binding.compareText.setEnabled(true);
        } else {
            binding.compareText.setEnabled(false);
            binding.compareButton.setBackgroundResource(
                R.drawable.rounded_corner_collection_selector_compare);

            binding.compareText.setTextColor(
                ContextCompat
                    .getColor(
                        requireContext(), R.color.color_Compare_disable));

            binding.cancelCompareButton.setBackgroundResource(R.drawable.cancel_compare_bg);
            binding.compareIcon.setImageResource(R.drawable.ic_cancel_compare);
        }

        binding.cancelCompareButton.setVisibility(View.VISIBLE);
        compareVisible = true;
        allProducts = true;
        refreshAdapterFlags(true, true);
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shared with ProductCompareFragment, which is how restoreCompareMode and compareProducts
        // pass between the two screens.
        viewModel = new ViewModelProvider(getActivity()).get(FilterViewModel.class);

        // Read from ProductFilterFragment's static field at this moment; onDestroyView later uses
        // this copy to decide whether to persist the filters.
        hasSavedFilters = ProductFilterFragment.filtersApplied;
        binding.compareOption.setVisibility(View.GONE);
        if (!fromColorDetail) {
            // Filter names are fetched for these six keys only when the screen was not opened from
            // a colour detail.
            List<String> filters = Arrays
                .asList("location", "productType", "roomTypes", "sheen", "subcategory",
                    "surfaces");
            // Filter names load on the IO scheduler and are delivered on the main thread. The
            // subscription joins the composite so onDestroyView can clear it.
            Observable filterSource =
                viewModel.filterRepository.getProductFiltersWithNames(filters)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            Disposable observable =
                filterSource
                    .doOnNext(new ListUpdateConsumer(this, 7)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
            disposables.add(observable);
        }
        // Set by ProductCompareFragment after a deletion. Only the compare UI is restored here,
        // with no data load, and the flag is reset so this happens once.
        if (viewModel.restoreCompareMode) {
            updateCompareButton();
            viewModel.restoreCompareMode = false;
        } else {
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            // Branch order sets precedence: the colour detail case wins over saved filters, and
            // saved filters win over the idea page.
            if (fromColorDetail) {
                binding.filterBar.setVisibility(View.GONE);
                binding.scrollView.setPadding(0, 0, 0, 0);
                showBackHeader();
                // color is non-null here only because onCreate reads it whenever fromColorDetail
                // is true.
                String colorId = color.getUid();
                Maybe colorProducts =
                    viewModel.colorProductRepository.getProductsForColors(colorId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                Disposable products =
                    colorProducts
                        .doOnSuccess(new LineItemClickHandler(this, 13)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
                disposables.add(products);
            } else if (hasSavedFilters) {
                if (fromIdeaPage) {
                    showBackHeader();
                    binding.scrollView.setPadding(0, 0, 0, 0);
                }
                final Map<String, String> localFilters = viewModel.selectedFilters;
                showFilterChips(localFilters);
                fetchProductsByFilters(localFilters);
            } else if (fromIdeaPage) {
                // Opening from an idea page with no applied filters clears the shared filters, so
                // updateFilterIcon then shows the plain icon.
                viewModel.selectedFilters = null;
                binding.scrollView.setPadding(0, 0, 0, 0);
                showBackHeader();
                Maybe ideaProducts =
                    viewModel.productRepository.getAllProducts()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                Disposable allProductsFromIdeas =
                    ideaProducts
                        .doOnSuccess(new ViewModelResultConsumer(this, 10)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
                disposables.add(allProductsFromIdeas);
            } else {
                final HashMap<String, String> localFilters =
                    FilterViewModel.loadSavedFilters(ProductListFragment.this.getContext());
                viewModel.selectedFilters = localFilters;
                final int paddingTop =
                    getResources().getDimensionPixelSize(R.dimen._10dp);
                final int paddingBottom =
                    getResources().getDimensionPixelSize(R.dimen.dimen_100dp);
                // The extra top and bottom padding is applied only on tablets.
                if (com.google.android.gms.common.util.DeviceProperties.isTablet(requireContext())) {
                    binding.scrollView
                        .setPadding(0, paddingTop, 0, paddingBottom);
                }
                showFilterChips(localFilters);
                fetchProductsByFilters(localFilters);
            }
        }

        // Attached in every branch, including the compare-restore path.
        binding.scrollView.setOnScrollChangeListener(new ProductListScrollListener(this));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fromColorDetail = getArguments().getBoolean("isFromColorDetail");
            if (fromColorDetail) {
                color = (Color) getArguments().getParcelable("color_key");
            }
            fromIdeaPage = getArguments().getBoolean("isFromIdeaPage");
            ideaId = getArguments().getInt("idea_id_key");
            ideaName = getArguments().getString("idea_name_key");
            ideaSpace = getArguments().getString("idea_space_key");
            selectedHueBarIndex = getArguments().getInt("selected_hue_bar_index");
        }

        // The instance is created and not kept.
        new ProductFilterData();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
        final Bundle savedInstanceState) {
        // The binding outlives onDestroyView, so a recreated view reuses the same tree. The
        // compare listeners are therefore set only at first inflation, and only when the screen
        // was not opened from a colour detail.
        if (binding == null) {
            binding = (AbstractFilterScreenBinding) DataBindingUtil
                .c(inflater, R.layout.fragment_product_list, container,
                    null);
            if (!fromColorDetail) {
                binding.compareText.setVisibility(View.VISIBLE);
                binding.compareText
                    .setText(com.google.android.play.core.appupdate.d_2.s(getContext(),
                        "select_product_compare"));

                binding.compareButton.setOnClickListener(new ClickDispatcher5(this, 15));

                binding.cancelCompareButton.setOnClickListener(new ActionClickListener2(this, 24));
            }
        }
        return binding.getRoot();
    }

    /**
     * Clearing with the view drops pending loads, so results never arrive into a destroyed view; a new
     * view loads again (onActivityCreated). The composite stays usable for later subscriptions.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (disposables != null) {
            disposables.clear();
        }
        // Filters are persisted only when not from an idea page and when filters were applied at
        // activity creation. They are stored as Gson JSON under "selected_filters"; a null map is
        // written as the JSON text null.
        if (!fromIdeaPage) {
            if (hasSavedFilters) {
                Context context = getContext();
                Map<String, String> filters = viewModel.selectedFilters;
                String filterData = new Gson().toJson(filters);
                new SharedPreferenceManager(context, "selected_filters", Context.MODE_PRIVATE)
                    .setString("selected_filters", filterData);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        ((MainActivity) requireActivity()).binding.selectionBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshed on every resume, since selectedFilters may have changed while another screen
        // was shown.
        updateFilterIcon();
        ((MainActivity) requireActivity())
            .showTitle(
                com.google.android.play.core.appupdate.d_2.s(requireContext(),
                    "akzo_products_allproducts"));
    }


    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.compareOption.setOnClickListener(new ClickDispatcher4(this, 23));
        AnalyticsTracker.getInstance().logEvent(null, "view_item_list");
    }

    public final void fetchProductsByFilters(final Map<String, String> filters) {
        // No subscribeOn or observeOn is applied here, so threading depends on what
        // getFilteredProducts returns.
        Maybe filteredProducts =
            viewModel.getFilteredProducts(filters);
        final Disposable disposable =
            filteredProducts
                .doOnSuccess(new SwitchingResultConsumer(this, 9)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        disposables.add(disposable);
    }

    /**
     * Builds the localized compare text plus the count in parentheses. For example, 3 selected
     * products give "<text> (3)", and none gives "<text> (0)".
     */
    public final String buildCompareTitle() {

        int count = 0;

        if (viewModel.selectedProducts.size() >= 1) {

            count = viewModel.selectedProducts.size();
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder(
            com.google.android.play.core.appupdate.d_2.s(ProductListFragment.this.getContext(),
                "compare_products_text"));
        ssb.append(" ");
        ssb.append("(");
        ssb.append(String.valueOf(count));
        ssb.append(")");
        return ssb.toString();
    }

    public final void showFilterChips(final Map<String, String> localFilters) {
        // A null or empty map only clears the chips and returns, so the filter icon is not updated
        // on this path.
        if (localFilters == null || localFilters.isEmpty()) {
            binding.filterChips.removeAllViews();
            return;
        }
        if (binding != null && binding.filterChips != null) {
            binding.filterChips.removeAllViews();
        }
        updateFilterIcon();
        for (final String key : localFilters.keySet()) {
            final String title = localFilters.get(key);
            // Only filters with a non-empty value get a chip, in the map's iteration order.
            if (title != null && !title.isEmpty()) {
                // Inflated with the parent fragment's context, so this fragment must be nested.
                // ProductsMainFragment does this by adding it through its child fragment manager.
                View mView = View.inflate(getParentFragment().getContext(),
                    R.layout.layout_filter_chip_listing, null);
                SimpleTextView chipText = (SimpleTextView) mView
                    .findViewById(R.id.chip_filter);
                View chipImageView = mView.findViewById(R.id.chip_filter_clear_iv);
                chipText.setText(title);
                chipText.setTypeface(
                    Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
                binding.filterChips.addView(mView);
                // Each clear button's listener receives the chip's title and its view.
                chipImageView.setOnClickListener(new FilterClickListener(this, title, mView, 1));
            }
        }
    }

    public final void showBackHeader() {
        ((MainActivity) requireActivity()).hideToolbar();
        binding.header.backLayout.setVisibility(View.VISIBLE);

        binding.header.titleText.setText(com.google.android.play.core.appupdate.d_2
            .s(requireContext(), "akzo_products_allproducts"));

        AppCompatTextView btn = binding.header.backLayout.findViewById(R.id.txtBack);

        btn.setText(com.google.android.play.core.appupdate.d_2.s(requireContext(),
            "mediapainter_backbutton"));

        btn.setOnClickListener(new ClickDispatcher2(this, 19));
    }

    public final void refreshAdapterFlags(final boolean productsCompareVisible,
        final boolean isAllProducts) {

        // Applied only when the grid is not computing layout and its scroll state is 0
        // (SCROLL_STATE_IDLE); otherwise the call changes nothing. When applied, the change is
        // posted, and productAdapter must be non-null by the time the runnable runs.
        if (!binding.productsRecyclerView.isComputingLayout() && binding.productsRecyclerView.getScrollState() == 0) {
            binding.productsRecyclerView.post(() -> {

                ProductListFragment.this.productAdapter.compareVisible = productsCompareVisible;
                ProductListFragment.this.productAdapter.allProducts = isAllProducts;
                ProductListFragment.this.productAdapter.notifyDataSetChanged();
            });
        }
    }

    public final void updateFilterIcon() {
        Map<String, String> localFilters = viewModel.selectedFilters;
        // Any entry in the map, even one with an empty value, selects the red-dot icon.
        if (localFilters != null && localFilters.size() > 0) {
            binding.filterIcon
                .setImageResource(R.drawable.new_filter_with_red_dot);

        } else {
            binding.filterIcon
                .setImageResource(R.drawable.product_filter_new_icon);
        }
    }
}
