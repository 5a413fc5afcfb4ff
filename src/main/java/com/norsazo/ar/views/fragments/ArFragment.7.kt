package com.norsazo.ar.views.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.tasks.dispatch.AnalyticsEvents
import app.core.base.lib.ui.click.VideoPlayedObserver
import com.norsazo.ar.adapters.ColorAdapter
import com.norsazo.ar.cvRepaint.RecolorImage
import com.norsazo.ar.models.RecColor
import com.norsazo.ar.models.SeedPointWithColor
import com.norsazo.ar.views.recyclerutil.CustomLinearSnapHelper
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.entity.colors.Collection
import com.norsazo.entity.colors.Color
import com.norsazo.entity.colors.TrendsCollection
import com.norsazo.entity.myidea.MyIdeaName
import com.norsazo.entity.myidea.MyIdeaVisualizationDetails
import com.norsazo.entity.walltype.WallType
import com.norsazo.framework.base.BaseFragment
import com.norsazo.persistance.SharedPreferenceManager
import com.norsazo.utils.AuthRepository
import com.norsazo.utils.ColorCollectionUtils
import com.norsazo.utils.SwitchUtils
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel
import com.norsazo.viewmodels.fragmentviewmodel.VideoGuideViewModel
import com.norsazo.views.ColorCollectionSheet
import com.norsazo.views.MyIdeaBottomSheet
import com.norsazo.views.NewProjectBottomSheet
import com.norsazo.views.TrendsCollectionSheet
import com.norsazo.views.activities.MainActivity
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.threeduniversum.akzo_ar.ArSessionFragment
import java.util.ArrayList

class ArFragment : BaseFragment(), ColorAdapter.ColorNameListener, MyIdeaBottomSheet.IdeaSheetListener,
        ColorCollectionSheet.ColorCollectionListener, TrendsCollectionSheet.TrendsCollectionListener,
        NewProjectBottomSheet.OnItemSaveListener {

    companion object {
        private var mCurrentSelectedWallType: String? = null
        private var INIT_CHILD_VIEW_WIDTH = 0
        lateinit var isVideoError: androidx.lifecycle.z<Boolean>
    }

    internal var allPixelsColor = 0
    private var bgShape: GradientDrawable? = null
    private lateinit var cameraClick: ImageView
    internal var colorAdapter: ColorAdapter? = null
    internal var firstItemWidthColor = 0f
    private var fragment_view: View? = null
    private lateinit var imageAddToProject: ImageButton
    private lateinit var imageAddToProjectLL: View
    private lateinit var imageBack: ImageButton
    private lateinit var imageBackLL: View
    private lateinit var imageCross: ImageButton
    private lateinit var imageCrossLL: View
    private var imageEdge: ImageButton? = null
    private lateinit var imageGallery: ImageButton
    private lateinit var imageGalleryLL: View
    private var imageGalleryPreviewActivate = false
    private lateinit var imageInfo: ImageButton
    private lateinit var imageInfoLL: View
    private lateinit var imageMaskTape: ImageButton
    private lateinit var imageMaskTapeLL: View
    internal var imagePreviewActivate = false
    private lateinit var imageReset: ImageButton
    private lateinit var imageResetLL: View
    private lateinit var imageVideo: ImageButton
    private lateinit var imageVideoLL: View
    private var isMaskTapeModeEnabled = false
    internal var itemWidthColor = 0f
    private var loginHelper: AuthRepository? = null
    private var mCollectionId: String? = null
    private var mFabChildLayout: LinearLayout? = null
    private var mFabParentLayout: RelativeLayout? = null
    private var mFabTitle: TextView? = null
    private var mIsAllFabsVisible = false
    private var mIsIdeaVisualizerLaunched = false
    private var mIsImageDirty = false
    private var mMyIdeaVisualizationDetails: MyIdeaVisualizationDetails? = null
    private lateinit var mParentFab: ExtendedFloatingActionButton
    internal var mPositionTapped = 0
    private var mPreviewSelectedColor: ImageView? = null
    private var mSelectedCollectionId = 0
    private lateinit var maskTapeDisplayLayout: View
    private var myHandler: Handler? = null
    private var myIdeasViewModel: IdeaViewModel? = null
    internal var paddingColor = 0f
    @Volatile
    private var recolorImageInstance: RecolorImage? = null
    private var recyclerViewColorLayoutManager: RecyclerView.m? = null
    private lateinit var sharedPreferenceManager: SharedPreferenceManager
    internal lateinit var snapHelper: CustomLinearSnapHelper
    private lateinit var switchUtils: SwitchUtils
    private lateinit var tapNoLiveHintLL: View
    private var videoViewModel: VideoGuideViewModel? = null
    private var mColorListVis: MutableList<Color> = ArrayList()
    internal var selectedPos = -1
    private var mRecordColorList: MutableList<RecColor> = ArrayList()
    private var isDebugColorVisible = false
    private var compositeDisposable = io.reactivex.disposables.b_2()
    private var currentMaskTapeLines: MutableList<com.norsazo.ar.segmentor2API.LineEndPoints> = ArrayList()
    private var cachedMaskTapeLines: MutableList<com.norsazo.ar.segmentor2API.LineEndPoints> = ArrayList()
    private var cachedSeedPointWithColor: List<SeedPointWithColor>? = ArrayList()
    private var mWallTypeInfo: MutableList<WallType> = ArrayList()
    private var mFabParentX = 0
    private var mFabParentY = 0
    private var mIsWallTypeFunctionalityEnabled = false
    private var arSessionFragment: ArSessionFragment? = null
    @JvmField
    var closeScreen: Runnable? = null

    private fun performClicksOnMovableFAB(v: View, context: Context?): Boolean {
        // Without a context the tap is reported as not handled and nothing changes.
        if (context == null) {
            return false
        }
        mFabParentX = v.x.toInt()
        mFabParentY = v.y.toInt()
        // Toggles the menu: the first tap opens the child FABs and hides the title, the next tap
        // closes them and puts the title back. The flag flips before the null checks, so it
        // changes even when the views are missing.
        if (!mIsAllFabsVisible) {
            mIsAllFabsVisible = true
            val sFabChildLayout = mFabChildLayout
            if (sFabChildLayout == null) {
                return true
            }
            val sFabTitle = mFabTitle
            val sFabParentLayout = mFabParentLayout
            if (sFabTitle == null || sFabParentLayout == null) {
                return true
            }
            sFabTitle.visibility = View.GONE
            sFabChildLayout.visibility = View.VISIBLE
            // The child layout is taken out and added back with fresh layout params, so its
            // position follows wherever the movable FAB has been dragged.
            sFabParentLayout.removeView(sFabChildLayout)
            sFabChildLayout.width
            var i = 0
            while (i < sFabChildLayout.childCount) {
                val child = sFabChildLayout.getChildAt(i)
                // Only children whose fabChild view carries a tag are wired up, and that tag must
                // be a String or the cast fails.
                if (child != null && child.findViewById<View>(R.id.fabChild) != null
                        && child.findViewById<View>(R.id.fabChild).tag != null) {
                    val tag = child.findViewById<View>(R.id.fabChild).tag as String
                    handleChildFAB(tag, child)
                }
                i++
            }
            val layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // setting relative position
            layoutParams.leftMargin = mFabParentX - (INIT_CHILD_VIEW_WIDTH * 0.75).toInt() + (mParentFab.width * 0.5).toInt()
            // Sits the menu 8 px above the FAB's y position.
            layoutParams.topMargin = mFabParentY - 8

            //close fab sub items after 4000 ms
            myHandler?.removeCallbacks(closeScreen)
            myHandler?.postDelayed(closeScreen, 4000)

            layoutParams.addRule(RelativeLayout.BELOW, mParentFab.id)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, mParentFab.id)

            sFabParentLayout.addView(sFabChildLayout, layoutParams)
            sFabChildLayout.width
        } else {
            mIsAllFabsVisible = false
            val sFabChildLayout = mFabChildLayout
            if (sFabChildLayout == null) {
                return true
            }
            val sFabTitle = mFabTitle
            val sFabParentLayout = mFabParentLayout
            if (sFabTitle == null || sFabParentLayout == null) {
                return true
            }
            sFabTitle.visibility = View.VISIBLE
            sFabChildLayout.visibility = View.GONE
            sFabParentLayout.removeView(sFabTitle)
            getParentLocationSetTitle(this.context)
        }
        return true
    }

    private fun pickGalleryImages() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        // Request code 1 marks the result as a gallery pick in the activity result handling.
        startActivityForResult(intent, 1)
    }

    private fun playHowToVideos() {
        val videoGuideObservableBottomSheet = videoViewModel!!.getVideoGuide("visualizer")
        val loadVideos = HowToVideosList(this, 1)
        val singleVideos = io.reactivex.internal.operators.observable.h_2(videoGuideObservableBottomSheet,
                loadVideos, io.reactivex.internal.functions.a_2.d, io.reactivex.internal.functions.a_2.c)
        // The subscription goes into compositeDisposable, so it can be disposed together with the
        // others.
        compositeDisposable.b(singleVideos.j())
    }

    private fun popStack() {
        // Resets the visualizer state and the stored swatch list before going back. Note that
        // selectedPos becomes 0 here, not -1.
        isMaskTapeModeEnabled = false
        imageMaskTape.isSelected = false
        mColorListVis.clear()
        mRecordColorList.clear()
        selectedPos = 0
        mIsImageDirty = false
        bgShape?.setColor(0)
        storeEmptyList(selectedPos, mColorListVis)
        if (activity != null) {
            (activity as MainActivity?)!!.onBackPressed()
        }
    }

    /**
     * To show/hide mask tape on the image that is displayed in visualizer.
     */
    private fun redrawMaskingImage(isMaskTapeEnabledOnCanvas: Boolean) {
        // When mask tape is shown on the canvas, the current lines are saved to the cache first.
        // When mask tape mode is off, the current lines are then restored from the cache, so lines
        // drawn during an editing session can be dropped.
        if (isMaskTapeEnabledOnCanvas) {
            cachedMaskTapeLines.clear()
            cachedMaskTapeLines.addAll(currentMaskTapeLines)
        }
        if (!isMaskTapeModeEnabled) {
            currentMaskTapeLines.clear()
            currentMaskTapeLines.addAll(cachedMaskTapeLines)
        }
        // Throws if no recolor instance has been created yet.
        recolorImageInstance!!.setMaskTapeLines(currentMaskTapeLines)
        AnalyticsEvents.trackWallType(mCurrentSelectedWallType)
    }

    /**
     * To refresh the fragment
     *
     * @param fragment Fragment to refresh
     */
    private fun refreshFragment(fragment: Fragment?) {
        if (null != activity && null != fragment && fragment.isAdded) {
            val transaction = androidx.fragment.app.a_2(parentFragmentManager)
            // Detach and commit first; nothing happens unless an activity exists and the fragment
            // is still added.
            transaction.l(fragment)
            transaction.h()
            val attachTransaction = androidx.fragment.app.a_2(parentFragmentManager)
            // op 7 attaches the fragment again
            attachTransaction.b(androidx.fragment.app.n0.a_2(fragment, 7))
            attachTransaction.h()
        }
    }

    /*
    Rotates the Bitmap image based on degrees
     */
    private fun rotateImage(source: Bitmap, angle: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        // The matrix rotates about the origin, and createBitmap resizes the output to fit the
        // rotated bounds.
        val rotateImage = Bitmap.createBitmap(source, 0, 0, source.width,
                source.height, matrix, true)
        // The source is recycled, so callers must not use the bitmap they passed in after this
        // returns.
        source.recycle()
        return rotateImage
    }

    /**
     * facilitates saving visualized idea, either through direct call to api or by launching idea bottom sheet
     */
    private fun saveVisualizedIdeaDirectlyOrShowIdeaBottomSheet() {
        val bundle: Bundle? = arguments
        if (null == bundle) {
            showIdeaProjectBottomSheet()
            return
        }
        var projectId = -1
        var projectName = ""
        val myIdeaName = MyIdeaName()
        // Details from an idea that was already loaded take priority over the ids in the
        // arguments.
        if (mMyIdeaVisualizationDetails != null) {
            projectId = mMyIdeaVisualizationDetails!!.myIdeaName.ideaId
            projectName = mMyIdeaVisualizationDetails!!.myIdeaName.ideaName
        } else {
            projectId = bundle.getInt("idea_id_key", -1)
            projectName = bundle.getString("idea_name_key", "")
        }
        // Seed points are cached before the save, so the painted state can be put back later.
        cachedSeedPointWithColor = recolorImageInstance!!.savedSeedPoints
        myIdeaName.ideaId = projectId
        // Trims whitespace and control characters, all chars up to ' '.
        myIdeaName.ideaName = projectName.trim({ it <= ' ' })
        // A save goes through directly only for a positive id with a non-empty name; otherwise the
        // user is asked to pick a project.
        if (myIdeaName.ideaId > 0 && myIdeaName.ideaName != null && myIdeaName.ideaName.isNotEmpty()) {
            mIsIdeaVisualizerLaunched = true
            decidedToSaveVisualization(myIdeaName)
        } else {
            showIdeaProjectBottomSheet()
        }
    }

    /**
     * Method to make colored swatch to move to clicked position and display
     * the selected color details
     */
    internal fun scrollThroughSnap(recyclerView: RecyclerView?, position: Int) {
        if (null == recyclerView) {
            return
        }
        mPositionTapped = position
        val layoutManager = recyclerViewColorLayoutManager
        if (layoutManager == null) return
        // Returns when the view at that position is not laid out, such as when it is off screen,
        // so neither the scroll nor the selection happens.
        val centerView = layoutManager.q(position) ?: return
        val snapDistance = snapHelper.calculateDistanceToFinalSnap(
                layoutManager, centerView)
        if (snapDistance != null) {
            // Scrolls only when the snap distance is non-zero on at least one axis.
            if (snapDistance[0] != 0 || snapDistance[1] != 0) {
                recyclerView.scrollBy(snapDistance[0],
                        snapDistance[1])
            }
        }
        colorAdapter!!.setSelecteditem(position)
    }

    /*
      Fetches the details of the selected collection, or of the default one when none is selected
     */
    private fun selectCollectionId() {
        var colorCollectionId: String? = mCollectionId
        if (colorCollectionId != null) {
            fetchCollectionDetails(colorCollectionId)
        } else if (context != null) {
            // Falls back to the default collection only when a context exists; otherwise nothing
            // is fetched.
            val collection = ColorCollectionUtils.getDefaultCollection(requireContext())
            colorCollectionId = collection.collectionId
            fetchCollectionDetails(colorCollectionId)
        }
    }

    /*
    Works out the tapped swatch position, preferring selectedPos when it is set.
     */
    private fun setColorValue() {
        // Position = round((scroll offset + padding - first item width) / item width). For
        // example, offset 500, padding 100, first width 120 and item width 80 give round(480 / 80)
        // = 6.
        var colorValue = Math.round(((allPixelsColor + paddingColor) - firstItemWidthColor) / itemWidthColor)

        // A non-negative selectedPos overrides the scroll-based estimate, so the computed value is
        // only used while selectedPos is -1.
        if (selectedPos >= 0)
            colorValue = selectedPos

        mPositionTapped = colorValue.toInt()
        colorAdapter?.setSelecteditem(colorValue.toInt())
    }

    /*
   This is to show wall name and icon based on type
   */
    private fun setMovableFabButtonParentIconBasedOnState(wallConf: String) {
        var wallName: String? = ""
        // Matching ignores case, but the icon choice below is case-sensitive, so "Glossy" gets the
        // right title but the default icon.
        for (wallType in mWallTypeInfo) {
            if (wallConf.equals(wallType.wallType, true)) {
                wallName = wallType.title
                break
            }
        }
        var imageRes: Int = -1
        when (wallConf) {
            "default" -> imageRes = R.drawable.ic_ar_default_wall_icon_reg
            "glossy" -> imageRes = R.drawable.ic_ar_glossy_wall_icon_reg
            "smooth" -> imageRes = R.drawable.ic_ar_smooth_wall_icon_reg
            "coarse" -> imageRes = R.drawable.ic_ar_course_wall_icon_reg
            else -> imageRes = R.drawable.ic_ar_default_wall_icon_reg

        }

        mParentFab.setIconResource(imageRes)
        if (mFabTitle != null) {
            mFabTitle!!.text = wallName
            mFabTitle!!.gravity = Gravity.CENTER
        }

    }

    /*
   Success/Error Response on VideoPlay
   */
    private fun setObserverForVideoPlayed() {
        isVideoError.e(viewLifecycleOwner, VideoPlayedObserver(this, 3))
    }

    /*
   color preview as per the debug settings
   */
    private fun setPreviewColorForDebug(color: String) {
        val activity = activity
        if (isDebugColorVisible && activity != null) {
            mPreviewSelectedColor = activity.findViewById(R.id.previewSelectedColor)
            // The color string is read as hex. An 8-digit value above 7FFFFFFF overflows Int and
            // throws.
            mPreviewSelectedColor!!.setBackgroundColor(color.toInt(16))
            mPreviewSelectedColor!!.visibility = View.VISIBLE
        }
    }

    private fun setStaticImage(bitmap: Bitmap) {
        imagePreviewActivate = true
        imageGalleryPreviewActivate = true
        //Open Corresponding Toolbar
        initVisualizerToolBar(fragment_view!!)
        // setUseImage is called only after the toolbar is set up; this throws if fragment_view or
        // the AR session fragment is null.
        arSessionFragment!!.setUseImage(bitmap)
        showMaskTape()
    }

    private fun showCollectionBottomSheet(collections: List<Collection?>) {
        val bottomSheetFragment = ColorCollectionSheet()
        val bundle = Bundle()
        bottomSheetFragment.arguments = bundle
        var filteredCollection = ColorCollectionUtils.filterCollections(context, collections)
        val fragmentManager = fragmentManager
        val collectionId = mCollectionId
        bottomSheetFragment.collections = filteredCollection
        bottomSheetFragment.listener = this
        bottomSheetFragment.selectedCollection = collectionId
        bottomSheetFragment.show(fragmentManager!!, "BottomSheet")
    }

    /**
     * launches the idea bottom sheet
     */
    private fun showIdeaProjectBottomSheet() {
        if (parentFragment != null) {
            val myIdeasMaybe = myIdeasViewModel!!.myIdeasMaybe
            val onIdeasLoaded = MyIdeasResultHandler(this, 0)
            val myIdeasSubscription = io.reactivex.internal.operators.maybe.s(myIdeasMaybe, onIdeasLoaded,
                    io.reactivex.internal.functions.a_2.d, io.reactivex.internal.functions.a_2.c).h()
            compositeDisposable.b(myIdeasSubscription)
        }
    }

    private fun showInspirationBottomSheet(trendsCollection: MutableList<TrendsCollection>) {
        // An empty list shows no sheet.
        if (trendsCollection.isEmpty()) {
            return
        }
        //ToDo make a key
        val defaultCollection = TrendsCollection()
        defaultCollection.displayName = com.google.android.play.core.appupdate.d_2.s(activity, "default_collection_text")
        trendsCollection.add(0, defaultCollection)
        val bottomSheetFragment = TrendsCollectionSheet()
        val bundle = Bundle()
        bottomSheetFragment.arguments = bundle
        val fragmentManager = fragmentManager
        val selectedIndexFinal = mSelectedCollectionId
        bottomSheetFragment.collections = trendsCollection
        bottomSheetFragment.listener = this
        bottomSheetFragment.selectedIndex = selectedIndexFinal
        bottomSheetFragment.show(fragmentManager!!, "BottomSheet")
    }

    /**
     * method to show the unified sign in pop up
     */
    private fun showLoginAlert() {
        val strErrMsg = com.google.android.play.core.appupdate.d_2.s(activity, "login_error_go_online_add")
        val strMoreInfo = com.google.android.play.core.appupdate.d_2.s(activity, "login_function_cookie_desc")
        // With login turned off, the save goes ahead at once. With it on, a refresh token is
        // needed plus a connectivity check; without a token the sign-in prompt is shown instead.
        if ((loginHelper != null) && loginHelper!!.isLoginEnabled) {
            if (loginHelper!!.hasRefreshToken()) {
                if (loginHelper!!.handleConnectivity(requireActivity(), strErrMsg)) {
                    mIsImageDirty = false
                    saveVisualizedIdeaDirectlyOrShowIdeaBottomSheet()
                }
            } else {
                val rawSignInForFavourites = SpannableStringBuilder(
                        com.google.android.play.core.appupdate.d_2.s(activity, "account_signinbutton"))
                rawSignInForFavourites.append("")
                rawSignInForFavourites.append(
                        com.google.android.play.core.appupdate.d_2.s(activity, "login_save_products_account"))
                loginHelper!!.showSignInPrompt(requireContext(), rawSignInForFavourites.toString(),
                        strErrMsg, strMoreInfo, "favourites", CartItemCallback(this, strErrMsg, strMoreInfo))
            }
        } else {
            mIsImageDirty = false
            saveVisualizedIdeaDirectlyOrShowIdeaBottomSheet()
        }
    }

    /*
      This is to manage mask tape related icons in AR screen
      */
    private fun showMaskTape() {
        showOrHideMaskTapeIconInToolbar(true)
        showOrHideSwatchDisplayLayout(true)
        showOrHideScreenTapHint(true)

        //This is to show InfoIcon
        showOrHideInfoIconInToolbar(true)

        // A dirty image shows favourite, reset and share, and clears the dirty flag and mask tape
        // mode so they show only once per change.
        if (mIsImageDirty) {
            mIsImageDirty = false
            isMaskTapeModeEnabled = false
            showOrInvisibleFavoriteIconInToolbar(true)
            showOrInvisibleRestIconInToolbar(true)
            showOrHideShareIconAtBottom(true)
        } else {
            showOrInvisibleFavoriteIconInToolbar(false)
            showOrInvisibleRestIconInToolbar(false)
            showOrInvisibleRestIconInToolbar(false)
            showOrHideShareIconAtBottom(false)
        }
    }

    private fun showMaskTapeEdgeResetFavouriteIcons() {
        imageEdge!!.visibility = View.GONE
        //this will remove the cross icon
        showOrHideCrossIconInToolbar(false)
        showOrHideFavoriteIconInToolbar(true)
        showOrHideRestIconInToolbar(true)
        showOrHideMaskTapeIconInToolbar(true)
        showOrHideShareIconAtBottom(true)
    }

    private fun showMaskingIconAndHideOtherIcon() {
        imageEdge!!.visibility = View.GONE
        showOrInvisibleFavoriteIconInToolbar(false)
        showOrInvisibleRestIconInToolbar(false)
        showOrHideMaskTapeIconInToolbar(true)
    }

    internal fun showOrHideBackIconInToolbar(state: Boolean) {
        imageBack.visibility = if (state) View.VISIBLE else View.GONE
        imageBackLL.visibility = if (state) View.VISIBLE else View.GONE
    }

    internal fun showOrHideCameraIcon(state: Boolean) {
        cameraClick.visibility = if (state) View.VISIBLE else View.GONE
    }

    internal fun showOrHideCrossIconInToolbar(state: Boolean) {
        imageCross.visibility = if (state) View.VISIBLE else View.GONE
        imageCrossLL.visibility = if (state) View.VISIBLE else View.GONE
    }

    private fun showOrHideFavoriteIconInToolbar(state: Boolean) {
        imageAddToProject.visibility = if (state) View.VISIBLE else View.GONE
        imageAddToProjectLL.visibility = if (state) View.VISIBLE else View.GONE
    }

    internal fun showOrHideGalleryIconInToolbar(state: Boolean) {
        imageGallery.visibility = if (state) View.VISIBLE else View.GONE
        imageGalleryLL.visibility = if (state) View.VISIBLE else View.GONE
    }

    /**
     * Both video icons start hidden. They are shown only by the result handler, and only when the
     * feature switch and the preference are both enabled.
     */
    private fun showOrHideHTVideoIconInToolbar() {
        val isVideoFeatureEnabled = switchUtils.isVideoEnabled && sharedPreferenceManager
                .getBoolean("howToVideoPlayerVisualizer", false)
        imageVideo.visibility = View.GONE
        imageVideoLL.visibility = View.GONE
        if (isVideoFeatureEnabled && videoViewModel != null) {
            val videoGuideObservable = videoViewModel!!.getVideoGuide("visualizer")
            compositeDisposable.b(io.reactivex.internal.operators.observable.h_2(videoGuideObservable,
                    VideoGuideResultHandler(2),
                    io.reactivex.internal.functions.a_2.d,
                    io.reactivex.internal.functions.a_2.c).j())
        }
    }

    private fun showOrHideInfoIconInToolbar(state: Boolean) {
        imageInfo.visibility = if (state) View.VISIBLE else View.GONE
        imageInfoLL.visibility = if (state) View.VISIBLE else View.GONE
    }

    private fun showOrHideMaskTapeIconInToolbar(state: Boolean) {
        imageMaskTape.visibility = if (state) View.VISIBLE else View.GONE
        imageMaskTapeLL.visibility = if (state) View.VISIBLE else View.GONE
    }

    private fun showOrHideMaskTapeLayout(state: Boolean) {
        maskTapeDisplayLayout.visibility = if (state) View.VISIBLE else View.GONE
    }

    /*
    This is to show or hide the movable floating button
   */
    private fun showOrHideMovableFAB(state: Boolean) {
        // When wall type functionality is off, the FAB keeps whatever visibility it already had.
        if (mIsWallTypeFunctionalityEnabled) {
            mFabParentLayout!!.visibility = if (state) View.VISIBLE else View.GONE
        }
    }

    private fun showOrHideNoLiveModeTapHint(state: Boolean) {
        tapNoLiveHintLL.visibility = if (state) View.VISIBLE else View.GONE
    }

    private fun showOrHideRestIconInToolbar(state: Boolean) {
        imageReset.visibility = if (state) View.VISIBLE else View.GONE
        imageResetLL.visibility = if (state) View.VISIBLE else View.GONE
    }

}
