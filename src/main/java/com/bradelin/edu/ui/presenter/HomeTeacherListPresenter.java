/*
 * Loads a page of the teacher list ordered by the given time order, and forwards the
 * TeacherListModel to IHomeTeacherListView. Nothing is kept between calls except the view
 * reference.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;

import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.TeacherListModel;
import com.bradelin.edu.ui.callback.IHomeTeacherListView;

public class HomeTeacherListPresenter extends BasePresenter {

    private IHomeTeacherListView mIHomeTeacherListView;

    public HomeTeacherListPresenter(Context context) {
        super(context);
    }

    /**
     * This is the only way to attach the IHomeTeacherListView. Until it is called, results are
     * dropped.
     */
    public void setTeacherInfoCenterView(IHomeTeacherListView view) {
        mIHomeTeacherListView = view;
    }

    /**
     * 获取教师列表数据
     * @param timeOrder
     * @param page
     */
    public void onGetTeacherListData(String timeOrder,String page){
        // The ProgressSubscriber flag is true. Errors produce no view callback.
        mRequestClient
                .getTeachersListData(timeOrder,page)
                .subscribe(new ProgressSubscriber<TeacherListModel>(mContext,true) {
                    @Override
                    public void onNext(TeacherListModel teacherListModel) {
                        if(mIHomeTeacherListView!=null)
                            mIHomeTeacherListView.onGetTeacherListDataSuccess(teacherListModel);
                    }
                });
    }

}
