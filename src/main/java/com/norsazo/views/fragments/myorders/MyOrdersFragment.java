package com.norsazo.views.fragments.myorders;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.d1;
import androidx.paging.e1;
import androidx.paging.j0;
import androidx.paging.z1;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adyen.checkout.bacs.h_2;
import com.norsazo.adapters.OrderHistoryAdapter;
import com.norsazo.ar.views.fragments.FragmentResultConsumer2;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.FragmentMyOrdersBinding;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.network.ApiClientFactory;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.viewmodels.fragmentviewmodel.OrdersPagingSource;
import com.norsazo.viewmodels.fragmentviewmodel.OrdersViewModel;

import io.reactivex.internal.operators.flowable.p;

import kotlin.coroutines.f_2;
import kotlin.coroutines.g;

import kotlinx.coroutines.c2;
import kotlinx.coroutines.p0;

import vendor.shared.common.util.paging.PagingSettings;

/**
 * Lists the user's past orders as a paged list fed by a Flowable built from a paging flow.
 */
public class MyOrdersFragment extends BaseFragment {

    public static final int INITIAL_VALUE = 0;
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public FragmentMyOrdersBinding binding;
    public OrderHistoryAdapter adapter;
    public OrdersViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is built only once; when the view is recreated the same binding and
        // subscription are reused.
        if (binding == null) {
            binding = androidx.databinding.c_2
                    .c(inflater, R.layout.fragment_my_orders, container, null);
            final FragmentActivity activity = getActivity();
            // The view model is scoped to the activity, so it is shared with OrderDetailsFragment.
            viewModel = new ViewModelProvider(activity).get(OrdersViewModel.class);
            binding.ordersRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            adapter = new OrderHistoryAdapter(requireContext(),
                    new h_2(MyOrdersFragment.this, 11));
            binding.ordersRecyclerView.setAdapter(adapter);

            // paged order history stream, exposed as a Flowable
            Context context = getContext();
            OrderHistoryViewHandler viewHandler = new OrderHistoryViewHandler(MyOrdersFragment.this);
            // The base URL comes from stored configuration; if the key is absent the URL becomes
            // "null/".
            viewModel.apiService = ApiClientFactory.create(
                    new SharedPreferenceManager(context, "norsazo_configurations", 0)
                            .getString("solidusBaseUrl", null) + "/");
            PagingSettings pagingSettings = new PagingSettings();
            OrdersPagingSource pagingSourceFactory = new OrdersPagingSource(viewModel, context, viewHandler);
            // Paging sources of type z1 are wrapped one way, all others another, to give the pager
            // a source factory.
            kotlin.jvm.functions.l sourceFactory = (Object) pagingSourceFactory instanceof z1
                    ? new d1(pagingSourceFactory) : new e1(pagingSourceFactory, null);
            kotlinx.coroutines.flow.d_2 pagingFlow =
                    PagingSettings.bufferFlow(new j0<>(sourceFactory, null, pagingSettings).f, -1);
            g emptyContext = g.a;
            c2 dispatcher = p0.b;
            // Paging work runs on dispatcher p0.b combined with an empty context.
            f_2 coroutineContext = f_2.a_2.a(dispatcher, emptyContext);
            kotlinx.coroutines.reactive.b_2 publisher = new kotlinx.coroutines.reactive.b_2<>(pagingFlow, coroutineContext);
            // The publisher is used directly when it already is a Flowable; otherwise it is
            // wrapped.
            io.reactivex.Flowable flowable = (Object) publisher instanceof io.reactivex.Flowable
                    ? (io.reactivex.Flowable) (Object) publisher : new p<>(publisher);
            FragmentResultConsumer2 pagingDataConsumer = new FragmentResultConsumer2(this, 8);
            io.reactivex.internal.subscribers.c_2 subscriber = new io.reactivex.internal.subscribers.c_2<>(pagingDataConsumer);
            flowable.g(subscriber);
            // Tracked so onStop can dispose it; once disposed it is not resubscribed, because
            // onCreateView skips setup when the binding exists.
            disposables.add(subscriber);
        }
        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (disposables != null) {
            // Disposes every tracked subscription when the fragment stops.
            disposables.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbar.backButton.setOnClickListener(v -> {
            NavHostFragment.findNavController(this).navigateUp();
        });
    }

}
