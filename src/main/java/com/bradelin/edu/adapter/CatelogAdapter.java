/*
 * Binds chapter catalog rows with a price label whose text and color depend on purchase state.
 * Colors are read through EduApplication's context, so no Activity has to be supplied. Taps on
 * lin_item go to the adapter's child-click listener.
 */
package com.bradelin.edu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.EduApplication;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.GoodsCataLogModel;

public class CatelogAdapter extends BaseQuickAdapter<GoodsCataLogModel.InfoBean, BaseViewHolder> {
    public CatelogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCataLogModel.InfoBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvPrice = helper.getView(R.id.tv_price);
        tvTitle.setText(item.getName());
        //是否购买 1-已购买,0-未购买
        if(item.getIs_buy()==1){
            tvPrice.setText(R.string.bought);
            tvPrice.setTextColor(EduApplication.getContext().getResources().getColor(R.color.comm_text_color_black_s));
        }else if("0.00".equals(item.getPrice())){
            tvPrice.setText(R.string.free);
            tvPrice.setTextColor(EduApplication.getContext().getResources().getColor(R.color.comm_text_color_black));
        }else {
            // For example, a price of "9.90" is shown as "¥9.90" in the comm_text_color_ea1010
            // color.
            tvPrice.setText("¥"+item.getPrice());
            tvPrice.setTextColor(EduApplication.getContext().getResources().getColor(R.color.comm_text_color_ea1010));
        }
        helper.addOnClickListener(R.id.lin_item);
    }
}
