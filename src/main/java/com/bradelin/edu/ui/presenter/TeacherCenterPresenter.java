/*
 * Loads the paged course and review lists shown on a teacher's detail page and forwards each typed
 * model to the ITeacherCenterView set through setTeacherCenterView. The four request methods share
 * one shape: each takes teacherId, userId and page as Strings, calls one request, and in onNext
 * forwards the model only when a view is set. The live, recorded-video and audio lists build their
 * ProgressSubscriber with true, and the review list uses false. No onError is overridden, so
 * failures reach the view only through whatever the base subscriber does.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;

import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.TeacherDetailAudioListModel;
import com.bradelin.edu.ui.bean.TeacherDetailEvaluateListModel;
import com.bradelin.edu.ui.bean.TeacherDetailLiveListModel;
import com.bradelin.edu.ui.bean.TeacherDetailVideoListModel;
import com.bradelin.edu.ui.callback.ITeacherCenterView;

public class TeacherCenterPresenter extends BasePresenter {
    private ITeacherCenterView mITeacherCenterView;

    public TeacherCenterPresenter(Context context) {
        super(context);
    }

    public void setTeacherCenterView(ITeacherCenterView mITeacherCenterView) {
        this.mITeacherCenterView = mITeacherCenterView;
    }

    /*老师详情-直播列表*/
    public void onGetTeacherLiveCourseData(String teacherId,String userId,String page){
        // Live course list for one page of the teacher's courses; page is passed as a String
        // without any parsing.
        mRequestClient.getTeacherDetailLive(teacherId,userId,page).subscribe(new ProgressSubscriber<TeacherDetailLiveListModel>(mContext,true) {
            @Override
            public void onNext(TeacherDetailLiveListModel model) {
                if (mITeacherCenterView!=null){
                    mITeacherCenterView.onGetTeacherLiveCourseData(model);
                }
            }
        });
    }

    /*老师详情-录播课列表数据*/
    public void  onGetTeacherVideoCourseData(String teacherId,String userId,String page){
        // Recorded-course list; the same teacherId, userId and page triple is forwarded unchanged.
        mRequestClient.getTeacherDetailVideo(teacherId,userId,page).subscribe(new ProgressSubscriber<TeacherDetailVideoListModel>(mContext,true) {
            @Override
            public void onNext(TeacherDetailVideoListModel model) {
                if (mITeacherCenterView!=null){
                    mITeacherCenterView.onGetTeacherVideoCourseData(model);
                }
            }
        });
    }

    /*音频文件*/
    public void onGetTeacherAudioCourseData(String teacherId,String userId,String page){
        // Audio course list, reported through onGetTeacherAudioCourseData with the model as
        // received.
        mRequestClient.getTeacherDetailAudio(teacherId,userId,page).subscribe(new ProgressSubscriber<TeacherDetailAudioListModel>(mContext,true) {
            @Override
            public void onNext(TeacherDetailAudioListModel model) {
                if (mITeacherCenterView!=null){
                    mITeacherCenterView.onGetTeacherAudioCourseData(model);
                }
            }
        });
    }

    /*老师详情页-评价数据*/
    public void  onGetTeacherFeekbackData(String teacherId,String userId,String page){
        // Review list, the only request in this class built with false rather than true.
        mRequestClient.getTeacherDetailEvaluate(teacherId,userId,page).subscribe(new ProgressSubscriber<TeacherDetailEvaluateListModel>(mContext,false) {
            @Override
            public void onNext(TeacherDetailEvaluateListModel model) {
                if (mITeacherCenterView!=null){
                    mITeacherCenterView.onGetTeacherFeekbackData(model);
                }
            }
        });
    }
}
