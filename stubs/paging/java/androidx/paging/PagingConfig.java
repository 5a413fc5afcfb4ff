// Stand-in for androidx.paging (Paging 3 is not served by Maven Central): page size settings.
package androidx.paging;

public final class PagingConfig {
    public final int pageSize, prefetchDistance;

    public PagingConfig(int pageSize) {
        this(pageSize, pageSize);
    }

    public PagingConfig(int pageSize, int prefetchDistance) {
        if (pageSize < 1) throw new IllegalArgumentException("pageSize must be > 0");
        this.pageSize = pageSize;
        this.prefetchDistance = prefetchDistance;
    }
}
