/*
 * Binds the users currently in a live room into the shared ranking row layout, showing each user's
 * avatar, name and a VIP badge. The ranking-only parts of that layout, the medal image and the
 * cost text, are hidden on every row, so the list reads as a plain roster of users.
 */
package com.bradelin.edu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.LivingRoomOnlineListModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.live.ui.gift.LiveForbiddenDialog;

import java.util.List;

public class LiveOnlineListAdapter extends BaseQuickAdapter<LivingRoomOnlineListModel.LiveUserListBean, BaseViewHolder> {

    private BaseActivity mActivity;
    private String mType;
    private LiveForbiddenDialog mLiveForbiddenDialog;

    public LiveOnlineListAdapter(List<LivingRoomOnlineListModel.LiveUserListBean> listBeans) {
        super(R.layout.item_live_rank,listBeans);
    }

    public void setActivity(BaseActivity activity) {
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, LivingRoomOnlineListModel.LiveUserListBean item) {

        ImageView ivpriase = holder.getView(R.id.iv_live_rank_priase);

        FrescoImageView fivIcon = holder.getView(R.id.fiv_live_rank_head);
        TextView tvName = holder.getView(R.id.tv_live_rank_name);

        TextView tvNum = holder.getView(R.id.tv_rank_num);
        ImageView ivLevel = holder.getView(R.id.iv_live_rank_level);
        TextView tvCost = holder.getView(R.id.tv_live_rank_cost);

        // These are hidden on each bind rather than in the layout, because item_live_rank is also
        // used by the ranking adapter, where both views are shown.
        tvCost.setVisibility(View.GONE);
        ivpriase.setVisibility(View.GONE);

        // The avatar URL is the fixed image host prefix joined to the item's relative image path
        // by plain concatenation.
        String url_ = "http://api.media.example/"+item.getUser_img();

        fivIcon.setImageURI(url_);
        tvName.setText(item.getUser_name());

        // Comparing the string form makes the check work on the vip value whatever its type. Only
        // "1" shows the badge, and the else branch resets recycled rows that showed it before.
        if (StringUtils.equals("1",String.valueOf(item.getVip()))){
            ivLevel.setVisibility(View.VISIBLE);
        }else {
            ivLevel.setVisibility(View.GONE);
        }

    }
}
