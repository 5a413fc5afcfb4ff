/*
 * Deletes one idea product by id through the idea view model's repository and returns true once
 * that call returns without throwing.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import java.util.concurrent.Callable;

/**
 * Untyped Callable, so callers receive the true result as an Object.
 */
public final class DeleteIdeaProductTask implements Callable
{
    public final IdeaViewModel viewModel;
    public final int productId;

    @Override
    public Object call() {
        viewModel.ideaRepository.deleteIdeaProductById(productId);
        return true;
    }

    public DeleteIdeaProductTask(final IdeaViewModel viewModel, final int productId) {
        this.viewModel = viewModel;
        this.productId = productId;
    }
}
