// Working replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): the 1.x
// RefreshLayout type, the 2.x interface under its old name.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
