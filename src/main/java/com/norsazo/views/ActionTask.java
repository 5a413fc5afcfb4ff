/*
 * Acts as an RxJava Action whose work is chosen by kind. Only kind 0 does anything: it casts
 * payload to NewProjectBottomSheet and commits the name and description typed into that sheet's
 * inputs.
 */
package com.norsazo.views;


import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.utils.SpaceManager;
import com.norsazo.utils.AppUtils;

import io.reactivex.functions.Action;

/**
 * Action that saves an edited idea from NewProjectBottomSheet (kind 0).
 */
public final class ActionTask implements Action {
  public final Object payload;
  public final int kind;
  public ActionTask(Object payload, int kind){
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public void run() throws Exception {
    // Any kind other than 0 falls through the switch and does nothing.
    switch (kind) {
      case 0:
    NewProjectBottomSheet frgmnt = (NewProjectBottomSheet) payload;
    // A logged-in user gets a new MyIdeaName with the trimmed inputs, saved under the edited
    // idea's space id. Otherwise the sheet's renameIdea runs and the keyboard opened for the name
    // field is hidden.
    if (SpaceManager.getInstance(frgmnt.requireContext()).isLoggedIn()) {
      MyIdeaName ideaName = new MyIdeaName();
      ideaName.setIdeaName(frgmnt.binding.ideaNameInput.getEditableText().toString().trim());
      ideaName.setIdeaDesc(frgmnt.binding.ideaDescriptionInput.getEditableText().toString().trim());
      frgmnt.saveIdeaName(frgmnt.ideaToEdit.getSpaceId(),ideaName);
    } else {
      frgmnt.renameIdea();
      AppUtils.hideKeyboard(frgmnt.binding.ideaNameInput);
    }
    break;

    }
  }
}
