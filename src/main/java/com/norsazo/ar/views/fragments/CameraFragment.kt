package com.norsazo.ar.views.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.ImageReader
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.os.Vibrator
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.util.Log
import android.util.Size
import android.util.SparseIntArray
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tasks.dispatch.AnalyticsEvents
import app.ui.clicks.BundleBuilder
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.play.core.appupdate.d_2
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.ar.adapters.ColorAdapter
import com.norsazo.ar.ar_utils.ARGlobals
import com.norsazo.ar.ar_utils.ARObservables
import com.norsazo.ar.ar_utils.ARUtils
import com.norsazo.ar.cvRepaint.RecolorImage
import com.norsazo.ar.models.MyIdeaVisualizer
import com.norsazo.ar.models.RecColor
import com.norsazo.ar.models.SeedPointWithColor
import com.norsazo.ar.segmentor2API.LineEndPoints
import com.norsazo.ar.views.arview.AutoFitTextureView
import com.norsazo.ar.views.arview.CustomImageView
import com.norsazo.ar.views.debugviews.SimpleARDebugWindow
import com.norsazo.ar.views.recyclerutil.CustomLinearSnapHelper
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.entity.colors.Collection
import com.norsazo.entity.colors.Color
import com.norsazo.entity.colors.TrendsCollection
import com.norsazo.entity.myidea.MyIdeaCustomClass
import com.norsazo.entity.myidea.MyIdeaName
import com.norsazo.entity.myidea.MyIdeaVisualization
import com.norsazo.entity.myidea.MyIdeaVisualizationColour
import com.norsazo.entity.myidea.MyIdeaVisualizationDetails
import com.norsazo.entity.myidea.MyIdeaVisualizationImage
import com.norsazo.entity.myidea.MyIdeaVisualizationMaskingTapeEndPoint
import com.norsazo.entity.myidea.MyIdeaVisualizationOriginalImage
import com.norsazo.entity.myidea.MyIdeaVisualizationSeedPoint
import com.norsazo.entity.myidea.MyIdeaVisualizationVersion
import com.norsazo.entity.myidea.MyIdeaVisualizationWallType
import com.norsazo.entity.walltype.WallType
import com.norsazo.framework.base.AlertViewDialog
import com.norsazo.framework.base.BaseFragment
import com.norsazo.framework.base.CustomToastDialog
import com.norsazo.model.ProjectItem
import com.norsazo.persistance.SharedPreferenceManager
import com.norsazo.persistance.repository.ColorRepository
import com.norsazo.persistance.repository.productstocolor.ProductsToColorCollectionRepository
import com.norsazo.utils.AppConfigHolder
import com.norsazo.utils.AuthRepository
import com.norsazo.utils.ColorCollectionUtils
import com.norsazo.utils.ColourPrefsUtils
import com.norsazo.utils.DeviceUtils
import com.norsazo.utils.DialogRegistry
import com.norsazo.utils.FeatureSwitch
import com.norsazo.utils.FileUtils
import com.norsazo.utils.ImageCapture
import com.norsazo.utils.NetworkUtils
import com.norsazo.utils.SpaceManager
import com.norsazo.utils.AppUtils
import com.norsazo.utils.SwitchUtils
import com.norsazo.utils.onetrust.OneTrustConsent
import com.norsazo.viewmodels.CameraViewModel
import com.norsazo.viewmodels.fragmentviewmodel.HomeViewModel
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel
import com.norsazo.viewmodels.fragmentviewmodel.MultiCollectionViewModel
import com.norsazo.viewmodels.fragmentviewmodel.VideoGuideViewModel
import com.norsazo.viewmodels.fragmentviewmodel.WallTypeViewModel
import com.norsazo.views.ColorCollectionSheet
import com.norsazo.views.MyIdeaBottomSheet
import com.norsazo.views.NewProjectBottomSheet
import com.norsazo.views.TrendsCollectionSheet
import com.norsazo.views.VisualizerInfoBottomSheet
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.myideas.IdeaDetailFragment
import com.norsazo.views.fragments.myideas.MyIdeasFragment
import com.norsazo.views.fragments.stores.utils.RxBus
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableDoOnEach
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import timber.log.Timber

/**
 * The fragment is its own touch listener for resultImageDisplay and for every masking tape node,
 * and its own gesture listener, so taps arrive in onSingleTapUp. It is also the listener object
 * handed to the colour adapter, the idea sheet, both collection sheets and the new project sheet.
 */
@Suppress("DEPRECATION")
class CameraFragment : BaseFragment(), View.OnTouchListener,
    ColorAdapter.ColorNameListener, MyIdeaBottomSheet.IdeaSheetListener,
    GestureDetector.OnGestureListener, ColorCollectionSheet.ColorCollectionListener,
    TrendsCollectionSheet.TrendsCollectionListener, NewProjectBottomSheet.OnItemSaveListener {

    /**
     * Besides constants, the companion holds mutable statics that outlive any single fragment and
     * are shared by every instance: mInitXPos, mInitYPos, mCurrentSelectedWallType,
     * MAX_ALLOTED_MASKING_TAPES_LIMITED, RESIZE_WIDTH_IMAGE_MODE, the INIT_ widths and
     * isVideoErrorCam. onDestroy resets the button position and the wall type, but none of the
     * others.
     */
    companion object {

        const val PRODUCT_DETAIL_CODE = 200
        private const val CLICK_DRAG_TOLERANCE = 10f

        const val DEEPLINK_TRIGGERED = "deeplink_triggered"

        /**
         * Argument keys for the two colour buttons. handleRecentColoursVisibility and
         * handleMoreColoursVisibility read them, and storeSwatchInfoAndPosition writes them back
         * using the same literal strings, so the text must stay identical in all three places.
         */
        const val RECENT_COLORS_BUTTON_ENABLED = "IsRecentColorButtonEnabled"
        const val MORE_COLOR_BUTTON_ENABLED = "IsMoreColorButtonEnabled"

        /**
         * Upper bound on the nodes in each of mMaskTapePoint1 and mMaskTapePoint2, checked in
         * toggleBetweenMaskSeedPoint1AndMaskSeedPoint2. onCreateView replaces it with the
         * MaskingLineThreshold preference, which defaults to "10". Because it is static, the value
         * read by the most recently created view applies to every instance.
         */
        private var MAX_ALLOTED_MASKING_TAPES_LIMITED = 10


        private const val AR_MODULE_VER = "1"

        private const val TAGCAMERA = "CameraStateCheck"
        val TAG: String = "CameraFragment"
        const val IDEA_IMAGE = "ideaImage"
        const val COLOR_LIST = "colorList"

        private const val DIV_VIEW_INTO_HALF = 0.5
        /**
         * Steps of the autofocus and exposure sequence, held in mStatus and advanced in
         * mCaptureFrameListener.process. PREVIEW lasts until autofocus becomes active, then
         * WAITING_LOCK until it locks. From there the sequence goes straight to PICTURE_TAKEN, or
         * through WAITING_PRECAPTURE and WAITING_NON_PRECAPTURE when exposure has not converged
         * yet.
         */
        private const val STATE_PREVIEW = 0
        private const val STATE_WAITING_LOCK = 1
        private const val STATE_WAITING_PRECAPTURE = 2
        private const val STATE_WAITING_NON_PRECAPTURE = 3
        private const val STATE_PICTURE_TAKEN = 4
        private const val PICK_PHOTO_FOR_COLORING = 1
        private const val STR_FORMAT = "#%02d"
        private const val DEFAULT_WALLTYPE = "default"
        private const val SMOOTH_WALLTYPE = "smooth"
        private const val COURSE_WALLTYPE = "coarse"
        private const val GLOSSY_WALLTYPE = "glossy"
        private const val DEFAULT_ROW_NUM = "#00"
        private const val LAST_VISUALIZED_COLOR_COUNT = 3
        private const val LAST_VISUALIZED_SEED_POINT_COLOR_COUNT = 5
        private const val Y_OFFSET = 8
        private const val SECOND_TAP_IN_MASK_MODE = 2
        const val SELECTED_POSITION = "selectedPosition"

        /**
         * Maps display rotation to JPEG orientation in degrees. takePicture reads only the
         * ROTATION_90 entry, so every still is tagged with 0 however the device is held.
         */
        private val ORIENTATIONS = SparseIntArray()

        init {
            ORIENTATIONS.append(Surface.ROTATION_0, 90)
            ORIENTATIONS.append(Surface.ROTATION_90, 0)
            ORIENTATIONS.append(Surface.ROTATION_180, 270)
            ORIENTATIONS.append(Surface.ROTATION_270, 180)
        }

        /**
         * Remembered position of the movable wall type button, with both values zero meaning not
         * placed yet; initPositionOfFAB then computes a default. clickBack stores the current
         * position here so the rebuilt view puts the button back where it was, and onDestroy
         * returns both values to zero.
         */
        private var mInitXPos = 0
        private var mInitYPos = 0
        private const val REQUEST_CAMERA_PERMISSION = 300
        const val RESIZE_WIDTH_LIVE_MODE = 810
        /**
         * Largest JPEG height takePicture accepts; onCreate sets it to 800. Before that it is 0,
         * so no camera size passes the height check and takePicture keeps the imageDimension that
         * openCamera chose.
         */
        var RESIZE_WIDTH_IMAGE_MODE=0

        private const val RESIZE_WIDTH_IMAGE_MODE_HIGH_END_DEVICE = 800
        private const val RESIZE_WIDTH_IMAGE_MODE_LOW_END_DEVICE = 800

        /**
         * Wall type passed to every recolour call and saved with each visualisation. The values
         * matched elsewhere are "default", "smooth", "coarse" and "glossy"; any other value gets
         * the default icon in setMovableFabButtonParentIconBasedOnState.
         */
        internal var mCurrentSelectedWallType = DEFAULT_WALLTYPE
        const val VISUALIZER_IDEA_ID_CODE = 201
        /**
         * Observed by setObserverForVideoPlayed, whose observer calls onVideoPlayed with the new
         * value. onHowToVideosLoaded sets it true when no guide video is played. onVideoPlayed may
         * then show the info sheet and sets the value false, which runs the observer once more
         * with false and does nothing.
         */
        var isVideoErrorCam = MutableLiveData(false)

        private const val VISUALIZER_BOTTOM_SHEET_TAG = "VisualizerBottomSheetTag"
        private const val VISUALIZER_RECENT_COLOURS_BOTTOM_SHEET_TAG = "VisualizerRecentColoursBottomSheetTag"

        /**
         * Measured widths used to centre the title and the child menu on the wall type button.
         * INIT_CHILD_VIEW_WIDTH is re-measured after each option row is added; the other two are
         * taken from the title label and the button whenever the title is placed.
         */
        private var INIT_CHILD_VIEW_WIDTH = 0
        private var INIT_CHILD_LABEL_WIDTH = 0
        private var INIT_PARENT_WIDTH = 0
        private const val MIN_WALL_TYPE_LABEL_VIEW_LEN = 100
        private const val DYN_TEXT_ID = 999
        private const val DYN_LINEARLAYOUT_ID = 998

        private const val EMPTY_STR = ""

        /**
         * Reports the current companion wall type to AnalyticsEvents; the boolean argument is not
         * consulted.
         */
        private fun onVisualizedWallTypeSaved(isWallTypeSaved: Boolean?) {
            AnalyticsEvents.trackWallType(mCurrentSelectedWallType)
        }

        /**
         * This error handler and the ones after it only read the throwable's message, so a failed
         * save of any part leaves the screen and the counters as they were.
         */
        private fun onVisualizedWallTypeSaveError(throwable: Throwable) {
            throwable.message
        }

        private fun onSaveVisualizationError(throwable: Throwable) {
            throwable.message
        }

        private fun onMaskingLineSaveError(throwable: Throwable) {
            throwable.message
        }

        private fun onSeedPointSaveError(throwable: Throwable) {
            throwable.message
        }

        private fun onVisualizedColorSaveError(throwable: Throwable) {
            throwable.message
        }

        // The screen's click handlers under the names its listener classes call (one class may serve two views)
        @JvmStatic fun onFilterClick(f: CameraFragment, v: View) = f.onVideoGuideClick(v)
        @JvmStatic fun onBottomBarClick(f: CameraFragment, v: View) = f.onBottomShareClick(v)
        @JvmStatic fun onGridClick(f: CameraFragment, v: View?) = f.onDeeplinkAlertButtonClick(v)
        /**
         * One listener class serves two views, told apart by identity: the project icon opens
         * favourites, and any other view goes to the picker.
         */
        @JvmStatic fun onHelpClick(f: CameraFragment, v: View) = if (v === f.ivProjectVisualizer) f.onFavouriteClick(v) else f.onGalleryPickerClick(v)
        /**
         * mClearMask clears the tape; any other view starts saving the visualisation into an idea.
         */
        @JvmStatic fun onSwitchCameraClick(f: CameraFragment, v: View) = if (v === f.mClearMask) f.onMaskingTapeCleared(v) else f.onVisualizeIdeaClick(v)
        /**
         * mApplyMask applies the tape; any other view goes through the toolbar back flow, with its
         * save and apply prompts.
         */
        @JvmStatic fun onGalleryClick(f: CameraFragment, v: View) = if (v === f.mApplyMask) f.onMaskingTapeInitiated(v) else f.onToolbarBackClick(v)
        @JvmStatic fun onBackClick(f: CameraFragment, v: View?) = f.onResetClick(v)
        @JvmStatic fun onCaptureClick(f: CameraFragment, v: View?) = f.onCameraPickerClick(v)
        @JvmStatic fun onPreviewClick(f: CameraFragment, v: View?) = f.onGalleryPickerClick(v)
        @JvmStatic fun onInfoClick(f: CameraFragment, v: View) = f.onInfoClick(v)
        @JvmStatic fun onCloseClick(f: CameraFragment, v: View) = f.onColorVisualizingBackClick(v)
        @JvmStatic fun onFlashClick(f: CameraFragment, v: View) = f.onDebugClick(v)
        @JvmStatic fun forwardToolbarClick(f: CameraFragment, v: View) = f.onToolbarShareClick(v)

        // The screen's result handlers under the names its consumer classes call
        @JvmStatic fun forwardColorsFetched(f: CameraFragment, list: List<*>) = f.onColorsFetched(list as MutableList<Color>)
        @JvmStatic fun forwardHowToVideosPlay(f: CameraFragment, list: List<*>) = f.onHowToVideosLoaded(list)
        @JvmStatic fun forwardIdeaProjectSheet(f: CameraFragment, list: List<*>) = f.onIdeaProjectSheet(list as List<MyIdeaName>)
        @JvmStatic fun forwardLoginAlert(f: CameraFragment, message: String, detail: String) = f.onLoginAlertPositive(message, detail)
        @JvmStatic fun forwardCollectionSheetDetails(f: CameraFragment, list: List<*>?) = f.showCollectionDetails(list)
        @JvmStatic fun forwardCollectionDetails(f: CameraFragment, collection: Collection) = f.onCollectionDetailsFetched(collection)
        @JvmStatic fun onListLoaded(f: CameraFragment, list: List<*>) = f.showDifferentWallTypes(list as MutableList<WallType>)
        @JvmStatic fun onRecentColoursLoaded(f: CameraFragment, list: List<*>) = f.showInspirationDetails(list)
        /**
         * These error bridges all end in the companion handlers above, which read the message and
         * do nothing else.
         */
        @JvmStatic fun captureSeedingHotspot37(e: Throwable) = onSeedPointSaveError(e)
        @JvmStatic fun onImageSaveError(e: Throwable) = onSaveVisualizationError(e)
        @JvmStatic fun onCameraError(e: Throwable) = onSaveVisualizationError(e)
        @JvmStatic fun onColorsLoadError(e: Throwable) = onVisualizedColorSaveError(e)
        @JvmStatic fun onCaptureError(e: Throwable) = onMaskingLineSaveError(e)
        @JvmStatic fun onIdeaLoadError(e: Throwable) = onVisualizedWallTypeSaveError(e)
        /**
         * Each saved mask line or seed point only decrements its counter; nothing is shown when a
         * counter reaches zero.
         */
        @JvmStatic fun onTimerTick(f: CameraFragment, id: Long) = f.onMaskingLineSaved(id)
        @JvmStatic fun onIdeaSaved(f: CameraFragment, id: Long) = f.onSeedPointSaved(id)
        @JvmStatic fun onConfirmDialogAction(f: CameraFragment, message: String, detail: String) = f.onVisualizeLoginSuccess(message, detail)
        @JvmStatic fun onRetryDialogAction(f: CameraFragment, message: String, detail: String) = f.onFavouriteLoginSuccess(message, detail)
        @JvmStatic fun onDialogButtonClick(f: CameraFragment, d: AlertViewDialog, v: View) = f.onApplyMaskingConfirm(d, v)
        /** Like the AR screen's bridges without a fragment, these reach nothing: a cancelled photo pick,
         * a created idea's name and id, a loaded palette leave the screen as it is. */
        @JvmStatic fun forwardPhotoPickerInit53() {
        }
        @JvmStatic fun onIdeaCreated(name: String, id: Long) {
        }
        @JvmStatic fun onPaletteLoaded(list: List<*>) {
        }
        /** The reset dialog's cancel button: no reset pending, and the dialog closes. */
        @JvmStatic fun onDialogButtonClick(d: AlertViewDialog, v: View) {
            AnalyticsEvents.setResetPending(false)
            d.dismiss()
        }
    }

    /**
     * Project icon in the layout. Its click goes through CameraButtonClickListener, and
     * onHelpClick compares the clicked view against it to choose favourites.
     */
    private lateinit var ivProjectVisualizer: ImageView
    private lateinit var sharedPreferenceManager: SharedPreferenceManager
    private lateinit var myIdeasViewModel: IdeaViewModel
    private lateinit var wallTypeViewModel: WallTypeViewModel
    private lateinit var multiCollectionViewModel: MultiCollectionViewModel
    private lateinit var loginHelper: AuthRepository
    private lateinit var cameraViewModel: CameraViewModel
    //data for re-initialising visualiser from save and share ideas
    private var mMyIdeaVisualizationDetails: MyIdeaVisualizationDetails? = null
    /**
     * Set from the product_to_visualizer_key argument in onCreate. When true, getSelectedColorName
     * hides the more-colours and recent-colours buttons each time a swatch is selected.
     */
    private var isFromProjectJourney: Boolean = false

    internal lateinit var textureView: AutoFitTextureView

    /**
     * While true, taps on the image add tape nodes instead of recolouring, tape nodes can be
     * dragged in onTouch, and handleUpdateResultWindow does nothing.
     */
    private var isMaskTapeModeEnabled = false
    /**
     * Set true by the clear button, after which onToolbarBackClick skips the apply/clear prompt
     * and shows the save prompt instead. Adding a node, applying the tape or completing a new pair
     * of nodes sets it false again.
     */
    private var isClearMaskingButtonPressed = false
    /**
     * Set to the line count minus one before the lines are written, then decremented once per
     * saved line.
     */
    private var maskingLineCount = 0
    private lateinit var mParentCameraLayout : RelativeLayout
    private lateinit var taphintLL: View
    private lateinit var tapNoLiveHintLL: View
    private lateinit var gestView: View
    private lateinit var centreRl: RelativeLayout
    private lateinit var switchUtils: SwitchUtils
    private lateinit var featureSwitch: FeatureSwitch
    private lateinit var custARToolBar: View
    private lateinit var mFabParentLayout: RelativeLayout
    private lateinit var mFabChildLayout: LinearLayout
    private var mFabTitle: TextView? = null
    private var myHandler: Handler? = null
    private lateinit var imageVideoLL: View
    private lateinit var imageGalleryLL: View
    private lateinit var imageShare: ImageView
    private lateinit var imageSocialShareLL: View
    private lateinit var imageBack: ImageButton
    private lateinit var imageBackLL: View
    private lateinit var imageGallery: ImageButton
    private lateinit var imageDimension : Size
    /**
     * Last tap in resultImageDisplay coordinates. Most remap calls pass these values in, and each
     * such call overwrites remapX and remapY as a side effect.
     */
    internal var screenTapX = 0
    internal var screenTapY = 0

    /**
     * Display width, read once in onCreate. The display bitmaps, the texture view layout and the
     * default button position are all derived from it.
     */
    internal var mScreenWidth = 0
    private var mScreenHeight = 0

    private lateinit var imageVideo: ImageButton
    private lateinit var imageReset: ImageButton
    private lateinit var imageResetLL: View
    private lateinit var imageAddToProject: ImageButton
    private lateinit var imageAddToProjectLL: View
    private lateinit var imageEdge: ImageButton
    private lateinit var imageEdgeLL: View
    private lateinit var imageCross: ImageButton
    private lateinit var imageCrossLL: View
    private lateinit var imageMaskTape:ImageButton
    private lateinit var imageMaskTapeLL:View
    private lateinit var imageInfo: ImageButton
    private lateinit var imageInfoLL: View
    private lateinit var mParentFab: ExtendedFloatingActionButton
    /**
     * True when the image came from a saved idea, or when a save went straight into a known idea.
     * Back then pops the fragment instead of returning to the live camera, and initVisualizer
     * leaves the displayed image alone.
     */
    private var mIsIdeaVisualizerLaunched = false
    private  var mIsVisualization_WallType_started: Boolean = false
    private  var mIsAllFabsVisible: Boolean = false
    /**
     * Guards the capture button: a second tap does nothing until clickBack, initVisualizer or
     * resetVisualizer clears this flag.
     */
    private var pictureTaken: Boolean = false
    internal lateinit var resultImageDisplay: CustomImageView
    /**
     * Source image for every remap. Loading a photo or camera result replaces it with a copy
     * scaled to screen width; the painting paths only read it, and onDestroy recycles it.
     */
    internal var mBitmap: Bitmap? = null
    private var imageBmp: Bitmap? = null
    private lateinit var imageBytes: ByteArray
    private lateinit var imagePickerUtil: ImageCapture
    private var myIdeaCustomClass: MyIdeaCustomClass? = null

    /**
     * Set in stateCallback.onOpened and cleared in closeCamera; createCameraPreview and
     * takePicture do nothing while it is null.
     */
    var cameraDevice: CameraDevice? = null


    lateinit var mMyIdeaVisualizer: MyIdeaVisualizer

    /**
     * Preview session and its request builder, created in createCameraPreview. The autofocus state
     * machine edits the builder's trigger fields and resubmits it. closeCamera drops both.
     */
    var cameraCaptureSessions: CameraCaptureSession? = null
    var captureRequestBuilder: CaptureRequest.Builder? = null
    private lateinit var cameraId: String
    private var imageReader: ImageReader? = null
    private lateinit var mClearMask: Button
    private lateinit var mApplyMask: Button
    /**
     * Handler of the camera background thread. startBackgroundThread creates it in onResume and
     * stopBackgroundThread clears it in onPause. Capture callbacks and the image reader listener
     * are posted to it.
     */
    private var mBackgroundHandler: Handler? = null
    private var mBackgroundThread: HandlerThread? = null
    private lateinit var maskTapeDisplayLayout:View
    private lateinit var mCameraCharacteristics: CameraCharacteristics
    private var mCameraManager: CameraManager? = null
    /**
     * Collection the more-colours sheet was last opened with. When it differs from mCollectionId,
     * showUpdatedMoreColorBottomSheet resets the hue index and the selected colour.
     */
    private var mPrevCollectionId: String? = null
    private var mCollectionId: String? = null
    private var mCollectTypeId: String? = null
    private var mSelectedCollectionName: String? = null
    private var mSelectedColorUid: String? = null
    private var visualizedColourId: String? = null
    private var visualizedColourName: String? = null
    private var visualizedColourUid: String? = null
    /**
     * Trend collection id from the last trends choice or colour load. It is passed to the trends
     * sheet as selectedIndex and to the more-colours sheet.
     */
    private var mSelectedCollectionId = 0

    private lateinit var mScreenSize: Point

    private lateinit var cameraClick: ImageView
    private var isToggleFlag: Boolean = false
    /**
     * Current step of the autofocus sequence, one of the STATE_ constants. process and
     * runPrecaptureSequence write it from capture callbacks.
     */
    private var mStatus: Int = 0
    /**
     * Set once the first autofocus trigger has been sent. Nothing clears it afterwards, so the
     * trigger is sent at most once per fragment instance.
     */
    private  var mStartFocus = false


    private var mSensorManager: SensorManager? = null
    private var mRotationVectorSensor: Sensor? = null
    private var mCameraIdeaBottomSheetDialog: MyIdeaBottomSheet? = null

    /**
     * Size of the working image that tap points are mapped into, and remap calls use jpegWidth as
     * the target width. setTextureViewAspectRatio, takePicture, photo loading and idea loading
     * each set these values.
     */
    internal var jpegHeight = 0
    internal var jpegWidth = 0

    // Color List
    internal var recyclerViewColor: RecyclerView? = null
    private var recyclerViewColorLayoutManager: RecyclerView.LayoutManager? = null
    internal var colorAdapter: ColorAdapter? = null
    /**
     * Swatches on the colour shelf; selectedPos and mPositionTapped index into this list.
     */
    private var mColorListVis: MutableList<Color> = ArrayList()
    internal lateinit var snapHelper: CustomLinearSnapHelper
    private var targetPosition: Int = 0
    internal var isLoading: Boolean = false
    private var colorCount: Int = 0
    /**
     * Selected swatch index, or -1 for none. When it is zero or more, setColorValue uses it
     * instead of the position worked out from the scroll offset.
     */
    internal var selectedPos = -1

    private  lateinit var swatchDisplay: View
    private lateinit var tvColorName: TextView
    private lateinit var tvRowNum: TextView
    private lateinit var debugText : TextView
    /**
     * Colours the user has painted with, oldest first and each uid once. getRecordColorList keeps
     * the last three of them when saving.
     */
    private var mRecordColorList: MutableList<RecColor> = ArrayList()
    private var mSeedPoint: MutableList<SeedPointWithColor> = ArrayList()

    private lateinit var recentColoursButton: Button
    private lateinit var moreColourButton: Button

    /**
     * Button visibility read from the arguments. storeSwatchInfoAndPosition writes these values
     * back so that a rebuilt bundle keeps them.
     */
    private var mIsMoreColorButtonEnabled = true
    private var mIsRecentColorButtonEnabled = true

    /**
     * Counts taps in mask mode. While it is below 2 and no second end exists yet, each tap shows
     * the end-point hint.
     */
    private var mMaskTapeCount = 0
    private var isDebugColorVisible = false

    private var mFabParentX = 0
    private var mFabParentY = 0

    /**
     * Tape node views alternate between these two lists: the first end of a line goes into
     * mMaskTapePoint1 and the second into mMaskTapePoint2. Entries with the same index form one
     * line, and a first end without a partner is not a line yet.
     */
    private var mMaskTapePoint1: MutableList<View> = ArrayList()
    private var mMaskTapePoint2: MutableList<View> = ArrayList()

    /**
     * Holds every Rx subscription started here. onStop calls clear, which disposes them all while
     * leaving the container usable for later subscriptions.
     */
    private var compositeDisposable = CompositeDisposable()

    //visualizer fields
    @Volatile internal var recolorImageInstance = RecolorImage.instance
    /**
     * Colour used for the next tap. It starts at 213/179/143 until updateDefaultColors copies a
     * swatch's channels in.
     */
    private var mRValue: Int = 213
    private var mGValue: Int = 179
    private var mBValue: Int = 143
    /**
     * Colour of the last completed paint. handleUpdateResultWindow repaints with it after a wall
     * type change, so the new wall type does not pick up a swatch that was only scrolled to.
     */
    private var mPrevRValue: Int = 213
    private var mPrevGValue: Int = 179
    private var mPrevBValue: Int = 143
    private var mRCurrentTap = 0
    private var mGCurrentTap = 0
    private var mBCurrentTap = 0


    // FP
    internal var mImageViewWidth = 0
    internal var mResizeBitmap: Bitmap? = null

    /**
     * Written by the remap functions as a side effect whenever they produce a scaled copy.
     */
    internal var mResizeWidth = 0
    internal var mResizeHeight = 0
    private var mHueBarSelectedIndex = 0
    /**
     * mColoredBitmap is the recolourer's output at working size. mDisplayBitmap is what
     * resultImageDisplay shows, and also what a save writes to storage.
     */
    internal var mColoredBitmap : Bitmap? = null
    internal var mDisplayBitmap: Bitmap? = null

    private var mIsVisualizerToolbarBackPressed  = false
    private var mIsMaskingApplied: Boolean = false

    /**
     * imagePreviewActivate is true whenever a still image replaces the live preview.
     * imageGalleryPreviewActivate also marks images loaded from the gallery, a camera result or an
     * idea. Those images are remapped with their own aspect instead of the portrait one, and taps
     * on them reuse the cached tape lines.
     */
    internal  var imageGalleryPreviewActivate: Boolean = false
    internal var imagePreviewActivate: Boolean = false
    /**
     * displayFinalBitmap sets this back to true once a rendered frame is shown.
     */
    @Volatile internal var notProcessingARFrame: Boolean = true

    /**
     * Set from ARUtils.isHighPerformingDevice in onCreate. Only when it is true do taps on the
     * live preview recolour, and it decides which tap hint is hidden first.
     */
    var isLiveModeEnabled = false
    /**
     * Swatch index the next paint uses; scrollThroughSnap and setColorValue write it, and
     * onSingleTapUp reads it.
     */
    internal var mPositionTapped = 0
    private var seedPointCount = 0
    /**
     * Output of the remap functions: the tap position in working-image pixels. Callers must read
     * these right after the remap call, because the next remap overwrites them.
     */
    private var remapX = 0
    private var remapY = 0

    // Touch and drag handling
    private var dX = 0f
    private var dY = 0f
    private var downRawX = 0f
    private var downRawY = 0f
    private var lastAction = 0
    private lateinit var mGestureDetector: GestureDetector
    internal var mVibrator: Vibrator? = null

    private var tempStartTime: Long = 0L
    private var tempEndTime: Long = 0L

    private lateinit var switch_3du_tests: Switch
    private lateinit var switch_3du_tests2: Switch
    private lateinit var switch_3du_tests3: Switch
    private lateinit var switch_3du_tests4: Switch

    private lateinit var previewImageFrameLayout: FrameLayout

    // image mask tape
    private var lastOpenedProjectId: String? = null

    /**
     * currentMaskTapeLines are rebuilt from the on-screen nodes, in working-image coordinates.
     * cachedMaskTapeLines are the last applied set, which taps on a still image use.
     * cachedSeedPointWithColor is the seed point snapshot taken just before a save.
     */
    private  var currentMaskTapeLines  :MutableList<LineEndPoints> = ArrayList()
    private  var cachedMaskTapeLines  :MutableList<LineEndPoints> = ArrayList()
    private  var cachedSeedPointWithColor  :MutableList<SeedPointWithColor> = ArrayList()

    private var mWallTypeInfo:MutableList<WallType> = ArrayList()


    // Wall Type
    private var mAvailableWallType: MutableList<String> = ArrayList()
    private var mTimer: Timer? = null
    private  val delayTime = 4000
    private var mIsWallTypeFunctionalityEnabled = false

    private var mIsWallTypeStartTime : Long = 0L
    private var mIsWallTypeDefaultStartTime : Long = 0L
    private var mIsWallTypeSmoothStartTime : Long = 0L
    private var mIsWallTypeCourseStartTime : Long = 0L
    private var mIsWallTypeGlossyStartTime : Long = 0L
    /**
     * True once the still image has been painted or masked. While it is set, back shows prompts
     * and the reset, tape and share icons stay available.
     */
    private var mIsImageDirty = false
    /**
     * Set when an idea save starts; initVisualizer then leaves the displayed image alone.
     */
    private var mIsVisualizedImageStoredToIdea = false
    /**
     * Scroll offset and item widths of the colour shelf, which setColorValue turns into a swatch
     * position.
     */
    internal var allPixelsColor=0
    private var alertViewDialog: AlertViewDialog? = null
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var videoViewModel: VideoGuideViewModel

    private var isDeeplinkEnabled = false
    private  var isDeeplinkSocialSharingEnabled = false
    private var customToastDialog: CustomToastDialog? = null
    private var expMarginColor = 0f
    internal var paddingColor = 0f
    internal var itemWidthColor = 0f
    internal var firstItemWidthColor = 0f
    internal var finalWidthColor = 0
    private lateinit var mPreviewSelectedColor: ImageView

    private lateinit var configurationUtils:SwitchUtils
    private var newProjectBottomSheetDialogFragment: NewProjectBottomSheet? = null
    private var ShowPageLabels: Boolean = false
    private var chipsPerRow = 0
    /**
     * Background of the centre swatch ring. getSelectedColorName sets it to the swatch colour, and
     * the reset paths set it to 0, which is transparent.
     */
    private var bgShape: GradientDrawable? = null


    /**
     * Attached to textureView in onCreateView, and again in onResume whenever the camera is not
     * opened directly there.
     */
    private var textureListener: TextureView.SurfaceTextureListener =
        TextureListener(this)


    /**
     * Camera2 open callbacks. onOpened runs after openCamera and builds the preview before
     * initVisualizer redraws the swatches and the image.
     */
    private val stateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(cameraDevice: CameraDevice) {
            // A device that finishes opening after the fragment has paused is closed at once, so a
            // hidden screen does not hold the camera.
            if (!isResumed) {
                cameraDevice.close()
                return
            }
            this@CameraFragment.cameraDevice = cameraDevice
            createCameraPreview()
            if (context != null) {
                initVisualizer()
            }
        }

        // Closes the device stored in cameraDevice; the session and the reader stay until
        // closeCamera runs.
        override fun onDisconnected(device: CameraDevice) {
            cameraDevice!!.close()
        }

        // Any device error releases the device, reader, builder and session together through
        // closeCamera.
        override fun onError(device: CameraDevice, error: Int) {
            closeCamera()
        }
    }



    /**
     * Posted 4 seconds after the wall type menu opens. It collapses the child options, removes the
     * menu and the title, and puts the title back under the button's current position. With the
     * wall type feature off it does nothing.
     */
    var closeScreen: Runnable? = object : Runnable {
        override fun run() {
            if (mIsWallTypeFunctionalityEnabled) {
                mIsAllFabsVisible = false
                mFabParentLayout.removeView(mFabChildLayout)
                mFabParentLayout.removeView(mFabTitle)
                getParentLocationSetTitle(context)
        }
    }
    }

    /**
     * Receives every preview frame result and partial result, and each one advances the autofocus
     * sequence through process.
     */
    var mCaptureFrameListener: CameraCaptureSession.CaptureCallback = object : CameraCaptureSession.CaptureCallback() {
        override fun onCaptureCompleted(
            session: CameraCaptureSession,
            request: CaptureRequest, result: TotalCaptureResult
        ) {
            super.onCaptureCompleted(session, request, result)
            result.get(CaptureResult.CONTROL_AF_MODE).toString()
            result.get(CaptureResult.CONTROL_AF_STATE).toString()
            process(result)
        }

        override fun onCaptureProgressed(
            session: CameraCaptureSession,
            request: CaptureRequest, partialResult: CaptureResult
        ) {
            super.onCaptureProgressed(session, request, partialResult)
            process(partialResult)
        }

        // Step machine over mStatus. Example: a preview result with AF state ACTIVE_SCAN sends one
        // AF start trigger and moves to WAITING_LOCK. A later FOCUSED_LOCKED with AE CONVERGED
        // moves to PICTURE_TAKEN and sets the repeating request back to an idle trigger; if AE is
        // still searching, the precapture trigger runs instead.
        private fun process(result: CaptureResult) {
            when (mStatus) {
                STATE_PREVIEW -> {
                    val afState = result.get(CaptureResult.CONTROL_AF_STATE)
                    // Only the first AF state that is not inactive starts the trigger; mStartFocus
                    // stops later frames from repeating it.
                    if (!mStartFocus && afState != null && afState != CaptureResult.CONTROL_AF_STATE_INACTIVE) {
                        mStartFocus = true
                        try {
                            if (captureRequestBuilder != null
                                && cameraCaptureSessions != null
                            ) {
                                captureRequestBuilder!!.set(
                                    CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata
                                        .CONTROL_AF_TRIGGER_START
                                )
                                // The state changes before the capture is sent, so the result of
                                // this capture is already read as WAITING_LOCK.
                                mStatus = STATE_WAITING_LOCK
                                cameraCaptureSessions!!.capture(
                                    captureRequestBuilder!!.build(), mCaptureFrameListener,
                                    mBackgroundHandler
                                )
                            }
                        } catch (e: CameraAccessException) {
                            e.printStackTrace()
                        } catch (e: IllegalStateException) {
                            e.message

                        }
                    }
                }
                STATE_WAITING_LOCK -> {
                    val afState = result.get(CaptureResult.CONTROL_AF_STATE)
                    if (afState != null && (CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == afState || CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == afState)) {
                        val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                        // A null AE state, meaning the result carries no auto-exposure data,
                        // counts as converged.
                        if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED
                        ) {
                            mStatus = STATE_PICTURE_TAKEN
                            completeLockOperation()
                        } else {
                            runPrecaptureSequence()
                        }
                    }
                }
                // Waits until exposure leaves the PRECAPTURE state, then treats the capture as
                // done.
                STATE_WAITING_NON_PRECAPTURE -> {
                    val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                    if (aeState == null || aeState != CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {
                        mStatus = STATE_PICTURE_TAKEN
                    }
                }
                // Precapture has started once AE reports PRECAPTURE or FLASH_REQUIRED, or reports
                // nothing. The next step then waits for it to finish.
                STATE_WAITING_PRECAPTURE -> {
                    val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                    if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_PRECAPTURE || aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED
                    ) {
                        mStatus = STATE_WAITING_NON_PRECAPTURE
                    }
                }
                else -> {

                }
            }
        }

        // Sets the trigger back to idle and resubmits the repeating request, so later frames do
        // not keep sending the trigger left on the shared builder.
        private fun completeLockOperation() {
            try {
                if (captureRequestBuilder != null
                    && cameraCaptureSessions != null
                ) {
                    captureRequestBuilder!!.set(
                        CaptureRequest.CONTROL_AF_TRIGGER,
                        CameraMetadata.CONTROL_AF_TRIGGER_IDLE
                    )
                    cameraCaptureSessions!!.setRepeatingRequest(
                        captureRequestBuilder!!.build(), mCaptureFrameListener,
                        mBackgroundHandler
                    )
                }
            } catch (e: CameraAccessException) {
                e.message
            } catch (e: IllegalStateException) {
                e.message
            }
        }

        // Adds the AE precapture trigger to the shared builder, moves to WAITING_PRECAPTURE and
        // sends one capture. Camera access errors and closed-session errors are ignored; after a
        // closed-session error the state may already read WAITING_PRECAPTURE.
        private fun runPrecaptureSequence() {
            try {
                if (captureRequestBuilder != null
                    && cameraCaptureSessions != null
                ) {
                    captureRequestBuilder!!.set(
                        CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                        CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START
                    )
                    mStatus = STATE_WAITING_PRECAPTURE
                    cameraCaptureSessions!!.capture(
                        captureRequestBuilder!!.build(), mCaptureFrameListener,
                        mBackgroundHandler
                    )
                }
            } catch (e: CameraAccessException) {
            } catch (e: IllegalStateException) {
            }
        }
    }

    private lateinit var tvColorName2Placeholder: TextView

    //mask tape related code

    private fun alignCentreThroughSnap(mRecyclerView: androidx.recyclerview.widget.RecyclerView) {
        snapHelper = object : CustomLinearSnapHelper() {
            override fun findTargetSnapPosition(
                layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager,
                velocityX: Int,
                velocityY: Int
            ): Int {
                val centerView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
                val position = layoutManager.getPosition(centerView)
                targetPosition = RecyclerView.NO_POSITION
                if (layoutManager.canScrollHorizontally()) {
                    targetPosition = if (velocityX < 0) {
                        position - 1
                    } else {
                        position + 1
                    }
                }
                // When the layout also scrolls vertically, the vertical velocity decides and
                // overrides the horizontal result.
                if (layoutManager.canScrollVertically()) {
                    targetPosition = if (velocityY < 0) {
                        position - 1
                    } else {
                        position + 1
                    }
                }
                val firstItem = 0
                val lastItem = layoutManager.itemCount - 1
                targetPosition = min(lastItem, max(targetPosition, firstItem))
                return targetPosition
            }
        }
        // SnapHelper.attachToRecyclerView throws when the RecyclerView already has a fling
        // listener, so any previous one is removed first.
        mRecyclerView.onFlingListener = null
        snapHelper!!.attachToRecyclerView(mRecyclerView)
    }

    /**
     * Turns a tap in image view coordinates into a tape node in the parent layout. The frame's
     * left and top are added to the tap. Only points strictly right of the frame's left edge and
     * below its top, and not past its right and bottom edges, get a node.
     */
    private fun addMaskTapeNodes(xPos: Int, yPos: Int) {
        if (activity != null){
            val layoutBottom = previewImageFrameLayout!!.bottom.toFloat()
            val xPos = (previewImageFrameLayout!!.left + xPos).toFloat()
            val yPos = (previewImageFrameLayout!!.top + yPos).toFloat()
            if (xPos > previewImageFrameLayout!!.left && xPos <= previewImageFrameLayout!!.right &&
                yPos > previewImageFrameLayout!!.top && yPos <= layoutBottom) {

                isClearMaskingButtonPressed = false

                //generate ImageView element dynamically
                val imgView = ImageView(activity)
                val background =
                    ContextCompat.getDrawable(activity!!, R.drawable.drawable_mask_seed_point2)

                imgView.background = background
                imgView.id = ViewCompat.generateViewId()
                imgView.setOnTouchListener(this)
                val mDrawableDim = background!!.minimumWidth.toFloat()
                val mDrawableDim2 = background.minimumHeight.toFloat()
                // The node view is centred on the tap by half its drawable's minimum size.
                imgView.x = xPos - mDrawableDim / 2
                imgView.y = yPos - mDrawableDim2 / 2
                // The node goes into whichever end list is due. updateDrawLine then receives both
                // lists and the frame origin and draws the lines between pairs.
                toggleBetweenMaskSeedPoint1AndMaskSeedPoint2(imgView)
                resultImageDisplay.invalidate()
                resultImageDisplay.updateDrawLine(previewImageFrameLayout!!.left, previewImageFrameLayout!!.top,
                    mMaskTapePoint1, mMaskTapePoint2, mDrawableDim)
            }
        }

    }

    /**
     * Leaves mask mode and keeps the drawn lines. Because isMaskTapeModeEnabled is already false
     * when redrawMaskingImage(true) runs, that call caches currentMaskTapeLines as they stood
     * before the nodes were removed. It then repaints with them and restores the current list from
     * that cache.
     */
    private fun applyMaskingTapeData() {
        isMaskTapeModeEnabled = false
        clearMasking()
        redrawMaskingImage(true)
        showOrInvisibleFavoriteIconInToolbar(true)
        showOrInvisibleRestIconInToolbar(true)
        showOrHideSwatchDisplayLayout(true)
        showOrHideMaskTapeLayout(false)
        isClearMaskingButtonPressed = false
        enableOrDisableApplyMaskButton(true)
        enableOrDisableClearMaskButton(true)
        imageMaskTape.isEnabled = true
        imageMaskTape.isSelected = false
        showOrHideMovableFAB(true)
    }

    /**
     * Clears the nodes but stays in mask mode. The image is repainted with the lines rebuilt from
     * resultImageDisplay after the node lists were emptied. Both buttons stay disabled until a new
     * pair is drawn, and the toolbar tape icon stays selected and disabled.
     */
    private fun clearMaskingTapeData() {
        clearMasking()
        redrawMaskingImage(false)
        showOrHideMaskTapeLayout(true)
        enableOrDisableApplyMaskButton(false)
        enableOrDisableClearMaskButton(false)
        imageMaskTape.isEnabled = false
        imageMaskTape.isSelected = true
    }

    /**
     * Removes every node view from the parent layout, replaces both lists with new empty ones, and
     * tells resultImageDisplay to draw with no nodes and a node size of 0. The cached and current
     * line lists are not touched.
     */
    private fun clearMasking() {
        for (view in mMaskTapePoint1) {
            mParentCameraLayout.removeView(view)
        }
        for (view in mMaskTapePoint2) {
            mParentCameraLayout.removeView(view)
        }
        mMaskTapeCount = 0
        mMaskTapePoint1 = ArrayList()
        mMaskTapePoint2 = ArrayList()
        resultImageDisplay.updateDrawLine(
            0, 0, mMaskTapePoint1,
            mMaskTapePoint2, 0f
        )
    }

    /**
     * Returns from a still image to the live camera. The button position is saved in the companion
     * before refreshFragment rebuilds the view; otherwise the rebuild would place the button at
     * the default again.
     */
    internal fun clickBack() {
        isMaskTapeModeEnabled = false
        imagePreviewActivate = false
        imageGalleryPreviewActivate = false
        imageMaskTape.isSelected = false
        if (mIsWallTypeFunctionalityEnabled) {
            mInitXPos = mParentFab.x.toInt()
            mInitYPos = mParentFab.y.toInt()
            setMovableFabButtonParentIconBasedOnState(mCurrentSelectedWallType)
        }
        clearMasking()
        // Detaching and reattaching rebuilds the view hierarchy. onCreateView then clears both
        // preview flags, and onResume can reopen the camera.
        refreshFragment(this)
        showOrHideGalleryIconInToolbar(true)
        showOrHideCrossIconInToolbar(true)
        showOrHideBackIconInToolbar(false)
        showOrHideInfoIconInToolbar(true)
        showOrHideMovableFAB(true)
        hideMaskTapeEdgeResetFavouriteIcons()
        pictureTaken = false
        mRecordColorList.clear()

    }

    /**
     * Releases the camera objects in order: device, image reader, request builder, session. Each
     * step checks for null first, so a second call with everything released does nothing.
     */
    private fun closeCamera() {
        if (null != cameraDevice) {
            cameraDevice!!.close()
            cameraDevice = null
        }
        if (null != imageReader) {
            imageReader!!.close()
            imageReader = null
        }
        if (null != captureRequestBuilder) {
            captureRequestBuilder = null
        }
        if (null != cameraCaptureSessions) {
            cameraCaptureSessions!!.close()
            cameraCaptureSessions = null
        }
    }

    /**
     * Decides whether the info sheet opens when the view is created. With the how-to video feature
     * on, it opens only if the video has already been played and the user has not chosen
     * don't-show-again. With the feature off, only the don't-show-again flag counts.
     */
    private fun checkConditionsForMessageBottomsheet() {
        if(switchUtils.isHowToVideoEnabled()){
            val flag = sharedPreferenceManager.getBoolean("howToVideoPlayerVisualizer",false)
            val flag1 = sharedPreferenceManager.getBoolean("dont_show_again_clicked_viz",false)
            if(flag && !flag1){
                displayInfoBottomSheet(false)
            }
        }else{
            val flag = sharedPreferenceManager.getBoolean("dont_show_again_clicked_viz",false)
            if(!flag ){
                displayInfoBottomSheet(false)
            }
        }
    }

    /**
     * Creates the label under the wall type button that shows the title of fabStringValue.
     * Example: a 180 px label over a 56 px button gives an offset of 90 - 28 = 62, so the label's
     * left margin is mFabParentX - 62, which centres it. Labels of 100 px or less are left-aligned
     * with the button.
     */
    private fun createTextView(context: Context?, fabStringValue: String) {

        if (context == null || mFabParentLayout == null) return



        // The title is matched against the fetched wall types ignoring case; no match gives an
        // empty label.
        val wallTypeTitle = mWallTypeInfo.firstOrNull { fabStringValue.equals(it.wallType, ignoreCase = true) }?.title ?: ""

        mFabTitle = null
        // To give initial X , Y axis of movable FAB
        initPositionOfFAB(getContext())

        // setting Title with previously selected
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        mFabTitle = TextView(context, null, 0, R.style.FABTitle)
        mFabTitle!!.id = 999
        mFabTitle!!.text = wallTypeTitle

        INIT_PARENT_WIDTH = mParentFab.width

        INIT_CHILD_LABEL_WIDTH = ARUtils.getViewWidth(mFabTitle)


        // Before the centring offset, the label sits 8 px above the button's stored y and 2 px
        // left of its stored x.
        layoutParams.topMargin = mInitYPos - 8
        mFabParentX = mInitXPos - 2

        INIT_PARENT_WIDTH = mParentFab.width
        INIT_CHILD_LABEL_WIDTH = ARUtils.getViewWidth(mFabTitle)
        if (INIT_CHILD_LABEL_WIDTH <= 100) {
            layoutParams.leftMargin = mFabParentX
        } else {
            val newSize = (INIT_CHILD_LABEL_WIDTH * .5 - INIT_PARENT_WIDTH * .5).toInt()
            layoutParams.leftMargin = mFabParentX - newSize
        }
        layoutParams.addRule(RelativeLayout.BELOW, mParentFab!!.id)
        layoutParams.addRule(RelativeLayout.ALIGN_LEFT, mParentFab!!.id)

        mFabTitle!!.layoutParams = layoutParams

        mFabParentLayout.addView(mFabTitle)
        setMovableFabButtonParentIconBasedOnState(fabStringValue)
    }

    /**
     * Inserts the visualisation header row for the idea. Only when the insert returns its id does
     * onVisualizationSaved write every other part. A failed insert is ignored, so nothing else is
     * saved.
     */
    private fun decidedToSaveVisualization(myIdeaName: MyIdeaName) {
        val myIdeaVisualization = MyIdeaVisualization()
        myIdeaVisualization.myIdeaNameId = myIdeaName.ideaId
        myIdeaVisualization.timeStamp = androidx.coordinatorlayout.a_2.g()
        myIdeaVisualization.userId = sharedPreferenceManager.getString("user_id", null)
        val mObservable = myIdeasViewModel.myIdeaNameRepository.saveVisualization(myIdeaVisualization).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val mDisposable = mObservable.doOnSuccess { visualizationId: Long -> onVisualizationSaved(myIdeaName, visualizationId) }.doOnError { throwable: Throwable? -> }.subscribe({ }, { })
        compositeDisposable.add(mDisposable)
    }

    /**
     * Writes one seed point row per cached seed point under the visualisation id, each on the io
     * scheduler with results on the main thread. The visualizer model first gets the last five
     * points of mSeedPoint. Nothing is written when cachedSeedPointWithColor is empty.
     */
    private fun decidedToSaveVisualizationSeedingPoints(visualizationId: Long) {
        mMyIdeaVisualizer!!.setSeedPointList(getSeedPoint(mSeedPoint))
        if (cachedSeedPointWithColor.isNullOrEmpty()) return
        // Example: 4 cached points set the counter to 3, and each successful row decrements it,
        // ending at -1 once all four are saved.
        seedPointCount = cachedSeedPointWithColor.size - 1
        for (seedPointWithColor in cachedSeedPointWithColor) {
            val seedPoint = MyIdeaVisualizationSeedPoint()
            seedPoint.myIdeaVisualizationId = visualizationId
            seedPoint.colourUid = seedPointWithColor.colorUid
            seedPoint.x = seedPointWithColor.xPos
            seedPoint.y = seedPointWithColor.yPos
            seedPoint.r = seedPointWithColor.r
            seedPoint.g = seedPointWithColor.g
            seedPoint.b = seedPointWithColor.b
            val mObservable = myIdeasViewModel.myIdeaNameRepository.saveVisualizationSeedPoints(seedPoint).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            val mDisposable = mObservable.doOnSuccess { id: Long ->
                        onVisualizationSeedPointSaved(id)
                    }.doOnError { throwable: Throwable? ->
                        }.subscribe({ }, { })
            compositeDisposable.add(mDisposable)
        }
    }

    /**
     * Writes one end-point row per cached tape line, holding start and end x/y in working-image
     * coordinates. Example: two lines set maskingLineCount to 1 and queue two inserts.
     */
    private fun decidedToSaveVisualizationMaskingLine(visualizationId: Long) {
        recolorImageInstance.maskTapeLines
        if (cachedMaskTapeLines.isNullOrEmpty()) return
        mMyIdeaVisualizer!!.setMaskingTapeLineList(cachedMaskTapeLines)
        maskingLineCount = cachedMaskTapeLines.size - 1
        for (maskingTapeLine in cachedMaskTapeLines) {
            val mEndPoint = MyIdeaVisualizationMaskingTapeEndPoint()
            mEndPoint.myIdeaVisualizationId = visualizationId
            mEndPoint.startX = maskingTapeLine.startPoint.x
            mEndPoint.startY = maskingTapeLine.startPoint.y
            mEndPoint.endX = maskingTapeLine.endPoint.x
            mEndPoint.endY = maskingTapeLine.endPoint.y
            val mObservable = myIdeasViewModel.myIdeaNameRepository.saveVisualizationMaskingTapeEndPoints(mEndPoint).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            val mDisposable = mObservable.doOnSuccess { id: Long ->
                        onVisualizationMaskingLineSaved(id)
                    }.doOnError { throwable: Throwable? ->

                    }.subscribe({ }, { })
            compositeDisposable.add(mDisposable)
        }
    }

    /**
     * Stores mBitmap as a file through ARUtils and records its path, so a reopened idea can
     * recolour the unpainted source.
     */
    private fun decidedToSaveVisualizationOfOriginalImage(visualizationId: Long) {
        val originalImagePath = ARUtils.saveOriginalToInternalStorage(activity, mBitmap, false)
        val myIdeaOriginalImage = MyIdeaVisualizationOriginalImage()
        myIdeaOriginalImage.myIdeaVisualizationId = visualizationId
        myIdeaOriginalImage.originalImagePath = originalImagePath

        val mObservable = Observable.fromCallable { myIdeasViewModel.myIdeaNameRepository.saveVisualizationOriginalImage(myIdeaOriginalImage) }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val mDisposable = mObservable.doOnNext { }
                .subscribe({ }, { })

        compositeDisposable.add(mDisposable)
    }

    //to save version number
    private fun decidedToSaveVisualizationVersion(visualizationId: Long) {
        val myIdeaVersion = MyIdeaVisualizationVersion()
        myIdeaVersion.myIdeaVisualizationId = visualizationId
        if (mMyIdeaVisualizer != null) {
            myIdeaVersion.version = mMyIdeaVisualizer!!.version

            val mObservable = Observable.fromCallable { myIdeasViewModel.myIdeaNameRepository.saveVisualizationVersion(myIdeaVersion) }
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            val mDisposable = mObservable.doOnNext { mMyIdeaVisualizer!!.version }
                    .subscribe({ }, { })
            compositeDisposable.add(mDisposable)
        }
    }

    /**
     * Stores the painted display bitmap as a file, then inserts its path with a timestamp and the
     * stored user id.
     */
    @SuppressLint("CheckResult")
    private fun decidedToSaveVisualizationImage(visualizationId: Long?) {
        val visualizationImagePath = ARUtils.saveToInternalStorage(activity, mDisplayBitmap, false)

        val visualizationImage = MyIdeaVisualizationImage()
        visualizationImage.myIdeaVisualizationId = visualizationId
        visualizationImage.timeStamp = androidx.coordinatorlayout.a_2.g()
        visualizationImage.imagePath = visualizationImagePath
        visualizationImage.userId = sharedPreferenceManager.getString("user_id", null)

        val mObservable = Observable.fromCallable { myIdeasViewModel.myIdeaNameRepository.saveVisualizationImage(visualizationImage) }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val mDisposable = mObservable.doOnNext { }.subscribe({ }, { })
        compositeDisposable.add(mDisposable)
    }

    /**
     * Sets a campaign event on the activity's helper, but only when campaigns are switched on and
     * a host activity is present.
     */
    private fun assignCampaignEvent(campaignExpectation : String){
        if((activity as MainActivity?) != null){
            if(switchUtils.isCampaignEnabled()){
                (activity as MainActivity).lorroviaUtils.setCampaignEvent(campaignExpectation)
            }
        }
    }

    /**
     * With campaigns on, fires both colorVisualizing and saveVisualization; the argument does not
     * choose between them.
     */
    private fun checkAndFireCampaignEvent(campaignExpecatation : String){
        if(activity != null){
            if(switchUtils.isCampaignEnabled()){
                val listOfCampaign : MutableList<String> = ArrayList()
                listOfCampaign.add("colorVisualizing")
                listOfCampaign.add("saveVisualization")
                (activity as MainActivity).lorroviaUtils.fireCampaignEvents(listOfCampaign)
            }
        }
    }

    /**
     * Saves up to the last three painted colours. Each insert returns an id, which is written back
     * into the same row object together with a new timestamp and sent as an update. An exception
     * while preparing the rows is caught, and the remaining rows are not saved.
     */
    private fun decidedToSaveVisualizedColors(colorGroupId: Long?, name: MyIdeaName) {
        try {
            val temp: List<RecColor>? = getRecordColorList(mRecordColorList)
            mMyIdeaVisualizer.colorList = temp
            if (temp != null && !temp.isEmpty()) {
                // Example: three recorded colours set colorCount to 2.
                colorCount = (temp.size - 1)
                AnalyticsTracker.getInstance(context)
                val analyticsContext = context
                val bundle = Bundle()
                bundle.putString("fb_content_type", "Product".lowercase())
                bundle.putString("ROOM_TYPE", name.ideaName)
                AnalyticsTracker.logEvent(analyticsContext, "fb_mobile_add_to_wishlist", bundle)
                for (color in temp) {
                    val visColorName = MyIdeaVisualizationColour()
                    visColorName.setMyIdeaVisualizationId(colorGroupId)
                    visColorName.setColourUid(color.getColorUid())
                    visColorName.setCollectionId(color.collectId)
                    visColorName.setTimeStamp(
                        androidx.coordinatorlayout.a_2.g())
                    compositeDisposable.add(myIdeasViewModel.myIdeaNameRepository.saveVisualizationColor(
                        visColorName)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess { id ->
                            run {
                                visColorName.setColourId(id)
                                visColorName.setTimeStamp(
                                    androidx.coordinatorlayout.a_2.g())
                                myIdeasViewModel.myIdeaNameRepository.updateVisualizationColor(
                                    visColorName)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe { }
                            }
                        }
                        .doOnError { onError ->
                            Timber.e(onError)
                        }
                        .subscribe({ }, { }))
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Saves the current companion wall type under the visualisation id; the result is only logged.
     */
    private fun decidedToSaveVisualizedWallType(colorGroupId: Long?) {
        mMyIdeaVisualizer.setWallType("WallTyPE")

        val visWallName = MyIdeaVisualizationWallType()
        visWallName.myIdeaVisualizationId = colorGroupId
        visWallName.wallTypeSel = mCurrentSelectedWallType
        compositeDisposable.add(myIdeasViewModel.saveVisualizationWallType(
            visWallName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { Timber.v("Status Id:%1s", it!!) }
            .doOnError { onError ->
                Timber.e(onError)
            }
            .subscribe({ }, { }))
    }

    private fun dismissIdeaBottomSheetDialog() {
        if (mCameraIdeaBottomSheetDialog != null) {
            mCameraIdeaBottomSheetDialog!!.dismiss()
            // The sheet is unregistered from DialogRegistry as well as dismissed. Nulling the field lets
            // the next caller build a new sheet.
            DialogRegistry.getInstance().unregister(mCameraIdeaBottomSheetDialog)
            mCameraIdeaBottomSheetDialog = null
        }
    }

    /**
     * Shows the debug window as a child dialog fragment tagged "AR Debug"; the context argument is
     * not read.
     */
    private fun displayARDebugWindow(context: Context?) {
        val dialogFragment = SimpleARDebugWindow()
        val ft = childFragmentManager.beginTransaction()
        dialogFragment.show(ft, "AR Debug")
    }

    /**
     * Returns without doing anything when there is no activity. Otherwise it joins the two network
     * error strings with a space, adds a full stop, and shows the text in an alert.
     */
    private fun displayAlertMessage() {
        activity?: return
        val msg = d_2.s(activity, "akzo_storelocator_network_error_msg") + " " + d_2.s(activity, "akzo_storelocator_connection_error_msg") + "."
        NetworkUtils.showAlert(
            requireContext(),
            msg, null
        )
    }

    /**
     * Opens the info sheet, passing whether it came from the video icon; the title and message are
     * not passed on. The info icon is made visible afterwards.
     */
    private fun displayCustomInfoMessage(title: String?, message: String?, isHowToVideoIconClick:Boolean) {

        VisualizerInfoBottomSheet(isHowToVideoIconClick).show(childFragmentManager, VisualizerInfoBottomSheet.TAG)
        showOrHideInfoIconInToolbar(true)
    }

    /**
     * Shows a short non-modal message. With a fieldName, the text is the resource string, a space,
     * and the name in single quotes. Any message still showing is dismissed first, so only one is
     * on screen at a time.
     */
    fun displayCustomToastMessage(context: Context?, fieldName: String?, resourceKey: String?) {
        if (null == context)
            return
        val toastMessage = if (null != fieldName) {
            String.format("%s '%s'", d_2.s(this.context, resourceKey), fieldName)
        } else {
            String.format("%s", d_2.s(this.context, resourceKey))
        }
        if (this.customToastDialog != null && this.customToastDialog!!.isShowing) {
            this.customToastDialog!!.dismiss()
            this.customToastDialog = null
        }
        this.customToastDialog = CustomToastDialog(context, toastMessage)
        val dialogWindow = this.customToastDialog!!.window
        // The window is not touch-modal and does not dim, so taps outside the message reach the
        // visualiser behind it.
        dialogWindow!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        this.customToastDialog!!.show()
    }

    /**
     * Shows the deeplink error at most once per arguments bundle. It needs deeplinks to be
     * enabled, the arguments to say a deeplink opened this screen, an empty colour list, and no
     * alert yet. The flag is written back as false so recreating the view does not show the alert
     * again.
     */
    private fun displayDeeplinkAlertMessage() {
        activity?: return
        arguments?.run {
            if (isDeeplinkEnabled && this.getBoolean("deeplink_triggered")) {
                // The colour list and position are taken from the arguments even when no alert
                // follows.
                mColorListVis = getParcelableArrayList<Color>("colorList") ?: ArrayList()
                selectedPos = getInt("selectedPosition", -1)
                if (mColorListVis.isNullOrEmpty() && alertViewDialog == null) {
                    alertViewDialog = AlertViewDialog()
                    alertViewDialog?.showDialog(activity,
                        true,
                        d_2.s(context, "errormessages_deeplink_visualizer"))
                    putBoolean("deeplink_triggered", false)
                    alertViewDialog?.okButton?.setOnClickListener(
                        CameraViewClickListener(this@CameraFragment,
                            2))
                }
            }
        }
    }

    /**
     * Shows a rendered frame, marks the frame slot free for the next one, and records the time
     * taken.
     */
    private fun displayFinalBitmap(renderedBitmap: Bitmap): Bitmap {
        resultImageDisplay.setImageBitmap(renderedBitmap)
        notProcessingARFrame = true
        printTime()
        return renderedBitmap
    }

    /**
     * Opens the info sheet without titles when wall types are on, otherwise with the lighting
     * titles. Both go through displayCustomInfoMessage, which does not pass the titles on.
     */
    private fun displayInfoBottomSheet(fromHowToVideoIcon : Boolean){
        if(mIsWallTypeFunctionalityEnabled){
            displayCustomInfoMessage(
                null,
                null,
                fromHowToVideoIcon
            )
        }else{
            displayCustomInfoMessage(
                d_2.s(activity, "mediapainter_lighting_conditions"),
                d_2.s(activity, "mediapainter_low_light_msg"),
                fromHowToVideoIcon
            )
        }
    }

    /**
     * Shows the tooltip sheet once for whichever visualizer variant is active. That variant's
     * shown flag is stored first, so the sheet does not come back.
     */
    private fun displayVisualizerTooltipMessage() {
        if (configurationUtils!!.isNewVisualizerEnabled() && !isLowLightWarningMsgDisplay()){
            setLowLightWarningMsgDisplayed(true)
            displayCustomInfoMessage(
                null,
                null,
                false
            )
        }
        else if (!configurationUtils!!.isNewVisualizerEnabled() && !isOldLowLightWarningMsgDisplay()) {
            setOldLowLightWarningMgsDisplayed(true)
            displayCustomInfoMessage(
                d_2.s(activity, "mediapainter_lighting_conditions"),
                d_2.s(activity, "mediapainter_low_light_msg"),
                false
            )
        }
    }

    private fun enableOrDisableApplyMaskButton(enable: Boolean) {
        mApplyMask.isEnabled = enable
    }

    private fun enableOrDisableClearMaskButton(enable: Boolean) {
        mClearMask.isEnabled = enable
    }

    /**
     * Requests details for one collection on the io scheduler; in this chain the result is only
     * logged.
     */
    private fun fetchCollectionDetails(mCollectId: String) {
        compositeDisposable.add(ProductsToColorCollectionRepository.getInstance(multiCollectionViewModel.getAppDatabase())
            .getCollectionDetails(mCollectId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                Timber.v(
                    "Status: inserted Collection into database, List size: %1s", it!!)
            }
            .doOnError { onError ->
                Timber.e(onError)
                Timber.e("VisualizerActivity : An Error has occured while inserting collection %1s",
                    onError.toString()
                )
            }
            .subscribe({ }, { }))
    }

    /**
     * Each emitted colour list goes through forwardColorsFetched to onColorsFetched, which
     * replaces the shelf and selects the first colour.
     */
    private fun fetchColors() {
        compositeDisposable.add(cameraViewModel.getColors()
            .doOnNext {
                Timber.v("Status: inserted color into database, List size: %1s", it!!)
                forwardColorsFetched(this, it)
            }
            .doOnError { onError ->
                Timber.e(onError)
                Timber.e("VisualizerActivity : An Error has occured %1s", onError.toString())

            }
            .subscribe({ }, { }))
    }

    /**
     * Needs a context. Each emitted list is passed to showDifferentWallTypes, which builds the
     * wall type menu.
     */
    private fun fetchDifferentWallTypes() {
        context?: return
        compositeDisposable.add(wallTypeViewModel.getWallTypes()
            .doOnNext {
                Timber.v("Status: inserted color into database, List size: %1s", it?.count())
                onListLoaded(this, it)

            }
            .doOnError { onError ->
                Timber.e(onError)
                Timber.e("VisualizerActivity : An Error has occured %1s", onError.toString())

            }
            .subscribe({ }, { }))
    }

    /**
     * Loads the trends and maps them through the home view model; in this chain the result is only
     * logged.
     */
    private fun getAllInspirationDetails() {

        compositeDisposable.add(homeViewModel.trendsRepository.getAllTrends()
            .flatMap(com.adyen.checkout.bacs.h_2(homeViewModel, 8))
            .doOnNext {
                Timber.v("Status: inserted Colorgroups into database, List size: %1s", it?.size)
                it!!
            }
            .doOnError { onError->
                Timber.e(onError)
                Timber.e(
                    "DulSplashActivity : An Error has occured while inserting InspirationColorGroups %1s",
                    onError.toString())
            }
            .subscribe({ }, { }))
    }

    /**
     * Requests details for the palette collection ids stored in preferences; nothing in this chain
     * uses the result.
     */
    private fun getCollectionBottomSheetDetails() {
        ProductsToColorCollectionRepository.getInstance(multiCollectionViewModel.getAppDatabase())
            .getCollectionDetailsList(ArrayList(getColllectionPalleteSet()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {

            }
            .subscribe({ }, { })
    }

    /**
     * Collection ids from the configuration preferences, or an empty set when none are stored.
     */
    private fun getColllectionPalleteSet(): Set<String> {
        return SharedPreferenceManager(context, "norsazo_configurations", Context.MODE_PRIVATE)
            .getStringSet("colourPaletteCollections",
                HashSet<String>())!!
    }

    // Rotates the bitmap according to the EXIF orientation of the image (3, 6 or 8)
    private fun getExifData(imagePath: Uri, originalBitmap: Bitmap) {
        var inputStream: InputStream? = null
        try {
            inputStream = requireActivity().contentResolver.openInputStream(imagePath)
            // Any other orientation value, including 1 when the tag is missing, leaves mBitmap as
            // it is, and so does an I/O error. rotateImage recycles originalBitmap, so that bitmap
            // must not be used after a rotation.
            when (androidx.exifinterface.media.ExifInterface(inputStream).getAttributeInt(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION,
                1)) {
                3 -> mBitmap = rotateImage(originalBitmap, 180)
                6 -> mBitmap = rotateImage(originalBitmap, 90)
                8 -> mBitmap = rotateImage(originalBitmap, 270)
            }
        } catch (ioException: java.io.IOException) {

        } finally {
            try {
                inputStream?.close()
            } catch (ioException: java.io.IOException) {
            }

        }
    }

    /**
     * When a last opened project is stored, loads its details and, if they include a product
     * colour, opens the idea sheet in edit mode.
     */
    private fun getMyProjectDetails() {
        lastOpenedProjectId =
            sharedPreferenceManager?.getString("lastOpenedProject", null)
        if (null != lastOpenedProjectId) {
            compositeDisposable.add(myIdeasViewModel.getIdeaDetails(lastOpenedProjectId!!)
                .doOnNext { myIdeaCustomClass ->
                    if (myIdeaCustomClass?.getProductColor() != null) {
                        mCameraIdeaBottomSheetDialog =
                            MyIdeaBottomSheet(context).also {
                                mCameraIdeaBottomSheetDialog = it
                            }
                        mCameraIdeaBottomSheetDialog!!.setProjectItemDetails(
                            resources.getString(R.string.edit_idea),
                            myIdeaCustomClass)
                        mCameraIdeaBottomSheetDialog!!.show(childFragmentManager, "MyIdeasBottomSheet")
                    }
                }
                .doOnError { Timber.e(it) }
                .subscribe({ }, { }))
        }
    }

    /**
     * Places the wall type title under the button's current position, using the same centring as
     * createTextView. Labels wider than 100 px are shifted left by half the difference between
     * label and button widths, and the label sits 8 px above the button's y.
     */
    private fun getParentLocationSetTitle(context: Context?) {
        context?: return
        mFabTitle?.let { fabTitle ->
            mFabParentX = mParentFab.getX().toInt()
            mFabParentY = mParentFab.getY().toInt()
            fabTitle.visibility = View.VISIBLE
            mFabChildLayout.visibility = View.GONE
            mFabParentLayout.removeView(fabTitle)
            var layoutParams =
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin = mFabParentY
            INIT_PARENT_WIDTH = mParentFab.width
            INIT_CHILD_LABEL_WIDTH = ARUtils.getViewWidth(fabTitle)
            if (INIT_CHILD_LABEL_WIDTH <= 100) {
                layoutParams.leftMargin = mFabParentX
            } else {
                val offset = (INIT_CHILD_LABEL_WIDTH * .5 - INIT_PARENT_WIDTH * .5).toInt()
                layoutParams.leftMargin = mFabParentX - offset
            }
            fabTitle.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
            layoutParams.topMargin = mFabParentY - 8
            layoutParams.addRule(RelativeLayout.BELOW, mParentFab.id)
            layoutParams.addRule(RelativeLayout.ALIGN_LEFT, mParentFab.id)
            fabTitle.layoutParams = layoutParams
            // The label is detached from any parent before it is added, because Android refuses to
            // add a view that already has a parent.
            fabTitle.parent?.let {
                (it as ViewGroup).removeView(fabTitle)
            }
            mFabParentLayout.addView(fabTitle)
        }
    }

    // Keeps at most the last three recorded colours
    private fun getRecordColorList(colorList: List<RecColor>?): List<RecColor>? {
        colorList?: return null
        return if (!colorList.isEmpty()) {
            if (colorList.size >= 3) {
                colorList.subList(colorList.size - 3,
                    colorList.size)
            } else {
                colorList
            }
        } else null
    }

    /**
     * Sets up the colour shelf once its root view exists: a horizontal list, cached item views,
     * snapping one swatch at a time, and a pre-draw listener for the steps that need a finished
     * layout.
     */
    private fun getRecyclerViewColor(rootView: View) {
        recyclerViewColor = rootView.findViewById(R.id.rv_tasks_color)
        recyclerViewColor?.let { recyclerView ->
            activity?.let {
                recyclerView.postDelayed(androidx.appcompat.widget.u0(this, 4), 0)
                recyclerView.setHasFixedSize(true)
                recyclerView.setItemViewCacheSize(15)
                recyclerView.isDrawingCacheEnabled = true
                recyclerView.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
                val mLayoutManager =
                    LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
                // Orientation 0 is horizontal; it replaces the vertical orientation passed to the
                // constructor.
                mLayoutManager.orientation = 0
                recyclerView.layoutManager = mLayoutManager
                recyclerViewColorLayoutManager = recyclerView.layoutManager
                alignCentreThroughSnap(recyclerView)
                recyclerView.viewTreeObserver.addOnPreDrawListener(CameraFragmentPreDrawListener(this, mLayoutManager))
            }
        }

    }

    // Keeps at most the last five seed points of the field
    private fun getSeedPoint(seedPoints: List<SeedPointWithColor>?): List<SeedPointWithColor>? {
        return if (!mSeedPoint.isNullOrEmpty()) {
            if (mSeedPoint.size >= 5) {
                mSeedPoint.subList(mSeedPoint.size - 5,
                    mSeedPoint.size)
            } else {
                mSeedPoint
            }
        } else null
    }

    /**
     * Hides the option for the wall type already in use, so the menu only offers the others.
     */
    private fun handleChildFAB(wallTypeClicked: String, childFab: View) {
        if (wallTypeClicked.equals(mCurrentSelectedWallType, true)) {
            childFab.visibility = View.GONE
        } else {
            childFab.visibility = View.VISIBLE
        }
    }

    /**
     * On a first visit with the how-to video feature on, being online plays the guide and hides
     * the info icon, while being offline shows the tooltip instead. The video icon is refreshed in
     * every case.
     */
    private fun handleHowToVideoForVisualizer() {
        if(activity != null && switchUtils.isHowToVideoEnabled() && !(sharedPreferenceManager?.getBoolean("howToVideoPlayerVisualizer", false) ?: false)){
            if(NetworkUtils.isOnline(this.context)) {
                showOrHideHTVideoIconInToolbar()
                showOrHideInfoIconInToolbar(false)
                playHowToVideos()
            } else {
                showOrHideHTVideoIconInToolbar()
                displayVisualizerTooltipMessage()
            }
        }
        else
            showOrHideHTVideoIconInToolbar()
    }

    /**
     * Applies a chosen wall type: stores it in the companion, closes the menu, updates the icon
     * and title, and repaints if the image is already painted.
     */
    private fun handleParentFAB(currentSelectedWallType: String) {
        mCurrentSelectedWallType = currentSelectedWallType
        /* Close FAB Child Layout */
        mFabChildLayout!!.visibility = View.GONE

        mIsAllFabsVisible = false

        /* Change FAB Image according to Current State */
        setMovableFabButtonParentIconBasedOnState(currentSelectedWallType)

        /* FAB Title and Position */
        getParentLocationSetTitle(context)
        if (mIsImageDirty) {
            handleUpdateResultWindow()
        }
    }

    /**
     * Runs after the camera opens. It clears capture and tape state, reloads the colour list from
     * the arguments, and refreshes the swatches.
     */
    private fun initVisualizer() {
        pictureTaken = false
        bgShape?.setColor(0)
        cachedMaskTapeLines = ArrayList()
        clearMasking()
        loadDefaultColorList()
        updateSwatchDisplay(mColorListVis, chipsPerRow)
        updateDefaultColors(mColorListVis, selectedPos)

        // The raw image is redrawn only when all of these hold: an image exists, it did not come
        // from an idea, and nothing is painted. In addition, either no still preview is active and
        // no idea save has started, or the image is a loaded one.
        if (mBitmap != null && !mIsIdeaVisualizerLaunched && !mIsImageDirty && (!imagePreviewActivate && !mIsVisualizedImageStoredToIdea || imageGalleryPreviewActivate)) {
            hideMaskTapeEdgeResetFavouriteIcons()
            recolorImageInstance.resetTapPoints()
            mDisplayBitmap = remapImageAndPoints(mBitmap!!, mScreenWidth, screenTapX, screenTapY, false)
            resultImageDisplay.setImageBitmap(mDisplayBitmap)
        }
    }

    /**
     * A hidden more-colours button is made INVISIBLE and keeps its space, unlike the
     * recent-colours button, which becomes GONE.
     */
    private fun handleMoreColoursVisibility() {
        mIsMoreColorButtonEnabled = if (arguments != null) {
            arguments!!.getBoolean("IsMoreColorButtonEnabled", true)
        } else {
            true
        }
        val visibility = if (mIsMoreColorButtonEnabled) View.VISIBLE else View.INVISIBLE
        moreColourButton.visibility = visibility
    }

    /**
     * An explicit argument wins; without one, the recentlyVisualizedColoursEnabled preference
     * decides.
     */
    private fun handleRecentColoursVisibility() {
        mIsRecentColorButtonEnabled = if (arguments != null && arguments!!.containsKey("IsRecentColorButtonEnabled")) {
            arguments!!.getBoolean("IsRecentColorButtonEnabled", true)
        } else {
            switchUtils != null && switchUtils!!.preferences.getBoolean("recentlyVisualizedColoursEnabled", false)
        }
        val visibility = if (mIsRecentColorButtonEnabled) View.VISIBLE else View.GONE
        recentColoursButton.visibility = visibility
    }

    /**
     * Repaints the last tap with the last painted colour; used after a wall type change. Still
     * images reuse the cached tape lines, and the live preview is repainted only in live mode. In
     * mask mode nothing happens.
     */
    private fun handleUpdateResultWindow() {
        if (!isMaskTapeModeEnabled) {
            mResizeBitmap = remapImageAndPoints(mBitmap, jpegWidth, screenTapX, screenTapY, !imageGalleryPreviewActivate)

            if (imageGalleryPreviewActivate || imagePreviewActivate) {
                recolorImageInstance.setMaskTapeLines(cachedMaskTapeLines)
                mColoredBitmap = recolorImageInstance.recolorImageSensorSegmentor(remapX, remapY, mResizeBitmap, mPrevRValue, mPrevGValue, mPrevBValue, !(imageGalleryPreviewActivate || imagePreviewActivate), mCurrentSelectedWallType)
            } else if (isLiveModeEnabled && !imagePreviewActivate) {
                mColoredBitmap = recolorImageInstance.recolorImageSensorSegmentor(remapX, remapY, mResizeBitmap, mPrevRValue, mPrevGValue, mPrevBValue, isLiveModeEnabled, mCurrentSelectedWallType)
            }

            mDisplayBitmap = remapImageAndPoints(mColoredBitmap, mImageViewWidth, screenTapX, screenTapY, !imageGalleryPreviewActivate)
            resultImageDisplay.setImageBitmap(mDisplayBitmap)
        }
    }

    /**
     * Gets the vibrator and the sensor manager and, when the device has one, the rotation vector
     * sensor that onResume registers the recolourer with.
     */
    private fun initSensor() {
        if (activity == null) {
            return
        }
        mVibrator = activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        mSensorManager = activity!!.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        if (mSensorManager != null && mSensorManager!!.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) != null) {
            mRotationVectorSensor = mSensorManager!!.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        }
    }

    /**
     * Places the wall type button. Without a stored position it goes to 84% of the screen width on
     * phones (89% on tablets), just under the toolbar; example: 1080 px gives x 907. The existing
     * menu and title views are removed when both exist.
     */
    private fun initPositionOfFAB(context: Context?) {
        val fab = mParentFab
        val parentLayout = mFabParentLayout

        if (parentLayout != null && fab != null) {
            if (mInitXPos == 0 && mInitYPos == 0) {
                mInitXPos = (mScreenWidth * if (DeviceUtils.isTablet(context)) 0.89 else 0.84).toInt()
                mInitYPos = custARToolBar.bottom
            }
            fab.x = mInitXPos.toFloat()
            fab.y = mInitYPos.toFloat()
            val child = mFabChildLayout
            val text = mFabTitle

            if (child != null && text != null) {
                parentLayout.removeView(child)
                parentLayout.removeView(text)
            }
        }
    }

    /**
     * With consent and the share feature on, a painted image and a valid swatch, shows the share
     * row and passes the selected colour's uid and label on. Without consent or without the
     * feature, only the activity is passed on.
     */
    private fun handleSocialShareEvent() {
        if (OneTrustConsent.hasConsent(context) && isDeeplinkSocialSharingEnabled) {
            if (mIsImageDirty && !mColorListVis.isEmpty() && mPositionTapped > -1) {
                imageSocialShareLL.visibility = View.VISIBLE
                val currentSelectedColour = mColorListVis[mPositionTapped]
                androidx.appcompat.a_2.g(activity, currentSelectedColour.uid, currentSelectedColour.primaryLabel, 2)
            }
        } else {
            androidx.appcompat.a_2.i(activity)
        }
    }

    /**
     * Hides the edge, favourite, reset, tape and share controls;
     * showMaskTapeEdgeResetFavouriteIcons brings them back once something is painted.
     */
    private fun hideMaskTapeEdgeResetFavouriteIcons() {
        imageEdge.visibility = View.GONE
        showOrHideFavoriteIconInToolbar(false)
        showOrHideRestIconInToolbar(false)
        showOrHideMaskTapeIconInToolbar(false)
        showOrHideShareIconAtBottom(false)
    }

    /**
     * Binds the toolbar views and their listeners, then sets which icons show from the preview
     * flags.
     */
    private fun initVisualizerToolBar(view: View?) {
        if (view != null) {
            custARToolBar = view.findViewById(R.id.visualizer_ar_toolBar)
            val debugToolLayout = custARToolBar.findViewById<View>(R.id.debugToolLL)
            debugText = custARToolBar.findViewById(R.id.debugText)
            debugText.visibility = View.GONE
            debugToolLayout.visibility = View.GONE
            debugToolLayout.setOnClickListener(ToolbarActionClickListener(this, 0))
            imageSocialShareLL = view.findViewById(R.id.socialShareLL)
            imageShare = view.findViewById(R.id.socialShare)
            imageSocialShareLL.setOnClickListener(FragmentActionClickListener(this, 1))
            imageShare.setOnClickListener(ShareClickListener(this, 0))
            imageVideoLL = custARToolBar.findViewById(R.id.videoLL)
            imageVideo = custARToolBar.findViewById(R.id.video)
            imageVideo.setOnClickListener(CameraViewClickListener(this, 0))
            imageInfoLL = custARToolBar.findViewById(R.id.infoLL)
            imageInfo = custARToolBar.findViewById(R.id.info)
            imageInfo.setOnClickListener(InfoClickListener(this, 0))
            imageMaskTapeLL = custARToolBar.findViewById(R.id.maskTapeLL)
            imageMaskTape = custARToolBar.findViewById(R.id.maskTape)
            imageMaskTape.setOnClickListener(MaskTapeClickListener(this, 0))
            imageGallery = custARToolBar.findViewById(R.id.group)
            imageGallery.setOnClickListener(ObjectClickListener(this, 0))
            imageGalleryLL = custARToolBar.findViewById(R.id.groupLL)
            imageGalleryLL.setOnClickListener(GalleryClickListener(this, 0))
            imageCrossLL = custARToolBar.findViewById(R.id.closeLL)
            imageCross = custARToolBar.findViewById(R.id.close)
            imageCross.setOnClickListener(ToolbarActionClickListener(this, 1))
            imageBack = custARToolBar.findViewById(R.id.back)
            imageBackLL = custARToolBar.findViewById(R.id.backLL)
            imageBack.bringToFront()
            imageBack.isClickable = true
            imageBack.setOnClickListener(BaseClickListener(this, 1))
            imageAddToProjectLL = custARToolBar.findViewById(R.id.folderLL)
            imageAddToProject = custARToolBar.findViewById(R.id.folder)
            imageAddToProject.setOnClickListener(BaseClickListener(this, 0))
            imageResetLL = custARToolBar.findViewById(R.id.resetLL)
            imageReset = custARToolBar.findViewById(R.id.reset)
            imageReset.setOnClickListener(BaseClickListener2(this, 2))
            imageEdgeLL = custARToolBar.findViewById(R.id.edgeLL)
            imageEdge = custARToolBar.findViewById(R.id.edge)
            imageEdge.visibility = View.GONE
            // Toggles edge mode using the view's selected state, showing an explanation and
            // switching between two background drawables.
            imageEdge.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    view.isSelected
                    if (activity != null) {
                        view.isSelected = !view.isSelected
                        if (view.isSelected) {
                            AlertViewDialog()
                                .show(activity, com.google.android.play.core.appupdate.d_2.s(activity, "edge_msg"))
                            view.background = ContextCompat.getDrawable(requireActivity(), 2131231119)
                        } else {
                            view.background = ContextCompat.getDrawable(requireActivity(), 2131231120)
                        }
                    }
                }
            })
            // Three cases: on the live preview back is hidden; with a loaded image back shows and
            // gallery and close are hidden; with a captured still favourite also shows and the tap
            // hints are hidden. The hideMaskTapeEdgeResetFavouriteIcons call that follows hides
            // favourite again in every case.
            if (!imagePreviewActivate) {
                showOrHideBackIconInToolbar(false)
            } else if (imageGalleryPreviewActivate) {
                showOrHideBackIconInToolbar(true)
                showOrHideGalleryIconInToolbar(false)
                showOrHideCrossIconInToolbar(false)
            } else {
                showOrHideBackIconInToolbar(true)
                showOrHideFavoriteIconInToolbar(true)
                imageEdge.visibility = View.GONE
                showOrHideGalleryIconInToolbar(false)
                showOrHideCrossIconInToolbar(false)
                if (isLiveModeEnabled) {
                    showOrHideScreenTapHint(false)
                } else {
                    showOrHideNoLiveModeTapHint(false)
                }
            }
            hideMaskTapeEdgeResetFavouriteIcons()
            showOrHideHTVideoIconInToolbar()
        }
    }

    /**
     * Writes every part of the visualisation for the saved header id, then closes the new-project
     * sheet. The writes are started one after another but are not ordered against each other, and
     * the sheet closes as soon as they have started.
     */
    private fun saveVisualizationToIdea(name: MyIdeaName, ideaId: Long) {
        AnalyticsTracker.getInstance().trackEvent(null, "visualizer_save_image_to_ideas")
        decidedToSaveVisualizationImage(ideaId)
        decidedToSaveVisualizationOfOriginalImage(ideaId)
        decidedToSaveVisualizationSeedingPoints(ideaId)
        decidedToSaveVisualizationVersion(ideaId)
        decidedToSaveVisualizationMaskingLine(ideaId)
        decidedToSaveVisualizedColors(ideaId, name)
        decidedToSaveVisualizedWallType(ideaId)
        newProjectBottomSheetDialogFragment?.dismiss()
        newProjectBottomSheetDialogFragment = null
    }

    // Handlers under the names their callers use
    private fun onVisualizationSaved(name: MyIdeaName, visualizationId: Long) = saveVisualizationToIdea(name, visualizationId)
    private fun onVisualizationSeedPointSaved(id: Long) = onSeedPointSaved(id)
    private fun onVisualizationMaskingLineSaved(id: Long) = onMaskingLineSaved(id)
    private fun onVideoPlayedChanged(played: Boolean) = onVideoPlayed(played)
    private fun handleColorsLoaded(ids: MutableList<String>, collectionId: String?, colorUid: String?, colors: List<Color>) =
        loadColorPages(ids, collectionId!!, colorUid, colors.toMutableList())
    @JvmName("showInspirationSheet") private fun showInspirationBottomSheet(list: List<*>) = showInspirationBottomSheet(list as MutableList<TrendsCollection>)
    @JvmName("showCollectionSheet") private fun showCollectionBottomSheet(list: List<*>) = showCollectionBottomSheet(list as List<Collection>)
    // A camera result's bitmap (no Uri) has no file to read EXIF from.
    @JvmName("getExifDataOfPick") private fun getExifData(imagePath: Uri?, originalBitmap: Bitmap?) { if (imagePath != null && originalBitmap != null) getExifData(imagePath, originalBitmap) }
    internal fun getRecyclerViewColor4() = onRecyclerViewColorReady()
    fun initPhotoPicker4(uri: Uri?, bitmap: Bitmap?) = onPhotoPicked(uri, bitmap)

    /** The toolbar's debug (0) and close (1) buttons. */
    class ToolbarActionClickListener(private val f: CameraFragment, private val kind: Int) : View.OnClickListener {
        override fun onClick(v: View) = if (kind == 0) f.onDebugClick(v) else f.onColorVisualizingBackClick(v)
    }

    /**
     * These listener classes keep a kind value that their onClick never reads; each always calls
     * the one handler shown.
     */
    class FragmentActionClickListener(private val f: CameraFragment, private val kind: Int) : View.OnClickListener {
        override fun onClick(v: View) = f.onBottomShareClick(v)
    }

    class ShareClickListener(private val f: CameraFragment, private val kind: Int) : View.OnClickListener {
        override fun onClick(v: View) = f.onToolbarShareClick(v)
    }

    class InfoClickListener(private val f: CameraFragment, private val kind: Int) : View.OnClickListener {
        override fun onClick(v: View) = f.onInfoClick(v)
    }

    class MaskTapeClickListener(private val f: CameraFragment, private val kind: Int) : View.OnClickListener {
        override fun onClick(v: View) = f.onMaskTapeClick(v)
    }

    class GalleryClickListener(private val f: CameraFragment, private val kind: Int) : View.OnClickListener {
        override fun onClick(v: View) = f.onGalleryPickerClick(v)
    }

    class MoreColorClickListener(private val f: CameraFragment, private val kind: Int) : View.OnClickListener {
        override fun onClick(v: View) = f.onMoreColorsClicked(v)
    }

    class RecentColorClickListener(private val f: CameraFragment, private val kind: Int) : View.OnClickListener {
        override fun onClick(v: View) = f.onRecentColorsClicked(v)
    }

    /**
     * Counts down the masking lines still being written.
     */
    private fun onMaskingLineSaved(imageId: Long?) {
        maskingLineCount--
    }

    private fun onSeedPointSaved(pointId: Long?) {
        seedPointCount--
    }

    /**
     * colorCount starts at the number of colours minus one, so the message shows on the call made
     * after it has counted down to 0. Example: three colours give 2, 1 and 0, so the third call
     * shows the message and returns the icons to their unpainted state.
     */
    private fun onVisualizedColorSaved(visualizedIdeaColour: MyIdeaVisualizationColour, ideaName: MyIdeaName, ideaId: Long?) {
        visualizedIdeaColour.colourUid
        if (colorCount <= 0) {
            displayCustomToastMessage(activity, ideaName.ideaName, "tooltips_visualization_saved")
            mIsImageDirty = false
            showMaskingIconAndHideOtherIcon()
            if (mIsVisualizerToolbarBackPressed) {
                mIsVisualizerToolbarBackPressed = false
            }
        }
        colorCount--
        assignCampaignEvent("saveVisualization")
    }

    /**
     * Closes the deeplink alert and opens the more-colours sheet so a colour can be picked.
     */
    private fun onDeeplinkAlertButtonClick(view: View?) {
        alertViewDialog?.dismiss()
        showUpdatedMoreColorBottomSheet()
    }

    /**
     * Keeps the collection layout used by later shelf updates: type id, chips per row, and whether
     * page labels show.
     */
    private fun onCollectionDetailsFetched(collection: Collection) {
        mCollectTypeId = collection.layout.collectionTypeId
        chipsPerRow = collection.layout.chipsPerRow
        ShowPageLabels = collection.layout.showPageLabels
    }

    /**
     * Replaces the shelf with the fetched colours and selects the first one. When the view model
     * has a current trend collection, its id and name are taken too.
     */
    private fun onColorsFetched(colorList: MutableList<Color>) {
        val collection: TrendsCollection? = cameraViewModel.currentTrendsCollection()
        if (collection != null) {
            mSelectedCollectionId = collection.trendCollectionId
            mSelectedCollectionName = collection.displayName
        }
        mColorListVis = colorList
        selectedPos = 0
        initColorShelfAdapter()
    }

    /**
     * Creates a new adapter over the current list each time, so any earlier adapter state is
     * dropped.
     */
    private fun initColorShelfAdapter() {
        if (mColorListVis != null) {
            colorAdapter = ColorAdapter(mColorListVis, firstItemWidthColor.toInt(), this, 0, null)
            recyclerViewColor?.adapter = colorAdapter
            colorAdapter!!.setSelecteditem(selectedPos)
        }
    }

    private fun initPhotoPicker() {
        imagePickerUtil = ImageCapture(activity, this, com.adyen.checkout.bacs.h_2(this, 4), androidx.room.e(1))
    }

    /**
     * Receives idea names published on RxBus. onSubscribe adds the subscription to
     * compositeDisposable so that onStop ends it. Each non-null name starts a save.
     */
    private fun ideaNameDisposableSingleObserver(): Observer<MyIdeaName> = object : Observer<MyIdeaName> {
        override fun onSubscribe(d: Disposable) {
            compositeDisposable.add(d)
        }

        override fun onNext(name: MyIdeaName) {
            if (name != null) {
                mIsVisualizedImageStoredToIdea = true
                decidedToSaveVisualization(name)
            }
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
        }
    }

    /**
     * Builds the wall type menu: one row per type, with a label and a small button that both apply
     * that type. The first fetched type moves to the end, so default, smooth, coarse, glossy
     * becomes smooth, coarse, glossy, default. mWallTypeInfo refers to the same rotated list.
     */
    private fun showDifferentWallTypes(walltypeInfo: MutableList<WallType>?) {
        val inflater = LayoutInflater.from(requireContext())
        mFabChildLayout = LinearLayout(requireContext())
        mFabChildLayout.id = 998
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        mFabChildLayout.layoutParams = layoutParams
        mFabChildLayout.orientation = LinearLayout.VERTICAL
        mAvailableWallType.clear()
        if (!AppUtils.isCollectionEmpty(walltypeInfo)) {
            mWallTypeInfo = walltypeInfo!!
            Collections.rotate(walltypeInfo, -1)
            createTextView(requireContext(), mCurrentSelectedWallType)
            walltypeInfo.forEach { wallType ->
                val childView = inflater.inflate(
                    R.layout.layout_fab_child, null
                )
                val textView =
                    childView.findViewById<TextView>(R.id.fab_textView)
                val fabChild =
                    childView.findViewById<FloatingActionButton>(R.id.fabChild)

                textView.text = wallType.title
                mAvailableWallType.add(wallType.wallType)
                textView.tag = wallType.wallType
                textView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // The first wall type change ever shows a warning once; the flag that
                        // stops it is stored in preferences.
                        if (!sharedPreferenceManager.getBoolean(
                                "ARWallTypeChangeAlertMessage",
                                false
                            )
                        ) {
                            sharedPreferenceManager.setBoolean(
                                "ARWallTypeChangeAlertMessage",
                                true
                            )
                            displayCustomToastMessage(
                                activity,
                                null,
                                "AR_ different_walltypes _warning_message"
                            )
                        }

                        mIsVisualization_WallType_started = true
                        // Stop and start are both given the old wall type, because handleParentFAB
                        // stores the new one only afterwards.
                        trackingDifferentWallTypeStop(mCurrentSelectedWallType)
                        trackingDifferentWallTypeStart(mCurrentSelectedWallType)
                        handleParentFAB(view?.tag as String)
                    }
                })
                fabChild.tag = wallType.wallType
                fabChild.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        ARUtils.setChildIcon(wallType.wallType)
                    )
                )
                // Does the same as the label click, and also records an analytics event for the
                // chosen type.
                fabChild.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val bundle = BundleBuilder.createBundle(
                            "wall_type" , view?.tag as String
                        )

                        val pFirebaseEventTracker = AnalyticsTracker.getInstance()
                        pFirebaseEventTracker.logEvent(bundle, "wall_type")

                        if (!sharedPreferenceManager.getBoolean(
                                "ARWallTypeChangeAlertMessage",
                                false
                            )
                        ) {
                            sharedPreferenceManager.setBoolean(
                                "ARWallTypeChangeAlertMessage",
                                true
                            )
                            displayCustomToastMessage(
                                activity,
                                null,
                                "AR_ different_walltypes _warning_message"
                            )
                        }
                        mIsVisualization_WallType_started = true
                        trackingDifferentWallTypeStop(mCurrentSelectedWallType)
                        trackingDifferentWallTypeStart(mCurrentSelectedWallType)
                        handleParentFAB(view?.tag as String)
                    }
                })
                mFabChildLayout.addView(childView)
                INIT_CHILD_VIEW_WIDTH = ARUtils.getViewWidth(mFabChildLayout)
            }
            updateState(mCurrentSelectedWallType)
        }

    }

    private fun showInspirationDetails(collectionList: List<*>) {
        showInspirationBottomSheet(collectionList)
    }

    private fun showCollectionDetails(collectionItem: List<*>?) {
        collectionItem?.takeIf { it.isNotEmpty() }?.let {
            showCollectionBottomSheet(it)
        }

    }

    /**
     * Once the page count request completes, the shelf is replaced with the filtered colours, and
     * the swatch whose uid equals colorUid (ignoring case) becomes selected. With no match,
     * selectedPos stays -1 and storeSwatchInfoAndPosition leaves the arguments unchanged.
     */
    private fun loadColorPages(
        collectionList: List<*>,
        collectionId: String,
        colorUid: String?,
        filteredCollectData: MutableList<Color>?
    ) {
        ColorRepository.getInstance(
            multiCollectionViewModel.appContext
        ).getPageCount(collectionList, collectionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                mColorListVis = filteredCollectData!!
                selectedPos = -1
                for (i in 0 until mColorListVis.size) {
                    if (!mColorListVis.isEmpty() && mColorListVis[i].uid.equals(colorUid, ignoreCase = true)) {
                        selectedPos = i
                        break
                    }
                }

                storeSwatchInfoAndPosition(selectedPos, mColorListVis)
                updateSwatchDisplay(mColorListVis, chipsPerRow)
                updateDefaultColors(mColorListVis, selectedPos)
            }

    }

    private fun onMyProjectLoaded(myIdeaUploadResponse: MyIdeaCustomClass) {
        myIdeaCustomClass = myIdeaUploadResponse
    }

    private fun onMyProjectLoadFailed(t: Throwable) {
        t.message
    }

    /**
     * Called when the shelf is ready; picks the swatch position from the selection or from the
     * scroll offset.
     */
    private fun onRecyclerViewColorReady() {
        setColorValue()
    }

    /**
     * Loads a picked photo. It is decoded with downsampling, rotated by EXIF, scaled to screen
     * width and fitted between toolbar and shelf; the screen then switches to still-image mode
     * with the tape tool available.
     */
    private fun onPhotoPicked(uri: Uri?, bitmap: Bitmap?) {
        uri ?: return
        val realPath = FileUtils.getPath(uri, requireContext())
        val options = BitmapFactory.Options()
        options.inScaled = true
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(realPath, options)

        // Largest power-of-two sample size that still keeps the image at least screen-sized
        val reqWidth =  mScreenWidth
        val reqHeight = mScreenHeight
        var inSampleSize = 1
        val height = options.outHeight
        val width = options.outWidth
        // Example: a 4000 x 3000 photo on a 1080 x 1920 screen has halves of 1500 and 2000; 1500
        // is below 1920, so the sample size stays 1. An 8000 x 6000 photo halves to 3000 and 4000,
        // so the size doubles once to 2 before 1500 drops below 1920.
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        options.inSampleSize = inSampleSize
        options.inJustDecodeBounds = false
        mBitmap = BitmapFactory.decodeFile(realPath, options)
        // EXIF is read from the Uri after decoding, so any rotation applies to the downsampled
        // bitmap.
        getExifData(uri, mBitmap)

        // The source is replaced by a copy exactly as wide as the screen, keeping its aspect; that
        // width then becomes jpegWidth.
        mBitmap = remapImageAndPoints(mBitmap, mScreenWidth, 0, 0, false)

        if (mBitmap != null) {
            jpegWidth = mBitmap!!.width
            jpegHeight = mBitmap!!.height
        }

        recolorImageInstance!!.resetTapPoints()
        mDisplayBitmap = remapImageAndPointsForGalleryImages(
            mBitmap,
            mScreenWidth,
            mScreenHeight,
            screenTapX,
            screenTapY,
            false
        )

        // Fitting may shrink the display copy and resize resultImageDisplay. It also sets
        // mImageViewWidth, which later taps use.
        resizeToFitLoadedImage()
        AnalyticsEvents.setVisualizerActive(false)
        resultImageDisplay.setImageBitmap(mDisplayBitmap)
        imagePreviewActivate = true
        imageGalleryPreviewActivate = true
        showOrHideCameraIcon(false)
        showMaskTape()
        trackMediaPainterPhotoEvent()
        val pFirebaseEventTracker = AnalyticsTracker.getInstance()
        pFirebaseEventTracker.logEvent(null , "visualizer_upload_image")
    }

    private fun onToolbarShareClick(it: View) {
        handleSocialShareEvent()
    }

    private fun onBottomShareClick(it: View) {
        handleSocialShareEvent()
    }

    /**
     * When online, opens the video guide; when offline, shows the network alert instead.
     */
    private fun onVideoGuideClick(it: View) {
        val pFirebaseEventTracker = AnalyticsTracker.getInstance()
        pFirebaseEventTracker.logEvent(null, "visualizer_video_guide")
        if (NetworkUtils.isOnline(activity)) {
            val disposable = AppUtils.subscribeVideoGuide(
                videoViewModel,
                childFragmentManager,
                "visualizer",
                activity,
                sharedPreferenceManager,
                false,
                TAG
            )
            compositeDisposable.add(disposable)
        } else {
            displayAlertMessage()
        }
    }

    private fun onInfoClick(it: View) {
        val pFirebaseEventTracker = AnalyticsTracker.getInstance()
        pFirebaseEventTracker.logEvent(null, "visualizer_info")

        if (mIsWallTypeFunctionalityEnabled) {
            displayCustomInfoMessage(null, null, true)
        } else {
            displayCustomInfoMessage(
                com.google.android.play.core.appupdate.d_2.s(activity, "mediapainter_lighting_conditions"),
                com.google.android.play.core.appupdate.d_2.s(activity, "mediapainter_low_light_msg"),
                true
            )
        }
    }

    /**
     * Enters mask mode. It hides the wall type button and the swatches, shows the tape panel, and
     * re-creates nodes for previously applied lines. Apply and clear stay disabled until a pair of
     * nodes exists.
     */
    private fun onMaskTapeClick(it: View) {
        isMaskTapeModeEnabled = true
        mIsImageDirty = true
        showOrHideMovableFAB(false)
        val pFirebaseEventTracker = AnalyticsTracker.getInstance()
        pFirebaseEventTracker.trackScreen(CameraFragment::class.java, "masking_tape")
        androidx.appcompat.d_2.n("Start Tool", "Click", "Masking Tape")
        showOrHideSwatchDisplayLayout(false)
        showOrHideMaskTapeLayout(true)
        showOrHideShareIconAtBottom(true)

        showOrInvisibleFavoriteIconInToolbar(false)
        showOrInvisibleRestIconInToolbar(false)
        showOrHideScreenTapHint(false)
        updateMaskingInfo()
        // While no second end exists, both buttons stay disabled and a start hint is shown.
        if (mMaskTapePoint2 != null && mMaskTapePoint2.isEmpty()) {
            enableOrDisableApplyMaskButton(false)
            enableOrDisableClearMaskButton(false)

            displayCustomToastMessage(
                activity,
                null,
                "tooltips_mediapainter_maskingtapestart"
            )
        }
        imageMaskTape.isEnabled = false
        imageMaskTape.isSelected = true
    }

    private fun onCameraPickerClick(it: View?) {
        imagePickerUtil.requestCameraPermission()
    }

    private fun onGalleryPickerClick(it: View?) {
        imagePickerUtil.requestCameraPermission()
    }

    /**
     * Leaves the visualiser from the close icon: ends wall type timing and clears the shelf before
     * going back.
     */
    private fun onColorVisualizingBackClick(it: View) {
        checkAndFireCampaignEvent("colorVisualizing")
        trackVisualizationWallTypeEnd()
        popStack()
    }

    /**
     * Confirmed in the apply prompt: keeps the drawn lines and leaves mask mode.
     */
    private fun onApplyMaskingConfirm(alertViewDialog: AlertViewDialog, it: View) {
        alertViewDialog.dismiss()
        applyMaskingTapeData()
        isClearMaskingButtonPressed = false
        val pFirebaseEventTracker = AnalyticsTracker.getInstance()
        pFirebaseEventTracker.logEvent(null, "masking_tape_initiate")
    }

    private fun onClearMaskingConfirm(alertViewDialog: AlertViewDialog, it: View) {
        alertViewDialog.dismiss()
        // Clearing takes effect only when there are tape points and the clear button is
        // enabled; otherwise the dialog just closes.
        if (mMaskTapePoint2.isNotEmpty() && mClearMask!!.isEnabled) {
            isMaskTapeModeEnabled = false
            clearMasking()
            redrawMaskingImage(false)
            showOrHideSwatchDisplayLayout(true)
            showOrHideMaskTapeLayout(false)
            showOrHideRestIconInToolbar(true)
            showOrHideFavoriteIconInToolbar(true)
            showOrHideShareIconAtBottom(true)
            imageMaskTape.isEnabled = true
            imageMaskTape.isSelected = false
            showOrHideMovableFAB(true)
            enableOrDisableApplyMaskButton(false)
            enableOrDisableClearMaskButton(false)
            val pFirebaseEventTracker = AnalyticsTracker.getInstance()
            pFirebaseEventTracker.logEvent(null, "masking_tape_clear")
        }
    }

    /**
     * Confirmed in the save prompt: runs the login checks and then the save.
     */
    private fun onLoginConfirm(alertViewDialog: AlertViewDialog, it: View) {
        alertViewDialog.dismiss()
        showLoginAlert()
    }

    /**
     * Declined saving: leaves without saving. For an idea image it pops the fragment; otherwise it
     * returns to the live camera.
     */
    private fun onBackConfirm(alertViewDialog: AlertViewDialog, it: View) {
        alertViewDialog.dismiss()
        if (mIsIdeaVisualizerLaunched) {
            checkAndFireCampaignEvent("colorVisualizing")
            mIsIdeaVisualizerLaunched = false
            isMaskTapeModeEnabled = false
            showOrHideMovableFAB(true)
            popStack()
        } else {
            checkAndFireCampaignEvent("colorVisualizing")
            clickBack()
        }
    }

    /**
     * Back from the toolbar; mIsImageDirty is cleared before any prompt. In mask mode with nothing
     * cleared: with no second ends, mask mode is left without a prompt; otherwise the apply/clear
     * prompt appears. A painted image outside mask mode, or after a clear, gets the save prompt.
     * An unpainted image goes back directly.
     */
    private fun onToolbarBackClick(it: View) {
        if (mIsImageDirty) {
            mIsImageDirty = false
            mMaskTapeCount = 0
            mIsVisualizerToolbarBackPressed = true
            if ((isMaskTapeModeEnabled) && !isClearMaskingButtonPressed) {
                if (mMaskTapePoint2.isEmpty()) {
                    isMaskTapeModeEnabled = false
                    isToggleFlag = false
                    clearMasking()
                    applyMaskingTapeData()
                    redrawMaskingImage(false)
                    showOrHideSwatchDisplayLayout(true)
                    showOrHideMaskTapeLayout(false)
                    showOrHideRestIconInToolbar(true)
                    showOrHideFavoriteIconInToolbar(true)
                    showOrHideShareIconAtBottom(true)
                    imageMaskTape.isEnabled = true
                    imageMaskTape.isSelected = false
                    enableOrDisableApplyMaskButton(false)
                    enableOrDisableClearMaskButton(false)
                    showOrHideMovableFAB(true)
                    trackVisualizationWallTypeEnd()
                } else {
                    val alertViewDialog = AlertViewDialog()
                    alertViewDialog.show(
                        activity,
                        com.google.android.play.core.appupdate.d_2.s(
                            activity,
                            "mediapainter_maskingtape_apply_confirmation_alert_text"
                        )
                    )
                    alertViewDialog.confirmButton.setOnClickListener { v ->
                        onApplyMaskingConfirm(alertViewDialog, v)
                    }
                    alertViewDialog.cancelButton.setOnClickListener { v ->
                        onClearMaskingConfirm(alertViewDialog, v)
                    }
                }
            } else {
                val alertViewDialog = AlertViewDialog()
                alertViewDialog.show(
                    activity,
                    com.google.android.play.core.appupdate.d_2.s(
                        activity,
                        "mediapainter_save_visualization_message"
                    )
                )
                alertViewDialog.confirmButton.setOnClickListener { v ->
                    onLoginConfirm(alertViewDialog, v)
                }
                alertViewDialog.cancelButton.setOnClickListener { v ->
                    onBackConfirm(alertViewDialog, v)
                }

            }
        } else {
            // Unpainted image: the recolourer's tap points are reset before leaving.
            recolorImageInstance!!.resetTapPoints()
            if (mIsIdeaVisualizerLaunched) {
                checkAndFireCampaignEvent("colorVisualizing")
                mIsIdeaVisualizerLaunched = false
                isMaskTapeModeEnabled = false
                showOrHideMovableFAB(true)
                popStack()
            } else {
                checkAndFireCampaignEvent("colorVisualizing")
                clickBack()
            }
        }

    }

    /**
     * After sign-in succeeds, saving continues only if the connectivity check passes.
     */
    private fun onVisualizeLoginSuccess(message: String, detail: String) {
        if (loginHelper!!.handleConnectivity(requireActivity(), message)) {
            saveVisualizedIdeaDirectlyOrShowIdeaBottomSheet()
        }
    }

    /**
     * Save to idea. With login on and no refresh token, a sign-in prompt comes first and saving
     * continues from its success callback. With a token, saving follows the connectivity check.
     * With login off, it saves directly.
     */
    private fun onVisualizeIdeaClick(it: View?) {
        val message = com.google.android.play.core.appupdate.d_2.s(activity, "login_error_go_online_add")
        val detail = com.google.android.play.core.appupdate.d_2.s(activity, "login_function_cookie_desc")
        androidx.appcompat.d_2.n("Visualization Idea", "Click", null)
        if (loginHelper!!.isLoginEnabled) {
            if (AppUtils.isNullOrEmpty(loginHelper!!.getRefreshToken())) {
                val title = SpannableStringBuilder(
                    com.google.android.play.core.appupdate.d_2.s(
                        activity,
                        "account_signinbutton"
                    )
                )
                title.append(" ")
                title.append(
                    com.google.android.play.core.appupdate.d_2.s(
                        activity,
                        "login_save_products_account"
                    )
                )
                loginHelper!!.showSignInPrompt(requireContext(), title.toString(), message, detail, "visualizer",
                    object : AuthRepository.SignInCallback {
                        override fun onSuccess(email: String?, password: String?) {
                            onVisualizeLoginSuccess(message, detail)
                        }
                    })
            } else {
                if (loginHelper!!.handleConnectivity(requireActivity(), message)) {
                    saveVisualizedIdeaDirectlyOrShowIdeaBottomSheet()
                }
            }
        } else {
            saveVisualizedIdeaDirectlyOrShowIdeaBottomSheet()
        }
    }

    /**
     * Reset asks first. Confirming clears colours, tape and wall type and redraws the unpainted
     * image. When the capture button is gone, meaning a still image is showing, the tape icon
     * stays while favourite and reset become invisible.
     */
    private fun onResetClick(it: View?) {
        if (activity != null) {
            val alertViewDialog = AlertViewDialog()
            alertViewDialog.show(
                activity,
                com.google.android.play.core.appupdate.d_2.s(activity, "mediapainter_reset_visualization_message")
            )
            alertViewDialog.cancelButton.setOnClickListener { v ->
                AnalyticsEvents.setResetPending(false)
                alertViewDialog.dismiss()
            }
            alertViewDialog.confirmButton.setOnClickListener { v ->
                AnalyticsEvents.setResetPending(true)
                mIsImageDirty = false
                alertViewDialog.dismiss()
                resetVisualizer()
                hideMaskTapeEdgeResetFavouriteIcons()
                showOrHideCrossIconInToolbar(false)
                if (cameraClick.getVisibility() == View.GONE) {
                    showOrHideMaskTapeIconInToolbar(true)
                    showOrInvisibleFavoriteIconInToolbar(false)
                    showOrInvisibleRestIconInToolbar(false)
                }
            }
        }
    }

    private fun onDebugClick(view: View) {
        displayARDebugWindow(context)
    }

    /**
     * Applies a collection's layout and requests its colours with the current collection id.
     */
    private fun applyCollectionLayout(list: MutableList<String>, position: Int, collection: Collection) {
        chipsPerRow = collection!!.layout!!.chipsPerRow!!
        mCollectTypeId = collection!!.layout!!.getCollectionTypeId()
        ShowPageLabels = collection!!.layout!!.getShowPageLabels()
        val useRowsForPages = collection.layout!!.useRowsForPages
        getColors(list, mCollectionId, position, useRowsForPages, mSelectedColorUid)
    }

    private fun onFavouriteLoginSuccess(message: String, detail: String) {
        if (loginHelper!!.handleConnectivity(requireActivity(), message)) {
            navigateToProject()
        }
    }

    /**
     * Favourites use the same login and connectivity gating as saving, and end in
     * navigateToProject.
     */
    private fun onFavouriteClick(it: View?) {
        val msg = com.google.android.play.core.appupdate.d_2.s(activity, "login_error_go_online_add")
        val eMsg = com.google.android.play.core.appupdate.d_2.s(activity, "login_function_cookie_desc")
        if (loginHelper?.isLoginEnabled == true) {
            if (!loginHelper!!.hasRefreshToken()) {
                val message = SpannableStringBuilder(
                    com.google.android.play.core.appupdate.d_2.s(
                        activity,
                        "account_signinbutton"
                    )
                )
                message.append(" ")
                message.append(
                    com.google.android.play.core.appupdate.d_2.s(
                        activity,
                        "login_save_products_account"
                    )
                )
                loginHelper!!.showSignInPrompt(requireContext(), message.toString(), msg, eMsg, "favourites",
                    object : AuthRepository.SignInCallback {
                        override fun onSuccess(email: String?, password: String?) {
                            onFavouriteLoginSuccess(msg, eMsg)
                        }
                    })
            } else {
                if (loginHelper!!.handleConnectivity(requireActivity(), msg)) {
                    navigateToProject()
                }
            }
        } else {
            navigateToProject()
        }
    }

    /**
     * Opens the more-colours sheet and records the click.
     */
    private fun onMoreColorsClicked(listener: View) {
        showUpdatedMoreColorBottomSheet()

        val b = BundleBuilder.of("item_id", "Clicked", "content_type", "Visualisation|More colours")
        AnalyticsTracker.getInstance().track(b, "more_colors_clicked")
    }

    private fun onRecentColorsClicked(listener: View) {
        showUpdatedRecentColorsBottomSheet()
    }

    /**
     * Apply button: keeps the drawn lines and leaves mask mode.
     */
    private fun onMaskingTapeInitiated(listener: View) {
        isClearMaskingButtonPressed = false
        applyMaskingTapeData()
        showOrHideShareIconAtBottom(true)
        //logging
        AnalyticsEvents.logMaskingTape(true)
        AnalyticsTracker.getInstance().track(null, "masking_tape_initiate")
    }

    /**
     * Clear button: removes the nodes but stays in mask mode.
     */
    private fun onMaskingTapeCleared(listener: View) {
        isClearMaskingButtonPressed = true
        clearMaskingTapeData()
        //logging
        AnalyticsEvents.logMaskingTape(false)
        AnalyticsTracker.getInstance().track(null, "masking_tape_clear")
    }

    /**
     * With guide videos available and not yet played, subscribes so they play. Otherwise it
     * refreshes the icons and sets isVideoErrorCam, which the observer turns into the info sheet.
     */
    private fun onHowToVideosLoaded(videos: List<*>) {
        if (!AppUtils.isCollectionEmpty(videos) && !sharedPreferenceManager.getBoolean("howToVideoPlayerVisualizer", false)) {
            compositeDisposable.add(AppUtils.subscribeVideoGuide(videoViewModel, childFragmentManager, "visualizer", activity, sharedPreferenceManager, true, TAG))
        } else {
            showOrHideHTVideoIconInToolbar()
            showOrHideInfoIconInToolbar(true)
            isVideoErrorCam.value = true
        }
    }

    /**
     * When the value is true, shows the info sheet unless don't-show-again was chosen, then sets
     * the value back to false.
     */
    private fun onVideoPlayed(played: Boolean) {
        if (played) {
            if (!sharedPreferenceManager.getBoolean("dont_show_again_clicked_viz", false)) {
                displayInfoBottomSheet(false)
            }
            isVideoErrorCam.value = false
        }
    }

    /**
     * Shows the idea picker on the parent fragment's manager and registers it with DialogRegistry;
     * dismissIdeaBottomSheetDialog undoes both.
     */
    private fun onIdeaProjectSheet(ideas: List<MyIdeaName>) {
        mCameraIdeaBottomSheetDialog = MyIdeaBottomSheet()
        val fragmentManager = parentFragment!!.fragmentManager
        mCameraIdeaBottomSheetDialog!!.ideas = ideas
        mCameraIdeaBottomSheetDialog!!.listener = this

        mCameraIdeaBottomSheetDialog!!.show(fragmentManager!!, "BottomSheet")
        DialogRegistry.getInstance().register(mCameraIdeaBottomSheetDialog)
    }

    /**
     * Login alert accepted: if the connectivity check passes, clears the painted flag and saves.
     */
    private fun onLoginAlertPositive(mobileNumber: String, requestCode: String) {
        if (loginHelper.handleConnectivity(requireActivity(), mobileNumber)) {
            mIsImageDirty = false
            saveVisualizedIdeaDirectlyOrShowIdeaBottomSheet()
        }
    }

    private fun onHowToVideosChecked(videos: List<*>) {
        AppUtils.isCollectionEmpty(videos)
    }

    /**
     * Vibrates and scrolls the shelf to the selected swatch.
     */
    private fun onSwatchDisplayReady() {
        if (recyclerViewColor != null) {
            ARUtils.vibrate(context, mVibrator)
            scrollThroughSnap(recyclerViewColor!!, selectedPos)
        }
    }

    /**
     * Fills the shelf from the arguments. A version 1 saved idea restores wall type, tape lines,
     * seed points and colours; otherwise the image path and colour list come from plain arguments.
     * When there is an image path, the source is decoded and recoloured with the restored tape and
     * seed points. When there are no colours, the collection's colours are fetched.
     */
    fun loadDefaultColorList() {
        var originalImagePath: String?
        if (arguments != null) {
            mMyIdeaVisualizationDetails = arguments!!.getParcelable("viz_data_key")
            //data will be available in case of save and share ideas
            if (mMyIdeaVisualizationDetails != null && mMyIdeaVisualizationDetails!!.myIdeaVisualizationVersionDetails != null &&
                    mMyIdeaVisualizationDetails!!.myIdeaVisualizationVersionDetails!!.version.equals("1", ignoreCase = true)) {
                cachedMaskTapeLines = ArrayList()

                // A saved wall type is used only if it appears in mAvailableWallType. While that
                // list is still empty, the companion value is left as it was.
                if (mMyIdeaVisualizationDetails!!.myIdeaVisualizationWallType != null && !mMyIdeaVisualizationDetails!!.myIdeaVisualizationWallType!!.wallTypeSel.isEmpty()) {
                    var selectedWallType = mMyIdeaVisualizationDetails!!.myIdeaVisualizationWallType!!.wallTypeSel
                    if (selectedWallType == null) {
                        selectedWallType = "default"
                    }
                    if (!AppUtils.isCollectionEmpty(mAvailableWallType)) {
                        mCurrentSelectedWallType = if (mAvailableWallType.contains(selectedWallType)) {
                            selectedWallType
                        } else {
                            "default"
                        }
                    }
                } else {
                    mCurrentSelectedWallType = "default"
                }

                originalImagePath = mMyIdeaVisualizationDetails!!.myIdeaVisualizationOriginalImageDetails.originalImagePath
                // Each saved line goes into both the cached and the current list, so applying and
                // redrawing both keep it.
                for (i in mMyIdeaVisualizationDetails!!.myIdeaVisualizationMaskingTapePointsList.indices) {
                    val obj = mMyIdeaVisualizationDetails!!.myIdeaVisualizationMaskingTapePointsList[i]
                    if (obj != null) {
                        val startX = obj.startX
                        val startY = obj.startY
                        val endX = obj.endX
                        val endY = obj.endY

                        cachedMaskTapeLines.add(LineEndPoints(startX, startY, endX, endY))
                        currentMaskTapeLines.add(LineEndPoints(startX, startY, endX, endY))
                    }
                }

                val seedPointWithColorList: ArrayList<SeedPointWithColor> = ArrayList()
                for (i in mMyIdeaVisualizationDetails!!.myIdeaVisualizationSeedPointsList.indices) {
                    val obj = mMyIdeaVisualizationDetails!!.myIdeaVisualizationSeedPointsList[i]
                    if (obj != null) {
                        val seedPointWithColor = SeedPointWithColor(obj.x, obj.y, obj.r, obj.g, obj.b)
                        seedPointWithColorList.add(seedPointWithColor)
                    }
                }
                // The seed points are handed to the recolourer, which repaints from them without a
                // tap.
                recolorImageInstance.setSavedSeedPoints(seedPointWithColorList)

                mColorListVis = ArrayList()

                for (i in mMyIdeaVisualizationDetails!!.myIdeaVisualizationColorDetailsList.indices) {
                    val obj = mMyIdeaVisualizationDetails!!.myIdeaVisualizationColorDetailsList[i]
                    if (obj != null) {
                        val uid = obj.colorUid
                        val collectionId = obj.collectionId
                        val primaryLabel = obj.colourPrimaryLabel
                        val secondaryLabel = obj.secondaryLabel
                        val rgb = obj.colourRgb
                        val r = obj.colourR
                        val g = obj.colourG
                        val b = obj.colourB
                        val color = Color()
                        color.setCollectionId(collectionId)
                        color.setUid(uid)
                        color.setR(r)
                        color.setG(g)
                        color.setB(b)
                        color.setPrimaryLabel(primaryLabel)
                        color.setSecondaryLabel(secondaryLabel)
                        color.setRgb(rgb)
                        mColorListVis!!.add(color)
                    }
                }

                updateSwatchDisplay(mColorListVis!!, chipsPerRow)
                updateDefaultColors(mColorListVis!!, selectedPos)
                mIsImageDirty = true
                showOrHideNoLiveModeTapHint(false)
                showOrHideScreenTapHint(false)
                // Restored colours count as a painted image, so the tape, edge, reset and
                // favourite icons show.
                if (!isMaskTapeModeEnabled) showMaskTapeEdgeResetFavouriteIcons()
            } else {
                originalImagePath = arguments!!.getString("ideaImage")
                mColorListVis = arguments!!.getParcelableArrayList<Color>("colorList") ?: ArrayList()
            }
            mCollectionId = arguments!!.getString("collectionId")
            selectedPos = arguments!!.getInt("selectedPosition", 0)

            // Loading an image path switches to still-image mode and marks the screen as launched
            // from an idea. The image is remapped twice: once at screen width to fit the layout,
            // and once at its own width for the recolourer.
            if (originalImagePath != null) {
                mBitmap = BitmapFactory.decodeFile(originalImagePath)
                imagePreviewActivate = true
                imageGalleryPreviewActivate = true
                // when original image has been loaded from Idea/Share
                mIsIdeaVisualizerLaunched = true
                jpegWidth = mBitmap!!.width
                jpegHeight = mBitmap!!.height
                mDisplayBitmap = remapImageAndPoints(mBitmap, mScreenWidth, screenTapX, screenTapY, false)
                resizeToFitLoadedImage()
                recolorImageInstance.setMaskTapeLines(cachedMaskTapeLines)
                mResizeBitmap = remapImageAndPoints(mBitmap, jpegWidth, screenTapX, screenTapY, false)
                mColoredBitmap = recolorImageInstance.recolorTapeSensorSegmentor(mResizeBitmap, mCurrentSelectedWallType)
                mDisplayBitmap = remapImageAndPoints(mColoredBitmap, mScreenWidth, screenTapX, screenTapY, false)
                resultImageDisplay.setImageBitmap(mDisplayBitmap)
            }

            // Restored colours are added to the record list, each uid moved to the end, so a later
            // save keeps them.
            if (mIsIdeaVisualizerLaunched && mColorListVis != null && !mColorListVis!!.isEmpty()) {
                mColorListVis!!.forEach { color ->
                    if (!mRecordColorList.isEmpty()) {
                        var i = 0
                        while (i < mRecordColorList.size) {
                            if (!mColorListVis!!.isEmpty() && color.uid.equals(mRecordColorList[i].colorUid, ignoreCase = true)) {
                                mRecordColorList.removeAt(i)
                            }
                            i++
                        }
                        mRecordColorList.add(RecColor(color.uid, color.collectionId, color.primaryLabel))
                    } else {
                        mRecordColorList.add(RecColor(color.uid, color.collectionId, color.primaryLabel))
                    }
                }
            }
            if (mColorListVis == null || mColorListVis!!.isEmpty()) {
                selectCollectionId()
                fetchColors()
            }
        } else {
            selectCollectionId()
            fetchColors()
        }
        // Collection details are requested in every case before the adapter is rebuilt and the
        // deeplink alert is checked.
        selectCollectionId()
        initColorShelfAdapter()
        displayDeeplinkAlertMessage()
    }

    /**
     * Opens the ideas list, or the details of the selected idea when one is set.
     */
    private fun navigateToProject() {
        if (myIdeaCustomClass == null) {
            val bundle = Bundle()
            bundle.putBoolean("hideButtomSheet", true)
            bundle.putBoolean("showToolbarWithBackButton", true)
            val fragmentMyIdeas: Fragment = MyIdeasFragment()
            fragmentMyIdeas.arguments = bundle
            (requireActivity() as MainActivity).showFragment(fragmentMyIdeas, MyIdeasFragment::class.java.name)
        } else {
            val myIdeaName = myIdeaCustomClass!!.myIdeaName
            val bundle = Bundle()
            bundle.putInt("idea_key", myIdeaName.ideaId)
            bundle.putString("idea_name_key", myIdeaName.ideaName)
            bundle.putString("idea_desc_key", myIdeaName.ideaDesc)
            bundle.putLong("idea_date_key", myIdeaName.timeStamp)
            if (SpaceManager.getInstance(requireContext()).isSpaceEnabled) {
                bundle.putString("idea_space_key", myIdeaName.spaceId)
            }
            val fragment: Fragment = IdeaDetailFragment()
            fragment.arguments = bundle
            (activity as MainActivity).showFragmentInBase(fragment)
        }
    }

    /**
     * Switches the toolbar for a still image, showing back instead of gallery and info. A painted
     * image shows the tools; an unpainted one shows the tap hint.
     */
    private fun onImageTaken(isImageTaken: Boolean) {
        //hide gallery
        showOrHideGalleryIconInToolbar(false)
        showOrHideBackIconInToolbar(true)
        showOrHideInfoIconInToolbar(false)
        imageBack.isClickable = isImageTaken

        if (mIsImageDirty) {
            showOrHideNoLiveModeTapHint(false)
            showOrHideScreenTapHint(false)
            showMaskTapeEdgeResetFavouriteIcons()
        } else {
            if (!isLiveModeEnabled) {
                showOrHideNoLiveModeTapHint(false)
            }
            showOrHideScreenTapHint(true)
            hideMaskTapeEdgeResetFavouriteIcons()
        }
        showOrHideCrossIconInToolbar(false)
    }

    /**
     * Opens the first camera in cameraIdList, picks its preview size, and asks for permission if
     * needed. Camera service errors, null values and bad arguments end the attempt without a
     * message.
     */
    fun openCamera() {
        if (activity != null && !requireActivity().isFinishing) {
            mCameraManager = requireActivity().getSystemService(Context.CAMERA_SERVICE) as CameraManager?
            if (mCameraManager == null) {
                return
            }

            try {
                if (mCameraManager!!.cameraIdList.size > 0) {
                    cameraId = mCameraManager!!.cameraIdList[0]
                    mCameraCharacteristics = mCameraManager!!.getCameraCharacteristics(cameraId)
                    val map = mCameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) ?: return
                    val previewSizes = map.getOutputSizes(SurfaceTexture::class.java)
                    // first preview size of at most 810 px height with a 4:3 ratio
                    if (previewSizes != null && previewSizes.isNotEmpty()) {
                        for (size in previewSizes.indices) {
                            // Example: 1080 x 810 passes, since its ratio is 1.3333334 and its
                            // height 810. 1440 x 1080 fails the height check and 1280 x 720 fails
                            // the ratio. With no match, imageDimension keeps any earlier value.
                            if (previewSizes[size].height <= 810
                                    && previewSizes[size].width.toFloat() / previewSizes[size].height == 1.3333334f) {
                                imageDimension = previewSizes[size]
                                break
                            }
                        }
                    }
                    mImageViewWidth = mScreenWidth
                    // The permission request, for CAMERA and WRITE_EXTERNAL_STORAGE together, is
                    // made whenever CAMERA is denied. Only with CAMERA granted is the camera
                    // opened straight away.
                    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE), 300)
                    } else {
                        setTextureViewAspectRatio(imageDimension!!.width, imageDimension!!.height)
                        mCameraManager!!.openCamera(cameraId, stateCallback, null)
                    }
                }
            } catch (e: CameraAccessException) {
            } catch (e: NullPointerException) {
            } catch (e: IllegalArgumentException) {
                e.message
            }
        }
    }

    /**
     * Toggles the wall type menu. Opening hides the title, shows the options other than the
     * current type, and places the menu under the button; it closes itself after 4 seconds unless
     * toggled first. Closing shows the title again under the button.
     */
    private fun performClicksOnMovableFAB(
        parentFabButton: View,
        context: Context?
    ): Boolean {
        if ((context == null)) {
            return false
        }

        mFabParentX = parentFabButton.x.toInt()
        mFabParentY = parentFabButton.y.toInt()

        if (!mIsAllFabsVisible) {
            mIsAllFabsVisible = true
            mFabChildLayout?.apply childLayout@{
                mFabTitle?.apply fabTitle@{
                    mFabParentLayout?.apply {
                        this@fabTitle.visibility = View.GONE
                        this@childLayout.visibility = View.VISIBLE
                        this.removeView(this@childLayout)

                        this@childLayout.width

                        for (i in 0 until this@childLayout.childCount) {
                            this@childLayout.getChildAt(i)?.apply {
                                if (findViewById<View>(R.id.fabChild) != null
                                    && findViewById<View>(R.id.fabChild)?.tag != null
                                ) {
                                    handleChildFAB(
                                        findViewById<View>(R.id.fabChild)?.tag as String,
                                        this
                                    )
                                }
                            }
                        }

                        val layoutParams = RelativeLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )

                        // Example: button x of 900, menu width 200 and button width 56 give 900 -
                        // 150 + 28 = 778.
                        layoutParams.leftMargin =
                            mFabParentX - (INIT_CHILD_VIEW_WIDTH * 0.75
                                ).toInt() + (mParentFab!!.width * 0.5).toInt()
                        layoutParams.topMargin = mFabParentY - 8

                        // Any pending auto-close is removed before a new one is posted, so only
                        // the latest opening counts.
                        myHandler?.removeCallbacks(closeScreen)
                        myHandler?.postDelayed(closeScreen, 4000L)

                        layoutParams.addRule(RelativeLayout.BELOW, mParentFab!!.id)
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, mParentFab!!.id)
                        this.addView(this@childLayout, layoutParams)
                        this@childLayout.width
                    }
                }
            }
        } else {
            mIsAllFabsVisible = false
            mFabChildLayout?.apply childLayout@{
                mFabTitle?.apply fabTitle@{
                    mFabParentLayout?.apply {
                        this@fabTitle.visibility = View.VISIBLE
                        this@childLayout.visibility = View.GONE
                        this.removeView(mFabTitle)
                        this@CameraFragment.getParentLocationSetTitle(this@CameraFragment.context)
                    }
                }
            }
        }
        return true
    }

    /**
     * This function helps to select image to be loaded from gallery
     */

    private fun pickGalleryImages() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        startActivityForResult(intent, 1)
        cameraDevice?.close()
    }

    /**
     * This function helps to play the video guide
     */

    private fun playHowToVideos() {
        val d = (videoViewModel!!.getVideoGuide("visualizer"))
            .doOnNext(CameraListConsumer(this, 1)).subscribe({ }, { })
        compositeDisposable.add(d)
    }

    /**
     * Leaves the visualiser. It clears the colour lists and the painted state and stores an empty
     * list in the arguments, so a re-created screen starts empty, then triggers the activity's
     * back press.
     */
    private fun popStack() {
        isMaskTapeModeEnabled = false
        imageMaskTape!!.isSelected = false
        mColorListVis.clear()
        mRecordColorList.clear()
        selectedPos = 0
        mIsImageDirty = false
        bgShape?.setColor(0)
        storeEmptyList(selectedPos, mColorListVis)
        (activity as MainActivity?)?.onBackPressed()
    }

    /**
     * Frames per second, in whole numbers, from the time since the global start mark; for example,
     * 50 ms gives 20.
     */
    fun printTime() {
        val delta = SystemClock.elapsedRealtime() - ARGlobals.globalTimeMillisStart
        val fps: Long = 1000 / delta
        val time = fps.toString()
        ARObservables.currentARDebugParams.setTimeTakenPerFrame("" + time)
    }

    /**
     * Rebuilds the tape lines from the node views and repaints the source with them. With
     * initialize true, the current lines are first copied into the cache. Outside mask mode, the
     * current lines are then restored from the cache, so lines not yet applied show only in mask
     * mode.
     */
    private fun redrawMaskingImage(initialize: Boolean) {
        if (initialize) {
            cachedMaskTapeLines.clear()
            cachedMaskTapeLines.addAll(currentMaskTapeLines)
        }
        resultImageDisplay!!.invalidate()

        remapMaskLines()
        if (!isMaskTapeModeEnabled) {
            // Mask mode is off: restore the cached lines
            currentMaskTapeLines.clear()
            currentMaskTapeLines.addAll(cachedMaskTapeLines)
        }

        mDisplayBitmap = remapImageAndPoints(
            mBitmap,
            mImageViewWidth,
            0,
            0,
            !imageGalleryPreviewActivate
        )
        // The recolourer gets the current lines before the repaint, so the tape limits the colour.
        this.recolorImageInstance!!.setMaskTapeLines(currentMaskTapeLines)

        mResizeBitmap = remapImageAndPoints(
            mBitmap,
            jpegWidth,
            screenTapX,
            screenTapY,
            !imageGalleryPreviewActivate
        )
        mColoredBitmap = recolorImageInstance!!.recolorTapeSensorSegmentor(
            mResizeBitmap,
            mCurrentSelectedWallType
        )
        mDisplayBitmap = remapImageAndPoints(
            mColoredBitmap,
            mImageViewWidth,
            screenTapX,
            screenTapY,
            !imageGalleryPreviewActivate
        )
        resultImageDisplay!!.setImageBitmap(mDisplayBitmap)
        resultImageDisplay!!.invalidate()
        AnalyticsEvents.trackWallType(mCurrentSelectedWallType)
    }

    /**
     * Detaches and reattaches the fragment in two separate commits, which destroys and re-creates
     * its view.
     */
    private fun refreshFragment(creator: Fragment?) {
        activity?.apply {
            if (creator != null && creator.isAdded) {
                val detachTransaction =
                    this@CameraFragment.parentFragmentManager.beginTransaction()
                detachTransaction.detach(creator)
                detachTransaction.commit()
                val attachTransaction =
                    this@CameraFragment.parentFragmentManager.beginTransaction()
                attachTransaction.attach(creator)
                attachTransaction.commit()
            }
        }
    }

    /**
     * Remaps against the texture view size: produces a scaled copy of the bitmap and sets
     * remapX/remapY for the tap.
     */
    fun remapImageAndPoints(
        bitmap: Bitmap?,
        finalWidth: Int,
        x: Int,
        y: Int,
        rotate: Boolean
    ) = remapImageAndPoints(
        bitmap, finalWidth, x, y,
        textureView!!.width, textureView!!.height, rotate, false
    )

    private fun remapImageAndPointsForGalleryImages(
        bitmap: Bitmap?,
        bitmapWidth: Int,
        bitmapHeight: Int,
        x: Int,
        y: Int,
        rotate: Boolean
    ) = remapImageAndPointsForGalleryImages(
        bitmap, bitmapWidth, bitmapHeight, x, y,
        textureView!!.width, textureView!!.height, rotate, false
    )

    /**
     * Full-screen mode: produces no bitmap, only remapX/remapY scaled from image pixels to view
     * pixels. updateMaskingModeNodePoint uses this to place nodes for saved lines.
     */
    private fun remapMaskImageAndImgPoints(
        bitmap: Bitmap?,
        finalWidth: Int,
        x: Int,
        y: Int,
        rotate: Boolean
    ) {
        remapImageAndPoints(
            bitmap, finalWidth, x, y,
            textureView!!.width, textureView!!.height, rotate, true
        )
    }

    /**
     * This function remaps the mask tape line end points to JPEG space.
     */
    private fun remapMaskLines() {
        if (mParentCameraLayout == null) {
            return
        }
        currentMaskTapeLines.clear()

        val leftAR = previewImageFrameLayout!!.left
        val rightAR = previewImageFrameLayout!!.right
        val topAR = previewImageFrameLayout!!.top
        val bottomAR = previewImageFrameLayout!!.bottom

        val leftPR = previewImageFrameLayout!!.left
        val rightPR = previewImageFrameLayout!!.right
        val topPR = previewImageFrameLayout!!.top

        val bottomPR = previewImageFrameLayout!!.bottom

        val leftC = mParentCameraLayout!!.left
        val rightC = mParentCameraLayout!!.right
        val topC = mParentCameraLayout!!.top
        val bottomC = mParentCameraLayout!!.bottom


        val horP1List = resultImageDisplay!!.reMappedMaskedPointData1
        val horP2List = resultImageDisplay!!.reMappedMaskedPointData2

        for (index in horP1List.indices) {
            if (index >= horP2List.size) {
                break
            }
            remapImageAndPoints(
                mBitmap, jpegWidth, horP1List[index].x.toInt(),
                horP1List[index].y.toInt(), false
            )
            val hP1 = com.threeduniversum.akzonative.Point(remapX, remapY)
            remapImageAndPoints(
                mBitmap, jpegWidth, horP2List[index].x.toInt(),
                horP2List[index].y.toInt(), false
            )
            val hP2 = com.threeduniversum.akzonative.Point(remapX, remapY)
            currentMaskTapeLines.add(LineEndPoints(hP1, hP2))
        }
    }

    /**
     * Reset: empties the shelf and reloads the colour list from the arguments, clears painted
     * state, tap points and tape, returns the wall type to default, and redraws the unpainted
     * still image.
     */
    private fun resetVisualizer() {
        mColorListVis.clear()
        colorAdapter!!.notifyDataSetChanged()
        loadDefaultColorList()
        mIsImageDirty = false
        pictureTaken = false
        selectedPos = 0
        mRecordColorList = ArrayList()
        recolorImageInstance!!.resetTapPoints()
        cachedMaskTapeLines = ArrayList()
        clearMasking()

        if (mIsWallTypeFunctionalityEnabled) {
            mCurrentSelectedWallType = "default"
            setMovableFabButtonParentIconBasedOnState("default")
        }


        // Code to reset the visualizer for captured or imported images
        if (mBitmap != null && (imagePreviewActivate || imageGalleryPreviewActivate)) {
            showOrHideNoLiveModeTapHint(false)
            showOrHideScreenTapHint(true)
            mDisplayBitmap = remapImageAndPoints(
                mBitmap, mScreenWidth, screenTapX, screenTapY,
                !imageGalleryPreviewActivate
            )
            resultImageDisplay!!.setImageBitmap(mDisplayBitmap)
            if (imageGalleryPreviewActivate) {
                resizeToFitLoadedImage()
            }
        }
    }

    /**
     * Fits a loaded image between the bottom of the toolbar and the top of the shelf. Example: a
     * toolbar bottom of 200 and a shelf top of 1700 leave 1500 px. A 1080 x 1620 display copy is
     * at least that tall, so it is remade 1000 px wide (0.667 x 1500) and the image view is
     * resized to match.
     */
    private fun resizeToFitLoadedImage() {
        val height = (
                (mScreenHeight - custARToolBar!!.bottom) -
                        (mScreenHeight - swatchDisplay!!.top)
                )
        if (mDisplayBitmap != null && mDisplayBitmap!!.height >= height) {
            val ratio = mDisplayBitmap!!.width.toFloat() / mDisplayBitmap!!.height
            val newWidth = (ratio * height).toInt()
            mDisplayBitmap = remapImageAndPointsForGalleryImages(
                mBitmap, newWidth, mScreenHeight, screenTapX,
                screenTapY, false
            )
            val layoutParams = resultImageDisplay!!.layoutParams
            layoutParams.width = mDisplayBitmap!!.width
            layoutParams.height = mDisplayBitmap!!.height
            resultImageDisplay!!.layoutParams = layoutParams
        }
        // mImageViewWidth follows the display copy whether or not it was resized.
        if (mDisplayBitmap != null) {
            mImageViewWidth = mDisplayBitmap!!.width
        }
    }

    /**
     * Returns a rotated copy and recycles the source, so callers must drop their reference to the
     * source.
     */
    fun rotateImage(source: Bitmap, angle: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        val result =
            Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        // Recycling/freeing memory
        source.recycle()
        return result
    }

    /**
     * With an idea id above 0 and a non-blank name, taken from restored idea details or from the
     * arguments, saves directly into that idea; otherwise the idea picker opens. Seed points are
     * copied from the recolourer first.
     */
    private fun saveVisualizedIdeaDirectlyOrShowIdeaBottomSheet() {
        if (arguments != null) {
            val ideaDetail = MyIdeaName()
            val ideaId: Int
            val ideaName: String
            if (mMyIdeaVisualizationDetails != null) {
                ideaId = mMyIdeaVisualizationDetails!!.myIdeaName.ideaId
                ideaName = mMyIdeaVisualizationDetails!!.myIdeaName.ideaName
            } else {
                val arguments = requireArguments()
                ideaId = arguments.getInt("idea_id_key", -1)
                ideaName = arguments.getString("idea_name_key", "")
            }
            cachedSeedPointWithColor = this.recolorImageInstance!!.savedSeedPoints
            ideaDetail.ideaId = ideaId
            ideaDetail.ideaName = ideaName.trim { it <= ' ' }
            if (ideaDetail.ideaId > 0 && !ideaDetail.ideaName.isNullOrEmpty()) {
                mIsIdeaVisualizerLaunched = true
                decidedToSaveVisualization(ideaDetail)
            } else {
                showIdeaProjectBottomSheet()
            }
        } else {
            showIdeaProjectBottomSheet()
        }
    }

    /**
     * This function sets the currently selected / tapped position in recycler view.
     * @param recyclerColorList: passes the recyclerview which holds the list of colors
     * @param currentPos: passes the currently selected position in the list of colors.
     */
    fun scrollThroughSnap(recyclerColorList: RecyclerView?, currentPos: Int) {
        if (recyclerColorList == null) return
        mPositionTapped = currentPos
        recyclerViewColorLayoutManager?.findViewByPosition(currentPos)?.apply {
            val snapDistance = snapHelper!!.calculateDistanceToFinalSnap(
                recyclerViewColorLayoutManager!!,
                this
            )
            if (snapDistance != null && snapDistance[0] != 0 || snapDistance != null && snapDistance[1] != 0)
                recyclerColorList.scrollBy(
                    snapDistance!![0],
                    snapDistance[1]
                )
            colorAdapter!!.setSelecteditem(currentPos)
        }

    }

    /**
     * Requests details for mCollectionId, or for the default collection when none is set and a
     * context exists.
     */
    private fun selectCollectionId() {
        mCollectionId?.apply {
            fetchCollectionDetails(this)
        }
            ?: run {
                context?.apply {
                    val collectionId = ColorCollectionUtils.getDefaultCollection(requireContext()).collectionId
                    fetchCollectionDetails(collectionId)
                }
            }
    }

    /**
     * Example: an offset of 300, padding 50, first item width 100 and item width 125 give
     * round(250 / 125) = 2. Any selectedPos of 0 or more replaces that result.
     */
    private fun setColorValue() {
        var position =
            Math.round((allPixelsColor + paddingColor - firstItemWidthColor) / itemWidthColor)
        // Set the value of position from the values got from scroll
        if (selectedPos >= 0) {
            position = selectedPos
        }
        mPositionTapped = position
        colorAdapter?.setSelecteditem(position)

    }

    /**
     * Sets the wall type button's icon from the type name and puts the matching title on the
     * label.
     */
    private fun setMovableFabButtonParentIconBasedOnState(state: String) {
        var wallTitle = ""
        for (wallTypeDrawable in mWallTypeInfo) {
            if (state.equals(wallTypeDrawable.wallType, ignoreCase = true)) {
                wallTitle = wallTypeDrawable.title
                break
            }
        }
        val resource: Int = when (state) {
            "coarse" -> R.drawable.ic_ar_course_wall_icon_reg
            "glossy" -> R.drawable.ic_ar_glossy_wall_icon_reg
            "smooth" -> R.drawable.ic_ar_smooth_wall_icon_reg
            else -> R.drawable.ic_ar_default_wall_icon_reg
        }
        mParentFab!!.setIconResource(resource)
        mFabTitle?.apply {
            text = wallTitle
            gravity = Gravity.CENTER
        }
    }

    /**
     * Observes isVideoErrorCam for as long as this view exists.
     */
    private fun setObserverForVideoPlayed() {
        isVideoErrorCam.observe(
            viewLifecycleOwner
        ) { aBoolean -> onVideoPlayedChanged(aBoolean) }
    }

    /**
     * Debug only: shows the tapped swatch's colour, parsing the rgb string as hexadecimal.
     */
    private fun setPreviewColorForDebug(rgb: String) {
        if (isDebugColorVisible && activity != null) {
            mPreviewSelectedColor = activity!!.findViewById(R.id.previewSelectedColor)
            mPreviewSelectedColor!!.setBackgroundColor(rgb.toInt(16))
            mPreviewSelectedColor!!.visibility = View.VISIBLE
        }
    }

    /**
     * Sizes the preview frame and the image view to the screen width with the camera's aspect.
     * Example: 1080 px wide with 1080 x 810 gives 1080 x 1440. Swapping width and height gives the
     * same result, since the longer side is always divided by the shorter.
     */
    private fun setTextureViewAspectRatio(jpegWidth: Int, jpegHeight: Int) {
        val finalHeight: Int
        if (jpegWidth > jpegHeight) {
            finalHeight = mScreenWidth * jpegWidth / jpegHeight
        } else {
            finalHeight = mScreenWidth * jpegHeight / jpegWidth
        }
        this.jpegWidth = jpegWidth
        this.jpegHeight = jpegHeight
        textureView!!.setAspectRatio(jpegWidth, jpegHeight)
        var layoutParams = previewImageFrameLayout!!.layoutParams
        layoutParams.width = mScreenWidth
        layoutParams.height = finalHeight
        previewImageFrameLayout!!.layoutParams = layoutParams
        layoutParams = resultImageDisplay!!.layoutParams
        layoutParams.width = mScreenWidth
        layoutParams.height = finalHeight
        resultImageDisplay!!.layoutParams = layoutParams
    }

    /**
     * Opens the collection sheet with the filtered collections and the current collection marked.
     */
    private fun showCollectionBottomSheet(collections: List<Collection>) {
        val fragment =
            ColorCollectionSheet()
        fragment.arguments = Bundle()
        val filteredCollectionList =
            ColorCollectionUtils.filterCollections(context, collections)
        val manager = fragmentManager
        fragment.collections = filteredCollectionList
        fragment.listener = this
        fragment.selectedCollection = mCollectionId
        fragment.show(manager!!, "BottomSheet")
    }

    /**
     * Only inside a parent fragment: loads the ideas and passes them to ViewModelResultConsumer
     * with kind 0.
     */
    private fun showIdeaProjectBottomSheet() {
        if (parentFragment != null) {
            val disposable = myIdeasViewModel!!.myIdeasMaybe
                .doOnSuccess(ViewModelResultConsumer(this, 0)).subscribe({ }, { })
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Adds a default entry at index 0 of the passed list itself, then shows the sheet; an empty
     * list shows nothing.
     */
    private fun showInspirationBottomSheet(trendsCollectionList: MutableList<TrendsCollection>) {
        if (trendsCollectionList.isEmpty()) return
        val trendsCollection = TrendsCollection()
        trendsCollection.displayName = d_2.s(activity, "default_collection_text")
        trendsCollectionList.add(0, trendsCollection)
        val bottomSheet = TrendsCollectionSheet()
        bottomSheet.setArguments(Bundle())
        bottomSheet.collections = trendsCollectionList
        bottomSheet.listener = this
        bottomSheet.selectedIndex = mSelectedCollectionId
        bottomSheet.show(fragmentManager!!, "BottomSheet")
    }

    /**
     * Same login gating as saving, used from the save prompt; here the two sign-in strings are
     * joined without a space.
     */
    private fun showLoginAlert() {
        val errorMessage = d_2.s(activity, "login_error_go_online_add")
        val funDesc = d_2.s(activity, "login_function_cookie_desc")
        val helper = loginHelper
        if (helper != null && helper.isLoginEnabled()) {
            if (!helper.hasRefreshToken()) {
                val hcl = SpannableStringBuilder(d_2.s(activity, "account_signinbutton"))
                hcl.append("")
                hcl.append(d_2.s(activity, "login_save_products_account"))
                helper.showSignInPrompt(requireContext(), hcl.toString(), errorMessage, funDesc, "favourites",
                    CameraCallback(this, errorMessage, funDesc))
            } else if (helper.handleConnectivity(requireActivity(), errorMessage)) {
                mIsImageDirty = false
                saveVisualizedIdeaDirectlyOrShowIdeaBottomSheet()
            }
        } else {
            mIsImageDirty = false
            saveVisualizedIdeaDirectlyOrShowIdeaBottomSheet()
        }
    }

    /**
     * Shows the tape icon, swatches, hint and info. If the image was painted, the painted and mask
     * flags are cleared and favourite, reset and share are shown; otherwise those three become
     * invisible.
     */
    private fun showMaskTape() {
        showOrHideMaskTapeIconInToolbar(true)
        showOrHideSwatchDisplayLayout(true)
        showOrHideScreenTapHint(true)
        showOrHideInfoIconInToolbar(true)
        if (mIsImageDirty) {
            mIsImageDirty = false
            isMaskTapeModeEnabled = false
            showOrInvisibleFavoriteIconInToolbar(true)
            showOrInvisibleRestIconInToolbar(true)
            showOrHideShareIconAtBottom(true)
        } else {
            showOrInvisibleFavoriteIconInToolbar(false)
            showOrInvisibleRestIconInToolbar(false)
            showOrHideShareIconAtBottom(false)
        }
    }

    /**
     * Painted state: shows favourite, reset, tape and share, and hides edge and close.
     */
    private fun showMaskTapeEdgeResetFavouriteIcons() {
        imageEdge.setVisibility(View.GONE)
        showOrHideCrossIconInToolbar(false)
        showOrHideFavoriteIconInToolbar(true)
        showOrHideRestIconInToolbar(true)
        showOrHideMaskTapeIconInToolbar(true)
        showOrHideShareIconAtBottom(true)
    }

    /**
     * Saved state: only tape and info stay active; favourite and reset keep their space but become
     * invisible.
     */
    private fun showMaskingIconAndHideOtherIcon() {
        imageEdge.setVisibility(View.GONE)
        showOrInvisibleFavoriteIconInToolbar(false)
        showOrInvisibleRestIconInToolbar(false)
        showOrHideMaskTapeIconInToolbar(true)
        showOrHideShareIconAtBottom(false)
        showOrHideInfoIconInToolbar(true)
    }

    /**
     * These helpers switch a toolbar icon and its wrapping layout together, so the tap area is
     * never left visible on its own.
     */
    internal fun showOrHideBackIconInToolbar(visibility: Boolean) {
        imageBack.setVisibility(if (visibility) View.VISIBLE else View.GONE)
        imageBackLL.setVisibility(if (visibility) View.VISIBLE else View.GONE)
    }

    internal fun showOrHideCameraIcon(visibility: Boolean) {
        cameraClick.setVisibility(if (visibility) View.VISIBLE else View.GONE)
    }

    internal fun showOrHideCrossIconInToolbar(visibility: Boolean) {
        imageCross.setVisibility(if (visibility) View.VISIBLE else View.GONE)
        imageCrossLL.setVisibility(if (visibility) View.VISIBLE else View.GONE)
    }

    private fun showOrHideFavoriteIconInToolbar(visibility: Boolean) {
        imageAddToProject.setVisibility(if (visibility) View.VISIBLE else View.GONE)
        imageAddToProjectLL.setVisibility(if (visibility) View.VISIBLE else View.GONE)
    }

    internal fun showOrHideGalleryIconInToolbar(visibility: Boolean) {
        imageGallery.setVisibility(if (visibility) View.VISIBLE else View.GONE)
        imageGalleryLL.setVisibility(if (visibility) View.VISIBLE else View.GONE)
    }

    /**
     * Hides the video icon first. The icon can return only through VideoGuideConsumer kind 2, and
     * only when the guide feature is on and the video has already been played.
     */
    private fun showOrHideHTVideoIconInToolbar() {
        val showVideo = switchUtils.isVideoGuideEnabled() && sharedPreferenceManager!!.getBoolean(
            "howToVideoPlayerVisualizer",
            false
        )

        imageVideo.visibility = View.GONE
        imageVideoLL.visibility = View.GONE
        if (showVideo) {
            videoViewModel?.let {
                val videoGuide = it.getVideoGuide("visualizer")
                val onNext = VideoGuideConsumer(2)
                val onError = Functions.emptyConsumer<Any>()
                val onComplete = Functions.EMPTY_ACTION
                val disposable = ObservableDoOnEach(videoGuide, onNext, onError, onComplete, Functions.EMPTY_ACTION).subscribe({ }, { })
                compositeDisposable.add(disposable)
            }
        }
    }

    private fun showOrHideInfoIconInToolbar(visibility: Boolean) {
        imageInfo.setVisibility(if (visibility) View.VISIBLE else View.GONE)
        imageInfoLL.setVisibility(if (visibility) View.VISIBLE else View.GONE)
    }

    private fun showOrHideMaskTapeIconInToolbar(visibility: Boolean) {
        imageMaskTape.setVisibility(if (visibility) View.VISIBLE else View.GONE)
        imageMaskTapeLL.setVisibility(if (visibility) View.VISIBLE else View.GONE)
    }

    private fun showOrHideMaskTapeLayout(visibility: Boolean) {
        maskTapeDisplayLayout.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * Does nothing while the wall type feature is off, so the button layout is never touched then.
     */
    private fun showOrHideMovableFAB(visibility: Boolean) {
        if (mIsWallTypeFunctionalityEnabled) mFabParentLayout.visibility =
            if (visibility) View.VISIBLE else View.GONE
    }

    internal fun showOrHideNoLiveModeTapHint(visibility: Boolean) {
        tapNoLiveHintLL.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    private fun showOrHideRestIconInToolbar(visibility: Boolean) {
        imageReset.setVisibility(if (visibility) View.VISIBLE else View.GONE)
        imageResetLL.setVisibility(if (visibility) View.VISIBLE else View.GONE)
    }

    internal fun showOrHideScreenTapHint(visibility: Boolean) {
        taphintLL.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * The share row can show only when deeplink sharing is enabled.
     */
    private fun showOrHideShareIconAtBottom(visibility: Boolean) {
        if (isDeeplinkSocialSharingEnabled) {
            imageSocialShareLL.visibility = if (visibility) View.VISIBLE else View.GONE
        } else imageSocialShareLL.visibility = View.GONE
    }

    private fun showOrHideSwatchDisplayLayout(visibility: Boolean) {
        swatchDisplay.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * The INVISIBLE variants hide the icon but keep the toolbar spacing.
     */
    private fun showOrInvisibleFavoriteIconInToolbar(visibility: Boolean) {
        imageAddToProject.setVisibility(if (visibility) View.VISIBLE else View.INVISIBLE)
        imageAddToProjectLL.setVisibility(if (visibility) View.VISIBLE else View.INVISIBLE)
    }

    private fun showOrInvisibleRestIconInToolbar(visibility: Boolean) {
        imageReset.setVisibility(if (visibility) View.VISIBLE else View.INVISIBLE)
        imageResetLL.setVisibility(if (visibility) View.VISIBLE else View.INVISIBLE)
    }

    /**
     * Prepares the more-colours sheet's arguments. The first opening uses the default collection
     * and the first shelf colour; later, a change of collection resets the hue index and the
     * colour. The sheet opens even without a context.
     */
    private fun showUpdatedMoreColorBottomSheet() {
        if (context != null) {
            if (mPrevCollectionId == null) {
                val pair = ColorCollectionUtils.getDefaultCollection(requireContext())
                mCollectionId = pair.collectionId
                mPrevCollectionId = mCollectionId
                mCollectTypeId = pair.collectionTypeId
                mHueBarSelectedIndex = 0
                if (!mColorListVis.isNullOrEmpty()) {
                    mSelectedColorUid = mColorListVis!![0].uid
                }
            } else {
                if (!mPrevCollectionId.equals(mCollectionId, ignoreCase = true)) {
                    //Collection changed, reset selected hue and colour
                    mPrevCollectionId = mCollectionId
                    mHueBarSelectedIndex = 0
                    mSelectedColorUid = null
                }
            }
        }
        val fragIdBS =
            MoreColourBottomSheetFragment.getInstance(
                mCollectionId,
                mCollectTypeId,
                mSelectedColorUid,
                mHueBarSelectedIndex,
                mSelectedCollectionId,
                mSelectedCollectionName
            )
        fragIdBS.show(childFragmentManager, "VisualizerBottomSheetTag")
    }

    /**
     * Passes the shelf list to the sheet; the cast requires it to be an ArrayList.
     */
    private fun showUpdatedRecentColorsBottomSheet() {
        val fragment =
            RecentColoursBottomSheetFragment.getInstance(mColorListVis as ArrayList<Color>?)
        fragment.show(childFragmentManager, "VisualizerRecentColoursBottomSheetTag")
    }

    /**
     * Replaces the whole arguments bundle, so idea keys and button flags are dropped.
     */
    private fun storeEmptyList(selectedPosition: Int, colorList: List<Color>) {
        val listBundle = Bundle()
        listBundle.putParcelableArrayList("colorList", colorList as ArrayList<Color>)
        listBundle.putInt("selectedPosition", selectedPosition)
        arguments = listBundle
    }

    /**
     * Stores the selection in a new arguments bundle, copying the image path and the idea id and
     * name, so a rebuilt view restores the same swatch. A negative position or an empty list
     * changes nothing.
     */
    private fun storeSwatchInfoAndPosition(selectedPosition: Int, colorList: List<Color>?) {
        var localSelectedPosition = selectedPosition
        if (localSelectedPosition < 0 || colorList.isNullOrEmpty()) return
        val listBundle = Bundle()
        if (arguments != null) {
            listBundle.putString("ideaImage", arguments!!.getString("ideaImage"))
            // The position passed in is stored. The idea fields are copied so the rebuilt bundle
            // does not lose them.
            listBundle.putInt("idea_id_key", arguments!!.getInt("idea_id_key", -1))
            listBundle.putString("idea_name_key", arguments!!.getString("idea_name_key", ""))
        }
        listBundle.putParcelableArrayList(
            "colorList",
            colorList as ArrayList<Color>
        )
        listBundle.putInt("selectedPosition", localSelectedPosition)
        listBundle.putBoolean(
            "IsMoreColorButtonEnabled",
            mIsMoreColorButtonEnabled
        )
        listBundle.putBoolean(
            "IsRecentColorButtonEnabled",
            mIsRecentColorButtonEnabled
        )
        arguments = listBundle
    }

    /**
     * Takes one still. It picks the first 4:3 JPEG size no taller than RESIZE_WIDTH_IMAGE_MODE,
     * creates a one-image reader and a session on the reader and preview surfaces, and sends a
     * single capture. PictureAvailableListener handles the image on the background handler.
     */
    private fun takePicture() {
        val activity = activity
        if (null == cameraDevice || activity == null) {
            return
        }
        val manager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager?
        if (manager == null) {
            return
        }
        try {
            val characteristics = manager.getCameraCharacteristics(cameraDevice!!.id)
            var jpegSizes: Array<Size?>? = null
            if (characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) != null) {
                jpegSizes = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
                    .getOutputSizes(ImageFormat.JPEG)
            }
            if (jpegSizes != null && 0 < jpegSizes.size) {
                for (i in jpegSizes.indices) {
                    if ((jpegSizes[i]!!.height <= RESIZE_WIDTH_IMAGE_MODE) && jpegSizes[i]!!.width.toFloat() / jpegSizes[i]!!.height == 4f / 3f) {
                        imageDimension = jpegSizes[i]!!
                        break
                    }
                }
            }
            // Width and height are swapped for the working image, so a 1024 x 768 sensor image is
            // treated as 768 wide and 1024 tall.
            jpegWidth = imageDimension!!.height
            jpegHeight = imageDimension!!.width
            textureView.setAspectRatio(imageDimension!!.width, imageDimension!!.height)
            imageReader =
                ImageReader.newInstance(imageDimension!!.width, imageDimension!!.height, ImageFormat.JPEG, 1)
            val outputSurfaces: MutableList<Surface> = ArrayList(2)
            outputSurfaces.add(imageReader!!.surface)
            outputSurfaces.add(Surface(textureView.surfaceTexture))
            val captureBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
            captureBuilder.addTarget(imageReader!!.surface)
            captureBuilder[CaptureRequest.CONTROL_MODE] = CameraMetadata.CONTROL_MODE_AUTO

            // Orientation
            val rotation = activity.windowManager.defaultDisplay.rotation
            if (mCameraManager == null) mCameraManager =
                activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager?
            captureBuilder[CaptureRequest.JPEG_ORIENTATION] =
                ORIENTATIONS[Surface.ROTATION_90]
            val file =
                File(Environment.getExternalStorageDirectory().toString() + "/pic.jpg")
            val readerListener: ImageReader.OnImageAvailableListener = PictureAvailableListener(this)
            imageReader!!.setOnImageAvailableListener(readerListener, mBackgroundHandler)
            // Clears isLoading when the capture finishes, which ends the touch block in onTouch.
            val captureListener: CameraCaptureSession.CaptureCallback = object : CameraCaptureSession.CaptureCallback() {
                override fun onCaptureCompleted(
                    session: CameraCaptureSession,
                    request: CaptureRequest,
                    result: TotalCaptureResult
                ) {
                    super.onCaptureCompleted(session, request, result)
                    isLoading = false
                }
            }
            // A new session replaces the preview session. The capture is sent once the session is
            // configured; a failed configuration does nothing.
            cameraDevice!!.createCaptureSession(outputSurfaces, object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    try {
                        session.capture(captureBuilder.build(), captureListener, mBackgroundHandler)
                    } catch (e: CameraAccessException) {
                    }
                }

                override fun onConfigureFailed(session: CameraCaptureSession) {
                }
            }, mBackgroundHandler)
        } catch (e: CameraAccessException) {
        } catch (e: IllegalArgumentException) {
            e.message
        }
    }

    /**
     * Adds the node to whichever end list is due and flips which end comes next. A full list
     * refuses the node and shows the limit message, but the flip still happens. Example with a
     * limit of 10 and ten first ends: an eleventh first end is refused, and the following tap is
     * treated as a second end.
     */
    private fun toggleBetweenMaskSeedPoint1AndMaskSeedPoint2(view: View?) {
        var showMaskingToast = false
        if (view == null || mParentCameraLayout == null) return
        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (!isToggleFlag) {
            if (mMaskTapePoint1.size < MAX_ALLOTED_MASKING_TAPES_LIMITED) {
                mMaskTapePoint1.add(view)
                mParentCameraLayout!!.addView(view, params)
            } else {
                mParentCameraLayout!!.removeView(view)
                showMaskingToast = true
            }
        } else {
            if (mMaskTapePoint2.size < MAX_ALLOTED_MASKING_TAPES_LIMITED) {
                mMaskTapePoint2.add(view)
                mParentCameraLayout!!.addView(view, params)
            } else {
                mParentCameraLayout!!.removeView(view)
                showMaskingToast = true
            }
        }
        if (showMaskingToast) displayCustomToastMessage(
            activity,
            null,
            "mediapainter_maskingtape_maximum_limit_msg"
        )
        isToggleFlag = !isToggleFlag
    }

    private fun trackMediaPainterLiveEvent() {
        AnalyticsTracker.getInstance().trackEvent(CameraFragment::class.java, "media_painter_live")
    }

    private fun trackMediaPainterPhotoEvent() {
        AnalyticsTracker.getInstance().trackEvent(CameraFragment::class.java, "visualizer_capture_image")
    }

    private fun trackMediaPainterPickerEvent() {
        AnalyticsTracker.getInstance().trackEvent(CameraFragment::class.java, "media_painter_picker")
    }

    /**
     * Ends wall type timing once per session and also turns off the wall type flag, after which
     * the button visibility helpers do nothing.
     */
    private fun trackVisualizationWallTypeEnd() {
        if (mIsWallTypeFunctionalityEnabled && mIsWallTypeStartTime > 0) {
            mIsWallTypeFunctionalityEnabled = false
            mIsWallTypeStartTime = -1
            AnalyticsTracker.getInstance().logEvent(BundleBuilder.createBundle("end_time", ARUtils.getCurrentTimeStamp()), "wall_type_open")
        }
    }

    /**
     * Starts wall type timing on each tap while the feature is on.
     */
    private fun trackVisualizedWallTypeStart() {
        if (mIsWallTypeFunctionalityEnabled) {
            mIsWallTypeStartTime = ARUtils.getCurrentTimeStamp()
            AnalyticsTracker.getInstance().logEvent(BundleBuilder.createBundle("start_time", mIsWallTypeStartTime), "wall_type_open")
        }
    }

    /**
     * Starts timing for the given wall type; unknown types count as default.
     */
    private fun trackingDifferentWallTypeStart(pWallType: String) {
        when (pWallType) {
            "glossy" -> {
                mIsWallTypeGlossyStartTime = 0
                mIsWallTypeGlossyStartTime = ARUtils.getCurrentTimeStamp()
                AnalyticsEvents.trackWallTypeTime(mIsWallTypeGlossyStartTime)
            }
            "smooth" -> {
                mIsWallTypeSmoothStartTime = 0
                mIsWallTypeSmoothStartTime = ARUtils.getCurrentTimeStamp()
                AnalyticsEvents.trackWallTypeTime(mIsWallTypeSmoothStartTime)
            }
            "coarse" -> {
                mIsWallTypeCourseStartTime = 0
                mIsWallTypeCourseStartTime = ARUtils.getCurrentTimeStamp()
                AnalyticsEvents.trackWallTypeTime(mIsWallTypeCourseStartTime)
            }
            // "default" and any unknown wall type
            else -> {
                mIsWallTypeDefaultStartTime = 0
                mIsWallTypeDefaultStartTime = ARUtils.getCurrentTimeStamp()
                AnalyticsEvents.trackWallTypeTime(mIsWallTypeDefaultStartTime)
            }
        }
    }

    /**
     * Ends timing for the first running type in the order default, glossy, smooth, coarse; the
     * argument is not read.
     */
    private fun trackingDifferentWallTypeStop(pWallType: String) {
        if (mIsWallTypeDefaultStartTime > 0) {
            AnalyticsEvents.trackWallTypeTime(ARUtils.getCurrentTimeStamp())
            mIsWallTypeDefaultStartTime = -1
        } else if (mIsWallTypeGlossyStartTime > 0) {
            AnalyticsTracker.getInstance().logEvent(
                BundleBuilder.createBundle("start_time", ARUtils.getCurrentTimeStamp()),
                "wall_type_glossy_on_start_session"
            )
            mIsWallTypeGlossyStartTime = -1
        } else if (mIsWallTypeSmoothStartTime > 0) {
            AnalyticsTracker.getInstance().logEvent(
                BundleBuilder.createBundle("start_time", ARUtils.getCurrentTimeStamp()),
                "wall_type_smooth_on_start_session"
            )
            mIsWallTypeSmoothStartTime = -1
        } else if (mIsWallTypeCourseStartTime > 0) {
            AnalyticsTracker.getInstance().logEvent(
                BundleBuilder.createBundle("start_time", ARUtils.getCurrentTimeStamp()),
                "wall_type_coarse_on_start_session"
            )
            mIsWallTypeCourseStartTime = -1
        }
    }

    /**
     * Copies the channels of the swatch at selectedPosition into the colour for the next tap; a
     * position out of range changes nothing.
     */
    private fun updateDefaultColors(data: List<Color>?, selectedPosition: Int) {
        if(data != null && data.isNotEmpty() && (selectedPosition>=0) && selectedPosition<data.size) {
            if (selectedPosition >= 0 && selectedPosition < data.size) {
                mRValue = data[selectedPosition].r
                mGValue = data[selectedPosition].g
                mBValue = data[selectedPosition].b
            }
        }
    }

    // Re-adds a node for both end points of every cached mask tape line and redraws the mask
    private fun updateMaskingInfo() {
        if (cachedMaskTapeLines.isNotEmpty()) {
            for (points in cachedMaskTapeLines) {
                val startPoint = points.startPoint
                updateMaskingModeNodePoint(startPoint.x.toInt().toFloat(), startPoint.y.toInt().toFloat())
                val endPoint = points.endPoint
                updateMaskingModeNodePoint(endPoint.x.toInt().toFloat(), endPoint.y.toInt().toFloat())
            }
            isClearMaskingButtonPressed = false
            enableOrDisableApplyMaskButton(false)
            enableOrDisableClearMaskButton(true)
            redrawMaskingImage(true)
        }
    }

    // Places a mask tape node view, centred on the remapped image point
    private fun updateMaskingModeNodePoint(x: Float, y: Float) {
        if (activity != null) {
            // Maps the saved line point from working-image pixels to image view pixels before
            // placing the node.
            remapMaskImageAndImgPoints(mBitmap, mScreenWidth, x.toInt(), y.toInt(), false)
            val nodeX = (previewImageFrameLayout.left + remapX).toFloat()
            val nodeY = (previewImageFrameLayout.top + remapY).toFloat()
            val view: View = ImageView(activity!!)
            val drawable: Drawable? = ContextCompat.getDrawable(activity!!, 2131231567)
            view.background = drawable
            view.id = ViewCompat.generateViewId()
            view.setOnTouchListener(this)
            val nodeWidth = drawable!!.minimumWidth.toFloat()
            val nodeHeight = drawable.minimumHeight.toFloat()
            view.x = nodeX - nodeWidth / 2.0f
            view.y = nodeY - nodeHeight / 2.0f
            toggleBetweenMaskSeedPoint1AndMaskSeedPoint2(view)
            resultImageDisplay.invalidate()
            resultImageDisplay.updateDrawLine(previewImageFrameLayout.left, previewImageFrameLayout.top,
                mMaskTapePoint1, mMaskTapePoint2, nodeWidth)
        }
    }

    /**
     * Sets continuous picture autofocus, then starts the repeating preview with every result going
     * to the autofocus sequence.
     */
    private fun updatePreview() {
        captureRequestBuilder!!.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
        try {
            cameraCaptureSessions!!.setRepeatingRequest(captureRequestBuilder!!.build(), mCaptureFrameListener, mBackgroundHandler)
        } catch (c: CameraAccessException) {
            c.message
        } catch (c: IllegalStateException) {
            c.message
        } catch (c: IllegalArgumentException) {
            c.message
        }
    }

    // Wall type
    private fun updateState(pmWallType: String) {
        if (arguments != null) {
            mMyIdeaVisualizationDetails = arguments?.getParcelable("viz_data_key")
            if (mMyIdeaVisualizationDetails != null && mMyIdeaVisualizationDetails!!.myIdeaVisualizationWallType != null
                && mMyIdeaVisualizationDetails!!.myIdeaVisualizationWallType!!.wallTypeSel != null
                && !mMyIdeaVisualizationDetails!!.myIdeaVisualizationWallType!!.wallTypeSel!!.isEmpty()) {
                var type = mMyIdeaVisualizationDetails!!.myIdeaVisualizationWallType!!.wallTypeSel
                if (type == null) {
                    type = "default"
                }
                if(!AppUtils.isCollectionEmpty(mAvailableWallType)) {
                    mCurrentSelectedWallType = if(mAvailableWallType!!.contains(type))
                        type
                    else
                        "default"
                }
            } else {
                mCurrentSelectedWallType = "default"
            }
        } else {
            mCurrentSelectedWallType = pmWallType
        }
        Log.d(TAG,"wall type set $mCurrentSelectedWallType")
        setMovableFabButtonParentIconBasedOnState(mCurrentSelectedWallType)
    }

    /**
     * Refreshes the shelf only when the adapter, the view, the layout manager and a non-empty list
     * all exist.
     */
    private fun updateSwatchDisplay(list: List<Color>?, rowCount: Int) {
        if (colorAdapter != null && recyclerViewColor != null && recyclerViewColorLayoutManager != null && list != null
            && list.isNotEmpty()) {
            colorAdapter!!.updateAdapter(list, rowCount, mCollectTypeId)
            recyclerViewColorLayoutManager = recyclerViewColor!!.layoutManager
            recyclerViewColor!!.scrollToPosition(selectedPos)
            // Keeps the selected swatch in view once the list has been laid out
            recyclerViewColor!!.postDelayed({ recyclerViewColorLayoutManager?.scrollToPosition(selectedPos) }, 0L)
        }
    }

    /**
     * Builds the preview session on the texture's surface with stabilisation on. The texture
     * buffer is sized from jpegWidth and jpegHeight, so setTextureViewAspectRatio must have run
     * first; openCamera calls it before opening the device.
     */
    fun createCameraPreview() {
        if (textureView.isAvailable && cameraDevice != null) {
            try {
                val surfaceTexture = textureView.surfaceTexture
                surfaceTexture!!.setDefaultBufferSize(jpegWidth, jpegHeight)
                val surface = Surface(surfaceTexture)
                captureRequestBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                if (mCameraManager == null) {
                    mCameraManager = activity!!.getSystemService(Context.CAMERA_SERVICE) as CameraManager?
                }
                captureRequestBuilder!!.addTarget(surface)
                captureRequestBuilder!!.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
                    CameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_ON)
                captureRequestBuilder!!.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE,
                    CameraMetadata.LENS_OPTICAL_STABILIZATION_MODE_ON)
                cameraDevice!!.createCaptureSession(Arrays.asList(surface),
                    object : CameraCaptureSession.StateCallback() {
                        override fun onConfigureFailed(session: CameraCaptureSession) {
                        }

                        override fun onConfigured(session: CameraCaptureSession) {
                            // The device may have closed while the session was being configured;
                            // in that case the session is not kept.
                            if (cameraDevice == null) {
                                return
                            }
                            cameraCaptureSessions = session
                            updatePreview()
                        }
                    }, null)
            } catch (e: CameraAccessException) {
            }
        }
    }

    /**
     * Loads ordered colours for the collection ids; each emission goes through handleColorsLoaded
     * into loadColorPages.
     */
    fun getColors(collectionIds: MutableList<String>, collectionIdsForApi: String?, count: Int, isCompleteMode: Boolean, collectionTypeId: String?) {
        val colorsObservable = ColorRepository.getInstance(multiCollectionViewModel.getApplication<Application>())
            .getColorsOrderData(collectionIds, collectionIdsForApi)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Each loaded colour list is passed on to handleColorsLoaded
        val disposable = colorsObservable
            .doOnNext(Consumer<List<Color>> { colors: List<Color> ->
            handleColorsLoaded(collectionIds, collectionIdsForApi, collectionTypeId, colors)
        }).subscribe({ }, { })

        compositeDisposable.add(disposable)
    }

    /**
     * Called as the shelf selection changes. It shows the colour name, keeps the id, uid and name
     * for analytics and recording, colours the centre ring, and sets the colour for the next tap.
     */
    override fun getSelectedColorName(position: Int, list: List<Color>) {
        if (position < list.size && list[position] != null) {
            tvColorName.text = list[position].primaryLabel
            visualizedColourUid = list[position].uid
            visualizedColourName = list[position].primaryLabel
            visualizedColourId = list[position].colorId
            tvRowNum!!.visibility = View.GONE
            if (isFromProjectJourney) {
                moreColourButton.visibility = View.GONE
                recentColoursButton.visibility = View.GONE
            }
            bgShape = centreRl.background as GradientDrawable?
            val parseColor = android.graphics.Color.parseColor(com.norsazo.utils.RgbColors.colorString(list[position].rgb))
            bgShape!!.setColor(parseColor)
            updateDefaultColors(list, position)
        }
    }

    fun isLowLightWarningMsgDisplay(): Boolean {
        return sharedPreferenceManager.getBoolean("ARToolTipVisualizerDisplayVisualizer", false)
    }

    fun isOldLowLightWarningMsgDisplay(): Boolean {
        return sharedPreferenceManager.getBoolean("AROldToolTipVisualizerDisplayVisualizer", false)
    }

    /**
     * The view models are created here, and the wall types and the last project are loaded once
     * they exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        myIdeasViewModel = ViewModelProvider(this).get(IdeaViewModel::class.java)
        cameraViewModel = ViewModelProvider(this).get(CameraViewModel::class.java)
        multiCollectionViewModel = ViewModelProvider(this).get(MultiCollectionViewModel::class.java)
        wallTypeViewModel = ViewModelProvider(this).get(WallTypeViewModel::class.java)
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        fetchDifferentWallTypes()
        getMyProjectDetails()
    }

    /**
     * Dispatches results by request code and result code, where -1 is RESULT_OK and 0 is
     * RESULT_CANCELED. Code 1 is a photo result and code 2 comes from the colour sheets (5000
     * picked colour, 5001 chosen collection, 5002 trends). Code 101 is the idea picker, and a
     * cancelled 101 or 1 restores the shelf from the arguments. Codes 100 and 3 refresh the video
     * and info icons, and 9000 carries a debug frame rate.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == -1) {
            if (activity == null || data == null) {
                return
            }
            // A camera result without a Uri carries its bitmap in the extras, and no EXIF is read
            // for it.
            val uri: Uri?
            if (data.data == null) {
                mBitmap = data.extras!!.get("data") as Bitmap?
                uri = null
            } else {
                uri = data.data
                try {
                    mBitmap = MediaStore.Images.Media.getBitmap(activity!!.contentResolver, uri)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            getExifData(uri, mBitmap)
            val bitmap = remapImageAndPoints(mBitmap, mScreenWidth, 0, 0, false)
            mBitmap = bitmap
            if (bitmap != null) {
                jpegWidth = bitmap.width
                jpegHeight = mBitmap!!.height
            }
            recolorImageInstance!!.resetTapPoints()
            mDisplayBitmap = remapImageAndPointsForGalleryImages(mBitmap, mScreenWidth, mScreenHeight, screenTapX,
                screenTapY, false)
            resizeToFitLoadedImage()
            AnalyticsEvents.setUploadInProgress(false)
            resultImageDisplay.setImageBitmap(mDisplayBitmap)
            imagePreviewActivate = true
            imageGalleryPreviewActivate = true
            showOrHideCameraIcon(false)
            showMaskTape()
            trackMediaPainterPhotoEvent()
            AnalyticsTracker.getInstance().logEvent(null, "visualizer_upload_image")
        } else if (requestCode == 2 && resultCode == 5000) {
            selectedPos = data!!.getIntExtra("selectedPosition", -1)
            mColorListVis = data.getParcelableArrayListExtra("colorList")
            storeSwatchInfoAndPosition(selectedPos, mColorListVis)
            updateSwatchDisplay(mColorListVis, chipsPerRow)
            updateDefaultColors(mColorListVis, selectedPos)
            // The picked colour becomes the selected one (its name, the next tap's paint) once the
            // shelf has scrolled to it, as ArFragment's swatch update does.
            recyclerViewColor?.postDelayed({ onSwatchDisplayReady() }, 150)
        } else if (requestCode == 101 && resultCode == -1) {
            // A new idea from the picker: saves into it.
            dismissIdeaBottomSheetDialog()
            val extras = data!!.extras
            if (extras != null) {
                val ideaName = extras.getParcelable<MyIdeaName>("idea_key")
                if (ideaName != null) {
                    mIsVisualizedImageStoredToIdea = true
                    decidedToSaveVisualization(ideaName)
                }
            }
        } else if (requestCode == 101 && resultCode == 0 || requestCode == 1 && resultCode == 0) {
            // Cancelled with no data: the shelf is restored from the arguments.
            if (data == null && arguments != null) {
                selectedPos = arguments!!.getInt("selectedPosition", 0)
                mColorListVis = arguments!!.getParcelableArrayList("colorList")
                updateSwatchDisplay(mColorListVis, chipsPerRow)
                updateDefaultColors(mColorListVis, selectedPos)
            }
        } else if (requestCode == 2 && resultCode == 5001) {
            // Chosen collection: its details are requested.
            mCollectionId = data!!.getStringExtra("collectionId")
            getCollectionBottomSheetDetails()
        } else if (requestCode == 2 && resultCode == 5002) {
            getAllInspirationDetails()
        } else if (requestCode == 100 && resultCode == 0) {
            // Video closed: the icons are refreshed and the info sheet is shown, marking that
            // variant's tooltip as displayed.
            showOrHideHTVideoIconInToolbar()
            if (mIsWallTypeFunctionalityEnabled) {
                setLowLightWarningMsgDisplayed(true)
                displayCustomInfoMessage(null, null, false)
            } else {
                displayCustomInfoMessage(
                    com.google.android.play.core.appupdate.d_2.s(activity, "mediapainter_lighting_conditions"),
                    com.google.android.play.core.appupdate.d_2.s(activity, "mediapainter_low_light_msg"),
                    false
                )
                setOldLowLightWarningMgsDisplayed(true)
            }
        } else if (requestCode == 3 && resultCode == 5000) {
            showOrHideHTVideoIconInToolbar()
            showOrHideInfoIconInToolbar(true)
        } else if (requestCode == 9000 && resultCode == 900) {
            try {
                Integer.parseInt(data!!.getStringExtra("ar_debug_fps_value"))
            } catch (e: NumberFormatException) {
            }
        }
    }

    /**
     * An existing idea was picked: closes the picker and saves into that idea.
     */
    override fun onBottomSheetClicked(name: MyIdeaName) {
        dismissIdeaBottomSheetDialog()
        decidedToSaveVisualization(name)
    }

    /**
     * A collection chosen in the collection sheet becomes current, and the more-colours sheet
     * reopens.
     */
    override fun onCollectionSelected(collection: Collection?) {
        if (collection != null) {
            mCollectionId = collection.collectionId
            mCollectTypeId = collection.layout.collectionTypeId
            showUpdatedMoreColorBottomSheet()
        }
    }

    /**
     * Reads the screen size, device performance, login helper and preferences before the view is
     * built; later steps depend on mScreenWidth and switchUtils.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity == null) return
        if(arguments!=null) isFromProjectJourney = arguments!!.getBoolean("product_to_visualizer_key")
        ARGlobals.currentContext = context
        initSensor()
        switchUtils = SwitchUtils(context)
        configurationUtils = SwitchUtils(context)
        // To check whether the device is high performing or not
        isLiveModeEnabled = ARUtils.isHighPerformingDevice(activity,mSensorManager)
        mScreenSize = Point()
        activity!!.windowManager.defaultDisplay.getSize(mScreenSize!!)
        mScreenWidth = mScreenSize!!.x
        mScreenHeight = mScreenSize!!.y
        loginHelper = AuthRepository.getInstance(context!!)
        sharedPreferenceManager = SharedPreferenceManager(activity, "norsazo_preferences", Context.MODE_PRIVATE)
        // Sets the still-image JPEG height limit that takePicture uses.
        RESIZE_WIDTH_IMAGE_MODE = 800
    }

    /**
     * Closes the idea picker and opens the new-project sheet; onItemSaveReturn receives the new
     * idea.
     */
    override fun onCreateNewIdeaClicked() {
        dismissIdeaBottomSheetDialog()
        val type = ProjectItem.Type.fromValue(ProjectItem.Type.VISUALIZE.typeId)
        newProjectBottomSheetDialogFragment = NewProjectBottomSheet(type, this)
        newProjectBottomSheetDialogFragment!!.showSheet(parentFragment!!.fragmentManager)
    }

    /**
     * Builds the view. The recolourer singleton is configured from preferences first, then the
     * views are bound and the listeners attached. The wall type controls are set up only when the
     * feature is on.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Subscribed before the activity check, so the observer is attached even when no view is
        // returned.
        RxBus.getInstance().ideaNameSingle.subscribe(ideaNameDisposableSingleObserver())
        if (activity == null) return null

        videoViewModel = ViewModelProvider(this).get(VideoGuideViewModel::class.java)
        androidx.appcompat.d_2.n("Screen View", "View", "visualizertool")
        featureSwitch = FeatureSwitch()

        mMyIdeaVisualizer = MyIdeaVisualizer()
        mMyIdeaVisualizer.version = "1"
        trackMediaPainterLiveEvent()
        trackMediaPainterPickerEvent()
        // The recolourer is created once and shared by every instance through
        // RecolorImage.instance.
        if (RecolorImage.instance == null) {
            RecolorImage.instance = RecolorImage(activity)
        }

        imagePreviewActivate = false
        imageGalleryPreviewActivate = false
        recolorImageInstance = RecolorImage.instance

        recolorImageInstance!!
            .setIsDarkWallShiftFlag(switchUtils.preferences.getBoolean("enableDarkWallColoring", false))
        // The thresholds come from string preferences, with defaults of 7, 7 and 10 when unset.
        recolorImageInstance!!.imageSimilarityThreshold = Integer.parseInt(
            configurationUtils.preferences.getString("ImageSimilarityThreshold", "7")
        )
        recolorImageInstance!!.pointSimilarityThreshold = Integer.parseInt(
            configurationUtils.preferences.getString("PointSimilarityThreshold", "7")
        )
        recolorImageInstance!!.multiplicativeFactorXDivisor = 50f

        recolorImageInstance!!.multiplicativeFactorYDivisor = 70f
        recolorImageInstance!!.mSeedpointsThreshold = Integer.parseInt(
            configurationUtils.preferences
                .getString("SeedpointsThreshold", "10")
        )


        MAX_ALLOTED_MASKING_TAPES_LIMITED = Integer.parseInt(
            configurationUtils.preferences
                .getString("MaskingLineThreshold", "10")
        )


        val rootView = inflater.inflate(R.layout.fragment_camera, container, false)
        getRecyclerViewColor(rootView)
        previewImageFrameLayout = rootView.findViewById(R.id.previewImageFrameLayout)
        swatchDisplay = rootView.findViewById(R.id.swatchDisplayLL)
        tvColorName = rootView.findViewById(R.id.color_name_text)
        tvRowNum = rootView.findViewById(R.id.row_num_text)
        centreRl = rootView.findViewById(R.id.centre_rl)
        taphintLL = rootView.findViewById(R.id.tapHintLL)
        tapNoLiveHintLL = rootView.findViewById(R.id.tapNoLiveHintLL)

        switch_3du_tests = rootView.findViewById<Switch>(R.id.switch_3du_tests)
        switch_3du_tests2 = rootView.findViewById(R.id.switch_3du_tests2)
        switch_3du_tests3 = rootView.findViewById(R.id.switch_3du_tests3)
        switch_3du_tests4 = rootView.findViewById(R.id.switch_3du_tests4)

        ivProjectVisualizer = rootView.findViewById(R.id.visualizer_project_icon)
        ivProjectVisualizer.setOnClickListener(CameraButtonClickListener(this, 1))

        // Hides only the hint that does not apply to this device.
        if(isLiveModeEnabled){
            showOrHideNoLiveModeTapHint(false)
        }else{
            showOrHideScreenTapHint(false)
        }


        mPreviewSelectedColor = rootView.findViewById(R.id.previewSelectedColor)
        if (isDebugColorVisible) mPreviewSelectedColor.visibility = View.VISIBLE
        else mPreviewSelectedColor.visibility = View.INVISIBLE


        resultImageDisplay = rootView.findViewById(R.id.previewImageView)

        resultImageDisplay.setOnTouchListener(this)
        resultImageDisplay.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        mGestureDetector = GestureDetector(context, this)
        isDeeplinkSocialSharingEnabled = configurationUtils.preferences.getBoolean("deepLinkShareEnabled", false)
        initVisualizerToolBar(rootView)


        cameraClick = rootView.findViewById<ImageView>(R.id.expanded_image)
        if(imageGalleryPreviewActivate){
            showOrHideCameraIcon(false)
            showMaskTape()
        }

        // Capture button: works once while no still is shown. It hides itself, sets isLoading so
        // touches are ignored until the capture finishes, and switches the toolbar to still mode.
        cameraClick.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                AnalyticsTracker.getInstance().logEvent(null, "visualizer_capture_image")
                if (!imagePreviewActivate) {
                    showOrHideCameraIcon(false)
                    if (!pictureTaken) {
                        pictureTaken = true
                        imagePreviewActivate = true
                        isLoading = true

                        takePicture()
                        onImageTaken(true)
                        showMaskTape()

                    }
                }
            }
        })

        moreColourButton = rootView.findViewById(R.id.moreColorButton)
        recentColoursButton = rootView.findViewById(R.id.recentColoursButton)

        handleRecentColoursVisibility()

        moreColourButton.setOnClickListener(MoreColorClickListener(this, 1))
        recentColoursButton.setOnClickListener(RecentColorClickListener(this, 1))

        textureView = rootView.findViewById(R.id.cameraTexture)
        textureView.setSurfaceTextureListener(textureListener)


        maskTapeDisplayLayout = rootView.findViewById<View>(R.id.maskTapeLayout)
        mApplyMask = maskTapeDisplayLayout.findViewById(R.id.applyMaskingButton)
        mApplyMask.setOnClickListener(CameraFragmentFirstClickListener(this, 1))
        mClearMask = maskTapeDisplayLayout.findViewById(R.id.clearMaskingButton)
        mClearMask.setOnClickListener(CameraFragmentSecondClickListener(this, 1))


        mIsWallTypeFunctionalityEnabled = configurationUtils.isWallTypeEnabled()
        isDeeplinkEnabled = configurationUtils.isDeeplinkEnabled()


        mParentCameraLayout = rootView.findViewById(R.id.parentCameraFragment)
        if (mIsWallTypeFunctionalityEnabled) {
            myHandler = Handler()


            mFabParentLayout = rootView.findViewById(R.id.fabParentLayout)
            mParentFab = rootView.findViewById(R.id.parentFAB)
            setMovableFabButtonParentIconBasedOnState("default")

            mParentFab.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (context == null) return
                    performClicksOnMovableFAB(view, context!!)
                }
            })
            // Lets the wall type button be dragged between the toolbar and the swatch bar;
            // a touch that barely moves counts as a click.
            mParentFab.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                    val lParams = view.layoutParams as ViewGroup.MarginLayoutParams
                    when (motionEvent.action) {
                        // Records the press position and returns false, so the press still goes on
                        // to the button's click handling.
                        MotionEvent.ACTION_DOWN -> {
                            lastAction = MotionEvent.ACTION_DOWN
                            downRawX = motionEvent.rawX
                            downRawY = motionEvent.rawY
                            dX = view.x - motionEvent.rawX
                            dY = view.y - motionEvent.rawY
                            return false
                        }

                        MotionEvent.ACTION_MOVE -> {
                            val width = view.width
                            val height = view.height
                            val viewParent = view.parent as View
                            val parentWidth = viewParent.width
                            val parentHeight = viewParent.height
                            // Example: in a parent 1080 px wide, with a button 150 px wide and
                            // zero margins, x is kept between 5 and 925. y is kept below the
                            // toolbar and at least 25 px above the swatch bar.
                            var newX: Float = motionEvent.getRawX() + dX
                            newX = Math.max((lParams.leftMargin + 5).toFloat(), newX)
                            //x position on right
                            newX = Math.min(
                                (parentWidth - width - lParams.rightMargin - 5).toFloat(),
                                newX
                            )
                            var newY: Float =
                                motionEvent.rawY + dY //y position on bottom
                            newY = Math.max((lParams.topMargin + custARToolBar.bottom).toFloat(), newY)
                            newY = Math.min(
                                (parentHeight - lParams.bottomMargin - height - (parentHeight - swatchDisplay.top) - 25).toFloat(),
                                newY
                            )
                            view.animate().x(newX).y(newY).setDuration(0).start()
                            if (mFabTitle != null && mFabChildLayout != null) {
                                mFabTitle?.visibility = View.GONE
                                mFabChildLayout?.visibility = View.GONE
                            }
                            return true
                        }

                        // A release within 10 px of the press, on both axes, counts as a click and
                        // toggles the menu. A longer move only re-places the title.
                        MotionEvent.ACTION_UP -> if (lastAction == MotionEvent.ACTION_DOWN) {
                            val upRawX = motionEvent.rawX
                            val upRawY = motionEvent.rawY
                            val upDX = upRawX - downRawX
                            val upDY = upRawY - downRawY
                            if (abs(upDX) < 10 && abs(upDY) < 10) {
                                return performClicksOnMovableFAB(view, context!!)
                            } else {
                                mIsAllFabsVisible = false
                                mFabParentLayout.removeView(mFabTitle)
                                getParentLocationSetTitle(context!!)
                                return true
                            }
                        }
                    }
                    return false
                }
            })

        }

        setObserverForVideoPlayed()
        checkConditionsForMessageBottomsheet()
        initPhotoPicker()
        return rootView
    }

    /**
     * Resets companion and instance state, releases the camera, recycles every bitmap, and drops
     * the shelf adapter.
     */
    override fun onDestroy() {
        super.onDestroy()
        mInitXPos = 0
        mInitYPos = 0

        mIsWallTypeDefaultStartTime = -1
        mIsWallTypeSmoothStartTime = -1
        mIsWallTypeCourseStartTime = -1
        mIsWallTypeGlossyStartTime = -1

        imageGalleryPreviewActivate = false
        imagePreviewActivate = false

        isMaskTapeModeEnabled = false

        mCurrentSelectedWallType = "default"
        mRecordColorList = ArrayList()
        mIsImageDirty = false

        bgShape?.setColor(android.graphics.Color.TRANSPARENT)

        // The auto-close runnable is dropped together with the handler, so it cannot run after
        // destruction.
        if (myHandler != null && mIsWallTypeFunctionalityEnabled) {
            closeScreen?.let { myHandler?.removeCallbacks(it) }
            closeScreen = null
            myHandler = null
        }


        closeCamera()


        // Each bitmap is recycled only if it has not been already, and the fields are nulled so
        // later code finds no image.
        if (mBitmap != null && !mBitmap!!.isRecycled) {
            mBitmap!!.recycle()
            mBitmap = null
        }

        if (imageBmp != null && !imageBmp!!.isRecycled) {
            imageBmp!!.recycle()
            imageBmp = null
        }

        if (mDisplayBitmap != null && !mDisplayBitmap!!.isRecycled) {
            mDisplayBitmap!!.recycle()
            mDisplayBitmap = null
        }

        if (mResizeBitmap != null && !mResizeBitmap!!.isRecycled) {
            mResizeBitmap!!.recycle()
            mResizeBitmap = null
        }

        if (mColoredBitmap != null && !mColoredBitmap!!.isRecycled) {
            mColoredBitmap!!.recycle()
            mColoredBitmap = null
        }


        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }

        if (recyclerViewColor != null) {
            recyclerViewColor!!.adapter = null
            recyclerViewColor = null
        }

    }

    /**
     * New idea from the project sheet: closes the sheet and saves into that idea.
     */
    override fun onItemSaveReturn(myIdeaName: MyIdeaName?) {
        newProjectBottomSheetDialogFragment?.dismiss()
        if(myIdeaName != null) {
            decidedToSaveVisualization(myIdeaName)
        }
    }

    /**
     * Stops the background thread before closing the camera, cancels the usage timer, unregisters
     * the sensor, and drops the menu handler; onResume recreates each of these.
     */
    override fun onPause() {
        stopBackgroundThread()
        closeCamera()
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }
        if (mSensorManager != null && recolorImageInstance != null) mSensorManager!!
            .unregisterListener(
                recolorImageInstance
            )
        if (myHandler != null && mIsWallTypeFunctionalityEnabled) {
            closeScreen?.let { myHandler?.removeCallbacks(it) }
            myHandler = null
        }
        super.onPause()
    }

    /**
     * Only the first result is read; the camera is not reopened from here.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 300) {
            val mGranted: Int = grantResults.get(0)
        }
    }

    /**
     * Restarts the menu auto-close, refreshes the icons, schedules the usage event, registers the
     * sensor, and starts the background thread. It then opens the camera if the live preview is
     * showing and the texture is ready.
     */
    override fun onResume() {
        super.onResume()
        if (context == null) {
            return
        }

        if (myHandler == null && mIsWallTypeFunctionalityEnabled) {
            myHandler = Handler()
            closeScreen?.let { myHandler?.postDelayed(it, 4000) }
        }
        if (mAvailableWallType == null) mAvailableWallType = ArrayList()

        handleHowToVideoForVisualizer()
        handleMoreColoursVisibility()
        visualizerUsageEvent()

        if (mSensorManager != null && recolorImageInstance != null && mRotationVectorSensor != null) mSensorManager!!.registerListener(
            recolorImageInstance, mRotationVectorSensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )
        startBackgroundThread()


        // When the screen is turned off and turned back on, the SurfaceTexture is already
        // available, and "onSurfaceTextureAvailable" will not be called. In that case, we can open
        // a camera and start preview from here (otherwise, we wait until the surface is ready in
        // the SurfaceTextureListener).
        if (textureView.isAvailable() && !imageGalleryPreviewActivate && !imagePreviewActivate) openCamera()
        else textureView.setSurfaceTextureListener(textureListener)
    }

    override fun onItemSave() {}

    /**
     * Returning true is what lets GestureDetector go on to report onSingleTapUp for this gesture.
     */
    override fun onDown(e: MotionEvent?): Boolean {
        return true
    }

    /**
     * A tap on the image: records analytics and the colour, then either adds a tape node (in mask
     * mode) or recolours at the tap.
     */
    override fun onSingleTapUp(event: MotionEvent): Boolean {
        mColorListVis?.apply {
            if (isNotEmpty() && selectedPos < size && selectedPos > -1) {
                setPreviewColorForDebug(this[selectedPos].rgb)
            }
        }
        // gestView was set in onTouch just before the detector ran; taps on tape nodes stop here.
        if (gestView.id == R.id.previewImageView) {
            showOrHideNoLiveModeTapHint(!isLiveModeEnabled)
            showOrHideScreenTapHint(false)
            AnalyticsEvents.trackLiveMode(isLiveModeEnabled)
            val bundle: android.os.Bundle = BundleBuilder.build(
                    "colour_name", visualizedColourName,
                    "colour_id", visualizedColourId)
            AnalyticsTracker.getInstance().trackEvent(bundle, "visualized_colour")
            if (switchUtils?.preferences?.getBoolean("recentlyVisualizedColoursEnabled", false) == true) {
                ColourPrefsUtils.recordVisualizedColour(
                        this.requireContext(),
                        visualizedColourUid
                )
            }
            // On the live preview, a tap counts as painting only in live mode; on a still image it
            // always does.
            mIsImageDirty = isLiveModeEnabled
            if (imagePreviewActivate) {
                mIsImageDirty = true
                showOrHideNoLiveModeTapHint(false)
                if (!isMaskTapeModeEnabled) showMaskTapeEdgeResetFavouriteIcons()

            }
            trackVisualizedWallTypeStart()
            screenTapX = event.x.toInt()
            screenTapY = event.y.toInt()
            // Mask mode: the tap adds a node, and once both end lists hold nodes, apply and clear
            // are enabled.
            if (isMaskTapeModeEnabled && mIsImageDirty) {
                mMaskTapeCount++
                if (mMaskTapeCount < 2 && mMaskTapePoint2 != null && mMaskTapePoint2!!.isEmpty()) {
                    displayCustomToastMessage(activity, null, "tooltips_mediapainter_maskingtapeend")
                }
                // onSingleTapUp is delivered with the up event, so every tap reaches this call.
                if ((event.action == MotionEvent.ACTION_UP)) {
                    addMaskTapeNodes(screenTapX, screenTapY)
                }
                if (mMaskTapePoint1 != null && mMaskTapePoint1!!.isNotEmpty() &&
                        mMaskTapePoint2 != null && mMaskTapePoint2!!.isNotEmpty()) {
                    isClearMaskingButtonPressed = false
                    enableOrDisableApplyMaskButton(true)
                    enableOrDisableClearMaskButton(true)
                }
                redrawMaskingImage(false)
            }
            // The swatch selection is stored even in mask mode.
            storeSwatchInfoAndPosition(mPositionTapped, mColorListVis)

            updateDefaultColors(mColorListVis, mPositionTapped)
            if (isLiveModeEnabled || imagePreviewActivate) {
                try {
                    if (mPositionTapped >= 0 && mColorListVis != null &&
                            (mColorListVis?.isNotEmpty())!!) {
                        if (mPositionTapped < mColorListVis!!.size) {
                            // The tapped colour moves to the end of the list. Example: [A, B, C]
                            // and a tap with B gives [A, C, B].
                            if (mRecordColorList.isNotEmpty()) {
                                var mRecordCounter = 0
                                while (mRecordCounter < mRecordColorList.size) {
                                    if(mColorListVis?.isNotEmpty()!!) {
                                        if (mColorListVis!![mPositionTapped].uid.equals(
                                                        mRecordColorList[mRecordCounter].colorUid,
                                                        true)) {
                                            mRecordColorList.removeAt(mRecordCounter)
                                        }
                                    }
                                    mRecordCounter++
                                }
                                mRecordColorList.add(RecColor(mColorListVis!![mPositionTapped].uid,
                                        mColorListVis!![mPositionTapped].collectionId,
                                        mColorListVis!![mPositionTapped].primaryLabel))
                            } else {
                                mRecordColorList.add(RecColor(mColorListVis!![mPositionTapped].uid,
                                        mColorListVis!![mPositionTapped].collectionId,
                                        mColorListVis!![mPositionTapped].primaryLabel))
                            }
                        }
                    }
                } catch (e: Exception) {
                }
                // Outside mask mode, the tap is mapped into the working image, recoloured at
                // remapX/remapY, and mapped back for display.
                if (!isMaskTapeModeEnabled) {
                    mResizeBitmap = remapImageAndPoints(mBitmap, jpegWidth,
                            screenTapX, screenTapY,
                            !imageGalleryPreviewActivate)
                    // The live preview is recoloured only in live mode. A still image is
                    // recoloured with the cached tape lines, and false is passed for live mode.
                    if (!imageGalleryPreviewActivate && !imagePreviewActivate) {
                        if (isLiveModeEnabled && !imagePreviewActivate) {
                            mColoredBitmap = recolorImageInstance.recolorImageSensorSegmentor(
                                    remapX, remapY,
                                    mResizeBitmap, mRValue, mGValue, mBValue,
                                    isLiveModeEnabled, mCurrentSelectedWallType)
                        }
                    } else {
                        recolorImageInstance.setMaskTapeLines(cachedMaskTapeLines)
                        mColoredBitmap = recolorImageInstance.recolorImageSensorSegmentor(
                                remapX, remapY,
                                mResizeBitmap, mRValue, mGValue, mBValue,
                                !imageGalleryPreviewActivate && !imagePreviewActivate,
                                mCurrentSelectedWallType)
                    }
                    // The painted colour is kept for repaints after a wall type change.
                    mPrevRValue = mRValue
                    mPrevBValue = mBValue
                    mPrevGValue = mGValue
                    mDisplayBitmap = remapImageAndPoints(mColoredBitmap, mImageViewWidth,
                            screenTapX, screenTapY, !imageGalleryPreviewActivate)
                    resultImageDisplay.setImageBitmap(mDisplayBitmap)
                }
            }
            mDisplayBitmap?.width
            mDisplayBitmap?.height
            assignCampaignEvent("colorVisualizing")
        }

        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent?) {
    }

    override fun onShowPress(e: MotionEvent?) {
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    /**
     * Clears every subscription when the fragment stops, including the RxBus observer.
     */
    override fun onStop() {
        super.onStop()
        if (compositeDisposable != null) {
            compositeDisposable!!.clear()
        }
    }

    /**
     * Touch handling for the image and for tape nodes; every touch is consumed while a capture is
     * in progress.
     */
    override fun onTouch(gestView: View, event: MotionEvent): Boolean {
        if (isLoading) {
            return true
        }
        // gestView must be set before the detector runs, because onSingleTapUp reads it.
        this.gestView = gestView
        // onDown returns true, so every ACTION_DOWN returns here; taps also return here through
        // onSingleTapUp.
        if (mGestureDetector.onTouchEvent(event)) {
            return true
        }
        // Node dragging only happens in mask mode, and only for views other than the image.
        if (gestView.id != R.id.previewImageView && isMaskTapeModeEnabled) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastAction = MotionEvent.ACTION_DOWN
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    if (lastAction == MotionEvent.ACTION_DOWN) {
                        redrawMaskingImage(false)
                    }
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    // Drag the masking tape handle, keeping it inside the preview frame
                    val newX = event.rawX - gestView.width / 2f
                    val newY = event.rawY - gestView.height / 2f
                    val frameBottom = previewImageFrameLayout.bottom.toFloat()
                    // The node moves only while its centre stays inside the frame vertically.
                    // Above the top or below the bottom it is pinned to that edge, though x still
                    // follows the finger.
                    if (gestView.width / 2f + newX >= 0f) {
                        val frameTop = previewImageFrameLayout.top.toFloat()
                        if (newY >= gestView.width / 2f + frameTop && newY <= frameBottom - gestView.width / 2f) {
                            gestView.x = newX
                            gestView.y = newY
                        }
                    }
                    if (!(newY >= previewImageFrameLayout.top - gestView.width / 2f)) {
                        gestView.y = previewImageFrameLayout.top - gestView.width / 2f
                        gestView.x = newX
                    }
                    if (!(newY <= frameBottom)) {
                        gestView.y = frameBottom - gestView.width / 2f
                        gestView.x = newX
                    }
                    redrawMaskingImage(false)
                    return true
                }
                else -> return false
            }
        }
        return false
    }

/**
 * Recycles a bitmap once, skipping null or already recycled bitmaps.
 */
fun recycleCurrentBitmap(myBitmap: Bitmap?) {
    if (myBitmap != null) {
        if (!myBitmap.isRecycled)
            myBitmap.recycle()
    }
}

/**
 * Stores the new-visualizer tooltip flag that isLowLightWarningMsgDisplay reads.
 */
fun setLowLightWarningMsgDisplayed(value: Boolean) {
    sharedPreferenceManager.setBoolean(
            "ARToolTipVisualizerDisplayVisualizer", value)
}

fun setOldLowLightWarningMgsDisplayed(value: Boolean) {
    sharedPreferenceManager.setBoolean(
            "AROldToolTipVisualizerDisplayVisualizer", value)
}

/**
 * Starts the background thread and its handler. onResume runs this before openCamera, so the
 * camera callbacks have a handler.
 */
fun startBackgroundThread() {
    mBackgroundThread = HandlerThread("Camera Background")
    mBackgroundThread!!.start()
    mBackgroundHandler = Handler(mBackgroundThread!!.looper)
}

/**
 * Quits once queued work is done, waits for the thread, then clears both fields; an interrupted
 * wait leaves them set.
 */
fun stopBackgroundThread() {
    if (mBackgroundThread != null) {
        mBackgroundThread?.quitSafely()
        try {
            mBackgroundThread?.join()
            mBackgroundThread = null
            mBackgroundHandler = null
        } catch (e: InterruptedException) {
        }
    }
}

/**
 * Core remap: scales the bitmap to jpegWidth and converts the tap from view pixels to image
 * pixels, allowing for the bars around a letterboxed image. With fullScreenPreview true, it
 * converts the other way and returns no bitmap.
 */
private fun remapImageAndPoints(mBitmap: Bitmap?,
                                jpegWidth: Int,
                                optX: Int,
                                optY: Int,
                                rectWidth: Int,
                                rectHeight: Int,
                                isPortrait: Boolean,
                                fullScreenPreview: Boolean): Bitmap? =
        if (mBitmap == null) null
        else {
            // Portrait forces a 3:4 shape (810 wide gives 1080 tall); otherwise the bitmap's own
            // aspect is kept.
            var imageAspect: Float = if (isPortrait) {
                .75f
            } else {
                mBitmap.width.toFloat()/mBitmap.height
            }

            if (!fullScreenPreview) {
                mResizeWidth = jpegWidth
                mResizeHeight = (jpegWidth / imageAspect).toInt()
            }

            // Example: a 1440 x 1080 bitmap, a 1080 x 1920 view, jpegWidth 810, not portrait. The
            // output is 810 x 607 with a scale of 0.75, and the top bar is (1920 - 810) / 2 = 555,
            // so a tap at (540, 960) maps to (405, 303).
            var scale = if (fullScreenPreview)
                resultImageDisplay.width.toFloat() / mBitmap.width
            else
                mResizeWidth.toFloat() / resultImageDisplay.width
            val displayImageAspect = mBitmap.width / mBitmap.height.toFloat()
            // A bitmap wider than tall has bars above and below, so only y is shifted; otherwise
            // the bars are left and right and x is shifted.
            if (displayImageAspect > 1) { //landscape bounded by top and bottom
                val boundTop = (resultImageDisplay.height -
                        resultImageDisplay.width / displayImageAspect) / 2
                remapX = (optX * scale).toInt()
                remapY = ((optY - boundTop) * scale).toInt()
            } else { //portrait bounded by left and right
                val boundLeft = (resultImageDisplay.width -
                        resultImageDisplay.height * displayImageAspect) / 2
                remapX = ((optX - boundLeft) * scale).toInt()
                remapY = (optY * scale).toInt()
            }

            // The scaling filter flag comes from the debug parameters.
            if (!fullScreenPreview) {
                Bitmap.createScaledBitmap(mBitmap, mResizeWidth, mResizeHeight,
                        ARObservables.currentARDebugParams.isOTSUFlag)
            } else {
                null
            }

        }

/**
 * Remap for loaded images: the same scaling, but no bar offset is subtracted from the tap.
 */
private fun remapImageAndPointsForGalleryImages(mBitmap: Bitmap?,
                                                jpegWidth: Int,
                                                rectTop: Int,
                                                optX: Int,
                                                optY: Int,
                                                rectWidth: Int,
                                                rectHeight: Int,
                                                isPortrait: Boolean,
                                                fullScreenPreview: Boolean): Bitmap? {
    if (mBitmap == null) return null
    var imageAspect: Float
    if (isPortrait) {
        imageAspect = .75f
    } else {
        imageAspect = mBitmap.width.toFloat()/mBitmap.height
    }

    if (!fullScreenPreview) {
        mResizeWidth = jpegWidth
        mResizeHeight = (jpegWidth / imageAspect).toInt()
    }

    var scale = if (fullScreenPreview)
        resultImageDisplay.width.toFloat() / mBitmap.width
    else
        mResizeWidth.toFloat() / resultImageDisplay.width

    // Example: jpegWidth 1000 with a 1000 px wide view gives a scale of 1, so taps pass through
    // unchanged.
    remapX = (optX * scale).toInt()
    remapY = (optY * scale).toInt()

    return if (!fullScreenPreview) {
        Bitmap.createScaledBitmap(mBitmap,
                mResizeWidth, mResizeHeight,
                ARObservables.currentARDebugParams.isOTSUFlag)
    } else {
        null
    }

}

    /**
     * After one minute on the screen, reports visualiser use to analytics and to Adjust, with the
     * event token taken from configuration. onPause cancels the timer, so shorter visits report
     * nothing.
     */
    fun visualizerUsageEvent() {
        mTimer = Timer()
        mTimer?.schedule(object : TimerTask() {
            override fun run() {
                val success = app.ui.clicks.BundleBuilder.create("success", 1L)
                AnalyticsTracker.getInstance().trackEvent(success, "use_visualizer")

                val logger = AnalyticsTracker.create(context)

                logger.logEvent(context, "Use visualizer function",
                        Bundle().apply {
                            putString("fb_success", "1")
                        })

                val configurationUtils = AppConfigHolder.configurationUtils
                val adjustVisualizerEvent =
                        configurationUtils.preferences.getString("adjust_events_use_visualizer", "")
                Adjust.trackEvent(AdjustEvent(adjustVisualizerEvent))

            }
        }, 60000)  //1 minute
    }

    /**
     * Trend collection chosen: it is stored and reported, and the more-colours sheet reopens.
     */
    override fun onCollectionSelected(trendsCollection: TrendsCollection?) {
        if(trendsCollection != null){
            mSelectedCollectionId = trendsCollection.trendCollectionId
            mSelectedCollectionName = trendsCollection.displayName
            val bundle = app.ui.clicks.BundleBuilder.create("selected_colour_collection", mSelectedCollectionName)
            AnalyticsTracker.getInstance().trackEvent(bundle, "colour_collection_dropdown")
            showUpdatedMoreColorBottomSheet()
        }
    }
}
