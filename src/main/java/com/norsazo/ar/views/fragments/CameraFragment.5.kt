package com.norsazo.ar.views.fragments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.SpannableStringBuilder
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.base.shared.helpers.bundle.BundleFactory
import app.tasks.dispatch.AnalyticsEvents
import com.norsazo.ar.adapters.ColorAdapter
import com.norsazo.ar.ar_utils.ARUtils
import com.norsazo.ar.cvRepaint.RecolorImage
import com.norsazo.ar.views.arview.CustomImageView
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.entity.colors.Collection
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
import com.norsazo.viewmodels.fragmentviewmodel.MultiCollectionViewModel
import com.norsazo.viewmodels.fragmentviewmodel.VideoGuideViewModel
import com.norsazo.views.ColorCollectionSheet
import com.norsazo.views.MyIdeaBottomSheet
import com.norsazo.views.NewProjectBottomSheet
import com.norsazo.views.TrendsCollectionSheet
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Collections

class CameraFragment : BaseFragment(), View.OnTouchListener,
    ColorAdapter.ColorNameListener, MyIdeaBottomSheet.IdeaSheetListener,
    GestureDetector.OnGestureListener,
    ColorCollectionSheet.ColorCollectionListener,
    TrendsCollectionSheet.TrendsCollectionListener, NewProjectBottomSheet.OnItemSaveListener {

    private lateinit var imagePickerUtil: ImageCapture
    private var mIsWallTypeFunctionalityEnabled = false
    private lateinit var mFabChildLayout: LinearLayout
    private lateinit var mAvailableWallType: MutableList<String>
    private var mCollectionId: String? = null
    private var mCollectTypeId: String? = null
    private var loginHelper: AuthRepository? = null
    private lateinit var sharedPreferenceManager: SharedPreferenceManager
    private var chipsPerRow: Int = 0
    private var ShowPageLabels: Boolean = false
    private lateinit var imageMaskTape: ImageButton
    private lateinit var cameraClick: ImageView

    private var mClearMask: Button? = null
    private var isToggleFlag: Boolean = false
    private var mMaskTapeCount: Int = 0
    private var isMaskTapeModeEnabled: Boolean = false
    private var mIsImageDirty: Boolean = false
    private var isClearMaskingButtonPressed: Boolean = false
    private var mIsVisualizerToolbarBackPressed: Boolean = false

    private var mIsVisualization_WallType_started: Boolean = false

    internal var mDisplayBitmap: Bitmap? = null
    internal var mBitmap: Bitmap? = null
    private var mColorListVis: List<Color> = ArrayList()
    private var mSelectedColorUid: String? = null
    private var mMaskTapePoint2: MutableList<View> = ArrayList()
    private var mIsIdeaVisualizerLaunched: Boolean = false

    private var mWallTypeInfo: MutableList<WallType> = ArrayList()
    private var myIdeaCustomClass: MyIdeaCustomClass? = null
    private var compositeDisposable = CompositeDisposable()

    internal var imageGalleryPreviewActivate: Boolean = false
    internal var imagePreviewActivate: Boolean = false
    internal var jpegHeight: Int = 0
    internal var jpegWidth: Int = 0
    private var mScreenHeight: Int = 0
    internal var mScreenWidth: Int = 0
    private lateinit var multiCollectionViewModel: MultiCollectionViewModel
    @Volatile
    internal var recolorImageInstance: RecolorImage? = null
    internal lateinit var resultImageDisplay: CustomImageView
    internal var screenTapX: Int = 0
    internal var screenTapY: Int = 0
    private lateinit var videoViewModel: VideoGuideViewModel
    internal var selectedPos: Int = -1

    private fun showDifferentWallTypes(walltypeInfo: MutableList<WallType>?) {
        val inflater = LayoutInflater.from(requireContext())
        mFabChildLayout = LinearLayout(requireContext())
        mFabChildLayout.id = 998
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        mFabChildLayout.layoutParams = layoutParams
        mFabChildLayout.orientation = LinearLayout.VERTICAL
        // The available wall types are rebuilt from scratch on each call, so the list never holds
        // entries from an earlier call.
        mAvailableWallType.clear()
        if (!AppUtils.isCollectionEmpty(walltypeInfo)) {
            mWallTypeInfo = walltypeInfo!!
            // Rotating by -1 moves the first wall type to the end of the list. The same list
            // object is stored in mWallTypeInfo just above, so the stored list is rotated as well.
            // Each call rotates it again.
            Collections.rotate(walltypeInfo, -1)
            createTextView(requireContext(), mCurrentSelectedWallType)
            walltypeInfo.forEach { wallType ->
                val childView = inflater.inflate(
                    R.layout.layout_fab_child, null
                )
                val textView =
                    childView.findViewById<TextView>(R.id.fab_textView)
                val fabChild =
                    childView.findViewById<FloatingActionButton>(R.id.fabChild)

                textView.text = wallType.title
                mAvailableWallType.add(wallType.wallType)
                textView.tag = wallType.wallType
                textView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // The wall type warning is shown only once per install: the flag is set
                        // before the toast, so later taps skip it. The child button listener below
                        // repeats the same check.
                        if (!sharedPreferenceManager.getBoolean(
                                "ARWallTypeChangeAlertMessage",
                                false
                            )
                        ) {
                            sharedPreferenceManager.setBoolean(
                                "ARWallTypeChangeAlertMessage",
                                true
                            )
                            displayCustomToastMessage(
                                activity,
                                null,
                                "AR_ different_walltypes _warning_message"
                            )
                        }

                        mIsVisualization_WallType_started = true
                        // Stop is logged for the current wall type before start is logged for the
                        // same value. handleParentFAB is called only afterwards, so both events
                        // refer to the type being left.
                        trackingDifferentWallTypeStop(mCurrentSelectedWallType)
                        trackingDifferentWallTypeStart(mCurrentSelectedWallType)
                        handleParentFAB(view?.tag as String)
                    }
                })
                fabChild.tag = wallType.wallType
                fabChild.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        ARUtils.setChildIcon(wallType.wallType)
                    )
                )
                fabChild.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val bundle = BundleFactory.createBundle(
                            "wall_type" , view?.tag as String
                        )

                        val pFirebaseEventTracker = AnalyticsTracker.getInstance()
                        pFirebaseEventTracker.logEvent(bundle, "wall_type")

                        if (!sharedPreferenceManager.getBoolean(
                                "ARWallTypeChangeAlertMessage",
                                false
                            )
                        ) {
                            sharedPreferenceManager.setBoolean(
                                "ARWallTypeChangeAlertMessage",
                                true
                            )
                            displayCustomToastMessage(
                                activity,
                                null,
                                "AR_ different_walltypes _warning_message"
                            )
                        }
                        mIsVisualization_WallType_started = true
                        trackingDifferentWallTypeStop(mCurrentSelectedWallType)
                        trackingDifferentWallTypeStart(mCurrentSelectedWallType)
                        handleParentFAB(view?.tag as String)
                    }
                })
                mFabChildLayout.addView(childView)
                // This is recomputed after every child is added, so once the loop ends it holds
                // the width of the full layout.
                INIT_CHILD_VIEW_WIDTH = ARUtils.getViewWidth(mFabChildLayout)
            }
            // This runs only for a non-empty list; an empty list leaves the new layout with no
            // children and the state is not updated.
            updateState(mCurrentSelectedWallType)
        }

    }

    private fun showInspirationDetails(collectionList: List<*>) {
        showInspirationBottomSheet(collectionList)
    }

    private fun showCollectionDetails(collectionItem: List<*>?) {
        collectionItem?.takeIf { it.isNotEmpty() }?.let {
            showCollectionBottomSheet(it)
        }

    }

    private fun loadColorPages(
        collectionList: List<*>,
        collectionId: String,
        colorUid: String?,
        filteredCollectData: List<Color>?
    ) {
        ColorRepository.getInstance(
            multiCollectionViewModel.appContext
        ).getPageCount(collectionList, collectionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The page count result is not used. Only filteredCollectData is applied, and the
                // !! throws if it is null.
                mColorListVis = filteredCollectData!!
                // selectedPos stays -1 when no color uid matches, ignoring case, and that -1 is
                // passed on to the swatch and default color updates.
                selectedPos = -1
                for (i in 0 until mColorListVis.size) {
                    if (!mColorListVis.isEmpty() && mColorListVis[i].uid.equals(colorUid, ignoreCase = true)) {
                        selectedPos = i
                        break
                    }
                }

                storeSwatchInfoAndPosition(selectedPos, mColorListVis)
                updateSwatchDisplay(mColorListVis, chipsPerRow)
                updateDefaultColors(mColorListVis, selectedPos)
            }

    }

    private fun onMyProjectLoaded(myIdeaUploadResponse: MyIdeaCustomClass) {
        myIdeaCustomClass = myIdeaUploadResponse
    }

    private fun onMyProjectLoadFailed(t: Throwable) {
        t.message
    }

    private fun onRecyclerViewColorReady() {
        setColorValue()
    }

    private fun onPhotoPicked(uri: Uri?, bitmap: Bitmap?) {
        // With no uri there is nothing to decode, so none of the preview state below is touched.
        uri ?: return
        val realPath = FileUtils.getRealPath(uri, requireContext())
        val options = BitmapFactory.Options()
        options.inScaled = true
        // The first decode with inJustDecodeBounds set returns no bitmap and only fills outWidth
        // and outHeight, so the sample size can be worked out before any pixels are allocated.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(realPath, options)

        // Largest power-of-two sample size that still keeps the image at least screen-sized
        val reqWidth =  mScreenWidth
        val reqHeight = mScreenHeight
        var inSampleSize = 1
        val height = options.outHeight
        val width = options.outWidth
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        options.inSampleSize = inSampleSize
        // This must be cleared before the second decode, or decodeFile would again return null and
        // mBitmap would stay empty.
        options.inJustDecodeBounds = false
        mBitmap = BitmapFactory.decodeFile(realPath, options)
        getExifData(uri, mBitmap)

        // The sampled bitmap is remapped to the screen width before jpegWidth and jpegHeight are
        // read, so those fields hold the remapped size, not the file's size.
        mBitmap = remapImageAndPoints(mBitmap, mScreenWidth, 0, 0, false)

        // The sizes are kept only when decoding succeeded; a failed decode leaves the previous
        // jpegWidth and jpegHeight in place.
        if (mBitmap != null) {
            jpegWidth = mBitmap!!.width
            jpegHeight = mBitmap!!.height
        }

        // Tap points are reset before the display bitmap is built, because the earlier points
        // refer to the image being replaced.
        recolorImageInstance!!.resetTapPoints()
        mDisplayBitmap = remapImageAndPointsForGalleryImages(
            mBitmap,
            mScreenWidth,
            mScreenHeight,
            screenTapX,
            screenTapY,
            false
        )

        resizeToFitLoadedImage()
        AnalyticsEvents.setVisualizerActive(false)
        resultImageDisplay.setImageBitmap(mDisplayBitmap)
        imagePreviewActivate = true
        imageGalleryPreviewActivate = true
        showOrHideCameraIcon(false)
        showMaskTape()
        trackMediaPainterPhotoEvent()
        val pFirebaseEventTracker = AnalyticsTracker.getInstance()
        pFirebaseEventTracker.logEvent(null , "visualizer_upload_image")
    }

    private fun onToolbarShareClick(it: View) {
        handleSocialShareEvent()
    }

    private fun onBottomShareClick(it: View) {
        handleSocialShareEvent()
    }

    private fun onVideoGuideClick(it: View) {
        val pFirebaseEventTracker = AnalyticsTracker.getInstance()
        pFirebaseEventTracker.logEvent(null, "visualizer_video_guide")
        if (NetworkUtils.isOnline(activity)) {
            val disposable = AppUtils.subscribeVideoGuide(
                videoViewModel,
                childFragmentManager,
                "visualizer",
                activity,
                sharedPreferenceManager,
                false,
                TAG
            )
            compositeDisposable.add(disposable)
        } else {
            displayAlertMessage()
        }
    }

    private fun onInfoClick(it: View) {
        val pFirebaseEventTracker = AnalyticsTracker.getInstance()
        pFirebaseEventTracker.logEvent(null, "visualizer_info")

        if (mIsWallTypeFunctionalityEnabled) {
            displayCustomInfoMessage(null, null, true)
        } else {
            displayCustomInfoMessage(
                com.google.android.play.core.appupdate.d_2.s(activity, "mediapainter_lighting_conditions"),
                com.google.android.play.core.appupdate.d_2.s(activity, "mediapainter_low_light_msg"),
                true
            )
        }
    }

    private fun onMaskTapeClick(it: View) {
        isMaskTapeModeEnabled = true
        mIsImageDirty = true
        showOrHideMovableFAB(false)
        val pFirebaseEventTracker = AnalyticsTracker.getInstance()
        pFirebaseEventTracker.trackScreen(CameraFragment::class.java, "masking_tape")
        androidx.appcompat.d_2.n("Start Tool", "Click", "Masking Tape")
        showOrHideSwatchDisplayLayout(false)
        showOrHideMaskTapeLayout(true)
        showOrHideShareIconAtBottom(true)

        showOrInvisibleFavoriteIconInToolbar(false)
        showOrInvisibleRestIconInToolbar(false)
        showOrHideScreenTapHint(false)
        updateMaskingInfo()
        // The apply and clear buttons start disabled, and the start hint is shown, only when no
        // tape points have been placed yet.
        if (mMaskTapePoint2 != null && mMaskTapePoint2.isEmpty()) {
            enableOrDisableApplyMaskButton(false)
            enableOrDisableClearMaskButton(false)

            displayCustomToastMessage(
                activity,
                null,
                "tooltips_mediapainter_maskingtapestart"
            )
        }
        // While mask mode is on, the tape button stays disabled and selected; the clear path and
        // the back path turn it back on.
        imageMaskTape.isEnabled = false
        imageMaskTape.isSelected = true
    }

    private fun onCameraPickerClick(it: View?) {
        imagePickerUtil.requestCameraPermission()
    }

    private fun onGalleryPickerClick(it: View?) {
        imagePickerUtil.requestCameraPermission()
    }

    private fun onColorVisualizingBackClick(it: View) {
        checkAndFireCampaignEvent("colorVisualizing")
        trackVisualizationWallTypeEnd()
        popStack()
    }

    private fun onApplyMaskingConfirm(alertViewDialog: AlertViewDialog, it: View) {
        alertViewDialog.dismiss()
        applyMaskingTapeData()
        isClearMaskingButtonPressed = false
        val pFirebaseEventTracker = AnalyticsTracker.getInstance()
        pFirebaseEventTracker.logEvent(null, "masking_tape_initiate")
    }

    private fun onClearMaskingConfirm(alertViewDialog: AlertViewDialog, it: View) {
        alertViewDialog.dismiss()
        // Clearing takes effect only when there are no tape points and the clear button is
        // enabled; otherwise the dialog just closes.
        if (mMaskTapePoint2.isEmpty() && mClearMask!!.isEnabled) {
            isMaskTapeModeEnabled = false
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
            val pFirebaseEventTracker = AnalyticsTracker.getInstance()
            pFirebaseEventTracker.logEvent(null, "masking_tape_clear")
        }
    }

    private fun onLoginConfirm(alertViewDialog: AlertViewDialog, it: View) {
        alertViewDialog.dismiss()
        showLoginAlert()
    }

    private fun onBackConfirm(alertViewDialog: AlertViewDialog, it: View) {
        alertViewDialog.dismiss()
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

    private fun onToolbarBackClick(it: View) {
        // A clean image skips every dialog and goes straight back. A dirty image clears the dirty
        // flag and tape count first, so a second back press leaves without asking again.
        if (mIsImageDirty) {
            mIsImageDirty = false
            mMaskTapeCount = 0
            mIsVisualizerToolbarBackPressed = true
            // In mask mode with no tape points, masking is closed at once with no prompt. If
            // points exist, the user must choose between apply (confirm) and clear (cancel).
            if ((isMaskTapeModeEnabled) && !isClearMaskingButtonPressed) {
                if (mMaskTapePoint2.isEmpty()) {
                    isMaskTapeModeEnabled = false
                    isToggleFlag = false
                    clearMasking()
                    applyMaskingTapeData()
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
                    alertViewDialog.confirmButton.setOnClickListener { v ->
                        onApplyMaskingConfirm(alertViewDialog, v)
                    }
                    alertViewDialog.cancelButton.setOnClickListener { v ->
                        onClearMaskingConfirm(alertViewDialog, v)
                    }
                }
            } else {
                // Outside mask mode the save prompt appears. Confirm leads to sign in, and cancel
                // takes the same exit as a clean back press.
                val alertViewDialog = AlertViewDialog()
                alertViewDialog.show(
                    activity,
                    com.google.android.play.core.appupdate.d_2.s(
                        activity,
                        "mediapainter_save_visualization_message"
                    )
                )
                alertViewDialog.confirmButton.setOnClickListener { v ->
                    onLoginConfirm(alertViewDialog, v)
                }
                alertViewDialog.cancelButton.setOnClickListener { v ->
                    onBackConfirm(alertViewDialog, v)
                }

            }
        } else {
            // The clean path resets tap points before leaving; the dirty paths above do not.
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

    private fun onVisualizeLoginSuccess(message: String, detail: String) {
        // After sign in the save still waits on a connectivity check; if that check fails, nothing
        // is saved.
        if (loginHelper!!.handleConnectivity(requireActivity(), message)) {
            saveVisualizedIdeaDirectlyOrShowIdeaBottomSheet()
        }
    }

    private fun onVisualizeIdeaClick(it: View?) {
        val message = com.google.android.play.core.appupdate.d_2.s(activity, "login_error_go_online_add")
        val detail = com.google.android.play.core.appupdate.d_2.s(activity, "login_function_cookie_desc")
        androidx.appcompat.d_2.n("Visualization Idea", "Click", null)
        if (loginHelper!!.isLoginEnabled) {
            // A missing or empty refresh token means the user is not signed in, so the sign in
            // prompt comes first and the save runs only in its success callback.
            if (AppUtils.isNullOrEmpty(loginHelper!!.getRefreshToken())) {
                val title = SpannableStringBuilder(
                    com.google.android.play.core.appupdate.d_2.s(
                        activity,
                        "account_signinbutton"
                    )
                )
                title.append(" ")
                title.append(
                    com.google.android.play.core.appupdate.d_2.s(
                        activity,
                        "login_save_products_account"
                    )
                )
                loginHelper!!.showSignInPrompt(requireContext(), title.toString(), message, detail, "visualizer",
                    object : AuthRepository.SignInCallback {
                        override fun onSuccess(email: String?, password: String?) {
                            onVisualizeLoginSuccess(message, detail)
                        }
                    })
            } else {
                if (loginHelper!!.handleConnectivity(requireActivity(), message)) {
                    saveVisualizedIdeaDirectlyOrShowIdeaBottomSheet()
                }
            }
        } else {
            saveVisualizedIdeaDirectlyOrShowIdeaBottomSheet()
        }
    }

    private fun onResetClick(it: View?) {
        if (activity != null) {
            val alertViewDialog = AlertViewDialog()
            alertViewDialog.show(
                activity,
                com.google.android.play.core.appupdate.d_2.s(activity, "mediapainter_reset_visualization_message")
            )
            // Cancel records that no reset is pending and leaves the image unchanged; only confirm
            // clears the dirty flag and resets.
            alertViewDialog.cancelButton.setOnClickListener { v ->
                AnalyticsEvents.setResetPending(false)
                alertViewDialog.dismiss()
            }
            alertViewDialog.confirmButton.setOnClickListener { v ->
                AnalyticsEvents.setResetPending(true)
                mIsImageDirty = false
                alertViewDialog.dismiss()
                resetVisualizer()
                hideMaskTapeEdgeResetFavouriteIcons()
                showOrHideCrossIconInToolbar(false)
                // A gone camera icon means an image is loaded. Mask tape stays available, but
                // favourite and reset are set invisible because a fresh reset has nothing left to
                // save or reset.
                if (cameraClick.getVisibility() == View.GONE) {
                    showOrHideMaskTapeIconInToolbar(true)
                    showOrInvisibleFavoriteIconInToolbar(false)
                    showOrInvisibleRestIconInToolbar(false)
                }
            }
        }
    }

    private fun onDebugClick(view: View) {
        displayARDebugWindow(context)
    }


    private fun applyCollectionLayout(list: List<Color>, position: Int, collection: Collection) {
        // Each !! throws if the collection has no layout or no chipsPerRow. chipsPerRow is stored
        // before getColors runs so the swatch grid uses it.
        chipsPerRow = collection!!.layout!!.chipsPerRow!!
        mCollectTypeId = collection!!.layout!!.getCollectionTypeId()
        ShowPageLabels = collection!!.layout!!.getShowPageLabels()
        val useRowsForPages = collection.layout!!.useRowsForPages
        getColors(list, mCollectionId, position, useRowsForPages, mSelectedColorUid)
    }


    private fun onFavouriteLoginSuccess(message: String, detail: String) {
        if (loginHelper!!.handleConnectivity(requireActivity(), message)) {
            navigateToProject()
        }
    }

    private fun onFavouriteClick(it: View?) {
        val msg = com.google.android.play.core.appupdate.d_2.s(activity, "login_error_go_online_add")
        val eMsg = com.google.android.play.core.appupdate.d_2.s(activity, "login_function_cookie_desc")
        // The safe call treats a null loginHelper as login disabled and goes straight to the
        // project. The other branch uses !! only after this check has passed.
        if (loginHelper?.isLoginEnabled == true) {
            if (!loginHelper!!.hasRefreshToken()) {
                val message = SpannableStringBuilder(
                    com.google.android.play.core.appupdate.d_2.s(
                        activity,
                        "account_signinbutton"
                    )
                )
                message.append(" ")
                message.append(
                    com.google.android.play.core.appupdate.d_2.s(
                        activity,
                        "login_save_products_account"
                    )
                )
                loginHelper!!.showSignInPrompt(requireContext(), message.toString(), msg, eMsg, "favourites",
                    object : AuthRepository.SignInCallback {
                        override fun onSuccess(email: String?, password: String?) {
                            onFavouriteLoginSuccess(msg, eMsg)
                        }
                    })
            } else {
                if (loginHelper!!.handleConnectivity(requireActivity(), msg)) {
                    navigateToProject()
                }
            }
        } else {
            navigateToProject()
        }
    }

    companion object {
        @JvmField
        val TAG: String = CameraFragment::class.java.simpleName
        /**
         * This is a companion field, so the last measured width is shared by every instance of the
         * fragment.
         */
        private var INIT_CHILD_VIEW_WIDTH = 0
        /**
         * The selected wall type lives in the companion object, so it outlasts a single fragment
         * instance and every instance sees the same value.
         */
        internal var mCurrentSelectedWallType: String? = null

    }
}
