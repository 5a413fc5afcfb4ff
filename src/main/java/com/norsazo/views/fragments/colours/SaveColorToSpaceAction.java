/*
 * When run, asks the fragment's colour view model for the colour's assets in the idea's space,
 * passing an AssetColourCallback2 that carries the space, collection and idea ids to the next
 * step. The fragment must be attached, since requireActivity throws otherwise.
 */
package com.norsazo.views.fragments.colours;

import io.reactivex.functions.Action;

/** The colour is not in the idea yet: adds it to the idea's space; AssetColourCallback2 then stores it locally. */
public final class SaveColorToSpaceAction implements Action {
    private final ColorDetailFragment fragment;
    private final int ideaId;
    private final String spaceId, colorId, primaryLabel, collectionId;

    public SaveColorToSpaceAction(ColorDetailFragment fragment, int ideaId, String spaceId, String colorId, String primaryLabel, String collectionId) {
        this.fragment = fragment;
        this.ideaId = ideaId;
        this.spaceId = spaceId;
        this.colorId = colorId;
        this.primaryLabel = primaryLabel;
        this.collectionId = collectionId;
    }

    @Override
    public void run() {
        // colorId and primaryLabel go into the request itself; collectionId and ideaId reach only
        // the callback.
        fragment.getColorViewModel().requestAssets(fragment.requireActivity(), spaceId, colorId, primaryLabel,
                new AssetColourCallback2(fragment, spaceId, collectionId, ideaId));
    }
}
