/*
 * Shows the user's cart as a list and lets them tick items, switch into a manage mode for
 * deleting, and turn the cart into an order. Cart data is fetched by getShoppingCatData, which is
 * called from getInitData and from onResume, and by getDeleteShoppingCatData after a deletion.
 * Both fetches copy the returned items into dataList, hand them to the adapter and recompute the
 * shown total. The adapter reports checkbox changes through checkGroup, which calls settlement to
 * recount productSize and sync the select-all icon and isChecked flag. onViewClicked routes taps
 * on the bound controls: back, manage/finish, select all, pay and delete.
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

import com.alibaba.fastjson.JSONArray;
import com.bradelin.edu.R;
import com.bradelin.edu.adapter.ShoppingCatAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.CreateOrderModel;
import com.bradelin.edu.ui.bean.ShoppingCatModel;
import com.bradelin.edu.ui.requestBean.OrderCreateRequestParams;
import com.bradelin.edu.utils.ArithUtil;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.utils.UiUtils;
import com.bradelin.edu.views.CommonDialogTip;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's CheckInterface so that every row checkbox change comes back through
 * checkGroup.
 */
public class ShoppingCatActivity extends BaseActivity implements ShoppingCatAdapter.CheckInterface {

    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.tv_right_more)
    TextView tv_right_more;
    @BindView(R.id.tv_main_title)
    TextView tv_main_title;

    @BindView(R.id.all_checkBox)
    ImageView all_checkBox;
    @BindView(R.id.tv_checkAll)
    TextView tv_checkAll;
    @BindView(R.id.tv_productSize)
    TextView tv_productSize;
    @BindView(R.id.tv_productNumber)
    TextView tv_productNumber;
    @BindView(R.id.tv_toPay)
    TextView tv_toPay;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.lin_pay)
    LinearLayout lin_pay;//结算
    @BindView(R.id.lin_delete)
    LinearLayout lin_delete;//删除


    /**
     * page and pageSize are only read when building getMyCar calls, and neither changes after
     * onCreateNew, so every fetch asks for page 1 with size 10.
     */
    private int page = 1;
    private int pageSize = 10;
    private ShoppingCatAdapter shoppingCatAdapter;
    //是否全选
    private boolean isChecked = false;
    /**
     * Sum of every cart item's price from the last non-empty fetch, not only the checked ones. It
     * stays null until such a fetch returns, and it is passed on as orderAmount.
     */
    private BigDecimal totalPrice;
    //已选件数
    private int productSize = 0;

    /**
     * Holds the items from the last non-empty fetch, and the pay branch builds the order from it.
     * A fetch with no items leaves it unchanged.
     */
    private List<ShoppingCatModel.InfoBean> dataList = new ArrayList<>();
    /**
     * Sets the titles, wires the adapter into the list and registers this activity as its check
     * listener. The list shows nothing until a fetch fills the adapter.
     */
    @Override
    public void onCreateNew(Bundle savedInstanceState) {

        tv_main_title.setText(getString(R.string.my_cart));
        tv_right_more.setText(getString(R.string.manage));
        pageSize = 10;
        shoppingCatAdapter = new ShoppingCatAdapter(this);
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        rc_list.setAdapter(shoppingCatAdapter);
        shoppingCatAdapter.setCheckInterface(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_shopping_cat;
    }


    @Override
    public void getInitData() {
        getShoppingCatData();
    }


    private void getShoppingCatData() {
        // Fetches the cart. A non-empty result replaces dataList, shows the list, manage button
        // and pay bar, and hides the empty view.
        RequestClient.getInstance().getMyCar(String.valueOf(page), String.valueOf(pageSize)).subscribe(new ProgressSubscriber<ShoppingCatModel>(this, true) {
            @Override
            public void onNext(ShoppingCatModel s) {
                if (s.getInfo().size() > 0) {
                    dataList.clear();
                    dataList.addAll(s.getInfo());
                    tv_right_more.setVisibility(View.VISIBLE);
                    lin_pay.setVisibility(View.VISIBLE);
                    rc_list.setVisibility(View.VISIBLE);
                    mEmptyLl.setVisibility(View.GONE);
                    // Clearing every check flag before refreshData makes each reload start with no
                    // item selected, so the settlement call that follows counts from unchecked
                    // items.
                    for (int i = 0; i < s.getInfo().size(); i++) {
                        s.getInfo().get(i).setCheck(false);
                    }
                    shoppingCatAdapter.refreshData(s.getInfo());
                    settlement();
                    tv_productNumber.setText(String.format(UiUtils.getString(R.string.total_goods),s.getInfo().size()));
                    // The total starts at 0.00 and adds each item's price string, so prices
                    // "12.50" and "7.50" sum to 20. A price string that is not a decimal makes the
                    // BigDecimal constructor throw.
                    totalPrice = new BigDecimal("0.00");
                    for (int i = 0; i < s.getInfo().size(); i++) {
                        String price = s.getInfo().get(i).getPrice();
                        totalPrice = ArithUtil.add(totalPrice, new BigDecimal(price));
                    }
                    total_price.setText("¥" + String.valueOf(totalPrice));

                } else {
                    // Empty cart: the manage button, both bottom bars and the list are hidden and
                    // only the empty view is shown.
                    tv_right_more.setVisibility(View.GONE);
                    lin_pay.setVisibility(View.GONE);
                    lin_delete.setVisibility(View.GONE);
                    rc_list.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });

    }


    /**
     * A single handler for all tappable controls, keyed on the view id. The all_checkBox icon and
     * the tv_checkAll label fall through to the same select-all branch.
     */
    @OnClick({R.id.ll_return, R.id.tv_right_more, R.id.tv_checkAll, R.id.tv_toPay, R.id.all_checkBox, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.tv_right_more:
                // The mode is read from the button's current label. If it reads the manage string,
                // the screen switches to delete mode; otherwise it goes back to pay mode.
                String manage = tv_right_more.getText().toString();
                if (getString(R.string.manage).equals(manage)) {
                    lin_pay.setVisibility(View.GONE);
                    lin_delete.setVisibility(View.VISIBLE);
                    tv_right_more.setText(getString(R.string.finish));
                    // Each item's visibility flag and the adapter type (0 in delete mode, 1 in pay
                    // mode) are set first, and then notifyDataSetChanged redraws every row.
                    for (int i = 0; i < shoppingCatAdapter.getData().size(); i++) {
                        shoppingCatAdapter.getData().get(i).setVisibility(true);
                    }
                    shoppingCatAdapter.setType(0);
                    shoppingCatAdapter.notifyDataSetChanged();
                } else {
                    lin_delete.setVisibility(View.GONE);
                    lin_pay.setVisibility(View.VISIBLE);
                    tv_right_more.setText(getString(R.string.manage));
                    for (int i = 0; i < shoppingCatAdapter.getData().size(); i++) {
                        shoppingCatAdapter.getData().get(i).setVisibility(false);
                    }
                    shoppingCatAdapter.setType(1);
                    shoppingCatAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_toPay:
                // Converts the BigDecimal total to a double through its string form. A negative
                // total shows the goods_error toast and stops here.
                if (Double.valueOf(String.valueOf(totalPrice)) < 0) {
                    ToastUtils.showCenterToast(R.string.goods_error);
                    return;
                } else {
                    List<OrderCreateRequestParams> orderdata = new ArrayList<>();
                    if (dataList.size() > 0) {
                        // Builds one order entry for each item in dataList, each with quantity 1
                        // and the item's product and cart ids converted to Integer.
                        for (int i = 0; i < dataList.size(); i++) {
                            OrderCreateRequestParams param = new OrderCreateRequestParams();
                            param.setProduct_id(Integer.valueOf(dataList.get(i).getProduct_id()));
                            param.setNum(1);
                            param.setCart_id(Integer.valueOf(dataList.get(i).getCart_id()));
                            orderdata.add(param);
                        }
                    } else {
                        ToastUtils.showCenterToast(R.string.goods_error);
                        return;
                    }
                    // fastjson serialises the entries to a JSON array string, which is sent as the
                    // single createOrder argument.
                    String s = JSONArray.toJSONString(orderdata);
                    RequestClient.getInstance().createOrder(s).subscribe(new ProgressSubscriber<CreateOrderModel>(this, true) {
                        @Override
                        public void onNext(CreateOrderModel o) {
                            ToastUtils.showToastShort(R.string.handle_sucess);
                            // The pay screen opens only when the response carries an order id, and
                            // it receives the order id and the cart total as strings. The success
                            // toast shows in either case.
                            if (o != null && o.getOrder_id() != null) {
                                startActivity(new Intent(ShoppingCatActivity.this, OrderPayActivity.class).putExtra("orderAmount", String.valueOf(totalPrice)).putExtra("orderId", String.valueOf(o.getOrder_id())));
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
                }
                break;
            case R.id.tv_checkAll:
            case R.id.all_checkBox:
                // Each tap flips isChecked and tells the adapter to check or uncheck every row.
                // productSize is then set directly to the row count or 0 instead of being
                // recounted by settlement.
                isChecked = !isChecked;
                if (isChecked) {
                    shoppingCatAdapter.selectAll();
                    all_checkBox.setBackgroundResource(R.mipmap.check_y);
                    productSize = shoppingCatAdapter.getData().size();
                } else {
                    shoppingCatAdapter.neverAll();
                    all_checkBox.setBackgroundResource(R.mipmap.check_n);
                    productSize = 0;
                }
                tv_productSize.setText(String.format(UiUtils.getString(R.string.already_select_goods),productSize));
                break;
            case R.id.tv_delete:
                // Deleting needs productSize above 0. The confirmation dialog calls deleteProduct
                // only when its callback reports type 1.
                if (productSize > 0) {
                    final CommonDialogTip dialog = new CommonDialogTip(ShoppingCatActivity.this, getString(R.string.ensure_delete), getString(R.string.please_ensure_delete_goods_from_cart), new CommonDialogTip.OnCallBack() {
                        @Override
                        public void callBack(int type) {
                            if (type == 1) {
                                deleteProduct();
                            }
                        }
                    });
                    dialog.show();

                } else {
                    ToastUtils.showCenterToast(getString(R.string.please_select_goods_to_delete));
                }
                break;
        }
    }

    /**
     * Collects the product ids of checked rows and sends them as one string. On success, the cart
     * is fetched again through getDeleteShoppingCatData, which keeps the delete mode.
     */
    private void deleteProduct() {
        if (shoppingCatAdapter.getData()==null||shoppingCatAdapter.getData().size() == 0) {
            ToastUtils.showCenterToast(getString(R.string.goods_not_exit));
        } else {
            List<String> productIds = new ArrayList<>();
            for (int i = 0; i < shoppingCatAdapter.getData().size(); i++) {
                if (shoppingCatAdapter.getData().get(i).isCheck()) {
                    productIds.add(String.valueOf(shoppingCatAdapter.getData().get(i).getProduct_id()));
                }
            }

            if (productIds.size() > 0) {
                // Strips the brackets from List.toString, so ids "12" and "34" become "12, 34",
                // with a space after each comma.
                String ids = productIds.toString().substring(1, productIds.toString().length() - 1);
                RequestClient.getInstance().removeGoodsOfCar(ids).subscribe(new ProgressSubscriber<Object>(this,true) {
                    @Override
                    public void onNext(Object o) {
                        getDeleteShoppingCatData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
            } else {
                ToastUtils.showCenterToast(getString(R.string.goods_not_exit));
            }

        }
    }

    /**
     * Fetches the cart again after a delete and, unlike getShoppingCatData, stays in delete mode.
     * The delete bar stays shown, every item gets visibility true and check false, and the
     * selected count is shown as 0 without calling settlement.
     */
    private void getDeleteShoppingCatData() {
        RequestClient.getInstance().getMyCar(String.valueOf(page), String.valueOf(pageSize)).subscribe(new ProgressSubscriber<ShoppingCatModel>(ShoppingCatActivity.this, true) {
            @Override
            public void onNext(ShoppingCatModel s) {

                if (s.getInfo().size() > 0) {
                    dataList.clear();
                    dataList.addAll(s.getInfo());
                    mEmptyLl.setVisibility(View.GONE);
                    rc_list.setVisibility(View.VISIBLE);
                    tv_right_more.setVisibility(View.VISIBLE);
                    lin_pay.setVisibility(View.GONE);
                    lin_delete.setVisibility(View.VISIBLE);
                    totalPrice = new BigDecimal("0.00");
                    for (int i = 0; i < s.getInfo().size(); i++) {
                        String price = s.getInfo().get(i).getPrice();
                        totalPrice = ArithUtil.add(totalPrice, new BigDecimal(price));
                        s.getInfo().get(i).setCheck(false);
                        s.getInfo().get(i).setVisibility(true);
                    }
                    total_price.setText("¥" + String.valueOf(totalPrice));
                    tv_productNumber.setText(String.format(UiUtils.getString(R.string.total_goods),s.getInfo().size()));
                    shoppingCatAdapter.refreshData(s.getInfo());
                    tv_productSize.setText(String.format(UiUtils.getString(R.string.already_select_goods),0));
                } else {
                    tv_right_more.setVisibility(View.GONE);
                    lin_pay.setVisibility(View.GONE);
                    lin_delete.setVisibility(View.GONE);
                    rc_list.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    /**
     * Returns false at the first unchecked row. An empty list returns true because the loop never
     * runs.
     */
    private boolean isAllSelect() {
        for (int i = 0; i < shoppingCatAdapter.getData().size(); i++) {
            if (!shoppingCatAdapter.getData().get(i).isCheck())
                return false;
        }
        return true;
    }

    /**
     * Adapter callback for any row checkbox change. Both arguments are ignored and the whole list
     * is recounted.
     */
    @Override
    public void checkGroup(int position, boolean isChecked) {
        settlement();
    }

    /**
     * 结算：统计已选件数并同步全选状态
     */
    private void settlement() {
        // Recounts from zero on every call. For example, three rows with two checked give
        // productSize 2, and because isAllSelect is false the icon is unchecked and isChecked is
        // false.
        productSize = 0;
        for (int i = 0; i < shoppingCatAdapter.getData().size(); i++) {
            if (shoppingCatAdapter.getData().get(i).isCheck()) {
                productSize++;
            }
        }
        tv_productSize.setText(String.format(UiUtils.getString(R.string.already_select_goods),productSize));
        //全选
        if (isAllSelect()) {
            all_checkBox.setBackgroundResource(R.mipmap.check_y);
            isChecked = true;
        } else {
            all_checkBox.setBackgroundResource(R.mipmap.check_n);
            isChecked = false;
        }

    }

    /**
     * Fetches again each time the activity resumes, for example after returning from the pay
     * screen. This refreshes the list and total and clears every check flag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getShoppingCatData();
    }

}
