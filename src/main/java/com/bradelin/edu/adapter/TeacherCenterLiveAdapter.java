/*
 * Binds teacher-center course rows into item_goods_lives_other, and each adapter instance serves
 * one content kind fixed by the type string given at construction. Each bind fills the title,
 * cover, introduction and chapter count. The type then picks the kind icon and whether the chapter
 * line shows, and the item's attr picks the corner badge. A row click opens the detail screen that
 * matches the same type, passing the product id as the goods_id extra. setActivity must be called
 * before rows bind, because convert and the click handler use the stored Activity for strings,
 * drawables and navigation.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.AudioDetailActivity;
import com.bradelin.edu.ui.LivesDetailActivity;
import com.bradelin.edu.ui.NewVideosDetailActivity;
import com.bradelin.edu.ui.bean.TeacherDetailLiveListModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.views.FrescoImageView;

import java.util.List;

public class TeacherCenterLiveAdapter extends BaseQuickAdapter<TeacherDetailLiveListModel.InfoBean, BaseViewHolder> {
    private Activity mActivity;
    private LinearLayout mLlGoodTags;
    /**
     * Content kind. The values "live", "video" and "audio" select the icon, the chapter-line
     * visibility and the target screen; any other value leaves those untouched and makes clicks do
     * nothing.
     */
    private String type;

    public TeacherCenterLiveAdapter(List<TeacherDetailLiveListModel.InfoBean> data,String type) {
        super(R.layout.item_goods_lives_other, data);
        this.type=type;
    }
    public void setActivity(Activity activity) {
        this.mActivity=activity;
    }
    @Override
    protected void convert(BaseViewHolder helper, final TeacherDetailLiveListModel.InfoBean item) {
      FrescoImageView liveCover =  helper.getView(R.id.fiv_live_cover);
        TextView liveTitle=helper.getView(R.id.tv_live_title);
        TextView tvClass=helper.getView(R.id.tv_class);
        TextView tvIntroduction=helper.getView(R.id.tv_introduction);
        ImageView goodType=helper.getView(R.id.iv_goods_type);
        FrescoImageView subscribe=helper.getView(R.id.fiv_goods_subscribe);
        liveTitle.setText(item.getName());
        liveCover.setImageURI("http://api.edu.example/" + item.getCover());
        tvIntroduction.setText(item.getIntroduction());
        // The chapter text is only written when the count is non-empty. Otherwise tvClass is
        // cleared.
        if (StringUtils.isNotEmpty(item.getChapters_num(), true)) {
            tvClass.setText(mActivity.getString(R.string.total) + item.getChapters_num() + mActivity.getString(R.string.course));
        } else {
            tvClass.setText("");
        }
        // Only these three values change the icon and visibility, and views are recycled, so an
        // unmatched type keeps whatever the row showed before. Live rows hide the chapter count
        // even though it was just set above.
        if (StringUtils.equals("live",type)){
            tvClass.setVisibility(View.GONE);
            goodType.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.live));
        }else if (StringUtils.equals("video",type)){
            tvClass.setVisibility(View.VISIBLE);
            goodType.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.video_play));
        }else if (StringUtils.equals("audio",type)){
            tvClass.setVisibility(View.VISIBLE);
            goodType.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.icon_audio_play));
        }
        // Badge by attr: 2 shows the fee subscript and 3 the VIP subscript, while 1, 4 or any
        // other value hides it. Each branch sets visibility, so a recycled row never keeps a stale
        // badge.
        switch (item.getAttr()) {
            case 1:
                subscribe.setVisibility(View.GONE);
                break;
            case 2:
                subscribe.setVisibility(View.VISIBLE);
                subscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_fee));
                break;
            case 3:
                subscribe.setVisibility(View.VISIBLE);
                subscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_vip));
                break;
            case 4:
                subscribe.setVisibility(View.GONE);
                break;
            default:
                subscribe.setVisibility(View.GONE);
                break;
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the product id at error level on every click, before navigating.
                Log.e("打印商品数据：","------"+item.getProduct_id());
                // The product id is passed as a String extra under goods_id, so an id of 57
                // becomes "57".
                if (StringUtils.equals("live",type)){
                    mActivity.startActivity(new Intent(mActivity, LivesDetailActivity.class).putExtra("goods_id", String.valueOf(item.getProduct_id())));
                }else if (StringUtils.equals("video",type)){
                    mActivity.startActivity(new Intent(mActivity, NewVideosDetailActivity.class).putExtra("goods_id", String.valueOf(item.getProduct_id())));
                }else if (StringUtils.equals("audio",type)){
                    mActivity.startActivity(new Intent(mActivity, AudioDetailActivity.class).putExtra("goods_id", String.valueOf(item.getProduct_id())));
                }
            }
        });
    }
}
