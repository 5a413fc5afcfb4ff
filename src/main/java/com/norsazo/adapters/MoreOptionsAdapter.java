/*
 * Lists the more-sheet options as padded text rows built in code. Each item's numeric type is
 * mapped to SHARE or DELETE, and the row text is fetched through d_2.s by a string key. A tap
 * passes the mapped option and the list type given at construction to the listener.
 */
package com.norsazo.adapters;

import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.norsazo.model.ViewMoreListItem;
import java.util.List;

/** The rows of the "more" sheet (share, delete); a tap is reported with the kind of item the sheet is for. */
public final class MoreOptionsAdapter extends RecyclerView.Adapter<MoreOptionsAdapter.Holder> {
    public enum MoreOptionsListType { PRODUCT, COLOR }

    public interface MoreOptionsListener {
        void onOptionSelected(ViewMoreListItem.ViewType type, MoreOptionsListType listType);
    }

    private final List<ViewMoreListItem> items;
    private final MoreOptionsListener listener;
    /**
     * Fixed for each adapter, so every option tap reports the same value.
     */
    private final MoreOptionsListType listType;

    public MoreOptionsAdapter(List<ViewMoreListItem> items, MoreOptionsListener listener, MoreOptionsListType listType) {
        this.items = items;
        this.listener = listener;
        this.listType = listType;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // 16 dp of padding on every side; at density 3.0 that is 48 px.
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Only the exact SHARE ID gives SHARE; any other type, known or not, is treated as DELETE.
        ViewMoreListItem.ViewType type = items.get(position).getType() == ViewMoreListItem.ViewType.SHARE.getViewTypeId()
                ? ViewMoreListItem.ViewType.SHARE : ViewMoreListItem.ViewType.DELETE;
        TextView view = (TextView) holder.itemView;
        // The key follows the mapped type, so an item of an unknown type also shows the delete
        // text.
        view.setText(com.google.android.play.core.appupdate.d_2.s(view.getContext(),
                type == ViewMoreListItem.ViewType.SHARE ? "productdetails_Share" : "workspace_projects_project_actionsheet_delete"));
        // The lambda captures the mapped type rather than the item, so the listener never sees the
        // raw type number.
        view.setOnClickListener(v -> listener.onOptionSelected(type, listType));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }
}
