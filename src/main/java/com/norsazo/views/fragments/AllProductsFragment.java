package com.norsazo.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norsazo.framework.base.BaseFragment;

import com.norsazo.entity.myidea.MyIdeaProductDetails;
import com.norsazo.persistance.repository.MyIdeaNameRepository;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/** Every product saved to one idea (idea_id_key): its name, and the colour it was saved in if any. */
public class AllProductsFragment extends BaseFragment {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        disposables.add(MyIdeaNameRepository.getInstance(requireContext())
                .getAllIdeaProductsByIdeaId(requireArguments().getInt("idea_id_key"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showProducts));
    }

    public final void showProducts(List<MyIdeaProductDetails> products) {
        list.removeAllViews();
        for (MyIdeaProductDetails product : products) {
            TextView row = new TextView(requireContext());
            String colour = product.getColourPrimaryLabel();
            row.setText(colour == null ? product.getProductName() : product.getProductName() + "\n" + colour);
            list.addView(row);
        }
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}
