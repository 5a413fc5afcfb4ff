/*
 * Builds the calculator keypad as an adapter over a list of key labels. Each cell is inflated
 * fresh, sized to a quarter of the given height and labelled with its item. Cell 11 is styled with
 * green text and a tick icon and gets a ViewClickDispatcher. Every other cell gets a
 * KeypadClickListener that forwards its label to the listener's onKeyPressed.
 */
package com.norsazo.views.fragments.paintcalculator;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.norsazo.cooper.sg.dulux.R;

import app.ui.click.ViewClickDispatcher;

import java.util.ArrayList;
import androidx.core.content.ContextCompat;

public final class KeypadAdapter extends BaseAdapter {

    /**
     * Labels are stored by position and getCount follows this list's size; the list needs at least
     * twelve entries for the special cell at index 11 to appear.
     */
    public ArrayList<String> items;

    /**
     * This is the total height shared by four rows, so each cell is itemHeight / 4; for example,
     * 800 gives 200 per cell.
     */
    public int itemHeight;

    public KeypadListener listener;

    public KeypadAdapter(PaintCalculatorFragment listener, ArrayList<String> items, int height) {
        this.listener = listener;
        this.items = items;
        this.itemHeight = height;

    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * getItem and getItemId return fixed values, because labels are read from items directly.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // A new cell is inflated on every call, and because no parent is given, its layout params
        // are set explicitly on the next line.
        view = inflater.inflate(R.layout.item_keypad, null);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight / 4));

        Button button = view.findViewById(R.id.keypad_button);
        button.setText(String.valueOf(items.get(i)));

        // Position 11, the twelfth key, is wired with ViewClickDispatcher code 14 instead of the
        // key listener.
        if (i == 11) {
            Drawable drawable =
                    ContextCompat.getDrawable(view.getContext(), R.drawable.ic_visualizer_tick_mark);

            button.setTextColor(ContextCompat.getColor(view.getContext(),
                    R.color.colorGreenProductDetails));

            button.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null,
                    null);
            button.setCompoundDrawablePadding(-20);
            button.setTextSize(view.getContext().getResources().getDimension(R.dimen.sp_5));
            button.setOnClickListener(new ViewClickDispatcher(
                    this, 14));
        } else {
            // Mode 0 makes KeypadClickListener pass items.get(i) to the fragment's onKeyPressed.
            button.setOnClickListener(new KeypadClickListener(i, 0, this));

        }

        return view;
    }
}
