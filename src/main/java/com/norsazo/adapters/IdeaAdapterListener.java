/*
 * Callbacks a host screen implements to receive taps, opens, edits, shares, dismissals and refresh
 * results from the My Ideas list. IdeaListAdapter switches to its tile grid layout whenever its
 * host implements this interface.
 */
package com.norsazo.adapters;

import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.model.IdeaItem;

import java.util.List;

/** What the My Ideas list reports to its screen. */
public interface IdeaAdapterListener {
    void onItemClick(IdeaItem item);

    void onItemDismissed(IdeaItem item);

    void onItemEdit(IdeaItem item);

    void onItemShare(IdeaItem item);

    /**
     * IdeaListAdapter passes true for the add tile and false for an existing idea.
     */
    void onAddOrOpenIdea(IdeaItem idea, boolean isNewIdea);

    void onCreateNewIdea();

    void onRefreshComplete();

    void onIdeaOptionsClicked(MyIdeaCustomClass idea);

    void onColourSelected(String currentId, String type);

    void onRecentlyViewedImageSelected(List<String> images);
}
