/*
 * Serves a help-center screen with two requests. One loads a list page filtered by type, the other
 * loads one entry by helpId. Each result goes to IHelpCenterView only if a view is set when it
 * arrives.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;

import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.HelpCenterDetailModel;
import com.bradelin.edu.ui.bean.HelpCenterModel;
import com.bradelin.edu.ui.callback.IHelpCenterView;

public class HelpCenterPresenter extends BasePresenter {

    /**
     * Null until setHelpCenterView is called. Results that arrive while it is null are discarded.
     */
    private IHelpCenterView mIHelpCenterView;

    public HelpCenterPresenter(Context context) {
        super(context);
    }

    public void setHelpCenterView(IHelpCenterView view) {
        mIHelpCenterView = view;
    }

    /**
     * 获取帮助中心列表数据
     *
     * @param page
     * @param type
     */
    public void onGetHelpCenterListData(String page, String type) {
        // page and type are forwarded unchanged as strings, so callers handle paging themselves.
        // Failures have no view callback, because only onNext is overridden.
        mRequestClient
                .helpCenter(page, type)
                .subscribe(new ProgressSubscriber<HelpCenterModel>(mContext, true) {
                    @Override
                    public void onNext(HelpCenterModel helpCenterModel) {
                        if (mIHelpCenterView != null)
                            mIHelpCenterView.onGetHelpCenterListDataSuccess(helpCenterModel);
                    }
                });
    }

    /**
     * 获取帮助中心详情
     *
     * @param helpId
     */
    public void onGetHlepCenterDetailData(String helpId) {
        // Uses the same true ProgressSubscriber flag as the list request.
        mRequestClient
                .helpCenterDetail(helpId)
                .subscribe(new ProgressSubscriber<HelpCenterDetailModel>(mContext, true) {
                    @Override
                    public void onNext(HelpCenterDetailModel helpCenterDetailModel) {
                        if (mIHelpCenterView != null)
                            mIHelpCenterView.onGetHelpCenterDetailDataSuccess(helpCenterDetailModel);
                    }
                });
    }
}
