package app.ui.click
// library-internal branches of FragmentObserver (Adyen/Firebase/datatransport), moved out of the build
import com.adyen.checkout.dropin.databinding.j
import com.adyen.checkout.dropin.ui.paymentmethods.a_2
import com.adyen.checkout.dropin.ui.paymentmethods.t
import com.adyen.checkout.dropin.ui.paymentmethods.u
import com.adyen.checkout.dropin.ui.stored.c_2
            2 -> with(fragment as c_2) {
                // This cast is non-null, so a null value throws instead of being ignored.
                val paymentMethod = arg as u
                (binding.viewBinding as j).d.setDragLocked(!paymentMethod.d())
                // Subtypes other than these two update only the drag lock and leave text, logo and
                // visibility unchanged.
                when (paymentMethod) {
                    is t -> {
                        (binding.viewBinding as j).f.text = this.requireActivity().getString(
                            R.string.card_number_4digit, paymentMethod.d
                        )
                        imageLoader.b(paymentMethod.c(), (binding.viewBinding as j).imageViewLogo, 0, 0)
                        (binding.viewBinding as j).e.text = androidx.appcompat.c_2.z(
                            paymentMethod.e, paymentMethod.f
                        )
                        (binding.viewBinding as j).e.visibility = View.VISIBLE
                    }
                    is a_2 -> {
                        (binding.viewBinding as j).f.text = paymentMethod.d
                        (binding.viewBinding as j).e.visibility = View.GONE
                        imageLoader.b(paymentMethod.c(), (binding.viewBinding as j).imageViewLogo, 0, 0)
                    }
                }

            }
            0 -> with(fragment as FilterSheetFragment) {
                // A null value is passed straight to submitList rather than skipped.
                val list = arg as List<FilterItem>?
                adapter?.submitList(list)
            }
            1 -> with(fragment as VendorListFragment) {
                val list = arg as List<VendorViewItem>?
                iabVendorAdapter.submitList(list)
            }
