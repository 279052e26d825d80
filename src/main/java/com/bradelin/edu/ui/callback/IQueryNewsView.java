/*
 * Callbacks for news: the type list, the news list and a single article's details. Each has a
 * success method with its typed model and a fail method that takes an Object.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.ui.bean.NewsBean;
import com.bradelin.edu.ui.bean.NewsDetailsBean;
import com.bradelin.edu.ui.bean.NewsTypeModel;

import java.util.List;

public interface IQueryNewsView {
    void onGetNewsTypeSuccess(List<NewsTypeModel> models);
    void onGetNewsListSuccess(NewsBean newsBean);
    void onGetNewsDetailSuccess(NewsDetailsBean newsDetailsBean);
    void onGetNewsTypeFail(Object models);
    void onGetNewsListFail(Object newsBean);
    void onGetNewsDetailFail(Object newsDetailsBean);
}
