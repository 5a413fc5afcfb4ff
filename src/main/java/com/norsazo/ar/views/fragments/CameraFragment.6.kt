package com.norsazo.ar.views.fragments

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Vibrator
import android.util.Size
import android.view.GestureDetector
import android.view.View
import android.widget.ImageButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.tasks.dispatch.AnalyticsEvents
import app.ui.clicks.BundleBuilder
import com.norsazo.ar.adapters.ColorAdapter
import com.norsazo.ar.ar_utils.ARUtils
import com.norsazo.ar.cvRepaint.RecolorImage
import com.norsazo.ar.models.RecColor
import com.norsazo.ar.models.SeedPointWithColor
import com.norsazo.ar.segmentor2API.LineEndPoints
import com.norsazo.ar.views.arview.CustomImageView
import com.norsazo.entity.colors.Color
import com.norsazo.entity.myidea.MyIdeaCustomClass
import com.norsazo.entity.myidea.MyIdeaVisualizationDetails
import com.norsazo.analytics.AnalyticsTracker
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
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList

/**
 * Screen that shows a captured or loaded photo, recolours walls from tapped seed points with a
 * chosen colour, and draws masking-tape lines. It also reopens saved ideas for further editing.
 */
class CameraFragment : BaseFragment(), View.OnTouchListener,
    ColorAdapter.ColorNameListener, MyIdeaBottomSheet.IdeaSheetListener,
    GestureDetector.OnGestureListener, ColorCollectionSheet.ColorCollectionListener,
    TrendsCollectionSheet.TrendsCollectionListener,
    NewProjectBottomSheet.OnItemSaveListener {

    companion object {
        @JvmField
        val TAG: String = CameraFragment::class.java.simpleName

        @JvmField
        var mCurrentSelectedWallType: String? = null

        @JvmStatic
        lateinit var isVideoErrorCam: androidx.lifecycle.z<Boolean>
    }

    private var mColorListVis: MutableList<Color>? = ArrayList()
    private val mRecordColorList: MutableList<RecColor> = ArrayList()

    lateinit var mBitmap: Bitmap
    lateinit var mResizeBitmap: Bitmap
    lateinit var mColoredBitmap: Bitmap
    lateinit var mDisplayBitmap: Bitmap
    var jpegWidth = 0
    var jpegHeight = 0
    var mScreenWidth = 0
    var mImageViewWidth = 0
    var screenTapX = 0
    var screenTapY = 0
    var imagePreviewActivate = false
    var imageGalleryPreviewActivate = false
    lateinit var resultImageDisplay: CustomImageView
    private lateinit var mCameraCharacteristics: CameraCharacteristics
    private lateinit var cameraId: String
    private var mCameraManager: CameraManager? = null
    private var imageDimension: Size? = null
    private var mIsImageDirty = false
    var isLiveModeEnabled = false
    private var isMaskTapeModeEnabled = false
    private var isClearMaskingButtonPressed = false
    private var chipsPerRow = 0
    var recyclerViewColor: RecyclerView? = null
    private var mCollectionId: String? = null
    lateinit var mVibrator: Vibrator

    @Volatile
    lateinit var recolorImageInstance: RecolorImage
    var selectedPos = -1

    private lateinit var mAvailableWallType: List<String>
    private lateinit var imageBack: ImageButton

    private lateinit var loginHelper: AuthRepository
    private val compositeDisposable = CompositeDisposable()
    private lateinit var stateCallback: CameraDevice.StateCallback
    private lateinit var videoViewModel: VideoGuideViewModel
    private var myIdeaCustomClass: MyIdeaCustomClass? = null
    private lateinit var sharedPreferenceManager: SharedPreferenceManager
    private var mCameraIdeaBottomSheetDialog: MyIdeaBottomSheet? = null

    private val currentMaskTapeLines: MutableList<LineEndPoints> = ArrayList()
    private var cachedMaskTapeLines: MutableList<LineEndPoints> = ArrayList()


    //data for re-initialising visualiser from save and share ideas
    private var mMyIdeaVisualizationDetails: MyIdeaVisualizationDetails? = null
    private var mIsIdeaVisualizerLaunched = false

    private fun onMoreColorsClicked(listener: View) {
        showUpdatedMoreColorBottomSheet()

        val b = BundleBuilder.of("item_id", "Clicked", "content_type", "Visualisation|More colours")
        AnalyticsTracker.getInstance().track(b, "more_colors_clicked")
    }

    private fun onRecentColorsClicked(listener: View) {
        showUpdatedRecentColorsBottomSheet()
    }

    private fun onMaskingTapeInitiated(listener: View) {
        // The flag is reset so applying tape is not treated as a clear that is still pending.
        isClearMaskingButtonPressed = false
        applyMaskingTapeData()
        showOrHideShareIconAtBottom(true)
        //logging
        AnalyticsEvents.logMaskingTape(true)
        AnalyticsTracker.getInstance().track(null, "masking_tape_initiate")
    }

    private fun onMaskingTapeCleared(listener: View) {
        isClearMaskingButtonPressed = true
        clearMaskingTapeData()
        //logging
        AnalyticsEvents.logMaskingTape(false)
        AnalyticsTracker.getInstance().track(null, "masking_tape_clear")
    }

    private fun onHowToVideosLoaded(videos: List<*>) {
        // The how-to video plays automatically only while the "howToVideoPlayerVisualizer"
        // preference is false. Otherwise the toolbar icons are shown and isVideoErrorCam is
        // flagged.
        if (!AppUtils.isCollectionEmpty(videos) && !sharedPreferenceManager.getBoolean("howToVideoPlayerVisualizer", false)) {
            compositeDisposable.add(AppUtils.subscribeVideoGuide(videoViewModel, childFragmentManager, "visualizer", activity, sharedPreferenceManager, true, TAG))
        } else {
            showOrHideHTVideoIconInToolbar()
            showOrHideInfoIconInToolbar(true)
            isVideoErrorCam.i(true)
        }
    }

    private fun onVideoPlayed(played: Boolean) {
        if (played) {
            // After a played video, the info sheet appears unless the user chose "don't show
            // again".
            if (!sharedPreferenceManager.getBoolean("dont_show_again_clicked_viz", false)) {
                displayInfoBottomSheet(false)
            }
            isVideoErrorCam.i(false)
        }
    }

    private fun onIdeaProjectSheet(ideas: List<MyIdeaCustomClass?>) {
        mCameraIdeaBottomSheetDialog = MyIdeaBottomSheet()
        val fragmentManager = parentFragment!!.fragmentManager
        mCameraIdeaBottomSheetDialog!!.ideas = ideas
        mCameraIdeaBottomSheetDialog!!.listener = this

        mCameraIdeaBottomSheetDialog!!.show(fragmentManager!!, "BottomSheet")
        // The sheet is registered on the event bus right after it is shown, so it receives bus
        // events while it is open.
        EventBus.getInstance().register(mCameraIdeaBottomSheetDialog)
    }

    private fun onLoginAlertPositive(mobileNumber: String, requestCode: String) {
        // The saved image is marked clean only when connectivity handling succeeds, before the
        // save or the idea sheet runs.
        if (loginHelper.handleConnectivity(requireActivity(), mobileNumber)) {
            mIsImageDirty = false
            saveVisualizedIdeaDirectlyOrShowIdeaBottomSheet()
        }
    }

    private fun onHowToVideosChecked(videos: List<*>) {
        AppUtils.isCollectionEmpty(videos)
    }

    private fun onSwatchDisplayReady() {
        // Vibration and snapping happen only once the colour list view exists. selectedPos is used
        // as it stands, even at -1.
        if (recyclerViewColor != null) {
            ARUtils.vibrate(context, mVibrator)
            scrollThroughSnap(recyclerViewColor!!, selectedPos)
        }
    }

    fun loadDefaultColorList() {
        var originalImagePath: String?
        if (arguments != null) {
            mMyIdeaVisualizationDetails = arguments!!.getParcelable("viz_data_key")
            //data will be available in case of save and share ideas
            if (mMyIdeaVisualizationDetails != null && mMyIdeaVisualizationDetails!!.myIdeaVisualizationVersionDetails != null &&
                    mMyIdeaVisualizationDetails!!.myIdeaVisualizationVersionDetails!!.version.equals("1", ignoreCase = true)) {
                // A fresh list replaces any cached lines, so the saved tape lines are not appended
                // to lines from a previous launch. currentMaskTapeLines is not cleared and keeps
                // earlier entries.
                cachedMaskTapeLines = ArrayList()

                if (mMyIdeaVisualizationDetails!!.myIdeaVisualizationWallType != null && !mMyIdeaVisualizationDetails!!.myIdeaVisualizationWallType!!.wallTypeSel.isEmpty()) {
                    var selectedWallType = mMyIdeaVisualizationDetails!!.myIdeaVisualizationWallType!!.wallTypeSel
                    if (selectedWallType == null) {
                        selectedWallType = "default"
                    }
                    // When the available wall types are empty, mCurrentSelectedWallType keeps its
                    // previous value. The restored selection is then ignored.
                    if (!AppUtils.isCollectionEmpty(mAvailableWallType)) {
                        // A saved wall type that is no longer offered falls back to "default".
                        mCurrentSelectedWallType = if (mAvailableWallType.contains(selectedWallType)) {
                            selectedWallType
                        } else {
                            "default"
                        }
                    }
                } else {
                    mCurrentSelectedWallType = "default"
                }

                originalImagePath = mMyIdeaVisualizationDetails!!.myIdeaVisualizationOriginalImageDetails.originalImagePath
                for (i in mMyIdeaVisualizationDetails!!.myIdeaVisualizationMaskingTapePointsList.indices) {
                    val obj = mMyIdeaVisualizationDetails!!.myIdeaVisualizationMaskingTapePointsList[i]
                    if (obj != null) {
                        val startX = obj.startX
                        val startY = obj.startY
                        val endX = obj.endX
                        val endY = obj.endY

                        cachedMaskTapeLines.add(LineEndPoints(startX, startY, endX, endY))
                        currentMaskTapeLines.add(LineEndPoints(startX, startY, endX, endY))
                    }
                }

                val seedPointWithColorList: ArrayList<SeedPointWithColor> = ArrayList()
                for (i in mMyIdeaVisualizationDetails!!.myIdeaVisualizationSeedPointsList.indices) {
                    val obj = mMyIdeaVisualizationDetails!!.myIdeaVisualizationSeedPointsList[i]
                    if (obj != null) {
                        val seedPointWithColor = SeedPointWithColor(obj.x, obj.y, obj.r, obj.g, obj.b)
                        seedPointWithColorList.add(seedPointWithColor)
                    }
                }
                // Seed points must be set on the recolour instance before the image is recoloured
                // further down, or the saved paint would not be reapplied.
                recolorImageInstance.setSavedSeedPoints(seedPointWithColorList)

                mColorListVis = ArrayList()

                for (i in mMyIdeaVisualizationDetails!!.myIdeaVisualizationColorDetailsList.indices) {
                    val obj = mMyIdeaVisualizationDetails!!.myIdeaVisualizationColorDetailsList[i]
                    if (obj != null) {
                        val uid = obj.colorUid
                        val collectionId = obj.collectionId
                        val primaryLabel = obj.colourPrimaryLabel
                        val secondaryLabel = obj.secondaryLabel
                        val rgb = obj.colourRgb
                        val r = obj.colourR
                        val g = obj.colourG
                        val b = obj.colourB
                        val color = Color()
                        color.setCollectionId(collectionId)
                        color.setUid(uid)
                        color.setR(r)
                        color.setG(g)
                        color.setB(b)
                        color.setPrimaryLabel(primaryLabel)
                        color.setSecondaryLabel(secondaryLabel)
                        color.setRgb(rgb)
                        mColorListVis!!.add(color)
                    }
                }

                updateSwatchDisplay(mColorListVis!!, chipsPerRow)
                updateDefaultColors(mColorListVis!!, selectedPos)
                // A restored idea counts as already edited, so the tap hints are hidden and the
                // edit icons are shown.
                mIsImageDirty = true
                showOrHideNoLiveModeTapHint(false)
                showOrHideScreenTapHint(false)
                if (!isMaskTapeModeEnabled) showMaskTapeEdgeResetFavouriteIcons()
            } else {
                originalImagePath = arguments!!.getString("ideaImage")
                mColorListVis = arguments!!.getParcelableArrayList("colorList")
            }
            mCollectionId = arguments!!.getString("collectionId")
            // The selected position defaults to 0 when absent, which overrides the field's initial
            // -1.
            selectedPos = arguments!!.getInt("selectedPosition", 0)

            if (originalImagePath != null) {
                mBitmap = BitmapFactory.decodeFile(originalImagePath)
                imagePreviewActivate = true
                imageGalleryPreviewActivate = true
                // when original image has been loaded from Idea/Share
                mIsIdeaVisualizerLaunched = true
                jpegWidth = mBitmap.width
                jpegHeight = mBitmap.height
                // The first remap happens before resizeToFitLoadedImage, which can read
                // mDisplayBitmap. The recoloured bitmap then replaces it two steps later.
                mDisplayBitmap = remapImageAndPoints(mBitmap, mScreenWidth, screenTapX, screenTapY, false)
                resizeToFitLoadedImage()
                // The tape lines must be handed over before recolorTapeSensorSegmentor runs, so
                // restored tape edges bound the fill.
                recolorImageInstance.setMaskTapeLines(cachedMaskTapeLines)
                // The image is remapped at its own width, jpegWidth, so the segmentor works at
                // full resolution. Only the final display copy is scaled to the screen width.
                mResizeBitmap = remapImageAndPoints(mBitmap, jpegWidth, screenTapX, screenTapY, false)
                mColoredBitmap = recolorImageInstance.recolorTapeSensorSegmentor(mResizeBitmap, mCurrentSelectedWallType)
                mDisplayBitmap = remapImageAndPoints(mColoredBitmap, mScreenWidth, screenTapX, screenTapY, false)
                resultImageDisplay.setImageBitmap(mDisplayBitmap)
            }

            // This step records the restored colours as recent colours, with no duplicates by uid
            // (case-insensitive). Each earlier entry with the same uid is removed, then the colour
            // is appended, so it moves to the end.
            if (mIsIdeaVisualizerLaunched && mColorListVis != null && !mColorListVis!!.isEmpty()) {
                mColorListVis!!.forEach { color ->
                    if (!mRecordColorList.isEmpty()) {
                        var i = 0
                        while (i < mRecordColorList.size) {
                            if (!mColorListVis!!.isEmpty() && color.uid.equals(mRecordColorList[i].colorUid, ignoreCase = true)) {
                                // Removing at i and then still incrementing skips the element that
                                // shifts into slot i.
                                mRecordColorList.removeAt(i)
                            }
                            i++
                        }
                        mRecordColorList.add(RecColor(color.uid, color.collectionId, color.primaryLabel))
                    } else {
                        mRecordColorList.add(RecColor(color.uid, color.collectionId, color.primaryLabel))
                    }
                }
            }
            // When there is no colour list, a collection is chosen and its colours are fetched
            // instead.
            if (mColorListVis == null || mColorListVis!!.isEmpty()) {
                selectCollectionId()
                fetchColors()
            }
        } else {
            selectCollectionId()
            fetchColors()
        }
        // selectCollectionId runs again on every path, including after the calls above.
        selectCollectionId()
        initColorShelfAdapter()
        displayDeeplinkAlertMessage()
    }

    /**
     * Opens the ideas list, or the details of the selected idea when one is set.
     */
    private fun navigateToProject() {
        // Without a selected idea, this opens the full ideas list with a back-button toolbar.
        // Otherwise it opens that idea's detail.
        if (myIdeaCustomClass == null) {
            val bundle = Bundle()
            bundle.putBoolean("hideButtomSheet", true)
            bundle.putBoolean("showToolbarWithBackButton", true)
            val fragmentMyIdeas: Fragment = MyIdeasFragment()
            fragmentMyIdeas.arguments = bundle
            (requireActivity() as MainActivity).showFragment(fragmentMyIdeas, MyIdeasFragment::class.java.name)
        } else {
            val myIdeaName = myIdeaCustomClass!!.myIdeaName
            val bundle = Bundle()
            bundle.putInt("idea_key", myIdeaName.ideaId)
            bundle.putString("idea_name_key", myIdeaName.ideaName)
            bundle.putString("idea_desc_key", myIdeaName.ideaDesc)
            bundle.putLong("idea_date_key", myIdeaName.timeStamp)
            // The space id is passed only when spaces are enabled.
            if (SpaceManager.getInstance(requireContext()).isSpaceEnabled) {
                bundle.putString("idea_space_key", myIdeaName.spaceId)
            }
            val fragment: Fragment = IdeaDetailFragment()
            fragment.arguments = bundle
            (activity as MainActivity).showFragmentInBase(fragment)
        }
    }

    private fun onImageTaken(isImageTaken: Boolean) {
        //hide gallery
        showOrHideGalleryIconInToolbar(false)
        showOrHideBackIconInToolbar(true)
        showOrHideInfoIconInToolbar(false)
        // The back button is clickable only once an image has been taken.
        imageBack.isClickable = isImageTaken

        // An edited image shows the tape, edge, reset and favourite controls. A fresh image shows
        // the tap hint and hides those controls.
        if (mIsImageDirty) {
            showOrHideNoLiveModeTapHint(false)
            showOrHideScreenTapHint(false)
            showMaskTapeEdgeResetFavouriteIcons()
        } else {
            if (!isLiveModeEnabled) {
                showOrHideNoLiveModeTapHint(false)
            }
            showOrHideScreenTapHint(true)
            hideMaskTapeEdgeResetFavouriteIcons()
        }
        showOrHideCrossIconInToolbar(false)
    }

    fun openCamera() {
        // An activity is needed for the camera service and for permissions. This does nothing
        // while the activity is detached or finishing.
        if (activity != null && !requireActivity().isFinishing) {
            mCameraManager = requireActivity().getSystemService(Context.CAMERA_SERVICE) as CameraManager?
            if (mCameraManager == null) {
                return
            }

            try {
                // The first listed camera id is used, and no other id is checked for which way it
                // faces. With an empty list nothing opens and nothing is reported.
                if (mCameraManager!!.cameraIdList.size > 0) {
                    cameraId = mCameraManager!!.cameraIdList[0]
                    mCameraCharacteristics = mCameraManager!!.getCameraCharacteristics(cameraId)
                    // Without a stream configuration map, no preview size can be picked, so the
                    // method returns without opening the camera.
                    val map = mCameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) ?: return
                    val previewSizes = map.getOutputSizes(SurfaceTexture::class.java)
                    // first preview size of at most 810 px height with a 4:3 ratio
                    if (previewSizes != null && previewSizes.isNotEmpty()) {
                        for (size in previewSizes.indices) {
                            // Float division is compared exactly against 4/3. This matches sizes
                            // such as 1440x1080, where the quotient rounds to the same float, and
                            // rejects near-4:3 sizes. If no size matches, imageDimension stays
                            // null and the !! below throws, which the NullPointerException catch
                            // swallows.
                            if (previewSizes[size].height <= 810
                                    && previewSizes[size].width.toFloat() / previewSizes[size].height == 1.3333334f) {
                                imageDimension = previewSizes[size]
                                break
                            }
                        }
                    }
                    mImageViewWidth = mScreenWidth
                    // The permission request is made only when both CAMERA and
                    // WRITE_EXTERNAL_STORAGE are denied. If just one of them is granted, the
                    // camera is opened straight away.
                    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE), 300)
                    } else {
                        // The texture view aspect must be set from the chosen preview size before
                        // the camera opens, so the preview is not stretched.
                        setTextureViewAspectRatio(imageDimension!!.width, imageDimension!!.height)
                        mCameraManager!!.openCamera(cameraId, stateCallback, null)
                    }
                }
            } catch (e: CameraAccessException) {
            } catch (e: NullPointerException) {
            } catch (e: IllegalArgumentException) {
                e.message
            }
        }
    }
}
