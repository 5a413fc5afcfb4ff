// Stand-in for androidx.paging's RxJava 2 bridge (not served by Maven Central).
package androidx.paging.rxjava2;

import androidx.paging.Pager;
import androidx.paging.PagingData;

import io.reactivex.Flowable;

public final class PagingRx {
    private PagingRx() {}

    /** One generation of paging data for each subscriber. */
    public static <K, V> Flowable<PagingData<V>> getFlowable(Pager<K, V> pager) {
        // Emits once and completes; the library re-emits on each refresh.
        return Flowable.fromCallable(pager::newPagingData);
    }
}
