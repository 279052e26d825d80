// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.RefreshLayout): the type handed to the listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
