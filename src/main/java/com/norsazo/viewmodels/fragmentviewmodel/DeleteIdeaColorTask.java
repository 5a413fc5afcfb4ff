/*
 * Deletes one idea colour by id through the idea view model's repository and returns true once
 * that call returns without throwing.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import java.util.concurrent.Callable;

/**
 * Untyped Callable, so callers receive the true result as an Object.
 */
public final class DeleteIdeaColorTask implements Callable
{
    public final IdeaViewModel viewModel;
    public final int colourId;

    @Override
    public Object call() {
        viewModel.ideaRepository.deleteIdeaColorById(colourId);
        return true;
    }

    public DeleteIdeaColorTask(final IdeaViewModel viewModel, final int colourId) {
        this.viewModel = viewModel;
        this.colourId = colourId;
    }
}
