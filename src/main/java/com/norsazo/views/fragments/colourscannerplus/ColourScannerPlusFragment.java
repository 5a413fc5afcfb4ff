/*
 * Lets the user pick or capture a photo, shows it with five draggable seed markers, and turns the
 * pixels under each marker into the nearest palette colour, listing up to five matches in a
 * five-column grid. A new image arrives in onActivityResult, is rotated from its EXIF orientation,
 * then copied by showImage into editableBitmap, which every sample reads. Marker positions are
 * mapped from container coordinates to bitmap pixels by getRemapPoints, which writes sampleX and
 * sampleY for sampleColour to read straight after. The matched colours live in the colours list
 * shared with the adapter, and addColoursToIdeas or a result with request code 101 posts each of
 * them to an idea, with each subscription held in disposables until onStop.
 */
package com.norsazo.views.fragments.colourscannerplus;

import app.tasks.dispatch.AnalyticsEvents;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.norsazo.adapters.ColorPaletteAdapter;
import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.ar.ar_utils.ARUtils;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.ColourScannerChooseImageBinding;
import com.norsazo.databinding.LayoutAlertDialogDeleteIdeasBinding;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.framework.base.AlertViewDialog;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.CustomToastDialog;
import com.norsazo.framework.base.PreviewListener;
import com.norsazo.utils.AuthRepository;
import com.norsazo.utils.ColorMatcher;
import com.norsazo.utils.ImageCapture;
import com.norsazo.utils.SpaceManager;
import com.norsazo.utils.AppUtils;
import com.norsazo.viewmodels.fragmentviewmodel.ColourViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.ColourViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.SwitchedCallback;
import com.norsazo.views.NameListSheet;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.VisualizerFragment;
import com.norsazo.views.fragments.colours.ColorDetailFragment;
import com.norsazo.views.fragments.colours.IdeaNameConsumer;
import com.norsazo.utils.ConsumerDispatcher2;
import com.norsazo.utils.DialogRegistry;

import io.reactivex.Maybe;
import androidx.lifecycle.ViewModelProvider;
import io.reactivex.Observable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public class ColourScannerPlusFragment extends BaseFragment implements View.OnClickListener, PreviewListener, ColorPaletteAdapter.ColourPaletteListener, View.OnTouchListener, NameListSheet.NameListener {

    public ImageCapture imagePicker;
    public ColourViewModel scannerViewModel;
    public ColourViewModel colourViewModel;
    public ColorPaletteAdapter colourAdapter;
    /**
     * sourceBitmap is the decoded, rotated image; editableBitmap is its mutable copy, shown in
     * imageView and read by sampleColour.
     */
    public Bitmap sourceBitmap, editableBitmap;
    public Uri imageUri;
    /**
     * Backing list of the adapter; a marker's tag is parsed as its index here when a drag replaces
     * a colour, and sampleColour appends only while it holds fewer than five.
     */
    public ArrayList<Color> colours = new ArrayList<>();
    public ColourScannerChooseImageBinding binding;
    public NameListSheet bottomSheet;
    public final String[] cameraPermissions = new String[]{android.Manifest.permission.CAMERA};
    public ArrayList<View> seedViews = new ArrayList<>();
    /**
     * viewWidth and viewHeight size relativeIv when showImage runs with isAppForeground set and
     * bound randomSeedY; sampleX and sampleY are written only by getRemapPoints.
     */
    public int viewWidth, viewHeight, sampleY, sampleX;
    public static int scanMode;
    /**
     * Static sizes read from imageView in onViewCreated and reapplied to relativeIv when a new
     * image is loaded.
     */
    public static int imageWidth, imageHeight;
    public boolean samplingEnabled;
    /**
     * Candidate list handed to ColorMatcher.findNearestColor; static, so every instance of this
     * fragment shares it.
     */
    public static List<Color> paletteColours;
    /**
     * A value of zero or below, the default -1 included, makes addColoursToIdeas fetch the idea
     * list instead of adding to a known idea.
     */
    public int ideaIdValue = -1;
    public String spaceId, ideaName;
    public IdeaViewModel ideasViewModel;
    public MyIdeaName selectedIdea;
    public AuthRepository accountManager;
    public static final int REQUEST_CODE = 0;
    public CompositeDisposable disposables = new CompositeDisposable();
    public ColourScannerObserver subscription;
    public Observable dataStream;
    /**
     * These counters and the two lists below are reset at the start of each addColoursToIdeas
     * call.
     */
    public int pendingAddCount = 0;
    public int pendingRemoveCount = 0;
    public ArrayList<Color> removedColours = new ArrayList<>();
    public ArrayList<Color> addedColours = new ArrayList<>();
    /**
     * Difference between a marker's position and the raw touch point, taken on ACTION_DOWN so the
     * marker keeps its offset under the finger instead of jumping.
     */
    public float touchOffsetX, touchOffsetY;
    /**
     * applySeedPositions reads indices 0 to 4 of both lists, so once non-empty each must hold at
     * least five entries.
     */
    public ArrayList<Float> seedYPositions = new ArrayList<>();
    public ArrayList<Float> seedXPositions = new ArrayList<>();
    /**
     * Holds the action value of the last handled touch step; ACTION_UP compares it with
     * ACTION_DOWN to tell a tap from a drag.
     */
    public int dragState;
    /**
     * Last dragged position of each marker as an [x, y] pair; cleared when a new image replaces
     * the colours.
     */
    public LinkedHashMap<View, ArrayList<Float>> viewPositions = new LinkedHashMap<>();

    /**
     * Subtracted from raw touch Y in onTouch, and from the relativeIv bounds it is checked
     * against, so screen Y lines up with the marker's parent.
     */
    public int toolbarOffset = 100;

    public int dragThreshold = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The grid below uses five columns, one per seed marker and per possible colour.
        binding = (ColourScannerChooseImageBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_colour_scanner_choose_image, container, false);
        colourViewModel = new ViewModelProvider(this).get(ColourViewModel.class);
        binding.recyclerColours.setVisibility(View.VISIBLE);
        binding.recyclerColours.setLayoutManager(new GridLayoutManager(requireContext(), 5));
        // The adapter gets the colours list itself, so adding or setting entries followed by
        // notifyDataSetChanged is enough to refresh the grid.
        colourAdapter = new ColorPaletteAdapter(colours, this);
        binding.recyclerColours.setAdapter(colourAdapter);
        binding.resultLayout.setVisibility(View.GONE);

        binding.relativeIv.setBackgroundResource(R.drawable.colour_scanner_image_background);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Caps the image at 70% of the screen height; on a 2000 px tall display the max height
        // becomes 1400 px.
        int height = (int) Math.round(metrics.heightPixels * .70);
        binding.imageView.setMaxHeight(height);

        //Localisation strings
        binding.btnBrowseImage.setText(com.google.android.play.core.appupdate.d_2.s(requireContext(), "scanner_plus_browse_image"));
        binding.btnCaptureImage.setText(com.google.android.play.core.appupdate.d_2.s(requireContext(), "scanner_plus_capture_image"));

        binding.btnCaptureImage.setOnClickListener(this);
        binding.btnBrowseImage.setOnClickListener(this);
        binding.relativeIv.setOnClickListener(this);
        binding.btnAddToIdea.setOnClickListener(this);

        // ColourScannerObserver is subscribed here and disposed in onDestroyView, so each created
        // view gets its own observer.
        dataStream = (Observable) colourViewModel.getColoursObservable();
        subscription = new ColourScannerObserver(this);

        dataStream.subscribe(subscription);

        // isAppForeground is set true before this fragment opens another screen and false when a
        // new image arrives, so a view rebuilt on return redraws the kept bitmap.
        if (MainActivity.isAppForeground)
            showImage();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // set OnTouchListener for each seed point
        binding.seedpoint1.setOnTouchListener(this);
        binding.seedpoint2.setOnTouchListener(this);
        binding.seedpoint3.setOnTouchListener(this);
        binding.seedpoint4.setOnTouchListener(this);
        binding.seedpoint5.setOnTouchListener(this);

        MainActivity activity = ((MainActivity) getActivity());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.binding.contentContainer.getLayoutParams();
        // A fixed bottom margin of 220 px is set on the activity's content container while this
        // screen is shown.
        params.bottomMargin = 220;
        activity.binding.contentContainer.setLayoutParams(params);
        activity.collapseBottomSheet();

        if (sourceBitmap != null) {
            ((MainActivity) getActivity()).collapseBottomSheet();
        } else {
            ((MainActivity) getActivity()).hideSearchButton();
        }
        // The ImageCapture callback ignores its uri and bitmap and redraws from the fields through
        // showImage.
        imagePicker = new ImageCapture(getActivity(), this, (uri, bitmap) -> showImage(), new androidx.room.b_2(3));
        // Measured sizes are read here and later reapplied to relativeIv in onActivityResult.
        imageWidth = binding.imageView.getMeasuredWidth();
        imageHeight = binding.imageView.getMeasuredHeight();

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Adding to an idea needs a signed-in, online user when login is enabled; with login
            // disabled the colours are added straight away.
            case R.id.btn_add_to_idea:
                MainActivity.isAppForeground = true;
                String goOnline = com.google.android.play.core.appupdate.d_2.s(getActivity(), "login_error_go_online_add");
                String favouritesDesc = com.google.android.play.core.appupdate.d_2.s(getActivity(), "login_function_cookie_desc");

                if (accountManager != null && accountManager.isLoginEnabled()) {
                    // A signed-out user gets a login prompt whose SwitchedCallback carries this
                    // fragment and the two messages; no colours are added on this path.
                    if (!accountManager.isLoggedIn()) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(com.google.android.play.core.appupdate.d_2.s(getActivity(), "account_signinbutton"));
                        builder.append(" ").append(com.google.android.play.core.appupdate.d_2.s(getActivity(), "login_save_products_account"));
                        accountManager.showLoginPrompt(requireContext(), builder.toString(), goOnline, favouritesDesc, "favourites", new SwitchedCallback(2, this, goOnline, favouritesDesc));
                    } else {
                        if (accountManager.isOnline(requireActivity(), goOnline)) {
                            addColoursToIdeas();
                        }
                    }
                } else {
                    addColoursToIdeas();

                }
                break;
            case R.id.relative_iv:
                // Tapping the image area opens the gallery only while no image is loaded, so a
                // shown image is not replaced by a stray tap.
                if (sourceBitmap == null)
                    imagePicker.openGallery();

                break;
            case R.id.btn_browse_image:
                AnalyticsTracker.getInstance().trackEvent((Bundle) null, "colour_scanner_plus_browse_image");
                colourAdapter.notifyDataSetChanged();
                imagePicker.openGallery();
                break;
            case R.id.btn_capture_image:
                // hasPermission stays false when there is no activity, so the camera is not opened
                // then.
                boolean hasPermission = false;
                if (getActivity() != null) {

                    hasPermission = true;
                    if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                        hasPermission = false;
                        // ARUtils.saveToPreferences is called in onRequestPermissionsResult when a
                        // denial comes without rationale; when getFromPref reports true here, the
                        // dialog sends the user to the app details settings screen rather than
                        // asking again.
                        if (ARUtils.getFromPref(getActivity())) {
                            FragmentActivity activity = getActivity();
                            if (activity != null) {
                                final AlertViewDialog dialog = new AlertViewDialog();
                                dialog.show(activity, com.google.android.play.core.appupdate.d_2.s(activity, "permissions_cameradeniedmessage"));
                                dialog.positiveButton.setText(com.google.android.play.core.appupdate.d_2.s(activity, "permissions_customsettingsbutton"));
                                dialog.positiveButton.setOnClickListener(view -> {
                                    Intent intent = new Intent();
                                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);
                                });
                                dialog.negativeButton.setText(com.google.android.play.core.appupdate.d_2.s(activity, "web_cancelbutton"));
                                dialog.negativeButton.setOnClickListener(view -> dialog.onBackPressed());
                            }

                        } else {
                            // Permission is not yet granted: a rationale dialog is shown if the
                            // system asks for one, otherwise the system prompt is raised with code
                            // 200, which onRequestPermissionsResult handles.
                            if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                                if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), "android.permission.CAMERA")) {
                                    showCameraDeniedDialog();
                                } else {
                                    requestPermissions(
                                            cameraPermissions, 200);
                                }
                            }
                        }
                    }
                }
                if (hasPermission) {
                    AnalyticsTracker.getInstance().trackEvent((Bundle) null, "colour_scanner_plus_capture_image");
                    imagePicker.openCamera();
                }
                // The grid is refreshed whatever the permission outcome.
                colourAdapter.notifyDataSetChanged();
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 200 matches both requestPermissions calls in this class; other codes go to the base
        // class.
        if (requestCode == 200) {
            // An empty grantResults array, as when the prompt is dismissed, runs no iteration and
            // so does nothing.
            for (int i = 0; i < grantResults.length; ++i) {
                String permission = permissions[i];
                // Denied with rationale shows the explanation dialog again; denied without
                // rationale records that through ARUtils so the next capture tap takes the
                // settings path.
                if (getActivity() != null && grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                        showCameraDeniedDialog();
                    } else {
                        ARUtils.saveToPreferences(getActivity());
                    }
                } else if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    AnalyticsTracker.getInstance().trackEvent((Bundle) null, "colour_scanner_plus_capture_image");
                    imagePicker.openCamera();
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onColourClicked(ArrayList<Color> colourList, int position) {
        AnalyticsTracker.getInstance().trackEvent((Bundle) null, "colour_scanner_plus_visualize");
        MainActivity.isAppForeground = true;
        Fragment visualizerFragment = new VisualizerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("selectedPosition", position);
        // The whole colours field is passed, not the colourList argument, together with the tapped
        // position.
        bundle.putParcelableArrayList("colorList", new ArrayList<>(this.colours)); // Pass the entire palette of colors and the selected position.
        visualizerFragment.setArguments(bundle);
        ((MainActivity) getActivity()).showFragmentInBase(visualizerFragment);
    }

    @Override
    public void onColourNameClicked(ArrayList<Color> colourList, int position) {
        MainActivity.isAppForeground = true;
        // The detail screen is built from the colours field at position, not from the colourList
        // argument.
        ColorDetailFragment colorDetailFragment = new ColorDetailFragment(colours.get(position));
        ((MainActivity) getActivity()).showFragment(colorDetailFragment, "tag_color_detail_page_fragment");
    }

    @Override
    public void openVisualize() {
        AnalyticsTracker.getInstance().trackEvent((Bundle) null, "colour_scanner_plus_visualize");
        MainActivity.isAppForeground = true;
        Fragment visualizerFragment = new VisualizerFragment();
        Bundle bundle = new Bundle();
        // Opens the visualizer on the first colour with the full palette.
        bundle.putInt("selectedPosition", 0);
        bundle.putParcelableArrayList("colorList", new ArrayList<>(colours)); // Pass the entire palette of colors and the selected position.
        visualizerFragment.setArguments(bundle);
        ((MainActivity) getActivity()).showFragmentInBase(visualizerFragment);
    }

    public final void addColoursToIdeas() {
        this.pendingAddCount = 0;
        this.pendingRemoveCount = 0;
        addedColours.clear();
        removedColours.clear();
        try {
            // With no preselected idea the idea list is fetched and each emission goes to
            // ConsumerDispatcher2; errors go to an empty consumer and are dropped.
            if (this.ideaIdValue <= 0) {
                Observable ideas = ideasViewModel.getIdeas();

                Observable pipeline = ideas.doOnNext(new ConsumerDispatcher2(this, 8));

                Disposable disposable = pipeline.subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());

                disposables.add(disposable);

            } else if (!(AppUtils.isNullOrEmpty(this.spaceId))) {
                // With a space id set, colours are added only when spaces are enabled; otherwise
                // this call adds nothing.
                if (SpaceManager.getInstance(requireContext()).isSpaceEnabled()) {
                    for (int count = 0; count < this.colours.size(); count++) {
                        String uid = this.colours.get(count).getUid();
                        this.colours.get(count).getPrimaryLabel();
                        addColourToIdeaInSpace(this.ideaIdValue, this.spaceId, uid,
                                this.colours.get(count).getCollectionId(), ideaName, count);
                    }
                }
            } else {
                // A MyIdeaName is built from the stored id and name so addColourToIdea can use the
                // same object for each colour.
                MyIdeaName idea = new MyIdeaName();
                idea.setIdeaId(this.ideaIdValue);
                idea.setIdeaName(ideaName);

                // One request is sent per colour, passing its index so the completion action can
                // tell which colour finished.
                for (int count = 0; count < this.colours.size(); count++) {
                    addColourToIdea(idea, this.colours.get(count).getUid(), this.colours.get(count).getCollectionId(), count);
                }

            }

        } catch (Exception ex) {
            // Any exception thrown while building the requests is swallowed here, so the button
            // gives no error feedback.
            ex.getMessage();

        }
    }

    @Override
    public void showResultsOrPreview() {
        if (sourceBitmap != null) {
            ((MainActivity) getActivity()).collapseBottomSheet();
        } else {
            ((MainActivity) getActivity()).hideSearchButton();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops emissions to the observer, which holds this fragment, once its view is
        // gone.
        if (subscription != null && !subscription.isDisposed())
            subscription.dispose();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any activity result dismisses an open idea sheet and removes it from DialogRegistry
        // first.
        if (bottomSheet != null) {
            bottomSheet.dismiss();
            DialogRegistry.getInstance().unregister(bottomSheet);
        }

        // Request code 10 carries a picked or captured image.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            if (getActivity() == null || data != null) {
                Uri selectedImageUri = null;
                if (data.getData() == null) { // an image taken with the camera is received as a Bitmap only
                    sourceBitmap = (Bitmap) data
                            .getExtras()
                            .get("data");
                } else { // an image picked from the gallery is loaded from its uri
                    Uri selectedImage = data.getData();
                    selectedImageUri = data.getData();
                    try {
                        sourceBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImage);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Rotation is applied only to gallery images; a null uri from the camera path
                // makes getExifData return at once.
                getExifData(selectedImageUri, sourceBitmap);

                if (sourceBitmap != null) {
                    // Clearing editableBitmap makes showImage take a fresh copy of the new source.
                    editableBitmap = null;
                    // Old colours and marker positions belong to the previous image, so both are
                    // cleared before the new one is shown.
                    colours.clear(); // remove previous colours
                    MainActivity.isAppForeground = false;
                    viewPositions.clear(); // as we removed the previous colors, we can clear the previous positions
                    // relativeIv gets the sizes measured in onViewCreated back before showImage
                    // runs.
                    binding.relativeIv.getLayoutParams().width = imageWidth;
                    binding.relativeIv.getLayoutParams().height = imageHeight;
                    showImage();
                }
            }

        } else if (requestCode == 101 && data != null) {
            // Request code 101 returns the idea chosen by the user under the key "idea_key".
            Bundle bundle = data.getExtras();

            if (bundle != null) {
                selectedIdea = bundle.getParcelable("idea_key");
                ideaName = selectedIdea.getIdeaName();

                // Follows the same split as addColoursToIdeas: the space-aware call when spaces
                // are enabled, otherwise the plain one, once per colour.
                if (SpaceManager.getInstance(requireContext()).isSpaceEnabled()) {
                    for (int i = 0; i < colours.size(); i++) {
                        int ideaId = selectedIdea.getIdeaId();
                        String spaceId = selectedIdea.getSpaceId();
                        String uid = colours.get(i).getUid();
                        String primaryLabel = colours.get(i).getPrimaryLabel();

                        String collectionId = colours.get(i).getCollectionId();
                        String ideaName = selectedIdea.getIdeaName();

                        addColourToIdeaInSpace(ideaId, spaceId, uid, collectionId, ideaName, i);

                    }
                } else {
                    for (int i = 0; i < colours.size(); i++) {
                        addColourToIdea(selectedIdea, colours.get(i).getUid(), colours.get(i).getCollectionId(), i);

                    }

                }
            }
        }

    }

    /**
     * In RxJava a Maybe ends with exactly one of success, empty completion or error, so
     * IdeaNameConsumer runs when the call returns a value, AddIdeaCompleteAction runs when it
     * finishes empty, and errors go to AddIdeaInSpaceErrorHandler; spId is used only by that
     * handler.
     */
    public final void addColourToIdeaInSpace(int ideaId, String spId, String uid, String cId, final String
            ideaName, final int i) {
        Maybe ideas = scannerViewModel.addColorToIdea(ideaId, uid, cId);

        //process response
        Consumer<Object> emptyConsumer = Functions.emptyConsumer();
        Maybe colourObservable = ideas.doOnSuccess(new IdeaNameConsumer(this, ideaName, 1));

        //complete
        Maybe afterSuccess = colourObservable.doOnComplete(new AddIdeaCompleteAction(this, i, 0));

        //error
        AddIdeaInSpaceErrorHandler errorHandled = new AddIdeaInSpaceErrorHandler(this, ideaId, spId, 0);

        //subscribe
        Disposable disposable = afterSuccess.subscribe(emptyConsumer, errorHandled);

        disposables.add(disposable);
    }

    /**
     * ADD Colour to an Existing Idea
     */
    public final void addColourToIdea(MyIdeaName myIdea, String uid, String cId, final int i) {

        // Same chain as addColourToIdeaInSpace, but the result goes to SaveIdeaConsumer or
        // IdeaColourAddedAction, and errors go to an empty consumer and are dropped.
        Maybe ideas = scannerViewModel.addColorToIdea(myIdea.getIdeaId(), uid, cId);

        Consumer<Object> emptyConsumer = Functions.emptyConsumer();
        Maybe afterSuccess = ideas.doOnSuccess(new SaveIdeaConsumer(this, myIdea, 0));

        Maybe afterAdded = afterSuccess.doOnComplete(new IdeaColourAddedAction(this, myIdea, uid, cId, i, 0));

        //subscribe
        Disposable disposable = afterAdded.subscribe(emptyConsumer, emptyConsumer);

        // Kept in disposables so onStop can cancel requests still in flight.
        disposables.add(disposable);


    }

    @Override
    public void onStop() {
        super.onStop();
        // clear, unlike dispose, keeps the composite usable, so requests made after the fragment
        // starts again can still be added.
        if (disposables != null)
            disposables.clear();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The same owner and class give the same ColourViewModel instance already held in
        // colourViewModel.
        scannerViewModel = new ViewModelProvider(this).get(ColourViewModel.class);
        ideasViewModel = new ViewModelProvider(this).get(IdeaViewModel.class);
        // accountManager stays null until this runs, which is why onClick checks it for null.
        accountManager = AuthRepository.getInstance(getContext());

    }

    public final void showCameraDeniedDialog() {
        if (getActivity() != null) {
            final AlertViewDialog dialog = new AlertViewDialog();
            dialog.show(getActivity(), com.google.android.play.core.appupdate.d_2.s(getActivity(), "permissions_cameradeniedmessage"));
            dialog.positiveButton.setText(com.google.android.play.core.appupdate.d_2.s(getActivity(), "workspace_dialogs_ok"));
            // OK closes the dialog and asks again only if the camera is still not granted.
            dialog.positiveButton.setOnClickListener(view -> {
                dialog.onBackPressed();
                if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(cameraPermissions, 200);
                }
            });
            dialog.negativeButton.setText(com.google.android.play.core.appupdate.d_2.s(getActivity(), "web_cancelbutton"));
            dialog.negativeButton.setOnClickListener(view -> dialog.onBackPressed());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void showIdeaAddedToast(MyIdeaName selectedIdea) {
        // Skipped when the fragment has no context.
        if (getContext() != null) {
            CustomToastDialog customDialog = new CustomToastDialog(getContext(), com.google.android.play.core.appupdate.d_2.s(getContext(), "scanner_plus_added_idea") + " '" + selectedIdea.getIdeaName() + "'");
            customDialog.show();
        }
    }

    public final void showDuplicateIdeaDialog(String ideaName) {
        LayoutInflater factory = getActivity().getLayoutInflater();
        LayoutAlertDialogDeleteIdeasBinding dialogDuplicateIdeaBinding = (LayoutAlertDialogDeleteIdeasBinding) DataBindingUtil.inflate(factory, R.layout.layout_alert_dialog_delete_ideas, null, false);
        // The delete-ideas layout is reused with only OK showing, so the dialog just informs.
        dialogDuplicateIdeaBinding.btnDelete.setVisibility(View.GONE);
        dialogDuplicateIdeaBinding.btnCancel.setVisibility(View.GONE);
        dialogDuplicateIdeaBinding.btnOk.setVisibility(View.VISIBLE);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogDuplicateIdeaBinding.getRoot());

        AlertDialog dialog = builder.create();
        dialog.show();

        DialogRegistry.getInstance().register(dialog);

        String ideaExists = com.google.android.play.core.appupdate.d_2.s(getContext(), "scanner_plus_idea_exist");
        // Formats as the localised message followed by the idea name in single quotes.
        dialogDuplicateIdeaBinding.tvMessage.setText(String.format("%s '%s'", ideaExists, ideaName));

        dialogDuplicateIdeaBinding.btnOk.setOnClickListener(view -> dialog.dismiss());
        dialogDuplicateIdeaBinding.btnClose.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Returns a new filtered bitmap; for 90 or 270 degrees width and height swap, so a 400x300
     * image becomes 300x400.
     */
    public Bitmap rotateImage(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    public final void getExifData(Uri selectedImageUri, Bitmap sourceBitmap) {
        // Camera results have no uri, so they are never rotated here.
        if (selectedImageUri == null) {
            return;
        }
        try (InputStream input = getActivity().getContentResolver().openInputStream(selectedImageUri)) {
            androidx.exifinterface.media.ExifInterface ei = new androidx.exifinterface.media.ExifInterface(input);
            // Defaults to 1 when the tag is missing, which matches no case below and leaves the
            // bitmap as it is.
            int orientation = ei.getAttributeInt(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION, 1);

            // EXIF orientation: 6 = 90, 3 = 180, 8 = 270 degrees
            switch (orientation) {
                case 6:
                    // The parameter shadows the field; the rotated result is written to the field,
                    // which onActivityResult then uses.
                    this.sourceBitmap = rotateImage(sourceBitmap, 90);
                    break;
                case 3:
                    this.sourceBitmap = rotateImage(sourceBitmap, 180);
                    break;
                case 8:
                    this.sourceBitmap = rotateImage(sourceBitmap, 270);
                    break;
            }
        } catch (IOException e) {
        }
    }

    public final void showImage() {
        if (sourceBitmap != null) {
            // The copy is made only when editableBitmap is null, so redraws after returning keep
            // the same bitmap.
            if (editableBitmap == null) {
                editableBitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);
            }
            // copy can return null, in which case the image and markers are not shown.
            if (editableBitmap != null) {
                binding.seedpoint1.setVisibility(View.VISIBLE);
                binding.seedpoint2.setVisibility(View.VISIBLE);
                binding.seedpoint3.setVisibility(View.VISIBLE);
                binding.seedpoint4.setVisibility(View.VISIBLE);
                binding.seedpoint5.setVisibility(View.VISIBLE);
                binding.imageView.setImageBitmap(editableBitmap);

                if (MainActivity.isAppForeground) {
                    // Restores the container size saved in viewWidth and viewHeight when coming
                    // back from another screen.
                    binding.relativeIv.getLayoutParams().width = viewWidth;
                    binding.relativeIv.getLayoutParams().height = viewHeight;
                }

                binding.relativeIv.setBackgroundColor(getResources().getColor(R.color.white));

                binding.resultLayout.setVisibility(View.VISIBLE);
                binding.btnAddToIdea.setText(com.google.android.play.core.appupdate.d_2.s(requireContext(), "scanner_plus_add_ideas"));
                binding.placeholderLayout.setVisibility(View.GONE);
            }
            // A new ImageLayoutListener is added on each call, whether or not the copy succeeded.
            binding.imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ImageLayoutListener(this));
            ((MainActivity) getActivity()).collapseBottomSheet();
        }
    }

    /**
     * Centre of the first of five equal columns minus half a marker; with viewWidth 500 and a
     * marker 40 wide this is 50 - 20 = 30.
     */
    public final float computeCenterX() {
        return (viewWidth / 5f) / 2 - binding.seedpoint1.getWidth() / 2;
    }


    /**
     * Picks a random Y between min and max inclusive. For a 900x600 container with a 40 px marker,
     * min is 50 and max 550; for 600x800, min becomes 600/2 - 40 = 260 and max 540. Returns 0
     * while viewHeight is not yet known.
     */
    public final float randomSeedY() {
        if (viewHeight > 0) {
            int min = binding.seedpoint1.getHeight() + 10; //add 10 more to ensure seed point is visible
            if (viewWidth < viewHeight)
                min = (int) (viewWidth / 2 - binding.seedpoint1.getHeight());
            int max = viewHeight - min;
            return new Random().nextInt((max - min) + 1) + min;
        } else {
            return 0;
        }
    }

    public final void sampleColour(View view, int x, int y, int startWidth, int endWidth, int startHeight, int endHeight, boolean shouldReplaceColor) {

        // The sample point must lie strictly inside the bitmap; points at 0 or at the edge are
        // ignored.
        if (editableBitmap != null && x < editableBitmap.getWidth() && x > 0 && y < editableBitmap.getHeight() && y > 0) {
            int total = 0;
            int totalRed = 0;
            int totalGreen = 0;
            int totalBlue = 0;
            // The box end bounds are not checked against the bitmap, so a box reaching past the
            // right or bottom edge makes getPixel throw IllegalArgumentException.
            for (int w = Math.max(0, startWidth); w < endWidth; w++) {
                for (int h = Math.max(0, startHeight); h < endHeight; h++) {
                    int p = editableBitmap.getPixel(w, h);
                    total++;
                    totalRed = totalRed + android.graphics.Color.red(p);
                    totalGreen = totalGreen + android.graphics.Color.green(p);
                    totalBlue = totalBlue + android.graphics.Color.blue(p);
                }
            }


            // The loops run whether or not sampling is enabled; the average and palette match
            // happen only when samplingEnabled is true and at least one pixel was read.
            if (samplingEnabled && total > 0) {
                // Integer averages; 9 pixels whose red values sum to 1000 give red 111.
                int red = totalRed / total;
                int green = totalGreen / total;
                int blue = totalBlue / total;

                // Maps the average to the closest entry in paletteColours; a null result adds or
                // replaces nothing.
                Color color = ColorMatcher.findNearestColor(red, green, blue, paletteColours);
                int mapColor = color != null ? android.graphics.Color.rgb(color.getR(), color.getG(), color.getB()) : 0;
                if (color != null) {
                    try {
                        // Replace mode writes the match at the index in the marker's tag, which is
                        // how a drag updates its own colour; append mode adds only while fewer
                        // than five colours are listed.
                        if (shouldReplaceColor) {
                            colours.set(Integer.parseInt(view.getTag().toString()), color);
                            colourAdapter.notifyDataSetChanged();
                        } else if (colours.size() < 5) {
                            colours.add(color);
                            colourAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception ex) {
                        // Errors such as a missing tag or an index past the list end are
                        // swallowed, leaving the grid unchanged.
                        ex.getMessage();
                    }
                }
            }
        }
    }

    public final void resetSeedViews() {
        // A fresh list is needed because sampleSeedPoints acts only when it holds exactly five
        // views.
        seedViews = new ArrayList<>();
        registerLayoutListener(binding.seedpoint1);
        registerLayoutListener(binding.seedpoint2);
        registerLayoutListener(binding.seedpoint3);
        registerLayoutListener(binding.seedpoint4);
        registerLayoutListener(binding.seedpoint5);
    }

    /**
     * Moves the five markers to stored positions, index 0 to seedpoint1 through index 4 to
     * seedpoint5.
     */
    public final void applySeedPositions() {
        if (seedXPositions.size() > 0 && seedYPositions.size() > 0) {
            binding.seedpoint1.setX(seedXPositions.get(0));
            binding.seedpoint1.setY(seedYPositions.get(0));

            binding.seedpoint2.setX(seedXPositions.get(1));
            binding.seedpoint2.setY(seedYPositions.get(1));

            binding.seedpoint3.setX(seedXPositions.get(2));
            binding.seedpoint3.setY(seedYPositions.get(2));

            binding.seedpoint4.setX(seedXPositions.get(3));
            binding.seedpoint4.setY(seedYPositions.get(3));

            binding.seedpoint5.setX(seedXPositions.get(4));
            binding.seedpoint5.setY(seedYPositions.get(4));
            binding.seedPointLayout.refreshDrawableState();
            seedXPositions.toString();
            seedYPositions.toString();
        }
    }

    public final void registerLayoutListener(View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Each marker adds itself on its first layout; sampleSeedPoints is called every
                // time but samples only once the fifth view is in.
                seedViews.add(view);
                if (view.getId() == R.id.seedpoint_1) {
                    view.getX();
                    view.getY();
                } else if (view.getId() == R.id.seedpoint_2) {
                    view.getX();
                    view.getY();
                } else if (view.getId() == R.id.seedpoint_3) {
                    view.getX();
                    view.getY();
                } else if (view.getId() == R.id.seedpoint_4) {
                    view.getX();
                    view.getY();
                } else if (view.getId() == R.id.seedpoint_5) {
                    view.getX();
                    view.getY();
                }
                sampleSeedPoints(ColourScannerPlusFragment.this);
                // The listener removes itself so each marker is added once per resetSeedViews
                // call.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Samples all five markers in append mode, so on a fresh image the grid fills in seedViews
     * order.
     */
    public static void sampleSeedPoints(ColourScannerPlusFragment fragment) {
        if (fragment.seedViews.size() == 5) {
            for (int i = 0; i < fragment.seedViews.size(); i++) {
                View view = fragment.seedViews.get(i);

                // Uses the marker's centre in container coordinates, which getRemapPoints then
                // turns into bitmap pixels.
                int x = (int) view.getX();
                x = x + view.getWidth() / 2;
                int y = (int) (view.getY() + view.getHeight() / 2);
                fragment.getRemapPoints(x, y);

                // The test uses the container centre, not the bitmap point. The box runs from
                // sampleX-4 to sampleX-2 and likewise in Y, so with sampleX 200 it reads columns
                // 196 to 198, nine pixels in all.
                if (x > 4 && y > 4) {
                    fragment.sampleColour(view, fragment.sampleX, fragment.sampleY, fragment.sampleX - 4, fragment.sampleX - 1, fragment.sampleY - 4, fragment.sampleY - 1, false);
                } else {
                    // Here the start bounds exceed the end bounds, so no pixel is read and total
                    // stays 0; sampleColour then skips the average.
                    fragment.sampleColour(view, fragment.sampleX, fragment.sampleY, fragment.sampleX + 4, fragment.sampleX + 1, fragment.sampleY + 4, fragment.sampleY + 1, false);
                }
            }
        }
    }

    /**
     * noOfSeed is used as the x coordinate of the point to map.
     */
    public final void getRemapPoints(int noOfSeed, int yPos) {
        if (editableBitmap != null) {

            // Both axes are rescaled from container size to bitmap size; viewHeight of zero makes
            // aspectRatio infinite or NaN.
            float aspectRatio = ((float) viewWidth / viewHeight);
            // widthRatio scales container x into bitmap pixels; with a bitmap 1000 wide and relativeIv
            // 500 wide it is 2.0, so x 100 (after the left offset is subtracted) becomes 200.
            float widthRatio = ((float) editableBitmap.getWidth() / binding.relativeIv.getWidth());
            float heightRatio = ((float) editableBitmap.getHeight() / binding.relativeIv.getHeight());
            // The container's left offset is removed before scaling so the point is relative to
            // the image area.
            sampleX = (int) ((noOfSeed - binding.relativeIv.getLeft()) * widthRatio);
            // Same as X: with a bitmap 800 high, relativeIv 400 high, top 20 and yPos 220, sampleY
            // is (220 - 20) * 2 = 400.
            sampleY = (int) ((yPos - binding.relativeIv.getTop()) * heightRatio);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int viewIndex;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchOffsetX = view.getX() - event.getRawX();
                touchOffsetY = view.getY() - event.getRawY();
                // 0 equals ACTION_DOWN, so a release with no move in between counts as a tap.
                dragState = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float xPos = event.getRawX() + touchOffsetX;
                // With raw Y 500, offset -20 and toolbarOffset 100, the marker's Y becomes 380.
                float yPos = touchOffsetY - toolbarOffset + event.getRawY();

                if (yPos < 0) {
                    yPos = 10;
                } else if (xPos < 0) {
                    xPos = 10;
                }

                if (editableBitmap != null) {
                    // Outside the image bounds the marker stays where it was and the scroll view
                    // may take the gesture again.
                    if (xPos <= binding.relativeIv.getLeft()
                            || xPos >= binding.relativeIv.getRight() - view.getWidth() / 2
                            || yPos <= (binding.relativeIv.getTop() + 10) - toolbarOffset
                            || yPos >= (binding.relativeIv.getBottom() + 24) - toolbarOffset) { // the seedpoint stops moving beyond the image bounds
                        binding.scrollView.requestDisallowInterceptTouchEvent(false);
                        dragState = MotionEvent.ACTION_MOVE;
                        return true;
                    } else {
                        // Inside the bounds the scroll view is told not to intercept, so dragging
                        // a marker does not scroll the page.
                        binding.scrollView.requestDisallowInterceptTouchEvent(true);
                    }
                    view.setX(xPos);
                    view.setY(yPos);
                    ArrayList<Float> positionsXY = new ArrayList<>();
                    positionsXY.add(xPos);
                    positionsXY.add(yPos);
                    // Keeps the last position per marker; entries are cleared when a new image is
                    // loaded.
                    viewPositions.put(view, positionsXY);
                    int xPosition = (int) xPos + view.getWidth() / 2;
                    int yPosition = (int) yPos + view.getHeight() / 2;
                    // The marker centre is mapped and a single pixel is read: the box runs from
                    // sampleX-1 up to but not including sampleX. Replace mode overwrites this
                    // marker's colour while dragging.
                    getRemapPoints(xPosition, yPosition);
                    sampleColour(view, sampleX,
                            sampleY, sampleX - 1, sampleX, sampleY - 1, sampleY, true);
                    dragState = MotionEvent.ACTION_MOVE;
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Maps the released marker to its colour index for the analytics event.
                switch (view.getId()) {
                    case R.id.seedpoint_1:
                        viewIndex = 0;
                        break;
                    case R.id.seedpoint_2:
                        viewIndex = 1;
                        break;
                    case R.id.seedpoint_3:
                        viewIndex = 2;
                        break;
                    case R.id.seedpoint_4:
                        viewIndex = 3;
                        break;
                    case R.id.seedpoint_5:
                        viewIndex = 4;
                        break;
                    default:
                        viewIndex = -1;
                        break;
                }
                try{
                    // An unknown view gives -1, and a missing colour gives an index past the list
                    // end; both exceptions are swallowed so release still completes.
                    AnalyticsEvents.trackSeedPoint(viewIndex, colours.get(viewIndex).getUid(), colours.get(viewIndex).getPrimaryLabel());
                }catch (Exception ex){
                    ex.getMessage()    ;
                }

                // A tap returns true; after a drag the case falls through to default and returns
                // false.
                if (dragState == MotionEvent.ACTION_DOWN) {
                    return true;
                }
            default:
                return false;
        }
    }
}
