/*
 * Bottom sheet that lists store filters as headings, each followed by checkbox rows for its
 * sub-filters, and hands the checked sub-filters to a FilterCallback when the filter button is
 * used. onCreate obtains the view model. onViewCreated seeds selectedFilters from
 * initialSelection, sets up the buttons and subscribes to the view model's store filters.
 * renderFilters rebuilds the rows from filters and subFilters, and each checkbox listener keeps
 * selectedFilters and the enabled state of both buttons in step. dismissSubject signals every
 * dismissal to outside observers.
 */
package com.norsazo.views.fragments;

import app.ui.click.ActionClickListener;
import app.ui.click.ClickDispatcher5;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.entity.stores.StoreFilters;
import com.norsazo.entity.stores.StoreSubFilter;
import com.norsazo.framework.base.SimpleButton;
import com.norsazo.framework.base.SimpleTextView;
import com.norsazo.utils.ConsumerDispatcher2;
import com.norsazo.viewmodels.fragmentviewmodel.StoreFilterViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.internal.functions.Functions;

public final class StoreFilterBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    public static final int STATE_NONE = 0;
    public LinearLayout filterListLayout;
    /**
     * A PublishSubject, so an observer receives only dismissals that happen after it subscribes.
     */
    public final io.reactivex.subjects.PublishSubject<Boolean> dismissSubject = io.reactivex.subjects.PublishSubject.create();
    /**
     * Holds the store-filter subscription made in onViewCreated; onStop clears it.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public FilterCallback callback;
    public List<StoreFilters> filters;

    public List<StoreSubFilter> subFilters;
    /**
     * A raw list whose elements are StoreSubFilter objects; it is the working selection that the
     * checkboxes edit.
     */
    public ArrayList selectedFilters = new ArrayList<>();

    public SimpleButton filterButton;
    public SimpleTextView clearButton;
    public Context context;

    /**
     * Background alpha out of 255 for the dimmed filter button, so 80 is about 31% opacity.
     */
    public int buttonAlpha = 80;
    public StoreFilterViewModel viewModel;

    /**
     * Copied into selectedFilters in onViewCreated; the sheet never changes this list itself.
     */
    public List<StoreSubFilter> initialSelection;

    /**
     * One instance is shared by every filter row and label.
     */
    public ItemClickListener itemClickListener = new ItemClickListener();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A sheet that the system re-creates has no callback to hand the filters to.
        if (callback == null) { dismissAllowingStateLoss(); return; }
        context = getContext();
        // The selection is rebuilt whenever the view is created, so a re-created view starts from
        // initialSelection and drops earlier ticks. Example: two preselected sub-filters leave two
        // entries here and the clear button enabled.
        selectedFilters = new ArrayList<>();
        if (initialSelection == null) {
            selectedFilters = new ArrayList<>();
        } else {
            selectedFilters.addAll(initialSelection);
        }

        filterButton = view.findViewById(R.id.btnFilterBtn);
        clearButton = view.findViewById(R.id.tvClearSelection);
        // The filter button starts disabled and dimmed even with a preselection; only a checkbox
        // change that leaves something selected, or the clear button, enables it.
        filterButton.setEnabled(false);
        filterButton.getBackground().setAlpha(buttonAlpha);
        // Clear is usable only when the sheet opens with something selected.
        clearButton.setEnabled(!selectedFilters.isEmpty());
        SimpleTextView filterTitle = view.findViewById(R.id.tvFilterTitle);
        filterTitle.setText(com.google.android.play.core.appupdate.d_2.s(requireContext(), "akzo_storelocator_filterpickertitle"));

        filterListLayout = view.findViewById(R.id.llFilterList);

        filterButton.setOnClickListener(new ActionClickListener(StoreFilterBottomSheet.this, 9));
        clearButton.setOnClickListener(new ClickDispatcher5(this, 6));
        io.reactivex.Observable filtersObservable = viewModel.getStoreFilters();
        ConsumerDispatcher2 filtersConsumer = new ConsumerDispatcher2(StoreFilterBottomSheet.this, 7);
        // All work is done in doOnNext. Both subscribe consumers are empty, so an error from the
        // observable ends the subscription without any effect on the screen.
        io.reactivex.disposables.Disposable disposable = filtersObservable.doOnNext(filtersConsumer).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        disposables.add(disposable);

    }


    @Override
    public int getTheme() {
        return R.style.NewProjectBottomSheetDialogTheme;
    }

    /**
     * The fragment framework re-creates a sheet through the no-argument constructor, so callback
     * and initialSelection stay null then.
     */
    public StoreFilterBottomSheet(FilterCallback callback, List<StoreSubFilter> initialSelection) {
        this.callback = callback;
        this.initialSelection = initialSelection;
    }

    public StoreFilterBottomSheet() {
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_store_filter_bottom_sheet, container, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnFilterBtn:
                // The view model receives the same list object as selectedFilters, not a copy.
                viewModel.storeSubFilters = selectedFilters;
                // The callback gets that same list object, and then the sheet closes.
                callback.onFilterSelected(selectedFilters);
                dismiss();
                break;
            case R.id.tvClearSelection:
                // After clearing, the filter button is enabled so that an empty selection can
                // still be applied. Its background is swapped for the enabled drawable instead of
                // changing the alpha.
                selectedFilters.clear();
                renderFilters();
                filterButton.setEnabled(true);
                filterButton.setBackground(getResources().getDrawable(R.drawable.bg_sign_in_enable));
                clearButton.setEnabled(false);

                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the view model to this sheet ties its lifetime to this fragment rather than to
        // the activity.
        viewModel = new ViewModelProvider(this).get(StoreFilterViewModel.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        dismissSubject.onNext(true);
    }


    /**
     * Returns the first selected entry whose primary key id equals the given one (compared with
     * ==), or null. Matching by id lets a sub-filter object from subFilters find its entry in a
     * selection built from other objects, such as initialSelection.
     */
    public final StoreSubFilter findSelectedMatch(StoreSubFilter subFilter) {
        for (Object selectedFilter : selectedFilters) {
            StoreSubFilter tempSubFilter = (StoreSubFilter) selectedFilter;
            if (tempSubFilter.getFilterPrimaryKeyId() == subFilter.getFilterPrimaryKeyId()) {
                return tempSubFilter;
            }
        }
        return null;
    }

    /**
     * Does nothing when filters is null or empty, leaving existing rows in place. Otherwise it
     * clears the layout and adds one heading per filter, followed by every sub-filter whose parent
     * category id equals that filter's primary key. The pass checks every sub-filter for every
     * filter, and subFilters must be non-null whenever filters has entries.
     */
    public final void renderFilters() {
        if (filters != null && filters.size() > 0) {
            filterListLayout.removeAllViews();
            for (StoreFilters filter : filters) {
                // The context must be an Activity, or this cast throws.
                View heading = (View) ((Activity) context).getLayoutInflater().inflate(R.layout.store_filter_heading, null);
                TextView textView = (TextView) heading.findViewById(R.id.tvStoreFilter);
                textView.setText(filter.getFilterLabel());
                filterListLayout.addView(heading);
                for (StoreSubFilter subFilter : subFilters) {
                    if (subFilter.getParentCategoryId() == filter.getFilterPrimaryKeyId()) {
                        View child = (View) ((Activity) context).getLayoutInflater().inflate(R.layout.filter_item, null);
                        LinearLayout filterLayot = child.findViewById(R.id.filterItemLayout);
                        TextView tvFilter = filterLayot.findViewById(R.id.filterTV);
                        AppCompatCheckBox checkBox = filterLayot.findViewById(R.id.checkbox);
                        // The code tag on all three views is what the checkbox listener later uses
                        // to find the sub-filter.
                        filterLayot.setTag(subFilter.getCode());
                        tvFilter.setTag(subFilter.getCode());
                        checkBox.setTag(subFilter.getCode());
                        tvFilter.setText(subFilter.getName());
                        // Only the last element of the whole subFilters list loses its divider,
                        // not the last row of each group. Example: with five sub-filters only the
                        // one at index 4 has its divider hidden.
                        if (subFilters.indexOf(subFilter) == (subFilters.size() - 1)) {
                            View view = (View) child.findViewById(R.id.view);
                            view.setVisibility(View.GONE);
                        }
                        tvFilter.setOnClickListener(itemClickListener);
                        filterLayot.setOnClickListener(itemClickListener);
                        // The checked state is set before the listener is attached, so restoring a
                        // selection does not add or remove entries.
                        StoreSubFilter selectedItem = findSelectedMatch(subFilter);
                        if (selectedItem != null) {
                            checkBox.setChecked(true);
                        } else {
                            checkBox.setChecked(false);
                        }
                        // Every sub-filter whose code matches the tag, ignoring case, is handled.
                        // Checking one appends it even if it is already present. Unchecking
                        // removes the first selected entry with the same primary key id.
                        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                    for (StoreSubFilter sf : subFilters) {
                                        if (String.valueOf(buttonView.getTag()).equalsIgnoreCase(sf.getCode())) {
                                            if (isChecked) {
                                                selectedFilters.add(sf);
                                            } else {
                                                StoreSubFilter selectedItem1 = findSelectedMatch(sf);
                                                if (null != selectedItem1) {
                                                    selectedFilters.remove(selectedItem1);
                                                }
                                            }

                                        }
                                    }
                                    // Both buttons are enabled exactly when something is selected.
                                    // The filter button is fully opaque (255) when enabled and
                                    // dimmed to buttonAlpha otherwise.
                                    clearButton.setEnabled(!selectedFilters.isEmpty());
                                    filterButton.setEnabled(!selectedFilters.isEmpty());
                                    if (filterButton.isEnabled()) {
                                        filterButton.getBackground().setAlpha(255);
                                    } else {
                                        filterButton.getBackground().setAlpha(buttonAlpha);
                                    }
                                }
                        );
                        filterListLayout.addView(child);
                    }
                }
            }
        }
    }

    /** A tap on a filter row or its label toggles the row's checkbox. */
    public final class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // A tap on the label resolves to its parent, which must be the row that holds the
            // checkbox. Toggling the checkbox fires its listener, so the selection changes just as
            // it does on a direct tick.
            View row = v.getId() == R.id.filterItemLayout ? v : (View) v.getParent();
            AppCompatCheckBox checkBox = row.findViewById(R.id.checkbox);
            checkBox.setChecked(!checkBox.isChecked());
        }
    }

    public interface FilterCallback {

        void onFilterSelected(ArrayList selectedFilters);
    }
}
