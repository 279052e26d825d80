/*
 * Binds product cards into item_famous_school: name, cover image from a fixed base URL plus the
 * cover path, a media badge picked by type and a corner subscript picked by attr. Tapping a card
 * opens the video, book, live or audio detail screen for types "1" to "4", passing the product id
 * as "goods_id". The subscript drawables are read through the Activity given to setActivity. That
 * call must therefore come before any row with attr "2" or "3" is bound.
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
import com.bradelin.edu.ui.bean.ClassificationProductBean;
import com.bradelin.edu.views.FrescoImageView;

public class FamousSchoolAdapter extends BaseQuickAdapter<ClassificationProductBean.InfoBean, BaseViewHolder> {

    /**
     * Null until setActivity is called; used only to load the subscript drawables.
     */
    private Activity mActivity;

    public FamousSchoolAdapter() {
        super(R.layout.item_famous_school);
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassificationProductBean.InfoBean item) {
        FrescoImageView fiv_goods_cover = helper.getView(R.id.fiv_goods_cover);
        FrescoImageView fiv_goods_subscribe = helper.getView(R.id.fiv_goods_subscribe);
        ImageView iv_type =  helper.getView(R.id.iv_type);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        tv_goods_name.setText(item.getName());
        String product_id = item.getProduct_id();
        // String.valueOf turns a null type into "null", which matches no case below, leaving the
        // badge as it was and the tap without effect.
        final String type = String.valueOf(item.getType());
        // Books ("2") show no badge, while video, live and audio each get their own icon. Types
        // outside "1" to "4" leave iv_type as its last binding set it.
        switch (type) {
            case "1":
                iv_type.setVisibility(View.VISIBLE);
                iv_type.setBackgroundResource(R.drawable.video_play);
                break;
            case "2":
                iv_type.setVisibility(View.GONE);
                break;
            case "3":
                iv_type.setVisibility(View.VISIBLE);
                iv_type.setBackgroundResource(R.drawable.live);
                break;
            case "4":
                iv_type.setVisibility(View.VISIBLE);
                iv_type.setBackgroundResource(R.drawable.icon_audio_play);
                break;
        }
        helper.itemView.setOnClickListener(v -> {
            switch (type){
                case "1":
                    mContext.startActivity(new Intent(mContext, NewVideosDetailActivity.class).putExtra("goods_id", product_id));
                    break;
                case "2":
                    mContext.startActivity(new Intent(mContext, BooksDetailActivity.class).putExtra("goods_id",product_id));
                    break;
                case "3":
                    mContext.startActivity(new Intent(mContext, LivesDetailActivity.class).putExtra("goods_id", product_id));
                    break;
                case "4":
                    mContext.startActivity(new Intent(mContext, AudioDetailActivity.class).putExtra("goods_id", product_id));
                    break;
            }
        });
        fiv_goods_cover.setImageURI("http://api.course.example/" + item.getCover());
        // Only attr "2" (fee) and "3" (vip) show the subscript, set as the view's background. "1",
        // "4" and any other value hide it.
        switch (item.getAttr()) {
            case "1":
                fiv_goods_subscribe.setVisibility(View.GONE);
                break;
            case "2":
                fiv_goods_subscribe.setVisibility(View.VISIBLE);
                fiv_goods_subscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_fee));
                break;
            case "3":
                fiv_goods_subscribe.setVisibility(View.VISIBLE);
                fiv_goods_subscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_vip));
                break;
            case "4":
                fiv_goods_subscribe.setVisibility(View.GONE);
                break;
            default:
                fiv_goods_subscribe.setVisibility(View.GONE);
                break;
        }
    }
}
