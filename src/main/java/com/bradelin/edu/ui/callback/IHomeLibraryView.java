/*
 * Callback that delivers the goods list for the home library section.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.ui.bean.GoodsListModel;

public interface IHomeLibraryView {
    void onGetLibraryDataSuccess(GoodsListModel entity);
}
