/*
 * Drives a search screen with four panels that take turns being visible: the hot and history
 * keyword area (lin_searchLayout), a live product-match list (rc_searchResultList), a full result
 * list (mRecycler inside ll_searchResult) and an empty view (mEmptyLl). Typing two or more
 * characters calls onSearchGoodsData, and its callback fills the match list. The keyboard search
 * action, or a tap on a hot or history keyword, calls onSearchGoods, and its callback fills the
 * full result list. Every trigger first stores its keyword in strKeyword, which the callbacks hand
 * to the adapters through setKeyword. onResume reloads hot and history keywords each time, so it
 * depends on the presenter created in onCreateNew.
 */
package com.bradelin.edu.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.bradelin.edu.adapter.HistorySearchAdapter;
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

public class SearchActivity extends BaseActivity implements ISearchDataView, BaseQuickAdapter.OnItemChildClickListener
        , TextView.OnEditorActionListener {

    @BindView(R.id.et_search)
    EditText          et_search;
    @BindView(R.id.rc_popularSearchList)
    RecyclerView      rc_popularSearchList;
    @BindView(R.id.rc_historySearchList)
    RecyclerView      rc_historySearchList;
    @BindView(R.id.rc_searchResultList)
    RecyclerView      rc_searchResultList;
    @BindView(R.id.lin_delete)
    LinearLayout      lin_delete;
    @BindView(R.id.lin_searchLayout)
    LinearLayout      lin_searchLayout;
    @BindView(R.id.ll_searchResult)
    LinearLayout      ll_searchResult;
    @BindView(R.id.tv_historySearch)
    TextView          tv_historySearch;
    @BindView(R.id.ib_searchDelete)
    ImageButton       ib_searchDelete;
    @BindView(R.id.mRecycler)
    RecyclerView      mRecycler;
    @BindView(R.id.mEmptyLl)
    LinearLayout      mEmptyLl;
    private SearchDataPresenter  mSearchDataPresenter;  //搜索数据
    private PopularSearchAdapter popularSearchAdapter;  //热门搜索
    private HistorySearchAdapter historySearchAdapter;  //历史搜索
    private SearchResultAdapter  searchResultAdapter;   //输入字匹配销售品列表
    /**
     * Feeds mRecycler, the list shown inside ll_searchResult after an explicit search or a keyword
     * tap.
     */
    private SearchVideosListAdapter          mAdapter;

    /**
     * Neither value is changed anywhere in this class, so every request asks for page 1 with 20
     * items.
     */
    private int page = 1, pageSize = 20;
    /**
     * Last keyword sent to the presenter; the success callbacks pass it to setKeyword, so it is
     * assigned before each request is made.
     */
    private String strKeyword ="";

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, so the hot and history keywords are fetched again
        // every time rather than once.
        mSearchDataPresenter.onSearchHotHistory();
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        // The presenter reports back through this activity as ISearchDataView; onResume
        // dereferences it, so it has to be set up here first.
        mSearchDataPresenter = new SearchDataPresenter(this);
        mSearchDataPresenter.setGgoodsDetailEvaluateView(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    public void getInitData() {
        rc_popularSearchList.setLayoutManager(new GridLayoutManager(this, 4));
        popularSearchAdapter = new PopularSearchAdapter(R.layout.item_search);
        popularSearchAdapter.bindToRecyclerView(rc_popularSearchList);
        rc_historySearchList.setLayoutManager(new FlowLayoutManager());
        historySearchAdapter = new HistorySearchAdapter(R.layout.item_history);
        historySearchAdapter.bindToRecyclerView(rc_historySearchList);

        rc_searchResultList.setLayoutManager(new LinearLayoutManager(this));
        searchResultAdapter = new SearchResultAdapter(R.layout.item_search_result);
        searchResultAdapter.bindToRecyclerView(rc_searchResultList);

        mAdapter = new SearchVideosListAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.bindToRecyclerView(mRecycler);

        // Both keyword adapters share one child-click handler; onItemChildClick tells them apart
        // by the id of the clicked view.
        popularSearchAdapter.setOnItemChildClickListener(this);
        historySearchAdapter.setOnItemChildClickListener(this);
        et_search.setOnEditorActionListener(this);
        // 匹配搜索关键字销售品列表,持续输入，立即搜索
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // One character only shows the clear button; a request is sent from the second
                // character on. Typing "ab" sends nothing after "a" and sends "ab" after "b", and
                // each later keystroke sends the full text again.
                if (s.length() > 0) {
                    ib_searchDelete.setVisibility(View.VISIBLE);
                    if (s.length() > 1){
                        strKeyword = et_search.getText().toString();
                        mSearchDataPresenter.onSearchGoodsData(strKeyword, "1", String.valueOf(page), String.valueOf(pageSize));
                    }
                } else {
                    // When the text becomes empty, including when the clear button empties it,
                    // every result panel is hidden and the hot and history area comes back.
                    ib_searchDelete.setVisibility(View.GONE);
                    rc_searchResultList.setVisibility(View.GONE);
                    ll_searchResult.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.GONE);
                    lin_searchLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // 商品列表点击跳转商品详情
        searchResultAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The product_id of the tapped match row is passed as the "goods_id" extra to
            // NewVideosDetailActivity.
            final String salesCode = searchResultAdapter.getData().get(position).getProduct_id();
                Intent intent = new Intent(SearchActivity.this, NewVideosDetailActivity.class).putExtra("goods_id", salesCode);
            startActivity(intent);
        });
    }

    @Override
    public void onSearchGoodsDataSuccess(SearchGoodsModel data) {
        LogUtils.w("搜索成功");
        // A null or empty info list is handled the same as no match, and only the empty view is
        // shown.
        if (data.getInfo() != null && data.getInfo().size() > 0) {
            rc_searchResultList.setVisibility(View.VISIBLE);
            lin_searchLayout.setVisibility(View.GONE);
            ll_searchResult.setVisibility(View.GONE);
            mEmptyLl.setVisibility(View.GONE);
            // The keyword is set before the data is replaced, so rows bound during replaceData
            // already see the current keyword.
            searchResultAdapter.setKeyword(strKeyword);
            searchResultAdapter.replaceData(data.getInfo());  //搜索结果数据
        } else {
            rc_searchResultList.setVisibility(View.GONE);
            lin_searchLayout.setVisibility(View.GONE);
            ll_searchResult.setVisibility(View.GONE);
            mEmptyLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSearchGoodsSuccess(SearchGoodsModel data) {
        // Uses the same visibility scheme as the live match callback, but shows ll_searchResult
        // with mRecycler instead of rc_searchResultList.
        if (data.getInfo() != null && data.getInfo().size() > 0) {
            mAdapter.setKeyword(strKeyword);
            mAdapter.replaceData(data.getInfo());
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


    @Override
    public void onSearchHotHistorySuccess(HotSearchBean data) {
        LogUtils.w("热门搜索");
        // Hot keywords are replaced unconditionally; getHistory() is expected to be non-null
        // because its size is read directly.
        popularSearchAdapter.replaceData(data.getHot());
        // With no history, the whole history section, including the delete control, is hidden, but
        // the adapter keeps its previous rows.
        if (data.getHistory().size() > 0) {
            lin_delete.setVisibility(View.VISIBLE);
            tv_historySearch.setVisibility(View.VISIBLE);
            rc_historySearchList.setVisibility(View.VISIBLE);
            historySearchAdapter.replaceData(data.getHistory());
        } else {
            lin_delete.setVisibility(View.GONE);
            tv_historySearch.setVisibility(View.GONE);
            rc_historySearchList.setVisibility(View.GONE);
        }
    }

    @Override
    public void deleteSearchHistorySuccess(BaseResponseModel data) {
        // Only hides the history section; the adapter data stays until the next
        // onSearchHotHistorySuccess replaces it.
        tv_historySearch.setVisibility(View.GONE);
        lin_delete.setVisibility(View.GONE);
        rc_historySearchList.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_cancel, R.id.lin_delete, R.id.ib_searchDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.lin_delete:
                // Deletion needs confirmation: only a dialog result of 1 calls the presenter, and
                // any other result leaves the history untouched.
                CommonDialogTip commonDialogTip = new CommonDialogTip(this, getString(R.string.ensure_delete)
                        , getString(R.string.please_confirm_whether_to_delete_history), new CommonDialogTip.onDialogListener() {
                    @Override
                    public void onClickComplete(int result) {
                        if (result == 1) {
                            mSearchDataPresenter.deleteSearchHistory();
                        }
                    }
                });
                commonDialogTip.show();
                break;
            case R.id.ib_searchDelete:
                // Emptying the text fires afterTextChanged, which resets the panels and hides this
                // button.
                et_search.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏键盘
     */
    public void closeKeybord(Context context, EditText editText) {
        // Hides the soft keyboard for the window that holds the given edit text.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the screen leaves the foreground, for example when a
        // product detail screen opens.
        closeKeybord(this, et_search);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_history:
                // strKeyword is set before onSearchGoods so that onSearchGoodsSuccess passes the
                // tapped word to setKeyword; position indexes the adapter that owns the clicked
                // view.
                strKeyword = historySearchAdapter.getData().get(position).getKeyword();
                mSearchDataPresenter.onSearchGoods(historySearchAdapter.getData().get(position).getKeyword(), "1", String.valueOf(page), String.valueOf(pageSize));
                break;
            case R.id.tv_searchName:
                strKeyword = popularSearchAdapter.getData().get(position).getKeyword();
                mSearchDataPresenter.onSearchGoods(popularSearchAdapter.getData().get(position).getKeyword(), "1", String.valueOf(page), String.valueOf(pageSize));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action is consumed by returning true; other actions return
        // false and keep their default handling. Unlike typing, this path sends a request even for
        // zero or one character.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            strKeyword = et_search.getText().toString();
            mSearchDataPresenter.onSearchGoods(strKeyword, "1", String.valueOf(page), String.valueOf(pageSize));
            return true;
        } else
            return false;
    }

    /**
     * Teacher and live results are not shown on this screen, so these interface callbacks do
     * nothing.
     */
    @Override
    public void onSearchTeacherDataSuccess(SearchTeacherModel data) {

    }

    @Override
    public void onSearcLiveDataSuccess(SearchLiveModel searchLiveModel) {

    }
}
