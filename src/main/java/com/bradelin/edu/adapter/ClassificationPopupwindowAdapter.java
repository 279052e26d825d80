/*
 * Renders popup filter options as check boxes whose checked state and text color come from each
 * item's isSelect flag: app_blue when selected, color_666666 otherwise. The adapter never changes
 * that flag itself. Taps on cb_select go to the child-click listener, and the box's own toggle on
 * a tap lasts only until the next bind resets it from isSelect.
 */
package com.bradelin.edu.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.EduApplication;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.GoodsTypeClassModel;

public class ClassificationPopupwindowAdapter extends BaseQuickAdapter<GoodsTypeClassModel.InfoBean, BaseViewHolder> {
    public ClassificationPopupwindowAdapter() {
        super(R.layout.item_pop_classification);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeClassModel.InfoBean item) {
        CheckBox cbSelect = helper.getView(R.id.cb_select);
        cbSelect.setText(item.getTitle());
        if(item.isSelect()){
            cbSelect.setChecked(true);
            cbSelect.setTextColor(EduApplication.getInstance().getResources().getColor(R.color.app_blue));
        }else {
            cbSelect.setChecked(false);
            cbSelect.setTextColor(EduApplication.getInstance().getResources().getColor(R.color.color_666666));

        }
        helper.addOnClickListener(R.id.cb_select);


    }
}
