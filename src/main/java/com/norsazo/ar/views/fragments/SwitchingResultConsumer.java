/*
 * A result dispatcher for Rx streams across many screens. Each instance holds an untyped target
 * and a caseId, and accept casts the target to the type that case expects (fragment, activity,
 * sheet, listener or TaskCompletionSource) before acting on the emitted value. Several cases do
 * more than forward: they build argument Bundles, navigate, log analytics, hide the keyboard or
 * start another subscription. A mismatch between caseId and target type surfaces as a
 * ClassCastException when a value is emitted.
 */
package com.norsazo.ar.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.inputmethod.InputMethodManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.model.ProjectItem;
import com.norsazo.model.SearchModel;
import com.norsazo.utils.AppUtils;
import com.norsazo.utils.AuthRepository;
import com.norsazo.utils.SpaceManager;
import com.norsazo.views.AddNoteSheet;
import com.norsazo.views.NewProjectBottomSheet;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.SearchFragment;
import com.norsazo.views.fragments.VisualizerFragment;
import com.norsazo.views.fragments.onboarding.RoomTypeFragment;
import com.norsazo.views.fragments.products.ProductFilterFragment;
import com.norsazo.views.fragments.products.ProductListFragment;
import com.norsazo.views.fragments.shoppingcart.PaymentFragment;
import com.norsazo.views.fragments.stores.StoreClickListener;
import com.google.android.play.core.appupdate.d_2;


import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

// The caseId selects which handler the emitted value is forwarded to.
public final class SwitchingResultConsumer implements Consumer {
    public final int caseId;
    /**
     * Kept untyped so one class can serve unrelated receivers; each case performs its own cast.
     */
    public final Object target;

    public SwitchingResultConsumer(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void accept(Object result) {
        // The in-app messaging kinds (13 and above) are left out of the build.
        switch (this.caseId) {
            // Delivers a Long tick to the camera fragment's timer handler, in the same way as
            // ArFragmentConsumer does for ArFragment.
            case 0:
                CameraFragment.onTimerTick((CameraFragment) this.target, (Long) result);
                return;
            // Case 1 does not read the emitted value and only signals the listener that work has
            // started.
            case 1:
                ((AuthRepository.ProgressListener) this.target).onStarted();
                return;
            // Passes the emitted List unchanged to the listener's onListReady.
            case 2:
                ((SpaceManager.ListListener) this.target).onListReady((List) result);
                return;
            // Shows a toast whose text is looked up by the key homepage_notes_updated using the
            // sheet's context; the emitted value is not read.
            case 3: {
                Fragment sheet = (AddNoteSheet) this.target;
                int requestCode = AddNoteSheet.DEFAULT_VALUE;
                AppUtils.showCustomToast(sheet.requireContext(), d_2.s(sheet.requireContext(), "homepage_notes_updated"),
                        0);
                return;
            }
            case 4: {
                NewProjectBottomSheet sheet = (NewProjectBottomSheet) this.target;
                MyIdeaName name = (MyIdeaName) result;
                int requestCode = NewProjectBottomSheet.REQUEST_CODE;
                // With target request code 101, the created MyIdeaName goes back to the target
                // fragment inside an Intent under idea_key, with result code -1, which equals
                // Activity.RESULT_OK.
                if (sheet.getTargetRequestCode() == 101) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("idea_key", name);
                    Fragment targetFragment = sheet.getTargetFragment();
                    // A sheet with request code 101 but no target fragment fails here with
                    // NullPointerException instead of dropping the result.
                    Objects.requireNonNull(targetFragment);
                    targetFragment.onActivityResult(sheet.getTargetRequestCode(), -1, new Intent().putExtras(bundle));
                    // The sheet pops the back stack only while it is still attached to a
                    // FragmentManager.
                    if (sheet.getFragmentManager() != null) {
                        sheet.getFragmentManager().popBackStack();
                    }
                } else {
                    // Otherwise a non-null itemType decides: a type id of 0 or more clears the
                    // sheet's subscriptions and hands the name to saveListener, while a negative
                    // id leaves everything as is.
                    ProjectItem.Type projectType = sheet.itemType;
                    if (projectType != null) {
                        if (projectType.getTypeId() >= 0) {
                            sheet.disposables.dispose();
                            sheet.saveListener.onItemSaveReturn(name);
                        }
                    } else {
                        // With no itemType, the sheet navigates to the new idea itself.
                        sheet.navigateToIdea(name);
                    }
                }
                return;
            }
            // Opens VisualizerFragment from a Pair of (selected position, colour collection). For
            // example, (3, five colours) yields selectedPosition 3 and a colorList of five. The
            // collection is copied into an ArrayList because putParcelableArrayList requires one,
            // and deeplink_triggered is set to true.
            case 5: {
                MainActivity activity = (MainActivity) this.target;
                Pair pair = (Pair) result;
                boolean isRunning = MainActivity.active;
                Fragment fragment = new VisualizerFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("selectedPosition", (Integer) pair.first);
                bundle.putBoolean("deeplink_triggered", true);
                bundle.putParcelableArrayList("colorList", new ArrayList<>((Collection) pair.second));
                fragment.setArguments(bundle);
                activity.showFragment(fragment);
                return;
            }
            case 6: {
                SearchFragment fragment = (SearchFragment) this.target;
                // The chosen SearchModel is stored on the fragment before onSearchSelected runs,
                // so the field is already set inside the handler. The soft keyboard tied to the
                // search field's window is then hidden, which needs a non-null context, so the
                // fragment must be attached.
                fragment.onSearchSelected(fragment.searchModel = (SearchModel) result);
                ((InputMethodManager) fragment.getContext().getSystemService("input_method"))
                        .hideSoftInputFromWindow(fragment.binding.searchField.getWindowToken(), 0);
                return;
            }
            case 7: {
                RoomTypeFragment fragment = (RoomTypeFragment) this.target;
                MyIdeaName name = (MyIdeaName) result;
                String tag = RoomTypeFragment.TAG;
                // Logs a select_content analytics event, with the new idea id as item_id and
                // project_create as content_type, before notifying the fragment.
                Bundle bundle = new Bundle();
                bundle.putString("item_id", String.valueOf(name.getIdeaId()));
                bundle.putString("content_type", "project_create");
                AnalyticsTracker.getInstance().logEvent(bundle, "select_content");
                fragment.onProjectCreated();
                return;
            }
            // Feeds the emitted list into the filter screen as the options for the subcategory
            // filter.
            case 8: {
                ProductFilterFragment fragment = (ProductFilterFragment) this.target;
                List list = (List) result;
                boolean isFilterApplied = ProductFilterFragment.filtersApplied;
                fragment.updateFilterOptions("subcategory", list);
                return;
            }
            // The list is handed to ProductListFragment.updateProducts as it is, with no copy or
            // filtering.
            case 9:
                ProductListFragment.updateProducts((ProductListFragment) this.target, (List) result);
                return;
            // Makes the payment screen's progress bar visible; the emitted value is not read.
            case 10: {
                PaymentFragment fragment = (PaymentFragment) this.target;
                int requestCode = PaymentFragment.DEFAULT_VALUE;
                fragment.binding.loadingLayout.progressBar.setVisibility(View.VISIBLE);
                return;
            }
            // Stores the emitted list on the target and, if the list has at least one entry, loads
            // sub-filters on the io scheduler and delivers them on the main thread; an empty list
            // stops here.
            case 11: {
                StoreClickListener storeFragment = (StoreClickListener) this.target;
                if ((storeFragment.storeList = (List) result).size() > 0) {
                    Observable subFilters = storeFragment.viewModel.storeSubFiltersRepository
                            .getStoreSubFilters()
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    // Each sub-filter emission goes to IndexedActionConsumer with caseId 15, and
                    // errors reach only empty consumers, so they produce no visible reaction.
                    IndexedActionConsumer onNext = new IndexedActionConsumer(storeFragment, 15);
                    Consumer<Object> onError = Functions.emptyConsumer();
                    Action onComplete = Functions.EMPTY_ACTION;
                    Disposable disposable = subFilters
                        .doOnNext(onNext)
                        .doOnError(onError)
                        .doOnComplete(onComplete).subscribe(Functions.emptyConsumer(), onError);
                    // Adding the subscription to the target's disposables lets it be disposed
                    // together with the target's other subscriptions.
                    storeFragment.disposables.add(disposable);
                }
                return;
            }
            // Completes a Play services Task with the emitted value; because
            // TaskCompletionSource.setResult throws IllegalStateException once a result is set, a
            // second emission on the same instance would throw.
            case 12:
                ((com.google.android.gms.tasks.TaskCompletionSource) this.target).setResult(result);
                return;
        }
    }
}
