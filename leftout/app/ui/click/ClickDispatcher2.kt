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
