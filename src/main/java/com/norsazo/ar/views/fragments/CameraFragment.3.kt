package com.norsazo.ar.views.fragments

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.ar.adapters.ColorAdapter
import com.norsazo.ar.ar_utils.ARUtils
import com.norsazo.ar.models.MyIdeaVisualizer
import com.norsazo.ar.models.RecColor
import com.norsazo.ar.models.SeedPointWithColor
import com.norsazo.ar.views.arview.CustomImageView
import com.norsazo.ar.views.debugviews.SimpleARDebugWindow
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.entity.colors.Color
import com.norsazo.entity.myidea.MyIdeaName
import com.norsazo.entity.myidea.MyIdeaVisualizationColour
import com.norsazo.entity.myidea.MyIdeaVisualizationWallType
import com.norsazo.framework.base.AlertViewDialog
import com.norsazo.framework.base.BaseFragment
import com.norsazo.framework.base.CustomToastDialog
import com.norsazo.persistance.SharedPreferenceManager
import com.norsazo.persistance.repository.productstocolor.ProductsToColorCollectionRepository
import com.norsazo.utils.ConfigurationUtils
import com.norsazo.utils.EventBus
import com.norsazo.utils.NetworkUtils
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
import com.norsazo.views.VisualizerInfoBottomSheet
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.play.core.appupdate.d_2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.InputStream

class CameraFragment : BaseFragment(), View.OnTouchListener,
    ColorAdapter.ColorNameListener, MyIdeaBottomSheet.IdeaSheetListener, GestureDetector.OnGestureListener,
    ColorCollectionSheet.ColorCollectionListener, TrendsCollectionSheet.TrendsCollectionListener,
    NewProjectBottomSheet.OnItemSaveListener {
    companion object {
        private var INIT_PARENT_WIDTH: Int = 0
        private var INIT_CHILD_LABEL_WIDTH: Int = 0
        var mCurrentSelectedWallType: String? = null
    }

    var selectedPos: Int = -1
    lateinit var mMyIdeaVisualizer: MyIdeaVisualizer

    private var colorCount: Int = 0
    var recyclerViewColor: RecyclerView? = null
    private var recyclerViewColorLayoutManager: RecyclerView.LayoutManager? = null

    private lateinit var mFabParentLayout: RelativeLayout
    private lateinit var mParentFab: ExtendedFloatingActionButton
    private lateinit var mFabChildLayout: LinearLayout
    private var mFabTitle: TextView? = null
    private lateinit var mApplyMask: Button
    private lateinit var mClearMask: Button
    private lateinit var multiCollectionViewModel: MultiCollectionViewModel
    private lateinit var wallTypeViewModel: WallTypeViewModel
    private lateinit var cameraViewModel: CameraViewModel
    private lateinit var homeViewModel: HomeViewModel
    lateinit var resultImageDisplay: CustomImageView
    private var mRecordColorList: List<RecColor> = ArrayList()
    private var mColorListVis: List<Color>? = ArrayList()
    private var mSeedPoint: List<SeedPointWithColor> = ArrayList()
    private var compositeDisposable = CompositeDisposable()
    private var mFabParentX: Int = 0
    private var mFabParentY: Int = 0
    private var customToastDialog: CustomToastDialog? = null
    private var alertViewDialog: AlertViewDialog? = null
    private lateinit var myIdeasViewModel: IdeaViewModel
    private var mCameraIdeaBottomSheetDialog: MyIdeaBottomSheet? = null
    private var sharedPreferenceManager: SharedPreferenceManager? = null
    private var lastOpenedProjectId: String? = null
    private var configurationUtils: ConfigurationUtils? = null

    @Volatile
    var notProcessingARFrame = true
    var mBitmap: Bitmap? = null

    private var mIsWallTypeFunctionalityEnabled = false
    private var isDeeplinkEnabled: Boolean = false
    private lateinit var switchUtils: SwitchUtils


    private fun decidedToSaveVisualizedColors(colorGroupId: Long?, name: MyIdeaName) {
        try {
            val temp: List<RecColor>? = getRecordColorList(mRecordColorList)
            // The visualizer's colour list is replaced even when temp is null, so an empty record
            // list clears it.
            mMyIdeaVisualizer.colorList = temp
            if (temp != null && !temp.isEmpty()) {
                // colorCount holds the index of the last kept colour, so with three kept colours
                // it is 2.
                colorCount = (temp.size - 1)
                AnalyticsTracker.getInstance(context)
                val analyticsContext = context
                val bundle = Bundle()
                bundle.putString("fb_content_type", "Product".toLowerCase())
                bundle.putString("ROOM_TYPE", name.ideaName)
                AnalyticsTracker.logEvent(analyticsContext, "fb_mobile_add_to_wishlist", bundle)
                for (color in temp) {
                    val visColorName = MyIdeaVisualizationColour()
                    visColorName.setMyIdeaVisualizationId(colorGroupId)
                    visColorName.setColourUid(color.getColorUid())
                    visColorName.setCollectionId(color.collectId)
                    visColorName.setTimeStamp(
                        androidx.coordinatorlayout.a_2.g())
                    // Each colour is saved on the io scheduler. Once its row id comes back on the
                    // main thread, the same object gets that id and a fresh timestamp and is
                    // written again through updateVisualizationColor. That inner update is not
                    // added to compositeDisposable, so clearing the composite does not cancel it.
                    compositeDisposable.add(myIdeasViewModel.myIdeaNameRepository.saveVisualizationColor(
                        visColorName)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess { id ->
                            run {
                                visColorName.setColourId(id)
                                visColorName.setTimeStamp(
                                    androidx.coordinatorlayout.a_2.g())
                                myIdeasViewModel.myIdeaNameRepository.updateVisualizationColor(
                                    visColorName)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe { }
                            }
                        }
                        .doOnError { onError ->
                            Timber.e(onError)
                        }
                        .subscribe())
                }
            }
        } catch (e: Throwable) {
        }
    }

    private fun decidedToSaveVisualizedWallType(colorGroupId: Long?) {
        mMyIdeaVisualizer.setWallType("WallTyPE")

        val visWallName = MyIdeaVisualizationWallType()
        visWallName.myIdeaVisualizationId = colorGroupId
        // Stores the wall type currently held in the companion object. That value is shared by
        // every instance of this fragment, not kept per instance.
        visWallName.wallTypeSel = mCurrentSelectedWallType
        compositeDisposable.add(myIdeasViewModel.saveVisualizationWallType(
            visWallName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { Timber.v("Status Id:%1s", it!!) }
            .doOnError { onError ->
                Timber.e(onError)
            }
            .subscribe())
    }

    private fun dismissIdeaBottomSheetDialog() {
        if (mCameraIdeaBottomSheetDialog != null) {
            mCameraIdeaBottomSheetDialog!!.dismiss()
            // The sheet is unregistered from EventBus as well as dismissed. Nulling the field lets
            // the next caller build a new sheet.
            EventBus.getInstance().unregister(mCameraIdeaBottomSheetDialog)
            mCameraIdeaBottomSheetDialog = null
        }
    }

    private fun displayARDebugWindow(context: Context) {
        val dialogFragment = SimpleARDebugWindow()
        val ft = childFragmentManager.beginTransaction()
        dialogFragment.show(ft, "AR Debug")
    }

    private fun displayAlertMessage() {
        // Returns early when detached, because the message lookups need the activity.
        activity?: return
        val msg = d_2.s(activity, "akzo_storelocator_network_error_msg") + " " + d_2.s(activity, "akzo_storelocator_connection_error_msg") + "."
        NetworkUtils.showAlert(
            requireContext(),
            msg, null
        )
    }

    private fun displayCustomInfoMessage(title: String?, message: String?, isHowToVideoIconClick:Boolean) {

        VisualizerInfoBottomSheet(isHowToVideoIconClick).show(childFragmentManager, VisualizerInfoBottomSheet.TAG)
        showOrHideInfoIconInToolbar(true)
    }

    fun displayCustomToastMessage(context: Context?, fieldName: String?, resourceKey: String?) {
        if (null == context)
            return
        val toastMessage = if (null != fieldName) {
            String.format("%s '%s'", d_2.s(this.context, resourceKey), fieldName)
        } else {
            String.format("%s", d_2.s(this.context, resourceKey))
        }
        // Only one custom toast is kept: a showing one is dismissed before the new one replaces
        // the field.
        if (this.customToastDialog != null && this.customToastDialog!!.isShowing) {
            this.customToastDialog!!.dismiss()
            this.customToastDialog = null
        }
        this.customToastDialog = CustomToastDialog(context, toastMessage)
        val dialogWindow = this.customToastDialog!!.window
        // FLAG_NOT_TOUCH_MODAL lets touches outside the toast reach the views behind it. Clearing
        // FLAG_DIM_BEHIND keeps the camera view undimmed.
        dialogWindow!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        this.customToastDialog!!.show()
    }

    private fun displayDeeplinkAlertMessage() {
        activity?: return
        arguments?.run {
            // Runs only for a deeplink launch. The colour list and selected position come from the
            // fragment arguments, and the position defaults to -1 when absent.
            if (isDeeplinkEnabled && this.getBoolean("deeplink_triggered")) {
                mColorListVis = getParcelableArrayList("colorList")
                selectedPos = getInt("selectedPosition", -1)
                // The alertViewDialog null check means only one alert is shown. The
                // deeplink_triggered flag is then reset in the arguments so the alert is not
                // raised again for the same arguments.
                if (mColorListVis.isNullOrEmpty() && alertViewDialog == null) {
                    alertViewDialog = AlertViewDialog()
                    alertViewDialog?.showDialog(activity,
                        true,
                        d_2.s(context, "errormessages_deeplink_visualizer"))
                    putBoolean("deeplink_triggered", false)
                    alertViewDialog?.okButton?.setOnClickListener(
                        CameraViewClickListener(this@CameraFragment,
                            2))
                }
            }
        }
    }

    private fun displayFinalBitmap(renderedBitmap: Bitmap): Bitmap {
        resultImageDisplay.setImageBitmap(renderedBitmap)
        // Marks the frame as done so the next AR frame can be processed. The flag is volatile
        // because it is read across threads.
        notProcessingARFrame = true
        printTime()
        return renderedBitmap
    }

    private fun displayInfoBottomSheet(fromHowToVideoIcon : Boolean){
        // Title and message are passed but displayCustomInfoMessage ignores them, so both branches
        // show the same sheet.
        if(mIsWallTypeFunctionalityEnabled){
            displayCustomInfoMessage(
                null,
                null,
                fromHowToVideoIcon
            )
        }else{
            displayCustomInfoMessage(
                d_2.s(activity, "mediapainter_lighting_conditions"),
                d_2.s(activity, "mediapainter_low_light_msg"),
                fromHowToVideoIcon
            )
        }
    }


    private fun displayVisualizerTooltipMessage() {
        // The new and old visualizers each have their own "shown once" preference, so each tip is
        // shown at most once per flag.
        if (configurationUtils!!.isNewVisualizerEnabled() && !isLowLightWarningMsgDisplay()){
            setLowLightWarningMsgDisplayed(true)
            displayCustomInfoMessage(
                null,
                null,
                false
            )
        }
        else if (!configurationUtils!!.isNewVisualizerEnabled() && !isOldLowLightWarningMsgDisplay()) {
            setOldLowLightWarningMgsDisplayed(true)
            displayCustomInfoMessage(
                d_2.s(activity, "mediapainter_lighting_conditions"),
                d_2.s(activity, "mediapainter_low_light_msg"),
                false
            )
        }
    }

    private fun enableOrDisableApplyMaskButton(enable: Boolean) {
        mApplyMask.isEnabled = enable
    }

    private fun enableOrDisableClearMaskButton(enable: Boolean) {
        mClearMask.isEnabled = enable
    }

    private fun fetchCollectionDetails(mCollectId: String) {
        compositeDisposable.add(ProductsToColorCollectionRepository.getInstance(multiCollectionViewModel.getAppDatabase())
            .getCollectionDetails(mCollectId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                Timber.v(
                    "Status: inserted Collection into database, List size: %1s", it!!)
            }
            .doOnError { onError ->
                Timber.e(onError)
                Timber.e("VisualizerActivity : An Error has occured while inserting collection %1s",
                    onError.toString()
                )
            }
            .subscribe())
    }

    private fun fetchColors() {
        compositeDisposable.add(cameraViewModel.getColors()
            .doOnNext {
                Timber.v("Status: inserted color into database, List size: %1s", it!!)

            }
            .doOnError { onError ->
                Timber.e(onError)
                Timber.e("VisualizerActivity : An Error has occured %1s", onError.toString())

            }
            .subscribe())
    }

    private fun fetchDifferentWallTypes() {
        context?: return
        compositeDisposable.add(wallTypeViewModel.getWallTypes()
            .doOnNext {
                Timber.v("Status: inserted color into database, List size: %1s", it?.count())

            }
            .doOnError { onError ->
                Timber.e(onError)
                Timber.e("VisualizerActivity : An Error has occured %1s", onError.toString())

            }
            .subscribe())
    }

    private fun getAllInspirationDetails() {

        compositeDisposable.add(homeViewModel.trendsRepository.getAllTrends()
            .d(com.adyen.checkout.bacs.h_2(homeViewModel, 8))
            .doOnNext {
                Timber.v("Status: inserted Colorgroups into database, List size: %1s", it?.size)
                it!!
            }
            .doOnError { onError->
                Timber.e(onError)
                Timber.e(
                    "DulSplashActivity : An Error has occured while inserting InspirationColorGroups %1s",
                    onError.toString())
            }
            .subscribe())
    }

    private fun getCollectionBottomSheetDetails() {
        // This subscription is not added to compositeDisposable, so it is not disposed along with
        // the fragment's other work.
        ProductsToColorCollectionRepository.getInstance(multiCollectionViewModel.getAppDatabase())
            .getCollectionDetailsList(ArrayList(getColllectionPalleteSet()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {

            }
            .subscribe()
    }

    private fun getColllectionPalleteSet(): Set<String> {
        return SharedPreferenceManager(context, "norsazo_configurations", Context.MODE_PRIVATE)
            .getStringSet("colourPaletteCollections",
                HashSet<String>())!!
    }

    // Rotates the bitmap according to the EXIF orientation of the image (3, 6 or 8)
    private fun getExifData(imagePath: Uri, originalBitmap: Bitmap) {
        // The stream is always closed in finally, and close errors are ignored. With orientation 1
        // or an unreadable stream, mBitmap stays unchanged.
        var inputStream: InputStream? = null
        try {
            inputStream = requireActivity().contentResolver.openInputStream(imagePath)
            // EXIF values 3, 6 and 8 map to rotations of 180, 90 and 270 degrees; any other value
            // leaves mBitmap untouched.
            when (androidx.exifinterface.media.a_2(inputStream).c(
                1)) {
                3 -> mBitmap = rotateImage(originalBitmap, 180)
                6 -> mBitmap = rotateImage(originalBitmap, 90)
                8 -> mBitmap = rotateImage(originalBitmap, 270)
            }
        } catch (ioException: java.io.IOException) {

        } finally {
            try {
                inputStream?.close()
            } catch (ioException: java.io.IOException) {
            }

        }
    }

    private fun getMyProjectDetails() {
        lastOpenedProjectId =
            sharedPreferenceManager?.getString("lastOpenedProject", null)
        if (null != lastOpenedProjectId) {
            compositeDisposable.add(myIdeasViewModel.getIdeaDetails(lastOpenedProjectId!!)
                .doOnNext { myIdeaCustomClass ->
                    if (myIdeaCustomClass?.getProductColor() != null) {
                        // The also block assigns the same instance to the field that the outer
                        // assignment also sets; the sheet shows only when the idea has a product
                        // colour.
                        mCameraIdeaBottomSheetDialog =
                            MyIdeaBottomSheet(context).also {
                                mCameraIdeaBottomSheetDialog = it
                            }
                        mCameraIdeaBottomSheetDialog!!.setProjectItemDetails(
                            resources.getString(R.string.edit_idea),
                            myIdeaCustomClass)
                        mCameraIdeaBottomSheetDialog!!.show(childFragmentManager, "MyIdeasBottomSheet")
                    }
                }
                .doOnError { Timber.e(it) }
                .subscribe())
        }
    }

    private fun getParentLocationSetTitle(context: Context?) {
        context?: return
        mFabTitle?.let { fabTitle ->
            mFabParentX = mParentFab.getX().toInt()
            mFabParentY = mParentFab.getY().toInt()
            fabTitle.visibility = View.VISIBLE
            mFabChildLayout.visibility = View.GONE
            mFabParentLayout.removeView(fabTitle)
            var layoutParams =
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin = mFabParentY
            INIT_PARENT_WIDTH = mParentFab.width
            INIT_CHILD_LABEL_WIDTH = ARUtils.getViewWidth(fabTitle)
            // Labels up to 100 px wide line up with the FAB's left edge. Wider labels are shifted
            // left by half the width difference to centre them. For example, a 200 px label under
            // a 120 px FAB gets offset 100 - 60 = 40, so leftMargin = x - 40.
            if (INIT_CHILD_LABEL_WIDTH <= 100) {
                layoutParams.leftMargin = mFabParentX
            } else {
                val offset = (INIT_CHILD_LABEL_WIDTH * .5 - INIT_PARENT_WIDTH * .5).toInt()
                layoutParams.leftMargin = mFabParentX - offset
            }
            fabTitle.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
            // Overrides the topMargin set above, placing the label 8 px higher.
            layoutParams.topMargin = mFabParentY - 8
            layoutParams.addRule(RelativeLayout.BELOW, mParentFab.id)
            layoutParams.addRule(RelativeLayout.ALIGN_LEFT, mParentFab.id)
            fabTitle.layoutParams = layoutParams
            // The label is detached from any current parent before being added, since addView
            // throws if the view already has a parent.
            fabTitle.parent?.let {
                (it as ViewGroup).removeView(fabTitle)
            }
            mFabParentLayout.addView(fabTitle)
        }
    }

    // Keeps at most the last three recorded colours
    private fun getRecordColorList(colorList: List<RecColor>?): List<RecColor>? {
        colorList?: return null
        return if (!colorList.isEmpty()) {
            // With 5 recorded colours the result is the sublist from index 2 to 5, the last three.
            // It is a view over the caller's list, not a copy. An empty or null input gives null
            // rather than an empty list.
            if (colorList.size >= 3) {
                colorList.subList(colorList.size - 3,
                    colorList.size)
            } else {
                colorList
            }
        } else null
    }

    private fun getRecyclerViewColor(rootView: View) {
        recyclerViewColor = rootView.findViewById(R.id.rv_tasks_color)
        recyclerViewColor?.let { recyclerView ->
            activity?.let {
                // The posted runnable is queued with zero delay, so it runs after the current
                // layout pass rather than immediately.
                recyclerView.postDelayed(androidx.appcompat.widget.u0(this, 4), 0)
                recyclerView.setHasFixedSize(true)
                recyclerView.setItemViewCacheSize(15)
                recyclerView.drawingCacheEnabled = true
                recyclerView.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
                val mLayoutManager =
                    LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
                // The layout manager is created, configured, and only then attached. The same
                // instance is passed to the pre-draw listener.
                mLayoutManager.e1(0)
                recyclerView.layoutManager = mLayoutManager
                recyclerViewColorLayoutManager = recyclerView.layoutManager
                alignCentreThroughSnap(recyclerView)
                recyclerView.viewTreeObserver.addOnPreDrawListener(CameraFragmentPreDrawListener(this, mLayoutManager))
            }
        }

    }

    // Keeps at most the last five seed points of the field
    private fun getSeedPoint(seedPoints: List<SeedPointWithColor>?): List<SeedPointWithColor>? {
        // Reads the field mSeedPoint, not the seedPoints argument, so the argument has no effect
        // on the result. With 7 stored points the result is the sublist from index 2 to 7, a view
        // backed by the field's list; an empty or null field gives null.
        return if (!mSeedPoint.isNullOrEmpty()) {
            if (mSeedPoint.size >= 5) {
                mSeedPoint.subList(mSeedPoint.size - 5,
                    mSeedPoint.size)
            } else {
                mSeedPoint
            }
        } else null
    }

    private fun handleChildFAB(wallTypeClicked: String, childFab: View) {
        // The child FAB for the wall type already selected is hidden, compared ignoring case; all
        // others are shown.
        if (wallTypeClicked.equals(mCurrentSelectedWallType, true)) {
            childFab.visibility = View.GONE
        } else {
            childFab.visibility = View.VISIBLE
        }
    }

    private fun handleHowToVideoForVisualizer() {
        // The video plays only once, tracked by the howToVideoPlayerVisualizer preference, and
        // only while connected. Offline, the tooltip is shown instead. The video icon visibility
        // is refreshed on every path.
        if(activity != null && switchUtils.isHowToVideoEnabled() && !(sharedPreferenceManager?.getBoolean("howToVideoPlayerVisualizer", false) ?: false)){
            if(NetworkUtils.isConnected(this.context)) {
                showOrHideHTVideoIconInToolbar()
                showOrHideInfoIconInToolbar(false)
                playHowToVideos()
            } else {
                showOrHideHTVideoIconInToolbar()
                displayVisualizerTooltipMessage()
            }
        }
        else
            showOrHideHTVideoIconInToolbar()
    }

}
