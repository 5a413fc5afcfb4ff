package app.ui.click
// library-internal branches of ActionClickListener (Adyen/Firebase/datatransport), moved out of the build
import app.model.event.UiEvent
            0 -> {
                val fragment = target as BannerFragment
                // Consent is saved before the dispatch and close so the rejection is recorded even
                // if closing tears the banner down.
                fragment.viewModel.otPublishersHeadlessSDK.saveConsent("Banner - Reject All")
                fragment.eventDispatcher.dispatch(UiEvent(4), fragment.eventListener)
                fragment.closeBanner("Banner - Reject All")
            }
            1 -> {
                val fragment = target as ConsentSheetFragment
                fragment.viewModel.otPublishersHeadlessSDK?.saveConsent("VendorList - Confirm")
                fragment.eventDispatcher.dispatch(UiEvent(14), fragment.eventListener)
                // Two events are sent for one confirm: a plain one and one carrying the
                // interaction type, which uses the same string given to saveConsent.
                val confirmEvent = UiEvent(17)
                confirmEvent.interactionType = "VendorList - Confirm"
                fragment.eventDispatcher.dispatch(confirmEvent, fragment.eventListener)
                fragment.closeWithStatus(1)
            }
