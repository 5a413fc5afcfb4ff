package com.norsazo.views.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.play.core.appupdate.d_2;
import com.norsazo.framework.base.BaseFragment;

import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.entity.myidea.MyIdeaProductDetails;
import com.norsazo.model.ViewMoreListItem;
import com.norsazo.views.MoreOptionsBottomSheet;
import com.norsazo.persistance.repository.MyIdeaNameRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/** Every product saved to one idea (idea_id_key): its name, and the colour it was saved in if any; a tap opens its options (share, delete). */
public class AllProductsFragment extends BaseFragment {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        page.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(inflater.getContext());
        title.setText(d_2.s(inflater.getContext(), "homepage_added_products"));
        title.setTextColor(Color.BLACK);
        title.setTextSize(18);
        title.setTypeface(null, Typeface.BOLD);
        page.addView(title);
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        page.addView(list);
        scroll.addView(page);
        scroll.setBackgroundColor(Color.WHITE);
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
            row.setPadding(0, 24, 0, 24);
            row.setTextColor(Color.BLACK);
            row.setTextSize(16);
            row.setOnClickListener(v -> options(product));
            String colour = product.getColourPrimaryLabel();
            row.setText(colour == null ? product.getProductName() : product.getProductName() + "\n" + colour);
            list.addView(row);
        }
    }

    public final void options(MyIdeaProductDetails product) {
        MyIdeaName idea = new MyIdeaName();
        idea.setIdeaId(requireArguments().getInt("idea_id_key"));
        idea.setIdeaName(requireArguments().getString("idea_name_key"));
        idea.setSpaceId(requireArguments().getString("idea_space_key"));
        ArrayList<ViewMoreListItem> items = new ArrayList<>(Arrays.asList(new ViewMoreListItem(ViewMoreListItem.ViewType.SHARE.getViewTypeId()), new ViewMoreListItem(ViewMoreListItem.ViewType.DELETE.getViewTypeId())));
        new MoreOptionsBottomSheet(items, product, idea, idea.getIdeaId()).show(getParentFragmentManager(), "MoreOptionsBottomSheet");
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}
