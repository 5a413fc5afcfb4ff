/*
 * Shows the user's order history as a paged vertical list. onCreateView does all setup once. It
 * takes the activity-scoped OrdersViewModel and points its apiService at a base URL read from
 * preferences. It then builds a Pager whose sources each get the view model, the context and an
 * OrderHistoryViewHandler that drives this fragment's progress bar, empty view and count label.
 * The pager's Flowable is subscribed, and the subscription is tracked in disposables until
 * onDestroy.
 */
package com.norsazo.views.fragments.myorders;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.rxjava2.PagingRx;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.adapters.OrderHistoryAdapter.OrderHistoryListener;
import com.norsazo.adapters.OrderHistoryAdapter;
import com.norsazo.ar.views.fragments.FragmentResultConsumer2;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.FragmentMyOrdersBinding;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.network.ApiClientFactory;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.viewmodels.fragmentviewmodel.OrdersPagingSource;
import com.norsazo.viewmodels.fragmentviewmodel.OrdersViewModel;


public class MyOrdersFragment extends BaseFragment implements OrderHistoryListener {

    public static final int INITIAL_VALUE = 0;
    /**
     * Belongs to the fragment instance rather than its view, so it survives view recreation and is
     * emptied only in onDestroy.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public FragmentMyOrdersBinding binding;
    public OrderHistoryAdapter ordersAdapter;
    public OrdersViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs only while binding is null, so later view creations return the retained root
        // without adding a second adapter, pager or subscription.
        if (binding == null) {
            binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_my_orders, container, false);
            final FragmentActivity activity = getActivity();
            // Scoped to the activity, so OrderDetailsFragment, which asks the same activity's
            // provider, gets this same instance.
            viewModel = new ViewModelProvider(activity).get(OrdersViewModel.class);
            binding.ordersRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            ordersAdapter = new OrderHistoryAdapter(requireContext(),
                    MyOrdersFragment.this);
            binding.ordersRecyclerView.setAdapter(ordersAdapter);

            // paged order history stream, exposed as a Flowable
            Context context = getContext();
            OrderHistoryViewHandler viewHandler = new OrderHistoryViewHandler(MyOrdersFragment.this);
            // Assigned before the pager below is built, so every paging source created from
            // viewModel sees this service.
            viewModel.apiService = ApiClientFactory.create(
                    new SharedPreferenceManager(context, "norsazo_configurations", 0)
                            .getString("solidusBaseUrl", null) + "/");
            PagingConfig pagingConfig = new PagingConfig(OrdersPagingSource.PAGE_SIZE);
            OrdersPagingSource pagingSourceFactory = new OrdersPagingSource(viewModel, context, viewHandler);
            // The pager's flow is conflated and exposed as a Flowable of paged order lists.
            io.reactivex.Flowable flowable = PagingRx.getFlowable(new Pager<>(pagingConfig, () -> new OrdersPagingSource(viewModel, context, viewHandler)));
            io.reactivex.disposables.Disposable subscriber = flowable.subscribe(new FragmentResultConsumer2(this, 8));
            // Tracked so onDestroy can dispose it; it is kept while the view is recreated, because
            // onCreateView skips setup when the binding exists.
            disposables.add(subscriber);
        }
        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            // Disposes every tracked subscription when the fragment is destroyed.
            disposables.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding is non-null here because onCreateView sets it before returning the view.
        binding.toolbar.titleText.setText(com.google.android.play.core.appupdate.d_2.s(getContext(), "login_my_orders_text"));

        binding.toolbar.backButton.setOnClickListener(v -> {
            // Leaves the order list through the navigation graph's up action.
            NavHostFragment.findNavController(this).navigateUp();
        });
    }

}
