/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more. The "type" argument
 * selects the order-status filter, getData fetches one page through RequestClient, and setData
 * either replaces the list for page 1 or appends to it for later pages. The page field is shared:
 * refresh, load-more, cancel and resume set it before calling getData, and onError steps it back.
 * A cancel button opens a confirmation dialog and a successful cancel reloads page 1, while a pay
 * button opens OrderDetailsActivity for that order.
 */
package com.bradelin.edu.ui.fragment.home.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelin.edu.R;
import com.bradelin.edu.adapter.AllOrderAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.OrderDetailsActivity;
import com.bradelin.edu.ui.bean.MyOrderDataListModel;
import com.bradelin.edu.views.CommonDialogTip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class AllOrderFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.rc_list)
    RecyclerView rc_list;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private AllOrderAdapter allOrderAdapter;
   /**
    * Keeps the last mapped filter between calls.
    */
   private String order_status;
   /**
    * One-based page index; 1 means a fresh load that replaces the list instead of appending.
    */
   private int page=1;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        allOrderAdapter=new AllOrderAdapter(R.layout.item_all_order);
        allOrderAdapter.bindToRecyclerView(rc_list);
        rc_list.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * progress is passed on to ProgressSubscriber; onResume passes true and every other caller
     * passes false.
     */
    private void getData(boolean progress){
        // Map the tab type to the order status filter
        switch (getArguments().getString("type")){
            case "0":
                order_status="";
                break;
            case "1":
                order_status="0";
                break;
            case "2":
                order_status="1";
                break;
        }
        // The page size sent as "10" must match the less-than-10 check in setData that ends
        // paging.
        RequestClient.getInstance().getUserOrdersListData(order_status,String.valueOf(page),"10").subscribe(new ProgressSubscriber<MyOrderDataListModel>(getActivity(),progress) {
            @Override
            public void onNext(MyOrderDataListModel myOrderDataListModel) {
                setData(myOrderDataListModel);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // If page 1 fails, only the refresh animation stops; if a later page fails,
                // load-more stops and page goes back one, so the next load-more asks for the same
                // page again.
                if (page==1){
                    smartRefreshLayout.finishRefresh();
                }else {
                    smartRefreshLayout.finishLoadmore();
                    page=page-1;
                }
            }
        });


    }
    /**
     * Page 1 resets the no-more-data flag and either replaces the list or shows the empty layout,
     * and later pages append. Any page with fewer than 10 items ends paging; for example, 23
     * orders arrive as pages of 10, 10 and 3, and the third page turns load-more off.
     */
    private void setData(MyOrderDataListModel myOrderDataListModel){
        if (myOrderDataListModel != null) {
            if (page==1){
                smartRefreshLayout.finishRefresh(500);
                smartRefreshLayout.resetNoMoreData();
                if (myOrderDataListModel.getInfo().size() > 0) {

                mEmptyLl.setVisibility(View.GONE);
                rc_list.setVisibility(View.VISIBLE);
                allOrderAdapter.replaceData(myOrderDataListModel.getInfo());
               }else {
                    rc_list.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);
                }

            }else {
                smartRefreshLayout.finishLoadmore(500);
                allOrderAdapter.addData(myOrderDataListModel.getInfo());
            }

            if (myOrderDataListModel.getInfo().size() < 10) {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }

        } else {
            // A null response hides the list and shows the empty layout, whichever page was
            // requested.
            rc_list.setVisibility(View.GONE);
            mEmptyLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // The listeners are attached here because the adapter they hang on is created in initView.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        allOrderAdapter.setOnItemChildClickListener(this);

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
      // page advances before the request, and onError steps it back.
      page=page+1;
      getData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
     page=1;
     getData(false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        allOrderAdapter.getData().get(position).getOrder_status();
        // order_id is effectively final, so the dialog lambda keeps the id of the row that was
        // clicked.
        int order_id=allOrderAdapter.getData().get(position).getId();
        switch (view.getId()){
            case R.id.tv_cancel:
                new CommonDialogTip(mActivity,
                        getString(R.string.ensure_cancel), getString(R.string.please_confirm_whether_to_cancle_the_order),
                        result -> {
                            // Only result 1 from the dialog sends the cancel; any other result
                            // does nothing.
                            if (result == 1) {
                                cancelOrder(order_id,false);
                            }
                        }).show();
                break;
            case R.id.tv_toPay:
                Intent intent=new Intent(getActivity(), OrderDetailsActivity.class);
                // The order id is sent as a String extra under the key "id".
                intent.putExtra("id",String.valueOf(order_id));
                startActivity(intent);
                break;
        }

    }

    /**
     * The dialog path calls this with progress false.
     */
    private void cancelOrder(int order_id, boolean progress){

        RequestClient.getInstance().cancelOrder(order_id).subscribe(new ProgressSubscriber<Object>(mActivity, progress) {
            @Override
            public void onNext(Object o) {
                // After a cancel the list reloads without a progress dialog, from page 1.
                page=1;
                getData(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
    @Override
    public int getContentViewId() {
        return R.layout.fragment_all_order;
    }


    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the return from OrderDetailsActivity, and reloads
        // from page 1 with progress shown.
        page=1;
        getData(true);
    }
}
