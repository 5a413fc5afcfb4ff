/*
 * Shows the colour wall inside a loading layout: pillars from PillarViewModel become columns of
 * swatch grids inside buttonLayout, built once the layout is measured, with the first pillar
 * expanding in. Loading starts in onActivityCreated, or is skipped when this retained instance
 * already holds pillars. onStop clears the subscriptions, and onStart subscribes again when
 * nothing has loaded and no subscription is held. onViewCreated chooses between a newsletter
 * banner, a wider pillar area for a bottom-sheet target with a visualisation flag set, and the
 * default 90% width. Emissions reach the fragment through a FragmentActionConsumer built with it.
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

import com.norsazo.adapters.ColorWallAdapter;
import com.norsazo.adapters.PositionClickListener;
import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.ar.views.fragments.BottomSheetChildFragment;
import com.norsazo.ar.views.fragments.FragmentActionConsumer;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.LoadingBinding;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.PillarContainerView;
import com.norsazo.model.ColorPillar;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.PlaceSelectionHelper;
import com.norsazo.utils.SwitchUtils;
import com.norsazo.viewmodels.PillarViewModel;
import com.norsazo.views.SpanningGridLayoutManager;
import com.norsazo.views.fragments.newsLetter.NewsLetterItemBinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.LinkedList;
import java.util.List;
import androidx.databinding.DataBindingUtil;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class IdeaFragment extends BaseFragment
{
    public static final int INITIAL_INDEX = 0;

    public int ideaId;
    public String ideaName;
    public String ideaSpace;
    public List<ColorPillar> pillars;
    public LoadingBinding binding;
    public PillarViewModel viewModel;
    /**
     * Child views of the container in order; each startExpandAnimation call takes the head.
     */
    public LinkedList pillarViews = new LinkedList();
    public CompositeDisposable disposables = new CompositeDisposable();

    public final void startExpandAnimation()
    {
        Animation animation = AnimationUtils.loadAnimation(this.getParentFragment().getContext(), R.anim.expand_in);
        animation.setAnimationListener(new PlaceSelectionHelper(new com.adyen.checkout.bacs.h_2(this, 10)));
        if(this.pillarViews.peek() != null) {
            ((View)this.pillarViews.poll()).setAnimation(animation);
        }

    }

    public final void buildPillarViews(ViewGroup vg, List<ColorPillar> data) {
        // Measured size of buttonLayout minus its padding. Both values must be non-zero, which
        // showPillars checks before calling.
        int availableWidth = this.binding.buttonLayout.getMeasuredWidth() - this.binding.buttonLayout.getPaddingStart() - this.binding.buttonLayout.getPaddingEnd();
        int availableHeight = this.binding.buttonLayout.getMeasuredHeight() - this.binding.buttonLayout.getPaddingTop() - this.binding.buttonLayout.getPaddingBottom();
        // Eight columns fit the width whatever the number of pillars. For example, 640 px
        // available gives 80 px columns with 8 px padding on each side.
        int columnWidth = (int)((double)availableWidth / 8.0D);
        int sidePadding = (int)((double)columnWidth * 0.10000000000000001D);

        for(int pillarView = 0; pillarView < data.size(); ++pillarView) {
            ColorPillar pillar = data.get(pillarView);
            Context context = this.getParentFragment().getContext();
            PillarContainerView pillarContainer = new PillarContainerView(context);
            pillarContainer.setPadding(sidePadding, 0, sidePadding, 0);
            // A width of one column and a height of -1 (MATCH_PARENT) makes each pillar a
            // full-height strip.
            pillarContainer.setLayoutParams(new ViewGroup.LayoutParams(columnWidth, -1));
            RecyclerView pillarRecyclerView = new RecyclerView(this.getParentFragment().getContext(), null);
            this.getParentFragment().getContext();
            SpanningGridLayoutManager layoutManager = new SpanningGridLayoutManager();
            layoutManager.cellWidth = columnWidth;
            layoutManager.cellHeight = availableHeight;
            pillarRecyclerView.setLayoutManager(layoutManager);
            List dataHolderList = pillar.getColorList();
            ColorWallAdapter pillarAdapter = new ColorWallAdapter(dataHolderList);
            pillarRecyclerView.setAdapter(pillarAdapter);
            // A tap anywhere on the container reports this pillar's index to
            // PositionClickListener, along with this fragment.
            PositionClickListener listener = new PositionClickListener(pillarView, 2, this);
            pillarContainer.setOnClickListener(listener);
            pillarContainer.addView(pillarRecyclerView);
            this.binding.buttonLayout.addView(pillarContainer);
        }

        this.pillarViews.clear();

        // When called from showPillars, vg and buttonLayout are the same view, so the queue gets
        // the pillars in the order they were added.
        for(int childIndex = 0; childIndex < vg.getChildCount(); ++childIndex) {
            this.pillarViews.add(vg.getChildAt(childIndex));
        }

        this.startExpandAnimation();
    }


    public final void showPillars(List<ColorPillar> data) {
        if(data == null) {
            return;
        }

        // Content becomes visible and the spinner hides before the pillars are built, including
        // when the build is deferred.
        this.binding.buttonLayout.setVisibility(View.VISIBLE);
        this.binding.progressBar.setVisibility(View.GONE);
        LinearLayout v = this.binding.buttonLayout;
        v.removeAllViews();
        // Pillars are sized from the container, so wait for it to be measured
        if(v.getMeasuredWidth() != 0 && v.getMeasuredHeight() != 0) {
            this.buildPillarViews(v, data);
        } else {
            // post delays the build until the view has been through layout.
            v.post(new DeferredTask(0, this, v, data));

        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AnalyticsTracker.getInstance().trackScreenView(IdeaFragment.class, "color_family");
        AnalyticsEvents.trackColorFamilyScreenView();
        this.viewModel = new ViewModelProvider(this).get(PillarViewModel.class);
        // pillars is non-null only when it was set earlier on this retained instance; in that case
        // the wall is redrawn directly.
        if(this.pillars == null) {
            this.binding.progressBar.setVisibility(View.VISIBLE);
            Observable pillarSource = this.viewModel.getPillars();
            FragmentActionConsumer consumer = new FragmentActionConsumer(this, 7);
            Consumer<Object> errorConsumer = Functions.emptyConsumer();
            Action completeAction = Functions.EMPTY_ACTION;
            // Errors go to an empty consumer and completion does nothing, so a failed load leaves
            // the spinner showing.
            Disposable disposable = pillarSource.doOnNext(consumer).doOnError(errorConsumer).doOnComplete(completeAction).subscribe(Functions.emptyConsumer(), errorConsumer);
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
        this.setRetainInstance(true);
        Bundle data = this.getArguments();
        if(data != null) {
            this.ideaId = data.getInt("idea_id_key");
            this.ideaName = data.getString("idea_name_key");
            this.ideaSpace = data.getString("idea_space_key");
        }

        androidx.appcompat.d_2.n("Screen View", "View", "colours");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        this.binding = (LoadingBinding) DataBindingUtil.inflate(inflater, R.layout.layout_all_colors, container, false);
        // Requires a grandparent fragment; onViewCreated reads its target through the same chain.
        if(this.getParentFragment().getParentFragment().getTargetFragment() != null) {
            this.getParentFragment().getParentFragment();
        } else {
            this.getParentFragment();
        }

        return this.binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStop clears the set, so an empty set with no pillars means a load was stopped before
        // it finished, and this restarts it. After onActivityCreated the set already holds that
        // subscription, so this does not subscribe twice.
        if(this.viewModel != null && this.pillars == null && this.disposables != null && this.disposables.size() == 0) {
            Observable pillarSource = this.viewModel.getPillars();
            Consumer<Object> errorConsumer = Functions.emptyConsumer();
            this.disposables.add(pillarSource.doOnNext(new FragmentActionConsumer(this, 7)).subscribe(Functions.emptyConsumer(), errorConsumer));
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        if(this.disposables != null) {
            // clear disposes every subscription but keeps the composite reusable, which onStart
            // relies on.
            this.disposables.clear();
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SwitchUtils switchUtils = new SwitchUtils(view.getContext());
        Context mcontext = getContext();
        // The visualisation flags come from a different preferences file than the one opened in
        // onCreate.
        SharedPreferenceManager sharedPreferenceManager = new SharedPreferenceManager(mcontext, "norsazo_configurations", 0);
        // The newsletter takes priority. equalsIgnoreCase returns false for a missing
        // FLOW_INITIATOR, so that case counts as outside the visualizer. Missing arguments count
        // the same way.
        if(switchUtils.isNewsletterEnabled() && this.binding.contentInclude != null && (this.getArguments() == null || !"visualizer".equalsIgnoreCase(this.getArguments().getString("FLOW_INITIATOR")))) {
            this.binding.contentInclude.h.setVisibility(View.VISIBLE);
            NewsLetterItemBinder.bindItem(view, "Colors");
        } else if(this.getParentFragment().getParentFragment().getTargetFragment() != null
                && this.getParentFragment().getParentFragment().getTargetFragment() instanceof BottomSheetChildFragment
                && (Boolean.valueOf(sharedPreferenceManager.getBoolean("colourSearchVisualisationEnabled", false)).booleanValue()
                || Boolean.valueOf(sharedPreferenceManager.getBoolean("collectionsDropdownVisualisationEnabled", false)).booleanValue())) {
            // Reached only when the grandparent's target is a BottomSheetChildFragment and at
            // least one of the two flags is on; both flags default to false when unset.
            this.binding.messageText.setVisibility(View.GONE);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(this.binding.rootLayout);
            // Re-anchors the pillar area's start side and sets its width to 99% of the root,
            // compared with 90% in the branch below.
            constraintSet.connect(R.id.pillar_parent, 6, 3, 7, 4);
            constraintSet.getConstraint(R.id.pillar_parent).layout.widthPercent = 0.99F;
            constraintSet.applyTo(this.binding.rootLayout);
        } else {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(this.binding.rootLayout);
            constraintSet.getConstraint(R.id.pillar_parent).layout.widthPercent = 0.9F;
            constraintSet.applyTo(this.binding.rootLayout);
        }

    }


    /** The loaded pillars under the name the result consumers use. */
    public final List<ColorPillar> getColours() {
        return pillars;
    }

    public final void setColours(List<ColorPillar> colours) {
        pillars = colours;
    }

    public final void showColours(List<ColorPillar> colours) {
        showPillars(colours);
    }
}
