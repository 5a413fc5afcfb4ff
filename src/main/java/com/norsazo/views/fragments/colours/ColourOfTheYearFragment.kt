/*
 * Shows a colour-of-the-year trends screen and lets the user add the shown colour to one of their
 * ideas. onActivityCreated loads the trends collection on an IO thread and hands each result to
 * TrendsCollectionConsumer on the main thread; that consumer and the other callbacks work through
 * the shared fields colour, uid, primaryLabel and collectionId. Picking an idea from a bottom
 * sheet, a new-project sheet or an activity result leads to one of two paths: addColourToIdea for
 * space-based ideas or saveColourToIdeaById for ideas addressed by id only. Every subscription
 * goes into one CompositeDisposable that onStop clears, and binding must exist before any callback
 * touches the views.
 */
package com.norsazo.views.fragments.colours

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.click.ActionClickListener
import app.ui.click.SwitchClickListener
import app.tasks.dispatch.AnalyticsEvents
import com.norsazo.adapters.ColorListAdapter
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.databinding.FragmentTrendsColorOfTheYearBinding
import com.norsazo.databinding.LayoutAlertDialogDeleteIdeasBinding
import com.norsazo.entity.colors.Color
import com.norsazo.entity.myidea.MyIdeaColors
import com.norsazo.entity.myidea.MyIdeaName
import com.norsazo.framework.base.BaseScreenListener
import com.norsazo.model.ProjectItem
import com.norsazo.persistance.SharedPreferenceManager
import com.norsazo.persistance.repository.ViewAllObserver
import com.norsazo.utils.AppConfigHolder
import com.norsazo.utils.AuthRepository
import com.norsazo.utils.DialogRegistry
import com.norsazo.utils.PairConsumer
import com.norsazo.utils.SpaceManager
import com.norsazo.utils.AppUtils
import com.norsazo.viewmodels.fragmentviewmodel.ColourViewModel
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel
import com.norsazo.viewmodels.fragmentviewmodel.TrendsViewModel
import com.norsazo.views.IdeasBottomSheet
import com.norsazo.views.NewProjectBottomSheet
import com.norsazo.views.activities.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Collections
import androidx.databinding.DataBindingUtil
import io.reactivex.schedulers.Schedulers

/**
 * Receives callbacks from the colour list adapter, the idea picker sheet and the new-project
 * sheet, and sends colour selections into one of two add paths.
 */
class ColourOfTheYearFragment : Fragment(), BaseScreenListener, ColorListAdapter.ColorListCallback, IdeasBottomSheet.IdeaSheetListener, NewProjectBottomSheet.OnItemSaveListener {
    companion object {
        const val DEFAULT_FLAG = 0
        @JvmField var instanceCount = 0
    }

    lateinit var colourViewModel: IdeaViewModel
    lateinit var trendsViewModel: TrendsViewModel
    lateinit var ideaViewModel: ColourViewModel
    lateinit var binding: FragmentTrendsColorOfTheYearBinding

    @JvmField
    var bottomSheet: BottomSheetDialogFragment? = null
    @JvmField
    val disposables = CompositeDisposable()
    /**
     * Stays at -1 unless arguments supply an id; refreshColourState treats any value of 0 or less
     * as "no target idea" and loads the user's ideas instead.
     */
    @JvmField
    var ideaId = -1
    @JvmField
    var ideaName: String? = null
    @JvmField
    var ideaSpace: String? = null
    @JvmField
    var primaryLabel: String? = null
    @JvmField
    var uid: String? = null
    @JvmField
    var collectionId: String? = null
    @JvmField
    var colour: Color? = null
    /**
     * Set once an idea has been saved from the new-project sheet; showBottomSheet skips showing a
     * sheet while this is true and no earlier sheet is held.
     */
    @JvmField
    var ideaSaved = false
    @JvmField
    var selectedIdea: MyIdeaName? = null
    @JvmField
    var networkState: AuthRepository? = null

    /**
     * Arguments are present when the screen is opened for a specific idea; their id, name and
     * space are then passed on to detail fragments and used by refreshColourState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments == null) {
            androidx.appcompat.d_2.n("Screen View", "View", "coloroftheyear")
        } else {
            // Bundle.getInt returns 0 for a missing key, which refreshColourState handles the same
            // way as the -1 default.
            ideaId = arguments.getInt("idea_id")
            ideaName = arguments.getString("idea_name")
            ideaSpace = arguments.getString("idea_space")
        }
    }

    /**
     * Runs after onCreateView in the fragment lifecycle, so binding already exists when the error
     * handler below hides the progress view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        trendsViewModel = ViewModelProvider(this).get(TrendsViewModel::class.java)
        colourViewModel = ViewModelProvider(this).get(IdeaViewModel::class.java)
        ideaViewModel = ViewModelProvider(this).get(ColourViewModel::class.java)
        networkState = AuthRepository.getInstance(context)
        trendsViewModel = ViewModelProvider(this).get(TrendsViewModel::class.java)
        colourViewModel = ViewModelProvider(this).get(IdeaViewModel::class.java)
        AnalyticsTracker.getInstance().trackScreen(ColourOfTheYearFragment::class.java, "trends")
        // The linked collection id falls back to null when the preference key is absent, and it is
        // passed to the trends query unchanged.
        val linkedCollectionId = SharedPreferenceManager(context, "norsazo_configurations", 0).getString("bannerLinkedCollection", null)
        val trendsObservable = trendsViewModel.trendsCollectionRepository!!.getColourOfTheYearTrends(linkedCollectionId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // The empty success consumer is intentional because doOnNext does the work; the error
        // consumer hides the progress view so a failed load does not leave it spinning.
        disposables.add(trendsObservable
            .doOnNext(TrendsCollectionConsumer(this, 0)).subscribe({ }, { binding.progressView.visibility = View.GONE }))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // All other view access in this class goes through this binding, so none of it may run
        // before this method.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trends_color_of_the_year, container, false) as FragmentTrendsColorOfTheYearBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the screen is opened for an idea, the toolbar icon is hidden.
        if (arguments != null) {
            binding.toolbarLayout.toolbarIcon.visibility = View.GONE
        }
        binding.toolbarLayout.titleText.text = com.google.android.play.core.appupdate.d_2.s(requireContext(), "collections_title")
        binding.toolbarLayout.backButton.text = com.google.android.play.core.appupdate.d_2.s(requireContext(), "mediapainter_backbutton")
        binding.noImageText.text = com.google.android.play.core.appupdate.d_2.s(requireContext(), "homepage_no_image_available")
        binding.toolbarLayout.backButton.setOnClickListener(BackButtonClickListener(this, 0))
    }

    /**
     * The idea id, name and space go along to the detail page so a colour picked there can be
     * added to the same idea; a null color throws here.
     */
    override fun onColorNameClicked(color: Color?, colorName: String?) {
        val colourDetailsFragment = ColourDetailsFragment(color!!, ideaId, ideaName, ideaSpace)
        (activity as MainActivity?)!!.showChildFragment(colourDetailsFragment, "tag_color_detail_page_fragment")
    }

    /**
     * With a colour already loaded, the sub-collection opens under that colour's collection and
     * the idea space; otherwise the constructor without space or parent collection is used.
     */
    override fun onSubCollectionClicked(subCollectionId: String?) {
        val colourDetailsFragment = if (colour != null) {
            ColourDetailsFragment(subCollectionId, colour!!.collectionId, ideaId, ideaName, ideaSpace)
        } else ColourDetailsFragment(subCollectionId, ideaId, ideaName)
        (activity as MainActivity?)!!.showChildFragment(colourDetailsFragment, "tag_color_detail_page_fragment")
    }

    /**
     * Whether a refresh token exists decides the path: with one, the colour in
     * uid/primaryLabel/collectionId is added through the idea's space; without one, it is saved by
     * idea id. bottomSheet must be set, or the dismiss throws.
     */
    override fun onBottomSheetClicked(idea: MyIdeaName?) {
        ideaName = idea!!.ideaName
        selectedIdea = idea
        if (networkState!!.hasRefreshToken()) {
            addColourToIdea(selectedIdea!!.spaceId, selectedIdea!!.ideaId, uid, primaryLabel, collectionId, selectedIdea!!.ideaName)
        } else {
            saveColourToIdeaById(selectedIdea, uid, collectionId)
        }
        bottomSheet!!.dismiss()
    }

    /**
     * Replaces the idea picker with a colours-type new-project sheet; the old sheet is taken out
     * of DialogRegistry before showBottomSheet stores the new one.
     */
    override fun onCreateNewIdeaClicked() {
        bottomSheet!!.dismiss()
        DialogRegistry.getInstance().removeDialog(bottomSheet)
        val item = ProjectItem.Type.fromValue(ProjectItem.Type.COLORS.typeId)
        showBottomSheet(NewProjectBottomSheet(item, this))
    }

    /**
     * Unlike onBottomSheetClicked, this path chooses between the two add methods by SpaceManager
     * login state, not by refresh token.
     */
    override fun onItemSaveReturn(idea: MyIdeaName?) {
        ideaName = idea!!.ideaName
        bottomSheet!!.dismiss()
        if (SpaceManager.getInstance(requireContext()).isLoggedIn()) addColourToIdea(idea.spaceId, idea.ideaId, uid, primaryLabel, collectionId, idea.ideaName) else saveColourToIdeaById(idea, uid, collectionId)
        ideaSaved = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any open sheet is dismissed and removed from the DialogRegistry dialog list before the result
        // is handled, so it never outlives the returned selection.
        if (bottomSheet != null) {
            bottomSheet!!.dismiss()
            DialogRegistry.getInstance().removeDialog(bottomSheet)
        }
        if (null != data) {
            val extras = data.extras
            if (extras != null) {
                // Only request code 101 is handled; selectedIdea is then read from "idea_key", and
                // a missing extra throws at the !! below.
                if (requestCode == 101) {
                    selectedIdea = extras.getParcelable("idea_key")
                    if (SpaceManager.getInstance(requireContext()).isLoggedIn()) {
                        addColourToIdea(selectedIdea!!.spaceId, selectedIdea!!.ideaId, uid, primaryLabel, collectionId, selectedIdea!!.ideaName)
                    } else {
                        saveColourToIdeaById(selectedIdea, uid, collectionId)
                    }
                }
            }
        }
    }

    /**
     * checkColorAvailability returns a Maybe, and a Maybe either succeeds with a value or
     * completes empty, never both. So exactly one handler runs: the success callback, which gets
     * ideaName, or AddColourToSpaceAction, which carries everything needed to add the colour.
     * Errors reach an empty consumer and change nothing on screen.
     */
    fun addColourToIdea(spaceId: String?, ideaId: Int, variantCode: String?, primaryLabel: String?, collectionId: String?, ideaName: String?) {
        val availability = trendsViewModel.myIdeaColorsRepository!!.checkColorAvailability(ideaId, variantCode, collectionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val checkedAvailability = availability.doOnSuccess(androidx.room.g(1, this, ideaName))
        val onComplete = AddColourToSpaceAction(this, ideaId, spaceId, variantCode, primaryLabel, collectionId)
        disposables.add(checkedAvailability
            .doOnComplete(onComplete).subscribe({ }, { }))
    }

    /**
     * Uses the same success-or-empty split as addColourToIdea but sets no schedulers here, so it
     * runs on whatever threads the returned Maybe uses. A null idea returns before any query.
     */
    fun saveColourToIdeaById(idea: MyIdeaName?, variantCode: String?, collectionId: String?) {
        if (idea == null) {
            return
        }
        val availability = ideaViewModel.checkColorAvailability(idea.ideaId, variantCode, collectionId)
        val checkedAvailability = availability
            .doOnSuccess(PairConsumer(1, this, idea))
        val onComplete = SaveColourAction(this, idea, variantCode, collectionId)
        disposables.add(checkedAvailability
            .doOnComplete(onComplete).subscribe({ }, { }))
    }

    /**
     * Trace: ideaId 5 with colour set and empty ideaSpace saves colour.uid by id; ideaSpace "s"
     * and logged in adds through the space; space set but logged out does nothing. When ideaId is
     * 0 or less, the user's ideas are loaded and handed to consumer mode 1.
     */
    fun refreshColourState() {
        if (ideaId > 0) {
            if (colour != null) {
                if (AppUtils.isNullOrEmpty(ideaSpace)) {
                    val myIdeaName = MyIdeaName()
                    myIdeaName.ideaId = ideaId
                    myIdeaName.ideaName = ideaName
                    saveColourToIdeaById(myIdeaName, colour!!.uid, colour!!.collectionId)
                } else if (SpaceManager.getInstance(requireContext()).isLoggedIn()) {
                    addColourToIdea(ideaSpace, ideaId, colour!!.uid, colour!!.primaryLabel, colour!!.collectionId, ideaName)
                }
            }
        } else {
            disposables.add(colourViewModel.getMyIdeas()
                .doOnNext(TrendsCollectionConsumer(this, 1)).subscribe({ }, { }))
        }
    }

    /**
     * The analytics events are built with the field this.primaryLabel, while the primaryLabel
     * parameter is what addIdeaColour stores; the two can differ. After each emission of the add,
     * ViewAllObserver mode 2 receives the idea.
     */
    fun addColourToIdeaWithTracking(idea: MyIdeaName?, uid: String?, primaryLabel: String?, colors: MyIdeaColors?) {
        if (idea == null) {
            return
        }
        AnalyticsEvents.logItemEvent("Color", uid, this.primaryLabel, idea.ideaName, "", 0, com.google.android.play.core.appupdate.d_2.s(context, "firebase_currency_text"))
        AppConfigHolder.getInstance()
        val trackColor = AnalyticsTracker.getItemName(context, uid)
        val list = Collections.singletonList(AnalyticsTracker.AnalyticsEvent(trackColor, 1))
        AnalyticsTracker.getInstance(context)
        val context = context
        val mBrandCode = this.primaryLabel
        val idea_name = idea.ideaName
        AnalyticsTracker.trackAddToIdea(context, list, mBrandCode, idea_name)
        androidx.appcompat.d_2.n("Color to Idea", "Click", this.primaryLabel)
        disposables.add((colourViewModel.addIdeaColour(idea.ideaId, uid, primaryLabel, colors))
            .doOnNext(ViewAllObserver(2, this, idea)).subscribe({ }, { }))
    }

    /**
     * clear() disposes the current subscriptions but keeps the container usable, so subscriptions
     * added after the fragment restarts still work.
     */
    override fun onStop() {
        super.onStop()
        disposables.clear()
    }

    /**
     * On a light colour the icons use black variants to stay visible; with no colour, or a dark
     * one, white variants are used.
     */
    fun updateActionIcons() {
        if (colour != null && com.norsazo.utils.RgbColors.isLight(colour!!.rgb)) {
            binding.favouriteIcon.setImageResource(R.drawable.ic_favourite_black_filled)
            binding.shareIcon.setImageResource(R.drawable.ic_black_share_icon)
        } else {
            binding.favouriteIcon.setImageResource(R.drawable.ic_favourite_white_filled)
            binding.shareIcon.setImageResource(R.drawable.ic_white_share_icon)
        }
    }

    /**
     * Any held sheet is dismissed and ideaSaved reset before the new one is stored, so the flag
     * only blocks showing when no sheet was held. The sheet is shown on the parent fragment's
     * manager, which requires this fragment to be nested, and it is tagged with its class name.
     */
    fun showBottomSheet(bottomSheet: BottomSheetDialogFragment) {
        if (this.bottomSheet != null) {
            this.bottomSheet!!.dismiss()
            ideaSaved = false
        }
        this.bottomSheet = bottomSheet
        if (!ideaSaved) {
            val fragmentManager = parentFragment!!.fragmentManager
            val tag = bottomSheet.javaClass.simpleName
            bottomSheet.show(fragmentManager!!, tag)
        }
    }

    /**
     * Swaps the loading state for the content, actions and colour info sections.
     */
    fun refreshViews() {
        binding.progressView.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        binding.actionsLayout.visibility = View.VISIBLE
        binding.colourInfoLayout.visibility = View.VISIBLE
    }

    /**
     * Reuses the delete-ideas dialog layout and hides its delete and cancel buttons, leaving only
     * OK and close to dismiss it.
     */
    fun showDuplicateIdeaDialog(colourName: String?) {
        val duplicateIdeaDialogBinding = DataBindingUtil.inflate(activity!!.layoutInflater, R.layout.layout_alert_dialog_delete_ideas, null, false) as LayoutAlertDialogDeleteIdeasBinding
        duplicateIdeaDialogBinding.deleteButton.visibility = View.GONE
        duplicateIdeaDialogBinding.cancelButton.visibility = View.GONE
        duplicateIdeaDialogBinding.okButton.visibility = View.VISIBLE
        val bldr = AlertDialog.Builder(activity)
        bldr.setView(duplicateIdeaDialogBinding.root)
        val dialog = bldr.create()
        dialog.show()
        // The dialog is registered with DialogRegistry after it is shown, so it can be tracked alongside
        // other open dialogs.
        DialogRegistry.getInstance().addDialog(dialog)
        val alertHeaderText = com.google.android.play.core.appupdate.d_2.s(context, "workspace_colour_exists")
        // For example, header text "Exists" and colour name "Blue" give "Exists 'Blue'".
        duplicateIdeaDialogBinding.headerText.text = String.format("%s '%s'", alertHeaderText, colourName)
        duplicateIdeaDialogBinding.okButton.setOnClickListener(SwitchClickListener(dialog, 12))
        duplicateIdeaDialogBinding.closeButton.setOnClickListener(ActionClickListener(dialog, 12))
    }
}
