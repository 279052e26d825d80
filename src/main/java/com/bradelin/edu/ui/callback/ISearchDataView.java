/*
 * Callbacks for search: live, goods and teacher results, hot and history terms, and deleting the
 * search history. Two methods, onSearchGoodsDataSuccess and onSearchGoodsSuccess, both deliver
 * SearchGoodsModel, and each must be implemented.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.api.BaseResponseModel;
import com.bradelin.edu.ui.bean.HotSearchBean;
import com.bradelin.edu.ui.bean.SearchGoodsModel;
import com.bradelin.edu.ui.bean.SearchLiveModel;
import com.bradelin.edu.ui.bean.SearchTeacherModel;

public interface ISearchDataView {
    void onSearcLiveDataSuccess(SearchLiveModel entity);
    void onSearchGoodsDataSuccess(SearchGoodsModel entity);
    void onSearchTeacherDataSuccess(SearchTeacherModel entity);
    void onSearchHotHistorySuccess(HotSearchBean entity);

    void deleteSearchHistorySuccess(BaseResponseModel entity);

    void onSearchGoodsSuccess(SearchGoodsModel entity);
}
