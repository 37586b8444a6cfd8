package com.evsavel.external.pulltorefresh;

/**
 * What a PullToRefreshLayout calls when the user pulls down at the top or up at the end.
 */
public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
