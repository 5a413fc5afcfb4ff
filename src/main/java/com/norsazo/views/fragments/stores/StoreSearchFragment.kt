package com.norsazo.views.fragments.stores

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.entity.stores.Store
import com.norsazo.persistance.repository.stores.StoreRepository
import com.norsazo.framework.base.SimpleSearchEditText
import com.norsazo.views.fragments.stores.adapters.StoreInfoAdapter

/** Search box over the stores: the full list, or the stores with the picked filter codes whose name, address, city or zip code hold the query. */
class StoreSearchFragment : BaseStoreFragment() {
    /** The screen's views, built in code (no layout); the result and empty views carry the ids the finder looks up. */
    class Views(c: Context) {
        val root = LinearLayout(c).apply { orientation = LinearLayout.VERTICAL }
        val searchInput = SimpleSearchEditText(c, null).apply { id = R.id.edStoreSearch; isSingleLine = true }
        val storeList = RecyclerView(c).apply { layoutManager = LinearLayoutManager(c) }
        val searchResults = RecyclerView(c).apply { id = R.id.rvSearchResults; layoutManager = LinearLayoutManager(c); visibility = View.GONE }
        val noResults = LinearLayout(c).apply { id = R.id.llEmptyView; visibility = View.GONE }
        val searchResultsContainer get() = searchResults
        val resultsList get() = searchResults
        val noResultsContainer get() = noResults
        init { for (v in listOf(searchInput, storeList, searchResults, noResults)) root.addView(v) }
    }

    lateinit var binding: Views
    var activityContext: Context? = null
    var allStores: List<Any?> = emptyList()
    val displayedStores = ArrayList<Any?>()
    var storesList: List<Any?> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        activityContext = requireActivity()
        binding = Views(inflater.context)
        (parentFragment as? StoreFinderFragment)?.searchController = binding.searchInput
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = filterStores()
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StoreRepository.getInstance(requireContext()).getAllStores().subscribe { stores ->
            allStores = stores
            displayedStores.clear()
            displayedStores.addAll(stores)
            filterStores()
        }
    }

    fun filterStores() {
        val q = binding.searchInput.text.toString().trim().lowercase()
        if (q.isEmpty()) {
            binding.storeList.adapter = StoreInfoAdapter(displayedStores, requireActivity())
            binding.storeList.visibility = View.VISIBLE
            binding.searchResults.visibility = View.GONE
            binding.noResults.visibility = View.GONE
            return
        }
        val codes = arguments?.getStringArrayList("FILTER_CODES").orEmpty()
        val hits = allStores.filter { s -> s is Store && s.filterCodes.orEmpty().containsAll(codes) && listOf(s.companyName, s.address, s.city, s.zipcode).any { it?.lowercase()?.contains(q) == true } }
        storesList = hits
        binding.searchResults.adapter = StoreInfoAdapter(hits, requireActivity())
        binding.storeList.visibility = View.GONE
        binding.searchResults.visibility = if (hits.isEmpty()) View.GONE else View.VISIBLE
        binding.noResults.visibility = if (hits.isEmpty()) View.VISIBLE else View.GONE
    }
}
