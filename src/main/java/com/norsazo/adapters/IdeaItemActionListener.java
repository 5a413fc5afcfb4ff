/*
 * Callbacks for the items inside one idea. IdeaListAdapter uses its picture layout when its host
 * implements this interface but not IdeaAdapterListener, and on a picture tap it calls
 * onItemSelected and then openItem.
 */
package com.norsazo.adapters;

import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.model.IdeaItem;

import java.util.List;

/** What the items of one idea (colours, products, photos, visualisations) report to its screen. */
public interface IdeaItemActionListener {
    void onItemSelected(IdeaItem item, boolean isWishList);

    void onItemsLoaded(List<String> list);

    void onCustomItemClick(MyIdeaCustomClass item);

    void showItemMenu(IdeaItem item);

    void showDeleteDialog(IdeaItem item);

    void openItem(IdeaItem item);

    void openColorDetail(String colorId, String colorName);

    void saveVisualizationImage(IdeaItem item);
}
