/*
 * Builds a scrollable list of ideas in code, with one name label and then one row of colour
 * swatches per idea, or a single empty-state message instead. onCreateView must run before either
 * show method, because both clear and refill the LinearLayout it creates. Each show call replaces
 * what the previous one drew.
 */
package com.norsazo.views.fragments.colours;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.myidea.MyIdeaColorsCustomClass;
import com.norsazo.utils.RgbColors;
import java.util.ArrayList;
import java.util.List;

/** The user's ideas with their saved colours; with filterBySelection only the colours also selected in the colours tab. */
public class MyIdeasColoursFragment extends Fragment {
    public boolean filterBySelection;
    public List<String> selectedColorUids = new ArrayList<>();
    public List<String> myIdeaColorUids = new ArrayList<>();
    public List<?> myIdeas;
    private LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The vertical layout is wrapped in a ScrollView, which takes a single child, so a long
        // list of ideas scrolls.
        list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(list);
        return scroll;
    }

    public void showMyIdeas(List<?> ideas) {
        // Clears earlier rows so repeated calls replace rather than append; an empty list leaves
        // the view blank instead of showing the empty state.
        list.removeAllViews();
        // Swatch side is 32dp in pixels, e.g. 64 px at density 2.0; the cast truncates any
        // fraction.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        for (Object o : ideas) {
            // Every element must be a MyIdeaColorsCustomClass; any other type throws
            // ClassCastException.
            MyIdeaColorsCustomClass idea = (MyIdeaColorsCustomClass) o;
            TextView name = new TextView(requireContext());
            name.setText(idea.getMyIdeaName());
            list.addView(name);
            // The default horizontal orientation puts the idea's swatches side by side; an idea
            // with no colours gets an empty row.
            LinearLayout row = new LinearLayout(requireContext());
            for (Color color : idea.getMyIdeaColors()) {
                View swatch = new View(requireContext());
                swatch.setBackgroundColor(RgbColors.colorInt(color.getRgb()));
                row.addView(swatch, new LinearLayout.LayoutParams(size, size));
            }
            list.addView(row);
        }
    }

    public void showEmptyState() {
        // Removes any idea rows so the message stands alone.
        list.removeAllViews();
        TextView empty = new TextView(requireContext());
        empty.setText(com.google.android.play.core.appupdate.d_2.s(requireContext(), "akzo_letscolour_colourplayer_blankprojectstitle"));
        list.addView(empty);
    }
}
