/*
 * Shows the colour wall: a row of pillars, each a grid of colour swatches, loaded through
 * PillarViewModel. onActivityCreated either reuses pillars already held by this retained instance
 * or subscribes to the view model, passing each emission to a FragmentResultConsumer2 built with
 * this fragment. showPillars empties the content layout and builds the pillars once it has a
 * measured size; buildPillarViews sizes one column per pillar from that space and starts the
 * expand animation on the first pillar. Subscriptions are kept in a CompositeDisposable that
 * onStop clears. The idea id, name and space read from the arguments stay on the fragment, so
 * child listeners can read them.
 */
package com.norsazo.views.fragments.colours;

import io.reactivex.Observable;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.tasks.dispatch.AnalyticsEvents;
import app.ui.click.TaggedCallback;

import com.norsazo.adapters.ColorWallAdapter;
import com.norsazo.adapters.ColorPositionClickListener;
import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.ar.views.fragments.FragmentResultConsumer2;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.ProgressBaseBinding;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.BaseScreenListener;
import com.norsazo.framework.base.PillarContainerView;
import com.norsazo.model.ColorPillar;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.PlaceSelectionHelper;
import com.norsazo.viewmodels.PillarViewModel;
import com.norsazo.views.SpanningGridLayoutManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.LinkedList;
import java.util.List;
import androidx.databinding.DataBindingUtil;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public class ColourDetailFragment extends BaseFragment implements BaseScreenListener
{
    public static final int INITIAL_INDEX = 0;
    public int ideaId;
    public String ideaName;
    public String ideaSpace;
    public List<ColorPillar> pillars;
    public ProgressBaseBinding binding;
    public PillarViewModel viewModel;
    public CompositeDisposable disposables;
    /**
     * Queue of the container's child views; each startExpandAnimation call removes the head and
     * animates it.
     */
    public LinkedList pillarViews;

    public ColourDetailFragment()
    {
        super();
        this.pillarViews = new LinkedList();
        this.disposables = new CompositeDisposable();
    }


    public final void startExpandAnimation()
    {
        // The animation is loaded with the parent fragment's context, so this fragment must be
        // nested in another fragment.
        Animation animation = AnimationUtils.loadAnimation(this.getParentFragment().getContext(), R.anim.expand_in);
        animation.setAnimationListener(new PlaceSelectionHelper(new TaggedCallback(this, 7)));
        // Only the head of the queue is animated per call; with an empty queue nothing is
        // animated.
        if(this.pillarViews.peek() != null) {
            ((View)this.pillarViews.poll()).setAnimation(animation);
        }

    }

    public final void buildPillarViews(ViewGroup vg, List<ColorPillar> data) {
        // Space inside the content layout's padding. The layout must already be measured, which
        // showPillars checks before building.
        int availableWidth = this.binding.contentLayout.getMeasuredWidth() - this.binding.contentLayout.getPaddingStart() - this.binding.contentLayout.getPaddingEnd();
        int availableHeight = this.binding.contentLayout.getMeasuredHeight() - this.binding.contentLayout.getPaddingTop() - this.binding.contentLayout.getPaddingBottom();
        // The width is split into eight columns whatever the pillar count, with 10% of a column as
        // padding on each side. For example, 800 px available gives 100 px columns with 10 px on
        // each side.
        int columnWidth = (int)((double)availableWidth / 8.0D);
        int sidePadding = (int)((double)columnWidth * 0.10000000000000001D);

        for(int pillarView = 0; pillarView < data.size(); ++pillarView) {
            ColorPillar pillar = data.get(pillarView);
            Context context = this.getParentFragment().getContext();
            PillarContainerView pillarContainer = new PillarContainerView(context);
            pillarContainer.setPadding(sidePadding, 0, sidePadding, 0);
            // -1 is MATCH_PARENT, so each pillar fills the container's height.
            pillarContainer.setLayoutParams(new ViewGroup.LayoutParams(columnWidth, -1));
            RecyclerView pillarRecyclerView = new RecyclerView(this.getParentFragment().getContext(), null);
            this.getParentFragment().getContext();
            SpanningGridLayoutManager layoutManager = new SpanningGridLayoutManager();
            // Each grid cell is given the column width and the full available height.
            layoutManager.cellWidth = columnWidth;
            layoutManager.cellHeight = availableHeight;
            pillarRecyclerView.setLayoutManager(layoutManager);
            List dataHolderList = pillar.getColorList();
            ColorWallAdapter pillarAdapter = new ColorWallAdapter(dataHolderList);
            pillarRecyclerView.setAdapter(pillarAdapter);
            // The listener gets the pillar's index in data, so a tap can be traced back to that
            // pillar.
            ColorPositionClickListener listener = new ColorPositionClickListener(pillarView, 2, this);
            pillarContainer.setOnClickListener(listener);
            String.valueOf(pillarView);
            pillarContainer.addView(pillarRecyclerView);
            this.binding.contentLayout.addView(pillarContainer);
        }

        // When called from showPillars, vg is the content layout that was just emptied, so the
        // queue ends up holding exactly the new pillars in the order they were added.
        this.pillarViews.clear();

        for(int childIndex = 0; childIndex < vg.getChildCount(); ++childIndex) {
            this.pillarViews.add(vg.getChildAt(childIndex));
        }

        this.startExpandAnimation();
    }


    public final void showPillars(List<ColorPillar> data) {
        // A null list is ignored, and the progress bar and content keep their current visibility.
        if(data == null) {
            return;
        }

        this.binding.contentLayout.setVisibility(View.VISIBLE);
        this.binding.progressBar.setVisibility(View.GONE);
        LinearLayout v = this.binding.contentLayout;
        // Old pillars are removed first, so repeated calls do not stack walls.
        v.removeAllViews();
        // Pillars are sized from the container, so wait for it to be measured
        if(v.getMeasuredWidth() != 0 && v.getMeasuredHeight() != 0) {
            this.buildPillarViews(v, data);
        } else {
            // post runs the DeferredTask from the view's message queue, after layout has had a
            // chance to measure the container.
            v.post(new DeferredTask(1, this, v, data));

        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AnalyticsTracker.getInstance().trackScreenView(IdeaFragment.class, "color_family");
        AnalyticsEvents.trackColorFamilyScreenView();
        this.viewModel = new ViewModelProvider(this).get(PillarViewModel.class);
        // On a retained instance pillars may already be set, so the wall is redrawn without a new
        // query; otherwise the progress bar shows while loading.
        if(this.pillars == null) {
            this.binding.progressBar.setVisibility(View.VISIBLE);
            Observable pillarSource = this.viewModel.getPillars();
            FragmentResultConsumer2 consumer = new FragmentResultConsumer2(this, 7);
            Consumer<Object> consumer1 = Functions.emptyConsumer();
            Action completeAction = Functions.EMPTY_ACTION;
            // Errors go to an empty consumer, so a failed load leaves the progress bar visible
            // with no message.
            Disposable disposable = pillarSource.doOnNext(consumer).doOnError(consumer1).doOnComplete(completeAction).subscribe(Functions.emptyConsumer(), consumer1);
            this.disposables.add(disposable);
        } else {
            List<ColorPillar> loadedPillars = this.pillars;
            this.showPillars(loadedPillars);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SharedPreferenceManager(this.getActivity(), "norsazo_preferences", 0);
        // Retaining the instance keeps pillars across configuration changes, which lets
        // onActivityCreated skip reloading.
        this.setRetainInstance(true);
        Bundle data = this.getArguments();
        if(data != null) {
            // These keys end in _key, unlike the "idea_id" style keys that AddToIdeaClickListener
            // writes for the next screen.
            this.ideaId = data.getInt("idea_id_key");
            this.ideaName = data.getString("idea_name_key");
            this.ideaSpace = data.getString("idea_space_key");
            data.getBoolean("isFromIdeaPage");

        }

        androidx.appcompat.d_2.n("Screen View", "View", "colours");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        this.binding = (ProgressBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_all_colours_wall, container, false);
        return this.binding.getRoot();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if(this.disposables != null) {
            // clear disposes the subscriptions but leaves the composite usable for later adds.
            this.disposables.clear();
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the parent fragment has a target, the pillar area's start side is re-anchored and
        // its width set to 99% of the root; otherwise its width is 90%.
        if(this.requireParentFragment().getTargetFragment() != null) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(this.binding.rootLayout);
            constraintSet.connect(R.id.pillar_parent, 6, 3, 7, 4);
            constraintSet.getConstraint(R.id.pillar_parent).layout.widthPercent = 0.99F;
            constraintSet.applyTo(this.binding.rootLayout);
        } else {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(this.binding.rootLayout);
            constraintSet.getConstraint(R.id.pillar_parent).layout.widthPercent = 0.9F;
            constraintSet.applyTo(this.binding.rootLayout);
        }

        this.showToolbar(this.binding.headerToolbar.getRoot(), com.google.android.play.core.appupdate.d_2.s(this.requireContext(), "default_collection_text"));
    }


    /** The loaded pillars under the name the result consumers use. */
    public final List<ColorPillar> getColours() {
        return pillars;
    }

    /**
     * setColours and showColours let a result consumer store the list and draw it; showColours
     * uses the same null check as showPillars.
     */
    public final void setColours(List<ColorPillar> colours) {
        pillars = colours;
    }

    public final void showColours(List<ColorPillar> colours) {
        showPillars(colours);
    }
}
