/*
 * Connects a goods detail screen to the backend through the shared mRequestClient inherited from
 * BasePresenter. Each public method sends one request and subscribes a ProgressSubscriber whose
 * onNext hands the parsed result to a matching IGoodsDetailView callback. The actions covered are
 * loading details, collecting, ordering, help-pay ordering, booking a live session, adding to
 * cart, following, liking and commenting on a teacher. No subscriber here overrides onError, so
 * failures are left entirely to ProgressSubscriber and the view gets no failure callback. The only
 * state is the view reference, which is read when each result arrives.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;

import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.CreateOrderModel;
import com.bradelin.edu.ui.bean.GoodsDetailModel;
import com.bradelin.edu.ui.callback.IGoodsDetailView;

public class GoodsDetailPresenter extends BasePresenter {

    /**
     * Stays null until setGoodsDetailView is called. Every onNext checks it at delivery time, so a
     * view attached after a request starts still receives the result, and a result that arrives
     * while it is null is dropped.
     */
    private IGoodsDetailView mIGoodsDetailView;

    public GoodsDetailPresenter(Context context) {
        super(context);
    }

    /**
     * Passing null stops later results from reaching any view, because each callback only forwards
     * when this field is non-null.
     */
    public void setGoodsDetailView(IGoodsDetailView view) {
        mIGoodsDetailView = view;
    }

    /**
     * 获取商品详情
     */
    public void getGoodsDetailData(String goodsId) {
        // Behaves like the two-argument overload called with isShow set to true.
        mRequestClient
                .getGoodsDetail(goodsId)
                .subscribe(new ProgressSubscriber<GoodsDetailModel>(mContext, true) {
                    @Override
                    public void onNext(GoodsDetailModel goodsDetailModel) {
                        if (mIGoodsDetailView != null)
                            mIGoodsDetailView.onGetGoodsDetailDataSuccess(goodsDetailModel);
                    }
                });
    }

    /**
     * 获取商品详情（可选择是否显示进度框）
     *
     * @param goodsId
     * @param isShow
     */
    public void getGoodsDetailData(String goodsId, boolean isShow) {
        // isShow goes straight into the ProgressSubscriber flag. This lets callers such as a
        // silent refresh choose the flag per call, where the one-argument version fixes it to
        // true.
        mRequestClient
                .getGoodsDetail(goodsId)
                .subscribe(new ProgressSubscriber<GoodsDetailModel>(mContext, isShow) {
                    @Override
                    public void onNext(GoodsDetailModel goodsDetailModel) {
                        if (mIGoodsDetailView != null)
                            mIGoodsDetailView.onGetGoodsDetailDataSuccess(goodsDetailModel);
                    }
                });
    }

    /**
     * 收藏商品
     *
     * @param resourceId
     */
    public void collectGoods(String resourceId) {
        // The flag is false here and for the other lightweight toggles (cancel collect, cart,
        // follow, like). Ordering, help-pay, live booking, loading details and commenting pass
        // true.
        mRequestClient
                .collectGoods(resourceId)
                .subscribe(new ProgressSubscriber<Object>(mContext, false) {
                    @Override
                    public void onNext(Object o) {
                        if (mIGoodsDetailView != null)
                            mIGoodsDetailView.onCollectSuccess(o);
                    }
                });
    }

    /**
     * 取消收藏商品
     *
     * @param resourceId
     */
    public void onCancleCollect(String resourceId) {
        // Cancelling goes through a separate cancleGoodsCollect request rather than a flag on
        // collectGoods. The untyped result is passed to the view as it is.
        mRequestClient
                .cancleGoodsCollect(resourceId)
                .subscribe(new ProgressSubscriber<Object>(mContext, false) {
                    @Override
                    public void onNext(Object o) {
                        if (mIGoodsDetailView != null)
                            mIGoodsDetailView.onCancleCollectSuccess(o);
                    }
                });
    }

    /**
     * 购买视频或图书
     *
     * @param resourceId
     */
    public void onBuyVideoOrBooks(String resourceId) {
        // createOrder returns a CreateOrderModel, which the view receives unchanged to continue
        // the purchase.
        mRequestClient
                .createOrder(resourceId)
                .subscribe(new ProgressSubscriber<CreateOrderModel>(mContext, true) {
                    @Override
                    public void onNext(CreateOrderModel payModel) {
                        if (mIGoodsDetailView != null)
                            mIGoodsDetailView.onBuyVideoOrBooksSuccess(payModel);
                    }
                });
    }

    /**
     * 代付
     *
     * @param resourceId
     * @param userId
     */
    public void onBuyVideoOrBooksByOther(String resourceId, String userId) {
        // The userId is sent with the resourceId to createHelpPayOrder. A separate view callback
        // lets the screen tell this order apart from the user's own purchase.
        mRequestClient
                .createHelpPayOrder(resourceId, userId)
                .subscribe(new ProgressSubscriber<CreateOrderModel>(mContext, true) {
                    @Override
                    public void onNext(CreateOrderModel createOrderModel) {
                        if (mIGoodsDetailView != null)
                            mIGoodsDetailView.onBuyVideoOrBooksByOtherSuccess(createOrderModel);
                    }
                });
    }

    /**
     * 预约直播
     *
     * @param resourceId
     */
    public void onApplyLive(String resourceId) {
        // Sends the same createOrder request as onBuyVideoOrBooks but subscribes with Object
        // instead of CreateOrderModel. The result goes to onApplyLiveSuccess.
        mRequestClient
                .createOrder(resourceId)
                .subscribe(new ProgressSubscriber<Object>(mContext, true) {
                    @Override
                    public void onNext(Object o) {
                        if (mIGoodsDetailView != null)
                            mIGoodsDetailView.onApplyLiveSuccess(o);
                    }
                });
    }

    /**
     * 添加购物车
     *
     * @param resourceId
     */
    public void onAddCartSuccess(String resourceId) {
        // Despite the name, this method sends the addGoodsToCard request. The view's
        // onAddCartSuccess is what gets called once it completes.
        mRequestClient
                .addGoodsToCard(resourceId)
                .subscribe(new ProgressSubscriber<Object>(mContext, false) {
                    @Override
                    public void onNext(Object o) {
                        if (mIGoodsDetailView != null)
                            mIGoodsDetailView.onAddCartSuccess(o);
                    }
                });
    }

    /**
     * 关注讲师
     *
     * @param sourceId
     */
    public void onFollowsTeacher(String sourceId) {
        // Following and unfollowing use two separate requests, followTeacher and
        // cancleFollowTeacher, each with its own view callback.
        mRequestClient
                .followTeacher(sourceId)
                .subscribe(new ProgressSubscriber<Object>(mContext, false) {
                    @Override
                    public void onNext(Object o) {
                        if (mIGoodsDetailView != null)
                            mIGoodsDetailView.onFollowsTeacherSuccess(o);
                    }
                });
    }

    /**
     * 取消关注讲师
     *
     * @param sourceId
     */
    public void onCancleFollowsTeacherSuccess(String sourceId) {
        mRequestClient
                .cancleFollowTeacher(sourceId)
                .subscribe(new ProgressSubscriber<Object>(mContext, false) {
                    @Override
                    public void onNext(Object o) {
                        if (mIGoodsDetailView != null)
                            mIGoodsDetailView.onCancleFollowsTeacherSuccess(o);
                    }
                });
    }

    /**
     * 点赞讲师
     * @param sourceId
     * @param userId
     */
    public void onClickTeacher(String sourceId,String userId){
        // userClick takes the teacher's sourceId and the acting userId.
        mRequestClient
                .userClick(sourceId,userId)
                .subscribe(new ProgressSubscriber<Object>(mContext,false) {
                    @Override
                    public void onNext(Object o) {
                        if(mIGoodsDetailView!=null)
                            mIGoodsDetailView.onClcikTeacherSuccess(o);
                    }
                });
    }

    /**
     * 取消点赞讲师
     * @param sourceId
     * @param userId
     */
    public void onCancleClickTeacherSuccess(String sourceId,String userId){
        // Issues the same userClick request with the same arguments as onClickTeacher. Only the
        // view callback that receives the result is different.
        mRequestClient
                .userClick(sourceId,userId)
                .subscribe(new ProgressSubscriber<Object>(mContext,false) {
                    @Override
                    public void onNext(Object o) {
                        if(mIGoodsDetailView!=null)
                            mIGoodsDetailView.onCancleClcikTeacherSuccess(o);
                    }
                });
    }

    /**
     * 讲师评论
     * @param sourceId
     * @param userId
     * @param content
     */
    public void onCommentTeacher(String sourceId,String userId,String content){
        // Sends sourceId, userId and the comment text together. This one passes true to
        // ProgressSubscriber, unlike the like and follow toggles.
        mRequestClient
                .addTeacherComment(sourceId,userId,content)
                .subscribe(new ProgressSubscriber<Object>(mContext,true) {
                    @Override
                    public void onNext(Object o) {
                        if(mIGoodsDetailView!=null)
                            mIGoodsDetailView.onCommentTeacherSuccess(o);
                    }
                });
    }
}
