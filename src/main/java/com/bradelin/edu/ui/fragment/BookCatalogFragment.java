/*
 * Shows a paged list of catalog entries for one product inside the book detail screen, using a
 * type and a product id passed in as fragment arguments. initData reads the arguments, attaches a
 * vertical list adapter and fetches page 1. onRefresh and onLoadmore are called from outside; they
 * reset or advance the page counter and fetch again. Each response either replaces or appends
 * rows, switches between the list and the empty view, and tells the host activity whether more
 * pages can be loaded. The page field is shared by these entry points and the response callbacks,
 * which roll it back when a later page fails.
 */
package com.bradelin.edu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.VideosCatalogListAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.BooksDetailActivity;
import com.bradelin.edu.ui.bean.GoodsCataLogModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.widget.scollorlayout.ScrollableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:    图书目录
 */

public class BookCatalogFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;

    /**
     * Argument keys; newInstance writes them and initData reads them back, so both sides must use
     * these same constants.
     */
    private static final String ARG_PARAM1 = "type";
    private static final String ARG_PARAM2 = "product_id";

    /**
     * 1-based number of the last requested page; onLoadmore advances it before fetching and
     * onRefresh resets it to 1.
     */
    private int page = 1;
    /**
     * Page size sent with every request; a response with fewer items than this is treated as the
     * last page.
     */
    private int per_page = 20;
    private String type,product_id;
    private VideosCatalogListAdapter listAdapter;
    private RequestClient mRequestClient;
    /**
     * Host activity, set in initView by a cast; response handling calls its startLoadMore and
     * stopLoadMore to switch load-more on and off.
     */
    private BooksDetailActivity activity;

    private List<GoodsCataLogModel.InfoBean> listData = new ArrayList<>();

    public BookCatalogFragment() {
    }

    /**
     * Stores both values in the argument bundle so they survive fragment recreation; initData does
     * nothing when no arguments are present.
     */
    public static BookCatalogFragment newInstance(String type,String product_id) {
        BookCatalogFragment fragment = new BookCatalogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        args.putString(ARG_PARAM2, product_id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_videos_catalog;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        activity = (BooksDetailActivity) getActivity();
    }


    /**
     * Requests one page and applies it in the subscriber; the page number is copied into a final
     * local so each callback knows which page it answers, even if the field has changed before the
     * response arrives.
     */
    private void getCatalog(int pages, final int pagesize) {
        if (mRequestClient == null) {
            mRequestClient = RequestClient.getInstance();
        }
        // This local shadows the field, so inside the callbacks the field is reached as
        // BookCatalogFragment.this.page.
        final int page = pages;
        mRequestClient.getGoodsCatalogListData(product_id, type, String.valueOf(pages), String.valueOf(pagesize)).subscribe(new ProgressSubscriber<GoodsCataLogModel>(mActivity,false) {
            @Override
            public void onNext(GoodsCataLogModel data) {
                if (data != null) {
                    // A first page replaces all rows and re-enables load-more on the host, which
                    // matters after a refresh that follows a list already marked complete.
                    if (page == 1) {
                        if (data.getInfo().size() > 0) {
                            mEmptyLl.setVisibility(View.GONE);
                            mRecycler.setVisibility(View.VISIBLE);
                            listAdapter.replaceData(data.getInfo());
                        } else {
                            mRecycler.setVisibility(View.GONE);
                            mEmptyLl.setVisibility(View.VISIBLE);
                        }
                        activity.startLoadMore();
                    } else {
                        listAdapter.addData(data.getInfo());
                    }
                    // Example: with per_page 20, a page of 7 items stops further loading, while
                    // exactly 20 keeps it on, so one more request is made that returns fewer
                    // items.
                    if (data.getInfo().size() < pagesize) {
                        activity.stopLoadMore();
                    }
                }else{
                    // A null response hides the list and shows the empty view, whichever page was
                    // requested.
                    mRecycler.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rolls back only a failed later page, and only if no newer request has moved the
                // field since. For example, if page 3 fails while the field is still 3, it becomes
                // 2, so the next onLoadmore asks for page 3 again.
                if (page > 1 && BookCatalogFragment.this.page == page) {
                    BookCatalogFragment.this.page = page - 1;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // All setup, including creating the adapter, depends on arguments being present.
        if (getArguments() != null) {
            type=getArguments().getString(ARG_PARAM1);
            product_id=getArguments().getString(ARG_PARAM2);
            mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
            // The adapter is created here and also kept in listAdapter, which the response handler
            // uses.
            mRecycler.setAdapter(listAdapter = new VideosCatalogListAdapter(listData));
            listAdapter.setActivity(getActivity());
            getCatalog(page, per_page);
        }
    }

    /**
     * Increments page first, so the request is for the page after the last one requested.
     */
    public void onLoadmore() {
        page++;
        getCatalog(page, per_page);
        Log.e("onLoadmore-----",  "page="+page + ",per_page="+per_page);
    }

    /**
     * Skips the reload while type is empty by StringUtils.isNotEmpty, for example before initData
     * has read the arguments; otherwise it restarts at page 1.
     */
    public void onRefresh() {
        if (StringUtils.isNotEmpty(type, true)) {
            page = 1;
            getCatalog(page, per_page);
            Log.e("onRefresh-----",  "page="+page + ",per_page="+per_page);
        }
    }

    @Override
    public View getScrollableView() {
        return mRecycler;
    }
}
