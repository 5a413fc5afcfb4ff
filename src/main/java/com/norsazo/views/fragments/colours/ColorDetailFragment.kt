/*
 * Shows the detail page for one paint colour and lets the user add it to an idea. The colour is
 * either handed to a constructor or fetched by uid and collection id in onActivityCreated, and
 * bindColorDetails then fills the swatch, labels, icons, tabs and pager. A save starts in
 * checkLoginAndSave, then saveColor either lists ideas, saves to a space or saves locally;
 * bottom-sheet and activity-result callbacks later feed the chosen idea into saveColorToSpace or
 * saveColorLocally. Every save subscription is held in disposables, which onStop clears, and the
 * bind and save methods all need color to be non-null.
 */
package com.norsazo.views.fragments.colours

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider

import app.tasks.dispatch.AnalyticsEvents
import app.ui.click.ActionClickListener2
import app.ui.click.ClickDispatcher4
import app.ui.clicks.ClickListener

import com.norsazo.adapters.ColorDetailPagerAdapter
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.databinding.FragmentColorDetailPageBinding
import com.norsazo.entity.colors.Color
import com.norsazo.entity.myidea.MyIdeaColors
import com.norsazo.entity.myidea.MyIdeaName
import com.norsazo.framework.base.BackHandlingFragment
import com.norsazo.framework.base.BaseFragment
import com.norsazo.framework.base.BaseScreenListener
import com.norsazo.model.ProjectItem
import com.norsazo.nixcolorscanner.DispatchingConsumer
import com.norsazo.persistance.SharedPreferenceManager
import com.norsazo.utils.AppConfigHolder
import com.norsazo.utils.AuthRepository
import com.norsazo.utils.ConsumerDispatcher
import com.norsazo.utils.DeviceUtils
import com.norsazo.utils.DialogRegistry
import com.norsazo.utils.SpaceManager
import com.norsazo.utils.AppUtils
import com.norsazo.utils.SwitchUtils
import com.norsazo.viewmodels.fragmentviewmodel.ColourViewModel
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel
import com.norsazo.views.MyIdeaBottomSheet
import com.norsazo.views.NewProjectBottomSheet
import com.norsazo.views.ResultConsumer
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.DialogFragmentFactory
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.internal.functions.Functions

/**
 * Arguments live in plain fields set by the constructors, so they exist only when the fragment is
 * built through one of them; a fragment rebuilt by the framework through the empty constructor
 * starts with color and colorUid null.
 */
class ColorDetailFragment : BaseFragment, TabLayout.OnTabSelectedListener, MyIdeaBottomSheet.IdeaSheetListener, BaseScreenListener,
    BackHandlingFragment, NewProjectBottomSheet.OnItemSaveListener {

    lateinit var binding: FragmentColorDetailPageBinding
    lateinit var colorViewModel: ColourViewModel
    var onBackClickListener: ColourDetailToggleListener? = null
    var onCloseClickListener: ColourDetailActionListener? = null
    @JvmField
    var ideaId: Int = -1
    @JvmField
    var disposables = io.reactivex.disposables.CompositeDisposable()
    @JvmField
    var ideaName: String? = null
    var spaceId: String? = null
    /**
     * Handed to the pager adapter; only the (String?, Int) constructor sets it.
     */
    var skipCollection: Boolean = false
    lateinit var myIdeaViewModel: IdeaViewModel
    @JvmField
    var bottomSheet: com.google.android.material.bottomsheet.BottomSheetDialogFragment? = null
    /**
     * Set after a new project is saved; showBottomSheet skips showing its sheet while this is true
     * and no earlier sheet exists.
     */
    var bottomSheetSaved: Boolean = false
    @JvmField
    var selectedIdea: MyIdeaName? = null
    @JvmField
    var color: Color? = null
    @JvmField
    var colorUid: String? = null
    @JvmField
    var collectionId: String? = null

    // Network Status
    lateinit var connectivityChecker: SwitchUtils
    /**
     * Assigned in onActivityCreated; checkLoginAndSave treats null as login switched off and saves
     * at once.
     */
    var loginManager: AuthRepository? = null

    companion object {
        /**
         * Ideas with an id at or below this count as not chosen.
         */
        const val DEFAULT_IDEA_ID = 0
    }

    /** The colour shown, its idea space, and the colour wall hue bar it was opened from (the product finder passes them on). */
    val colour: Color get() = color!!
    val ideaSpace: String? get() = spaceId
    val viewModel: ColourViewModel get() = colorViewModel

    /** "Add to project": saves the colour to an idea, asking to sign in first where login is on. */
    fun handleActionClick() = checkLoginAndSave()
    @JvmField
    var selectedHueBarIndex = 0
    /** The tester product offered for this colour, if any (the "buy colour tester" click opens it). */
    @JvmField
    var product: com.norsazo.entity.brands.Products? = null

    constructor()

    /**
     * Copying uid and collection id keeps onViewCreated's analytics event filled, and a non-null
     * color lets onActivityCreated bind without a lookup.
     */
    constructor(color: Color) {
        this.color = color
        this.colorUid = color.uid
        this.collectionId = color.collectionId
    }

    /**
     * With only ids, onActivityCreated loads the colour before anything is bound.
     */
    constructor(colorUid: String?, collectionId: String?) {
        this.colorUid = colorUid
        this.collectionId = collectionId
    }

    /**
     * A positive ideaId with a non-empty spaceId makes saveColor save straight into that space
     * instead of listing ideas.
     */
    constructor(color: Color, ideaId: Int, ideaName: String?, spaceId: String?) {
        this.color = color
        this.colorUid = color.uid
        this.collectionId = color.collectionId
        this.ideaId = ideaId
        this.ideaName = ideaName
        this.spaceId = spaceId
    }

    constructor(
        colorUid: String?,
        collectionId: String?,
        ideaId: Int,
        ideaName: String?,
        spaceId: String?
    ) {
        this.colorUid = colorUid
        this.collectionId = collectionId
        this.ideaId = ideaId
        this.ideaName = ideaName
        this.spaceId = spaceId
    }

    /**
     * Leaves spaceId null, so with a positive ideaId saveColor takes the local save path.
     */
    constructor(ideaId: Int, colorUid: String?, collectionId: String?, ideaName: String?) {
        this.colorUid = colorUid
        this.collectionId = collectionId
        this.ideaId = ideaId
        this.ideaName = ideaName
    }

    /**
     * collectionId stays null, so the lookup in onActivityCreated runs with a null collection.
     */
    constructor(colorUid: String?, ideaId: Int, ideaName: String?) {
        this.colorUid = colorUid
        this.ideaId = ideaId
        this.ideaName = ideaName
    }

    constructor(colorUid: String?) {
        this.colorUid = colorUid
    }

    /**
     * The Int is not read: choosing this overload alone sets skipCollection to true, whatever
     * value is passed.
     */
    constructor(colorUid: String?, skipCollection: Int) {
        this.colorUid = colorUid
        this.skipCollection = true
    }

    constructor(
        ideaId: Int,
        colorUid: String?,
        collectionId: String?,
        ideaName: String?,
        spaceId: String?
    ) {
        this.colorUid = colorUid
        this.collectionId = collectionId
        this.ideaId = ideaId
        this.ideaName = ideaName
        this.spaceId = spaceId
    }

    /**
     * Hides the loading view and shows the content; runs once when color came from a constructor,
     * or on each value the repository LiveData emits.
     */
    fun bindColorDetails() {
        binding.loadingView.visibility = View.GONE
        binding.colorSwatch.visibility = View.VISIBLE
        binding.tabLayout.visibility = View.VISIBLE
        binding.placeholderView.visibility = View.GONE

        AnalyticsEvents.trackItemView("Color", color!!.uid, color!!.primaryLabel, "")
        binding.visualizeButton.setOnClickListener(ActionClickListener2(this, 13))
        binding.addToProjectButton.setOnClickListener(ClickDispatcher4(this, 13))
        val rgb = color!!.rgb
        // The hex string is parsed back by parseColor, which throws IllegalArgumentException if
        // the format is not one it accepts.
        val hex = com.norsazo.utils.RgbColors.colorString(rgb)

        // the swatch's shape is shared with other screens: this view recolours its own copy
        binding.colorSwatch.background.mutate()
        // The cast requires the layout's swatch background to be a GradientDrawable; any other
        // drawable throws ClassCastException here.
        val drawable = binding.colorSwatch.background as GradientDrawable
        drawable.setColor(android.graphics.Color.parseColor(hex))
        binding.colorSwatch.setOnClickListener(ClickListener(9, this, rgb))

        // Dark text and icons on light colours, white ones otherwise
        if (com.norsazo.utils.RgbColors.isLight(color!!.rgb)) {
            binding.primaryLabel.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.akzo_black
                )
            )
            binding.secondaryLabel.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.akzo_black
                )
            )
            binding.infoLabel.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.akzo_black
                )
            )
            binding.favouriteButton.setImageResource(R.drawable.heart_image_radio_button_bg_black)
        } else {
            binding.primaryLabel.setTextColor(android.graphics.Color.WHITE)
            binding.secondaryLabel.setTextColor(android.graphics.Color.WHITE)
            binding.infoLabel.setTextColor(android.graphics.Color.WHITE)
            binding.favouriteButton.setImageResource(R.drawable.heart_image_radio_button_bg_white)
        }

        // Must follow the light/dark branch, which sets the outline heart; this swaps in the
        // filled heart of the same contrast.
        if (color!!.isFavourite) {
            updateFavouriteIcon()
        }
        binding.primaryLabel.text = color!!.primaryLabel
        binding.secondaryLabel.text = color!!.secondaryLabel
        binding.favouriteButton.setOnClickListener(ColourDetailToggleListener(this, 1))
        // Tabs are built only on the first bind, so a later LiveData value does not add them
        // twice. Products is always first; combinations is added only if one of the three scheme
        // lists is non-empty, e.g. a colour with only designer combinations gets two tabs, one
        // with all three null or empty gets one.
        if (binding.tabLayout.tabCount == 0) {
            val layout = binding.tabLayout
            val productsTab = layout.newTab()
            productsTab.setText(
                com.google.android.play.core.appupdate.d_2.s(
                    context,
                    "search_includeproducts"
                )
            )
            layout.addTab(productsTab, layout.tabCount == 0)
            if (color!!.schemesTonalCombinations != null && color!!.schemesTonalCombinations.size > 0 ||
                color!!.schemesNeutralCombinations != null && color!!.schemesNeutralCombinations.size > 0 ||
                color!!.schemesDesignerCombinations != null && color!!.schemesDesignerCombinations.size > 0
            ) {
                val combinationsTab = layout.newTab()
                combinationsTab.setText(
                    com.google.android.play.core.appupdate.d_2.s(
                        context,
                        "key_colour_combinations"
                    )
                )
                layout.addTab(combinationsTab, layout.tabCount == 0)
            }
        }
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        // The adapter gets the tab count just built, so the pager has one page per tab.
        val adapter = ColorDetailPagerAdapter(
            childFragmentManager,
            binding.tabLayout.tabCount, color, ideaId, ideaName, spaceId, skipCollection
        )

        binding.viewPager.adapter = adapter
        binding.tabLayout.addOnTabSelectedListener(this)
        // Swipes move the tab indicator through this listener; taps go the other way through
        // onTabSelected.
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))

        if (color!!.schemesTonalCombinations != null && color!!.schemesTonalCombinations.size > 0 ||
            color!!.schemesNeutralCombinations != null && color!!.schemesNeutralCombinations.size > 0 ||
            color!!.schemesDesignerCombinations != null && color!!.schemesDesignerCombinations.size > 0
        ) {
            // With two tabs both neighbouring pages stay built; with one tab the limit is 1.
            binding.viewPager.offscreenPageLimit = 2
        } else {
            binding.viewPager.offscreenPageLimit = 1
        }
        // The share button becomes visible only when this check passes, otherwise it keeps its
        // layout visibility; its click listener is attached either way.
        if (androidx.appcompat.a_2.a(context, 0)) {
            binding.shareButton.visibility = View.VISIBLE
            if (com.norsazo.utils.RgbColors.isLight(color!!.rgb)) {
                binding.shareButton.setImageResource(R.drawable.ic_black_share_icon)
            } else {
                binding.shareButton.setImageResource(R.drawable.ic_white_share_icon)
            }
        }
        binding.shareButton.setOnClickListener(ColourDetailActionListener(this, 1))
        // The first tab was selected by addTab before this fragment was registered as tab
        // listener, so onTabSelected never ran for it and it is bolded here by hand.
        val tab = binding.tabLayout.getTabAt(0)
        val boldFont = ResourcesCompat.getFont(requireContext(), R.font.opensansbold)
        setTabTypeface(tab, boldFont)
    }

    /**
     * With no idea chosen, loads the idea list and passes each emission to ConsumerDispatcher;
     * load errors go to an empty consumer and are dropped. With an idea and a space, saves only if
     * SpaceManager reports a login, and otherwise does nothing. With an idea but no space, builds
     * a MyIdeaName from the fields and saves locally.
     */
    fun saveColor() {
        if (ideaId <= DEFAULT_IDEA_ID) {
            val ideas = myIdeaViewModel.loadIdeas()
            val onNext = ConsumerDispatcher(this, 3)
            disposables.add(
                ideas.doOnNext(onNext).subscribe(Functions.emptyConsumer<Any>(), Functions.emptyConsumer<Any>())
            )
        } else if (!AppUtils.isNullOrEmpty(spaceId)) {
            if (SpaceManager.getInstance(requireContext()).isLoggedIn()) {
                saveColorToSpace(
                    spaceId, ideaId, color!!.uid, color!!.primaryLabel,
                    color!!.collectionId, ideaName
                )

            }
        } else {
            val ideaDetail = MyIdeaName()
            ideaDetail.ideaId = ideaId
            ideaDetail.ideaName = ideaName
            saveColorLocally(ideaDetail, color!!.uid, color!!.collectionId)
        }
    }

    /**
     * A null idea ends the call before any analytics or save. Otherwise the add is logged to three
     * analytics sinks, the tracker one only while attached, then the view model adds the colour;
     * IdeaColorAddedConsumer sees each emission and both result and error are dropped.
     */
    fun addColorToIdea(
        idea: MyIdeaName?,
        colorName: String?,
        colorCode: String?,
        colorId: MyIdeaColors?
    ) {
        if (idea == null) return

        AnalyticsEvents.trackAddToIdea(
            "Color",
            colorName,
            color!!.primaryLabel,
            idea.ideaName,
            "",
            0,
            com.google.android.play.core.appupdate.d_2.s(context, "firebase_currency_text")
        )
        AppConfigHolder.getInstance()
        // The tracker needs a context, so it runs only while the fragment is attached.
        if (checkIfFragmentAttached(context)) {
            val eventName = AnalyticsTracker.getItemName(context, colorName)
            val event = AnalyticsTracker.AnalyticsEvent(eventName, 1)
            AnalyticsTracker.getInstance(context)
            AnalyticsTracker.logAddToIdea(
                context,
                listOf(event),
                color!!.primaryLabel,
                idea.ideaName
            )
        }

        androidx.appcompat.d_2.n(
            "Color to Idea", "Click", color!!.primaryLabel
        )
        val addToIdea = myIdeaViewModel.addColourToIdea(idea.ideaId, colorName, colorCode, colorId)
        val onNext = IdeaColorAddedConsumer(this, idea, 0)
        disposables.add(
            addToIdea.doOnNext(onNext).subscribe({ }, { })
        )
    }

    /**
     * If loginManager is null or login is switched off, saves directly. With a refresh token,
     * saves only when handleConnectivity returns true for this activity. Without one, shows a
     * sign-in prompt whose text joins two localised strings with a space and tags it "favourites";
     * no save happens here on that path.
     */
    fun checkLoginAndSave() {
        val heading = com.google.android.play.core.appupdate.d_2.s(activity, "login_error_go_online_add")
        val text = com.google.android.play.core.appupdate.d_2.s(activity, "login_function_cookie_desc")
        if (loginManager != null && loginManager!!.isLoginEnabled) {
            if (loginManager!!.hasRefreshToken()) {
                if (loginManager!!.handleConnectivity(requireActivity(), heading)) {
                    saveColor()
                }
            } else {
                val ss = SpannableStringBuilder(
                    com.google.android.play.core.appupdate.d_2.s(activity, "account_signinbutton")
                )
                ss.append(" ")
                ss.append(com.google.android.play.core.appupdate.d_2.s(activity, "login_save_products_account"))
                loginManager!!.showSignInPrompt(
                    requireContext(), ss.toString(),
                    heading,
                    text,
                    "favourites",
                    com.adyen.checkout.googlepay.f(2, this, heading, text)
                )
            }
        } else {
            saveColor()
        }
    }

    /**
     * Picks the filled heart whose contrast matches the light/dark choice made in
     * bindColorDetails.
     */
    fun updateFavouriteIcon() {
        if (com.norsazo.utils.RgbColors.isLight(color!!.rgb)) {
            binding.favouriteButton.setImageResource(R.drawable.ic_favourite_black_filled)
        } else {
            binding.favouriteButton.setImageResource(R.drawable.ic_favourite_white_filled)
        }
    }

    /**
     * Called when a tab is selected: it moves the pager to that tab's position and makes its text
     * bold. onTabUnselected sets it back to regular when the tab is deselected.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPager.currentItem = tab.position
        val boldFont = ResourcesCompat.getFont(
            requireContext(), R.font.opensansbold
        )
        setTabTypeface(tab, boldFont)
    }

    /**
     * Expects the tab label as the tab view's second child; a null tab, a missing child or a
     * non-TextView leaves the tab unchanged.
     */
    fun setTabTypeface(tab: TabLayout.Tab?, typeface: Typeface?) {
        val tabView = tab?.view
        if (tabView != null) {
            if (tabView.getChildAt(1) is TextView) {
                val tabText = tabView.getChildAt(1) as TextView
                tabText.typeface = typeface
            }
        }
    }

    /**
     * Any earlier sheet is dismissed and the saved flag reset before the new one is stored. The
     * sheet is shown through the parent fragment's manager with its class name as tag, so a
     * missing parent fragment or manager throws.
     */
    fun showBottomSheet(newBottomSheetFragment: com.google.android.material.bottomsheet.BottomSheetDialogFragment) {
        if (bottomSheet != null) {
            bottomSheet!!.dismiss()
            bottomSheetSaved = false
        }
        bottomSheet = newBottomSheetFragment
        if (!bottomSheetSaved) {
            newBottomSheetFragment
                .show(
                    getParentFragment()!!.getFragmentManager()!!,
                    newBottomSheetFragment.javaClass.simpleName
                )
        }
    }

    /**
     * Builds the message as text then the name in single quotes, e.g. name Sky gives the message
     * followed by 'Sky'. The static info flag is set before the instance is built, and a detached
     * fragment throws on activity!!.
     */
    fun showColourExistsDialog(colourName: String?) {
        val message = com.google.android.play.core.appupdate.d_2.s(context, "workspace_colour_exists")
        val buttonText = com.google.android.play.core.appupdate.d_2.s(context, "web_successsentconfirmbutton")
        DialogFragmentFactory.isInfoDialog = true
        DialogFragmentFactory.newInstance(String.format("%s '%s'", message, colourName), buttonText)
            .showDialog(activity!!.supportFragmentManager, ColourExistsDialogListener(), null)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val regularFont = ResourcesCompat.getFont(
            requireContext(), R.font.opensansregular
        )
        setTabTypeface(tab, regularFont)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}

    /**
     * Both view models are scoped to this fragment. When no colour was passed, the lookup is
     * observed with the view lifecycle, so updates stop when the view is destroyed and each new
     * value rebinds the page.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        colorViewModel = ViewModelProvider(this).get(ColourViewModel::class.java)
        myIdeaViewModel = ViewModelProvider(this).get(IdeaViewModel::class.java)
        connectivityChecker = SwitchUtils(context)
        SharedPreferenceManager(context, "norsazo_configurations", 0)
        loginManager = AuthRepository.getInstance(context)
        if (color != null) {
            bindColorDetails()
        } else {
            colorViewModel.repository.getColorDetails(colorUid, collectionId).observe(viewLifecycleOwner) { colorResponse ->
                color = colorResponse
                bindColorDetails()
            }
        }
    }

    /**
     * Any result dismisses and unregisters the current sheet, even for other request codes. Only
     * request 101 with extras saves, and it requires an idea under "idea_key"; SpaceManager's
     * login state picks space or local save.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (bottomSheet != null) {
            bottomSheet!!.dismiss()
            DialogRegistry.getInstance().unregister(bottomSheet)
        }
        if (data != null) {
            val bundle = data.extras
            if (bundle != null && requestCode == 101) {
                val idea = bundle.getParcelable<MyIdeaName>("idea_key")
                selectedIdea = idea
                ideaName = idea!!.ideaName
                if (SpaceManager.getInstance(requireContext()).isLoggedIn()) {
                    saveColorToSpace(
                        idea.spaceId, idea.ideaId, color!!.uid, color!!.primaryLabel,
                        color!!.collectionId, idea.ideaName
                    )
                } else {
                    saveColorLocally(idea, color!!.uid, color!!.collectionId)
                }
            }
        }
    }

    /**
     * Here a refresh token, not SpaceManager's login state, chooses between space and local save.
     * The sheet is dismissed after the save starts, and the call throws if no sheet was ever
     * shown.
     */
    override fun onBottomSheetClicked(idea: MyIdeaName) {
        ideaName = idea.ideaName
        if (loginManager!!.hasRefreshToken()) {
            saveColorToSpace(
                idea.spaceId, idea.ideaId, color!!.uid, color!!.primaryLabel,
                color!!.collectionId, idea.ideaName
            )
        } else {
            saveColorLocally(idea, color!!.uid, color!!.collectionId)
        }
        bottomSheet!!.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Opens a new-project sheet for colours; its save comes back through onItemSaveReturn.
     */
    override fun onCreateNewIdeaClicked() {
        val type = ProjectItem.Type.fromValue(ProjectItem.Type.COLORS.typeId)
        showBottomSheet(NewProjectBottomSheet(type, this))
    }

    /**
     * Logs two screen views each time the view is built, then inflates the page layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AnalyticsTracker.getInstance().trackScreen(ColorDetailFragment::class.java, "colour_detail")
        AnalyticsTracker.getInstance().trackScreen(ColorDetailFragment::class.java, "colour_full_screen")

        binding = androidx.databinding.c.c(
            inflater,
            R.layout.fragment_color_detail_page,
            container,
            null
        ) as FragmentColorDetailPageBinding
        SharedPreferenceManager(context, "norsazo_preferences", 0)
        return binding.root
    }

    /**
     * Dismisses the sheet first, then saves by SpaceManager's login state, and finally marks the
     * sheet as saved for showBottomSheet.
     */
    override fun onItemSaveReturn(idea: MyIdeaName) {
        ideaName = idea.ideaName
        bottomSheet!!.dismiss()
        if (SpaceManager.getInstance(requireContext()).isLoggedIn()) {
            saveColorToSpace(
                idea.spaceId, idea.ideaId, color!!.uid, color!!.primaryLabel,
                color!!.collectionId, idea.ideaName
            )
        } else {
            saveColorLocally(idea, color!!.uid, color!!.collectionId)
        }
        bottomSheetSaved = true
    }

    /**
     * Disposing here drops any availability check or save still in flight when the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        disposables?.clear()
    }

    /**
     * Logs the picked colour's uid, which is null when only the empty constructor ran. The header
     * is sized from DeviceUtils, and the SwitchUtils built here is replaced by the one
     * onActivityCreated builds, since that callback runs later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.ITEM_ID, colorUid)
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "colour_pick")
        AnalyticsTracker.getInstance().logEvent(params, "choosen_color")

        onBackClickListener = ColourDetailToggleListener(this, 0)
        onCloseClickListener = ColourDetailActionListener(this, 0)
        binding.addToProjectButton.text =
            com.google.android.play.core.appupdate.d_2.s(requireContext(), "homepage_add_colours_project")
        showToolbarWithCloseButton(
            binding.toolbarLayout.root,
            com.google.android.play.core.appupdate.d_2.s(requireContext(), "colour_details_title_text"),
            onBackClickListener,
            onCloseClickListener
        )
        binding.visualizeButton.text =
            com.google.android.play.core.appupdate.d_2.s(requireContext(), "homepage_visualize_now")
        binding.toolbarLayout.closeButton.visibility = View.VISIBLE
        val layoutParams = binding.headerView.layoutParams
        val height = DeviceUtils.getHeaderHeight(context)
        layoutParams.height = height
        binding.headerView.layoutParams = layoutParams
        connectivityChecker = SwitchUtils(view.context)
    }

    /**
     * Sends the event only while attached and the checker is enabled; the cast requires the host
     * activity to be MainActivity.
     */
    override fun onSaveColorRequested() {
        if (activity != null && connectivityChecker.isEnabled()) {
            (activity as MainActivity?)!!.lorroviaUtils.sendEvent("saveColor")
        }
    }

    /**
     * Having both doOnSuccess and doOnComplete means the availability check is a Maybe: when it
     * emits a value, DispatchingConsumer gets it with ideaName, and when it completes empty,
     * SaveColorToSpaceAction performs the save. Errors reach only empty consumers and are dropped.
     */
    fun saveColorToSpace(
        spaceId: String?, ideaId: Int, colorId: String?, primaryLabel: String?,
        collectionId: String?, ideaName: String?
    ) {
        val availability = colorViewModel.checkColorAvailability(ideaId, colorId, collectionId)
        val onSuccess = DispatchingConsumer(this, ideaName, 2)
        val withSuccess = availability.doOnSuccess(onSuccess)
        val onComplete = SaveColorToSpaceAction(this, ideaId, spaceId, colorId, primaryLabel, collectionId)
        val emptyConsumer = Functions.emptyConsumer<Any>()
        disposables.add(
            withSuccess.doOnSuccess(emptyConsumer).doOnError(emptyConsumer).doOnComplete(onComplete).subscribe(emptyConsumer, emptyConsumer)
        )
    }

    /**
     * Returns at once for a null idea. Otherwise follows saveColorToSpace's pattern: an emitted
     * value goes to ResultConsumer with the idea, an empty completion runs SaveColorLocallyAction,
     * and errors are dropped.
     */
    fun saveColorLocally(idea: MyIdeaName?, colorId: String?, collectionId: String?) {
        if (idea == null) return
        val availability = colorViewModel.checkColorAvailability(idea.ideaId, colorId, collectionId)
        val onSuccess = ResultConsumer(2, this, idea)
        val emptyConsumer = Functions.emptyConsumer<Any>()
        val checked = availability
            .doOnSuccess(onSuccess)
            .doOnError(emptyConsumer)
        val onComplete = SaveColorLocallyAction(this, idea, colorId, collectionId)
        disposables.add(
            checked.doOnSuccess(emptyConsumer).doOnError(emptyConsumer).doOnComplete(onComplete).subscribe(emptyConsumer, emptyConsumer)
        )
    }

    override fun onEmptyCallback() {}
}
