/*
 * Wraps SmartRefreshLayout so a page uses one listener for both pull-to-refresh and load-more, and
 * ends each with an int result code. setOnRefreshListener adapts the library's two listener types
 * onto that one interface and passes this layout back. refreshFinish and loadmoreFinish map
 * SUCCEED, FAIL and NO_MORE onto the library's finish calls.
 */
package com.pelralia.melmenex.view.PullToRefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 下拉刷新 / 上拉加载布局。拖动和动画交给 SmartRefreshLayout，
 * 这里保留页面使用的回调接口和结束方法：refreshFinish / loadmoreFinish 的参数 0 成功、1 失败、2 没有更多数据。
 */
public class PullToRefreshLayout extends SmartRefreshLayout {

    public static final int SUCCEED = 0;
    public static final int FAIL = 1;
    public static final int NO_MORE = 2;

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        if (listener == null) {
            // A null listener clears both the refresh and the load-more listener.
            super.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) null);
            super.setOnLoadMoreListener(null);
            return;
        }
        super.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                listener.onRefresh(PullToRefreshLayout.this);
            }
        });
        super.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                listener.onLoadMore(PullToRefreshLayout.this);
            }
        });
    }

    /**
     * 结束刷新。
     */
    public void refreshFinish(int refreshResult) {
        // Any result other than SUCCEED (0), including FAIL or NO_MORE, finishes the refresh as
        // failed.
        finishRefresh(refreshResult == SUCCEED);
        // A successful refresh clears the no-more-data state, so load-more works again after an
        // earlier NO_MORE.
        if (refreshResult == SUCCEED) {
            setNoMoreData(false);
        }
    }

    /**
     * 结束加载更多；NO_MORE 时显示没有更多数据。
     */
    public void loadmoreFinish(int refreshResult) {
        // NO_MORE (2) ends loading and marks the list as exhausted; 0 ends it as a success, and 1
        // or any other code ends it as a failure.
        if (refreshResult == NO_MORE) {
            finishLoadMoreWithNoMoreData();
        } else {
            finishLoadMore(refreshResult == SUCCEED);
        }
    }

    public interface OnRefreshListener {
        /**
         * 刷新操作
         */
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        /**
         * 加载操作
         */
        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
