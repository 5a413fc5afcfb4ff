/*
 * Connects the app's shopping cart to a remote cart API and keeps the current cart's id, number,
 * state and token in "norsazo_preferences". Screens create a cart, add line items (either one at a
 * time or as a queue that CartItemAddConsumer drains), apply coupon codes and fetch the cart
 * again. Every network call is built as a cold RxJava Single that runs on the io scheduler and
 * delivers on the main thread, so nothing is sent until it is subscribed. saveCart and
 * clearCartPreferences are the only places here that write the stored cart, and updateCartCount
 * passes a count to the main activity's badge on the UI thread.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.norsazo.ar.views.fragments.CartItemCallback;
import com.norsazo.ar.views.fragments.ErrorHandlerConsumer;
import com.norsazo.ar.views.fragments.ErrorHandlingConsumer;
import com.norsazo.ar.views.fragments.FragmentResultConsumer2;
import com.norsazo.model.shoppingcart.cart.Cart;
import com.norsazo.model.shoppingcart.cart.CartChannel;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.model.shoppingcart.lineitems.CartItemRequest;
import com.norsazo.model.shoppingcart.lineitems.LineItemRequest;
import com.norsazo.network.ApiClientFactory;
import com.norsazo.network.CartApiService;
import com.norsazo.network.CartFlowableHandler;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.persistance.repository.ProductRepository;
import com.norsazo.persistance.repository.RepositoryDispatcher;
import com.norsazo.persistance.repository.productstocolor.ProductsToColorFamilyRepository;
import com.norsazo.utils.ConsumerDispatcher2;
import com.norsazo.utils.SwitchUtils;
import com.norsazo.views.activities.CartBadgeUpdater;
import com.norsazo.views.activities.MainActivity;

import java.util.List;

public final class CartViewModel extends AndroidViewModel {
    /**
     * Set from outside; updateCartCount does nothing while this is null and casts it to
     * MainActivity otherwise.
     */
    public CartCallback mainActivity;
    public ShoppingCart cart = null;
    /**
     * Built once in the constructor from the base URL stored under "solidusBaseUrl" in
     * "norsazo_configurations", with a trailing slash added.
     */
    public CartApiService apiService;
    /** The same service under the name the screens use. */
    public CartApiService repository;
    public SharedPreferenceManager preferences;
    public final ProductRepository productRepository;

    public final ColorRepository colorRepository;
    public final ColorRepository colourRepository;

    public final ProductsToColorFamilyRepository productsToColorFamilyRepository;
    public final ProductsToColorFamilyRepository colorFamilyRepository;

    /** Cart requests the cart screen makes itself: a discount code applied to the stored cart. */
    public final class CartRepository {
        /**
         * The token comes from the stored cart preferences, not from the caller, so this only
         * works after saveCart has stored a cart; after clearCartPreferences a null token is
         * passed.
         */
        public io.reactivex.Single<ShoppingCart> updateCart(String cartNumber, String couponCode) {
            return apiService.applyCouponCode(cartNumber, preferences.getString("cart_token", null), couponCode);
        }
    }

    public final CartRepository cartRepository = new CartRepository();

    public interface CartCallback {

    }

    public CartViewModel(@androidx.annotation.NonNull Application application) {
        super(application);
        apiService = ApiClientFactory.create(new SharedPreferenceManager(application, "norsazo_configurations", 0).getString("solidusBaseUrl", null) + "/");
        repository = apiService;
        preferences = new SharedPreferenceManager(application, "norsazo_preferences", 0);
        productRepository = ProductRepository.getInstance(application);
        colorRepository = ColorRepository.getInstance(application);
        productsToColorFamilyRepository = ProductsToColorFamilyRepository.getInstance(application);
        colourRepository = colorRepository;
        colorFamilyRepository = productsToColorFamilyRepository;
    }

    /**
     * Same result as isEcommerceEnabled; both just call isEcommerceSupported.
     */
    public static boolean isCartEnabled(Context context) {
        return isEcommerceSupported(context);
    }

    public static boolean isEcommerceEnabled(Context context) {
        return isEcommerceSupported(context);
    }

    public static boolean isEcommerceSupported(Context context) {
        String solidusBaseUrl = new SharedPreferenceManager(context, "norsazo_configurations", 0).getString("solidusBaseUrl", null);
        SwitchUtils switchUtils = new SwitchUtils(context);
        // Both conditions must hold: the "ecommerceSupported" switch must be on (it defaults to
        // false when unset) and a non-empty base URL must be configured. For example, the switch
        // on with a base URL of "" gives false.
        return switchUtils.preferences.getBoolean("ecommerceSupported", false) && solidusBaseUrl != null && !solidusBaseUrl.isEmpty();
    }

    /**
     * Arguments are quantity, cart number, cart token, article number and colour id. The API
     * response goes through CartItemCallback together with the same number and token.
     */
    public final io.reactivex.Single addToCart(int i, String str, String str2, String str3, String str4) {
        CartItemRequest createCartItemRequest = createLineItem(i, str3, str4);
        return this.apiService.addToCart(str, str2, createCartItemRequest).flatMap(new CartItemCallback(this, str, str2)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * The quantity goes on the nested LineItemRequest, while article number and colour go on the
     * outer request.
     */
    public static CartItemRequest createLineItem(int i, String str, String str2) {
        CartItemRequest cartItemRequest = new CartItemRequest();
        LineItemRequest lineItemRequest = new LineItemRequest();
        lineItemRequest.setQuantity(i);
        cartItemRequest.setArticleNumber(str);
        // A null or empty colour id leaves the colour unset instead of sending an empty value.
        if (str2 != null && !str2.isEmpty()) {
            cartItemRequest.setColorId(str2);
        }
        cartItemRequest.setLineItemRequest(lineItemRequest);
        return cartItemRequest;
    }

    /**
     * Adds the requests one after another; once the list is empty the cart details are fetched.
     */
    public final io.reactivex.internal.observers.ConsumerSingleObserver addItemsToCart(String str, String str2, List list) {
        // End of the queue: the cart is fetched once so that getCartDetails' success steps run
        // after the last add. An empty list passed in at the start goes straight to this fetch.
        if (list.isEmpty()) {
            io.reactivex.internal.observers.ConsumerSingleObserver eVar = new io.reactivex.internal.observers.ConsumerSingleObserver<>(new ErrorHandlingConsumer(8), new ErrorHandlerConsumer(8));
            getCartDetails(str, str2).subscribe(eVar);
            return eVar;
        }
        // Example with three requests: #1 is sent, and on success the consumer removes it and
        // calls back with two left; the same happens for #2 and #3, and the call with an empty
        // list fetches the details. If a request fails, accept is not called, so the remaining
        // requests stay in the list and are not sent.
        io.reactivex.internal.observers.ConsumerSingleObserver eVar2 = new io.reactivex.internal.observers.ConsumerSingleObserver<>(new CartItemAddConsumer(this, list, str, str2), new androidx.room.h_2(6));
        this.apiService.addToCart(str, str2, (CartItemRequest) list.get(0)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(eVar2);
        // The returned observer covers only this step's request; each later step subscribes with
        // its own new observer.
        return eVar2;
    }

    /** Adds the cart line items one after another (see addItemsToCart). */
    public final io.reactivex.internal.observers.ConsumerSingleObserver addCartItems(String cartNumber, String cartToken, List list) {
        return addItemsToCart(cartNumber, cartToken, list);
    }

    /** Creates a cart: its number and token come back with it. */
    public final io.reactivex.Single requestCartTokenUid() {
        return createCart();
    }

    /**
     * The count is applied through runOnUiThread, so callers may call this from any thread.
     */
    public final void updateCartCount(int i) {
        CartCallback cartCallback = this.mainActivity;
        if (cartCallback != null) {
            MainActivity mainActivity = (MainActivity) cartCallback;
            mainActivity.runOnUiThread(new CartBadgeUpdater(mainActivity, i));
        }
    }

    /**
     * The id is reset to -1 and not 0. The strings are set to null, so getString reads give their
     * defaults again.
     */
    public final void clearCartPreferences() {
        this.preferences.setInt("cart_id", -1);
        this.preferences.setString("cart_number", null);
        this.preferences.setString("cart_state", null);
        this.preferences.setString("cart_token", null);
    }

    public final io.reactivex.Single getCart(String str, String str2) {
        io.reactivex.Single cartRequest = this.apiService.getCart(str, str2);
        CartFlowableHandler flowableHandler = new CartFlowableHandler();
        // Failed requests are resubscribed as CartFlowableHandler decides before the result is
        // passed on through CompositeAction and ConsumerDispatcher2.
        return cartRequest.retryWhen(flowableHandler).flatMap(new CompositeAction(0, this, str, str2)).doOnSuccess(new ConsumerDispatcher2(this, 3)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public final io.reactivex.Single createCart() {
        CartChannel cartChannel = new CartChannel();
        // Every cart created here carries the channel "visualizer"; the number and token arrive in
        // the response.
        cartChannel.setChannel("visualizer");
        Cart cart2 = new Cart();
        cart2.setCartChannel(cartChannel);
        return this.apiService.createCart(cart2).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public final io.reactivex.Single getCartDetails(String str, String str2) {
        // The response is mapped through RepositoryDispatcher before FragmentResultConsumer2 sees
        // it, so the success side effect receives the mapped value, not the raw cart.
        return this.apiService.getCart(str, str2).map(new RepositoryDispatcher(this, 2)).doOnSuccess(new FragmentResultConsumer2(this, 4)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /** A finished cart is forgotten: the next add makes a new one. */
    public final void resetCart() {
        clearCartPreferences();
    }

    /** The stored cart fetched again: its line count goes to the badge (getCartDetails). */
    public final void refreshCart() {
        // Uses whatever number and token are stored. Both consumers are empty, so the result and
        // any error are dropped; on failure the doOnSuccess step in getCartDetails does not run.
        getCartDetails(preferences.getString("cart_number", null), preferences.getString("cart_token", null))
                .subscribe(io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.emptyConsumer());
    }

    /** A cart left at the confirm step of a checkout is taken back out of the checkout. */
    public final io.reactivex.Single confirmCart(String cartNumber, String cartToken) {
        return this.apiService.fetchCart(cartNumber, cartToken).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public final void saveCart(ShoppingCart shoppingCart) {
        // A cart with id 0 or an empty number is not stored, and the previously saved cart is
        // kept. getCartId and getCartNumber must not be null, since they are unboxed and
        // dereferenced.
        if (shoppingCart.getCartId().intValue() != 0 && !shoppingCart.getCartNumber().isEmpty()) {
            this.preferences.setInt("cart_id", shoppingCart.getCartId().intValue());
            this.preferences.setString("cart_number", shoppingCart.getCartNumber());
            this.preferences.setString("cart_state", shoppingCart.getState());
            this.preferences.setString("cart_token", shoppingCart.getToken());
        }
    }


    /** The payment stage's status (0: not paid yet / still processing). */
    public int paymentStatus;

    public final void setPaymentStatus(int status) {
        this.paymentStatus = status;
    }
}
