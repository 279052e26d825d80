/*
 * Callbacks for the user's book list and for book evaluation and download results.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.ui.bean.MyBookListModel;

public interface IMyBooksListView {
    void onGetMyBoosksListDataSuccess(MyBookListModel entity);
    void onEvaluateBookSuccess(Object o);
    void onDownloadBoosksSuccess(Object o);

}
