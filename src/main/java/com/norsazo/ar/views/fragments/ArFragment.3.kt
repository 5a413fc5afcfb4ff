package com.norsazo.ar.views.fragments

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.ar.adapters.ColorAdapter
import com.norsazo.ar.ar_utils.ARGlobals
import com.norsazo.ar.ar_utils.ARUtils
import com.norsazo.ar.models.MyIdeaVisualizer
import com.norsazo.ar.models.RecColor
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
import com.norsazo.utils.AppUtils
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
import com.threeduniversum.akzo_ar.ArSessionFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.io.InputStream

class ArFragment : BaseFragment(), ColorAdapter.ColorNameListener, MyIdeaBottomSheet.IdeaSheetListener,
    ColorCollectionSheet.ColorCollectionListener, TrendsCollectionSheet.TrendsCollectionListener,
    NewProjectBottomSheet.OnItemSaveListener {

    companion object {
        /**
         * Held in the companion object, so the value is shared by every instance of this fragment
         * and survives from one instance to the next.
         */
        private var mCurrentSelectedWallType: String? = null
        private var INIT_CHILD_LABEL_WIDTH = 0
        private var INIT_PARENT_WIDTH = 0
    }

    private var alertViewDialog: AlertViewDialog? = null
    private var cameraViewModel: CameraViewModel? = null
    private var colorCount = 0
    private var configurationUtils: ConfigurationUtils? = null
    private var customToastDialog: CustomToastDialog? = null
    private var homeViewModel: HomeViewModel? = null
    private var lastOpenedProjectId: String? = null
    private var mApplyMask: Button? = null
    private var mCameraIdeaBottomSheetDialog: MyIdeaBottomSheet? = null
    private var mClearMask: Button? = null
    private var mFabChildLayout: LinearLayout? = null
    private var mFabParentLayout: RelativeLayout? = null
    private var mFabTitle: TextView? = null
    lateinit var mMyIdeaVisualizer: MyIdeaVisualizer
    private var mParentFab: ExtendedFloatingActionButton? = null
    private var multiCollectionViewModel: MultiCollectionViewModel? = null
    private var myIdeasViewModel: IdeaViewModel? = null
    var recyclerViewColor: RecyclerView? = null
    private var recyclerViewColorLayoutManager: RecyclerView.LayoutManager? = null
    private var sharedPreferenceManager: SharedPreferenceManager? = null
    private var wallTypeViewModel: WallTypeViewModel? = null
    private var mColorListVis: MutableList<com.norsazo.entity.colors.Color?>? = ArrayList()
    var selectedPos = -1
    private var mRecordColorList: MutableList<RecColor> = ArrayList()
    private val compositeDisposable = CompositeDisposable()
    private var mFabParentX = 0
    private var mFabParentY = 0
    private var mIsWallTypeFunctionalityEnabled = false
    private var isDeeplinkEnabled = false
    private var arSessionFragment: ArSessionFragment? = null

    private fun decidedToSaveVisualizedColors(mVisualizationId: Long, name: MyIdeaName) {
        try {
            val recordColorList = getRecordColorList(mRecordColorList)
            mMyIdeaVisualizer.setColorList(recordColorList)
            if (recordColorList != null && recordColorList.isNotEmpty()) {
                //SAVE THE COLORS TO DB
                colorCount = recordColorList.size - 1

                // FACEBOOK ANALYTICS
                AnalyticsTracker.getInstance(context).let {
                    it.addToWishlist(context, name.ideaName)
                }
                for (colorSel in recordColorList){
                    val myIdeaVisCol = MyIdeaVisualizationColour()
                    myIdeaVisCol.myIdeaVisualizationId = mVisualizationId
                    myIdeaVisCol.colourUid = colorSel.colorUid
                    myIdeaVisCol.collectionId = colorSel.collectId
                    myIdeaVisCol.timeStamp = androidx.coordinatorlayout.a_2.g()

                    // Each colour is saved in its own subscription, so the saves can complete in
                    // any order. decidedToSaveVisualizedColorsResult runs once per colour, not
                    // once for the whole list.
                    compositeDisposable.add(
                        myIdeasViewModel!!.saveVisualizationColor(myIdeaVisCol)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSuccess { aLong ->
                                decidedToSaveVisualizedColorsResult(myIdeaVisCol, name, aLong)
                            }
                            .doOnError { }
                            .subscribe()
                    )
                }

            }

        } catch (e: Throwable) {
        }
    }


    private fun decidedToSaveVisualizedWallType(mVisualizationId: Long) {
        mMyIdeaVisualizer.setWallType("WallTyPE")

        val myIdeaVisWallMapping = MyIdeaVisualizationWallType()
        myIdeaVisWallMapping.myIdeaVisualizationId = mVisualizationId
        myIdeaVisWallMapping.wallTypeSel = mCurrentSelectedWallType

        compositeDisposable.add(
            myIdeasViewModel!!.saveVisualizationWallType(myIdeaVisWallMapping)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { aBoolean -> }
                .doOnError { }
                .subscribe()
        )
    }

    private fun disableRecording() {
        // An empty path is the value used here to switch recording off, as opposed to a file path
        // which switches it on.
        arSessionFragment!!.setRecordingPath("")
    }

    private fun dismissIdeaBottomSheetDialog() {
        // A local copy is taken so the null check and the dismiss both act on the same instance.
        // The field is then unregistered and cleared.
        val mCameraIdeaBottomSheetDialog = mCameraIdeaBottomSheetDialog
        if (mCameraIdeaBottomSheetDialog != null) {
            mCameraIdeaBottomSheetDialog.dismiss()
            EventBus.getInstance().unregister(this.mCameraIdeaBottomSheetDialog)
            this.mCameraIdeaBottomSheetDialog = null
        }
    }

    private fun displayARDebugWindow(context: Context?) {
        SimpleARDebugWindow().show(childFragmentManager.beginTransaction(), "AR Debug")
    }


    private fun displayAlertMessage() {
        val activity = activity ?: return
        val message =
            d_2.s(
                activity,
                "akzo_storelocator_network_error_msg"
            ) + " " + d_2.s(
                activity,
                "akzo_storelocator_connection_error_msg"
            ) + "."
        NetworkUtils.showMessage(requireContext(), message, null)
    }

    private fun displayCustomInfoMessage(
        message: String?,
        subMessge: String?,
        isInfoClickFromToolbar: Boolean
    ) {
        val visualizerInfoBottomSheet = VisualizerInfoBottomSheet(isInfoClickFromToolbar)
        visualizerInfoBottomSheet.show(childFragmentManager, VisualizerInfoBottomSheet.TAG)
        showOrHideInfoIconInToolbar(true)
    }

    private fun displayCustomToastMessage(context: Context?, msg: String?, message: String?) {

        context ?: return
        val msg_code = if (msg != null) String.format(
            "%s \'%s\'",
            d_2.s(this.context, message),
            msg
        ) else String.format(
            "%s",
            d_2.s(this.context, message)
        )

        // Only one toast dialog is kept at a time; a visible one is dismissed before the new one
        // replaces it.
        if (customToastDialog != null && customToastDialog!!.isShowing) {
            customToastDialog!!.dismiss()
            customToastDialog = null
        }

        customToastDialog = CustomToastDialog(
            context, msg_code
        )
        val window: Window = customToastDialog!!.window!!
        // Touches outside the dialog pass through to the views behind it, and clearing the dim
        // keeps the AR view visible, so it behaves like a toast rather than a modal dialog.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        customToastDialog!!.show()
    }

    private fun displayDeeplinkAlertMessage() {
        val activity = activity ?: return
        val bundle = arguments
        if (isDeeplinkEnabled && bundle != null && bundle.getBoolean("deeplink_triggered")) {
            mColorListVis = bundle.getParcelableArrayList("colorList")
            selectedPos = bundle.getInt("selectedPosition", -1)
            // The alert is shown only when the deeplink supplied no colours and no alert is
            // already open. Pressing OK closes the alert and navigates back out of the visualizer.
            if (AppUtils.isCollectionEmpty(mColorListVis) && alertViewDialog == null) {
                alertViewDialog = AlertViewDialog()
                val message = d_2.s(context, "errormessages_deeplink_visualizer")
                alertViewDialog!!.showAlert(activity, true, message)
                // The flag is cleared so that this alert is not shown again for the same
                // arguments.
                bundle.putBoolean("deeplink_triggered", false)
                alertViewDialog!!.okButton.setOnClickListener { view ->
                    alertViewDialog!!.dismiss()
                    alertViewDialog = null

                    activity.onBackPressed()
                }
            }
        }

    }

    private fun displayInfoBottomSheet(toolbarGesture: Boolean) {

        if (mIsWallTypeFunctionalityEnabled) {
            displayCustomInfoMessage(null, null, toolbarGesture)
        } else {
            displayCustomInfoMessage(
                d_2.s(
                    activity, "mediapainter_lighting_conditions"
                ),
                d_2.s(activity, "mediapainter_low_light_msg"), toolbarGesture
            )
        }

    }

    private fun displayVisualizerTooltipMessage() {
        // Each tooltip variant is shown only once, tracked by its own flag, so switching the
        // wall-type setting can still show the other variant once.
        if (configurationUtils!!.isWallTypeFunctionalityEnabled() && !isLowLightWarningMsgDisplay()) {
            setLowLightWarningMsgDisplayed(true)
            displayCustomInfoMessage(null, null, false)
        } else if (!configurationUtils!!.isWallTypeFunctionalityEnabled() &&
            !isOldLowLightWarningMsgDisplay()
        ) {
            setOldLowLightWarningMgsDisplayed(true)
            displayCustomInfoMessage(
                d_2.s(
                    activity, "mediapainter_lighting_conditions"
                ),
                d_2.s(activity, "mediapainter_low_light_msg"), false
            )
        }
    }

    private fun enableOrDisableApplyMaskButton(shouldEnable: Boolean) {
        mApplyMask!!.isEnabled = shouldEnable
    }

    private fun enableOrDisableClearMaskButton(shouldEnable: Boolean) {
        mClearMask!!.isEnabled = shouldEnable
    }

    private fun enableRecordingVideo() {
        val dir = File(activity!!.cacheDir, "recording")
        var i = 0
        // Probes 0.rcvideo, 1.rcvideo and so on until it finds a name that is not taken, so an
        // earlier recording is never overwritten. If 0 and 1 already exist, the new file is
        // 2.rcvideo. Only the path is handed over here; nothing is created on disk.
        while (true) {
            val file = File(dir, "$i.rcvideo")
            if (!file.exists()) {
                ARGlobals.SHOW_REQUEST_UPLOAD_DIALOG = true
                arSessionFragment!!.setRecordingPath(file.absolutePath)
                return
            }
            i++
        }
    }

    private fun fetchCollectionDetails(collectName: String) {
        compositeDisposable.add(
            ProductsToColorCollectionRepository.getInstance(multiCollectionViewModel!!.getApplication())
                .getCollectionDetails(collectName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { this.handleProductsToColorCollctnSucess(it) }
                .doOnError { }
                .subscribe()
        )
    }

    private fun fetchColors() {
        compositeDisposable.add(

            cameraViewModel!!.getAllColors()
                .doOnNext { handleSuccess(it) }
                .doOnError { }
                .subscribe()
        )
    }

    private fun fetchDifferentWallTypes() {
        if (context == null) return

        compositeDisposable.add(
            wallTypeViewModel!!.getWallTypes()
                .doOnNext { wallTypeModels ->
                    this.handleWallTypeResp(
                        wallTypeModels
                    )
                }
                .doOnError { }
                .subscribe()
        )
    }

    /**
     * Reading this property starts a fetch as a side effect. Its result is delivered through
     * fetchAllInspirationDetailsResultHandle, not through the property's value.
     */
    private val allInspirationDetails: Unit
        get() {
            compositeDisposable.add(
                homeViewModel!!.getAllTrends()
                    .doOnNext { this.fetchAllInspirationDetailsResultHandle((it)) }
                    .doOnError { }
                    .subscribe()
            )
        }

    private fun getCollectionBottomSheetDetails() {
        // Copies the stored set into a list. The property reads a fresh set from preferences on
        // each access and falls back to an empty set if none is stored.
        val list = ArrayList(colllectionPalleteSet!!)
        ProductsToColorCollectionRepository.getInstance(multiCollectionViewModel!!.getApplication())
            .getCollectionDetailsList(list)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { this.handleCollectionDetailsList(it) }
            .subscribe()
    }


    private val colllectionPalleteSet: Set<String>?
        get() {
            val configurationPreferenceManager = SharedPreferenceManager(
                context,
                "norsazo_configurations", Context.MODE_PRIVATE
            )

            return configurationPreferenceManager.getStringSet(
                "colourPaletteCollections",
                HashSet()
            )
        }

    private fun getExifData(imageUri: Uri, originalBitmap: Bitmap): Bitmap {
        var originalBitmap = originalBitmap
        var inputStream: InputStream? = null
        try {
            inputStream = activity?.contentResolver?.openInputStream(imageUri)
            // A null stream throws NullPointerException here, not IOException, so it is not caught
            // by the handler below.
            val exif = ExifInterface(inputStream!!)
            // orientation tag, normal when missing
            val orientation = exif.c(1)

            originalBitmap = when (orientation) {
                // Rotates clockwise by the angle the EXIF tag gives. The flip and transpose
                // orientations fall through to the else branch and leave the bitmap unchanged.
                ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(originalBitmap, 90)
                ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(originalBitmap, 180)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(originalBitmap, 270)
                else -> originalBitmap
            }
        } catch (e: IOException) {
            // unreadable image data: keep the bitmap unrotated
        } finally {
            // The close runs in finally so the stream is released even when reading the EXIF data
            // fails. A failure while closing is ignored because the bitmap has already been
            // decided.
            try {
                inputStream?.close()
            } catch (e: IOException) {
            }
        }
        return originalBitmap
    }


    /**
     * Reading this property records the last opened project id and, only when one is stored,
     * fetches that project's details.
     */
    private val myProjectDetails: Unit
        get() {
            val projectId =
                sharedPreferenceManager!!.getString("lastOpenedProject", null)
            lastOpenedProjectId = projectId
            if (projectId != null) {
                compositeDisposable.add(
                    myIdeasViewModel!!.getProjectDetails(projectId)
                        .doOnNext { result ->
                            handleMyProjectDetails(result)
                        }
                        .doOnError { }
                        .subscribe()
                )
            }
        }

    private fun getParentLocationSetTitle(context: Context?) {
        if (null != context && null != mFabTitle) {
            mFabParentX = mParentFab!!.x.toInt()
            mFabParentY = mParentFab!!.y.toInt()

            mFabTitle!!.visibility = View.VISIBLE
            mFabChildLayout!!.visibility = View.GONE

            mFabParentLayout!!.removeView(mFabTitle)
            val fabLayoutParams =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )

            fabLayoutParams.topMargin = mFabParentY
            INIT_PARENT_WIDTH = mParentFab!!.width
            val childViewWidth = ARUtils.getViewWidth(mFabTitle)
            INIT_CHILD_LABEL_WIDTH = childViewWidth
            when {
                // Labels up to 100 px wide are aligned with the button's left edge. Wider labels
                // are shifted left by half of the difference in width, e.g. a 300 px label under a
                // 200 px button moves left by 50.
                childViewWidth <= 100 -> {
                    fabLayoutParams.leftMargin = mFabParentX
                }
                else -> {

                    // shift left so the wider label is centred under the button
                    val LeftMarignSpace =
                        (childViewWidth * 0.5 - INIT_PARENT_WIDTH * 0.5).toInt()
                    fabLayoutParams.leftMargin = mFabParentX - LeftMarignSpace
                }
            }

            mFabTitle!!.gravity = Gravity.CENTER
            // This overwrites the top margin set above, so the label sits 8 px higher than the
            // button's y position.
            fabLayoutParams.topMargin = mFabParentY - 8
            fabLayoutParams.addRule(RelativeLayout.BELOW, mParentFab!!.id)
            fabLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, mParentFab!!.id)
            mFabTitle!!.layoutParams = fabLayoutParams

            // A view can have only one parent, so it is detached from whatever currently holds it
            // before being added to mFabParentLayout again.
            if (mFabTitle!!.parent != null) {
                (mFabTitle!!.parent as ViewGroup).removeView(mFabTitle)
            }
            mFabParentLayout!!.addView(mFabTitle)
        }
    }

    private fun getRecordColorList(recordColorList: List<RecColor>?): List<RecColor>? {
        var recordColorList = recordColorList
        if (recordColorList != null && recordColorList.isNotEmpty()) {
            val size = recordColorList.size
            recordColorList = if (size >= 3) {
                // Keeps only the three most recent colours, in their original order: with five
                // entries (indices 0 to 4), subList(2, 5) yields indices 2, 3 and 4. The result is
                // a view backed by mRecordColorList, so later changes to that list show through
                // it.
                recordColorList.subList(size - 3, size)
            } else recordColorList
        } else {
            recordColorList = null
        }


        return recordColorList
    }

    private fun getRecyclerViewColor(view: View) {
        recyclerViewColor = view.findViewById(R.id.rv_tasks_color)
        val recyclerViewColor = recyclerViewColor
        if (null != recyclerViewColor && activity != null) {
            // Posting with zero delay defers the scroll until after the current layout pass, when
            // the adapter has positions to scroll to.
            recyclerViewColor.postDelayed({
                if (colorCount != selectedPos) {
                    recyclerViewColor.smoothScrollToPosition(
                        colorCount
                    )
                }
            }, 0)
            recyclerViewColor.setHasFixedSize(true)
            recyclerViewColor.setItemViewCacheSize(15)
            recyclerViewColor.isDrawingCacheEnabled = true
            recyclerViewColor.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            val linearLayoutManager =
                LinearLayoutManager(activity)
            linearLayoutManager.e1(LinearLayoutManager.HORIZONTAL)
            recyclerViewColor.layoutManager = linearLayoutManager
            recyclerViewColorLayoutManager = recyclerViewColor.layoutManager

            alignCentreThroughSnap(recyclerViewColor)
            recyclerViewColor.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The listener removes itself on its first call, so it runs for just one
                    // frame, and it returns true so that frame is still drawn.
                    recyclerViewColor.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })
        }

    }


}
