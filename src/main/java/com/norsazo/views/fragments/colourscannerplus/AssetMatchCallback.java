/*
 * Handles the reply to an asset request for the colour scanner. On success it pairs each of the
 * fragment's colour items with the first returned asset whose ref equals the item's uid. For each
 * pair it saves the colour into the idea, sets the fragment's selected idea and sends analytics.
 * It reads and writes the fragment's fields directly (colourItems, ideaName, ideaId, selectedIdea,
 * disposables), so those must be set when a reply arrives; a failure only logs HTTP errors.
 */
package com.norsazo.views.fragments.colourscannerplus;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

import app.tasks.dispatch.AnalyticsEvents;
import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.entity.myidea.MyIdeaColors;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.model.spacemodel.AssetResponse;
import com.norsazo.model.spacemodel.Assets;
import com.norsazo.utils.AppConfigHolder;
import com.norsazo.utils.SpaceManager;
import com.norsazo.utils.AppUtils;

import java.util.Collections;
import java.util.List;

import retrofit2.HttpException;

/**
 * ideaId and spaceId are fixed at construction and stamped on every record saved from one reply;
 * the fragment is kept for its shared state.
 */
public final class AssetMatchCallback implements SpaceManager.AssetRequestListener {
    public final ColourScannerPlusFragment2 fragment;
    public final String spaceId;
    public final int ideaId;

    public AssetMatchCallback(int ideaId, ColourScannerPlusFragment2 colourScannerPlusFragment2, String str) {
        this.fragment = colourScannerPlusFragment2;
        this.spaceId = str;
        this.ideaId = ideaId;
    }

    @Override
    public final void onError(Throwable th) {
        // Only HTTP failures are logged, with their status code and message; any other throwable
        // is ignored.
        if (th instanceof HttpException) {
            HttpException httpException = (HttpException) th;
            AnalyticsEvents.logApiError(httpException.code(), "new_idea_asset_color_api_error", httpException.getMessage());
        }
    }

    @Override
    public final void onSuccess(AssetResponse assetResponse) {
        // The success event is logged before any check, so empty or unusable replies are counted
        // too.
        AnalyticsEvents.logEvent("new_idea_asset_color_api_success");
        // Matching needs a reply, a non-empty spaceId and at least one asset; otherwise nothing is
        // saved.
        if (assetResponse != null && !AppUtils.isNullOrEmpty(this.spaceId) && !assetResponse.getAssetsList().isEmpty()) {
            String str;
            // This is a nested scan: with 3 items and 4 assets, at most 12 uid-to-ref comparisons
            // run. getUid is dereferenced, so each colour item needs a non-null uid.
            for (int i = 0; i < this.fragment.colourItems.size(); i++) {
                for (int i2 = 0; i2 < assetResponse.getAssetsList().size(); i2++) {
                    if (this.fragment.colourItems.get(i).getUid().equals(((Assets) assetResponse.getAssetsList().get(i2)).getRef())) {
                        final MyIdeaName myIdeaName;
                        ColourScannerPlusFragment2 colourScannerPlusFragment2 = this.fragment;
                        int i3 = this.ideaId;
                        String uid = colourScannerPlusFragment2.colourItems.get(i).getUid();
                        String collectionId = this.fragment.colourItems.get(i).getCollectionId();
                        String str2 = this.spaceId;
                        Assets assets = (Assets) assetResponse.getAssetsList().get(i2);
                        // With no collectionViewModel the match is skipped, but the inner loop
                        // still breaks on it.
                        if (!(colourScannerPlusFragment2.collectionViewModel == null || assets == null)) {
                            str = assets.getRef();
                            // The selected idea takes this callback's ideaId and spaceId together
                            // with the fragment's current ideaName.
                            myIdeaName = new MyIdeaName();
                            myIdeaName.setIdeaId(i3);
                            myIdeaName.setIdeaName(colourScannerPlusFragment2.ideaName);
                            myIdeaName.setSpaceId(str2);
                            colourScannerPlusFragment2.selectedIdea = myIdeaName;
                            AnalyticsEvents.trackAsset(assets.getAssetId(), str, false);
                            MyIdeaColors myIdeaColors = new MyIdeaColors();
                            // The colour record copies the asset's name, ref, type, id and dates.
                            // Its idea id comes from the fragment's ideaId field, while
                            // saveIdeaColors below receives this callback's ideaId through
                            // myIdeaName.
                            myIdeaColors.setMyIdeaNameId(colourScannerPlusFragment2.ideaId);
                            myIdeaColors.setSpaceId(str2);
                            myIdeaColors.setCollectionId(collectionId);
                            myIdeaColors.setName(assets.getName());
                            myIdeaColors.setRef_uid(assets.getRef());
                            myIdeaColors.setType(assets.getType());
                            myIdeaColors.setAssetId(assets.getAssetId());
                            myIdeaColors.setCreatedAssetDate(assets.getCreatedAssetDate());
                            myIdeaColors.setModifiedAssetDate(assets.getModifiedAssetDate());
                            myIdeaColors.setTimeStamp(androidx.coordinatorlayout.a_2.g());
                            // The match is saved into the idea; the save is cleared with the fragment's disposables.
                            colourScannerPlusFragment2.disposables.add(colourScannerPlusFragment2.ideasViewModel.saveIdeaColors(myIdeaName.getIdeaId(), uid, collectionId, myIdeaColors).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
                            if (colourScannerPlusFragment2.selectedIdea != null) {
                                AnalyticsEvents.logColorAdded("Color", uid, colourScannerPlusFragment2.colourItems.get(i).getPrimaryLabel(), myIdeaName.getIdeaName(), "", 0, com.google.android.play.core.appupdate.d_2.s(colourScannerPlusFragment2.getContext(), "firebase_currency_text"));
                                AppConfigHolder.getInstance();
                                // The tracker calls need the fragment's context, so they run only
                                // while the fragment is attached.
                                if (colourScannerPlusFragment2.checkIfFragmentAttached(colourScannerPlusFragment2.getContext())) {
                                    String eventKey = AnalyticsTracker.buildEventKey(colourScannerPlusFragment2.getContext(), uid);
                                    List events = Collections.singletonList(new AnalyticsTracker.AnalyticsEvent(eventKey, 1));
                                    AnalyticsTracker.getInstance(colourScannerPlusFragment2.getContext()).sendEvents(colourScannerPlusFragment2.getContext(), events, colourScannerPlusFragment2.colourItems.get(i).getPrimaryLabel(), myIdeaName.getIdeaName());
                                }
                                androidx.appcompat.d_2.n("Color to Idea", "Click", colourScannerPlusFragment2.colourItems.get(i).getPrimaryLabel());
                            }
                        }
                        // Only the first matching asset is used for an item; the break leaves the
                        // inner loop and the outer loop moves on to the next item.
                        break;
                    }
                }
            }
        }
    }
}
