/*
 * Shows the stored cart and turns the adapter's callbacks into backend calls. The cart number and
 * token are read from the view model's preferences when the view is created. Every quantity change
 * or delete reloads the cart through loadCart. Every displayed cart goes through processCart,
 * which saves it, refreshes the number and token, and rebuilds the list with a discount row at its
 * end. Discount codes are sent through the view model's repository, and their result goes to
 * ApplyCouponConsumer.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.android.play.core.appupdate.d_2;
import com.norsazo.adapters.ShoppingCartAdapter;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.CheckoutBaseBinding;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.model.shoppingcart.cartdetails.DiscountItem;
import com.norsazo.model.shoppingcart.cartdetails.LineItem;
import com.norsazo.model.shoppingcart.cartdetails.ProductVariant;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCartItem;
import com.norsazo.utils.AppUtils;
import com.norsazo.viewmodels.fragmentviewmodel.CartViewModel;
import com.norsazo.views.activities.MainActivity;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

/** The cart screen: line items with quantity and delete, and the discount code row (its layout bound by the checkout base binding, CheckoutBaseBinding). */
public class ShoppingCartFragment extends BaseFragment implements ShoppingCartAdapter.ShoppingCartCallback {
    public static final String PARAMS_KEY = "params_key";
    public CheckoutBaseBinding binding;
    /**
     * Both names point to the same view model instance, set together in onViewCreated.
     */
    public CartViewModel viewModel, cartViewModel;
    public ShoppingCartAdapter adapter;
    public SingleObserver couponObserver, cartUpdateObserver;
    /**
     * cartId holds the cart number; cartId, cartToken and discountCode are refreshed from every
     * cart that processCart handles.
     */
    public String cartId, cartToken, discountCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_cart, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so it lives as long as the fragment rather than the activity.
        viewModel = cartViewModel = new ViewModelProvider(this).get(CartViewModel.class);
        // The host must be a MainActivity, or this cast fails.
        viewModel.mainActivity = (MainActivity) getActivity();
        showToolbar(view, d_2.s(getContext(), "ecommerce_shoppingcarttitle"));
        adapter = new ShoppingCartAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        cartId = viewModel.preferences.getString("cart_number", null);
        cartToken = viewModel.preferences.getString("cart_token", null);
        // With no stored cart number, nothing is loaded and the list stays empty.
        if (cartId != null) loadCart(false);
        binding.firstButton.setText(d_2.s(getContext(), "ecommerce_checkouttitle"));
        binding.firstButton.setOnClickListener(v -> checkout());
    }

    /** The checkout button: the address step for this cart. */
    void checkout() {
        Bundle args = new Bundle();
        args.putString("cart_number", cartId);
        args.putString("cart_token", cartToken);
        AddressFragment address = new AddressFragment();
        address.setArguments(args);
        ((MainActivity) requireActivity()).showFragment(address, AddressFragment.class.getName());
    }

    /**
     * The removed flag goes to CartObserver with the reload; onShoppingCartDeleteClicked passes
     * true and every other caller passes false.
     */
    void loadCart(boolean removed) {
        viewModel.getCart(cartId, cartToken).subscribe(new CartObserver(this, removed));
    }

    /**
     * Static entry used by CartUpdateObserver; it only forwards to processCart.
     */
    public static void displayCart(ShoppingCartFragment fragment, ShoppingCart cart) {
        fragment.processCart(cart);
    }

    public void processCart(ShoppingCart cart) {
        viewModel.saveCart(cart);
        cartId = cart.getCartNumber();
        cartToken = cart.getToken();
        discountCode = cart.getPromoCodeValue();
        // Copied so that the discount row added below goes into a separate list, not the cart's
        // own line items.
        ArrayList<ShoppingCartItem> items = new ArrayList<>(cart.getLineItems());
        DiscountItem discount = new DiscountItem();
        discount.discountCode = discountCode;
        discount.discountAmount = cart.getDisplayPromotionDiscountTotal();
        discount.subTotal = cart.getDisplayItemTotal();
        discount.estimatedDeliveryCost = cart.getDisplayShipTotal();
        // The row counts as applied exactly when the cart's promo code is non-empty.
        discount.isDiscountApplied = !AppUtils.isNullOrEmpty(discountCode);
        // Always added after every line item, so the adapter's final position is the discount row.
        items.add(discount);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        viewModel.updateCartCount(cart.getLineItems().size()); // the badge counts lines, as elsewhere in the app
    }

    public void hideKeyboard() {
        AppUtils.hideKeyboard(getView());
    }

    @Override
    public void onProductImageClicked(LineItem lineItem) {
        if (lineItem != null) onShoppingCartItemClicked(lineItem.getProductVariant());
    }

    @Override
    public void onShoppingCartQuantityClicked(LineItem lineItem, int quantity) {
        // The line is set to one less than the quantity passed (3 becomes 2), and the whole cart
        // is then reloaded rather than patched. On failure the failure display is shown.
        viewModel.apiService.updateLineItem(cartId, cartToken, lineItem.id, CartViewModel.createLineItem(quantity - 1, null, null))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> loadCart(false), e -> showFailedError(false));
    }

    @Override
    public void onShoppingCartDeleteClicked(LineItem lineItem) {
        // A successful delete reloads with removed set to true; a failure shows the failure
        // display, as a quantity change does.
        viewModel.apiService.removeLineItem(cartId, cartToken, lineItem.id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> loadCart(true), e -> showFailedError(false));
    }

    @Override
    public void onShoppingCartContinueShopingClicked() {
        requireActivity().onBackPressed();
    }

    @Override
    public void onShoppingCartItemClicked(ProductVariant productVariant) {
    }

    @Override
    public void onShoppingCartDiscountApplyClicked(String discountCode) {
        hideKeyboard();
        // A null or empty code gets the field-error toast, and no request is sent.
        if (AppUtils.isNullOrEmpty(discountCode)) {
            AppUtils.showCustomToast(getContext(), d_2.s(getContext(), "ecommerce_discountcode_fielderror"), 1);
            return;
        }
        // Built with the entered code; the request's result, delivered on the main thread, goes to
        // it.
        couponObserver = new ApplyCouponConsumer(this, discountCode);
        viewModel.repository.applyCouponCode(cartId, cartToken, discountCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(couponObserver);
    }
}
