/*
 * Shows one order: a ShoppingCart passed in the arguments under "orders". onCreate reads the cart
 * and onCreateView inflates the layout. onViewCreated fills in the order number with the
 * reformatted creation date, a status line, the price totals and a divided list of line items. The
 * CompositeDisposable created in onViewCreated is cleared in onStop.
 */
package com.norsazo.views.fragments.myorders;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.norsazo.adapters.OrderItemsAdapter;
import com.norsazo.ar.views.fragments.LineItemClickHandler;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.FragmentOrderDetailsBinding;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.viewmodels.fragmentviewmodel.OrdersViewModel;
import com.google.android.play.core.appupdate.d_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

public final class OrderDetailsFragment extends BaseFragment {
    public static final int INITIAL_VALUE = 0;
    public io.reactivex.disposables.CompositeDisposable disposables;
    public FragmentOrderDetailsBinding binding;
    public OrdersViewModel viewModel;
    /**
     * Stays null when the fragment has no arguments, yet onViewCreated reads it unguarded, so
     * callers must pass a cart under "orders".
     */
    public ShoppingCart cart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The cast requires the serializable under "orders" to be a ShoppingCart, else a
            // ClassCastException is thrown here.
            cart = (ShoppingCart) getArguments().getSerializable("orders");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated anew on every call, so each new view starts with no item decoration or adapter.
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_order_details, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final FragmentActivity activity = requireActivity();
        viewModel = new ViewModelProvider(activity).get(OrdersViewModel.class);
        disposables = new io.reactivex.disposables.CompositeDisposable();
        // Builds "<order_no_text> <cart number> <order_on_text> " with a trailing space, so the
        // date appended below reads as one line.
        String orderNo = d_2.s(requireContext(), "order_no_text") +
                " " + cart.getCartNumber()
                + " "
                + d_2.s(getContext(), "order_on_text")
                + " ";
        String date = cart.getCreatedAt();
        try {
            // The input pattern takes timestamps with milliseconds and a quoted literal 'Z'.
            // Because the Z is only a literal, the instant is read in the device's default time
            // zone. The output is two-digit day, two-digit month and four-digit year.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            SimpleDateFormat newformat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            // parse either returns a Date or throws ParseException, which is caught below; on
            // failure date keeps the raw createdAt text.
            date = newformat.format(Objects.requireNonNull(format.parse(date)));
        } catch (ParseException e) {
            // keep the raw date string when it cannot be parsed
        }
        orderNo = orderNo + date;
        binding.orderNumberText.setText(orderNo);

        // The comparison is exact and case-sensitive: only "complete" and "cancelled" get a
        // translated label, colour and icon.
        if(cart.getState().equals("complete")) {
            binding.orderStatusText.setText(d_2.s(requireContext(), "order_status_confirmed"));
            binding.orderStatusText.setTextColor(getResources().getColor(R.color.order_history_confirmed, null));
            // The icon goes in the end (right) slot, after the status text.
            binding.orderStatusText.setCompoundDrawablesWithIntrinsicBounds(null, null, androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.ic_confirmed), null);
        }else if(cart.getState().equals("cancelled")) {
            binding.orderStatusText.setText(d_2.s(requireContext(), "order_status_cancelled"));
            binding.orderStatusText.setTextColor(getResources().getColor(R.color.order_history_cancelled, null));
            binding.orderStatusText.setCompoundDrawablesWithIntrinsicBounds(null, null, androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.ic_cancelled), null);
        }else{
            // Any other state (pending, processing ...) shows as it is, as the order list shows it.
            binding.orderStatusText.setText(cart.getState());
        }


        String total = d_2.s(requireContext(), "total_amount_text");
        // The label reads as the total text, a space, then the tax message.
        SpannableStringBuilder builder = new SpannableStringBuilder(total);
        builder.append(" ");
        builder.append(d_2.s(requireContext(), "ecommerce_including_tax_msg"));
        binding.totalLabelText.setText(builder);
        // The cart's display strings are shown as given, with no formatting here.
        binding.itemTotalText.setText(cart.getDisplayItemTotal());
        binding.taxTotalText.setText(cart.getDisplayIncludedTaxTotal());
        binding.shippingTotalText.setText(cart.getDisplayShipTotal());
        binding.adjustmentTotalText.setText(cart.getDisplayAdjustmentTotal());
        binding.totalText.setText(cart.getDisplayTotal());
        binding.lineItemsList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        // Added once per inflated view, because onCreateView makes a new binding each time, so
        // dividers do not stack.
        binding.lineItemsList.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        OrderItemsAdapter adapter = new OrderItemsAdapter(cart.getLineItems(),
                new LineItemClickHandler(OrderDetailsFragment.this, 4));
        binding.lineItemsList.setAdapter(adapter);

    }

    @Override
    public void onStop() {
        super.onStop();
        if (disposables != null) {
            // clear disposes every tracked subscription but leaves the composite usable if the
            // view is created again.
            disposables.clear();
        }
    }
}
