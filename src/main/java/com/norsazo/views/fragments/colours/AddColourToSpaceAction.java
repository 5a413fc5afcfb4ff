/*
 * An RxJava Action that captures the fragment, idea id, space, variant code, label and collection
 * id when it is built. When run, it asks the fragment's ideaViewModel to request assets for that
 * space and variant. The result goes to an AssetColourCallback built from the same values plus
 * fragment.ideaName, which is read at run time.
 */
package com.norsazo.views.fragments.colours;

import io.reactivex.functions.Action;

/** The colour is not in the idea yet: adds it to the idea's space; AssetColourCallback then stores it locally. */
public final class AddColourToSpaceAction implements Action {
    private final ColourOfTheYearFragment fragment;
    private final int ideaId;
    private final String spaceId, variantCode, primaryLabel, collectionId;

    public AddColourToSpaceAction(ColourOfTheYearFragment fragment, int ideaId, String spaceId, String variantCode, String primaryLabel, String collectionId) {
        this.fragment = fragment;
        this.ideaId = ideaId;
        this.spaceId = spaceId;
        this.variantCode = variantCode;
        this.primaryLabel = primaryLabel;
        this.collectionId = collectionId;
    }

    @Override
    public void run() {
        // requireActivity throws if the fragment is detached when the action runs.
        fragment.ideaViewModel.requestAssets(fragment.requireActivity(), spaceId, variantCode, primaryLabel,
                new AssetColourCallback(fragment, spaceId, collectionId, ideaId, fragment.ideaName));
    }
}
