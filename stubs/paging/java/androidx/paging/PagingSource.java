// Stand-in for androidx.paging (Paging 3 is not served by Maven Central): a keyed source of pages;
// this app's sources load through RxJava (rxjava2.RxPagingSource).
package androidx.paging;

import java.util.List;

public abstract class PagingSource<K, V> {
    public abstract K getRefreshKey(PagingState<K, V> state);

    /**
     * LoadParams is one final class holding only key and loadSize; in androidx.paging it is sealed
     * into Refresh, Append and Prepend.
     */
    public static final class LoadParams<K> {
        private final K key;
        private final int loadSize;

        public LoadParams(K key, int loadSize) {
            this.key = key;
            this.loadSize = loadSize;
        }

        public K getKey() { return key; }
        public int getLoadSize() { return loadSize; }
    }

    public abstract static class LoadResult<K, V> {
        private LoadResult() {}

        public static final class Page<K, V> extends LoadResult<K, V> {
            public final List<V> data;
            public final K prevKey, nextKey;

            public Page(List<V> data, K prevKey, K nextKey) {
                this.data = data;
                this.prevKey = prevKey;
                this.nextKey = nextKey;
            }
        }

        public static final class Error<K, V> extends LoadResult<K, V> {
            public final Throwable throwable;

            public Error(Throwable throwable) {
                this.throwable = throwable;
            }
        }
    }
}
