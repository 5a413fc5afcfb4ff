/*
 * Wraps the deletion of one idea photo in a Callable that always answers TRUE once the DAO delete
 * returns.
 */
package com.norsazo.persistance.repository;

import androidx.lifecycle.AndroidViewModel;

import java.util.concurrent.Callable;

/** Deletes a photo of an idea. */
public final class PhotoDeleteTask implements Callable<Boolean> {
    public final long photoId;
    public final AndroidViewModel viewModel;

    public PhotoDeleteTask(long photoId, int kind, AndroidViewModel viewModel) {
        this.photoId = photoId;
        this.viewModel = viewModel;
    }

    @Override
    public Boolean call() {
        // The Application of the view model is used to get the repository, so no Activity context
        // is held.
        MyIdeaNameRepository.getInstance(viewModel.getApplication()).deletePhoto(photoId);
        return Boolean.TRUE;
    }
}
