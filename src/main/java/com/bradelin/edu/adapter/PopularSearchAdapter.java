/*
 * Shows hot search keywords as rounded tags. A tag gets a highlighted background when the item's
 * special flag equals 1 and a grey one otherwise. It is also registered as a child click target,
 * so a child-click listener on the adapter receives the taps.
 */
package com.bradelin.edu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.HotSearchBean;

public class PopularSearchAdapter extends BaseQuickAdapter<HotSearchBean.HotBean, BaseViewHolder> {

    public PopularSearchAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, HotSearchBean.HotBean item) {

        RoundTextView tv_searchName = helper.getView(R.id.tv_searchName);
        tv_searchName.setText(item.getKeyword());

        int is_special_identification = item.getIs_special_identification();

        // Any flag value other than 1, such as 0 or 2, gets the plain background.
        if (is_special_identification == 1) {
            tv_searchName.setBackgroundResource(R.drawable.bg_white_fd9f00);
        } else {
            tv_searchName.setBackgroundResource(R.drawable.grayf45);
        }

        helper.addOnClickListener(R.id.tv_searchName);
    }
}
