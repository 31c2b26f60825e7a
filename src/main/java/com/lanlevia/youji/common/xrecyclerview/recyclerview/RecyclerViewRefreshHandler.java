/*
 * Declares pull-to-refresh and load-more for a list. The caller registers a listener, and the
 * handler calls it back. The caller then ends each round with refreshComplete or loadMoreComplete.
 * setLoadMore may also take footer configs for the load-more footer.
 */
package com.lanlevia.youji.common.xrecyclerview.recyclerview;

import androidx.annotation.NonNull;

public interface RecyclerViewRefreshHandler {

    /**
     * 设置下拉刷新监听器
     *
     * @param listener 下拉刷新监听器
     */
    void setRefreshListener(@NonNull OnRefreshListener listener);

    /**
     * 刷新完成
     */
    void refreshComplete();

    /**
     * 设置上拉加载监听器
     *
     * @param listener 上拉加载监听器
     */
    void setLoadMore(@NonNull OnLoadMoreListener listener,FooterConfig... footerConfig);

    /**
     * 加载更多完成
     */
    void loadMoreComplete();

    /**
     * 下拉刷新监听器
     */
    interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * 上拉加载监听器
     */
    interface OnLoadMoreListener {
        void onLoadMore();
    }

}
