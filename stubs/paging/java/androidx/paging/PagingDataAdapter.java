// Stand-in for androidx.paging (Paging 3 is not served by Maven Central): a RecyclerView adapter
// that loads the next page when a row near the end is bound.
package androidx.paging;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.paging.rxjava2.RxPagingSource;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public abstract class PagingDataAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<T> items = new ArrayList<>();
    private PagingData<T> data;
    private PagingSource<Object, T> source;
    private Object nextKey;
    private boolean end;
    private Disposable loading;

    /**
     * The diff callback is ignored here, unlike Paging 3, which diffs with it; new data always
     * clears and reloads the list.
     */
    protected PagingDataAdapter(DiffUtil.ItemCallback<T> diffCallback) {}

    public final void submitData(Lifecycle lifecycle, PagingData<T> pagingData) {
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return;
        data = pagingData;
        refresh();
    }

    /** Starts again from the initial key with a new source. */
    public final void refresh() {
        if (data == null) return;
        if (loading != null) loading.dispose();
        loading = null;
        int old = items.size();
        items.clear();
        if (old > 0) notifyItemRangeRemoved(0, old);
        source = data.pager.factory.invoke();
        nextKey = data.pager.initialKey;
        end = false;
        loadNext();
    }

    protected final T getItem(int position) {
        if (data != null && position >= items.size() - 1 - data.pager.config.prefetchDistance) loadNext();
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void loadNext() {
        if (end || loading != null || source == null) return;
        PagingSource<Object, T> from = source;
        // Only RxPagingSource loads work here, and only forward; Paging 3 takes any PagingSource
        // and also prepends by previous key.
        loading = ((RxPagingSource<Object, T>) from).loadSingle(new PagingSource.LoadParams<>(nextKey, data.pager.config.pageSize))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (from != source) return;
                    loading = null;
                    if (result instanceof PagingSource.LoadResult.Page) {
                        PagingSource.LoadResult.Page<Object, T> page = (PagingSource.LoadResult.Page<Object, T>) result;
                        int start = items.size();
                        items.addAll(page.data);
                        nextKey = page.nextKey;
                        end = page.nextKey == null;
                        if (!page.data.isEmpty()) notifyItemRangeInserted(start, page.data.size());
                    } else end = true;
                }, e -> {
                    if (from == source) {
                        loading = null;
                        end = true;
                    }
                });
    }
}
