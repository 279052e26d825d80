/*
 * Callback that delivers the evaluations for a goods detail page.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.ui.bean.GoodsDetailEvaluateModel;

public interface IGoodsDetailEvaluateView {
    void onGetGoodsDetailEvaluateDataSuccess(GoodsDetailEvaluateModel entity);
}
