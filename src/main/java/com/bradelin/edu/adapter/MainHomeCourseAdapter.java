/*
 * Binds home-page live course entries to rows of the featured live layout. For each item, convert
 * looks up the row's views and sets a colored status dot and label from the live status. It fills
 * the title and teacher name, and loads the teacher avatar and the cover from paths joined to a
 * fixed base URL. It shows a fee or member badge chosen by attr and makes the row open the video
 * detail screen. The owning screen must call setActivity before any row is bound, because image
 * loading, drawable lookup and clicks all go through that Activity.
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
import com.bradelin.edu.ui.NewVideosDetailActivity;
import com.bradelin.edu.ui.bean.HomePageDataListModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.views.FrescoImageView;

import java.util.List;

public class MainHomeCourseAdapter extends BaseQuickAdapter<HomePageDataListModel.LiveBean.InfoBean, BaseViewHolder> {
    /**
     * Set only through setActivity. convert uses it for Glide, drawable lookup and starting
     * activities, so it must be non-null before the first row is bound.
     */
    private Activity mActivity;

    public MainHomeCourseAdapter(List<HomePageDataListModel.LiveBean.InfoBean> data) {
        super(R.layout.item_home_page_live_featured, data);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }


    /**
     * 1,免费，2，收费，3，会员
     */
    @Override
    protected void convert(BaseViewHolder helper, final HomePageDataListModel.LiveBean.InfoBean item) {
        final FrescoImageView mFIVLiveCover = helper.getView(R.id.fiv_live_cover);
        FrescoImageView mFIVGoodsSubscribe = helper.getView(R.id.fiv_goods_subscribe);
        View mViewRedPoint = helper.getView(R.id.view_red_point);
        TextView mTVLiveStatus = helper.getView(R.id.tv_live_status);
        TextView mTVLiveTitle = helper.getView(R.id.tv_live_title);
        TextView mTVLiveAnchorName = helper.getView(R.id.tv_live_anchor_name);
        LinearLayout mLLAnchorName = helper.getView(R.id.ll_anchor_name);
        Button mBtnLiveSignUp = helper.getView(R.id.btn_live_sign_up);
        ImageView mIVLiveAnchorHead = helper.getView(R.id.iv_live_anchor_head);

        // The status is compared in its string form. For example, a live_status of 3 becomes "3"
        // and gives the red circle with the go_living string. A status other than 2, 3 or 4 leaves
        // the dot and label as a recycled row last had them.
        if (StringUtils.equals("2", String.valueOf(item.getLive_status()))) {
            mViewRedPoint.setBackgroundResource(R.drawable.shape_green_circle);
            mTVLiveStatus.setText(R.string.live_not_start);

        } else if (StringUtils.equals("4", String.valueOf(item.getLive_status()))) {
            mViewRedPoint.setBackgroundResource(R.drawable.shape_grey_circle);
            mTVLiveStatus.setText(R.string.live_finish);
        } else if (StringUtils.equals("3", String.valueOf(item.getLive_status()))) {
            mViewRedPoint.setBackgroundResource(R.drawable.shape_red_circle);
            mTVLiveStatus.setText(R.string.go_living);
        }

        mTVLiveTitle.setText(item.getName());
        mTVLiveAnchorName.setText(item.getTeacher_name());
        // The teacher head image path is appended to the base URL and loaded by Glide with the
        // stored Activity as its context.
        Glide.with(mActivity).load("http://api.example/" + item.getTeacher_headimg()).into(mIVLiveAnchorHead);

        mFIVLiveCover.setImageURI("http://api.example/" + item.getCover());
        // Only attr 2 and 3 show the badge, with the fee and member icons. Every other value hides
        // it, which also clears a badge left on a recycled row.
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
        // The listener captures the final item, so each row opens the detail screen with its own
        // product id as the goods_id string extra.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.startActivity(new Intent(mActivity, NewVideosDetailActivity.class)
                        .putExtra("goods_id", String.valueOf(item.getProduct_id())));
            }
        });
    }
}
