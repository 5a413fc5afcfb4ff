/*
 * Shows the user's recently visualised colours in a bottom sheet, as a five-column grid. onCreate
 * reads the list of visualised colour ids from preferences. onViewCreated starts an asynchronous
 * repository lookup for those ids and then builds the grid at once. Because the lookup result is
 * delivered later on the main thread, the first build sees an empty colorMap and shows the
 * no-colours view. onColorsLoaded then fills colorMap and builds the grid again, which can show a
 * two-step tooltip while a preference flag stays true. A click on a colour either returns the list
 * to the parent fragment or opens the colour's detail page.
 */
package com.norsazo.ar.views.fragments

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.clicks.BundleBuilder
import com.norsazo.adapters.ColourAdapter2
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.databinding.FragmentRecentColoursBottomSheetBinding
import com.norsazo.entity.colors.Color
import com.norsazo.utils.ColourPrefsUtils
import com.norsazo.viewmodels.CameraViewModel
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.colours.ColorDetailFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.stream.Collectors

class RecentColoursBottomSheetFragment : BottomSheetDialogFragment(), ColourAdapter2.ColourClickListener {

    companion object {
        private const val TAG = "RecentColoursBottomSheet"
        const val IS_FROM_AR_RECENT_COLOR_BOTTOM_SHEET = "RecentColoursBottomSheetFragment"

        /**
         * Static forwarders to the private click handlers, so they can be called from Java or
         * binding expressions; handleGotItClick throws if given a null view.
         */
        @JvmStatic
        fun handleTooltipGotItClick(f: RecentColoursBottomSheetFragment, v: View) = f.onTooltipGotItClicked(v)
        @JvmStatic
        fun handleTooltipShowClick(f: RecentColoursBottomSheetFragment, v: View) = f.onTooltipShowClicked(v)
        @JvmStatic
        fun handleTooltipDismissClick(f: RecentColoursBottomSheetFragment, v: View) = f.onTooltipDismissClicked(v)
        @JvmStatic
        fun handleGotItClick(f: RecentColoursBottomSheetFragment, v: View?) = f.onGotItClicked(v!!)
        @JvmStatic
        fun handleTooltipNextClick(f: RecentColoursBottomSheetFragment, v: View) = f.onTooltipNextClicked(v)
        @JvmStatic
        fun handleCloseClick(f: RecentColoursBottomSheetFragment, v: View) = f.onCloseClicked(v)
        /** The value of the uid-to-colour map built in onColorsLoaded. */
        @JvmStatic
        fun identityColor(color: Color) = color
        /**
         * Stores the list, which may be null, in the arguments under "colorList".
         */
        @JvmStatic
        fun getInstance(colors: ArrayList<Color>?): RecentColoursBottomSheetFragment {

            val recentColoursBottomSheetFragment = RecentColoursBottomSheetFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("colorList", colors)
            recentColoursBottomSheetFragment.arguments = bundle
            return recentColoursBottomSheetFragment
        }

        /** Hands colours loaded for the sheet to it. */
        @JvmStatic
        fun onRecentColoursLoaded(fragment: RecentColoursBottomSheetFragment, colors: List<Color>) = fragment.onColorsLoaded(colors)

    }

    /**
     * Cleared in onDestroyView, so it can be reused if the view is recreated. Disposed in
     * closeRecentColoursScreen, after which any added subscription is disposed at once.
     */
    private val compositeDisposable = CompositeDisposable()
    private lateinit var binding: FragmentRecentColoursBottomSheetBinding
    private lateinit var cameraViewModel: CameraViewModel

    /**
     * Ordered colour ids. They are lookup keys into colorMap and are handed to the adapter, and
     * the first one picks the tooltip colour.
     */
    private lateinit var visualisedList: List<String>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.getInstance().logEvent(null, "recent_colour_open")
        visualisedList = ColourPrefsUtils.getVisualisedList(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_recent_colours_bottom_sheet,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        cameraViewModel = ViewModelProvider(this).get(CameraViewModel::class.java)
        fetchColors()
        binding.closeButton.setOnClickListener { clickedView -> onCloseClicked(clickedView) }
        setupRecyclerView()
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * Keyed by colour uid and filled only by putAll, never cleared, so a repeated load overwrites
     * entries with the same uid.
     */
    private val colorMap: MutableMap<String, Color> = HashMap()
    private fun fetchColors() {
        // The lookup runs on the io scheduler, and its success callback runs on the main thread,
        // where it may touch the views. Errors are swallowed, so a failed lookup leaves the
        // empty-state grid in place.
        compositeDisposable.add(
            cameraViewModel.repository.getColorsByIdMayBeAsIs(visualisedList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { colors -> onColorsLoaded(colors) }
                .doOnError { }
                .subscribe({ }, { })
        )

    }


    private fun onColorsLoaded(colors: List<Color>) {
        // Collectors.toMap throws IllegalStateException if two loaded colours share a uid, so the
        // repository must return distinct uids.
        colorMap.putAll(colors.stream().collect(
            Collectors.toMap<Color, String, Color>({ color -> color.uid }, { color -> color })
        ))
        setupRecyclerView()
    }


    private fun initVisualizedColoursTooltip() {
        // Precondition: visualisedList is non-empty and its first id was among the loaded colours;
        // otherwise this throws.
        val color = colorMap[visualisedList[0]]!!
        binding.tooltipSnowImage.setBackgroundTintList(
            ColorStateList.valueOf(
                com.norsazo.utils.RgbColors.colorInt(color.rgb)
            )
        )
        binding.tooltipShowTitle.text = color.primaryLabel
        binding.tooltipShowTitle.paint.isUnderlineText = true
        binding.tooltipContainer.visibility = View.VISIBLE
        // The first container's more button moves the user to the second container. The second
        // container's got-it and close buttons, and the first container's next button, each end
        // the tooltip. tooltipGotIt1 goes back from the second container to the first.
        binding.tooltipMoreButton.setOnClickListener { view -> onTooltipNextClicked(view) }
        binding.tooltipGotIt2.setOnClickListener { view -> onGotItClicked(view) }
        binding.tooltipNextBtn.setOnClickListener { view -> onTooltipDismissClicked(view) }
        binding.tooltipClose2.setOnClickListener { view -> onTooltipGotItClicked(view) }

        binding.tooltipGotIt1.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        binding.tooltipGotIt1.setOnClickListener { view -> onTooltipShowClicked(view) }


    }

    private fun onTooltipNextClicked(view: View) {
        binding.tooltipContainer.visibility = View.GONE
        binding.tooltipContainer2.visibility = View.VISIBLE
    }

    /**
     * Each dismiss handler writes false to "visualized_colour_first_time", so later builds in
     * setupRecyclerView skip the tooltip. The cast throws if the host is not MainActivity.
     */
    private fun onGotItClicked(view: View) {
        binding.tooltipContainer2.visibility = View.GONE
        (activity as MainActivity).preferenceManager.setBoolean("visualized_colour_first_time", false)
    }

    private fun onTooltipDismissClicked(view: View) {
        binding.tooltipContainer.visibility = View.GONE
        (activity as MainActivity).preferenceManager.setBoolean("visualized_colour_first_time", false)
    }

    private fun onTooltipGotItClicked(view: View) {
        binding.tooltipContainer2.visibility = View.GONE
        (activity as MainActivity).preferenceManager.setBoolean("visualized_colour_first_time", false)
    }

    /**
     * Only toggles visibility and leaves the preference flag untouched, so the tooltip stays
     * eligible.
     */
    private fun onTooltipShowClicked(view: View) {
        binding.tooltipContainer2.visibility = View.GONE
        binding.tooltipContainer.visibility = View.VISIBLE
    }

    private fun onCloseClicked(view: View) {
        closeRecentColoursScreen()
    }

    /**
     * Runs once from onViewCreated and again from onColorsLoaded. Each run installs a new adapter
     * over the same colorMap reference and visualisedList.
     */
    private fun setupRecyclerView() {

        // An empty map, whether before loading or after no colours were found, shows the
        // no-colours view. The recycler is still made visible below.
        if (colorMap.isEmpty()) {
            binding.noColoursView.visibility = View.VISIBLE
        } else {
            // The tooltip is shown until the user dismisses it once
            if ((activity as MainActivity).preferenceManager.getBoolean("visualized_colour_first_time", true)) {
                initVisualizedColoursTooltip()
            }
            binding.noColoursView.visibility = View.GONE
        }

        binding.recentColoursRecycler.visibility = View.VISIBLE
        binding.recentColoursRecycler.layoutManager = GridLayoutManager(requireContext(), 5)
        val colourAdapter = ColourAdapter2(
            colorMap,
            visualisedList,
            this
        )
        binding.recentColoursRecycler.adapter = colourAdapter
    }

    /**
     * dispose rather than clear, so a load still in flight cannot call back into a dismissed
     * sheet.
     */
    fun closeRecentColoursScreen() {
        compositeDisposable.dispose()
        dismiss()
    }

    /**
     * Logs the selection, dismisses the sheet and returns the full list with the chosen index to
     * the parent fragment.
     */
    override fun onColourClicked(
        colors: ArrayList<Color>,
        position: Int
    ) {
        AnalyticsTracker.getInstance().logEvent(
            BundleBuilder.createBundle(
                "colour_name",
                colors[position].primaryLabel
            ),
            "recent_colour_selected"
        )

        dismiss()

        val data = Intent()
        data.putParcelableArrayListExtra("colorList", colors)
        data.putExtra("selectedPosition", position)
        // Calls the parent's onActivityResult directly with request code 2 and result code 5000.
        // It throws if the sheet was not shown as a child fragment.
        parentFragment!!.onActivityResult(
            2,
            5000,
            data
        )
    }

    /**
     * Dismisses the sheet, logs the colour's id and name, then asks MainActivity to show the
     * detail page for the chosen colour.
     */
    override fun onColourNameClicked(
        colors: ArrayList<Color>,
        position: Int
    ) {

        dismiss()
        val bundle = BundleBuilder.build(
            "colour_id",
            colors[position].colorId,
            "colour_name",
            colors[position].primaryLabel
        )
        AnalyticsTracker.getInstance().logEvent(
            bundle,
            "recent_colour_go_to_colour_detail"
        )
        val fragment = ColorDetailFragment(colors[position]).apply {
            // The boolean flag under IS_FROM_AR_RECENT_COLOR_BOTTOM_SHEET marks the detail page as
            // opened from this sheet.
            arguments = Bundle().apply {
                this.putBoolean(IS_FROM_AR_RECENT_COLOR_BOTTOM_SHEET, true)
            }
        }

        (activity as MainActivity).showFragment(
            fragment,
            "tag_color_detail_page_fragment"

        )
    }

}
