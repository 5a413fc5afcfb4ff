package com.norsazo.ar.views.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.view.GestureDetector
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.norsazo.ar.adapters.ColorAdapter
import com.norsazo.ar.ar_utils.ARUtils
import com.norsazo.ar.cvRepaint.RecolorImage
import com.norsazo.ar.models.MyIdeaVisualizer
import com.norsazo.ar.models.RecColor
import com.norsazo.ar.models.SeedPointWithColor
import com.norsazo.ar.segmentor2API.LineEndPoints
import com.norsazo.ar.views.arview.CustomImageView
import com.norsazo.ar.views.recyclerutil.CustomLinearSnapHelper
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.entity.myidea.MyIdeaName
import com.norsazo.entity.myidea.MyIdeaVisualization
import com.norsazo.entity.myidea.MyIdeaVisualizationImage
import com.norsazo.entity.myidea.MyIdeaVisualizationMaskingTapeEndPoint
import com.norsazo.entity.myidea.MyIdeaVisualizationOriginalImage
import com.norsazo.entity.myidea.MyIdeaVisualizationSeedPoint
import com.norsazo.entity.myidea.MyIdeaVisualizationVersion
import com.norsazo.entity.walltype.WallType
import com.norsazo.framework.base.BaseFragment
import com.norsazo.persistance.SharedPreferenceManager
import com.norsazo.utils.SwitchUtils
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel
import com.norsazo.views.ColorCollectionSheet
import com.norsazo.views.MyIdeaBottomSheet
import com.norsazo.views.NewProjectBottomSheet
import com.norsazo.views.TrendsCollectionSheet
import com.norsazo.views.activities.MainActivity
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlin.math.max
import kotlin.math.min

class CameraFragment : BaseFragment(), View.OnTouchListener,
    ColorAdapter.ColorNameListener, MyIdeaBottomSheet.IdeaSheetListener, GestureDetector.OnGestureListener,
    ColorCollectionSheet.ColorCollectionListener, TrendsCollectionSheet.TrendsCollectionListener,
    NewProjectBottomSheet.OnItemSaveListener {

    companion object {
        val TAG: String = CameraFragment::class.java.simpleName
        private var mInitXPos = 0
        private var mInitYPos = 0
        internal var mCurrentSelectedWallType: String? = null
        private var INIT_CHILD_LABEL_WIDTH = 0
        private var INIT_PARENT_WIDTH = 0
    }

    internal var imagePreviewActivate = false
    internal var imageGalleryPreviewActivate = false
    private var pictureTaken = false
    private lateinit var sharedPreferenceManager: SharedPreferenceManager
    private lateinit var myIdeasViewModel: IdeaViewModel
    private lateinit var mParentCameraLayout : RelativeLayout
    private lateinit var mFabParentLayout : RelativeLayout
    internal var mBitmap: Bitmap? = null
    internal var mDisplayBitmap: Bitmap? = null
    @Volatile
    internal lateinit var recolorImageInstance: RecolorImage
    var cameraCaptureSessions: CameraCaptureSession? = null
    var cameraDevice: CameraDevice? = null
    private var imageReader: ImageReader? = null
    var captureRequestBuilder: CaptureRequest.Builder? = null
    private var mRecordColorList: MutableList<RecColor> = ArrayList()
    var mMyIdeaVisualizer: MyIdeaVisualizer? = null
    private var mSeedPoint: MutableList<SeedPointWithColor> = ArrayList()
    private var isMaskTapeModeEnabled = false
    private var isClearMaskingButtonPressed = false
    private lateinit var imageMaskTape: ImageButton
    internal lateinit var resultImageDisplay: CustomImageView
    private var mMaskTapeCount = 0
    private var maskingLineCount = 0
    private var seedPointCount = 0
    private var mFabTitle: TextView? = null
    private val compositeDisposable = CompositeDisposable()
    private var mMaskTapePoint1: MutableList<View> = ArrayList()
    private var mMaskTapePoint2: MutableList<View> = ArrayList()
    private var cachedMaskTapeLines: MutableList<LineEndPoints> = ArrayList()
    private var cachedSeedPointWithColor: MutableList<SeedPointWithColor> = ArrayList()
    private var mWallTypeInfo: MutableList<WallType> = ArrayList()
    private var mFabParentX = 0
    private var mIsWallTypeFunctionalityEnabled = false
    private lateinit var previewImageFrameLayout: FrameLayout
    private lateinit var mParentFab: ExtendedFloatingActionButton
    private lateinit var switchUtils: SwitchUtils
    internal var snapHelper: CustomLinearSnapHelper? = null
    private var targetPosition = 0

    //mask tape related code

    private fun alignCentreThroughSnap(mRecyclerView: androidx.recyclerview.widget.RecyclerView) {
        snapHelper = object : CustomLinearSnapHelper() {
            override fun findTargetSnapPosition(
                layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager,
                velocityX: Int,
                velocityY: Int
            ): Int {
                // Snaps exactly one item per fling, whatever its speed: the target is the item
                // centred now plus or minus one, by fling direction. With no centred view there is
                // nothing to snap to, so NO_POSITION is returned.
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
                // If the layout manager could scroll both ways, the vertical result would
                // overwrite the horizontal one; a LinearLayoutManager reports only one axis.
                if (layoutManager.canScrollVertically()) {
                    targetPosition = if (velocityY < 0) {
                        position - 1
                    } else {
                        position + 1
                    }
                }
                val firstItem = 0
                val lastItem = layoutManager.itemCount - 1
                // Clamped to the adapter range, so a fling past either end stays on the first or
                // last item. With 5 items, a forward fling from position 4 gives 5, clamped to 4.
                targetPosition = min(lastItem, max(targetPosition, firstItem))
                return targetPosition
            }
        }
        // Any fling listener already set must be cleared first, because attachToRecyclerView
        // throws if the RecyclerView already has one.
        mRecyclerView.onFlingListener = null
        snapHelper!!.attachToRecyclerView(mRecyclerView)
    }

    private fun addMaskTapeNodes(xPos: Int, yPos: Int) {
        if (activity != null){
            val layoutBottom = previewImageFrameLayout!!.bottom.toFloat()
            // The touch coordinates arrive relative to the preview frame and are shifted into
            // parent-layout coordinates here, shadowing the parameters. A touch at (10, 20) on a
            // frame whose left is 30 and top is 40 gives (40, 60).
            val xPos = (previewImageFrameLayout!!.left + xPos).toFloat()
            val yPos = (previewImageFrameLayout!!.top + yPos).toFloat()
            // Touches outside the preview frame are ignored. The left and top edges are exclusive
            // and the right and bottom edges inclusive.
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
                // The node is centred on the touch point by offsetting half the drawable's size. A
                // 48-pixel-wide drawable at x = 100 gives a view x of 76.
                imgView.x = xPos - mDrawableDim / 2
                imgView.y = yPos - mDrawableDim2 / 2
                toggleBetweenMaskSeedPoint1AndMaskSeedPoint2(imgView)
                resultImageDisplay.invalidate()
                // The frame offset and node size are passed so the line can be drawn between node
                // centres in the image view's own coordinates.
                resultImageDisplay.updateDrawLine(previewImageFrameLayout!!.left, previewImageFrameLayout!!.top,
                    mMaskTapePoint1, mMaskTapePoint2, mDrawableDim)
            }
        }

    }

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
     * Removes every node view from the parent and replaces both lists with fresh ones. The drawing
     * view gets the new empty lists, so it no longer draws any line.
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

    internal fun clickBack() {
        isMaskTapeModeEnabled = false
        imagePreviewActivate = false
        imageGalleryPreviewActivate = false
        imageMaskTape.isSelected = false
        if (mIsWallTypeFunctionalityEnabled) {
            // The FAB's current position is kept in companion fields, so it outlives this fragment
            // instance and refreshFragment; createTextView later places the title from these
            // values.
            mInitXPos = mParentFab.x.toInt()
            mInitYPos = mParentFab.y.toInt()
            setMovableFabButtonParentIconBasedOnState(mCurrentSelectedWallType)
        }
        clearMasking()
        // Masking is cleared before the refresh so no node views stay attached to the layout after
        // the refresh.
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
     * Each camera resource is closed at most once and then nulled, so calling this again is
     * harmless.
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
     * When the how-to video is enabled, the info sheet is shown only after the video flag is set
     * and "don't show again" was never chosen. Otherwise, only the "don't show again" flag
     * decides.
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

    private fun createTextView(context: Context?, fabStringValue: String) {

        if (context == null || mFabParentLayout == null) return



        // Matching on wall type ignores case. An unknown wall type gives an empty title rather
        // than null.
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


        // The title is placed from the stored FAB position, nudged 8 pixels up and 2 pixels left.
        layoutParams.topMargin = mInitYPos - 8
        mFabParentX = mInitXPos - 2

        // The width is measured again before the margin is worked out, and this second value is
        // the one used.
        INIT_PARENT_WIDTH = mParentFab.width
        INIT_CHILD_LABEL_WIDTH = ARUtils.getViewWidth(mFabTitle)
        // A label up to 100 pixels wide sits flush with the FAB. A wider label is shifted left by
        // half the width difference, so it is centred under the button. For a 200-pixel label
        // under a 120-pixel FAB, the shift is 100 - 60 = 40.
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

    private fun decidedToSaveVisualization(myIdeaName: MyIdeaName) {
        val myIdeaVisualization = MyIdeaVisualization()
        myIdeaVisualization.myIdeaNameId = myIdeaName.ideaId
        myIdeaVisualization.timeStamp = androidx.coordinatorlayout.a_2.g()
        myIdeaVisualization.userId = sharedPreferenceManager.getString("user_id", null)
        // The visualization row is written first. Its generated id is then handed to
        // onVisualizationSaved, which every child record below needs as its foreign key.
        val mObservable = myIdeasViewModel.myIdeaNameRepository.saveVisualization(myIdeaVisualization).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // A failed save is swallowed, so no child records are written and nothing is reported.
        val mDisposable = mObservable.doOnSuccess { visualizationId: Long -> onVisualizationSaved(myIdeaName, visualizationId) }.doOnError { throwable: Throwable? -> }.subscribe()
        compositeDisposable.add(mDisposable)
    }


    private fun decidedToSaveVisualizationSeedingPoints(visualizationId: Long) {
        mMyIdeaVisualizer!!.setSeedPointList(getSeedPoint(mSeedPoint))
        // The visualizer's seed list is set even when there is nothing cached to save.
        if (cachedSeedPointWithColor.isNullOrEmpty()) return
        // The counter starts at size minus one, for example 2 for three points, matching the one
        // callback per saved point.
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
            // One insert is made per seed point, each on its own subscription, so completion order
            // is not guaranteed.
            val mObservable = myIdeasViewModel.myIdeaNameRepository.saveVisualizationSeedPoints(seedPoint).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            val mDisposable = mObservable.doOnSuccess { id: Long ->
                        onVisualizationSeedPointSaved(id)
                    }.doOnError { throwable: Throwable? ->
                        }.subscribe()
            compositeDisposable.add(mDisposable)
        }
    }

    private fun decidedToSaveVisualizationMaskingLine(visualizationId: Long) {
        recolorImageInstance.maskTapeLines
        // Nothing is saved and the visualizer's line list stays unchanged when there are no cached
        // lines.
        if (cachedMaskTapeLines.isNullOrEmpty()) return
        mMyIdeaVisualizer!!.setMaskingTapeLineList(cachedMaskTapeLines)
        // This counter also starts at size minus one, one step per masking-line save callback.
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

                    }.subscribe()
            compositeDisposable.add(mDisposable)
        }
    }


    private fun decidedToSaveVisualizationOfOriginalImage(visualizationId: Long) {
        // The bitmap is written to internal storage on the calling thread before the path is saved
        // to the database.
        val originalImagePath = ARUtils.saveOriginalToInternalStorage(activity, mBitmap, false)
        val myIdeaOriginalImage = MyIdeaVisualizationOriginalImage()
        myIdeaOriginalImage.myIdeaVisualizationId = visualizationId
        myIdeaOriginalImage.originalImagePath = originalImagePath

        val mObservable = Observable.fromCallable { myIdeasViewModel.myIdeaNameRepository.saveVisualizationOriginalImage(myIdeaOriginalImage) }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val mDisposable = mObservable.doOnNext { }
                .subscribe()

        compositeDisposable.add(mDisposable)
    }

    //to save version number
    private fun decidedToSaveVisualizationVersion(visualizationId: Long) {
        val myIdeaVersion = MyIdeaVisualizationVersion()
        myIdeaVersion.myIdeaVisualizationId = visualizationId
        // No version row is written when there is no visualizer.
        if (mMyIdeaVisualizer != null) {
            myIdeaVersion.version = mMyIdeaVisualizer!!.version

            val mObservable = Observable.fromCallable { myIdeasViewModel.myIdeaNameRepository.saveVisualizationVersion(myIdeaVersion) }
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            val mDisposable = mObservable.doOnNext { mMyIdeaVisualizer!!.version }
                    .subscribe()
            compositeDisposable.add(mDisposable)
        }
    }

    @SuppressLint("CheckResult")
    private fun decidedToSaveVisualizationImage(visualizationId: Long?) {
        // As with the original image, the display bitmap is saved to a file on the calling thread,
        // and only its path goes into the record.
        val visualizationImagePath = ARUtils.saveToInternalStorage(activity, mDisplayBitmap, false)

        val visualizationImage = MyIdeaVisualizationImage()
        visualizationImage.myIdeaVisualizationId = visualizationId
        visualizationImage.timeStamp = androidx.coordinatorlayout.a_2.g()
        visualizationImage.imagePath = visualizationImagePath
        visualizationImage.userId = sharedPreferenceManager.getString("user_id", null)

        val mObservable = Observable.fromCallable { myIdeasViewModel.myIdeaNameRepository.saveVisualizationImage(visualizationImage) }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val mDisposable = mObservable.doOnNext { }.subscribe()
        compositeDisposable.add(mDisposable)
    }

    private fun assignCampaignEvent(campaignExpectation : String){
        if((activity as MainActivity?) != null){
            if(switchUtils.isCampaignEnabled()){
                (activity as MainActivity).lorroviaUtils.setCampaignEvent(campaignExpectation)
            }
        }
    }

    private fun checkAndFireCampaignEvent(campaignExpecatation : String){
        if(activity != null){
            if(switchUtils.isCampaignEnabled()){
                // The fired events are fixed, so the parameter does not change what is sent.
                val listOfCampaign : MutableList<String> = ArrayList()
                listOfCampaign.add("colorVisualizing")
                listOfCampaign.add("saveVisualization")
                (activity as MainActivity).lorroviaUtils.fireCampaignEvents(listOfCampaign)
            }
        }
    }
}
