/*
 * Runs a bottom sheet that creates or edits an idea's name and description. The create constructor
 * stores an item type and listener, and the edit constructor stores the idea that onViewCreated
 * prefills and the save paths read. renameIdea updates the idea through the view model off the
 * main thread and reports back through onItemSaveReturn. saveIdeaName first calls the space API
 * when the user is logged in, then updates the idea and opens its detail screen. Every
 * subscription goes into disposables, which onStop clears, and each dismiss emits on
 * dismissSubject.
 */
package com.norsazo.views;

import static com.google.android.play.core.appupdate.d_2.s;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.tasks.dispatch.AnalyticsEvents;
import app.ui.click.ClickDispatcher;

import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.NewProjectBottomSheetBinding;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.model.ProjectItem;
import com.norsazo.model.spacemodel.CreateSpaceModel;
import com.norsazo.model.spacemodel.SpaceResponse;
import com.norsazo.model.spacemodel.Spaces;
import com.norsazo.utils.AuthRepository;
import com.norsazo.utils.NetworkUtils;
import com.norsazo.utils.SpaceApiHelper;
import com.norsazo.utils.SpaceManager;
import com.norsazo.utils.SpaceResponseObserver;
import com.norsazo.utils.AppUtils;
import com.norsazo.utils.SwitchUtils;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.RepositoryTask;
import com.norsazo.viewmodels.fragmentviewmodel.SpaceResponseCallbackForwarder;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.myideas.IdeaDetailFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * NewProject Bottom Sheet
 * <p>
 * Shows a material bottom sheet dialog.
 * This is just used to show new project dialog and perform save/edit IdeaName.
 */
public class NewProjectBottomSheet extends BottomSheetDialogFragment {
  public static final int REQUEST_CODE = 0;

  /**
   * Gets onItemSaveReturn after a rename and onItemSave on dismiss; it must be set whenever
   * itemType has a positive type id, since onDismiss calls it without a null check.
   */
  public OnItemSaveListener saveListener;

  /**
   * AuthRepository Object.
   */
  public AuthRepository preferenceHelper;

  /**
   * Set only by the edit constructor; when true, onViewCreated switches to the update texts and
   * prefills from ideaToEdit, which must then be non-null.
   */
  public boolean isEditMode;
  // To make flag if IdeaName rename flow
  public MyIdeaName ideaToEdit;
  /**
   * Filled in onViewCreated and shown by every failure path of renameIdea and saveIdeaName.
   */
  public String errorMessage;

  // Listen to dismiss event
  public final io.reactivex.subjects.PublishSubject<Boolean> dismissSubject = io.reactivex.subjects.PublishSubject.create();
  /**
   * Holds each Rx subscription started here, including inserts added by RenameSpaceCallback.
   * onStop clears it, so a result that arrives after the sheet has stopped is not handled, and
   * clear rather than dispose leaves the container usable for later adds.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();

  public SpaceManager spaceManager;

  /**
   * To Store VIewModel Instance.
   */
  public IdeaViewModel viewModel;

  /**
   * Bottom sheet binding.
   */
  public NewProjectBottomSheetBinding binding;

  // UI properties
  public int disabledAlpha = 80;

  /**
   * When non-null, its trimmed value is put in the name field on each resume, which also fires the
   * text watcher and so updates the button state.
   */
  public String pendingIdeaName;
  // To Store Idea Selected
  public ProjectItem.Type itemType;
  /**
   * Read from the arguments in onCreate, and false when there are no arguments or no key. It is
   * passed to the detail screen and decides how navigateToIdea opens it.
   */
  public boolean isFromHomePage;

  @Override
  public int getTheme() {
    return R.style.NewProjectBottomSheetDialogTheme;
  }

  /**
   * public Constructor for the dialog
   */
  public NewProjectBottomSheet() {
  }

  public NewProjectBottomSheet(ProjectItem.Type itemType, OnItemSaveListener listener) {
    this.itemType = itemType;
    this.saveListener = listener;
  }

  /**
   * Constructor for Edit Mode.
   */
  public NewProjectBottomSheet(MyIdeaName idea, OnItemSaveListener ideaListener) {
    // Leaves itemType null, so dismissing an edit sheet never calls onItemSave.
    this.isEditMode = true;
    this.ideaToEdit = idea;
    this.saveListener = ideaListener;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      isFromHomePage = getArguments().getBoolean("isFromHomePage");
    }
  }

  @Override
  public View onCreateView(@NonNull final LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the view.
    binding = DataBindingUtil.inflate(inflater, R.layout.layout_new_project_bottom_sheet, container, false);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
    // Only a create sheet whose type id is above zero tells the listener; a type id of 0, or an
    // edit sheet with a null itemType, skips the call.
    if (itemType != null && itemType.getTypeId() > 0) {
      // Informing the parent to refresh the list
      saveListener.onItemSave();
    }

    // Emitted on every dismiss, after the listener call; a PublishSubject delivers it only to
    // observers that are already subscribed.
    dismissSubject.onNext(true);
  }

  @Override
  public void onResume() {
    super.onResume();
      if(pendingIdeaName != null) {
          binding.nameEditText.setText(pendingIdeaName.trim());
      }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (disposables != null) {
      disposables.clear();
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    errorMessage = s(requireContext(), "golden_questionnaire_error_msg2");
    preferenceHelper = AuthRepository.getInstance(getContext());
    spaceManager = SpaceManager.getInstance(requireContext());
    // Scoped to this fragment through ViewModelProvider(this); RenameSpaceCallback reads it
    // through this field, so it must be set before that callback runs.
    viewModel = new ViewModelProvider(this).get(IdeaViewModel.class);

    // Initialize Switch Utility
    new SwitchUtils(getContext());
    // update texts
    binding.titleText.setText(s(requireContext() ,"homepage_create_project"));

    binding.actionButton.setText(s(requireContext() ,"homepage_create_text"));
    // The button starts disabled and faded to alpha 80 of 255, about 31% opaque, until the name
    // field holds text.
    binding.actionButton.setEnabled(false);
    binding.actionButton.getBackground().setAlpha(disabledAlpha);

    // Edit mode enables the button at once because the name is prefilled, and the enabled drawable
    // replaces the faded one.
    if (isEditMode) {
      binding.titleText.setText(s(requireContext() ,"homepage_update_details"));
      binding.actionButton.setText(s(requireContext() ,"homepage_update_text"));
      binding.nameEditText.setText(ideaToEdit.getIdeaName());
      binding.descriptionEditText.setText(ideaToEdit.getIdeaDesc());
      binding.actionButton.setEnabled(true);
      binding.actionButton.setBackground(getResources().getDrawable(R.drawable.bg_sign_in_enable));
    }

    binding.nameEditText.setHint(s(requireContext() ,"homepage_paint_job_name") + "*");
    binding.nameEditText.requestFocus();

    /**
     * Adding the text change listener to check the project name is not empty
     */
    binding.nameEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any length above zero enables the button, so whitespace counts: typing " " gives length
        // 1 and enables it, and deleting that space gives 0 and disables it. The disabled branch
        // fades whichever background is current, including the enabled drawable.
        if (s.length() > 0) {
          binding.actionButton.setEnabled(true);
          binding.actionButton.setBackground(getResources().getDrawable(R.drawable.bg_sign_in_enable));
        } else {
          binding.actionButton.setEnabled(false);
          binding.actionButton.getBackground().setAlpha(disabledAlpha);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    Editable editableText = binding.nameEditText.getText();
    Objects.requireNonNull(editableText).toString();

    binding.actionButton.setOnClickListener(new ClickDispatcher(this, 11));
  }

  /**
   * Edit-mode save. It builds a fresh idea from ideaToEdit's id and timestamp and the trimmed
   * field texts, logs a rename event, and runs RepositoryTask on an IO thread with results on the
   * main thread. On success the listener gets the new object and the sheet closes; an error shows
   * errorMessage and leaves the sheet open.
   */
  public void renameIdea() {
    // Build the idea with the edited name and description
    MyIdeaName obj = new MyIdeaName();
    obj.setIdeaId(ideaToEdit.getIdeaId());
    obj.setIdeaName(binding.nameEditText.getEditableText().toString().trim());
    obj.setIdeaDesc(binding.descriptionEditText.getEditableText().toString().trim());
    obj.setTimeStamp(ideaToEdit.getTimeStamp());

    Bundle bundleAnalytic = new Bundle();
    bundleAnalytic.putString("item_id", String.valueOf(obj.getIdeaId()));
    bundleAnalytic.putString("content_type", "project_rename");
    AnalyticsTracker.getInstance().logEvent(bundleAnalytic, "project_rename_event");

    RepositoryTask updateTask = new RepositoryTask(1, viewModel, obj);
    io.reactivex.Observable updateStream =
      io.reactivex.Observable.fromCallable(updateTask)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());

    // The success path saves and closes; errors show the error dialog.
    Disposable disposable = updateStream.doOnNext(rxVoid -> {
        //Updating the returned idea.
        saveListener.onItemSaveReturn(obj);
        AnalyticsEvents.logEventWithDetails("update_idea",
          String.valueOf(obj.getIdeaId()),
          obj.getIdeaName() + " - " + obj.getIdeaDesc() + " -  remote and local SUCCESS ");
        dismiss();
      }).subscribe(Functions.emptyConsumer(),
        throwable -> NetworkUtils.showErrorDialog(requireContext(), errorMessage, false));

    // Adding the Subscription
    disposables.add(disposable);
  }

  /**
   * Does nothing for a null idea. Otherwise it logs a select_content event, packs the idea's id,
   * name, description, space id and timestamp plus isFromHomePage into the detail screen's
   * arguments, opens that screen through MainActivity and dismisses. If the sheet is no longer
   * attached, it returns before opening anything and without dismissing.
   */
  public void navigateToIdea(final MyIdeaName idea){
    if(idea != null){
      Bundle bundleAnalytic = new Bundle();
      bundleAnalytic.putString("item_id", String.valueOf(idea.getIdeaId()));
      bundleAnalytic.putString("content_type", "project_create");
      AnalyticsTracker.getInstance().logEvent(bundleAnalytic, "select_content");

      Bundle bundle = new Bundle();
      bundle.putInt("idea_key", idea.getIdeaId());
      bundle.putString("idea_name_key", idea.getIdeaName());
      bundle.putString("idea_desc_key",idea.getIdeaDesc());
      bundle.putString("idea_space_key",idea.getSpaceId());
      bundle.putLong("idea_date_key",idea.getTimeStamp());
      bundle.putBoolean("isFromHomePage",isFromHomePage);

      if(getActivity() == null) {return;}
      MainActivity mainActivity = (MainActivity) getActivity();
      if (mainActivity != null) {
        IdeaDetailFragment ideaDetailFragment = new IdeaDetailFragment();
        ideaDetailFragment.setArguments(bundle);
        // From the home page the detail screen replaces a child fragment; elsewhere it goes
        // through showFragment, and both calls use this sheet's tag.
        if(isFromHomePage){
          mainActivity.replaceChildFragment(ideaDetailFragment, "NewProjectBottomSheet");
        } else {
          mainActivity.showFragment(ideaDetailFragment, "NewProjectBottomSheet");
        }
      }
      dismiss();
    }
  }

  /**
   * Show bottom sheet dialog.
   */
  public void showSheet(FragmentManager manager) {
    show(manager, "NewProjectBottomSheet");
  }

  /** The same, in the form the onboarding room tiles call it. */
  public void showDialog(FragmentManager manager) {
    showSheet(manager);
  }


  /**
   * Callbacks to the owner: onItemSaveReturn gets the renamed idea from renameIdea, and
   * onItemSave, a no-op unless overridden, runs from onDismiss for create sheets.
   */
  public interface OnItemSaveListener {
    void onItemSaveReturn(MyIdeaName MyIdeaName);

    default void onItemSave() {
    }
  }

  /**
   * Method to save the idea.
   */
  public void saveIdeaName(final String spaceId, final MyIdeaName idea) {
    // When the user is logged in, a createSpace request is sent for spaceId. Its response reaches
    // the callback below, is copied into an idea that is updated locally, and then the detail
    // screen opens. When the user is not logged in, nothing is sent and no callback or dialog
    // follows.
    AnalyticsEvents.setProperty("update_idea_name_triggered_from",
      "idea_detail");

    // Captured before the async work; requireActivity throws if the sheet is detached at call
    // time.
    IdeaViewModel selectedViewModel = viewModel;
    FragmentActivity activity = requireActivity();
    SpaceManager.SpaceResponseCallback callback = new SpaceManager.SpaceResponseCallback() {
      @Override
      public void onSpaceResponse(SpaceResponse response) {
        if (response != null) {
          // Save Tag Name
          MyIdeaName obj = new MyIdeaName();
          List<Spaces> spaces = response.getSpacesList();
          // Fields are copied only when at least one space came back, and all of them from the
          // first entry. The id and timestamp come from ideaToEdit, which must be non-null here.
          // For example, spaces A then B fill the idea from A only.
          if (!spaces.isEmpty()) {
            AnalyticsEvents.logEventWithDetails("update_idea_name_space_api",
              spaces.get(0).getSpace_id(),
              spaces.get(0)
                .getName());

            obj.setIdeaId(ideaToEdit.getIdeaId());
            obj.setIdeaName(spaces.get(0).getName());
            obj.setIdeaDesc(spaces.get(0).getDescription());
            obj.setCreatedSpaceDate(spaces.get(0).getCreatedSpaceDate());
            obj.setModifiedSpaceDate(spaces.get(0).getModifiedSpaceDate());
            obj.setSpaceId(spaces.get(0).getSpace_id());
            obj.setType(spaces.get(0).getType());
            obj.setTimeStamp(ideaToEdit.getTimeStamp());

            Bundle bundleAnalytic = new Bundle();
            bundleAnalytic.putString("item_id", String.valueOf(obj.getIdeaId()));
            bundleAnalytic.putString("content_type", "project_rename");
            AnalyticsTracker.getInstance().logEvent(bundleAnalytic, "project_rename_event");
          }

          RepositoryTask updateTask = new RepositoryTask(1, viewModel, obj);
          io.reactivex.Observable updateStream =
            io.reactivex.Observable.fromCallable(updateTask)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread());

          // On success navigateToIdea opens the detail screen for the updated idea and dismisses;
          // any update error shows errorMessage.
          Disposable disposable = updateStream.doOnNext(rxVoid -> {
              //Updating the returned idea.
              navigateToIdea(obj);
              AnalyticsEvents.logEventWithDetails("update_idea",
                String.valueOf(obj.getIdeaId()),
                obj.getIdeaName() + " - " + obj.getIdeaDesc() + " -  remote and local SUCCESS ");
              dismiss();
            }).subscribe(Functions.emptyConsumer(),
              throwable -> NetworkUtils.showErrorDialog(requireContext(), errorMessage, false));

          // Adding the Subscription
          disposables.add(disposable);
        }
      }

      @Override
      public void onError(Throwable errCode) {
        // Error Handling
        NetworkUtils.showErrorDialog(requireContext(), errorMessage, false);
      }
    };
    // The view model's SpaceManager is used here, not the spaceManager field set in onViewCreated.
    SpaceManager manager = selectedViewModel.spaceManager;
    String ideaName = idea.getIdeaName();
    String ideaDesc = idea.getIdeaDesc();
    SpaceResponseCallbackForwarder forwarder = new SpaceResponseCallbackForwarder(callback);
    SpaceResponseObserver observer;
    // Only call the space API when the user may use it
    if (manager.isUserLoggedIn(activity, false)) {
      SpaceApiHelper apiHelper = manager.apiHelper;
      CreateSpaceModel model = new CreateSpaceModel();
      Spaces space = new Spaces();
      // Name and description are set only when non-empty, so a blank value is left unset on the
      // request.
      if (!AppUtils.isNullOrEmpty(ideaName)) {
        space.setName(ideaName);
      }
      if (!AppUtils.isNullOrEmpty(ideaDesc)) {
        space.setDescription(ideaDesc);
      }
      ArrayList<Spaces> spaceList = new ArrayList<>();
      spaceList.add(space);
      model.setSpaces(spaceList);
      // The request carries the token, user id, the literal "asgdlx", the supported language, the
      // target space id, a true flag and the one-space model, and it runs on the IO scheduler.
      io.reactivex.Single request = apiHelper.service.createSpace(apiHelper.getToken(),
          apiHelper.getUserId(), "asgdlx", AppUtils.getSupportedLanguage(), spaceId, true, model)
        .subscribeOn(Schedulers.io());
      Scheduler mainThread = AndroidSchedulers.mainThread();
      io.reactivex.Single single = request.observeOn(mainThread);
      // The observer wraps the forwarder built from the callback above, which is how the response
      // reaches onSpaceResponse or onError.
      observer = new SpaceResponseObserver(forwarder);
      single.subscribe(observer);
    } else {
      observer = null;
    }
    // Only a request that was actually subscribed is tracked, so onStop can dispose it.
    if (observer != null) {
      disposables.add(observer);
    }
  }


  /** The idea being renamed. */
  public MyIdeaName getIdea() {
    return ideaToEdit;
  }

  public void saveIdea(final String spaceId, final MyIdeaName idea) {
    saveIdeaName(spaceId, idea);
  }

  public void showNoNetworkDialog() {
    NetworkUtils.showErrorDialog(requireContext(), s(requireContext(), "login_error_network_status"), false);
  }
}
