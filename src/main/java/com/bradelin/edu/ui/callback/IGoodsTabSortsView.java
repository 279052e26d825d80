/*
 * Callback that delivers category filter tags for goods tabs.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.ui.bean.TabSortModel;

public interface IGoodsTabSortsView {
    void onGetGoodsTabSortsDataSuccess(TabSortModel entity);
}
