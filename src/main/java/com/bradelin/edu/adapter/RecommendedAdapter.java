/*
 * Fills topic rows on the recommend page with a cover image and a name. The cover is loaded by
 * putting the fixed server prefix in front of the item's relative path.
 */
package com.bradelin.edu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.NewHomePageDataListModel;
import com.bradelin.edu.views.FrescoImageView;

/**
 * @Description: 推荐页面话题列表
 *
 */
public class RecommendedAdapter extends BaseQuickAdapter<NewHomePageDataListModel.NewVideoBean.InfoBean, BaseViewHolder> {
    public RecommendedAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomePageDataListModel.NewVideoBean.InfoBean item) {

        FrescoImageView fiv_background = helper.getView(R.id.iv_background);
        // A cover path of "t.png" is loaded from the server prefix followed by "t.png".
        fiv_background.setImageURI("http://api.server.example/" + item.getCover());


        // Only the cover and the title are bound, so the layout passed to the constructor must
        // contain iv_background and tv_title.
        helper.setText(R.id.tv_title, item.getName());
    }
}
