/*
 * Binds each teacher evaluation in the list passed to the constructor to a row that shows the
 * reviewer's avatar, nickname, comment text and star rating.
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
import com.bradelin.edu.ui.bean.TeacherDetailEvaluateListModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.views.FrescoImageView;

import java.util.List;

public class TeacherCenterEvaluateAdapter extends BaseQuickAdapter<TeacherDetailEvaluateListModel.InfoBean, BaseViewHolder> {

    private Activity mActivity;

    public TeacherCenterEvaluateAdapter(List<TeacherDetailEvaluateListModel.InfoBean> list) {
        super(R.layout.item_common_evaluate, list);
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherDetailEvaluateListModel.InfoBean item) {

        FrescoImageView userHead = helper.getView(R.id.fiv_evaluate_user_head);
        TextView userNick = helper.getView(R.id.tv_evaluate_nickname);
        RatingBar userLevel = helper.getView(R.id.rb_evaluate_level);
        TextView userContent = helper.getView(R.id.tv_evaluate_content);
        LinearLayout mLLCommentDetails = helper.getView(R.id.mLLCommentDetails);
        // A blank or missing head image path is set as null, so a recycled row does not keep the
        // previous reviewer's avatar. The (String) cast selects the String overload of
        // setImageURI.
        if (StringUtils.isNotEmpty(item.getUser_headimg(), true)) {
            userHead.setImageURI("http://api.learning.example/" + item.getUser_headimg());
        } else {
            userHead.setImageURI((String) null);
        }
        userNick.setText(item.getUser_name());
        userContent.setText(item.getContent());
        // Float.valueOf turns the star value into the float that RatingBar takes, for example 4
        // shows four filled stars.
        userLevel.setRating(Float.valueOf(item.getStar()));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
