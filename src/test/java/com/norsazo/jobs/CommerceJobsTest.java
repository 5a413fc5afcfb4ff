/*
 * Drives the shop flows end to end through the app's own screens, checking each step both on
 * screen and on the back end. Helpers build on each other: shop() loads the seed file into the
 * back end, addTwo() fills a cart from a colour's product page, and cart() opens that cart. Back
 * end checks pass the cart's number and token, taken from the fragment or the shared preferences,
 * to call() with the order-token header. Seeding a paymentResult partway through a test changes
 * how the next payment is answered.
 */
package com.norsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.FormBaseBinding;
import com.norsazo.views.fragments.myorders.MyOrdersFragment;
import com.norsazo.views.fragments.myorders.OrderDetailsFragment;
import com.norsazo.views.fragments.products.ProductDetailsFragment;
import com.norsazo.views.fragments.shoppingcart.AddressFragment;
import com.norsazo.views.fragments.shoppingcart.AddressForm;
import com.norsazo.views.fragments.shoppingcart.DeliveryOptionsFragment;
import com.norsazo.views.fragments.shoppingcart.OrderSummaryBottomSheet;
import com.norsazo.views.fragments.shoppingcart.PaymentConfirmationFragment;
import com.norsazo.views.fragments.shoppingcart.PaymentFragment;
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment;

import java.nio.file.Files;
import java.nio.file.Paths;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norsazo.adapters.ShoppingCartAdapter;
import com.norsazo.views.fragments.login.LoginFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Jobs 22 to 25: add to cart, review the cart, check out and pay, order history (with the back end stand-in). */
public class CommerceJobsTest extends TbJob {
    /**
     * The seed path is relative, so it is resolved against the JVM's working directory, and a
     * missing file ends the test with an IOException before any screen opens.
     */
    void shop() throws Exception {
        backend(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json"))));
    }

    /** From the colour's product page: the quantity raised to 3 and lowered to 2, Interior Matt 1L added, then the 5L tin (two lines, one cart). */
    ProductDetailsFragment addTwo() throws Exception {
        shop();
        ProductDetailsFragment detail = productFromColour("Interior Matt");
        // Two increases then one decrease should leave 2, which the assertion below pins before
        // anything is added.
        click(detail.getQuantityBinding().increaseButton);
        click(detail.getQuantityBinding().increaseButton);
        click(detail.getQuantityBinding().decreaseButton);
        assertEquals("2", detail.getQuantityBinding().quantityText.getText().toString());
        // The first press adds the pack that is selected when the page opens, at the quantity of 2
        // set above.
        click(detail.getMarketBinding().shopButton);
        // Picking the 5L chip before the second press makes that press add a different pack size
        // rather than repeat the first line.
        click(text("5L"));
        click(detail.getMarketBinding().shopButton);
        return detail;
    }

    /**
     * Opens the cart from the action bar icon. idle() lets the cart finish loading, so its rows
     * exist before callers look them up.
     */
    ShoppingCartFragment cart() throws Exception {
        addTwo();
        click(activity.findViewById(R.id.cart_icon));
        ShoppingCartFragment cart = shown(ShoppingCartFragment.class);
        idle();
        return cart;
    }

    @Test
    public void job22_addToCartCountsOnTheBadge() throws Exception {
        // addTwo's returned page is used only to check the shop button got a real height, meaning
        // it was laid out and could take the clicks.
        assertTrue("shop button laid out", addTwo().getMarketBinding().shopButton.getHeight() > 0);
        // A cart number saved in the private preferences file means the back end made a cart for
        // these adds.
        assertNotNull("cart made on the back end", app.getSharedPreferences("norsazo_preferences", 0).getString("cart_number", null));
        TextView badge = activity.findViewById(R.id.actionbar_notifcation_textview);
        // The badge reads 2 after the two adds.
        assertEquals("2", badge.getText().toString());
        assertEquals(android.view.View.VISIBLE, badge.getVisibility());
    }

    /** The cart row of the tin size. */
    static android.view.View line(ShoppingCartFragment cart, String size) {
        // Measures and lays out the list at a fixed 720 by 4000 px, so rows are bound and can be
        // searched. A list that has not been laid out has no child views to search.
        RecyclerView list = cart.binding.recyclerView;
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        // Returns the first row whose views hold the size text, or null when no row matches, as
        // after the 5L line is deleted.
        for (int i = 0; i < list.getChildCount(); i++) if (find(list.getChildAt(i), size) != null) return list.getChildAt(i);
        return null;
    }

    static String toast() {
        // Reads the message from the custom toast layout. Call it only after an action that shows
        // a toast, or this lookup fails.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast_message)).getText().toString();
    }

    /** Types the code in the cart's discount row (the last row) and presses the keyboard's apply key; the cart's promo total on the back end after it. */
    String applyCode(ShoppingCartFragment cart, String value) throws Exception {
        line(cart, "1L"); // lays the list out
        // Takes the holder at the last adapter position, so this depends on the discount row
        // staying last; the cast fails if another kind of row is there.
        FormBaseBinding code = ((ShoppingCartAdapter.DiscountViewHolder) cart.binding.recyclerView.findViewHolderForAdapterPosition(cart.adapter.getItemCount() - 1)).getBinding();
        type(code.inputField, value);
        // IME_ACTION_DONE calls the field's editor action listener as the keyboard's done key
        // would.
        code.inputField.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        // promo_total comes back as a string, "0.00" when no discount applies, so callers compare
        // strings.
        return call("GET", "/orders/" + cart.cartId, null, "order-token", cart.cartToken).getAsJsonObject().get("promo_total").getAsString();
    }

    @Test
    public void job23_cartQuantityDiscountCodeAndDelete() throws Exception {
        ShoppingCartFragment cart = cart();
        View strip = line(cart, "1L").findViewById(R.id.first_image_divider); // the line's colour
        assertEquals(View.VISIBLE, strip.getVisibility());
        // Reads color_hex of the first line item's variant. It is checked against the 1L row's
        // strip, so the first line on the back end must be the 1L tin.
        String hex = call("GET", "/orders/" + cart.cartId, null, "order-token", cart.cartToken).getAsJsonObject().getAsJsonArray("line_items").get(0).getAsJsonObject().getAsJsonObject("variant").get("color_hex").getAsString();
        // The strip's solid colour must equal the hex value parsed the same way the platform
        // parses colour strings.
        assertEquals(Color.parseColor(hex), ((GradientDrawable) strip.getBackground()).getColor().getDefaultColor());
        // A nonzero promo total shows the code took effect on the back end, not just on screen.
        assertNotEquals("0.00", applyCode(cart, "WELCOME10"));
        assertEquals("Discount applied", toast());
        // The 1L line still has the quantity of 2 set in addTwo.
        assertEquals("2", ((TextView) line(cart, "1L").findViewById(R.id.third_footer_sim)).getText().toString());
        click(line(cart, "1L").findViewById(R.id.third_image)); // one fewer of the 1L tin
        // line() lays the list out again on each call, so it finds the row as rebound after the
        // change.
        assertEquals("1", ((TextView) line(cart, "1L").findViewById(R.id.third_footer_sim)).getText().toString());

        click(line(cart, "5L").findViewById(R.id.second_footer_sim)); // delete the 5L tin
        assertEquals("Product removed", toast());
        // Searching the whole fragment view for "5L" finds nothing once that line is gone.
        assertNull(find(cart.getView(), "5L"));
        // With one line left, the badge drops to 1.
        assertEquals("1", ((TextView) activity.findViewById(R.id.actionbar_notifcation_textview)).getText().toString());
    }

    /** A code the shop doesn't know is refused: the cart stays as it was and the error shows. */
    @Test
    public void job23_unknownDiscountCodeRefused() throws Exception {
        // cart() builds a new cart, so this promo total is the cart's untouched value.
        assertEquals("0.00", applyCode(cart(), "NOPE"));
        assertEquals("This discount code is not valid", toast());
    }

    /** A guest checks out: the order summary from the address step, a delivery option, the payment refused (the default answer), then paid once authorised. */
    @Test
    public void job24_checkOutAsGuestRefusedThenPaid() throws Exception {
        // The cart number is kept before leaving the cart screen, for back end checks after the
        // payment steps.
        String number = cart().cartId;
        tap("Checkout");
        AddressFragment address = shown(AddressFragment.class);
        // Tapping the header opens the order summary sheet, which is closed again before the form
        // is filled.
        click(address.binding.headerLayout);
        click(shown(OrderSummaryBottomSheet.class).binding.closeButton);
        AddressForm form = address.primaryBinding;
        type(form.firstNameInput, "Ann");
        type(form.lastNameInput, "Tan");
        type(form.streetInput, "1 Main St");
        type(form.cityInput, "Singapore");
        type(form.postcodeInput, "018989");
        type(form.phoneInput, "+6512345678");
        type(form.emailInput, "ann@example.com");
        // Every field of the primary form is filled before next is pressed.
        click(address.binding.nextButton);
        DeliveryOptionsFragment delivery = shown(DeliveryOptionsFragment.class);
        click(text("Standard"));
        click(delivery.binding.primaryButton);
        PaymentFragment payment = shown(PaymentFragment.class);
        // The agree box is ticked before next is pressed.
        click(payment.binding.agreeCheckBox);
        click(payment.binding.nextButton);
        // text() matches a view by part of its text, so the full refusal message is compared here.
        assertEquals("Payment failed. Please check your details and try again.", text("Payment failed").getText().toString());
        // The refused attempt leaves payment_state "failed" on the order.
        assertEquals("failed", call("GET", "/orders/" + number, null, "order-token", payment.cartToken).getAsJsonObject().get("payment_state").getAsString());

        // The new seed applies to the next payment attempt only, after the refusal above.
        server.seed(new Gson().fromJson("{\"paymentResult\":\"Authorised\"}", JsonObject.class));
        click(payment.binding.backButton); // try again
        shown(PaymentConfirmationFragment.class);
        // text() here asserts the confirmation names the cart number kept at the start.
        text("Your order " + number + " is confirmed");
        // A paid order's state is "complete".
        assertEquals("complete", call("GET", "/orders/" + number, null, "order-token", payment.cartToken).getAsJsonObject().get("state").getAsString());
    }

    /** Typing part of an address lists the places found; picking one fills address line, postcode and city. */
    @Test
    public void job24_addressLookUpFillsTheAddress() throws Exception {
        cart();
        tap("Checkout");
        AddressForm form = shown(AddressFragment.class).primaryBinding;
        // The address field takes focus before typing, as it would when a user taps it.
        form.addressLineInput.requestFocus();
        type(form.addressLineInput, "orchard");
        // The suggestion list is the latest ListPopupWindow the application made, found through
        // the Robolectric shadow.
        ListPopupWindow places = Shadows.shadowOf(activity.getApplication()).getLatestListPopupWindow();
        assertEquals("Orchard Towers, 400 Orchard Road, 238875 Singapore, Singapore", places.getListView().getAdapter().getItem(0));
        // Picking item 0 fills the form. idle() lets that finish before the fields are read.
        places.performItemClick(0);
        idle();
        // The place's street part, postcode and city each go into their own field.
        assertEquals("400 Orchard Road", form.addressLineInput.getText().toString());
        assertEquals("238875", form.postcodeInput.getText().toString());
        assertEquals("Singapore", form.cityInput.getText().toString());
        assertFalse(places.isShowing());
        form.addressLineInput.setText("orchard road"); // typed, then the step is left before the places come
        // The step is left at once while a lookup may still be pending. idle() then runs any late
        // result, and the test passes only if nothing throws with the screen gone.
        shown(AddressFragment.class).getParentFragmentManager().popBackStackImmediate();
        idle();
    }

    /** A paid order of the account (placed and paid straight on the back end), seen in My orders after signing in. */
    @Test
    public void job25_orderHistoryListsAPaidOrder() throws Exception {
        shop();
        // Seeded before the payment call below, so that payment is authorised.
        server.seed(new Gson().fromJson("{\"paymentResult\":\"Authorised\"}", JsonObject.class));
        // nanoTime makes the email new on each run, so creating the account does not collide with
        // an earlier one.
        String email = "ann" + System.nanoTime() + "@example.com", password = "Secret#123";
        // /accounts answers with an array; its first element holds the refresh token used to link
        // the order.
        String rt = call("POST", "/accounts", "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}").getAsJsonArray().get(0).getAsJsonObject().get("refreshToken").getAsString();
        JsonObject order = call("POST", "/orders", "{}").getAsJsonObject();
        // The order number names the order in paths; its token authorises each call on it.
        String n = order.get("number").getAsString(), token = order.get("token").getAsString(), path = "/orders/" + n;
        // Adds 2 of article 5200001 as the order's only line.
        call("POST", path + "/line_items", "{\"article_number\":\"5200001\",\"line_item\":{\"quantity\":2}}", "order-token", token);
        // Linking the order to the account by refresh token is what puts it in that account's
        // order history.
        call("PUT", path + "/associate", null, "refresh-token", rt);
        // The first checkout update sends the email and ship address. Its answer lists the
        // shipments, needed for the next step.
        JsonObject placed = call("PUT", "/checkouts/" + n, "{\"order\":{\"email\":\"" + email + "\",\"ship_address_attributes\":{\"firstname\":\"Ann\",\"address1\":\"1 Main St\",\"city\":\"Singapore\",\"zipcode\":\"018989\",\"phone\":\"+6512345678\"}}}", "order-token", token).getAsJsonObject();
        // Selects shipping rate 1 for the first shipment, named by the id read from the previous
        // answer.
        call("PUT", "/checkouts/" + n, "{\"order\":{\"shipments_attributes\":[{\"id\":" + placed.getAsJsonArray("shipments").get(0).getAsJsonObject().get("id").getAsInt() + ",\"selected_shipping_rate_id\":1}]}}", "order-token", token);
        call("PUT", "/checkouts/" + n + "/complete", null, "order-token", token);
        call("POST", "/payments", "{\"number\":\"" + n + "\",\"token\":\"" + token + "\"}");

        start(false);
        menu(R.id.action_home_account);
        LoginFragment login = shown(LoginFragment.class);
        type(login.binding.emailField, email);
        type(login.binding.passwordField, password);
        click(login.binding.signInButton);
        click(activity.binding.menuButton); // the drawer
        click(activity.findViewById(R.id.navigation_my_orders));
        shown(MyOrdersFragment.class);
        // The order is opened from the list by tapping its number.
        tap(n);
        OrderDetailsFragment details = shown(OrderDetailsFragment.class);
        assertNotNull(find(details.getView(), n));
        Parcel kept = Parcel.obtain(); // as the system keeps the screen's arguments when it saves its state
        // writeBundle throws if any argument cannot be written to a parcel, so the test fails on
        // such a value. recycle returns the parcel to the pool.
        kept.writeBundle(details.getArguments());
        kept.recycle();
    }
}
