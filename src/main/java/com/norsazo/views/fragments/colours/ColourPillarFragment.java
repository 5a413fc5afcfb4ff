/*
 * Shows colours in a horizontally snapping list and routes a colour click to one of two places. It
 * either opens the colour detail page or returns the colours to a bottom-sheet target fragment as
 * a result intent. onCreate reads the idea and position from the arguments, and onViewCreated sets
 * up the horizontal layout manager and snap helper. onActivityCreated subscribes to the colours
 * view model's events through a FragmentActionConsumer, and that subscription sits in the
 * disposables set, which onDestroyView clears. position is overwritten on each detail-page click.
 */
package com.norsazo.views.fragments.colours;

import io.reactivex.Observable;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsazo.adapters.ColorListAdapter;
import com.norsazo.adapters.ColorPillarAdapter;
import com.norsazo.ar.views.fragments.BottomSheetChildFragment;
import com.norsazo.ar.views.fragments.FragmentActionConsumer;
import com.norsazo.ar.views.recyclerutil.CustomLinearSnapHelper;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.databinding.FragmentColorPillarBinding;
import com.norsazo.entity.colors.Color;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.viewmodels.ColoursViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.VideoGuideViewModel;
import com.norsazo.views.activities.MainActivity;

import java.util.ArrayList;
import androidx.databinding.DataBindingUtil;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public class ColourPillarFragment extends Fragment implements ColorListAdapter.ColorClickListener, ColorPillarAdapter.ColorSelectionListener {
    public static final int DEFAULT_VALUE = 0;
    public FragmentColorPillarBinding binding;
    /**
     * Holds the event subscription. clear() disposes it but leaves the set usable, so a later
     * onActivityCreated can add to it again.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public int ideaId;
    public String ideaName;
    public String ideaSpace;
    public LinearLayoutManager layoutManager;
    /**
     * Read from the arguments in onCreate, then replaced by the first completely visible index
     * each time a click opens the detail page.
     */
    public int position;
    public CustomLinearSnapHelper snapHelper;

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, so the events come from this fragment's own
        // ColoursViewModel instance.
        Observable events = new ViewModelProvider(this).get(ColoursViewModel.class).observeEvents();
        FragmentActionConsumer consumer = new FragmentActionConsumer(this, 8);
        Consumer<Object> noOpConsumer = Functions.emptyConsumer();
        Action noOpAction = Functions.EMPTY_ACTION;
        // The subscription is kept so that onDestroyView can dispose it.
        Disposable disposable = events.doOnNext(consumer).doOnError(noOpConsumer).doOnComplete(noOpAction).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        this.disposables.add(disposable);
    }

    public void onColorClicked(Color color, int position, ArrayList arrayList) {
        androidx.appcompat.d_2.n("Color Clicked", "Click", color.getPrimaryLabel());
        // A target that isn't a BottomSheetChildFragment, including no target at all, opens the
        // detail page. Only a bottom-sheet target receives a result instead.
        if (getTargetFragment() == null || !(getTargetFragment() instanceof BottomSheetChildFragment)) {
            if (this.binding.colorPillarRecycler.getLayoutManager() != null) {
                // Stores the index that getSelectedPosition returns. LinearLayoutManager gives -1
                // when no item is fully visible.
                this.position = ((LinearLayoutManager) this.binding.colorPillarRecycler.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            }
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                // This tag is the back-stack name that the detail screen's click listeners pop
                // back to.
                mainActivity.showChildFragment(new ColorDetailFragment(this.ideaId, color.getUid(), color.getCollectionId(), this.ideaName, this.ideaSpace), "tag_color_detail_page_fragment");
            }
        } else {
            Intent intent = new Intent();
            // Without a list, the intent carries no extras, but the target still receives the
            // result.
            if (arrayList != null) {
                // Regroup the three-row grid order into one list, row by row
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = new ArrayList();
                ArrayList arrayList4 = new ArrayList();
                // The input is read three rows at a time: index i belongs to row i % 3. The
                // clicked colour's place in the regrouped list is its rank within its row plus the
                // sizes of all earlier rows.
                int selectedPosition = 0;
                for (int i = 0; i < arrayList.size(); i++) {
                    Color color2 = (Color) arrayList.get(i);
                    int i2 = i % 3;
                    // The position is computed when the loop reaches the clicked index, so the row
                    // list's size at that moment counts only earlier items of the same row. If
                    // position is outside the list, selectedPosition stays 0.
                    if (i == position) {
                        if (i2 == 0) {
                            selectedPosition = arrayList2.size();
                        } else if (i2 == 1) {
                            // The offset is the number of colours in row 0.
                            selectedPosition = arrayList3.size() + (arrayList.size() + 2) / 3;
                        } else {
                            // Example: index 8 is row 2 with two earlier row-2 items, so with
                            // 48 colours the position is 2 + 32 = 34.
                            selectedPosition = arrayList4.size() + (arrayList.size() + 2) / 3 + (arrayList.size() + 1) / 3;
                        }
                    }
                    if (i2 == 0) {
                        arrayList2.add(color2);
                    } else if (i2 == 1) {
                        arrayList3.add(color2);
                    } else if (i2 == 2) {
                        arrayList4.add(color2);
                    }
                }
                // Joining rows 0, 1 and 2 gives the order the offsets assume. For example, 7
                // colours split 3, 2 and 2, which matches (7+2)/3 = 3 and (7+1)/3 = 2.
                arrayList2.addAll(arrayList3);
                arrayList2.addAll(arrayList4);
                // arrayList2 now holds the whole regrouped list, and its elements must be
                // Parcelable for this extra.
                intent.putParcelableArrayListExtra("colorList", arrayList2);
                intent.putExtra("selectedPosition", selectedPosition);
            }
            // The target's onActivityResult is called directly with request code 2 and result code
            // 5000. The target must match these codes to read colorList and selectedPosition.
            getTargetFragment().onActivityResult(2, 5000, intent);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SharedPreferenceManager(getActivity(), "norsazo_preferences", 0);
        if (getArguments() != null) {
            // Missing keys read as 0 or null. With no arguments at all, the fields keep their
            // defaults.
            this.position = getArguments().getInt("position");
            this.ideaId = getArguments().getInt("idea_id");
            this.ideaName = getArguments().getString("idea_name");
            this.ideaSpace = getArguments().getString("idea_space");
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (FragmentColorPillarBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_color_pillar, container, false);
        // The screen is logged on every view creation, including each return from the back stack.
        AnalyticsTracker.getInstance().logScreen(ColourHomeFragment.class, "colour_palettes");
        return this.binding.getRoot();
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here ends the event subscription together with the view, while onStop leaves it
        // running.
        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * The subscription made in onActivityCreated is kept across restarts and disposed in
     * onDestroyView.
     */
    public void onStop() {
        super.onStop();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        VideoGuideViewModel videoGuideViewModel = (VideoGuideViewModel) new ViewModelProvider(this).get(VideoGuideViewModel.class);
        // With nested scrolling off, the list does not pass its scrolls to an enclosing scrolling
        // parent.
        this.binding.colorPillarRecycler.setNestedScrollingEnabled(false);
        this.snapHelper = new CustomLinearSnapHelper();
        // Orientation 0 is horizontal, and false means the list is not reversed.
        this.layoutManager = new LinearLayoutManager(getActivity(), 0, false);
        this.binding.colorPillarRecycler.setLayoutManager(this.layoutManager);
        // The snap helper is attached after the layout manager is set, because snapping works
        // through that manager.
        this.snapHelper.attachToRecyclerView(this.binding.colorPillarRecycler);
    }

    /**
     * Selections from the pillar adapter have no effect; only clicks from the list adapter act.
     */
    public void onColorSelected(Color color, int position) {
    }

    /** The position of the colour last picked in the pillar. */
    public int getSelectedPosition() {
        // Returns the argument value until a detail-opening click replaces it, and this can be -1
        // when no item was fully visible.
        return position;
    }
}
