/*
 * Lets the user pick or capture a photo, shows it with five draggable seed markers, and turns the
 * pixels under each marker into the nearest catalogue colour in a palette of up to five entries.
 * An image arrives through onActivityResult, which onViewCreated also calls directly with a
 * bundled drawable; the image is rotated by its EXIF orientation, copied into the mutable
 * editableBitmap and shown by showImage. Seed positions pass through getRemapPoints, which writes
 * mappedX and mappedY, into sampleColorAt, which appends to or replaces entries of selectedColors,
 * the list the grid adapter draws. The palette can go to the visualizer or a colour detail screen,
 * or be saved into an idea through Rx Maybe chains held in disposables, which onStop clears. The
 * static flag MainActivity.preserveScannerState decides whether a returning view restores the
 * previous image and container size.
 */
package com.norsazo.views.fragments.colourscannerplus;

import app.tasks.dispatch.AnalyticsEvents;
import app.consent.vendors.CallbackDispatcher;
import app.ui.click.ActionClickListener;
import app.ui.click.ActionClickListener2;
import app.ui.click.ClickDispatcher2;
import app.ui.click.ClickDispatcher4;
import app.shared.lib.core.ui.click.DialogActionClickListener;
import app.ui.click.MultiCallbackHandler;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.norsazo.adapters.ColorPaletteAdapter;
import com.norsazo.adapters.ItemClickListener2;
import com.norsazo.ar.ar_utils.ARUtils;
import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.LayoutAlertDialogDeleteIdeasBinding;
import com.norsazo.databinding.ProductDetailBaseBinding;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.framework.base.AlertViewDialog;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.BaseScreenListener;
import com.norsazo.framework.base.CustomToastDialog;
import com.norsazo.model.ProjectItem;
import com.norsazo.network.SignInCallback;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.AuthRepository;
import com.norsazo.utils.ColorMatcher;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.utils.ImageCapture;
import com.norsazo.utils.SpaceManager;
import com.norsazo.utils.AppUtils;
import com.norsazo.viewmodels.fragmentviewmodel.ColourViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.ColourViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.FragmentUiConsumer;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;
import com.norsazo.views.DisclaimerSheet;
import com.norsazo.views.MyIdeaBottomSheet;
import com.norsazo.views.NewProjectBottomSheet;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.VisualizerFragment;
import com.norsazo.views.fragments.colours.ColorDetailFragment;
import com.norsazo.views.fragments.colours.ColourSaveConsumer;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.play.core.appupdate.d_2;

import io.reactivex.disposables.Disposable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;
import androidx.databinding.DataBindingUtil;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public class ColourScannerPlusFragment2 extends BaseFragment implements BaseScreenListener, View.OnClickListener, View.OnTouchListener, ColorPaletteAdapter.ColourPaletteListener, MyIdeaBottomSheet.IdeaSheetListener, NewProjectBottomSheet.OnItemSaveListener {

    /**
     * Inflated in onCreateView; every view access in this class goes through it, so methods that
     * touch binding need onCreateView to have run.
     */
    public ProductDetailBaseBinding binding;
    /**
     * Container size that showImage applies when preserveScannerState is set, and that
     * randomYPosition and computeSeedOffset use as the area the seeds live in.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Palette shown by the grid adapter, which is built on this very list, so any change made here
     * needs notifyDataSetChanged. sampleColorAt appends only while it holds fewer than five
     * colours; drag sampling replaces entries by seed index instead.
     */
    public ArrayList<Color> selectedColors = new ArrayList<>();
    /**
     * The same list object as selectedColors, not a copy, so changes through either name show in
     * both.
     */
    public final ArrayList<Color> colourItems = selectedColors;
    public ColorPaletteAdapter colorAdapter;
    /**
     * Image as loaded and rotated; editableBitmap is a mutable copy of it that the screen shows
     * and samples.
     */
    public Bitmap sourceBitmap;

    /** The picked image, under the name the image-capture callback uses. */
    public Bitmap getSelectedBitmap() { return sourceBitmap; }
    public void setSelectedBitmap(Bitmap bitmap) { sourceBitmap = bitmap; }
    /**
     * Mutable copy made lazily by showImage; setting it to null makes the next showImage copy
     * sourceBitmap again, which is how a new image replaces the old one.
     */
    public Bitmap editableBitmap;
    /**
     * Passed to requestPermissions with request code 200, which onRequestPermissionsResult checks
     * for.
     */
    public final String[] cameraPermissions = {android.Manifest.permission.CAMERA};
    /**
     * Output of getRemapPoints in bitmap pixels; callers read mappedX and mappedY right after
     * calling it, so the pair always belongs to the last remapped point.
     */
    public int mappedX;
    public int mappedY;
    /**
     * Observer of the view model's colours stream, subscribed in onCreateView and disposed in
     * onDestroyView.
     */
    public ColoursLoadObserver imageDisposable;
    public Observable viewModelObservable;
    /**
     * Created in onViewCreated; both the capture button and a granted camera permission launch the
     * camera through it.
     */
    public ImageCapture cameraHelper;
    /**
     * Difference between the seed's position and the raw touch point at ACTION_DOWN, added back on
     * each move so the seed keeps the spot where it was grabbed.
     */
    public float dragOffsetY;
    public float dragOffsetX;
    /**
     * Seed views counted by their first layout pass; sampleSeedPoints samples only once it holds
     * five of them.
     */
    public ArrayList seedPoints = new ArrayList<>();
    /**
     * Gate for sampleColorAt: while false, pixels are still read but no palette colour is looked
     * up or stored.
     */
    public boolean isSamplingEnabled;
    /**
     * Subtracted from raw Y in onTouch so the seed's position is taken relative to the content
     * below the top bar rather than the screen.
     */
    public int toolbarOffset = 100;
    /**
     * The one bottom sheet this fragment keeps open; showBottomSheet dismisses the previous sheet
     * before storing a new one.
     */
    public BottomSheetDialogFragment bottomSheet;
    /**
     * Obtained from the same ViewModelProvider owner and class as colourViewModel, so by
     * ViewModelProvider's rules both fields refer to one ColourViewModel instance.
     */
    public ColourViewModel collectionViewModel;
    /**
     * Holds every save subscription; onStop clears it, which cancels saves still in flight when
     * the fragment stops, while leaving the container usable for later saves.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Last touch action handled on a seed; ACTION_UP returns true straight away only when no move
     * came after the press.
     */
    public int touchState;
    /**
     * Reset to zero with completedRequests at the start of each saveAllColors run.
     */
    public int pendingRequests = 0;
    public int completedRequests = 0;
    public MyIdeaName selectedIdea;
    public String ideaName;
    /**
     * Idea chosen for saving; a value of zero or less, including the initial -1, makes
     * saveAllColors fetch the user's ideas instead of saving directly.
     */
    public int ideaId = -1;
    /**
     * Emptied together with savedColors at the start of every saveAllColors run.
     */
    public ArrayList<Color> pendingColors = new ArrayList<>();
    public ArrayList<Color> savedColors = new ArrayList<>();
    /**
     * Static, so every instance of this fragment shares the measured image size taken in
     * onViewCreated; onActivityResult sizes the scroll container from it for a new image.
     */
    public static int imageViewWidth;
    public static int imageViewHeight;
    public static int instanceCount;
    /**
     * Read by restoreSeedPositions at indices 0 to 4, one per seed, paired with xPositions.
     */
    public ArrayList<Float> yPositions = new ArrayList<>();
    public ArrayList<Float> xPositions = new ArrayList<>();
    public AuthRepository userSession;
    /**
     * Keyed by seed view in insertion order; each value holds the seed's x then y from the last
     * move that stayed inside the image. A new image clears it.
     */
    public LinkedHashMap<View, ArrayList<Float>> seedPointPositions = new LinkedHashMap<>();
    public int scanOffset = 0;
    public IdeaViewModel ideasViewModel;
    public String spaceId;
    /**
     * Assigned in onCreateView before the colours stream is subscribed to.
     */
    public ColourViewModel colourViewModel;
    public SharedPreferenceManager preferenceManager;
    /**
     * Set after a new idea is saved from the new-project sheet; showBottomSheet shows a sheet only
     * while this is false.
     */
    public boolean isSheetDismissed;
    /**
     * Static palette that ColorMatcher searches for the colour nearest each sampled average.
     */
    public static List<Color> allColors;

    /**
     * Fetches both view models and the auth session once the activity exists; collectionViewModel
     * and ideasViewModel must be set before any save runs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        collectionViewModel = new ViewModelProvider(this).get(ColourViewModel.class);
        ideasViewModel = new ViewModelProvider(this).get(IdeaViewModel.class);
        userSession = AuthRepository.getInstance(getContext());
    }


    /**
     * Handles three kinds of result: every call first closes an open bottom sheet, then request
     * 101 saves the palette into the returned idea, and request 10 with RESULT_OK loads a new
     * image and resets the scanner. A cancelled result of any request code also runs
     * onBackPressed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (bottomSheet != null) {
            bottomSheet.dismiss();
            DialogRegistry.getInstance().removeDialog(bottomSheet);
        }
        // Runs before the request code is checked, so a cancelled pick or capture leaves the
        // screen as well as skipping the load below.
        if (resultCode == Activity.RESULT_CANCELED) {
            onBackPressed();
        }
        //Checking the request code of our request
        if (requestCode == 101) {
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // The idea comes back as a parcelable under idea_key; each palette colour is
                    // saved with its list index so the completion action can tell which one
                    // finished.
                    MyIdeaName myIdeaName = bundle.getParcelable("idea_key");
                    selectedIdea = myIdeaName;
                    ideaName = myIdeaName.getIdeaName();
                    // Remote mode saves against the idea and its space; otherwise the local path
                    // gets the whole MyIdeaName.
                    if (SpaceManager.getInstance(requireContext()).isRemoteMode()) {
                        for (int i = 0; i < selectedColors.size(); i++) {
                            selectedColors.get(i).getPrimaryLabel();
                            saveColorToExistingIdea(myIdeaName.getIdeaId(), myIdeaName.getSpaceId(), selectedColors.get(i).getUid(), selectedColors.get(i).getCollectionId(), myIdeaName.getIdeaName(), i);
                        }
                    } else {
                        for (int i = 0; i < selectedColors.size(); i++) {
                            saveColorToIdea(myIdeaName, selectedColors.get(i).getUid(), selectedColors.get(i).getCollectionId(), i);
                        }
                    }
                }
            }
        } else {
            if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
                if (getActivity() != null && intent == null) {
                    return;
                }
                Uri selectedImage = null;
                // Without a data URI the bitmap is read from the "data" extra, as a camera result
                // returns it; with a URI it is decoded through MediaStore. A decode IOException
                // leaves sourceBitmap as it was before.
                if (intent.getData() == null) {
                    Bitmap bitmap = (Bitmap) intent.getExtras().get("data");
                    sourceBitmap = bitmap;
                } else {
                    selectedImage = intent.getData();
                    try {
                        sourceBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImage);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Rotation happens before the reset below, so showImage copies the already upright
                // bitmap. For the extra-bitmap path selectedImage is still null here.
                getExifData(selectedImage, sourceBitmap);
                if (sourceBitmap != null) {
                    // Clearing editableBitmap forces showImage to copy the new image; clearing the
                    // palette and seed positions lets the new image's samples fill all five slots
                    // again.
                    editableBitmap = null;
                    selectedColors.clear();
                    // A newly loaded image is not a restored one, so showImage must not apply the
                    // saved viewWidth and viewHeight.
                    MainActivity.preserveScannerState = false;
                    seedPointPositions.clear();
                    binding.scrollContainer.getLayoutParams().width = imageViewWidth;
                    binding.scrollContainer.getLayoutParams().height = imageViewHeight;
                    showImage();
                }
            }
        }
    }

    /**
     * Shows the image and the five seeds; does nothing while sourceBitmap is null. The mutable
     * copy is made only when editableBitmap is null, so repeated calls reuse the same copy and
     * keep earlier edits.
     */
    public final void showImage() {
        if (sourceBitmap != null) {
            if (editableBitmap == null) {
                editableBitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);
            }
            if (editableBitmap != null) {
                binding.scrollContainer.setVisibility(View.VISIBLE);
                binding.seedPoint1.setVisibility(View.VISIBLE);
                binding.seedPoint2.setVisibility(View.VISIBLE);
                binding.seedPoint3.setVisibility(View.VISIBLE);
                binding.seedPoint4.setVisibility(View.VISIBLE);
                binding.seedPoint5.setVisibility(View.VISIBLE);
                binding.productImage.setImageBitmap(editableBitmap);
                // When returning from another screen, the container takes back the size recorded
                // before leaving instead of the measured image size.
                if (MainActivity.preserveScannerState) {
                    binding.scrollContainer.getLayoutParams().width = viewWidth;
                    binding.scrollContainer.getLayoutParams().height = viewHeight;
                }
                binding.scrollContainer.setBackgroundColor(getResources().getColor(R.color.white));
                binding.footerLayout.setVisibility(View.VISIBLE);
                binding.thirdButton.setVisibility(View.VISIBLE);
                binding.secondButton.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.VISIBLE);
            }
            // A new ImageLayoutListener is attached on every call that has a bitmap, whether or
            // not the copy above succeeded.
            binding.productImage.getViewTreeObserver().addOnGlobalLayoutListener(new ImageLayoutListener(this));
        }
    }

    /**
     * Reads the EXIF orientation from the image URI, with 1 as the default when the tag is
     * missing, and rotates the given bitmap into sourceBitmap. Only 6, 3 and 8 rotate, by 90, 180
     * and 270 degrees; any other value, or an IOException while reading, leaves sourceBitmap
     * unchanged.
     */
    public final void getExifData(Uri uri, Bitmap bitmap) {
        try {
            try (InputStream inputStream = getActivity().getContentResolver().openInputStream(uri)) {
                int orientation = new androidx.exifinterface.media.ExifInterface(inputStream).getAttributeInt(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION, 1);

                if (orientation == 6) {
                    sourceBitmap = rotateImage(bitmap, 90);
                } else if (orientation == 3) {
                    sourceBitmap = rotateImage(bitmap, 180);
                } else if (orientation == 8) {
                    sourceBitmap = rotateImage(bitmap, 270);
                }
            }
        } catch (IOException ex) {
        }
    }

    /**
     * Returns a new bitmap, rotated about the origin and filtered, that covers the whole source. A
     * quarter turn swaps the sides, so a 4000x3000 source at 90 degrees gives a 3000x4000 result.
     */
    public final Bitmap rotateImage(Bitmap sourceBitmap, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
    }

    /**
     * Request code 200 is the one onClick uses for the camera. Each result is handled by itself: a
     * denial shows the rationale dialog when the platform says one is due, and otherwise calls
     * ARUtils.saveToPreferences; a grant logs the event and opens the camera.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handle permission request result
        if (requestCode == 200) {
            for (int i = 0; i < grantResults.length; i++) {
                String permission = permissions[i];
                if (getActivity() != null && grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                        showCameraDeniedDialog();
                    } else {
                        ARUtils.saveToPreferences(getActivity());
                    }
                } else if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted
                    AnalyticsTracker.getInstance().logEvent(null, "colour_scanner_plus_capture_image");
                    cameraHelper.dispatchTakePictureIntent();
                }
            }
        } else {
            // Request codes other than 200 go to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Leaving the scanner clears preserveScannerState, so the next time the view is created it
     * starts fresh instead of restoring the old image.
     */
    @Override
    public boolean onBackPressed() {
        MainActivity.preserveScannerState = false;
        return super.onBackPressed();
    }

    /**
     * Saves the whole palette into the idea picked in the idea sheet, then closes the sheet. The
     * path is chosen by whether the session has a refresh token, not by SpaceManager's mode as the
     * other save entry points do.
     */
    @Override
    public void onBottomSheetClicked(MyIdeaName idea) {
        ideaName = idea.getIdeaName();
        if (userSession.hasRefreshToken()) {
            for (int i = 0; i < selectedColors.size(); i++) {
                selectedColors.get(i).getPrimaryLabel();
                saveColorToExistingIdea(idea.getIdeaId(), idea.getSpaceId(), selectedColors.get(i).getUid(), selectedColors.get(i).getCollectionId(), idea.getIdeaName(), i);
            }
        } else {
            for (int i = 0; i < selectedColors.size(); i++) {
                saveColorToIdea(idea, selectedColors.get(i).getUid(), selectedColors.get(i).getCollectionId(), i);
            }
        }
        bottomSheet.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getContext() == null) return;
        if (getArguments() != null) {
            String mediaType = getArguments().getString("Media Type");
        }
    }

    /**
     * Replaces the idea list sheet with a new-project sheet for colour projects; this fragment is
     * its save listener, so a created idea arrives in onItemSaveReturn.
     */
    @Override
    public void onCreateNewIdeaClicked() {
        bottomSheet.dismiss();
        DialogRegistry.getInstance().removeDialog(bottomSheet);
        ProjectItem.Type type = ProjectItem.Type.fromValue(ProjectItem.Type.COLORS.getTypeId());
        showBottomSheet(new NewProjectBottomSheet(type, this));
    }

    /**
     * Dispatches the four footer buttons by view id; any other id falls through without action.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_update_image:
                // Opens the system document picker for images with request code 10, which
                // onActivityResult handles as a new image.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(intent, 10);
                break;
            case R.id.btn_capture_image:
                // Set only when the camera permission is already granted; every other branch asks
                // for it or shows a dialog instead of opening the camera.
                boolean cameraRequired = false;
                if (getActivity() != null) {
                    if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // When ARUtils.getFromPref returns true the settings dialog is built
                        // instead of asking again; otherwise the rationale dialog or a request
                        // with code 200 follows.
                        if (ARUtils.getFromPref(getActivity())) {
                            FragmentActivity activity = getActivity();
                            if (activity != null) {
                                AlertViewDialog alertViewDialog = new AlertViewDialog();
                                alertViewDialog.setMessage(activity, d_2.s(activity, "permissions_cameradeniedmessage"));
                                alertViewDialog.positiveButton.setText(d_2.s(activity, "permissions_customsettingsbutton"));
                                alertViewDialog.positiveButton.setOnClickListener(new ItemClickListener2(3, alertViewDialog, activity));
                                alertViewDialog.negativeButton.setText(d_2.s(activity, "web_cancelbutton"));
                                alertViewDialog.negativeButton.setOnClickListener(new ActionClickListener(alertViewDialog, 13));
                            }
                        } else if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.CAMERA)) {
                                showCameraDeniedDialog();
                            } else {
                                requestPermissions(cameraPermissions, 200);
                            }
                        }
                    } else {
                        cameraRequired = true;
                    }
                }
                if (cameraRequired) {
                    AnalyticsTracker.getInstance().logEvent(null, "colour_scanner_plus_capture_image");
                    cameraHelper.dispatchTakePictureIntent();
                }
                // Runs after every capture click, whether or not the camera was opened.
                colorAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_visualizer_now:
                //Navigate to visualizer
                AnalyticsTracker.getInstance().logEvent(null, "colour_scanner_plus_visualize");
                // Set before leaving so that, on return, onCreateView calls showImage and the
                // container gets back its earlier size.
                MainActivity.preserveScannerState = true;
                Fragment fragment = new VisualizerFragment();
                Bundle args = new Bundle();
                args.putInt("selectedPosition", 0);
                // The visualizer gets a shallow copy of the palette, so changes it makes to that
                // list do not reach selectedColors; position 0 is selected first.
                args.putParcelableArrayList("colorList", new ArrayList<>(selectedColors));
                fragment.setArguments(args);
                ((MainActivity) requireActivity()).showFragmentInBase(fragment);
                break;
            case R.id.btn_add_to_idea:
                // Keeps the scanner state for the sign-in screen and any other screen this path
                // opens.
                MainActivity.preserveScannerState = true;
                String loginHeader = d_2.s(getActivity(), "login_error_go_online_add");
                String loginDesc = d_2.s(getActivity(), "login_function_cookie_desc");

                // With login enabled, a user without a refresh token gets the sign-in prompt and
                // nothing is saved yet; a signed-in user saves only when handleConnectivity
                // returns true. With login disabled the colours are saved at once.
                if (userSession != null && userSession.isLoginEnabled()) {
                    if (!userSession.hasRefreshToken()) {
                        SpannableStringBuilder headerTitle = new SpannableStringBuilder(d_2.s(getActivity(), "account_signinbutton"));
                        headerTitle.append(" ");
                        headerTitle.append(d_2.s(getActivity(), "login_save_products_account"));
                        userSession.showSignInPrompt(requireContext(), headerTitle.toString(), loginHeader, loginDesc, "favourites", new SignInCallback(this, loginHeader, loginDesc));
                    } else {
                        if (userSession.handleConnectivity(requireActivity(), loginHeader)) {
                            saveAllColors();
                        }
                    }
                } else {
                    saveAllColors();
                }

                break;
        }
    }

    /**
     * Entry point for saving the palette after the add-to-idea button. Without a chosen idea it
     * subscribes to the idea list and hands each emission to FragmentUiConsumer; with one it saves
     * each colour by index. Any exception thrown while building the calls is caught and dropped.
     */
    public final void saveAllColors() {
        // Save all colors to the idea
        pendingRequests = 0;
        completedRequests = 0;
        savedColors.clear();
        pendingColors.clear();

        try {
            // Errors and completion of the idea list are ignored; only its emissions reach the
            // consumer, and the subscription joins disposables so onStop can cancel it.
            if (ideaId <= 0) {
                Observable myIdeasObservable = ideasViewModel.getMyIdeas();
                FragmentUiConsumer ideasConsumer = new FragmentUiConsumer(this, 5);
                Consumer<Object> emptyConsumer = Functions.emptyConsumer();
                Action emptyAction = Functions.EMPTY_ACTION;
                Disposable subscription = myIdeasObservable.doOnNext(ideasConsumer).doOnError(emptyConsumer).doOnComplete(emptyAction).subscribe(Functions.emptyConsumer(), emptyConsumer);
                disposables.add(subscription);
            } else {
                // A space id routes the save through saveColorToExistingIdea, and only when
                // SpaceManager reports remote mode.
                if (!AppUtils.isNullOrEmpty(spaceId)) {
                    if (SpaceManager.getInstance(requireContext()).isRemoteMode()) {
                        for (int c = 0; c < selectedColors.size(); c++) {
                            selectedColors.get(c).getPrimaryLabel();
                            saveColorToExistingIdea(ideaId, spaceId, selectedColors.get(c).getUid(), selectedColors.get(c).getCollectionId(), ideaName, c);

                        }
                    }
                } else {
                    // Without a space id, a MyIdeaName carrying only id and name is enough for the
                    // local path.
                    MyIdeaName myIdeaName = new MyIdeaName();
                    myIdeaName.setIdeaId(ideaId);
                    myIdeaName.setIdeaName(ideaName);
                    for (int i = 0; i < selectedColors.size(); i++) {
                        saveColorToIdea(myIdeaName, selectedColors.get(i).getUid(), selectedColors.get(i).getCollectionId(), i);
                    }
                }
            }
        }catch (Exception e){
            e.getMessage();
        }
    }

    /**
     * Adds one colour to an idea through the view model. A success value goes to
     * ColourSaveConsumer with the idea name, an empty completion to AddIdeaCompleteAction with the
     * colour's position, and an error to ExistingIdeaErrorConsumer with the idea and space ids.
     */
    public final void saveColorToExistingIdea(int ideaId, String spaceId, String uid, String collectionId, String ideaName, int position) {
        Maybe myIdeasSingle = collectionViewModel.addColorToIdea(ideaId, uid, collectionId);
        ColourSaveConsumer saveConsumer = new ColourSaveConsumer(this, ideaName, 2);
        Consumer<Object> emptyConsumer = Functions.emptyConsumer();
        Maybe withSuccess = myIdeasSingle.doOnSuccess(saveConsumer);
        AddIdeaCompleteAction completeAction = new AddIdeaCompleteAction(this, position, 1);
        Maybe withComplete = withSuccess.doOnComplete(completeAction);
        ExistingIdeaErrorConsumer errorConsumer = new ExistingIdeaErrorConsumer(this, ideaId, spaceId, 1);
        // The empty error consumer passed to subscribe means an error ends here after doOnError
        // has run, and Rx does not report it as unhandled.
        Disposable subscription = withComplete.doOnError(errorConsumer).subscribe(Functions.emptyConsumer(), emptyConsumer);

        disposables.add(subscription);
    }

    /**
     * Local-mode counterpart of saveColorToExistingIdea; returns at once when idea is null. It
     * attaches no doOnError, so a failed add reaches only the empty error consumer.
     */
    public final void saveColorToIdea(MyIdeaName idea, String itemId, String boardId, int position) {
        if (idea == null) return;
        int colorPosition = position;
        Maybe myIdeasSingle = collectionViewModel.addColorToIdea(idea.getIdeaId(), itemId, boardId);
        // A success value, which the preceding comment separates from the empty case, is handled
        // by SaveIdeaConsumer for the whole idea.
        SaveIdeaConsumer saveConsumer = new SaveIdeaConsumer(this, idea, 1);
        Consumer<Object> emptyConsumer = Functions.emptyConsumer();
        Maybe withSuccess = myIdeasSingle.doOnSuccess(saveConsumer);
        IdeaColourAddedAction addedAction = new IdeaColourAddedAction(this, idea, itemId, boardId, colorPosition, 1);
        // A colour that the idea doesn't hold yet (the Maybe completes empty) is counted as added,
        // with the idea and its position.
        Disposable subscription = withSuccess.doOnComplete(addedAction).subscribe(Functions.emptyConsumer(), emptyConsumer);
        disposables.add(subscription);
    }


    /**
     * Reuses the delete-ideas dialog layout with delete and rename hidden, so only OK and cancel
     * stay. The dialog is registered with DialogRegistry, and its message reads the localized text
     * followed by the idea name in single quotes.
     */
    public final void showIdeaExistsDialog(String ideaName) {
        LayoutAlertDialogDeleteIdeasBinding binder = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.layout_alert_dialog_delete_ideas, null, false);
        binder.deleteButton.setVisibility(View.GONE);
        binder.renameButton.setVisibility(View.GONE);
        binder.okButton.setVisibility(View.VISIBLE);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setView(binder.getRoot());
        Dialog dialog = alertDialog.create();
        dialog.show();
        DialogRegistry.getInstance().addDialog(dialog);
        String msg = d_2.s(getContext(), "scanner_plus_idea_exist");
        binder.messageText.setText(String.format("%s '%s'", msg, ideaName));
        binder.okButton.setOnClickListener(new ActionClickListener2(dialog, 17));
        binder.cancelButton.setOnClickListener(new ClickDispatcher4(dialog, 17));
    }

    /**
     * Confirms the save with the idea name in quotes; does nothing once the fragment has no
     * context.
     */
    public final void showIdeaAddedToast(MyIdeaName idea) {
        if (getContext() != null) {
            new CustomToastDialog(getContext(), d_2.s(getContext(), "scanner_plus_added_idea") + " '" + idea.getIdeaName() + "'").show();
        }
    }


    /**
     * Opens the visualizer with the tapped colour selected; the list passed to the visualizer is a
     * copy of selectedColors, not the colorList argument.
     */
    @Override
    public void onColourClicked(ArrayList<Color> colorList, int position) {
        AnalyticsTracker.getInstance().logEvent(null, "colour_scanner_plus_visualize");
        MainActivity.preserveScannerState = true;
        Fragment fragment = new VisualizerFragment();
        Bundle args = new Bundle();
        args.putInt("selectedPosition", position);
        args.putParcelableArrayList("colorList", new ArrayList<>(selectedColors));
        fragment.setArguments(args);
        ((MainActivity) getActivity()).showFragmentInBase(fragment);
    }

    /**
     * Shows the detail page for the colour at position in selectedColors; position must be a valid
     * index of that list.
     */
    @Override
    public void onColourNameClicked(ArrayList<Color> colorList, int position) {
        MainActivity.preserveScannerState = true;
        ColorDetailFragment colorDetailFragment = new ColorDetailFragment(selectedColors.get(position));
        ((MainActivity) getActivity()).showFragment(colorDetailFragment, "tag_color_detail_page_fragment");
    }


    /**
     * The argument decides whether the sheet shows its opt-out choice; its text comes from
     * localized keys.
     */
    public final void showColourAccuracyDialog(boolean showColourAccuracy) {
        DisclaimerSheet disclaimerSheet = DisclaimerSheet.newInstance(
                d_2.s(requireContext(), "mediapainter_colouraccuracy_camera_conditions"),
                d_2.s(requireContext(), "mediapainter_colouraccuracy_camera_msg"),
                d_2.s(requireContext(), "homepage_dont_show_again")
        );
        FragmentManager parentFragmentManager = getParentFragmentManager();
        disclaimerSheet.onCloseClickListener = new androidx.core.view.inputmethod.a_2(this, 5);
        disclaimerSheet.showOptOut = showColourAccuracy;
        disclaimerSheet.listener = null;
        disclaimerSheet.show(parentFragmentManager, DisclaimerSheet.TAG);
    }

    /**
     * Wires the seeds' touch handling, the camera helper and the toolbar, and records the image
     * view's measured size in the shared static fields. When no image has been loaded yet, it
     * shows the loading bar and feeds a bundled drawable through onActivityResult with request
     * code 10, as if the user had picked it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.seedPoint1.setOnTouchListener(this);
        binding.seedPoint2.setOnTouchListener(this);
        binding.seedPoint3.setOnTouchListener(this);
        binding.seedPoint4.setOnTouchListener(this);
        binding.seedPoint5.setOnTouchListener(this);
        ((MainActivity) getActivity()).hideSearchButton();
        cameraHelper = new ImageCapture(requireActivity(), this, new MultiCallbackHandler(this, 8), new CallbackDispatcher(this, 10));
        imageViewWidth = binding.productImage.getMeasuredWidth();
        imageViewHeight = binding.productImage.getMeasuredHeight();
        showToolbarWithInfo(binding.toolbarInclude.getRoot(), d_2.s(requireContext(), "homepage_colour_finder"), toolbarInfoListener);
        if (sourceBitmap == null) {
            binding.loadingBar.setVisibility(View.VISIBLE);
            // An android.resource URI built from the drawable's package, type and name, which
            // ContentResolver can open both for decoding and for the EXIF read.
            Uri imageUri = new Uri.Builder()
                    .scheme("android.resource")
                    .authority(getResources()
                            .getResourcePackageName(R.drawable.imageoverlay))
                    .appendPath(getResources().getResourceTypeName(R.drawable.imageoverlay))
                    .appendPath(getResources().getResourceEntryName(R.drawable.imageoverlay))
                    .build();
            Intent intent = new Intent();
            intent.setData(imageUri);
            onActivityResult(10, Activity.RESULT_OK, intent);
        }
        preferenceManager = new SharedPreferenceManager(requireContext(), "norsazo_preferences", 0);
        // The runnable is posted to run 500 ms later on the view's thread.
        view.postDelayed(new com.adyen.checkout.components.base.f_2(this, 2), 500L);
    }

    /**
     * Called when the new-project sheet has created an idea: closes the sheet, saves each palette
     * colour with its index through the remote or local path depending on SpaceManager's mode,
     * then marks the sheet as dismissed.
     */
    @Override
    public void onItemSaveReturn(MyIdeaName ideaName) {
        this.ideaName = ideaName.getIdeaName();
        bottomSheet.dismiss();
        if (SpaceManager.getInstance(requireContext()).isRemoteMode()) {
            for (int i = 0; i < selectedColors.size(); i++) {
                selectedColors.get(i).getPrimaryLabel();
                saveColorToExistingIdea(ideaName.getIdeaId(), ideaName.getSpaceId(), selectedColors.get(i).getUid(), selectedColors.get(i).getCollectionId(), ideaName.getIdeaName(), i);
            }
        } else {
            for (int i = 0; i < selectedColors.size(); i++) {
                saveColorToIdea(ideaName, selectedColors.get(i).getUid(), selectedColors.get(i).getCollectionId(), i);
            }
        }
        isSheetDismissed = true;
    }

    /**
     * Keeps at most one bottom sheet: an earlier one is dismissed and isSheetDismissed reset to
     * false, so the new one is shown. If no sheet was stored and isSheetDismissed is true, the new
     * sheet is stored but not shown.
     */
    public final void showBottomSheet(BottomSheetDialogFragment bottomSheet) {
        if (this.bottomSheet != null) {
            this.bottomSheet.dismiss();
            isSheetDismissed = false;
        }
        this.bottomSheet = bottomSheet;
        if (!isSheetDismissed)
            this.bottomSheet.show(getParentFragment().getFragmentManager(), bottomSheet.getClass().getSimpleName());
    }


    /**
     * Explains the denied camera permission with OK and cancel buttons; the dialog is only built
     * when the fragment is attached.
     */
    public final void showCameraDeniedDialog() {
        if (getActivity() != null) {
            AlertViewDialog alertViewDialog = new AlertViewDialog();
            alertViewDialog.setMessage(getActivity(), d_2.s(getActivity(), "permissions_cameradeniedmessage"));
            alertViewDialog.positiveButton.setText(d_2.s(getActivity(), "workspace_dialogs_ok"));
            alertViewDialog.positiveButton.setOnClickListener(new DialogActionClickListener(4, this, alertViewDialog));
            alertViewDialog.negativeButton.setText(d_2.s(getActivity(), "web_cancelbutton"));
            alertViewDialog.negativeButton.setOnClickListener(new ClickDispatcher4(alertViewDialog, 16));
        }
    }

    // Maps a point of the image container to pixel coordinates of the bitmap
    public final void getRemapPoints(int rawX, int rawY) {
        // Needs editableBitmap; without it mappedX and mappedY keep their previous values.
        if (editableBitmap != null) {
            // Both axes are rescaled from container size to bitmap size. For example, a bitmap
            // width of 1000 with a container width of 500 gives scaleX = 2.
            float originalAspectRatio = (float) viewWidth / viewHeight;
            float scaleX = (float) editableBitmap.getWidth() / binding.scrollContainer.getWidth();
            float scaleY = (float) editableBitmap.getHeight() / binding.scrollContainer.getHeight();
            // The container's left and top are subtracted before scaling, which places the result
            // in bitmap pixel space.
            mappedX = (int) ((rawX - binding.scrollContainer.getLeft()) * scaleX);
            mappedY = (int) ((rawY - binding.scrollContainer.getTop()) * scaleY);
        }

    }

    /**
     * Builds the screen with the image and footer hidden until an image is shown, and a
     * five-column palette grid backed directly by selectedColors. The colours stream is subscribed
     * here and disposed in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_colour_scanner_choose_image_redesign, container, false);
        colourViewModel = new ViewModelProvider(this).get(ColourViewModel.class);
        binding.itemsRecycler.setVisibility(View.VISIBLE);
        binding.itemsRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 5));
        colorAdapter = new ColorPaletteAdapter(selectedColors, this);
        binding.itemsRecycler.setAdapter(colorAdapter);

        binding.footerLayout.setVisibility(View.GONE);
        binding.scrollContainer.setVisibility(View.GONE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        // Caps the image at 70% of the screen height, for example 1400 px on a 2000 px screen.
        int targetHeight = (int) Math.round(screenHeight * 0.7);
        binding.productImage.setMaxHeight(targetHeight);
        binding.firstButton.setText(d_2.s(requireContext(), "homepage_add_colours_project"));
        binding.fourthButton.setText(d_2.s(requireContext(), "homepage_visualize_now"));
        binding.firstButton.setOnClickListener(this);
        binding.thirdButton.setText(d_2.s(requireContext(), "homepage_update_Image"));
        binding.thirdButton.setOnClickListener(this);
        binding.secondButton.setText(d_2.s(requireContext(), "scanner_plus_capture_image"));
        binding.secondButton.setOnClickListener(this);
        binding.fourthButton.setOnClickListener(this);

        viewModelObservable = (Observable) colourViewModel.getColoursObservable();
        imageDisposable = new ColoursLoadObserver(this);
        viewModelObservable.subscribe(imageDisposable);
        // Restores the earlier image when returning from the visualizer, detail page or save flow.
        if (MainActivity.preserveScannerState) {
            showImage();
        }
        return binding.getRoot();
    }

    /**
     * Centres a seed in the first of five equal columns across viewWidth. With viewWidth 500 and a
     * 40 px seed: 500 / 5 / 2 = 50, minus 20 gives 30. Half the seed width is taken with integer
     * division.
     */
    public final float computeSeedOffset() {
        return viewWidth / 5.0F / 2.0F - binding.seedPoint1.getWidth() / 2;
    }

    /**
     * Picks a uniform random Y between minY and viewHeight - minY inclusive, or 0 before
     * viewHeight is known. When the view is taller than wide, minY is half the width minus the
     * seed height: for 600x800 with a 40 px seed, minY = 260 and maxY = 540. Random.nextInt throws
     * if minY is more than maxY + 1.
     */
    public final float randomYPosition() {
        int minY;
        int maxY;
        float randomY;
        if (viewHeight > 0) {
            minY = binding.seedPoint1.getHeight() + 10;
            if (viewWidth < viewHeight) {
                minY = (viewWidth / 2) - (binding.seedPoint1.getHeight());
            }
            maxY = viewHeight - minY;
            Random random = new Random();
            randomY = random.nextInt(maxY - minY + 1) + minY;
            return randomY;
        } else return 0;
    }

    public final void restoreSeedPositions() {
        // Returns only when a list is empty; otherwise both lists need at least five entries, one
        // per seed in order.
        if (xPositions.size() <= 0 || yPositions.size() <= 0) return;
        binding.seedPoint1.setX(xPositions.get(0));
        binding.seedPoint1.setY(yPositions.get(0));
        binding.seedPoint2.setX(xPositions.get(1));
        binding.seedPoint2.setY(yPositions.get(1));
        binding.seedPoint3.setX(xPositions.get(2));
        binding.seedPoint3.setY(yPositions.get(2));
        binding.seedPoint4.setX(xPositions.get(3));
        binding.seedPoint4.setY(yPositions.get(3));
        binding.seedPoint5.setX(xPositions.get(4));
        binding.seedPoint5.setY(yPositions.get(4));
        binding.rootLayout.refreshDrawableState();
        xPositions.toString();
        yPositions.toString();
    }

    /**
     * Waits for the seed's first layout so its position and size are real, counts it in
     * seedPoints, tries sampling, and then removes the listener so each seed is counted once per
     * registration.
     */
    public final void addSeedLayoutListener(View seed) {
        seed.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                seedPoints.add(seed);
                if (seed.getId() == R.id.seedpoint_1) {
                    seed.getX();
                    seed.getY();
                } else if (seed.getId() == R.id.seedpoint_2) {
                    seed.getX();
                    seed.getY();
                } else if (seed.getId() == R.id.seedpoint_3) {
                    seed.getX();
                    seed.getY();
                } else if (seed.getId() == R.id.seedpoint_4) {
                    seed.getX();
                    seed.getY();
                } else if (seed.getId() == R.id.seedpoint_5) {
                    seed.getX();
                    seed.getY();
                }
                // Only the call that finds five seeds in the list samples anything; the earlier
                // ones pass the size check and return.
                sampleSeedPoints(ColourScannerPlusFragment2.this);
                seed.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Starts a fresh seedPoints list before registering, so views from an earlier round are not
     * counted toward the five.
     */
    public final void registerSeedViews() {
        seedPoints = new ArrayList<>();
        addSeedLayoutListener(binding.seedPoint1);
        addSeedLayoutListener(binding.seedPoint2);
        addSeedLayoutListener(binding.seedPoint3);
        addSeedLayoutListener(binding.seedPoint4);
        addSeedLayoutListener(binding.seedPoint5);
    }

    /**
     * Samples the centre of each of the five seeds into the palette with add false, so the samples
     * are appended in seed order while fewer than five colours are held. Each centre is remapped
     * to bitmap pixels first.
     */
    public static void sampleSeedPoints(ColourScannerPlusFragment2 fragment) {
        if (fragment.seedPoints.size() == 5) {
            for (int i = 0; i < fragment.seedPoints.size(); i++) {
                View view = (View) fragment.seedPoints.get(i);
                int actualX = (int) view.getX() + view.getWidth() / 2;
                int actualY = (int) (view.getY() + view.getHeight() / 2);
                fragment.getRemapPoints(actualX, actualY);

                // The area averaged is 3x3 pixels just above and left of the point: for mappedX
                // 100 and mappedY 50, columns 96 to 98 and rows 46 to 48, nine pixels. The check
                // uses the view coordinates, not the mapped ones.
                if (actualX > 4 && actualY > 4) {
                    fragment.sampleColorAt(view, fragment.mappedX, fragment.mappedY, fragment.mappedX - 4, fragment.mappedX - 1, fragment.mappedY - 4, fragment.mappedY - 1, false);
                } else {
                    fragment.sampleColorAt(view, fragment.mappedX, fragment.mappedY, fragment.mappedX + 4, fragment.mappedX + 1, fragment.mappedY + 4, fragment.mappedY + 1, false);
                }
            }
        }

    }

    // Averages the pixels of the given area and puts the nearest palette colour into the list
    public final void sampleColorAt(View view, int x, int y, int startX, int endX, int startY, int endY, boolean add) {
        // Points on or outside the bitmap edge, including x or y of 0, are skipped. The lower
        // bounds of the area are clamped to 0; the upper ones are not.
        if (editableBitmap != null && (x < editableBitmap.getWidth() && x > 0) && (y < editableBitmap.getHeight() && y > 0)) {
            int totalRed = 0;
            int totalGreen = 0;
            int totalBlue = 0;
            int pixelCount = 0;
            for (int j = Math.max(0, startX); j < endX; j++) {
                for (int k = Math.max(0, startY); k < endY; k++) {
                    int pixel = editableBitmap.getPixel(j, k);
                    pixelCount++;
                    totalRed += android.graphics.Color.red(pixel);
                    totalGreen += android.graphics.Color.green(pixel);
                    totalBlue += android.graphics.Color.blue(pixel);
                }
            }
            if (isSamplingEnabled && pixelCount > 0) {
                // pixelCount is zero when endX <= startX or endY <= startY. The bounds used in
                // sampleSeedPoints when the seed is near the origin, (x+4, x+1), give such an
                // empty range, and the average is then skipped.
                int avgRed = totalRed / pixelCount;
                int avgGreen = totalGreen / pixelCount;
                int avgBlue = totalBlue / pixelCount;
                // Each channel is averaged separately by integer division; for nine pixels with
                // red totalling 1800, avgRed is 200.
                Color search = ColorMatcher.findNearestColor(avgRed, avgGreen, avgBlue, allColors);
                if (search != null)
                    android.graphics.Color.rgb(search.getR(), search.getG(), search.getB());
                try {
                    if (search != null) {
                        // With add set, the seed's tag gives the palette index to replace, so the
                        // tag must parse as an integer within the list; otherwise the exception is
                        // caught and the palette stays unchanged.
                        if (add) {
                            selectedColors.set(Integer.parseInt(view.getTag().toString()), search);
                            colorAdapter.notifyDataSetChanged();
                        } else {
                            if (selectedColors.size() < 5) {
                                selectedColors.add(search);
                                colorAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Clearing instead of disposing keeps the container usable for saves started after the
     * fragment restarts.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * Disposes the colours observer and recycles sourceBitmap. editableBitmap is a separate bitmap
     * made by copy, so this call does not recycle it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (imageDisposable != null && !imageDisposable.isDisposed()) {
            imageDisposable.dispose();
        }
        // Release the bitmap if it's no longer needed
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
    }

    public final ClickDispatcher2 toolbarInfoListener = new ClickDispatcher2(this, 12);

    /**
     * Drags a seed over the image and resamples the single pixel under its centre on each move;
     * the scroll view may intercept the gesture only while the seed would leave the image. Returns
     * true for handled presses, moves and taps, and false for other actions or an up after a move.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int eventAction = event.getActionMasked();
        int index;
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                // The offset is taken from raw screen coordinates, so moves stay consistent
                // however the parent scrolls.
                dragOffsetX = view.getX() - event.getRawX();
                dragOffsetY = view.getY() - event.getRawY();
                touchState = MotionEvent.ACTION_DOWN;
                return true;
            case MotionEvent.ACTION_UP:
                index = -1;
                switch (view.getId()) {
                    case R.id.seedpoint_1:
                        index = 0;
                        break;
                    case R.id.seedpoint_2:
                        index = 1;
                        break;
                    case R.id.seedpoint_3:
                        index = 2;
                        break;
                    case R.id.seedpoint_4:
                        index = 3;
                        break;
                    case R.id.seedpoint_5:
                        index = 4;
                        break;
                }
                // Logs the colour at the seed's index; a touch on another view leaves index at -1,
                // and that exception, like one from a palette shorter than the index, is caught so
                // the up event is still handled.
                try {
                    AnalyticsEvents.trackColorSelected(index, selectedColors.get(index).getUid(), selectedColors.get(index).getPrimaryLabel());
                } catch (Exception e) {
                    e.getMessage();
                }
                if (touchState == MotionEvent.ACTION_DOWN) {
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                float posX = event.getRawX() + dragOffsetX;
                // Y is shifted up by toolbarOffset; the clamp below fixes only one axis per event,
                // with posY checked first.
                float posY = dragOffsetY - toolbarOffset + event.getRawY();
                if (posY < 0) {
                    posY = 10;
                } else if (posX < 0) {
                    posX = 10;
                }
                if (editableBitmap != null) {
                    boolean interrupted;
                    // A move that would take the seed past any side of the container hands the
                    // gesture back to the scroll view and leaves the seed where it is.
                    if (posX <= binding.scrollContainer.getLeft() || posX >= binding.scrollContainer.getRight() - view.getWidth() / 2 || posY <= binding.scrollContainer.getTop() + 10 - toolbarOffset || posY >= binding.scrollContainer.getBottom() + 24 - toolbarOffset) {
                        binding.scrollLayout.requestDisallowInterceptTouchEvent(false);
                        interrupted = true;
                    } else {
                        interrupted = false;
                    }
                    if (interrupted) {
                        binding.scrollLayout.requestDisallowInterceptTouchEvent(false);
                        touchState = MotionEvent.ACTION_MOVE;
                        return true;
                    }
                    binding.scrollLayout.requestDisallowInterceptTouchEvent(true);
                    view.setX(posX);
                    view.setY(posY);
                    ArrayList<Float> Y_X = new ArrayList<>();
                    Y_X.add(posX);
                    Y_X.add(posY);
                    seedPointPositions.put(view, Y_X);
                    // The seed's centre is remapped, then the one pixel at mappedX - 1, mappedY -
                    // 1 is sampled with add true, replacing this seed's palette entry instead of
                    // appending.
                    getRemapPoints(view.getWidth() / 2 + (int) posX, view.getHeight() / 2 + (int) posY);
                    sampleColorAt(
                            view,
                            mappedX,
                            mappedY,
                            mappedX - 1,
                            mappedX,
                            mappedY - 1,
                            mappedY,
                            true
                    );
                    touchState = MotionEvent.ACTION_MOVE;
                }
                return true;
        }
        return false;
    }
}
