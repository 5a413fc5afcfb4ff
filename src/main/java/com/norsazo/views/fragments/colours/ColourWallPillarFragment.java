/*
 * Shows colours in a horizontal list that snaps to items, under a toolbar with a header title and
 * left and right click handlers. A colour click goes one of two ways. If the target fragment is a
 * BottomSheetChildFragment, the colours are reordered and handed back to it as a result intent.
 * Otherwise MainActivity opens a ColorDetailFragment carrying the idea id, name and space read
 * from the arguments in onCreate. onActivityCreated subscribes FragmentUiConsumer to
 * ColoursViewModel events, and onBeforeClose relies on networkUtils, which onViewCreated creates.
 */
package com.norsazo.views.fragments.colours;

import io.reactivex.Observable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.click.ActionClickListener2;
import app.ui.click.ClickDispatcher4;

import com.norsazo.adapters.ColorListAdapter;
import com.norsazo.adapters.ColorPillarAdapter;
import com.norsazo.ar.views.fragments.BottomSheetChildFragment;
import com.norsazo.ar.views.recyclerutil.CustomLinearSnapHelper;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.PaintMainBaseBinding;
import com.norsazo.entity.colors.Color;
import com.norsazo.framework.base.BackHandlingFragment;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.BaseScreenListener;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.SwitchUtils;
import com.norsazo.viewmodels.ColoursViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.FragmentUiConsumer;
import com.norsazo.viewmodels.fragmentviewmodel.VideoGuideViewModel;
import com.norsazo.views.activities.MainActivity;

import java.util.ArrayList;
import androidx.databinding.DataBindingUtil;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public class ColourWallPillarFragment extends
        BaseFragment implements ColorPillarAdapter.ColorClickListener, BaseScreenListener, BackHandlingFragment,
        ColorListAdapter.OnColorSelectedListener {

    public static final int INITIAL_VALUE = 0;
    public static int instanceCount;

    /**
     * Taken from the arguments and passed along unchanged to every ColorDetailFragment opened from
     * here.
     */
    public int ideaId;

    /**
     * Starts as the "position" argument and is later replaced by either the first fully visible
     * list item or the selected adapter position.
     */
    public int selectedPosition;

    public String ideaName;

    public String ideaSpace;

    public PaintMainBaseBinding binding;

    public CustomLinearSnapHelper snapHelper;

    public LinearLayoutManager layoutManager;

    public ActionClickListener2 leftClickListener;

    public ClickDispatcher4 rightClickListener;

    public SwitchUtils networkUtils;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public ColourWallPillarFragment() { }

    @Override
    public final void onColorClicked(final Color colorObject, final int position, final ArrayList colorList) {
        androidx.appcompat.d_2.n("Color Clicked", "Click", colorObject.getPrimaryLabel());
        // The target receives the result at once through a direct onActivityResult call with
        // request code 2 and result code 5000; when colorList is null, the intent carries no
        // extras.
        if (this.getTargetFragment() != null && this.getTargetFragment() instanceof BottomSheetChildFragment) {
            Intent intent = new Intent();

            if (colorList != null) {
                // Reorder the colours column by column and map the clicked position into that order
                ArrayList colorListMultiples = new ArrayList();
                ArrayList colorListExtra1 = new ArrayList();
                ArrayList colorListExtra2 = new ArrayList();
                // Stays 0 if position matches no index in the list.
                int updatedClickedIndex = 0;
                // Example with 7 colours: index mod 3 splits them into [0,3,6], [1,4] and [2,5],
                // giving the order 0,3,6,1,4,2,5. Here (7+2)/3 = 3 is the size of the first group
                // and (7+1)/3 = 2 the size of the second. A click on 4 maps to 3 + 1 = 4, and a
                // click on 5 maps to 3 + 2 + 1 = 6.
                for (int j = 0; j < colorList.size(); j++) {
                    Color color = (Color) colorList.get(j);
                    int tmpClickIndex = j % 3;
                    // The index is computed before the colour is added, so the group's current
                    // size counts only earlier members and equals the colour's offset within its
                    // group.
                    if (j == position) {
                        if (tmpClickIndex == 0) {
                            updatedClickedIndex = colorListMultiples.size();
                        } else if (tmpClickIndex == 1) {
                            updatedClickedIndex = (colorList.size() + 2) / 3 + colorListExtra1.size();
                        } else {
                            updatedClickedIndex = (colorList.size() + 2) / 3 + (colorList.size() + 1) / 3 + colorListExtra2.size();
                        }
                    }
                    switch (tmpClickIndex) {
                        case 0:
                            colorListMultiples.add(color);
                            break;
                        case 1:
                            colorListExtra1.add(color);
                            break;
                        case 2:
                            colorListExtra2.add(color);
                            break;
                        default:
                            break;
                    }
                }
                colorListMultiples.addAll(colorListExtra1);
                colorListMultiples.addAll(colorListExtra2);

                intent.putParcelableArrayListExtra("colorList", colorListMultiples);
                intent.putExtra("selectedPosition", updatedClickedIndex);
            }
            this.getTargetFragment().onActivityResult(2, 5000, intent);
        } else {
            // Records the first fully visible item, or RecyclerView.NO_POSITION (-1) if none is
            // fully visible, before leaving for the detail page.
            if (binding.colorList.getLayoutManager() != null) {
                selectedPosition = ((LinearLayoutManager) binding.colorList.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            }
            openColorDetail(colorObject);
        }

    }

    /**
     * Does nothing while detached; otherwise the detail page is built from the colour's uid and
     * collection id plus this fragment's idea fields, and shown under a fixed tag.
     */
    public final void openColorDetail(final Color colorObject) {
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            final String colorId = colorObject.getUid();
            final String collectionId = colorObject.getCollectionId();
            final int ideaId = this.ideaId;
            final String ideaName = this.ideaName;
            final String ideaSpace = this.ideaSpace;

            ColorDetailFragment fragment = new ColorDetailFragment(
                    ideaId, colorId, collectionId, ideaName, ideaSpace);
            mainActivity.showChildFragment(fragment, "tag_color_detail_page_fragment");
        }
    }

    @Override
    public final void onColorSelected(final Color selectedColor, final int position) {
        openColorDetail(selectedColor);
        // Unlike onColorClicked, this stores the selected adapter position rather than the scroll
        // position.
        selectedPosition = position;
    }

    @Override
    public final void onBeforeClose() {
        // The campaign is shown only when the fragment is attached and the feedback flag is on.
        if (getActivity() != null && networkUtils.isFeedbackEnabled()) {
            ((MainActivity) getActivity()).lorroviaUtils.showCampaign("saveColor");
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A view model scoped to this fragment, so only events from this instance's
        // ColoursViewModel reach it. The subscription is kept in disposables.
        disposables.clear();
        Observable events = new ViewModelProvider(this).get(ColoursViewModel.class).observeEvents();
        final FragmentUiConsumer AIDHandler = new FragmentUiConsumer(this, 2);
        Consumer<Object> defaultConsumer = Functions.emptyConsumer();
        Action defaultAction = Functions.EMPTY_ACTION;
        // The error consumer passed to subscribe swallows stream errors, so RxJava does not raise
        // OnErrorNotImplementedException; only doOnNext does real work.
        Disposable disposable = events
            .doOnNext(AIDHandler)
            .doOnError(defaultConsumer)
            .doOnComplete(defaultAction).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        disposables.add(disposable);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SharedPreferenceManager(this.getActivity(), "norsazo_preferences", 0);
        // Without arguments, the ints stay 0 and the name and space strings stay null.
        if (this.getArguments() != null) {
            selectedPosition = this.getArguments().getInt("position");
            ideaId = getArguments().getInt("idea_id");
            ideaName = getArguments().getString("idea_name");
            ideaSpace = getArguments().getString("idea_space");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (PaintMainBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_colour_wall_pillar, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        VideoGuideViewModel viewModel = new ViewModelProvider(this).get(VideoGuideViewModel.class);
        // Both toolbar handlers are built with this fragment and the number 14 and are passed to
        // the toolbar as its left and right actions.
        this.leftClickListener = new ActionClickListener2(this, 14);
        this.rightClickListener = new ClickDispatcher4(this, 14);
        Context context = this.getContext();
        this.networkUtils = new SwitchUtils(context);
        // Nested scrolling is turned off, so the horizontal list does not pass its scroll to an
        // enclosing scrolling parent.
        this.binding.colorList.setNestedScrollingEnabled(false);
        this.snapHelper = new CustomLinearSnapHelper();
        this.getActivity();
        LinearLayoutManager manager = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.HORIZONTAL, false);
        this.layoutManager = manager;
        this.binding.colorList.setLayoutManager(manager);
        // The snap helper works through the list's layout manager, so it is attached only after
        // that manager is set.
        this.snapHelper.attachToRecyclerView(this.binding.colorList);
        this.binding.toolbarLayout.toolbar.setVisibility(View.VISIBLE);
        String pillarsHeaderText = com.google.android.play.core.appupdate.d_2.s(
                this.requireContext(), "default_collection_text");
        // The toolbar is made visible just before this, then filled with the localized collection
        // header and the two click handlers.
        this.showToolbarWithCloseButton(
                this.binding.toolbarLayout.getRoot(),
                pillarsHeaderText,
                this.leftClickListener,
                this.rightClickListener
        );
    }
}
