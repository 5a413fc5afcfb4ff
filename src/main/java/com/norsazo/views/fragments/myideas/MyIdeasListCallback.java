/*
 * Passes SpaceManager's idea-list results to MyIdeasFragment. Loaded ideas replace the fragment's
 * list, are sorted with IdeaComparator(1) and are shown; an empty state shows the save error
 * instead.
 */
package com.norsazo.views.fragments.myideas;

import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.persistance.repository.IdeaComparator;
import com.norsazo.utils.SpaceManager;

import java.util.Collections;
import java.util.List;

public final class MyIdeasListCallback implements SpaceManager.IdeaListener {
    public final MyIdeasFragment fragment;

    public MyIdeasListCallback(MyIdeasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEmptyState() {
        fragment.showSaveError();
    }

    @Override
    public final void onIdeasLoaded(List<MyIdeaCustomClass> ideas) {
        fragment.ideaItems.clear();
        fragment.ideaItems.addAll(ideas);

        Collections.sort(fragment.ideaItems, new IdeaComparator(1));
        fragment.refreshIdeaList();
        // A non-empty search is applied again so the refreshed list stays filtered.
        if (fragment.binding.searchBox.getText().toString().length() > 0) {
            fragment
                .filterIdeas(fragment.binding.searchBox.getText().toString());
        }
        // Disposes every subscription the fragment is tracking.
        fragment.disposables.clear();
    }
}
