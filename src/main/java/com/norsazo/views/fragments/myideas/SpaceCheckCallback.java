/*
 * Handles SpaceManager's reply to the create-space request started by IdeaCreatedConsumer. On
 * success, each returned space whose name matches the idea name, ignoring case, is saved through
 * the view model as a MyIdeaName, and ListUpdateConsumer(fragment, 4) handles each save. Analytics
 * events record both success and HTTP failure. Save subscriptions join the fragment's disposables,
 * so they are dropped if the view is destroyed first.
 */
package com.norsazo.views.fragments.myideas;

import app.tasks.dispatch.AnalyticsEvents;

import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.model.spacemodel.SpaceResponse;
import com.norsazo.model.spacemodel.Spaces;
import com.norsazo.utils.ListUpdateConsumer;
import com.norsazo.utils.SpaceManager;

import io.reactivex.internal.functions.Functions;

import retrofit2.HttpException;

public final class SpaceCheckCallback implements SpaceManager.SpaceCallback {
    public final NewIdeaFragment fragment;
    public final String ideaName;

    public SpaceCheckCallback(NewIdeaFragment fragment, String ideaName, String desc) {
        this.fragment = fragment;
        this.ideaName = ideaName;
    }

    @Override
    public final void onSuccess(SpaceResponse spaceResponse) {
        // The success event is logged even when the response is null.
        AnalyticsEvents.logEvent("new_idea_name_space_api_success");
        if (spaceResponse != null) {
            for (Spaces spaces : spaceResponse.getSpacesList()) {
                // "Kitchen" matches "kitchen"; each matching space is saved, so two matches give
                // two saves, and the stored name is ideaName as typed.
                if (spaces.getName().equalsIgnoreCase(ideaName)) {
                    MyIdeaName myIdeaName = new MyIdeaName();
                    myIdeaName.setIdeaName(ideaName);
                    // The description comes from the space, not from the text the user entered.
                    myIdeaName.setIdeaDesc(spaces.getDescription());
                    myIdeaName.setCreatedSpaceDate(spaces.getCreatedSpaceDate());
                    myIdeaName.setModifiedSpaceDate(spaces.getModifiedSpaceDate());
                    myIdeaName.setTimeStamp(androidx.coordinatorlayout.a_2.g());
                    myIdeaName.setType(spaces.getType());
                    myIdeaName.setSpaceId(spaces.getSpace_id());
                    fragment.disposables.add(fragment.viewModel.saveIdea(myIdeaName).doOnNext(new ListUpdateConsumer(fragment, 4)).doOnError(Functions.emptyConsumer()).doOnComplete(Functions.EMPTY_ACTION).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
                }
            }
            // Logs the first space after the loop, only when the spaces list is not empty.
            if (!spaceResponse.getSpacesList().isEmpty()) {
                AnalyticsEvents.logSpaceEvent("new_idea_name_space_api", spaceResponse.getSpacesList().get(0).getSpace_id(), ideaName);
            }


        }
    }

    @Override
    public final void onError(Throwable error) {
        // Only HTTP failures are logged, with their status code and message; any other Throwable
        // is ignored.
        if (error instanceof HttpException) {
            HttpException exception = (HttpException) error;
            AnalyticsEvents.logErrorEvent(exception.code(), "new_idea_name_space_api_failure", exception.getMessage());
        }

    }

}
