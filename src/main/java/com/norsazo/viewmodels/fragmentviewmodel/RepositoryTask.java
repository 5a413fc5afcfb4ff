package com.norsazo.viewmodels.fragmentviewmodel;


import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.entity.myidea.MyIdeaName;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * One Callable covering three jobs, selected by type. The casts of viewModel and idea must match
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
            case 0:
            {
                final IdeaViewModel ideaViewModel = (IdeaViewModel) this.viewModel;
                final MyIdeaName ideaName = (MyIdeaName) this.idea;
                AnalyticsTracker.log("new_idea_name_saved_local_db");
                // The user id is copied onto the idea before it is stored. It is null when no
                // "user_id" preference exists.
                ideaName.setUserId(ideaViewModel.preferences.getString("user_id", null));
                ideaViewModel.ideaRepository.createIdea(ideaName);
                AnalyticsTracker.getInstance().logEvent(null, "new_idea_creation");
                return true;
            }

            case 1:
                // Type 1 returns whatever updateIdea returns, not a fixed true.
                return ((IdeaViewModel) this.viewModel).ideaRepository.updateIdea((MyIdeaName) this.idea);

            default:
            {
                final com.google.firebase.inappmessaging.internal.i0 storageClient = (com.google.firebase.inappmessaging.internal.i0) this.viewModel;
                final com.google.protobuf.u0 parser = (com.google.protobuf.u0) this.idea;
                // Locks on the storage client so that reads of its cache file do not interleave.
                synchronized (storageClient)
                {
                    try(final FileInputStream stream = storageClient.a.openFileInput(storageClient.b))
                    {
                        return parser.b(stream);
                    }
                    catch (final InvalidProtocolBufferException | FileNotFoundException e)
                    {
                        com.google.firebase.b_2.p("Recoverable exception while reading cache: " + e.getMessage());
                        return null;
                    }
                }
            }
        }
    }
}
