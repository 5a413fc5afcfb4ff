package com.norsazo.ar.views.fragments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.os.Vibrator
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.tasks.dispatch.AnalyticsEvents
import app.ui.clicks.BundleBuilder
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.ar.adapters.ColorAdapter
import com.norsazo.ar.ar_utils.ARUtils
import com.norsazo.ar.cvRepaint.RecolorImage
import com.norsazo.ar.models.RecColor
import com.norsazo.ar.models.SeedPointWithColor
import com.norsazo.ar.segmentor2API.LineEndPointsMapper
import com.norsazo.ar.segmentor2API.SeedPointAndColorMapper
import com.norsazo.entity.colors.Collection
import com.norsazo.entity.colors.Color
import com.norsazo.entity.myidea.MyIdeaCustomClass
import com.norsazo.entity.myidea.MyIdeaName
import com.norsazo.entity.myidea.MyIdeaVisualizationColorDetails
import com.norsazo.entity.myidea.MyIdeaVisualizationDetails
import com.norsazo.entity.myidea.MyIdeaVisualizationMaskingTapeEndPoint
import com.norsazo.entity.myidea.MyIdeaVisualizationSeedPoint
import com.norsazo.framework.base.BaseFragment
import com.norsazo.persistance.SharedPreferenceManager
import com.norsazo.utils.AuthRepository
import com.norsazo.utils.EventBus
import com.norsazo.utils.SpaceManager
import com.norsazo.utils.AppUtils
import com.norsazo.views.ColorCollectionSheet
import com.norsazo.views.MyIdeaBottomSheet
import com.norsazo.views.NewProjectBottomSheet
import com.norsazo.views.TrendsCollectionSheet
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.myideas.IdeaDetailFragment
import com.norsazo.views.fragments.myideas.MyIdeasFragment
import com.norsazo.viewmodels.fragmentviewmodel.VideoGuideViewModel
import com.google.android.play.core.appupdate.ResourceStrings
import com.threeduniversum.akzo_ar.ArSessionFragment
import com.threeduniversum.akzonative.LineEndPoints
import com.threeduniversum.akzonative.SeedPointAndColor
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.Arrays

class ArFragment : BaseFragment(), ColorAdapter.ColorNameListener, MyIdeaBottomSheet.IdeaSheetListener,
  ColorCollectionSheet.ColorCollectionListener, TrendsCollectionSheet.TrendsCollectionListener,
  NewProjectBottomSheet.OnItemSaveListener {
    private var mBitmap: Bitmap? = null
    private var mIsIdeaVisualizerLaunched = false
    private var mIsImageDirty = false
    
    @Volatile
    private lateinit var recolorImageInstance: RecolorImage

    
    internal var mVibrator: Vibrator? = null
    internal var recyclerViewColor: RecyclerView? = null
    private var isMaskTapeModeEnabled = false

    
    private var mCameraIdeaBottomSheetDialog: MyIdeaBottomSheet? = null
    private var loginHelper: AuthRepository? = null
    private var myIdeaCustomClass: MyIdeaCustomClass? = null

    private  var chipsPerRow = 0
    private var ShowPageLabels = false
    private  var mSelectedColorUid: String? = null
    private var mCollectionId: String? = null
    private var mAvailableWallType: List<String>? = null

    private var isClearMaskingButtonPressed = false
    private var compositeDisposable = CompositeDisposable()

    private lateinit var videoViewModel: VideoGuideViewModel
    private lateinit var sharedPreferenceManager: SharedPreferenceManager

    
    private var mMyIdeaVisualizationDetails: MyIdeaVisualizationDetails? = null
    private var cachedMaskTapeLines: MutableList<com.norsazo.ar.segmentor2API.LineEndPoints> = ArrayList()
    private var currentMaskTapeLines: MutableList<com.norsazo.ar.segmentor2API.LineEndPoints> = ArrayList()

    private var mColorListVis: MutableList<Color>? = ArrayList()
    internal var selectedPos = -1
    private var mRecordColorList: MutableList<RecColor> = ArrayList()

    private var mCollectTypeId: String? = null
    private lateinit var imageBack: ImageButton
    
    private lateinit var arSessionFragment: ArSessionFragment

    companion object {
        lateinit var TAG: String
        lateinit var isVideoError: MutableLiveData<Boolean>

        private fun checkHowToVideoList(videoResponseList: List<String>) {
            AppUtils.isCollectionEmpty(videoResponseList)
        }

        private var mCurrentSelectedWallType: String? = null
    }

    private fun onLoginResult(result: String, rawResult: String) {
        if (loginHelper!!.handleConnectivity(requireActivity(), result)) {
            navigateToProject()
        }
    }

    private fun onFavouritesClick(view: View) {
        val goFavoriteFailureMessage = ResourceStrings.getString(activity, "login_error_go_online_add")
        val reason = ResourceStrings.getString(activity, "login_function_cookie_desc")

        // A missing helper or disabled login skips the sign-in flow and goes straight to the
        // project.
        if (loginHelper == null || !loginHelper!!.isLoginEnabled()) {
            navigateToProject()
        } else if (!loginHelper!!.hasRefreshToken()) {
            val msg: CharSequence = SpannableStringBuilder(ResourceStrings.getString(activity, "account_signinbutton")).append(" ")
                .append(ResourceStrings.getString(activity, "login_save_products_account"))
            loginHelper!!.showSignInPrompt(requireContext(), msg.toString(), goFavoriteFailureMessage, reason, "favourites") { _, _ ->
                onLoginResult(goFavoriteFailureMessage, reason)
            }
        } else if (loginHelper!!.handleConnectivity(requireActivity(), goFavoriteFailureMessage)) {
            navigateToProject()
        }
    }

    private fun onCaptureClick(view: View) {
        val analyticsTracker = AnalyticsTracker.getInstance()
        analyticsTracker.logEvent(null, "visualizer_capture_image")
        arSessionFragment.captureNextFrame(false, 0)
    }

    

    private fun onMoreColorsClick(view: View) {
        showUpdatedMoreColorBottomSheet()
        val moreColorsParams = BundleBuilder.build("item_id", "Clicked", "content_type", "Visualisation|More colours")
        AnalyticsTracker.getInstance().logEvent(moreColorsParams, "more_colors_clicked")
    }

    

    private fun onRecentColorsClick(view: View) {
        showUpdatedRecentColorsBottomSheet()
    }

    /**
     * The pending tape is accepted first and draw mode is turned off. Only then is the frame
     * captured, so the capture includes the tape and no further lines are drawn.
     */
    private fun acceptAndCaptureMaskTape() {
        arSessionFragment.acceptOrRejectTape(true)
        arSessionFragment.setDrawTapeMode(false)
        arSessionFragment.captureNextFrame(true, 1)
    }

    private fun redrawStaticImage() {
        setStaticImage(mBitmap)
        arSessionFragment.captureNextFrame(true, 1)
    }

    private fun applyCollectionLayout(model: List<String>, i: Int, c: Collection) {
        chipsPerRow = c.layout.chipsPerRow
        mCollectTypeId = c.layout.collectionTypeId
        ShowPageLabels = c.layout.showPageLabels
        val useRows = c.layout.useRowsForPages
        getColors(model, mCollectionId, i, useRows, mSelectedColorUid)
    }

    /**
     * The bitmap is set as the static image before any seed points or tape lines are added. Only
     * then is a single frame capture requested, so the recolour runs once over the complete set.
     */
    private fun applyLoadedImage(mBitmap: Bitmap, seedPointWithColorList: ArrayList<SeedPointWithColor>) {
        setStaticImage(mBitmap)
        this.mBitmap = mBitmap
        val seedPointList: List<SeedPointAndColor> = SeedPointAndColorMapper.getAkzoNativeSeedPointWithColor(seedPointWithColorList)
        // The x and y locals are not used. Each seed point is forwarded as is.
        for(seedPoint in seedPointList) {
            val x = seedPoint.tapPoint.x
            val y = seedPoint.tapPoint.y
            arSessionFragment.addStaticSeedpoint(seedPoint)
        }
        // Only cachedMaskTapeLines are replayed here, not currentMaskTapeLines.
        val lineList: List<LineEndPoints> = LineEndPointsMapper.getAkzoNativeLineEndPoints(cachedMaskTapeLines)
        for(lineEndPoints in lineList) {
            val startX = lineEndPoints.startPoint.x
            val startY = lineEndPoints.startPoint.y
            val endX = lineEndPoints.endPoint.x
            val endY = lineEndPoints.endPoint.y
            arSessionFragment.addStaticLineEndPoint(lineEndPoints)
        }
        arSessionFragment.captureNextFrame(true, 1)
        showOrHideCameraIcon(false)
    }

    private fun onMaskTapeStartClick(view: View) {
        isClearMaskingButtonPressed = false
        applyMaskingTapeData()
        // The tape is accepted on the UI thread after applyMaskingTapeData has run on the calling
        // thread.
        activity!!.runOnUiThread { acceptAndCaptureMaskTape() }

        AnalyticsEvents.setMaskingTapeApplied(true)
        AnalyticsTracker.getInstance().logEvent(null, "masking_tape_initiate")
    }

    private fun onMaskTapeClearClick(view: View) {
        isClearMaskingButtonPressed = true
        arSessionFragment.acceptOrRejectTape(false)
        AnalyticsEvents.setMaskingTapeApplied(false)
        AnalyticsTracker.getInstance().logEvent(null, "masking_tape_clear")
        // The apply and clear buttons are disabled only once the session holds no line end points
        // at all. If lines remain, both buttons are left as they were.
        val alld = Arrays.asList(*arSessionFragment.lineEndPoints).isEmpty()

        if(alld){
            enableOrDisableApplyMaskButton(false)
            enableOrDisableClearMaskButton(false)
        }
    }

    private fun onHowToVideoListReady(model: List<String>) {
        TAG
        AppUtils.isCollectionEmpty(model)
        val isEmpty = AppUtils.isCollectionEmpty(model)
        // The how-to video is shown automatically only when the list is non-empty and the
        // "howToVideoPlayerVisualizer" flag is false. Otherwise the toolbar icons are shown and an
        // error is signalled.
        if ((isEmpty) || this.sharedPreferenceManager.getBoolean("howToVideoPlayerVisualizer", false)) {
            showOrHideHTVideoIconInToolbar()
            showOrHideInfoIconInToolbar(true)
            isVideoError.value = true
        } else {
            compositeDisposable.add(AppUtils.subscribeVideoGuide(videoViewModel, this.childFragmentManager, "visualizer", activity, sharedPreferenceManager, true, TAG))
        }
    }

    private fun onVideoPlayedChanged(played: Boolean) {
        if (played) {
            // Once the video has played, the info sheet is shown unless the user chose not to see
            // it again.
            if (!sharedPreferenceManager.getBoolean("dont_show_again_clicked_viz", false)) {
                displayInfoBottomSheet(false)
            }
            isVideoError.value = false
        }
    }

    

    private fun showIdeaSheet(c: List<MyIdeaName>?) {
        mCameraIdeaBottomSheetDialog = MyIdeaBottomSheet()
        val fm = parentFragment!!.fragmentManager
        mCameraIdeaBottomSheetDialog!!.currentIdeaNames = c
        mCameraIdeaBottomSheetDialog!!.ideaSheetListener = this
        mCameraIdeaBottomSheetDialog!!.show(fm!!, "BottomSheet")
        // The sheet is registered with the event bus after show() is called.
        EventBus.getInstance().register(mCameraIdeaBottomSheetDialog)
    }

    private fun onLoginAlertResult(result: String, rawResult: String) {
        if (loginHelper!!.handleConnectivity(requireActivity(), result)) {
            // The image is marked clean before saving, so a later image capture shows the tap hint
            // and not the edit icons.
            mIsImageDirty = false
            saveVisualizedIdeaDirectlyOrShowIdeaBottomSheet()
        }
    }

    private fun vibrateAndSnap() {
        if (recyclerViewColor != null) {
            ARUtils.vibrate(context, mVibrator)
            scrollThroughSnap(recyclerViewColor!!, selectedPos)
        }
    }
    

    // region private methods

    private fun loadDefaultColorList() {
        var argumentImage: String? = null

        if(arguments != null) {
            mMyIdeaVisualizationDetails = arguments?.getParcelable("viz_data_key")
            val seedPointWithColorList = ArrayList<SeedPointWithColor>()
            // A saved visualisation is replayed only when its version string equals "1", compared
            // ignoring case. Any other version, or missing details, falls back to the plain
            // "ideaImage" and "colorList" arguments.
            if (mMyIdeaVisualizationDetails != null && mMyIdeaVisualizationDetails!!.myIdeaVisualizationVersionDetails != null
                    && mMyIdeaVisualizationDetails!!.myIdeaVisualizationVersionDetails.version.equals("1", ignoreCase = true)
            ) {
                // This is reset before each replay so that tape lines from an earlier load are not
                // stacked onto the new ones. currentMaskTapeLines is not reset and keeps growing
                // on repeat loads.
                cachedMaskTapeLines = ArrayList()

                if (mMyIdeaVisualizationDetails != null
                    && mMyIdeaVisualizationDetails!!.myIdeaVisualizationWallType != null
                    && !mMyIdeaVisualizationDetails!!.myIdeaVisualizationWallType.wallTypeSel.isEmpty()) {

                    var wallType = mMyIdeaVisualizationDetails!!.myIdeaVisualizationWallType.wallTypeSel
                    if (wallType == null) wallType = "default"

                    // When no wall types are known, the saved wall type is never applied and
                    // mCurrentSelectedWallType keeps its previous value. That value lives in the
                    // companion object, so it is shared by every instance of this fragment.
                    if (!AppUtils.isCollectionEmpty(mAvailableWallType)) {
                        if (mAvailableWallType!!.contains(wallType)) {
                            mCurrentSelectedWallType = wallType
                        } else {
                            // A saved wall type that is not offered now is replaced by "default"
                            // rather than passed on unchecked.
                            mCurrentSelectedWallType = "default"
                        }
                        arSessionFragment.setWallType(mCurrentSelectedWallType);
                        
                    }
                } else {
                    mCurrentSelectedWallType = "default"
                    arSessionFragment.setWallType(mCurrentSelectedWallType);
                }

                argumentImage = mMyIdeaVisualizationDetails!!.myIdeaVisualizationOriginalImageDetails.originalImagePath
                for (i in 0 until mMyIdeaVisualizationDetails!!.myIdeaVisualizationMaskingTapePointsList.size) {
                    // Null entries are skipped, so a list of 3 with one null yields 2 tape lines.
                    // Each kept line is added to both the cached and the current lists.
                    if (mMyIdeaVisualizationDetails!!.myIdeaVisualizationMaskingTapePointsList[i] != null) {
                        val startX =  (mMyIdeaVisualizationDetails!!.myIdeaVisualizationMaskingTapePointsList[i] as MyIdeaVisualizationMaskingTapeEndPoint).startX
                        val startY = (mMyIdeaVisualizationDetails!!.myIdeaVisualizationMaskingTapePointsList[i] as MyIdeaVisualizationMaskingTapeEndPoint).startY
                        val endX = (mMyIdeaVisualizationDetails!!.myIdeaVisualizationMaskingTapePointsList[i] as MyIdeaVisualizationMaskingTapeEndPoint).endX
                        val endY = (mMyIdeaVisualizationDetails!!.myIdeaVisualizationMaskingTapePointsList[i] as MyIdeaVisualizationMaskingTapeEndPoint).endY
                        cachedMaskTapeLines.add(
                            com.norsazo.ar.segmentor2API.LineEndPoints(startX, startY, endX, endY)
                        )
                        currentMaskTapeLines.add(com.norsazo.ar.segmentor2API.LineEndPoints(startX, startY, endX, endY))
                    }
                }

                for (i in 0 until mMyIdeaVisualizationDetails!!.myIdeaVisualizationSeedPointsList.size) {
                    if (mMyIdeaVisualizationDetails!!.myIdeaVisualizationSeedPointsList[i] != null) {
                        val x = (mMyIdeaVisualizationDetails!!.myIdeaVisualizationSeedPointsList[i] as MyIdeaVisualizationSeedPoint).x
                        val y = (mMyIdeaVisualizationDetails!!.myIdeaVisualizationSeedPointsList[i] as MyIdeaVisualizationSeedPoint).y
                        val r = (mMyIdeaVisualizationDetails!!.myIdeaVisualizationSeedPointsList[i] as MyIdeaVisualizationSeedPoint).r
                        val g = (mMyIdeaVisualizationDetails!!.myIdeaVisualizationSeedPointsList[i] as MyIdeaVisualizationSeedPoint).g
                        val b = (mMyIdeaVisualizationDetails!!.myIdeaVisualizationSeedPointsList[i] as MyIdeaVisualizationSeedPoint).b
                        val meanY = (mMyIdeaVisualizationDetails!!.myIdeaVisualizationSeedPointsList[i] as MyIdeaVisualizationSeedPoint).meanY
                        val idx = (mMyIdeaVisualizationDetails!!.myIdeaVisualizationSeedPointsList[i] as MyIdeaVisualizationSeedPoint).idx
                        val groupId = (mMyIdeaVisualizationDetails!!.myIdeaVisualizationSeedPointsList[i] as MyIdeaVisualizationSeedPoint).groupId
                        val seedPointWithColor = SeedPointWithColor(x, y, r, g, b, meanY, idx, groupId)
                        seedPointWithColorList.add(seedPointWithColor)
                    }
                }
                // The seed points are handed to the recolouring engine here. They are replayed
                // into the AR session later, in applyLoadedImage, once the bitmap is shown.
                recolorImageInstance.setSavedSeedPoints(seedPointWithColorList)
                mColorListVis = ArrayList<Color>()
                for (i in 0 until mMyIdeaVisualizationDetails!!.myIdeaVisualizationColorDetailsList.size) {
                    if (mMyIdeaVisualizationDetails!!.myIdeaVisualizationColorDetailsList[i] != null) {
                        val color = Color()
                        val colorDetails =  mMyIdeaVisualizationDetails!!.myIdeaVisualizationColorDetailsList[i] as MyIdeaVisualizationColorDetails
                        color.collectionId = colorDetails.collectionId
                        color.uid = colorDetails.colorUid
                        color.r = colorDetails.colourR
                        color.g = colorDetails.colourG
                        color.b = colorDetails.colourB
                        color.primaryLabel = colorDetails.colourPrimaryLabel
                        color.secondaryLabel = colorDetails.secondaryLabel
                        color.rgb = colorDetails.colourRgb
                        mColorListVis!!.add(color)
                    }
                }
                // The result is not used.
                val colorListSize = mColorListVis!!.size

                // chipsPerRow is still 0 unless applyCollectionLayout has already run.
                updateSwatchDisplay(mColorListVis!!, chipsPerRow)
                updateDefaultColors(mColorListVis!!, selectedPos)

                showOrHideNoLiveModeTapHint(false)
                showOrHideScreenTapHint(false)

                if ((!isMaskTapeModeEnabled)) {
                    showMaskTapeEdgeResetFavouriteIcons()
                }

            } else {
                argumentImage = arguments?.getString("ideaImage")
                mColorListVis = arguments?.getParcelableArrayList<Color>("colorList")
            }

            mCollectionId = requireArguments().getString("collectionId")
            // If "selectedPosition" is missing, this falls back to 0 and overwrites the field's
            // initial -1.
            selectedPos = requireArguments().getInt("selectedPosition", 0)

            if (argumentImage != null) {
                mIsIdeaVisualizerLaunched = true

                // decodeFile returns null when the path cannot be decoded. createBitmap would then
                // fail on bitmap.width.
                val bitmap = BitmapFactory.decodeFile(argumentImage)
                val matrix = Matrix()
                // The decoded image is turned 90° counter-clockwise before display. A 1080×1920
                // file becomes 1920×1080.
                matrix.postRotate(-90f)
                val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

                // Showing the image and replaying the seed points and tape into the AR session are
                // posted to the UI thread together, so the session sees the points only after the
                // static image is set.
                activity!!.runOnUiThread(Runnable { applyLoadedImage(rotatedBitmap, seedPointWithColorList) })
            }

            // Only a reopened saved idea (an image was supplied) rebuilds the recent-colour
            // record. Each visualised colour is moved to the end of mRecordColorList, so the final
            // order follows mColorListVis and a uid appears once.
            if (mIsIdeaVisualizerLaunched && mColorListVis != null  && !mColorListVis!!.isEmpty()) {
                for (color in mColorListVis!!) {
                    if (!mRecordColorList.isEmpty()) {
                        // the size is re-read on every pass because entries may be removed
                        var j = 0
                        while (j < mRecordColorList.size) {
                            // The uid match ignores case, so "abc" and "ABC" count as the same
                            // colour and the older entry is removed.
                            if (!mColorListVis!!.isEmpty() && color.uid.equals(mRecordColorList[j].colorUid, ignoreCase = true)) {
                                // After a removal, j is still incremented, so the entry that
                                // shifted into slot j is skipped. Two adjacent matches for one uid
                                // would leave the second one in place.
                                mRecordColorList.removeAt(j)
                            }
                            j++
                        }
                        mRecordColorList.add(RecColor(color.uid, color.collectionId, color.primaryLabel))
                    } else {
                        mRecordColorList.add(RecColor(color.uid, color.collectionId, color.primaryLabel))
                    }
                }
            }

            // When no colours come from the arguments, they are fetched from the selected
            // collection instead.
            if (mColorListVis == null || mColorListVis!!.isEmpty()) {
                selectCollectionId()
                fetchColors()
            }
            if (mMyIdeaVisualizationDetails != null) {
                showMaskTapeEdgeResetFavouriteIcons()
            }
        } else {
            selectCollectionId()
            fetchColors()
        }
        // selectCollectionId is called in every path, even right after the calls above.
        selectCollectionId()
        initColorShelfAdapter()
        displayDeeplinkAlertMessage()
    }

    
    private fun navigateToProject() {
        // With no selected idea, this opens the ideas list. Otherwise it opens that idea's
        // details.
        if (myIdeaCustomClass == null) {
            val args = Bundle()
            args.putBoolean("hideButtomSheet", true)
            args.putBoolean("showToolbarWithBackButton", true)
            val fragment: Fragment = MyIdeasFragment()
            fragment.arguments = args
            (requireActivity() as MainActivity).replaceAndAddFragment(fragment, MyIdeasFragment::class.java.name)
        } else {
            val selectedIdea = myIdeaCustomClass!!.myIdeaName
            val args = Bundle()
            args.putInt("idea_key", selectedIdea.getIdeaId())
            args.putString("idea_name_key", selectedIdea.getIdeaName())
            args.putString("idea_desc_key", selectedIdea.getIdeaDesc())
            args.putLong("idea_date_key", selectedIdea.getTimeStamp())
            val spaceManager = SpaceManager.getInstance(requireContext())
            // The space id is passed only when spaces are enabled.
            if (spaceManager.isSpaceEnabled()) {
                args.putString("idea_space_key", selectedIdea.getSpaceId())
            }
            val ideaDetailFragment = IdeaDetailFragment()
            ideaDetailFragment.arguments = args
            (activity as MainActivity?)!!.showFragmentInBase(ideaDetailFragment)
        }
    }

    

    private fun onImageTaken(isActivated: Boolean) {
        showOrHideGalleryIconInToolbar(false)
        showOrHideBackIconInToolbar(true)
        showOrHideInfoIconInToolbar(false)
        imageBack.setClickable(isActivated)

        // A dirty image keeps the edit icons and hides the tap hints. A clean image asks the user
        // to tap and hides the edit icons.
        if (mIsImageDirty) {
            showOrHideNoLiveModeTapHint(false)
            showOrHideScreenTapHint(false)
            showMaskTapeEdgeResetFavouriteIcons()
        } else {
            showOrHideScreenTapHint(true)
            hideMaskTapeEdgeResetFavouriteIcons()
        }
        
        showOrHideCrossIconInToolbar(false)
        
    }

    // endregion
}
