/*
 * Search screen for the finder; it registers its input as the parent StoreFinderFragment's
 * searchController. All stores are loaded once from StoreRepository, and every text change reruns
 * filterStores. With an empty box it shows the code-matched stores in storeList. Otherwise it
 * shows the query hits in searchResults, or noResults when there are none. Arguments carry the
 * filter codes and, optionally, the user's location for distances.
 */
package com.norsazo.views.fragments.stores

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.play.core.appupdate.d_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.entity.stores.Store
import com.norsazo.persistance.repository.stores.StoreRepository
import com.norsazo.framework.base.SimpleSearchEditText
import com.norsazo.views.fragments.stores.adapters.PlaceAdapter

/** Search box over the stores with the picked filter codes: all of them, or those whose name, address, city or zip code hold the query. */
class StoreSearchFragment : BaseStoreFragment() {
    /** The screen's views, built in code (no layout); the result and empty views carry the ids the finder looks up. */
    class Views(c: Context) {
        val root = LinearLayout(c).apply { orientation = LinearLayout.VERTICAL }
        val searchInput = SimpleSearchEditText(c, null).apply { id = R.id.edStoreSearch; isSingleLine = true; hint = d_2.s(c, "mainmenu_searchTitle") }
        val storeList = RecyclerView(c).apply { layoutManager = LinearLayoutManager(c) }
        /**
         * Hidden until a non-empty query has hits.
         */
        val searchResults = RecyclerView(c).apply { id = R.id.rvSearchResults; layoutManager = LinearLayoutManager(c); visibility = View.GONE }
        val noResults = LinearLayout(c).apply { id = R.id.llEmptyView; visibility = View.GONE; setPadding(48, 48, 48, 48)
            addView(TextView(c).apply { text = d_2.s(c, "search_noresults") }) }
        /**
         * These getters are other names for searchResults and noResults, not separate views.
         */
        val searchResultsContainer get() = searchResults
        val resultsList get() = searchResults
        val noResultsContainer get() = noResults
        /**
         * Fixed order: input, full list, results, empty view.
         */
        init { for (v in listOf(searchInput, storeList, searchResults, noResults)) root.addView(v) }
    }

    lateinit var binding: Views
    var activityContext: Context? = null
    /**
     * Every loaded store; queries search this list.
     */
    var allStores: List<Any?> = emptyList()
    /**
     * A copy of the loaded stores, used when the box is empty.
     */
    val displayedStores = ArrayList<Any?>()
    var storesList: List<Any?> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        activityContext = requireActivity()
        binding = Views(inflater.context)
        (parentFragment as? StoreFinderFragment)?.searchController = binding.searchInput
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs after every edit, so each keystroke refilters the whole list.
            override fun afterTextChanged(s: Editable?) = filterStores()
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result replaces both lists and refilters, so text typed before the stores arrive is
        // applied once they do.
        StoreRepository.getInstance(requireContext()).getAllStores().subscribe { stores ->
            allStores = stores
            displayedStores.clear()
            displayedStores.addAll(stores)
            filterStores()
        }
    }

    /** The stores as place rows; once the finder knows the user's location (USE_GPS) each row shows its distance. */
    private fun places(stores: List<Any?>): PlaceAdapter {
        val args = arguments ?: Bundle()
        // Non-Store entries are dropped before the adapter sees them.
        val list = stores.filterIsInstance<Store>()
        // USER_LAT and USER_LONG are read only when USE_GPS is true; a missing flag counts as
        // false.
        return if (args.getBoolean("USE_GPS")) PlaceAdapter(list, null, args.getDouble("USER_LAT"), args.getDouble("USER_LONG"), false)
        else PlaceAdapter(list, null, false)
    }

    fun filterStores() {
        val q = binding.searchInput.text.toString().trim().lowercase()
        // Missing codes count as none, and containsAll of none is true, so then every store passes
        // the code check.
        val codes = arguments?.getStringArrayList("FILTER_CODES").orEmpty()
        if (q.isEmpty()) {
            // A store with null filterCodes passes only when no codes were picked.
            binding.storeList.adapter = places(displayedStores.filter { s -> s is Store && s.filterCodes.orEmpty().containsAll(codes) })
            binding.storeList.visibility = View.VISIBLE
            binding.searchResults.visibility = View.GONE
            binding.noResults.visibility = View.GONE
            return
        }
        // For example, the query " Main " becomes "main" and matches a store whose name contains
        // "MAIN" and whose codes include every picked code. Null fields never match.
        val hits = allStores.filter { s -> s is Store && s.filterCodes.orEmpty().containsAll(codes) && listOf(s.companyName, s.address, s.city, s.zipcode).any { it?.lowercase()?.contains(q) == true } }
        storesList = hits
        binding.searchResults.adapter = places(hits)
        binding.storeList.visibility = View.GONE
        binding.searchResults.visibility = if (hits.isEmpty()) View.GONE else View.VISIBLE
        binding.noResults.visibility = if (hits.isEmpty()) View.VISIBLE else View.GONE
    }
}
