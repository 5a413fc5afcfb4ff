package com.norsazo.ar.views.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.GradientDrawable
import android.hardware.camera2.CameraDevice
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.Gravity
import android.view.GestureDetector
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import app.tasks.dispatch.AnalyticsEvents
import com.norsazo.ar.adapters.ColorAdapter
import com.norsazo.ar.ar_utils.ARGlobals
import com.norsazo.ar.ar_utils.ARObservables
import com.norsazo.ar.cvRepaint.RecolorImage
import com.norsazo.ar.models.RecColor
import com.norsazo.ar.models.SeedPointWithColor
import com.norsazo.ar.segmentor2API.LineEndPoints
import com.norsazo.ar.views.arview.AutoFitTextureView
import com.norsazo.ar.views.arview.CustomImageView
import com.norsazo.ar.views.recyclerutil.CustomLinearSnapHelper
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.entity.colors.Collection
import com.norsazo.entity.colors.Color
import com.norsazo.entity.myidea.MyIdeaName
import com.norsazo.entity.myidea.MyIdeaVisualizationDetails
import com.norsazo.entity.walltype.WallType
import com.norsazo.framework.base.BaseFragment
import com.norsazo.utils.ColorCollectionUtils
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel
import com.norsazo.viewmodels.fragmentviewmodel.VideoGuideViewModel
import com.norsazo.views.ColorCollectionSheet
import com.norsazo.views.MyIdeaBottomSheet
import com.norsazo.views.NewProjectBottomSheet
import com.norsazo.views.TrendsCollectionSheet
import com.norsazo.views.activities.MainActivity
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.threeduniversum.akzonative.Point
import io.reactivex.internal.functions.Functions
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList

class CameraFragment : BaseFragment(), View.OnTouchListener,
    ColorAdapter.ColorNameListener, MyIdeaBottomSheet.IdeaSheetListener,
    GestureDetector.OnGestureListener, ColorCollectionSheet.ColorCollectionListener,
    TrendsCollectionSheet.TrendsCollectionListener, NewProjectBottomSheet.OnItemSaveListener {

    var imagePreviewActivate = false
    var imageGalleryPreviewActivate = false
    private var previewImageFrameLayout: FrameLayout? = null
    private var imageMaskTape: ImageButton? = null
    private var isMaskTapeModeEnabled = false
    var textureView: AutoFitTextureView? = null
    private var swatchDisplay: View? = null
    var resultImageDisplay: CustomImageView? = null
    private var mPreviewSelectedColor: ImageView? = null
    var cameraDevice: CameraDevice? = null
    private var custARToolBar: View? = null
    private var mParentCameraLayout: RelativeLayout? = null
    private var bgShape: GradientDrawable? = null
    var jpegHeight = 0
    var jpegWidth = 0
    @Volatile
    var recolorImageInstance: RecolorImage? = null
    var colorAdapter: ColorAdapter? = null
    var snapHelper: CustomLinearSnapHelper? = null

    private var videoViewModel: VideoGuideViewModel? = null
    private var myIdeasViewModel: IdeaViewModel? = null

    var mImageViewWidth = 0
    var screenTapX = 0
    var screenTapY = 0
    private var remapX = 0
    private var remapY = 0
    var mDisplayBitmap: Bitmap? = null
    var mResizeBitmap: Bitmap? = null
    var mColoredBitmap: Bitmap? = null
    var mBitmap: Bitmap? = null
    var itemWidthColor = 0f
    var firstItemWidthColor = 0f
    var paddingColor = 0f
    var allPixelsColor = 0

    private var mMyIdeaVisualizationDetails: MyIdeaVisualizationDetails? = null
    private var mIsIdeaVisualizerLaunched = false

    private var mColorListVis: MutableList<Color> = ArrayList()

    var selectedPos = -1
    private var mIsImageDirty = false
    private var mRecordColorList: MutableList<RecColor> = ArrayList()
    private var myHandler: Handler? = null
    private var isDebugColorVisible = false
    private val compositeDisposable = CompositeDisposable()

    private var currentMaskTapeLines = mutableListOf<LineEndPoints>()
    private var cachedMaskTapeLines = mutableListOf<LineEndPoints>()
    private var cachedSeedPointWithColor = mutableListOf<SeedPointWithColor>()

    private var mWallTypeInfo = mutableListOf<WallType>()
    private var mParentFab: ExtendedFloatingActionButton? = null
    private var mFabParentLayout: RelativeLayout? = null
    private var mFabChildLayout: LinearLayout? = null
    private var mFabTitle: TextView? = null
    private var mFabParentX = 0
    private var mFabParentY = 0
    private var mIsAllFabsVisible = false
    private var mIsWallTypeFunctionalityEnabled = false

    private fun performClicksOnMovableFAB(
        parentFabButton: View,
        context: Context?
    ): Boolean {
        // Returns false without changing any state when there is no context; it returns true once
        // a toggle has run.
        if ((context == null)) {
            return false
        }

        // The position is captured on every click because the FAB can be dragged between clicks.
        mFabParentX = parentFabButton.x.toInt()
        mFabParentY = parentFabButton.y.toInt()

        if (!mIsAllFabsVisible) {
            mIsAllFabsVisible = true
            mFabChildLayout?.apply childLayout@{
                mFabTitle?.apply fabTitle@{
                    mFabParentLayout?.apply {
                        this@fabTitle.visibility = View.GONE
                        this@childLayout.visibility = View.VISIBLE
                        // The child layout is taken out here and added back further down with
                        // fresh layout params, because its position depends on where the FAB was
                        // moved.
                        this.removeView(this@childLayout)

                        this@childLayout.width

                        // Any child holding an R.id.fabChild view with a String tag is passed to
                        // handleChildFAB; a tag of another type would fail the cast.
                        for (i in 0 until this@childLayout.childCount) {
                            this@childLayout.getChildAt(i)?.apply {
                                if (findViewById<View>(R.id.fabChild) != null
                                    && findViewById<View>(R.id.fabChild)?.tag != null
                                ) {
                                    handleChildFAB(
                                        findViewById<View>(R.id.fabChild)?.tag as String,
                                        this
                                    )
                                }
                            }
                        }

                        val layoutParams = RelativeLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )

                        // Centres the child menu under the parent FAB. With the parent at x=500,
                        // INIT_CHILD_VIEW_WIDTH=200 and a FAB 100 wide, the margin is
                        // 500-150+50=400.
                        layoutParams.leftMargin =
                            mFabParentX - (INIT_CHILD_VIEW_WIDTH * 0.75
                                ).toInt() + (mParentFab!!.width * 0.5).toInt()
                        // Places the child menu 8 px above the parent's y; the BELOW rule added
                        // next also applies to it.
                        layoutParams.topMargin = mFabParentY - 8

                        // Drops any pending closeScreen before posting a new one, so only one
                        // auto-close runs 4 s after the latest open.
                        myHandler?.removeCallbacks(closeScreen)
                        myHandler?.postDelayed(closeScreen, 4000L)

                        layoutParams.addRule(RelativeLayout.BELOW, mParentFab!!.id)
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, mParentFab!!.id)
                        this.addView(this@childLayout, layoutParams)
                        this@childLayout.width
                    }
                }
            }
        } else {
            mIsAllFabsVisible = false
            mFabChildLayout?.apply childLayout@{
                mFabTitle?.apply fabTitle@{
                    mFabParentLayout?.apply {
                        this@fabTitle.visibility = View.VISIBLE
                        this@childLayout.visibility = View.GONE
                        this.removeView(mFabTitle)
                        this@CameraFragment.getParentLocationSetTitle(this@CameraFragment.context)
                    }
                }
            }
        }
        return true
    }

    /**
     * This function helps to select image to be loaded from gallery
     */

    private fun pickGalleryImages() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        // Request code 1 identifies the gallery result. The camera is closed because the picker
        // takes over the screen.
        startActivityForResult(intent, 1)
        cameraDevice?.close()
    }

    /**
     * This function helps to play the video guide
     */

    private fun playHowToVideos() {
        val d = io.reactivex.internal.operators.observable.h_2(
            videoViewModel!!.getVideoGuide("visualizer"),
            CameraListConsumer(this, 1),
            Functions.d,
            Functions.c
        ).j()
        // Adding to compositeDisposable ties the subscription to the fragment's disposal.
        compositeDisposable.b(d)
    }


    private fun popStack() {
        isMaskTapeModeEnabled = false
        imageMaskTape!!.isSelected = false
        mColorListVis.clear()
        mRecordColorList.clear()
        // Reset to 0, not to the initial -1, so setColorValue will select the first swatch rather
        // than use the scroll offset.
        selectedPos = 0
        mIsImageDirty = false
        bgShape?.setColor(0)
        // The selection and the cleared lists are stored before navigating back, so the next visit
        // starts empty.
        storeEmptyList(selectedPos, mColorListVis)
        (activity as MainActivity?)?.onBackPressed()
    }

    fun printTime() {
        val delta = SystemClock.elapsedRealtime() - ARGlobals.globalTimeMillisStart
        // Frames per second from the milliseconds since the frame started. A 40 ms frame gives
        // 1000/40 = 25. Integer division means any delta over 1000 ms gives 0.
        val fps: Long = 1000 / delta
        val time = fps.toString()
        ARObservables.currentARDebugParams.setTimeTakenPerFrame("" + time)
    }


    private fun redrawMaskingImage(initialize: Boolean) {
        // With initialize set, the current lines are snapshotted into the cache before they are
        // rebuilt.
        if (initialize) {
            cachedMaskTapeLines.clear()
            cachedMaskTapeLines.addAll(currentMaskTapeLines)
        }
        resultImageDisplay!!.invalidate()

        // Rebuilds currentMaskTapeLines from the points currently on screen. This has to run
        // before the restore below, so that with mask mode off the cached lines replace the
        // on-screen ones.
        remapMaskLines()
        if (!isMaskTapeModeEnabled) {
            // Mask mode is off: restore the cached lines
            currentMaskTapeLines.clear()
            currentMaskTapeLines.addAll(cachedMaskTapeLines)
        }

        // Order matters: the view-sized image is built first, then the tape lines go to the
        // recolorer, then the bitmap is remapped to JPEG width with the tap point, recoloured, and
        // scaled back to view width for display.
        mDisplayBitmap = remapImageAndPoints(
            mBitmap,
            mImageViewWidth,
            0,
            0,
            !imageGalleryPreviewActivate
        )
        this.recolorImageInstance!!.setMaskTapeLines(currentMaskTapeLines)

        mResizeBitmap = remapImageAndPoints(
            mBitmap,
            jpegWidth,
            screenTapX,
            screenTapY,
            !imageGalleryPreviewActivate
        )
        mColoredBitmap = recolorImageInstance!!.recolorTapeSensorSegmentor(
            mResizeBitmap,
            mCurrentSelectedWallType
        )
        mDisplayBitmap = remapImageAndPoints(
            mColoredBitmap,
            mImageViewWidth,
            screenTapX,
            screenTapY,
            !imageGalleryPreviewActivate
        )
        resultImageDisplay!!.setImageBitmap(mDisplayBitmap)
        resultImageDisplay!!.invalidate()
        AnalyticsEvents.trackWallType(mCurrentSelectedWallType)
    }

    private fun refreshFragment(creator: Fragment?) {
        activity?.apply {
            if (creator != null && creator.isAdded) {
                // Detach and attach are committed as two separate transactions, which forces the
                // fragment's view to be recreated.
                val detachTransaction =
                    BackStackRecord(this@CameraFragment.parentFragmentManager)
                detachTransaction.l(creator)
                detachTransaction.h()
                val attachTransaction =
                    BackStackRecord(this@CameraFragment.parentFragmentManager)
                attachTransaction.addOp(FragmentTransaction.Op(creator, 7))
                attachTransaction.h()
            }
        }
    }

    /**
     * Uses the texture view's current size as the source space. The last flag is false here and
     * true in the mask variant.
     */
    fun remapImageAndPoints(
        bitmap: Bitmap?,
        finalWidth: Int,
        x: Int,
        y: Int,
        rotate: Boolean
    ) = remapImageAndPoints(
        bitmap, finalWidth, x, y,
        textureView!!.width, textureView!!.height, rotate, false
    )

    private fun remapImageAndPointsForGalleryImages(
        bitmap: Bitmap?,
        bitmapWidth: Int,
        bitmapHeight: Int,
        x: Int,
        y: Int,
        rotate: Boolean
    ) = remapImageAndPointsForGalleryImages(
        bitmap, bitmapWidth, bitmapHeight, x, y,
        textureView!!.width, textureView!!.height, rotate, false
    )


    private fun remapMaskImageAndImgPoints(
        bitmap: Bitmap?,
        finalWidth: Int,
        x: Int,
        y: Int,
        rotate: Boolean
    ) {
        remapImageAndPoints(
            bitmap, finalWidth, x, y,
            textureView!!.width, textureView!!.height, rotate, true
        )
    }

    /**
     * This function remaps the mask tape line end points to JPEG space.
     */
    private fun remapMaskLines() {
        // Without the parent camera layout nothing is remapped, and currentMaskTapeLines keeps its
        // earlier contents.
        if (mParentCameraLayout == null) {
            return
        }
        currentMaskTapeLines.clear()

        val leftAR = previewImageFrameLayout!!.left
        val rightAR = previewImageFrameLayout!!.right
        val topAR = previewImageFrameLayout!!.top
        val bottomAR = previewImageFrameLayout!!.bottom

        val leftPR = previewImageFrameLayout!!.left
        val rightPR = previewImageFrameLayout!!.right
        val topPR = previewImageFrameLayout!!.top

        val bottomPR = previewImageFrameLayout!!.bottom

        val leftC = mParentCameraLayout!!.left
        val rightC = mParentCameraLayout!!.right
        val topC = mParentCameraLayout!!.top
        val bottomC = mParentCameraLayout!!.bottom


        val horP1List = resultImageDisplay!!.reMappedMaskedPointData1
        val horP2List = resultImageDisplay!!.reMappedMaskedPointData2

        for (index in horP1List.indices) {
            // Lines are built only for indices present in both endpoint lists; extra points in the
            // longer list are ignored.
            if (index >= horP2List.size) {
                break
            }
            // remapImageAndPoints writes the mapped tap into remapX/remapY as a side effect, so
            // each endpoint must be read right after its own call and before the next call.
            remapImageAndPoints(
                mBitmap, jpegWidth, horP1List[index].x.toInt(),
                horP1List[index].y.toInt(), false
            )
            val hP1 = Point(remapX, remapY)
            remapImageAndPoints(
                mBitmap, jpegWidth, horP2List[index].x.toInt(),
                horP2List[index].y.toInt(), false
            )
            val hP2 = Point(remapX, remapY)
            currentMaskTapeLines.add(LineEndPoints(hP1, hP2))
        }
    }


    private fun resetVisualizer() {
        mColorListVis.clear()
        colorAdapter!!.notifyDataSetChanged()
        loadDefaultColorList()
        mIsImageDirty = false
        pictureTaken = false
        selectedPos = 0
        // New lists are assigned instead of clearing, so anything holding the old lists keeps
        // their contents.
        mRecordColorList = ArrayList()
        recolorImageInstance!!.resetTapPoints()
        cachedMaskTapeLines = ArrayList()
        clearMasking()

        if (mIsWallTypeFunctionalityEnabled) {
            // The wall type is reset only when the wall type feature is on.
            mCurrentSelectedWallType = "default"
            setMovableFabButtonParentIconBasedOnState("default")
        }


        // Code to reset the visualizer for captured or imported images
        if (mBitmap != null && (imagePreviewActivate || imageGalleryPreviewActivate)) {
            showOrHideNoLiveModeTapHint(false)
            showOrHideScreenTapHint(true)
            // Rotation applies only to camera captures; gallery images are shown unrotated and
            // then resized to fit.
            mDisplayBitmap = remapImageAndPoints(
                mBitmap, mScreenWidth, screenTapX, screenTapY,
                !imageGalleryPreviewActivate
            )
            resultImageDisplay!!.setImageBitmap(mDisplayBitmap)
            if (imageGalleryPreviewActivate) {
                resizeToFitLoadedImage()
            }
        }
    }

    private fun resizeToFitLoadedImage() {
        val height = (
                (mScreenHeight - custARToolBar!!.bottom) -
                        (mScreenHeight - swatchDisplay!!.top)
                )
        // Scales only when the image is at least as tall as the space between toolbar and
        // swatches. For a 1080x1920 image and 1500 px of space, ratio=0.5625 and newWidth=843.
        if (mDisplayBitmap != null && mDisplayBitmap!!.height >= height) {
            val ratio = mDisplayBitmap!!.width.toFloat() / mDisplayBitmap!!.height
            val newWidth = (ratio * height).toInt()
            mDisplayBitmap = remapImageAndPointsForGalleryImages(
                mBitmap, newWidth, mScreenHeight, screenTapX,
                screenTapY, false
            )
            val layoutParams = resultImageDisplay!!.layoutParams
            layoutParams.width = mDisplayBitmap!!.width
            layoutParams.height = mDisplayBitmap!!.height
            resultImageDisplay!!.layoutParams = layoutParams
        }
        if (mDisplayBitmap != null) {
            // Later remaps use mImageViewWidth, so it has to track the width of the bitmap
            // actually displayed.
            mImageViewWidth = mDisplayBitmap!!.width
        }
    }

    fun rotateImage(source: Bitmap, angle: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        val result =
            Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        // Recycling/freeing memory
        source.recycle()
        return result
    }

    private fun saveVisualizedIdeaDirectlyOrShowIdeaBottomSheet() {
        if (arguments != null) {
            val ideaDetail = MyIdeaName()
            val ideaId: Int
            val ideaName: String
            if (mMyIdeaVisualizationDetails != null) {
                ideaId = mMyIdeaVisualizationDetails!!.myIdeaName.ideaId
                ideaName = mMyIdeaVisualizationDetails!!.myIdeaName.ideaName
            } else {
                val arguments = requireArguments()
                ideaId = arguments.getInt("idea_id_key", -1)
                ideaName = arguments.getString("idea_name_key", "")
            }
            // This keeps a reference to the recolorer's list, not a copy made here.
            cachedSeedPointWithColor = this.recolorImageInstance!!.savedSeedPoints
            ideaDetail.ideaId = ideaId
            // The trim removes spaces and all control characters (code points up to ' ') from both
            // ends.
            ideaDetail.ideaName = ideaName.trim { it <= ' ' }
            // Saves directly only with a positive id and a non-empty name. The argument defaults,
            // -1 and "", always lead to the bottom sheet.
            if (ideaDetail.ideaId > 0 && !ideaDetail.ideaName.isNullOrEmpty()) {
                mIsIdeaVisualizerLaunched = true
                decidedToSaveVisualization(ideaDetail)
            } else {
                showIdeaProjectBottomSheet()
            }
        } else {
            showIdeaProjectBottomSheet()
        }
    }

    var mScreenWidth = 0
    private var mScreenHeight = 0
    private var pictureTaken = false

    /**
     * This function sets the currently selected / tapped position in recycler view.
     * @param recyclerColorList: passes the recyclerview which holds the list of colors
     * @param currentPos: passes the currently selected position in the list of colors.
     */
    fun scrollThroughSnap(recyclerColorList: RecyclerView?, currentPos: Int) {
        if (recyclerColorList == null) return
        mPositionTapped = currentPos
        // Nothing is scrolled or selected when the layout manager or that item view is absent.
        recyclerViewColorLayoutManager?.q(currentPos)?.apply {
            val snapDistance = snapHelper!!.calculateDistanceToFinalSnap(
                recyclerViewColorLayoutManager!!,
                this
            )
            // Scrolls only when the snap offset is non-zero on at least one axis.
            if (snapDistance != null && snapDistance[0] != 0 || snapDistance != null && snapDistance[1] != 0)
                recyclerColorList.scrollBy(
                    snapDistance!![0],
                    snapDistance[1]
                )
            colorAdapter!!.setSelecteditem(currentPos)
        }

    }

    private fun selectCollectionId() {
        mCollectionId?.apply {
            fetchCollectionDetails(this)
        }
            ?: run {
                context?.apply {
                    // Falls back to the stored collection only when no id is set and a context
                    // exists.
                    val collectionId = ColorCollectionUtils.getCollectionInfo(this).collectionId
                    fetchCollectionDetails(collectionId)
                }
            }
    }

    /**
     * Currently selected / tapped position in the recycler view.
     */
    var mPositionTapped = 0

    private var recyclerViewColorLayoutManager: RecyclerView.LayoutManager? = null

    private fun setColorValue() {
        // Derives the snapped item from the scroll offset. With 300 px scrolled, padding 50, first
        // item 50 and items 100 wide, (300+50-50)/100 = 3. Any selectedPos of 0 or more overrides
        // this.
        var position =
            Math.round((allPixelsColor + paddingColor - firstItemWidthColor) / itemWidthColor)
        // Set the value of position from the values got from scroll
        if (selectedPos >= 0) {
            position = selectedPos
        }
        mPositionTapped = position
        colorAdapter?.setSelecteditem(position)

    }

    private fun setMovableFabButtonParentIconBasedOnState(state: String) {
        var wallTitle = ""
        for (wallTypeDrawable in mWallTypeInfo) {
            if (state.equals(wallTypeDrawable.wallType, ignoreCase = true)) {
                wallTitle = wallTypeDrawable.title
                break
            }
        }
        // Unknown states, including "default", get the default icon. The title stays empty when no
        // WallType matches the state, ignoring case.
        val resource: Int = when (state) {
            "coarse" -> R.drawable.ic_ar_course_wall_icon_reg
            "glossy" -> R.drawable.ic_ar_glossy_wall_icon_reg
            "smooth" -> R.drawable.ic_ar_smooth_wall_icon_reg
            else -> R.drawable.ic_ar_default_wall_icon_reg
        }
        mParentFab!!.setIconResource(resource)
        mFabTitle?.apply {
            text = wallTitle
            gravity = Gravity.CENTER
        }
    }

    private fun setObserverForVideoPlayed() {
        isVideoErrorCam.observe(
            viewLifecycleOwner
        ) { aBoolean -> onVideoPlayedChanged(aBoolean) }
    }

    private fun setPreviewColorForDebug(rgb: String) {
        if (isDebugColorVisible && activity != null) {
            mPreviewSelectedColor = activity!!.findViewById(R.id.previewSelectedColor)
            // The string is parsed as a base-16 ARGB int, so six digits leave the alpha byte at
            // zero.
            mPreviewSelectedColor!!.setBackgroundColor(rgb.toInt(16))
            mPreviewSelectedColor!!.visibility = View.VISIBLE
        }
    }

    private fun setTextureViewAspectRatio(jpegWidth: Int, jpegHeight: Int) {
        val finalHeight: Int
        // Height is the screen width times the long/short ratio of the JPEG, so orientation does
        // not matter. A 1080 px screen with a 4000x3000 JPEG gives 1440.
        if (jpegWidth > jpegHeight) {
            finalHeight = mScreenWidth * jpegWidth / jpegHeight
        } else {
            finalHeight = mScreenWidth * jpegHeight / jpegWidth
        }
        this.jpegWidth = jpegWidth
        this.jpegHeight = jpegHeight
        textureView!!.setAspectRatio(jpegWidth, jpegHeight)
        var layoutParams = previewImageFrameLayout!!.layoutParams
        layoutParams.width = mScreenWidth
        layoutParams.height = finalHeight
        previewImageFrameLayout!!.layoutParams = layoutParams
        layoutParams = resultImageDisplay!!.layoutParams
        layoutParams.width = mScreenWidth
        layoutParams.height = finalHeight
        resultImageDisplay!!.layoutParams = layoutParams
    }

    private var mCollectionId: String? = null
    private fun showCollectionBottomSheet(collections: List<Collection>) {
        val fragment =
            ColorCollectionSheet()
        fragment.arguments = Bundle()
        val filteredCollectionList =
            ColorCollectionUtils.filterCollections(context, collections)
        val manager = fragmentManager
        fragment.collections = filteredCollectionList
        fragment.listener = this
        fragment.selectedCollection = mCollectionId
        fragment.show(manager!!, "BottomSheet")
    }

    private fun showIdeaProjectBottomSheet() {
        if (parentFragment != null) {
            // The idea list is fetched only when this fragment has a parent fragment; the
            // subscription is kept in compositeDisposable.
            val disposable = io.reactivex.internal.operators.maybe.s(
                myIdeasViewModel!!.myIdeasMaybe,
                ViewModelResultConsumer(this, 0),
                Functions.d,
                Functions.c
            ).h()
            compositeDisposable.b(disposable)
        }
    }

    companion object {
        /**
         * Held in the companion, so the wall type is shared by all instances and survives the
         * fragment being recreated.
         */
        var mCurrentSelectedWallType: String? = null

        private var INIT_CHILD_VIEW_WIDTH = 0

        lateinit var isVideoErrorCam: androidx.lifecycle.z<Boolean>

    }

    var closeScreen: Runnable? = null

}
