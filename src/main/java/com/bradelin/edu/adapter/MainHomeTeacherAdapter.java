/*
 * Adapter for home-page teacher entries over the online course row layout. convert binds no item
 * fields and attaches a row click listener whose body is empty, so rows show the layout as
 * inflated and a tap does nothing.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.HomePageDataListModel;

import java.util.List;

public class MainHomeTeacherAdapter extends BaseQuickAdapter<HomePageDataListModel.TeacherBean.InfoBean, BaseViewHolder> {
    private LinearLayout mLlGoodTags;
    private Activity mActivity;

    public MainHomeTeacherAdapter(List<HomePageDataListModel.TeacherBean.InfoBean> data) {
        super(R.layout.item_home_page_online_course, data);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomePageDataListModel.TeacherBean.InfoBean item) {
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}
