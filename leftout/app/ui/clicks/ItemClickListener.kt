/*
 * Handles two-value clicks by kind. Kind 1 passes a payment method header to the adapter's
 * callback. Kind 0 passes a row's id to the view holder's onItemClick. Kind 6 starts a login for
 * the chosen option when online and shows an error dialog otherwise. Kind 7 dismisses a dialog and
 * then continues onboarding.
 */
package app.ui.clicks
// library-internal branches of ItemClickListener (Adyen, OneTrust, Facebook, Firebase, datatransport, Lorrovia SDK internals), moved out of the build
            1 -> {
                val paymentMethodsAdapter = first as com.adyen.checkout.dropin.ui.paymentmethods.g
                val header = second as com.adyen.checkout.dropin.ui.paymentmethods.h_2
                val callback = paymentMethodsAdapter.d
                // A header tap before a callback is set does nothing.
                if (callback != null) {
                    // This is the same callback field d that kind 3 in ClickListener uses. A
                    // payment method goes to a, while a header goes to g0.
                    callback.g0(header)
                }
                return
            }
import app.data.ListItem
            0 -> {
                val viewHolder = first as PurposeListAdapter.ViewHolder
                val listItem = second as ListItem
                // The row passes only the item's id, not the whole item.
                viewHolder.onItemClick.invoke(listItem.id)
                return
            }

// kinds 6 (social sign-in options: LoginOptionsAdapter, LoginFragment.loginManager/LoginCallback) and 7 (OnboardingFragment.continueFlow):
// no file holds these classes and nothing creates these kinds
import com.norsazo.views.fragments.OnboardingFragment
import com.norsazo.adapters.LoginOptionsAdapter
            6 -> {
                val loginFragment = first as LoginFragment
                val loginOptionsAdapter = second as LoginOptionsAdapter
                // The connection is checked on each tap, so a user who goes online can retry
                // without reopening the screen.
                if (NetworkUtils.isOnline(view.getContext())) {
                    // The progress bar is shown before the login starts and is left for the login
                    // callback to handle.
                    loginFragment.binding.progressBar.setVisibility(View.VISIBLE)
                    // A new LoginCallback is built on each tap from both the fragment and the
                    // adapter.
                    loginFragment.loginManager.login(view.getContext(), LoginFragment.LoginCallback(loginFragment, loginOptionsAdapter))
                } else {
                    // The message is built by d_2.s from the fragment's activity and the name
                    // login_error_go_online, and null is passed as the third argument.
                    NetworkUtils.showErrorDialog(
                        view.getContext(),
                        com.google.android.play.core.appupdate.d_2.s(loginFragment.getActivity(), "login_error_go_online"),
                        null
                    )
                }
                return
            }

            7 -> {
                val onboardingFragment = first as OnboardingFragment
                val dialog = second as AlertViewDialog
                // The dialog is dismissed first, so continueFlow runs after it has been told to
                // close.
                dialog.dismiss()
                onboardingFragment.continueFlow()
                return
            }

