/*
 * Runs goods, live and teacher searches plus hot-search and history-deletion requests. Each typed
 * result goes to the ISearchDataView registered through setGgoodsDetailEvaluateView. The three
 * goods entry points share the single searcGoodshDataList request: one takes the user id from the
 * caller, and the other two read it from PrefUtils under "ID". The live, teacher and delete
 * requests pass true to ProgressSubscriber, while the goods and hot-search requests pass false.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;

import com.bradelin.edu.api.BaseResponseModel;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.HotSearchBean;
import com.bradelin.edu.ui.bean.SearchGoodsModel;
import com.bradelin.edu.ui.bean.SearchLiveModel;
import com.bradelin.edu.ui.bean.SearchTeacherModel;
import com.bradelin.edu.ui.callback.ISearchDataView;
import com.bradelin.edu.utils.PrefUtils;

public class SearchDataPresenter extends BasePresenter {
    private ISearchDataView mISearchDataView;

    public SearchDataPresenter(Context context) {
        super(context);
    }

    /**
     * Despite its name, this is the only setter for the search view, and it must run before any
     * search result can reach the view.
     */
    public void setGgoodsDetailEvaluateView(ISearchDataView mISearchDataView) {
        this.mISearchDataView = mISearchDataView;
    }

    /*查询商品结果*/
    public void onSearchGoodsData(String keyword,String userId,String page,String pages,String sortType){
        // All paging and sort values are Strings passed straight through; page and pages are not
        // parsed or range-checked here.
        mRequestClient.searcGoodshDataList(keyword,userId,page,pages,sortType).subscribe(new ProgressSubscriber<SearchGoodsModel>(mContext,false) {
            @Override
            public void onNext(SearchGoodsModel model) {
                if (mISearchDataView!=null){
                    mISearchDataView.onSearchGoodsDataSuccess(model);
                }
            }
        });
    }
    /*查询商品结果*/
    public void onSearchGoodsData(String keyword,String page,String pages,String sortType){
        // Same request as the overload above, but the user id is read from PrefUtils with "" as
        // the default instead of being supplied by the caller.
        String useId = PrefUtils.getString("ID","");
        mRequestClient.searcGoodshDataList(keyword,useId,page,pages,sortType).subscribe(new ProgressSubscriber<SearchGoodsModel>(mContext,false) {
            @Override
            public void onNext(SearchGoodsModel model) {
                if (mISearchDataView!=null){
                    mISearchDataView.onSearchGoodsDataSuccess(model);
                }
            }
        });
    }
    /*查询商品结果-从搜索框进入查询*/
    public void onSearchGoods(String keyword,String page,String pages,String sortType){
        // Identical to the stored-id onSearchGoodsData except for its callback: results go to
        // onSearchGoodsSuccess, so the view can tell a search-box query apart from other goods
        // queries.
        String useId = PrefUtils.getString("ID","");
        mRequestClient.searcGoodshDataList(keyword,useId,page,pages,sortType).subscribe(new ProgressSubscriber<SearchGoodsModel>(mContext,false) {
            @Override
            public void onNext(SearchGoodsModel model) {
                if (mISearchDataView!=null){
                    mISearchDataView.onSearchGoodsSuccess(model);
                }
            }
        });
    }

    /*查询直播结果*/
    public void  onSearcLiveData(String keyword,String userId,String page,String pages,String showStatus){
        // The fifth argument is showStatus rather than the sortType used by the goods and teacher
        // searches.
        mRequestClient.searchLiveDataList(keyword,userId,page,pages,showStatus).subscribe(new ProgressSubscriber<SearchLiveModel>(mContext,true) {
            @Override
            public void onNext(SearchLiveModel model) {
                if (mISearchDataView!=null){
                    mISearchDataView.onSearcLiveDataSuccess(model);
                }
            }
        });

    }

    /*查询老师结果*/
    public void onSearchTeachersData(String keyword,String userId,String page,String pages,String sortType){
        mRequestClient.searchTeacherDataList(keyword,userId,page,pages,sortType).subscribe(new ProgressSubscriber<SearchTeacherModel>(mContext,true) {
            @Override
            public void onNext(SearchTeacherModel model) {
                if (mISearchDataView!=null){
                    mISearchDataView.onSearchTeacherDataSuccess(model);
                }
            }
        });
    }

    //查询热搜记录
    public void onSearchHotHistory(){
        // Takes no arguments; the user id comes from the value stored under "ID".
        String userId = PrefUtils.getString("ID","");
        mRequestClient.onSearchHotHistory(userId).subscribe(new ProgressSubscriber<HotSearchBean>(mContext,false) {
            @Override
            public void onNext(HotSearchBean bean) {
                if (mISearchDataView!=null){
                    mISearchDataView.onSearchHotHistorySuccess(bean);
                }
            }
        });
    }

    /*删除搜索历史*/
    public void  deleteSearchHistory(){
        // Sends no user id or keyword, and the BaseResponseModel reply is passed to the view
        // unchanged.
        mRequestClient.deleteSearchHistory().subscribe(new ProgressSubscriber<BaseResponseModel>(mContext,true) {
            @Override
            public void onNext(BaseResponseModel model) {
                if (mISearchDataView!=null){
                    mISearchDataView.deleteSearchHistorySuccess(model);
                }
            }
        });
    }

}
