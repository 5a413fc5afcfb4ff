/*
 * Hosts the paint calculator for one product, passed in as the "product" argument. It creates two
 * publish subjects, hands them to a two-page pager with tab titles, and turns keypad presses into
 * CalculatorEvents tagged with the current page's title for the page observers. Values those pages
 * publish on inputSubject go to a LineItemClickHandler. It logs an analytics open event, clears
 * its subscriptions when the view is destroyed, and passes activity results that carry extras to
 * its target fragment.
 */
package com.norsazo.views.fragments.paintcalculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.ar.views.fragments.LineItemClickHandler;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.FragmentPaintCalculatorBinding;
import com.norsazo.entity.brands.Products;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.BaseScreenListener;
import com.google.android.material.tabs.TabLayoutMediator;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.PublishSubject;

public class PaintCalculatorFragment extends BaseFragment implements BaseScreenListener,
        KeypadListener {

    /**
     * Index of the total-area page; any other page is treated as the height-and-width page.
     */
    public static final int TAB_TOTAL_AREA = 0;

    public Products product;

    public FragmentPaintCalculatorBinding binding;

    public PublishSubject<CalculatorEvent> actionSubject;
    public PublishSubject<String> inputSubject;

    /**
     * Holds two entries, filled in onViewCreated and looked up by pager position in the tab
     * mediator.
     */
    public String[] tabTitles;

    public CompositeDisposable disposables;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no data or no extras are not forwarded; otherwise the extras are copied
        // into a new intent and reported as RESULT_OK under the target request code.
        Bundle bundle = data != null ? data.getExtras() : null;
        if(bundle!=null) {
            Intent intent = new Intent().putExtras(bundle);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        }
    }

    public PaintCalculatorFragment() {
        tabTitles = new String[2];
        disposables = new CompositeDisposable();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requires a "product" parcelable argument, read before the view is created so
        // onViewCreated can use its name and id.
        product = (Products) getArguments().getParcelable("product");

        binding = (FragmentPaintCalculatorBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_paint_calculator, container, false);

        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // clear disposes the current subscriptions but, unlike dispose, leaves the composite
        // usable for additions when the view is created again.
        disposables.clear();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // New subjects are created for each view, and the pages built below are handed exactly
        // these.
        actionSubject = PublishSubject.create();
        inputSubject = PublishSubject.create();

        showToolbar(binding.toolbarLayout.getRoot(),
                com.google.android.play.core.appupdate.d_2.s(requireContext(), "paintcalculator_calculate"));
        binding.productNameText.setText(product.getName());

        CalculatorPagerAdapter calculatorPagerAdapter =
                new CalculatorPagerAdapter(product.getName(), actionSubject, inputSubject, getActivity());
        binding.viewPager.setAdapter(calculatorPagerAdapter);

        binding.tabLayout.setSelectedTabIndicatorColor(
                ContextCompat.getColor(getContext(), R.color.tab_selected_color));
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(getContext(), R.color.grey_color),
                ContextCompat.getColor(getContext(), R.color.tab_selected_color));

        tabTitles[0] = com.google.android.play.core.appupdate.d_2.s(getContext(), "paintcalculator_total_area_title");
        tabTitles[1] = com.google.android.play.core.appupdate.d_2.s(getContext(), "paintcalculator_height_width_title");

        // Tabs are labelled from tabTitles by position, so the array must be filled before attach.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(tabTitles[position])).attach();

        // The g runnable with code 10 is posted to the keypad view's message queue, so it runs
        // after this method returns rather than inline.
        binding.keypadView.post(new androidx.activity.g(this, 10));

        // Values calculated on the pages go to the handler
        Disposable inputObserver = inputSubject.subscribe(new LineItemClickHandler(this, 9), Functions.ON_ERROR_MISSING);

        Bundle bundle = new Bundle();
        // The item id joins the product id and name, for example "123 | Wall Paint".
        bundle.putString("item_id", product.getProductId() + " | " + product.getName());
        bundle.putString("content_type", "Calculator|Open");
        AnalyticsTracker.getInstance().logEvent(bundle, "paint_calculator");

        disposables.add(inputObserver);

    }

    public final void onKeyPressed(String key) {
        // These titles are the exact strings the page observers compare against,
        // case-insensitively, so changing one here stops its page from reacting.
        String title = (binding.viewPager.getCurrentItem() == TAB_TOTAL_AREA) ? "Total Area" : "Height & Width";
        CalculatorEvent event = new CalculatorEvent();
        event.action = key;
        event.tabName = title;
        // Every page observer receives every event and filters by tabName.
        actionSubject.onNext(event);
    }
}
