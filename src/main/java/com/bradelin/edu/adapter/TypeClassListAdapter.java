/*
 * Renders category entries as checkbox rows whose look follows each item's isSelect flag. The
 * selected row gets a checked box, blue text, a white background and a visible indicator line, and
 * the other rows get a grey look with the line hidden.
 */
package com.bradelin.edu.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.EduApplication;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.GoodsTypeClassListModel;

public class TypeClassListAdapter extends BaseQuickAdapter<GoodsTypeClassListModel.InfoBean, BaseViewHolder> {


    public TypeClassListAdapter() {
        super(R.layout.item_classify_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeClassListModel.InfoBean item) {
        View line=helper.getView(R.id.line);
        CheckBox itemType=helper.getView(R.id.cb_select);
        LinearLayout linItem=helper.getView(R.id.lin_item);
        itemType.setText(item.getName());
        // Both branches set all four properties, so a recycled row never keeps styling from a
        // previous item.
        if (item.isSelect()) {
            itemType.setChecked(true);
            itemType.setTextColor(EduApplication.getInstance().getResources().getColor(R.color.app_blue));
            linItem.setBackgroundResource(R.color.white);
            line.setVisibility(View.VISIBLE);
        } else {
            itemType.setChecked(false);
            line.setVisibility(View.INVISIBLE);
            itemType.setTextColor(EduApplication.getInstance().getResources().getColor(R.color.color_666666));
            linItem.setBackgroundResource(R.color.color_F7F7F7);
        }
        // Clicks on the checkbox go to the adapter's item-child click listener. The checked state
        // shown is reset from isSelect on the next bind.
        helper.addOnClickListener(R.id.cb_select);
    }
}
