/*
 * Builds its view in code: a vertical layout holding the back-button toolbar and a three-column
 * grid. onViewCreated titles the toolbar with the item count, sorts the items with
 * MyPhotosItemComparator and gives them to PhotosAdapter. It then observes the shared ideasChanged
 * LiveData. A posted true calls load, which fetches the idea through IdeaViewModel and passes the
 * result to MyPhotosLoadConsumer. Subscriptions are cleared together with the view.
 */
package com.norsazo.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.play.core.appupdate.d_2;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.ToolbarWithBackButtonBinding;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.model.MyPhotosListIdeaDetailItemModel;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;
import com.norsazo.views.MyPhotoActionSheet;
import com.norsazo.views.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * An idea's photos and visualisations ("My photos"), newest first, three to a row; a tap opens the
 * photo's own page. The list is read again whenever ideasChanged is posted (after a delete) and the
 * page closes when nothing is left.
 */
public class IdeaListArgs extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * One static LiveData shared by every instance and by any screen that posts to it. instance is
     * the same object under another name.
     */
    public static final Changes ideasChanged = new Changes();
    public static final Changes instance = ideasChanged;

    /**
     * Stays empty unless the two-argument constructor supplies a list.
     */
    public ArrayList<MyPhotosListIdeaDetailItemModel> items = new ArrayList<>();
    public int ideaId;
    public Views binding;
    public PhotosAdapter adapter;
    public RecyclerView.Adapter recyclerAdapter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public IdeaListArgs() {
    }

    public IdeaListArgs(List<MyPhotosListIdeaDetailItemModel> items, int ideaId) {
        // The list is copied, so sorting it here never reorders the caller's list. A null list
        // leaves items empty.
        if (items != null) this.items = new ArrayList<>(items);
        this.ideaId = ideaId;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // attachToRoot adds the toolbar to root before the grid is added, so the toolbar sits on
        // top.
        ToolbarWithBackButtonBinding toolbar = DataBindingUtil.inflate(inflater, R.layout.toolbar_with_back_button, root, true);
        RecyclerView list = new RecyclerView(requireContext());
        // Three columns, matching PhotosAdapter, which sizes each cell from a third of the
        // parent's width.
        list.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        adapter = new PhotosAdapter(this);
        // recyclerAdapter refers to the same adapter object, typed as a plain
        // RecyclerView.Adapter.
        recyclerAdapter = adapter;
        list.setAdapter(adapter);
        // -1 is MATCH_PARENT on both sides, so the grid takes the rest of the layout.
        root.addView(list, new LinearLayout.LayoutParams(-1, -1));
        binding = new Views(toolbar, list);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The count is taken from items at this moment. For example, four photos give the title
        // text followed by " (4)".
        showToolbar(binding.toolbarLayout.getRoot(), d_2.s(requireContext(), "homepage_my_photos") + " (" + items.size() + ")");
        // Sorting happens before setData, so the grid shows the comparator's order from the first
        // bind.
        items.sort(new MyPhotosItemComparator());
        adapter.setData(items);
        // Observing with the view's lifecycle owner stops delivery once the view is destroyed, and
        // leaves no extra observer when the view is recreated. LiveData hands its last value to a
        // new observer, so a true posted earlier reloads as soon as the view starts.
        ideasChanged.observe(getViewLifecycleOwner(), changed -> {
            // Boolean.TRUE.equals treats null and false alike, so only true reloads the list.
            if (Boolean.TRUE.equals(changed)) load();
        });
    }

    /** Reads the idea again and rebuilds the list (closing the page when it is empty). */
    public void load() {
        // ViewModelProvider(this) scopes IdeaViewModel to this fragment, and the id is sent as
        // text. Each call adds a new subscription to disposables.
        disposables.add(new ViewModelProvider(this).get(IdeaViewModel.class).getIdeaDetails(String.valueOf(ideaId))
                .subscribe(new MyPhotosLoadConsumer(this, true)));
    }

    @Override
    public void onDestroyView() {
        // Clearing disposes any pending load, so no result is delivered to a view that is gone.
        disposables.clear();
        super.onDestroyView();
    }

    /** Posted with true when an idea's content changed. */
    public static final class Changes extends MutableLiveData<Boolean> {
        /**
         * Both post and i call postValue. postValue may be used from any thread and delivers on
         * the main thread. Values posted in quick succession can merge, so observers may see only
         * the last one.
         */
        public void post(Boolean changed) {
            postValue(changed);
        }

        public void i(Boolean changed) {
            postValue(changed);
        }
    }

    /**
     * Keeps the toolbar binding and the grid built in onCreateView, for onViewCreated to use.
     */
    public static final class Views {
        public final ToolbarWithBackButtonBinding toolbarLayout;
        public final RecyclerView list;

        Views(ToolbarWithBackButtonBinding toolbarLayout, RecyclerView list) {
            this.toolbarLayout = toolbarLayout;
            this.list = list;
        }
    }

    public static final class PhotosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final IdeaListArgs fragment;
        private final List<MyPhotosListIdeaDetailItemModel> photos = new ArrayList<>();

        PhotosAdapter(IdeaListArgs fragment) {
            this.fragment = fragment;
        }

        /**
         * Replaces the whole list and redraws every cell. The adapter keeps its own copy, so later
         * edits to the passed list are not shown until setData runs again.
         */
        public void setData(List<MyPhotosListIdeaDetailItemModel> data) {
            photos.clear();
            photos.addAll(data);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The cell height is a third of the parent's width. For example, a grid 1080 pixels
            // wide gives cells 360 high.
            image.setLayoutParams(new RecyclerView.LayoutParams(-1, parent.getWidth() / 3));
            // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyPhotosListIdeaDetailItemModel photo = photos.get(position);
            // Glide loads the path from getDisplayPath into the cell, which replaces any earlier
            // request for that recycled view.
            Glide.with(holder.itemView).load(MyPhotoActionSheet.getDisplayPath(photo)).into((ImageView) holder.itemView);
            // The listener captures this position's photo and is set again on every bind, so a
            // recycled cell opens its current photo. The host activity must be MainActivity for
            // the cast to succeed.
            holder.itemView.setOnClickListener(v -> ((MainActivity) fragment.requireActivity()).showFragmentInBase(new PhotoListArgs(photo)));
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }
}
