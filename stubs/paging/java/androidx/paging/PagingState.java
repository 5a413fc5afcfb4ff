// Stand-in for androidx.paging's PagingState (not served by Maven Central): what a source's refresh key is taken from.
package androidx.paging;

/**
 * Empty here; the library's PagingState carries pages and anchorPosition.
 */
public final class PagingState<K, V> {
}
