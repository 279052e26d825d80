/*
 * Binds ranking entries into rows that show an avatar, a nickname, the getUton value, a VIP badge,
 * and a placement marker. The first three positions get medal images and every later row gets a
 * 1-based number. Placement comes from the row's adapter position rather than from any field of
 * the item, so the list must already be in rank order. setActivity must be called first, because
 * the medal drawables are loaded through the stored activity.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.LiveRoomRankListModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.views.FrescoImageView;

import java.util.List;

public class LiveRankListAdapter extends BaseQuickAdapter<LiveRoomRankListModel.RankingBean, BaseViewHolder> {

    private Activity mActivity;
    private String mType;

    public LiveRankListAdapter(List<LiveRoomRankListModel.RankingBean> listBeans) {
        super(R.layout.item_live_rank,listBeans);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveRoomRankListModel.RankingBean item) {

        ImageView ivpriase = holder.getView(R.id.iv_live_rank_priase);

        FrescoImageView fivIcon = holder.getView(R.id.fiv_live_rank_head);
        TextView tvName = holder.getView(R.id.tv_live_rank_name);

        TextView tvNum = holder.getView(R.id.tv_rank_num);
        ImageView ivLevel = holder.getView(R.id.iv_live_rank_level);
        TextView tvCost = holder.getView(R.id.tv_live_rank_cost);

        tvCost.setText(item.getUton());
        tvName.setText(item.getNickname());

        String url_ = "http://api.media.example/"+item.getHeadimg();
        fivIcon.setImageURI(url_);

        ivpriase.setVisibility(View.VISIBLE);
        // Positions 0, 1 and 2 get medal drawables 1 to 3 and hide the number text. Each branch
        // sets the visibility of both views, so recycled rows switch cleanly between a medal and a
        // number.
        if (0 == holder.getAdapterPosition()){
            ivpriase.setVisibility(View.VISIBLE);
            Drawable drawable = mActivity.getResources().getDrawable(R.drawable.icon_live_rank_prisa_1);
            ivpriase.setImageDrawable(drawable);
            tvNum.setVisibility(View.GONE);
        }else if (1 == holder.getAdapterPosition()){
            ivpriase.setVisibility(View.VISIBLE);
            Drawable drawable = mActivity.getResources().getDrawable(R.drawable.icon_live_rank_prisa_2);
            ivpriase.setImageDrawable(drawable);
            tvNum.setVisibility(View.GONE);
        }else if (2 == holder.getAdapterPosition()){
            ivpriase.setVisibility(View.VISIBLE);
            Drawable drawable = mActivity.getResources().getDrawable(R.drawable.icon_live_rank_prisa_3);
            ivpriase.setImageDrawable(drawable);
            tvNum.setVisibility(View.GONE);
        }else {
            ivpriase.setVisibility(View.GONE);
            tvNum.setVisibility(View.VISIBLE);
            // Positions start at zero, so the fourth row, at position 3, shows "4".
            tvNum.setText(String.valueOf(holder.getAdapterPosition()+1));
        }

        // Only a vip value whose string form is "1" shows the badge; the else branch clears it on
        // recycled rows.
        if (StringUtils.equals("1",String.valueOf(item.getVip()))){
            ivLevel.setVisibility(View.VISIBLE);
        }else {
            ivLevel.setVisibility(View.GONE);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

            }
        });

    }
}
