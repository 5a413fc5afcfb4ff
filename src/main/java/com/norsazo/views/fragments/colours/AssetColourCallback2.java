/*
 * Receives the result of an asset request and, when the request returns at least one asset, saves
 * the shown colour into the fragment's idea. The constructor fixes the fragment, space, collection
 * and idea id for the call. onSuccess builds a MyIdeaName, stores it as the fragment's
 * selectedIdea, builds a MyIdeaColors from the first asset, and hands both to addColorToIdea.
 * onError reports only HTTP failures to analytics.
 */
package com.norsazo.views.fragments.colours;

import com.norsazo.entity.myidea.MyIdeaColors;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.model.spacemodel.AssetResponse;
import com.norsazo.model.spacemodel.Assets;
import com.norsazo.utils.SpaceManager;
import com.norsazo.utils.AppUtils;
import app.tasks.dispatch.AnalyticsEvents;

import java.util.List;

import retrofit2.HttpException;

public final class AssetColourCallback2 implements SpaceManager.AssetRequestListener {
    public final ColorDetailFragment fragment;
    public final String spaceId;
    public final String collectionId;
    public final int ideaId;

    public AssetColourCallback2(ColorDetailFragment colorDetailFragment, String spaceId, String collectionId, int ideaId) {
        this.fragment = colorDetailFragment;
        this.spaceId = spaceId;
        this.collectionId = collectionId;
        this.ideaId = ideaId;
    }

    @Override
    public final void onSuccess(AssetResponse assetResponse) {
        AnalyticsEvents.trackEvent("new_idea_asset_color_api_success");
        // The success event is logged before these checks, so it is sent even when nothing is
        // saved. The call ends with no change if the response is null, spaceId or collectionId is
        // null or empty, or the asset list is empty.
        if (assetResponse != null && !AppUtils.isNullOrEmpty(this.spaceId) && !assetResponse.getAssetsList().isEmpty() && !AppUtils.isNullOrEmpty(this.collectionId)) {
            ColorDetailFragment colorDetailFragment = this.fragment;
            int ideaId = this.ideaId;
            String colorUid = colorDetailFragment.colorUid;
            String collectionId = this.collectionId;
            String spaceId = this.spaceId;
            List<Assets> assetsList = assetResponse.getAssetsList();
            // Nothing is saved unless the fragment's colorViewModel is set, even though this
            // method never reads it.
            if (!(colorDetailFragment.colorViewModel == null || assetsList == null || assetsList.isEmpty())) {
                // Only the first asset is used, and any further assets in the response are
                // ignored.
                String ref = assetsList.get(0).getRef();
                MyIdeaName myIdeaName = new MyIdeaName();
                myIdeaName.setIdeaId(ideaId);
                myIdeaName.setIdeaName(colorDetailFragment.ideaName);
                myIdeaName.setSpaceId(spaceId);
                // selectedIdea is set on the fragment before addColorToIdea runs, and it is passed
                // back to that method as its first argument.
                colorDetailFragment.selectedIdea = myIdeaName;
                AnalyticsEvents.trackAssetSelection(assetsList.get(0).getAssetId(), ref, false);
                MyIdeaColors myIdeaColors = new MyIdeaColors();
                // This takes the idea id from the fragment's own ideaId field, while the
                // MyIdeaName above uses the ideaId given to this callback.
                myIdeaColors.setMyIdeaNameId(colorDetailFragment.ideaId);
                myIdeaColors.setSpaceId(spaceId);
                myIdeaColors.setCollectionId(collectionId);
                myIdeaColors.setName(assetsList.get(0).getName());
                myIdeaColors.setRef_uid(assetsList.get(0).getRef());
                myIdeaColors.setType(assetsList.get(0).getType());
                myIdeaColors.setAssetId(assetsList.get(0).getAssetId());
                myIdeaColors.setCreatedAssetDate(assetsList.get(0).getCreatedAssetDate());
                myIdeaColors.setModifiedAssetDate(assetsList.get(0).getModifiedAssetDate());
                myIdeaColors.setTimeStamp(androidx.coordinatorlayout.a_2.g());
                colorDetailFragment.addColorToIdea(colorDetailFragment.selectedIdea, colorUid, collectionId, myIdeaColors);
            }
        }
    }

    public final void onError(Throwable error) {
        // Errors that are not HttpException are dropped without tracking. For HTTP errors, the
        // status code and message go to analytics.
        if (error instanceof HttpException) {
            AnalyticsEvents.trackApiError(((HttpException) error).code(), "new_idea_asset_color_api_error", error.getMessage());
        }
    }
}
