// Stand-in for androidx.paging's RxJava 2 source (not served by Maven Central): pages come as a Single.
package androidx.paging.rxjava2;

import androidx.paging.PagingSource;

import io.reactivex.Single;

public abstract class RxPagingSource<K, V> extends PagingSource<K, V> {
    /**
     * Nothing here calls loadSingle; the library's load() does.
     */
    public abstract Single<LoadResult<K, V>> loadSingle(LoadParams<K> params);
}
