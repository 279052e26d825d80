/*
 * Shows category titles as tv_type labels and highlights the row whose adapter position equals the
 * stored selection. setItemSel replaces that position and rebinds every row, so the old highlight
 * is cleared and the new one drawn.
 */
package com.bradelin.edu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.CourseTitleBean;

public class CourseTitleAdapter extends BaseQuickAdapter<CourseTitleBean.InfoBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first title is highlighted before any selection is made; a position
     * outside the list highlights nothing.
     */
    private int selPosition = 0;

    public CourseTitleAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setItemSel(int selPosition) {
        this.selPosition = selPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseTitleBean.InfoBean item) {
        TextView textView = (TextView) helper.getView(R.id.tv_type);
        textView.setText(item.getName());
        if (selPosition == helper.getAdapterPosition()) {
            textView.setBackgroundResource(R.drawable.bg_e7f0fe);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_397DF4));
        } else {
            textView.setBackgroundResource(R.drawable.bg_f7f7f7);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_555555));

        }
    }
}
