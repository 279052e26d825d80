/*
 * Binds product review rows: reviewer avatar, name, review text and star rating. The avatar is
 * loaded from a fixed base URL plus the user's image path. The star value fills a RatingBar.
 * Resources and images are handled through the views themselves, so convert does not depend on an
 * Activity.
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

/**
 * 产品详情评价列表
 */
public class BookEvaluateAdapter extends BaseQuickAdapter<GoodsDetailEvaluateModel.InfoBean, BaseViewHolder> {
    private Activity mActivity;

    public BookEvaluateAdapter(List<GoodsDetailEvaluateModel.InfoBean> data) {
        super(R.layout.item_common_evaluate, data);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailEvaluateModel.InfoBean item) {
        FrescoImageView fivUserHead = helper.getView(R.id.fiv_evaluate_user_head);
        TextView tvUserName = helper.getView(R.id.tv_evaluate_nickname);
        RatingBar ratingBar = helper.getView(R.id.rb_evaluate_level);
        TextView ratingContent = helper.getView(R.id.tv_evaluate_content);
        LinearLayout mLLComment = helper.getView(R.id.mLLCommentDetails);

        // The avatar is requested only for a non-empty path. With an empty one the image view is
        // cleared.
        if (StringUtils.isNotEmpty(item.getUser_headimg(), Boolean.TRUE)) {
            fivUserHead.setImageURI("http://api.sample-host.example/" + item.getUser_headimg());
        } else {
            // The cast selects the String overload of setImageURI, and passing null clears any
            // avatar left behind by a recycled row.
            fivUserHead.setImageURI((String) null);
        }
        tvUserName.setText(item.getUser_name());
        ratingContent.setText(item.getContent());
        // Float.valueOf turns the star value into the float RatingBar takes. How it is drawn, for
        // example half stars, depends on the bar's step size in the layout.
        ratingBar.setRating(Float.valueOf(item.getStar()));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
}
