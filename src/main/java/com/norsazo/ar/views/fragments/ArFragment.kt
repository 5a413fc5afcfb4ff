/*
 * Runs the paint visualizer screen: it hosts an ArSessionFragment child that recolours a live
 * camera feed or a still image, and wraps it with a colour shelf, a toolbar, a masking tape mode,
 * a movable wall-type button and saving into ideas. Colours come from the arguments or from
 * view-model streams into mColorListVis. The selected swatch reaches the session through
 * updateDefaultColors. Taps come back through arEventCallback, which records each tapped colour in
 * mRecordColorList and asks for a recoloured frame. Saving inserts a visualization row, and its
 * new id then drives separate saves of the images, version, seed points, tape lines, colours and
 * wall type. The companion bridges route callbacks from the shared listener classes to the private
 * handlers. Setup must run in order: onCreate loads preferences and screen size, onCreateView
 * builds the views and the session, and onActivityCreated creates the view models that the
 * session's onInitialized callback then uses.
 */
package com.norsazo.ar.views.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Parcelable
import android.os.Vibrator
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.base.lib.ui.click.VideoPlayedObserver
import app.tasks.dispatch.AnalyticsEvents
import app.ui.clicks.BundleBuilder
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.play.core.appupdate.ResourceStrings
import com.google.android.play.core.appupdate.d_2
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.ar.adapters.ColorAdapter
import com.norsazo.ar.ar_utils.ARGlobals
import com.norsazo.ar.ar_utils.ARUtils
import com.norsazo.ar.cvRepaint.RecolorImage
import com.norsazo.ar.models.MyIdeaVisualizer
import com.norsazo.ar.models.RecColor
import com.norsazo.ar.models.SeedPointWithColor
import com.norsazo.ar.segmentor2API.LineEndPointsMapper
import com.norsazo.ar.segmentor2API.SeedPointAndColorMapper
import com.norsazo.ar.views.debugviews.SimpleARDebugWindow
import com.norsazo.ar.views.recyclerutil.CustomLinearSnapHelper
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.entity.colors.Collection
import com.norsazo.entity.colors.Color
import com.norsazo.entity.colors.TrendsCollection
import com.norsazo.entity.myidea.MyIdeaCustomClass
import com.norsazo.entity.myidea.MyIdeaName
import com.norsazo.entity.myidea.MyIdeaVisualization
import com.norsazo.entity.myidea.MyIdeaVisualizationColorDetails
import com.norsazo.entity.myidea.MyIdeaVisualizationColour
import com.norsazo.entity.myidea.MyIdeaVisualizationDetails
import com.norsazo.entity.myidea.MyIdeaVisualizationImage
import com.norsazo.entity.myidea.MyIdeaVisualizationMaskingTapeEndPoint
import com.norsazo.entity.myidea.MyIdeaVisualizationOriginalImage
import com.norsazo.entity.myidea.MyIdeaVisualizationSeedPoint
import com.norsazo.entity.myidea.MyIdeaVisualizationVersion
import com.norsazo.entity.myidea.MyIdeaVisualizationWallType
import com.norsazo.entity.walltype.WallType
import com.norsazo.framework.base.AlertViewDialog
import com.norsazo.framework.base.BaseFragment
import com.norsazo.framework.base.CustomToastDialog
import com.norsazo.model.ProjectItem
import com.norsazo.persistance.SharedPreferenceManager
import com.norsazo.persistance.repository.ColorRepository
import com.norsazo.persistance.repository.OriginalImageSaveTask
import com.norsazo.persistance.repository.VisualizationSaveTask
import com.norsazo.persistance.repository.productstocolor.ProductsToColorCollectionRepository
import com.norsazo.utils.AppConfigHolder
import com.norsazo.utils.AuthRepository
import com.norsazo.utils.ColorCollectionUtils
import com.norsazo.utils.ColourPrefsUtils
import com.norsazo.utils.DeviceUtils
import com.norsazo.utils.DialogRegistry
import com.norsazo.utils.FileUtils
import com.norsazo.utils.ImageCapture
import com.norsazo.utils.NetworkUtils
import com.norsazo.utils.SpaceManager
import com.norsazo.utils.AppUtils
import com.norsazo.utils.SwitchUtils
import com.norsazo.utils.onetrust.OneTrustConsent
import com.norsazo.viewmodels.CameraViewModel
import com.norsazo.viewmodels.VisualizationVersionSaveTask
import com.norsazo.viewmodels.fragmentviewmodel.HomeViewModel
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel
import com.norsazo.viewmodels.fragmentviewmodel.MultiCollectionViewModel
import com.norsazo.viewmodels.fragmentviewmodel.VideoGuideViewModel
import com.norsazo.viewmodels.fragmentviewmodel.WallTypeViewModel
import com.norsazo.views.ColorCollectionSheet
import com.norsazo.views.MyIdeaBottomSheet
import com.norsazo.views.NewProjectBottomSheet
import com.norsazo.views.TrendsCollectionSheet
import com.norsazo.views.VisualizerInfoBottomSheet
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.myideas.IdeaDetailFragment
import com.norsazo.views.fragments.myideas.MyIdeasFragment
import com.norsazo.views.fragments.stores.utils.RxBus
import com.threeduniversum.akzo_ar.ArEventCallback
import com.threeduniversum.akzo_ar.ArSessionFragment
import com.threeduniversum.akzonative.LineEndPoints
import com.threeduniversum.akzonative.SeedPointAndColor
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.ConcurrentModificationException
import java.util.Timer
import java.util.TimerTask
import java.util.function.Predicate

/**
 * Also serves as the listener for the colour adapter, the idea sheet, both collection sheets and
 * the new-project sheet. Those components call back into the override methods near the end of the
 * class.
 */
open class ArFragment : BaseFragment(), ColorAdapter.ColorNameListener, MyIdeaBottomSheet.IdeaSheetListener,
    ColorCollectionSheet.ColorCollectionListener, TrendsCollectionSheet.TrendsCollectionListener,
    NewProjectBottomSheet.OnItemSaveListener {

    /**
     * The companion holds constants, bridge functions and some mutable state. Fields such as
     * mCurrentSelectedWallType, mInitXPos and mInitYPos live in the companion, so they outlive a
     * single fragment instance and are shared by all instances until onDestroy resets them.
     */
    companion object {
        @JvmField
        val TAG: String = "ArFragment"
        /**
         * Has the same value as the literal request code 1 that pickGalleryImages starts with and
         * that onActivityResult checks for a picked image.
         */
        private const val PICK_PHOTO_FOR_COLORING = 1
        /**
         * callbackType for onFrameCallback. A frame of this type sets both bitmaps and switches
         * the screen into still-image mode. onCaptureClick requests it through
         * captureNextFrame(false, 0).
         */
        private const val CAPTURE_STATIC_IMAGE = 0
        /**
         * callbackType for a frame that only replaces mDisplayBitmap. The taps, the masking tape
         * steps and the image loads all request this type with captureNextFrame(true, 1), so the
         * picture that gets saved matches what is on screen.
         */
        private const val RECOLOURED_IMAGE = 1
        /**
         * onSingleTapUp increments mMaskTapeCount before it compares against this value, so a
         * count below 2 means the first tap since the last clearMasking. That first tap shows the
         * hint to place the tape end.
         */
        private const val SECOND_TAP_IN_MASK_MODE = 2
        private const val CLICK_DRAG_TOLERANCE = 10f
        private const val DEFAULT_ROW_NUM = "#00"
        private const val EMPTY_STR = ""
        private const val DYN_TEXT_ID = 999
        private const val DYN_LINEARLAYOUT_ID = 998
        private const val Y_OFFSET = 8
        const val SELECTED_POSITION = "selectedPosition"
        const val COLOR_LIST = "colorList"
        const val IDEA_IMAGE = "ideaImage"
        private const val VISUALIZER_BOTTOM_SHEET_TAG = "VisualizerBottomSheetTag"
        private const val VISUALIZER_RECENT_COLOURS_BOTTOM_SHEET_TAG = "VisualizerRecentColoursBottomSheetTag"
        /**
         * Set to 800 in onCreate. Because it is a JvmField on the companion, Java callers read it
         * as a static field.
         */
        @JvmField
        var RESIZE_WIDTH_IMAGE_MODE = 0
        private var isBottomsheetDisplayedAfterVideo = false
        private const val DIV_VIEW_INTO_HALF = 0.5
        private const val RESIZE_WIDTH_IMAGE_MODE_HIGH_END_DEVICE = 800
        /**
         * Wall type currently chosen on the floating button. It is shared across instances, is
         * sent to the session, is saved with each visualization and is reset to FAB_DEFAULT in
         * onDestroy.
         */
        private var mCurrentSelectedWallType: String = "default"
        private const val STR_FORMAT = "#%02d"
        private const val DEFAULT_WALLTYPE = "default"
        private const val SMOOTH_WALLTYPE = "smooth"
        private const val COURSE_WALLTYPE = "coarse"
        private const val GLOSSY_WALLTYPE = "glossy"
        /**
         * Shared flag observed by setObserverForVideoPlayed. onHowToVideoListReady sets it to true
         * when there is no video to play or the video was already played. onVideoPlayedChanged
         * sets it back to false after the info sheet has been handled.
         */
        @JvmField
        var isVideoError: MutableLiveData<Boolean> = MutableLiveData(false)
        /**
         * Cap on the size of each of the two marker-view lists in
         * toggleBetweenMaskSeedPoint1AndMaskSeedPoint2. onCreateView replaces it with the
         * "MaskingLineThreshold" preference, whose default is "10".
         */
        private var MAX_ALLOTED_MASKING_TAPES_LIMITED = 10
        /**
         * Layout widths measured when the wall-type child list and title are built.
         * createTextView, getParentLocationSetTitle and performClicksOnMovableFAB use them to
         * centre views under the floating button.
         */
        private var INIT_CHILD_VIEW_WIDTH = 0
        /**
         * Saved floating button position. While both values are 0, initPositionOfFAB treats the
         * button as never placed and computes a start position. clickBack stores the current
         * position here so it survives refreshFragment, and onDestroy clears it.
         */
        private var mInitXPos = 0
        private var mInitYPos = 0
        private var INIT_PARENT_WIDTH = 0
        private const val MIN_WALL_TYPE_LABEL_VIEW_LEN = 100
        private const val LAST_VISUALIZED_COLOR_COUNT = 3
        private const val LAST_VISUALIZED_SEED_POINT_COLOR_COUNT = 5
        private const val AR_MODULE_VER = "1"
        const val MORE_COLOR_BUTTON_ENABLED = "IsMoreColorButtonEnabled"
        const val RECENT_COLORS_BUTTON_ENABLED = "IsRecentColorButtonEnabled"
        const val DEEPLINK_TRIGGERED = "deeplink_triggered"
        private var INIT_CHILD_LABEL_WIDTH = 0
        const val EDGE_MSG = "edge_msg"
        const val HOW_TO_VIDEO_PLAYER_VISUALIZER = "howToVideoPlayerVisualizer"
        const val LogSave = "visualizer_save_image_to_ideas"

        /**
         * Reads the throwable's message and does nothing else. Every error bridge in this
         * companion ends here, so a failure in those loads and saves leaves no visible trace.
         */
        private fun onMyProjectDetailsError(throwable: Throwable) {
            throwable.message
        }

        /**
         * Reset was cancelled. The choice is recorded for analytics and the dialog is closed. A
         * non-null dialog is required.
         */
        private fun onCancelApply(
            alertViewDialog: AlertViewDialog?, view: View?
        ) {
            AnalyticsEvents.setResetConfirmed(false)
            alertViewDialog!!.dismiss()
        }

        /**
         * Evaluates only whether the list is empty and discards the answer.
         */
        private fun checkHowToVideoList(videoResponseList: List<String>) {
            AppUtils.isCollectionEmpty(videoResponseList)
        }
        /**
         * In the floating button's touch listener, an up event within 10 px of the down point on
         * both axes counts as a click rather than a drag.
         */
        private val CLICK_ACTION_THRESHOLD = 10.0f
        /**
         * Wall-type key used for the button's first icon in onCreateView and restored by
         * onDestroy.
         */
        private val FAB_DEFAULT = "default"
        /**
         * Delay in milliseconds before closeScreen collapses the wall-type list after onResume
         * creates the handler.
         */
        private val TOAST_TIMER_DELAY = 4000L

    // Bridges that hand the visualizer's callbacks to their handler methods

        fun refGetColors34(fragment: ArFragment, colorList: List<*>, collectionName: String, position: Int) {
            // The second argument reaches onPageCountLoaded as the colour uid to select, not as a
            // collection name. The list is cast unchecked to MutableList<Color>, so callers must
            // pass Color elements.
            fragment.getColors34(colorList, collectionName, position)
        }

        private fun decidedToSaveVisualizationOfOriginalImage38(visName: String, numberOfMaskingLinePoints: Long) {
        }

        private fun initPhotoPicker60(position: Int) {
        }

        fun refDecidedToSaveVisualizationOfOriginalImage38(visName: String, numberOfMaskingLinePoints: Long) {

            decidedToSaveVisualizationOfOriginalImage38(visName, numberOfMaskingLinePoints)
        }

        /**
         * Each successful masking-line save lowers maskingLineCount by one through
         * decrementMaskingLineCount.
         */
        fun refDecidedToSaveVisualizationMaskingLine39(fragment: ArFragment,maskingLinePoints: Long){
            fragment.decidedToSaveVisualizationMaskingLine39(maskingLinePoints)
        }

        fun refDecidedToSaveVisualizationMaskingLine40(error: Throwable){
            decidedToSaveVisualizationMaskingLine40(error)
        }

        /**
         * Each call lowers seedPointCount by one through decrementSeedPointCount.
         */
        fun refDecidedToSaveVisualizationSeedingPoints41(fragment: ArFragment,seedingPoints: Long){
            fragment.decidedToSaveVisualizationSeedingPoints41(seedingPoints)
        }

        fun refDecidedToSaveVisualizationSeedingPoints42(error: Throwable){
            decidedToSaveVisualizationSeedingPoints42(error)
        }

        /**
         * Runs the whole save sequence of saveVisualizationToIdeas. The Long id is used directly
         * as the visualization id for every row.
         */
        fun refDecidedToSaveVisualization36(fragment: ArFragment, visName: MyIdeaName, imageCount: Long){
            fragment.decidedToSaveVisualization36(visName, imageCount)
        }

        fun refDecidedToSaveVisualization37(error: Throwable){
            decidedToSaveVisualization37(error)
        }

        /**
         * The Boolean result is ignored. Analytics records the wall type selected at the time of
         * the call, not the one that was saved.
         */
        fun refDecidedToSaveVisualizedWallType45(visWallType: Boolean){
            decidedToSaveVisualizedWallType45(visWallType)
        }

        fun refDecidedToSaveVisualizedWallType46(error: Throwable){
            decidedToSaveVisualizedWallType46(error)
        }

        /**
         * Recomputes the tapped swatch position through setColorValue.
         */
        fun refGetRecyclerViewColor47(fragment: ArFragment){
            fragment.getRecyclerViewColor47()
        }

        /**
         * Only evaluates whether the list is empty. No toolbar icon changes here.
         */
        fun refShowOrHideHTVideoIconInToolbar48(videoButtonList: List<*>){
            showOrHideHTVideoIconInToolbar48(videoButtonList)
        }

        /**
         * Opens the idea bottom sheet with the loaded ideas. The list must contain MyIdeaName
         * elements because of the cast in showIdeaProjectBottomSheet49.
         */
        fun refShowIdeaProjectBottomSheet49(fragment: ArFragment,ideaProjects: List<*>){
            fragment.showIdeaProjectBottomSheet49(ideaProjects)
        }

        /**
         * Shows the trends collection sheet. The cast inside requires a list of TrendsCollection,
         * and the sheet is opened only when the list is not empty.
         */
        fun refGetAllInspirationDetails53(fragment: ArFragment, categoriesDetails: List<*>){
            fragment.getAllInspirationDetails53(categoriesDetails)
        }

        /**
         * Shows the colour collection sheet when the list of details is not empty.
         */
        fun refGetCollectionBottomSheetDetails54(fragment: ArFragment,collectionsDetails: List<*>){
            fragment.getCollectionBottomSheetDetails54(collectionsDetails)

        }

        /**
         * The list must hold strings. It decides whether the how-to video is played or the info
         * icon is shown instead.
         */
        fun refPlayHowToVideos55(fragment: ArFragment,howToVideoDetails: List<*>){
            fragment.playHowToVideos55(howToVideoDetails)
        }

        /**
         * Rebuilds the wall-type child buttons. The list must hold WallType elements.
         */
        fun refFetchDifferentWallTypes56(fragment: ArFragment,wallTypeDetails: List<*>){
            fragment.fetchDifferentWallTypes56(wallTypeDetails)
        }

        /**
         * When the login helper reports connectivity, the image is marked clean and the save flow
         * starts.
         */
        fun refShowLoginAlert57(fragment: ArFragment,title: String, description: String){
            fragment.showLoginAlert57(title,description)
        }

        /**
         * The numbered toolbar bridges forward as follows: 11 opens the debug window, 13 shares,
         * 15 opens the video guide, 17 shows info, 18 enters masking tape mode, 19 leaves tape
         * mode, 20 accepts the tape, 22 restores the saved tape, 23, 24 and 25 confirm apply,
         * clear and back, 29 cancels a reset, and 31 runs the toolbar back action.
         */
        fun refInitVisualizerToolBar11(fragment: ArFragment,view: View){
            fragment.initVisualizerToolBar11(view)
        }

        fun refInitVisualizerToolBar13(fragment: ArFragment,view: View){
            fragment.initVisualizerToolBar13(view)
        }

        fun refInitVisualizerToolBar15(fragment: ArFragment,view: View){
            fragment.initVisualizerToolBar15(view)
        }

        fun refInitVisualizerToolBar17(fragment: ArFragment,view: View){
            fragment.initVisualizerToolBar17(view)
        }

        fun refInitVisualizerToolBar18(fragment: ArFragment,view: View){
            fragment.initVisualizerToolBar18(view)
        }

        fun refInitVisualizerToolBar19(fragment: ArFragment){
            fragment.initVisualizerToolBar19()
        }

        fun refInitVisualizerToolBar20(fragment: ArFragment){
            fragment.initVisualizerToolBar20()
        }

        fun refInitVisualizerToolBar22(fragment: ArFragment){
            fragment.initVisualizerToolBar22()
        }

        fun refInitVisualizerToolBar23(fragment: ArFragment,alertDialog: AlertViewDialog, view: View){
            fragment.initVisualizerToolBar23(alertDialog,view)
        }

        fun refInitVisualizerToolBar24(fragment: ArFragment,alertDialog: AlertViewDialog, view: View){
            fragment.initVisualizerToolBar24(alertDialog,view)
        }

        fun refInitVisualizerToolBar25(fragment: ArFragment,alertDialog: AlertViewDialog, view: View){
            fragment.initVisualizerToolBar25(alertDialog,view)
        }

        fun refInitVisualizerToolBar29(alertDialog: AlertViewDialog, view: View){
            initVisualizerToolBar29(alertDialog,view)
        }

        fun refInitVisualizerToolBar31(fragment: ArFragment,view: View){
            fragment.initVisualizerToolBar31(view)
        }

        /**
         * Stores the last opened project, which navigateToProject then uses to open that idea
         * directly.
         */
        fun refGetMyProjectDetails61(fragment: ArFragment,myIdeaCustom: MyIdeaCustomClass){
            fragment.getMyProjectDetails61(myIdeaCustom)
        }

        fun refGetMyProjectDetails62(error: Throwable){
            getMyProjectDetails62(error)
        }

        /**
         * A true flag may show the info sheet and clears isVideoError.
         */
        fun refSetObserverForVideoPlayed10(fragment: ArFragment,isPlaying: Boolean){
            fragment.setObserverForVideoPlayed10(isPlaying)
        }

        /**
         * Navigates to the project screen once the login helper accepts connectivity.
         */
        fun refOnCreateView2(fragment: ArFragment,screenName: String, variant: String){
            fragment.onCreateView2(screenName,variant)
        }

        /**
         * 5 captures a still frame, 6 opens more colours, 8 applies the masking tape and 9 clears
         * it.
         */
        fun refOnCreateView5(fragment: ArFragment,view: View){
            fragment.onCreateView5(view)
        }

        fun refOnCreateView6(fragment: ArFragment,view: View){
            fragment.onCreateView6(view)
        }

        fun refOnCreateView8(fragment: ArFragment,view: View){
            fragment.onCreateView8(view)
        }

        fun refOnCreateView9(fragment: ArFragment,view: View){
            fragment.onCreateView9(view)
        }

        /**
         * Copies the collection layout: its type id, chips per row and whether page labels show.
         */
        fun refFetchCollectionDetails1(fragment: ArFragment, collection: Collection){
            fragment.fetchCollectionDetails1(collection)
        }

        // Handlers the bridges and the shared consumers reach without a fragment
        private fun decidedToSaveVisualizationMaskingLine40(e: Throwable) = onMyProjectDetailsError(e)
        private fun decidedToSaveVisualizationSeedingPoints42(e: Throwable) = onMyProjectDetailsError(e)
        private fun decidedToSaveVisualization37(e: Throwable) = onMyProjectDetailsError(e)
        /**
         * The saved flag is ignored. Analytics records the currently selected wall type.
         */
        private fun decidedToSaveVisualizedWallType45(saved: Boolean) = AnalyticsEvents.trackWallType(mCurrentSelectedWallType)
        private fun decidedToSaveVisualizedWallType46(e: Throwable) = onMyProjectDetailsError(e)
        private fun showOrHideHTVideoIconInToolbar48(list: List<*>) = checkHowToVideoList(list as List<String>)
        /**
         * Reaches onCancelApply, which records the cancelled reset and closes the dialog.
         */
        private fun initVisualizerToolBar29(d: AlertViewDialog, v: View) = onCancelApply(d, v)
        private fun getMyProjectDetails62(e: Throwable) = onMyProjectDetailsError(e)
        fun onTimerElapsed(visName: String, count: Long) = decidedToSaveVisualizationOfOriginalImage38(visName, count)
        /**
         * Lowers maskingLineCount by one for the given fragment.
         */
        fun onIntervalTick(fragment: ArFragment, count: Long) = refDecidedToSaveVisualizationMaskingLine39(fragment, count)

        // Entry points of the shared Java listeners and callbacks (by their case for this screen)
        @JvmStatic fun onActionClick(f: ArFragment, v: View) = f.onDebugWindowClick(v)
        /**
         * The entry-point names are the ones the shared listeners call. The handler each one
         * reaches is on the right of the =, and it does not always match the name: this one opens
         * the idea save flow.
         */
        @JvmStatic fun onToolbarItemClicked(f: ArFragment, v: View) = f.onSaveIdeaClick(v)
        /**
         * Reaches the share handler.
         */
        @JvmStatic fun onMenuClick(f: ArFragment, v: View) = f.onShareClick(v)
        /**
         * Opens the video guide, not a frame capture.
         */
        @JvmStatic fun onCaptureClick(f: ArFragment, v: View) = f.onVideoGuideClick(v)
        /**
         * Shows the info sheet.
         */
        @JvmStatic fun onRedoClick(f: ArFragment, v: View) = f.onInfoClick(v)
        /**
         * Enters masking tape mode rather than showing info.
         */
        @JvmStatic fun onInfoClick(f: ArFragment, v: View) = f.onMaskTapeClick(v)
        /**
         * Both this entry and onHelpClick open the image picker.
         */
        @JvmStatic fun onSaveClick(f: ArFragment, v: View) = f.onImagePickClick(v)
        @JvmStatic fun onHelpClick(f: ArFragment, v: View) = f.onCameraPickClick(v)
        /**
         * Fires the campaign events, ends wall-type tracking and leaves the screen through
         * popStack.
         */
        @JvmStatic fun onRecentColoursClick(f: ArFragment, v: View) = f.onColorVisualizingBack(v)
        /**
         * Both this entry and onBackClick run the toolbar back flow, which may ask whether to save
         * or to apply the tape.
         */
        @JvmStatic fun onResetClick(f: ArFragment, v: View) = f.onVisualizerToolbarBack(v)
        /**
         * Asks for confirmation before resetting the visualization.
         */
        @JvmStatic fun onViewClick(f: ArFragment, v: View) = f.onResetClick(v)
        @JvmStatic fun onBackClick(f: ArFragment, v: View) = f.onVisualizerToolbarBack(v)
        @JvmStatic fun onShareClick(f: ArFragment, v: View) = f.onShareClick(v)
        /**
         * Both colour entries open the more-colours sheet and log the click.
         */
        @JvmStatic fun onMoreColoursClick(f: ArFragment, v: View) = f.onMoreColorsClick(v)
        @JvmStatic fun onColorPickerClick(f: ArFragment, v: View) = f.onMoreColorsClick(v)
        /**
         * Rejects the tape being drawn, so this entry works as a clear.
         */
        @JvmStatic fun onUndoClick(f: ArFragment, v: View) = f.onMaskTapeClearClick(v)
        /**
         * Saves after the login dialog once connectivity is confirmed.
         */
        @JvmStatic fun onCartDialogConfirmed(f: ArFragment, result: String, rawResult: String) = f.onLoginAlertResult(result, rawResult)
        /**
         * Loads a picked image into the session as a still image.
         */
        @JvmStatic fun onImageReady(f: ArFragment, uri: Uri?, bitmap: Bitmap?) = f.onPhotoPicked(uri, bitmap)
        /**
         * This overload, which takes a fragment, runs the confirmed reset. The overload without a
         * fragment below only cancels.
         */
        @JvmStatic fun onDialogButtonClick(f: ArFragment, dialog: AlertViewDialog, v: View) = f.onReset(dialog, v)
        /**
         * The flag must not be null, because the !! throws before the handler runs.
         */
        @JvmStatic fun onFlagChanged(f: ArFragment, played: Boolean?) = f.onVideoPlayedChanged(played!!)
        /**
         * Shows mBitmap again and asks for a recoloured frame. mBitmap must already be assigned.
         */
        @JvmStatic fun runDeferredTask(f: ArFragment) = f.redrawStaticImage()
        @JvmStatic fun onDialogButtonClick(dialog: AlertViewDialog, v: View) = onCancelApply(dialog, v)
        @JvmStatic fun logFetchedList(list: List<*>) = checkHowToVideoList(list as List<String>)
        @JvmStatic fun onIdeaSaveError(e: Throwable) = onMyProjectDetailsError(e)
        @JvmStatic fun onColorsLoadError(e: Throwable) = onMyProjectDetailsError(e)
        @JvmStatic fun onSaveError(e: Throwable) = onMyProjectDetailsError(e)
        @JvmStatic fun onIdeaLoadError(e: Throwable) = onMyProjectDetailsError(e)
        @JvmStatic fun onLoadError(e: Throwable) = onMyProjectDetailsError(e)
        /**
         * Saves every part of the visualization under the given id and closes the new-project
         * sheet if it is open.
         */
        @JvmStatic fun onIdeaSaved(f: ArFragment, name: MyIdeaName, ideaId: Long) = f.saveVisualizationToIdeas(name, ideaId)
        /**
         * Selects the colour whose uid matches, ignoring case. The page count is ignored.
         */
        @JvmStatic fun onPositionResolved(f: ArFragment, colors: List<*>, selectedUid: String, pageCount: Int) = f.onPageCountLoaded(colors as MutableList<Color>, selectedUid, pageCount)
        /**
         * All the colour-list entries lead to onColorsFetched, which replaces the shelf and
         * selects position 0.
         */
        @JvmStatic fun onColorsFetched(f: ArFragment, colors: List<*>) = f.onColorsFetched(colors as MutableList<Color>)
        @JvmStatic fun onColorsLoaded(f: ArFragment, colors: List<*>) = f.onColorsFetched(colors as MutableList<Color>)
        /**
         * Despite its name, this entry runs on each seed-point save and lowers seedPointCount.
         */
        @JvmStatic fun onTimerTick(f: ArFragment, count: Long) = f.decidedToSaveVisualizationSeedingPoints41(count)
        @JvmStatic fun onCollectionLoaded(f: ArFragment, collection: Collection) = f.onCollectionDetailsFetched(collection)
        /**
         * Opens the project screen when connectivity is available.
         */
        @JvmStatic fun onDialogConfirmed(f: ArFragment, result: String, rawResult: String) = f.onFavouritesLoginResult(result, rawResult)
        /**
         * Detaches and reattaches the fragment so that its views are built again.
         */
        @JvmStatic fun refreshScene(f: ArFragment) = f.refreshFragment(f)
        /**
         * Keeps the loaded project for navigateToProject.
         */
        @JvmStatic fun onIdeaLoaded(f: ArFragment, idea: MyIdeaCustomClass) = f.onMyProjectDetailsFetched(idea)
        @JvmStatic fun onColorListUpdated(f: ArFragment, colors: List<*>) = f.onColorsFetched(colors as MutableList<Color>)
        @JvmStatic fun onSavedColorsLoaded(f: ArFragment, colors: List<*>) = f.onColorsFetched(colors as MutableList<Color>)
        @JvmStatic fun onRecentColorsLoaded(f: ArFragment, colors: List<*>) = f.onColorsFetched(colors as MutableList<Color>)
        @JvmStatic fun onImageSaved() = initPhotoPicker60(0)
        /**
         * The list must hold strings. It goes to onHowToVideoListReady.
         */
        @JvmStatic fun onProductListUpdated(f: ArFragment, list: List<*>) = f.playHowToVideos55(list)
    }

    /**
     * Copied from the selected collection's layout by onCollectionDetailsFetched and
     * applyCollectionLayout.
     */
    private var ShowPageLabels: Boolean = false
    var mVibrator: Vibrator? = null
    /**
     * Both preview flags are set by setStaticImage and cleared by clickBack, onCreateView and
     * onDestroy. imagePreviewActivate makes every tap mark the image as dirty and decides the
     * toolbar layout in initVisualizerToolBar.
     */
    private var imageGalleryPreviewActivate = false
    var imagePreviewActivate = false
    private lateinit var fragment_view: View
    var recyclerViewColor: RecyclerView? = null
    private var recyclerViewColorLayoutManager: RecyclerView.LayoutManager? = null
    /**
     * Assigned in alignCentreThroughSnap. scrollThroughSnap reads it, so getRecyclerViewColor must
     * have run first.
     */
    lateinit var snapHelper: CustomLinearSnapHelper
    private lateinit var gestView: View
    private lateinit var mParentFab: ExtendedFloatingActionButton
    private lateinit var imageMaskTape: ImageButton
    private lateinit var imageBack: ImageButton
    private lateinit var imageCross: ImageButton
    private lateinit var imageEdge: ImageButton
    private lateinit var imageShare: ImageView
    private lateinit var imageGallery: ImageButton
    private lateinit var imageInfo: ImageButton
    private lateinit var imageReset: ImageButton
    private lateinit var imageVideo: ImageButton
    private lateinit var imageAddToProject: ImageButton
    private lateinit var imageMaskTapeLL: View
    private lateinit var imageBackLL: View
    private lateinit var imageCrossLL: View
    private lateinit var imageEdgeLL: View
    private lateinit var imageSocialShareLL: View
    private lateinit var imageGalleryLL: View
    private lateinit var imageInfoLL: View
    private lateinit var imageResetLL: View
    private lateinit var imageVideoLL: View
    private lateinit var imageAddToProjectLL: View
    private lateinit var previewImageFrameLayout: FrameLayout
    private lateinit var tapNoLiveHintLL: View
    private lateinit var taphintLL: View
    private lateinit var maskTapeDisplayLayout: View
    private lateinit var debugText: TextView
    private lateinit var custARToolBar: View
    private lateinit var centreRl: RelativeLayout
    private lateinit var swatchDisplay: View
    private lateinit var cameraClick: ImageView
    /**
     * Marker views for masking tape points. toggleBetweenMaskSeedPoint1AndMaskSeedPoint2 adds
     * views to these two lists in turn, and clearMasking removes them from mParentCameraLayout and
     * starts fresh lists.
     */
    private var mMaskTapePoint1: MutableList<View> = ArrayList()
    private var mMaskTapePoint2: MutableList<View> = ArrayList()
    private lateinit var mClearMask: Button
    private lateinit var mApplyMask: Button
    private lateinit var mPreviewSelectedColor: ImageView
    private lateinit var tvColorName: TextView
    private lateinit var ivProjectVisualizer: ImageView
    private var mFabTitle: TextView? = null
    private lateinit var tvRowNum: TextView
    private lateinit var mFabParentLayout: RelativeLayout
    private lateinit var mFabChildLayout: LinearLayout
    private lateinit var moreColourButton: Button
    private lateinit var recentColoursButton: Button
    private lateinit var mParentCameraLayout: RelativeLayout
    private lateinit var imagePickerUtil: ImageCapture
    private lateinit var loginHelper: AuthRepository
    private lateinit var sharedPreferenceManager: SharedPreferenceManager
    private lateinit var homeViewModel: HomeViewModel
    /**
     * Created in onCreateView with version "1". The save steps fill in its tape lines, seed
     * points, colours and wall type.
     */
    lateinit var mMyIdeaVisualizer: MyIdeaVisualizer
    private var pictureTaken: Boolean = false
    /**
     * Swatch geometry that setColorValue uses to turn a scroll offset into a swatch index.
     */
    var finalWidthColor: Int = 0
    lateinit var colorAdapter: ColorAdapter
    var paddingColor: Float = 0.0f
    var itemWidthColor: Float = 0.0f
    var firstItemWidthColor: Float = 0.0f
    /**
     * Background of centreRl, filled with the selected swatch colour in getSelectedColorName.
     * initVisualizer, popStack and onDestroy clear it.
     */
    private var bgShape: GradientDrawable? = null

    /**
     * Saved visualization read from the "viz_data_key" argument. When it is present, saving reuses
     * its idea id and name instead of asking for an idea.
     */
    private var mMyIdeaVisualizationDetails: MyIdeaVisualizationDetails? = null
    private var mSelectedColorUid: String? = null
    private var visualizedColourUid: String? = null
    private var visualizedColourName: String? = null
    private lateinit var configurationUtils: SwitchUtils
    /**
     * Index of the swatch that was last centred or selected. The tap handler records the colour at
     * this index, and handleSocialShareEvent shares it.
     */
    var mPositionTapped: Int = 0
    /**
     * Colours on the shelf. It is replaced from arguments, from activity results, from a saved
     * idea and from the view-model streams. Values read from a Bundle can be null, so readers that
     * accept a null list check for it.
     */
    private var mColorListVis: MutableList<Color> = mutableListOf()
    /**
     * Shelf position to select. -1 means none; updateDefaultColors and storeSwatchInfoAndPosition
     * then do nothing.
     */
    var selectedPos: Int = -1
    /**
     * History of tapped colours, with no two entries sharing a uid (compared ignoring case), most
     * recent last. getRecordColorList passes only the last three to the save.
     */
    private var mRecordColorList: MutableList<RecColor> = mutableListOf()
    /**
     * Source for the visualizer's seed point list. getSeedPoint returns at most its last five
     * entries.
     */
    private var mSeedPoint: MutableList<SeedPointWithColor> = mutableListOf()
    /**
     * True while the screen holds changes that have not been saved. It decides whether the toolbar
     * back action asks to save or apply, and showMaskTape clears it.
     */
    private var mIsImageDirty: Boolean = false
    private var mIsMoreColorButtonEnabled: Boolean = true
    private var mIsRecentColorButtonEnabled: Boolean = true
    private lateinit var switchUtils: SwitchUtils
    private lateinit var multiCollectionViewModel: MultiCollectionViewModel
    private lateinit var myIdeasViewModel: IdeaViewModel
    // List of available wall types
    private var mAvailableWallType: MutableList<String> = ArrayList()
    private var customToastDialog: CustomToastDialog? = null
    private var visualizedColourId: String? = null
    private var screenTapX: Int = 0
    private var screenTapY: Int = 0
    /**
     * Id of the selected trends collection. The trends sheet receives it as its selected index,
     * and the more-colours sheet receives it as well.
     */
    private var mSelectedCollectionId: Int = 0
    /**
     * Chooses which marker list the next masking tap goes into. Each toggle call flips it.
     */
    private var isToggleFlag: Boolean = false
    private var lastOpenedProjectId: String? = null
    private var isFromProjectJourney: Boolean = false
    /**
     * True when the screen was opened with a saved image or is saving into an existing idea. The
     * back flows then leave the screen with popStack instead of clickBack.
     */
    private var mIsIdeaVisualizerLaunched: Boolean = false
    private var mSelectedCollectionName: String? = null
    private var videoViewModel: VideoGuideViewModel? = null
    private var wallTypeViewModel: WallTypeViewModel? = null
    private var mScreenHeight: Int = 0
    private var mScreenWidth: Int = 0
    private var mIsVisualizerToolbarBackPressed: Boolean = false
    private var mScreenSize: Point? = null
    /**
     * Drag state for the floating button. ACTION_DOWN stores the raw touch point and the offsets
     * from the view's origin, and ACTION_MOVE adds those offsets to the new raw point.
     */
    private var lastAction: Int = 0
    private var dX: Float = 0.0f
    private var dY: Float = 0.0f
    private var downRawX: Float = 0.0f
    private var downRawY: Float = 0.0f
    private var targetPosition: Int = 0
    /**
     * Last known position of the floating button, used to place the title and the child list.
     */
    private var mFabParentX: Int = 0
    private var mFabParentY: Int = 0
    /**
     * True while the wall-type child list is expanded. performClicksOnMovableFAB and closeScreen
     * toggle it.
     */
    private var mIsAllFabsVisible: Boolean = false
    /**
     * Countdown for colour saves. decidedToSaveVisualizedColors sets it to the number of colours
     * minus one, and each saved colour lowers it after checking it. With three colours the checks
     * see 2, 1 and 0, so the saved toast appears once, on the third result. getRecyclerViewColor
     * also scrolls to this value.
     */
    private var colorCount: Int = 0
    /**
     * Chips per row taken from the collection layout and passed to the adapter as its layout
     * value.
     */
    private var chipsPerRow: Int = 0
    /**
     * Set to the number of seed points minus one before the seed points are saved. It is then
     * raised on each save success and lowered by the companion's seed-point bridges.
     */
    private var seedPointCount: Int = 0
    private val delayTime: Int
    /**
     * Set from configuration in onCreateView. The wall-type views such as mFabParentLayout are
     * assigned only when it is true, so every method that touches them checks it first.
     */
    private var mIsWallTypeFunctionalityEnabled: Boolean = false
    /**
     * Wall-type analytics timestamps. A value above zero means that period is running, and -1
     * means it ended. The init block starts them all at 0.
     */
    private var mIsWallTypeStartTime: Long = 0
    private var mIsWallTypeDefaultStartTime: Long = 0
    private var mIsWallTypeSmoothStartTime: Long = 0
    private var mIsWallTypeCourseStartTime: Long = 0
    private var mIsWallTypeGlossyStartTime: Long = 0
    private var isDeeplinkEnabled: Boolean = false
    private var isDeeplinkSocialSharingEnabled: Boolean = false

    /**
     * The process-wide RecolorImage.instance. It is created once in onCreateView and then reused
     * by every fragment instance.
     */
    @Volatile
    private var recolorImageInstance: RecolorImage? = null
    /**
     * State for the more-colours sheet. When mCollectionId differs from mPrevCollectionId, the hue
     * index and the selected uid are reset before the sheet opens.
     */
    private var mPrevCollectionId: String? = null
    private var mCollectionId: String? = null
    private var mCollectTypeId: String? = null
    private var mHueBarSelectedIndex: Int = 0
    private var mCameraIdeaBottomSheetDialog: MyIdeaBottomSheet? = null
    private var newProjectBottomSheetDialogFragment: NewProjectBottomSheet? = null
    /**
     * mBitmap holds the still image as captured or loaded. mDisplayBitmap holds the latest
     * recoloured frame. Both are lateinit and must be assigned by a capture or an image load
     * before a save reads them.
     */
    private lateinit var mBitmap: Bitmap
    private lateinit var mDisplayBitmap: Bitmap
    var allPixelsColor: Int = 0
    /**
     * Set to the number of lines minus one before the tape lines are saved, and lowered on each
     * save success.
     */
    private var maskingLineCount: Int = 0
    private var isMaskTapeModeEnabled: Boolean = false
    /**
     * Taps in masking tape mode since the last clearMasking or toolbar back.
     */
    private var mMaskTapeCount: Int = 0
    private var isDebugColorVisible: Boolean = false
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Set by the clear-mask button. When the toolbar back finds no tape lines and this flag is
     * still false, it restores the tape snapshot instead of showing the apply dialog.
     */
    private var isClearMaskingButtonPressed: Boolean = false
    /**
     * A tap sets mIsImageDirty to this value. The value starts true, and the fields shown here do
     * not change it.
     */
    var isLiveModeEnabled: Boolean = true
    /**
     * Last RGB sent to the session. updateDefaultColors replaces these values.
     */
    private var mRValue: Int = 213
    private var mGValue: Int = 179
    private var mBValue: Int = 143
    /**
     * Tape lines being edited now. cachedMaskTapeLines holds the last applied set, and
     * redrawMaskingImage copies lines between the two lists depending on the mode.
     */
    private var currentMaskTapeLines: MutableList<com.norsazo.ar.segmentor2API.LineEndPoints> = mutableListOf()
    private var cachedMaskTapeLines: MutableList<com.norsazo.ar.segmentor2API.LineEndPoints> = mutableListOf()
    /**
     * Seed points copied from the recolour instance just before a save.
     */
    private var cachedSeedPointWithColor: MutableList<SeedPointWithColor> = mutableListOf()
    /**
     * Wall-type titles used to label the floating button.
     */
    private var mWallTypeInfo: MutableList<WallType> = mutableListOf()
    private lateinit var arSessionFragment: ArSessionFragment
    /**
     * Last opened project loaded from preferences. When it is null, navigateToProject opens the
     * project list.
     */
    private var myIdeaCustomClass: MyIdeaCustomClass? = null
    /**
     * Collapses the wall-type child list and puts the title back under the button. It runs 4000 ms
     * after the list opens or after onResume. It returns at once when wall types are off, and
     * onDestroy sets it to null.
     */
    var closeScreen: Runnable? = object : Runnable {
        override fun run() {
            if (!mIsWallTypeFunctionalityEnabled) {
                return
            }
            mIsAllFabsVisible = false
            mFabParentLayout.removeView(mFabChildLayout)
            mFabParentLayout.removeView(mFabTitle)
            getParentLocationSetTitle(context)
        }
    }

    /**
     * Main-thread handler that exists only while wall types are enabled. Clicks and onResume post
     * closeScreen on it, and onPause and onDestroy remove it.
     */
    private var myHandler: Handler? = null
    /**
     * One-minute usage timer started by visualizerUsageEvent and cancelled in onPause and
     * onDestroy.
     */
    private var mTimer: Timer? = null
    private var mBackgroundThread: HandlerThread? = null
    /**
     * Deeplink error dialog. While it is not null, no second dialog is shown.
     */
    private var alertViewDialog: AlertViewDialog? = null
    /**
     * Snapshot of the session's seed points and lines taken when masking tape mode starts.
     * restoreSavedTape replays it.
     */
    private var localSeedPointAndColor: Array<SeedPointAndColor>? = null
    private var localLineEndPoints: Array<LineEndPoints>? = null
    private lateinit var cameraViewModel: CameraViewModel

    /**
     * The chained assignment starts every wall-type timestamp at 0, meaning no tracking period is
     * running.
     */
    init {
        delayTime = 4000
        mIsWallTypeFunctionalityEnabled = false
        mIsWallTypeStartTime = 0L
        mIsWallTypeDefaultStartTime = mIsWallTypeStartTime
        mIsWallTypeSmoothStartTime = mIsWallTypeDefaultStartTime
        mIsWallTypeCourseStartTime = mIsWallTypeSmoothStartTime
        mIsWallTypeGlossyStartTime = mIsWallTypeCourseStartTime
        isDeeplinkEnabled = false
        myIdeaCustomClass = null
    }

    var arEventCallback: ArEventCallback = object : ArEventCallback {
        // Frames of type RECOLOURED_IMAGE only replace mDisplayBitmap. Frames of type
        // CAPTURE_STATIC_IMAGE store the frame as both bitmaps, then switch the UI to still-image
        // mode on the main thread. Any other type is ignored.
        override fun onFrameCallback(bitmap: Bitmap, callbackType: Int) {
            if (callbackType == RECOLOURED_IMAGE) {
                mDisplayBitmap = bitmap
                return
            }
            if (callbackType != CAPTURE_STATIC_IMAGE) {
                return
            }
            mBitmap = bitmap
            mDisplayBitmap = bitmap
            activity!!.runOnUiThread {
                // The session's current seed points and lines are read before setStaticImage gives
                // the session the image, and are added back afterwards as static points, so the
                // colouring and the tape carry over from the live view to the still image.
                val seedPointArr = arSessionFragment!!.seedPoints
                val lineSegmentArr = arSessionFragment!!.lineEndPoints
                setStaticImage(bitmap)
                showOrHideCameraIcon(false)
                showOrHideInfoIconInToolbar(false)
                for (seedPoint in seedPointArr) {
                    val pt = seedPoint.tapPoint
                    arSessionFragment!!.addStaticSeedpoint(seedPoint)
                }
                for (lineSegment in lineSegmentArr) {
                    val startPt = lineSegment.startPoint
                    val endPt = lineSegment.endPoint
                    arSessionFragment!!.addStaticLineEndPoint(lineSegment)
                }
            }
        }

        // Runs on the UI thread once the session is ready. The session is reset, the optional
        // pipelines and crosshairs are configured from ARGlobals, and the colours are loaded only
        // while the fragment still has a context.
        override fun onInitialized(fragment: ArSessionFragment?) {
            requireActivity().runOnUiThread {
                fragment!!.reset()

                // With this pipeline on, the tap hint is hidden from the start.
                if (ARGlobals.USE_DL_PIPELINE) {
                    fragment.setEnableDLPipeline(true)
                    showOrHideScreenTapHint(false)
                }
                fragment.setEnableGrowing(ARGlobals.USE_GROW_SEGMENTATION)
                fragment.setEnableCrosshairs(ARGlobals.SHOW_CROSSHAIR)
                if (context != null)
                    initVisualizer()
            }
        }

        override fun onMove(x: Float, y: Float) {
        }

        // In masking tape mode with exactly 10 line end points, the tap is refused with a limit
        // toast. Otherwise the tap updates the toolbar, logs analytics, records the colour and may
        // continue the tape.
        override fun onSingleTapUp(x: Float, y: Float) {
            if (isMaskTapeModeEnabled && (arSessionFragment!!.lineEndPoints.size == 10)) {
                displayCustomToastMessage(activity, null, "mediapainter_maskingtape_maximum_limit_msg")
            } else {
                showOrHideNoLiveModeTapHint(!isLiveModeEnabled)
                showOrHideScreenTapHint(false)
                showOrHideShareIconAtBottom(true)
                showOrInvisibleFavoriteIconInToolbar(true)
                showOrInvisibleRestIconInToolbar(true)
                showOrHideCrossIconInToolbar(false)
                AnalyticsEvents.trackVisualizationMode(isLiveModeEnabled)
                // Logs the colour that getSelectedColorName last stored as visualized.
                val params = BundleBuilder.create(
                    "colour_name",
                    visualizedColourName,
                    "colour_id",
                    visualizedColourId
                )
                AnalyticsTracker.getInstance().logEvent(params, "visualized_colour")
                // Saving recent colours
                if (switchUtils != null && switchUtils!!.preferences.getBoolean("recentlyVisualizedColoursEnabled", false)) {
                    ColourPrefsUtils.recordVisualizedColour(requireContext(), visualizedColourUid)
                }
                val handler = Handler(Looper.getMainLooper())
                // After 500 ms a recoloured frame is requested, so mDisplayBitmap shows the effect
                // of this tap before any save reads it.
                handler.postDelayed({ arSessionFragment!!.captureNextFrame(true, RECOLOURED_IMAGE) }, 500)
                // A tap in live mode marks the image as dirty
                mIsImageDirty = isLiveModeEnabled
                // On a still image, every tap counts as a change, and the no-live-mode hint goes
                // away.
                if (imagePreviewActivate) {
                    mIsImageDirty = true
                    showOrHideNoLiveModeTapHint(false)
                }
                trackVisualizedWallTypeStart()
                screenTapX = x.toInt()
                screenTapY = y.toInt()
                // Tape taps are processed only when the image is dirty. Favourite and reset are
                // made invisible while the tape is edited.
                if (isMaskTapeModeEnabled && mIsImageDirty) {
                    showOrInvisibleFavoriteIconInToolbar(false)
                    showOrInvisibleRestIconInToolbar(false)
                    mMaskTapeCount++
                    if (mMaskTapeCount < SECOND_TAP_IN_MASK_MODE && mMaskTapePoint2 != null && mMaskTapePoint2!!.isEmpty()) {
                        displayCustomToastMessage(activity, null, "tooltips_mediapainter_maskingtapeend")
                    }
                    // After 500 ms the apply and clear buttons are enabled if the session now
                    // holds at least one line.
                    handler.postDelayed({
                        if (Arrays.asList(*(arSessionFragment!!.lineEndPoints)).isNotEmpty()) {
                            isClearMaskingButtonPressed = false
                            enableOrDisableApplyMaskButton(true)
                            enableOrDisableClearMaskButton(true)
                        }
                    }, 500)
                    redrawMaskingImage(false)
                }
                // Saves the shelf list and the tapped position into the arguments, so a re-created
                // view shows the same selection.
                storeSwatchInfoAndPosition(mPositionTapped, mColorListVis)
                updateDefaultColors(mColorListVis, mPositionTapped)
                // Colours are recorded only in live mode or on a still image. In live mode without
                // a preview, the cross icon shows and favourite, reset and share are hidden.
                if (isLiveModeEnabled || imagePreviewActivate) {
                    showOrHideShareIconAtBottom(true)
                    if (!imagePreviewActivate) {
                        showOrHideCrossIconInToolbar(true)
                        showOrHideFavoriteIconInToolbar(false)
                        showOrHideRestIconInToolbar(false)
                        showOrHideShareIconAtBottom(false)
                    }
                    @Suppress("TooGenericExceptionCaught")
                    try {
                        val position = mPositionTapped
                        // The tapped index must be inside the list. Any exception thrown while
                        // recording is caught, and the tap then goes on without that colour being
                        // recorded.
                        if (mPositionTapped >= 0 && mColorListVis.isNotEmpty() && mPositionTapped < mColorListVis.size) {
                            if (mRecordColorList.isNotEmpty()) {
                                var element = 0
                                // Moves the tapped colour to the end of the history. For example,
                                // [A, B] becomes [B, A] when A is tapped. Entries with the same
                                // uid, ignoring case, are removed before the new one is added.
                                while (element < mRecordColorList.size) {
                                    if (mColorListVis.isNotEmpty()) {
                                        if (mColorListVis[mPositionTapped].uid.equals(
                                                mRecordColorList[element].colorUid,
                                                ignoreCase = true
                                            )
                                        ) {
                                            mRecordColorList.removeAt(element)
                                        }
                                    }
                                    element++
                                }
                                mRecordColorList.add(
                                    RecColor(
                                        mColorListVis[position].uid,
                                        mColorListVis[position].collectionId,
                                        mColorListVis[position].primaryLabel
                                    )
                                )
                            } else {
                                mRecordColorList.add(
                                    RecColor(
                                        mColorListVis[position].uid,
                                        mColorListVis[position].collectionId,
                                        mColorListVis[position].primaryLabel
                                    )
                                )
                            }
                        }
                    } catch (e: ConcurrentModificationException) {
                    } catch (e: Exception) {
                    }
                }
                // Sends the "colorVisualizing" campaign event when campaigns are enabled.
                assignCampaignEvent("colorVisualizing")
            }
        }
    }

    /**
     * Makes a fling move the colour shelf by exactly one swatch, clamped to the list bounds. From
     * position 4 a leftward fling (negative velocity) targets 3, and any other velocity, including
     * zero, targets 5. At position 0 a leftward fling stays at 0. If the layout manager can scroll
     * both ways, the vertical result wins.
     */
    private fun alignCentreThroughSnap(wallTypeListSelection: RecyclerView) {
        snapHelper = object : CustomLinearSnapHelper() {
            override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
                val snapView = findSnapView(layoutManager) ?: return -1
                val currentPosition = layoutManager!!.getPosition(snapView)
                targetPosition = -1

                if (layoutManager.canScrollHorizontally()) {
                    if (velocityX < 0) {
                        targetPosition = currentPosition - 1
                    } else {
                        targetPosition = currentPosition + 1
                    }
                }

                if (layoutManager.canScrollVertically()) {
                    if (velocityY < 0) {
                        targetPosition = currentPosition - 1
                    } else {
                        targetPosition = currentPosition + 1
                    }
                }

                val firstItem = 0
                val lastItem = layoutManager.itemCount - 1
                targetPosition = Math.min(lastItem, Math.max(targetPosition, firstItem))
                return targetPosition
            }

        }
        // The fling listener is cleared first because SnapHelper.attachToRecyclerView throws when
        // the RecyclerView already has an OnFlingListener.
        wallTypeListSelection.onFlingListener = null
        snapHelper.attachToRecyclerView(wallTypeListSelection)

    }

    /**
     * Ends masking tape mode and keeps the tape. The mode flag is cleared first so that
     * redrawMaskingImage(true) stores the current lines as the applied set and then keeps them.
     * The marker views are removed, and the swatch bar, toolbar icons and floating button come
     * back.
     */
    private fun applyMaskingTapeData() {
        isMaskTapeModeEnabled = false
        clearMasking()
        redrawMaskingImage(true)
        showOrInvisibleFavoriteIconInToolbar(true)
        showOrInvisibleRestIconInToolbar(true)
        showOrHideSwatchDisplayLayout(true)
        showOrHideMaskTapeLayout(false)
        isClearMaskingButtonPressed = false

        enableOrDisableApplyMaskButton(true)
        enableOrDisableClearMaskButton(true)
        imageMaskTape.isEnabled = true
        imageMaskTape.isSelected = false
        showOrHideMovableFAB(true)
    }

    /**
     * The host must be a MainActivity, because the cast to MainActivity runs before the null
     * check. The event is sent only when campaigns are switched on.
     */
    private fun assignCampaignEvent(colorNameChosen: String) {
        if (activity as MainActivity? != null) {
            if (switchUtils.isCampaignEnabled) {
                val lorroviaUtils = (activity as MainActivity).lorroviaUtils
                lorroviaUtils.sendCampaignEvent(colorNameChosen)
            }
        }
    }

    /**
     * Returns the largest power of two that keeps both sampled dimensions at or above the
     * requested size. Example: a 4000x3000 image with a request of 1000x750 has halves of
     * 2000x1500. Factor 2 still fits, factor 4 fits, and factor 8 would give 250 rows, so 4 is
     * returned and decodes to 1000x750. An image at or below the requested size returns 1.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int { // Raw height and width of image
        val width: Int = options.outWidth
        val height: Int = options.outHeight
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfWidth: Int = width / 2
            val halfHeight: Int = height / 2
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * The argument is ignored. When campaigns are on, both "colorVisualizing" and
     * "saveVisualization" are sent together.
     */
    private fun checkAndFireCampaignEvent(savedCampaignName: String) {
        if (activity != null) {
            if (switchUtils.isCampaignEnabled) {
                val campaignFires: MutableList<String> = ArrayList()
                campaignFires.add("colorVisualizing")
                campaignFires.add("saveVisualization")
                val mainActivity: MainActivity = activity as MainActivity
                mainActivity.lorroviaUtils.sendCampaignEvents(campaignFires)
            }
        }
    }

    /**
     * With the message switch on, the info sheet opens only after the how-to video was played and
     * while the user has not chosen to stop seeing it. With the switch off, only that stop choice
     * is checked. The last three lines read values and discard them.
     */
    private fun checkConditionsForMessageBottomsheet() {
        if (switchUtils.isMessageEnabled) {
            if (sharedPreferenceManager.getBoolean("howToVideoPlayerVisualizer", false) && !sharedPreferenceManager.getBoolean("dont_show_again_clicked_viz", false)) {
                displayInfoBottomSheet(false)
            }
        } else if (!sharedPreferenceManager.getBoolean("dont_show_again_clicked_viz", false)) {
            displayInfoBottomSheet(false)
        }
        switchUtils.isMessageEnabled
        sharedPreferenceManager.getBoolean("dont_show_again_clicked_viz", false)
        sharedPreferenceManager.getBoolean("howToVideoPlayerVisualizer", false)
    }

    /**
     * Removes only the on-screen marker views and resets the tap count. Tape lines held by the
     * session or in the tape-line lists are left as they are.
     */
    private fun clearMasking() {
        for (i in mMaskTapePoint1) {
            mParentCameraLayout.removeView(i)
        }
        for (i in mMaskTapePoint2) {
            mParentCameraLayout.removeView(i)
        }
        mMaskTapeCount = 0
        mMaskTapePoint1 = ArrayList()
        mMaskTapePoint2 = ArrayList()

    }

    /**
     * click Back button in toolbar
     */
    private fun clickBack() {
        // Leaves the still image and returns to live mode. When wall types are on, the button
        // position is first stored in the companion so that refreshFragment, which rebuilds the
        // views, can place the button in the same spot.
        isMaskTapeModeEnabled = false
        imagePreviewActivate = false
        imageGalleryPreviewActivate = false
        imageMaskTape.isSelected = false
        if (mIsWallTypeFunctionalityEnabled) {
            mInitXPos = mParentFab.x.toInt()
            mInitYPos = mParentFab.y.toInt()
            setMovableFabButtonParentIconBasedOnState(mCurrentSelectedWallType)
        }
        clearMasking()
        // commit() only schedules the detach and attach, so the toolbar calls below still act on
        // the current views before the rebuild happens.
        refreshFragment(this)
        showOrHideGalleryIconInToolbar(true)
        showOrHideCrossIconInToolbar(true)
        showOrHideBackIconInToolbar(false)
        showOrHideInfoIconInToolbar(true)
        showOrHideMovableFAB(true)
        hideMaskTapeEdgeResetFavouriteIcons()
        pictureTaken = false
    }

    /**
     * to display the text info about the selected wall type of fab button
     * @param context - context where the activity is shown
     * @param wallTypeSelected - selected wall type of floating action button
     */
    private fun createTextView(context: Context?, wallTypeSelected: String) {
        // Returns without a context or before onCreateView has assigned the wall-type layout,
        // because mFabParentLayout is lateinit.
        if (context == null || !this::mFabParentLayout.isInitialized) return

        var headingName = ""
        for (wallType in mWallTypeInfo) {
            if (wallTypeSelected.equals(wallType.wallType, true)) {
                headingName = wallType.title
                break
            }
        }
        // initPositionOfFAB runs before the label is built. It places the button and removes any
        // earlier title and child list from the layout.
        mFabTitle = null
        initPositionOfFAB(this.context)
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mFabTitle = TextView(context, null, 0, R.style.FABTitle)
        mFabTitle?.id = 999
        mFabTitle?.text = headingName
        INIT_PARENT_WIDTH = mParentFab.width
        INIT_CHILD_LABEL_WIDTH = ARUtils.getViewWidth(mFabTitle)
        layoutParams.topMargin = mInitYPos - 8
        mFabParentX = mInitXPos - 2
        INIT_PARENT_WIDTH = mParentFab.width
        INIT_CHILD_LABEL_WIDTH = ARUtils.getViewWidth(mFabTitle)
        // A label up to 100 px wide starts at the button's x minus 2. A wider label is shifted
        // left by half the width difference so that it is centred. Example: a 200 px label under a
        // 120 px button at x 802 gets 800 − (100 − 60) = 760.
        if (INIT_CHILD_LABEL_WIDTH <= 100) {
            layoutParams.leftMargin = mFabParentX
        } else {
            layoutParams.leftMargin = mFabParentX - (((INIT_CHILD_LABEL_WIDTH * 0.5) - (INIT_PARENT_WIDTH * 0.5))).toInt()
        }
        layoutParams.addRule(RelativeLayout.BELOW, mParentFab.id)
        layoutParams.addRule(RelativeLayout.ALIGN_LEFT, mParentFab.id)
        mFabTitle?.layoutParams = layoutParams
        mFabParentLayout?.addView(mFabTitle)
        setMovableFabButtonParentIconBasedOnState(wallTypeSelected)

    }

    /**
     * Inserts the visualization row first. Only its new id, delivered on the main thread, starts
     * the seven dependent saves. Each of those runs as its own subscription, so one failing does
     * not stop the others. Errors here are ignored, and every subscription is added to
     * compositeDisposable, which onStop clears.
     */
    private fun decidedToSaveVisualization(mDefaultIdea: MyIdeaName) {
        val myIdeaVisualization = MyIdeaVisualization()
        myIdeaVisualization.myIdeaNameId = mDefaultIdea.ideaId
        myIdeaVisualization.timeStamp = androidx.coordinatorlayout.a_2.g()
        // The user id comes from preferences and is null when the user has not signed in.
        myIdeaVisualization.userId = sharedPreferenceManager.getString("user_id", null)

        val myIdeaNameMaybeObserver = myIdeasViewModel.myIdeaNameRepository.saveVisualization(myIdeaVisualization).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess { visualizeId ->
            // when user save , then visualize image with drawn lines to save in internal storage
            decidedToSaveVisualizationImage(visualizeId)
            // decide to save visualisation original image.
            decidedToSaveVisualizationOfOriginalImage(visualizeId)
            // decided to save visualisation version.
            decidedToSaveVisualizationVersion(visualizeId)
            decidedToSaveVisualizationSeedingPoints(visualizeId)
            decidedToSaveVisualizationMaskingLine(visualizeId)
            decidedToSaveVisualizedColors(visualizeId, mDefaultIdea)
            decidedToSaveVisualizedWallType(visualizeId)
        }.doOnError { }.subscribe({ }, { })
        compositeDisposable.add(myIdeaNameMaybeObserver)
    }

    /**
     * @param visualizeId - visualization id  new generated to save
     * @description function to decide to save visualization image with markings in internal storage
     */
    private fun decidedToSaveVisualizationImage(visualizeId: Long) {
        // A landscape frame is turned 90° to portrait and the result replaces mDisplayBitmap, so a
        // second save of the same frame finds it already portrait. Example: a 1920x1080 frame
        // becomes 1080x1920. rotateImage recycles the old bitmap.
        mDisplayBitmap = if (mDisplayBitmap.width > mDisplayBitmap.height) {
            rotateImage(mDisplayBitmap, 90)
        } else
            mDisplayBitmap

        // save to internal storage
        val visualizationImagePath = ARUtils.saveToInternalStorage(activity, mDisplayBitmap, false)

        val myIdeaVisualizationImage = MyIdeaVisualizationImage()
        myIdeaVisualizationImage.myIdeaVisualizationId = visualizeId
        myIdeaVisualizationImage.timeStamp = androidx.coordinatorlayout.a_2.g()
        myIdeaVisualizationImage.imagePath = visualizationImagePath
        myIdeaVisualizationImage.userId = sharedPreferenceManager.getString("user_id", null)
        // The file path is written through a task run on the io scheduler. Its result is not used.
        val visualizationImagePathObservable = VisualizationSaveTask(2, myIdeasViewModel, myIdeaVisualizationImage)
        val visualizationImageDisposable = Observable.fromCallable(visualizationImagePathObservable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext {
            val innerTag = TAG
        }.subscribe({ }, { })
        compositeDisposable.add(visualizationImageDisposable)

    }

    private fun decidedToSaveVisualizationMaskingLine(visualizeId: Long) {

        // The lines saved come from the session's current line end points. The result of
        // getMaskTapeLines above is not kept.
        recolorImageInstance!!.getMaskTapeLines()
        val maskingLineEndPointList = LineEndPointsMapper.getLocalLineEndPoints(Arrays.asList(*arSessionFragment.getLineEndPoints()))
        if (maskingLineEndPointList != null && !maskingLineEndPointList.isEmpty()) {
            mMyIdeaVisualizer!!.maskingTapeLineList = maskingLineEndPointList
            // Starts the count at the number of lines minus one. Each line is then saved as its
            // own row under visualizeId.
            maskingLineCount = maskingLineEndPointList.size - 1
            for (myIdeaVisualizationMaskingTapeEndPoint in maskingLineEndPointList) {
                val myIdeaVisualizationMaskingTapeEndPoint1 = MyIdeaVisualizationMaskingTapeEndPoint()
                myIdeaVisualizationMaskingTapeEndPoint1.myIdeaVisualizationId = visualizeId
                myIdeaVisualizationMaskingTapeEndPoint1.startX = myIdeaVisualizationMaskingTapeEndPoint.startPoint.x
                myIdeaVisualizationMaskingTapeEndPoint1.startY = myIdeaVisualizationMaskingTapeEndPoint.startPoint.y
                myIdeaVisualizationMaskingTapeEndPoint1.endX = myIdeaVisualizationMaskingTapeEndPoint.endPoint.x
                myIdeaVisualizationMaskingTapeEndPoint1.endY = myIdeaVisualizationMaskingTapeEndPoint.endPoint.y
                val maskingLineDisposable = myIdeasViewModel.myIdeaNameRepository.saveVisualizationMaskingTapeEndPoints(myIdeaVisualizationMaskingTapeEndPoint1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess { arb ->
                }.doOnError { }.subscribe({ }, { })
                compositeDisposable.add(maskingLineDisposable)
            }
        }
    }

    /**
     * @param visualizeId - visualization id  new generated to save
     * @description function to decide to save visualization original image in internal storage
     */
    private fun decidedToSaveVisualizationOfOriginalImage(visualizeId: Long) {
        // Same portrait rule as the display image: a landscape original is turned 90° and replaces
        // mBitmap before it is written.
        mBitmap = if (mBitmap.width > mBitmap.height) {
            rotateImage(mBitmap, 90)
        } else
            mBitmap

        // save to internal storage
        val visualizationOriginalPath = ARUtils.saveOriginalToInternalStorage(activity, mBitmap, false)

        val myIdeaVisualizationOriginalImage = MyIdeaVisualizationOriginalImage()
        myIdeaVisualizationOriginalImage.myIdeaVisualizationId = visualizeId
        myIdeaVisualizationOriginalImage.originalImagePath = visualizationOriginalPath
        val originalVisualizationLvsb = OriginalImageSaveTask(2, myIdeasViewModel, myIdeaVisualizationOriginalImage)
        val originalVisualizationDisposable = Observable.fromCallable(originalVisualizationLvsb).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext {
            val originalImagePath = visualizationOriginalPath
        }.subscribe({ }, { })
        compositeDisposable.add(originalVisualizationDisposable)
    }

    /**
     * @param visualizeId - visualization id  new generated to save
     * @description function to decide to save visualization seeding points in data base
     */
    private fun decidedToSaveVisualizationSeedingPoints(visualizeId: Long) {

        // The visualizer keeps at most the last five entries of mSeedPoint. The database rows come
        // from every seed point the session holds now.
        val seedPointList: List<SeedPointWithColor>? = getSeedPoint(mSeedPoint)
        mMyIdeaVisualizer!!.seedPointList = seedPointList

        // save seed point in data base
        val savedSeedPointWithColorList = SeedPointAndColorMapper.getLocalSeedPointWithColor(Arrays.asList(*arSessionFragment.getSeedPoints()))
        if (savedSeedPointWithColorList != null && !savedSeedPointWithColorList.isEmpty()) {
            // Each seed point keeps its tap coordinates, RGB, meanY, idx and groupId, which
            // loadDefaultColorList reads back when a saved idea is opened.
            seedPointCount = savedSeedPointWithColorList.size - 1
            for (seedPointWithColor in savedSeedPointWithColorList) {
                val myIdeaVisualizationSeedPoint = MyIdeaVisualizationSeedPoint()
                myIdeaVisualizationSeedPoint.myIdeaVisualizationId = visualizeId
                myIdeaVisualizationSeedPoint.colourUid = seedPointWithColor.colorUid
                myIdeaVisualizationSeedPoint.x = seedPointWithColor.xPos
                myIdeaVisualizationSeedPoint.y = seedPointWithColor.yPos
                myIdeaVisualizationSeedPoint.r = seedPointWithColor.r
                myIdeaVisualizationSeedPoint.g = seedPointWithColor.g
                myIdeaVisualizationSeedPoint.b = seedPointWithColor.b
                myIdeaVisualizationSeedPoint.meanY = seedPointWithColor.meanY
                myIdeaVisualizationSeedPoint.idx = seedPointWithColor.idx
                myIdeaVisualizationSeedPoint.groupId = seedPointWithColor.groupId
                val seedPointDisposable = myIdeasViewModel.myIdeaNameRepository.saveVisualizationSeedPoints(myIdeaVisualizationSeedPoint).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess {
                    val innerTag = TAG
                    ++seedPointCount
                }.doOnError(androidx.room.h_2(0)).subscribe({ }, { })
                compositeDisposable.add(seedPointDisposable)
            }
        }


    }

    private fun decidedToSaveVisualizationVersion(visualizeId: Long) {
        val myIdeaVisualizationVersion = MyIdeaVisualizationVersion()
        myIdeaVisualizationVersion.myIdeaVisualizationId = visualizeId
        val myIdeaVisualizer = mMyIdeaVisualizer
        // The version is saved only while a visualizer object exists. onCreateView sets its
        // version to "1", and loadDefaultColorList restores a saved visualization only when it has
        // that version.
        if (myIdeaVisualizer != null) {
            myIdeaVisualizationVersion.version = myIdeaVisualizer.getVersion()
            val savedVisualizationVersionLsvb = VisualizationVersionSaveTask(myIdeasViewModel, myIdeaVisualizationVersion, 1)
            val versionDisposable = Observable.fromCallable(savedVisualizationVersionLsvb).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext {
                val innerTag = TAG
                mMyIdeaVisualizer!!.getVersion()
            }.subscribe({ }, { })
            compositeDisposable.add(versionDisposable)
        }
    }

    private fun decidedToSaveVisualizedColors(mVisualizationId: Long, name: MyIdeaName) {
        try {
            // Only the last three recorded colours are saved. If none were recorded, the
            // visualizer's list is set to null and no colour rows are written.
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

                    // Each colour is saved as its own row. Its result goes to
                    // onVisualizedColorSaved, which counts down colorCount and shows the saved
                    // toast.
                    compositeDisposable.add(
                        myIdeasViewModel!!.saveVisualizationColor(myIdeaVisCol)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSuccess { aLong ->
                                decidedToSaveVisualizedColorsResult(myIdeaVisCol, name, aLong)
                            }
                            .doOnError { }
                            .subscribe({ }, { })
                    )
                }

            }

        } catch (e: Throwable) {
        }
    }

    private fun decidedToSaveVisualizedWallType(mVisualizationId: Long) {
        // The visualizer always receives this fixed text. The wall type actually selected goes
        // into the database row below.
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
                .subscribe({ }, { })
        )
    }

    private fun disableRecording() {
        // An empty path tells the session that no recording is wanted.
        arSessionFragment!!.setRecordingPath("")
    }

    private fun dismissIdeaBottomSheetDialog() {
        // The local copy guards against null. The field itself is unregistered and cleared after
        // the sheet is dismissed.
        val mCameraIdeaBottomSheetDialog = mCameraIdeaBottomSheetDialog
        if (mCameraIdeaBottomSheetDialog != null) {
            mCameraIdeaBottomSheetDialog.dismiss()
            DialogRegistry.getInstance().unregister(this.mCameraIdeaBottomSheetDialog)
            this.mCameraIdeaBottomSheetDialog = null
        }
    }

    private fun displayARDebugWindow(context: Context?) {
        SimpleARDebugWindow().show(childFragmentManager.beginTransaction(), "AR Debug")
    }

    private fun displayAlertMessage() {
        val activity = activity ?: return
        // Joins the two text resources with a space and adds a closing full stop.
        val message =
            d_2.s(
                activity,
                "akzo_storelocator_network_error_msg"
            ) + " " + d_2.s(
                activity,
                "akzo_storelocator_connection_error_msg"
            ) + "."
        NetworkUtils.showDescriptionDialog(requireContext(), message, null)
    }

    private fun displayCustomInfoMessage(
        message: String?,
        subMessge: String?,
        isInfoClickFromToolbar: Boolean
    ) {
        // Only the flag reaches the sheet; the message texts do not. The info icon is shown again
        // each time.
        val visualizerInfoBottomSheet = VisualizerInfoBottomSheet(isInfoClickFromToolbar)
        visualizerInfoBottomSheet.show(childFragmentManager, VisualizerInfoBottomSheet.TAG)
        showOrHideInfoIconInToolbar(true)
    }

    private fun displayCustomToastMessage(context: Context?, msg: String?, message: String?) {

        context ?: return
        // message is a text key that is resolved to text. A non-null msg is added in single
        // quotes, so the key text for a saved idea becomes that text followed by 'Kitchen'.
        val msg_code = if (msg != null) String.format(
            "%s \'%s\'",
            d_2.s(this.context, message),
            msg
        ) else String.format(
            "%s",
            d_2.s(this.context, message)
        )

        // Any toast still on screen is dismissed first, so only one toast shows at a time.
        if (customToastDialog != null && customToastDialog!!.isShowing) {
            customToastDialog!!.dismiss()
            customToastDialog = null
        }

        customToastDialog = CustomToastDialog(
            context, msg_code
        )
        val window: Window = customToastDialog!!.window!!
        // Touches outside the toast reach the views behind it, and the screen is not dimmed.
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
        // Acts only when deeplinks are enabled and the arguments carry deeplink_triggered. The
        // colour list and position are then reloaded from the arguments.
        if (isDeeplinkEnabled && bundle != null && bundle.getBoolean("deeplink_triggered")) {
            mColorListVis = bundle.getParcelableArrayList("colorList")
            selectedPos = bundle.getInt("selectedPosition", -1)
            if (AppUtils.isCollectionEmpty(mColorListVis) && alertViewDialog == null) {
                alertViewDialog = AlertViewDialog()
                val message = d_2.s(context, "errormessages_deeplink_visualizer")
                alertViewDialog!!.showAlert(activity, true, message)
                // The flag is cleared in the arguments, so rebuilding the view does not show the
                // alert again. The OK button closes the dialog and leaves the screen.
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

        // With wall types on, the sheet opens with no texts. Otherwise the lighting texts are
        // resolved and passed along.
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
        // Each variant shows only once, because its preference key is set to true before the sheet
        // opens. Wall-type mode and the older mode use separate keys.
        if (configurationUtils!!.isWallTypeEnabled() && !isLowLightWarningMsgDisplay()) {
            setLowLightWarningMsgDisplayed(true)
            displayCustomInfoMessage(null, null, false)
        } else if (!configurationUtils!!.isWallTypeEnabled() &&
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
        // Picks the first free name in the cache "recording" folder. If 0.rcvideo exists and
        // 1.rcvideo does not, recording goes to 1.rcvideo. The loop continues until it finds a
        // free name.
        val dir = File(activity!!.cacheDir, "recording")
        var i = 0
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
        // Loads the layout of the named collection. onCollectionDetailsFetched copies its type id,
        // chips per row and page labels.
        compositeDisposable.add(
            ProductsToColorCollectionRepository.getInstance(multiCollectionViewModel!!.getApplication())
                .getCollectionDetails(collectName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { this.handleProductsToColorCollctnSucess(it) }
                .doOnError { }
                .subscribe({ }, { })
        )
    }

    /**
     * cameraViewModel is lateinit and is assigned in onActivityCreated, so this must run after it.
     * The fetched colours replace the shelf and select position 0.
     */
    private fun fetchColors() {
        compositeDisposable.add(

            cameraViewModel!!.getAllColors()
                .doOnNext { handleSuccess(it) }
                .doOnError { }
                .subscribe({ }, { })
        )
    }

    private fun fetchDifferentWallTypes() {
        // Without a context nothing is requested, and the wall-type buttons are not built.
        if (context == null) return

        compositeDisposable.add(
            wallTypeViewModel!!.getWallTypes()
                .doOnNext { wallTypeModels ->
                    this.handleWallTypeResp(
                        wallTypeModels
                    )
                }
                .doOnError { }
                .subscribe({ }, { })
        )
    }

    /**
     * This getter subscribes to the trends stream each time it is read. getAllInspirationDetails
     * reads it for that side effect.
     */
    private val allInspirationDetails: Unit
        get() {
            compositeDisposable.add(
                homeViewModel!!.getAllTrends()
                    .doOnNext { this.fetchAllInspirationDetailsResultHandle((it)) }
                    .doOnError { }
                    .subscribe({ }, { })
            )
        }

    private fun getCollectionBottomSheetDetails() {
        // Asks for the collections named in the palette preference. The sheet opens only if the
        // result is not empty.
        val list = ArrayList(colllectionPalleteSet!!)
        ProductsToColorCollectionRepository.getInstance(multiCollectionViewModel!!.getApplication())
            .getCollectionDetailsList(list)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { this.handleCollectionDetailsList(it) }
            .subscribe({ }, { })
    }

    private val colllectionPalleteSet: Set<String>?
        get() {
            // A new preference manager on the configuration file is opened on every read. An empty
            // set is returned when the key is missing.
            val configurationPreferenceManager = SharedPreferenceManager(
                context,
                "norsazo_configurations", Context.MODE_PRIVATE
            )

            return configurationPreferenceManager.getStringSet(
                "colourPaletteCollections",
                HashSet()
            )
        }

    /**
     * Applies the image's EXIF orientation. For example, ORIENTATION_ROTATE_90 returns a copy
     * turned 90°. rotateImage recycles the input, so after a rotation only the returned bitmap may
     * be used.
     */
    private fun getExifData(imageUri: Uri?, originalBitmap: Bitmap): Bitmap {
        var originalBitmap = originalBitmap
        var inputStream: InputStream? = null
        try {
            inputStream = activity?.contentResolver?.openInputStream(imageUri)
            // The activity must be attached, because the stream is read with !!.
            val exif = ExifInterface(inputStream!!)
            // orientation tag, normal when missing
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

            originalBitmap = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(originalBitmap, 90)
                ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(originalBitmap, 180)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(originalBitmap, 270)
                else -> originalBitmap
            }
        } catch (e: IOException) {
            // unreadable image data: keep the bitmap unrotated
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
            }
        }
        return originalBitmap
    }

    private val myProjectDetails: Unit
        get() {
            // Reads the id of the last opened project from preferences. When there is none,
            // nothing is loaded and myIdeaCustomClass stays as it was.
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
                        .subscribe({ }, { })
                )
            }
        }

    private fun getParentLocationSetTitle(context: Context?) {
        // Puts the title back under the button's current position. The rule is the same as in
        // createTextView: a label up to 100 px wide starts at the button's x, a wider label is
        // centred by moving it left by half the width difference, and the top margin ends up at y
        // − 8.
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
            fabLayoutParams.topMargin = mFabParentY - 8
            fabLayoutParams.addRule(RelativeLayout.BELOW, mParentFab!!.id)
            fabLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, mParentFab!!.id)
            mFabTitle!!.layoutParams = fabLayoutParams

            // The title is detached from any parent before it is added, because a view that is
            // already attached to a parent cannot be added again.
            if (mFabTitle!!.parent != null) {
                (mFabTitle!!.parent as ViewGroup).removeView(mFabTitle)
            }
            mFabParentLayout!!.addView(mFabTitle)
        }
    }

    /**
     * Returns at most the last three entries as a sublist view backed by the history. A history of
     * five entries yields the entries at indexes 2, 3 and 4. An empty or null history returns
     * null.
     */
    private fun getRecordColorList(recordColorList: List<RecColor>?): List<RecColor>? {
        var recordColorList = recordColorList
        if (recordColorList != null && recordColorList.isNotEmpty()) {
            val size = recordColorList.size
            recordColorList = if (size >= 3) {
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
            // Scrolls to colorCount after layout unless it equals selectedPos.
            recyclerViewColor.postDelayed({
                if (colorCount != selectedPos) {
                    recyclerViewColor.smoothScrollToPosition(
                        colorCount
                    )
                }
            }, 0)
            recyclerViewColor.setHasFixedSize(true)
            // Fifteen views are kept off screen so short scrolls back and forth need fewer
            // rebinds.
            recyclerViewColor.setItemViewCacheSize(15)
            recyclerViewColor.isDrawingCacheEnabled = true
            recyclerViewColor.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            val linearLayoutManager =
                LinearLayoutManager(activity)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            recyclerViewColor.layoutManager = linearLayoutManager
            recyclerViewColorLayoutManager = recyclerViewColor.layoutManager

            alignCentreThroughSnap(recyclerViewColor)
            // The listener removes itself on the first draw and lets that draw go ahead.
            recyclerViewColor.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    recyclerViewColor.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })
        }

    }

    // Returns at most the five most recent seed points
    private fun getSeedPoint(list: List<SeedPointWithColor>?): List<SeedPointWithColor>? {
        // The argument is ignored; the field is read instead.
        return if (mSeedPoint.isNullOrEmpty()) {
            null
        } else {
            if (mSeedPoint.size >= 5) mSeedPoint.subList(mSeedPoint.size - 5, mSeedPoint.size) else mSeedPoint
        }
    }

    private fun handleChildFAB(currentWallType: String, fabChild: View) {
        // The child for the current wall type is hidden, so the open list offers only the other
        // types.
        if (currentWallType.equals(mCurrentSelectedWallType, true)) {
            fabChild.visibility = View.GONE
        } else {
            fabChild.visibility = View.VISIBLE
        }
    }

    private fun handleHowToVideoForVisualizer() {
        // When how-to videos are enabled and the video has not been played, it plays online, and
        // offline the tooltip is shown instead. In every case the toolbar's video icon is
        // refreshed.
        if (activity != null && switchUtils.isHowToVideoEnabled() && !sharedPreferenceManager.getBoolean(HOW_TO_VIDEO_PLAYER_VISUALIZER, false)) {
            if (NetworkUtils.isOnline(context)) {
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
        // An argument overrides the default of showing the more-colours button. A hidden button
        // stays INVISIBLE, so it keeps its space in the layout.
        if (arguments != null) {
            mIsMoreColorButtonEnabled = arguments!!.getBoolean("IsMoreColorButtonEnabled", true)
        } else {
            mIsMoreColorButtonEnabled = true
        }
        moreColourButton.visibility = if (mIsMoreColorButtonEnabled) View.VISIBLE else View.INVISIBLE
    }

    private fun handleParentFAB(wallType: String) {
        // Applies a new wall type. The session receives it, the child list collapses and the
        // button's icon and title change.
        mCurrentSelectedWallType = wallType
        arSessionFragment.setWallType(wallType)
        mFabChildLayout.visibility = View.GONE
        mIsAllFabsVisible = false
        setMovableFabButtonParentIconBasedOnState(wallType)
        getParentLocationSetTitle(context)
        if (mIsImageDirty) {
            handleUpdateResultWindow()
        }
    }

    private fun handleRecentColoursVisibility() {
        // An explicit argument wins. Without one, the button follows the
        // "recentlyVisualizedColoursEnabled" switch, or stays hidden if switchUtils is not yet
        // assigned.
        if (arguments != null && (arguments as Bundle).containsKey("IsRecentColorButtonEnabled")) {
            mIsRecentColorButtonEnabled = arguments!!.getBoolean("IsRecentColorButtonEnabled", true)
        } else {
            mIsRecentColorButtonEnabled = this::switchUtils.isInitialized &&
                switchUtils.preferences.getBoolean("recentlyVisualizedColoursEnabled", false)
        }
        recentColoursButton.visibility = if (mIsRecentColorButtonEnabled) View.VISIBLE else View.GONE
    }

    private fun handleSocialShareEvent() {
        // Sharing needs both user consent and the deeplink share switch, and a colour at a valid
        // tapped position.
        if (OneTrustConsent.hasConsent(context) && isDeeplinkSocialSharingEnabled) {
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
        // Hides the edge, favourite, reset, masking tape and share controls with GONE.
        imageEdge.visibility = View.GONE
        showOrHideFavoriteIconInToolbar(false)
        showOrHideRestIconInToolbar(false)
        showOrHideMaskTapeIconInToolbar(false)
        showOrHideShareIconAtBottom(false)
    }

    private fun ideaNameDisposableSingleObserver(): Observer<MyIdeaName> {
        return object : Observer<MyIdeaName> {
            /**
             * The subscription is added to compositeDisposable, so the onStop clear ends it.
             * onResume subscribes again.
             */
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            /**
             * Every idea name published on the bus starts a full save into that idea.
             */
            override fun onNext(name: MyIdeaName) {
                decidedToSaveVisualization(name)
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }
        }
    }

    private fun initColorShelfAdapter() {
        // Builds a new adapter every time it runs, and selects selectedPos, which may still be -1.
        mColorListVis?.let {
            colorAdapter = ColorAdapter(it, firstItemWidthColor.toInt(), this, 0, null)
            recyclerViewColor?.adapter = colorAdapter
            colorAdapter.setSelecteditem(selectedPos)
        }
    }

    private fun initPhotoPicker() {
        // Picked images come back through UriBitmapCallback to onPhotoPicked.
        imagePickerUtil = ImageCapture(activity, this, UriBitmapCallback(this), ImageCapture.CaptureCancelCallback { initPhotoPicker60(0) })
    }

    private fun initPositionOfFAB(context: Context?) {
        if (this::mFabParentLayout.isInitialized && this::mParentFab.isInitialized) {
            // On first use the button is placed at 84 % of the screen width (89 % on tablets),
            // just below the toolbar. A 1080 px wide phone gives x = 907.
            if (mInitXPos == 0 && mInitYPos == 0) {
                mInitXPos = (mScreenWidth * (if (DeviceUtils.isTablet(context)) 0.89 else 0.84)).toInt()
                mInitYPos = custARToolBar.bottom
            }
            mParentFab.x = mInitXPos.toFloat()
            mParentFab.y = mInitYPos.toFloat()
            // The old child list and title are removed so that callers can add them again at the
            // new position.
            if (this::mFabChildLayout.isInitialized && mFabTitle != null) {
                mFabParentLayout.removeView(mFabChildLayout)
                mFabParentLayout.removeView(mFabTitle)
            }
        }
    }

    private fun initSensor() {
        if (activity == null) {
            return
        }
        mVibrator = activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    private fun initVisualizer() {
        // Resets the view state for a fresh session. The colour list is loaded before it is shown,
        // and the swatch display and colour use the selectedPos chosen while loading.
        pictureTaken = false
        bgShape?.setColor(0)
        cachedMaskTapeLines = mutableListOf()
        clearMasking()
        loadDefaultColorList()
        updateSwatchDisplay(mColorListVis, chipsPerRow)
        updateDefaultColors(mColorListVis, selectedPos)
    }

    /**
     * Runs again every time setStaticImage runs, so the listeners are set again on each call. Each
     * click listener instance carries its own code, which the shared listener class turns into one
     * of the companion entry points.
     */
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
            imageInfo = custARToolBar.findViewById(R.id.info)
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
            // Toggles the edge icon. Turning it on also shows the edge message.
            imageEdge.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    v.isSelected
                    if (activity != null) {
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

            // Toolbar layout by mode. In live mode the back icon is hidden. A gallery preview
            // shows back and hides gallery and cross. Any other still image also shows favourite
            // and hides the tap hint.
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

    /**
     * Saves every part of the visualization directly under the given id, without inserting a new
     * visualization row first.
     */
    private fun saveVisualizationToIdeas(name: MyIdeaName, ideaId: Long) {
        AnalyticsTracker.getInstance().logEvent(null, LogSave)
        decidedToSaveVisualizationImage(ideaId)
        decidedToSaveVisualizationOfOriginalImage(ideaId)
        decidedToSaveVisualizationSeedingPoints(ideaId)
        decidedToSaveVisualizationVersion(ideaId)
        decidedToSaveVisualizationMaskingLine(ideaId)
        decidedToSaveVisualizedColors(ideaId, name)
        decidedToSaveVisualizedWallType(ideaId)
        // Once the save has started, the new-project sheet is closed and released.
        if (newProjectBottomSheetDialogFragment != null) {
            (newProjectBottomSheetDialogFragment as NewProjectBottomSheet).dismiss()
            newProjectBottomSheetDialogFragment = null
        }
    }

    private fun onSaveVisualizationFailed(e: Throwable) {
        e.message
    }

    private fun decrementMaskingLineCount(id: Long) {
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
        // The toast and the icon reset happen when the countdown reaches zero or below, before
        // this result's decrement. Two colours give checks of 1 and then 0, so the toast shows on
        // the second result.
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
        AnalyticsEvents.trackWallType(mCurrentSelectedWallType)
    }

    private fun onSaveWallTypeFailed(e: Throwable) {
        e.message
    }

    private fun onDeeplinkAlertConfirmed(view: View) {
        alertViewDialog!!.dismiss()
        showUpdatedMoreColorBottomSheet()
    }

    private fun onCollectionDetailsFetched(collection: Collection) {
        // A collection's layout supplies the colour layout type, the chips per row and whether
        // page labels show.
        mCollectTypeId = collection.layout.collectionTypeId
        chipsPerRow = collection.layout.chipsPerRow
        ShowPageLabels = collection.layout.showPageLabels
    }

    private fun onColorsFetched(colors: MutableList<Color>) {
        // The selected trends collection, when there is one, supplies the id and name passed later
        // to the more-colours sheet.
        val collection: TrendsCollection? = cameraViewModel.getSelectedTrendsCollection()
        if (collection != null) {
            mSelectedCollectionId = collection.trendCollectionId
            mSelectedCollectionName = collection.displayName
        }
        mColorListVis = colors as MutableList<com.norsazo.entity.colors.Color>
        // A fresh list always selects its first swatch.
        selectedPos = 0
        initColorShelfAdapter()
    }

    // Builds the floating child buttons, one per available wall type
    private fun onWallTypesFetched(wallTypeInfo: MutableList<WallType>) {
        // Builds a new child layout on every call, with one inflated button and label per wall
        // type. A click on either the label or the button applies the wall type through
        // handleParentFAB.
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
            // Moves the first entry to the end, so [default, smooth, coarse, glossy] becomes
            // [smooth, coarse, glossy, default]. The list passed in is changed in place.
            Collections.rotate(wallTypeInfo, -1)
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
                    // Stop and start both receive the type selected before the click, because
                    // handleParentFAB changes the selection only afterwards.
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
                    val bundle: Bundle = BundleBuilder.create("wall_type", clickedView.tag as String)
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
                INIT_CHILD_VIEW_WIDTH = ARUtils.getViewWidth(mFabChildLayout)
            }
            // After the buttons are built, the saved or current wall type is applied and the
            // button icon is set.
            updateState(mCurrentSelectedWallType)
        }
    }

    private fun onInspirationDetailsFetched(list: List<*>) {
        showInspirationBottomSheet(list)
    }

    private fun onCollectionDetailsFetched(list: List<*>?) {
        if (list != null && !list.isEmpty()) {
            showCollectionBottomSheet(list)
        }
    }

    private fun onPageCountLoaded(colors: MutableList<Color>, selectedUid: String, pageCount: Int) {
        // The page count is ignored. The colour whose uid matches selectedUid, ignoring case,
        // becomes selected. Without a match selectedPos stays -1, and the stored arguments and the
        // session colour are left unchanged.
        mColorListVis = colors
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
        // filter is a collection id. The count result goes to onPageCountLoaded along with the
        // colours already loaded.
        ColorRepository.getInstance(multiCollectionViewModel.getAppContext())
            .getPageCount(list, filter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { pageCount -> onPageCountLoaded(colors, selectedUid, pageCount) }
            .subscribe({ }, { })
    }

    private fun onMyProjectDetailsFetched(myIdeaCustomClass: MyIdeaCustomClass?) {
        this.myIdeaCustomClass = myIdeaCustomClass
    }

    private fun onRecyclerViewColorReady() {
        setColorValue()
    }

    private fun onPhotoPicked(uri: Uri?, bitmap: Bitmap?) {
        // When there is no bitmap yet and no uri, nothing is loaded.
        val str = FileUtils.getPath(uri, requireContext())
        if (!this::mBitmap.isInitialized && uri == null) {
            return
        }
        val options = BitmapFactory.Options()
        options.inScaled = true
        // First pass: bounds only, which fills outWidth and outHeight without allocating pixels.
        // The sample size is then chosen so the image roughly fits the screen.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(str, options)
        options.inSampleSize = calculateInSampleSize(options, mScreenWidth, mScreenHeight)

        options.inJustDecodeBounds = false
        mBitmap = BitmapFactory.decodeFile(str, options)
        // Using EXIF data from the supplied uri to determine the correct orientation of the bitmap
        val exifBitmap = getExifData(uri, mBitmap)
        mBitmap = exifBitmap
        // Create a matrix for any needed scaling/rotations
        val matrix = Matrix()
        // After EXIF correction the image is turned a further −90° before it reaches the session.
        // Saved images loaded in loadDefaultColorList and results from onActivityResult receive
        // the same turn.
        matrix.postRotate(-90f)
        mBitmap = Bitmap.createBitmap(exifBitmap, 0, 0, exifBitmap.width, exifBitmap.height, matrix, true)
        // The still image and the recoloured frame request run on the UI thread.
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
        if (NetworkUtils.isOnline(activity)) {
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
        // Starts masking tape mode and marks the image dirty. The floating button and the swatch
        // bar are hidden, and the tape controls are shown.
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
        // With no lines yet, both buttons are disabled and the start hint shows. With lines, only
        // clear is enabled.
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
        // The session's seed points and lines are copied now, so that restoreSavedTape can return
        // to this state.
        localSeedPointAndColor = arSessionFragment.getSeedPoints()
        localLineEndPoints = arSessionFragment.getLineEndPoints()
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
        // Ends the wall-type tracking period before the screen is left through popStack.
        trackVisualizationWallTypeEnd()
        popStack()
    }

    private fun resetTapeModeAndCapture() {
        arSessionFragment.setDrawTapeMode(false)
        arSessionFragment.captureNextFrame(true, 1)
    }

    private fun acceptTapeAndCapture() {
        // Accepts the current tape, leaves drawing mode and asks for a recoloured frame so the
        // saved picture shows the tape.
        arSessionFragment.acceptOrRejectTape(true)
        arSessionFragment.setDrawTapeMode(false)
        arSessionFragment.captureNextFrame(true, 1)
    }

    private fun onApplyMaskConfirmed(
        alertViewDialog: AlertViewDialog?, view: View?
    ) {
        alertViewDialog!!.dismiss()
        // The view state is updated first, then the session accepts the tape on the UI thread.
        applyMaskingTapeData()
        isClearMaskingButtonPressed = false
        requireActivity().runOnUiThread { acceptTapeAndCapture() }
    }

    /**
     * Requires the snapshot from onMaskTapeClick, because both arrays are read with !!. The
     * session is reset and then given back every stored seed point and line before a new
     * recoloured frame is requested.
     */
    private fun restoreSavedTape() { //restore the Masking tape with seedpoints and lineEndpoints again
        arSessionFragment.setDrawTapeMode(false)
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
        // Acts only when the session holds no lines and the clear button is enabled. It then
        // leaves tape mode and restores the normal toolbar with the tape buttons disabled.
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
        // Leaves without saving. A screen that was opened from an idea pops back; a live session
        // returns to live mode through clickBack.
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
        // On a dirty image, the dirty flag and the tape count are cleared first. Then one of three
        // paths runs: in tape mode with no lines and clear not pressed, the tape snapshot is
        // restored; in tape mode otherwise, an apply-or-clear dialog is shown; outside tape mode,
        // a save-or-discard dialog is shown.
        if (mIsImageDirty) {
            mIsImageDirty = false
            mMaskTapeCount = 0
            mIsVisualizerToolbarBackPressed = true
            if (isMaskTapeModeEnabled) {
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
                // Saving goes through showLoginAlert, which may ask the user to sign in first.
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
            // On a clean image the session's tap points are reset before leaving.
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
        // The variable named context holds the second text resource, which is passed to the login
        // sheet as its description.
        val requestKey = com.google.android.play.core.appupdate.d_2.s(activity, "login_error_go_online_add")
        val context = com.google.android.play.core.appupdate.d_2.s(activity, "login_function_cookie_desc")
        androidx.appcompat.d_2.n("Visualization Idea", "Click", null)
        // With login on, a signed-out user sees the login sheet, and the save continues from its
        // callback. A signed-in user saves when online. With login off, the save goes ahead at
        // once.
        if (loginHelper.isLoginEnabled()) {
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
        // The list is cleared and reloaded in place, null entries are dropped, and the colour
        // history is emptied. The screen returns to the tap hint with the edit icons hidden.
        AnalyticsEvents.setResetConfirmed(true)
        mIsImageDirty = false
        alertViewDialog!!.dismiss()
        arSessionFragment.reset()
        mColorListVis.clear()
        colorAdapter.notifyDataSetChanged()
        loadDefaultColorList()
        mColorListVis.removeIf(Predicate<Color> { c: Color? -> c == null })
        mRecordColorList = ArrayList()
        showOrHideNoLiveModeTapHint(false)
        showOrHideScreenTapHint(true)
        hideMaskTapeEdgeResetFavouriteIcons()
        showOrHideCrossIconInToolbar(false)
        // When the camera icon is gone (a still image), the masking tape icon stays and favourite
        // and reset are kept invisible so the toolbar keeps its layout.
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
            alertViewDialog.negativeButton.setOnClickListener { onCancelApply(alertViewDialog, view) }
            alertViewDialog.positiveButton.setOnClickListener { onReset(alertViewDialog, view) }
        }
    }

    private fun onFavouritesLoginResult(result: String, rawResult: String) {
        if (loginHelper!!.handleConnectivity(requireActivity(), result)) {
            navigateToProject()
        }
    }

    private fun onFavouritesClick(view: View) {
        // With login off, the project screen opens directly. Without a refresh token the sign-in
        // prompt opens. Otherwise the connectivity check decides.
        val goFavoriteFailureMessage = ResourceStrings.getString(activity, "login_error_go_online_add")
        val reason = ResourceStrings.getString(activity, "login_function_cookie_desc")

        if (loginHelper == null || !loginHelper!!.isLoginEnabled()) {
            navigateToProject()
        } else if (!loginHelper!!.hasRefreshToken()) {
            val msg: CharSequence = SpannableStringBuilder(ResourceStrings.getString(activity, "account_signinbutton")).append(" ")
                .append(ResourceStrings.getString(activity, "login_save_products_account"))
            loginHelper!!.showSignInPrompt(requireContext(), msg.toString(), goFavoriteFailureMessage, reason, "favourites") { _, _ ->
                onFavouritesLoginResult(goFavoriteFailureMessage, reason)
            }
        } else if (loginHelper!!.handleConnectivity(requireActivity(), goFavoriteFailureMessage)) {
            navigateToProject()
        }
    }

    private fun onCaptureClick(view: View) {
        val analyticsTracker = AnalyticsTracker.getInstance()
        analyticsTracker.logEvent(null, "visualizer_capture_image")
        // Asks for a still frame of type CAPTURE_STATIC_IMAGE, which onFrameCallback turns into a
        // still image.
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

    private fun acceptAndCaptureMaskTape() {
        arSessionFragment.acceptOrRejectTape(true)
        arSessionFragment.setDrawTapeMode(false)
        arSessionFragment.captureNextFrame(true, 1)
    }

    private fun redrawStaticImage() {
        // mBitmap must already be assigned.
        setStaticImage(mBitmap)
        arSessionFragment.captureNextFrame(true, 1)
    }

    private fun applyCollectionLayout(model: List<String>, i: Int, c: Collection) {
        // Copies the layout before loading the colours. mSelectedColorUid fills the last parameter
        // of getColors and comes back as the uid to select.
        chipsPerRow = c.layout.chipsPerRow
        mCollectTypeId = c.layout.collectionTypeId
        ShowPageLabels = c.layout.showPageLabels
        val useRows = c.layout.useRowsForPages
        getColors(model, mCollectionId, i, useRows, mSelectedColorUid)
    }

    /**
     * Shows a saved image with its saved seed points and the applied tape lines added back as
     * static points, then asks for a recoloured frame.
     */
    private fun applyLoadedImage(mBitmap: Bitmap, seedPointWithColorList: ArrayList<SeedPointWithColor>) {
        setStaticImage(mBitmap)
        this.mBitmap = mBitmap
        val seedPointList: List<SeedPointAndColor> = SeedPointAndColorMapper.getAkzoNativeSeedPointWithColor(seedPointWithColorList)
        for(seedPoint in seedPointList) {
            val x = seedPoint.tapPoint.x
            val y = seedPoint.tapPoint.y
            arSessionFragment.addStaticSeedpoint(seedPoint)
        }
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
        activity!!.runOnUiThread { acceptAndCaptureMaskTape() }

        AnalyticsEvents.setMaskingTapeApplied(true)
        AnalyticsTracker.getInstance().logEvent(null, "masking_tape_initiate")
    }

    /**
     * The tape being drawn is rejected. Both tape buttons are disabled once the session holds no
     * lines.
     */
    private fun onMaskTapeClearClick(view: View) {
        isClearMaskingButtonPressed = true
        arSessionFragment.acceptOrRejectTape(false)
        AnalyticsEvents.setMaskingTapeApplied(false)
        AnalyticsTracker.getInstance().logEvent(null, "masking_tape_clear")
        val alld = Arrays.asList(*arSessionFragment.lineEndPoints).isEmpty()

        if(alld){
            enableOrDisableApplyMaskButton(false)
            enableOrDisableClearMaskButton(false)
        }
    }

    private fun onHowToVideoListReady(model: List<String>) {
        TAG
        AppUtils.isCollectionEmpty(model)
        // With no videos, or after the video was already played, the info icon shows instead and
        // isVideoError is set to true. Otherwise the guide is played automatically.
        val isEmpty = AppUtils.isCollectionEmpty(model)
        if ((isEmpty) || this.sharedPreferenceManager.getBoolean("howToVideoPlayerVisualizer", false)) {
            showOrHideHTVideoIconInToolbar()
            showOrHideInfoIconInToolbar(true)
            isVideoError.value = true
        } else {
            compositeDisposable.add(AppUtils.subscribeVideoGuide(videoViewModel, this.childFragmentManager, "visualizer", activity, sharedPreferenceManager, true, TAG))
        }
    }

    private fun onVideoPlayedChanged(played: Boolean) {
        // A played video opens the info sheet unless the user chose to stop seeing it.
        if (played) {
            if (!sharedPreferenceManager.getBoolean("dont_show_again_clicked_viz", false)) {
                displayInfoBottomSheet(false)
            }
            isVideoError.value = false
        }
    }

    private fun showIdeaSheet(c: List<MyIdeaName>?) {
        mCameraIdeaBottomSheetDialog = MyIdeaBottomSheet()
        // The sheet is shown with the parent fragment's manager, so a parent fragment is required.
        // It is registered with DialogRegistry until dismissIdeaBottomSheetDialog.
        val fm = parentFragment!!.fragmentManager
        mCameraIdeaBottomSheetDialog!!.currentIdeaNames = c
        mCameraIdeaBottomSheetDialog!!.ideaSheetListener = this
        mCameraIdeaBottomSheetDialog!!.show(fm!!, "BottomSheet")
        DialogRegistry.getInstance().register(mCameraIdeaBottomSheetDialog)
    }

    private fun onLoginAlertResult(result: String, rawResult: String) {
        if (loginHelper!!.handleConnectivity(requireActivity(), result)) {
            mIsImageDirty = false
            saveVisualizedIdeaDirectlyOrShowIdeaBottomSheet()
        }
    }

    private fun vibrateAndSnap() {
        // Vibrates and centres the selected swatch. This runs 150 ms after each swatch update.
        if (recyclerViewColor != null) {
            ARUtils.vibrate(context, mVibrator)
            scrollThroughSnap(recyclerViewColor!!, selectedPos)
        }
    }

    // region private methods

    private fun loadDefaultColorList() {
        var argumentImage: String? = null

        // Three sources are tried in turn. A saved visualization of version "1" restores the wall
        // type, the image path, the tape lines, the seed points and the colours. Other arguments
        // give an image path and a colour list. Without arguments, the colours are fetched.
        if(arguments != null) {
            mMyIdeaVisualizationDetails = arguments?.getParcelable("viz_data_key")
            val seedPointWithColorList = ArrayList<SeedPointWithColor>()
            if (mMyIdeaVisualizationDetails != null && mMyIdeaVisualizationDetails!!.myIdeaVisualizationVersionDetails != null
                    && mMyIdeaVisualizationDetails!!.myIdeaVisualizationVersionDetails.version.equals("1", ignoreCase = true)
            ) {
                cachedMaskTapeLines = ArrayList()

                if (mMyIdeaVisualizationDetails != null
                    && mMyIdeaVisualizationDetails!!.myIdeaVisualizationWallType != null
                    && !mMyIdeaVisualizationDetails!!.myIdeaVisualizationWallType.wallTypeSel.isEmpty()) {

                    var wallType = mMyIdeaVisualizationDetails!!.myIdeaVisualizationWallType.wallTypeSel
                    if (wallType == null) wallType = "default"

                    // With no wall types loaded yet, neither the selection nor the session's wall
                    // type changes here. updateState applies it later, once the buttons are built.
                    if (!AppUtils.isCollectionEmpty(mAvailableWallType)) {
                        if (mAvailableWallType!!.contains(wallType)) {
                            mCurrentSelectedWallType = wallType
                        } else {
                            mCurrentSelectedWallType = "default"
                        }
                        arSessionFragment.setWallType(mCurrentSelectedWallType);
                        
                    }
                } else {
                    mCurrentSelectedWallType = "default"
                    arSessionFragment.setWallType(mCurrentSelectedWallType);
                }

                argumentImage = mMyIdeaVisualizationDetails!!.myIdeaVisualizationOriginalImageDetails.originalImagePath
                // Saved lines go into both the applied and the current lists, so the tape shows
                // and stays until it is edited.
                for (i in 0 until mMyIdeaVisualizationDetails!!.myIdeaVisualizationMaskingTapePointsList.size) {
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
                // The saved seed points reach the recolour instance here, and also
                // applyLoadedImage when the image is loaded.
                recolorImageInstance!!.setSavedSeedPoints(seedPointWithColorList)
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
                val colorListSize = mColorListVis!!.size

                updateSwatchDisplay(mColorListVis!!, chipsPerRow)
                updateDefaultColors(mColorListVis!!, selectedPos)

                showOrHideNoLiveModeTapHint(false)
                showOrHideScreenTapHint(false)

                if ((!isMaskTapeModeEnabled)) {
                    showMaskTapeEdgeResetFavouriteIcons()
                }

            } else {
                argumentImage = arguments?.getString("ideaImage")
                mColorListVis = arguments!!.getParcelableArrayList<Color>("colorList")
            }

            mCollectionId = requireArguments().getString("collectionId")
            // The position defaults to 0 and replaces any position chosen above.
            selectedPos = requireArguments().getInt("selectedPosition", 0)

            if (argumentImage != null) {
                mIsIdeaVisualizerLaunched = true

                // decodeFile returns null when the path cannot be decoded. The image is then not
                // shown.
                val bitmap = BitmapFactory.decodeFile(argumentImage)
                // The saved image is turned −90° like a picked image before it is shown on the UI
                // thread.
                if (bitmap != null) {
                val matrix = Matrix()
                matrix.postRotate(-90f)
                val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

                activity!!.runOnUiThread(Runnable { applyLoadedImage(rotatedBitmap, seedPointWithColorList) })
                }
            }

            // Colours from a saved idea are added to the history in list order, each moved to the
            // end if it is already there, so a later save keeps the idea's last three.
            if (mIsIdeaVisualizerLaunched && mColorListVis != null  && !mColorListVis!!.isEmpty()) {
                for (color in mColorListVis!!) {
                    if (!mRecordColorList.isEmpty()) {
                        // the size is re-read on every pass because entries may be removed
                        var j = 0
                        while (j < mRecordColorList.size) {
                            if (!mColorListVis!!.isEmpty() && color.uid.equals(mRecordColorList[j].colorUid, ignoreCase = true)) {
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

            // An empty or missing list is filled from the default fetch, which also selects
            // position 0.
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
        // The collection is looked up on every call, so when the list was empty it is requested
        // twice.
        selectCollectionId()
        initColorShelfAdapter()
        displayDeeplinkAlertMessage()
    }

    private fun navigateToProject() {
        // Without a loaded project the project list opens. Otherwise that idea's detail screen
        // opens, with the space id added only when spaces are enabled.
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
            if (spaceManager.isSpaceEnabled()) {
                args.putString("idea_space_key", selectedIdea.getSpaceId())
            }
            val ideaDetailFragment = IdeaDetailFragment()
            ideaDetailFragment.arguments = args
            (activity as MainActivity?)!!.showFragmentInBase(ideaDetailFragment)
        }
    }

    private fun onImageTaken(isActivated: Boolean) {
        // The gallery and info icons are hidden and back is shown. A dirty image shows the edit
        // icons, and a clean one shows the tap hint.
        showOrHideGalleryIconInToolbar(false)
        showOrHideBackIconInToolbar(true)
        showOrHideInfoIconInToolbar(false)
        imageBack.setClickable(isActivated)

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

    private fun performClicksOnMovableFAB(v: View, context: Context?): Boolean {
        if (context == null) {
            return false
        }
        // The button's current position is stored first, because both branches place views
        // relative to it.
        mFabParentX = v.x.toInt()
        mFabParentY = v.y.toInt()
        // Opening: the title hides, each child except the current wall type shows, and the list is
        // added below the button. Closing: the title returns under the button.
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
            sFabParentLayout.removeView(sFabChildLayout)
            sFabChildLayout.width
            var i = 0
            while (i < sFabChildLayout.childCount) {
                val child = sFabChildLayout.getChildAt(i)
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
        // The result arrives in onActivityResult under request code 1.
        startActivityForResult(intent, 1)
    }

    private fun playHowToVideos() {
        val videoGuideObservableBottomSheet = videoViewModel!!.getVideoGuide("visualizer")
        // Each emitted list goes to onHowToVideoListReady through the handler with code 1.
        val loadVideos = HowToVideosList(this, 1)
        val singleVideos = videoGuideObservableBottomSheet
            .doOnNext(loadVideos)
        compositeDisposable.add(singleVideos.subscribe({ }, { }))
    }

    private fun popStack() {
        // Clears the colours and the history and stores an empty list into the arguments, so a
        // fragment created again from these arguments starts empty. The activity's back press then
        // leaves the screen.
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
        // With true, the current lines become the applied set. Outside tape mode, the current
        // lines are then replaced by the applied set. Applying therefore keeps the new lines,
        // while leaving tape mode with false drops unapplied edits. The recolour instance always
        // receives the current list.
        if (isMaskTapeEnabledOnCanvas) {
            cachedMaskTapeLines.clear()
            cachedMaskTapeLines.addAll(currentMaskTapeLines)
        }
        if (!isMaskTapeModeEnabled) {
            currentMaskTapeLines.clear()
            currentMaskTapeLines.addAll(cachedMaskTapeLines)
        }
        recolorImageInstance!!.setMaskTapeLines(currentMaskTapeLines)
        AnalyticsEvents.trackWallType(mCurrentSelectedWallType)
    }

    /**
     * To refresh the fragment
     *
     * @param fragment Fragment to refresh
     */
    private fun refreshFragment(fragment: Fragment?) {
        // Does nothing unless the fragment is added and has an activity. Detach and attach rebuild
        // its view hierarchy.
        if (null != activity && null != fragment && fragment.isAdded) {
            val transaction = parentFragmentManager.beginTransaction()
            transaction.detach(fragment)
            transaction.commit()
            val attachTransaction = parentFragmentManager.beginTransaction()
            // op 7 attaches the fragment again
            attachTransaction.attach(fragment)
            attachTransaction.commit()
        }
    }

    /*
    Rotates the Bitmap image based on degrees
     */
    private fun rotateImage(source: Bitmap, angle: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        val rotateImage = Bitmap.createBitmap(source, 0, 0, source.width,
                source.height, matrix, true)
        // The source is recycled, so callers must not use the source bitmap after this call.
        source.recycle()
        return rotateImage
    }

    /**
     * facilitates saving visualized idea, either through direct call to api or by launching idea bottom sheet
     */
    private fun saveVisualizedIdeaDirectlyOrShowIdeaBottomSheet() {
        // Without arguments the idea sheet opens. Otherwise the idea id and name come from the
        // saved visualization, or else from "idea_id_key" and "idea_name_key".
        val bundle: Bundle? = arguments
        if (null == bundle) {
            showIdeaProjectBottomSheet()
            return
        }
        var projectId = -1
        var projectName = ""
        val myIdeaName = MyIdeaName()
        if (mMyIdeaVisualizationDetails != null) {
            projectId = mMyIdeaVisualizationDetails!!.myIdeaName.ideaId
            projectName = mMyIdeaVisualizationDetails!!.myIdeaName.ideaName
        } else {
            projectId = bundle.getInt("idea_id_key", -1)
            projectName = bundle.getString("idea_name_key", "")
        }
        // The seed points are copied before the save so they match the current recolour state.
        cachedSeedPointWithColor = recolorImageInstance!!.savedSeedPoints
        myIdeaName.ideaId = projectId
        myIdeaName.ideaName = projectName.trim({ it <= ' ' })
        // A positive id and a name that is not blank after trimming save straight into that idea.
        // Anything else opens the idea sheet.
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
        // The position is stored even when the scroll cannot happen. If the item is not laid out,
        // the method returns before the adapter marks it selected.
        mPositionTapped = position
        val layoutManager = recyclerViewColorLayoutManager
        if (layoutManager == null) return
        val centerView = layoutManager.findViewByPosition(position) ?: return
        val snapDistance = snapHelper.calculateDistanceToFinalSnap(
                layoutManager, centerView)
        if (snapDistance != null) {
            // The shelf scrolls only when the swatch is off centre.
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
        // The selected collection is used first. Without one, the default collection is used when
        // a context is attached.
        var colorCollectionId: String? = mCollectionId
        if (colorCollectionId != null) {
            fetchCollectionDetails(colorCollectionId)
        } else if (context != null) {
            val collection = ColorCollectionUtils.getDefaultCollection(requireContext())
            colorCollectionId = collection.collectionId
            fetchCollectionDetails(colorCollectionId)
        }
    }

    /*
    Works out the tapped swatch position, preferring selectedPos when it is set.
     */
    private fun setColorValue() {
        // Index = round((offset + padding − first item width) / item width). For example, (500 +
        // 40 − 100) / 110 = 4. A non-negative selectedPos replaces the computed value.
        var colorValue = Math.round(((allPixelsColor + paddingColor) - firstItemWidthColor) / itemWidthColor)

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
        for (wallType in mWallTypeInfo) {
            if (wallConf.equals(wallType.wallType, true)) {
                wallName = wallType.title
                break
            }
        }
        var imageRes: Int = -1
        // Unknown keys get the default icon. The title is the matching wall type's title, or empty
        // when none matches.
        when (wallConf) {
            "default" -> imageRes = R.drawable.ic_ar_default_wall_icon_reg
            "glossy" -> imageRes = R.drawable.ic_ar_glossy_wall_icon_reg
            "smooth" -> imageRes = R.drawable.ic_ar_smooth_wall_icon_reg
            "coarse" -> imageRes = R.drawable.ic_ar_course_wall_icon_reg
            else -> imageRes = R.drawable.ic_ar_default_wall_icon_reg

        }

        if (this::mParentFab.isInitialized) mParentFab.setIconResource(imageRes)
        if (mFabTitle != null) {
            mFabTitle!!.text = wallName
            mFabTitle!!.gravity = Gravity.CENTER
        }

    }

    /*
   Success/Error Response on VideoPlay
   */
    private fun setObserverForVideoPlayed() {
        // Observed with the view lifecycle, so it must run after onCreateView has created the
        // view.
        isVideoError.observe(viewLifecycleOwner, VideoPlayedObserver(this, 3))
    }

    /*
   color preview as per the debug settings
   */
    private fun setPreviewColorForDebug(color: String) {
        val activity = activity
        if (isDebugColorVisible && activity != null) {
            mPreviewSelectedColor = activity.findViewById(R.id.previewSelectedColor)
            // The colour string is parsed as hexadecimal. Nothing happens unless the debug preview
            // flag is on.
            mPreviewSelectedColor!!.setBackgroundColor(color.toInt(16))
            mPreviewSelectedColor!!.visibility = View.VISIBLE
        }
    }

    /**
     * Both preview flags are set first, because initVisualizerToolBar reads them to lay out the
     * toolbar for still-image mode.
     */
    private fun setStaticImage(bitmap: Bitmap) {
        imagePreviewActivate = true
        imageGalleryPreviewActivate = true
        //Open Corresponding Toolbar
        initVisualizerToolBar(fragment_view!!)
        arSessionFragment!!.setUseImage(bitmap)
        showMaskTape()
    }

    private fun showCollectionBottomSheet(collections: List<Collection?>) {
        val bottomSheetFragment = ColorCollectionSheet()
        val bundle = Bundle()
        bottomSheetFragment.arguments = bundle
        // The collections are filtered before display, and the current collection is marked as
        // selected.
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
        // Needs a parent fragment, because showIdeaSheet shows the sheet with the parent's
        // manager.
        if (parentFragment != null) {
            val myIdeasMaybe = myIdeasViewModel!!.myIdeasMaybe
            val onIdeasLoaded = MyIdeasResultHandler(this, 0)
            val myIdeasSubscription = myIdeasMaybe
                .doOnSuccess(onIdeasLoaded).subscribe({ }, { })
            compositeDisposable.add(myIdeasSubscription)
        }
    }

    private fun showInspirationBottomSheet(trendsCollection: MutableList<TrendsCollection>) {
        // An empty list opens nothing. Otherwise a default entry is inserted at index 0 of the
        // list passed in.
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
        // Signed-in users save after a connectivity check. Others get the sign-in prompt, which
        // continues through CartItemCallback. With login off, the save starts at once.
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

        // A still image starts clean: when the flag was set, it is cleared and tape mode ends.
        // Favourite, reset and share are then shown. A clean image keeps them hidden, with
        // favourite and reset kept INVISIBLE.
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
        // Shows the save, reset, masking tape and share controls for an edited image, and hides
        // the cross.
        imageEdge!!.visibility = View.GONE
        //this will remove the cross icon
        showOrHideCrossIconInToolbar(false)
        showOrHideFavoriteIconInToolbar(true)
        showOrHideRestIconInToolbar(true)
        showOrHideMaskTapeIconInToolbar(true)
        showOrHideShareIconAtBottom(true)
    }

    /**
     * After a save only masking tape stays usable. Favourite and reset become invisible but keep
     * their space.
     */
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

    private fun showOrHideHTVideoIconInToolbar() {
        val isVideoFeatureEnabled = switchUtils.isHowToVideoEnabled && sharedPreferenceManager
                .getBoolean("howToVideoPlayerVisualizer", false)
        imageVideo.visibility = View.GONE
        imageVideoLL.visibility = View.GONE
        if (isVideoFeatureEnabled && videoViewModel != null) {
            val videoGuideObservable = videoViewModel!!.getVideoGuide("visualizer")
            compositeDisposable.add(videoGuideObservable
                .doOnNext(VideoGuideResultHandler(2)).subscribe({ }, { }))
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
        // Only acts with wall types on, because mFabParentLayout is assigned only then.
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

    fun isLowLightWarningMsgDisplay(): Boolean {
        return sharedPreferenceManager.getBoolean("ARToolTipVisualizerDisplayVisualizer", false)
    }

    fun isOldLowLightWarningMsgDisplay(): Boolean {
        return sharedPreferenceManager.getBoolean("AROldToolTipVisualizerDisplayVisualizer", false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The view models are scoped to this fragment and must exist before wall types and project
        // details are requested. The session's onInitialized also depends on them.
        super.onActivityCreated(savedInstanceState)

        myIdeasViewModel = ViewModelProvider(this).get(IdeaViewModel::class.java)

        cameraViewModel = ViewModelProvider(this).get(CameraViewModel::class.java)
        multiCollectionViewModel = ViewModelProvider(this).get(MultiCollectionViewModel::class.java)

        wallTypeViewModel = ViewModelProvider(this).get(WallTypeViewModel::class.java)
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

        fetchDifferentWallTypes()

        getMyProjectDetails()
    }

    private fun showOrHideScreenTapHint(shouldShow: Boolean) {
        taphintLL.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    private fun showOrHideShareIconAtBottom(shouldShow: Boolean) {
        // Without the deeplink share switch, the share area stays hidden whatever is passed.
        if (isDeeplinkSocialSharingEnabled) {
            imageSocialShareLL.visibility = if (shouldShow) View.VISIBLE else View.GONE
        } else {
            imageSocialShareLL.visibility = View.GONE
        }
    }

    private fun showOrHideSwatchDisplayLayout(shouldShow: Boolean) {
        swatchDisplay.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * INVISIBLE, unlike GONE, keeps the icon's space, so the other toolbar icons do not shift.
     */
    private fun showOrInvisibleFavoriteIconInToolbar(shouldShow: Boolean) {
        val visibility = if (shouldShow) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        imageAddToProject.visibility = visibility
        imageAddToProjectLL.visibility = visibility
    }

    private fun showOrInvisibleRestIconInToolbar(shouldShow: Boolean) {
        val visibility = if (shouldShow) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        imageReset.visibility = visibility
        imageResetLL.visibility = visibility
    }

    /**
     * Request codes: 1 is a picked or captured image; 2 brings back a colour list (5000), a
     * collection (5001) or inspiration (5002); 101 is an idea choice; 100 cancelled is the video;
     * 3 with 5000 is video done; 9000 with 900 is debug output.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            activity ?: return
            data ?: return

            var bitmap: Bitmap? = null
            var mBitmapUri: Uri? = null
            var imagePath: String? = null

            // A camera result without a uri carries its bitmap in the "data" extra. A uri result
            // is decoded from its file path.
            if (data.data == null) {
                bitmap = data.extras!!["data"] as Bitmap?
            } else {
                mBitmapUri = data.data
                imagePath = FileUtils.getPath(mBitmapUri, requireContext())
            }

            if (bitmap != null || mBitmapUri != null) {
                val options = BitmapFactory.Options().apply {
                    inScaled = true
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeFile(imagePath, options)

                options.inSampleSize = calculateInSampleSize(options, mScreenWidth, mScreenHeight)
                options.inJustDecodeBounds = false

                // If the path does not decode, the bitmap from the extras is used. If neither is
                // available, nothing is loaded.
                val bmp = BitmapFactory.decodeFile(imagePath, options) ?: bitmap ?: return

                val outputBitmap = if (mBitmapUri != null) getExifData(mBitmapUri, bmp) else bmp
                val matrix = Matrix()
                matrix.postRotate(-90f)
                mBitmap = Bitmap.createBitmap(outputBitmap, 0, 0, outputBitmap.width, outputBitmap.height, matrix, true)

                activity!!.runOnUiThread {
                    cameraModeSetView2(false)
                }
                AnalyticsEvents.setUploadInProgress(false)
                trackMediaPainterPhotoEvent()
                AnalyticsTracker.getInstance().trackEvent(null, "visualizer_upload_image")

                showOrHideCameraIcon(false)

            }

            return
        }

        if (requestCode == 2 && resultCode == 5000) {
            // A colour picker result replaces the shelf and applies the chosen position.
            selectedPos = data!!.getIntExtra("selectedPosition", -1)
            mColorListVis = data.getParcelableArrayListExtra<Color>("colorList")
            storeSwatchInfoAndPosition(selectedPos, mColorListVis)
            updateSwatchDisplay(mColorListVis, chipsPerRow)
            updateDefaultColors(mColorListVis, selectedPos)
            return
        }

        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            dismissIdeaBottomSheetDialog()
            val args = data!!.extras
            if (null != args) {
                val myIdea: MyIdeaName? = args.getParcelable("idea_key")
                if (myIdea != null) {
                    decidedToSaveVisualization(myIdea)
                }
            }
            return
        }

        // When image picking or idea choice is cancelled without data, the shelf is restored from
        // the arguments.
        if ((101 == requestCode && Activity.RESULT_CANCELED == resultCode) ||
            (1 == requestCode && Activity.RESULT_CANCELED == resultCode)) {
            if (data == null && arguments != null) {

                val bundle = arguments

                selectedPos = bundle!!.getInt("selectedPosition", 0)
                mColorListVis = bundle.getParcelableArrayList("colorList")
                updateSwatchDisplay(mColorListVis, chipsPerRow)
                updateDefaultColors(mColorListVis, selectedPos)
            }
            return
        }

        if (requestCode == 2 && resultCode == 5001) {
            mCollectionId = data!!.getStringExtra("collectionId")
            getCollectionBottomSheetDetails()
            return
        }
        if (requestCode == 2 && resultCode == 5002) {
            getAllInspirationDetails()
            return
        }

        // A cancelled video marks the matching tooltip as shown and opens the info sheet, with
        // texts only in the older mode.
        if (requestCode == 100 && resultCode == Activity.RESULT_CANCELED) {

            sharedPreferenceManager.getBoolean("howToVideoPlayerVisualizer", false)

            showOrHideHTVideoIconInToolbar()

            if (mIsWallTypeFunctionalityEnabled) {
                setLowLightWarningMsgDisplayed(true)
                displayCustomInfoMessage(null, null, false)
            } else {
                displayCustomInfoMessage(
                    com.google.android.play.core.appupdate.d.s(activity, "mediapainter_lighting_conditions"),
                    com.google.android.play.core.appupdate.d.s(activity, "mediapainter_low_light_msg"), false
                )
                setOldLowLightWarningMgsDisplayed(true)
            }

            return
        }

        if (requestCode == 3 && resultCode == 5000) {
            showOrHideHTVideoIconInToolbar()

            showOrHideInfoIconInToolbar(true)
            return
        }

        if (requestCode == 9000 && resultCode == 900) {
            try {
                // The debug frame rate is parsed and then dropped. A value that is not a number is
                // ignored.
                val hardwareLevel = data!!.getStringExtra("ar_debug_fps_value")
                val fpsInt = Integer.parseInt(hardwareLevel)
            } catch (nfe: NumberFormatException) {

            }
            return
        }
    }

    private fun showUpdatedMoreColorBottomSheet() {
        if (context != null) {
            // On first use the default collection and its type are chosen and the first shelf
            // colour is preselected. After a collection change the hue index and the preselected
            // uid are reset.
            if (mPrevCollectionId == null) {
                val collectionInfo = ColorCollectionUtils.getDefaultCollection(requireContext())
                mCollectionId = collectionInfo.collectionId
                mPrevCollectionId = mCollectionId
                mCollectTypeId = collectionInfo.collectTypeId
                mHueBarSelectedIndex = 0
                if (!mColorListVis.isNullOrEmpty()) {
                    mSelectedColorUid = mColorListVis!![0].uid
                }
            } else if (!mPrevCollectionId!!.equals(
                    mCollectionId,
                    ignoreCase = true
                )
            ) {
                mPrevCollectionId = mCollectionId

                mHueBarSelectedIndex = 0
                mSelectedColorUid = null

            }
        }

        val bottomSheetFragment = MoreColourBottomSheetFragment.getInstance(
            mCollectionId,
            mCollectTypeId,
            mSelectedColorUid,
            mHueBarSelectedIndex,
            mSelectedCollectionId,
            mSelectedCollectionName
        )
        bottomSheetFragment.show(childFragmentManager, "VisualizerBottomSheetTag")
    }

    override fun onBottomSheetClicked(myIdea: MyIdeaName) {
        dismissIdeaBottomSheetDialog()
        decidedToSaveVisualization(myIdea)
    }

    private fun showUpdatedRecentColorsBottomSheet() {
        // The cast requires the shelf list to be an ArrayList.
        val recentBottomSheetFragment = RecentColoursBottomSheetFragment.getInstance(mColorListVis as ArrayList<Color>?)
        recentBottomSheetFragment.show(childFragmentManager, "VisualizerRecentColoursBottomSheetTag")
    }

    private fun storeEmptyList(index: Int, colorsList: List<Color>) {
        // Replaces all arguments with only the given list and position. Idea details and button
        // flags from the old arguments are dropped.
        val _args = Bundle()
        _args.putParcelableArrayList("colorList", colorsList as ArrayList<out Parcelable>?)
        _args.putInt("selectedPosition", index)
        arguments = _args
    }

    private fun storeSwatchInfoAndPosition(index: Int, colorsList: List<Color>?) {
        // A negative index or an empty list leaves the arguments unchanged.
        if (index < 0 || colorsList == null || colorsList.isEmpty()) return


        // The passed index is stored. When arguments already exist, the idea image, id (default
        // -1) and name (default "") are carried over, because assigning the new bundle replaces
        // the old one.
        var storedIndex = index
        val _args = Bundle()
        if (arguments != null) {
            _args.putString("ideaImage", arguments!!.getString("ideaImage"))
            _args.putInt("idea_id_key", arguments!!.getInt("idea_id_key", -1))
            _args.putString("idea_name_key", arguments!!.getString("idea_name_key", ""))
        }
        _args.putParcelableArrayList("colorList", colorsList as ArrayList<out Parcelable>?)
        _args.putInt("selectedPosition", storedIndex)
        _args.putBoolean("IsMoreColorButtonEnabled", mIsMoreColorButtonEnabled)
        _args.putBoolean("IsRecentColorButtonEnabled", mIsRecentColorButtonEnabled)
        arguments = _args
    }

    // Each tap alternates between the two masking tape sets.
    private fun toggleBetweenMaskSeedPoint1AndMaskSeedPoint2(clickedMaskTapeView: View?) {
        if (clickedMaskTapeView == null || mParentCameraLayout == null) {
            return
        }
        var isMaxTypeLimitedReached = false
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (!isToggleFlag) {
            if (mMaskTapePoint1.size < MAX_ALLOTED_MASKING_TAPES_LIMITED) {
                mMaskTapePoint1.add(clickedMaskTapeView)
                mParentCameraLayout!!.addView(clickedMaskTapeView, params)
            } else {
                isMaxTypeLimitedReached = true
                mParentCameraLayout!!.removeView(clickedMaskTapeView)
            }
        } else {
            if (mMaskTapePoint2.size < MAX_ALLOTED_MASKING_TAPES_LIMITED) {
                mMaskTapePoint2.add(clickedMaskTapeView)
                mParentCameraLayout!!.addView(clickedMaskTapeView, params)
            } else {
                isMaxTypeLimitedReached = true
                mParentCameraLayout!!.removeView(clickedMaskTapeView)
            }
        }
        if (isMaxTypeLimitedReached) {
            displayCustomToastMessage(activity, null, "mediapainter_maskingtape_maximum_limit_msg")
        }
        isToggleFlag = !isToggleFlag
    }

    private fun trackMediaPainterLiveEvent() {
        AnalyticsTracker.getInstance().trackScreen(ArFragment::class.java, "media_painter_live")
    }

    private fun trackMediaPainterPhotoEvent() {
        AnalyticsTracker.getInstance().trackScreen(ArFragment::class.java, "visualizer_capture_image")
    }

    private fun trackMediaPainterPickerEvent() {
        AnalyticsTracker.getInstance().trackScreen(ArFragment::class.java, "media_painter_picker")
    }

    private fun trackSaveMediaItem() {
        AnalyticsTracker.getInstance().trackEvent(null, "media|save")
    }

    /**
     * The end event is sent only once per start. Setting the start time to -1 stops repeat
     * sends.
     */
    private fun trackVisualizationWallTypeEnd() {
        // Sends the end event only while a period is running. -1 then ends the period until a tap
        // starts a new one.
        if (!mIsWallTypeFunctionalityEnabled) return

        if (mIsWallTypeStartTime > 0) {
            mIsWallTypeStartTime = -1
            val timeSpent = ARUtils.getCurrentTimeStamp()
            val bundle = BundleBuilder.createBundle("end_time", timeSpent)
            AnalyticsTracker.getInstance().trackEvent(bundle, "wall_type_open")
        }
    }

    private fun trackVisualizedWallTypeStart() {
        // Each qualifying tap starts a new period with the current timestamp.
        if (!mIsWallTypeFunctionalityEnabled) return
        mIsWallTypeStartTime = ARUtils.getCurrentTimeStamp()
        val bundle = BundleBuilder.createBundle("start_time", mIsWallTypeStartTime)
        AnalyticsTracker.getInstance().trackEvent(bundle, "wall_type_open")
    }

    private fun trackingDifferentWallTypeStart(wallType: String) {
        // The period for the given type starts now. Any key other than smooth, coarse or glossy
        // counts as default.
        when (wallType) {
            "smooth" -> {
                mIsWallTypeSmoothStartTime = 0
                mIsWallTypeSmoothStartTime = ARUtils.getCurrentTimeStamp()
                AnalyticsEvents.recordWallTypeTime(mIsWallTypeSmoothStartTime)
            }

            "coarse" -> {
                mIsWallTypeCourseStartTime = 0
                mIsWallTypeCourseStartTime = ARUtils.getCurrentTimeStamp()
                AnalyticsEvents.recordWallTypeTime(mIsWallTypeCourseStartTime)
            }

            "glossy" -> {
                mIsWallTypeGlossyStartTime = 0
                mIsWallTypeGlossyStartTime = ARUtils.getCurrentTimeStamp()
                AnalyticsEvents.recordWallTypeTime(mIsWallTypeGlossyStartTime)
            }

            // "default" and any unknown wall type
            else -> {
                mIsWallTypeDefaultStartTime = 0
                mIsWallTypeDefaultStartTime = ARUtils.getCurrentTimeStamp()
                AnalyticsEvents.recordWallTypeTime(mIsWallTypeDefaultStartTime)
            }
        }
    }

    /**
     * Ends at most one running period per call, checking default, glossy, smooth and coarse in
     * that order. The argument is not used.
     */
    private fun trackingDifferentWallTypeStop(wallType: String) {
        if (mIsWallTypeDefaultStartTime > 0) {
            val timeSpent = ARUtils.getCurrentTimeStamp()

            AnalyticsEvents.recordWallTypeTime(timeSpent)

            mIsWallTypeDefaultStartTime = -1

        } else if (mIsWallTypeGlossyStartTime > 0) {
            val timeSpent = ARUtils.getCurrentTimeStamp()
            val bundle = BundleBuilder.createBundle("start_time", timeSpent)
            AnalyticsTracker.getInstance().trackEvent(bundle, "wall_type_glossy_on_start_session")
            mIsWallTypeGlossyStartTime = -1

        } else if (mIsWallTypeSmoothStartTime > 0) {
            val timeSpent = ARUtils.getCurrentTimeStamp()
            val bundle = BundleBuilder.createBundle("start_time", timeSpent)
            AnalyticsTracker.getInstance().trackEvent(bundle, "wall_type_smooth_on_start_session")
            mIsWallTypeSmoothStartTime = -1

        } else if (mIsWallTypeCourseStartTime > 0) {
            val timeSpent = ARUtils.getCurrentTimeStamp()
            val bundle = BundleBuilder.createBundle("start_time", timeSpent)
            AnalyticsTracker.getInstance().trackEvent(bundle, "wall_type_coarse_on_start_session")
            mIsWallTypeCourseStartTime = -1

        }
    }

    /**
     * With arguments present, the wall type comes from saved visualization data. It falls back to
     * "default" when the saved type is blank or not in the available list. When the available list
     * is empty, the previous selection is kept. Without arguments, the passed wallType is used as
     * is.
     */
    private fun updateState(wallType: String) {
        // With arguments, a saved wall type is used when the list of available types contains it,
        // and "default" is used otherwise. A blank saved type gives "default". When the list is
        // empty, the selection is kept.
        if (arguments != null) {
            mMyIdeaVisualizationDetails = requireArguments().getParcelable("viz_data_key")

            if (mMyIdeaVisualizationDetails != null && mMyIdeaVisualizationDetails!!.myIdeaVisualizationWallType != null &&
                mMyIdeaVisualizationDetails!!.myIdeaVisualizationWallType.wallTypeSel != null &&
                !mMyIdeaVisualizationDetails!!.myIdeaVisualizationWallType.wallTypeSel.isEmpty()
            ) {
                var visualizedWallType = mMyIdeaVisualizationDetails!!.myIdeaVisualizationWallType.wallTypeSel
                if (visualizedWallType == null) {
                    visualizedWallType = "default"
                }

                if (!AppUtils.isCollectionEmpty(mAvailableWallType))
                    mCurrentSelectedWallType =
                        if (mAvailableWallType!!.contains(visualizedWallType)) { visualizedWallType } else { "default" }
            }
            else{
                mCurrentSelectedWallType = "default"
            }
        } else {
            mCurrentSelectedWallType = wallType
        }

        // The session and the button icon receive the result in every case.
        arSessionFragment.setWallType(mCurrentSelectedWallType)

        setMovableFabButtonParentIconBasedOnState(mCurrentSelectedWallType)
    }

    private fun updateSwatchDisplay(colors: MutableList<Color>?, swatchDispLayout: Int) {
        // colorAdapter is lateinit, so initColorShelfAdapter must have run first. Null entries are
        // removed from the list passed in before the adapter is updated.
        if (colorAdapter == null || recyclerViewColor == null || recyclerViewColorLayoutManager == null) {
            return
        }
        if (colors != null && colors.isNotEmpty()) {
            colors.removeIf { o -> o == null }
            colorAdapter!!.updateAdapter(colors, swatchDispLayout, mCollectTypeId)
            recyclerViewColorLayoutManager = recyclerViewColor!!.layoutManager
            recyclerViewColor!!.scrollToPosition(selectedPos)

            // 150 ms later the shelf vibrates and centres the selected swatch.
            recyclerViewColor!!.postDelayed({ onSwatchDisplayUpdated() }, 150)
        }
    }

    fun getColors(colorsUidList: List<String>, collectionId: String?, dispLayout: Int, isSavedStilled: Boolean, collectTypeId: String?) {

        val observable = ColorRepository.getInstance(multiCollectionViewModel.application).getColorsOrderData(colorsUidList, collectionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val colorsConsumer = io.reactivex.functions.Consumer<List<Color>> { colors ->
            onColorsLoaded(colorsUidList, collectionId, collectTypeId, colors)
        }
        // Wraps the stream so that each emitted list reaches onColorsLoaded. This behaves like
        // doOnNext with no extra error or completion handling.
        val disposable = io.reactivex.internal.operators.observable.ObservableDoOnEach(observable, colorsConsumer, Functions.emptyConsumer<Any>(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe({ }, { })

        compositeDisposable.add(disposable)
    }

    /**
     * The colour is taken from the selectedPos parameter. It must be in range for the list, or the
     * call does nothing and the previous RGB stays on the AR session.
     */
    private fun updateDefaultColors(colors: List<Color?>?, selectedPos: Int) {
        // Reads the RGB at the index passed in, not at the selectedPos field. An index outside the
        // list leaves the session colour unchanged.
        if (colors == null || colors.isEmpty() || selectedPos < 0 || selectedPos >= colors.size) return

        val r = colors[selectedPos]!!.r
        val g = colors[selectedPos]!!.g
        val b = colors[selectedPos]!!.b
        mRValue = r
        mGValue = g
        mBValue = b

        arSessionFragment.setColor(mRValue, mGValue, mBValue)
    }

    override fun getSelectedColorName(position: Int, colors: List<Color?>) {
        // Called by the adapter when a swatch is selected. It updates the colour name, the stored
        // ids for analytics and recent colours, and the centre fill, and then sends the colour to
        // the session.
        if (position >= colors.size || colors[position] == null) return

        tvColorName!!.text = colors[position]!!.primaryLabel
        visualizedColourName = colors[position]!!.primaryLabel

        visualizedColourId= colors[position]!!.colorId
        visualizedColourUid = colors[position]!!.uid

        tvRowNum!!.visibility = View.GONE

        // When the screen was opened from a product, both colour buttons stay hidden.
        if (isFromProjectJourney)
        {
            moreColourButton!!.visibility = View.GONE
            recentColoursButton!!.visibility = View.GONE
        }

        bgShape = centreRl!!.background as GradientDrawable
        val colorRGB = colors[position]!!.rgb
        // The stored rgb is turned into a colour string before parseColor reads it.
        val _color = android.graphics.Color.parseColor(com.norsazo.utils.RgbColors.colorString(colorRGB))
        bgShape!!.setColor(_color)

        // The colour at the position passed here is applied.
        updateDefaultColors(colors, position)
    }

    override fun onCollectionSelected(collection: Collection?) {
        // A chosen collection reopens the more-colours sheet on that collection.
        if (collection != null) {
            mCollectionId = collection.collectionId
            mCollectTypeId = collection.layout.collectionTypeId
            showUpdatedMoreColorBottomSheet()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity

        // Without an activity, the preferences, screen size and login helper are not set, and
        // later lifecycle steps that read them will fail.
        if (activity == null) {
            return
        }
        val arguments = arguments
        if (arguments != null) {
            isFromProjectJourney = arguments.getBoolean("product_to_visualizer_key")
        }
        ARGlobals.currentContext = context
        initSensor()
        switchUtils = SwitchUtils(context)
        configurationUtils = SwitchUtils(context)
        mScreenSize = Point()
        // The screen size is read once here. The image decoders use it as their target size.
        activity.windowManager.defaultDisplay.getSize(mScreenSize!!)
        mScreenWidth = mScreenSize!!.x
        mScreenHeight = mScreenSize!!.y
        loginHelper = AuthRepository.getInstance(context)
        sharedPreferenceManager = SharedPreferenceManager(activity, "norsazo_preferences", 0)
        RESIZE_WIDTH_IMAGE_MODE = 800
    }

    /**
     * The idea sheet closes before the new-project sheet opens on the parent's manager. Its result
     * returns through onItemSaveReturn.
     */
    override fun onCreateNewIdeaClicked() {
        dismissIdeaBottomSheetDialog()
        val type = ProjectItem.Type.fromValue(ProjectItem.Type.VISUALIZE.typeId)
        newProjectBottomSheetDialogFragment = NewProjectBottomSheet(type, this)
        newProjectBottomSheetDialogFragment!!.showSheet(parentFragment!!.fragmentManager)
    }

    override fun onCollectionSelected(collection: TrendsCollection?) {
        // Stores the chosen trends collection, logs it and reopens the more-colours sheet filtered
        // by it.
        if (collection == null) return
        mSelectedCollectionId = collection.trendCollectionId
        mSelectedCollectionName = collection.displayName
        val bundle = Bundle()
        bundle.putString("selected_colour_collection", mSelectedCollectionName)
        AnalyticsTracker.getInstance().logEvent(bundle, "colour_collection_dropdown")
        showUpdatedMoreColorBottomSheet()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val activity = activity

        if (activity == null) {
            return null
        }
        videoViewModel = ViewModelProvider(this).get(VideoGuideViewModel::class.java)
        androidx.appcompat.d_2.n("Screen View", "View", "visualizertool")
        mMyIdeaVisualizer = MyIdeaVisualizer()
        mMyIdeaVisualizer!!.version = "1"
        trackMediaPainterLiveEvent()
        trackMediaPainterPickerEvent()
        // The recolour instance is created once per process and then reused. Its thresholds are
        // reloaded from configuration on every onCreateView, and each preference must hold a whole
        // number, because parseInt throws on anything else.
        if (RecolorImage.instance == null) {
            RecolorImage.instance = RecolorImage(activity)
        }
        imagePreviewActivate = false
        imageGalleryPreviewActivate = false
        recolorImageInstance = RecolorImage.instance
        recolorImageInstance!!.setIsDarkWallShiftFlag(switchUtils!!.preferences.getBoolean("enableDarkWallColoring", false))
        recolorImageInstance!!.imageSimilarityThreshold = Integer.parseInt(configurationUtils.preferences.getString("ImageSimilarityThreshold", "7"))
        recolorImageInstance!!.pointSimilarityThreshold = Integer.parseInt(configurationUtils.preferences.getString("PointSimilarityThreshold", "7"))
        recolorImageInstance!!.multiplicativeFactorXDivisor = 50.0f
        recolorImageInstance!!.multiplicativeFactorYDivisor = 70.0f
        recolorImageInstance!!.mSeedpointsThreshold = Integer.parseInt(configurationUtils.preferences.getString("SeedpointsThreshold", "10"))
        MAX_ALLOTED_MASKING_TAPES_LIMITED = Integer.parseInt(configurationUtils.preferences.getString("MaskingLineThreshold", "10"))
        val view: View = inflater.inflate(R.layout.fragment_ar, container, false)
        fragment_view = view
        getRecyclerViewColor(view)
        // A new session fragment with this screen's callback replaces whatever is in the
        // container, under the tag "ArFragmentTag".
        arSessionFragment = ArSessionFragment(arEventCallback)
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.ar_visualizer_fragment, arSessionFragment!!, "ArFragmentTag")
        transaction.commit()

        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        previewImageFrameLayout = view.findViewById(R.id.previewImageFrameLayout)
        swatchDisplay = view.findViewById(R.id.swatchDisplayLL)
        tvColorName = view.findViewById(R.id.color_name_text)
        tvRowNum = view.findViewById(R.id.row_num_text)
        centreRl = view.findViewById(R.id.centre_rl)
        taphintLL = view.findViewById(R.id.tapHintLL)
        tapNoLiveHintLL = view.findViewById(R.id.tapNoLiveHintLL)
        showOrHideNoLiveModeTapHint(false)
        ivProjectVisualizer = view.findViewById(R.id.visualizer_project_icon)
        ivProjectVisualizer!!.setOnClickListener { v -> onProjectVisualizerIconClicked(v) }

        // Initialise Selected color on Tap.
        mPreviewSelectedColor = view.findViewById(R.id.previewSelectedColor)
        if (!isDebugColorVisible) {
            mPreviewSelectedColor!!.setVisibility(View.INVISIBLE)
        } else {
            mPreviewSelectedColor!!.setVisibility(View.VISIBLE)
        }
        isDeeplinkSocialSharingEnabled = configurationUtils.preferences.getBoolean("deepLinkShareEnabled", false)

        initVisualizerToolBar(view)

        cameraClick = view.findViewById(R.id.expanded_image)
        if (imageGalleryPreviewActivate) {
            showOrHideCameraIcon(false)
            showMaskTape()
        }
        cameraClick!!.setOnClickListener { v -> onCameraClicked(v) }
        moreColourButton = view.findViewById(R.id.moreColorButton)
        moreColourButton!!.setOnClickListener { v -> onMoreColourClicked(v) }
        recentColoursButton = view.findViewById(R.id.recentColoursButton)
        handleRecentColoursVisibility()
        recentColoursButton!!.setOnClickListener { v -> onRecentColoursClicked(v) }

        maskTapeDisplayLayout = view.findViewById(R.id.maskTapeLayout)
        mApplyMask = maskTapeDisplayLayout!!.findViewById(R.id.applyMaskingButton)
        mApplyMask!!.setOnClickListener { v -> onApplyMaskClicked(v) }
        mClearMask = maskTapeDisplayLayout!!.findViewById(R.id.clearMaskingButton)
        mClearMask!!.setOnClickListener { v -> onClearMaskClicked(v) }
        mIsWallTypeFunctionalityEnabled = configurationUtils.isWallTypeEnabled
        isDeeplinkEnabled = configurationUtils.isDeeplinkEnabled
        mParentCameraLayout = view.findViewById(R.id.parentCameraFragment)
        // Checking condition for how to use wall type

        if (mIsWallTypeFunctionalityEnabled) {
            myHandler = Handler()
            mFabParentLayout = view.findViewById(R.id.fabParentLayout)
            mParentFab = view.findViewById(R.id.parentFAB)
            setMovableFabButtonParentIconBasedOnState(FAB_DEFAULT)
            mParentFab!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (context == null) {
                        return
                    }
                    performClicksOnMovableFAB(view, context)
                }
            })
            mParentFab!!.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View, event: MotionEvent): Boolean {

                    val layoutParams: ViewGroup.MarginLayoutParams = view.getLayoutParams() as ViewGroup.MarginLayoutParams
                    when (event.getAction()) {
                        MotionEvent.ACTION_DOWN -> {

                            // lastAction is set only to ACTION_DOWN here, so every ACTION_UP goes
                            // on to the distance test. Returning false lets the button see the
                            // down event itself.
                            lastAction = MotionEvent.ACTION_DOWN
                            downRawX = event.getRawX()
                            downRawY = event.getRawY()
                            dX = view.getX() - event.getRawX()
                            dY = view.getY() - event.getRawY()
                            return false
                        }
                        MotionEvent.ACTION_MOVE -> {

                            val viewWidth: Int = view.getWidth()
                            val viewHeight: Int = view.getHeight()
                            val viewParent: View = view.getParent() as View
                            val viewParentHeight: Int = viewParent.getHeight()
                            val viewParentWidth: Int = viewParent.getWidth()
                            // Keep the button inside its parent, below the toolbar and above the swatch display
                            val newX: Float = event.getRawX() + dX
                            // The button is kept inside its parent: at least 5 px from each side,
                            // below the toolbar, and 25 px above the top of the swatch bar. While
                            // it is dragged, the title and the child list are hidden.
                            val newComputedX: Float = Math.max((layoutParams.leftMargin + 5).toFloat(), newX)
                            val formattedXHorizontal: Float = Math.min((viewParentWidth - viewWidth - layoutParams.rightMargin - 5).toFloat(), newComputedX)
                            val newY: Float = event.getRawY() + dY
                            val newComputedY: Float = Math.max((layoutParams.topMargin + custARToolBar!!.getBottom()).toFloat(), newY)
                            val formattedYVertical: Float = Math.min((viewParentHeight - viewHeight - layoutParams.bottomMargin - (viewParentHeight - swatchDisplay!!.top) - 25).toFloat(), newComputedY)
                            view.animate().x(formattedXHorizontal).y(formattedYVertical).setDuration(0).start()
                            if (mFabTitle != null) {
                                if (mFabChildLayout != null) {
                                    mFabTitle!!.setVisibility(View.GONE)
                                    mFabChildLayout!!.setVisibility(View.GONE)
                                }
                            }
                            return true
                        }
                        MotionEvent.ACTION_UP -> if (lastAction === MotionEvent.ACTION_DOWN) {

                            val upRawX: Float = event.getRawX()
                            val upRawY: Float = event.getRawY()
                            val upDX: Float = upRawX - downRawX
                            val upDY: Float = upRawY - downRawY
                            // A lift within the click threshold counts as a click. A longer move
                            // collapses the list and puts the title under the new position.
                            if (Math.abs(upDX) < CLICK_ACTION_THRESHOLD && Math.abs(upDY) < CLICK_ACTION_THRESHOLD) {
                                return performClicksOnMovableFAB(view, context)!!
                            }
                            mIsAllFabsVisible = false
                            mFabParentLayout!!.removeView(mFabTitle);
                            getParentLocationSetTitle(context)
                            return true
                        } else {

                            return false
                        }
                        else -> return false
                    }
                }
            })
        }
        // Initialize photo picker
        initPhotoPicker()
        // Must run in onCreateView because it observes with the view lifecycle owner.
        setObserverForVideoPlayed()
        checkConditionsForMessageBottomsheet()
        return view
    }

    override fun onItemSaveReturn(name: MyIdeaName?) {
        // The sheet closes in every case. A name, when present, starts the save.
        if (newProjectBottomSheetDialogFragment != null) {
            newProjectBottomSheetDialogFragment!!.dismiss()
        }
        if (name != null) {
            decidedToSaveVisualization(name)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (context == null) {
            return
        }
        // A new subscription is made on each resume, and the onStop clear ends it.
        RxBus.getInstance().ideaNameSingle.subscribe(ideaNameDisposableSingleObserver())
        // With wall types on, the list is collapsed after TOAST_TIMER_DELAY.
        if (myHandler == null && mIsWallTypeFunctionalityEnabled!!) {
            myHandler = Handler()
            myHandler!!.postDelayed(closeScreen, TOAST_TIMER_DELAY)
        }

        if (mAvailableWallType == null) {
            mAvailableWallType = ArrayList()
        }
        handleHowToVideoForVisualizer()
        handleMoreColoursVisibility()
        visualizerUsageEvent()
    }

    override fun onPause() {
        // Stops the background thread, the usage timer and the pending collapse before the base
        // class pauses.
        stopBackgroundThread()
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }
        if (myHandler != null && mIsWallTypeFunctionalityEnabled!!) {
            myHandler!!.removeCallbacks(closeScreen)
            myHandler = null
        }
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Disposes every subscription, including saves still running, so a save started just
        // before the screen stops may not finish.
        if (compositeDisposable != null) compositeDisposable!!.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the companion state that would otherwise carry over to the next instance. It then
        // removes the session fragment, tolerating saved state, as long as the activity is present
        // and the child manager is not destroyed.
        mInitXPos = 0
        mInitYPos = 0
        mIsWallTypeDefaultStartTime = -1
        mIsWallTypeSmoothStartTime = -1
        mIsWallTypeCourseStartTime = -1
        mIsWallTypeGlossyStartTime = -1
        imageGalleryPreviewActivate = false
        imagePreviewActivate = false
        isMaskTapeModeEnabled = false
        mCurrentSelectedWallType = FAB_DEFAULT
        mRecordColorList = ArrayList()
        mIsImageDirty = false
        if (bgShape != null) bgShape!!.setColor(android.graphics.Color.TRANSPARENT)
        if (myHandler != null && mIsWallTypeFunctionalityEnabled!!) {
            myHandler!!.removeCallbacks(closeScreen)
            closeScreen = null
            myHandler = null
        }
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }
        if (recyclerViewColor != null) {
            recyclerViewColor!!.setAdapter(null)
            recyclerViewColor = null
        }
        if (activity == null) {
            return
        }
        val fragmentManager = childFragmentManager
        if (!fragmentManager.isDestroyed) {
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(arSessionFragment!!)
            transaction.commitAllowingStateLoss()
        }
    }

    fun setLowLightWarningMsgDisplayed(displayed: Boolean) {
        sharedPreferenceManager.setBoolean("ARToolTipVisualizerDisplayVisualizer", displayed)
    }

    fun setOldLowLightWarningMgsDisplayed(displayed: Boolean) {
        sharedPreferenceManager.setBoolean("AROldToolTipVisualizerDisplayVisualizer", displayed)
    }

    fun stopBackgroundThread() {
        val backgroundThread = mBackgroundThread
        if (backgroundThread != null) {
            backgroundThread.quitSafely()
            try {
                // Waits for the thread to finish. If the wait is interrupted, the field keeps the
                // thread.
                mBackgroundThread!!.join()
                mBackgroundThread = null
            } catch (e: InterruptedException) {
            }
        }
    }

    /**
     * Logs the visualizer usage events once the visualizer has been open for a minute.
     */
    fun visualizerUsageEvent() {
        // Each resume schedules a new one-shot timer. If the screen stays resumed for 60000 ms,
        // the usage events are sent on the timer thread. onPause cancels the timer.
        mTimer = Timer()
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                val bundleData = Bundle()
                bundleData.putLong("success", 1L)
                AnalyticsTracker.getInstance().logEvent(bundleData, "use_visualizer")
                AnalyticsTracker.getInstance(context)
                val fbEventParam = Bundle()
                fbEventParam.putString("fb_success", "1")
                AnalyticsTracker.sendFBAnalyticsEvent(context, "Use visualizer function", fbEventParam)
                // The event token comes from configuration and defaults to an empty string.
                Adjust.trackEvent(AdjustEvent(AppConfigHolder.configurationUtils.preferences.getString("adjust_events_use_visualizer", "")))
            }
        }, 60000L)
    }

    private fun handleUpdateResultWindow() {
    }

    override fun onItemSave() {

    }

    // The names the bridges, listeners and subscriptions above call their handlers by
    private fun getColors34(colors: List<*>, selectedUid: String, pageCount: Int) = onPageCountLoaded(colors as MutableList<Color>, selectedUid, pageCount)
    /**
     * Each masking-line or seed-point save result lowers its counter by one.
     */
    private fun decidedToSaveVisualizationMaskingLine39(id: Long) = decrementMaskingLineCount(id)
    private fun decidedToSaveVisualizationSeedingPoints41(id: Long) = decrementSeedPointCount(id)
    private fun decidedToSaveVisualization36(name: MyIdeaName, id: Long) = saveVisualizationToIdeas(name, id)
    /**
     * Routes each colour save result into the countdown that shows the saved toast.
     */
    private fun decidedToSaveVisualizedColorsResult(c: MyIdeaVisualizationColour, name: MyIdeaName, id: Long) = onVisualizedColorSaved(c, name, id)
    /**
     * Recomputes which swatch is tapped.
     */
    private fun getRecyclerViewColor47() = onRecyclerViewColorReady()
    private fun showIdeaProjectBottomSheet49(list: List<*>) = showIdeaSheet(list as List<MyIdeaName>)
    private fun getAllInspirationDetails53(list: List<*>) = onInspirationDetailsFetched(list)
    private fun getCollectionBottomSheetDetails54(list: List<*>) = onCollectionDetailsFetched(list)
    private fun playHowToVideos55(list: List<*>) = onHowToVideoListReady(list as List<String>)
    /**
     * The list must hold WallType elements. The cast is unchecked.
     */
    private fun fetchDifferentWallTypes56(list: List<*>) = onWallTypesFetched(list as MutableList<WallType>)
    private fun showLoginAlert57(result: String, rawResult: String) = onLoginAlertResult(result, rawResult)
    private fun initVisualizerToolBar11(v: View) = onDebugWindowClick(v)
    private fun initVisualizerToolBar13(v: View) = onShareClick(v)
    private fun initVisualizerToolBar15(v: View) = onVideoGuideClick(v)
    private fun initVisualizerToolBar17(v: View) = onInfoClick(v)
    private fun initVisualizerToolBar18(v: View) = onMaskTapeClick(v)
    /**
     * The tape bridges 19, 20 and 22 must run on the UI thread, as their callers in this class do.
     */
    private fun initVisualizerToolBar19() = resetTapeModeAndCapture()
    private fun initVisualizerToolBar20() = acceptTapeAndCapture()
    private fun initVisualizerToolBar22() = restoreSavedTape()
    private fun initVisualizerToolBar23(d: AlertViewDialog, v: View) = onApplyMaskConfirmed(d, v)
    private fun initVisualizerToolBar24(d: AlertViewDialog, v: View) = onClearMaskConfirmed(d, v)
    private fun initVisualizerToolBar25(d: AlertViewDialog, v: View) = onBackConfirmed(d, v)
    private fun initVisualizerToolBar31(v: View) = onVisualizerToolbarBack(v)
    private fun getMyProjectDetails61(idea: MyIdeaCustomClass) = onMyProjectDetailsFetched(idea)
    private fun setObserverForVideoPlayed10(played: Boolean) = onVideoPlayedChanged(played)
    private fun onCreateView2(result: String, rawResult: String) = onFavouritesLoginResult(result, rawResult)
    private fun onCreateView5(v: View) = onCaptureClick(v)
    private fun onCreateView6(v: View) = onMoreColorsClick(v)
    private fun onCreateView8(v: View) = onMaskTapeStartClick(v)
    private fun onCreateView9(v: View) = onMaskTapeClearClick(v)
    private fun fetchCollectionDetails1(collection: Collection) = onCollectionDetailsFetched(collection)
    private fun handleProductsToColorCollctnSucess(collection: Collection) = onCollectionDetailsFetched(collection)
    private fun handleSuccess(colors: MutableList<Color>) = onColorsFetched(colors)
    /**
     * The response must be a MutableList of WallType.
     */
    private fun handleWallTypeResp(wallTypes: Any?) = onWallTypesFetched(wallTypes as MutableList<WallType>)
    private fun fetchAllInspirationDetailsResultHandle(list: List<*>) = onInspirationDetailsFetched(list)
    private fun handleCollectionDetailsList(list: List<*>?) = onCollectionDetailsFetched(list)
    /**
     * A null response clears the stored project.
     */
    private fun handleMyProjectDetails(idea: Any?) = onMyProjectDetailsFetched(idea as MyIdeaCustomClass?)
    /**
     * JvmName is needed because List<*> and MutableList<TrendsCollection> erase to the same JVM
     * signature.
     */
    @JvmName("showInspirationBottomSheetOf") private fun showInspirationBottomSheet(list: List<*>) = showInspirationBottomSheet(list as MutableList<TrendsCollection>)
    @JvmName("showCollectionBottomSheetOf") private fun showCollectionBottomSheet(list: List<*>) = showCollectionBottomSheet(list as List<Collection?>)
    /**
     * JvmName avoids a clash with the getter generated for the myProjectDetails property. Calling
     * it runs that getter's project load.
     */
    @JvmName("fetchMyProjectDetails") private fun getMyProjectDetails() = myProjectDetails
    /**
     * Reads the allInspirationDetails property, which subscribes to the trends stream.
     */
    @JvmName("fetchAllInspirationDetails") private fun getAllInspirationDetails() = allInspirationDetails
    /**
     * Updates the toolbar for a new still image without setting the image in the session.
     */
    private fun cameraModeSetView2(isActivated: Boolean) = onImageTaken(isActivated)
    private fun onSwatchDisplayUpdated() = vibrateAndSnap()
    /**
     * The collection id and the uid are read with !!, so both must be set. The loaded colours go
     * on to the page-count load.
     */
    private fun onColorsLoaded(ids: List<String>, collectionId: String?, selectedUid: String?, colors: List<Color>) = loadPageCount(ids, collectionId!!, selectedUid!!, colors.toMutableList())
    private fun onProjectVisualizerIconClicked(v: View) = onFavouritesClick(v)
    /**
     * The camera icon captures a still frame.
     */
    private fun onCameraClicked(v: View) = onCaptureClick(v)
    private fun onMoreColourClicked(v: View) = onMoreColorsClick(v)
    private fun onRecentColoursClicked(v: View) = onRecentColorsClick(v)
    /**
     * The apply button accepts the tape and logs masking_tape_initiate.
     */
    private fun onApplyMaskClicked(v: View) = onMaskTapeStartClick(v)
    /**
     * The clear button rejects the tape being drawn.
     */
    private fun onClearMaskClicked(v: View) = onMaskTapeClearClick(v)
}
