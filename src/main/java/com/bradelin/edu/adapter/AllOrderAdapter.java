/*
 * Binds one order row. It shows the order number, a paid-for-someone tag and tip, an icon and
 * cover chosen by order type, the title, the name, the time, the quantity, the price, and
 * pay/cancel buttons only for unpaid orders. The copy, cancel and pay taps are passed to
 * BaseQuickAdapter's child-click listener, so the screen that owns the adapter handles them.
 */
package com.bradelin.edu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.MyOrderDataListModel;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.TimeUtils;
import com.bradelin.edu.views.FrescoImageView;

public class AllOrderAdapter extends BaseQuickAdapter<MyOrderDataListModel.InfoBean, BaseViewHolder> {

    public AllOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderDataListModel.InfoBean item) {
        FrescoImageView fiv = (FrescoImageView) helper.getView(R.id.fiv_live_cover);
        TextView orderNumber = (TextView)helper.getView(R.id.tv_orderNumber);
        orderNumber.setText(item.getOrder_sn());
        TextView title = helper.getView(R.id.tv_title);
        TextView transactionsNumber = helper.getView(R.id.tv_transactionsNumber);
        TextView price = helper.getView(R.id.tv_price);
        TextView time = helper.getView(R.id.tv_time);
        TextView other = helper.getView(R.id.tv_other);
        TextView name = helper.getView(R.id.tv_name);
        TextView otherType = helper.getView(R.id.tv_otherType);
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        // other:1帮别人上2被别人帮上
        if (StringUtils.isNotEmpty(item.getOther(),true)){
            LogUtils.w("不为空");
            switch (item.getOther()){
                case "1":
                    other.setVisibility(View.VISIBLE);
                    otherType.setVisibility(View.VISIBLE);
                    otherType.setText("(帮人付)");
                    other.setText(item.getTips());
                    break;
                case "2":
                    other.setVisibility(View.VISIBLE);
                    otherType.setVisibility(View.VISIBLE);
                    otherType.setText("(被帮付)");
                    other.setText(item.getTips());
                    break;
                default:
                    other.setVisibility(View.GONE);
                    otherType.setVisibility(View.GONE);
                    break;
            }
        }else {
            otherType.setVisibility(View.GONE);
            other.setVisibility(View.GONE);
        }
        // 1充值2会员
        switch (item.getType()){
            case "1":
                iv_icon.setBackgroundResource(R.mipmap.balance_order);
                fiv.setImageURI("http://api.example/"+item.getCover());
                break;
            // VIP orders show a fixed local drawable and resource URI instead of a server cover.
            case "2":
                iv_icon.setBackgroundResource(R.mipmap.vip_order);
                fiv.setBackgroundResource(R.drawable.icon_order_commit_vip);
                fiv.setImageURI("res:///2131231405");

                break;
            // Types "3" to "6" and any unknown type share the course icon and the server cover.
            case "3":
            case "4":
            case "5":
            case "6":
            default:
                iv_icon.setBackgroundResource(R.mipmap.course_order);
                fiv.setImageURI("http://api.example/"+item.getCover());
                break;
        }
        title.setText(item.getTitle());
        name.setText(item.getName());
        time.setText(String.valueOf(TimeUtils.stampToDate(item.getOrder_time())));
        // The quantity and price get symbol prefixes, so 3 and 99.00 show as "×3" and "¥99.00".
        transactionsNumber.setText("×"+item.getProducts_num());
        price.setText("¥"+item.getOrder_price());

        helper.addOnClickListener(R.id.tv_copy);
        // 待支付的订单可取消、去支付
        helper.getView(R.id.ll_to_pay).setVisibility(StringUtils.equals("0", item.getOrder_status()) ? View.VISIBLE : View.GONE);
        // Listeners are registered even when the area is hidden; hidden views cannot receive taps.
        helper.addOnClickListener(R.id.tv_cancel).addOnClickListener(R.id.tv_toPay);
    }
    
}
