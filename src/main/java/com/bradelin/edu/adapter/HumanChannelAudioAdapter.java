/*
 * Binds course items to audio list rows (title, introduction, cover, chapter count and a badge for
 * the item's attribute) and opens the audio detail screen on tap. setActivity must be called
 * before rows are bound, because the chapter label, the badge drawables and the click navigation
 * all go through the stored activity.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.AudioDetailActivity;
import com.bradelin.edu.ui.bean.GoodsListModel;
import com.bradelin.edu.views.FrescoImageView;

import java.util.List;

/**
 * 人文频道音频
 */

public class HumanChannelAudioAdapter extends BaseQuickAdapter<GoodsListModel.InfoBean, BaseViewHolder> {

    public HumanChannelAudioAdapter(List<GoodsListModel.InfoBean> data) {
        super(R.layout.item_home_human_chanel, data);
    }

    private Activity mActivity;

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, final GoodsListModel.InfoBean item) {
        final FrescoImageView fiv_cover = holder.getView(R.id.fiv_audio_cover);
        FrescoImageView fiv_subscribe = holder.getView(R.id.fiv_goods_subscribe);//订购属性
        ImageView iv_audio_play = holder.getView(R.id.iv_audio_play);
        TextView tv_class = holder.getView(R.id.tv_class);//课程标签
        TextView tv_title = holder.getView(R.id.tv_adio_title);
        TextView tv_content = holder.getView(R.id.tv_audio_content);
        tv_title.setText(item.getName());
        tv_content.setText(item.getIntroduction());
        // The cover is a relative path appended to a fixed server base address.
        fiv_cover.setImageURI("http://api.example/" + item.getCover());//封面
        // The chapter count is followed by the course string resource, so 12 chapters show as 12
        // and then that string.
        tv_class.setText(item.getChapters_num() + mActivity.getString(R.string.course));
        // Only attributes 2 and 3 show the badge, with the fee or the VIP drawable. Attributes 1
        // and 4 and any other value hide it, which also clears the badge on a recycled row.
        switch (item.getAttr()) {
            case 1:
                fiv_subscribe.setVisibility(View.GONE);
                break;
            case 2:
                fiv_subscribe.setVisibility(View.VISIBLE);
                fiv_subscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_fee));
                break;
            case 3:
                fiv_subscribe.setVisibility(View.VISIBLE);
                fiv_subscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_vip));
                break;
            case 4:
                fiv_subscribe.setVisibility(View.GONE);
                break;
            default:
                fiv_subscribe.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The product id goes to the detail screen as a String extra under goods_id.
                mActivity.startActivity(new Intent(mActivity, AudioDetailActivity.class).putExtra("goods_id", String.valueOf(item.getProduct_id())));
            }
        });
    }
}
