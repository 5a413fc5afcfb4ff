/*
 * Inflates one bottom-sheet row per idea name and forwards the tapped MyIdeaName to the sheet's
 * listener. The list is held as given and may be null, in which case the sheet shows no rows.
 */
package com.norsazo.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.views.MyIdeaBottomSheet;
import java.util.List;

/** The idea names of the save-to-idea sheet; a tapped row is handed to the sheet's listener. */
public final class IdeaNameAdapter extends RecyclerView.Adapter<IdeaNameAdapter.Holder> {
    public final MyIdeaBottomSheet.IdeaSheetListener listener;
    public final List<MyIdeaName> ideas;

    public IdeaNameAdapter(MyIdeaBottomSheet.IdeaSheetListener listener, List<MyIdeaName> ideas) {
        this.listener = listener;
        this.ideas = ideas;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches the row itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_bottom_sheet, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MyIdeaName idea = ideas.get(position);
        holder.name.setText(idea.getIdeaName());
        // The lambda captures the idea object rather than the position, so a tap reports the idea
        // that was bound even if the list shifts before a rebind.
        holder.itemView.setOnClickListener(v -> listener.onBottomSheetClicked(idea));
    }

    @Override
    public int getItemCount() {
        return ideas == null ? 0 : ideas.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View view) {
            super(view);
            // The text view is looked up once per holder and reused across binds.
            name = view.findViewById(R.id.tv_item_recycler_view);
        }
    }
}
