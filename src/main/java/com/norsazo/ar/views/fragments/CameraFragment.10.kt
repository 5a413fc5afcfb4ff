package com.norsazo.ar.views.fragments

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.norsazo.ar.adapters.ColorAdapter
import com.norsazo.ar.cvRepaint.RecolorImage
import com.norsazo.ar.models.MyIdeaVisualizer
import com.norsazo.ar.models.RecColor
import com.norsazo.ar.views.arview.AutoFitTextureView
import com.norsazo.ar.views.arview.CustomImageView
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.entity.myidea.MyIdeaName
import com.norsazo.framework.base.BaseFragment
import com.norsazo.utils.ConfigurationUtils
import com.norsazo.utils.FeatureSwitch
import com.norsazo.utils.SwitchUtils
import com.norsazo.views.ColorCollectionSheet
import com.norsazo.views.MyIdeaBottomSheet
import com.norsazo.views.NewProjectBottomSheet
import com.norsazo.views.TrendsCollectionSheet
import com.norsazo.views.fragments.stores.utils.RxBus
import com.norsazo.viewmodels.fragmentviewmodel.VideoGuideViewModel
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import java.util.ArrayList
import java.util.Timer
import kotlin.math.abs

class CameraFragment : BaseFragment(), View.OnTouchListener, ColorAdapter.ColorNameListener,
    MyIdeaBottomSheet.IdeaSheetListener, GestureDetector.OnGestureListener,
    ColorCollectionSheet.ColorCollectionListener, TrendsCollectionSheet.TrendsCollectionListener,
    NewProjectBottomSheet.OnItemSaveListener {

    private var myHandler: Handler? = null
    private lateinit var cameraClick: ImageView
    private lateinit var previewImageFrameLayout: FrameLayout
    private var mAvailableWallType: MutableList<String>? = null
    var isLoading: Boolean = false
    var isLiveModeEnabled = false
    lateinit var mMyIdeaVisualizer: MyIdeaVisualizer
    private lateinit var mGestureDetector: GestureDetector
    private lateinit var mPreviewSelectedColor: ImageView
    private lateinit var videoViewModel: VideoGuideViewModel
    var imagePreviewActivate = false
    var imageGalleryPreviewActivate = false
    private var isDeeplinkSocialSharingEnabled = false
    private lateinit var ivProjectVisualizer: ImageView

    private var mIsWallTypeFunctionalityEnabled: Boolean = false

    private lateinit var swatchDisplay: View
    private lateinit var custARToolBar: View
    private lateinit var centreRl: RelativeLayout
    private lateinit var tvColorName: TextView
    private lateinit var tvRowNum: TextView

    private lateinit var maskTapeDisplayLayout: View

    private lateinit var mParentCameraLayout: RelativeLayout
    private lateinit var mFabParentLayout: RelativeLayout
    private lateinit var mParentFab: ExtendedFloatingActionButton
    private var mFabTitle: TextView? = null
    private var mFabChildLayout: LinearLayout? = null
    private var mIsAllFabsVisible = false
    private var downRawX = 0f
    private var downRawY = 0f
    private var dX = 0f
    private var dY = 0f
    private var lastAction = 0


    private var isDeeplinkEnabled = false
    private var newProjectBottomSheetDialogFragment: NewProjectBottomSheet? = null

    private var bgShape: GradientDrawable? = null
    private lateinit var configurationUtils: ConfigurationUtils
    private var featureSwitch: FeatureSwitch? = null
    private var imageBmp: Bitmap? = null
    private var isMaskTapeModeEnabled = false
    private lateinit var mApplyMask: Button
    var mBitmap: Bitmap? = null
    private lateinit var mClearMask: Button
    var mColoredBitmap: Bitmap? = null
    var mDisplayBitmap: Bitmap? = null
    private var mIsImageDirty = false
    var mResizeBitmap: Bitmap? = null
    private var mRotationVectorSensor: Sensor? = null
    private var mSensorManager: SensorManager? = null
    private var mTimer: Timer? = null
    private lateinit var moreColourButton: Button
    private lateinit var recentColoursButton: Button
    @Volatile
    var recolorImageInstance: RecolorImage? = null
    var recyclerViewColor: RecyclerView? = null
    lateinit var resultImageDisplay: CustomImageView
    private lateinit var switchUtils: SwitchUtils
    private lateinit var switch_3du_tests: Switch
    private lateinit var switch_3du_tests2: Switch
    private lateinit var switch_3du_tests3: Switch
    private lateinit var switch_3du_tests4: Switch
    private lateinit var tapNoLiveHintLL: View
    private lateinit var taphintLL: View
    lateinit var textureView: AutoFitTextureView
    private lateinit var tvColorName2Placeholder: TextView
    private var pictureTaken = false
    private var mRecordColorList: MutableList<RecColor> = ArrayList()
    private var isDebugColorVisible = false
    private var mIsWallTypeDefaultStartTime: Long = 0
    private var mIsWallTypeSmoothStartTime: Long = 0
    private var mIsWallTypeCourseStartTime: Long = 0
    private var mIsWallTypeGlossyStartTime: Long = 0
    private var textureListener: TextureView.SurfaceTextureListener? = null
    var closeScreen: Runnable? = null


    companion object {
        lateinit var TAG: String
        private var mInitXPos = 0
        private var mInitYPos = 0

        private var MAX_ALLOTED_MASKING_TAPES_LIMITED = 0

        var mCurrentSelectedWallType: String? = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This subscription is made before the activity check, so it exists even when this method
        // returns null.
        RxBus.getInstance().myIdeaNameBus.subscribe(ideaNameDisposableSingleObserver())
        if (activity == null) return null

        videoViewModel = ViewModelProvider(this).get(VideoGuideViewModel::class.java)
        androidx.appcompat.d_2.n("Screen View", "View", "visualizertool")
        featureSwitch = FeatureSwitch()

        mMyIdeaVisualizer = MyIdeaVisualizer()
        mMyIdeaVisualizer.version = "1"
        trackMediaPainterLiveEvent()
        trackMediaPainterPickerEvent()
        // RecolorImage is a process-wide shared instance; it is only created on first use, so
        // settings written below carry over to later screens.
        if (RecolorImage.instance == null) {
            RecolorImage.instance = RecolorImage(activity)
        }

        imagePreviewActivate = false
        imageGalleryPreviewActivate = false
        recolorImageInstance = RecolorImage.instance

        // switchUtils and configurationUtils are lateinit and must already be set here, or this
        // throws.
        recolorImageInstance!!
            .setIsDarkWallShiftFlag(switchUtils.preferences.getBoolean("enableDarkWallColoring", false))
        // These thresholds are stored as strings and parsed here; a stored value that is not an
        // integer throws NumberFormatException and stops the view from being built.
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


        // The masking tape limit is kept in the companion object, so it is shared by every
        // instance of this fragment.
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
        // Software layer rendering for the preview image view.
        resultImageDisplay.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        mGestureDetector = GestureDetector(context, this)
        isDeeplinkSocialSharingEnabled = configurationUtils.preferences.getBoolean("deepLinkShareEnabled", false)
        initVisualizerToolBar(rootView)


        cameraClick = rootView.findViewById<ImageView>(R.id.expanded_image)
        if(imageGalleryPreviewActivate){
            showOrHideCameraIcon(false)
            showMaskTape()
        }

        cameraClick.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                AnalyticsTracker.getInstance().logEvent(null, "visualizer_capture_image")
                if (!imagePreviewActivate) {
                    showOrHideCameraIcon(false)
                    // pictureTaken is never cleared in this class, so a capture happens at most
                    // once per fragment instance.
                    if (!pictureTaken) {
                        pictureTaken = true
                        imagePreviewActivate = true
                        isLoading = true

                        // The capture, the preview switch and the mask tape controls all run in
                        // the same click, in this order.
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
        // textureListener may still be null here; onResume sets it again when the surface is not
        // ready yet.
        textureView.setSurfaceTextureListener(textureListener)


        maskTapeDisplayLayout = rootView.findViewById<View>(R.id.maskTapeLayout)
        mApplyMask = maskTapeDisplayLayout.findViewById(R.id.applyMaskingButton)
        mApplyMask.setOnClickListener(CameraFragmentFirstClickListener(this, 1))
        mClearMask = maskTapeDisplayLayout.findViewById(R.id.clearMaskingButton)
        mClearMask.setOnClickListener(CameraFragmentSecondClickListener(this, 1))


        mIsWallTypeFunctionalityEnabled = configurationUtils.isWallTypeEnabled()
        isDeeplinkEnabled = configurationUtils.isDeeplinkEnabled()


        mParentCameraLayout = rootView.findViewById(R.id.parentCameraFragment)
        // The handler and the draggable button are only set up when the wall type feature is
        // enabled; elsewhere every use of myHandler checks the same flag.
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
                        MotionEvent.ACTION_DOWN -> {
                            lastAction = MotionEvent.ACTION_DOWN
                            downRawX = motionEvent.rawX
                            downRawY = motionEvent.rawY
                            // Offsets between the button's position and the finger, so that moving
                            // keeps the same grab point instead of snapping the button's corner to
                            // the finger.
                            dX = view.x - motionEvent.rawX
                            dY = view.y - motionEvent.rawY
                            // Returning false here lets the click listener still see the press.
                            return false
                        }

                        MotionEvent.ACTION_MOVE -> {
                            val width = view.width
                            val height = view.height
                            val viewParent = view.parent as View
                            val parentWidth = viewParent.width
                            val parentHeight = viewParent.height
                            var newX: Float = motionEvent.getRawX() + dX
                            // Clamp horizontally so the button stays at least 5 px inside its left
                            // and right margins; the lower bound is applied first, so on a parent
                            // too narrow for both the right bound wins.
                            newX = Math.max((lParams.leftMargin + 5).toFloat(), newX)
                            //x position on right
                            newX = Math.min(
                                (parentWidth - width - lParams.rightMargin - 5).toFloat(),
                                newX
                            )
                            var newY: Float =
                                motionEvent.rawY + dY //y position on bottom
                            // Keeps the button below the bottom edge of the toolbar, plus its own
                            // top margin.
                            newY = Math.max((lParams.topMargin + custARToolBar.bottom).toFloat(), newY)
                            // The lowest allowed y keeps the whole button above the swatch bar:
                            // parentHeight - swatchDisplay.top is the height of everything from
                            // the swatch bar down, and 25 px of extra gap is added. For example,
                            // with a 2000 px parent, swatch bar top 1700, height 150 and bottom
                            // margin 20, newY can be at most 2000 - 20 - 150 - 300 - 25 = 1505.
                            newY = Math.min(
                                (parentHeight - lParams.bottomMargin - height - (parentHeight - swatchDisplay.top) - 25).toFloat(),
                                newY
                            )
                            // A zero duration moves the button straight to the finger instead of
                            // animating toward it.
                            view.animate().x(newX).y(newY).setDuration(0).start()
                            if (mFabTitle != null && mFabChildLayout != null) {
                                mFabTitle?.visibility = View.GONE
                                mFabChildLayout?.visibility = View.GONE
                            }
                            return true
                        }

                        // lastAction is only ever set to ACTION_DOWN, so a release is handled
                        // every time; the click is told apart from a drag by distance.
                        MotionEvent.ACTION_UP -> if (lastAction == MotionEvent.ACTION_DOWN) {
                            val upRawX = motionEvent.rawX
                            val upRawY = motionEvent.rawY
                            val upDX = upRawX - downRawX
                            val upDY = upRawY - downRawY
                            // Movement under 10 px on both axes counts as a tap, so a jittery
                            // press still opens the wall type options.
                            if (abs(upDX) < 10 && abs(upDY) < 10) {
                                return performClicksOnMovableFAB(view, context!!)
                            } else {
                                // After a real drag the options are closed and the title is
                                // rebuilt for the button's new position.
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


    override fun onDestroy() {
        super.onDestroy()
        // The starting position and the selected wall type live in the companion object, so they
        // are reset here or the next instance would inherit them.
        mInitXPos = 0
        mInitYPos = 0

        // -1 marks the wall type timers as not started.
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

        bgShape?.setColor(Color.TRANSPARENT)

        if (myHandler != null && mIsWallTypeFunctionalityEnabled) {
            closeScreen?.let { myHandler?.removeCallbacks(it) }
            closeScreen = null
            myHandler = null
        }


        closeCamera()


        // Each bitmap is recycled only if it is still live, then the field is cleared so a later
        // check cannot touch a recycled bitmap.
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

        // Detaching the adapter releases it from the list before the reference is dropped.
        if (recyclerViewColor != null) {
            recyclerViewColor!!.adapter = null
            recyclerViewColor = null
        }

    }

    override fun onItemSaveReturn(myIdeaName: MyIdeaName?) {
        newProjectBottomSheetDialogFragment?.dismiss()
        if(myIdeaName != null) {
            decidedToSaveVisualization(myIdeaName)
        }
    }


    override fun onPause() {
        // The background thread and the camera are released before super.onPause(); onResume
        // restarts both.
        stopBackgroundThread()
        closeCamera()
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }
        // The sensor listener is removed here to match the registration in onResume.
        if (mSensorManager != null && recolorImageInstance != null) mSensorManager!!
            .unregisterListener(
                recolorImageInstance
            )
        // Pending closeScreen callbacks are removed and the handler is dropped; onResume makes a
        // new handler and posts closeScreen again.
        if (myHandler != null && mIsWallTypeFunctionalityEnabled) {
            closeScreen?.let { myHandler?.removeCallbacks(it) }
            myHandler = null
        }
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 300) {
            // Assumes grantResults has at least one entry; an empty array throws here.
            val mGranted: Int = grantResults.get(0)
        }
    }

    override fun onResume() {
        super.onResume()
        if (context == null) {
            return
        }

        if (myHandler == null && mIsWallTypeFunctionalityEnabled) {
            myHandler = Handler()
            // closeScreen runs 4 seconds after resuming, if it has been set.
            closeScreen?.let { myHandler?.postDelayed(it, 4000) }
        }
        // Creates the wall type list lazily, so code that runs later can count on it being
        // non-null.
        if (mAvailableWallType == null) mAvailableWallType = ArrayList()

        handleHowToVideoForVisualizer()
        handleMoreColoursVisibility()
        visualizerUsageEvent()

        // Registers only when the sensor manager, the shared recolor instance and the rotation
        // sensor are all present.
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

}
