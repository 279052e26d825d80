/*
 * Binds each read history entry into a list row, loading its cover into a FrescoImageView and
 * setting its name as the title.
 */
package com.bradelin.edu.ui.bean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.views.FrescoImageView;

public class ReadHistoryAdapter extends BaseQuickAdapter<ReadHistoryBean.InfoBean, BaseViewHolder> {
    public ReadHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadHistoryBean.InfoBean item) {
        FrescoImageView ivBackground = helper.getView(R.id.iv_background);
        // The cover is appended to a fixed host prefix, so items hold a path relative to that
        // host.
        ivBackground.setImageURI("http://api.sample-host.example/" + item.getCover());
        helper.setText(R.id.tv_title, item.getName());
    }
}
