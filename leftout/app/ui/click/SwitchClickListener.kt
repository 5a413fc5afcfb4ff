package app.ui.click
// library-internal branches of SwitchClickListener (Adyen/Firebase/datatransport), moved out of the build
            2 -> {
                val fragment = target as com.adyen.checkout.dropin.ui.giftcard.b_2
                fragment.t0().m()
            }
