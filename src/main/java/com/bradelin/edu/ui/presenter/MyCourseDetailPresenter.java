/*
 * Serves a course detail screen: it loads detail data in two ways, follows or unfollows a teacher,
 * and posts course or teacher ratings, each through the inherited mRequestClient. Every response
 * goes to the IMyCourseDetailView set by setMyCourseDetailView, and only while it is non-null.
 * getMyVideoDetail and getGoodsDetailData both yield a MyCourseDetailModel but call different view
 * methods, so the view can tell which request answered. Some request methods have names ending in
 * Success even though they only start the call; the real success callback is the view method of
 * the same name. No subscriber overrides onError.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;

import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.MyCourseDetailModel;
import com.bradelin.edu.ui.callback.IMyCourseDetailView;

/**
 * 我的视频课程详情
 */

public class MyCourseDetailPresenter extends BasePresenter{
    private IMyCourseDetailView mIMyCourseDetailView;

    public MyCourseDetailPresenter(Context context){
        super(context);
    }
    public  void setMyCourseDetailView(IMyCourseDetailView view){
        this.mIMyCourseDetailView=view;
    }

    /**
     * 获取视频课程详情
     * @param videoId
     */
    public void getMyVideoDetail(String videoId){
        // Uses getMyVideoDetail keyed by videoId, whereas getGoodsDetailData below calls
        // getGoodsDetailNext keyed by goodsId.
        mRequestClient.getMyVideoDetail(videoId).subscribe(new ProgressSubscriber<MyCourseDetailModel>(mContext,true) {
            @Override
            public void onNext(MyCourseDetailModel myCourseDetailModel) {
                if (mIMyCourseDetailView!=null){
                    mIMyCourseDetailView.onGetMyCourseDetailSuccess(myCourseDetailModel);
                }
            }
        });
    }

    /**
     * 课程详情
     * @param goodsId
     */
    public void getGoodsDetailData(String goodsId){
        mRequestClient.getGoodsDetailNext(goodsId).subscribe(new ProgressSubscriber<MyCourseDetailModel>(mContext,true) {
            @Override
            public void onNext(MyCourseDetailModel myCourseDetailModel) {
                if (mIMyCourseDetailView!=null){
                    mIMyCourseDetailView.onGetGoodsDetailDataSuccess(myCourseDetailModel);
                }
            }
        });
    }

    /**
     * 关注老师
     */
    public void onFollowsTeacher(String teacherId){
        mRequestClient.followTeacher(teacherId).subscribe(new ProgressSubscriber<Object>(mContext,true) {
            @Override
            public void onNext(Object o) {
                if (mIMyCourseDetailView!=null){
                    mIMyCourseDetailView.onFollowsTeacherSuccess(o);
                }
            }
        });
    }


    /**
     * 取消关注老师
     * @param teacherId
     */
    public void onCancleFollowsTeacherSuccess(String teacherId){
        // Delivers to the view's onCancleFollowsTeacherSuccess, which has the same name as this
        // request method, so the two are easy to confuse when editing.
        mRequestClient.cancleFollowTeacher(teacherId).subscribe(new ProgressSubscriber<Object>(mContext,true) {
            @Override
            public void onNext(Object o) {
                if (mIMyCourseDetailView!=null){
                    mIMyCourseDetailView.onCancleFollowsTeacherSuccess(o);
                }
            }
        });
    }

    /**
     * 课程评价
     * @param goodsId　课程ID
     * @param content　评价内容
     * @param score　评分
     */
    public void onCommentCourseSuccess(String goodsId,String content,String score){
        mRequestClient.addGoodsComment(goodsId, content, score).subscribe(new ProgressSubscriber<Object>(mContext,true) {
            @Override
            public void onNext(Object o) {
                if (mIMyCourseDetailView!=null){
                    mIMyCourseDetailView.onCommentCourseSuccess(o);
                }
            }
        });
    }

    /**
     * 老师评价
     * @param targetId
     * @param content
     * @param score
     */
    public void onCommentTeacher(String targetId,String content,String score){
        // targetId is passed straight through as the teacher to rate; content and score are
        // strings and are not checked here.
        mRequestClient.addTeacherComment(targetId,content,score).subscribe(new ProgressSubscriber<Object>(mContext,true) {
            @Override
            public void onNext(Object o) {
                if (mIMyCourseDetailView!=null){
                    mIMyCourseDetailView.onCommentTeacherSuccess(o);
                }
            }
        });
    }
}
