/*
 * Shows a paged list of records, ten per request, with pull-to-refresh, load-more and an
 * empty-state view. The page field is shared state: onRefresh resets it to 1 and onLoadmore
 * increments it. getRecording reads page to build the request, and setData reads it to decide
 * whether the response replaces the list or is appended. onCreateNew sets up the adapter and
 * listeners, and getInitData makes the first request with the progress indicator.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.RecordingAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.RecordingBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class RecordingActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rc_list)
    RecyclerView rc_list;

    private RecordingAdapter recordingAdapter;
    /**
     * 1-based page number sent to the server; it must be updated before getRecording runs, since
     * setData reads it again when the response arrives.
     */
    private int page = 1;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;

    @Override
    public int getContentViewId() {
        return R.layout.activity_recording;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.open_record);
        recordingAdapter = new RecordingAdapter(R.layout.item_recording,this);
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        recordingAdapter.bindToRecyclerView(rc_list);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    public void getInitData() {
        getRecording();
    }

    private void getRecording() {
        // Page and page size are sent as strings; the size 10 here has to match the last-page
        // threshold in setData.
        RequestClient.getInstance().recording(page + "", "10").subscribe(new ProgressSubscriber<List<RecordingBean>>(this, true) {
            @Override
            public void onNext(List<RecordingBean> list) {
               setData(list);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * On page 1 it ends the refresh, re-enables load-more, and either replaces the list or shows
     * the empty view when nothing came back. Later pages end the load-more and append. A null list
     * shows the empty view whatever the page.
     */
    private void setData(List<RecordingBean> list) {
        if (list !=null) {
            if (page == 1) {
                smartRefreshLayout.finishRefresh(500);
                // resetNoMoreData undoes an earlier finishLoadmoreWithNoMoreData, so a refreshed
                // list can page again.
                smartRefreshLayout.resetNoMoreData();
                if (list.size()>0) {
                    mEmptyLl.setVisibility(View.GONE);
                    rc_list.setVisibility(View.VISIBLE);
                    recordingAdapter.replaceData( list);
                }else {
                    rc_list.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);
                }

            } else {
                smartRefreshLayout.finishLoadmore(500);
                recordingAdapter.addData(list);
            }
            // Fewer than 10 items marks the last page; for example, 7 items on page 3 stops
            // further load-more. A full page of 10 leaves load-more open, and the next request
            // then closes it when it returns fewer.
            if (list.size() < 10) {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        }else {
            rc_list.setVisibility(View.GONE);
            mEmptyLl.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page advances before the request, so getRecording asks for the next page and setData
        // appends the result.
        page++;
        getRecording();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getRecording();
    }

    @OnClick(R.id.ll_return)
    public void onViewClicked() {
        finish();
    }
}
