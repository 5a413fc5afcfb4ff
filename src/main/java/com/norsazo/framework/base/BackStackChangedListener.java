/*
 * Runs on every change to the host's child back stack and adjusts MainActivity's chrome to suit
 * the fragment now in the container: cart button, navigation views, drawer lock, search button and
 * toolbar menu items. A full-screen fragment gets everything hidden and skips the other checks.
 * Otherwise a series of independent checks runs in a fixed order, so a later step can undo an
 * earlier one. Each step casts the host's activity to MainActivity, so the host must belong to
 * that activity.
 */
package com.norsazo.framework.base;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.ColourAccuracyFragment;
import com.norsazo.views.fragments.login.LoginHomeFragment;
import com.norsazo.views.fragments.ThirdPartyListFragment;
import com.norsazo.views.fragments.shoppingcart.AddressFragment;
import com.norsazo.views.fragments.shoppingcart.DeliveryOptionsFragment;
import com.norsazo.views.fragments.shoppingcart.PaymentFragment;
import com.norsazo.views.fragments.stores.StoreFinderFragment;
import com.google.android.play.core.appupdate.d_2;

public final class BackStackChangedListener implements FragmentManager.OnBackStackChangedListener {
   /**
    * Supplies the child fragment manager, the container binding, the session helper and the
    * activity that every check reads.
    */
   public final BaseHostFragment host;

    public BackStackChangedListener(BaseHostFragment host) {
        this.host = host;
    }

    @Override
    public void onBackStackChanged() {
        // Only the fragment currently shown in the container is examined. When the container is
        // empty this is null, no instanceof test matches, and each fallback branch below runs.
        Fragment topFragment = host.getChildFragmentManager().findFragmentById(host.binding.fragmentContainer.getId());
        // For full-screen fragments all chrome is hidden and the drawer locked; none of the later
        // checks run for them.
        if (topFragment instanceof FullScreenFragment) {
            ((MainActivity) host.requireActivity()).hideCartButton();
            ((MainActivity) host.requireActivity()).hideNavigationViews();
            ((MainActivity) host.requireActivity()).lockDrawer();
            ((MainActivity) host.requireActivity()).hideSearchButton();
        } else {
            // The search button is hidden before the fragment is told it is on top, so its
            // callback can show it again.
            if (topFragment instanceof TopOfStackListener) {
                ((MainActivity) host.requireActivity()).hideSearchButton();
                ((TopOfStackListener) topFragment).onTopOfStack();
            }
            // Preview fragments collapse the bottom sheet and are notified; every other fragment
            // gets the search button hidden.
            if (topFragment instanceof PreviewListener) {
                ((MainActivity) host.getActivity()).collapseBottomSheet();
                ((PreviewListener) topFragment).onPreviewShown();
            } else {
                ((MainActivity) host.getActivity()).hideSearchButton();
            }
            // Cart-hiding screens hide the cart. Any other screen gets the menu bar shown and the
            // drawer unlocked, which the checkout test at the end can reverse.
            if (topFragment instanceof BaseScreenListener || topFragment instanceof CartHiddenScreen) {
                ((MainActivity) host.getActivity()).hideCartButton();
            } else {
                ((MainActivity) host.getActivity()).showMenuBar();
                ((MainActivity) host.getActivity()).unlockDrawer();
            }
            // A depth above 1 means a screen is stacked on the root. It hides the navigation views
            // and the cart button, then picks menu items by fragment type. At depth 1 or 0 the
            // navigation views return, the drawer is unlocked and the toolbar menu is reset.
            if (host.getChildFragmentManager().getBackStackEntryCount() > 1) {
                ((MainActivity) host.getActivity()).hideNavigationViews();
                ((MainActivity) host.getActivity()).hideCartButton();
                // This first group hides only the cart menu item. The next group also hides the
                // clear item, and a nested screen matching neither group shows the cart button.
                if (topFragment instanceof CartlessFragment || topFragment instanceof ColourAccuracyFragment || topFragment instanceof ThirdPartyListFragment
                        || topFragment instanceof com.norsazo.views.fragments.helpcenter.VideoGuideFragment
                        || topFragment instanceof com.norsazo.views.fragments.login.DeleteAccountWarningFragment
                        || topFragment instanceof com.norsazo.views.fragments.login.DeleteAccountMessageFragment
                        || topFragment instanceof com.norsazo.views.fragments.colourscannerplus.ColourScannerPlusFragment) {
                    ((MainActivity) host.getActivity()).optionsMenu.findItem(R.id.action_home_cart).setVisible(false);
                } else if (topFragment instanceof com.norsazo.views.fragments.login.LoginFragment
                        || topFragment instanceof com.norsazo.views.fragments.login.ForgotPasswordFragment2
                        || topFragment instanceof com.norsazo.views.fragments.userprofile.UserProfileFragment
                        || topFragment instanceof com.norsazo.views.fragments.login.ForgotPasswordFragment
                        || topFragment instanceof LoginHomeFragment
                        || topFragment instanceof com.norsazo.views.fragments.myorders.MyOrdersFragment
                        || topFragment instanceof com.norsazo.views.fragments.myorders.OrderDetailsFragment || topFragment instanceof com.norsazo.views.fragments.products.ProductCompareFragment) {

                    ((MainActivity) host.getActivity()).optionsMenu.findItem(R.id.action_home_cart).setVisible(false);
                    ((MainActivity) host.getActivity()).optionsMenu.findItem(R.id.action_home_clear).setVisible(false);
                    // For the user profile the clear item is hidden once more, but only when the
                    // session helper reports a login and the activity's session holds a user.
                    if (topFragment instanceof com.norsazo.views.fragments.userprofile.UserProfileFragment) {
                        if (host.sessionHelper.isLoggedIn()) {
                            MainActivity activity = (MainActivity) host.getActivity();
                            if (activity.userSession.hasUser()) {
                                String logout = d_2.s(activity, "mainmenu_logouttitle");
                                SpannableString spannable = new SpannableString(logout);
                                spannable.setSpan(
                                        new ForegroundColorSpan(activity.getResources().getColor(R.color.login_title, null)),
                                        0,
                                        spannable.length(),
                                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                );

                                activity.optionsMenu.findItem(R.id.action_home_clear).setVisible(false);
                            }
                        }
                    } else {
                        // Login and the second forgot-password screen also hide the cart button
                        // itself, on top of the menu items.
                        if (topFragment instanceof com.norsazo.views.fragments.login.LoginFragment
                                || topFragment instanceof com.norsazo.views.fragments.login.ForgotPasswordFragment2)
                            ((MainActivity) host.getActivity()).hideCartButton();
                    }
                } else {
                    ((MainActivity) host.getActivity()).showCartButton();
                }
            } else {
                ((MainActivity) host.getActivity()).unlockDrawer();
                ((MainActivity) host.getActivity()).showNavigationViews();
                ((MainActivity) host.getActivity()).resetToolbarMenu();

            }
            // Checked last, so checkout and store finder screens always end with the cart hidden
            // and the drawer locked, even after an earlier step unlocked it.
            if (topFragment instanceof AddressFragment ||
                    topFragment instanceof DeliveryOptionsFragment ||
                    topFragment instanceof PaymentFragment ||
                    topFragment instanceof StoreFinderFragment) {
                ((MainActivity) host.getActivity()).hideCartButton();
                ((MainActivity) host.getActivity()).lockDrawer();
            }
        }
    }
}
