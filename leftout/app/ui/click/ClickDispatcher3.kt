package app.ui.click
// library-internal branches of ClickDispatcher3 (Adyen/Firebase/datatransport), moved out of the build
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
            0 -> {
                val fragment = target as BannerFragment
                fragment.handleBannerClick()
            }
            1 -> {
                val fragment = target as IabConsentFragment
                // The toggle state is sent as 1 for checked and 0 for unchecked, alongside the
                // fragment's selected item id.
                val consentUiEvent = ConsentUiEvent(16)
                consentUiEvent.itemId = fragment.selectedItemId
                consentUiEvent.toggleState = if (fragment.consentSwitch.isChecked) 1 else 0
                // With no listener the event is dropped and only logged; a recreated activity
                // leaves the listener null until one is set again.
                if (fragment.eventListener != null) {
                    fragment.eventListener.onUiEvent(consentUiEvent)
                } else {
                    OTLogger.a(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.")
                }
            }
