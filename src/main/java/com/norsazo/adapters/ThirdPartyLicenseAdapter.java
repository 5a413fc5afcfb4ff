/*
 * Lists library names in the platform's simple_list_item_1 rows. Each bind attaches a
 * ColourClickHandler with the row's position, and observers receive clicks through the public
 * itemClickSubject.
 */
package com.norsazo.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import io.reactivex.subjects.PublishSubject;

/** Names of the third-party libraries; a tap sends the row's index (its licence) through itemClickSubject. */
public final class ThirdPartyLicenseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<String> names;
    /**
     * A PublishSubject emits only to current subscribers, so clicks made before anyone subscribes
     * are lost.
     */
    public final PublishSubject<Integer> itemClickSubject = PublishSubject.create();

    public ThirdPartyLicenseAdapter(List<String> names) {
        this.names = names;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass is created.
        return new RecyclerView.ViewHolder(view) { };
    }

    /**
     * The TextView cast relies on simple_list_item_1 having a TextView as its root.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(names.get(position));
        holder.itemView.setOnClickListener(new ColourClickHandler(this, position, 1));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}
