/*
 * Callbacks for home page data and for a separate onFinish signal.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.ui.bean.NewHomePageDataListModel;

public interface IQueryHomePageListView {
    void onGetHomeDataSuccess(NewHomePageDataListModel entity);
    void onFinish();
}
