/*
 * Fetches news data: a page of news, the list of news types, and one news item's detail, each
 * through the inherited mRequestClient. Each request reports both outcomes to the IQueryNewsView
 * set by setQueryNewsView. onNext passes the parsed model on, while onError first runs
 * ProgressSubscriber's own handling and then passes the exception message. Every view call is
 * skipped while no view is set.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;

import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.NewsBean;
import com.bradelin.edu.ui.bean.NewsDetailsBean;
import com.bradelin.edu.ui.bean.NewsTypeModel;
import com.bradelin.edu.ui.callback.IQueryNewsView;

import java.util.List;

public class NewsPresenter extends BasePresenter {

    private IQueryNewsView mIQueryNewsView;

    public NewsPresenter(Context context) {
        super(context);
    }

    public void setQueryNewsView(IQueryNewsView view){
        this.mIQueryNewsView=view;
    }

    /**
     * 获取 新闻列表数据
     * @param merchId
     * @param page
     * @param size
     */
    public void onGetNewsListData(int merchId,int page,String size){
        // merchId and page are sent as ints but size as a string. This is the only request here
        // built with false as ProgressSubscriber's second argument; the other two pass true.
        mRequestClient.getNews(merchId,page,size).subscribe(new ProgressSubscriber<NewsBean>(mContext,false) {
            @Override
            public void onNext(NewsBean newsBean) {
                if (mIQueryNewsView!=null){
                    mIQueryNewsView.onGetNewsListSuccess(newsBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mIQueryNewsView!=null){
                    // Throwable.getMessage can be null, so the view's fail methods must accept a
                    // null message.
                    mIQueryNewsView.onGetNewsListFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 获取 新闻类型 列表数据
     */
    public void onGetNewsTypeListData(){
        // The whole type list arrives in one List<NewsTypeModel>, with no paging parameters.
        mRequestClient.getNewsType().subscribe(new ProgressSubscriber<List<NewsTypeModel>>(mContext,true) {
            @Override
            public void onNext(List<NewsTypeModel> newsTypeModels) {
                if (mIQueryNewsView!=null){
                    mIQueryNewsView.onGetNewsTypeSuccess(newsTypeModels);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mIQueryNewsView!=null){
                    mIQueryNewsView.onGetNewsTypeFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 获取　新闻详情 数据
     * @param newsId
     */
    public void onGetNewsDetailData(String newsId){
        mRequestClient.getNewsDetail(newsId).subscribe(new ProgressSubscriber<NewsDetailsBean>(mContext,true) {
            @Override
            public void onNext(NewsDetailsBean newsDetailsBean) {
                if (mIQueryNewsView!=null){
                    mIQueryNewsView.onGetNewsDetailSuccess(newsDetailsBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mIQueryNewsView!=null){
                    mIQueryNewsView.onGetNewsDetailFail(e.getMessage());
                }
            }
        });
    }
}
