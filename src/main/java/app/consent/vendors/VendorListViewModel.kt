/*
 * Holds the state for a consent vendor list screen and builds the list for the filter named in
 * selectedFilter. loadVendors asks the OneTrust SDK for the iab, google or general vendor list. It
 * can narrow iab by purposeFilters and general by vendorFilters. It then turns the list into JSON
 * and vendor items and stores the items in the holder for that filter. Finally it hands the JSON
 * to vendorUtils and sets hasSelection from the consent states of the active list. When sdk is
 * null, each branch falls back to an empty JSONObject.
 */
package app.consent.vendors

import app.core.util.LiveDataUtils
import com.norsazo.utils.AppUtils
import app.core.data.VendorMerger
import app.consent.model.VendorItem
import app.consent.model.VendorSettings
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.z
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.uiutils.OTVendorUtils
import org.json.JSONObject

class VendorListViewModel(
        application: Application,
        val repository: AppUtils
) : AndroidViewModel(application) {

    /**
     * themeId 11 selects the first fallback colour in backgroundColor; every other value,
     * including the default 0, selects the second.
     */
    var themeId = 0
    var sdk: OTPublishersHeadlessSDK? = null
    var vendorUtils: OTVendorUtils? = null
    var languageCode: String = ""

    val settings = z<VendorSettings>()
    /**
     * Constructed with "iab", one of the three keys loadVendors switches on; any other value
     * builds an empty JSONObject and updates no vendor list.
     */
    val selectedFilter = z<String>("iab")
    val hasSelection = z<Boolean>()
    /**
     * Both filter maps are LinkedHashMaps, so they keep insertion order; an empty map means
     * loadVendors does no narrowing.
     */
    val purposeFilters = z<Map<String, String>>(LinkedHashMap())
    val vendorFilters = z<Map<String, String>>(LinkedHashMap())

    val iabVendors = z<List<VendorItem>>()
    val googleVendors = z<List<VendorItem>>()
    val generalVendors = z<List<VendorItem>>()

    /**
     * Uses the settings colour unless it is null or empty, for example themeId 0 with an empty
     * colour gives "#FFFFFF".
     */
    val backgroundColor: String
        get() {
            val bg = LiveDataUtils.requireValue(settings).backgroundColor
            return if (bg.isNullOrEmpty()) {
                if (themeId == 11) "#2F2F2F" else "#FFFFFF"
            } else bg
        }

    fun loadVendors() {
        val filter = selectedFilter.d()
        val json: JSONObject = when (filter) {
            "iab" -> {
                // When vendorUtils is null, the narrowed result is null and the iab payload
                // becomes an empty JSONObject.
                val iabFiltered = if (!LiveDataUtils.requireValue(purposeFilters).isEmpty()) {
                    vendorUtils?.getVendorsByPurpose(
                        LiveDataUtils.requireValue(purposeFilters),
                        sdk?.getVendorListUI("iab")
                    )
                } else {
                    sdk?.getVendorListUI("iab")
                }
                // The same list is passed in both list slots of buildVendorJson; a null list skips
                // it and yields an empty JSONObject.
                val payload = iabFiltered?.let {
                    LiveDataUtils.buildVendorJson(false, languageCode, it, it)
                } ?: JSONObject()
                iabVendors.k(LiveDataUtils.toJsonPayload(payload, false))
                payload
            }
            "google" -> {
                val googleFiltered = sdk?.getVendorListUI("google")
                val payload = googleFiltered?.let {
                    LiveDataUtils.buildVendorJson(false, languageCode, it, it)
                } ?: JSONObject()
                googleVendors.k(LiveDataUtils.toJsonPayload(payload, false))
                payload
            }
            "general" -> {
                // VendorMerger combines vendorFilters with the general list instead of filtering
                // through vendorUtils.
                val generalFiltered = if (!LiveDataUtils.requireValue(vendorFilters).isEmpty()) {
                    VendorMerger.merge(
                        LiveDataUtils.requireValue(vendorFilters),
                        sdk?.getVendorListUI("general")
                    )
                } else {
                    sdk?.getVendorListUI("general")
                }
                val payload = generalFiltered?.let {
                    // The general branch is the only one passing true to buildVendorJson and
                    // toJsonPayload.
                    LiveDataUtils.buildVendorJson(true, languageCode, it, it)
                } ?: JSONObject()
                generalVendors.k(LiveDataUtils.toJsonPayload(payload, true))
                payload
            }
            else -> JSONObject()
        }

        // Re-reads the filter and, when it is set, gives vendorUtils the JSON built above; a value
        // other than google or general falls through to iabVendors when choosing the list for
        // hasSelection.
        selectedFilter.d()?.let { active ->
            vendorUtils?.setFilteredList(active, json, true)
            val list = when (active) {
                "google" -> googleVendors.d()
                "general" -> generalVendors.d()
                else -> iabVendors.d()
            }
            // null while the list is not loaded yet; otherwise false as soon as any vendor has state 2
            hasSelection.k(list?.let { vendors -> !vendors.any { it.consentState == 2 } })
        }
    }

    /**
     * The comparison ignores case, so "IAB" also counts as selected.
     */
    fun isIabSelected(): Boolean = "iab".equals(LiveDataUtils.requireValue(selectedFilter), ignoreCase = true)


    /**
     * Builds a fresh AppUtils from the application for each view model it creates.
     */
    class ViewModelFactory(val application: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val repository = AppUtils(application)
            @Suppress("UNCHECKED_CAST")
            return VendorListViewModel(application, repository) as T
        }
    }
}
