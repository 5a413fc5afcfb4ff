/*
 * Shows the user's ideas in a two-column staggered grid and filters them by name prefix as the
 * user types. When login is enabled and the view is created through back navigation, ideas sync
 * from the server behind a loading dialog; otherwise they load through SpaceManager. setIdeas
 * takes a loaded list, sorts it, rebuilds the adapter list through refreshIdeaList and reapplies
 * any search text. Tapping an idea asks for delete confirmation; confirming removes it locally, or
 * deletes its space on the server first and lets IdeaDeleteCallback remove it. RxJava
 * subscriptions share one composite disposable that onStop and setIdeas clear.
 */
package com.norsazo.views.fragments.myideas;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norsazo.adapters.IdeaAdapterListener;
import com.norsazo.adapters.IdeaListAdapter;
import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.ar.views.fragments.ViewModelResultConsumer;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.FragmentMyProjectsBinding;
import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.framework.base.AlertViewDialog;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.CustomToastDialog;
import com.norsazo.framework.base.FragmentActionListener;
import com.norsazo.framework.base.SimpleTextView;
import com.norsazo.framework.base.YoutubeVideoDialog;
import com.norsazo.model.AddIdeaItem;
import com.norsazo.model.IdeaItem;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.persistance.repository.RepositoryComparator;
import com.norsazo.persistance.repository.RepositoryTask;
import com.norsazo.utils.AuthRepository;
import com.norsazo.utils.DeleteIdeaNameObserver;
import com.norsazo.utils.SpaceApiHelper;
import com.norsazo.utils.SpaceCallbackWrapper;
import com.norsazo.utils.SpaceManager;
import com.norsazo.utils.SpaceResponseObserver;
import com.norsazo.utils.SpaceSyncCallback;
import com.norsazo.utils.AppUtils;
import com.norsazo.utils.SwitchUtils;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.MyIdeasCallbackAdapter;
import com.norsazo.viewmodels.fragmentviewmodel.MyIdeasSpaceCallbackForwarder;
import com.norsazo.viewmodels.fragmentviewmodel.VideoGuideViewModel;
import com.norsazo.views.ConfirmationSheet;
import com.norsazo.views.NewProjectBottomSheet;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.RecentImagesFragment;
import com.norsazo.views.fragments.VisualizerFragment;
import com.norsazo.views.fragments.colours.ColorDetailFragment;
import com.google.android.play.core.appupdate.d_2;

import app.tasks.dispatch.AnalyticsEvents;
import app.ui.click.ClickDispatcher2;
import app.ui.click.ViewClickDispatcher;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the user's idea projects with search, delete and open actions.
 */
public class MyIdeasFragment extends BaseFragment implements IdeaViewModel.IdeaViewModelCallback,
        IdeaAdapterListener, ViewTreeObserver.OnGlobalLayoutListener,
        FragmentActionListener, NewProjectBottomSheet.OnItemSaveListener,
        ConfirmationSheet.PositiveListener {

    public static final String CLASS_NAME = MyIdeasFragment.class.getName();
    /**
     * Created in onCreateView and read by IdeaDeleteCallback and onPositiveClicked, so neither may
     * run before the view exists.
     */
    public IdeaViewModel viewModel;
    /**
     * Set only when the how-to video is subscribed; onStop disposes it.
     */
    public io.reactivex.disposables.Disposable howToVideoDisposable;
    public FragmentMyProjectsBinding binding;
    public IdeaListAdapter ideaAdapter;
    public SharedPreferenceManager preferenceManager;
    public VideoGuideViewModel fragmentViewModel;
    /**
     * Read from the "hideButtomSheet" argument. onGlobalLayout then shows a back toolbar instead
     * of the navigation views.
     */
    public boolean hideBottomSheet;
    public boolean showBackButton;
    public AuthRepository userSpaceHelper;
    public SpaceManager spaceManager;
    /**
     * Set on every item tap, even when no confirmation sheet follows. onPositiveClicked always
     * acts on the most recently tapped idea.
     */
    public MyIdeaCustomClass selectedIdea;
    /**
     * Filled in onViewCreated and shown by IdeaDeleteCallback when the server delete fails.
     */
    public String errorMessage;
    /**
     * The full, unfiltered list that filterIdeas searches. refreshIdeaList may insert an add-idea
     * tile at index 0, and setIdeas clears the list before each rebuild so tiles don't pile up.
     */
    public ArrayList<IdeaItem> ideaItems = new ArrayList<>();
    /**
     * Holds the load, sync and delete subscriptions. clear() disposes them but leaves the
     * composite usable for later additions.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Logs a select_content event whose item id is the idea id turned into a string.
     */
    public static void trackProjectDelete(MyIdeaCustomClass idea) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", String.valueOf(idea.getMyIdeaName().getIdeaId()));
        bundle.putString("content_type", "project_delete");
        AnalyticsTracker.getInstance().logEvent(bundle, "select_content");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        View dialogView = YoutubeVideoDialog.dialogView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceManager =
                new SharedPreferenceManager(getActivity(), "norsazo_preferences",
                        0);
        // Both flags stay false when no arguments are given. The keys must match exactly what the
        // caller put in.
        if (getArguments() != null) {
            hideBottomSheet = getArguments().getBoolean("hideButtomSheet");
            showBackButton = getArguments().getBoolean("showToolbarWithBackButton");
        }
        new SwitchUtils(getContext());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        binding = (FragmentMyProjectsBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_my_projects,
                container, false);

        androidx.appcompat.d_2.n("Screen View", "View", "myideas");
        // ViewModelProvider(this) scopes both view models to this fragment, so they outlive
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(IdeaViewModel.class);
        fragmentViewModel = new ViewModelProvider(this).get(VideoGuideViewModel.class);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is still set here, so the keyboard opened for the search field can be
        // dismissed.
        AppUtils.hideKeyboard(binding.searchEditText);
    }

    /**
     * Passes this fragment as the positive listener, so confirming runs onPositiveClicked. The
     * message and button labels travel as localized strings in the arguments.
     */
    public void showDeleteConfirmation() {
        ConfirmationSheet sheet = new ConfirmationSheet(MyIdeasFragment.this, null, null);
        Bundle bundle = new Bundle();
        bundle.putString("Screen Name", CLASS_NAME);
        bundle.putString("Confirmation Message", d_2.s(getContext(), "workspace_projects_items_deleteProject"));
        bundle.putString("Positive Button", d_2.s(getActivity(), "workspace_projects_project_actionsheet_delete"));
        bundle.putString("Negative Button", d_2.s(getActivity(), "workspace_dialogs_cancel"));
        sheet.setArguments(bundle);
        sheet.showSheet(getFragmentManager());
    }

    /**
     * This reduces to: a helper exists and either login is disabled or a refresh token is present.
     * For example, login enabled with no token gives false, so the empty view stays hidden even
     * when there are no ideas. Before onViewCreated sets the helper, it also gives false.
     */
    public boolean shouldShowEmptyState() {
        return userSpaceHelper != null
               && (!userSpaceHelper.isLoginEnabled()
                   || (userSpaceHelper.isLoginEnabled() && userSpaceHelper.hasRefreshToken()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // A cast of null stays null, so this returns before super.onViewCreated when the fragment
        // has no activity. A host that isn't MainActivity would throw ClassCastException here.
        if (((MainActivity) getActivity()) == null) {
            return;
        }

        super.onViewCreated(view, savedInstanceState);

        // The guide video plays only while the preference flag is unset and the feature switch is
        // on.
        if (!preferenceManager.getBoolean("howToVideoPlayedMyIdea", false)) {
            if (getActivity() != null && new SwitchUtils(getActivity()).isHowToVideoEnabled()) {
                howToVideoDisposable =
                        AppUtils.subscribeVideoGuide(fragmentViewModel,
                                getChildFragmentManager(), "myideas",
                                getActivity(), preferenceManager, true, null);
            }
        }

        AnalyticsTracker.getInstance().logScreen(MyIdeasFragment.class, "all_Projects");

        userSpaceHelper = AuthRepository.getInstance(requireContext());
        spaceManager = SpaceManager.getInstance(requireContext());
        AnalyticsEvents.logKeyValue("get_all_space_triggered_from", "ideas");

        // Back navigation shows the progress view and picks one of three loads. With login
        // enabled, a refresh token and a logged-in user, spaces sync from the server. With login
        // enabled but no token, the login screen opens. With login disabled, ideas load locally.
        // If login is enabled with a token but isUserLoggedIn is false, nothing loads and the
        // progress view stays up.
        if (((MainActivity) getActivity()).isBackNavigation) {
            binding.progressView.setVisibility(View.VISIBLE);
            binding.contentContainer.setVisibility(View.GONE);
            FragmentActivity activity = requireActivity();
            SpaceManager manager = SpaceManager.getInstance(activity);
            MyIdeasCallbackAdapter callback = new MyIdeasCallbackAdapter(this);
            if (AuthRepository.getInstance(manager.context).isLoginEnabled()) {
                if (AuthRepository.getInstance(manager.context).hasRefreshToken()) {
                    if (manager.isUserLoggedIn(activity, true)) {
                        // Sync the spaces from the server behind a progress dialog.
                        manager.loadingDialog.show(activity, manager.getLocalizedString("login_sync_favourite_msg"));
                        manager.loadingDialog.titleView.setVisibility(View.GONE);
                        manager.loadingDialog.messageView.setVisibility(View.GONE);
                        SpaceApiHelper apiHelper = manager.apiHelper;
                        SpaceSyncCallback syncCallback = new SpaceSyncCallback(manager, activity, callback, disposables);
                        // The request runs on the io scheduler and its reply is handled on the
                        // main thread. The observer goes into disposables, so onStop cancels a
                        // sync still in flight.
                        io.reactivex.Single request = apiHelper.service.getAllSpaces(
                                apiHelper.getAccessToken(), apiHelper.getClientId(), "asgdlx",
                                AppUtils.getSupportedLanguage(), true).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                        io.reactivex.Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                        io.reactivex.Single single = request.observeOn(mainScheduler);
                        SpaceResponseObserver observer = new SpaceResponseObserver(syncCallback);
                        single.subscribe(observer);
                        disposables.add(observer);
                    }
                } else {
                    manager.openLogin(activity, "myideas");
                }
            } else {
                disposables.add(manager.loadIdeas(new SpaceCallbackWrapper(callback)));
            }
        } else {
            // Other entries load through MyIdeasListCallback and clear the back-navigation flag.
            // The block below sets the flag to true again when login is enabled with a token, so
            // the next view creation takes the server-sync branch.
            spaceManager.loadIdeas(new MyIdeasListCallback(this));
            ((MainActivity) getActivity()).isBackNavigation = false;
        }
        errorMessage = d_2.s(getActivity(), "golden_questionnaire_error_msg2");

        // Two spans in vertical orientation give a two-column grid. setHasFixedSize tells
        // RecyclerView that adapter changes don't alter its own size.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.ideasRecyclerView.setLayoutManager(gridLayoutManager);
        binding.ideasRecyclerView.setHasFixedSize(true);

        ideaAdapter = new IdeaListAdapter(this, false);

        // The adapter is left off only when login is enabled without a refresh token, so the grid
        // then shows nothing.
        if (userSpaceHelper != null && userSpaceHelper.isLoginEnabled()) {
            if (userSpaceHelper.hasRefreshToken()) {
                ((MainActivity) getActivity()).isBackNavigation = true;
                binding.ideasRecyclerView.setAdapter(ideaAdapter);
            } else {
                binding.ideasRecyclerView.setAdapter(null);
            }
        } else {

            binding.ideasRecyclerView.setAdapter(ideaAdapter);
        }
        binding.topActionView.setVisibility(View.GONE);

        ((LinearLayout) binding.emptyStateView.findViewById(R.id.ll_add_project)).setOnClickListener(new
                                                                                                ClickDispatcher2(this, 16));

        // Android calls onTextChanged before afterTextChanged. For non-empty text, filterIdeas
        // first sets the close icon, then afterTextChanged replaces it with the delete icon. Empty
        // text leaves only the search icon.
        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty string matches every name through startsWith, so clearing the search
                // shows all ideas, without the add-idea tile.
                filterIdeas(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty()) {
                    binding.searchEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0);
                    binding.searchEditText.setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.rounded_corner_search_edit_text));
                } else {
                    binding.searchEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0,
                            R.drawable.ic_idea_delete, 0);
                    binding.searchEditText.setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext(),
                            R.drawable.rounded_corner_search_edit_text_active));
                }
            }
        });

        // The toolbar title is localized, and showToolbar wires it into the given root view.
        if (showBackButton) {
            binding.toolbarLayout.toolbarContainer.setVisibility(View.VISIBLE);
            showToolbar(binding.toolbarLayout.getRoot(),
                    d_2.s(getContext(), "mainmenu_userspacetitle"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity())
                .showTitle(d_2.s(requireContext(), "mainmenu_userspacetitle"));
    }

    /**
     * Matching is a case-insensitive prefix test on the idea name. "kit" matches "Kitchen" but not
     * "My kitchen". Only MyIdeaCustomClass items are kept, so the add-idea tile never appears in
     * results. Each call installs a fresh ClearTextTouchListener on the search field.
     */
    public void filterIdeas(String constraint) {

        binding.searchEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0,
                R.drawable.ic_close_black_colour_detail, 0);
        binding.searchEditText.setOnTouchListener(new ClearTextTouchListener(this));

        ArrayList<IdeaItem> filteredList = new ArrayList<>();

        for (IdeaItem item : ideaItems) {
            if (item instanceof MyIdeaCustomClass) {
                MyIdeaCustomClass idea = (MyIdeaCustomClass) item;
                if (idea.getMyIdeaName().getIdeaName().toLowerCase().startsWith(constraint.toLowerCase())) {
                    filteredList.add(idea);
                }
            }
        }

        // Matches replace the adapter's items. No matches hide the list and show the no-results
        // text, but only when shouldShowEmptyState allows it.
        if (filteredList.size() > 0) {
            ideaAdapter.items.clear();
            ideaAdapter.items.addAll(filteredList);
            binding.ideasListContainer.setVisibility(View.VISIBLE);
            binding.emptyStateView.setVisibility(View.GONE);
            ideaAdapter.notifyDataSetChanged();
        } else {
            binding.ideasListContainer.setVisibility(View.GONE);
            if (shouldShowEmptyState()) {
                binding.emptyStateView.setVisibility(View.VISIBLE);
                SimpleTextView title = binding.emptyStateView.findViewById(R.id.no_idea_title_text_view);
                SimpleTextView content = binding.emptyStateView.findViewById(R.id.no_idea_content_text_view);
                title.setText(d_2.s(getActivity(), "search_noresults"));
                content.setText(d_2.s(getActivity(), "search_noresults_matching"));
            }
        }
    }

    @Override
    public void onItemClick(IdeaItem item) {
        // The cast throws ClassCastException if the adapter passes any other IdeaItem.
        selectedIdea = (MyIdeaCustomClass) item;
        // With login enabled, confirmation needs both a refresh token and a logged-in user;
        // otherwise the tap does nothing visible. With login disabled, confirmation always shows.
        if (userSpaceHelper.isLoginEnabled()) {

            if (userSpaceHelper.hasRefreshToken()) {

                if (spaceManager.isUserLoggedIn(requireActivity(), false)) {
                    showDeleteConfirmation();
                }
            }
        } else {
            showDeleteConfirmation();
        }
    }

    @Override
    public void onItemDismissed(IdeaItem item) {

    }

    @Override
    public void onItemSaveReturn(MyIdeaName ideaName) {

    }

    @Override
    public void onItemEdit(IdeaItem item) {

    }

    @Override
    public void onItemShare(IdeaItem item) {

    }

    /**
     * Called after the project sheet saves: it reloads ideas through MyIdeasListCallback and shows
     * an update toast.
     */
    @Override
    public void onItemSave() {
        spaceManager.loadIdeas(new MyIdeasListCallback(this));
        ideaAdapter.notifyDataSetChanged();
        new CustomToastDialog(getContext(),
                d_2.s(getActivity(), "homepage_project_detail_update")).show();
    }

    /**
     * Without spaces, the idea is removed only from local storage. With spaces, the server
     * deletion is requested and the local removal waits for IdeaDeleteCallback.
     */
    @Override
    public void onPositiveClicked() {

        if (!SpaceManager.getInstance(requireContext()).isSpaceEnabled()) {
            // Without spaces the idea is only removed from the local database.
            MyIdeaName myIdeaName = selectedIdea.getMyIdeaName();
            RepositoryTask task = new RepositoryTask(3, viewModel, myIdeaName);
            io.reactivex.Observable observable = io.reactivex.Observable.fromCallable(task).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            ViewModelResultConsumer consumer = new ViewModelResultConsumer(this, 6);
            io.reactivex.functions.Consumer errorConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
            io.reactivex.functions.Action completeAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
            // Errors go to an empty consumer, so a failed local removal shows nothing to the user.
            io.reactivex.disposables.Disposable disposable = observable.doOnNext(consumer).doOnError(errorConsumer).doOnComplete(completeAction).subscribe(io.reactivex.internal.functions.Functions.emptyConsumer(), errorConsumer);
            disposables.add(disposable);
        } else {
            AnalyticsEvents.logKeyValue("delete_idea_name_triggered_from", "idea_detail");
            MyIdeaCustomClass idea = selectedIdea;
            FragmentActivity activity = requireActivity();
            String spaceId = idea.getMyIdeaName().getSpaceId();
            IdeaDeleteCallback deleteCallback = new IdeaDeleteCallback(this, idea);
            SpaceManager manager = viewModel.spaceManager;
            MyIdeasSpaceCallbackForwarder forwarder = new MyIdeasSpaceCallbackForwarder(deleteCallback);
            DeleteIdeaNameObserver observer;
            // The server deletion runs only for a logged-in user. Otherwise no deletion happens.
            if (manager.isUserLoggedIn(activity, false)) {
                SpaceApiHelper apiHelper = manager.apiHelper;
                io.reactivex.Single request = apiHelper.service.deleteIdeaName(
                        apiHelper.getAccessToken(), apiHelper.getClientId(), "asgdlx",
                        AppUtils.getSupportedLanguage(), spaceId, true).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                io.reactivex.Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                io.reactivex.Single single = request.observeOn(mainScheduler);
                observer = new DeleteIdeaNameObserver(forwarder);
                single.subscribe(observer);
            } else {
                observer = null;
            }
            // observer is null only when the user isn't logged in; in that case nothing is added
            // to disposables.
            if (observer != null) {
                disposables.add(observer);
            }
        }
    }

    /**
     * Clears the back-navigation flag, so coming back reloads through MyIdeasListCallback rather
     * than the server sync. A new idea opens the project sheet on the parent fragment's manager.
     * An existing idea opens IdeaDetailFragment with its id, name, description and timestamp.
     */
    @Override
    public void onAddOrOpenIdea(IdeaItem idea, boolean isNewIdea) {

        if ((MainActivity) getActivity() == null) {
            return;
        }

        MainActivity activity = (MainActivity) getActivity();
        activity.isBackNavigation = false;
        if (isNewIdea) {

            AnalyticsTracker.getInstance().logEvent(null, "idea_creation_initiated");
            NewProjectBottomSheet bottomSheet = new NewProjectBottomSheet();
            bottomSheet.showSheet(getParentFragment().getFragmentManager());
            androidx.appcompat.d_2.n("Idea Started", "Click", null);
        } else {

            MyIdeaName myIdeaName = ((MyIdeaCustomClass) idea).getMyIdeaName();
            Bundle bundle = new Bundle();
            bundle.putInt("idea_key", myIdeaName.getIdeaId());
            bundle.putString("idea_name_key", myIdeaName.getIdeaName());
            bundle.putString("idea_desc_key", myIdeaName.getIdeaDesc());
            bundle.putLong("idea_date_key", myIdeaName.getTimeStamp());
            // The space id is passed only when spaces are enabled, so the detail screen gets no
            // space key otherwise.
            if (SpaceManager.getInstance(requireContext()).isSpaceEnabled()) {
                bundle.putString("idea_space_key", myIdeaName.getSpaceId());
            }
            Fragment fragment = new IdeaDetailFragment();


            fragment.setArguments(bundle);
            activity.showFragmentInBase(fragment);
        }
    }

    @Override
    public void onCreateNewIdea() {

        if (getActivity() == null) {
            return;
        }

        MainActivity activity = (MainActivity) getActivity();
        Fragment fragment = new VisualizerFragment();
        activity.showFragmentInBase(fragment);
    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void onIdeaOptionsClicked(MyIdeaCustomClass idea) {

        MyIdeaName ideaName = idea.getMyIdeaName();

        // Opening the sheet with the idea's name and this listener lets a save come back through
        // onItemSave, which reloads the list.
        new NewProjectBottomSheet(ideaName, this).showSheet(getParentFragment()
                .getFragmentManager());
    }

    @Override
    public void onColourSelected(String currentId, String type) {

        ((MainActivity) getActivity()).showFragment(
                new ColorDetailFragment(currentId, type),
                "tag_color_detail_page_fragment");
    }

    @Override
    public void onRecentlyViewedImageSelected(List<String> images) {

        Bundle bundle = new Bundle();
        // The images are copied into an ArrayList because putStringArrayList needs one.
        ArrayList<String> selectedImages = new ArrayList<>(images);
        bundle.putStringArrayList("image_paths", selectedImages);
        MainActivity activity = (MainActivity) getActivity();
        Fragment fragment = new RecentImagesFragment();
        fragment.setArguments(bundle);
        activity.showFragmentInBase(fragment);
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MainActivity) getActivity()).binding.overlayView.setVisibility(View.GONE);
    }

    /**
     * Hides the search field and info view. It inserts the add-idea tile straight into ideaItems,
     * not into a copy, then mirrors ideaItems into the adapter.
     */
    public void refreshIdeaList() {

        binding.searchEditText.setVisibility(View.GONE);
        binding.searchInfoView.setVisibility(View.GONE);

        if (ideaAdapter != null && ideaItems != null && !ideaItems.isEmpty()) {
            // Put the "add idea" tile first unless the list starts with the empty placeholder.
            if (ideaItems.get(0).getType().toString() != "EMPTY_TYPE") {
                AddIdeaItem addIdeaItem = new AddIdeaItem();
                ideaItems.add(0, addIdeaItem);
            }
            ideaAdapter.items.clear();
            ideaAdapter.items.addAll(ideaItems);
            binding.ideasListContainer.setVisibility(View.VISIBLE);
            binding.emptyStateView.setVisibility(View.GONE);
            ideaAdapter.notifyDataSetChanged();
        } else {
            // The empty state uses the no-projects image and texts. It shows only when
            // shouldShowEmptyState allows it; otherwise both the list and the empty view stay
            // hidden.
            binding.ideasListContainer.setVisibility(View.GONE);
            if (shouldShowEmptyState()) {
                binding.emptyStateView.setVisibility(View.VISIBLE);
                SimpleTextView title = binding.emptyStateView.findViewById(R.id.no_idea_title_text_view);
                SimpleTextView content = binding.emptyStateView.findViewById(R.id.no_idea_content_text_view);
                SimpleTextView addProject = binding.emptyStateView.findViewById(R.id.add_project_text_view);
                ImageView noProjectImage = binding.emptyStateView.findViewById(R.id.no_project_image_view);
                noProjectImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.ic_empty_myproject));
                title.setText(d_2.s(getContext(), "akzo_letscolour_colourplayer_blankprojectstitle"));
                content.setText(d_2.s(getContext(), "homepage_add_project_hint"));
                addProject.setText(d_2.s(getContext(), "homepage_add_paint_job"));
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        final Rect hiddenRect = new Rect();
        if (getView() != null) {
            getView().getWindowVisibleDisplayFrame(hiddenRect);
            // heightDiff is the root height minus the visible frame height. For example, root 2000
            // with a visible frame of 0..1400 gives 600, which is over 350, so the navigation
            // views are hidden while typing.
            int heightDiff = getView().getRootView().getHeight() - (hiddenRect.bottom - hiddenRect.top);
            MainActivity activity = (MainActivity) getActivity();
            if (activity == null) return;

            // A large height difference means the soft keyboard is showing.
            if (heightDiff > 350) {
                activity.hideNavigationViews();
            } else {
                // With hideBottomSheet, the navigation views stay hidden and a back toolbar with
                // cleared content padding replaces them.
                if (hideBottomSheet) {
                    activity.hideNavigationViews();

                    binding.toolbarLayout.toolbarContainer.setVisibility(View.VISIBLE);
                    binding.toolbarLayout.toolbarTitle.setText(d_2.s(requireContext(), "akzo_products_allproducts"));
                    AppCompatTextView tvBack = binding.toolbarLayout.toolbarContainer.findViewById(R.id.txtBack);
                    tvBack.setText(d_2.s(requireContext(), "mediapainter_backbutton"));
                    tvBack.setOnClickListener(
                            new ViewClickDispatcher(this, 13));
                    binding.contentContainer.setPadding(0, 0, 0, 0);
                } else {
                    activity.showNavigationViews();
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The video subscription is kept apart from disposables, so it is disposed on its own
        // here.
        if (howToVideoDisposable != null && !howToVideoDisposable.isDisposed()) {
            howToVideoDisposable.dispose();
        }
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * Subscribes with empty consumers, so emitted ideas are ignored and only the subscription's
     * side effects matter. It is added to disposables so onStop ends it.
     */
    public void observeIdeas() {

        io.reactivex.Observable observable = viewModel.getMyIdeas();
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.disposables.Disposable disposable = observable.doOnNext(emptyConsumer).doOnError(emptyConsumer).doOnComplete(io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribe(emptyConsumer, emptyConsumer);
        disposables.add(disposable);
    }

    public void setIdeas(List<MyIdeaCustomClass> ideas) {


        ideaItems.clear();
        ideaItems.addAll(ideas);
        // Sorting happens before refreshIdeaList, so the add-idea tile is inserted after sorting
        // and stays first.
        Collections.sort(ideaItems, new RepositoryComparator(1));

        refreshIdeaList();
        // Reapplying the search text keeps an active filter after a reload instead of showing the
        // full list.
        if (binding.searchEditText.getText().toString().length() > 0) {
            filterIdeas(binding.searchEditText.getText().toString());
        }

        // This disposes every subscription still held, including any server sync or delete started
        // earlier.
        disposables.clear();

        // The progress view is swapped for content only while the fragment is attached.
        if (checkIfFragmentAttached(getContext())) {
            binding.progressView.setVisibility(View.GONE);
            binding.contentContainer.setVisibility(View.VISIBLE);
        }
    }

    public void showSaveError() {
        AlertViewDialog dialog = new AlertViewDialog();
        String message = d_2.s(requireContext(), "errormessages_error_savefailure");
        // The alert shows the localized save-failure message with its cancel button hidden.
        dialog.showAlert(getContext(), true, message);
        dialog.cancelButton.setVisibility(View.GONE);
    }
}
