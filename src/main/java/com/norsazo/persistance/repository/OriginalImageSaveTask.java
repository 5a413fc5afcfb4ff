/*
 * Wraps one synchronous insert of a visualisation's original image in a Callable, so it can run
 * where a Callable is expected, such as on a background scheduler.
 */
package com.norsazo.persistance.repository;

import androidx.lifecycle.AndroidViewModel;

import com.norsazo.entity.myidea.MyIdeaVisualizationOriginalImage;

import java.util.concurrent.Callable;

/** Saves the unpainted photo of a visualisation; returns its id. */
public final class OriginalImageSaveTask implements Callable<Long> {
    public final AndroidViewModel viewModel;
    public final MyIdeaVisualizationOriginalImage image;

    public OriginalImageSaveTask(int kind, AndroidViewModel viewModel, MyIdeaVisualizationOriginalImage image) {
        this.viewModel = viewModel;
        this.image = image;
    }

    @Override
    public Long call() {
        // Runs on whatever thread calls call(). It gets the repository from the view model's
        // Application and returns the inserted row id.
        return MyIdeaNameRepository.getInstance(viewModel.getApplication()).saveVisualizationOriginalImage(image);
    }
}
