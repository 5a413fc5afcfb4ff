package com.norsazo.ar.views.fragments

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.shared.common.helpers.bundles.BundleHelper
import app.tasks.dispatch.AnalyticsEvents
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.ar.adapters.ColorAdapter
import com.norsazo.ar.ar_utils.ARUtils
import com.norsazo.ar.cvRepaint.RecolorImage
import com.norsazo.ar.models.RecColor
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.entity.colors.Color
import com.norsazo.entity.myidea.MyIdeaCustomClass
import com.norsazo.entity.walltype.WallType
import com.norsazo.framework.base.AlertViewDialog
import com.norsazo.framework.base.BaseFragment
import com.norsazo.persistance.SharedPreferenceManager
import com.norsazo.persistance.repository.ColorRepository
import com.norsazo.utils.AuthRepository
import com.norsazo.utils.FileUtils
import com.norsazo.utils.ImageCapture
import com.norsazo.utils.NetworkUtils
import com.norsazo.utils.AppUtils
import com.norsazo.views.ColorCollectionSheet
import com.norsazo.views.MyIdeaBottomSheet
import com.norsazo.views.NewProjectBottomSheet
import com.norsazo.views.TrendsCollectionSheet
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.threeduniversum.akzo_ar.ArSessionFragment
import com.threeduniversum.akzonative.LineEndPoints
import com.threeduniversum.akzonative.SeedPointAndColor
import com.norsazo.viewmodels.fragmentviewmodel.MultiCollectionViewModel
import com.norsazo.viewmodels.fragmentviewmodel.VideoGuideViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Collections
import java.util.function.Predicate

open class ArFragment : BaseFragment(), ColorAdapter.ColorNameListener,
    MyIdeaBottomSheet.IdeaSheetListener, ColorCollectionSheet.ColorCollectionListener,
    TrendsCollectionSheet.TrendsCollectionListener, NewProjectBottomSheet.OnItemSaveListener {

    private var chipsPerRow = 0

    lateinit var colorAdapter: ColorAdapter

    private lateinit var imageMaskTape: ImageButton

    private lateinit var imagePickerUtil: ImageCapture

    private var localSeedPointAndColor: Array<SeedPointAndColor>? = null

    private var localLineEndPoints: Array<LineEndPoints>? = null

    private lateinit var loginHelper: AuthRepository

    private var mColorListVis: MutableList<Color> = ArrayList()

    var selectedPos = -1

    private var mRecordColorList: MutableList<RecColor> = ArrayList()

    private var mMaskTapeCount = 0

    private var isToggleFlag = false
    private var compositeDisposable = CompositeDisposable()

    @Volatile
    private var recolorImageInstance: RecolorImage? = null

    private lateinit var mAvailableWallType: MutableList<String>

    private var mWallTypeInfo: MutableList<WallType> = ArrayList()

    private lateinit var cameraClick: ImageView

    private var mBitmap: Bitmap? = null

    private lateinit var mClearMask: Button

    private lateinit var mFabChildLayout: LinearLayout

    private var mScreenHeight = 0
    private var mScreenWidth = 0

    private lateinit var multiCollectionViewModel: MultiCollectionViewModel

    private lateinit var sharedPreferenceManager: SharedPreferenceManager

    private lateinit var videoViewModel: VideoGuideViewModel

    private var isMaskTapeModeEnabled = false
    private var isClearMaskingButtonPressed = false
    private var mIsVisualizerToolbarBackPressed = false
    private var mIsIdeaVisualizerLaunched = false
    private var myIdeaCustomClass: MyIdeaCustomClass? = null

    private lateinit var arSessionFragment: ArSessionFragment

    private var mIsImageDirty = false

    // Builds the floating child buttons, one per available wall type
    private fun onWallTypesFetched(wallTypeInfo: MutableList<WallType>) {
        val inflater = LayoutInflater.from(requireContext())
        mFabChildLayout = LinearLayout(requireContext())
        mFabChildLayout.id = 998
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        mFabChildLayout.layoutParams = params
        mFabChildLayout.orientation = LinearLayout.VERTICAL
        mAvailableWallType.clear()
        if (!AppUtils.isCollectionEmpty(wallTypeInfo)) {
            mWallTypeInfo = wallTypeInfo
            // Rotating by -1 moves the first wall type to the end of the list before the child
            // buttons are built, so the shown order starts from the second entry.
            Collections.rotate(wallTypeInfo, -1)
            // mCurrentSelectedWallType lives in the companion, so its value carries over between
            // instances of this fragment.
            createTextView(requireContext(), mCurrentSelectedWallType)
            for (type in wallTypeInfo) {
                val view = inflater.inflate(R.layout.layout_fab_child, null)
                val label = view.findViewById<TextView>(R.id.fab_textView)
                val button = view.findViewById<FloatingActionButton>(R.id.fabChild)
                label.text = type.title
                mAvailableWallType.add(type.wallType)
                label.tag = type.wallType
                label.setOnClickListener { clickedView ->
                    if (!sharedPreferenceManager.getBoolean("ARWallTypeChangeAlertMessage", false)) {
                        sharedPreferenceManager.setBoolean("ARWallTypeChangeAlertMessage", true)
                        displayCustomToastMessage(
                            activity, null,
                            "AR_ different_walltypes _warning_message"
                        )
                    }
                    // Stop and start are both passed the type that is current before
                    // handleParentFAB switches it.
                    trackingDifferentWallTypeStop(mCurrentSelectedWallType)
                    trackingDifferentWallTypeStart(mCurrentSelectedWallType)
                    handleParentFAB(clickedView.tag as String)
                    val logTag = TAG
                    val currentWallType = mCurrentSelectedWallType
                }
                button.tag = type.wallType
                val context: Context = requireContext()
                val setChildIcon = ARUtils.setChildIcon(type.wallType)
                button.setImageDrawable(ContextCompat.getDrawable(context, setChildIcon))
                button.setOnClickListener { clickedView ->
                    val bundle: Bundle = BundleHelper.create("wall_type", clickedView.tag as String)
                    AnalyticsTracker.getInstance().logEvent(bundle, "wall_type")
                    if (!sharedPreferenceManager.getBoolean("ARWallTypeChangeAlertMessage", false)) {
                        sharedPreferenceManager.setBoolean("ARWallTypeChangeAlertMessage", true)
                        displayCustomToastMessage(
                            activity, null,
                            "AR_ different_walltypes _warning_message"
                        )
                    }
                    trackingDifferentWallTypeStop(mCurrentSelectedWallType)
                    trackingDifferentWallTypeStart(mCurrentSelectedWallType)
                    handleParentFAB(clickedView.tag as String)
                }
                mFabChildLayout.addView(view)
                // Recomputed after each child is added, so it ends up holding the width of the
                // whole layout with every child in it.
                INIT_CHILD_VIEW_WIDTH = ARUtils.getViewWidth(mFabChildLayout)
            }
            // updateState runs only when the list is non-empty; an empty list leaves
            // mAvailableWallType cleared and no children built.
            updateState(mCurrentSelectedWallType)
        }
    }

    private fun onInspirationDetailsFetched(list: List<*>) {
        showInspirationBottomSheet(list)
    }

    private fun onCollectionDetailsFetched(list: List<*>?) {
        // Null or empty results show no sheet.
        if (list != null && !list.isEmpty()) {
            showCollectionBottomSheet(list)
        }
    }

    private fun onPageCountLoaded(colors: MutableList<Color>, selectedUid: String, pageCount: Int) {
        mColorListVis = colors
        // Stays -1 when no colour uid matches selectedUid, ignoring case; that -1 is passed on to
        // the swatch store and the default colour update.
        selectedPos = -1
        for (i in mColorListVis.indices) {
            if (!mColorListVis.isEmpty() && mColorListVis[i].uid.equals(selectedUid, ignoreCase = true)) {
                selectedPos = i
                break
            }
        }
        storeSwatchInfoAndPosition(selectedPos, mColorListVis)
        updateSwatchDisplay(mColorListVis, chipsPerRow)
        updateDefaultColors(mColorListVis, selectedPos)
    }

    private fun loadPageCount(list: List<String>, filter: String, selectedUid: String, colors: MutableList<Color>) {
        // The count is fetched on the io scheduler and handled on the main thread; the
        // subscription is not added to compositeDisposable.
        ColorRepository.getInstance(multiCollectionViewModel.getAppContext())
            .getPageCount(list, filter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { pageCount -> onPageCountLoaded(colors, selectedUid, pageCount) }
            .subscribe()
    }

    private fun onMyProjectDetailsFetched(myIdeaCustomClass: MyIdeaCustomClass?) {
        this.myIdeaCustomClass = myIdeaCustomClass
    }

    private fun onRecyclerViewColorReady() {
        setColorValue()
    }

    private fun onPhotoPicked(uri: Uri?, bitmap: Bitmap?) {
        val str = FileUtils.getPath(uri, requireContext())
        // Only returns when both the cached bitmap and the uri are null; a null uri with an
        // earlier bitmap still goes on to decode from the path resolved here.
        if (mBitmap == null && uri == null) {
            return
        }
        val options = BitmapFactory.Options()
        options.inScaled = true
        // First pass reads only the image bounds into options, so the full-size bitmap is never
        // loaded just to learn its dimensions.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(str, options)
        // Sample size is picked against the screen size, so a photo much larger than the screen is
        // decoded at a fraction of its pixels.
        options.inSampleSize = calculateInSampleSize(options, mScreenWidth, mScreenHeight)

        // Second pass must clear the bounds-only flag, otherwise decodeFile returns no bitmap.
        options.inJustDecodeBounds = false
        mBitmap = BitmapFactory.decodeFile(str, options)
        // Using EXIF data from the supplied uri to determine the correct orientation of the bitmap
        val exifBitmap = getExifData(uri, mBitmap)
        mBitmap = exifBitmap
        // Create a matrix for any needed scaling/rotations
        val matrix = Matrix()
        // The EXIF-corrected bitmap is turned a further 90 degrees counter-clockwise before it
        // becomes the static image.
        matrix.postRotate(-90f)
        mBitmap = Bitmap.createBitmap(exifBitmap, 0, 0, exifBitmap.width, exifBitmap.height, matrix, true)
        // The static image and the frame capture are set on the UI thread; analytics and the
        // camera icon below run on the calling thread.
        requireActivity().runOnUiThread {
            setStaticImage(mBitmap)
            arSessionFragment.captureNextFrame(true, 1)
        }
        AnalyticsEvents.setCameraMode(false)
        trackMediaPainterPhotoEvent()
        AnalyticsTracker.getInstance().logEvent(null, "visualizer_upload_image")
        showOrHideCameraIcon(false)
    }

    /* redirect to Debug Screen */
    private fun onDebugWindowClick(view: View?) {

        displayARDebugWindow(context)
    }

    /* share button */
    private fun onShareClick(view: View?) {
        handleSocialShareEvent()
    }

    //Video Guide article click
    private fun onVideoGuideClick(view: View?) {


        AnalyticsTracker.getInstance().logEvent(null, "visualizer_video_guide")
        if (NetworkUtils.isNetworkAvailable(activity)) {
            compositeDisposable.add(
                AppUtils.subscribeVideoGuide(
                    videoViewModel, childFragmentManager, "visualizer", activity, sharedPreferenceManager, false, TAG
                )
            )
        } else {
            displayAlertMessage()
        }
    }

    private fun onInfoClick(view: View?) {
        AnalyticsTracker.getInstance().logEvent(null, "visualizer_info")
        displayInfoBottomSheet(true)
    }

    private fun onMaskTapeClick(view: View?) {
        isMaskTapeModeEnabled = true
        mIsImageDirty = true
        showOrHideMovableFAB(false)
        AnalyticsTracker.getInstance().logClassEvent(ArFragment::class.java, "masking_tape")
        androidx.appcompat.d_2.n("Start Tool", "Click", "Masking Tape")

        showOrHideSwatchDisplayLayout(false)
        showOrHideMaskTapeLayout(true)
        showOrHideShareIconAtBottom(true)
        showOrInvisibleFavoriteIconInToolbar(false)
        showOrInvisibleRestIconInToolbar(false)
        showOrHideScreenTapHint(false)
        // With no tape lines drawn, both mask buttons stay disabled and a start hint is shown;
        // once lines exist, only clearing is enabled.
        if (listOf(*arSessionFragment.getLineEndPoints()).isEmpty()) {
            enableOrDisableApplyMaskButton(false)
            enableOrDisableClearMaskButton(false)
            displayCustomToastMessage(activity, null, "tooltips_mediapainter_maskingtapestart")
        }
        if (!listOf(*arSessionFragment.getLineEndPoints()).isEmpty()) {
            enableOrDisableApplyMaskButton(false)
            enableOrDisableClearMaskButton(true)
        }
        imageMaskTape.isEnabled = false
        imageMaskTape.isSelected = true
        // Seed points and tape lines are copied here so restoreSavedTape can rebuild the scene if
        // tape mode is left without applying.
        localSeedPointAndColor = arSessionFragment.getSeedPoints()
        localLineEndPoints = arSessionFragment.getLineEndPoints()
        // The snapshot above must be taken before draw mode starts, so it holds only the state
        // from before tape editing.
        arSessionFragment.setDrawTapeMode(true)
    }

    private fun onImagePickClick(view: View?) {
        imagePickerUtil.openImagePicker()
    }

    private fun onCameraPickClick(view: View?) {
        imagePickerUtil.openImagePicker()
    }

    private fun onColorVisualizingBack(view: View?) {
        checkAndFireCampaignEvent("colorVisualizing")
        trackVisualizationWallTypeEnd()
        popStack()
    }

    /**
     * Leaves draw mode without accepting the tape, then captures one frame so the view shows the
     * result.
     */
    private fun resetTapeModeAndCapture() {
        arSessionFragment.setDrawTapeMode(false)
        arSessionFragment.captureNextFrame(true, 1)
    }

    private fun acceptTapeAndCapture() {
        // Tape is accepted before draw mode is switched off, and the frame is captured last so it
        // includes the accepted tape.
        arSessionFragment.acceptOrRejectTape(true)
        arSessionFragment.setDrawTapeMode(false)
        arSessionFragment.captureNextFrame(true, 1)
    }

    private fun onApplyMaskConfirmed(
        alertViewDialog: AlertViewDialog?, view: View?
    ) {
        alertViewDialog!!.dismiss()
        applyMaskingTapeData()
        isClearMaskingButtonPressed = false
        requireActivity().runOnUiThread { acceptTapeAndCapture() }
    }

    /**
     * Needs the snapshot from onMaskTapeClick; both arrays are dereferenced with !! and throw if
     * tape mode was never entered.
     */
    private fun restoreSavedTape() { //restore the Masking tape with seedpoints and lineEndpoints again
        arSessionFragment.setDrawTapeMode(false)
        // The session is reset first so the saved points are not added on top of the ones already
        // there.
        arSessionFragment.reset()
        for (sp in localSeedPointAndColor!!) {
            val tapPoint: Point = sp.tapPoint
            val x1 = tapPoint.x
            val y1 = tapPoint.y
            arSessionFragment.addStaticSeedpoint(sp)
        }

        for (sp in localLineEndPoints!!) {
            val startPoint: Point = sp.startPoint
            val x1 = startPoint.x
            val y1 = startPoint.y
            val endPoint: Point = sp.endPoint
            val x2 = endPoint.x
            val y2 = endPoint.y
            arSessionFragment.addStaticLineEndPoint(sp)
        }
        arSessionFragment.captureNextFrame(true, 1)
    }

    private fun onClearMaskConfirmed(
        alertViewDialog: AlertViewDialog?, view: View?
    ) {
        alertViewDialog!!.dismiss()
        // Clearing only takes effect when no tape lines are present and the clear button is
        // enabled; otherwise the dialog just closes.
        if (listOf(*arSessionFragment.getLineEndPoints()).isEmpty() && mClearMask.isEnabled) {
            isMaskTapeModeEnabled = false
            requireActivity().runOnUiThread { resetTapeModeAndCapture() }
            clearMasking()
            redrawMaskingImage(false)
            showOrHideSwatchDisplayLayout(true)
            showOrHideMaskTapeLayout(false)
            showOrHideRestIconInToolbar(true)
            showOrHideFavoriteIconInToolbar(true)
            showOrHideShareIconAtBottom(true)
            imageMaskTape.isEnabled = true
            imageMaskTape.isSelected = false
            showOrHideMovableFAB(true)
            enableOrDisableApplyMaskButton(false)
            enableOrDisableClearMaskButton(false)
        }
    }


    private fun onLoginAlertConfirmed(
        alertViewDialog: AlertViewDialog?, view: View?
    ) {
        alertViewDialog!!.dismiss()
        showLoginAlert()
    }


    private fun onBackConfirmed(alertViewDialog: AlertViewDialog?, view: View?) {
        alertViewDialog!!.dismiss()
        if (mIsIdeaVisualizerLaunched) {
            checkAndFireCampaignEvent("colorVisualizing")
            mIsIdeaVisualizerLaunched = false
            isMaskTapeModeEnabled = false
            showOrHideMovableFAB(true)
            popStack()
        } else {
            checkAndFireCampaignEvent("colorVisualizing")
            clickBack()
        }
    }

    private fun onVisualizerToolbarBack(view: View?) {
        // Unsaved changes lead to a restore or a confirm dialog; a clean image goes straight back.
        if (mIsImageDirty) {
            mIsImageDirty = false
            // The dirty flag and tape count are reset before any dialog is answered, so a second
            // back press takes the clean path.
            mMaskTapeCount = 0
            mIsVisualizerToolbarBackPressed = true
            if (isMaskTapeModeEnabled) {
                // No drawn lines and no pending clear means the earlier tape snapshot can be put
                // back without asking.
                if (listOf(*arSessionFragment.getLineEndPoints()).isEmpty() && !isClearMaskingButtonPressed) {
                    requireActivity().runOnUiThread { restoreSavedTape() }
                    isMaskTapeModeEnabled = false
                    isToggleFlag = false
                    clearMasking()
                    redrawMaskingImage(false)
                    showOrHideSwatchDisplayLayout(true)
                    showOrHideMaskTapeLayout(false)
                    showOrHideRestIconInToolbar(true)
                    showOrHideFavoriteIconInToolbar(true)
                    showOrHideShareIconAtBottom(true)
                    imageMaskTape.isEnabled = true
                    imageMaskTape.isSelected = false
                    enableOrDisableApplyMaskButton(false)
                    enableOrDisableClearMaskButton(false)
                    showOrHideMovableFAB(true)
                    trackVisualizationWallTypeEnd()
                } else {
                    val alertViewDialog = AlertViewDialog()
                    alertViewDialog.show(
                        activity,
                        com.google.android.play.core.appupdate.d_2.s(
                            activity,
                            "mediapainter_maskingtape_apply_confirmation_alert_text"
                        )
                    )
                    alertViewDialog.positiveButton.setOnClickListener {
                        onApplyMaskConfirmed(
                            alertViewDialog,
                            view
                        )
                    }
                    alertViewDialog.negativeButton.setOnClickListener {
                        onClearMaskConfirmed(
                            alertViewDialog,
                            view
                        )
                    }
                }
            } else {
                val alertViewDialog = AlertViewDialog()
                alertViewDialog.show(
                    activity,
                    com.google.android.play.core.appupdate.d_2.s(
                        activity,
                        "mediapainter_save_visualization_message"
                    )
                )
                alertViewDialog.positiveButton.setOnClickListener {
                    onLoginAlertConfirmed(
                        alertViewDialog,
                        view
                    )
                }
                alertViewDialog.negativeButton.setOnClickListener {
                    onBackConfirmed(
                        alertViewDialog,
                        view
                    )
                }
            }
        } else {
            // Throws if no RecolorImage was ever set, because of the !! here.
            recolorImageInstance!!.resetTapPoints()

            if (mIsIdeaVisualizerLaunched) {
                checkAndFireCampaignEvent("colorVisualizing")
                mIsIdeaVisualizerLaunched = false
                isMaskTapeModeEnabled = false
                showOrHideMovableFAB(true)
                popStack()
            } else {
                checkAndFireCampaignEvent("colorVisualizing")
                clickBack()
            }
        }
    }

    private fun onLoginResult(requestKey: String, bundle: String) {
        if (loginHelper.isOnline(requireActivity(), requestKey)) {
            saveVisualizedIdeaDirectlyOrShowIdeaBottomSheet()
        }
    }

    private fun onSaveIdeaClick(view: View?) {
        val requestKey = com.google.android.play.core.appupdate.d_2.s(activity, "login_error_go_online_add")
        val context = com.google.android.play.core.appupdate.d_2.s(activity, "login_function_cookie_desc")
        androidx.appcompat.d_2.n("Visualization Idea", "Click", null)
        // With login disabled the idea is saved straight away without any online check.
        if (loginHelper.isLoginEnabled()) {
            // A signed-out user gets the login sheet; the save runs from its callback only if the
            // device is online.
            if (AppUtils.isNullOrEmpty(loginHelper.getUserId())) {
                val spanEnter = SpannableStringBuilder(
                    com.google.android.play.core.appupdate.d_2.s(
                        activity, "account_signinbutton"
                    )
                )
                spanEnter.append(" ")
                spanEnter.append(
                    com.google.android.play.core.appupdate.d_2.s(
                        activity,
                        "login_save_products_account"
                    )
                )
                loginHelper.showLoginBottomSheet(requireContext(), spanEnter.toString(), requestKey, context,
                    "visualizer"
                ) {
                    onLoginResult(
                        requestKey,
                        context
                    )
                }
            } else {
                if (loginHelper.isOnline(requireActivity(), requestKey)) {
                    saveVisualizedIdeaDirectlyOrShowIdeaBottomSheet()
                }
            }
        } else {
            saveVisualizedIdeaDirectlyOrShowIdeaBottomSheet()
        }
    }

    private fun onReset(
        alertViewDialog: AlertViewDialog?, view: View?
    ) {
        AnalyticsEvents.setResetConfirmed(true)
        mIsImageDirty = false
        alertViewDialog!!.dismiss()
        arSessionFragment.reset()
        // The adapter is told about the emptied list before the default colours are loaded back
        // in.
        mColorListVis.clear()
        colorAdapter.notifyDataSetChanged()
        loadDefaultColorList()
        // Null entries are removed after loading the defaults, so the swatch list holds no null
        // colours.
        mColorListVis.removeIf(Predicate<Color> { c: Color? -> c == null })
        mRecordColorList = ArrayList()
        showOrHideNoLiveModeTapHint(false)
        showOrHideScreenTapHint(true)
        hideMaskTapeEdgeResetFavouriteIcons()
        showOrHideCrossIconInToolbar(false)
        // A hidden camera icon decides whether the mask tape icon is shown again and the favourite
        // and reset icons are made invisible.
        if (cameraClick.visibility == View.GONE) {
            showOrHideMaskTapeIconInToolbar(true)
            showOrInvisibleFavoriteIconInToolbar(false)
            showOrInvisibleRestIconInToolbar(false)
        }
    }

    private fun onResetClick(view: View?) {
        if (activity != null) {
            val alertViewDialog = AlertViewDialog()
            alertViewDialog.show(
                activity,
                com.google.android.play.core.appupdate.d_2.s(
                    activity,
                    "mediapainter_reset_visualization_message"
                )
            )
            // Cancel records that the reset was not confirmed; only the positive button clears the
            // session.
            alertViewDialog.negativeButton.setOnClickListener { onCancelApply(alertViewDialog, view) }
            alertViewDialog.positiveButton.setOnClickListener { onReset(alertViewDialog, view) }
        }
    }

    companion object {
        @JvmField
        val TAG: String = ArFragment::class.java.simpleName

        /**
         * Shared across every ArFragment instance because it lives in the companion object.
         */
        private var mCurrentSelectedWallType: String? = null

        private var INIT_CHILD_VIEW_WIDTH = 0

        private fun onMyProjectDetailsError(throwable: Throwable) {
            throwable.message
        }

        private fun onCancelApply(
            alertViewDialog: AlertViewDialog?, view: View?
        ) {
            AnalyticsEvents.setResetConfirmed(false)
            alertViewDialog!!.dismiss()
        }
    }
}
