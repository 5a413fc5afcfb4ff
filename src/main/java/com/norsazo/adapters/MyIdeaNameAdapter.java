/*
 * Lists idea names in bottom-sheet rows. On a tap it delivers the chosen MyIdeaName by calling the
 * listener fragment's onActivityResult directly with a result Intent, so no activity is involved.
 * The listener must therefore be a Fragment as well as a NameListSheet.NameListener.
 */
package com.norsazo.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.views.NameListSheet;
import java.util.List;

/**
 * The idea names of a name list sheet. A tapped idea goes back to the listening fragment as the
 * idea picker's result (request 101, extra "idea_key"), the way the idea picker returns it.
 */
public final class MyIdeaNameAdapter extends RecyclerView.Adapter<MyIdeaNameAdapter.Holder> {
    /**
     * Held as given and may be null, in which case the sheet shows no rows.
     */
    public final List<MyIdeaName> names;
    public final NameListSheet.NameListener listener;

    public MyIdeaNameAdapter(List<MyIdeaName> names, NameListSheet.NameListener listener) {
        this.names = names;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_bottom_sheet, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MyIdeaName idea = names.get(position);
        holder.name.setText(idea.getIdeaName());
        // The cast to Fragment fails at tap time, not at construction, if the listener is not a
        // Fragment.
        holder.itemView.setOnClickListener(v -> ((Fragment) listener).onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("idea_key", idea)));
    }

    @Override
    public int getItemCount() {
        return names == null ? 0 : names.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View view) {
            super(view);
            // Uses the same row layout and text ID as IdeaNameAdapter's holder.
            name = view.findViewById(R.id.tv_item_recycler_view);
        }
    }
}
