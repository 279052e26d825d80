/*
 * Renders a list of category tabs, each row showing its class name, and highlights one row chosen
 * by index. setItemSel stores that index and redraws every row, and convert compares each row's
 * adapter position against it to pick the highlighted or the plain background and text color.
 */
package com.bradelin.edu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.TabSortModel;

public class LiveBroadcastTitleAdapter extends BaseQuickAdapter<TabSortModel.InfoBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before setItemSel is ever called.
     */
    private int selPosition = 0;

    public LiveBroadcastTitleAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setItemSel(int pos){
        this.selPosition = pos;
        // A full refresh also rebinds the previously selected row, which clears its old highlight.
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, TabSortModel.InfoBean infoBean) {
        TextView tvType = holder.getView(R.id.tv_type);
        tvType.setText(infoBean.getClass_name());
        if (selPosition == holder.getAdapterPosition()){
            tvType.setBackgroundResource(R.drawable.bg_e7f0fe);
            tvType.setTextColor(mContext.getResources().getColor(R.color.color_397DF4));
        }else {
            tvType.setBackgroundResource(R.drawable.bg_f7f7f7);
            tvType.setTextColor(mContext.getResources().getColor(R.color.color_555555));
        }

    }
}
