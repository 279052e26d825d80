/*
 * Shows the top-ten list fetched from the server in a pull-to-refresh list, with a back button
 * that closes the screen. onCreateNew builds the adapter, binds it to the RecyclerView and makes
 * the first request with the progress indicator shown. getInitData wires the refresh listener and
 * the back button. Each pull-to-refresh calls getList again without the indicator, and both
 * success and failure end the refresh animation after 500 ms.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.PopularListAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.TopTenListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class PopularListActivity extends BaseActivity implements OnRefreshListener{


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    private PopularListAdapter popularListAdapter;



    @Override
    public int getContentViewId() {
        return R.layout.activity_popular_list;
    }


    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        popularListAdapter = new PopularListAdapter(R.layout.item_popular);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        popularListAdapter.bindToRecyclerView(recyclerView);
        getList(true);
    }

    /**
     * show tells ProgressSubscriber whether to display its progress indicator: true for the first
     * load, false on pull-to-refresh, where the refresh header already shows progress.
     */
    private void getList(boolean show) {
        RequestClient.getInstance().topTenList().subscribe(new ProgressSubscriber<TopTenListBean>(this, show) {
            @Override
            public void onNext(TopTenListBean o) {
                smartRefreshLayout.finishRefresh(500);
                // replaceData swaps the whole list, so each refresh shows only the latest response
                // rather than appending to the old one.
                popularListAdapter.replaceData( o.getInfo());
            }

            @Override
            public void onError(Throwable e) {
                // super.onError keeps the subscriber's own error handling; the refresh is still
                // ended so the header does not keep spinning after a failed request.
                super.onError(e);
                smartRefreshLayout.finishRefresh(500);
            }
        });
    }

    @Override
    public void getInitData() {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setLoadmoreFinished(false);
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getList(false);
    }
}
