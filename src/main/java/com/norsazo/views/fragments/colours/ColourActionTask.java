/*
 * Runs one of three completion actions, chosen by the mode given at construction. The types of the
 * fragment and payload depend on that mode. Mode 0 expects a ColorDetailFragment and a MyIdeaName,
 * mode 1 a ColourOfTheYearFragment and a MyIdeaName, and every other mode an OrderDetailsFragment
 * and a LineItem. A mismatched pair fails with a ClassCastException in run. The first two modes
 * confirm a colour save with a toast, and the last shows a product-unavailable alert.
 */
package com.norsazo.views.fragments.colours;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.framework.base.CustomToastDialog;
import com.norsazo.model.shoppingcart.cartdetails.LineItem;
import com.norsazo.utils.onetrust.DialogCloseListener;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.myorders.OrderDetailsFragment;
import app.ui.clicks.BundleBuilder;

import io.reactivex.functions.Action;

public final class ColourActionTask implements Action {
    public final int mode;
    public final Fragment fragment;
    public final Object payload;

    public ColourActionTask(Fragment fragment, Object payload, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.payload = payload;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                ColorDetailFragment colorDetailFragment = (ColorDetailFragment) this.fragment;
                MyIdeaName myIdeaName = (MyIdeaName) this.payload;
                int defaultIdeaId = ColorDetailFragment.DEFAULT_IDEA_ID;
                // Without a context, nothing is shown or updated, and that includes the colour's
                // favourite flag.
                if (colorDetailFragment.getContext() != null) {
                    // The toast text is the localized save message followed by the idea name in
                    // single quotes. For an idea named Kitchen, the text ends with 'Kitchen'.
                    new CustomToastDialog(colorDetailFragment.getContext(), com.google.android.play.core.appupdate.d_2.s(colorDetailFragment.getContext(), "workspace_projects_colour_Save") + " '" + myIdeaName.getIdeaName() + "'").show();
                    colorDetailFragment.updateFavouriteIcon();
                    // The favourite flag is set to true in memory after the icon has been
                    // refreshed.
                    colorDetailFragment.color.setFavourite(true);
                    // The saveColor event is sent only when the host activity exists and the
                    // connectivity checker reports enabled. The activity is cast to MainActivity,
                    // so another host type fails the cast.
                    if ((MainActivity) colorDetailFragment.getActivity() != null && colorDetailFragment.connectivityChecker.isEnabled()) {
                        ((MainActivity) colorDetailFragment.getActivity()).lorroviaUtils.sendEvent("saveColor");
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ColourOfTheYearFragment colourOfTheYearFragment = (ColourOfTheYearFragment) this.fragment;
                MyIdeaName myIdeaName2 = (MyIdeaName) this.payload;
                int defaultFlag = ColourOfTheYearFragment.DEFAULT_FLAG;
                if (colourOfTheYearFragment.getContext() != null) {
                    new CustomToastDialog(colourOfTheYearFragment.getContext(), com.google.android.play.core.appupdate.d_2.s(colourOfTheYearFragment.getContext(), "workspace_projects_colour_Save") + " '" + myIdeaName2.getIdeaName() + "'").show();
                    // Unlike mode 0, this sets no favourite flag and sends no event; it only
                    // refreshes the action icons.
                    colourOfTheYearFragment.updateActionIcons();
                    return;
                }
                return;
            default:
                OrderDetailsFragment orderDetailsFragment = (OrderDetailsFragment) this.fragment;
                LineItem lineItem = (LineItem) this.payload;
                int initialValue = OrderDetailsFragment.INITIAL_VALUE;
                // The product id from the line item's variant becomes the analytics value, so the
                // variant and its id must be non-null before the dialog is built.
                Bundle bundle = BundleBuilder.create("product_not_available", lineItem.getProductVariant().getProductId().toString());
                AnalyticsTracker.getInstance().logEvent(bundle, "product_not_available");
                Dialog dialog = new Dialog(orderDetailsFragment.requireContext());
                // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before
                // setContentView.
                dialog.requestWindowFeature(1);
                // Being not cancelable, the dialog ignores back presses and outside taps, so the
                // close and OK buttons given the close listener below are the way out.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.layout_no_product_found_alert_dialog);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the dialog spans
                // the screen width.
                dialog.getWindow().setLayout(-1, -2);
                ImageView closeButton = (ImageView) dialog.findViewById(R.id.iv_close);
                TextView okButton = (TextView) dialog.findViewById(R.id.tv_ok);
                closeButton.setOnClickListener(new DialogCloseListener(dialog, 1));
                okButton.setOnClickListener(new DialogCloseListener(dialog, 1));
                dialog.show();
                return;
        }
    }
}
