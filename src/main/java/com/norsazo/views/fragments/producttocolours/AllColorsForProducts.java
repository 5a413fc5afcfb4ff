/*
 * Fragment whose whole view is a RecyclerView listing the colours passed in its arguments. The
 * list holds either colour families, whose colour uids are loaded from ColorRepository on the io
 * scheduler and shown on the main thread, or ready colour entries, which are shown at once. A
 * tapped colour is either sent back to the page that targeted the host fragment, which then
 * closes, or opens that colour's detail page.
 */
package com.norsazo.views.fragments.producttocolours;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.adapters.ColorListAdapter;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.colors.ColorData;
import com.norsazo.entity.productstocolor.ProductsToColorFamily;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.utils.ListUpdateConsumer;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.colours.ColorDetailFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/** The "all colours" tab of a product: every colour the product comes in; a tap opens the colour's detail. */
public class AllColorsForProducts extends BaseFragment implements ColorListAdapter.ColorListCallback {
    /**
     * Created in onCreateView and null before then, which onColorsLoaded checks.
     */
    public RecyclerView list;

    public static AllColorsForProducts getInstance(Bundle args) {
        AllColorsForProducts fragment = new AllColorsForProducts();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // Missing arguments or a missing key give null, and the list then gets no adapter at all.
        ArrayList<Parcelable> colours = getArguments() == null ? null : getArguments().getParcelableArrayList("all_colours_for_product");
        // The first element decides the branch, and in the family branch every element is cast to
        // ProductsToColorFamily. An empty list takes the other branch and gets an empty adapter.
        if (colours != null && !colours.isEmpty() && colours.get(0) instanceof ProductsToColorFamily) {
            // a product's colour families: their colours are loaded by uid
            List<String> uids = new ArrayList<>();
            // Uids of all families are joined in order, so families [a, b] and [b, c] request [a,
            // b, b, c].
            for (Parcelable family : colours) uids.addAll(((ProductsToColorFamily) family).colours);
            // Results are observed on the main thread because they are set on the RecyclerView; a
            // failure goes to onColoursLoadError, which only logs.
            ColorRepository.getInstance(getContext()).getColorsById(uids).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ListUpdateConsumer(this, 8), AllColorsForProducts::onColoursLoadError);
        } else if (colours != null) onColorsLoaded(this, colours);
        return list;
    }

    /** Shows the loaded colours. */
    public static void onColorsLoaded(AllColorsForProducts fragment, List colours) {
        // The colours are copied into a new ArrayList, so later changes to the passed list do not
        // touch the adapter's copy; nothing happens before the view exists.
        if (fragment.list != null) fragment.list.setAdapter(new ColorListAdapter(fragment, "", new ArrayList<ColorData>(colours)));
    }

    /** Shows the loaded colours in place of those held in shown. */
    public static void onColorsLoaded(AllColorsForProducts fragment, ArrayList families, ArrayList shown, List colours) {
        // shown is emptied and refilled in place, so anyone else holding that list sees the new
        // colours too.
        shown.clear();
        shown.addAll(colours);
        onColorsLoaded(fragment, shown);
    }

    /**
     * Only logs a warning; whatever the list shows stays as it is.
     */
    public static void onColoursLoadError(Throwable e) {
        Log.w("AllColorsForProducts", "colours not loaded", e);
    }

    public static void getProductsToColor9(Throwable e) {
        onColoursLoadError(e);
    }

    @Override
    public void onColorNameClicked(Color color, String title) {
        // The parent decides the path: the tab sits inside a host fragment, and the host's target
        // and request code are used, not this fragment's own.
        Fragment host = getParentFragment();
        if (host != null && host.getTargetFragment() != null) {
            // opened from a product's page: the colour goes back to it (its colour branch of onActivityResult)
            Intent picked = new Intent().putExtra("selected_color", color.getPrimaryLabel()).putExtra("selected_color_uid", color.getUid())
                    .putExtra("collectionId", color.getCollectionId());
            // Calls the target's onActivityResult directly with RESULT_OK and the colour's label,
            // uid and collection id, before the host is removed.
            host.getTargetFragment().onActivityResult(host.getTargetRequestCode(), Activity.RESULT_OK, picked);
            // Popping the back stack removes the host and returns to the target page; return keeps
            // the detail page from opening as well.
            host.getParentFragmentManager().popBackStack();
            return;
        }
        ((MainActivity) requireActivity()).showFragment(new ColorDetailFragment(color), "tag_color_detail_page_fragment");
    }

    /**
     * Sub-collection taps are ignored in this tab.
     */
    @Override
    public void onSubCollectionClicked(String title) {
    }
}
