/*
 * Handles clicks that carry two values, first and second, which each branch casts to the types its
 * kind expects. Kind 3 passes a payment method to the adapter's callback, kind 2 opens vendor
 * details, kind 0 builds and shows an illustration details dialog, and kind 1 stores a purpose's
 * legitimate interest from its switch and reports it. Each branch ends in return, so nothing after
 * the matching branch runs.
 */
package app.ui.clicks
// library-internal branches of ClickListener (Adyen, OneTrust, Facebook, Firebase, datatransport, Lorrovia SDK internals), moved out of the build
            3 -> {
                val paymentMethodsAdapter = first as com.adyen.checkout.dropin.ui.paymentmethods.g
                val paymentMethod = second as com.adyen.checkout.dropin.ui.paymentmethods.r
                val callback = paymentMethodsAdapter.d
                // A tap before a callback is set does nothing.
                if (callback != null) {
                    callback.a(paymentMethod)
                }
                return
            }
import app.data.VendorListData
import app.ui.fragments.VendorListFragment
            2 -> {
                val vendorListFragment = first as VendorListFragment
                val vendorListData = second as VendorListData
                // The tapped item is passed on whole, and showVendorDetails decides what to show.
                vendorListFragment.showVendorDetails(vendorListData)
                return
            }
import androidx.fragment.app.FragmentActivity
import app.helpers.UiHelper
import app.ui.fragments.IllustrationDetailsFragment
import app.ui.fragments.PurposeDetailsFragment
import core.events.ConsentEvent
import core.logging.ExceptionLogger
import app.tasks.text.MessageBuilder
import org.json.JSONException
import org.json.JSONObject
            // Open the IAB illustration details
            0 -> {
                val illustrationAdapter = first as IllustrationAdapter
                val otPublishersHeadlessSDK = second as JSONObject
                val consent = illustrationAdapter.otConfiguration
                val detailsFragment = IllustrationDetailsFragment()
                val bundle = Bundle()
                // The tag is stored under the "string" key and also used as the fragment manager
                // tag below.
                bundle.putString("string", "OT_IAB_ILLUSTRATION_DETAILS_TAG")
                detailsFragment.setArguments(bundle)
                // The configuration and listener come from the adapter and the illustration JSON
                // comes from second, so the dialog reports through the same listener as the list.
                detailsFragment.otConfiguration = consent
                detailsFragment.illustrationJson = otPublishersHeadlessSDK
                val listener = illustrationAdapter.listener
                detailsFragment.listener = listener
                // Showing only when not yet added avoids adding the same fragment twice on a
                // double tap.
                if (!detailsFragment.isAdded()) {
                    // The adapter context must be a FragmentActivity, or this cast throws.
                    detailsFragment.show((illustrationAdapter.context as FragmentActivity).getSupportFragmentManager(), "OT_IAB_ILLUSTRATION_DETAILS_TAG")
                }
                return
            }

            // Purpose legitimate interest toggle
            1 -> {
                val purposeDetailsFragment = first as PurposeDetailsFragment
                val groupId = second as String
                try {
                    // The switch has already flipped when the click arrives, so its current state
                    // is the new value: checked gives 1, unchecked 0.
                    val checked = if (purposeDetailsFragment.legitInterestSwitch.isChecked()) 1 else 0
                    // compat is the same switch under a second name, passed to applyToggleColor.
                    val compat = purposeDetailsFragment.legitInterestSwitch
                    // The SDK is updated before the event is sent, so listeners see the stored
                    // value.
                    purposeDetailsFragment.otPublishersHeadlessSDK.updatePurposeLegitInterest(groupId, checked != 0)
                    // A JSONException from any step here is logged and the remaining steps are
                    // skipped, which can leave the switch colour out of step with the stored
                    // value.
                    val consentEvent = ConsentEvent(11)
                    // Code 11 carries the group id and the new status. For example, turning the
                    // switch on sends status 1 and stores true for that group.
                    consentEvent.id = groupId
                    consentEvent.status = checked
                    UiHelper.dispatchEvent(consentEvent, purposeDetailsFragment.eventListener)
                    purposeDetailsFragment.applyToggleColor(checked != 0, compat)
                    // onToggleChanged is the last step and runs only after the stored value, the
                    // event and the colour have all been updated.
                    purposeDetailsFragment.onToggleChanged(purposeDetailsFragment.legitInterestSwitch, true)
                } catch (e: JSONException) {
                    // The error is logged at level 6 and not rethrown, so a JSONException never
                    // escapes the click.
                    ExceptionLogger.log(e, MessageBuilder.of("Error in setting subgroup consent parent for parentGroupLegitIntToggle "), 6, "OneTrust")
                }
                return
            }



