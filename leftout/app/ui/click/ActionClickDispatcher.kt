/*
 * Sends a click to a cast fragment by kind: kind 1 picks one of two actions on a gift-card drop-in
 * fragment, and kind 0 passes the click to the banner's handler.
 */
package app.ui.click
// library-internal branches of ActionClickDispatcher (Adyen, OneTrust, Facebook, Firebase, datatransport, Lorrovia SDK internals), moved out of the build
            1 -> {
                val fragment = target as com.adyen.checkout.dropin.ui.giftcard.b_2
                // When s0().t() is true, k() is called, otherwise n(); both run on the object that
                // t0() returns.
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

// kind 13 (hide a tooltip on the product page): the page has no tooltip layout in any file and nothing creates this kind
            13 -> {
                (target as ProductDetailsFragment).binding.tooltipLayout.tooltipContainer
                    .setVisibility(View.GONE)
            }
