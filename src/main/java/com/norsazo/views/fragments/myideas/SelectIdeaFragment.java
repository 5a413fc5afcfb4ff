/*
 * Shows the names of all saved ideas in a plain list. On a tap, it returns the chosen idea to the
 * target fragment and pops itself off the back stack. The load starts in onCreateView on the io
 * scheduler and is cleared with the view; errors are only printed.
 */
package com.norsazo.views.fragments.myideas;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.persistance.repository.MyIdeaNameRepository;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/** Idea picker: lists the saved ideas; the tapped one goes back to the target fragment as extra "idea_key". */
public class SelectIdeaFragment extends Fragment {
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        list.setBackgroundColor(Color.WHITE);
        disposables.add(MyIdeaNameRepository.getInstance(requireContext()).getAllIdeas()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ideas -> showIdeas(list, ideas), Throwable::printStackTrace));
        return list;
    }

    /**
     * Names are added in list order, so a tapped row's position indexes straight back into ideas.
     */
    public void showIdeas(ListView list, List<MyIdeaCustomClass> ideas) {
        List<String> names = new ArrayList<>();
        for (MyIdeaCustomClass idea : ideas) names.add(idea.getMyIdeaName().getIdeaName());
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> pick(ideas.get(position).getMyIdeaName()));
    }

    public void pick(MyIdeaName idea) {
        // The result goes to the target fragment's onActivityResult, with the request code this
        // screen was given, before this screen is removed.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, new Intent().putExtra("idea_key", idea));
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops a load still in flight, so showIdeas never runs on a destroyed view.
        disposables.clear();
    }
}
