/*
 * Handles a successful save of a colour to an idea: closes the fragment's bottom sheet if one
 * exists, logs a saved_color analytics event keyed by the colour uid, then shows a toast naming
 * the idea.
 */
package com.norsazo.views.fragments.colours;

import android.os.Bundle;

import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.framework.base.CustomToastDialog;
import com.google.android.play.core.appupdate.d_2;

import io.reactivex.functions.Consumer;

/** The colour was saved to the idea (kind 0: from ColorDetailFragment): the sheet closes and the user is told. */
public final class IdeaColorAddedConsumer implements Consumer<Object> {
    private final ColorDetailFragment fragment;
    private final MyIdeaName idea;

    public IdeaColorAddedConsumer(ColorDetailFragment fragment, MyIdeaName idea, int kind) {
        this.fragment = fragment;
        this.idea = idea;
    }

    @Override
    public void accept(Object saved) {
        // The sheet may never have been created, so dismiss runs only when the field is set.
        if (fragment.bottomSheet != null) fragment.bottomSheet.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("item_id", fragment.colorUid);
        bundle.putString("content_type", "colour_save");
        AnalyticsTracker.getInstance().logEvent(bundle, "saved_color");
        // The fragment may be detached by the time the save completes; without an activity no
        // toast is built.
        if (fragment.getActivity() != null) {
            // The message is the text d_2.s returns for the key, then a space and the idea name in
            // single quotes, e.g. ending in 'Kitchen' for an idea named Kitchen.
            new CustomToastDialog(fragment.getActivity(), d_2.s(fragment.getContext(), "workspace_projects_colour_Save") + " '" + idea.getIdeaName() + "'").show();
        }
    }
}
