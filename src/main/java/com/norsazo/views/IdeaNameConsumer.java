/*
 * Receives whether a typed idea name is already taken and acts on it for a NewProjectBottomSheet.
 * A taken name gets the error background and the homepage_name_in_use message. A free name is
 * created through the view model's createIdea for logged-in users, or inserted with insertIdeaName
 * otherwise.
 */
package com.norsazo.views;

import android.view.View;

import com.norsazo.ar.views.fragments.LineItemClickHandler;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.utils.SpaceManager;
import com.norsazo.utils.SpaceResponseObserver;
import com.google.android.play.core.appupdate.d_2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class IdeaNameConsumer implements Consumer<Boolean> {
  public final String ideaName;
  public final NewProjectBottomSheet fragment;
  public final String ideaDescription;

  public IdeaNameConsumer(NewProjectBottomSheet fragment, String ideaName, String description) {
    this.fragment = fragment;
    this.ideaName = ideaName;
    this.ideaDescription = description;
  }

  @Override
  public void accept(Boolean aBoolean) throws Exception {
    if (aBoolean) {
      fragment.binding.ideaNameInput.setBackground(
          fragment.getResources().getDrawable(R.drawable.rounded_error_edit_text));
      fragment.binding.errorLayout.setVisibility(View.VISIBLE);
      fragment.binding.errorText.setText(
          d_2.s(
              fragment.requireContext(),
              "homepage_name_in_use"));
    } else if (SpaceManager.getInstance(fragment.requireContext()).isLoggedIn()) {
      SpaceResponseObserver observer = fragment.viewModel.createIdea(fragment.requireActivity(),
          ideaName, ideaDescription, new RenameSpaceCallback(fragment,ideaName));
      // createIdea may return null, in which case nothing is added to the sheet's disposables.
      if (observer != null) {
        fragment.disposables.add(observer);
      }
    } else {
      MyIdeaName ideaNameModel = new MyIdeaName();
      ideaNameModel.setIdeaName(ideaName);
      ideaNameModel.setTimeStamp(androidx.coordinatorlayout.a_2.g());
      // The description is set only when one was given.
      if(ideaDescription != null){
      ideaNameModel.setIdeaDesc(ideaDescription);}
      // Each emitted result first goes to LineItemClickHandler kind 4. Both the results and any
      // error go to empty consumers, so a failed insert shows nothing.
      Disposable disposable =
          fragment.viewModel.insertIdeaName(ideaNameModel).doOnNext(new LineItemClickHandler(fragment, 4)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
      fragment.disposables.add(disposable);
    }
  }
}
