/*
 * Shows an order that can still be paid. onCreateNew reads the order id, starts the detail request
 * and registers on the default EventBus, while getInitData sets up the product list adapter. The
 * response is kept in mOrderDetailModel so the pay button can pass its amount and order id to
 * OrderPayActivity. An "APY_SUCCESS" event closes this screen, and onDestroy unregisters from
 * EventBus to match the register call.
 */
package com.bradelin.edu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.OrderDetailsAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.base.baselist.EventBusBean;
import com.bradelin.edu.ui.bean.OrderDetailModel;
import com.bradelin.edu.utils.TimeUtils;
import com.bradelin.edu.zhibo.StringUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailsActivity extends BaseActivity  implements OnRefreshListener {
    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    @BindView(R.id.ll_return)
    LinearLayout ll_return;
    private OrderDetailsAdapter orderDetailsAdapter;
    @BindView(R.id.tv_main_title)
    TextView tv_main_title;
    @BindView(R.id.all_checkBox)
    ImageView all_checkBox;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_orderNumber)
    TextView tv_orderNumber;
    @BindView(R.id.tv_orderTime)
    TextView tv_orderTime;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.tv_toPay)
    TextView tv_toPay;
    /**
     * Last loaded order; it stays null until the first response arrives, so the pay button does
     * nothing until then.
     */
    private OrderDetailModel mOrderDetailModel;
    private String id;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowSubTitle(false);
        id = getIntent().getStringExtra("id");
        tv_main_title.setText(getString(R.string.order_detail));

        // getData starts here while the adapter is created in getInitData, so onNext requires
        // getInitData to have run before the response arrives.
        getData();
        // This registration is matched by the unregister in onDestroy; EventBus delivers to the
        // @Subscribe method below.
        EventBus.getDefault().register(this);
    }

    @Override
    public void getInitData() {
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        orderDetailsAdapter = new OrderDetailsAdapter(R.layout.item_rv_shopcart_content);
        orderDetailsAdapter.bindToRecyclerView(rc_list);
    }

    private void getData() {
        RequestClient.getInstance().getMyOrderDetail(Long.valueOf(id), "1", "10").subscribe(new ProgressSubscriber<OrderDetailModel>(this, true) {
            @Override public void onNext(OrderDetailModel model) {
                mOrderDetailModel=model;
                orderDetailsAdapter.replaceData(model.getOrder_product());
                if (StringUtil.isNotEmpty(model.getOrder_price())) {
                    // Order price fills both total_price and, further down, tv_price, each with a
                    // ¥ prefix.
                    total_price.setText("¥"+model.getOrder_price());
                }
                if (StringUtil.isNotEmpty(model.getOrder_time())) {
                    tv_orderTime.setText(TimeUtils.stampToDate(model.getOrder_time()));
                }

                if (StringUtil.isNotEmpty(model.getOrder_sn())) {
                    tv_orderNumber.setText(model.getOrder_sn());
                }
                if (StringUtil.isNotEmpty(model.getOrder_price())) {
                    tv_price.setText("¥"+model.getOrder_price());
                }

                // Switches on the status string: "-1" shows cancelled, "0" not paid and "1" paid,
                // while other values leave tv_type unchanged; a null status throws
                // NullPointerException at the switch.
                switch (model.getOrder_status()) {
                    case "-1":
                        tv_type.setText(getString(R.string.order_cancled));
                        break;
                    case "0":
                        tv_type.setText(getString(R.string.order_not_pay));
                        break;
                    case "1":
                        tv_type.setText(getString(R.string.order_already_pay));
                        break;
                    default:
                        break;
                }
            }

            @Override public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }
    @OnClick({R.id.ll_return, R.id.all_checkBox, R.id.tv_checkAll, R.id.tv_toPay}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;

            case R.id.all_checkBox:

                break;
            case R.id.tv_checkAll:

                break;
            case R.id.tv_toPay:
                //跳转支付界面
                if (mOrderDetailModel!=null) {
                    startActivity(new Intent(this,OrderPayActivity.class)
                            .putExtra("orderAmount", String.valueOf(mOrderDetailModel.getOrder_price()))
                            .putExtra("orderId", String.valueOf(mOrderDetailModel.getOrder_id())));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread so finish() happens there; only the "APY_SUCCESS" type closes the
     * screen, and a null type would throw at the switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(EventBusBean messageEvent) {

        if (messageEvent != null) {
            String type = messageEvent.getType();
            switch (type) {
                case "APY_SUCCESS":
                    finish();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops further events from reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_details;
    }
}
