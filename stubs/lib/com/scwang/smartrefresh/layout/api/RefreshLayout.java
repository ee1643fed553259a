// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): the layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /**
     * Ends the refresh that a pull started.
     */
    void finishRefresh();

    /**
     * Ends the load that reaching the end of the list started.
     */
    void finishLoadMore();
}
