/*
 * Shared helpers for the job tests, built on AppStart's launched activity. They drive the UI
 * through the drawer and list rows, read text and dialogs, and read stored idea names straight
 * from the database. Each lookup runs idle() first, so pending main-thread work such as adapter
 * updates or fragment transactions is done before the view tree or fragment manager is read.
 */
package com.norsazo.jobs;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.AppStart;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.persistance.database.NorsazoDatabase;



import java.util.ArrayList;
import java.util.List;

/** Helpers of tA's job tests: the drawer, list rows, typing, dialogs and the stored ideas. */
abstract class JobBase extends AppStart {
    /** Opens the drawer with the top bar's menu button and taps the item. */
    protected void drawer(int itemId) {
        // The menu button is tapped only while it is visible, but the drawer item is tapped in
        // every case.
        if (activity.binding.menuButton.getVisibility() == View.VISIBLE) click(activity.binding.menuButton);
        click(activity.findViewById(itemId));
    }

    /** The next launch of the app (the market data of the first one already read). */
    protected void restart() {
        start(false);
    }

    /** The view of a list row, after laying the list out tall enough to hold every row. */
    protected View row(RecyclerView list, int position) {
        idle();
        // Measuring exactly 1080 wide and 20000 tall, then laying out at that size, makes the
        // RecyclerView bind every row that fits in 20000 pixels. A row past that has no holder and
        // fails the assertion below.
        int w = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        list.measure(w, View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Taps the row's first view that reacts to taps (the row itself or a view inside it). */
    protected void clickRow(RecyclerView list, int position) {
        View target = clickable(row(list, position));
        assertNotNull("row " + position + " takes no tap", target);
        click(target);
    }

    /**
     * Depth-first search: the view itself wins over its children, and children are tried in index
     * order, so the first view with a listener is returned. Returns null when no view has one.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** A dialog fragment shown on the activity under the tag, or null. */
    protected Fragment dialog(String tag) {
        idle();
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    protected List<String> ideaNames() {
        List<String> names = new ArrayList<>();
        // Names come in the order the DAO returns them, so callers that ignore order compare them
        // as sets.
        for (MyIdeaName idea : NorsazoDatabase.getInstance(app).myIdeaDao().getAllIdeaNames()) names.add(idea.getIdeaName());
        return names;
    }
}
