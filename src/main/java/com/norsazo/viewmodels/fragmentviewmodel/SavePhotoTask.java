package com.norsazo.viewmodels.fragmentviewmodel;

import java.util.concurrent.Callable;

/**
 * Stores a photo path for the given id through the idea repository.
 */
public final class SavePhotoTask implements Callable
{
    public final IdeaViewModel viewModel;
    public final int id;
    public final String photoPath;

    @Override
    public Object call() {
        // Any Exception from the save becomes a false result instead of an error for the caller,
        // so callers must check the returned Boolean.
        try
        {
            viewModel.ideaRepository.savePhoto(id, photoPath);
            return true;
        }
        catch (Exception e)
        {
            e.getMessage();
            return false;
        }
    }

    public SavePhotoTask(final IdeaViewModel viewModel, final int id, final String photoPath) {
        this.viewModel = viewModel;
        this.id = id;
        this.photoPath = photoPath;
    }
}
