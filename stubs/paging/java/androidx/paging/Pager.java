// Stand-in for androidx.paging (Paging 3 is not served by Maven Central): builds paging data from a
// source factory.
package androidx.paging;

import kotlin.jvm.functions.Function0;

public final class Pager<K, V> {
    final PagingConfig config;
    final K initialKey;
    final Function0<? extends PagingSource<K, V>> factory;

    public Pager(PagingConfig config, Function0<? extends PagingSource<K, V>> factory) {
        this(config, null, factory);
    }

    public Pager(PagingConfig config, K initialKey, Function0<? extends PagingSource<K, V>> factory) {
        this.config = config;
        this.initialKey = initialKey;
        this.factory = factory;
    }

    public PagingData<V> newPagingData() {
        return new PagingData<>(this);
    }
}
