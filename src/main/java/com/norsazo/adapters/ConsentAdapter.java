/*
 * Lists consent purpose groups from a JSON array, one switch per group. Each switch's state is
 * read from the consent SDK's locally stored purpose consent. The toggle handler receives this
 * adapter and the holder, so it can reach the groups, the SDK and the switch.
 */
package com.norsazo.adapters;

import android.content.Context;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import org.json.JSONArray;
import org.json.JSONObject;

/** One switch per consent purpose group (GroupName, CustomGroupId); a toggle is stored through ConsentSwitchListener. */
public final class ConsentAdapter extends RecyclerView.Adapter<ConsentAdapter.ConsentViewHolder> {
    public final Context context;
    public final JSONArray consentGroups;
    public final OTPublishersHeadlessSDK consentManager;

    public ConsentAdapter(Context context, JSONArray consentGroups, OTPublishersHeadlessSDK consentManager) {
        this.context = context;
        this.consentGroups = consentGroups;
        this.consentManager = consentManager;
    }

    @NonNull
    @Override
    public ConsentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SwitchCompat toggle = new SwitchCompat(parent.getContext());
        toggle.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ConsentViewHolder(toggle);
    }

    @Override
    public void onBindViewHolder(@NonNull ConsentViewHolder holder, int position) {
        // optJSONObject gives null for a missing or non-object entry, which would then fail on the
        // next lines, so every entry must be a JSON object.
        JSONObject group = consentGroups.optJSONObject(position);
        // Detaches the listener before setChecked, so rebinding a recycled switch does not record
        // a consent change.
        holder.consentSwitch.setOnCheckedChangeListener(null);
        holder.consentSwitch.setText(group.optString("GroupName"));
        // Checked only when the SDK reports exactly 1; any other value shows the switch off.
        holder.consentSwitch.setChecked(consentManager.getPurposeConsentLocal(group.optString("CustomGroupId")) == 1);
        holder.consentSwitch.setOnCheckedChangeListener(new ConsentSwitchListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return consentGroups.length();
    }

    public static final class ConsentViewHolder extends RecyclerView.ViewHolder {
        public final SwitchCompat consentSwitch;

        public ConsentViewHolder(SwitchCompat consentSwitch) {
            super(consentSwitch);
            this.consentSwitch = consentSwitch;
        }
    }
}
