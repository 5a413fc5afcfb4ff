package com.norsazo.ar.views.fragments

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.core.shared.common.base.util.WallTypeRecorder
import com.norsazo.ar.adapters.ColorAdapter
import com.norsazo.ar.models.SeedPointWithColor
import com.norsazo.ar.segmentor2API.LineEndPoints
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.entity.colors.Collection
import com.norsazo.entity.colors.Color
import com.norsazo.entity.colors.TrendsCollection
import com.norsazo.entity.myidea.MyIdeaName
import com.norsazo.entity.myidea.MyIdeaVisualizationColour
import com.norsazo.framework.base.AlertViewDialog
import com.norsazo.framework.base.BaseFragment
import com.norsazo.persistance.SharedPreferenceManager
import com.norsazo.utils.DeviceUtils
import com.norsazo.utils.ImageCapture
import com.norsazo.utils.NetworkUtils
import com.norsazo.utils.SwitchUtils
import com.norsazo.utils.onetrust.OneTrustConsent
import com.norsazo.viewmodels.CameraViewModel
import com.norsazo.views.ColorCollectionSheet
import com.norsazo.views.MyIdeaBottomSheet
import com.norsazo.views.NewProjectBottomSheet
import com.norsazo.views.TrendsCollectionSheet
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.threeduniversum.akzo_ar.ArSessionFragment
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ArFragment : BaseFragment(),
    ColorAdapter.ColorNameListener,
    MyIdeaBottomSheet.IdeaSheetListener,
    ColorCollectionSheet.ColorCollectionListener,
    TrendsCollectionSheet.TrendsCollectionListener,
    NewProjectBottomSheet.OnItemSaveListener {

    internal var recyclerViewColor: RecyclerView? = null

    private var cachedMaskTapeLines: MutableList<LineEndPoints> = mutableListOf()
    private var compositeDisposable = CompositeDisposable()
    private var pictureTaken = false

    private var imageGalleryPreviewActivate = false
    internal var imagePreviewActivate = false

    private var mCollectTypeId: String? = null
    private var mIsAllFabsVisible = false
    private var mIsImageDirty = false
    private var mIsVisualizerToolbarBackPressed = false
    private var maskingLineCount = 0
    private var isDeeplinkSocialSharingEnabled: Boolean = false
    private var mScreenWidth: Int = 0
    private var mSelectedCollectionId = 0
    private var mSelectedCollectionName: String? = null

    private var mIsMoreColorButtonEnabled = true
    private var mIsRecentColorButtonEnabled = true

    internal lateinit var colorAdapter: ColorAdapter
    internal lateinit var mVibrator: Vibrator
    private lateinit var switchUtils: SwitchUtils
    private lateinit var cameraViewModel: CameraViewModel
    private lateinit var sharedPreferenceManager: SharedPreferenceManager
    private lateinit var arSessionFragment: ArSessionFragment

    private lateinit var imagePickerUtil: ImageCapture
    private var newProjectBottomSheetDialogFragment: NewProjectBottomSheet? = null

    internal var firstItemWidthColor: Float = 0f

    internal var mPositionTapped = 0

    // region view
    private lateinit var custARToolBar: View
    private lateinit var debugText: TextView
    private lateinit var imageBack: ImageButton
    private lateinit var imageBackLL: View
    private lateinit var imageCross: ImageButton
    private lateinit var imageCrossLL: View
    private lateinit var imageEdge: ImageButton
    private lateinit var imageEdgeLL: View
    private lateinit var imageAddToProject: ImageButton
    private lateinit var imageAddToProjectLL: View
    private lateinit var imageGallery: ImageButton
    private lateinit var imageGalleryLL: View
    private lateinit var imageInfo: ImageButton
    private lateinit var imageInfoLL: View
    private lateinit var imageMaskTape: ImageButton
    private lateinit var imageMaskTapeLL: View
    private lateinit var imageReset: ImageButton
    private lateinit var imageResetLL: View
    private lateinit var imageSocialShareLL: View
    private lateinit var imageShare: ImageView
    private lateinit var imageVideo: ImageButton
    private lateinit var imageVideoLL: View

    // Expandable wall type FAB views
    private lateinit var mFabParentLayout: RelativeLayout
    private lateinit var mFabChildLayout: LinearLayout
    private lateinit var mFabTitle: TextView
    private lateinit var mParentFab: ExtendedFloatingActionButton
    private lateinit var alertViewDialog: AlertViewDialog
    // endregion

    private var bgShape: GradientDrawable? = null
    private var mColorListVis: MutableList<Color> = mutableListOf()
    private var mSeedPoint: MutableList<SeedPointWithColor> = mutableListOf()

    internal var selectedPos = -1
    private var chipsPerRow = 0
    private var ShowPageLabels = false
    private var seedPointCount = 0
    private var colorCount = 0

    private lateinit var recentColoursButton: Button
    private lateinit var moreColourButton: Button

    // Returns at most the five most recent seed points
    private fun getSeedPoint(list: List<SeedPointWithColor>?): List<SeedPointWithColor>? {
        // The list argument is ignored; the result is always taken from mSeedPoint, and an empty
        // list yields null rather than an empty list.
        return if (mSeedPoint.isNullOrEmpty()) {
            null
        } else {
            // subList is a view backed by mSeedPoint, not a copy, so later changes to mSeedPoint
            // show through it. With 8 points this returns indices 3 to 7; with 3 points it returns
            // the whole list.
            if (mSeedPoint.size >= 5) mSeedPoint.subList(mSeedPoint.size - 5, mSeedPoint.size) else mSeedPoint
        }
    }

    private fun handleChildFAB(currentWallType: String, fabChild: View) {
        // The child FAB for the wall type already selected is hidden, so only the other types can
        // be picked. The match ignores case.
        if (currentWallType.equals(mCurrentSelectedWallType, true)) {
            fabChild.visibility = View.GONE
        } else {
            fabChild.visibility = View.VISIBLE
        }
    }

    private fun handleHowToVideoForVisualizer() {
        // The video plays automatically only once: after the preference flag is set, later visits
        // show just the toolbar icon. When offline, a tooltip is shown in place of the video.
        if (activity != null && switchUtils.isHowToVideoEnabled() && !sharedPreferenceManager.getBoolean(HOW_TO_VIDEO_PLAYER_VISUALIZER, false)) {
            if (NetworkUtils.isConnected(context)) {
                showOrHideHTVideoIconInToolbar()
                showOrHideInfoIconInToolbar(false)
                playHowToVideos()
            } else {
                showOrHideHTVideoIconInToolbar()
                displayVisualizerTooltipMessage()
            }
        } else {
            showOrHideHTVideoIconInToolbar()
        }
    }

    private fun handleMoreColoursVisibility() {
        if (arguments != null) {
            // With no arguments, or no key, the more-colours button defaults to enabled.
            mIsMoreColorButtonEnabled = arguments!!.getBoolean("IsMoreColorButtonEnabled", true)
        } else {
            mIsMoreColorButtonEnabled = true
        }
        moreColourButton.visibility = if (mIsMoreColorButtonEnabled) View.VISIBLE else View.INVISIBLE
    }

    private fun handleParentFAB(wallType: String) {
        // The wall type is set both in the shared companion field and on the AR session, so the
        // two stay in step.
        mCurrentSelectedWallType = wallType
        arSessionFragment.setWallType(wallType)
        mFabChildLayout.visibility = View.GONE
        mIsAllFabsVisible = false
        setMovableFabButtonParentIconBasedOnState(wallType)
        getParentLocationSetTitle(context)
        // The result window is refreshed only when there are unsaved changes.
        if (mIsImageDirty) {
            handleUpdateResultWindow()
        }
    }

    private fun handleRecentColoursVisibility() {
        // An explicit argument wins. Without one, the remote setting decides, and the button stays
        // hidden if switchUtils is not yet initialized.
        if (arguments != null && (arguments as Bundle).containsKey("IsRecentColorButtonEnabled")) {
            mIsRecentColorButtonEnabled = arguments!!.getBoolean("IsRecentColorButtonEnabled", true)
        } else {
            mIsRecentColorButtonEnabled = this::switchUtils.isInitialized &&
                switchUtils.settings.getBoolean("recentlyVisualizedColoursEnabled", false)
        }
        // A disabled recent-colours button is GONE, but a disabled more-colours button is only
        // INVISIBLE, so it still takes up its layout space.
        recentColoursButton.visibility = if (mIsRecentColorButtonEnabled) View.VISIBLE else View.GONE
    }

    private fun handleSocialShareEvent() {
        // Sharing needs both consent and the deeplink feature flag; without either, the share path
        // at the end of this block is taken instead.
        if (OneTrustConsent.hasConsent(context) && isDeeplinkSocialSharingEnabled) {
            // mPositionTapped must be a valid index into mColorListVis. The check covers only
            // emptiness and negative values, not the upper bound.
            if (mColorListVis.isNotEmpty() && mPositionTapped > -1) {
                imageSocialShareLL.visibility = View.VISIBLE
                val color: Color = mColorListVis[mPositionTapped]
                androidx.appcompat.a_2.g(activity, color.uid, color.primaryLabel, 2)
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

    private fun ideaNameDisposableSingleObserver(): Observer<MyIdeaName> {
        return object : Observer<MyIdeaName> {
            override fun onSubscribe(d: Disposable) {
                // Subscriptions are added to compositeDisposable so they can be cleared along with
                // the fragment's other work.
                compositeDisposable.add(d)
            }

            override fun onNext(name: MyIdeaName) {
                decidedToSaveVisualization(name)
            }

            /**
             * Errors are swallowed, so a failed name lookup saves nothing and shows nothing to the
             * user.
             */
            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }
        }
    }

    private fun initColorShelfAdapter() {
        // mColorListVis is never null, so this block always runs.
        mColorListVis?.let {
            colorAdapter = ColorAdapter(it, firstItemWidthColor.toInt(), this, 0, null)
            recyclerViewColor?.adapter = colorAdapter
            colorAdapter.setSelecteditem(selectedPos)
        }
    }

    private fun initPhotoPicker() {
        imagePickerUtil = ImageCapture(activity, this, UriBitmapCallback(this), AppUtils(0))
    }

    private fun initPositionOfFAB(context: Context) {
        if (this::mFabParentLayout.isInitialized && this::mParentFab.isInitialized) {
            // Zero in both coordinates means no position has been worked out yet; once set, the
            // stored position is reused. With a 1080 px wide phone screen, x becomes 907 (0.84 of
            // the width); on a tablet the factor is 0.89.
            if (mInitXPos == 0 && mInitYPos == 0) {
                mInitXPos = (mScreenWidth * (if (DeviceUtils.isTablet(context)) 0.89 else 0.84)).toInt()
                // The FAB starts just under the toolbar, so custARToolBar must already be laid
                // out; before layout bottom is 0.
                mInitYPos = custARToolBar.bottom
            }
            mParentFab.x = mInitXPos.toFloat()
            mParentFab.y = mInitYPos.toFloat()
            if (this::mFabChildLayout.isInitialized && this::mFabTitle.isInitialized) {
                // The child layout and title are taken out of the parent layout here; any later
                // use has to add them back first.
                mFabParentLayout.removeView(mFabChildLayout)
                mFabParentLayout.removeView(mFabTitle)
            }
        }
    }

    private fun initSensor() {
        if (activity == null) {
            return
        }
        // mVibrator stays uninitialized when there is no activity, so any later use needs
        // initSensor to have run while the fragment was attached.
        mVibrator = activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    private fun initVisualizer() {
        pictureTaken = false
        // A colour of 0 is fully transparent, so this blanks the background shape.
        bgShape?.setColor(0)
        // A new list is assigned here rather than clearing the old one, so anyone still holding
        // the old list keeps its contents.
        cachedMaskTapeLines = mutableListOf()
        // Masking is cleared before the default colours are loaded, so a restarted visualizer
        // begins with no taped lines.
        clearMasking()
        loadDefaultColorList()
        updateSwatchDisplay(mColorListVis, chipsPerRow)
        updateDefaultColors(mColorListVis, selectedPos)
    }

    private fun initVisualizerToolBar(view: View?) {
        if (view != null) {
            custARToolBar = view.findViewById(R.id.visualizer_ar_toolBar)
            val debugToolLL: View = custARToolBar.findViewById(R.id.debugToolLL)
            debugText = custARToolBar.findViewById(R.id.debugText)
            debugText.visibility = View.GONE
            debugToolLL.visibility = View.GONE
            debugToolLL.setOnClickListener(ArClickListener(this, 0))
            imageSocialShareLL = view.findViewById(R.id.socialShareLL)
            imageShare = view.findViewById(R.id.socialShare)
            imageSocialShareLL.setOnClickListener(BaseClickListener(this, 2))

            imageVideoLL = custARToolBar.findViewById(R.id.videoLL)
            imageVideo = custARToolBar.findViewById(R.id.video)
            imageVideo.setOnClickListener(BaseClickListener2(this, 1))
            imageInfoLL = custARToolBar.findViewById(R.id.infoLL)
            imageInfo = custARToolBar.findViewById(com.marketo.R.id.info)
            imageInfo.setOnClickListener(ArFragmentFirstClickListener(this, 1))
            imageMaskTapeLL = custARToolBar.findViewById(R.id.maskTapeLL)
            imageMaskTape = custARToolBar.findViewById(R.id.maskTape)
            imageMaskTape.setOnClickListener(ArFragmentSecondClickListener(this, 1))
            imageGallery = custARToolBar.findViewById(R.id.group)
            imageGallery.setOnClickListener(ArFragmentThirdClickListener(this, 1))
            imageGalleryLL = custARToolBar.findViewById(R.id.groupLL)
            imageGalleryLL.setOnClickListener(ArFragmentFourthClickListener(this, 1))
            imageCrossLL = custARToolBar.findViewById(R.id.closeLL)
            imageCross = custARToolBar.findViewById(R.id.close)
            imageCross.setOnClickListener(ArFragmentFifthClickListener(this, 1))
            imageBack = custARToolBar.findViewById(R.id.back)
            imageBackLL = custARToolBar.findViewById(R.id.backLL)
            imageBack.bringToFront()
            imageBack.isClickable = true
            imageBack.setOnClickListener(ArFragmentClickListener(this, 1))

            imageAddToProjectLL = custARToolBar.findViewById(R.id.folderLL)
            imageAddToProject = custARToolBar.findViewById(R.id.folder)
            imageAddToProject.setOnClickListener(ArClickListener(this, 1))
            imageResetLL = custARToolBar.findViewById(R.id.resetLL)
            imageReset = custARToolBar.findViewById(R.id.reset)
            imageReset.setOnClickListener(FragmentClickListener(this, 0))
            imageEdgeLL = custARToolBar.findViewById(R.id.edgeLL)
            imageEdge = custARToolBar.findViewById(R.id.edge)

            imageEdge.visibility = View.GONE
            imageEdge.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    v.isSelected
                    if (activity != null) {
                        // Each tap flips the selected state. The alert and the first background
                        // are shown only when the icon becomes selected.
                        v.isSelected = !v.isSelected
                        // Background drawables for the selected and deselected edge icon
                        if (v.isSelected) {
                            AlertViewDialog().show(activity, com.google.android.play.core.appupdate.d_2.s(activity, EDGE_MSG))
                            v.background = ContextCompat.getDrawable(activity!!, 2131231119)
                        } else {
                            v.background = ContextCompat.getDrawable(activity!!, 2131231120)
                        }
                    }
                }
            })

            // The first branch is live AR, the second is a gallery preview, and the third is a
            // photo preview. The call right after this block hides the favourite icon again in
            // every case.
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
                showOrHideScreenTapHint(false)
            }
            hideMaskTapeEdgeResetFavouriteIcons()
            showOrHideHTVideoIconInToolbar()
        }
    }

    private fun saveVisualizationToIdeas(name: MyIdeaName, ideaId: Long) {
        // The parts of the visualization are saved separately, each against the same ideaId. The
        // bottom sheet is dismissed right after these calls start, without waiting for them to
        // finish.
        AnalyticsTracker.getInstance().logEvent(null, LogSave)
        decidedToSaveVisualizationImage(ideaId)
        decidedToSaveVisualizationOfOriginalImage(ideaId)
        decidedToSaveVisualizationSeedingPoints(ideaId)
        decidedToSaveVisualizationVersion(ideaId)
        decidedToSaveVisualizationMaskingLine(ideaId)
        decidedToSaveVisualizedColors(ideaId, name)
        decidedToSaveVisualizedWallType(ideaId)
        if (newProjectBottomSheetDialogFragment != null) {
            (newProjectBottomSheetDialogFragment as NewProjectBottomSheet).dismiss()
            newProjectBottomSheetDialogFragment = null
        }
    }

    private fun onSaveVisualizationFailed(e: Throwable) {
        e.message
    }

    private companion object {
        const val EDGE_MSG = "edge_msg"
        const val HOW_TO_VIDEO_PLAYER_VISUALIZER = "howToVideoPlayerVisualizer"

        const val LogSave = "visualizer_save_image_to_ideas"

        /**
         * These live in the companion object, so the selected wall type and the FAB start position
         * outlive this fragment instance and are shared by every ArFragment.
         */
        var mCurrentSelectedWallType: String? = null
        var mInitXPos = 0
        var mInitYPos = 0
    }

    private fun decrementMaskingLineCount(id: Long) {
        // The counter is decremented without any lower bound; the id argument is not used.
        maskingLineCount--
    }

    private fun onSaveMaskingLineFailed(e: Throwable) {
        e.message
    }

    private fun decrementSeedPointCount(id: Long) {
        seedPointCount--
    }

    private fun onSaveSeedPointsFailed(e: Throwable) {
        e.message
    }

    private fun onVisualizedColorSaved(color: MyIdeaVisualizationColour, name: MyIdeaName, ideaId: Long) {
        color.colourUid
        // colorCount counts down once per saved colour. The success toast runs only when the count
        // is already 0 or less on arrival, that is, for the last outstanding colour. If colorCount
        // starts at 1, the first call decrements it to 0 and the second call shows the toast.
        if (colorCount <= 0) {
            displayCustomToastMessage(activity, name.ideaName, "tooltips_visualization_saved")
            mIsImageDirty = false
            showMaskingIconAndHideOtherIcon()
            showOrHideInfoIconInToolbar(true)
            if (mIsVisualizerToolbarBackPressed) {
                mIsVisualizerToolbarBackPressed = false
            }
        }
        colorCount--
        assignCampaignEvent("saveVisualization")
    }

    private fun onSaveVisualizedColorsFailed(e: Throwable) {
        e.message
    }

    private fun onWallTypeSaved(saved: Boolean) {
        WallTypeRecorder.record(mCurrentSelectedWallType)
    }

    private fun onSaveWallTypeFailed(e: Throwable) {
        e.message
    }

    private fun onDeeplinkAlertConfirmed(view: View) {
        alertViewDialog.dismiss()
        showUpdatedMoreColorBottomSheet()
    }

    private fun onCollectionDetailsFetched(collection: Collection) {
        // These layout values drive how the swatch shelf is drawn, in updateSwatchDisplay for
        // example, so they must be fetched before the shelf is rebuilt.
        mCollectTypeId = collection.layout.collectionTypeId
        chipsPerRow = collection.layout.chipsPerRow
        ShowPageLabels = collection.layout.showPageLabels
    }

    private fun onColorsFetched(colors: MutableList<Color>) {
        val collection: TrendsCollection? = cameraViewModel.getSelectedTrendsCollection()
        if (collection != null) {
            mSelectedCollectionId = collection.trendCollectionId
            mSelectedCollectionName = collection.displayName
        }
        // The fetched list replaces the shelf contents and the selection is reset to the first
        // colour before the adapter is rebuilt.
        mColorListVis = colors as MutableList<com.norsazo.entity.colors.Color>
        selectedPos = 0
        initColorShelfAdapter()
    }
}
