/*
 * Reacts to a toggle of one consent switch in a ConsentAdapter row, then updates the stored
 * consent and the switch colors. On each toggle it takes the CustomGroupId of the group at the
 * holder's current position in the adapter's consentGroups array, passes it with the new checked
 * state to the adapter's consentManager, and then tints the switch. It holds both the adapter and
 * one holder, so each instance serves a single row.
 */
package com.norsazo.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

import com.norsazo.cooper.sg.dulux.R;

import org.json.JSONException;
import androidx.core.content.ContextCompat;

public final class ConsentSwitchListener
implements CompoundButton.OnCheckedChangeListener {
    public final ConsentAdapter adapter;
    public final ConsentAdapter.ConsentViewHolder holder;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        try {
            // The position is read on each toggle, not when the listener is made, so a row that
            // moved since binding still maps to its current group. A missing key or an
            // out-of-range index, including -1 for a detached row, raises JSONException, and that
            // skips both the consent update and the tinting.
            String customGroupId = this.adapter.consentGroups.getJSONObject(this.holder.getAdapterPosition()).getString("CustomGroupId");
            this.adapter.consentManager.updatePurposeConsent(customGroupId, isChecked);
            // Both branches tint the thumb light_grey_color. Only the track differs: colorAccent
            // when checked and light_grey when unchecked. SRC_IN keeps each drawable's shape and
            // alpha and fills it with the flat color.
            if (isChecked) {
                Drawable thumbDrawable = this.holder.consentSwitch.getThumbDrawable();
                Context context = this.adapter.context;
                int thumbColor = ContextCompat.getColor(context, R.color.light_grey_color);
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
                thumbDrawable.setColorFilter(new PorterDuffColorFilter(thumbColor, mode));
                Drawable trackDrawable = this.holder.consentSwitch.getTrackDrawable();
                int trackColor = ContextCompat.getColor(this.adapter.context, R.color.colorAccent);
                PorterDuff.Mode trackMode = PorterDuff.Mode.SRC_IN;
                trackDrawable.setColorFilter(new PorterDuffColorFilter(trackColor, trackMode));
            } else {
                Drawable thumbDrawable = this.holder.consentSwitch.getThumbDrawable();
                Context context = this.adapter.context;
                int thumbColor = ContextCompat.getColor(context, R.color.light_grey_color);
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
                thumbDrawable.setColorFilter(new PorterDuffColorFilter(thumbColor, mode));
                Drawable trackDrawable = this.holder.consentSwitch.getTrackDrawable();
                int trackColor = ContextCompat.getColor(this.adapter.context, R.color.light_grey);
                PorterDuff.Mode trackMode = PorterDuff.Mode.SRC_IN;
                trackDrawable.setColorFilter(new PorterDuffColorFilter(trackColor, trackMode));
            }
        }
        catch (JSONException jSONException) {
            jSONException.getMessage();
        }
    }

    /**
     * One instance is made per holder so that the callback can reach both the shared adapter data
     * and this row's switch.
     */
    public ConsentSwitchListener(ConsentAdapter consentAdapter, ConsentAdapter.ConsentViewHolder consentViewHolder) {
        this.adapter = consentAdapter;
        this.holder = consentViewHolder;
    }
}
