package app.ui.click
// library-internal branches of SwitchClickListener (Adyen/Firebase/datatransport), moved out of the build
            2 -> {
                val fragment = target as com.adyen.checkout.dropin.ui.giftcard.b_2
                fragment.t0().m()
            }
import app.model.event.UiEvent
            0 -> {
                val fragment = target as BannerFragment
                // The isAdded check keeps a second tap from showing the same dialog instance
                // twice, which the fragment manager rejects; a null activity means the fragment is
                // detached and nothing is shown.
                if (!fragment.vendorsListFragment.isAdded && fragment.activity != null) {
                    fragment.vendorsListFragment.arguments =
                        com.google.android.play.core.appupdate.d_2.b("IS_FILTERED_VENDOR_LIST" to false)
                    fragment.vendorsListFragment.show(fragment.requireActivity().supportFragmentManager, "OT_VENDOR_LIST")
                    // The event is dispatched only when the list was actually shown, so repeated
                    // taps do not log it again.
                    fragment.eventDispatcher.dispatch(UiEvent(12), fragment.eventListener)
                }
            }
            1 -> {
                val fragment = target as ConsentSheetFragment
                fragment.eventDispatcher.dispatch(UiEvent(13), fragment.eventListener)
                // The event goes out before closing so the listener is notified while the fragment
                // is still attached.
                fragment.closeWithStatus(3)
            }
