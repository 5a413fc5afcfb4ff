/*
 * Saves a title and note for the given id through the idea view model's repository, returning true
 * once the save returns; a failing save throws instead.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import java.util.concurrent.Callable;

public final class SaveNoteTask implements Callable
{
    public final IdeaViewModel viewModel;
    public final int id;
    public final String title;
    public final String note;

    @Override
    public Object call() {
        viewModel.ideaRepository.saveNote(id, title, note);
        return true;
    }

    public SaveNoteTask(final IdeaViewModel viewModel, final int id, final String title, final String note) {
        this.viewModel = viewModel;
        this.id = id;
        this.title = title;
        this.note = note;
    }
}
