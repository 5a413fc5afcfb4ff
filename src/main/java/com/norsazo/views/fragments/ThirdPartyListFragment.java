/*
 * Lists third-party library names from the "libs" string array in a vertical RecyclerView with
 * dividers and logs an "about" screen view. Item clicks come from the adapter's click subject and
 * are handed to a ListUpdateConsumer. The subscription is stored in disposables, cleared in
 * onDestroyView and made again in onViewCreated, so there is one per view.
 */
package com.norsazo.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsazo.adapters.ThirdPartyLicenseAdapter;
import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.FragmentThirdPartyListBinding;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.utils.ListUpdateConsumer;

import java.util.Arrays;
import java.util.List;
import io.reactivex.internal.functions.Functions;

public class ThirdPartyListFragment extends BaseFragment {
    public static final int CLASS_MARKER = 0;
    public FragmentThirdPartyListBinding binding;
    /**
     * Collects the adapter subscription so onDestroyView can dispose it.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (FragmentThirdPartyListBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_third_party_list, container, false);
        // Runs on every view inflation, so returning to this screen from the back stack logs it
        // again.
        AnalyticsTracker.getInstance().trackScreen(ThirdPartyListFragment.class, "about");
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposables != null) {
            // Subscriptions end with the view; onViewCreated subscribes again when the view is
            // recreated.
            disposables.clear();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String[] stringArray = getContext().getResources().getStringArray(R.array.libs);
        // Arrays.asList gives a fixed-size list backed by the resource array.
        List<String> stringList = Arrays.asList(stringArray);
        ThirdPartyLicenseAdapter thirdPartyLicenseAdapter = new ThirdPartyLicenseAdapter(stringList);
        binding.recyclerView.setAdapter(thirdPartyLicenseAdapter);
        // A PublishSubject delivers only clicks made after the subscription below.
        io.reactivex.subjects.PublishSubject subject = thirdPartyLicenseAdapter.itemClickSubject;
        ListUpdateConsumer licenseConsumer = new ListUpdateConsumer(this, 2);
       // The click handling runs in doOnNext. The empty consumers ignore completion and errors,
       // and an error still ends the subscription.
       io.reactivex.disposables.Disposable selectedIdeaDisposable = subject.doOnNext(licenseConsumer).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
       disposables.add(selectedIdeaDisposable);
        // RecyclerView lays out nothing until it has both an adapter and a layout manager, so the
        // order of these two calls does not matter.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        androidx.recyclerview.widget.DividerItemDecoration dividerItemDecoration = new androidx.recyclerview.widget.DividerItemDecoration(getContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
    }
}
