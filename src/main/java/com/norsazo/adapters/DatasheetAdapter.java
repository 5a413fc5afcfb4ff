/*
 * Lists documents as plain TextViews built in code. Each one opens its URL through an ACTION_VIEW
 * intent started from the host fragment.
 */
package com.norsazo.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.entity.brands.Document;

import java.util.List;

/** Product datasheet links: five shown until expanded; a tap opens the document. */
public final class DatasheetAdapter extends RecyclerView.Adapter<DatasheetAdapter.Holder> {
    private final Fragment fragment;
    private final List<Document> documents;
    /**
     * Public and mutable; the owner must call notifyDataSetChanged after flipping it, because
     * getItemCount reads it directly.
     */
    public boolean expanded;

    public DatasheetAdapter(Fragment fragment, List<Document> documents, boolean expanded) {
        this.fragment = fragment;
        this.documents = documents;
        this.expanded = expanded;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // The vertical padding is a sixth of the platform app icon size, for example 48 px gives 8
        // px above and below.
        int pad = parent.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size) / 6;
        view.setPadding(0, pad, 0, pad);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Document document = documents.get(position);
        holder.text.setText(document.getName());
        // startActivity throws ActivityNotFoundException when no app can handle the parsed
        // address.
        holder.text.setOnClickListener(v -> fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(document.getUrl()))));
    }

    @Override
    public int getItemCount() {
        // The collapsed list shows at most five: seven documents give 5, and three give 3.
        return expanded ? documents.size() : Math.min(5, documents.size());
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView view) {
            super(view);
            text = view;
        }
    }
}
