/*
 * Runs a search screen with four mutually exclusive panes: hot and history keywords
 * (lin_searchLayout), quick suggestions (rc_searchResultList), full results (ll_searchResult) and
 * an empty notice (mEmptyLl). The activity acts as the view for SearchDataPresenter, which reports
 * back through the ISearchDataView callbacks; each goods callback shows one pane and hides the
 * others. Typing two or more characters requests suggestions. The keyboard search action, or a tap
 * on a hot or history keyword, requests full results. Each onResume reloads the hot and history
 * lists.
 */
package com.bradelin.edu.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelin.edu.R;
import com.bradelin.edu.adapter.FindHistorySearchAdapter;
import com.bradelin.edu.adapter.PopularSearchAdapter;
import com.bradelin.edu.adapter.SearchResultAdapter;
import com.bradelin.edu.adapter.SearchVideosListAdapter;
import com.bradelin.edu.api.BaseResponseModel;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.HotSearchBean;
import com.bradelin.edu.ui.bean.SearchGoodsModel;
import com.bradelin.edu.ui.bean.SearchLiveModel;
import com.bradelin.edu.ui.bean.SearchTeacherModel;
import com.bradelin.edu.ui.callback.ISearchDataView;
import com.bradelin.edu.ui.presenter.SearchDataPresenter;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.views.CommonDialogTip;
import com.bradelin.edu.widget.FlowLayoutManager;

public class FindSearchResultActivity extends BaseActivity
        implements ISearchDataView, BaseQuickAdapter.OnItemChildClickListener, TextView.OnEditorActionListener {
    @BindView(R.id.rc_searchResultList)
    RecyclerView rc_searchResultList;
    @BindView(R.id.rc_popularSearchList)
    RecyclerView rc_popularSearchList;
    @BindView(R.id.rc_historySearchList)
    RecyclerView rc_historySearchList;
    @BindView(R.id.ll_searchResult)
    LinearLayout ll_searchResult;
    @BindView(R.id.tv_historySearch)
    TextView tv_historySearch;
    @BindView(R.id.lin_searchLayout)
    LinearLayout lin_searchLayout;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ib_searchDelete)
    ImageButton ib_searchDelete;
    @BindView(R.id.lin_delete)
    LinearLayout lin_delete;

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;

    private PopularSearchAdapter popularSearchAdapter;        //搜索热门adapter
    private FindHistorySearchAdapter historySearchAdapter;        //搜索历史adapter
    private SearchResultAdapter searchResultAdapter;          //搜索结果adapter
    /**
     * Adapter for the full results shown in ll_searchResult; only onSearchGoodsSuccess fills it.
     */
    private SearchVideosListAdapter mAdapter;
    private SearchDataPresenter mSearchDataPresenter;
    /**
     * page and pageSize are never changed in this class, so every request asks for page 1 with 20
     * items.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Last keyword sent. It is kept so the result adapters can receive it through setKeyword when
     * the response arrives, and it is overwritten by each new request.
     */
    private String strKeyword = "";

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // 隐藏头部
        setShowTitleBar(false);
        // The presenter is given this activity as its view; the text watcher and click handlers
        // call it, and it answers through the callbacks below.
        mSearchDataPresenter = new SearchDataPresenter(this);
        mSearchDataPresenter.setGgoodsDetailEvaluateView(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_find_search_result;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void getInitData() {
        rc_popularSearchList.setLayoutManager(new FlowLayoutManager());
        popularSearchAdapter = new PopularSearchAdapter(R.layout.item_search);
        popularSearchAdapter.bindToRecyclerView(rc_popularSearchList);

        rc_historySearchList.setLayoutManager(new FlowLayoutManager());
        historySearchAdapter = new FindHistorySearchAdapter(R.layout.item_history);
        historySearchAdapter.bindToRecyclerView(rc_historySearchList);

        rc_searchResultList.setLayoutManager(new LinearLayoutManager(this));
        searchResultAdapter = new SearchResultAdapter(R.layout.item_search_result);
        searchResultAdapter.bindToRecyclerView(rc_searchResultList);

        mAdapter = new SearchVideosListAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.bindToRecyclerView(mRecycler);

        // Only the hot and history adapters get the child click listener; onItemChildClick tells
        // them apart by the clicked child's id.
        popularSearchAdapter.setOnItemChildClickListener(this);
        historySearchAdapter.setOnItemChildClickListener(this);
        et_search.setOnEditorActionListener(this);

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // One character only shows the clear button. From two characters on, each edit
                // sends the whole text as a suggestion request; typing "ab" sends ("ab", "1", "1",
                // "20"). Clearing the text hides every result pane and shows the hot and history
                // pane again.
                if (s.length() > 0) {
                    ib_searchDelete.setVisibility(View.VISIBLE);
                    if (s.length() > 1) {
                        strKeyword = et_search.getText().toString();
                        mSearchDataPresenter.onSearchGoodsData(strKeyword, "1", String.valueOf(page), String.valueOf(pageSize));
                    }
                } else {
                    ib_searchDelete.setVisibility(View.GONE);
                    rc_searchResultList.setVisibility(View.GONE);
                    ll_searchResult.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.GONE);

                    lin_searchLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // A suggestion tap opens the video detail screen and passes the item's product id under
        // the "goods_id" extra.
        searchResultAdapter.setOnItemClickListener((adapter, view, position) -> {
            String video_id = searchResultAdapter.getData().get(position).getProduct_id();
            startActivity(new Intent(FindSearchResultActivity.this, NewVideosDetailActivity.class)
                    .putExtra("goods_id", video_id));
        });
    }

    @OnClick({R.id.lin_delete, R.id.tv_cancel, R.id.ib_searchDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.lin_delete:            //清空历史搜索
                CommonDialogTip commonDialogTip = new CommonDialogTip(this, getString(R.string.ensure_delete),
                        getString(R.string.please_confirm_whether_to_delete_history), which -> {
                    // Only a callback value of 1 deletes the history; deleteSearchHistorySuccess
                    // then hides the history views.
                    if (which == 1) {
                        mSearchDataPresenter.deleteSearchHistory();
                    }
                });
                commonDialogTip.show();
                break;
            case R.id.ib_searchDelete:
                // Emptying the text fires afterTextChanged, which hides the results and brings
                // back the hot and history pane.
                et_search.setText("");
                break;
        }
    }

    public void closeKeybord(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard without extra conditions, using the edit text's window token.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hiding the keyboard on pause keeps it from staying up when another screen opens, such as
        // after a suggestion tap.
        closeKeybord(FindSearchResultActivity.this, et_search);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_searchName:        //热门搜索
                // The keyword is stored before the request, so onSearchGoodsSuccess can pass it to
                // mAdapter.
                strKeyword = popularSearchAdapter.getData().get(position).getKeyword();
                mSearchDataPresenter.onSearchGoods(popularSearchAdapter.getData().get(position).getKeyword(),
                        "1", String.valueOf(page), String.valueOf(pageSize));
                break;
            case R.id.tv_history:           //历史搜索
                strKeyword = historySearchAdapter.getData().get(position).getKeyword();
                mSearchDataPresenter.onSearchGoods(historySearchAdapter.getData().get(position).getKeyword(),
                        "1", String.valueOf(page), String.valueOf(pageSize));
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed; other actions return false and are left
        // to the editor.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            strKeyword = et_search.getText().toString();
            mSearchDataPresenter.onSearchGoods(strKeyword, "1", String.valueOf(page), String.valueOf(pageSize));
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the hot and history lists when the user returns from
        // another screen.
        mSearchDataPresenter.onSearchHotHistory();
    }

    @Override
    public void onSearchGoodsDataSuccess(SearchGoodsModel searcGooddata) {
        LogUtils.w("搜索成功");
        // A null or empty info list shows the empty notice instead of an empty suggestion list.
        if (searcGooddata.getInfo() != null && searcGooddata.getInfo().size() > 0) {
            rc_searchResultList.setVisibility(View.VISIBLE);
            lin_searchLayout.setVisibility(View.GONE);
            ll_searchResult.setVisibility(View.GONE);
            mEmptyLl.setVisibility(View.GONE);

            searchResultAdapter.setKeyword(strKeyword);
            searchResultAdapter.replaceData(searcGooddata.getInfo());
        } else {
            rc_searchResultList.setVisibility(View.GONE);
            lin_searchLayout.setVisibility(View.GONE);
            ll_searchResult.setVisibility(View.GONE);
            mEmptyLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSearchGoodsSuccess(SearchGoodsModel searcGooddata) {
        if (searcGooddata.getInfo() != null && searcGooddata.getInfo().size() > 0) {
            // Data is replaced only when results exist, so after an empty response mAdapter still
            // holds the previous results while ll_searchResult is hidden.
            mAdapter.setKeyword(strKeyword);
            mAdapter.replaceData(searcGooddata.getInfo());

            rc_searchResultList.setVisibility(View.GONE);
            lin_searchLayout.setVisibility(View.GONE);
            ll_searchResult.setVisibility(View.VISIBLE);
            mEmptyLl.setVisibility(View.GONE);

        } else {
            rc_searchResultList.setVisibility(View.GONE);
            lin_searchLayout.setVisibility(View.GONE);
            ll_searchResult.setVisibility(View.GONE);
            mEmptyLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Teacher and live results are not shown on this screen, so these callbacks do nothing.
     */
    @Override
    public void onSearchTeacherDataSuccess(SearchTeacherModel searcGooddata) {

    }

    @Override
    public void onSearcLiveDataSuccess(SearchLiveModel searcGooddata) {

    }

    /**
     * 热门搜索
     *
     * @param hotHistoryData 热门搜索列表
     */
    @Override
    public void onSearchHotHistorySuccess(HotSearchBean hotHistoryData) {
        LogUtils.w("热门搜索");
        // Hot keywords are always replaced. The history block is shown only when the history list
        // has items; when it is empty the block is hidden and its adapter keeps its old items.
        popularSearchAdapter.replaceData(hotHistoryData.getHot());
        if (hotHistoryData.getHistory().size() > 0) {
            lin_delete.setVisibility(View.VISIBLE);
            tv_historySearch.setVisibility(View.VISIBLE);
            rc_historySearchList.setVisibility(View.VISIBLE);
            historySearchAdapter.replaceData(hotHistoryData.getHistory());
        } else {
            lin_delete.setVisibility(View.GONE);
            tv_historySearch.setVisibility(View.GONE);
            rc_historySearchList.setVisibility(View.GONE);
        }
    }

    /**
     * 删除历史搜索
     *
     * @param baseResponseModel 返回的model
     */
    @Override
    public void deleteSearchHistorySuccess(BaseResponseModel baseResponseModel) {
        // Only the history views are hidden; historySearchAdapter's items are not cleared here.
        tv_historySearch.setVisibility(View.GONE);
        lin_delete.setVisibility(View.GONE);
        rc_historySearchList.setVisibility(View.GONE);
    }
}
