// Shim under the shortened name the app's code uses for PagingDataAdapter.
package androidx.paging;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class i1<T, VH extends RecyclerView.ViewHolder> extends PagingDataAdapter<T, VH> {
    protected i1(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }
}
