/*
 * Renders each course info entry as a row showing its name, content, introduction and a
 * chapter-count line, and opens the book detail screen when the row is tapped. convert fills every
 * row from the item alone, and the host activity supplies the string resources and the launch
 * context.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.BooksDetailActivity;
import com.bradelin.edu.ui.bean.GoodsDetailOtherCourseModel;

import java.util.List;

public class MyIntegralCommonAdapter extends BaseQuickAdapter<GoodsDetailOtherCourseModel.InfoBean, BaseViewHolder> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time_or_integral)
    TextView tvTimeOrIntegral;
    @BindView(R.id.tv_start_task)
    TextView tvStartTask;
    @BindView(R.id.tv_score_detail)
    TextView tvScoreDetail;
    private LinearLayout mLlGoodTags;
    private Activity mActivity;

    public MyIntegralCommonAdapter(List<GoodsDetailOtherCourseModel.InfoBean> data) {
        super(R.layout.item_common_integral, data);
    }

    /**
     * Must be called before the list binds any row. convert and the click handler call getString
     * and startActivity on this activity, and both throw NullPointerException while it is null.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailOtherCourseModel.InfoBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTimeOrIntegral = helper.getView(R.id.tv_time_or_integral);
        TextView tvStartTask = helper.getView(R.id.tv_start_task);
        TextView tvScoreDetail = helper.getView(R.id.tv_score_detail);

        tvTitle.setText(item.getName());
        tvTimeOrIntegral.setText(item.getContent());
        tvStartTask.setText(item.getIntroduction());
        // Builds the count line as the total string, then the chapter number, then the book
        // string, with no spaces added between them.
        tvScoreDetail.setText(mActivity.getString(R.string.total) + item.getChapters_num() + mActivity.getString(R.string.book));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The product id is converted with String.valueOf and sent as a string extra under
                // "goods_id", which is the key the book detail screen is opened with here.
                mActivity.startActivity(new Intent(mActivity, BooksDetailActivity.class)

                        .putExtra("goods_id", String.valueOf(item.getProduct_id())));
            }
        });
    }
}
