package com.scwang.smart.refresh.layout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Own helper in the layout's package: reads the load-more listener that SmartRefreshLayout keeps
 * protected (BackgroundTask type 3).
 */
public final class RefreshLayoutFields {
    public static OnLoadMoreListener loadMoreListener(SmartRefreshLayout layout) {
        return layout.mLoadMoreListener;
    }
}
