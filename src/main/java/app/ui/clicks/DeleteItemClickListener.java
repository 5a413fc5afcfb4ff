/*
 * Finds out whether the idea item is a colour or a product and reads its asset id. It then chooses
 * the space-based delete or the local delete on IdeaDetailFragment.
 */
package app.ui.clicks;

import android.app.Dialog;
import android.view.View;
import com.norsazo.model.IdeaItem;
import com.norsazo.entity.myidea.MyIdeaColourDetails;
import com.norsazo.entity.myidea.MyIdeaProductDetails;
import com.norsazo.utils.AppUtils;
import com.norsazo.views.fragments.myideas.IdeaDetailFragment;

/**
 * Kind 1: the delete button of an idea item's confirmation dialog. The dialog closes; an item of a
 * cloud-synced idea is removed from its space first, a local one is deleted straight away.
 */
public final class DeleteItemClickListener implements View.OnClickListener {
    public final int kind;
    public final IdeaDetailFragment fragment;
    public final IdeaItem item;
    public final Dialog dialog;

    public DeleteItemClickListener(int kind, IdeaDetailFragment fragment, IdeaItem item, Dialog dialog) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it closes no matter what the delete calls below do.
        dialog.dismiss();
        boolean isColour = item instanceof MyIdeaColourDetails;
        // Any item that is not a colour is cast to MyIdeaProductDetails, so an item of any third
        // type throws here.
        String assetId = isColour ? ((MyIdeaColourDetails) item).getAssetId() : ((MyIdeaProductDetails) item).getAssetId();
        // A null or empty ideaSpace selects the local path. For example, a colour with ideaSpace
        // "kitchen" calls confirmDeleteItem(assetId, "kitchen", item, true).
        if (!AppUtils.isNullOrEmpty(fragment.ideaSpace)) {
            fragment.confirmDeleteItem(assetId, fragment.ideaSpace, item, isColour);
        } else if (isColour) {
            fragment.deleteColour(item);
        } else {
            fragment.deleteProduct(item);
        }
    }
}
