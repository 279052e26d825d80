/*
 * Binds home-page video course entries to the online course row layout, the same layout the
 * teacher adapter uses. For each item, convert fills the chapter count, sales count, title and
 * teacher name. It loads the teacher avatar with Glide only when a path is present and loads the
 * cover through Fresco. It then sets the fee or member badge from attr and makes the row open the
 * video detail screen with the product id. setActivity must be called before binding, since string
 * lookup, image loading, drawables and clicks all use that Activity.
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
import com.bradelin.edu.ui.bean.HomePageDataListModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.views.CircleImageView;
import com.bradelin.edu.views.FrescoImageView;

import java.util.List;

public class MainHomeVideoAdapter extends BaseQuickAdapter<HomePageDataListModel.VideoBean.InfoBean, BaseViewHolder> {
    private LinearLayout mLlGoodTags;
    private Activity mActivity;

    public MainHomeVideoAdapter(List<HomePageDataListModel.VideoBean.InfoBean> data) {
        super(R.layout.item_home_page_online_course, data);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomePageDataListModel.VideoBean.InfoBean item) {
        FrescoImageView mFIVCourseCover = helper.getView(R.id.fiv_course_cover);
        FrescoImageView mFIVGoodsSubscribe = helper.getView(R.id.fiv_goods_subscribe);
        TextView mTvCourseTimes = helper.getView(R.id.tv_course_times);
        ImageView mIvCourseHeader = helper.getView(R.id.iv_course_header);
        TextView mTvCourseViewers = helper.getView(R.id.tv_course_viewers);
        LinearLayout mLlCoursesViewers = helper.getView(R.id.ll_courses_viewers);
        TextView tv_course_title = helper.getView(R.id.tv_course_title);

        CircleImageView mIvCourseAnchorHead = helper.getView(R.id.iv_course_anchor_head);
        TextView mTvCourseAnchorName = helper.getView(R.id.tv_course_anchor_name);
        LinearLayout mLlAnchorName = helper.getView(R.id.ll_anchor_name);

        // The number and the localized word are joined with no separator: 12 chapters give "12"
        // directly followed by the course string.
        mTvCourseTimes.setText(item.getChapters_num() + mActivity.getString(R.string.course));
        // Converting to text first means setText shows the count itself; an int passed directly
        // would be taken as a string resource id.
        mTvCourseViewers.setText(String.valueOf(item.getSell_num()));
        tv_course_title.setText(item.getName());
        mTvCourseAnchorName.setText(item.getTeacher_name());
        // The avatar is loaded only when a head image path is present. Otherwise the recycled row
        // has its image cleared.
        if (!StringUtils.isEmpty(item.getTeacher_headimg())) {
            Glide.with(mActivity).load("http://api.example/" + item.getTeacher_headimg()).into(mIvCourseAnchorHead);
        } else {
            mIvCourseAnchorHead.setImageDrawable(null);
        }
        // The cover path is appended to the same base URL as the avatar and handed to Fresco to
        // load.
        mFIVCourseCover.setImageURI("http://api.example/" + item.getCover());
        // attr 2 shows the fee badge and 3 the member badge. 1, 4 and any other value hide it, so
        // a reused row never keeps an old badge.
        switch (item.getAttr()) {
            case 1:
                mFIVGoodsSubscribe.setVisibility(View.GONE);
                break;
            case 2:
                mFIVGoodsSubscribe.setVisibility(View.VISIBLE);
                mFIVGoodsSubscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_fee));
                break;
            case 3:
                mFIVGoodsSubscribe.setVisibility(View.VISIBLE);
                mFIVGoodsSubscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_vip));
                break;
            case 4:
                mFIVGoodsSubscribe.setVisibility(View.GONE);
                break;
            default:
                mFIVGoodsSubscribe.setVisibility(View.GONE);
        }
        // Each row opens NewVideosDetailActivity with its own product id as the goods_id string
        // extra.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.startActivity(new Intent(mActivity, NewVideosDetailActivity.class)
                        .putExtra("goods_id", String.valueOf(item.getProduct_id())));
            }
        });
    }
}
