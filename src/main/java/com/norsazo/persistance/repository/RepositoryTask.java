/*
 * Wraps deleting one idea, with all its child rows, in a Callable.
 */
package com.norsazo.persistance.repository;

import androidx.lifecycle.AndroidViewModel;

import com.norsazo.entity.myidea.MyIdeaName;

import java.util.concurrent.Callable;

/** Kind 3: deletes an idea, with everything saved in it, from the local database. */
public final class RepositoryTask implements Callable<Boolean> {
    public final AndroidViewModel viewModel;
    public final MyIdeaName idea;

    public RepositoryTask(int kind, AndroidViewModel viewModel, MyIdeaName idea) {
        this.viewModel = viewModel;
        this.idea = idea;
    }

    @Override
    public Boolean call() {
        // Only the idea's id is used; MyIdeaNameRepository.deleteIdea removes its children before
        // the idea row. The Callable always answers TRUE once the delete returns.
        MyIdeaNameRepository.getInstance(viewModel.getApplication()).deleteIdea(idea.ideaId);
        return Boolean.TRUE;
    }
}
