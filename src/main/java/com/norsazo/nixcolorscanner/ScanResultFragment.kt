/*
 * Shows the colour matches from one sensor scan as a grid and lets the user narrow them down by
 * colour collection. onViewCreated turns the two lists inside the scan result into ColorResult
 * entries. updateCollections then keeps the closest match plus every match from another
 * collection, and updateTitle builds the collection header text from that set. A header click
 * either opens a bottom-sheet dialog or inflates one checkbox row per collection into
 * bottomLayout; the Done button reads those rows back, filters colorResults by the checked names
 * and rebinds the grid adapter. Every exit goes through returnResult, and the fragment is the
 * scanner callback only between onResume and onPause.
 */
package com.norsazo.nixcolorscanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import app.ui.click.ActionClickDispatcher
import app.ui.click.ClickDispatcher3
import com.norsazo.adapters.CheckBoxClickHandler
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.databinding.CheckoutBaseBinding
import com.norsazo.entity.colors.Color
import com.norsazo.framework.base.BackHandlingFragment
import com.norsazo.framework.base.BaseFragment
import com.norsazo.framework.base.SimpleTextView
import com.norsazo.nixcolorscanner.adapter.ColorResultAdapter.ColorResultClickListener
import com.norsazo.nixcolorscanner.customviews.ColorGridView
import com.norsazo.nixcolorscanner.interfaces.ScannerCallback
import com.norsazo.nixcolorscanner.model.CollectionItem
import com.norsazo.nixcolorscanner.model.ColorResult
import com.norsazo.nixcolorscanner.utils.NixPermissionUtils
import com.norsazo.persistance.SharedPreferenceManager
import com.norsazo.utils.DeviceUtils
import com.norsazo.utils.AppUtils
import com.norsazo.utils.SwitchUtils
import com.norsazo.views.activities.MainActivity
import com.google.android.play.core.appupdate.d_2
import com.nixsensor.universalsdk.MeasurementData
import java.util.ArrayList
import java.util.Comparator
import java.util.HashSet

/**
 * colorType fills the swatch drawable and feeds isWide; 0 hides the swatch. A null scanResult adds
 * no matches, so the empty layout is shown. callbackHolder receives this fragment as its callback
 * while it is resumed.
 */
class ScanResultFragment(private val colorType: Int, private val scanResult: retrofit2.adapter.rxjava2.d_2?, private val callbackHolder: NixScannerManager?) :
    BaseFragment(), View.OnClickListener, ColorResultClickListener, BackHandlingFragment, ScannerCallback,
    ColourCollectionDialogFragment.SelectionListener {

    /** Form used by the framework when the fragment is re-created; it has no scan result. */
    constructor() : this(0, null, null)

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Built from the activity in onCreate; chooseCollection reads its isEnabled flag before
     * tracking an event.
     */
    private lateinit var permissionHelper: SwitchUtils
    /**
     * Inflated in onCreateView; every method that touches a view goes through it, so none of them
     * may run before onCreateView.
     */
    lateinit var binding: CheckoutBaseBinding
    /**
     * Cached in onCreate and used for the preferences file and for constructing ColorGridView.
     */
    @JvmField var context: Context? = null
    private lateinit var preferenceManager: SharedPreferenceManager

    /**
     * Holds every match from the scan: the a list first, then the b list. Done always filters from
     * this full list, never from an earlier filtered result.
     */
    var colorResults: ArrayList<ColorResult> = ArrayList()
    /**
     * Both collection clicks dereference this with !!, so onViewCreated must have assigned it
     * first. It is pointed at distinctCollections after each update.
     */
    var selectedCollections: HashSet<String>? = null

    /**
     * Created only when there is at least one match; Done rebinds its adapter, so Done depends on
     * it existing.
     */
    lateinit var colorGridView: ColorGridView

    /**
     * Set to true by updateTitle when there is at most one collection and nothing checked; no code
     * here sets it back to false. While true, collection clicks and Done do nothing.
     */
    var singleCollection: Boolean = false
    /**
     * Holds the last row inflated for the inline selector; Done re-adds it after clearing
     * bottomLayout.
     */
    private var popupView: View? = null
    private var legendsHidden = false
    /**
     * Stops the inline selector from inflating its rows a second time. It is cleared on pause,
     * resume, view destruction and every exit path.
     */
    private var popupOpen = false
    /**
     * Built lazily from selectedCollections and shared by the dialog and the inline rows, so
     * checked states carry over between them. Row index equals list index, and Done relies on that
     * when writing isSelected back.
     */
    private var collectionItems: ArrayList<CollectionItem>? = null

    private var filteredColors: ArrayList<ColorResult> = ArrayList()
    var distinctCollections: HashSet<String> = HashSet()
    /**
     * Passed to the ColorGridView constructor; derived once from colorType when the fragment is
     * created.
     */
    @JvmField val isWide = com.norsazo.utils.RgbColors.isLight(colorType)

    // read by the collections dialog: no filtering with a single collection; the list's mode once a filter is applied
    val isFilterDisabled get() = singleCollection
    @JvmField
    var currentMode = 0
    val collectionsMode = 1

    /**
     * One instance serves every row's title and card; those views carry their row index as a tag.
     */
    val popupClickListener = CheckBoxClickHandler(1)

    /**
     * Passed as the toolbar back handler in onViewCreated.
     */
    val toolbarBackListener = ClickDispatcher3(this, 5)

    /**
     * Passed as the toolbar close handler in onViewCreated.
     */
    val toolbarCloseListener = ActionClickDispatcher(this, 7)


     /**
      * Hides the results UI and shows middleLayout and subtitleText instead; used when the scan
      * produced no matches.
      */
     fun showEmptyLayout() {
        binding.headerLayout.visibility = View.GONE
        binding.sixthButton.visibility = View.GONE
        binding.topLayout.visibility = View.GONE
        binding.dividerView.visibility = View.GONE
        binding.fourthButton.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
        binding.middleLayout.visibility = View.VISIBLE
        binding.subtitleText.visibility = View.VISIBLE
    }

    /**
     * Does nothing unless both a target and a parent fragment are set, so the screen stays open
     * otherwise. On success it sends RESULT_OK with LAUNCH_TYPE to the target, then pops the
     * parent's child back stack. Values used here: 1 to scan again, 2 for disconnects and errors,
     * 3 to browse colours.
     */
    fun returnResult(launchType: Int) {
        if (targetFragment != null && parentFragment != null) {
            val intent = Intent()
            intent.putExtra("LAUNCH_TYPE", launchType)
            targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
            parentFragment!!.childFragmentManager.popBackStack()
        }
    }

    /**
     * Sorts the caller's list in place, ascending by the value ColorDistanceComparator extracts,
     * so colorResults itself ends up sorted. Example: sorted A(Classic), B(Classic), C(Modern),
     * D(Trend) keeps A, C and D, and distinctCollections becomes {Classic, Modern, Trend}. The
     * list must not be empty, because the first next() call is unguarded.
     */
    fun updateCollections(filteredList: ArrayList<ColorResult>) {
        val localFilteredColors = ArrayList<ColorResult>()
        val localDistinctCollections = HashSet<String>()
        filteredColors.clear()
        // selectedCollections may point at this same set, so clearing it empties that set too
        // until the caller reassigns selectedCollections.
        distinctCollections.clear()
        filteredList.sortWith(Comparator.comparingDouble(ColorDistanceComparator()))
        val where = filteredList.iterator()
        // Keep the closest colour and every colour whose collection differs from it
        val first = where.next()
        localFilteredColors.add(first)
        localDistinctCollections.add(first.color.collectionName)
        while (where.hasNext()) {
            val element = where.next()
            // Only entries from the first entry's collection are dropped, and the comparison
            // ignores case. Entries from other collections are all kept, even when several share a
            // collection.
            if (!first.color.collectionName.equals(element.color.collectionName, ignoreCase = true)) {
                localFilteredColors.add(element)
                localDistinctCollections.add(element.color.collectionName)
            }
        }
        // Whole new containers replace the fields, so anyone still holding the old set sees it
        // empty.
        filteredColors = localFilteredColors
        distinctCollections = localDistinctCollections
    }

    override fun showAmbientLightError(error: String) {}

    override fun showUnsupportedError(errorCode: String) {}

    /**
     * Resets the popup and the cached selection, then leaves with launch type 2, the same as a
     * manual disconnect.
     */
    override fun showErrorMessage(error: String) {
        popupOpen = false
        if (collectionItems != null){
            collectionItems!!.clear()
        }
        returnResult(2)
    }

    override fun showConnectionError() {}

    override fun onScanCancelled() {}

    override fun onScanComplete(result: MeasurementData?, matches: retrofit2.adapter.rxjava2.d_2?) {}

    override fun onDeviceConnected() {}

    /**
     * Same reset and result as showErrorMessage, so losing the device closes this screen.
     */
    override fun onDeviceDisconnected(message: String) {
        popupOpen = false
        if (collectionItems != null){
            collectionItems!!.clear()
        }
        returnResult(2)
    }

    override fun updateProgress(percent: Int) {
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_disconnect -> {
                popupOpen = false
                if (collectionItems != null){
                    collectionItems!!.clear()
                }
                returnResult(2)
            }
            R.id.btnBrowseOurColors -> returnResult(3)
            R.id.btnNixScan,R.id.btn_scan_another_color -> {

                // The static launchMode is changed before leaving, so it is already in place for
                // whoever handles launch type 1.
                NixPermissionUtils.launchMode = 2

                popupOpen = false
                if (collectionItems != null){
                    collectionItems!!.clear()
                }
                returnResult(1)
            }
            R.id.btnSelectedCollectionPrimaryDisplay,R.id.llSelectCollectionDisp -> {
                if ( v.id == R.id.btnSelectedCollectionPrimaryDisplay) {

                    // With a single collection the header click is ignored, so neither the dialog
                    // nor the inline rows ever appear.
                    if (singleCollection)
                        return
                    val colorCollectionArray = ArrayList(selectedCollections!!)
                    // Existing items are reused so earlier checked states survive. The list is
                    // rebuilt only when it is null or was cleared by an exit path.
                    if (collectionItems == null || collectionItems!!.isEmpty()) {
                        collectionItems = ArrayList()
                        for (collection in colorCollectionArray.indices) {
                            val itemObj = CollectionItem(colorCollectionArray[collection])
                            collectionItems!!.add(itemObj)
                        }
                    }
                    val fm = childFragmentManager
                    val colourCollection = ColourCollectionDialogFragment()
                    colourCollection.items = collectionItems
                    colourCollection.listener = this
                    // SHOW
                    colourCollection.show(fm, "BottomSheet")
                } else if ( v.id == R.id.llSelectCollectionDisp){
                    // Besides the single-collection case, a second tap while the rows are already
                    // shown is ignored.
                    if (singleCollection || popupOpen)
                        return
                    popupOpen = true
                    binding.selectCollectionLayout.visibility = View.VISIBLE
                    binding.topLayout.visibility = View.GONE
                    val inflater = LayoutInflater.from(getContext())
                    // Rows from a previous opening are removed before new ones are added.
                    binding.bottomLayout.removeAllViews()
                    val colorCollectionArray = ArrayList(selectedCollections!!)
                    if (collectionItems == null || collectionItems!!.isEmpty()) {
                        collectionItems = ArrayList()
                        for (collection in colorCollectionArray.indices) {
                            val itemObj = CollectionItem(colorCollectionArray[collection])
                            collectionItems!!.add(itemObj)
                        }
                    }

                    // The early return above means singleCollection is false here, so count equals
                    // collectionItems.size and every item gets a row.
                    val count = if (singleCollection) {
                        collectionItems!!.size - 1
                    } else
                        collectionItems!!.size
                    for (collection in 0 until count) {
                        popupView = inflater.inflate(R.layout.layout_popup_color_collection, null)
                        val popupCard: View = popupView!!.findViewById(R.id.ll_popup_parent)
                        val checkbox: CheckBox = popupView!!.findViewById(R.id.checkBoxPopup)
                        val tvPopupTitle: SimpleTextView = popupView!!.findViewById(R.id.tvPopupTitle)
                        tvPopupTitle.text = collectionItems!![collection].name
                        // Done and popupClickListener find the row index through these tags. Done
                        // also uses a non-null tag to tell real rows from other children.
                        checkbox.tag = collection
                        tvPopupTitle.tag = collection
                        popupCard.tag = collection
                        // The checkbox starts from the stored selection, and the title, card and
                        // checkbox all mirror it as their selected state.
                        checkbox.isChecked = collectionItems!![collection].isSelected
                        tvPopupTitle.isSelected = checkbox.isChecked
                        popupCard.isSelected = checkbox.isChecked
                        checkbox.isSelected = checkbox.isChecked
                        popupCard.isEnabled = true
                        tvPopupTitle.setOnClickListener(popupClickListener)
                        popupCard.setOnClickListener(popupClickListener)
                        checkbox.setOnCheckedChangeListener(CheckBoxSelectionListener(this))
                        binding.bottomLayout.addView(popupView)
                    }
                }

            }
            // Example: three rows with all three unchecked makes isUnchecked equal childCount, so
            // nothing changes. With zero rows both counts are 0 and the click also returns.
            R.id.btn_close_llPopMenu_Done -> {
                val childCount = binding.bottomLayout.childCount
                val selectedCollectionList = ArrayList<CollectionItem>()
                var cursor = 0
                var isUnchecked = 0
                var checkBox: CheckBox?
                while (cursor < childCount) {
                    val dynChild = binding.bottomLayout.getChildAt(cursor)
                    checkBox = dynChild.findViewById(R.id.checkBoxPopup)
                    if (checkBox != null && checkBox.tag != null) {
                        if (!checkBox.isChecked)
                            isUnchecked++
                        val selectedCollectionItem = checkBox.text as String
                    }
                    cursor++
                }
                // Children without a tagged checkbox are never counted as unchecked, so they keep
                // this check from firing.
                if (isUnchecked == childCount) //If all collections are unchecked - return and do no action
                    return
                if (singleCollection) {
                    return
                }
                popupOpen = false
                val totalColorList: ArrayList<ColorResult> = colorResults!!
                val filteredList = ArrayList<ColorResult>()
                var totalCount = 0
                cursor = 0
                val checkedCollections = ArrayList<String>()
                while (cursor < childCount) {
                    val dynChild = binding.bottomLayout.getChildAt(cursor)
                    val popupCard: View = dynChild.findViewById(R.id.ll_popup_parent)
                    val tvPopupTitle: SimpleTextView = popupCard.findViewById(R.id.tvPopupTitle)
                    val checkedOrNot: CheckBox? = popupCard.findViewById(R.id.checkBoxPopup)
                    if (checkedOrNot != null && checkedOrNot.tag != null) {
                        val check = checkedOrNot.isChecked
                        if (check) {
                            totalCount++
                            checkedCollections.add(tvPopupTitle.text as String)
                            // cursor indexes collectionItems directly, which assumes bottomLayout
                            // still holds exactly one row per item, in list order.
                            collectionItems!![cursor].isSelected = check
                        } else {
                            collectionItems!![cursor].isSelected = false
                        }
                    }
                    cursor++
                }

                // A colour is copied once for each checked name that matches its collection,
                // ignoring case. Example: checked [Classic] with A(Classic) and B(Modern) gives
                // [A].
                for (i in 0 until totalColorList.size) {
                    for (index in checkedCollections.indices) {
                        if (checkedCollections[index].equals(totalColorList[i].color.collectionName, ignoreCase = true)) {
                            filteredList.add(ColorResult(totalColorList[i].distance, totalColorList[i].color))
                        }
                    }
                }
                // After this call filteredList is sorted in place, and distinctCollections holds
                // only the collections it contains.
                updateCollections(filteredList)
                binding.scrollView.removeAllViews()
                // Detaching the adapter and attaching it again makes the RecyclerView drop its old
                // views before the new list is set.
                colorGridView.binding.recyclerView.adapter = null
                colorGridView.binding.recyclerView.adapter = colorGridView.adapter
                colorGridView.adapter.results = filteredList
                colorGridView.adapter.notifyDataSetChanged()
                binding.scrollView.addView(colorGridView)
                binding.noteText.visibility = View.VISIBLE
                selectedCollections = distinctCollections
                // Passing true lets the "(k selected)" text replace the header when only some rows
                // are checked.
                updateTitle(true, totalCount, distinctCollections)
                binding.bottomLayout.removeAllViews()
                binding.bottomLayout.addView(popupView)
                binding.selectCollectionLayout.visibility = View.GONE
                setLegendVisibility(legendsHidden)
            }
        }
    }

    /**
     * Preferences come from a private file whose name is given here; onCreateView reads the legend
     * flag from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = getContext()
        permissionHelper = SwitchUtils(activity)
        preferenceManager = SharedPreferenceManager(context,
            "norsazo_nix_preferences", Context.MODE_PRIVATE)
        colorResults = ArrayList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nix_color_scan_result, container, false)
        binding.thirdButton.setOnClickListener(this)
        binding.subtitleText.paintFlags = binding.subtitleText.paintFlags or Paint.UNDERLINE_TEXT_FLAG //underline
        binding.fourthButton.setOnClickListener(this)
        binding.headerLayout.setOnClickListener(this)
        binding.sixthButton.setOnClickListener(this)
        binding.fifthButton.setOnClickListener(this)

        binding.firstButton.setOnClickListener(this)
        binding.secondButton.setOnClickListener(this)
        binding.firstButton.text = d_2.s(requireContext(), "scanner_results_browse_colours")
        binding.subtitleText.paintFlags = binding.subtitleText.paintFlags or Paint.UNDERLINE_TEXT_FLAG //underline
        binding.topLayout.visibility = View.GONE

        // A stored true means the legends were hidden; the default is false.
        legendsHidden = preferenceManager!!.getBoolean("key_nix_legends_display", false)
        setLegendVisibility(!legendsHidden)
        AnalyticsTracker.getInstance().trackScreen(ScanResultFragment::class.java, "nix_color_result")
        return binding.root
    }

    /**
     * colorResults is cleared so that a recreated view can refill it from scanResult without
     * duplicating entries.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        popupOpen = false
        collectionItems?.clear()
        colorResults?.clear()
        selectedCollections?.clear()
    }

    /**
     * Detaching the callback stops scanner events from reaching the fragment while it is not in
     * the foreground.
     */
    override fun onPause() {
        super.onPause()
        popupOpen = false
        callbackHolder?.callback = null
    }

    /**
     * On tablets the layouts are sized from the screen. Example: a 2000 px tall, 1600 px wide
     * screen gives contentLayout 900 px high, headerLayout 960 px wide and topLayout 1440 px wide.
     */
    override fun onResume() {
        super.onResume()
        if(DeviceUtils.isTablet(getContext())){
            var params = binding.contentLayout.layoutParams
            params.height = (DeviceUtils.getScreenHeight(getContext()) * (0.45)).toInt()
            binding.contentLayout.layoutParams = params

            params = binding.headerLayout.layoutParams
            params.width = (DeviceUtils.getScreenWidth(getContext()) * (0.6)).toInt()
            binding.headerLayout.layoutParams = params

            params = binding.topLayout.layoutParams
            params.width = (DeviceUtils.getScreenWidth(getContext()) * (0.9)).toInt()
            binding.topLayout.layoutParams = params
        }
        popupOpen = false
        // Registering again here pairs with the removal in onPause.
        callbackHolder?.callback = this
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showToolbarWithCloseButton(
            binding.toolbarInclude.root,
            d_2.s(requireContext(), "homepage_sensor_text"), toolbarCloseListener, toolbarBackListener
        )
        binding.fifthButton.text =d_2.s(requireContext(), "scanner_scan_another_color_msg")
        binding.thirdButton.text = d_2.s(requireContext(), "scanner_statusdisconnectbutton")
        binding.fourthButton.isClickable = true


        // Reacts to layout passes of titleText through a separate listener class.
        binding.titleText.viewTreeObserver.addOnGlobalLayoutListener(WireframeLayoutListener(this))

        val drawable = GradientDrawable()
        drawable.setColor(colorType)
        // Colour value 0 keeps the swatch's space but leaves it invisible instead of painting it.
        if (colorType == 0) {
            binding.frameLayout.visibility = View.INVISIBLE
        } else {
            binding.frameLayout.background = drawable
        }
        binding.scrollView.removeAllViews()

        // Both lists are cast to List; the empty layout is shown only when scanResult exists and
        // both lists are empty. A null scanResult goes to the else branch and ends up empty there.
        if (scanResult != null && (scanResult.b as List<*>).isEmpty() && (scanResult.a as List<*>).isEmpty()) {
            showEmptyLayout()
        } else {
            binding.scrollView.removeAllViews()
            setLegendVisibility(legendsHidden)
            binding.contentLayout.visibility = View.VISIBLE
            binding.middleLayout.visibility = View.GONE
            if (scanResult != null) {
                if (!(scanResult.a as List<*>).isEmpty()) {
                    // Each Color becomes a ColorResult carrying its own colorDistance.
                    for (i in 0 until (scanResult.a as List<Color>).size) {
                        colorResults!!.add(ColorResult((scanResult.a as List<Color>)[i].colorDistance, (scanResult.a as List<Color>)[i]))
                    }
                }
                if (!(scanResult.b as List<*>).isEmpty()) {
                    for (i in 0 until (scanResult.b as List<Color>).size) {
                        colorResults!!.add(ColorResult((scanResult.b as List<Color>)[i].colorDistance, (scanResult.b as List<Color>)[i]))
                    }
                }


            }
            if (colorResults != null && colorResults!!.isEmpty()) {
                showEmptyLayout()
            } else {
                // The if guards only updateCollections; the lines after it run whenever the list
                // is not empty.
                if (colorResults != null)
                updateCollections(colorResults!!)
                selectedCollections = distinctCollections
                // totalCount -1 means nothing has been checked, so the title is either the one
                // collection's name or the collection count.
                updateTitle(false, -1, distinctCollections)
                colorGridView = ColorGridView(context,isWide)
                colorGridView.setColumnSpanCount(1)
                // The grid is bound to the full colorResults, already sorted by updateCollections,
                // in a single column.
                colorGridView.bind(this, d_2.s(context, ""), colorResults)
                binding.scrollView.addView(colorGridView)
            }
        }
    }

    /**
     * count is the number of inline rows currently in bottomLayout. Example: 4 rows with 2 checked
     * gives title "4  …" and additional "(2  …)". With a single collection the set's first name
     * becomes the title, so that set must not be empty.
     */
    fun updateTitle(isCollectionSelected: Boolean, totalCount: Int, distinctCollections: HashSet<String>) {
        val count = binding.bottomLayout.childCount
        var collectionText: String? = d_2.s(getContext(), "scanner_results_colour_collections_title")
        var title: String? = null
        var additional: String? = null
        if ((distinctCollections.size == 0 || distinctCollections.size == 1) && totalCount < 1 ) {
            singleCollection = true
            binding.noteText.visibility = View.GONE
            title = String.format("%s", distinctCollections.stream().findFirst().get())
        } else {
            // When nothing or everything is checked, the header shows the number of distinct
            // collections and the note is hidden.
            if (totalCount < 1 || totalCount >= count) {
                title = String.format("%d  %s", distinctCollections.size, collectionText)
                binding.noteText.visibility = View.GONE
            } else {
                val selectedText = d_2.s(getContext(), "scanner_results_selected_collections")
                title = String.format("%d  %s", count, collectionText)
                additional = String.format("(%d  %s)", totalCount, selectedText)
            }
        }
        if (!AppUtils.isNullOrEmpty(title))
            binding.sixthButton.text = title
        // The "(k selected)" text overwrites the title on sixthButton only when the caller passes
        // isCollectionSelected.
        if (!AppUtils.isNullOrEmpty(additional) && isCollectionSelected) {
            binding.noteText.text = additional
            binding.sixthButton.text = additional
        }
    }

    /**
     * Tracks the event only when the fragment is attached and the helper is enabled; it assumes
     * the host is MainActivity.
     */
    override fun chooseCollection() {
        if (activity != null) {
            if (permissionHelper.isEnabled) {
                (activity as MainActivity).lorroviaUtils.trackEvent("colorSensor")

            }
        }
    }

    /**
     * The argument reads inverted: true hides topLayout and dividerView, and false shows them.
     */
    fun setLegendVisibility(visibility: Boolean) {
        val visibilityView = if (visibility) View.GONE else View.VISIBLE
        binding.topLayout.visibility = visibilityView
        binding.dividerView.visibility = visibilityView
    }
}
