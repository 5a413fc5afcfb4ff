/*
 * Dialog callback run when the user confirms the sign-in prompt. It asks
 * AuthRepository.handleConnectivity, with the page's activity and goOnlineMessage, whether to go
 * on.
 */
package com.norsazo.views.fragments.products;

import com.norsazo.entity.brands.Products;
import com.norsazo.utils.AuthRepository;
import com.norsazo.utils.NetworkUtils;

/** After the sign-in prompt for favourites: adds the product once the user may save (online and signed in). */
public final class FavouriteLoginCallback implements NetworkUtils.DialogCallback {
    public final ProductDetailsFragment fragment;
    public final AuthRepository loginHelper;
    public final String goOnlineMessage;
    public final Products product;

    public FavouriteLoginCallback(ProductDetailsFragment fragment, AuthRepository loginHelper, String goOnlineMessage, String cookieMessage, Products product) {
        this.fragment = fragment;
        this.loginHelper = loginHelper;
        this.goOnlineMessage = goOnlineMessage;
        this.product = product;
    }

    @Override
    public void onConfirm() {
        // When handleConnectivity returns false nothing is saved and the callback simply ends.
        if (loginHelper.handleConnectivity(fragment.requireActivity(), goOnlineMessage)) {
            // addToFavourites forwards to the page's saveProduct with this same product.
            fragment.addToFavourites(product);
        }
    }
}
