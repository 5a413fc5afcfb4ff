/*
 * Shows one saved idea, with its photos and visualisations, added colours and added products, and
 * sends taps on them to the visualiser, colour detail and product detail screens. onCreate reads
 * the idea id, name, description and optional space from the arguments, and onViewCreated fills
 * labels and wires click handlers. onResume calls subscribeToData, which starts the detail, colour
 * and product streams. onStop clears the shared CompositeDisposable, so each resume subscribes
 * again. Deleting a colour or product first updates the idea's space through the view model, then
 * removes the row on an IO thread and reports the result on the main thread.
 */
package com.norsazo.views.fragments.myideas;

import app.tasks.dispatch.AnalyticsEvents;
import app.ui.click.ActionClickListener2;
import app.ui.click.ClickDispatcher;
import app.ui.click.ClickDispatcher2;
import app.ui.click.ClickDispatcher3;
import app.ui.click.ClickDispatcher4;
import app.ui.click.ClickDispatcher5;
import app.ui.click.ViewClickDispatcher;
import app.ui.clicks.BundleBuilder;
import app.ui.clicks.DeleteItemClickListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.room.InvalidationTracker;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.norsazo.MultiCallback;
import com.norsazo.ItemType;
import com.norsazo.adapters.ColourAdapter;
import com.norsazo.adapters.IdeaItemActionListener;
import com.norsazo.adapters.IdeaListAdapter;
import com.norsazo.adapters.MyIdeaDetailAdapter;
import com.norsazo.adapters.ProjectProductAdapter;
import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.ar.views.fragments.ActionResultConsumer;
import com.norsazo.ar.views.fragments.ErrorPrintConsumer;
import com.norsazo.ar.views.fragments.ThrowableLogConsumer;
import com.norsazo.ar.views.fragments.ViewModelResultConsumer;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.DetailScreenBinding;
import com.norsazo.databinding.LayoutAlertDialogDeleteIdeasBinding;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.myidea.MyIdeaColourDetails;
import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.entity.myidea.MyIdeaPhoto;
import com.norsazo.entity.myidea.MyIdeaProductDetails;
import com.norsazo.entity.myidea.MyIdeaVisualizationColorDetails;
import com.norsazo.entity.myidea.MyIdeaVisualizationDetails;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.BaseScreenListener;
import com.norsazo.framework.base.CustomToastDialog;
import com.norsazo.model.IdeaItem;
import com.norsazo.model.MyIdeaDetailListItem;
import com.norsazo.model.spacemodel.SpaceResponse;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.persistance.database.NorsazoDatabase;
import com.norsazo.persistance.repository.ImageRepository;
import com.norsazo.utils.AppConfigHolder;
import com.norsazo.utils.DeleteIdeaAssetObserver;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.utils.ImageCapture;
import com.norsazo.utils.NetworkUtils;
import com.norsazo.utils.SpaceManager;
import com.norsazo.utils.AppUtils;
import com.norsazo.viewmodels.fragmentviewmodel.DeleteIdeaColorTask;
import com.norsazo.viewmodels.fragmentviewmodel.DeleteIdeaProductTask;
import com.norsazo.viewmodels.fragmentviewmodel.FragmentUiConsumer;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;
import com.norsazo.views.ConfirmationSheet;
import com.norsazo.views.ResultConsumer;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.AllProductsFragment;
import com.norsazo.views.fragments.VisualizerFragment;
import com.norsazo.views.fragments.colours.ColorDetailFragment;
import com.norsazo.views.fragments.colours.ColourLookupConsumer;
import com.norsazo.utils.onetrust.DialogCloseListener;
import com.norsazo.views.fragments.products.ProductDetailsFragment;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Idea detail fragment.
 */
public class IdeaDetailFragment extends BaseFragment implements
        IdeaItemActionListener, BaseScreenListener, View.OnClickListener, ColourAdapter.ColourClickListener,
        MyIdeaDetailAdapter.MyIdeaItemClickListener, ProjectProductAdapter.ProductActionCallback,
        ConfirmationSheet.PositiveListener {
    /** The screen's state as the photo-pick cancel step reads it. */
    public static int state;
    public static int instanceCount;

    /**
     * Passed as "selectedPosition" to the visualiser for photos and for colour lists. Both of
     * those send one entry, so position 0 always points at it.
     */
    public static final int DEFAULT_POSITION = 0;

    /**
     * Mutable screen state; the shown code sets ideaId, ideaName, ideaSpace, isFromHomePage and
     * preferences in onCreate, binding and presenter in onCreateView, and viewModel in
     * onActivityCreated.
     */
    public MyIdeaDetailListItem detailListItem;
    public DetailScreenBinding binding;
    public MyIdeaDetailAdapter adapter;
    public ArrayList<com.norsazo.model.MyPhotosListIdeaDetailItemModel> items;
    public String ideaDescription;
    public String ideaName;
    /**
     * Read from "idea_key" in onCreate, so it is 0 when the key is absent. getIdeaDetails and
     * getAllColorsForIdea receive it as a String; the other queries and every bundle built here
     * receive it as an int.
     */
    public int ideaId;
    /**
     * Only set when spaces are enabled, so otherwise every bundle built here carries null under
     * "idea_space_key". confirmDeleteItem receives a space id from its caller instead.
     */
    public String ideaSpace;
    public ImageCapture presenter;
    /**
     * Recycled in onDestroyView when non-null; saveVisualizationImage uses its own local bitmap,
     * so that one is not covered by this.
     */
    public Bitmap bitmap;
    /**
     * Chooses between the two back paths in handleBack.
     */
    public boolean isFromHomePage;
    public SharedPreferenceManager preferences;
    /**
     * Resolved in onViewCreated and shown by the error dialog when the space update in
     * confirmDeleteItem fails.
     */
    public String errorMessage;
    /**
     * Holds every subscription started here, plus the action that unregisters the table observer.
     * onStop calls clear, not dispose, so the same container accepts new subscriptions on the next
     * onResume.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Created in onActivityCreated; subscribeToData, openItem, confirmDeleteItem and the delete
     * methods all read it, so they rely on that step having run first.
     */
    public IdeaViewModel viewModel;

    public IdeaDetailFragment() {
        new AccelerateInterpolator();
        new ArrayList<>();
        // The shown code assigns disposables only here, so one container lives as long as the
        // fragment instance.
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Logs a "view_item" analytics event with the id and name in a bundle, then sends an
     * attribution event whose token is read from preferences under "adjust_events_view_item".
     * Callers pass an image or photo path as the name.
     */
    public static void trackViewItem(String id, String name) {
        String ITEM_NAME = "item_name";
        String ITEM_ID = "item_id";
        String VIEW_ITEM = "view_item";
        AnalyticsTracker.getInstance().logEvent(BundleBuilder.of(ITEM_ID, id, ITEM_NAME, name), VIEW_ITEM);
        Adjust.trackEvent(new AdjustEvent(AppConfigHolder.configurationUtils.preferences.getString("adjust_events_view_item", "")));
    }

    /**
     * Starts three independent streams: idea details, added colours and added products. All three
     * feed consumers that update the screen, and each subscription goes into disposables. The
     * subscribe calls use empty error consumers, so a failure ends that stream without reaching
     * the user.
     */
    public final void subscribeToData() {
        io.reactivex.Observable ideaDetails = viewModel.getIdeaDetails(String.valueOf(ideaId));
        // The idea id is passed as a String here; IdeaDetailsConsumer in mode 0 applies each
        // emitted result to the fragment.
        disposables.add(ideaDetails.doOnNext(new IdeaDetailsConsumer(this, 0)).doOnError(io.reactivex.internal.functions.Functions.emptyConsumer()).doOnComplete(io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
        // Notes and photos are added over this page (a sheet, the gallery pick): a change to them shows at once
        InvalidationTracker tracker = NorsazoDatabase.getInstance(requireContext()).getInvalidationTracker();
        // Watches the two tables that other screens write to while this one is open. Each
        // invalidation starts a fresh one-shot details query and adds it to disposables, so these
        // accumulate until the next onStop clears them.
        InvalidationTracker.Observer changes = new InvalidationTracker.Observer("my_idea_note", "my_idea_photo") {
            @Override
            public void onInvalidated(java.util.Set<String> tables) {
                disposables.add(viewModel.getIdeaDetails(String.valueOf(ideaId)).doOnNext(new IdeaDetailsConsumer(IdeaDetailFragment.this, 0)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
            }
        };
        tracker.addObserver(changes);
        // Wraps the unregister step as a Disposable so that clearing disposables in onStop also
        // detaches the observer. Without this, each resume would register another observer and
        // every table change would trigger several reloads.
        disposables.add(io.reactivex.disposables.Disposables.fromAction(() -> tracker.removeObserver(changes)));

        // The query runs on the IO scheduler and results come back on the main thread, so
        // FragmentUiConsumer can touch views safely.
        io.reactivex.Observable addedColours = viewModel.ideaRepository.getAddedColorsForIdea(ideaId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.Observable addedColoursUpdates =
                addedColours.doOnNext(new FragmentUiConsumer(this, 6)).doOnError(io.reactivex.internal.functions.Functions.emptyConsumer()).doOnComplete(io.reactivex.internal.functions.Functions.EMPTY_ACTION);
        // Errors on the colour stream go to ThrowableLogConsumer; the extra empty doOnNext and
        // doOnComplete steps add no behaviour.
        disposables.add(addedColoursUpdates.doOnNext(io.reactivex.internal.functions.Functions.emptyConsumer()).doOnError(new ThrowableLogConsumer(10)).doOnComplete(io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));

        // No schedulers are applied at this point, so the threads used for products are the ones
        // getIdeaProducts itself provides.
        io.reactivex.Observable ideaProducts = viewModel.getIdeaProducts(ideaId);
        io.reactivex.Observable ideaProductUpdates =
                ideaProducts.doOnNext(new ViewModelResultConsumer(this, 5)).doOnError(io.reactivex.internal.functions.Functions.emptyConsumer()).doOnComplete(io.reactivex.internal.functions.Functions.EMPTY_ACTION);
        // Each product emission reaches ViewModelResultConsumer, and errors reach
        // ErrorPrintConsumer before the empty subscriber swallows them.
        disposables.add(ideaProductUpdates.doOnNext(io.reactivex.internal.functions.Functions.emptyConsumer()).doOnError(new ErrorPrintConsumer(11)).doOnComplete(io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
    }


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String IDEA_DETAIL = "idea_detail";

        AnalyticsTracker.getInstance().logScreenView(IdeaDetailFragment.class, IDEA_DETAIL);
        viewModel = new ViewModelProvider(this).get(IdeaViewModel.class);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 1) {
            // Other request codes are not handled here
        } else if (resultCode != Activity.RESULT_OK || data == null) {
            Toast.makeText(getContext(), "There was an error while selecting image from gallery.", Toast.LENGTH_SHORT).show();
        } else {
            showPhotoShotLoader();
        }

    }

    @Override
    public final boolean onBackPressed() {
        handleBack();
        return true;
    }

    /**
     * When opened from the home page, it selects bottom navigation item 3, switches to tab 5, and
     * pops the parent's child stack synchronously so the tab change and the pop land together.
     * Otherwise the pop is only scheduled.
     */
    public final void handleBack() {
        if (isFromHomePage) {
            ((MainActivity) requireActivity()).checkBottomNavItem(3);
            ((MainActivity) requireActivity()).navigateToTab(5, null);
            requireParentFragment().getChildFragmentManager().popBackStackImmediate();
        } else {
            requireParentFragment().getChildFragmentManager().popBackStack();
        }
    }

    /**
     * Opens the full list of added products or added colours.
     */
    @Override
    public final void onClick(View v) {
        // Both branches build the same three-key bundle from ideaId, ideaName and ideaSpace; any
        // view id other than the two checked falls through with no action.
        int id = v.getId();
        String IDEA_SPACE_KEY = "idea_space_key";
        String IDEA_NAME_KEY = "idea_name_key";
        String IDEA_ID_KEY = "idea_id_key";
        // The product id is tested first, so the colour branch sits inside the negative case.
        if (id != R.id.txtProductViewAll) {
            if (id == R.id.txtViewAllAddedColors) {

                Bundle bundle = new Bundle();
                bundle.putInt(IDEA_ID_KEY, ideaId);
                bundle.putString(IDEA_NAME_KEY, ideaName);
                bundle.putString(IDEA_SPACE_KEY, ideaSpace);

                Fragment fragment = new AddedColoursFragment();
                fragment.setArguments(bundle);
                ((MainActivity) requireActivity()).addChildFragment(fragment,
                        AddedColoursFragment.class.getSimpleName());
            }
        } else {

            Bundle bundle = new Bundle();
            bundle.putInt(IDEA_ID_KEY, ideaId);
            bundle.putString(IDEA_NAME_KEY, ideaName);
            bundle.putString(IDEA_SPACE_KEY, ideaSpace);

            Fragment fragment = new AllProductsFragment();
            fragment.setArguments(bundle);
            ((MainActivity) requireActivity()).addChildFragment(fragment, AllProductsFragment.class.getSimpleName());
        }
    }

    /**
     * Reads the idea passed in the arguments.
     *
     * @param savedInstanceState bundle
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String IS_FROM_HOMEPAGE = "isFromHomePage";
        String DATE_KEY = "idea_date_key";
        String DESCRIPTION_KEY = "idea_desc_key";
        String SPACE_KEY = "idea_space_key";
        String NAME_KEY = "idea_name_key";
        String IDEA_ID = "idea_key";
        // Without arguments every idea field keeps its Java default (ideaId 0, strings null), and
        // preferences is not created either.
        if (getArguments() == null)
            return;
        ideaId = getArguments().getInt(IDEA_ID);
        ideaName = getArguments().getString(NAME_KEY);
        ideaDescription = getArguments().getString(DESCRIPTION_KEY);
        getArguments().getLong(DATE_KEY);
        isFromHomePage = getArguments().getBoolean(IS_FROM_HOMEPAGE);
        // The space id is read only when the space feature is on, which keeps ideaSpace null
        // otherwise.
        if (SpaceManager.getInstance(requireContext()).isSpaceEnabled()) {
            ideaSpace = getArguments().getString(SPACE_KEY);
        }
        // Opens the private preferences file that onViewCreated writes "lastOpenedProject" into.
        preferences = new SharedPreferenceManager(requireActivity(), "norsazo_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Creates UI
     *
     * @param inflater           layout inflater
     * @param container          view group
     * @param savedInstanceState bundle
     * @return view
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = (DetailScreenBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_idea_details, container, false);
        // The idea's photos and visualisations, filled by IdeaDetailsConsumer
        binding.itemsList.setAdapter(new IdeaListAdapter(this, true));
        // The image helper needs the activity, so it is built here once the fragment is attached,
        // not in the constructor.
        presenter = new ImageCapture(getActivity(), this, new ImageRepository(this, 4), new MultiCallback(3));
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Hides the soft keyboard from whichever view holds focus before this fragment's views go
        // away; both null checks skip this when detached or when nothing is focused.
        if (getActivity() != null) {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        // Frees the pixel memory of a bitmap held in the field once the view that could show it is
        // destroyed.
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Pairs with the clear in onStop: streams are rebuilt on every resume, so the screen
        // reflects changes made while it was hidden.
        subscribeToData();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // clear disposes every stream and the observer removal action, so no consumer can touch
        // the binding while the fragment is stopped.
        if (disposables != null)
            disposables.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String namePlaceHolder = "workspace_ideas_description_empty";
        // Resolved once here so the later error callback in confirmDeleteItem does not need a
        // context lookup.
        errorMessage = com.google.android.play.core.appupdate.d_2.s(getActivity(), "golden_questionnaire_error_msg2");
        binding.descriptionInput.setHintByTextId(namePlaceHolder);
        showToolbar(binding.footerInclude.getRoot(), ideaName);
        binding.descriptionInput.setText(ideaDescription);
        // The description is shown read-only; it is filled from the arguments, not from the
        // database stream.
        binding.descriptionInput.setEnabled(false);

        // Long titles push the toolbar row right: a 25-character name, for example, is over 20, so
        // fourthRow gets a left margin of 75 pixels, while a 20-character name keeps its default
        // margins.
        if (ideaName.length() > 20) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.footerInclude.fourthRow.getLayoutParams();
            layoutParams.setMargins(75, 0, 0, 0);
            binding.footerInclude.fourthRow.setLayoutParams(layoutParams);
        }

        binding.footerInclude.backButton.setOnClickListener(new ClickDispatcher3(this, 10));

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // These three sections are forced visible up front, before any data arrives.
        binding.thumbImage.setVisibility(View.VISIBLE);
        binding.codeText.setVisibility(View.VISIBLE);
        binding.listLayout.setVisibility(View.VISIBLE);

        binding.statusText.setText(com.google.android.play.core.appupdate.d_2.s(requireContext(), "homepage_my_photos"));

        binding.dateText.setText(com.google.android.play.core.appupdate.d_2.s(requireContext(), "homepage_view_all"));
        binding.codeText.setText(com.google.android.play.core.appupdate.d_2.s(requireContext(), "homepage_no_visualization_added"));
        binding.countText.setText(com.google.android.play.core.appupdate.d_2.s(requireContext(), "homepage_lets_visualize_now"));
        binding.addPhotoText.setText(com.google.android.play.core.appupdate.d_2.s(requireContext(), "homepage_add_photo"));

        binding.labelText.setText(com.google.android.play.core.appupdate.d_2.s(requireContext(), "homepage_added_colours"));
        binding.priceText.setText(com.google.android.play.core.appupdate.d_2.s(requireContext(), "homepage_no_colours_added"));
        binding.actionText.setText(com.google.android.play.core.appupdate.d_2.s(requireContext(), "homepage_lets_findmore_colours"));
        binding.titleText.setText(com.google.android.play.core.appupdate.d_2.s(requireContext(), "paintcalculator_addcolourbutton"));

        binding.amountText.setText(com.google.android.play.core.appupdate.d_2.s(requireContext(), "homepage_added_products"));
        binding.nameText.setText(com.google.android.play.core.appupdate.d_2.s(requireContext(), "homepage_no_products_added"));
        binding.infoText.setText(com.google.android.play.core.appupdate.d_2.s(requireContext(), "homepage_lets_findmore_products"));
        binding.hintText.setText(com.google.android.play.core.appupdate.d_2.s(requireContext(), "add_product_text"));

        binding.subtitleText.setText(com.google.android.play.core.appupdate.d_2.s(requireContext(), "homepage_add_note"));
        binding.submitButton.setText(com.google.android.play.core.appupdate.d_2.s(requireContext(), "homepage_visualize_now"));

        // Each row and button gets its own dispatcher built with this fragment and a fixed code;
        // those classes decide the action.
        binding.thirdRow.setOnClickListener(new ClickDispatcher5(this, 11));

        binding.firstRow.setOnClickListener(new ActionClickListener2(
                IdeaDetailFragment.this, 21));

        binding.fourthRow.setOnClickListener(new ClickDispatcher4(this, 19));

        binding.submitButton.setOnClickListener(new ClickDispatcher(this, 17));

        binding.dateText.setOnClickListener(new ViewClickDispatcher(this, 12));
        binding.secondRow.setOnClickListener(new ClickDispatcher2(this, 14));

        // These two views route through onClick above, which acts only on the two view-all ids.
        binding.extraText.setOnClickListener(this);
        binding.noteText.setOnClickListener(this);

        // Stores the id as a String, so an idea with id 42 is saved as "42" under
        // "lastOpenedProject".
        preferences.setString("lastOpenedProject", String.valueOf(ideaId));
    }

    // Showing photo shot loader
    private void showPhotoShotLoader() {
        // Only shows the bar; this method does not hide it.
        binding.loadingBar.setVisibility(View.VISIBLE);
    }

    /**
     * Item selected.
     *
     * @param item the item
     */
    @Override
    public final void onItemSelected(final IdeaItem item, boolean isWishList) {
        String IDEA_SPACE_KEY = "idea_space_key";
        String IDEA_NAME_KEY = "idea_name_key";
        String IDEA_KEY = "idea_key";

        // Visualisations and photos are only tracked here; products and colours also open a detail
        // screen. Notes match the last branch and do nothing.
        if (item.getType().equals(ItemType.VISUALIZATION_TYPE)) {

            MyIdeaVisualizationDetails ideaItem = (MyIdeaVisualizationDetails) item;
            // A visualisation is tracked only when its colour list exists, using the image id and
            // image path.
            if (ideaItem.getMyIdeaVisualizationColorDetailsList() != null) {

                String contentType = ideaItem.getMyIdeaVisualizationImageDetails().getImagePath();
                trackViewItem(String.valueOf(ideaItem.getMyIdeaVisualizationImageDetails().getId()), contentType);
            }
        } else if (item.getType().equals(ItemType.PHOTO_TYPE)) {
            MyIdeaPhoto ideaItem = (MyIdeaPhoto) item;
            String contentType = ideaItem.getPhotoPath();
            trackViewItem(String.valueOf(ideaItem.getMyPhotoId()), contentType);
        } else if (item.getType().equals(ItemType.PRODUCT_TYPE)) {
            MyIdeaProductDetails ideaItem = (MyIdeaProductDetails) item;
            AnalyticsEvents.trackProductView(ideaItem.getProductName(), ideaItem.getProductId());

            // Carries the idea context and the product's colour, collection and product ids;
            // onShare builds the same bundle.
            Bundle bundle = new Bundle();
            bundle.putInt(IDEA_KEY, ideaId);
            bundle.putString(IDEA_NAME_KEY, ideaName);
            bundle.putString(IDEA_SPACE_KEY, ideaSpace);
            bundle.putString("color_key", ideaItem.getColorUid());
            bundle.putString("collectionId", ideaItem.getCollectionId());
            bundle.putString("product_key", ideaItem.getProductId());

            ((MainActivity) getActivity()).showFragmentInBase(ProductDetailsFragment.newInstance(bundle));
        } else if (item.getType().equals(ItemType.COLOR_TYPE)) {

            MyIdeaColourDetails colourDetails = (MyIdeaColourDetails) item;
            // Logs "idea_colour_click" with the colour label and uid before opening the detail
            // page with the idea id, name and space.
            Bundle bundle = BundleBuilder.of("colour_name", colourDetails.getColourPrimaryLabel(),
                    "colour_id", colourDetails.getColorUid());
            AnalyticsTracker.getInstance().logEvent(bundle, "idea_colour_click");
            ((MainActivity) getActivity()).showFragment(new ColorDetailFragment(ideaId, colourDetails.getColorUid(),
                    colourDetails.getCollectionId(), ideaName, ideaSpace)
                    , "tag_color_detail_page_fragment");
        } else if (item.getType().equals(ItemType.NOTE_TYPE)) {
            // Notes have no screen of their own
        }
    }

    @Override
    public final void onItemsLoaded(List<String> list) {
        // No need to be implemented
    }

    @Override
    public final void onCustomItemClick(MyIdeaCustomClass item) {
        // No need to be implemented
    }

    @Override
    public final void showItemMenu(IdeaItem item) {
        // The last argument selects the menu variant: colour 0, product 1, visualization 2
        switch (item.getType()) {
            case PRODUCT_TYPE:
                MyIdeaProductDetails productDetails = (MyIdeaProductDetails) item;
                androidx.appcompat.a_2.g(getActivity(), productDetails.getProductId(), productDetails.getProductName(), 1);
                break;

            case COLOR_TYPE:
                MyIdeaColourDetails details = (MyIdeaColourDetails) item;
                androidx.appcompat.a_2.g(getActivity(), details.getColorUid(), details.getColourPrimaryLabel(), 0);
                break;

            case VISUALIZATION_TYPE:
                MyIdeaVisualizationDetails visualizationDetails = (MyIdeaVisualizationDetails) item;
                // Uses the first colour of the visualisation, so a null or empty colour list makes
                // this call throw.
                MyIdeaVisualizationColorDetails colorDetails = (MyIdeaVisualizationColorDetails) visualizationDetails.getMyIdeaVisualizationColorDetailsList().get(0);
                androidx.appcompat.a_2.g(getActivity(), colorDetails.getColorUid(), colorDetails.getColourPrimaryLabel(), 2);
                break;
        }
    }

    /**
     * Deletes only when both ids are non-empty; otherwise it returns without touching the space or
     * the database. On success, isColour decides which cast and delete run, so item must really be
     * a MyIdeaColourDetails when it is true and a MyIdeaProductDetails when it is false. A failed
     * space update shows errorMessage and deletes nothing locally.
     */
    public final void confirmDeleteItem(String myIdeaId, String ideaSpaceId, IdeaItem item, boolean isColour) {
        if (!AppUtils.isNullOrEmpty(myIdeaId) && !AppUtils.isNullOrEmpty(ideaSpaceId)) {
            DeleteIdeaAssetObserver observer = viewModel.updateSpace(requireActivity(), myIdeaId, ideaSpaceId, new SpaceManager.SpaceCallback() {
                @Override
                public void onSuccess(SpaceResponse spaceResponse) {

                    if (isColour) {
                        MyIdeaColourDetails colorDetails = (MyIdeaColourDetails) item;
                        // The removal is tracked before deleteColour starts, so it is recorded
                        // even if the local delete later fails.
                        AnalyticsEvents.trackSpaceItemRemoved(ideaSpaceId, colorDetails.getColorUid());
                        deleteColour(item);
                    } else {
                        MyIdeaProductDetails productDetails = (MyIdeaProductDetails) item;
                        AnalyticsEvents.trackSpaceItemRemoved(ideaSpaceId, productDetails.getProductId());
                        deleteProduct(item);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    NetworkUtils.showErrorDialog(requireContext(), errorMessage, false);
                }
            });

            // updateSpace may return no observer, and only a real one is added to disposables.
            if (observer != null)
                disposables.add(observer);
        }
    }

    /**
     * Show delete dialog.
     */
    @Override
    public final void showDeleteDialog(IdeaItem item) {
        // Builds a custom-layout dialog, shows it and registers it with DialogRegistry. The close,
        // delete and cancel buttons each receive this dialog, and the delete listener also
        // receives the fragment and the item.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        LayoutAlertDialogDeleteIdeasBinding mBinding = (LayoutAlertDialogDeleteIdeasBinding) androidx.databinding.DataBindingUtil.inflate(inflater,
                R.layout.layout_alert_dialog_delete_ideas, null, false);
        builder.setView(mBinding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.show();
        DialogRegistry.getInstance().register(dialog);

        mBinding.messageText.setTextByTextId("workspace_projects_project_contentmgmt_actionsheet_deleteitemsubtitle");
        mBinding.closeButton.setOnClickListener(new DialogCloseListener(dialog, 1));
        mBinding.deleteButton.setOnClickListener(new DeleteItemClickListener(1, this, item, dialog));
        mBinding.cancelButton.setOnClickListener(new ClickDispatcher2(dialog, 15));
    }

    /**
     * Open item.
     *
     * @param item the item
     */
    @Override
    public final void openItem(IdeaItem item) {

        // A visualisation is parcelled into the visualiser as is, while a photo is passed by path
        // with the idea id and name. Products and colours first need a database lookup, so their
        // screens open from the consumers once the lookup returns.
        switch (item.getType()) {
            case VISUALIZATION_TYPE:
                MyIdeaVisualizationDetails ideaItem = (MyIdeaVisualizationDetails) item;
                VisualizerFragment fragment = new VisualizerFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("viz_data_key", ideaItem);
                fragment.setArguments(bundle);
                ((MainActivity) getActivity()).showFragmentInBase(fragment);
                break;

            case PHOTO_TYPE:
                // Guards against running after detach, since the cast below needs a live activity.
                if (getActivity() != null) {
                    MyIdeaPhoto photo = (MyIdeaPhoto) item;
                    Fragment fragment11 = new VisualizerFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("ideaImage", photo.getPhotoPath());
                    bundle1.putInt("selectedPosition", DEFAULT_POSITION);
                    bundle1.putInt("idea_id_key", ideaId);
                    bundle1.putString("idea_name_key", ideaName);
                    fragment11.setArguments(bundle1);
                    ((MainActivity) getActivity()).showFragmentInBase(fragment11);
                }
                break;

            case PRODUCT_TYPE:
                MyIdeaProductDetails productDetails = (MyIdeaProductDetails) item;
                String colorId = productDetails.getColorUid();
                // A product with no colour uid opens nothing here.
                if (colorId != null) {
                    io.reactivex.Observable colourDetails =
                            viewModel.colorRepository.getColorDetailsByColorId(colorId)
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

                    // ColourLookupConsumer receives the colour found for colorId and carries on
                    // the navigation from there.
                    disposables.add(colourDetails.doOnNext(new ColourLookupConsumer(this, colorId, 3)).doOnError(io.reactivex.internal.functions.Functions.emptyConsumer()).doOnComplete(io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
                }
                break;

            case COLOR_TYPE:
                MyIdeaColourDetails ideaDetails = (MyIdeaColourDetails) item;
                String uid = ideaDetails.getColorUid();
                io.reactivex.Maybe ideaColours =
                        viewModel.colorRepository.getAllColorsForIdea(String.valueOf(ideaId))
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

                // ResultConsumer gets the idea's whole colour list and the tapped uid, which
                // matches the inputs showColorFromList takes.
                disposables.add(ideaColours.doOnSuccess(new ResultConsumer(5, this, uid)).doOnError(io.reactivex.internal.functions.Functions.emptyConsumer()).doOnComplete(io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));

                String colourNameValue = ideaDetails.getColourPrimaryLabel();
                Bundle name = BundleBuilder.of("colour_name", colourNameValue, "colour_id", uid);
                // This analytics event fires right after the query is started, not after it
                // finishes, so it is logged even if the lookup fails.
                AnalyticsTracker.getInstance().logEvent(name, "idea_visualize_colour");
                break;
        }
    }

    /**
     * Show color from list.
     *
     * @param colorUID  the color uid
     * @param colorList the color list
     */
    public final void showColorFromList(String colorUID, List<Color> colorList) {
        // Finds the tapped colour by uid, ignoring case, and opens the visualiser with a one-item
        // list holding that colour. For a list [A, B, C] and uid "b" where B's uid is "B",
        // colorIndex becomes 1 and the bundle carries [B].
        VisualizerFragment fragment = new VisualizerFragment();

        ArrayList<Color> currentColorList = new ArrayList<>();

        int colorIndex = 0;
        // If no uid matches, colorIndex stays 0 and the first colour is sent; an empty list makes
        // colorList.get(0) throw.
        for (int i = 0; i < colorList.size(); i++) {
            Color colorItem = colorList.get(i);
            if (colorItem.getUid().equalsIgnoreCase(colorUID)) {
                colorIndex = i;
                break;
            }
        }

        currentColorList.add(colorList.get(colorIndex));

        Bundle bundle = new Bundle();
        bundle.putInt("selectedPosition", DEFAULT_POSITION);
        bundle.putParcelableArrayList("colorList", currentColorList);
        bundle.putInt("idea_id_key", ideaId);
        bundle.putString("idea_name_key", ideaName);
        // Marks the visualiser as opened from a product, alongside the idea id and name.
        bundle.putBoolean("product_to_visualizer_key", true);
        fragment.setArguments(bundle);

        ((MainActivity) getActivity()).showFragmentInBase(fragment);
    }

    /**
     * Open color detail.
     *
     * @param colorId   the color id
     * @param colorName the color name
     */
    @Override
    public final void openColorDetail(String colorId, String colorName) {
        // Uses the two-argument constructor, so the detail page gets no idea id, name or space,
        // unlike the colour branch in onItemSelected.
        Fragment fragment = new ColorDetailFragment(colorId, colorName);
        ((MainActivity) getActivity()).showFragment(fragment, "tag_color_detail_page_fragment");
    }

    public final void deleteColour(IdeaItem item) {
        // The success toast is built here on the calling thread and handed to the consumer that
        // runs after the delete.
        CustomToastDialog deleteSuccessToast = new CustomToastDialog(getActivity(), com.google.android.play.core.appupdate.d_2.s(getContext(), "workspace_projects_items_delete_success"));

        MyIdeaColourDetails colourDetails = (MyIdeaColourDetails) item;
        // fromCallable runs DeleteIdeaColorTask with the item's row id on the IO scheduler; the
        // result comes back on the main thread, where MyIdeasActionConsumer receives the colour
        // and the toast.
        io.reactivex.Observable whenDeleteCompleted = io.reactivex.Observable.fromCallable(new DeleteIdeaColorTask(viewModel, colourDetails.getId()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        disposables.add(whenDeleteCompleted.doOnNext(new MyIdeasActionConsumer(this, colourDetails, deleteSuccessToast, 0)).doOnError(io.reactivex.internal.functions.Functions.emptyConsumer()).doOnComplete(io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
    }


    // Deletes the product from the idea.
    public final void deleteProduct(IdeaItem item) {
        CustomToastDialog deleteSuccessToast = new CustomToastDialog(getActivity(),
                com.google.android.play.core.appupdate.d_2.s(getContext(), "workspace_projects_items_delete_success"));
        MyIdeaProductDetails productDetails = (MyIdeaProductDetails) item;
        // Mirrors deleteColour but with the product row id and ActionResultConsumer.
        io.reactivex.Observable whenDeleteCompleted = io.reactivex.Observable.fromCallable(new DeleteIdeaProductTask(viewModel, productDetails.getId()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        disposables.add(whenDeleteCompleted.doOnNext(new ActionResultConsumer(this, deleteSuccessToast, 3)).doOnError(io.reactivex.internal.functions.Functions.emptyConsumer()).doOnComplete(io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));

        // Tracked right after subscribing, before the asynchronous delete has run.
        AnalyticsEvents.trackProductRemoved(productDetails);
    }

    @Override
    public final void onShare(MyIdeaProductDetails details) {
        // Despite the method name, this logs a product view and opens ProductDetailsFragment with
        // the same six keys that onItemSelected uses for products.
        AnalyticsEvents.trackProductView(details.getProductName(), details.getProductId());

        String PRODUCT_KEY = "product_key";
        String COLLECTION_ID = "collectionId";
        String COLOR_KEY = "color_key";
        String IDEA_SPACE_KEY = "idea_space_key";
        String IDEA_NAME_KEY = "idea_name_key";
        String IDEA_KEY = "idea_key";

        Bundle bundle = new Bundle();
        bundle.putInt(IDEA_KEY, ideaId);
        bundle.putString(IDEA_NAME_KEY, ideaName);
        bundle.putString(IDEA_SPACE_KEY, ideaSpace);
        bundle.putString(COLOR_KEY, details.getColorUid());
        bundle.putString(COLLECTION_ID, details.getCollectionId());
        bundle.putString(PRODUCT_KEY, details.getProductId());

        ((MainActivity) getActivity()).showFragmentInBase(ProductDetailsFragment.newInstance(bundle));
    }

    @Override
    public final void onPositiveClicked() {
        throw null;
    }

    /**
     * Save visualization image.
     */
    @Override
    public final void saveVisualizationImage(IdeaItem item) {

        // Casts without checking the type, so it must only receive visualisation items.
        String imagePath = ((MyIdeaVisualizationDetails) item).getMyIdeaVisualizationImageDetails().getImagePath();
        Context context = getContext();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This local bitmap shadows the field of the same name, so onDestroyView never
            // recycles it.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            // Inserts the decoded image into the shared gallery with the title "Visualization" and
            // the description "jpg".
            MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Visualization", "jpg");
            String VISUALIZATION_IMAGE_SAVED = "tooltips_visualisation_save_image";
            new CustomToastDialog(context, com.google.android.play.core.appupdate.d_2.s(context,
                    VISUALIZATION_IMAGE_SAVED)).show();
        } catch (Exception e) {
            String VISUALIZATION_IMAGE_FAILED = "tooltips_visualisation_failed_save";
            new CustomToastDialog(context, com.google.android.play.core.appupdate.d_2.s(context, VISUALIZATION_IMAGE_FAILED)).show();
        }
    }
}
