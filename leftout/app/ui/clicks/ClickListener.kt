package app.ui.clicks
// library-internal branches of ClickListener (Adyen/Firebase/datatransport), moved out of the build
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
                vendorListFragment.showVendorDetails(vendorListData)
                return
            }
