package com.norsazo.ar.views.fragments

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.hardware.SensorManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.GestureDetector
import android.view.Surface
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.common.state.ImageLoadState
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.ar.adapters.ColorAdapter
import com.norsazo.ar.ar_utils.ARGlobals
import com.norsazo.ar.ar_utils.ARUtils
import com.norsazo.ar.cvRepaint.RecolorImage
import com.norsazo.ar.segmentor2API.LineEndPoints
import com.norsazo.ar.views.arview.AutoFitTextureView
import com.norsazo.ar.views.arview.CustomImageView
import com.norsazo.entity.colors.Collection
import com.norsazo.entity.colors.Color
import com.norsazo.entity.myidea.MyIdeaName
import com.norsazo.entity.myidea.MyIdeaVisualizationDetails
import com.norsazo.framework.base.BaseFragment
import com.norsazo.model.ProjectItem
import com.norsazo.persistance.SharedPreferenceManager
import com.norsazo.persistance.repository.ColorRepository
import com.norsazo.utils.AuthRepository
import com.norsazo.utils.ConfigurationUtils
import com.norsazo.utils.AppUtils
import com.norsazo.utils.SwitchUtils
import com.norsazo.viewmodels.CameraViewModel
import com.norsazo.viewmodels.fragmentviewmodel.HomeViewModel
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel
import com.norsazo.viewmodels.fragmentviewmodel.MultiCollectionViewModel
import com.norsazo.viewmodels.fragmentviewmodel.WallTypeViewModel
import com.norsazo.views.ColorCollectionSheet
import com.norsazo.views.MyIdeaBottomSheet
import com.norsazo.views.NewProjectBottomSheet
import com.norsazo.views.TrendsCollectionSheet
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays

class CameraFragment : BaseFragment(), View.OnTouchListener,
    ColorAdapter.ColorNameListener, MyIdeaBottomSheet.Listener, GestureDetector.OnGestureListener,
    ColorCollectionSheet.Listener, TrendsCollectionSheet.Listener, NewProjectBottomSheet.Listener {

    companion object {
        var RESIZE_WIDTH_IMAGE_MODE = 0
        val TAG: String = CameraFragment::class.java.simpleName
        var mCurrentSelectedWallType: String? = null
    }

    private var mScreenSize: Point? = null
    lateinit var textureView: AutoFitTextureView
    lateinit var cameraCaptureSessions: CameraCaptureSession
    var cameraDevice: CameraDevice? = null
    var mScreenWidth: Int = 0
    var mDisplayBitmap: Bitmap? = null
    var colorAdapter: ColorAdapter? = null
    private var tvRowNum: TextView? = null
    private var mBackgroundHandler: Handler? = null
    /**
     * Default RGB used until a swatch is picked.
     */
    private var mRValue: Int = 213
    private var mGValue: Int = 179
    private var mBValue: Int = 143
    var selectedPos = -1
    private var recyclerViewColorLayoutManager: RecyclerView.LayoutManager? = null
    var isLiveModeEnabled: Boolean = false
    var recyclerViewColor: RecyclerView? = null
    private var remapX: Int = 0
    private var remapY: Int = 0
    var imagePreviewActivate = false
    var imageGalleryPreviewActivate= false
    private var isFromProjectJourney: Boolean = false
    private var isClearMaskingButtonPressed: Boolean = false
    var mBitmap : Bitmap? = null
    private var mScreenHeight : Int = 0
    private var mSensorManager: SensorManager? = null

    private var newProjectBottomSheetDialogFragment: NewProjectBottomSheet? = null
    private var mIsVisualizedImageStoredToIdea = false

    private lateinit var myIdeasViewModel: IdeaViewModel

    private var mMyIdeaVisualizationDetails: MyIdeaVisualizationDetails? = null

    private var mMaskTapePoint1 : MutableList<View> ?= ArrayList()
    private var mMaskTapePoint2 : MutableList<View> ?= ArrayList()

    private lateinit var moreColourButton: Button
    private lateinit var recentColoursButton: Button
    private lateinit var tvColorName: TextView
    private lateinit var centreRl: RelativeLayout
    private var chipsPerRow: Int = 0
    private lateinit var multiCollectionViewModel: MultiCollectionViewModel
    private var bgShape: GradientDrawable? = null

    private var compositeDisposable = CompositeDisposable()
    private lateinit var loginHelper : AuthRepository
    private lateinit var switchUtils: SwitchUtils

    private var visualizedColourUid: String? = null
    private var visualizedColourName: String? = null
    private var visualizedColourId: String? = null
    private var mColorListVis : MutableList<Color> ? = ArrayList()
    private var mCollectTypeId : String? = null

    private lateinit var configurationUtils: ConfigurationUtils
    private var cachedMaskTapeLines : MutableList<LineEndPoints> = ArrayList()
    private lateinit var wallTypeViewModel : WallTypeViewModel
    private var mIsWallTypeFunctionalityEnabled : Boolean = false
    private var mAvailableWallType : List<String>? = null

    private lateinit var homeViewModel: HomeViewModel

    private var mCollectionId:String? = null
    private lateinit var previewImageFrameLayout: FrameLayout

    private var mCameraManager: CameraManager? = null
    private lateinit var cameraViewModel: CameraViewModel
    var screenTapX = 0
    var screenTapY = 0

    lateinit var captureRequestBuilder: CaptureRequest.Builder

    var jpegWidth = 0
    var jpegHeight = 0
    private lateinit var sharedPreferenceManager: SharedPreferenceManager

    @Volatile
    var recolorImageInstance: RecolorImage? = null
    lateinit var resultImageDisplay: CustomImageView

    var mCaptureFrameListener: CameraCaptureSession.CaptureCallback? = null

    private fun updateDefaultColors(data: List<Color>?, selectedPosition: Int) {
        // Nothing changes when the list is null or empty, or the position is outside 0 until size;
        // the current RGB values are kept.
        if(data != null && data.isNotEmpty() && (selectedPosition>=0) && selectedPosition<data.size) {
            if (selectedPos >= 0 && selectedPos < data.size) {
                mRValue = data[selectedPos].r
                mGValue = data[selectedPos].g
                mBValue = data[selectedPos].b
            }
        }
    }

    // Re-adds a node for both end points of every cached mask tape line and redraws the mask
    private fun updateMaskingInfo() {
        // Each cached line adds two nodes, start then end, so the nodes keep pairing up in the
        // same order they were cached; an empty cache leaves the buttons and mask untouched.
        if (cachedMaskTapeLines.isNotEmpty()) {
            for (points in cachedMaskTapeLines) {
                val startPoint = points.startPoint
                // Coordinates are truncated to whole pixels before being turned back into floats,
                // e.g. 120.7 becomes 120.0.
                updateMaskingModeNodePoint(startPoint.x.toInt().toFloat(), startPoint.y.toInt().toFloat())
                val endPoint = points.endPoint
                updateMaskingModeNodePoint(endPoint.x.toInt().toFloat(), endPoint.y.toInt().toFloat())
            }
            // After restoring lines the mask counts as not cleared, so apply stays disabled and
            // clear is enabled until the user changes it.
            isClearMaskingButtonPressed = false
            enableOrDisableApplyMaskButton(false)
            enableOrDisableClearMaskButton(true)
            redrawMaskingImage(true)
        }
    }

    // Places a mask tape node view, centred on the remapped image point
    private fun updateMaskingModeNodePoint(x: Float, y: Float) {
        if (activity != null) {
            // This sets remapX and remapY, which the next two lines read; the node position is
            // only valid after this call.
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
            // Offsetting by half the drawable's minimum size centres the node on the point, e.g. a
            // 40 px wide node at x 200 is placed at x 180.
            view.x = nodeX - nodeWidth / 2.0f
            view.y = nodeY - nodeHeight / 2.0f
            // The node must be added to one of the two point lists before updateDrawLine runs,
            // since the line is drawn from those lists.
            toggleBetweenMaskSeedPoint1AndMaskSeedPoint2(view)
            resultImageDisplay.invalidate()
            resultImageDisplay.updateDrawLine(previewImageFrameLayout.left, previewImageFrameLayout.top,
                mMaskTapePoint1, mMaskTapePoint2, nodeWidth)
        }
    }

    private fun updatePreview() {
        // Continuous-picture autofocus is set on every call, so each rebuilt repeating request
        // keeps it.
        captureRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
        try {
            // Camera access, illegal state and illegal argument failures here are swallowed, so a
            // closed session or device leaves the preview stopped without error.
            cameraCaptureSessions.setRepeatingRequest(captureRequestBuilder.build(), mCaptureFrameListener, mBackgroundHandler)
        } catch (c: CameraAccessException) {
            c.message
        } catch (c: IllegalStateException) {
            c.message
        } catch (c: IllegalArgumentException) {
            c.message
        }
    }

    // Wall type
    private fun updateState(pmWallType: String?) {
        // When arguments exist, the wall type comes from the stored visualization details and
        // pmWallType is ignored.
        if (arguments != null) {
            mMyIdeaVisualizationDetails = arguments?.getParcelable("viz_data_key")
            if (mMyIdeaVisualizationDetails != null && mMyIdeaVisualizationDetails!!.myIdeaVisualizationWallType != null
                && mMyIdeaVisualizationDetails!!.myIdeaVisualizationWallType!!.wallTypeSel != null
                && !mMyIdeaVisualizationDetails!!.myIdeaVisualizationWallType!!.wallTypeSel!!.isEmpty()) {
                var type = mMyIdeaVisualizationDetails!!.myIdeaVisualizationWallType!!.wallTypeSel
                if (type == null) {
                    type = "default"
                }
                // If the available wall types are empty, mCurrentSelectedWallType keeps its
                // previous value instead of becoming "default".
                if(!AppUtils.isCollectionEmpty(mAvailableWallType)) {
                    // A stored wall type that is not in the available list falls back to
                    // "default".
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

    private fun updateSwatchDisplay(list: List<Color>?, rowCount: Int) {
        // The adapter is updated only when the adapter, list view, layout manager and a non-empty
        // list are all present.
        if (colorAdapter != null && recyclerViewColor != null && recyclerViewColorLayoutManager != null && list != null
            && list.isNotEmpty()) {
            colorAdapter!!.updateAdapter(list, rowCount, mCollectTypeId)
            recyclerViewColorLayoutManager = recyclerViewColor!!.layoutManager
            recyclerViewColor!!.e0(selectedPos)
            // Keeps the selected swatch in view once the list has been laid out
            recyclerViewColor!!.postDelayed({ recyclerViewColorLayoutManager?.scrollToPosition(selectedPos) }, 0L)
        }
    }

    fun createCameraPreview() {
        // The preview is only built once the texture surface exists and a camera device is open;
        // otherwise the call does nothing.
        if (textureView.isAvailable && cameraDevice != null) {
            try {
                val surfaceTexture = textureView.surfaceTexture
                // The preview buffer takes the current JPEG size, so jpegWidth and jpegHeight must
                // be set before this runs.
                surfaceTexture!!.setDefaultBufferSize(jpegWidth, jpegHeight)
                val surface = Surface(surfaceTexture)
                captureRequestBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                if (mCameraManager == null) {
                    mCameraManager = activity!!.getSystemService(Context.CAMERA_SERVICE) as CameraManager?
                }
                captureRequestBuilder.addTarget(surface)
                captureRequestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
                    CameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_ON)
                captureRequestBuilder.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE,
                    CameraMetadata.LENS_OPTICAL_STABILIZATION_MODE_ON)
                cameraDevice!!.createCaptureSession(Arrays.asList(surface),
                    object : CameraCaptureSession.StateCallback() {
                        override fun onConfigureFailed(session: CameraCaptureSession) {
                        }

                        override fun onConfigured(session: CameraCaptureSession) {
                            // The device may have been closed while the session was being
                            // configured; in that case the session is not kept.
                            if (cameraDevice == null) {
                                return
                            }
                            // Stores the session that updatePreview uses; until this runs the
                            // lateinit property is unset.
                            cameraCaptureSessions = session
                            updatePreview()
                        }
                    }, null)
            } catch (e: CameraAccessException) {
            }
        }
    }

    fun getColors(collectionIds: MutableList<String>, collectionIdsForApi: String, count: Int, isCompleteMode: Boolean, collectionTypeId: String) {
        val colorsObservable = ColorRepository.getInstance(multiCollectionViewModel.getApplication<Application>())
            .getColorsOrderData(collectionIds, collectionIdsForApi)
            .l(Schedulers.c)
            .h(AndroidSchedulers.mainThread())
        // Each loaded colour list is passed on to handleColorsLoaded
        val disposable = io.reactivex.internal.operators.observable.h_2(colorsObservable, Consumer<List<Color>> { colors: List<Color> ->
            handleColorsLoaded(collectionIds, collectionIdsForApi, collectionTypeId, colors)
        }, Functions.d, Functions.c).subscribe()

        // Kept in the composite so the subscription can be disposed together with the others.
        compositeDisposable.b(disposable)
    }

    override fun getSelectedColorName(position: Int, list: List<Color>) {
        // Positions past the list end are ignored and the shown colour is left as it was.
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
            // The centre layout's background must be a GradientDrawable for the colour to be
            // applied.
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

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        myIdeasViewModel = ViewModelProvider(this).get(IdeaViewModel::class.java)
        cameraViewModel = ViewModelProvider(this).get(CameraViewModel::class.java)
        multiCollectionViewModel = ViewModelProvider(this).get(MultiCollectionViewModel::class.java)
        wallTypeViewModel = ViewModelProvider(this).get(WallTypeViewModel::class.java)
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        // Wall types are fetched after all view models are created, since they may be needed by
        // the fetch.
        fetchDifferentWallTypes()
        getMyProjectDetails()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1 with RESULT_OK (-1) is the image pick or capture; a result with no data Uri
        // falls back to the "data" extra bitmap, and the Uri is then passed on as null.
        if (requestCode == 1 && resultCode == -1) {
            if (activity == null || data == null) {
                return
            }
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
            // The image is rescaled to the screen width first, and the JPEG dimensions are taken
            // from that rescaled bitmap, so later sizes follow the displayed image rather than the
            // source file.
            val bitmap = remapImageAndPoints(mBitmap, mScreenWidth, 0, 0, false)
            mBitmap = bitmap
            if (bitmap != null) {
                jpegWidth = bitmap.width
                jpegHeight = mBitmap!!.height
            }
            // Tap points from the previous image are cleared before the new display bitmap is
            // built, so earlier seeds are not applied to the new image.
            recolorImageInstance!!.resetTapPoints()
            // The display bitmap is fitted to both screen width and height using the last screen
            // tap, while mBitmap keeps only the width-based rescale.
            mDisplayBitmap = remapImageAndPointsForGalleryImages(mBitmap, mScreenWidth, mScreenHeight, screenTapX,
                screenTapY, false)
            resizeToFitLoadedImage()
            ImageLoadState.setPending(false)
            resultImageDisplay.setImageBitmap(mDisplayBitmap)
            imagePreviewActivate = true
            imageGalleryPreviewActivate = true
            showOrHideCameraIcon(false)
            showMaskTape()
            trackMediaPainterPhotoEvent()
            AnalyticsTracker.getInstance().logEvent(null, "visualizer_upload_image")
        } else if (requestCode == 2 && resultCode == 5000) {
            // Request 2 with result 5000 returns a chosen swatch position and its list; both are
            // stored before the display and the RGB defaults are refreshed.
            selectedPos = data!!.getIntExtra("selectedPosition", -1)
            mColorListVis = data.getParcelableArrayListExtra("colorList")
            storeSwatchInfoAndPosition(selectedPos, mColorListVis)
            updateSwatchDisplay(mColorListVis, chipsPerRow)
            updateDefaultColors(mColorListVis, selectedPos)
        } else if (requestCode == 101 && resultCode == -1) {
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
            if (data == null && arguments != null) {
                selectedPos = arguments!!.getInt("selectedPosition", 0)
                mColorListVis = arguments!!.getParcelableArrayList("colorList")
                updateSwatchDisplay(mColorListVis, chipsPerRow)
                updateDefaultColors(mColorListVis, selectedPos)
            }
        } else if (requestCode == 2 && resultCode == 5001) {
            mCollectionId = data!!.getStringExtra("collectionId")
            getCollectionBottomSheetDetails()
        } else if (requestCode == 2 && resultCode == 5002) {
            getAllInspirationDetails()
        } else if (requestCode == 100 && resultCode == 0) {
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

    override fun onBottomSheetClicked(name: MyIdeaName) {
        dismissIdeaBottomSheetDialog()
        decidedToSaveVisualization(name)
    }

    override fun onCollectionSelected(collection: Collection?) {
        if (collection != null) {
            mCollectionId = collection.collectionId
            mCollectTypeId = collection.layout.collectionTypeId
            showUpdatedMoreColorBottomSheet()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an activity, none of the setup below runs, including the screen size and
        // preferences.
        if (activity == null) return
        if(arguments!=null) isFromProjectJourney = arguments!!.getBoolean("product_to_visualizer_key")
        ARGlobals.currentContext = context
        initSensor()
        switchUtils = SwitchUtils(context)
        configurationUtils = ConfigurationUtils(context)
        // To check whether the device is high performing or not
        isLiveModeEnabled = ARUtils.isHighPerformingDevice(activity,mSensorManager)
        mScreenSize = Point()
        // Screen size is read once here; mScreenWidth and mScreenHeight are used for all later
        // image rescaling.
        activity!!.windowManager.defaultDisplay.getSize(mScreenSize!!)
        mScreenWidth = mScreenSize!!.x
        mScreenHeight = mScreenSize!!.y
        loginHelper = AuthRepository.getInstance(context!!)
        sharedPreferenceManager = SharedPreferenceManager(activity, "norsazo_preferences", Context.MODE_PRIVATE)
        // The companion value is shared by every instance and is set to 800 each time a fragment
        // is created.
        RESIZE_WIDTH_IMAGE_MODE = 800
    }

    override fun onCreateNewIdeaClicked() {
        dismissIdeaBottomSheetDialog()
        val type = ProjectItem.Type.fromValue(ProjectItem.Type.VISUALIZE.typeId)
        newProjectBottomSheetDialogFragment = NewProjectBottomSheet(type, this)
        // The sheet is shown through the parent fragment's manager, so this fragment must be
        // nested inside another.
        newProjectBottomSheetDialogFragment!!.showSheet(parentFragment!!.fragmentManager)
    }
}
