/*
 * Binds GoodsListModel.InfoBean items into item_classification_product rows, filling the cover,
 * name, live start time, introduction and a free or VIP label, and attaching a click that opens a
 * detail screen chosen by the item's type. The library calls convert for each row it binds. The
 * Activity passed to the constructor supplies string and drawable resources inside convert. The
 * inherited mContext starts the detail activities. The click listener is replaced on every bind,
 * so a recycled row always routes using the type and product_id of the item it now shows.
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
import com.bradelin.edu.ui.BooksDetailActivity;
import com.bradelin.edu.ui.LivesDetailActivity;
import com.bradelin.edu.ui.NewVideosDetailActivity;
import com.bradelin.edu.ui.bean.GoodsListModel;
import com.bradelin.edu.utils.CommonUtils;
import com.bradelin.edu.utils.TimeUtils;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.edu.zhibo.StringUtil;

public class ClassificationProductAdapter extends BaseQuickAdapter<GoodsListModel.InfoBean, BaseViewHolder> {
    /**
     * Source of the strings and drawables used in convert. It is set once in the constructor and
     * dereferenced whenever time_type is non-empty or attr is 2 or 3.
     */
    private Activity mActivity;

    public ClassificationProductAdapter(Activity activity) {
        super(R.layout.item_classification_product);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListModel.InfoBean item) {
        FrescoImageView fiv_cover = helper.getView(R.id.fiv_cover);
        FrescoImageView fivGoodsSubscribe = helper.getView(R.id.fivGoodsSubscribe);
        TextView tv_liveTime = helper.getView(R.id.tv_liveTime);
        TextView sourceStatus = helper.getView(R.id.tv_source_status);
        ImageView iv_type = helper.getView(R.id.iv_type);
        // An empty cover falls back to a fixed local resource URI. Otherwise the cover value is
        // treated as a relative path and appended to the API host prefix.
        if (StringUtil.isEmpty(item.getCover())){
            fiv_cover.setImageURI("res:///2131231572");
        }else {
            fiv_cover.setImageURI("http://api.edu-host.example/" + item.getCover());
        }

        helper.setText(R.id.tv_productName,item.getName());

        // When time_type is empty, tv_liveTime is not touched and keeps whatever text the view
        // already held.
        String time_type = item.getTime_type();
        if (StringUtil.isNotEmpty(time_type)){
            String time;
            // Type "1" formats the fixed_time string through CommonUtils.transform. Any other
            // non-empty value formats the numeric start_time stamp with
            // TimeUtils.stampToDateTime2, after turning it into a String.
            if(time_type.equals("1")){
                String fixedTime = item.getFixed_time();
                time = CommonUtils.transform(fixedTime);
            }else {
                long start = item.getStart_time();
                time = TimeUtils.stampToDateTime2(String.valueOf(start));
            }
            // The live_start_time label and the formatted time are concatenated with nothing in
            // between.
            tv_liveTime.setText(mActivity.getString(R.string.live_start_time)+time);
        }
        helper.setText(R.id.tv_introduction,item.getIntroduction());

        final String type = item.getType();
        final String product_id = item.getProduct_id();
        // A Java switch on a null String throws NullPointerException, so type must be non-null.
        // Every branch ends with iv_type hidden; cases "1", "3" and "4" still assign a background
        // drawable to it.
        switch (type) {
            case "1":
                iv_type.setVisibility(View.GONE);
                iv_type.setBackgroundResource(R.drawable.video_play);
                break;
            case "2":
                iv_type.setVisibility(View.GONE);
                break;
            case "3":
                iv_type.setVisibility(View.GONE);
                iv_type.setBackgroundResource(R.drawable.live);
                break;
            case "4":
                iv_type.setVisibility(View.GONE);
                iv_type.setBackgroundResource(R.drawable.icon_audio_play);
                break;
            default:
                iv_type.setVisibility(View.GONE);
                break;
        }
        final int attr = item.getAttr();
        // Hiding the label before the switch means only attr 2 and 3 show it, and a recycled row
        // cannot keep a label from its previous item.
        sourceStatus.setVisibility(View.GONE);
        // Attr 2 shows the free_s text and attr 3 shows goods_sttr_vip, both on the yellow
        // selector background. fivGoodsSubscribe stays hidden in every case.
        switch(attr){
            case 1:
                fivGoodsSubscribe.setVisibility(View.GONE);
                break;
            case 2:
                fivGoodsSubscribe.setVisibility(View.GONE);
                fivGoodsSubscribe.setBackground(this.mContext.getResources().getDrawable(R.drawable.icon_subscript_fee));
                sourceStatus.setVisibility(View.VISIBLE);
                sourceStatus.setText(mActivity.getString(R.string.free_s));
                sourceStatus.setBackground(mActivity.getResources().getDrawable(R.drawable.selector_button_yellow_click));
                break;
            case 3:
                fivGoodsSubscribe.setVisibility(View.GONE);
                fivGoodsSubscribe.setBackground(this.mContext.getResources().getDrawable(R.drawable.icon_subscript_vip));
                sourceStatus.setVisibility(View.VISIBLE);
                sourceStatus.setText(mActivity.getString(R.string.goods_sttr_vip));
                sourceStatus.setBackground(mActivity.getResources().getDrawable(R.drawable.selector_button_yellow_click));
                break;
            case 4:
                fivGoodsSubscribe.setVisibility(View.GONE);
                break;
            default:
                fivGoodsSubscribe.setVisibility(View.GONE);
                break;
        }
        // Types "1" to "4" open the video, book, live and audio detail screens, each with
        // product_id as the goods_id extra. Any other type does nothing on click.
        helper.itemView.setOnClickListener((v) -> {
            switch (type) {
                case "1":
                    //视频
                    mContext.startActivity(new Intent(mContext, NewVideosDetailActivity.class).putExtra("goods_id", product_id));
                    break;
                case "2":
                    //书籍
                    mContext.startActivity(new Intent(mContext, BooksDetailActivity.class).putExtra("goods_id", product_id));
                    break;
                case "3":
                    //直播
                    mContext.startActivity(new Intent(mContext, LivesDetailActivity.class).putExtra("goods_id", product_id));
                    break;
                case "4":
                    //音频
                    mContext.startActivity(new Intent(mContext, AudioDetailActivity.class).putExtra("goods_id", product_id));
                    break;
            }
        });
    }

}
