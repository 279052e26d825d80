/*
 * Binds a teacher's video courses into item_teacher_detail_video rows, filling the chapter count,
 * score, title, content, introduction, price and sales count from each item. It then loads the
 * cover and chooses the corner badge from attr. Tapping a row always opens the video detail screen
 * with the product id as goods_id. setActivity must run before binding, since strings, drawables,
 * Glide and navigation all go through the stored Activity.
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
import com.bradelin.edu.ui.bean.TeacherDetailVideoListModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.views.CircleImageView;
import com.bradelin.edu.views.FrescoImageView;

import java.util.List;

public class TeacherCenterVideoAdapter extends BaseQuickAdapter<TeacherDetailVideoListModel.InfoBean, BaseViewHolder> {
    private Activity mActivity;
    private LinearLayout mLlGoodTags;

    public TeacherCenterVideoAdapter(List<TeacherDetailVideoListModel.InfoBean> data) {
        super(R.layout.item_teacher_detail_video, data);

    }
    public void setActivity(Activity activity) {
        this.mActivity=activity;
    }
    @Override
    protected void convert(BaseViewHolder helper, final TeacherDetailVideoListModel.InfoBean item) {
        //课程图标
        FrescoImageView courseCover =  helper.getView(R.id.fiv_course_cover);
        FrescoImageView subscribe=helper.getView(R.id.fiv_goods_subscribe);
        TextView tvClass=helper.getView(R.id.tv_class);
        ImageView liveHeader=helper.getView(R.id.iv_course_header);
        //商品评分
        TextView coursePlayType=helper.getView(R.id.tv_course_viewers);
        //商品评分layout
        LinearLayout lin_play=helper.getView(R.id.ll_courses_viewers);
        //商品标题
        TextView tvCourseTitle=helper.getView(R.id.tv_course_title);
        //老师头像
        CircleImageView tvAnchorHead=helper.getView(R.id.iv_course_anchor_head);
        //老师昵称
        TextView tvAnchorName=helper.getView(R.id.tv_course_anchor_name);
        LinearLayout llWatch=helper.getView(R.id.ll_anchor_name);
        //商品简介
        TextView box=helper.getView(R.id.tv_course_anchor_des);

        ImageView ivBoxAvatar=helper.getView(R.id.iv_books_header);
        //销量
        TextView tvBookName=helper.getView(R.id.tv_books_viewers);
        //价格
        TextView tvPrice=helper.getView(R.id.tv_discount_price);
        // The chapter text is the count followed by the course string resource, with no empty
        // check, so a count of 8 reads as 8 plus that suffix.
        tvClass.setText(item.getChapters_num()+mActivity.getString(R.string.course));
        // The score is turned into text first. When StringUtils reports it empty, the label falls
        // back to 评分：0.0; otherwise a score of 4.5 shows as 评分：4.5.
        String score=String.valueOf(item.getScore());
        coursePlayType.setText(StringUtils.isNotEmpty(score,true)?"评分："+score:"评分：0.0");
        tvCourseTitle.setText(item.getName());
        tvAnchorName.setText(item.getContent());
        box.setText(item.getIntroduction());
        // The price is shown as given after the yuan sign, so 19.90 becomes ¥ 19.90. The sales
        // count goes into the view named tvBookName.
        tvPrice.setText("¥ "+item.getPrice());
        tvBookName.setText(String.valueOf(item.getSell_num()));
        // The same cover is loaded twice: through Glide into the header image only when the path
        // is non-empty, and through Fresco into the course cover on every bind.
        if (!StringUtils.isEmpty(item.getCover())){
            Glide.with(mActivity).load("http://api.edu.example/"+item.getCover()).into(liveHeader);
        }
        courseCover.setImageURI("http://api.edu.example/" + item.getCover());
        // attr 2 shows the fee badge and 3 the VIP badge; 1, 4 and any other value hide it, so
        // recycled rows are reset.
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

                mActivity.startActivity(new Intent(mActivity, NewVideosDetailActivity.class).putExtra("goods_id", String.valueOf(item.getProduct_id())));
            }
        });
    }
}
