/*
 * Binds history keywords into rows of a layout the caller supplies. Each keyword view both shows
 * the text and acts as a child click target reported through the adapter's child-click listener.
 */
package com.bradelin.edu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.HotSearchBean;

public class HistorySearchAdapter extends BaseQuickAdapter<HotSearchBean.HistoryBean, BaseViewHolder> {


    public HistorySearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSearchBean.HistoryBean item) {
        helper.setText(R.id.tv_history, item.getKeyword());
        helper.addOnClickListener(R.id.tv_history);
    }
}
