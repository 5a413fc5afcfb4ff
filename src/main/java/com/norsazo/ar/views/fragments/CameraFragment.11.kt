package com.norsazo.ar.views.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.tasks.bundles.AnalyticsBundleFactory
import app.tasks.bundles.BundleFactory
import app.tasks.dispatch.AnalyticsEvents
import app.ui.clicks.BundleBuilder
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.norsazo.ar.adapters.ColorAdapter
import com.norsazo.ar.ar_utils.ARObservables
import com.norsazo.ar.cvRepaint.RecolorImage
import com.norsazo.ar.models.RecColor
import com.norsazo.ar.segmentor2API.LineEndPoints
import com.norsazo.ar.views.arview.CustomImageView
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.entity.colors.Color
import com.norsazo.entity.colors.TrendsCollection
import com.norsazo.framework.base.BaseFragment
import com.norsazo.persistance.SharedPreferenceManager
import com.norsazo.utils.AppConfigHolder
import com.norsazo.utils.ColourPrefsUtils
import com.norsazo.utils.SwitchUtils
import com.norsazo.views.ColorCollectionSheet
import com.norsazo.views.MyIdeaBottomSheet
import com.norsazo.views.NewProjectBottomSheet
import com.norsazo.views.TrendsCollectionSheet
import io.reactivex.disposables.CompositeDisposable
import java.util.Timer
import java.util.TimerTask

class CameraFragment : BaseFragment(), View.OnTouchListener,
        ColorAdapter.ColorNameListener, MyIdeaBottomSheet.IdeaSheetListener,
        GestureDetector.OnGestureListener, ColorCollectionSheet.ColorCollectionListener,
        TrendsCollectionSheet.TrendsCollectionListener, NewProjectBottomSheet.OnItemSaveListener{

    private lateinit var gestView: View
    internal var imageGalleryPreviewActivate: Boolean = false
    internal var imagePreviewActivate: Boolean = false
    var isLiveModeEnabled: Boolean = false
    private var isMaskTapeModeEnabled: Boolean = false
    internal var jpegWidth: Int = 0
    private var lastAction: Int = 0
    private var mBackgroundHandler: Handler? = null
    private var mBackgroundThread: HandlerThread? = null
    internal var mBitmap: Bitmap? = null
    internal var mColoredBitmap: Bitmap? = null
    internal var mDisplayBitmap: Bitmap? = null
    private lateinit var mGestureDetector: GestureDetector
    internal var mImageViewWidth: Int = 0
    private var mIsImageDirty: Boolean = false
    internal var mPositionTapped: Int = 0
    internal var mResizeBitmap: Bitmap? = null
    internal var mResizeHeight: Int = 0
    internal var mResizeWidth: Int = 0
    private var mSelectedCollectionId: Int = 0
    private var mSelectedCollectionName: String? = null
    private var mTimer: Timer? = null
    private lateinit var previewImageFrameLayout: FrameLayout
    @Volatile
    internal lateinit var recolorImageInstance: RecolorImage
    private var remapX: Int = 0
    private var remapY: Int = 0
    internal lateinit var resultImageDisplay: CustomImageView
    internal var screenTapX: Int = 0
    internal var screenTapY: Int = 0
    private lateinit var sharedPreferenceManager: SharedPreferenceManager
    private var switchUtils: SwitchUtils? = null
    private var visualizedColourId: String? = null
    private var visualizedColourName: String? = null
    private var visualizedColourUid: String? = null
    internal var isLoading: Boolean = false
    private var mColorListVis: MutableList<Color>? = ArrayList()
    /**
     * A value of -1 means no swatch is selected. Line 105 checks the range before indexing.
     */
    internal var selectedPos: Int = -1
    private var mRecordColorList: MutableList<RecColor> = ArrayList()
    private var mMaskTapeCount: Int = 0
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()
    private var mMaskTapePoint1: MutableList<View>? = ArrayList()
    private var mMaskTapePoint2: MutableList<View>? = ArrayList()
    /**
     * The default paint colour is RGB 213/179/143, and the previous values start equal to it.
     */
    private var mRValue: Int = 213
    private var mGValue: Int = 179
    private var mBValue: Int = 143
    private var mPrevRValue: Int = 213
    private var mPrevGValue: Int = 179
    private var mPrevBValue: Int = 143
    private var cachedMaskTapeLines: MutableList<LineEndPoints> = ArrayList()

    override fun onItemSave() {}
    /**
     * Returning true here is what lets the GestureDetector go on to report onSingleTapUp for this
     * touch sequence.
     */
    override fun onDown(e: MotionEvent?): Boolean {
        return true
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        mColorListVis?.apply {
            if (isNotEmpty() && selectedPos < size && selectedPos > -1) {
                setPreviewColorForDebug(this[selectedPos].rgb)
            }
        }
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
            // A tap marks the image dirty only in live mode or image preview. Mask tape points are
            // added only when the image is dirty.
            mIsImageDirty = isLiveModeEnabled
            if (imagePreviewActivate) {
                mIsImageDirty = true
                showOrHideNoLiveModeTapHint(false)
                if (!isMaskTapeModeEnabled) showMaskTapeEdgeResetFavouriteIcons()

            }
            trackVisualizedWallTypeStart()
            screenTapX = event.x.toInt()
            screenTapY = event.y.toInt()
            if (isMaskTapeModeEnabled && mIsImageDirty) {
                // The end-of-tape hint is shown only until a second tap has been counted and while
                // no second point exists.
                mMaskTapeCount++
                if (mMaskTapeCount < 2 && mMaskTapePoint2 != null && mMaskTapePoint2!!.isEmpty()) {
                    displayCustomToastMessage(activity, null, "tooltips_mediapainter_maskingtapeend")
                }
                if ((event.action == MotionEvent.ACTION_UP)) {
                    addMaskTapeNodes(screenTapX, screenTapY)
                }
                // Clear and apply are enabled only once both tape end lists hold a point.
                if (mMaskTapePoint1 != null && mMaskTapePoint1!!.isNotEmpty() &&
                        mMaskTapePoint2 != null && mMaskTapePoint2!!.isNotEmpty()) {
                    isClearMaskingButtonPressed = false
                    enableOrDisableApplyMaskButton(true)
                    enableOrDisableClearMaskButton(true)
                }
                redrawMaskingImage(false)
            }
            storeSwatchInfoAndPosition(mPositionTapped, mColorListVis)

            updateDefaultColors(mColorListVis, mPositionTapped)
            if (isLiveModeEnabled || imagePreviewActivate) {
                try {
                    // Any failure while recording the colour is swallowed so that the recolour
                    // below still runs.
                    if (mPositionTapped >= 0 && mColorListVis != null &&
                            (mColorListVis?.isNotEmpty())!!) {
                        if (mPositionTapped < mColorListVis!!.size) {
                            // Earlier entries with the same uid (case-insensitive) are removed,
                            // then the tapped colour is appended, so the latest pick sits at the
                            // end of mRecordColorList.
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
                if (!isMaskTapeModeEnabled) {
                    mResizeBitmap = remapImageAndPoints(mBitmap, jpegWidth,
                            screenTapX, screenTapY,
                            !imageGalleryPreviewActivate)
                    // Live camera frames use the sensor segmentor without mask lines. Gallery and
                    // preview images pass the cached mask tape lines, and the live flag is always
                    // false on that path.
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
                    // The RGB values just applied are kept as the previous values for later
                    // comparison.
                    mPrevRValue = mRValue
                    mPrevBValue = mBValue
                    mPrevGValue = mGValue
                    mDisplayBitmap = remapImageAndPoints(mColoredBitmap, mImageViewWidth,
                            screenTapX, screenTapY, !imageGalleryPreviewActivate)
                    resultImageDisplay.setImageBitmap(mDisplayBitmap)
                }
            }
            mDisplayBitmap!!.width
            mDisplayBitmap!!.height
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

    override fun onStop() {
        super.onStop()
        if (compositeDisposable != null) {
            compositeDisposable!!.e()
        }
    }

    /**
     * While isLoading is set, every touch is consumed and dropped, so no tap or drag starts a
     * recolour in the middle of a load.
     */
    override fun onTouch(gestView: View, event: MotionEvent): Boolean {
        if (isLoading) {
            return true
        }
        this.gestView = gestView
        // The gesture detector sees the event first. Anything it consumes, such as the tap handled
        // in onSingleTapUp, never reaches the mask tape drag code below.
        if (mGestureDetector.onTouchEvent(event)) {
            return true
        }
        // Only mask tape handle views are dragged here, never the preview image itself, and only
        // while mask tape mode is on.
        if (gestView.id != R.id.previewImageView && isMaskTapeModeEnabled) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastAction = MotionEvent.ACTION_DOWN
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    // An UP redraws only when the last recorded action was DOWN. MOVE does not
                    // update lastAction, so a drag that ended normally also redraws here.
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
                    // The handle moves only while its centre is not left of the screen edge, and
                    // only while it stays half a handle width inside the frame's top and bottom.
                    if (gestView.width / 2f + newX >= 0f) {
                        val frameTop = previewImageFrameLayout.top.toFloat()
                        if (newY >= gestView.width / 2f + frameTop && newY <= frameBottom - gestView.width / 2f) {
                            gestView.x = newX
                            gestView.y = newY
                        }
                    }
                    // Above the frame top, the handle snaps to half a width above the top but
                    // still follows the finger horizontally.
                    if (!(newY >= previewImageFrameLayout.top - gestView.width / 2f)) {
                        gestView.y = previewImageFrameLayout.top - gestView.width / 2f
                        gestView.x = newX
                    }
                    // Below the frame bottom, the handle snaps to half a width above the bottom
                    // edge.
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
 * The isRecycled check makes repeated calls on the same bitmap harmless.
 */
fun recycleCurrentBitmap(myBitmap: Bitmap?) {
    if (myBitmap != null) {
        if (!myBitmap.isRecycled)
            myBitmap.recycle()
    }
}

fun setLowLightWarningMsgDisplayed(value: Boolean) {
    sharedPreferenceManager.setBoolean(
            "ARToolTipVisualizerDisplayVisualizer", value)
}

fun setOldLowLightWarningMgsDisplayed(value: Boolean) {
    sharedPreferenceManager.setBoolean(
            "AROldToolTipVisualizerDisplayVisualizer", value)
}

private var isClearMaskingButtonPressed: Boolean = false

/**
 * The looper is only available after start(), so the handler must be created after it.
 */
fun startBackgroundThread() {
    mBackgroundThread = HandlerThread("Camera Background")
    mBackgroundThread!!.start()
    mBackgroundHandler = Handler(mBackgroundThread!!.looper)
}

/**
 * quitSafely lets messages already queued finish, and join waits for the thread to end. If the
 * join is interrupted, both fields keep their old values.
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
            // Portrait images are treated as 4:3 whatever their real size. For example, jpegWidth
            // 1080 gives mResizeHeight 1440.
            var imageAspect: Float = if (isPortrait) {
                .75f
            } else {
                mBitmap.width.toFloat()/mBitmap.height
            }

            if (!fullScreenPreview) {
                mResizeWidth = jpegWidth
                mResizeHeight = (jpegWidth / imageAspect).toInt()
            }

            // In a full screen preview, scale maps bitmap pixels to view width. Otherwise it maps
            // view taps to the resized bitmap. For example, mResizeWidth 1080 and a view width of
            // 540 give a scale of 2.
            var scale = if (fullScreenPreview)
                resultImageDisplay.width.toFloat() / mBitmap.width
            else
                mResizeWidth.toFloat() / resultImageDisplay.width
            val displayImageAspect = mBitmap.width / mBitmap.height.toFloat()
            // The letterbox offset is removed before scaling. For example, a 1080x1920 view
            // showing a 1.5 aspect image is 720 px tall, so boundTop is 600, and a tap at y 900
            // maps to (900 - 600) * scale.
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

            // A scaled bitmap is returned only when not in a full screen preview. Full screen
            // callers get null and use only remapX and remapY.
            if (!fullScreenPreview) {
                Bitmap.createScaledBitmap(mBitmap, mResizeWidth, mResizeHeight,
                        ARObservables.currentARDebugParams.isOTSUFlag)
            } else {
                null
            }

        }


/**
 * Gallery images map taps with scale alone and no letterbox offset. rectTop, rectWidth and
 * rectHeight are not read.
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
     * Analytics fire once, 60000 ms after scheduling, on the Timer's own thread rather than the
     * main thread. The context is read at that moment.
     */
    fun visualizerUsageEvent() {
        mTimer = Timer()
        mTimer?.schedule(object : TimerTask() {
            override fun run() {
                val success = AnalyticsBundleFactory.create("success", 1L)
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

    override fun onCollectionSelected(trendsCollection: TrendsCollection?) {
        // A null collection is ignored, so the current selection and sheet stay as they were.
        if(trendsCollection != null){
            mSelectedCollectionId = trendsCollection.trendCollectionId
            mSelectedCollectionName = trendsCollection.displayName
            val bundle = BundleFactory.create("selected_colour_collection", mSelectedCollectionName)
            AnalyticsTracker.getInstance().trackEvent(bundle, "colour_collection_dropdown")
            showUpdatedMoreColorBottomSheet()
        }
    }
    companion object{
        /**
         * Kept in the companion object, so every CameraFragment instance shares the same wall
         * type.
         */
        internal var mCurrentSelectedWallType: String? = null
    }
}
