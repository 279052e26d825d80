/*
 * Binds each video course the user holds to a row with its cover, chapter count, teacher score,
 * sales count, title, teacher name, course introduction, teacher head and paid or member badge.
 * The screen passes in the data list and must call setActivity first, because convert uses the
 * activity for strings, Glide, resources and navigation. A row tap opens NewVideosDetailActivity
 * for the item's product.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.NewVideosDetailActivity;
import com.bradelin.edu.ui.bean.MyVideoListModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.views.CircleImageView;
import com.bradelin.edu.views.FrescoImageView;

import java.util.List;

public class MyCourseVideoAdapter extends BaseQuickAdapter<MyVideoListModel.InfoBean, BaseViewHolder> {

    private LinearLayout mLlGoodTags;
    /**
     * Read on every bind and in the click lambda without a null check, so setActivity must be
     * called before binding.
     */
    private Activity mActivity;

    public MyCourseVideoAdapter(List<MyVideoListModel.InfoBean> data) {
        super(R.layout.item_my_course_video, data);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyVideoListModel.InfoBean item) {
        FrescoImageView fiv_course_cover = helper.getView(R.id.fiv_course_cover);
        FrescoImageView fiv_goods_subscribe = helper.getView(R.id.fiv_goods_subscribe);

        TextView tv_course_times = helper.getView(R.id.tv_course_times);

        ImageView iv_course_header = helper.getView(R.id.iv_course_header);
        TextView tv_course_viewers = helper.getView(R.id.tv_course_viewers);
        LinearLayout ll_courses_viewers = helper.getView(R.id.ll_courses_viewers);
        TextView tv_course_title = helper.getView(R.id.tv_course_title);

        CircleImageView iv_course_anchor_head = helper.getView(R.id.iv_course_anchor_head);

        TextView tv_course_anchor_name = helper.getView(R.id.tv_course_anchor_name);
        LinearLayout ll_anchor_name = helper.getView(R.id.ll_anchor_name);
        LinearLayout ll_courses_score = helper.getView(R.id.ll_courses_score);
        TextView tv_course_score = helper.getView(R.id.tv_course_score);
        TextView tv_course_anchor_des = helper.getView(R.id.tv_course_anchor_des);


        // The chapter count is joined to the localized course word, so 10 shows as 10 followed by
        // that word.
        tv_course_times.setText(item.getProduct_chapters_num() + mActivity.getString(R.string.course));
        // The label is a fixed score prefix followed directly by the teacher score value.
        tv_course_score.setText("评分：" + item.getTeacher_score());
        // String.valueOf makes the call use the text overload. If the getter returns an int,
        // passing it bare would make the number be read as a string resource id.
        tv_course_viewers.setText(String.valueOf(item.getSell_num()));
        tv_course_title.setText(item.getProduct_name());
        tv_course_anchor_name.setText(item.getTeacher_name());
        tv_course_anchor_des.setText(item.getProduct_introduction());
        // The teacher head loads only when a cover path exists. Otherwise the view is cleared so
        // the recycled row's image does not remain.
        if (!StringUtils.isEmpty(item.getTeacher_cover())) {
            Glide.with(mActivity).load("http://api.example/" + item.getTeacher_cover()).into(iv_course_anchor_head);
        } else {
            // The cast selects Glide's load(String) overload. A bare null would be ambiguous
            // between the overloads, and loading null clears whatever image the recycled view
            // held.
            Glide.with(mActivity).load((String) null).into(iv_course_anchor_head);
        }

        fiv_course_cover.setImageURI("http://api.example/" + item.getProduct_cover());
        // Attr 2 shows icon_subscript_fee here, unlike the fee2 icon in the live adapters. Attr 3
        // shows the member badge. All other values hide the subscript.
        switch (item.getAttr()) {
            case 1:
                fiv_goods_subscribe.setVisibility(View.GONE);
                break;
            case 2:
                //付
                fiv_goods_subscribe.setVisibility(View.VISIBLE);
                fiv_goods_subscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_fee));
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

        // The lambda captures this row's item and sends its product id as a string in goods_id.
        helper.itemView.setOnClickListener(v -> {
            mActivity.startActivity(new Intent(mActivity, NewVideosDetailActivity.class)
                    .putExtra("goods_id", String.valueOf(item.getProduct_id()))
            );
        });
    }
}
