/*
 * Fills the idea detail screen from one loaded MyIdeaCustomClass. It copies the name, description
 * and space into the fragment, rebuilds the photo list from photos and then visualisations, and
 * puts a fresh notes adapter on the notes list.
 */
package com.norsazo.views.fragments.myideas;

import android.view.View;

import com.norsazo.adapters.IdeaListAdapter;
import com.norsazo.adapters.MyIdeaDetailAdapter;
import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.model.MyIdeaDetailListItem;
import com.norsazo.views.fragments.MyPhotosLoadConsumer;

import io.reactivex.functions.Consumer;

/**
 * Shows the stored name, description and space of the idea on its detail screen, its photos and visualisations
 * (the page's idea item list, its empty state hidden when there are some) and its notes; keeps the photos for "View all".
 */
public final class IdeaDetailsConsumer implements Consumer<Object> {
    public final IdeaDetailFragment fragment;

    public IdeaDetailsConsumer(IdeaDetailFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        // The value must be a MyIdeaCustomClass; anything else fails this cast.
        MyIdeaCustomClass data = (MyIdeaCustomClass) o;
        MyIdeaName idea = data.getMyIdeaName();
        fragment.items = MyPhotosLoadConsumer.items(data);
        fragment.ideaName = idea.getIdeaName();
        fragment.ideaDescription = idea.getIdeaDesc();
        fragment.ideaSpace = idea.getSpaceId();
        fragment.binding.descriptionInput.setText(fragment.ideaDescription);
        IdeaListAdapter photos = (IdeaListAdapter) fragment.binding.itemsList.getAdapter();
        // Cleared first so a repeated emission replaces the items instead of adding to them.
        photos.items.clear();
        // Either list may be null and is then skipped; photos always come before visualisations.
        if (data.getMyIdeaPhotosList() != null) photos.items.addAll(data.getMyIdeaPhotosList());
        if (data.getMyIdeaVisualizationDetailsList() != null) photos.items.addAll(data.getMyIdeaVisualizationDetailsList());
        photos.notifyDataSetChanged();
        // Exactly one of the list and the empty layout shows: e.g. no photos and no visualisations
        // shows only the empty layout.
        fragment.binding.itemsList.setVisibility(photos.items.isEmpty() ? View.GONE : View.VISIBLE);
        fragment.binding.listLayout.setVisibility(photos.items.isEmpty() ? View.VISIBLE : View.GONE);
        fragment.detailListItem = new MyIdeaDetailListItem(MyIdeaDetailListItem.ViewType.NOTES.getViewTypeId());
        fragment.detailListItem.setData(data.getMyIdeaNoteList());
        // A new adapter is built each time, around the notes item set just above.
        fragment.adapter = new MyIdeaDetailAdapter(fragment.detailListItem, fragment);
        fragment.binding.notesList.setAdapter(fragment.adapter);
    }
}
