/*
 * Binds a review row, showing the reviewer's avatar and name, the review text and the star rating;
 * a tap on the row does nothing.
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
import com.bradelin.edu.views.FrescoImageView;

import java.util.List;

public class AudioEvaluateAdapter extends BaseQuickAdapter<GoodsDetailEvaluateModel.InfoBean, BaseViewHolder> {

    private Activity mActivity;

    public AudioEvaluateAdapter(List<GoodsDetailEvaluateModel.InfoBean> list) {
        super(R.layout.item_common_evaluate, list);
    }


    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailEvaluateModel.InfoBean item) {
        FrescoImageView head = (FrescoImageView) helper.getView(R.id.fiv_evaluate_user_head);                       // 头像
        TextView nickname = helper.getView(R.id.tv_evaluate_nickname);                                              // 昵称
        RatingBar level = (RatingBar) helper.getView(R.id.rb_evaluate_level);                                       // 评级
        TextView content = helper.getView(R.id.tv_evaluate_content);                                                // 评论内容
        LinearLayout mLLCommentDetails = helper.getView(R.id.mLLCommentDetails);
        // The avatar path is appended to the fixed server base without a blank check.
        head.setImageURI("http://api.example/"+item.getUser_headimg());
        nickname.setText(item.getUser_name());
        content.setText(item.getContent());
        // Float.valueOf converts the star value for setRating; text input "4" gives 4.0 stars, and
        // non-numeric text throws NumberFormatException.
        level.setRating(Float.valueOf(item.getStar()));

        // Setting a listener makes the row clickable, but its empty body means a tap has no
        // effect.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }



}
