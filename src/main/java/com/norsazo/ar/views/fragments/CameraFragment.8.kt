package com.norsazo.ar.views.fragments

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.media.ImageReader
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.SpannableStringBuilder
import android.util.Size
import android.util.SparseIntArray
import android.view.GestureDetector
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import com.norsazo.ar.adapters.ColorAdapter
import com.norsazo.ar.ar_utils.ARUtils
import com.norsazo.ar.views.arview.AutoFitTextureView
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.entity.colors.Color
import com.norsazo.entity.colors.TrendsCollection
import com.norsazo.framework.base.BaseFragment
import com.norsazo.persistance.SharedPreferenceManager
import com.norsazo.utils.AuthRepository
import com.norsazo.utils.ColorCollectionUtils
import com.norsazo.utils.SwitchUtils
import com.norsazo.viewmodels.fragmentviewmodel.VideoGuideViewModel
import com.norsazo.views.ColorCollectionSheet
import com.norsazo.views.MyIdeaBottomSheet
import com.norsazo.views.NewProjectBottomSheet
import com.norsazo.views.TrendsCollectionSheet
import com.google.android.play.core.appupdate.d_2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.h_2
import support.common.core.shared.util.bundles.AnalyticsBundleFactory
import app.tasks.dispatch.AnalyticsEvents

import java.io.File
import java.util.ArrayList

class CameraFragment : BaseFragment(), View.OnTouchListener, ColorAdapter.ColorNameListener, MyIdeaBottomSheet.IdeaSheetListener, GestureDetector.OnGestureListener, ColorCollectionSheet.ColorCollectionListener, TrendsCollectionSheet.TrendsCollectionListener, NewProjectBottomSheet.OnItemSaveListener {


    lateinit var textureView: AutoFitTextureView
    private lateinit var cameraClick: ImageView

    var cameraDevice: CameraDevice? = null

    private lateinit var imageAddToProject: ImageButton
    private lateinit var imageAddToProjectLL: View
    private lateinit var imageBack: ImageButton
    private lateinit var imageBackLL: View
    private lateinit var imageCross: ImageButton
    private lateinit var imageCrossLL: View
    private var imageDimension: Size? = null
    private lateinit var imageEdge: ImageButton
    private lateinit var imageGallery: ImageButton
    private lateinit var imageGalleryLL: View
    private lateinit var imageInfo: ImageButton
    private lateinit var imageInfoLL: View
    private lateinit var imageMaskTape: ImageButton
    private lateinit var imageMaskTapeLL: View
    private lateinit var imageReset: ImageButton
    private lateinit var imageResetLL: View
    private lateinit var imageVideo: ImageButton
    private lateinit var imageVideoLL: View
    private var isMaskTapeModeEnabled = false

    private lateinit var imageReader: ImageReader
    var jpegWidth = 0
    var jpegHeight = 0
    var isLoading = false
    private var mBackgroundHandler: Handler? = null
    private var mCameraManager: CameraManager? = null
    private var sharedPreferenceManager: SharedPreferenceManager? = null
    private lateinit var switchUtils: SwitchUtils
    private var videoViewModel: VideoGuideViewModel? = null
    private var loginHelper: AuthRepository? = null
    private var mColorListVis: List<Color>? = ArrayList()
    private var mSelectedColorUid: String? = null
    private var mCollectionId: String? = null
    private var mCollectTypeId: String? = null
    private var mPrevCollectionId: String? = null
    private var mSelectedCollectionName: String? = null
    private var mSelectedCollectionId = 0
    private var mHueBarSelectedIndex = 0
    private var mIsMoreColorButtonEnabled = true
    private var mIsRecentColorButtonEnabled = true


    private var mIsImageDirty = false
    private lateinit var mFabParentLayout: RelativeLayout
    private var mParentCameraLayout: RelativeLayout? = null
    private lateinit var maskTapeDisplayLayout: View
    private lateinit var swatchDisplay: View
    private lateinit var tapNoLiveHintLL: View
    private lateinit var taphintLL: View
    private var compositeDisposable = CompositeDisposable()
    private var mMaskTapePoint1: MutableList<View> = ArrayList()
    private var mMaskTapePoint2: MutableList<View> = ArrayList()
    private var isToggleFlag = false

    private var mIsWallTypeFunctionalityEnabled = false
    private var mIsWallTypeStartTime: Long = 0
    private var mIsWallTypeDefaultStartTime: Long = 0
    private var mIsWallTypeSmoothStartTime: Long = 0
    private var mIsWallTypeCourseStartTime: Long = 0
    private var mIsWallTypeGlossyStartTime: Long = 0


    private fun showInspirationBottomSheet(trendsCollectionList: MutableList<TrendsCollection>) {
        // An empty list shows no sheet. Otherwise a default entry is inserted at index 0 of the
        // caller's list, so the caller's list is changed and every real collection moves up by one
        // index.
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

    private fun showLoginAlert() {
        val errorMessage = d_2.s(activity, "login_error_go_online_add")
        val funDesc = d_2.s(activity, "login_function_cookie_desc")
        val helper = loginHelper
        // A sign-in prompt appears only when login is enabled and no refresh token exists. With a
        // token, saving also depends on the connectivity check passing. When login is disabled,
        // the idea is saved straight away.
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


    private fun showMaskTape() {
        showOrHideMaskTapeIconInToolbar(true)
        showOrHideSwatchDisplayLayout(true)
        showOrHideScreenTapHint(true)
        showOrHideInfoIconInToolbar(true)
        // A dirty image means something was painted, so favourite, reset and share are shown.
        // Clearing the flag here also turns mask tape mode off.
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

    private fun showMaskTapeEdgeResetFavouriteIcons() {
        imageEdge.setVisibility(View.GONE)
        showOrHideCrossIconInToolbar(false)
        showOrHideFavoriteIconInToolbar(true)
        showOrHideRestIconInToolbar(true)
        showOrHideMaskTapeIconInToolbar(true)
        showOrHideShareIconAtBottom(true)
    }

    private fun showMaskingIconAndHideOtherIcon() {
        imageEdge.setVisibility(View.GONE)
        showOrInvisibleFavoriteIconInToolbar(false)
        showOrInvisibleRestIconInToolbar(false)
        showOrHideMaskTapeIconInToolbar(true)
        showOrHideShareIconAtBottom(false)
        showOrHideInfoIconInToolbar(true)
    }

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

    private fun showOrHideHTVideoIconInToolbar() {
        val showVideo = switchUtils.isVideoGuideEnabled() && sharedPreferenceManager!!.getBoolean(
            "howToVideoPlayerVisualizer",
            false
        )

        // The video icon and its container are hidden first. If the guide is enabled, the
        // subscription result decides later whether to show it. The disposable is kept so it can
        // be cleared along with the others.
        imageVideo.visibility = View.GONE
        imageVideoLL.visibility = View.GONE
        if (showVideo) {
            videoViewModel?.let {
                val videoGuide = it.getVideoGuide("visualizer")
                val onNext = VideoGuideConsumer(2)
                val onError = Functions.d
                val onComplete = Functions.c
                val disposable = h_2(videoGuide, onNext, onError, onComplete).j()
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

    private fun showOrHideMovableFAB(visibility: Boolean) {
        // The FAB visibility changes only while wall type functionality is enabled. Otherwise the
        // call has no effect.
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

    private lateinit var imageSocialShareLL: View

    private var isDeeplinkSocialSharingEnabled = false


    /**
     * Share stays hidden whenever deeplink social sharing is disabled, whatever value is passed
     * in.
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
     * INVISIBLE keeps the icon's layout space, so the toolbar does not shift, unlike the GONE
     * variants above.
     */
    private fun showOrInvisibleFavoriteIconInToolbar(visibility: Boolean) {
        imageAddToProject.setVisibility(if (visibility) View.VISIBLE else View.INVISIBLE)
        imageAddToProjectLL.setVisibility(if (visibility) View.VISIBLE else View.INVISIBLE)
    }

    private fun showOrInvisibleRestIconInToolbar(visibility: Boolean) {
        imageReset.setVisibility(if (visibility) View.VISIBLE else View.INVISIBLE)
        imageResetLL.setVisibility(if (visibility) View.VISIBLE else View.INVISIBLE)
    }


    private fun showUpdatedMoreColorBottomSheet() {
        if (context != null) {
            // On first use there is no previous collection, so the default collection is loaded
            // and the first visible colour is selected, if one exists.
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
                // Collection ids are compared ignoring case, so ids that differ only in case count
                // as the same collection and keep the current hue and colour.
                if (!mPrevCollectionId.equals(mCollectionId, ignoreCase = true)) {
                    //Collection changed, reset selected hue and colour
                    mPrevCollectionId = mCollectionId
                    mHueBarSelectedIndex = 0
                    mSelectedColorUid = null
                }
            }
        }
        // This runs even when context is null, in which case the ids may still be null when passed
        // on.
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

    private fun showUpdatedRecentColorsBottomSheet() {
        val fragment =
            RecentColoursBottomSheetFragment.getInstance(mColorListVis as ArrayList<Color>?)
        fragment.show(childFragmentManager, "VisualizerRecentColoursBottomSheetTag")
    }

    private fun storeEmptyList(selectedPosition: Int, colorList: List<Color>) {
        val listBundle = Bundle()
        // The cast succeeds only if the caller passes a real ArrayList. Any other List
        // implementation throws ClassCastException here.
        listBundle.putParcelableArrayList("colorList", colorList as ArrayList<Color>)
        listBundle.putInt("selectedPosition", selectedPosition)
        arguments = listBundle
    }

    private fun storeSwatchInfoAndPosition(selectedPosition: Int, colorList: List<Color>?) {
        var localSelectedPosition = selectedPosition
        // Returns early on a negative position or an empty list, so existing arguments are left
        // untouched in that case.
        if (localSelectedPosition < 0 || colorList.isNullOrEmpty()) return
        val listBundle = Bundle()
        if (arguments != null) {
            listBundle.putString("ideaImage", arguments!!.getString("ideaImage"))
            // When arguments already exist, the stored selected position overrides the one passed
            // in, and a missing key reads as 0. The idea fields are copied so the rebuilt bundle
            // does not lose them.
            localSelectedPosition = arguments!!.getInt("selectedPosition")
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
                    // Only exact 4:3 sizes whose height is at most RESIZE_WIDTH_IMAGE_MODE
                    // qualify, and the first such entry wins, so the order returned by
                    // getOutputSizes decides which one is used. For example 1440x1080 passes when
                    // the limit is 1080, but 1920x1080 does not, since 1920/1080 is about 1.78.
                    if ((jpegSizes[i]!!.height <= RESIZE_WIDTH_IMAGE_MODE) && jpegSizes[i]!!.width.toFloat() / jpegSizes[i]!!.height == 4f / 3f) {
                        imageDimension = jpegSizes[i]
                        break
                    }
                }
            }
            // Width and height are swapped on purpose: the sensor size is landscape, so a
            // 1440x1080 match gives a portrait JPEG of 1080 wide by 1440 high. If the loop above
            // finds no 4:3 size within RESIZE_WIDTH_IMAGE_MODE, imageDimension keeps its earlier
            // value, or stays null on the first capture and this line throws.
            jpegWidth = imageDimension!!.height
            jpegHeight = imageDimension!!.width
            textureView.setAspectRatio(imageDimension!!.width, imageDimension!!.height)
            imageReader =
                ImageReader.newInstance(imageDimension!!.width, imageDimension!!.height, ImageFormat.JPEG, 1)
            val outputSurfaces: MutableList<Surface> = ArrayList(2)
            outputSurfaces.add(imageReader.surface)
            // The capture session must list every surface the request targets. The preview surface
            // is added to the session as well, even though only the reader surface is a target of
            // this still request.
            outputSurfaces.add(Surface(textureView.surfaceTexture))
            val captureBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
            captureBuilder.addTarget(imageReader.surface)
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
            // Image callbacks run on mBackgroundHandler. If that handler is null, they run on the
            // calling thread's looper instead.
            imageReader.setOnImageAvailableListener(readerListener, mBackgroundHandler)
            val captureListener: CameraCaptureSession.CaptureCallback = object : CameraCaptureSession.CaptureCallback() {
                override fun onCaptureCompleted(
                    session: CameraCaptureSession,
                    request: CaptureRequest,
                    result: TotalCaptureResult
                ) {
                    super.onCaptureCompleted(session, request, result)
                    // The loading flag is cleared when the capture result arrives. If session
                    // configuration fails, or capture throws, nothing resets it.
                    isLoading = false
                }
            }
            // Creating a session replaces any session already open on this device. The capture
            // itself is sent only from onConfigured, once the surfaces are ready.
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

    private fun toggleBetweenMaskSeedPoint1AndMaskSeedPoint2(view: View?) {
        var showMaskingToast = false
        if (view == null || mParentCameraLayout == null) return
        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (!isToggleFlag) {
            // Each seed point list holds at most MAX_ALLOTED_MASKING_TAPES_LIMITED views. When a
            // list is full, the new view is removed rather than added, and a toast is shown.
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
        // The flag flips after every tap, even when the tape limit was reached, so taps alternate
        // between the first and second seed point lists.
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

    private fun trackVisualizationWallTypeEnd() {
        // The end event is logged only after a recorded start. Setting the start time to -1 and
        // clearing the flag make a second call do nothing.
        if (mIsWallTypeFunctionalityEnabled && mIsWallTypeStartTime > 0) {
            mIsWallTypeFunctionalityEnabled = false
            mIsWallTypeStartTime = -1
            AnalyticsTracker.getInstance().logEvent(AnalyticsBundleFactory.createBundle("end_time", ARUtils.getCurrentTimeStamp()), "wall_type_open")
        }
    }

    private fun trackVisualizedWallTypeStart() {
        if (mIsWallTypeFunctionalityEnabled) {
            mIsWallTypeStartTime = ARUtils.getCurrentTimeStamp()
            AnalyticsTracker.getInstance().logEvent(AnalyticsBundleFactory.createBundle("start_time", mIsWallTypeStartTime), "wall_type_open")
        }
    }

    private fun trackingDifferentWallTypeStart(pWallType: String) {
        // Each branch records a start time for one wall type. Unknown values count as default.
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

    private fun trackingDifferentWallTypeStop(pWallType: String) {
        // Only the first active timer in this order is closed: default, glossy, smooth, coarse.
        // The argument is not used, and a timer set to -1 counts as inactive.
        if (mIsWallTypeDefaultStartTime > 0) {
            AnalyticsEvents.trackWallTypeTime(ARUtils.getCurrentTimeStamp())
            mIsWallTypeDefaultStartTime = -1
        } else if (mIsWallTypeGlossyStartTime > 0) {
            AnalyticsTracker.getInstance().logEvent(
                AnalyticsBundleFactory.createBundle("start_time", ARUtils.getCurrentTimeStamp()),
                "wall_type_glossy_on_start_session"
            )
            mIsWallTypeGlossyStartTime = -1
        } else if (mIsWallTypeSmoothStartTime > 0) {
            AnalyticsTracker.getInstance().logEvent(
                AnalyticsBundleFactory.createBundle("start_time", ARUtils.getCurrentTimeStamp()),
                "wall_type_smooth_on_start_session"
            )
            mIsWallTypeSmoothStartTime = -1
        } else if (mIsWallTypeCourseStartTime > 0) {
            AnalyticsTracker.getInstance().logEvent(
                AnalyticsBundleFactory.createBundle("start_time", ARUtils.getCurrentTimeStamp()),
                "wall_type_coarse_on_start_session"
            )
            mIsWallTypeCourseStartTime = -1
        }
    }

    companion object {
        lateinit var TAG: String
        private var MAX_ALLOTED_MASKING_TAPES_LIMITED = 0
        private val ORIENTATIONS = SparseIntArray()
        var RESIZE_WIDTH_IMAGE_MODE = 0
    }
}
