/*
 * Shows a single-choice list of friends, each row with an avatar, nickname, phone and membership
 * badge. selPosition holds the chosen row. setItemSel moves the choice and redraws every row, so
 * the old and new rows both swap their check drawables. The first row starts selected because
 * selPosition begins at 0.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.HelpBuyFriendsModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.views.FrescoImageView;

import java.util.List;

public class HelpChanceBuyAdapter extends BaseQuickAdapter<HelpBuyFriendsModel.InfoBean, BaseViewHolder> {
    /**
     * Adapter position of the selected row; it is not checked against the list size, so a value
     * past the end leaves no row checked.
     */
    private int selPosition = 0;
    private Activity mActivity;

    public HelpChanceBuyAdapter(List<HelpBuyFriendsModel.InfoBean> data) {
        super(R.layout.item_help_buy_course_list, data);
    }

    public void setItemSel(int position) {
        selPosition = position;
        // A full refresh is needed because the previously selected row must also be rebound to
        // show the unchecked drawable.
        notifyDataSetChanged();
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpBuyFriendsModel.InfoBean item) {
        FrescoImageView frescoImageView = helper.getView(R.id.fiv_live_user_head);
        TextView mTvTitle = helper.getView(R.id.tv_live_user_name);
        TextView mTvPhone = helper.getView(R.id.tv_phone);
        ImageView mIvLived = helper.getView(R.id.iv_live_user_level);
        TextView mLlReturn = helper.getView(R.id.cb_chance);
        LinearLayout mLlUndo = helper.getView(R.id.ll_undo);
        mTvTitle.setText(item.getNickname());
        mTvPhone.setText(item.getPhone());
        frescoImageView.setImageURI("http://img.example/" + item.getHeadimg());
        // Compares against the holder's current adapter position, so the check mark follows the
        // list position rather than the item.
        if (selPosition == helper.getAdapterPosition()) {
            mLlReturn.setBackgroundResource(R.drawable.icon_order_check_2);
        } else {
            mLlReturn.setBackgroundResource(R.drawable.icon_order_check_1);
        }
        if (StringUtils.equals("1", String.valueOf(item.getVip()))) {
            mIvLived.setVisibility(View.VISIBLE);
        } else {
            mIvLived.setVisibility(View.GONE);
        }
        // The badge is hidden just before the switch, so only vip values 1 to 4 leave it visible;
        // an empty value or any other code keeps it hidden.
        mIvLived.setVisibility(View.GONE);
        String frontType = item.getVip();
        if (StringUtils.isNotEmpty(frontType, true)) {
            // Codes 1 to 4 map, in that order, to the icon_invite_vip, icon_invite_certi,
            // icon_invite_year and icon_invite_test drawables.
            switch (frontType) {
                case "1":
                    mIvLived.setImageResource(R.drawable.icon_invite_vip);
                    mIvLived.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    mIvLived.setImageResource(R.drawable.icon_invite_certi);
                    mIvLived.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    mIvLived.setImageResource(R.drawable.icon_invite_year);
                    mIvLived.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    mIvLived.setImageResource(R.drawable.icon_invite_test);
                    mIvLived.setVisibility(View.VISIBLE);
                    break;
            }

        }
    }
}
