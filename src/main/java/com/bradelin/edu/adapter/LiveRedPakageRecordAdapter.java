/*
 * Binds red packet record entries into the shared ranking row layout, showing an avatar, a
 * nickname, a coin amount with the uton_coin suffix and a VIP badge. The medal image is always
 * hidden. setActivity must run before binding, because the suffix string comes from the stored
 * activity.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.RedPakageRecordModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.views.FrescoImageView;

import java.util.List;

public class LiveRedPakageRecordAdapter extends BaseQuickAdapter<RedPakageRecordModel.InfoBean, BaseViewHolder> {

    private Activity mActivity;
    private String mType;

    public LiveRedPakageRecordAdapter(List<RedPakageRecordModel.InfoBean> listBeans) {
        super(R.layout.item_live_rank,listBeans);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, RedPakageRecordModel.InfoBean item) {

        ImageView ivpriase = holder.getView(R.id.iv_live_rank_priase);

        FrescoImageView fivIcon = holder.getView(R.id.fiv_live_rank_head);
        TextView tvName = holder.getView(R.id.tv_live_rank_name);

        TextView tvNum = holder.getView(R.id.tv_rank_num);
        ImageView ivLevel = holder.getView(R.id.iv_live_rank_level);
        TextView tvCost = holder.getView(R.id.tv_live_rank_cost);

        // An amount of 20 displays as "20" immediately followed by the uton_coin string, with no
        // space between them.
        tvCost.setText(String.valueOf(item.getUton()) + mActivity.getString(R.string.uton_coin));
        tvName.setText(item.getNickname());

        String url_ = "http://api.media.example/"+item.getHeadimg();
        fivIcon.setImageURI(url_);

        // The medal view of the shared layout is hidden on every bind, because rank position plays
        // no part in this list.
        ivpriase.setVisibility(View.GONE);

        // Only a vip value whose string form is "1" shows the badge; the else branch resets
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
