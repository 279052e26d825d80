/*
 * Shows each famous-school entry as a cover image and opens the school detail screen, passing the
 * id and name, when the row is tapped. The cover URL is a fixed base address with the item's cover
 * path appended as is, so that path has to be relative to it. setActivity must be called before
 * any tap, because the listener starts the screen through mActivity.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.SchoolDetailsActivity;
import com.bradelin.edu.ui.bean.FamoustSchoolListModel;
import com.bradelin.edu.views.FrescoImageView;

public class HomeSchoolListAdapter extends BaseQuickAdapter<FamoustSchoolListModel.InfoBean,BaseViewHolder> {

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    private Activity mActivity;

    public HomeSchoolListAdapter() {
        super (R.layout.item_home_school_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamoustSchoolListModel.InfoBean item) {
        FrescoImageView fivCover = helper.getView (R.id.fiv_cover);
        fivCover.setImageURI ("http://api.edu-app.example/" + item.getSchool_cover ());
        helper.itemView.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // The school id becomes a string by concatenating it with an empty string.
                mActivity.startActivity (new Intent (mActivity,SchoolDetailsActivity.class)
                .putExtra ("school_id",""+item.getSchool_id ())
                        .putExtra ("school_name",item.getSchool_name ())
                );
            }
        });
    }
}
