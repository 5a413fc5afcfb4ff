/*
 * Builds a plain vertical layout in code, a bold count header over a full-size list, and loads the
 * colours of the idea whose id comes in the idea_id_key argument. The query runs on the io
 * scheduler and results arrive on the main thread. The subscription is held in viewDisposable and
 * cleared when the view goes, so no result lands on a destroyed view.
 */
package com.norsazo.views.fragments.myideas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsazo.framework.base.BaseFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.utils.ListUpdateConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/** All colours added to one idea (idea_id_key), two per row under a count header; ListUpdateConsumer kind 3 fills it. */
public class AddedColoursFragment extends BaseFragment {
    public static final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Per instance and tied to the view's lifetime, unlike the static container above.
     */
    private final CompositeDisposable viewDisposable = new CompositeDisposable();
    public Binding binding;

    public static final class Header {
        public final TextView countText;

        Header(TextView countText) { this.countText = countText; }
    }

    public static final class Binding {
        public final Header headerBinding;
        public final RecyclerView recyclerView;

        Binding(Header headerBinding, RecyclerView recyclerView) {
            this.headerBinding = headerBinding;
            this.recyclerView = recyclerView;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // 16dp in pixels, e.g. 48 on a density-3 screen.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(android.graphics.Color.WHITE);
        TextView count = new TextView(inflater.getContext());
        count.setTextColor(android.graphics.Color.BLACK);
        count.setTextSize(18);
        count.setTypeface(null, android.graphics.Typeface.BOLD);
        RecyclerView list = new RecyclerView(inflater.getContext());
        root.addView(count);
        // -1 is MATCH_PARENT for both width and height, so the list fills whatever space the
        // header leaves.
        root.addView(list, new LinearLayout.LayoutParams(-1, -1));
        binding = new Binding(new Header(count), list);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // requireArguments throws when there are no arguments; a missing key reads as 0.
        int ideaId = requireArguments().getInt("idea_id_key");
        // The repository query takes the id as a String.
        viewDisposable.add(ColorRepository.getInstance(requireContext()).getAllColorsForIdea(String.valueOf(ideaId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListUpdateConsumer(this, 3)));
    }

    @Override
    public void onDestroyView() {
        // clear rather than dispose, so the container stays usable if the view is created again.
        viewDisposable.clear();
        super.onDestroyView();
    }
}
