package com.norsazo.ar.views.fragments

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norsazo.ar.adapters.ColorAdapter
import com.norsazo.ar.ar_utils.ARUtils
import com.norsazo.ar.cvRepaint.RecolorImage
import com.norsazo.ar.models.MyIdeaVisualizer
import com.norsazo.ar.models.SeedPointWithColor
import com.norsazo.ar.segmentor2API.LineEndPointsMapper
import com.norsazo.ar.segmentor2API.SeedPointAndColorMapper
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
import com.norsazo.persistance.repository.OriginalImageSaveTask
import com.norsazo.persistance.repository.VisualizationSaveTask
import com.norsazo.utils.SwitchUtils
import com.norsazo.views.ColorCollectionSheet
import com.norsazo.views.MyIdeaBottomSheet
import com.norsazo.views.NewProjectBottomSheet
import com.norsazo.views.TrendsCollectionSheet
import com.norsazo.views.activities.MainActivity
import com.norsazo.viewmodels.VisualizationVersionSaveTask
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.threeduniversum.akzo_ar.ArSessionFragment
import com.threeduniversum.akzonative.LineEndPoints
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Arrays

open class ArFragment : BaseFragment(), ColorAdapter.ColorNameListener, MyIdeaBottomSheet.IdeaSheetListener, ColorCollectionSheet.ColorCollectionListener, TrendsCollectionSheet.TrendsCollectionListener, NewProjectBottomSheet.OnItemSaveListener {
    private fun alignCentreThroughSnap(wallTypeListSelection: RecyclerView) {
        snapHelper = object : CustomLinearSnapHelper() {
            override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
                // With no view to snap to, -1 tells the helper there is no fling target.
                val snapView = findSnapView(layoutManager) ?: return -1
                val currentPosition = layoutManager!!.getPosition(snapView)
                // The result is written to the shared targetPosition field, not a local, so the
                // last snap target stays readable after the call.
                targetPosition = -1

                if (layoutManager.canScrollHorizontally()) {
                    if (velocityX < 0) {
                        targetPosition = currentPosition - 1
                    } else {
                        targetPosition = currentPosition + 1
                    }
                }

                // When both axes can scroll, the vertical branch runs last and its result replaces
                // the horizontal one. A velocity of exactly 0 counts as forward and moves to the
                // next item.
                if (layoutManager.canScrollVertically()) {
                    if (velocityY < 0) {
                        targetPosition = currentPosition - 1
                    } else {
                        targetPosition = currentPosition + 1
                    }
                }

                val firstItem = 0
                val lastItem = layoutManager.itemCount - 1
                // Clamps the fling target into [0, itemCount - 1], so a fling past either end
                // snaps to the first or last item instead of an invalid index. With 5 items, a
                // forward fling from position 4 gives 5, which becomes 4.
                targetPosition = Math.min(lastItem, Math.max(targetPosition, firstItem))
                return targetPosition
            }

        }
        // attachToRecyclerView refuses a RecyclerView that already has an onFlingListener, so any
        // listener from an earlier attach is removed first.
        wallTypeListSelection.onFlingListener = null
        snapHelper.attachToRecyclerView(wallTypeListSelection)

    }

    private fun applyMaskingTapeData() {
        // Masking mode is switched off and the markers are cleared before the masking image is
        // redrawn. The toolbar, swatch and FAB controls then go back to their normal state.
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


    private fun assignCampaignEvent(colorNameChosen: String) {
        // The campaign event is sent only when the fragment is attached to an activity and
        // campaigns are switched on.
        if (activity as MainActivity? != null) {
            if (switchUtils.isCampaignEnabled) {
                val lorroviaUtils = (activity as MainActivity).lorroviaUtils
                lorroviaUtils.sendCampaignEvent(colorNameChosen)
            }
        }
    }


    /**
     * Expects options that have already been decoded with bounds only, so that outWidth and
     * outHeight hold the raw image size.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int { // Raw height and width of image
        val width: Int = options.outWidth
        val height: Int = options.outHeight
        var inSampleSize = 1
        // An image already within both bounds keeps a sample size of 1, and so does one with zero
        // or unset outWidth and outHeight.
        if (height > reqHeight || width > reqWidth) {
            val halfWidth: Int = width / 2
            val halfHeight: Int = height / 2
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }


    private fun checkAndFireCampaignEvent(savedCampaignName: String) {
        if (activity != null) {
            if (switchUtils.isCampaignEnabled) {
                // Both the visualizing event and the save event are sent in a single call.
                val campaignFires: MutableList<String> = ArrayList()
                campaignFires.add("colorVisualizing")
                campaignFires.add("saveVisualization")
                val mainActivity: MainActivity = activity as MainActivity
                mainActivity.lorroviaUtils.sendCampaignEvents(campaignFires)
            }
        }
    }

    private fun checkConditionsForMessageBottomsheet() {
        if (switchUtils.isMessageEnabled) {
            // With messages enabled, the info sheet shows only after the how-to video has been
            // viewed and "don't show again" has not been chosen. With messages disabled, it shows
            // unless "don't show again" was chosen.
            if (sharedPreferenceManager.getBoolean("howToVideoPlayerVisualizer", false) && !sharedPreferenceManager.getBoolean("dont_show_again_clicked_viz", false)) {
                displayInfoBottomSheet(false)
            }
        } else if (!sharedPreferenceManager.getBoolean("dont_show_again_clicked_viz", false)) {
            displayInfoBottomSheet(false)
        }
        switchUtils.isMessageEnabled
        sharedPreferenceManager.getBoolean("dont_show_again_clicked_viz", false)
        sharedPreferenceManager.getBoolean("howToVideoPlayerVisualizer", false)
    }

    private fun clearMasking() {
        // The tape marker views are removed from the camera layout before the lists are replaced.
        // Otherwise the markers would stay on screen with no list holding them.
        for (i in mMaskTapePoint1) {
            mParentCameraLayout.removeView(i)
        }
        for (i in mMaskTapePoint2) {
            mParentCameraLayout.removeView(i)
        }
        mMaskTapeCount = 0
        mMaskTapePoint1 = ArrayList()
        mMaskTapePoint2 = ArrayList()

    }

    /**
     * click Back button in toolbar
     */
    private fun clickBack() {
        isMaskTapeModeEnabled = false
        imagePreviewActivate = false
        imageGalleryPreviewActivate = false
        imageMaskTape.isSelected = false
        if (mIsWallTypeFunctionalityEnabled) {
            // The FAB's current position is kept in the companion object, so the title label can
            // be placed there again after refreshFragment.
            mInitXPos = mParentFab.x.toInt()
            mInitYPos = mParentFab.y.toInt()
            setMovableFabButtonParentIconBasedOnState(mCurrentSelectedWallType)
        }
        clearMasking()
        // The fragment is refreshed after the masking is cleared, so no tape views are left behind
        // on the rebuilt screen.
        refreshFragment(this)
        showOrHideGalleryIconInToolbar(true)
        showOrHideCrossIconInToolbar(true)
        showOrHideBackIconInToolbar(false)
        showOrHideInfoIconInToolbar(true)
        showOrHideMovableFAB(true)
        hideMaskTapeEdgeResetFavouriteIcons()
        pictureTaken = false
    }

    /**
     * to display the text info about the selected wall type of fab button
     * @param context - context where the activity is shown
     * @param wallTypeSelected - selected wall type of floating action button
     */
    private fun createTextView(context: Context?, wallTypeSelected: String) {
        // This needs both a context and the FAB parent layout. Without either, no title label is
        // added.
        if (context == null || mFabParentLayout == null) return

        var headingName = ""
        // The wall type is matched without regard to case, and the first match wins. With no match
        // the label text stays empty.
        for (wallType in mWallTypeInfo) {
            if (wallTypeSelected.equals(wallType.wallType, true)) {
                headingName = wallType.title
                break
            }
        }
        mFabTitle = null
        initPositionOfFAB(this.context)
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mFabTitle = TextView(context, null, 0, R.style.FABTitle)
        // The label always gets the fixed id 999.
        mFabTitle?.id = 999
        mFabTitle?.text = headingName
        INIT_PARENT_WIDTH = mParentFab.width
        INIT_CHILD_LABEL_WIDTH = ARUtils.getViewWidth(mFabTitle)
        layoutParams.topMargin = mInitYPos - 8
        mFabParentX = mInitXPos - 2
        INIT_PARENT_WIDTH = mParentFab.width
        INIT_CHILD_LABEL_WIDTH = ARUtils.getViewWidth(mFabTitle)
        // A label up to 100 px wide lines up with the left edge of the FAB. A wider label is moved
        // left by half the width difference so it is centred under the FAB. For a 200 px label
        // under a 120 px FAB, the left margin is reduced by 40.
        if (INIT_CHILD_LABEL_WIDTH <= 100) {
            layoutParams.leftMargin = mFabParentX
        } else {
            layoutParams.leftMargin = mFabParentX - (((INIT_CHILD_LABEL_WIDTH * 0.5) - (INIT_PARENT_WIDTH * 0.5))).toInt()
        }
        layoutParams.addRule(RelativeLayout.BELOW, mParentFab.id)
        layoutParams.addRule(RelativeLayout.ALIGN_LEFT, mParentFab.id)
        mFabTitle?.layoutParams = layoutParams
        mFabParentLayout?.addView(mFabTitle)
        setMovableFabButtonParentIconBasedOnState(wallTypeSelected)

    }


    private fun decidedToSaveVisualization(mDefaultIdea: MyIdeaName) {
        val myIdeaVisualization = MyIdeaVisualization()
        myIdeaVisualization.myIdeaNameId = mDefaultIdea.ideaId
        myIdeaVisualization.timeStamp = androidx.coordinatorlayout.a_2.g()
        myIdeaVisualization.userId = sharedPreferenceManager.getString("user_id", null)

        // The visualization row must be saved first, because every child record below needs the id
        // it returns. The image, original, version, seed point and masking line saves are then
        // started one after another without waiting, so their order of completion is not fixed.
        val myIdeaNameMaybeObserver = myIdeasViewModel.myIdeaNameRepository.saveVisualization(myIdeaVisualization).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess { visualizeId ->
            // when user save , then visualize image with drawn lines to save in internal storage
            decidedToSaveVisualizationImage(visualizeId)
            // decide to save visualisation original image.
            decidedToSaveVisualizationOfOriginalImage(visualizeId)
            // decided to save visualisation version.
            decidedToSaveVisualizationVersion(visualizeId)
            decidedToSaveVisualizationSeedingPoints(visualizeId)
            decidedToSaveVisualizationMaskingLine(visualizeId)
        }.doOnError { }.subscribe()
        // Every subscription goes into compositeDisposable, so disposing it stops any pending
        // saves together.
        compositeDisposable.add(myIdeaNameMaybeObserver)
    }

    /**
     * @param visualizeId - visualization id  new generated to save
     * @description function to decide to save visualization image with markings in internal storage
     */
    private fun decidedToSaveVisualizationImage(visualizeId: Long) {
        // A landscape bitmap is rotated by 90 degrees before it is saved, so the stored image is
        // never wider than it is tall. The field is replaced, so later reads see the rotated
        // bitmap.
        mDisplayBitmap = if (mDisplayBitmap.width > mDisplayBitmap.height) {
            rotateImage(mDisplayBitmap, 90)
        } else
            mDisplayBitmap

        // save to internal storage
        val visualizationImagePath = ARUtils.saveToInternalStorage(activity, mDisplayBitmap, false)

        val myIdeaVisualizationImage = MyIdeaVisualizationImage()
        myIdeaVisualizationImage.myIdeaVisualizationId = visualizeId
        myIdeaVisualizationImage.timeStamp = androidx.coordinatorlayout.a_2.g()
        myIdeaVisualizationImage.imagePath = visualizationImagePath
        myIdeaVisualizationImage.userId = sharedPreferenceManager.getString("user_id", null)
        val visualizationImagePathObservable = VisualizationSaveTask(2, myIdeasViewModel, myIdeaVisualizationImage)
        val visualizationImageDisposable = Observable.fromCallable(visualizationImagePathObservable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext {
            val innerTag = TAG
        }.subscribe()
        compositeDisposable.add(visualizationImageDisposable)

    }

    private fun decidedToSaveVisualizationMaskingLine(visualizeId: Long) {

        recolorImageInstance!!.getMaskTapeLines()
        // The masking lines saved here come from arSessionFragment's current line end points, not
        // from the local tape views. Each line is saved as its own record, and an empty or null
        // list saves nothing.
        val maskingLineEndPointList = LineEndPointsMapper.getLocalLineEndPoints(Arrays.asList(*arSessionFragment.getLineEndPoints()))
        if (maskingLineEndPointList != null && !maskingLineEndPointList.isEmpty()) {
            mMyIdeaVisualizer!!.maskingTapeLineList = maskingLineEndPointList
            // maskingLineCount is set to the index of the last line, which is one less than the
            // list size.
            maskingLineCount = maskingLineEndPointList.size - 1
            for (myIdeaVisualizationMaskingTapeEndPoint in maskingLineEndPointList) {
                val myIdeaVisualizationMaskingTapeEndPoint1 = MyIdeaVisualizationMaskingTapeEndPoint()
                myIdeaVisualizationMaskingTapeEndPoint1.myIdeaVisualizationId = visualizeId
                myIdeaVisualizationMaskingTapeEndPoint1.startX = myIdeaVisualizationMaskingTapeEndPoint.startPoint.x
                myIdeaVisualizationMaskingTapeEndPoint1.startY = myIdeaVisualizationMaskingTapeEndPoint.startPoint.y
                myIdeaVisualizationMaskingTapeEndPoint1.endX = myIdeaVisualizationMaskingTapeEndPoint.endPoint.x
                myIdeaVisualizationMaskingTapeEndPoint1.endY = myIdeaVisualizationMaskingTapeEndPoint.endPoint.y
                val maskingLineDisposable = myIdeasViewModel.myIdeaNameRepository.saveVisualizationMaskingTapeEndPoints(myIdeaVisualizationMaskingTapeEndPoint1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess { arb ->
                }.doOnError { }.subscribe()
                compositeDisposable.add(maskingLineDisposable)
            }
        }
    }

    /**
     * @param visualizeId - visualization id  new generated to save
     * @description function to decide to save visualization original image in internal storage
     */
    private fun decidedToSaveVisualizationOfOriginalImage(visualizeId: Long) {
        // The original bitmap is rotated in the same way as the display image, so the two stored
        // images keep the same orientation.
        mBitmap = if (mBitmap.width > mBitmap.height) {
            rotateImage(mBitmap, 90)
        } else
            mBitmap

        // save to internal storage
        val visualizationOriginalPath = ARUtils.saveOriginalToInternalStorage(activity, mBitmap, false)

        val myIdeaVisualizationOriginalImage = MyIdeaVisualizationOriginalImage()
        myIdeaVisualizationOriginalImage.myIdeaVisualizationId = visualizeId
        myIdeaVisualizationOriginalImage.originalImagePath = visualizationOriginalPath
        val originalVisualizationLvsb = OriginalImageSaveTask(2, myIdeasViewModel, myIdeaVisualizationOriginalImage)
        val originalVisualizationDisposable = Observable.fromCallable(originalVisualizationLvsb).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext {
            val originalImagePath = visualizationOriginalPath
        }.subscribe()
        compositeDisposable.add(originalVisualizationDisposable)
    }

    /**
     * @param visualizeId - visualization id  new generated to save
     * @description function to decide to save visualization seeding points in data base
     */
    private fun decidedToSaveVisualizationSeedingPoints(visualizeId: Long) {

        // The seed points stored on mMyIdeaVisualizer come from mSeedPoint. The points written to
        // the database come from arSessionFragment, so the two lists can differ.
        val seedPointList: List<SeedPointWithColor> = getSeedPoint(mSeedPoint)
        mMyIdeaVisualizer!!.seedPointList = seedPointList

        // save seed point in data base
        val savedSeedPointWithColorList = SeedPointAndColorMapper.getLocalSeedPointWithColor(Arrays.asList(*arSessionFragment.getSeedPoints()))
        if (savedSeedPointWithColorList != null && !savedSeedPointWithColorList.isEmpty()) {
            // The count starts at the last index, size - 1, and goes up once for each seed point
            // save that succeeds.
            seedPointCount = savedSeedPointWithColorList.size - 1
            for (seedPointWithColor in savedSeedPointWithColorList) {
                val myIdeaVisualizationSeedPoint = MyIdeaVisualizationSeedPoint()
                myIdeaVisualizationSeedPoint.myIdeaVisualizationId = visualizeId
                myIdeaVisualizationSeedPoint.colourUid = seedPointWithColor.colorUid
                myIdeaVisualizationSeedPoint.x = seedPointWithColor.xPos
                myIdeaVisualizationSeedPoint.y = seedPointWithColor.yPos
                myIdeaVisualizationSeedPoint.r = seedPointWithColor.r
                myIdeaVisualizationSeedPoint.g = seedPointWithColor.g
                myIdeaVisualizationSeedPoint.b = seedPointWithColor.b
                myIdeaVisualizationSeedPoint.meanY = seedPointWithColor.meanY
                myIdeaVisualizationSeedPoint.idx = seedPointWithColor.idx
                myIdeaVisualizationSeedPoint.groupId = seedPointWithColor.groupId
                val seedPointDisposable = myIdeasViewModel.myIdeaNameRepository.saveVisualizationSeedPoints(myIdeaVisualizationSeedPoint).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess {
                    val innerTag = TAG
                    ++seedPointCount
                }.doOnError(androidx.room.h_2(0)).subscribe()
                compositeDisposable.add(seedPointDisposable)
            }
        }


    }

    private fun decidedToSaveVisualizationVersion(visualizeId: Long) {
        val myIdeaVisualizationVersion = MyIdeaVisualizationVersion()
        myIdeaVisualizationVersion.myIdeaVisualizationId = visualizeId
        val myIdeaVisualizer = mMyIdeaVisualizer
        // With no visualizer there is no version to read, so no version record is written.
        if (myIdeaVisualizer != null) {
            myIdeaVisualizationVersion.version = myIdeaVisualizer.getVersion()
            val savedVisualizationVersionLsvb = VisualizationVersionSaveTask(myIdeasViewModel, myIdeaVisualizationVersion, 1)
            val versionDisposable = Observable.fromCallable(savedVisualizationVersionLsvb).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext {
                val innerTag = TAG
                mMyIdeaVisualizer!!.getVersion()
            }.subscribe()
            compositeDisposable.add(versionDisposable)
        }
    }


    private var imageGalleryPreviewActivate = false

    private lateinit var imageMaskTape: ImageButton

    internal var imagePreviewActivate = false

    private var isClearMaskingButtonPressed = false
    private var isMaskTapeModeEnabled = false

    private lateinit var localLineEndPoints: Array<LineEndPoints>

    private lateinit var mBitmap: Bitmap
    private lateinit var mDisplayBitmap: Bitmap

    private var mFabParentLayout: RelativeLayout? = null
    private var mFabTitle: TextView? = null

    @JvmField
    var mMyIdeaVisualizer: MyIdeaVisualizer? = null

    private lateinit var mParentCameraLayout: RelativeLayout
    private lateinit var mParentFab: ExtendedFloatingActionButton

    private var maskingLineCount = 0

    private lateinit var myIdeasViewModel: IdeaViewModel

    /**
     * Marked volatile, so a write made on one thread is seen by reads on other threads.
     */
    @Volatile
    private var recolorImageInstance: RecolorImage? = null

    private var seedPointCount = 0

    private lateinit var sharedPreferenceManager: SharedPreferenceManager

    internal lateinit var snapHelper: CustomLinearSnapHelper

    private lateinit var switchUtils: SwitchUtils

    private var targetPosition = 0

    private var pictureTaken = false

    /**
     * Seed Point of user in touch screen in camera screen
     */
    private var mSeedPoint: MutableList<SeedPointWithColor> = ArrayList()

    /**
     * count Mask Tape of user in touch screen in camera screen
     */
    private var mMaskTapeCount = 0

    private var compositeDisposable = CompositeDisposable()

    private var mMaskTapePoint1: MutableList<View> = ArrayList()
    private var mMaskTapePoint2: MutableList<View> = ArrayList()

    private var mWallTypeInfo: MutableList<WallType> = ArrayList()

    private var mFabParentX = 0

    private var mIsWallTypeFunctionalityEnabled = false

    private lateinit var arSessionFragment: ArSessionFragment


    companion object{
        @JvmField
        val TAG: String = ArFragment::class.java.simpleName
        /**
         * These values live in the companion object, so they are shared by every ArFragment
         * instance and outlast any single instance.
         */
        private var mInitXPos = 0
        private var mInitYPos = 0
        private lateinit var mCurrentSelectedWallType: String
        private var INIT_CHILD_LABEL_WIDTH = 0
        private var INIT_PARENT_WIDTH = 0
    }

}
