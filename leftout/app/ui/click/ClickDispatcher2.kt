package app.ui.click
// library-internal branches of ClickDispatcher2 (Adyen/Firebase/datatransport), moved out of the build
            4 -> {
                val fragment = target as com.adyen.checkout.dropin.ui.action.b_2
                fragment.t0().p()
                Unit
            }
            5 -> {
                val fragment = target as com.adyen.checkout.dropin.ui.component.f_2
                fragment.v0().m()
                Unit
            }
            6 -> {
                val fragment = target as com.adyen.checkout.dropin.ui.stored.c_2
                fragment.t0().n()
                Unit
            }
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import consent.sdk.internal.core.model.event.ConsentUiEvent
import consent.sdk.internal.core.model.event.ConsentUiEventListener
import consent.sdk.internal.core.ui.dispatch.ConsentEventDispatcher
            0 -> {
                val fragment = target as BannerFragment
                // Consent is saved before the UI event is dispatched and before tracking, so both
                // happen after the choice is stored.
                fragment.binding.consentSdk.saveConsent("Banner - Allow All")
                val event = ConsentUiEvent(3)
                ConsentEventDispatcher.dispatchUiEvent(
                    event,
                    fragment.uiEventListener
                )
                fragment.trackBannerAction("Banner - Allow All")
                Unit
            }
            1 -> {
                val fragment = target as VendorConsentFragment
                fragment.consentManager.updateVendorConsent(
                    "general",
                    fragment.vendorId,
                    fragment.checkBox.isChecked
                )
                // Consent is persisted before the checked/unchecked hooks run and before the UI
                // event. The checkbox is read again at each step, so all of them see the same
                // state.
                if (fragment.checkBox.isChecked) {
                    fragment.onChecked(fragment.checkBox)
                } else {
                    fragment.onUnchecked(fragment.checkBox)
                }
                val vendorCustomId = fragment.vendorJson.optString("VendorCustomId")
                val event = ConsentUiEvent(15).apply {
                    this.vendorId = vendorCustomId
                    checked = if (fragment.checkBox.isChecked) 1 else 0
                    category = "general"
                }
                val listener: ConsentUiEventListener? = fragment.uiEventListener
                // With no listener, the event is logged and dropped. It is not queued for a later
                // listener.
                if (listener != null) {
                    listener.onEvent(event)
                } else {
                    OTLogger.a(
                        6,
                        "OneTrust",
                        "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
                    )
                }
                Unit
            }
            2 -> {
                val fragment = target as FilterSheetFragment
                val sdkFilterFragment = fragment.otSdkListFilterFragment
                // Guards against a second tap while the filter sheet is showing, which would try
                // to add the same fragment instance again.
                if (!sdkFilterFragment.isAdded) {
                    sdkFilterFragment.show(
                        fragment.requireActivity().supportFragmentManager,
                        "OT_SDK_FILTER"
                    )
                }
                Unit
            }
            3 -> {
                val fragment = target as IabConsentFragment
                val event = ConsentUiEvent(15).apply {
                    vendorId = fragment.vendorId
                    checked = if (fragment.checkBox.isChecked) 1 else 0
                }
                val listener1 = fragment.uiEventListener
                if (listener1 != null) {
                    listener1.onEvent(event)
                } else {
                    OTLogger.a(
                        6,
                        "OneTrust",
                        "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
                    )
                }
                // The same event object is sent a second time with its category now "iab". The
                // first dispatch carries no category, and a listener that keeps the first
                // reference will see the category change, because nothing is copied.
                event.category = "iab"
                val listener2 = fragment.uiEventListener
                if (listener2 != null) {
                    listener2.onEvent(event)
                } else {
                    OTLogger.a(
                        6,
                        "OneTrust",
                        "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
                    )
                }
                Unit
            }
