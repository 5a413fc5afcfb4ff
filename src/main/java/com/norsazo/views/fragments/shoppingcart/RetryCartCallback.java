/*
 * Retries a cart operation when the user confirms the dialog, calling processCart with the stored
 * cart only if connectivity allows. With a refresh token, handleConnectivity decides, given the
 * activity and store id. Without one, a plain online check decides. When that check fails, an
 * alert is shown instead and the cart is not processed.
 */
package com.norsazo.views.fragments.shoppingcart;

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.utils.AuthRepository;
import com.norsazo.utils.NetworkUtils;
import com.google.android.play.core.appupdate.d_2;

/**
 * Retry callback for the retry action on shopping cart screen.
 */
public final class RetryCartCallback implements NetworkUtils.DialogCallback {
    public final ShoppingCartFragment fragment;
    public final AuthRepository connectivityHelper;
    public final String storeId;
    public final ShoppingCart cart;

    public RetryCartCallback(ShoppingCartFragment shoppingCartFragment, AuthRepository connectivityHelper, String storeId, String secondaryText, ShoppingCart cart) {
        this.fragment = shoppingCartFragment;
        this.connectivityHelper = connectivityHelper;
        this.storeId = storeId;
        this.cart = cart;
    }

    @Override
    public final void onConfirm() {
        ShoppingCartFragment shoppingCartFragment = fragment;
        AuthRepository authRepository = connectivityHelper;
        String id = storeId;
        ShoppingCart shoppingCart = cart;
        // On the token path the online check is skipped. If handleConnectivity returns false,
        // nothing more happens here.
        if (authRepository.hasRefreshToken()) {
            if (authRepository.handleConnectivity(shoppingCartFragment.requireActivity(), id)) {
                shoppingCartFragment.processCart(shoppingCart);
            }
        } else if (NetworkUtils.isOnline(shoppingCartFragment.requireContext())) {
            shoppingCartFragment.processCart(shoppingCart);
        } else {
            // The alert text is the network error text and the connection error text, joined by
            // one space.
            NetworkUtils.showAlert(shoppingCartFragment.requireContext(),
                    d_2.s(shoppingCartFragment.getContext(), "akzo_storelocator_network_error_msg")
                            + " " + d_2.s(shoppingCartFragment.getContext(), "akzo_storelocator_connection_error_msg"), null);
        }
    }
}
