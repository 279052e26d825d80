/*
 * Shows goods reviews in item_common_evaluate rows. Each bind fills the avatar, nickname, review
 * text and star rating from one item, replacing whatever a recycled row held.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.GoodsDetailEvaluateModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.views.FrescoImageView;

import java.util.List;

public class VideoEvaluateAdapter extends BaseQuickAdapter<GoodsDetailEvaluateModel.InfoBean, BaseViewHolder> {
    private Activity mActivity;

    public VideoEvaluateAdapter(List<GoodsDetailEvaluateModel.InfoBean> data) {
        super(R.layout.item_common_evaluate, data);

    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsDetailEvaluateModel.InfoBean item) {
        FrescoImageView userHead = helper.getView(R.id.fiv_evaluate_user_head);
        TextView userName = helper.getView(R.id.tv_evaluate_nickname);
        RatingBar ratingBar = helper.getView(R.id.rb_evaluate_level);
        TextView content = helper.getView(R.id.tv_evaluate_content);
        LinearLayout mLLCommentDetails = helper.getView(R.id.mLLCommentDetails);
        // The avatar loads only when its path is non-empty. Otherwise the image is cleared so
        // a recycled row does not keep an earlier avatar.
        if (StringUtils.isNotEmpty(item.getUser_headimg(), true)) {
            userHead.setImageURI("http://api.edu.example/" + item.getUser_headimg());
        } else {
            userHead.setImageURI((String) null);
        }
        // The nickname and content are set on every bind, so text from a recycled row is always
        // overwritten.
        userName.setText(item.getUser_name());
        content.setText(item.getContent());
        // Float.valueOf turns the star value into the RatingBar's float rating, so a star of 4
        // sets 4.0. If the value is a String that does not parse as a number, it throws
        // NumberFormatException.
        ratingBar.setRating(Float.valueOf(item.getStar()));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
