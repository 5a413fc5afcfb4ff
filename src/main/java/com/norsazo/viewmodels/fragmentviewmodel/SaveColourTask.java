/*
 * Logs a local colour-save analytics event, then asks the idea view model's repository to save one
 * colour for an idea with its colour code and template code, returning true once the save returns.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import com.norsazo.analytics.AnalyticsTracker;

import com.norsazo.entity.myidea.MyIdeaColors;

import java.util.concurrent.Callable;

public final class SaveColourTask implements Callable
{
    public SaveColourTask(final IdeaViewModel viewModel, final int ideaId, final String colourCode, final String templateCode, final MyIdeaColors colour) {
        this.viewModel = viewModel;
        this.ideaId = ideaId;
        this.colourCode = colourCode;
        this.templateCode = templateCode;
        this.colour = colour;
    }

    @Override
    public Object call() {
        AnalyticsTracker.log("new_idea_color_saved_local_db");
        this.viewModel.ideaRepository.saveColour(ideaId, colourCode, templateCode, colour);
        return true;
    }

    /**
     * All fields are set once in the constructor and read on each call(), so reusing a task saves
     * the same colour again.
     */
    public final IdeaViewModel viewModel;
    public final int ideaId;
    public final String templateCode ;
    public final String colourCode;
    public final MyIdeaColors colour;
}
