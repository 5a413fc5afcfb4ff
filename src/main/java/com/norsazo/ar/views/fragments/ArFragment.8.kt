package com.norsazo.ar.views.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.ar.adapters.ColorAdapter
import com.norsazo.ar.ar_utils.ARUtils
import com.norsazo.entity.colors.Color
import com.norsazo.entity.myidea.MyIdeaName
import com.norsazo.entity.myidea.MyIdeaVisualizationDetails
import com.norsazo.framework.base.BaseFragment
import com.norsazo.persistance.SharedPreferenceManager
import com.norsazo.persistance.repository.ColorRepository
import com.norsazo.utils.ColorCollectionUtils
import com.norsazo.utils.FileUtils
import com.norsazo.utils.ListUtils
import com.norsazo.viewmodels.CameraViewModel
import com.norsazo.viewmodels.fragmentviewmodel.HomeViewModel
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel
import com.norsazo.viewmodels.fragmentviewmodel.MultiCollectionViewModel
import com.norsazo.viewmodels.fragmentviewmodel.WallTypeViewModel
import com.norsazo.views.ColorCollectionSheet
import com.norsazo.views.MyIdeaBottomSheet
import com.norsazo.views.NewProjectBottomSheet
import com.norsazo.views.TrendsCollectionSheet
import com.threeduniversum.akzo_ar.ArSessionFragment
import app.base.lib.core.analytics.bundle.AnalyticsBundleFactory
import app.tasks.dispatch.AnalyticsEvents
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class ArFragment : BaseFragment(), ColorAdapter.ColorNameListener, MyIdeaBottomSheet.IdeaSheetListener,
    ColorCollectionSheet.ColorCollectionListener, TrendsCollectionSheet.TrendsCollectionListener,
    NewProjectBottomSheet.OnItemSaveListener {

    private var compositeDisposable = CompositeDisposable()

    private var mMyIdeaVisualizationDetails: MyIdeaVisualizationDetails? = null
    private var isFromProjectJourney: Boolean = false

    private var mColorListVis: MutableList<Color>? = ArrayList()

    private lateinit var swatchDisplay: View

    private lateinit var taphintLL: View

    private lateinit var imageAddToProject: ImageButton
    private lateinit var imageAddToProjectLL: View

    private lateinit var imageReset: ImageButton
    private lateinit var imageResetLL: View

    private lateinit var imageSocialShareLL: View
    private var visualizedColourId: String? = null
    private var visualizedColourUid: String? = null
    private var visualizedColourName: String? = null


    private var mRValue: Int = 213
    private var mGValue: Int = 179
    private var mBValue: Int = 143

    private var isToggleFlag: Boolean = false
    private var mMaskTapePoint1: MutableList<View> = arrayListOf()
    private var mMaskTapePoint2: MutableList<View> = arrayListOf()
    private lateinit var multiCollectionViewModel: MultiCollectionViewModel
    private lateinit var cameraViewModel: CameraViewModel

    private var mCollectionId: String? = null
    private var mPrevCollectionId: String? = null
    private var mHueBarSelectedIndex: Int = 0
    private var mCollectTypeId: String? = null
    private var mSelectedColorUid: String? = null
    private var mSelectedCollectionName: String? = null
    private var mParentCameraLayout : RelativeLayout? = null

    private lateinit var centreRl: RelativeLayout
    private lateinit var bgShape: GradientDrawable
    private lateinit var tvRowNum: TextView
    private lateinit var tvColorName: TextView
    private lateinit var moreColourButton: Button
    private lateinit var recentColoursButton: Button

    internal var colorAdapter: ColorAdapter? = null
    internal var recyclerViewColor: RecyclerView? = null
    private var recyclerViewColorLayoutManager: RecyclerView.LayoutManager? = null
    internal var selectedPos: Int = -1
    private var chipsPerRow: Int = 0

    private var mBitmap: Bitmap? = null
    private var mScreenWidth: Int = 0
    private var mScreenHeight: Int = 0



    fun isLowLightWarningMsgDisplay(): Boolean {
        return sharedPreferenceManager.getBoolean("ARToolTipVisualizerDisplayVisualizer", false)
    }

    fun isOldLowLightWarningMsgDisplay(): Boolean {
        return sharedPreferenceManager.getBoolean("AROldToolTipVisualizerDisplayVisualizer", false)
    }

    private lateinit var myIdeasViewModel: IdeaViewModel

    private var isDeeplinkSocialSharingEnabled = false

    private lateinit var wallTypeViewModel: WallTypeViewModel

    private lateinit var homeViewModel: HomeViewModel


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

    private fun showOrHideScreenTapHint(shouldShow: Boolean) {
        taphintLL.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }


    private fun showOrHideShareIconAtBottom(shouldShow: Boolean) {
        if (isDeeplinkSocialSharingEnabled) {
            imageSocialShareLL.visibility = if (shouldShow) View.VISIBLE else View.GONE
        } else {
            imageSocialShareLL.visibility = View.GONE
        }
    }

    private fun showOrHideSwatchDisplayLayout(shouldShow: Boolean) {
        swatchDisplay.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    private fun showOrInvisibleFavoriteIconInToolbar(shouldShow: Boolean) {
        val visibility = if (shouldShow) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        imageAddToProject.visibility = visibility
        imageAddToProjectLL.visibility = visibility
    }

    private fun showOrInvisibleRestIconInToolbar(shouldShow: Boolean) {
        val visibility = if (shouldShow) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        imageReset.visibility = visibility
        imageResetLL.visibility = visibility
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1 returns a picked or captured photo. A thumbnail arrives in the "data" extra
        // when the intent has no URI; otherwise the URI is turned into a file path. Only the path
        // branch gives decodeFile something to read.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            activity ?: return
            data ?: return

            var bitmap: Bitmap? = null
            var mBitmapUri: Uri? = null
            var imagePath: String? = null

            if (data.data == null) {
                bitmap = data.extras!!["data"] as Bitmap?
            } else {
                mBitmapUri = data.data
                imagePath = FileUtils.getPathFromUri(mBitmapUri, requireContext())
            }

            if (bitmap != null || mBitmapUri != null) {
                // The bitmap is decoded in two passes. The first pass sets only
                // inJustDecodeBounds, so it reads the image size without allocating pixels. Those
                // bounds feed calculateInSampleSize against the screen size before the real
                // decode.
                val options = BitmapFactory.Options().apply {
                    inScaled = true
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeFile(imagePath, options)

                options.inSampleSize = calculateInSampleSize(options, mScreenWidth, mScreenHeight)
                // Bounds decoding must be switched off before the second decodeFile, or the call
                // returns no pixels again.
                options.inJustDecodeBounds = false

                val bmp = BitmapFactory.decodeFile(imagePath, options)

                val outputBitmap = getExifData(mBitmapUri, bmp)
                // The image is rotated a fixed -90 degrees after the EXIF step, whatever that step
                // already applied.
                val matrix = Matrix()
                matrix.postRotate(-90f)
                mBitmap = Bitmap.createBitmap(outputBitmap, 0, 0, outputBitmap.width, outputBitmap.height, matrix, true)

                // The view switch is posted to the UI thread, so callers need not already be on
                // it.
                activity!!.runOnUiThread {
                    cameraModeSetView2(false)
                }
                AnalyticsEvents.setUploadInProgress(false)
                trackMediaPainterPhotoEvent()
                AnalyticsTracker.getInstance().trackEvent(null, "visualizer_upload_image")

                showOrHideCameraIcon(false)

            }

            return
        }

        // Request 2 with result 5000 brings back a new swatch list and selection. Both are stored
        // in the arguments first, so a later cancel path can restore them.
        if (requestCode == 2 && resultCode == 5000) {
            selectedPos = data!!.getIntExtra("selectedPosition", -1)
            mColorListVis = data.getParcelableArrayListExtra<Color>("colorList")
            storeSwatchInfoAndPosition(selectedPos, mColorListVis)
            updateSwatchDisplay(mColorListVis, chipsPerRow)
            updateDefaultColors(mColorListVis, selectedPos)
            return
        }

        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            dismissIdeaBottomSheetDialog()
            val args = data!!.extras
            if (null != args) {
                val myIdea: MyIdeaName? = args.getParcelable("idea_key")
                if (myIdea != null) {
                    decidedToSaveVisualization(myIdea)
                }
            }
            return
        }

        // A cancelled photo pick or idea save with no result data restores the swatch list and
        // selection saved in the arguments. When no position was stored, the selection defaults to
        // 0.
        if ((101 == requestCode && Activity.RESULT_CANCELED == resultCode) ||
            (1 == requestCode && Activity.RESULT_CANCELED == resultCode)) {
            if (data == null && arguments != null) {

                val bundle = arguments

                selectedPos = bundle!!.getInt("selectedPosition", 0)
                mColorListVis = bundle.getParcelableArrayList("colorList")
                updateSwatchDisplay(mColorListVis, chipsPerRow)
                updateDefaultColors(mColorListVis, selectedPos)
            }
            return
        }

        if (requestCode == 2 && resultCode == 5001) {
            mCollectionId = data!!.getStringExtra("collectionId")
            getCollectionBottomSheetDetails()
            return
        }
        if (requestCode == 2 && resultCode == 5002) {
            getAllInspirationDetails()
            return
        }

        // Returning from request 100 re-evaluates the toolbar video icon and shows the lighting
        // notice. The low-light flag that gets set depends on whether wall-type functionality is
        // on.
        if (requestCode == 100 && resultCode == Activity.RESULT_CANCELED) {

            sharedPreferenceManager.getBoolean("howToVideoPlayerVisualizer", false)

            showOrHideHTVideoIconInToolbar()

            if (mIsWallTypeFunctionalityEnabled) {
                setLowLightWarningMsgDisplayed(true)
                displayCustomInfoMessage(null, null, false)
            } else {
                displayCustomInfoMessage(
                    com.google.android.play.core.appupdate.d.s(activity, "mediapainter_lighting_conditions"),
                    com.google.android.play.core.appupdate.d.s(activity, "mediapainter_low_light_msg"), false
                )
                setOldLowLightWarningMgsDisplayed(true)
            }

            return
        }

        if (requestCode == 3 && resultCode == 5000) {
            showOrHideHTVideoIconInToolbar()

            showOrHideInfoIconInToolbar(true)
            return
        }

        // The debug FPS value is parsed only to check that it is numeric. A value that is not a
        // number is ignored.
        if (requestCode == 9000 && resultCode == 900) {
            try {
                val hardwareLevel = data!!.getStringExtra("ar_debug_fps_value")
                val fpsInt = Integer.parseInt(hardwareLevel)
            } catch (nfe: NumberFormatException) {

            }
            return
        }
    }



    /**
     * When no collection has been seen yet, the collection and type come from the stored
     * collection info, and the first visible swatch becomes the selection. When the collection has
     * changed since the last open (compared ignoring case), the hue bar index and the selected
     * colour are reset, so the sheet does not restore a selection from another collection.
     */
    private fun showUpdatedMoreColorBottomSheet() {
        if (context != null) {
            if (mPrevCollectionId == null) {
                val collectionInfo = ColorCollectionUtils.getCollectionInfo(requireContext())
                mCollectionId = collectionInfo.collectionId
                mPrevCollectionId = mCollectionId
                mCollectTypeId = collectionInfo.collectTypeId
                mHueBarSelectedIndex = 0
                if (!mColorListVis.isNullOrEmpty()) {
                    mSelectedColorUid = mColorListVis!![0].uid
                }
            } else if (!mPrevCollectionId!!.equals(
                    mCollectionId,
                    ignoreCase = true
                )
            ) {
                mPrevCollectionId = mCollectionId

                mHueBarSelectedIndex = 0
                mSelectedColorUid = null

            }
        }

        val bottomSheetFragment = MoreColourBottomSheetFragment.getInstance(
            mCollectionId,
            mCollectTypeId,
            mSelectedColorUid,
            mHueBarSelectedIndex,
            mSelectedCollectionId,
            mSelectedCollectionName
        )
        bottomSheetFragment.show(childFragmentManager, "VisualizerBottomSheetTag")
    }

    private var mIsMoreColorButtonEnabled: Boolean = true
    private var mIsRecentColorButtonEnabled: Boolean = true

    private var mSelectedCollectionId: Int = 0


    private lateinit var sharedPreferenceManager : SharedPreferenceManager

    private var mIsWallTypeFunctionalityEnabled = false
    private var mIsWallTypeStartTime: Long = 0
    private var mIsWallTypeDefaultStartTime: Long = 0
    private var mIsWallTypeSmoothStartTime: Long = 0
    private var mIsWallTypeCourseStartTime: Long = 0
    private var mIsWallTypeGlossyStartTime: Long = 0
    private var mAvailableWallType : List<String>? = null

    private lateinit var arSessionFragment: ArSessionFragment

    override fun onBottomSheetClicked(myIdea: MyIdeaName?) {
        dismissIdeaBottomSheetDialog()
        decidedToSaveVisualization(myIdea)
    }
    private fun showUpdatedRecentColorsBottomSheet() {
        // The cast fails if mColorListVis holds a MutableList that is not an ArrayList.
        val recentBottomSheetFragment = RecentColoursBottomSheetFragment.getInstance(mColorListVis as ArrayList<Color>?)
        recentBottomSheetFragment.show(childFragmentManager, "VisualizerRecentColoursBottomSheetTag")
    }

    /**
     * This replaces all arguments with just the list and the index. Idea fields stored by
     * storeSwatchInfoAndPosition are dropped.
     */
    private fun storeEmptyList(index: Int, colorsList: List<Color>) {
        val _args = Bundle()
        _args.putParcelableArrayList("colorList", colorsList as ArrayList<out Parcelable>?)
        _args.putInt("selectedPosition", index)
        arguments = _args
    }

    /**
     * A negative index, or a null or empty list, leaves the arguments untouched.
     */
    private fun storeSwatchInfoAndPosition(index: Int, colorsList: List<Color>?) {
        if (index < 0 || colorsList == null || colorsList.isEmpty()) return


        // When arguments already exist, the selectedPosition stored there wins over the passed
        // index. The idea image, id (default -1) and name (default "") are carried over, because
        // assigning the new bundle replaces the old one.
        var storedIndex = index
        val _args = Bundle()
        if (arguments != null) {
            _args.putString("ideaImage", arguments!!.getString("ideaImage"))
            storedIndex = arguments!!.getInt("selectedPosition")
            _args.putInt("idea_id_key", arguments!!.getInt("idea_id_key", -1))
            _args.putString("idea_name_key", arguments!!.getString("idea_name_key", ""))
        }
        // The list must really be an ArrayList, or this cast throws.
        _args.putParcelableArrayList("colorList", colorsList as ArrayList<out Parcelable>?)
        _args.putInt("selectedPosition", storedIndex)
        _args.putBoolean("IsMoreColorButtonEnabled", mIsMoreColorButtonEnabled)
        _args.putBoolean("IsRecentColorButtonEnabled", mIsRecentColorButtonEnabled)
        arguments = _args
    }

    // Each tap alternates between the two masking tape sets.
    private fun toggleBetweenMaskSeedPoint1AndMaskSeedPoint2(clickedMaskTapeView: View?) {
        if (clickedMaskTapeView == null || mParentCameraLayout == null) {
            return
        }
        // Each tape set holds at most MAX_ALLOTED_MASKING_TAPES_LIMITED views. When a set is full,
        // the tapped view is removed from the layout and a limit message is shown.
        var isMaxTypeLimitedReached = false
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (!isToggleFlag) {
            if (mMaskTapePoint1.size < MAX_ALLOTED_MASKING_TAPES_LIMITED) {
                mMaskTapePoint1.add(clickedMaskTapeView)
                mParentCameraLayout!!.addView(clickedMaskTapeView, params)
            } else {
                isMaxTypeLimitedReached = true
                mParentCameraLayout!!.removeView(clickedMaskTapeView)
            }
        } else {
            if (mMaskTapePoint2.size < MAX_ALLOTED_MASKING_TAPES_LIMITED) {
                mMaskTapePoint2.add(clickedMaskTapeView)
                mParentCameraLayout!!.addView(clickedMaskTapeView, params)
            } else {
                isMaxTypeLimitedReached = true
                mParentCameraLayout!!.removeView(clickedMaskTapeView)
            }
        }
        if (isMaxTypeLimitedReached) {
            displayCustomToastMessage(activity, null, "mediapainter_maskingtape_maximum_limit_msg")
        }
        // The flag flips even when the add was refused, so the next tap goes to the other set.
        isToggleFlag = !isToggleFlag
    }

    private fun trackMediaPainterLiveEvent() {
        AnalyticsTracker.getInstance().trackScreen(ArFragment::class.java, "media_painter_live")
    }

    private fun trackMediaPainterPhotoEvent() {
        AnalyticsTracker.getInstance().trackScreen(ArFragment::class.java, "visualizer_capture_image")
    }

    private fun trackMediaPainterPickerEvent() {
        AnalyticsTracker.getInstance().trackScreen(ArFragment::class.java, "media_painter_picker")
    }

    private fun trackSaveMediaItem() {
        AnalyticsTracker.getInstance().trackEvent(null, "media|save")
    }

    /**
     * The end event is sent only once per start. Setting the start time to -1 and turning the
     * feature flag off stops repeat sends.
     */
    private fun trackVisualizationWallTypeEnd() {
        if (!mIsWallTypeFunctionalityEnabled) return

        if (mIsWallTypeStartTime > 0) {
            mIsWallTypeFunctionalityEnabled = false
            mIsWallTypeStartTime = -1
            val timeSpent = ARUtils.getCurrentTimeStamp()
            val bundle = AnalyticsBundleFactory.createBundle("end_time", timeSpent)
            AnalyticsTracker.getInstance().trackEvent(bundle, "wall_type_open")
        }
    }

    private fun trackVisualizedWallTypeStart() {
        if (!mIsWallTypeFunctionalityEnabled) return
        mIsWallTypeStartTime = ARUtils.getCurrentTimeStamp()
        val bundle = AnalyticsBundleFactory.createBundle("start_time", mIsWallTypeStartTime)
        AnalyticsTracker.getInstance().trackEvent(bundle, "wall_type_open")
    }

    /**
     * Each branch records a fresh start time for one wall type only. The others keep their value,
     * which the stop method checks in order.
     */
    private fun trackingDifferentWallTypeStart(wallType: String) {
        when (wallType) {
            "smooth" -> {
                mIsWallTypeSmoothStartTime = 0
                mIsWallTypeSmoothStartTime = ARUtils.getCurrentTimeStamp()
                AnalyticsEvents.recordWallTypeTime(mIsWallTypeSmoothStartTime)
            }

            "coarse" -> {
                mIsWallTypeCourseStartTime = 0
                mIsWallTypeCourseStartTime = ARUtils.getCurrentTimeStamp()
                AnalyticsEvents.recordWallTypeTime(mIsWallTypeCourseStartTime)
            }

            "glossy" -> {
                mIsWallTypeGlossyStartTime = 0
                mIsWallTypeGlossyStartTime = ARUtils.getCurrentTimeStamp()
                AnalyticsEvents.recordWallTypeTime(mIsWallTypeGlossyStartTime)
            }

            // "default" and any unknown wall type
            else -> {
                mIsWallTypeDefaultStartTime = 0
                mIsWallTypeDefaultStartTime = ARUtils.getCurrentTimeStamp()
                AnalyticsEvents.recordWallTypeTime(mIsWallTypeDefaultStartTime)
            }
        }
    }

    /**
     * Only the first timer with a positive start is closed, checked in this order: default,
     * glossy, smooth, coarse. When several are active, one call closes only the earliest in that
     * order. The wallType argument does not pick the branch.
     */
    private fun trackingDifferentWallTypeStop(wallType: String) {
        if (mIsWallTypeDefaultStartTime > 0) {
            val timeSpent = ARUtils.getCurrentTimeStamp()

            AnalyticsEvents.recordWallTypeTime(timeSpent)

            mIsWallTypeDefaultStartTime = -1

        } else if (mIsWallTypeGlossyStartTime > 0) {
            val timeSpent = ARUtils.getCurrentTimeStamp()
            val bundle = AnalyticsBundleFactory.createBundle("start_time", timeSpent)
            AnalyticsTracker.getInstance().trackEvent(bundle, "wall_type_glossy_on_start_session")
            mIsWallTypeGlossyStartTime = -1

        } else if (mIsWallTypeSmoothStartTime > 0) {
            val timeSpent = ARUtils.getCurrentTimeStamp()
            val bundle = AnalyticsBundleFactory.createBundle("start_time", timeSpent)
            AnalyticsTracker.getInstance().trackEvent(bundle, "wall_type_smooth_on_start_session")
            mIsWallTypeSmoothStartTime = -1

        } else if (mIsWallTypeCourseStartTime > 0) {
            val timeSpent = ARUtils.getCurrentTimeStamp()
            val bundle = AnalyticsBundleFactory.createBundle("start_time", timeSpent)
            AnalyticsTracker.getInstance().trackEvent(bundle, "wall_type_coarse_on_start_session")
            mIsWallTypeCourseStartTime = -1

        }
    }

    /**
     * With arguments present, the wall type comes from saved visualization data. It falls back to
     * "default" when the saved type is blank or not in the available list. When the available list
     * is empty, the previous selection is kept. Without arguments, the passed wallType is used as
     * is, including null.
     */
    private fun updateState(wallType: String?) {
        if (arguments != null) {
            mMyIdeaVisualizationDetails = requireArguments().getParcelable("viz_data_key")

            if (mMyIdeaVisualizationDetails != null && mMyIdeaVisualizationDetails!!.myIdeaVisualizationWallType != null &&
                mMyIdeaVisualizationDetails!!.myIdeaVisualizationWallType.wallTypeSel != null &&
                !mMyIdeaVisualizationDetails!!.myIdeaVisualizationWallType.wallTypeSel.isEmpty()
            ) {
                var visualizedWallType = mMyIdeaVisualizationDetails!!.myIdeaVisualizationWallType.wallTypeSel
                if (visualizedWallType == null) {
                    visualizedWallType = "default"
                }

                if (!ListUtils.isNullOrEmpty(mAvailableWallType))
                    mCurrentSelectedWallType =
                        if (mAvailableWallType!!.contains(visualizedWallType)) { visualizedWallType } else { "default" }
            }
            else{
                mCurrentSelectedWallType = "default"
            }
        } else {
            mCurrentSelectedWallType = wallType
        }

        // The chosen type is pushed to the AR session before the FAB icon is updated, so both show
        // the same state.
        arSessionFragment.setWallType(mCurrentSelectedWallType)

        setMovableFabButtonParentIconBasedOnState(mCurrentSelectedWallType)
    }

    /**
     * This does nothing until the adapter, the RecyclerView and its layout manager all exist. Null
     * entries are stripped from the list in place before it reaches the adapter.
     */
    private fun updateSwatchDisplay(colors: MutableList<Color>?, swatchDispLayout: Int) {
        if (colorAdapter == null || recyclerViewColor == null || recyclerViewColorLayoutManager == null) {
            return
        }
        if (colors != null && colors.isNotEmpty()) {
            colors.removeIf { o -> o == null }
            colorAdapter!!.updateAdapter(colors, swatchDispLayout, mCollectTypeId)
            recyclerViewColorLayoutManager = recyclerViewColor!!.layoutManager
            recyclerViewColor!!.e0(selectedPos)

            // The callback waits 150 ms, so the scroll to selectedPos can settle first.
            recyclerViewColor!!.postDelayed({ onSwatchDisplayUpdated() }, 150)
        }
    }

    fun getColors(colorsUidList: List<String>, collectionId: String, dispLayout: Int, isSavedStilled: Boolean, collectTypeId: String) {

        val observable = ColorRepository.getInstance(multiCollectionViewModel.application).getColorsOrderData(colorsUidList, collectionId)
            .l(Schedulers.c)
            .h(AndroidSchedulers.mainThread())

        // Colours are loaded off the main thread and delivered on it. The disposable joins
        // compositeDisposable, so it can be cleared along with the fragment.
        val colorsConsumer = io.reactivex.functions.c<List<Color>> { colors ->
            onColorsLoaded(colorsUidList, collectionId, collectTypeId, colors)
        }
        val disposable = io.reactivex.internal.operators.observable.h(observable, colorsConsumer, Functions.d, Functions.c).j()

        compositeDisposable.b(disposable)
    }

    /**
     * The colour is taken from the field selectedPos, not the parameter. Both must be in range for
     * the list, or the call does nothing and the previous RGB stays on the AR session.
     */
    private fun updateDefaultColors(colors: List<Color?>?, selectedPos: Int) {
        if (colors == null || colors.isEmpty() || selectedPos < 0 || selectedPos >= colors.size || this.selectedPos < 0 || this.selectedPos >= colors.size) return

        val r = colors[this.selectedPos]!!.r
        val g = colors[this.selectedPos]!!.g
        val b = colors[this.selectedPos]!!.b
        mRValue = r
        mGValue = g
        mBValue = b

        arSessionFragment.setColor(mRValue, mGValue, mBValue)
    }

    /**
     * A null entry or an out-of-range position is ignored. Negative positions are not checked
     * here.
     */
    override fun getSelectedColorName(position: Int, colors: List<Color?>) {
        if (position >= colors.size || colors[position] == null) return

        tvColorName!!.text = colors[position]!!.primaryLabel
        visualizedColourName = colors[position]!!.primaryLabel

        visualizedColourId= colors[position]!!.colorId
        visualizedColourUid = colors[position]!!.uid

        tvRowNum!!.visibility = View.GONE

        // In the project journey, the more-colours and recent-colours buttons are hidden every
        // time a colour is shown.
        if (isFromProjectJourney)
        {
            moreColourButton!!.visibility = View.GONE
            recentColoursButton!!.visibility = View.GONE
        }

        // The centre view's background must be a GradientDrawable, or this cast throws.
        bgShape = centreRl!!.background as GradientDrawable
        val colorRGB = colors[position]!!.rgb
        val _color = android.graphics.Color.parseColor(kotlin.jvm.internal.h.C(colorRGB))
        bgShape.setColor(_color)

        // The position passed here is range-checked, but the colour applied comes from the field
        // selectedPos.
        updateDefaultColors(colors, position)
    }

    companion object {
        /**
         * This is zero unless set elsewhere, and at zero every masking tape tap is refused. Both
         * values live in the companion object, so all instances of this fragment share them.
         */
        private var MAX_ALLOTED_MASKING_TAPES_LIMITED: Int = 0
        private var mCurrentSelectedWallType: String? = null
    }
}
