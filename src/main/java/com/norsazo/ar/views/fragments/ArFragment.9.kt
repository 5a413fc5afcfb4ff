package com.norsazo.ar.views.fragments

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.ar.adapters.ColorAdapter
import com.norsazo.ar.ar_utils.ARGlobals
import com.norsazo.ar.cvRepaint.RecolorImage
import com.norsazo.ar.models.MyIdeaVisualizer
import com.norsazo.ar.models.RecColor
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.entity.colors.Collection
import com.norsazo.entity.colors.TrendsCollection
import com.norsazo.entity.myidea.MyIdeaName
import com.norsazo.framework.base.BaseFragment
import com.norsazo.model.ProjectItem
import com.norsazo.persistance.SharedPreferenceManager
import com.norsazo.utils.AppConfigHolder
import com.norsazo.utils.AuthRepository
import com.norsazo.utils.ConfigurationUtils
import com.norsazo.utils.SwitchUtils
import com.norsazo.viewmodels.fragmentviewmodel.VideoGuideViewModel
import com.norsazo.views.ColorCollectionSheet
import com.norsazo.views.MyIdeaBottomSheet
import com.norsazo.views.NewProjectBottomSheet
import com.norsazo.views.TrendsCollectionSheet
import com.norsazo.views.fragments.stores.utils.RxBus
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.threeduniversum.akzo_ar.ArEventCallback
import com.threeduniversum.akzo_ar.ArSessionFragment
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class ArFragment : BaseFragment(), ColorAdapter.ColorNameListener,
    ColorCollectionSheet.ColorCollectionListener, TrendsCollectionSheet.TrendsCollectionListener,
    MyIdeaBottomSheet.IdeaSheetListener, NewProjectBottomSheet.OnItemSaveListener {

    private var bgShape: GradientDrawable? = null
    private var cameraClick: ImageView? = null
    private var centreRl: RelativeLayout? = null
    private lateinit var configurationUtils: ConfigurationUtils
    private var custARToolBar: View? = null
    private var dX: Float = 0.toFloat()
    private var dY: Float = 0.toFloat()
    private var downRawX: Float = 0.toFloat()
    private var downRawY: Float = 0.toFloat()
    private var fragment_view: View? = null
    private var imageGalleryPreviewActivate: Boolean = false
    internal var imagePreviewActivate: Boolean = false
    private var isDeeplinkSocialSharingEnabled: Boolean = false
    private var isFromProjectJourney: Boolean = false
    private var isMaskTapeModeEnabled: Boolean = false
    private var ivProjectVisualizer: ImageView? = null
    private var lastAction: Int = 0
    private var loginHelper: AuthRepository? = null
    private var mApplyMask: Button? = null
    // List of available wall types
    private var mAvailableWallType: MutableList<String>? = null
    private var mBackgroundThread: HandlerThread? = null
    private var mClearMask: Button? = null
    private var mCollectTypeId: String? = null
    private var mCollectionId: String? = null
    private var mFabChildLayout: LinearLayout? = null
    private var mFabParentLayout: RelativeLayout? = null
    private var mFabTitle: TextView? = null
    private var mIsAllFabsVisible: Boolean = false
    private var mIsImageDirty: Boolean = false
    var mMyIdeaVisualizer: MyIdeaVisualizer? = null
    private var mParentCameraLayout: RelativeLayout? = null
    private var mParentFab: ExtendedFloatingActionButton? = null
    // Selected color on the tap point
    private var mPreviewSelectedColor: ImageView? = null
    private var mScreenHeight: Int = 0
    private var mScreenSize: Point? = null
    private var mScreenWidth: Int = 0
    private var mSelectedCollectionId: Int = 0
    private var mSelectedCollectionName: String? = null
    private var mTimer: Timer? = null
    private var maskTapeDisplayLayout: View? = null
    private var moreColourButton: Button? = null
    private var myHandler: Handler? = null
    private var newProjectBottomSheetDialogFragment: NewProjectBottomSheet? = null
    private var previewImageFrameLayout: FrameLayout? = null
    private var recentColoursButton: Button? = null
    @Volatile
    private var recolorImageInstance: RecolorImage? = null
    internal var recyclerViewColor: RecyclerView? = null
    private lateinit var sharedPreferenceManager: SharedPreferenceManager
    private var swatchDisplay: View? = null
    private var switchUtils: SwitchUtils? = null
    private lateinit var tapNoLiveHintLL: View
    // Tap hint text
    private var taphintLL: View? = null
    private var tvColorName: TextView? = null
    private var tvRowNum: TextView? = null
    private var videoViewModel: VideoGuideViewModel? = null
    private var mRecordColorList: MutableList<RecColor> = ArrayList()
    private var isDebugColorVisible: Boolean = false
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()
    private var mIsWallTypeFunctionalityEnabled: Boolean = false
    private var mIsWallTypeDefaultStartTime: Long = 0
    private var mIsWallTypeSmoothStartTime: Long = 0
    private var mIsWallTypeCourseStartTime: Long = 0
    private var mIsWallTypeGlossyStartTime: Long = 0
    private var isDeeplinkEnabled: Boolean = false
    private var arSessionFragment: ArSessionFragment? = null
    var closeScreen: Runnable? = null
    var arEventCallback: ArEventCallback? = null

    /**
     * A null collection is ignored, so the previous collection and type IDs stay selected.
     */
    override fun onCollectionSelected(collection: Collection?) {
        if (collection != null) {
            mCollectionId = collection.collectionId
            mCollectTypeId = collection.layout.collectionTypeId
            showUpdatedMoreColorBottomSheet()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity

        if (activity == null) {
            return
        }
        val arguments = arguments
        if (arguments != null) {
            isFromProjectJourney = arguments.getBoolean("product_to_visualizer_key")
        }
        ARGlobals.currentContext = context
        initSensor()
        switchUtils = SwitchUtils(context)
        configurationUtils = ConfigurationUtils(context)
        mScreenSize = Point()
        // The display size is measured once at creation; it is not refreshed here when the window
        // size changes.
        activity.windowManager.defaultDisplay.getSize(mScreenSize!!)
        mScreenWidth = mScreenSize!!.x
        mScreenHeight = mScreenSize!!.y
        loginHelper = AuthRepository.getInstance(context)
        sharedPreferenceManager = SharedPreferenceManager(activity, "norsazo_preferences", 0)
        // The image-mode resize width is a shared static that is reset to 800 each time the
        // fragment is created.
        RESIZE_WIDTH_IMAGE_MODE = 800
    }

    override fun onCreateNewIdeaClicked() {
        dismissIdeaBottomSheetDialog()
        val type = ProjectItem.Type.fromValue(ProjectItem.Type.VISUALIZE.typeId)
        newProjectBottomSheetDialogFragment = NewProjectBottomSheet(type, this)
        newProjectBottomSheetDialogFragment!!.showSheet(parentFragment!!.fragmentManager)
    }

    /**
     * The chosen trend collection name is also logged to analytics before the colour sheet is
     * refreshed.
     */
    override fun onCollectionSelected(collection: TrendsCollection?) {
        if (collection == null) return
        mSelectedCollectionId = collection.trendCollectionId
        mSelectedCollectionName = collection.displayName
        val bundle = Bundle()
        bundle.putString("selected_colour_collection", mSelectedCollectionName)
        AnalyticsTracker.getInstance().logEvent(bundle, "colour_collection_dropdown")
        showUpdatedMoreColorBottomSheet()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val activity = activity

        if (activity == null) {
            return null
        }
        videoViewModel = ViewModelProvider(this).get(VideoGuideViewModel::class.java)
        androidx.appcompat.d_2.n("Screen View", "View", "visualizertool")
        mMyIdeaVisualizer = MyIdeaVisualizer()
        mMyIdeaVisualizer!!.version = "1"
        trackMediaPainterLiveEvent()
        trackMediaPainterPickerEvent()
        // RecolorImage keeps a single shared instance that is created on first use and reused by
        // later views of this fragment.
        if (RecolorImage.instance == null) {
            RecolorImage.instance = RecolorImage(activity)
        }
        imagePreviewActivate = false
        imageGalleryPreviewActivate = false
        recolorImageInstance = RecolorImage.instance
        recolorImageInstance!!.setIsDarkWallShiftFlag(switchUtils!!.preferences.getBoolean("enableDarkWallColoring", false))
        // Thresholds come from configuration as strings and are parsed as integers; a stored value
        // that is not a whole number makes parseInt throw here.
        recolorImageInstance!!.imageSimilarityThreshold = Integer.parseInt(configurationUtils.preferences.getString("ImageSimilarityThreshold", "7"))
        recolorImageInstance!!.pointSimilarityThreshold = Integer.parseInt(configurationUtils.preferences.getString("PointSimilarityThreshold", "7"))
        recolorImageInstance!!.multiplicativeFactorXDivisor = 50.0f
        recolorImageInstance!!.multiplicativeFactorYDivisor = 70.0f
        recolorImageInstance!!.mSeedpointsThreshold = Integer.parseInt(configurationUtils.preferences.getString("SeedpointsThreshold", "10"))
        // The masking tape limit is kept in the companion object, so it is shared by every
        // instance of this fragment.
        MAX_ALLOTED_MASKING_TAPES_LIMITED = Integer.parseInt(configurationUtils.preferences.getString("MaskingLineThreshold", "10"))
        val view: View = inflater.inflate(R.layout.fragment_ar, container, false)
        fragment_view = view
        getRecyclerViewColor(view)
        // The AR session fragment receives whatever arEventCallback holds at this moment, so the
        // callback has to be set before the view is created.
        arSessionFragment = ArSessionFragment(arEventCallback)
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.e(R.id.ar_visualizer_fragment, arSessionFragment!!, "ArFragmentTag")
        transaction.h()

        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        previewImageFrameLayout = view.findViewById(R.id.previewImageFrameLayout)
        swatchDisplay = view.findViewById(R.id.swatchDisplayLL)
        tvColorName = view.findViewById(R.id.color_name_text)
        tvRowNum = view.findViewById(R.id.row_num_text)
        centreRl = view.findViewById(R.id.centre_rl)
        taphintLL = view.findViewById(R.id.tapHintLL)
        tapNoLiveHintLL = view.findViewById(R.id.tapNoLiveHintLL)
        showOrHideNoLiveModeTapHint(false)
        ivProjectVisualizer = view.findViewById(R.id.visualizer_project_icon)
        ivProjectVisualizer!!.setOnClickListener { v -> onProjectVisualizerIconClicked(v) }

        // Initialise Selected color on Tap.
        mPreviewSelectedColor = view.findViewById(R.id.previewSelectedColor)
        if (!isDebugColorVisible) {
            mPreviewSelectedColor!!.setVisibility(View.INVISIBLE)
        } else {
            mPreviewSelectedColor!!.setVisibility(View.VISIBLE)
        }
        isDeeplinkSocialSharingEnabled = configurationUtils.preferences.getBoolean("deepLinkShareEnabled", false)

        initVisualizerToolBar(view)

        cameraClick = view.findViewById(R.id.expanded_image)
        // Both preview flags were set to false just above, so this branch does not run during view
        // creation.
        if (imageGalleryPreviewActivate) {
            showOrHideCameraIcon(false)
            showMaskTape()
        }
        cameraClick!!.setOnClickListener { v -> onCameraClicked(v) }
        moreColourButton = view.findViewById(R.id.moreColorButton)
        moreColourButton!!.setOnClickListener { v -> onMoreColourClicked(v) }
        recentColoursButton = view.findViewById(R.id.recentColoursButton)
        handleRecentColoursVisibility()
        recentColoursButton!!.setOnClickListener { v -> onRecentColoursClicked(v) }

        maskTapeDisplayLayout = view.findViewById(R.id.maskTapeLayout)
        mApplyMask = maskTapeDisplayLayout!!.findViewById(R.id.applyMaskingButton)
        mApplyMask!!.setOnClickListener { v -> onApplyMaskClicked(v) }
        mClearMask = maskTapeDisplayLayout!!.findViewById(R.id.clearMaskingButton)
        mClearMask!!.setOnClickListener { v -> onClearMaskClicked(v) }
        mIsWallTypeFunctionalityEnabled = configurationUtils.isWallTypeFunctionalityEnabled
        isDeeplinkEnabled = configurationUtils.isDeeplinkEnabled
        mParentCameraLayout = view.findViewById(R.id.parentCameraFragment)
        // Checking condition for how to use wall type

        if (mIsWallTypeFunctionalityEnabled) {
            myHandler = Handler()
            mFabParentLayout = view.findViewById(R.id.fabParentLayout)
            mParentFab = view.findViewById(R.id.parentFAB)
            // The button starts in its default wall-type state each time the view is built.
            setMovableFabButtonParentIconBasedOnState(FAB_DEFAULT)
            mParentFab!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (context == null) {
                        return
                    }
                    performClicksOnMovableFAB(view, context)
                }
            })
            mParentFab!!.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View, event: MotionEvent): Boolean {

                    val layoutParams: ViewGroup.MarginLayoutParams = view.getLayoutParams() as ViewGroup.MarginLayoutParams
                    when (event.getAction()) {
                        MotionEvent.ACTION_DOWN -> {

                            lastAction = MotionEvent.ACTION_DOWN
                            downRawX = event.getRawX()
                            downRawY = event.getRawY()
                            // dX and dY hold the offset between the touch point and the view's
                            // origin, so on move the view follows the finger without jumping to
                            // put its corner under it.
                            dX = view.getX() - event.getRawX()
                            dY = view.getY() - event.getRawY()
                            // Returning false on DOWN leaves the event unconsumed, so the click
                            // listener can still fire when the touch ends up as a tap.
                            return false
                        }
                        MotionEvent.ACTION_MOVE -> {

                            val viewWidth: Int = view.getWidth()
                            val viewHeight: Int = view.getHeight()
                            val viewParent: View = view.getParent() as View
                            val viewParentHeight: Int = viewParent.getHeight()
                            val viewParentWidth: Int = viewParent.getWidth()
                            // Keep the button inside its parent, below the toolbar and above the swatch display
                            val newX: Float = event.getRawX() + dX
                            // The x position is clamped to at least 5 px past the left margin,
                            // then to at most 5 px inside the right margin, so a drag cannot push
                            // the button off either edge.
                            val newComputedX: Float = Math.max((layoutParams.leftMargin + 5).toFloat(), newX)
                            val formattedXHorizontal: Float = Math.min((viewParentWidth - viewWidth - layoutParams.rightMargin - 5).toFloat(), newComputedX)
                            val newY: Float = event.getRawY() + dY
                            // Lower bound for y is the toolbar's bottom plus the top margin;
                            // custARToolBar must already be set by initVisualizerToolBar or this
                            // dereference throws during a drag.
                            val newComputedY: Float = Math.max((layoutParams.topMargin + custARToolBar!!.getBottom()).toFloat(), newY)
                            // Upper bound for y: parent height minus button height, bottom margin,
                            // the height of everything from the swatch display's top down, and a
                            // further 25 px, so the button never overlaps the swatch strip.
                            val formattedYVertical: Float = Math.min((viewParentHeight - viewHeight - layoutParams.bottomMargin - (viewParentHeight - swatchDisplay!!.top) - 25).toFloat(), newComputedY)
                            // A zero-duration animation moves the view at once while still going
                            // through the property animator.
                            view.animate().x(formattedXHorizontal).y(formattedYVertical).setDuration(0).start()
                            if (mFabTitle != null) {
                                if (mFabChildLayout != null) {
                                    mFabTitle!!.setVisibility(View.GONE)
                                    mFabChildLayout!!.setVisibility(View.GONE)
                                }
                            }
                            return true
                        }
                        // A tap is only recognised when no MOVE came between DOWN and UP; after a
                        // drag lastAction is not updated, so the comparison still holds and the
                        // threshold test below decides.
                        MotionEvent.ACTION_UP -> if (lastAction === MotionEvent.ACTION_DOWN) {

                            val upRawX: Float = event.getRawX()
                            val upRawY: Float = event.getRawY()
                            val upDX: Float = upRawX - downRawX
                            val upDY: Float = upRawY - downRawY
                            // Movement under 10 px on both axes counts as a click, e.g. a finger
                            // drifting 6 px right and 3 px down still opens the menu instead of
                            // leaving the button in place.
                            if (Math.abs(upDX) < CLICK_ACTION_THRESHOLD && Math.abs(upDY) < CLICK_ACTION_THRESHOLD) {
                                return performClicksOnMovableFAB(view, context)!!
                            }
                            // After a real drag the expanded menu is collapsed and the title is
                            // removed so it can be placed again next to the button's new position.
                            mIsAllFabsVisible = false
                            mFabParentLayout!!.removeView(mFabTitle);
                            getParentLocationSetTitle(context)
                            return true
                        } else {

                            return false
                        }
                        else -> return false
                    }
                }
            })
        }
        // Initialize photo picker
        initPhotoPicker()
        setObserverForVideoPlayed()
        checkConditionsForMessageBottomsheet()
        return view
    }

    override fun onItemSaveReturn(name: MyIdeaName?) {
        if (newProjectBottomSheetDialogFragment != null) {
            newProjectBottomSheetDialogFragment!!.dismiss()
        }
        // The sheet is dismissed even when no name comes back, but the visualisation is only saved
        // with a name.
        if (name != null) {
            decidedToSaveVisualization(name)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (context == null) {
            return
        }
        // The idea-name observer is subscribed on every resume; the matching disposal happens
        // through compositeDisposable in onStop.
        RxBus.getInstance().ideaNameSingle.a(ideaNameDisposableSingleObserver())
        // The handler and its delayed close runnable are created only when none exists, so
        // returning to the screen does not queue a second callback; onPause clears the handler so
        // the next resume posts again.
        if (myHandler == null && mIsWallTypeFunctionalityEnabled!!) {
            myHandler = Handler()
            myHandler!!.postDelayed(closeScreen, TOAST_TIMER_DELAY)
        }

        if (mAvailableWallType == null) {
            mAvailableWallType = ArrayList()
        }
        handleHowToVideoForVisualizer()
        handleMoreColoursVisibility()
        visualizerUsageEvent()
    }

    override fun onPause() {
        // The background thread is stopped before the timer and handler are torn down; the thread
        // is quit safely and joined so queued work finishes before the reference is cleared.
        stopBackgroundThread()
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }
        if (myHandler != null && mIsWallTypeFunctionalityEnabled!!) {
            myHandler!!.removeCallbacks(closeScreen)
            myHandler = null
        }
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        if (compositeDisposable != null) compositeDisposable!!.e()
    }

    override fun onDestroy() {
        super.onDestroy()
        // These statics outlive the instance, so they are reset here for the next instance to
        // start from the default wall type and position.
        mInitXPos = 0
        mInitYPos = 0
        // -1 marks a wall-type timer as not started.
        mIsWallTypeDefaultStartTime = -1
        mIsWallTypeSmoothStartTime = -1
        mIsWallTypeCourseStartTime = -1
        mIsWallTypeGlossyStartTime = -1
        imageGalleryPreviewActivate = false
        imagePreviewActivate = false
        isMaskTapeModeEnabled = false
        mCurrentSelectedWallType = FAB_DEFAULT
        mRecordColorList = ArrayList()
        mIsImageDirty = false
        if (bgShape != null) bgShape!!.setColor(Color.TRANSPARENT)
        if (myHandler != null && mIsWallTypeFunctionalityEnabled!!) {
            myHandler!!.removeCallbacks(closeScreen)
            // closeScreen is cleared only when the wall-type handler existed; it is owned by the
            // caller that assigned it.
            closeScreen = null
            myHandler = null
        }
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }
        if (recyclerViewColor != null) {
            recyclerViewColor!!.setAdapter(null)
            recyclerViewColor = null
        }
        // Without an attached activity the child AR fragment is left alone, so its removal is
        // skipped.
        if (activity == null) {
            return
        }
        val fragmentManager = childFragmentManager
        // The removal transaction is only made when the child fragment manager's guard check
        // returns false.
        if (!fragmentManager.Q()) {
            val transaction = fragmentManager.beginTransaction()
            transaction.n(arSessionFragment!!)
            transaction.i()
        }
    }

    fun setLowLightWarningMsgDisplayed(displayed: Boolean) {
        sharedPreferenceManager.setBoolean("ARToolTipVisualizerDisplayVisualizer", displayed)
    }

    fun setOldLowLightWarningMgsDisplayed(displayed: Boolean) {
        sharedPreferenceManager.setBoolean("AROldToolTipVisualizerDisplayVisualizer", displayed)
    }

    fun stopBackgroundThread() {
        val backgroundThread = mBackgroundThread
        if (backgroundThread != null) {
            backgroundThread.quitSafely()
            try {
                // If the join is interrupted, mBackgroundThread stays set and a later call retries
                // the join.
                mBackgroundThread!!.join()
                mBackgroundThread = null
            } catch (e: InterruptedException) {
            }
        }
    }

    /**
     * Logs the visualizer usage events once the visualizer has been open for a minute.
     */
    fun visualizerUsageEvent() {
        // A new Timer is made on each resume; onPause cancels it, so the one-minute usage event
        // only fires when the screen stays resumed for the full 60 s.
        mTimer = Timer()
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                val bundleData = Bundle()
                bundleData.putLong("success", 1L)
                AnalyticsTracker.getInstance().logEvent(bundleData, "use_visualizer")
                AnalyticsTracker.getInstance(context)
                val fbEventParam = Bundle()
                fbEventParam.putString("fb_success", "1")
                AnalyticsTracker.sendFBAnalyticsEvent(context, "Use visualizer function", fbEventParam)
                // With no configured event token, the Adjust event is built from an empty string.
                Adjust.trackEvent(AdjustEvent(AppConfigHolder.configurationUtils.preferences.getString("adjust_events_use_visualizer", "")))
            }
        }, 60000L)
    }

    companion object {
        val TAG = ArFragment::class.java.getSimpleName()

        private val CLICK_ACTION_THRESHOLD = 10.0f
        private val FAB_DEFAULT = "default"
        private val TOAST_TIMER_DELAY = 4000L
        var RESIZE_WIDTH_IMAGE_MODE = 0
        private var MAX_ALLOTED_MASKING_TAPES_LIMITED = 0
        private var mInitXPos: Int = 0
        private var mInitYPos: Int = 0
        private var mCurrentSelectedWallType: String? = null

    }
}
