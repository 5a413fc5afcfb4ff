/*
 * Handles the reply to a space API call for a newly named idea, working on the
 * NewProjectBottomSheet it was given. On success it stores a local idea for each returned space
 * whose name matches the requested one. Each insert subscription goes into the sheet's
 * disposables, so the sheet's onStop clears them. On an HTTP failure it logs the status code. The
 * sheet's viewModel must already be set, as it is after onViewCreated.
 */
package com.norsazo.views;

import app.tasks.dispatch.AnalyticsEvents;

import com.norsazo.ar.views.fragments.SwitchingResultConsumer;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.model.spacemodel.SpaceResponse;
import com.norsazo.model.spacemodel.Spaces;
import com.norsazo.utils.SpaceManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import retrofit2.HttpException;

public final class RenameSpaceCallback implements SpaceManager.SpaceCallback {

    /**
     * Dialog Instance
     */
    public final NewProjectBottomSheet dialog;
    /**
     * IdeaName String
     */
    public final String ideaName;

    /**
     * Parameterized Constructor
     * @param selectedDialog Dialog Instance
     * @param selectedIdeaName IdeaName
     */
    public RenameSpaceCallback(NewProjectBottomSheet selectedDialog, String selectedIdeaName){
        this.dialog = selectedDialog;
        this.ideaName = selectedIdeaName;
    }

    @Override
    public void onResponse(SpaceResponse response) {
        AnalyticsEvents.logEvent("new_idea_name_space_api_success");
        if (response != null) {
            // create idea logic here
            for (Spaces spaces : response.getSpacesList()) {
                // Matching ignores case and can hit several spaces, each giving its own insert.
                // The stored name keeps the requested spelling: a request for "Kitchen" matches
                // "kitchen" and is saved as "Kitchen".
                if (spaces.getName().equalsIgnoreCase(ideaName)) {
                    MyIdeaName idea = new MyIdeaName();
                    idea.setIdeaName(ideaName);
                    idea.setIdeaDesc(spaces.getDescription());
                    idea.setCreatedSpaceDate(spaces.getCreatedSpaceDate());
                    idea.setModifiedSpaceDate(spaces.getModifiedSpaceDate());
                    idea.setTimeStamp(androidx.coordinatorlayout.a_2.g());
                    idea.setType(spaces.getType());
                    idea.setSpaceId(spaces.getSpace_id());
                    io.reactivex.Observable insertStream = dialog.viewModel.insertIdea(idea);
                    Disposable disposable = insertStream.doOnNext(new SwitchingResultConsumer(dialog, 4)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
                    dialog.disposables.add(disposable);
                }
            }
            // The logged id is the first space's, which need not be the one that matched.
            if (!response.getSpacesList().isEmpty()) {
                AnalyticsEvents.logEventWithDetails("new_idea_name_space_api",
                response.getSpacesList().get(0)
                    .getSpace_id(),
                ideaName);
            }
        }
    }

    @Override
    public void onError(Throwable errCode) {

        // Only HTTP errors are logged, with their status code; other failures are not recorded
        // here.
        if (errCode instanceof HttpException) {
            HttpException t = (HttpException) errCode;
            AnalyticsEvents.logFailure(t.code(),"new_idea_name_space_api_failure",t.getMessage());
        }
    }
}
