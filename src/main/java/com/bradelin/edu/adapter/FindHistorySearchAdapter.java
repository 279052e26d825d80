/*
 * Binds search-history entries into rows whose layout the caller supplies. Each row shows its
 * keyword, and the keyword view is registered as a child click target so taps reach the adapter's
 * child-click listener.
 */
package com.bradelin.edu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.HotSearchBean;

public class FindHistorySearchAdapter extends BaseQuickAdapter<HotSearchBean.HistoryBean, BaseViewHolder> {


    public FindHistorySearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSearchBean.HistoryBean item) {
        helper.setText(R.id.tv_history, item.getKeyword());
        helper.addOnClickListener(R.id.tv_history);
    }
}
