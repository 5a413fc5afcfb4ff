/*
 * Runs an idea-name write on the idea view model's repository: type 0 creates a new idea, and any
 * other type updates an existing one.
 */
package com.norsazo.viewmodels.fragmentviewmodel;


import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.entity.myidea.MyIdeaName;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * One Callable covering two jobs, selected by type. The casts of viewModel and idea must match
 * that type, or they throw ClassCastException.
 */
public final class RepositoryTask implements Callable
{
    public final int type;
    public final Object viewModel;
    public final Object idea;

    public RepositoryTask(final int type, final Object viewModel, final Object idea) {
        this.type = type;
        this.viewModel = viewModel;
        this.idea = idea;
    }

    @Override
    public Object call() throws IOException
    {
        switch(this.type)
        {
            // Creation logs the local-save event, stamps the idea with the stored user id (null
            // when none is saved), saves it, logs the creation event, then returns true; a throw
            // in any step skips the steps after it.
            case 0:
            {
                final IdeaViewModel ideaViewModel = (IdeaViewModel) this.viewModel;
                final MyIdeaName ideaName = (MyIdeaName) this.idea;
                AnalyticsTracker.log("new_idea_name_saved_local_db");
                ideaName.setUserId(ideaViewModel.preferences.getString("user_id", null));
                ideaViewModel.ideaRepository.createIdea(ideaName);
                AnalyticsTracker.getInstance().logEvent(null, "new_idea_creation");
                return true;
            }

            default:
                // Updates return whatever updateIdea returns; they set no user id and log no
                // analytics.
                return ((IdeaViewModel) this.viewModel).ideaRepository.updateIdea((MyIdeaName) this.idea);

        }
    }
}
