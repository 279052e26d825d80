/*
 * Binds an anchor's live item, showing its cover, title and introduction. A tap opens
 * AnchorLiveDetailActivity with the item's product id. setActivity must be called before any tap,
 * because the click handler starts the activity through mActivity.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.AnchorLiveDetailActivity;
import com.bradelin.edu.ui.bean.AnchorLiveListModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.views.FrescoImageView;

public class AnchorCommonLivesAdapter extends BaseQuickAdapter<AnchorLiveListModel.InfoBean , BaseViewHolder> {

    private Activity mActivity;

    public AnchorCommonLivesAdapter() {
        super(R.layout.item_anchor_live);
    }


    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorLiveListModel.InfoBean item) {
        FrescoImageView fivLiveCover = (FrescoImageView) helper.getView(R.id.fiv_live_cover);
        TextView tvClassStatus = helper.getView(R.id.tv_class);
        TextView tvLiveTitle = helper.getView(R.id.tv_live_title);
        TextView tvIntroduction = helper.getView(R.id.tv_introduction);

        // A blank cover clears the image, so a recycled row does not keep a previous cover.
        if (StringUtils.isNotEmpty(item.getCover(),true)){
            // The cover is a relative path that is appended to the fixed server base.
            fivLiveCover.setImageURI("http://api.example/"+item.getCover());
        } else {
            fivLiveCover.setImageURI((String) null);
        }
        tvLiveTitle.setText(item.getName());
        tvIntroduction.setText(item.getIntroduction());
        // Each bind sets a new listener that captures this row's current item, replacing the
        // listener left on a recycled view.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product id is passed under the extra key "good_id".
                mActivity.startActivity(new Intent(mActivity, AnchorLiveDetailActivity.class).putExtra("good_id", item.getProduct_id()));
            }
        });
    }
}
