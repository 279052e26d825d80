/*
 * Binds each live course the user holds to a row with its cover, title, chapter count, teacher
 * name, teacher head, live-status dot and paid or member badge. The owning screen passes in the
 * data list and calls setActivity before binding, because convert reads the activity on its first
 * steps for strings, Glide and resources. A tap on the row or on its sign-up button opens
 * LivesDetailActivity with the item's product id.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.LivesDetailActivity;
import com.bradelin.edu.ui.bean.MyLiveListModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.views.FrescoImageView;

import java.util.List;

public class MyCourseLiveAdapter extends BaseQuickAdapter<MyLiveListModel.InfoBean, BaseViewHolder> {

    private LinearLayout mLlGoodTags;
    /**
     * Supplied by setActivity and used on every bind, starting with the chapter text, so it must
     * be set before the first row binds.
     */
    private Activity mActivity;

    public MyCourseLiveAdapter(List<MyLiveListModel.InfoBean> data) {
        super(R.layout.item_my_course_live, data);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLiveListModel.InfoBean item) {
        FrescoImageView fiv_live_cover = helper.getView(R.id.fiv_live_cover);
        FrescoImageView fiv_goods_subscribe = helper.getView(R.id.fiv_goods_subscribe);

        View viewReadPoint = helper.getView(R.id.view_red_point);

        TextView tv_live_status = helper.getView(R.id.tv_live_status);
        TextView tv_live_title = helper.getView(R.id.tv_live_title);
        TextView tv_live_anchor_name = helper.getView(R.id.tv_live_anchor_name);
        TextView tv_class = helper.getView(R.id.tv_class);
        // The chapter count is joined to the localized course word with no separator, so 8 shows
        // as 8 followed by that word.
        tv_class.setText(item.getProduct_chapters_num()+mActivity.getString(R.string.course));

        LinearLayout ll_anchor_name = helper.getView(R.id.ll_anchor_name);
        Button btn_live_sign_up = helper.getView(R.id.btn_live_sign_up);
        ImageView iv_live_anchor_head = helper.getView(R.id.iv_live_anchor_head);

        // The status is turned into text before comparing, so a number or a string both match. For
        // example String.valueOf(4) gives "4", which selects the grey dot and the finished label.
        // Only the values 2, 4 and 3 change the dot and the label.
        if (StringUtils.equals("2", String.valueOf(item.getLive_status()))) {//还未直播
            viewReadPoint.setBackgroundResource(R.drawable.shape_green_circle);
            tv_live_status.setText(R.string.live_not_start);
        } else if (StringUtils.equals("4", String.valueOf(item.getLive_status()))) {//直播结束
            viewReadPoint.setBackgroundResource(R.drawable.shape_grey_circle);
            tv_live_status.setText(R.string.live_finish);
        } else if (StringUtils.equals("3", String.valueOf(item.getLive_status()))) {//直播中
            viewReadPoint.setBackgroundResource(R.drawable.shape_red_circle);
            tv_live_status.setText(R.string.go_living);
        }
        tv_live_title.setText(item.getProduct_name());
        tv_live_anchor_name.setText(item.getTeacher_name());
        // This model names its fields with teacher_cover and product_cover. Both paths are
        // appended to the same fixed host prefix.
        Glide.with(mActivity).load("http://api.example/" + item.getTeacher_cover()).into(iv_live_anchor_head);

        fiv_live_cover.setImageURI("http://api.example/" + item.getProduct_cover());

        // Attr 2 shows the fee badge and attr 3 the member badge. Attr 1, attr 4 and any other
        // value hide the subscript, so a recycled row does not keep an old badge.
        switch (item.getAttr()) {
            case 1:
                fiv_goods_subscribe.setVisibility(View.GONE);
                break;
            case 2:
                //付
                fiv_goods_subscribe.setVisibility(View.VISIBLE);
                fiv_goods_subscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_fee2));
                break;
            case 3:
                //会员
                fiv_goods_subscribe.setVisibility(View.VISIBLE);
                fiv_goods_subscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_vip));
                break;
            case 4:
                fiv_goods_subscribe.setVisibility(View.GONE);
                break;
            default:
                fiv_goods_subscribe.setVisibility(View.GONE);
                break;
        }

        // The click captures this row's item. The product id is turned into a string for the
        // goods_id extra that LivesDetailActivity reads.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(new Intent(mActivity, LivesDetailActivity.class)
                        .putExtra("goods_id", String.valueOf(item.getProduct_id()))
                );
            }
        });
        // The sign-up button repeats the row's intent, so both taps open the same live detail.
        btn_live_sign_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(new Intent(mActivity, LivesDetailActivity.class)
                        .putExtra("goods_id", String.valueOf(item.getProduct_id()))
                );
            }
        });
    }
}
