/*
 * Shows a paged grid of products for one classification, picked by the "type", "id" and "name"
 * extras of the launching intent. onCreateNew reads the extras, sets the title, and builds a grid
 * of 3 columns in landscape or 2 in portrait. getInitData then hooks up the refresh layout and
 * requests page 1. Pull-to-refresh resets the shared page counter to 1 and load-more increments
 * it; both call getList, whose callback replaces or appends adapter data and closes the matching
 * refresh or load animation. onConfigurationChanged swaps the column count for the new
 * orientation.
 */
package com.bradelin.edu.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.ClassificationTypeProductAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.ClassificationProductBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ClassificationTypeActivity extends BaseActivity implements OnRefreshListener,OnLoadmoreListener{




  @BindView(R.id.tv_home_title)
  View tvHomeTitle;
  @BindView(R.id.ll_return)
  LinearLayout llReturn;
  @BindView(R.id.tv_main_title)
  TextView tvMainTitle;
  @BindView(R.id.tv_right_more)
  TextView tvRightMore;
  @BindView(R.id.rc_list)
  RecyclerView rcList;
  @BindView(R.id.mEmptyLl)
  LinearLayout mEmptyLl;
  @BindView(R.id.smartRefreshLayout)
  SmartRefreshLayout smartRefreshLayout;

  private String type;
  private String class_id = "";
  private String id;
  private String name;
  private ClassificationTypeProductAdapter classificationProductAdapter;
  /**
   * Holds the 1-based page last requested. Load-more increments it before the request, and onError
   * rolls it back, so a failed load-more is retried with the same number.
   */
  private int page = 1;
  /**
   * Also sets the end-of-list test: any page with fewer than this many items marks the list as
   * having no more data.
   */
  private int per_page = 100;

  private RequestClient mRequestClient;
  private View mHeaderView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }



  @Override public int getContentViewId() {
    return R.layout.activity_classification_type;
  }

  @Override public void onCreateNew(Bundle savedInstanceState) {
    mRequestClient=RequestClient.getInstance();
    type = getIntent().getStringExtra("type");
    id = getIntent().getStringExtra("id");
    name=getIntent().getStringExtra("name");
    tvMainTitle.setText(name);

    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
           /* 横屏 */
      rcList.setNestedScrollingEnabled(false);
      rcList.setLayoutManager(new GridLayoutManager(this, 3));

    } else if (getResources().getConfiguration().orientation
        == Configuration.ORIENTATION_PORTRAIT) {
            /* 竖屏 */
      rcList.setNestedScrollingEnabled(false);
      rcList.setLayoutManager(new GridLayoutManager(this, 2));
    }

    classificationProductAdapter = new ClassificationTypeProductAdapter();
    // Attaches the adapter to rcList, so the later replaceData and addData calls in getList update
    // the visible grid.
    classificationProductAdapter.bindToRecyclerView(rcList);
  }

  @Override public void getInitData() {

    smartRefreshLayout.setOnRefreshListener(this);
    smartRefreshLayout.setOnLoadmoreListener(this);

      // The field is still 1 here, so the first load takes the page == 1 branch and fills the grid
      // from empty.
      getList(page, per_page, id, type);

  }

  @OnClick({ R.id.ll_return, R.id.tv_right_more }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_return:
        finish();
        break;
      case R.id.tv_right_more:
        // Clicks on tv_right_more are consumed and do nothing.
        break;
    }
  }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Incremented before the call so the request asks for the next page. For example, after
        // page 1 has loaded, the first load-more requests page 2.
        page++;
        getList(page,per_page,id,type);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Resetting to 1 makes the callback take the page == 1 branch, which replaces the list
        // instead of appending to it.
        page = 1;
        getList(page,per_page,id,type);
    }



    private void getList(int page, int per_page, String id, String type) {
        // The seven empty strings fill the other arguments of RequestClient.getList; only page,
        // per_page, type and id vary. The callbacks read the page parameter captured here, not the
        // field, so each response is handled by the page it asked for.
        mRequestClient.getList(page,per_page,"","","","","","","",type,id).subscribe(new ProgressSubscriber<ClassificationProductBean>(ClassificationTypeActivity.this,false) {
            @Override
            public void onNext(ClassificationProductBean classificationProductBean) {
                // For a non-empty response, page 1 replaces the data and clears any no-more-data
                // state left by an earlier load-more; later pages are appended.
                if (classificationProductBean.getInfo().size() > 0) {
                    if (page == 1) {
                        smartRefreshLayout.finishRefresh(500);
                        smartRefreshLayout.resetNoMoreData();
                        if (classificationProductBean.getInfo().size() > 0) {
                            mEmptyLl.setVisibility(View.GONE);
                            classificationProductAdapter.replaceData(classificationProductBean.getInfo());
                        } else {
                            mEmptyLl.setVisibility(View.GONE);
                        }
                    } else {
                        smartRefreshLayout.finishLoadmore(500);
                        classificationProductAdapter.addData(classificationProductBean.getInfo());
                    }
                    // A short page ends paging. With per_page 100, a page of 40 items switches the
                    // footer to no-more-data and stops further load-more.
                    if (classificationProductBean.getInfo().size() < per_page) {
                        smartRefreshLayout.finishLoadmoreWithNoMoreData();//设置刷新到底完成Footer
                    }
                }else {
                    // An empty page 1 shows the empty view; an empty later page only ends paging
                    // and leaves the loaded items in place.
                    if (page == 1) {
                        smartRefreshLayout.finishRefresh(500);
                        mEmptyLl.setVisibility(View.VISIBLE);
                    } else {
                        smartRefreshLayout.finishLoadmoreWithNoMoreData();//设置刷新到底完成Footer
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only load-more failures roll back the field, so the next load-more retries the
                // same page. For example, a failed request for page 3 returns the field to 2.
                if (page > 1) {
                    ClassificationTypeActivity.this.page--;
                    smartRefreshLayout.finishLoadmore();
                }
            }
        });
    }

    @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Rebuilds the grid manager with 3 or 2 columns and redraws the items already loaded; no new
    // request is made.
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      rcList.setLayoutManager(new GridLayoutManager(this, 3));
      classificationProductAdapter.notifyDataSetChanged();
    } else if (getResources().getConfiguration().orientation
        == Configuration.ORIENTATION_PORTRAIT) {
      rcList.setLayoutManager(new GridLayoutManager(this, 2));
      classificationProductAdapter.notifyDataSetChanged();
    }
  }
}
