/*
 * Lists schools from search results, each with a badge image and a name. Tapping a row opens
 * SchoolDetailsActivity with the school's id and name as extras, started from the Activity passed
 * to setActivity.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.SchoolDetailsActivity;
import com.bradelin.edu.ui.bean.SearchTeacherModel;
import com.bradelin.edu.views.FrescoImageView;

public class SearchSchoolListAdapter extends BaseQuickAdapter<SearchTeacherModel.InfoBean, BaseViewHolder> {
    private Activity mActivity;
    public SearchSchoolListAdapter() {
        super(R.layout.item_common_school);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchTeacherModel.InfoBean item) {
        FrescoImageView iv = (FrescoImageView)helper.getView(R.id.iv_icon);
        // The badge field is a relative path, so it is appended to a fixed server base address
        // before Fresco loads it.
        iv.setImageURI("http://api.host.example/" + item.getBadge());
        helper.setText(R.id.tv_schoolName,item.getSchool_name());
        helper.itemView.setOnClickListener(v->{
            // school_id is stored with whatever type getSchool_id returns, so the detail screen
            // must read it back with the matching extra type.
            mActivity.startActivity(
                    new Intent(mActivity, SchoolDetailsActivity.class)
                    .putExtra("school_id",item.getSchool_id())
                    .putExtra("school_name",item.getSchool_name())
            );
        });
    }
}
