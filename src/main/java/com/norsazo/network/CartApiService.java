// Shop API (base URL: the solidusBaseUrl setting): cart, line items, discount code, checkout, orders.
package com.norsazo.network;

import com.norsazo.model.orderhistory.OrderHistory;
import com.norsazo.model.shoppingcart.address.AddressRequest;
import com.norsazo.model.shoppingcart.cart.Cart;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.model.shoppingcart.lineitems.AddCartItemResponse;
import com.norsazo.model.shoppingcart.lineitems.CartItemRequest;
import com.norsazo.model.shoppingcart.shipments.ShipMentRequest;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Cart calls address a cart by its number in the path and open it with the order-token header;
 * linkCartToUser and getOrders send the user's refresh-token instead.
 */
public interface CartApiService {
    /**
     * Takes no number or token; the ShoppingCart it returns carries the number and token that
     * every later cart call needs.
     */
    @POST("orders")
    Single<ShoppingCart> createCart(@Body Cart cart);

    @GET("orders/{number}")
    Single<ShoppingCart> getCart(@Path("number") String number, @Header("order-token") String token);

    /**
     * Uses PUT on checkouts/{number}/back, unlike the plain GET of getCart, and still returns the
     * full cart.
     */
    @PUT("checkouts/{number}/back")
    Single<ShoppingCart> fetchCart(@Path("number") String number, @Header("order-token") String token);

    /**
     * Returns only the line item's id, quantity and price; the cart totals are not in this
     * response.
     */
    @POST("orders/{number}/line_items")
    Single<AddCartItemResponse> addToCart(@Path("number") String number, @Header("order-token") String token, @Body CartItemRequest request);

    @PATCH("orders/{number}/line_items/{id}")
    Single<AddCartItemResponse> updateLineItem(@Path("number") String number, @Header("order-token") String token, @Path("id") int lineItemId, @Body CartItemRequest request);

    /**
     * A Completable, so success carries no body, only completion or an error.
     */
    @DELETE("orders/{number}/line_items/{id}")
    Completable removeLineItem(@Path("number") String number, @Header("order-token") String token, @Path("id") int lineItemId);

    /**
     * The coupon code is sent as a query parameter, not in a body.
     */
    @PUT("orders/{number}/apply_coupon_code")
    Single<ShoppingCart> applyCouponCode(@Path("number") String number, @Header("order-token") String token, @Query("coupon_code") String couponCode);

    /**
     * updateAddress and updateShipment both use PUT checkouts/{number} and differ only in their
     * body, an AddressRequest or a ShipMentRequest.
     */
    @PUT("checkouts/{number}")
    Single<ShoppingCart> updateAddress(@Path("number") String number, @Header("order-token") String token, @Body AddressRequest request);

    @PUT("checkouts/{number}")
    Single<ShoppingCart> updateShipment(@Path("number") String number, @Header("order-token") String token, @Body ShipMentRequest request);

    @PUT("orders/{number}/associate")
    Single<ShoppingCart> linkCartToUser(@Path("number") String number, @Header("refresh-token") String refreshToken);

    /**
     * The parameters mix path, query, header and query; payment_method and locale go in the query
     * string.
     */
    @PUT("checkouts/{number}/complete")
    Single<ShoppingCart> placeOrder(@Path("number") String number, @Query("payment_method") String paymentMethod, @Header("order-token") String token, @Query("locale") String locale);

    /**
     * Lists the orders of the refresh-token's user one page at a time; the Pagination in the
     * result gives the totals.
     */
    @GET("orders/mine")
    Single<OrderHistory> getOrders(@Header("refresh-token") String refreshToken, @Query("page") int page);
}
