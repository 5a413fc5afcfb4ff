/*
 * Runs one visualisation storage step through MyIdeaNameRepository, picked by kind. Kind 2 saves
 * the image carried in value and returns whatever the save returns. Every other kind deletes the
 * visualisation carried in value and returns true.
 */
package com.norsazo.persistance.repository;

import androidx.lifecycle.AndroidViewModel;

import com.norsazo.entity.myidea.MyIdeaVisualizationDetails;
import com.norsazo.entity.myidea.MyIdeaVisualizationImage;

import java.util.concurrent.Callable;

/** Visualisation storage task: kind 2 saves the painted image (returns its id), kind 3 deletes a visualisation. */
public final class VisualizationSaveTask implements Callable<Object> {
    public final int kind;
    public final AndroidViewModel viewModel;
    public final Object value;

    public VisualizationSaveTask(int kind, AndroidViewModel viewModel, Object value) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.value = value;
    }

    @Override
    public Object call() {
        // The repository is looked up from the view model's Application on every call, so the task
        // keeps no repository of its own.
        MyIdeaNameRepository repository = MyIdeaNameRepository.getInstance(viewModel.getApplication());
        if (kind == 2) {
            return repository.saveVisualizationImage((MyIdeaVisualizationImage) value);
        }
        // value must be a MyIdeaVisualizationDetails here, or the cast throws ClassCastException.
        repository.deleteVisualization(((MyIdeaVisualizationDetails) value).getId());
        return Boolean.TRUE;
    }
}
