/*
 * Binds each video course item of a GoodsListModel list into an item_home_library_video row. Each
 * row shows the chapter count, sales count, title, teacher name, avatar and introduction, the
 * cover image, and a corner badge chosen from the item's attr value. Both images are fetched by
 * putting a fixed server address in front of the item's relative path. The Activity given to
 * setActivity supplies strings, drawables, the Glide context and the launcher for
 * NewVideosDetailActivity, so it has to be set before the list is first bound.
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
import com.bradelin.edu.ui.bean.GoodsListModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.views.CircleImageView;
import com.bradelin.edu.views.FrescoImageView;

import java.util.List;

public class HomeLibraryVideoAdapter extends BaseQuickAdapter<GoodsListModel.InfoBean, BaseViewHolder> {
    private Activity mActivity;
    private LinearLayout mLlGoodTags;

    /**
     * The given list becomes the adapter's backing data, and every row inflates the same layout.
     */
    public HomeLibraryVideoAdapter(List<GoodsListModel.InfoBean> data) {
        super(R.layout.item_home_library_video, data);
    }

    /**
     * 设置Activity
     */
    public void setActivity(Activity mActivity) {
        // Kept for the adapter's whole life; convert reads it on every bind and inside the click
        // handler, so it must be non-null before any row is shown.
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListModel.InfoBean item) {
        FrescoImageView fivCourseCover = (FrescoImageView) helper.getView(R.id.fiv_course_cover);
        FrescoImageView fivGoodTags = (FrescoImageView) helper.getView(R.id.fiv_goods_subscribe);
        TextView tvCourseTimes = (TextView) helper.getView(R.id.tv_course_times);
        ImageView ivCourseHeader = (ImageView) helper.getView(R.id.iv_course_header);
        TextView tvCourseViewers = (TextView) helper.getView(R.id.tv_course_viewers);
        LinearLayout llCoursesViewers = (LinearLayout) helper.getView(R.id.ll_courses_viewers);
        TextView tvCourseTitle = (TextView) helper.getView(R.id.tv_course_title);
        CircleImageView ivCourseAnchorHead = (CircleImageView) helper.getView(R.id.iv_course_anchor_head);
        TextView tvCourseAnchorName = (TextView) helper.getView(R.id.tv_course_anchor_name);
        LinearLayout llAnchorName = (LinearLayout) helper.getView(R.id.ll_anchor_name);
        TextView tvCourseAnchorDes = (TextView) helper.getView(R.id.tv_course_anchor_des);

        // The count is followed directly by the course string with no separator, so 12 chapters
        // shows as 12 and then that text.
        tvCourseTimes.setText(item.getChapters_num() + mActivity.getString(R.string.course));
        ivCourseHeader.setVisibility(View.VISIBLE);
        tvCourseViewers.setText(String.valueOf(item.getSell_num()));
        tvCourseTitle.setText(item.getName());
        tvCourseAnchorName.setText(item.getTeacher_name());
        tvCourseAnchorDes.setText(item.getIntroduction());
        // An empty avatar path still goes through Glide, with a null model, so the avatar in a
        // reused row is cleared instead of showing the previous teacher.
        if (!StringUtils.isEmpty(item.getTeacher_cover()))
            Glide.with(mActivity).load("http://api.edu.example/" + item.getTeacher_cover()).into(ivCourseAnchorHead);
        else
            Glide.with(mActivity).load((String) null).into(ivCourseAnchorHead);

        fivCourseCover.setImageURI("http://api.edu.example/" + item.getCover());

        int attr = item.getAttr();

        // Only attr 2 and 3 show a badge, with the fee and vip drawables; 1, 4 and any other value
        // hide it. Every branch sets visibility because rows are recycled, and a badge left from
        // an earlier item must be removed.
        switch (attr) {
            case 1:
                fivGoodTags.setVisibility(View.GONE);
                break;
            case 2:
                fivGoodTags.setVisibility(View.VISIBLE);
                fivGoodTags.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_fee));
                break;
            case 3:
                fivGoodTags.setVisibility(View.VISIBLE);
                fivGoodTags.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_vip));
                break;
            case 4:
                fivGoodTags.setVisibility(View.GONE);
                break;
            default:
                fivGoodTags.setVisibility(View.GONE);
                break;
        }

        // 列表点击事件
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(new Intent(mActivity, NewVideosDetailActivity.class)
                        .putExtra("goods_id", String.valueOf(item.getProduct_id()))); // 商品ID
            }
        });
    }
}
