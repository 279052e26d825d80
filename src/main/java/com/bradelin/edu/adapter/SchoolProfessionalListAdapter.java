/*
 * Lists majors by name. Tapping a row opens SchoolPerfessionActivity with the major's id,
 * converted to a String, and with its name as the screen title.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.SchoolPerfessionActivity;
import com.bradelin.edu.ui.bean.SchoolPerfessionListModel;

public class SchoolProfessionalListAdapter extends BaseQuickAdapter<SchoolPerfessionListModel.InfoBean, BaseViewHolder> {
    /**
     * Must be set through setActivity before rows are tapped, since the click handler builds and
     * starts the intent from it.
     */
    private Activity mActivity;
    public SchoolProfessionalListAdapter() {
        super(R.layout.item_school_profession);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolPerfessionListModel.InfoBean item) {
        LinearLayout llProfession = helper.getView(R.id.ll_profession);
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        tvName.setText(item.getName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // major_id goes through String.valueOf, so the receiving screen gets a String
                // extra whatever the bean's id type is. The name is also sent as the "title"
                // extra.
                mActivity.startActivity(new Intent(mActivity, SchoolPerfessionActivity.class)
                        .putExtra("major_id",String.valueOf(item.getMajor_id()))
                        .putExtra("title",item.getName()));
            }
        });
    }
}
