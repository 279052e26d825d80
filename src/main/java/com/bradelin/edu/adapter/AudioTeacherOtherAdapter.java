/*
 * Binds a teacher's audio products into list rows: title, chapter count followed by the course
 * string, introduction, and a cover loaded from a fixed base URL plus the item's cover path. The
 * int attr value picks the corner badge. Tapping a row opens AudioDetailActivity with the product
 * id as the "goods_id" extra. setActivity must be called before any row is bound, because convert
 * reads strings and drawables from that Activity and also starts the detail screen from it.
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
import com.bradelin.edu.ui.bean.TeacherDetailModel;
import com.bradelin.edu.views.FrescoImageView;

import java.util.List;

/**
 * 老师音频列表
 */
public class AudioTeacherOtherAdapter extends BaseQuickAdapter<TeacherDetailModel.AudioBean.InfoBean, BaseViewHolder> {
    /**
     * Host used for resources and for starting the detail screen; stays null until setActivity
     * runs.
     */
    private Activity mActivity;

    public AudioTeacherOtherAdapter(List<TeacherDetailModel.AudioBean.InfoBean> data) {
        super(R.layout.item_goods_audio_other, data);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherDetailModel.AudioBean.InfoBean item) {
        FrescoImageView mFivCover = helper.getView(R.id.fiv_live_cover);
        FrescoImageView mFivSubscribe = helper.getView(R.id.fiv_goods_subscribe);
        ImageView mIvType = helper.getView(R.id.iv_goods_type);
        TextView mTvTitle = helper.getView(R.id.tv_live_title);
        TextView mTvClass = helper.getView(R.id.tv_class);
        TextView mTvIntroduction = helper.getView(R.id.tv_introduction);
        mTvTitle.setText(item.getName());
        // The count is concatenated with the string resource, so 12 chapters gives "12" directly
        // followed by the course text.
        mTvClass.setText(item.getChapters_num() + mActivity.getString(R.string.course));
        mTvIntroduction.setText(item.getIntroduction());
        mFivCover.setImageURI("http://api.sample-host.example/" + item.getCover());
        // Only attr 2 and 3 show the badge, with the fee or vip drawable. Attr 1, attr 4 and any
        // other value hide it, so a recycled row never keeps an earlier badge.
        switch (item.getAttr()) {
            case 1:
                mFivSubscribe.setVisibility(View.GONE);
                break;
            case 2:
                mFivSubscribe.setVisibility(View.VISIBLE);
                mFivSubscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_fee));
                break;
            case 3:
                mFivSubscribe.setVisibility(View.VISIBLE);
                mFivSubscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_vip));
                break;
            case 4:
                mFivSubscribe.setVisibility(View.GONE);
                break;
            default:
                mFivSubscribe.setVisibility(View.GONE);
                break;
        }
        // The listener is replaced on every bind and captures this item, so a recycled row opens
        // the product it currently shows. String.valueOf makes the extra a String whatever type
        // getProduct_id returns.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.startActivity(new Intent(mActivity, AudioDetailActivity.class).putExtra("goods_id", String.valueOf(item.getProduct_id())));
            }
        });
    }
}
