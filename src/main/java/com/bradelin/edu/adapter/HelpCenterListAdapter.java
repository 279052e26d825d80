/*
 * Shows one help-center question title per row and opens the detail screen for the tapped
 * question, passing its id as a String extra named help_id. mActivity comes from setActivity and
 * must be set before a row is tapped, since the click handler launches the screen from it.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.HelpCenterDetailActivity;
import com.bradelin.edu.ui.bean.HelpCenterModel;

public class HelpCenterListAdapter extends BaseQuickAdapter<HelpCenterModel.InfoBean, BaseViewHolder> {
    private Activity mActivity;

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public HelpCenterListAdapter() {
        super(R.layout.item_help_center);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpCenterModel.InfoBean item) {
        TextView mTvName = helper.getView(R.id.item_name);
        mTvName.setText(item.getQuestion_title());
        // A new listener is set on every bind, so a recycled row always opens the question it
        // currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(new Intent(mActivity, HelpCenterDetailActivity.class).
                        putExtra("help_id", item.getHelp_id()+""));
            }
        });
    }
}
