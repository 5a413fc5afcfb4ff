/*
 * Renders a loaded cart into PaymentFragment's binding: totals, item counts, shipping and billing
 * addresses, the chosen delivery rate, and the next button when the cart is ready to confirm.
 * PaymentFragment creates and subscribes it in onActivityCreated and disposes it in onDestroyView.
 * A failed load is only reported through the fragment's showFailedError.
 */
package com.norsazo.views.fragments.shoppingcart;

import app.tasks.text.MessageBuilder;
import app.ui.clicks.ClickListener;

import android.text.TextUtils;
import android.view.View;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.model.shoppingcart.cartdetails.CartAddress;
import com.norsazo.model.shoppingcart.cartdetails.Shipment;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.google.android.play.core.appupdate.d_2;

/**
 * As a DisposableSingleObserver it receives at most one onSuccess or onError call and can be
 * disposed by the fragment that owns it.
 */
public final class ShoppingCartObserver extends io.reactivex.observers.DisposableSingleObserver {
  public final PaymentFragment fragment;

  public ShoppingCartObserver(PaymentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onSuccess(Object obj) {
    // The Single is untyped, so the result is cast here; any other type would throw
    // ClassCastException.
    ShoppingCart shoppingCart = (ShoppingCart) obj;
    // The comparison ignores case, so "Confirm" and "CONFIRM" also switch the next button to the
    // confirm action with the cart attached and relabel it; other states keep the button as the
    // fragment set it.
    if (shoppingCart.getState().equalsIgnoreCase("confirm")) {
      this.fragment.binding.nextButton.setOnClickListener(
          new ClickListener(
              10,
              this,
              shoppingCart));
      PaymentFragment paymentFragment = this.fragment;
      paymentFragment.binding.nextButton.setText(
          d_2.s(
              paymentFragment.getContext(),
              "ecommerce_confirm_orderbutton"));
    }
    PaymentFragment paymentFragment2 = this.fragment;
    // The display total is written twice, once here and once into totalAmount below.
    paymentFragment2.binding.stepLabel23.setText(shoppingCart.getDisplayTotal());
    // added_items takes two arguments, the label and the line-item count; with 3 items the count
    // argument is 3. The same text is also written to stepLabel25.
    paymentFragment2.binding.stepLabel20.setText(
        String.format(
            paymentFragment2.getString(R.string.added_items),
            d_2
                .s(paymentFragment2.requireContext(),
                    "homepage_total_items"),
            Integer.valueOf(shoppingCart.getLineItems().size())
        ));
    paymentFragment2.binding.stepLabel2.setText(d_2.s(paymentFragment2
        .requireContext(), "ecommerce_totaltitle"));
    // The leading space separates the delivery note from the total shown beside it.
    StringBuilder deliveryNote = MessageBuilder.startWith(" ")
        .append(d_2.s(paymentFragment2
            .requireContext(), "ecommerce_including_delivery_msg"));
    paymentFragment2.binding.stepLabel17.setText(deliveryNote.toString());
    paymentFragment2.binding.totalAmount.setText(shoppingCart.getDisplayTotal());
    paymentFragment2.binding.stepLabel25.setText(
        String.format(
            paymentFragment2.getString(R.string.added_items),
            d_2
                .s(paymentFragment2.requireContext(),
                    "homepage_total_items"),
            Integer.valueOf(shoppingCart.getLineItems().size())
        ));
    CartAddress ssCartAddress = shoppingCart.getShipAddress();
    paymentFragment2.binding.stepLabel4.setText(ssCartAddress.getAddress1());
    // TextUtils.isEmpty treats null and "" alike, so either one hides the second address line;
    // this code never makes it visible again.
    if (TextUtils.isEmpty(ssCartAddress.getAddress2())) {
      paymentFragment2.binding.stepLabel5.setVisibility(View.GONE);
    } else {
      paymentFragment2.binding.stepLabel5.setText(ssCartAddress.getAddress2());
    }
    paymentFragment2.binding.stepLabel3.setText(ssCartAddress.getCity());
    paymentFragment2.binding.stepLabel18
        .setText(ssCartAddress.getFull_name());
    paymentFragment2.binding.stepLabel22
        .setText(ssCartAddress.getPhone());
    paymentFragment2.binding.stepLabel6
        .setText(ssCartAddress.getZipcode());
    paymentFragment2.binding.stepLabel16.setText(shoppingCart.getEmail());
    CartAddress billingAddress = shoppingCart.getBillingAddress();
    // With no billing address, the billing views are left untouched.
    if (billingAddress != null) {
      paymentFragment2.binding.stepLabel9.setText(billingAddress.getAddress1());
      if (TextUtils.isEmpty(billingAddress.getAddress2())) {
        paymentFragment2.binding.stepLabel10.setVisibility(View.GONE);
      } else {
        paymentFragment2.binding.stepLabel10.setText(billingAddress.getAddress2());
      }
      paymentFragment2.binding.stepLabel7.setText(billingAddress.getCity());
      paymentFragment2.binding.stepLabel11.setText(billingAddress.getFull_name());
      paymentFragment2.binding.stepLabel12.setText(billingAddress.getPhone());
      paymentFragment2.binding.stepLabel13.setText(billingAddress.getZipcode());
      paymentFragment2.binding.stepLabel8.setText(shoppingCart.getEmail());
    }
    // A null shipping address counts as different, which shows the separate billing block;
    // otherwise the outcome depends on CartAddress.equals.
    boolean sameAsShipping = shoppingCart.getShipAddress() != null && shoppingCart.getShipAddress()
        .equals(shoppingCart.getBillingAddress());
    if (sameAsShipping) {
      paymentFragment2.binding.stepLabel19.setVisibility(View.VISIBLE);
      paymentFragment2.binding.bottomLayout.setVisibility(View.GONE);
    } else {
      paymentFragment2.binding.stepLabel19.setVisibility(View.GONE);
      paymentFragment2.binding.bottomLayout.setVisibility(View.VISIBLE);
    }
    // The scroll view is revealed only after the text has been filled in.
    paymentFragment2.binding.scrollView.setVisibility(View.VISIBLE);
    // Only the first shipment's selected rate is shown, and only when the list is non-empty.
    if (shoppingCart.getShipments() != null && shoppingCart.getShipments().size() > 0) {
      paymentFragment2.binding.stepLabel14
          .setText(((Shipment) shoppingCart.getShipments().get(0)).getSelectedShippingRate().getName());
      paymentFragment2.binding.stepLabel15
          .setText(((Shipment) shoppingCart.getShipments().get(0)).getSelectedShippingRate().getDisplayCost());
    }
  }

  @Override
  public final void onError(Throwable th) {
    // Any load error is passed on as showFailedError(true); the error itself is not inspected.
    this.fragment.showFailedError(true);
  }
}
