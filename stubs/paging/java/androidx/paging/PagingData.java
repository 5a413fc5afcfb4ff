// Stand-in for androidx.paging (Paging 3 is not served by Maven Central): one generation of paged
// data; the adapter loads its pages.
package androidx.paging;

public final class PagingData<T> {
    final Pager<Object, T> pager;

    @SuppressWarnings("unchecked")
    PagingData(Pager<?, T> pager) {
        this.pager = (Pager<Object, T>) pager;
    }
}
