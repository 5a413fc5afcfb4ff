/*
 * Deferred save of one visualisation version record through the idea view model's repository.
 * Nothing is written until call() runs, so the caller chooses the thread. The result is the row id
 * the repository returns.
 */
package com.norsazo.viewmodels;

import com.norsazo.entity.myidea.MyIdeaVisualizationVersion;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;

import java.util.concurrent.Callable;

/** Stores a visualisation's version record (kind 1 is the only kind) and returns its row id. */
public final class VisualizationVersionSaveTask implements Callable<Long> {
    private final IdeaViewModel viewModel;
    private final MyIdeaVisualizationVersion version;

    public VisualizationVersionSaveTask(IdeaViewModel viewModel, MyIdeaVisualizationVersion version, int kind) {
        this.viewModel = viewModel;
        this.version = version;
    }

    @Override
    public Long call() {
        return viewModel.myIdeaNameRepository.saveVisualizationVersion(version);
    }
}
