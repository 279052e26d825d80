/*
 * Shows fixed browse modules as an icon and a title. The item's image value is used directly as a
 * drawable resource id for the icon background, so items must carry resource ids rather than
 * paths.
 */
package com.bradelin.edu.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.RecommendModuleBean;

/**
 * @Description:随便逛逛
 *
 */
public class RecommendModuleAdapter extends BaseQuickAdapter<RecommendModuleBean, BaseViewHolder> {


    public RecommendModuleAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendModuleBean item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        iv_icon.setBackgroundResource(item.getImage());
        helper.setText(R.id.tv_title, item.getTitle());

    }
}
