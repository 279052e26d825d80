/*
 * Supports creating or editing a live session. The five requests load tab data, viewing
 * attributes, the school list for a live kind and an existing live's data for editing, and one
 * submits the form. Each result goes to a separate ILiveCreateView callback. The calls are
 * independent, and nothing here enforces an order between loading and submitting. All of them pass
 * false to ProgressSubscriber and leave errors to it.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;

import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.AnchorLiveInfoModel;
import com.bradelin.edu.ui.bean.LiveAttrModel;
import com.bradelin.edu.ui.bean.SchoolListModel;
import com.bradelin.edu.ui.bean.TabSortModel;
import com.bradelin.edu.ui.callback.ILiveCreateView;

public class LiveCreatePresenter extends BasePresenter {

    /**
     * Read inside every onNext, so replacing or clearing it affects requests that are already in
     * flight.
     */
    private ILiveCreateView mLiveCreateView;

    public LiveCreatePresenter(Context context) {
        super(context);
    }

    public void setLiveCreateView(ILiveCreateView view) {
        mLiveCreateView = view;
    }

    /**
     * 获取直播基本数据
     *
     * @param tabId
     * @param sort
     * @param order
     * @param kind
     */
    public void getGetTabData(String tabId, String sort, String order, String kind) {
        // Reuses the getTabSort request from the goods tab screen, passing kind where that screen
        // passes a page number.
        mRequestClient
                .getTabSort(tabId, sort, order, kind)
                .subscribe(new ProgressSubscriber<TabSortModel>(mContext, false) {
                    @Override
                    public void onNext(TabSortModel tabSortModel) {
                        if (mLiveCreateView != null)
                            mLiveCreateView.onGetTabDataSuccess(tabSortModel);
                    }
                });
    }

    /**
     * 获取观看属性数据
     */
    public void getGetAttrData() {
        // Takes no parameters. The LiveAttrModel is handed to the view as it is.
        mRequestClient
                .getLiveAttr()
                .subscribe(new ProgressSubscriber<LiveAttrModel>(mContext, false) {
                    @Override
                    public void onNext(LiveAttrModel liveAttrModel) {
                        if (mLiveCreateView != null)
                            mLiveCreateView.onGetAttrDataSuccess(liveAttrModel);
                    }
                });
    }

    /**
     * 提交直播控制数据
     *
     * @param id
     * @param name
     * @param pic
     * @param schoolId
     * @param subject
     * @param attrId
     * @param startTime
     * @param endTime
     * @param teacher
     * @param price
     * @param introduce
     * @param notice
     * @param hide
     * @param hidePwd
     */
    public void submitLiveData(String id, String name, String pic, String schoolId, String subject, String attrId, String startTime, String endTime, String teacher, String price, String introduce, String notice, int hide, String hidePwd) {
        // All fourteen fields go to editLiveInfo in declaration order. hide is the only int and is
        // forwarded as received, and the result stays untyped. Because the presenter does not
        // check the values, any empty or missing field reaches the request as it is.
        mRequestClient
                .editLiveInfo(id, name, pic, schoolId, subject, attrId, startTime, endTime, teacher, price, introduce, notice, hide, hidePwd)
                .subscribe(new ProgressSubscriber<Object>(mContext, false) {
                    @Override
                    public void onNext(Object o) {
                        if (mLiveCreateView != null)
                            mLiveCreateView.onSubmitLiveDataSuccess(o);
                    }
                });
    }

    /**
     * 主播编辑直播间数据
     * @param liveId
     */
    public void getAnchorEditLiveData(String liveId){
        // Loads an existing live by liveId so the view can fill in the form before submitData is
        // used.
        mRequestClient
                .getAnchorLiveInfo(liveId)
                .subscribe(new ProgressSubscriber<AnchorLiveInfoModel>(mContext,false) {
                    @Override
                    public void onNext(AnchorLiveInfoModel anchorLiveInfoModel) {
                        if(mLiveCreateView!=null)
                            mLiveCreateView.onGetLiveEditDataSuccess(anchorLiveInfoModel);
                    }
                });
    }

    /**
     * 获取学校数据
     * @param liveKind
     */
    public void getSchoolData(String liveKind){
        // The school list depends on liveKind, so callers request it again when the kind changes.
        mRequestClient
                .getSchoolList(liveKind)
                .subscribe(new ProgressSubscriber<SchoolListModel>(mContext,false) {
                    @Override
                    public void onNext(SchoolListModel schoolListModel) {
                        if(mLiveCreateView!=null)
                            mLiveCreateView.onGetSchoolDataSuccess(schoolListModel);
                    }
                });
    }
}
