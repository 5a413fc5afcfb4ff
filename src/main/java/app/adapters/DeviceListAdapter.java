/*
 * A RecyclerView adapter over the caller's device list. Each row is a bare TextView showing the
 * device name, and each bind attaches a ClickListener that carries this adapter and that row's
 * device.
 */
package app.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nixsensor.universalsdk.Device;

import java.util.List;

import app.ui.clicks.ClickListener;

/** Sensors found by the search screen, one row per device name; a tap connects to it (ClickListener 8). */
public class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Device> devices;
    public final Fragment fragment;

    public DeviceListAdapter(List<Device> devices, Fragment fragment) {
        this.devices = devices;
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty braces create an anonymous subclass, which is required because
        // RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Device device = devices.get(position);
        ((TextView) holder.itemView).setText(device.getName());
        // The listener is set again on every bind because rows are recycled. The new listener
        // replaces the old one, so a tap reports the device currently shown.
        holder.itemView.setOnClickListener(new ClickListener(8, this, device));
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }
}
