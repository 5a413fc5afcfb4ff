package app.ui.click
// library-internal branches of ActionClickDispatcher (Adyen/Firebase/datatransport), moved out of the build
            1 -> {
                val fragment = target as com.adyen.checkout.dropin.ui.giftcard.b_2
                if (fragment.s0().t()) {
                    fragment.t0().k()
                } else {
                    fragment.t0().n()
                }
            }
            0 -> {
                val fragment = target as BannerFragment
                fragment.handleBannerClick()
            }
