/*
 * Pages through the user's works from RequestClient.myReadProduct, using the type passed to
 * newInstance. Each onResume reloads page 1 and replaces the list. Load-more increments page and
 * appends, and a failed load-more moves page back by one. The layout is a two-column grid in
 * landscape and a single column in portrait, both at creation and on configuration changes.
 */
package com.bradelin.edu.ui.fragment.home;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.MyProductAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.bean.MyProductBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

//我的作品
public class MyProductFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.rc_list)
    RecyclerView mRecycler;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private MyProductAdapter myProductAdapter;
    private int page = 1;
    /**
     * Page size; a page shorter than this ends load-more.
     */
    private int pageSize = 10;
    /**
     * Arguments key under which newInstance stores the type that getList sends.
     */
    private static String TYPE = "type";

    public static MyProductFragment newInstance(String type) {
        MyProductFragment fragment = new MyProductFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initData() {
        // Pull-down refresh is off and only the load-more listener is registered; fresh data comes
        // from onResume.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadmoreListener(this);

    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Landscape uses two columns and portrait one. Nested scrolling is turned off in both
        // cases.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        myProductAdapter = new MyProductAdapter(getActivity());
        myProductAdapter.bindToRecyclerView(mRecycler);

    }

    private void getList(boolean b) {
        // Reads the type from the arguments set in newInstance, so the fragment must be created
        // through that method.
        String type = getArguments().getString(TYPE);
        RequestClient.getInstance().myReadProduct(page, pageSize, type)
                .subscribe(new ProgressSubscriber<MyProductBean>(getActivity(), b) {
                    @Override
                    public void onNext(MyProductBean data) {
                        // Page 1 clears the no-more-data flag and either replaces the list or
                        // shows the empty layout. Later pages end the load-more animation and
                        // append.
                        if (page == 1) {
                            smartRefreshLayout.resetNoMoreData();
                            if (data.getInfo().size() > 0) {
                                mEmptyLl.setVisibility(View.GONE);//影藏空数据页面
                                mRecycler.setVisibility(View.VISIBLE);
                                myProductAdapter.replaceData(data.getInfo());
                            } else {
                                mRecycler.setVisibility(View.GONE);
                                mEmptyLl.setVisibility(View.VISIBLE);//显示空数据页面
                            }
                        } else {
                            smartRefreshLayout.finishLoadmore(500);
                            myProductAdapter.addData(data.getInfo());
                        }
                        // With pageSize 10, a result of 7 items turns load-more off; a result of
                        // exactly 10 leaves it on.
                        if (data.getInfo().size() < pageSize) {
                            smartRefreshLayout.finishLoadmoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Page is rolled back so the next load-more asks for the same page again.
                        // For example, if page 3 fails, page returns to 2 and the next pull-up
                        // asks for 3 again.
                        if (page > 1) {
                            page--;
                            smartRefreshLayout.finishLoadmore();
                        }
                    }
                });
    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_my_product;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        getList(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getList(false);
    }

    /**
     * Reloads from page 1, which replaces the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        // Passes true as the ProgressSubscriber flag here, while load-more and refresh pass false.
        getList(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Swaps the layout manager to match the new orientation and then redraws the adapter's
        // current items.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mRecycler.setLayoutManager(new GridLayoutManager(mActivity, 2));
            myProductAdapter.notifyDataSetChanged();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
            myProductAdapter.notifyDataSetChanged();
        }
    }
}
