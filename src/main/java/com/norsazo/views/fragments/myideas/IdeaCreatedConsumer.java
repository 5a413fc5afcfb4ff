/*
 * Handles the Boolean result of an idea-name existence check on the new-idea screen. If the name
 * exists, it opens the fragment's enter-idea dialog with the name filled in and an error message
 * shown. Otherwise, when SpaceManager reports a login, it asks the view model to create a space
 * and hands the reply to SpaceCheckCallback. Without a login, it runs the existence check again
 * and passes the result to MyIdeasActionConsumer. Each subscription it starts joins the fragment's
 * disposables.
 */
package com.norsazo.views.fragments.myideas;

import android.view.View;

import app.tasks.text.MessageBuilder;

import com.norsazo.utils.SpaceManager;
import com.norsazo.utils.SpaceResponseObserver;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class IdeaCreatedConsumer implements Consumer<Boolean> {
    public final NewIdeaFragment fragment;
    public final String ideaName, ideaDesc;

    public IdeaCreatedConsumer(NewIdeaFragment fragment, String ideaName, String ideaDesc) {
        this.fragment = fragment;
        this.ideaName = ideaName;
        this.ideaDesc = ideaDesc;
    }

    @Override
    public final void accept(Boolean exists) {
        // The flag is unboxed, so a null Boolean throws NullPointerException.
        if (exists) {

            // This must come first because showEnterIdeaDialog assigns nameEdit, errorText and
            // continueButton, which are null until it runs.
            fragment.showEnterIdeaDialog();
            NewIdeaFragment.clearChipStrokes(fragment.chips);
            fragment.nameEdit.setText(ideaName);
            fragment.errorText.setVisibility(View.VISIBLE);

            String iName = com.google.android.play.core.appupdate.d_2.s(fragment.getActivity(), "workspace_idea_exists");
            String eName = com.google.android.play.core.appupdate.d_2.s(fragment.getActivity(), "workspace_idea_editName");
            // The warning is the exists text, the fragment's ideaName in single quotes, a period
            // and a space, then the edit-name text.
            String warning = MessageBuilder.builderOf(iName, "'").append(fragment.ideaName).append("'. ").append(eName).toString();
            fragment.errorText.setText(warning);
            fragment.continueButton.setText(com.google.android.play.core.appupdate.d_2.s(fragment.getActivity(), "workspace_projects_new_continue"));
        } else {

            if (SpaceManager.getInstance(fragment.requireContext()).isLoggedIn()) {
                SpaceResponseObserver t = fragment.viewModel.createSpace(fragment.requireActivity(), ideaName, ideaDesc, new SpaceCheckCallback(fragment, ideaName, ideaDesc));
                // createSpace can return null, and then nothing is tracked.
                if (t != null)
                    fragment.disposables.add(t);
            } else {
                fragment.disposables.add(fragment.viewModel.checkIdeaExists(ideaName).doOnNext(new MyIdeasActionConsumer(fragment, ideaName, ideaDesc, 1)).doOnError(Functions.emptyConsumer()).doOnComplete(Functions.EMPTY_ACTION).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
            }
        }
        androidx.appcompat.d_2.n("Idea Created", "Click", ideaName);
    }
}
