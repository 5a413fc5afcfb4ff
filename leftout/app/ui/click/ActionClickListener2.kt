package app.ui.click
// library-internal branches of ActionClickListener2 (Adyen/Firebase/datatransport), moved out of the build
            2 -> {
                val dropInComponentFragment = this.lhs as com.adyen.checkout.dropin.ui.component.a_2
                dropInComponentFragment.v0().m()
                val bacsComponent = dropInComponentFragment.u0() as com.adyen.checkout.bacs.a_2
                val state = bacsComponent.state
                val bacsState = state as? com.adyen.checkout.bacs.b_2
                // The form is shown only when the state reports d == 1 and a second read of the
                // state has b set. A null or different state type counts as 0, and the click does
                // nothing.
                if ((bacsState?.d ?: 0) == 1) {
                    val state2 = bacsComponent.state
                    if (state2 != null && state2.b) {
                        val bacsComponent2 = dropInComponentFragment.u0() as com.adyen.checkout.bacs.a_2
                        val frameLayout = dropInComponentFragment.n.d
                        val hasFormView = frameLayout.children.any { it is com.adyen.checkout.bacs.d_2 }
                        // The check for a form child already in the frame stops repeated clicks
                        // from stacking several form views.
                        if (!hasFormView) {
                            val context = dropInComponentFragment.requireContext()
                            val bacsFormView = com.adyen.checkout.bacs.d_2(context)
                            val loadAnimation = AnimationUtils.loadAnimation(dropInComponentFragment.requireContext(), R.anim.slide_in_right_to_left)
                            val loadAnimation2 = AnimationUtils.loadAnimation(dropInComponentFragment.requireContext(), R.anim.slide_out_right_to_left)
                            val frameLayout2 = dropInComponentFragment.n.d
                            val currentView = frameLayout2.children.firstOrNull { it is com.adyen.checkout.bacs.n }
                            loadAnimation2.setAnimationListener(com.adyen.checkout.dropin.ui.component.b_2(currentView, frameLayout2))
                            // The new form is added before the animations start, so both views are
                            // attached while the outgoing view slides out. The listener built on
                            // the previous line receives that view and the frame.
                            frameLayout2.addView(bacsFormView)
                            currentView?.startAnimation(loadAnimation2)
                            bacsFormView.startAnimation(loadAnimation)
                            bacsFormView.d(bacsComponent2, dropInComponentFragment.viewLifecycleOwner)
                        }
                    }
                }
            }
            0 -> {
                (this.lhs as BannerFragment).handleBannerAction("Banner - Close", true)
            }
            1 -> {
                val vendorFilterFragment = this.lhs as VendorFilterFragment
                val purposeListFragment = vendorFilterFragment.purposeListFragment
                if (!purposeListFragment.isAdded) {
                    // The filter is assigned only when the list fragment is not already added,
                    // which stops a second show under the same tag.
                    purposeListFragment.purposeFilter =
                        ConfigHelper.requireValue(vendorFilterFragment.requireViewModel().purposeFilter) as String?
                    vendorFilterFragment.purposeListFragment.show(vendorFilterFragment.parentFragmentManager, "OT_VENDOR_FILTER")
                }
            }
