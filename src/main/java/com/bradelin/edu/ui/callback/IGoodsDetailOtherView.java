/*
 * Callbacks for other courses related to a goods item and for the user's question list.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.ui.bean.GetUserQuestionListBean;
import com.bradelin.edu.ui.bean.GoodsDetailOtherCourseModel;

public interface IGoodsDetailOtherView {
    void onGetGoodsDetailOtherDataSuccess(GoodsDetailOtherCourseModel entity);

    void getUserQuestionListSuccess(GetUserQuestionListBean entity);
}
