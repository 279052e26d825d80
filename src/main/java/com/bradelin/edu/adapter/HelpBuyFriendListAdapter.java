/*
 * Lists help-center questions in the help-buy course row layout, showing each question title and
 * opening HelpCenterDetailActivity for the tapped question. setActivity must be called before any
 * row is tapped, since the row listener starts the detail screen from mActivity.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.HelpCenterDetailActivity;
import com.bradelin.edu.ui.bean.HelpCenterModel;
import com.bradelin.edu.views.FrescoImageView;

public class HelpBuyFriendListAdapter extends BaseQuickAdapter<HelpCenterModel.InfoBean, BaseViewHolder> {
    private Activity mActivity;

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public HelpBuyFriendListAdapter() {
        super(R.layout.item_help_buy_course_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpCenterModel.InfoBean item) {
        FrescoImageView frescoImageView = helper.getView(R.id.fiv_cover);
        TextView mTvTitle = helper.getView(R.id.tv_title_name);
        LinearLayout llReturn = helper.getView(R.id.ll_return);
        mTvTitle.setText(item.getQuestion_title());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The + "" conversion turns the help id into text, so the extra under help_id is
                // always a String.
                mActivity.startActivity(new Intent(mActivity, HelpCenterDetailActivity.class).
                        putExtra("help_id", item.getHelp_id() + ""));
            }
        });
        llReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


}
