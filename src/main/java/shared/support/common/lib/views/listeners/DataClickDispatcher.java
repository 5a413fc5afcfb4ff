/*
 * Click listener that holds an int kind, a target and a data object, and decides on each click
 * what to do with them. Only kind 7 acts: the target is cast to PaintCalculatorFragment2 and the
 * data to a raw HashMap, which is passed to addToCart. Every other kind does nothing.
 */
package shared.support.common.lib.views.listeners;

import android.view.View;
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment2;
import java.util.HashMap;

/** Click that hands its data to the screen; the kind picks the action (7: the paint calculator adds the chosen packs to the cart). */
public final class DataClickDispatcher implements View.OnClickListener {
    private final int kind;
    private final Object target;
    private final Object data;

    public DataClickDispatcher(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        // The casts run at click time, so with kind 7 a target or data of another class throws
        // ClassCastException here, not in the constructor.
        if (kind == 7) ((PaintCalculatorFragment2) target).addToCart((HashMap) data);
    }
}
