package com.norsazo.ar.views.fragments

import android.view.View
import com.norsazo.ar.adapters.ColorAdapter
import com.norsazo.entity.colors.Collection
import com.norsazo.entity.myidea.MyIdeaCustomClass
import com.norsazo.entity.myidea.MyIdeaName
import com.norsazo.framework.base.AlertViewDialog
import com.norsazo.framework.base.BaseFragment
import com.norsazo.views.ColorCollectionSheet
import com.norsazo.views.MyIdeaBottomSheet
import com.norsazo.views.NewProjectBottomSheet
import com.norsazo.views.TrendsCollectionSheet

/**
 * Receives colour picks, idea-sheet, collection-sheet, trends-sheet and new-project-save
 * callbacks; the companion object forwards visualizer results to its handlers.
 */
class ArFragment : BaseFragment(),
        ColorAdapter.ColorNameListener,
        MyIdeaBottomSheet.IdeaSheetListener,
        ColorCollectionSheet.ColorCollectionListener,
        TrendsCollectionSheet.TrendsCollectionListener,
        NewProjectBottomSheet.OnItemSaveListener {

    // Bridges that hand the visualizer's callbacks to their handler methods
    companion object{
        /**
         * Bridges that take a fragment first forward the remaining arguments unchanged and in the
         * same order to that instance, returning nothing.
         */
        fun refGetColors34(fragment: ArFragment, colorList: List<*>, collectionName: String, position: Int) {
            fragment.getColors34(colorList, collectionName, position)
        }

        /**
         * Empty body, so the bridge that calls it has no effect when invoked.
         */
        private fun decidedToSaveVisualizationOfOriginalImage38(visName: String, numberOfMaskingLinePoints: Long) {
        }

        /**
         * Empty body and private; no bridge in this object calls it.
         */
        private fun initPhotoPicker60(position: Int) {
        }

        /**
         * Takes no fragment argument, so the call reaches the companion's own empty function
         * rather than any fragment instance.
         */
        fun refDecidedToSaveVisualizationOfOriginalImage38(visName: String, numberOfMaskingLinePoints: Long) {

            decidedToSaveVisualizationOfOriginalImage38(visName, numberOfMaskingLinePoints)
        }

        /**
         * The masking-line count arrives as a Long; it is passed through without range or sign
         * checks.
         */
        fun refDecidedToSaveVisualizationMaskingLine39(fragment: ArFragment,maskingLinePoints: Long){
            fragment.decidedToSaveVisualizationMaskingLine39(maskingLinePoints)
        }

        /**
         * Error bridges take no fragment, so the call resolves without an ArFragment instance;
         * only the Throwable is passed on.
         */
        fun refDecidedToSaveVisualizationMaskingLine40(error: Throwable){
            decidedToSaveVisualizationMaskingLine40(error)
        }

        fun refDecidedToSaveVisualizationSeedingPoints41(fragment: ArFragment,seedingPoints: Long){
            fragment.decidedToSaveVisualizationSeedingPoints41(seedingPoints)
        }

        fun refDecidedToSaveVisualizationSeedingPoints42(error: Throwable){
            decidedToSaveVisualizationSeedingPoints42(error)
        }

        /**
         * Pairs with the error bridge refDecidedToSaveVisualization37: this one gets the name and
         * image count on success, that one gets the Throwable on failure.
         */
        fun refDecidedToSaveVisualization36(fragment: ArFragment, visName: MyIdeaName, imageCount: Long){
            fragment.decidedToSaveVisualization36(visName, imageCount)
        }

        fun refDecidedToSaveVisualization37(error: Throwable){
            decidedToSaveVisualization37(error)
        }

        fun refDecidedToSaveVisualizedWallType45(visWallType: Boolean){
            decidedToSaveVisualizedWallType45(visWallType)
        }

        fun refDecidedToSaveVisualizedWallType46(error: Throwable){
            decidedToSaveVisualizedWallType46(error)
        }

        fun refGetRecyclerViewColor47(fragment: ArFragment){
            fragment.getRecyclerViewColor47()
        }

        /**
         * Like the other no-fragment bridges, this forwards the list without binding to a
         * fragment.
         */
        fun refShowOrHideHTVideoIconInToolbar48(videoButtonList: List<*>){
            showOrHideHTVideoIconInToolbar48(videoButtonList)
        }

        /**
         * Lists are typed List<*>, so element types are not checked here; the handler receives
         * them as is.
         */
        fun refShowIdeaProjectBottomSheet49(fragment: ArFragment,ideaProjects: List<*>){
            fragment.showIdeaProjectBottomSheet49(ideaProjects)
        }

        fun refGetAllInspirationDetails53(fragment: ArFragment, categoriesDetails: List<*>){
            fragment.getAllInspirationDetails53(categoriesDetails)
        }

        fun refGetCollectionBottomSheetDetails54(fragment: ArFragment,collectionsDetails: List<*>){
            fragment.getCollectionBottomSheetDetails54(collectionsDetails)

        }

        fun refPlayHowToVideos55(fragment: ArFragment,howToVideoDetails: List<*>){
            fragment.playHowToVideos55(howToVideoDetails)
        }

        fun refFetchDifferentWallTypes56(fragment: ArFragment,wallTypeDetails: List<*>){
            fragment.fetchDifferentWallTypes56(wallTypeDetails)
        }

        fun refShowLoginAlert57(fragment: ArFragment,title: String, description: String){
            fragment.showLoginAlert57(title,description)
        }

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

        /**
         * The dialog and view are forwarded together; the bridge neither shows nor dismisses the
         * dialog itself.
         */
        fun refInitVisualizerToolBar23(fragment: ArFragment,alertDialog: AlertViewDialog, view: View){
            fragment.initVisualizerToolBar23(alertDialog,view)
        }

        fun refInitVisualizerToolBar24(fragment: ArFragment,alertDialog: AlertViewDialog, view: View){
            fragment.initVisualizerToolBar24(alertDialog,view)
        }

        fun refInitVisualizerToolBar25(fragment: ArFragment,alertDialog: AlertViewDialog, view: View){
            fragment.initVisualizerToolBar25(alertDialog,view)
        }

        /**
         * Unlike refInitVisualizerToolBar23 to 25, this one takes no fragment.
         */
        fun refInitVisualizerToolBar29(alertDialog: AlertViewDialog, view: View){
            initVisualizerToolBar29(alertDialog,view)
        }

        fun refInitVisualizerToolBar31(fragment: ArFragment,view: View){
            fragment.initVisualizerToolBar31(view)
        }

        fun refGetMyProjectDetails61(fragment: ArFragment,myIdeaCustom: MyIdeaCustomClass){
            fragment.getMyProjectDetails61(myIdeaCustom)
        }

        /**
         * Failure counterpart of refGetMyProjectDetails61; only the Throwable is forwarded.
         */
        fun refGetMyProjectDetails62(error: Throwable){
            getMyProjectDetails62(error)
        }

        fun refSetObserverForVideoPlayed10(fragment: ArFragment,isPlaying: Boolean){
            fragment.setObserverForVideoPlayed10(isPlaying)
        }

        /**
         * Screen name and variant strings are passed on unvalidated; empty values reach the
         * handler unchanged.
         */
        fun refOnCreateView2(fragment: ArFragment,screenName: String, variant: String){
            fragment.onCreateView2(screenName,variant)
        }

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

        fun refFetchCollectionDetails1(fragment: ArFragment, collection: Collection){
            fragment.fetchCollectionDetails1(collection)
        }
    }

    /**
     * Empty body; calling it does nothing.
     */
    private fun handleUpdateResultWindow() {
    }

    /**
     * Required by NewProjectBottomSheet.OnItemSaveListener; the body is empty, so a save from that
     * sheet triggers no action in this fragment.
     */
    override fun onItemSave() {

    }
}
