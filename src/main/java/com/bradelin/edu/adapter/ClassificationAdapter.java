/*
 * Side filter list with a single selection. setItemSel records the chosen index and rebinds all
 * rows. convert gives the matching row color_448AFA text on white with a color_448AFA indicator,
 * and the other rows color_666666 text on color_F4F4F4. currentPosition copies selPosition only
 * when the selected row is actually bound, so getCurrentPosition reports the last selection that
 * was drawn. Taps on tv_select go to the child-click listener.
 */
package com.bradelin.edu.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.GoodsTypeClassModel;

/**
 * 筛选 自定义
 */
public class ClassificationAdapter extends BaseQuickAdapter<GoodsTypeClassModel.InfoBean, BaseViewHolder> {
    private int selPosition = 0;
    private int currentPosition=0;

    /**
     * The int is the layout resource id and is passed straight to BaseQuickAdapter.
     */
    public ClassificationAdapter(int data) {
        super(data);
    }

    public void setItemSel(int position) {
        selPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeClassModel.InfoBean item) {
        TextView mTvTitle = helper.getView(R.id.tv_select);
        View mViewLayout=helper.getView(R.id.view);
        mTvTitle.setText(item.getTitle());
        if (selPosition == helper.getAdapterPosition()) {
            // If setItemSel is given an index whose row is never bound, for example one past the
            // end of the data, currentPosition keeps its earlier value.
            currentPosition=selPosition;
            mTvTitle.setTextColor(mContext.getResources().getColor(R.color.color_448AFA));
            mTvTitle.setBackgroundResource(R.color.white);
            mViewLayout.setBackgroundResource(R.color.color_448AFA);

        } else {
            mTvTitle.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            mViewLayout.setBackgroundResource(R.color.color_F4F4F4);
            mTvTitle.setBackgroundResource(R.color.color_F4F4F4);
        }
        helper.addOnClickListener(R.id.tv_select);


    }
    public int getCurrentPosition() {
        return currentPosition;
    }
}
