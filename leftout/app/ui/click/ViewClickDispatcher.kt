/*
 * Dispatches view clicks by kind. Kind 3 is a pay button: it reads the fragment state and the
 * component state from the object returned by u0(), picks the next state and posts it to vm.c,
 * logging before and after. The other kinds forward a single call: kind 2 to the object from v0(),
 * kind 0 to the banner and kind 1 to the filter sheet.
 */
package app.ui.click
// library-internal branches of ViewClickDispatcher (Adyen, OneTrust, Facebook, Firebase, datatransport, Lorrovia SDK internals), moved out of the build
            2 -> (target as com.adyen.checkout.dropin.ui.component.e).v0().m()
            3 -> {
                val stored = target as com.adyen.checkout.dropin.ui.stored.c_2
                val vm = stored.u0()
                val fragmentState = vm.c.d()
                val componentState = vm.e
                // The state is logged before it is chosen, so the log shows what the decision was
                // based on.
                AnalyticsEvents.log(com.adyen.checkout.dropin.ui.viewmodel.l.g, "payButtonClicked - componentState.isReady: ${componentState?.c} - fragmentState: $fragmentState")
                // Order matters: the flag in vm.a wins over a pending vm.f, and a component state
                // is used only when vm.f is null and its c flag is set. Otherwise the fallback
                // state is posted.
                val newState = when {
                    // For example, with vm.a false, vm.f null and a component state whose c is
                    // true, the third case wins and the posted state wraps that component state.
                    // With c false instead, the fallback is posted.
                    vm.a -> com.adyen.checkout.dropin.ui.viewmodel.m.e.a
                    // Reading vm.f twice assumes it is not changed between the null check and the
                    // !! on another thread.
                    vm.f != null -> com.adyen.checkout.dropin.ui.viewmodel.m.c_2(vm.f!!)
                    componentState != null && componentState.c -> com.adyen.checkout.dropin.ui.viewmodel.m.d_2(componentState)
                    else -> com.adyen.checkout.dropin.ui.viewmodel.m.a_2.a
                }
                AnalyticsEvents.log(com.adyen.checkout.dropin.ui.viewmodel.l.g, "payButtonClicked - setting fragment state $newState")
                // The new state is handed to vm.c, so whatever observes it reacts to the click.
                vm.c.k(newState)
            }
            0 -> (target as BannerFragment).onBannerAction("Banner - Continue Without Accepting", true)
            1 -> (target as FilterSheetFragment).onCloseClicked()
