/*
 * Receives the result of an asset request and adds the returned colour to an idea in
 * ColourOfTheYearFragment. On success it logs the event, takes the first asset, creates the
 * fragment's selectedIdea if there is none, builds a MyIdeaColors from that asset and passes it to
 * addColourToIdeaWithTracking. On failure only HTTP errors are logged.
 */
package com.norsazo.views.fragments.colours;

import app.tasks.dispatch.AnalyticsEvents;

import com.norsazo.entity.myidea.MyIdeaColors;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.model.spacemodel.AssetResponse;
import com.norsazo.model.spacemodel.Assets;
import com.norsazo.utils.SpaceManager;
import com.norsazo.utils.AppUtils;

import java.util.List;

import retrofit2.HttpException;

public final class AssetColourCallback implements SpaceManager.AssetRequestListener {
    public final ColourOfTheYearFragment fragment;
    public final String spaceId;
    public final String collectionId;
    public final int ideaId;
    public final String ideaName;

    public AssetColourCallback(ColourOfTheYearFragment fragment, String spaceId, String collectionId, int ideaId, String ideaName) {
        this.fragment = fragment;
        this.spaceId = spaceId;
        this.collectionId = collectionId;
        this.ideaId = ideaId;
        this.ideaName = ideaName;
    }

    @Override
    public void onSuccess(AssetResponse response) {
        AnalyticsEvents.logEvent("new_idea_asset_color_api_success");
        // Every guard must pass: a response, non-empty space and collection ids, and at least one
        // asset. Only the first asset is used, and any others are ignored.
        if (response != null && !AppUtils.isNullOrEmpty(this.spaceId) && !response.getAssetsList().isEmpty() && !AppUtils.isNullOrEmpty(this.collectionId)) {
            List<Assets> assertsList = response.getAssetsList();
            ColourOfTheYearFragment fragment = this.fragment;
            int ideaId = this.ideaId;
            String ideaName = this.ideaName;
            String collectionId = this.collectionId;
            String spaceId = this.spaceId;
            if (fragment.ideaViewModel != null && assertsList != null && !assertsList.isEmpty()) {
                String alternateColorUid = assertsList.get(0).getRef();
                // Created only once. Later successes reuse the idea the fragment already holds.
                if (fragment.selectedIdea == null) {
                    MyIdeaName idea = new MyIdeaName();
                    idea.setIdeaId(ideaId);
                    // The new idea takes its name from the fragment, while the name given to this
                    // callback is passed on separately to addColourToIdeaWithTracking.
                    idea.setIdeaName(fragment.ideaName);
                    idea.setSpaceId(spaceId);
                    fragment.selectedIdea = idea;
                }
                String str = assertsList.get(0).getAssetId();
                AnalyticsEvents.logAssetAdded(str, alternateColorUid, false);
                MyIdeaColors colors = new MyIdeaColors();
                // The colour's idea id also comes from the fragment, not from this callback's
                // ideaId.
                colors.setMyIdeaNameId(fragment.ideaId);
                colors.setSpaceId(spaceId);
                colors.setCollectionId(collectionId);
                colors.setName(assertsList.get(0).getName());
                colors.setRef_uid(assertsList.get(0).getRef());
                colors.setType(assertsList.get(0).getType());
                colors.setAssetId(assertsList.get(0).getAssetId());
                colors.setCreatedAssetDate(assertsList.get(0).getCreatedAssetDate());
                colors.setModifiedAssetDate(assertsList.get(0).getModifiedAssetDate());
                colors.setTimeStamp(androidx.coordinatorlayout.a_2.g());
                fragment.addColourToIdeaWithTracking(fragment.selectedIdea, ideaName, collectionId, colors);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // Other failures, such as the IOException Retrofit raises for network problems, are
        // dropped without logging.
        if (t instanceof HttpException) {
            HttpException exception = (HttpException) t;
            // Logs the HTTP status code and message under its own event name.
            AnalyticsEvents.logApiError(exception.code(), "new_project_asset_color_api_error", exception.getMessage());
        }
    }
}
