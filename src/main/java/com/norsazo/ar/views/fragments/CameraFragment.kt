package com.norsazo.ar.views.fragments

import android.graphics.Bitmap
import android.graphics.Point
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
import android.os.Handler
import android.os.HandlerThread
import android.os.Vibrator
import android.util.Size
import android.util.SparseIntArray
import android.view.GestureDetector
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.norsazo.ar.adapters.ColorAdapter
import com.norsazo.ar.cvRepaint.RecolorImage
import com.norsazo.ar.models.MyIdeaVisualizer
import com.norsazo.ar.models.RecColor
import com.norsazo.ar.models.SeedPointWithColor
import com.norsazo.ar.segmentor2API.LineEndPoints
import com.norsazo.ar.views.arview.AutoFitTextureView
import com.norsazo.ar.views.arview.CustomImageView
import com.norsazo.ar.views.recyclerutil.CustomLinearSnapHelper
import com.norsazo.entity.colors.Color
import com.norsazo.entity.myidea.MyIdeaCustomClass
import com.norsazo.entity.myidea.MyIdeaVisualizationDetails
import com.norsazo.entity.walltype.WallType
import com.norsazo.framework.base.AlertViewDialog
import com.norsazo.framework.base.BaseFragment
import com.norsazo.framework.base.CustomToastDialog
import com.norsazo.persistance.SharedPreferenceManager
import com.norsazo.utils.AuthRepository
import com.norsazo.utils.ConfigurationUtils
import com.norsazo.utils.FeatureSwitch
import com.norsazo.utils.ImageCapture
import com.norsazo.utils.SwitchUtils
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.Timer

@Suppress("DEPRECATION")
class CameraFragment : BaseFragment(), View.OnTouchListener,
    ColorAdapter.ColorNameListener, MyIdeaBottomSheet.IdeaSheetListener,
    GestureDetector.OnGestureListener, ColorCollectionSheet.ColorCollectionListener,
    TrendsCollectionSheet.TrendsCollectionListener, NewProjectBottomSheet.OnItemSaveListener {

    companion object {

        const val PRODUCT_DETAIL_CODE = 200
        /**
         * Movement in pixels below which a drag on the FAB is still treated as a click.
         */
        private const val CLICK_DRAG_TOLERANCE = 10f

        const val DEEPLINK_TRIGGERED = "deeplink_triggered"

        const val RECENT_COLORS_BUTTON_ENABLED = "IsRecentColorButtonEnabled"
        const val MORE_COLOR_BUTTON_ENABLED = "IsMoreColorButtonEnabled"

        /**
         * Maximum number of masking-tape lines. It is a var, so it can be changed at runtime and
         * is shared across all instances.
         */
        private var MAX_ALLOTED_MASKING_TAPES_LIMITED = 10


        private const val AR_MODULE_VER = "1"

        private const val TAGCAMERA = "CameraStateCheck"
        val TAG: String = "CameraFragment"
        const val IDEA_IMAGE = "ideaImage"
        const val COLOR_LIST = "colorList"

        /**
         * Multiplier used to find the centre of a view. For example, a width of 1080 gives a
         * centre at 540.
         */
        private const val DIV_VIEW_INTO_HALF = 0.5
        private const val STATE_PREVIEW = 0
        private const val STATE_WAITING_LOCK = 1
        private const val STATE_WAITING_PRECAPTURE = 2
        private const val STATE_WAITING_NON_PRECAPTURE = 3
        private const val STATE_PICTURE_TAKEN = 4
        private const val PICK_PHOTO_FOR_COLORING = 1
        /**
         * Zero-pads the row number to two digits, so 7 formats as "#07"; DEFAULT_ROW_NUM uses the
         * same format for the empty case.
         */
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
         * Maps display rotation to a JPEG orientation in degrees. For example ROTATION_0 maps to
         * 90, which matches a sensor mounted at 90 degrees.
         */
        private val ORIENTATIONS = SparseIntArray()

        init {
            ORIENTATIONS.append(Surface.ROTATION_0, 90)
            ORIENTATIONS.append(Surface.ROTATION_90, 0)
            ORIENTATIONS.append(Surface.ROTATION_180, 270)
            ORIENTATIONS.append(Surface.ROTATION_270, 180)
        }

        private var mInitXPos = 0
        private var mInitYPos = 0
        private const val REQUEST_CAMERA_PERMISSION = 300
        const val RESIZE_WIDTH_LIVE_MODE = 810
        /**
         * Set at runtime to one of the two image-mode widths below. It lives in the companion
         * object, so every instance shares it.
         */
        var RESIZE_WIDTH_IMAGE_MODE=0

        private const val RESIZE_WIDTH_IMAGE_MODE_HIGH_END_DEVICE = 800
        private const val RESIZE_WIDTH_IMAGE_MODE_LOW_END_DEVICE = 800

        /**
         * Held in the companion object, so the selected wall type survives recreation of the
         * fragment and is shared by every instance.
         */
        internal var mCurrentSelectedWallType = DEFAULT_WALLTYPE
        const val VISUALIZER_IDEA_ID_CODE = 201
        /**
         * A process-wide LiveData, so observers in other screens see camera video errors without
         * holding a reference to this fragment.
         */
        var isVideoErrorCam = MutableLiveData(false)

        private const val VISUALIZER_BOTTOM_SHEET_TAG = "VisualizerBottomSheetTag"
        private const val VISUALIZER_RECENT_COLOURS_BOTTOM_SHEET_TAG = "VisualizerRecentColoursBottomSheetTag"

        private var INIT_CHILD_VIEW_WIDTH = 0
        private var INIT_CHILD_LABEL_WIDTH = 0
        private var INIT_PARENT_WIDTH = 0
        private const val MIN_WALL_TYPE_LABEL_VIEW_LEN = 100
        /**
         * Fixed view IDs given to views created at runtime so they can be found again; they must
         * not clash with other IDs in the same layout.
         */
        private const val DYN_TEXT_ID = 999
        private const val DYN_LINEARLAYOUT_ID = 998

        private const val EMPTY_STR = ""


    }

    private lateinit var ivProjectVisualizer: ImageView
    private lateinit var sharedPreferenceManager: SharedPreferenceManager
    private lateinit var myIdeasViewModel: IdeaViewModel
    private lateinit var wallTypeViewModel: WallTypeViewModel
    private lateinit var multiCollectionViewModel: MultiCollectionViewModel
    private lateinit var loginHelper: AuthRepository
    private lateinit var cameraViewModel: CameraViewModel
    private lateinit var mMyIdeaVisualizationDetails: MyIdeaVisualizationDetails
    private var isFromProjectJourney: Boolean = false

    internal lateinit var textureView: AutoFitTextureView

    private var isMaskTapeModeEnabled = false
    private var isClearMaskingButtonPressed = false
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
    private lateinit var mFabTitle: TextView
    private lateinit var myHandler: Handler
    private lateinit var imageVideoLL: View
    private lateinit var imageGalleryLL: View
    private lateinit var imageShare: ImageView
    private lateinit var imageSocialShareLL: View
    private lateinit var imageBack: ImageButton
    private lateinit var imageBackLL: View
    private lateinit var imageGallery: ImageButton
    private lateinit var imageDimension : Size
    internal var screenTapX = 0
    internal var screenTapY = 0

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
    private var mIsIdeaVisualizerLaunched = false
    private  var mIsVisualization_WallType_started: Boolean = false
    private  var mIsAllFabsVisible: Boolean = false
    private var pictureTaken: Boolean = false
    internal lateinit var resultImageDisplay: CustomImageView
    internal lateinit var mBitmap: Bitmap
    private lateinit var imageBmp: Bitmap
    private lateinit var imageBytes: ByteArray
    private lateinit var imagePickerUtil: ImageCapture
    private var myIdeaCustomClass: MyIdeaCustomClass? = null

    var cameraDevice: CameraDevice? = null


    lateinit var mMyIdeaVisualizer: MyIdeaVisualizer

    var cameraCaptureSessions: CameraCaptureSession? = null
    var captureRequestBuilder: CaptureRequest.Builder? = null
    private lateinit var cameraId: String
    private lateinit var imageReader: ImageReader
    private lateinit var mClearMask: Button
    private lateinit var mApplyMask: Button
    private var mBackgroundHandler: Handler? = null
    private lateinit var mBackgroundThread: HandlerThread
    private lateinit var maskTapeDisplayLayout:View
    private lateinit var mCameraCharacteristics: CameraCharacteristics
    private lateinit var mCameraManager: CameraManager
    private lateinit var mPrevCollectionId: String
    private lateinit var mCollectionId: String
    private lateinit var mCollectTypeId: String
    private lateinit var mSelectedCollectionName: String
    private lateinit var mSelectedColorUid: String
    private lateinit var visualizedColourId: String
    private lateinit var visualizedColourName: String
    private lateinit var visualizedColourUid: String
    private var mSelectedCollectionId = 0

    private lateinit var mScreenSize: Point

    private lateinit var cameraClick: ImageView
    private var isToggleFlag: Boolean = false
    private var mStatus: Int = 0
    private  var mStartFocus = false


    private lateinit var mSensorManager: SensorManager
    private lateinit var mRotationVectorSensor: Sensor
    private lateinit var mCameraIdeaBottomSheetDialog: MyIdeaBottomSheet

    internal var jpegHeight = 0
    internal var jpegWidth = 0

    // Color List
    internal lateinit var recyclerViewColor: RecyclerView
    private lateinit var recyclerViewColorLayoutManager: RecyclerView.m
    internal lateinit var colorAdapter: ColorAdapter
    private var mColorListVis: MutableList<Color> = ArrayList()
    internal lateinit var snapHelper: CustomLinearSnapHelper
    private var targetPosition: Int = 0
    internal var isLoading: Boolean = false
    private var colorCount: Int = 0
    internal var selectedPos = -1

    private  lateinit var swatchDisplay: View
    private lateinit var tvColorName: TextView
    private lateinit var tvRowNum: TextView
    private lateinit var debugText : TextView
    private var mRecordColorList: MutableList<RecColor> = ArrayList()
    private var mSeedPoint: MutableList<SeedPointWithColor> = ArrayList()

    private lateinit var recentColoursButton: Button
    private lateinit var moreColourButton: Button

    private var mIsMoreColorButtonEnabled = true
    private var mIsRecentColorButtonEnabled = true

    private var mMaskTapeCount = 0
    private var isDebugColorVisible = false

    private var mFabParentX = 0
    private var mFabParentY = 0

    private var mMaskTapePoint1: MutableList<View> = ArrayList()
    private var mMaskTapePoint2: MutableList<View> = ArrayList()

    private var compositeDisposable = CompositeDisposable()

    //visualizer fields
    @Volatile internal var recolorImageInstance: RecolorImage? = null
    /**
     * The default recolor RGB is (213, 179, 143). The previous-value fields start equal to it, so
     * the first comparison sees no change.
     */
    private var mRValue: Int = 213
    private var mGValue: Int = 179
    private var mBValue: Int = 143
    private var mPrevRValue: Int = 213
    private var mPrevGValue: Int = 179
    private var mPrevBValue: Int = 143
    private var mRCurrentTap = 0
    private var mGCurrentTap = 0
    private var mBCurrentTap = 0


    // FP
    internal var mImageViewWidth = 0
    internal lateinit var mResizeBitmap: Bitmap

    internal var mResizeWidth = 0
    internal var mResizeHeight = 0
    private var mHueBarSelectedIndex = 0
    internal var mColoredBitmap : Bitmap? = null
    internal lateinit var mDisplayBitmap : Bitmap

    private var mIsVisualizerToolbarBackPressed  = false
    private var mIsMaskingApplied: Boolean = false

    internal  var imageGalleryPreviewActivate: Boolean = false
    internal var imagePreviewActivate: Boolean = false
    /**
     * Volatile flag shared between the camera frame thread and the UI thread; it is true while no
     * AR frame is being processed.
     */
    @Volatile internal var notProcessingARFrame: Boolean = true

    var isLiveModeEnabled = false
    internal var mPositionTapped = 0
    private var seedPointCount = 0
    private var remapX = 0
    private var remapY = 0

    // Touch and drag handling
    private var dX = 0f
    private var dY = 0f
    private var downRawX = 0f
    private var downRawY = 0f
    private var lastAction = 0
    private lateinit var mGestureDetector: GestureDetector
    internal lateinit var mVibrator: Vibrator

    private var tempStartTime: Long = 0L
    private var tempEndTime: Long = 0L

    private lateinit var switch_3du_tests: Switch
    private lateinit var switch_3du_tests2: Switch
    private lateinit var switch_3du_tests3: Switch
    private lateinit var switch_3du_tests4: Switch

    private lateinit var previewImageFrameLayout: FrameLayout

    // image mask tape
    private lateinit var lastOpenedProjectId: String

    private  var currentMaskTapeLines  :MutableList<LineEndPoints> = ArrayList()
    private  var cachedMaskTapeLines  :MutableList<LineEndPoints> = ArrayList()
    private  var cachedSeedPointWithColor  :MutableList<SeedPointWithColor> = ArrayList()

    private var mWallTypeInfo:MutableList<WallType> = ArrayList()


    // Wall Type
    private lateinit var mAvailableWallType: List<String>
    private lateinit var mTimer: Timer
    /**
     * Delay in milliseconds, here 4 seconds, that pairs with mTimer for the wall-type UI.
     */
    private  val delayTime = 4000
    private var mIsWallTypeFunctionalityEnabled = false

    private var mIsWallTypeStartTime : Long = 0L
    private var mIsWallTypeDefaultStartTime : Long = 0L
    private var mIsWallTypeSmoothStartTime : Long = 0L
    private var mIsWallTypeCourseStartTime : Long = 0L
    private var mIsWallTypeGlossyStartTime : Long = 0L
    private var mIsImageDirty = false
    private var mIsVisualizedImageStoredToIdea = false
    internal var allPixelsColor=0
    private lateinit var alertViewDialog: AlertViewDialog
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var videoViewModel: VideoGuideViewModel

    private var isDeeplinkEnabled = false
    private  var isDeeplinkSocialSharingEnabled = false
    private lateinit var customToastDialog: CustomToastDialog
    private var expMarginColor = 0f
    internal var paddingColor = 0f
    internal var itemWidthColor = 0f
    internal var firstItemWidthColor = 0f
    internal var finalWidthColor = 0
    private lateinit var mPreviewSelectedColor: ImageView

    private lateinit var configurationUtils:ConfigurationUtils
    private lateinit var newProjectBottomSheetDialogFragment: NewProjectBottomSheet
    private var ShowPageLabels: Boolean = false
    private var chipsPerRow = 0
    private lateinit var bgShape: GradientDrawable


    private var textureListener: TextureView.SurfaceTextureListener =
        TextureListener(this)


    /**
     * onOpened stores the device before createCameraPreview, which needs it. initVisualizer runs
     * only while the fragment is still attached, because context is null after detach.
     */
    private val stateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(cameraDevice: CameraDevice) {
            this@CameraFragment.cameraDevice = cameraDevice
            createCameraPreview()
            if (context != null) {
                initVisualizer()
            }
        }

        override fun onDisconnected(device: CameraDevice) {
            // The !! assumes onOpened already stored a device; the device passed in is not what
            // gets closed.
            cameraDevice!!.close()
        }

        override fun onError(device: CameraDevice, error: Int) {
            closeCamera()
        }
    }



    /**
     * Runs only when the wall-type feature is enabled. It hides the expanded FAB children and
     * title and then re-places the title beside the parent FAB.
     */
    var closeScreen: Runnable = object : Runnable {
        override fun run() {
            if (mIsWallTypeFunctionalityEnabled) {
                mIsAllFabsVisible = false
                mFabParentLayout.removeView(mFabChildLayout)
                mFabParentLayout.removeView(mFabTitle)
                getParentLocationSetTitle(context)
        }
    }
    }

    var mCaptureFrameListener: CameraCaptureSession.CaptureCallback = object : CameraCaptureSession.CaptureCallback() {
        override fun onCaptureCompleted(
            session: CameraCaptureSession,
            request: CaptureRequest, result: TotalCaptureResult
        ) {
            super.onCaptureCompleted(session, request, result)
            // These reads have no effect; the returned strings are thrown away.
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

        // Drives one step of the autofocus/auto-exposure lock state machine from each partial or
        // total capture result. mStatus moves PREVIEW -> WAITING_LOCK -> (PICTURE_TAKEN, or
        // WAITING_PRECAPTURE -> WAITING_NON_PRECAPTURE -> PICTURE_TAKEN). Any unlisted state,
        // including PICTURE_TAKEN, falls through to the empty else, so once the lock completes,
        // later frames change nothing.
        private fun process(result: CaptureResult) {
            when (mStatus) {
                STATE_PREVIEW -> {
                    val afState = result.get(CaptureResult.CONTROL_AF_STATE)
                    // mStartFocus makes the AF trigger fire only once per fragment instance;
                    // nothing in this listener resets it. A null or INACTIVE AF state means the
                    // lens has not started focusing yet, so the trigger is held back until the
                    // camera reports activity.
                    if (!mStartFocus && afState != null && afState != CaptureResult.CONTROL_AF_STATE_INACTIVE) {
                        mStartFocus = true
                        try {
                            if (captureRequestBuilder != null
                                && cameraCaptureSessions != null
                            ) {
                                // This mutates the shared builder, so the START trigger stays set
                                // on it until completeLockOperation switches it back to IDLE. Any
                                // request built from it in between carries the trigger again.
                                captureRequestBuilder!!.set(
                                    CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata
                                        .CONTROL_AF_TRIGGER_START
                                )
                                // mStatus is set before the capture is submitted so that a result
                                // arriving for this request is already judged as
                                // STATE_WAITING_LOCK. If capture() throws, mStatus stays at
                                // WAITING_LOCK while mStartFocus is already true, so the trigger
                                // is never re-sent.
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
                    // Proceed only once focus is locked, whether or not it succeeded; a failed
                    // focus (NOT_FOCUSED_LOCKED) still ends the wait so the flow cannot stall on a
                    // scene that will not focus.
                    if (afState != null && (CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == afState || CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == afState)) {
                        val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                        // A null AE state means the device reports no auto-exposure state; it is
                        // treated like CONVERGED so such devices skip the precapture metering
                        // step.
                        if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED
                        ) {
                            mStatus = STATE_PICTURE_TAKEN
                            completeLockOperation()
                        } else {
                            runPrecaptureSequence()
                        }
                    }
                }
                STATE_WAITING_NON_PRECAPTURE -> {
                    val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                    // Leaves the waiting state as soon as AE is no longer in PRECAPTURE, or
                    // reports nothing. Unlike WAITING_LOCK, this branch does not call
                    // completeLockOperation, so the AF trigger on the builder is not reset here.
                    if (aeState == null || aeState != CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {
                        mStatus = STATE_PICTURE_TAKEN
                    }
                }
                STATE_WAITING_PRECAPTURE -> {
                    val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                    // FLASH_REQUIRED counts as precapture having started; otherwise a scene
                    // needing flash would never reach the next state and the machine would stay in
                    // WAITING_PRECAPTURE.
                    if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_PRECAPTURE || aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED
                    ) {
                        mStatus = STATE_WAITING_NON_PRECAPTURE
                    }
                }
                else -> {

                }
            }
        }

        // Puts the AF trigger back to IDLE and restarts the repeating request, so the preview
        // keeps running with the locked focus instead of re-triggering autofocus on every frame.
        // It is skipped when either the builder or the session is null, for example after the
        // camera is closed.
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

        // Starts AE precapture metering with a one-shot capture and moves to WAITING_PRECAPTURE
        // first, so the resulting frames are routed to the precapture branch. Exceptions are
        // swallowed, which leaves mStatus at WAITING_PRECAPTURE with no request in flight.
        private fun runPrecaptureSequence() {
            try {
                if (captureRequestBuilder != null
                    && cameraCaptureSessions != null
                ) {
                    // The precapture trigger is also left set on the shared builder, so later
                    // requests built from it, including the repeating one, still carry START.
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


}
