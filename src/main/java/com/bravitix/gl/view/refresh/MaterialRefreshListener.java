/*
 * Receives the refresh layout's callbacks: subclasses must handle onRefresh, while
 * onRefreshLoadMore does nothing unless overridden.
 */
package com.bravitix.gl.view.refresh;

/**
 * Callbacks of MaterialRefreshLayout: onRefresh after a pull down from the top of the list,
 * onRefreshLoadMore after a pull up from its end (only when load-more is on).
 */
public abstract class MaterialRefreshListener {
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
