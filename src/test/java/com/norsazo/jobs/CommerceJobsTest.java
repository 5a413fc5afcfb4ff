package com.norsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.views.fragments.myorders.MyOrdersFragment;
import com.norsazo.views.fragments.myorders.OrderDetailsFragment;
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/** Jobs 22, 23, 25: add to cart, review the cart, order history (with the back end stand-in). */
public class CommerceJobsTest extends TbJob {
    void shop() throws Exception {
        backend(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json"))));
    }

    /** Interior Matt (1L, the chosen colour) put in the cart from its detail page. */
    void addToCart() throws Exception {
        shop();
        click(productFromColour("Interior Matt").getMarketBinding().shopButton);
    }

    @Test
    public void job22_addToCartCountsOnTheBadge() throws Exception {
        addToCart();
        assertNotNull("cart made on the back end", app.getSharedPreferences("norsazo_preferences", 0).getString("cart_number", null));
        assertEquals(1, activity.cartItemCount);
    }

    @Test
    public void job23_cartListsTheItemAndDeletesIt() throws Exception {
        addToCart();
        click(activity.findViewById(R.id.cart_icon));
        ShoppingCartFragment cart = shown(ShoppingCartFragment.class);
        idle();
        assertNotNull(find(cart.getView(), "Interior Matt"));
        click(cart.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.second_footer_sim));
        assertNull(find(cart.getView(), "Interior Matt"));
        assertEquals(0, activity.cartItemCount);
    }

    @Test
    public void job25_orderHistoryListsAPaidOrder() throws Exception {
        shop();
        server.seed(new com.google.gson.Gson().fromJson("{\"paymentResult\":\"Authorised\"}", JsonObject.class));
        String email = "ann" + System.nanoTime() + "@example.com", password = "Secret#123";
        String rt = call("POST", "/accounts", "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}").getAsJsonArray().get(0).getAsJsonObject().get("refreshToken").getAsString();
        JsonObject order = call("POST", "/orders", "{}").getAsJsonObject();
        String n = order.get("number").getAsString(), token = order.get("token").getAsString(), path = "/orders/" + n;
        call("POST", path + "/line_items", "{\"article_number\":\"5200001\",\"line_item\":{\"quantity\":2}}", "order-token", token);
        call("PUT", path + "/associate", null, "refresh-token", rt);
        JsonObject placed = call("PUT", "/checkouts/" + n, "{\"order\":{\"email\":\"" + email + "\",\"ship_address_attributes\":{\"firstname\":\"Ann\",\"address1\":\"1 Main St\",\"city\":\"Singapore\",\"zipcode\":\"018989\",\"phone\":\"+6512345678\"}}}", "order-token", token).getAsJsonObject();
        call("PUT", "/checkouts/" + n, "{\"order\":{\"shipments_attributes\":[{\"id\":" + placed.getAsJsonArray("shipments").get(0).getAsJsonObject().get("id").getAsInt() + ",\"selected_shipping_rate_id\":1}]}}", "order-token", token);
        call("PUT", "/checkouts/" + n + "/complete", null, "order-token", token);
        call("POST", "/payments", "{\"number\":\"" + n + "\",\"token\":\"" + token + "\"}");

        start(false);
        menu(R.id.action_home_account);
        com.norsazo.views.fragments.login.LoginFragment login = shown(com.norsazo.views.fragments.login.LoginFragment.class);
        type(login.binding.emailField, email);
        type(login.binding.passwordField, password);
        click(login.binding.signInButton);
        click(activity.binding.menuButton); // the drawer
        click(activity.findViewById(R.id.navigation_my_orders));
        shown(MyOrdersFragment.class);
        tap(n);
        assertNotNull(find(shown(OrderDetailsFragment.class).getView(), n));
    }
}
