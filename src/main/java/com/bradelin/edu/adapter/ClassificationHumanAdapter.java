/*
 * Displays home category cards, each with a cover built from a fixed base URL plus the category
 * cover path and the category name. Tapping a card opens ClassificationTypeActivity with the
 * category id as a String "id" extra, its name as "name" and an empty "type" extra. mActivity is
 * read only inside the click handler, so setActivity must be called before the first tap rather
 * than before binding.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.ClassificationTypeActivity;
import com.bradelin.edu.ui.bean.TabSortModel;
import com.bradelin.edu.views.FrescoImageView;

public class ClassificationHumanAdapter extends BaseQuickAdapter<TabSortModel.InfoBean, BaseViewHolder>{
    private Activity mActivity;

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }
    private String mOption;
    public ClassificationHumanAdapter(String option) {
        super(R.layout.item_home_classify_husman);
        this.mOption = option;
    }


    @Override
    protected void convert(BaseViewHolder helper, TabSortModel.InfoBean item) {
        TextView mBtnEnterLearning = helper.getView(R.id.btn_enter);
        FrescoImageView cover = helper.getView(R.id.fiv_classify_source_cover);
        cover.setImageURI("http://api.sample-host.example/"+item.getClass_cover());
        helper.setText(R.id.tv_classify_source_name, item.getClass_name());
        // The listener is replaced on every bind, so a recycled card opens the category it
        // currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.startActivity(new Intent(mActivity, ClassificationTypeActivity.class).putExtra("id",String.valueOf(item.getClass_id())).putExtra("name",item.getClass_name()).putExtra("type",""));
            }
        });
    }


}
