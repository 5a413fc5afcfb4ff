package com.norsazo.ar.views.fragments

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Vibrator
import android.view.GestureDetector
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.tasks.dispatch.AnalyticsEvents
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.ar.adapters.ColorAdapter
import com.norsazo.ar.cvRepaint.RecolorImage
import com.norsazo.ar.segmentor2API.LineEndPoints
import com.norsazo.ar.views.arview.CustomImageView
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.entity.colors.Collection
import com.norsazo.entity.colors.Color
import com.norsazo.entity.colors.TrendsCollection
import com.norsazo.entity.myidea.MyIdeaName
import com.norsazo.entity.myidea.MyIdeaVisualizationColour
import com.norsazo.framework.base.AlertViewDialog
import com.norsazo.framework.base.BaseFragment
import com.norsazo.utils.DeviceUtils
import com.norsazo.utils.ImageCapture
import com.norsazo.utils.SwitchUtils
import com.norsazo.utils.onetrust.OneTrustConsent
import com.norsazo.viewmodels.CameraViewModel
import com.norsazo.views.ColorCollectionSheet
import com.norsazo.views.MyIdeaBottomSheet
import com.norsazo.views.NewProjectBottomSheet
import com.norsazo.views.TrendsCollectionSheet
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CameraFragment : BaseFragment(), View.OnTouchListener, ColorAdapter.ColorNameListener,
    MyIdeaBottomSheet.IdeaSheetListener, GestureDetector.OnGestureListener, ColorCollectionSheet.ColorCollectionListener, TrendsCollectionSheet.TrendsCollectionListener,
    NewProjectBottomSheet.OnItemSaveListener {
    internal lateinit var colorAdapter: ColorAdapter
    private lateinit var moreColourButton: Button
    private lateinit var recentColoursButton: Button
    private var mFabParentLayout: RelativeLayout? = null
    private var mCollectTypeId: String? = null
    private var ShowPageLabels = false
    private var bgShape: GradientDrawable? = null

    private var mIsAllFabsVisible = false
    private var maskingLineCount = 0
    private var seedPointCount = 0
    private var colorCount = 0

    private var mParentFab: ExtendedFloatingActionButton? = null
    private var mFabChildLayout: LinearLayout? = null
    private var mFabTitle: TextView? = null
    private lateinit var imageShare: ImageView
    internal var selectedPos = -1
    private var mIsIdeaVisualizerLaunched = false

    private lateinit var imageBack: ImageButton
    private lateinit var imageBackLL: View
    private lateinit var imageInfo: ImageButton
    private lateinit var imageInfoLL: View
    private lateinit var imageCross: ImageButton
    private lateinit var imageCrossLL: View
    private lateinit var imageReset: ImageButton
    private lateinit var imageResetLL: View
    private lateinit var imageEdge: ImageButton
    private lateinit var imageEdgeLL: View
    private lateinit var imageAddToProject: ImageButton
    private lateinit var imageAddToProjectLL: View
    private lateinit var imageMaskTape: ImageButton
    private lateinit var imageMaskTapeLL: View
    private lateinit var imageGallery: ImageButton
    private lateinit var imageGalleryLL: View
    private lateinit var imageVideo: ImageButton
    private lateinit var imageVideoLL: View
    private lateinit var imageSocialShareLL: View
    private lateinit var custARToolBar: View
    internal lateinit var resultImageDisplay: CustomImageView
    private var isMaskTapeModeEnabled: Boolean = false
    internal var imagePreviewActivate: Boolean = false
    internal var imageGalleryPreviewActivate = false

    internal var jpegWidth: Int = 0
    internal var screenTapX = 0
    internal var screenTapY = 0
    private var remapX = 0
    private var remapY = 0
    internal var mImageViewWidth = 0
    internal var mScreenWidth = 0
    internal var mPositionTapped = 0
    internal var firstItemWidthColor = 0f
    internal var mResizeBitmap: Bitmap? = null
    internal var mDisplayBitmap: Bitmap? = null
    internal var mBitmap: Bitmap? = null
    internal var mColoredBitmap: Bitmap? = null

    internal var recyclerViewColor: RecyclerView? = null

    @Volatile
    internal lateinit var recolorImageInstance: RecolorImage

    private var mSensorManager: SensorManager? = null
    private var mRotationVectorSensor: Sensor? = null
    private lateinit var debugText: TextView
    internal var mVibrator: Vibrator? = null
    private var pictureTaken: Boolean = false
    private var mColorListVis: List<Color> = ArrayList()

    private var mIsVisualizedImageStoredToIdea = false
    private var mIsVisualizerToolbarBackPressed = false
    private var mIsImageDirty = false

    private var mSelectedCollectionName: String? = null
    private var mSelectedCollectionId: Int = 0
    private var imagePickerUtil: ImageCapture? = null

    private lateinit var alertViewDialog: AlertViewDialog
    private var newProjectBottomSheetDialogFragment: NewProjectBottomSheet? = null

    private lateinit var cameraViewModel: CameraViewModel

    private var switchUtils: SwitchUtils? = null
    private var chipsPerRow: Int = 0

    private var mIsMoreColorButtonEnabled = true

    private var mIsRecentColorButtonEnabled = true

    var isLiveModeEnabled = false
    private var isDeeplinkSocialSharingEnabled: Boolean = false

    private val compositeDisposable = CompositeDisposable()

    private var mPrevRValue = 213
    private var mPrevGValue = 179
    private var mPrevBValue = 143

    private var cachedMaskTapeLines: MutableList<LineEndPoints> = ArrayList()

    companion object {
        private var mInitXPos = 0
        private var mInitYPos = 0

        internal var mCurrentSelectedWallType: String? = null

        private fun onVisualizedWallTypeSaved(isWallTypeSaved: Boolean?) {
            AnalyticsEvents.trackWallType(mCurrentSelectedWallType)
        }

        private fun onVisualizedWallTypeSaveError(throwable: Throwable) {
            throwable.message
        }

        private fun onSaveVisualizationError(throwable: Throwable) {
            throwable.message
        }

        private fun onMaskingLineSaveError(throwable: Throwable) {
            throwable.message
        }

        private fun onSeedPointSaveError(throwable: Throwable) {
            throwable.message
        }

        private fun onVisualizedColorSaveError(throwable: Throwable) {
            throwable.message
        }
    }

    private fun handleParentFAB(currentSelectedWallType: String?) {
        // The wall type is stored in the companion object so the analytics callback can read it.
        mCurrentSelectedWallType = currentSelectedWallType
        /* Close FAB Child Layout */
        mFabChildLayout!!.visibility = View.GONE

        mIsAllFabsVisible = false

        /* Change FAB Image according to Current State */
        setMovableFabButtonParentIconBasedOnState(currentSelectedWallType)

        /* FAB Title and Position */
        getParentLocationSetTitle(context)
        // A changed wall type is applied at once only when there are unsaved edits to recolour.
        if (mIsImageDirty) {
            handleUpdateResultWindow()
        }
    }

    private fun initVisualizer() {
        pictureTaken = false
        bgShape?.setColor(0)
        cachedMaskTapeLines = ArrayList()
        clearMasking()
        loadDefaultColorList()
        updateSwatchDisplay(mColorListVis, chipsPerRow)
        updateDefaultColors(mColorListVis, selectedPos)

        // Recolouring from the captured bitmap only runs for a fresh, unsaved visualisation: not
        // launched from an idea, no unsaved edits, and either a gallery preview or a camera frame
        // that is neither in preview nor already stored to an idea.
        if (mBitmap != null && !mIsIdeaVisualizerLaunched && !mIsImageDirty && (!imagePreviewActivate && !mIsVisualizedImageStoredToIdea || imageGalleryPreviewActivate)) {
            hideMaskTapeEdgeResetFavouriteIcons()
            // Tap points are cleared before remapping so seed points from an earlier image are not
            // applied to the new bitmap.
            recolorImageInstance.resetTapPoints()
            // Remapping to the screen width with the last tap coordinates keeps the displayed
            // bitmap and the tap position in the same scale.
            mDisplayBitmap = remapImageAndPoints(mBitmap!!, mScreenWidth, screenTapX, screenTapY, false)
            resultImageDisplay.setImageBitmap(mDisplayBitmap)
        }
    }

    private fun handleMoreColoursVisibility() {
        // The button defaults to enabled when there are no arguments or the key is absent.
        mIsMoreColorButtonEnabled = if (arguments != null) {
            arguments!!.getBoolean("IsMoreColorButtonEnabled", true)
        } else {
            true
        }
        val visibility = if (mIsMoreColorButtonEnabled) View.VISIBLE else View.INVISIBLE
        moreColourButton.visibility = visibility
    }

    private fun handleRecentColoursVisibility() {
        // An explicit argument wins; otherwise the stored preference decides, and it defaults to
        // hidden when switchUtils is null.
        mIsRecentColorButtonEnabled = if (arguments != null && arguments!!.containsKey("IsRecentColorButtonEnabled")) {
            arguments!!.getBoolean("IsRecentColorButtonEnabled", true)
        } else {
            switchUtils != null && switchUtils!!.prefs.getBoolean("recentlyVisualizedColoursEnabled", false)
        }
        // A disabled recent button is GONE, while a disabled more button is INVISIBLE and keeps
        // its layout space.
        val visibility = if (mIsRecentColorButtonEnabled) View.VISIBLE else View.GONE
        recentColoursButton.visibility = visibility
    }

    private fun handleUpdateResultWindow() {
        if (!isMaskTapeModeEnabled) {
            // The bitmap is first scaled to the JPEG width for segmentation; the tap point is
            // remapped into remapX and remapY so the segmentor samples the right pixel.
            mResizeBitmap = remapImageAndPoints(mBitmap, jpegWidth, screenTapX, screenTapY, !imageGalleryPreviewActivate)

            // In either preview mode the cached mask tape lines are reapplied before recolouring,
            // so walls stay split by the tape the user drew.
            if (imageGalleryPreviewActivate || imagePreviewActivate) {
                recolorImageInstance.setMaskTapeLines(cachedMaskTapeLines)
                // The live-mode flag passed here is always false inside this branch, because one
                // of the two preview flags is true.
                mColoredBitmap = recolorImageInstance.recolorImageSensorSegmentor(remapX, remapY, mResizeBitmap, mPrevRValue, mPrevGValue, mPrevBValue, !(imageGalleryPreviewActivate || imagePreviewActivate), mCurrentSelectedWallType)
            } else if (isLiveModeEnabled && !imagePreviewActivate) {
                // Live mode without a preview recolours the frame with the live flag set; with
                // neither preview nor live mode, mColoredBitmap keeps its previous value.
                mColoredBitmap = recolorImageInstance.recolorImageSensorSegmentor(remapX, remapY, mResizeBitmap, mPrevRValue, mPrevGValue, mPrevBValue, isLiveModeEnabled, mCurrentSelectedWallType)
            }

            // The coloured result is scaled again to the image view width, so the segmentation
            // size and the display size stay independent.
            mDisplayBitmap = remapImageAndPoints(mColoredBitmap, mImageViewWidth, screenTapX, screenTapY, !imageGalleryPreviewActivate)
            resultImageDisplay.setImageBitmap(mDisplayBitmap)
        }
    }

    private fun initSensor() {
        if (activity == null) {
            return
        }
        // Either service may be null; the rotation sensor stays null on devices without one.
        mVibrator = activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        mSensorManager = activity!!.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        if (mSensorManager != null && mSensorManager!!.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) != null) {
            mRotationVectorSensor = mSensorManager!!.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        }
    }

    private fun initPositionOfFAB(context: Context) {
        val fab = mParentFab
        val parentLayout = mFabParentLayout

        if (parentLayout != null && fab != null) {
            // The initial FAB position is computed once and kept in the companion object, so later
            // fragment instances reuse the first position. A stored position of exactly (0, 0) is
            // treated as unset and is computed again.
            if (mInitXPos == 0 && mInitYPos == 0) {
                // For example, a 1000 px wide phone screen gives an x of 840; a tablet of the same
                // width gives 890.
                mInitXPos = (mScreenWidth * if (DeviceUtils.isTablet(context)) 0.89 else 0.84).toInt()
                mInitYPos = custARToolBar.bottom
            }
            fab.x = mInitXPos.toFloat()
            fab.y = mInitYPos.toFloat()
            val child = mFabChildLayout
            val text = mFabTitle

            if (child != null && text != null) {
                // The child layout and title are detached from the parent so they are not drawn at
                // the old spot after the FAB moves.
                parentLayout.removeView(child)
                parentLayout.removeView(text)
            }
        }
    }

    private fun handleSocialShareEvent() {
        if (OneTrustConsent.isConsentGiven(context) && isDeeplinkSocialSharingEnabled) {
            // The share row is shown only for unsaved edits with a valid tapped colour;
            // mPositionTapped indexes mColorListVis, so it must stay below the list size.
            if (mIsImageDirty && !mColorListVis.isEmpty() && mPositionTapped > -1) {
                imageSocialShareLL.visibility = View.VISIBLE
                val currentSelectedColour = mColorListVis[mPositionTapped]
                androidx.appcompat.a_2.g(activity, currentSelectedColour.uid, currentSelectedColour.primaryLabel, 2)
            }
        } else {
            androidx.appcompat.a_2.i(activity)
        }
    }

    private fun hideMaskTapeEdgeResetFavouriteIcons() {
        imageEdge.visibility = View.GONE
        showOrHideFavoriteIconInToolbar(false)
        showOrHideRestIconInToolbar(false)
        showOrHideMaskTapeIconInToolbar(false)
        showOrHideShareIconAtBottom(false)
    }

    private fun initVisualizerToolBar(view: View?) {
        if (view != null) {
            custARToolBar = view.findViewById(R.id.visualizer_ar_toolBar)
            val debugToolLayout = custARToolBar.findViewById<View>(R.id.debugToolLL)
            debugText = custARToolBar.findViewById(R.id.debugText)
            debugText.visibility = View.GONE
            debugToolLayout.visibility = View.GONE
            debugToolLayout.setOnClickListener(ToolbarActionClickListener(this, 0))
            imageSocialShareLL = view.findViewById(R.id.socialShareLL)
            imageShare = view.findViewById(R.id.socialShare)
            imageSocialShareLL.setOnClickListener(FragmentActionClickListener(this, 1))
            imageShare.setOnClickListener(ShareClickListener(this, 0))
            imageVideoLL = custARToolBar.findViewById(R.id.videoLL)
            imageVideo = custARToolBar.findViewById(R.id.video)
            imageVideo.setOnClickListener(CameraViewClickListener(this, 0))
            imageInfoLL = custARToolBar.findViewById(R.id.infoLL)
            imageInfo = custARToolBar.findViewById(com.marketo.R.id.info)
            imageInfo.setOnClickListener(InfoClickListener(this, 0))
            imageMaskTapeLL = custARToolBar.findViewById(R.id.maskTapeLL)
            imageMaskTape = custARToolBar.findViewById(R.id.maskTape)
            imageMaskTape.setOnClickListener(MaskTapeClickListener(this, 0))
            imageGallery = custARToolBar.findViewById(R.id.group)
            imageGallery.setOnClickListener(ObjectClickListener(this, 0))
            imageGalleryLL = custARToolBar.findViewById(R.id.groupLL)
            imageGalleryLL.setOnClickListener(GalleryClickListener(this, 0))
            imageCrossLL = custARToolBar.findViewById(R.id.closeLL)
            imageCross = custARToolBar.findViewById(R.id.close)
            imageCross.setOnClickListener(ToolbarActionClickListener(this, 1))
            imageBack = custARToolBar.findViewById(R.id.back)
            imageBackLL = custARToolBar.findViewById(R.id.backLL)
            imageBack.bringToFront()
            imageBack.isClickable = true
            imageBack.setOnClickListener(BaseClickListener(this, 1))
            imageAddToProjectLL = custARToolBar.findViewById(R.id.folderLL)
            imageAddToProject = custARToolBar.findViewById(R.id.folder)
            imageAddToProject.setOnClickListener(BaseClickListener(this, 0))
            imageResetLL = custARToolBar.findViewById(R.id.resetLL)
            imageReset = custARToolBar.findViewById(R.id.reset)
            imageReset.setOnClickListener(BaseClickListener2(this, 2))
            imageEdgeLL = custARToolBar.findViewById(R.id.edgeLL)
            imageEdge = custARToolBar.findViewById(R.id.edge)
            imageEdge.visibility = View.GONE
            imageEdge.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    view.isSelected
                    if (activity != null) {
                        // Each tap toggles edge mode; the message is shown only when the mode
                        // turns on.
                        view.isSelected = !view.isSelected
                        if (view.isSelected) {
                            AlertViewDialog()
                                .show(activity, com.google.android.play.core.appupdate.d_2.s(activity, "edge_msg"))
                            view.background = ContextCompat.getDrawable(requireActivity(), 2131231119)
                        } else {
                            view.background = ContextCompat.getDrawable(requireActivity(), 2131231120)
                        }
                    }
                }
            })
            // The toolbar depends on the mode: camera capture hides back, gallery preview shows
            // back only, and photo preview also shows favourite and hides the tap hint.
            if (!imagePreviewActivate) {
                showOrHideBackIconInToolbar(false)
            } else if (imageGalleryPreviewActivate) {
                showOrHideBackIconInToolbar(true)
                showOrHideGalleryIconInToolbar(false)
                showOrHideCrossIconInToolbar(false)
            } else {
                showOrHideBackIconInToolbar(true)
                showOrHideFavoriteIconInToolbar(true)
                imageEdge.visibility = View.GONE
                showOrHideGalleryIconInToolbar(false)
                showOrHideCrossIconInToolbar(false)
                if (isLiveModeEnabled) {
                    showOrHideScreenTapHint(false)
                } else {
                    showOrHideNoLiveModeTapHint(false)
                }
            }
            // Mask tape, edge, reset, favourite and share start hidden in every mode; this runs
            // after the mode branches, so the favourite shown above for photo preview is hidden
            // again.
            hideMaskTapeEdgeResetFavouriteIcons()
            showOrHideHTVideoIconInToolbar()
        }
    }

    /**
     * Each part of the visualisation is saved separately under the same idea id; the sheet is
     * dismissed and dropped only after all saves are started.
     */
    private fun saveVisualizationToIdea(name: MyIdeaName, ideaId: Long?) {
        AnalyticsTracker.getInstance().trackEvent(null, "visualizer_save_image_to_ideas")
        decidedToSaveVisualizationImage(ideaId)
        decidedToSaveVisualizationOfOriginalImage(ideaId)
        decidedToSaveVisualizationSeedingPoints(ideaId)
        decidedToSaveVisualizationVersion(ideaId)
        decidedToSaveVisualizationMaskingLine(ideaId)
        decidedToSaveVisualizedColors(ideaId, name)
        decidedToSaveVisualizedWallType(ideaId)
        newProjectBottomSheetDialogFragment?.dismiss()
        newProjectBottomSheetDialogFragment = null
    }

    private fun onMaskingLineSaved(imageId: Long?) {
        // The count goes down as each masking line finishes saving.
        maskingLineCount--
    }

    /**
     * The count goes down as each seed point finishes saving.
     */
    private fun onSeedPointSaved(pointId: Long?) {
        seedPointCount--
    }

    private fun onVisualizedColorSaved(visualizedIdeaColour: MyIdeaVisualizationColour, ideaName: MyIdeaName, ideaId: Long?) {
        visualizedIdeaColour.colourUid
        // The toast and the dirty reset happen only when the count is already zero or below before
        // this decrement.
        if (colorCount <= 0) {
            displayCustomToastMessage(activity, ideaName.ideaName, "tooltips_visualization_saved")
            mIsImageDirty = false
            showMaskingIconAndHideOtherIcon()
            if (mIsVisualizerToolbarBackPressed) {
                mIsVisualizerToolbarBackPressed = false
            }
        }
        colorCount--
        assignCampaignEvent("saveVisualization")
    }

    private fun onDeeplinkAlertButtonClick(view: View?) {
        alertViewDialog.dismiss()
        showUpdatedMoreColorBottomSheet()
    }

    private fun onCollectionDetailsFetched(collection: Collection) {
        mCollectTypeId = collection.layout.collectionTypeId
        // chipsPerRow feeds updateSwatchDisplay and controls the swatch grid layout.
        chipsPerRow = collection.layout.chipsPerRow
        ShowPageLabels = collection.layout.showPageLabels
    }

    private fun onColorsFetched(colorList: List<Color>) {
        val collection: TrendsCollection? = cameraViewModel.currentTrendsCollection()
        if (collection != null) {
            mSelectedCollectionId = collection.trendCollectionId
            mSelectedCollectionName = collection.displayName
        }
        mColorListVis = colorList
        // A new colour list always resets the selection to the first colour before the adapter is
        // rebuilt.
        selectedPos = 0
        initColorShelfAdapter()
    }

    private fun initColorShelfAdapter() {
        if (mColorListVis != null) {
            // The first item width comes from firstItemWidthColor, truncated to whole pixels.
            colorAdapter = ColorAdapter(mColorListVis, firstItemWidthColor.toInt(), this, 0, null)
            recyclerViewColor?.adapter = colorAdapter
            colorAdapter.setSelecteditem(selectedPos)
        }
    }

    private fun initPhotoPicker() {
        imagePickerUtil = ImageCapture(activity, this, com.adyen.checkout.bacs.h_2(this, 4), androidx.room.e(1))
    }

    private fun ideaNameDisposableSingleObserver(): Observer<MyIdeaName> = object : Observer<MyIdeaName> {
        override fun onSubscribe(d: Disposable) {
            // The subscription is tracked so it can be disposed together with the fragment's other
            // streams.
            compositeDisposable.add(d)
        }

        override fun onNext(name: MyIdeaName) {
            if (name != null) {
                // The flag is set before saving, which stops initVisualizer from overwriting the
                // stored image with a fresh recolour.
                mIsVisualizedImageStoredToIdea = true
                decidedToSaveVisualization(name)
            }
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
        }
    }
}
