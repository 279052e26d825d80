/*
 * Draws news category labels with one of them highlighted. setItemSel stores the chosen index and
 * redraws every item. convert compares each row's adapter position with that index to choose
 * either the highlighted or the plain background and text color.
 */
package com.bradelin.edu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.NewsTypeModel;

public class NewsTitleAdapter extends BaseQuickAdapter<NewsTypeModel, BaseViewHolder> {
    /**
     * Starts at 0, so the first category shows as selected until the caller picks another.
     */
    private int selPosition = 0;

    public NewsTitleAdapter(int layoutResId) {
        super(layoutResId);

    }

    public void setItemSel(int pos) {
        this.selPosition = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsTypeModel item) {

        TextView tv_type = helper.getView(R.id.tv_type);
        tv_type.setText(item.getName());

        if (selPosition == helper.getAdapterPosition()) {
            tv_type.setBackgroundResource(R.drawable.bg_e7f0fe);
            tv_type.setTextColor(mContext.getResources().getColor(R.color.color_397DF4));
        } else {

            tv_type.setBackgroundResource(R.drawable.bg_f7f7f7);
            tv_type.setTextColor(mContext.getResources().getColor(R.color.color_555555));

        }
    }

}
