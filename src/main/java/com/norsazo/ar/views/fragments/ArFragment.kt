package com.norsazo.ar.views.fragments

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.BundleBuilder
import app.tasks.dispatch.AnalyticsEvents
import com.norsazo.ar.adapters.ColorAdapter
import com.norsazo.ar.ar_utils.ARGlobals
import com.norsazo.ar.cvRepaint.RecolorImage
import com.norsazo.ar.models.MyIdeaVisualizer
import com.norsazo.ar.models.RecColor
import com.norsazo.ar.models.SeedPointWithColor
import com.norsazo.ar.views.recyclerutil.CustomLinearSnapHelper
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.entity.colors.Color
import com.norsazo.entity.myidea.MyIdeaCustomClass
import com.norsazo.entity.myidea.MyIdeaVisualizationDetails
import com.norsazo.entity.walltype.WallType
import com.norsazo.framework.base.AlertViewDialog
import com.norsazo.framework.base.BaseFragment
import com.norsazo.framework.base.CustomToastDialog
import com.norsazo.persistance.SharedPreferenceManager
import com.norsazo.utils.AuthRepository
import com.norsazo.utils.ColourPrefsUtils
import com.norsazo.utils.ConfigurationUtils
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
import com.threeduniversum.akzo_ar.ArEventCallback
import com.threeduniversum.akzo_ar.ArSessionFragment
import com.threeduniversum.akzonative.LineEndPoints
import com.threeduniversum.akzonative.SeedPointAndColor
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.Arrays
import java.util.ConcurrentModificationException
import java.util.Timer

class ArFragment : BaseFragment(), ColorAdapter.ColorNameListener, MyIdeaBottomSheet.IdeaSheetListener,
    ColorCollectionSheet.ColorCollectionListener, TrendsCollectionSheet.TrendsCollectionListener,
    NewProjectBottomSheet.OnItemSaveListener {

    companion object {
        @JvmField
        val TAG: String = "ArFragment"
        private const val PICK_PHOTO_FOR_COLORING = 1
        private const val CAPTURE_STATIC_IMAGE = 0
        private const val RECOLOURED_IMAGE = 1
        private const val SECOND_TAP_IN_MASK_MODE = 2
        private const val CLICK_DRAG_TOLERANCE = 10f
        private const val DEFAULT_ROW_NUM = "#00"
        private const val EMPTY_STR = ""
        private const val DYN_TEXT_ID = 999
        private const val DYN_LINEARLAYOUT_ID = 998
        private const val Y_OFFSET = 8
        const val SELECTED_POSITION = "selectedPosition"
        const val COLOR_LIST = "colorList"
        const val IDEA_IMAGE = "ideaImage"
        private const val VISUALIZER_BOTTOM_SHEET_TAG = "VisualizerBottomSheetTag"
        private const val VISUALIZER_RECENT_COLOURS_BOTTOM_SHEET_TAG = "VisualizerRecentColoursBottomSheetTag"
        @JvmField
        var RESIZE_WIDTH_IMAGE_MODE = 0
        private var isBottomsheetDisplayedAfterVideo = false
        private const val DIV_VIEW_INTO_HALF = 0.5
        private const val RESIZE_WIDTH_IMAGE_MODE_HIGH_END_DEVICE = 800
        private var mCurrentSelectedWallType: String = "default"
        /**
         * Formats the row label as two zero-padded digits, for example 7 becomes "#07".
         * DEFAULT_ROW_NUM matches the zero case.
         */
        private const val STR_FORMAT = "#%02d"
        private const val DEFAULT_WALLTYPE = "default"
        private const val SMOOTH_WALLTYPE = "smooth"
        private const val COURSE_WALLTYPE = "coarse"
        private const val GLOSSY_WALLTYPE = "glossy"
        @JvmField
        var isVideoError: MutableLiveData<Boolean> = MutableLiveData(false)
        private var MAX_ALLOTED_MASKING_TAPES_LIMITED = 10
        private var INIT_CHILD_VIEW_WIDTH = 0
        private var mInitXPos = 0
        private var mInitYPos = 0
        private var INIT_PARENT_WIDTH = 0
        private const val MIN_WALL_TYPE_LABEL_VIEW_LEN = 100
        private const val LAST_VISUALIZED_COLOR_COUNT = 3
        private const val LAST_VISUALIZED_SEED_POINT_COLOR_COUNT = 5
        private const val AR_MODULE_VER = "1"
        const val MORE_COLOR_BUTTON_ENABLED = "IsMoreColorButtonEnabled"
        const val RECENT_COLORS_BUTTON_ENABLED = "IsRecentColorButtonEnabled"
        const val DEEPLINK_TRIGGERED = "deeplink_triggered"
        private var INIT_CHILD_LABEL_WIDTH = 0
    }

    private var ShowPageLabels: Boolean = false
    var mVibrator: Vibrator? = null
    private var imageGalleryPreviewActivate = false
    var imagePreviewActivate = false
    private lateinit var fragment_view: View
    lateinit var recyclerViewColor: RecyclerView
    private var recyclerViewColorLayoutManager: RecyclerView.LayoutManager? = null
    lateinit var snapHelper: CustomLinearSnapHelper
    private lateinit var gestView: View
    private lateinit var mParentFab: ExtendedFloatingActionButton
    private lateinit var imageMaskTape: ImageButton
    private lateinit var imageBack: ImageButton
    private lateinit var imageCross: ImageButton
    private lateinit var imageEdge: ImageButton
    private lateinit var imageShare: ImageView
    private lateinit var imageGallery: ImageButton
    private lateinit var imageInfo: ImageButton
    private lateinit var imageReset: ImageButton
    private lateinit var imageVideo: ImageButton
    private lateinit var imageAddToProject: ImageButton
    private lateinit var imageMaskTapeLL: View
    private lateinit var imageBackLL: View
    private lateinit var imageCrossLL: View
    private lateinit var imageEdgeLL: View
    private lateinit var imageSocialShareLL: View
    private lateinit var imageGalleryLL: View
    private lateinit var imageInfoLL: View
    private lateinit var imageResetLL: View
    private lateinit var imageVideoLL: View
    private lateinit var imageAddToProjectLL: View
    private lateinit var previewImageFrameLayout: FrameLayout
    private lateinit var tapNoLiveHintLL: View
    private lateinit var taphintLL: View
    private lateinit var maskTapeDisplayLayout: View
    private lateinit var debugText: TextView
    private lateinit var custARToolBar: View
    private lateinit var centreRl: RelativeLayout
    private lateinit var swatchDisplay: View
    private lateinit var cameraClick: ImageView
    private var mMaskTapePoint1: MutableList<View>? = ArrayList()
    private var mMaskTapePoint2: MutableList<View>? = ArrayList()
    private lateinit var mClearMask: Button
    private lateinit var mApplyMask: Button
    private lateinit var mPreviewSelectedColor: ImageView
    private lateinit var tvColorName: TextView
    private lateinit var ivProjectVisualizer: ImageView
    private var mFabTitle: TextView? = null
    private lateinit var tvRowNum: TextView
    private lateinit var mFabParentLayout: RelativeLayout
    private var mFabChildLayout: LinearLayout? = null
    private lateinit var moreColourButton: Button
    private lateinit var recentColoursButton: Button
    private lateinit var mParentCameraLayout: RelativeLayout
    private lateinit var imagePickerUtil: ImageCapture
    private lateinit var loginHelper: AuthRepository
    private lateinit var sharedPreferenceManager: SharedPreferenceManager
    private lateinit var homeViewModel: HomeViewModel
    lateinit var mMyIdeaVisualizer: MyIdeaVisualizer
    private var pictureTaken: Boolean = false
    var finalWidthColor: Int = 0
    lateinit var colorAdapter: ColorAdapter
    var paddingColor: Float = 0.0f
    var itemWidthColor: Float = 0.0f
    var firstItemWidthColor: Float = 0.0f
    private var bgShape: GradientDrawable? = null

    private var mMyIdeaVisualizationDetails: MyIdeaVisualizationDetails? = null
    private var mSelectedColorUid: String? = null
    private var visualizedColourUid: String? = null
    private var visualizedColourName: String? = null
    private var configurationUtils: ConfigurationUtils? = null
    var mPositionTapped: Int = 0
    private var mColorListVis: MutableList<Color> = mutableListOf()
    var selectedPos: Int = -1
    private var mRecordColorList: MutableList<RecColor> = mutableListOf()
    private var mSeedPoint: MutableList<SeedPointWithColor> = mutableListOf()
    private var mIsImageDirty: Boolean = false
    private var mIsMoreColorButtonEnabled: Boolean = true
    private var mIsRecentColorButtonEnabled: Boolean = true
    private var switchUtils: SwitchUtils? = null
    private var multiCollectionViewModel: MultiCollectionViewModel? = null
    private var myIdeasViewModel: IdeaViewModel? = null
    private var mAvailableWallType: List<String>? = null
    private var customToastDialog: CustomToastDialog? = null
    private var visualizedColourId: String? = null
    private var screenTapX: Int = 0
    private var screenTapY: Int = 0
    private var mSelectedCollectionId: Int = 0
    private var isToggleFlag: Boolean = false
    private var lastOpenedProjectId: String? = null
    private var isFromProjectJourney: Boolean = false
    private var mIsIdeaVisualizerLaunched: Boolean = false
    private var mSelectedCollectionName: String? = null
    private var videoViewModel: VideoGuideViewModel? = null
    private var wallTypeViewModel: WallTypeViewModel? = null
    private var mScreenHeight: Int = 0
    private var mScreenWidth: Int = 0
    private var mIsVisualizerToolbarBackPressed: Boolean = false
    private var mScreenSize: Point? = null
    private var lastAction: Int = 0
    private var dX: Float = 0.0f
    private var dY: Float = 0.0f
    private var downRawX: Float = 0.0f
    private var downRawY: Float = 0.0f
    private var targetPosition: Int = 0
    private var mFabParentX: Int = 0
    private var mFabParentY: Int = 0
    private var mIsAllFabsVisible: Boolean = false
    private var colorCount: Int = 0
    private var chipsPerRow: Int = 0
    private var seedPointCount: Int = 0
    private val delayTime: Int
    private var mIsWallTypeFunctionalityEnabled: Boolean = false
    private var mIsWallTypeStartTime: Long = 0
    private var mIsWallTypeDefaultStartTime: Long = 0
    private var mIsWallTypeSmoothStartTime: Long = 0
    private var mIsWallTypeCourseStartTime: Long = 0
    private var mIsWallTypeGlossyStartTime: Long = 0
    private var isDeeplinkEnabled: Boolean = false
    private var isDeeplinkSocialSharingEnabled: Boolean = false

    @Volatile
    private var recolorImageInstance: RecolorImage? = null
    private var mPrevCollectionId: String? = null
    private var mCollectionId: String? = null
    private var mCollectTypeId: String? = null
    private var mHueBarSelectedIndex: Int = 0
    private var mCameraIdeaBottomSheetDialog: MyIdeaBottomSheet? = null
    private var newProjectBottomSheetDialogFragment: NewProjectBottomSheet? = null
    private var mBitmap: Bitmap? = null
    private var mDisplayBitmap: Bitmap? = null
    var allPixelsColor: Int = 0
    private var maskingLineCount: Int = 0
    private var isMaskTapeModeEnabled: Boolean = false
    private var mMaskTapeCount: Int = 0
    private var isDebugColorVisible: Boolean = false
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()
    private var isClearMaskingButtonPressed: Boolean = false
    var isLiveModeEnabled: Boolean = true
    /**
     * These are the default RGB components, used until a colour is chosen.
     */
    private var mRValue: Int = 213
    private var mGValue: Int = 179
    private var mBValue: Int = 143
    private var currentMaskTapeLines: MutableList<com.norsazo.ar.segmentor2API.LineEndPoints> = mutableListOf()
    private var cachedMaskTapeLines: MutableList<com.norsazo.ar.segmentor2API.LineEndPoints> = mutableListOf()
    private var cachedSeedPointWithColor: MutableList<SeedPointWithColor> = mutableListOf()
    private var mWallTypeInfo: MutableList<WallType> = mutableListOf()
    private var arSessionFragment: ArSessionFragment? = null
    private var myIdeaCustomClass: MyIdeaCustomClass? = null
    /**
     * This Runnable collapses the expanded wall-type FAB menu by removing its child layout and
     * title. It does nothing while the wall-type feature is disabled.
     */
    var closeScreen: Runnable = object : Runnable {
        override fun run() {
            if (!mIsWallTypeFunctionalityEnabled) {
                return
            }
            mIsAllFabsVisible = false
            mFabParentLayout.removeView(mFabChildLayout)
            mFabParentLayout.removeView(mFabTitle)
            getParentLocationSetTitle(context)
        }
    }

    private var myHandler: Handler? = null
    private var mTimer: Timer? = null
    private var mBackgroundThread: HandlerThread? = null
    private var alertViewDialog: AlertViewDialog? = null
    private var localSeedPointAndColor: Array<SeedPointAndColor>? = null
    private var localLineEndPoints: Array<LineEndPoints>? = null
    private var cameraViewModel: CameraViewModel? = null

    /**
     * All wall-type start times begin at 0. delayTime is fixed at 4000 here, since the property
     * has no initializer.
     */
    init {
        delayTime = 4000
        mIsWallTypeFunctionalityEnabled = false
        mIsWallTypeStartTime = 0L
        mIsWallTypeDefaultStartTime = mIsWallTypeStartTime
        mIsWallTypeSmoothStartTime = mIsWallTypeDefaultStartTime
        mIsWallTypeCourseStartTime = mIsWallTypeSmoothStartTime
        mIsWallTypeGlossyStartTime = mIsWallTypeCourseStartTime
        isDeeplinkEnabled = false
        arSessionFragment = null
        myIdeaCustomClass = null
    }

    var arEventCallback: ArEventCallback = object : ArEventCallback {
        // Callback type RECOLOURED_IMAGE only refreshes the display bitmap. CAPTURE_STATIC_IMAGE
        // also keeps the bitmap as the base image and rebuilds the static scene. Any other type is
        // ignored.
        override fun onFrameCallback(bitmap: Bitmap, callbackType: Int) {
            if (callbackType == RECOLOURED_IMAGE) {
                mDisplayBitmap = bitmap
                return
            }
            if (callbackType != CAPTURE_STATIC_IMAGE) {
                return
            }
            mBitmap = bitmap
            mDisplayBitmap = bitmap
            // View and session updates must run on the UI thread. The frame callback may arrive on
            // another thread.
            activity!!.runOnUiThread {
                // Seed points and line end points are read before setStaticImage runs and then
                // re-added as static ones, so the taps made in live mode carry over onto the
                // captured image.
                val seedPointArr = arSessionFragment!!.seedPoints
                val lineSegmentArr = arSessionFragment!!.lineEndPoints
                setStaticImage(bitmap)
                showOrHideCameraIcon(false)
                showOrHideInfoIconInToolbar(false)
                for (seedPoint in seedPointArr) {
                    val pt = seedPoint.tapPoint
                    arSessionFragment!!.addStaticSeedpoint(seedPoint)
                }
                for (lineSegment in lineSegmentArr) {
                    val startPt = lineSegment.startPoint
                    val endPt = lineSegment.endPoint
                    arSessionFragment!!.addStaticLineEndPoint(lineSegment)
                }
            }
        }

        override fun onInitialized(fragment: ArSessionFragment?) {
            // Runs on the UI thread because the session may call back from elsewhere. The session
            // is reset first so the flags below apply to a clean state.
            requireActivity().runOnUiThread {
                fragment!!.reset()

                // With the DL pipeline on, the tap hint is hidden at once instead of waiting for a
                // tap.
                if (ARGlobals.USE_DL_PIPELINE) {
                    fragment.setEnableDLPipeline(true)
                    showOrHideScreenTapHint(false)
                }
                fragment.setEnableGrowing(ARGlobals.USE_GROW_SEGMENTATION)
                fragment.setEnableCrosshairs(ARGlobals.SHOW_CROSSHAIR)
                // initVisualizer needs a context. If the fragment was detached before this ran,
                // that step is skipped.
                if (context != null)
                    initVisualizer()
            }
        }

        override fun onMove(x: Float, y: Float) {
        }

        override fun onSingleTapUp(x: Float, y: Float) {
            // Masking is capped at 10 lines. The check uses ==, so the 11th tap shows the limit
            // message and adds nothing. This literal is separate from
            // MAX_ALLOTED_MASKING_TAPES_LIMITED.
            if (isMaskTapeModeEnabled && (arSessionFragment!!.lineEndPoints.size == 10)) {
                displayCustomToastMessage(activity, null, "mediapainter_maskingtape_maximum_limit_msg")
            } else {
                showOrHideNoLiveModeTapHint(!isLiveModeEnabled)
                showOrHideScreenTapHint(false)
                showOrHideShareIconAtBottom(true)
                showOrInvisibleFavoriteIconInToolbar(true)
                showOrInvisibleRestIconInToolbar(true)
                showOrHideCrossIconInToolbar(false)
                AnalyticsEvents.trackVisualizationMode(isLiveModeEnabled)
                val params = BundleBuilder.create(
                    "colour_name",
                    visualizedColourName,
                    "colour_id",
                    visualizedColourId
                )
                AnalyticsTracker.getInstance().logEvent(params, "visualized_colour")
                // Saving recent colours
                if (switchUtils != null && switchUtils!!.preferences.getBoolean("recentlyVisualizedColoursEnabled", false)) {
                    ColourPrefsUtils.addRecentColour(requireContext(), visualizedColourUid)
                }
                val handler = Handler(Looper.getMainLooper())
                // Asks for a recoloured frame 500 ms after the tap, so the session has time to
                // apply the new seed point. The result arrives in onFrameCallback as
                // RECOLOURED_IMAGE and only replaces mDisplayBitmap.
                handler.postDelayed({ arSessionFragment!!.captureNextFrame(true, RECOLOURED_IMAGE) }, 500)
                // A tap in live mode marks the image as dirty
                mIsImageDirty = isLiveModeEnabled
                if (imagePreviewActivate) {
                    mIsImageDirty = true
                    showOrHideNoLiveModeTapHint(false)
                }
                trackVisualizedWallTypeStart()
                screenTapX = x.toInt()
                screenTapY = y.toInt()
                // Masking-tape handling only runs once the image is dirty. In static mode without
                // a preview active, mask taps skip this block.
                if (isMaskTapeModeEnabled && mIsImageDirty) {
                    showOrInvisibleFavoriteIconInToolbar(false)
                    showOrInvisibleRestIconInToolbar(false)
                    mMaskTapeCount++
                    if (mMaskTapeCount < SECOND_TAP_IN_MASK_MODE && mMaskTapePoint2 != null && mMaskTapePoint2!!.isEmpty()) {
                        displayCustomToastMessage(activity, null, "tooltips_mediapainter_maskingtapeend")
                    }
                    // Re-checks the line end points 500 ms later instead of at once, so the mask
                    // buttons are only enabled after the session has registered a line from this
                    // tap.
                    handler.postDelayed({
                        // Enables the apply and clear buttons only when at least one masking line
                        // exists. With an empty array both buttons keep their current state.
                        if (Arrays.asList(*(arSessionFragment!!.lineEndPoints)).isNotEmpty()) {
                            isClearMaskingButtonPressed = false
                            enableOrDisableApplyMaskButton(true)
                            enableOrDisableClearMaskButton(true)
                        }
                    }, 500)
                    redrawMaskingImage(false)
                }
                // The swatch info is stored before the default colours are updated, so both use
                // the same mPositionTapped and list.
                storeSwatchInfoAndPosition(mPositionTapped, mColorListVis)
                updateDefaultColors(mColorListVis, mPositionTapped)
                // In live mode without a preview, the toolbar is switched to the cross-only state
                // and the bottom share icon is hidden again, undoing the earlier
                // showOrHideShareIconAtBottom(true).
                if (isLiveModeEnabled || imagePreviewActivate) {
                    showOrHideShareIconAtBottom(true)
                    if (!imagePreviewActivate) {
                        showOrHideCrossIconInToolbar(true)
                        showOrHideFavoriteIconInToolbar(false)
                        showOrHideRestIconInToolbar(false)
                        showOrHideShareIconAtBottom(false)
                    }
                    @Suppress("TooGenericExceptionCaught")
                    try {
                        val position = mPositionTapped
                        // Checks the bounds before mColorListVis is indexed. A stale
                        // mPositionTapped (for example -1, or past the end after the list shrank)
                        // skips the recording step instead of throwing.
                        if (mPositionTapped >= 0 && mColorListVis.isNotEmpty() && mPositionTapped < mColorListVis.size) {
                            if (mRecordColorList.isNotEmpty()) {
                                var element = 0
                                while (element < mRecordColorList.size) {
                                    if (mColorListVis.isNotEmpty()) {
                                        // Matches case-insensitively, so an entry whose colour uid
                                        // differs only in letter case still counts as the same
                                        // colour and is dropped.
                                        if (mColorListVis[mPositionTapped].uid.equals(
                                                mRecordColorList[element].colorUid,
                                                ignoreCase = true
                                            )
                                        ) {
                                            // Removing shifts later entries down while element
                                            // still advances, so an entry right after a removed
                                            // one is skipped. The loop still runs to the current
                                            // size, so it never reads past the end.
                                            mRecordColorList.removeAt(element)
                                        }
                                    }
                                    element++
                                }
                                // After any old entry for this colour is removed, the tapped
                                // colour is appended last. The most recently visualized colour is
                                // therefore always at the end of mRecordColorList.
                                mRecordColorList.add(
                                    RecColor(
                                        mColorListVis[position].uid,
                                        mColorListVis[position].collectionId,
                                        mColorListVis[position].primaryLabel
                                    )
                                )
                            } else {
                                mRecordColorList.add(
                                    RecColor(
                                        mColorListVis[position].uid,
                                        mColorListVis[position].collectionId,
                                        mColorListVis[position].primaryLabel
                                    )
                                )
                            }
                        }
                    } catch (e: ConcurrentModificationException) {
                    } catch (e: Exception) {
                    }
                }
                assignCampaignEvent("colorVisualizing")
            }
        }
    }
}
