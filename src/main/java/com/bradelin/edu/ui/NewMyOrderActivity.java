/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more, and copies an order
 * number to the clipboard when a row's copy button is tapped. Every load goes through getData,
 * which requests order status "1" for the current page with a page size of 10 and passes the
 * result to setData. The page field is the shared state: onResume and onRefresh reset it to 1,
 * onLoadmore raises it, and a failed request steps it back. setData reads page to choose between
 * replacing and appending the rows.
 */
package com.bradelin.edu.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelin.edu.R;
import com.bradelin.edu.adapter.AllOrderAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.MyOrderDataListModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class NewMyOrderActivity extends BaseActivity implements OnRefreshListener,OnLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    @BindView(R.id.tv_main_title)
    TextView tv_main_title;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_return)
    LinearLayout ll_return;
    /**
     * Page number sent with each request; at 1 the rows are replaced, above 1 they are appended.
     */
    private int page = 1;
    private AllOrderAdapter allOrderAdapter;
    private String order_status = "1";

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_order_new;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tv_main_title.setText(R.string.my_order);
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        allOrderAdapter = new AllOrderAdapter(R.layout.item_all_order);
        // The adapter is created here, and getInitData registers the child click listener on it,
        // so getInitData relies on onCreateNew having run first.
        allOrderAdapter.bindToRecyclerView(rc_list);

    }

    @Override
    public void getInitData() {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        allOrderAdapter.setOnItemChildClickListener(this);
        ll_return.setOnClickListener(v -> finish());
    }

    private void getData( boolean b) {
        // The third argument is the page size; setData compares the result count against the same
        // 10 to detect the last page.
        RequestClient.getInstance().getUserOrdersListData(order_status,String.valueOf(page),"10")
                .subscribe(new ProgressSubscriber<MyOrderDataListModel>(this,b){
                    @Override
                    public void onNext(MyOrderDataListModel datailsModel) {
                        setData(datailsModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the increment made by onLoadmore, so the next load-more asks for
                        // the same page again; page 1 is never lowered below 1.
                        if (page > 1) {
                            page--;
                        }
                        super.onError(e);
                    }
                });


    }

    private void setData(MyOrderDataListModel baseModel) {
        if (baseModel != null) {
            // First page: stop the refresh animation after 500 ms and clear any earlier
            // no-more-data state, then either fill the list or show the empty view.
            if (page == 1) {
                smartRefreshLayout.finishRefresh(500);
                smartRefreshLayout.resetNoMoreData();
                if (baseModel.getInfo().size() > 0) {
                    mEmptyLl.setVisibility(View.GONE);
                    rc_list.setVisibility(View.VISIBLE);
                    allOrderAdapter.replaceData(baseModel.getInfo());
                }else {
                    rc_list.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);
                }
            } else {
                // Later pages are appended below the rows already shown.
                smartRefreshLayout.finishLoadmore(500);
                allOrderAdapter.addData(baseModel.getInfo());
            }
            // A page shorter than 10 is taken as the last one; for example, 23 orders arrive as
            // pages of 10, 10 and 3, and the third page stops further load-more.
            if (baseModel.getInfo().size() < 10) {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        } else {
            // A null response hides the list and shows the empty view instead.
            rc_list.setVisibility(View.GONE);
            mEmptyLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Raise the page before requesting it; onError lowers it again if the call fails.
        page++;
        getData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground and requests page 1 with
        // the progress indicator on.
        page = 1;
        getData( true);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the copy button inside a row is handled; that row's order number is copied when
        // StringUtils reports it non-empty, and a toast confirms the copy.
        if (view.getId() == R.id.tv_copy) {
            String order_sn = allOrderAdapter.getData().get(position).getOrder_sn();
            if (StringUtils.isNotEmpty(order_sn,true)){
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("text", order_sn));
                ToastUtils.showToastShort("复制成功");
            }
        }
    }
}
