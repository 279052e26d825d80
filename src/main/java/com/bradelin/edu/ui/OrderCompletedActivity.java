/*
 * Shows one finished order's details. The order id comes from the launching intent, getInitData
 * triggers a single request for that order, and onNext fills the product list and the summary text
 * views. Each optional text field is written only when the response value is non-empty; otherwise
 * the view keeps its current text. The order status and pay type codes are mapped to string
 * resources, and the return button closes the screen.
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
import com.bradelin.edu.adapter.OrderCompletedAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.OrderDetailModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.TimeUtils;
import com.bradelin.edu.zhibo.StringUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class OrderCompletedActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    @BindView(R.id.ll_return)
    LinearLayout ll_return;
    private OrderCompletedAdapter orderCompletedAdapter;
    @BindView(R.id.tv_main_title)
    TextView tv_main_title;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_orderNumber)
    TextView tv_orderNumber;
    @BindView(R.id.tv_payTime)
    TextView tv_payTime;
    @BindView(R.id.tv_orderTime)
    TextView tv_orderTime;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_payType)
    TextView tv_payType;

    /**
     * Order id taken from the "id" intent extra and parsed to a long when the request is made.
     */
    private String id;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        tv_main_title.setText(getString(R.string.order_detail));
        // The adapter attaches itself to the RecyclerView here, so later replaceData calls update
        // the list directly.
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        orderCompletedAdapter =
            new OrderCompletedAdapter(R.layout.item_order_completed);
        orderCompletedAdapter.bindToRecyclerView(rc_list);
    }

    private void getData() {
        // Long.valueOf needs id to be a decimal integer string; otherwise NumberFormatException is
        // thrown before any request is made.
        RequestClient.getInstance().getMyOrderDetail(Long.valueOf(id), "1", "10").subscribe(new ProgressSubscriber<OrderDetailModel>(this, true) {
            @Override public void onNext(OrderDetailModel model) {
                // The product list is replaced as a whole, so a repeated response shows only the
                // latest products.
                orderCompletedAdapter.replaceData(model.getOrder_product());
                if (StringUtil.isNotEmpty(model.getOrder_price())) {
                    // Price is shown with a ¥ prefix, e.g. "25.00" becomes "¥25.00".
                    tv_price.setText("¥"+model.getOrder_price());
                }
                if (StringUtil.isNotEmpty(model.getOrder_time())) {
                    // Order and pay times are converted by TimeUtils.stampToDate before display.
                    tv_orderTime.setText(TimeUtils.stampToDate(model.getOrder_time()));
                }
                if (StringUtil.isNotEmpty(model.getPay_time())) {
                    tv_payTime.setText(TimeUtils.stampToDate(model.getPay_time()));
                }
                if (StringUtil.isNotEmpty(model.getOrder_sn())) {
                    tv_orderNumber.setText(model.getOrder_sn());
                }
                // Status is compared as a string: "1" shows trade_success, "0" shows wait_to_pay,
                // and any other value, including a null status turned into "null", shows
                // trade_cancle.
                if (StringUtils.equals("1",String.valueOf(model.getOrder_status()))) {
                    tv_type.setText(R.string.trade_success);
                } else if (StringUtils.equals("0",String.valueOf(model.getOrder_status()))) {
                    tv_type.setText(R.string.wait_to_pay);
                } else {
                    tv_type.setText(R.string.trade_cancle);
                }
                // Pay type codes "1" to "4" select the alipay, wechat, machanism_pay and
                // acount_balance strings; any other code leaves tv_payType unchanged.
                if (StringUtil.isNotEmpty(model.getPay_type())) {
                    switch (model.getPay_type()) {
                        case "1":
                            tv_payType.setText(R.string.alipay);
                            break;
                        case "2":
                            tv_payType.setText(R.string.wechat);
                            break;
                        case "3":
                            tv_payType.setText(R.string.machanism_pay);
                            break;
                        case "4":
                            tv_payType.setText(R.string.acount_balance);
                            break;
                        default:
                            break;
                    }
                }
            }

            // Errors go to ProgressSubscriber's own handling; nothing is added here.
            @Override public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    @Override
    public void getInitData() {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }


    /**
     * Only the return layout is bound, and it closes the screen.
     */
    @OnClick({R.id.ll_return}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_completed;
    }
}
