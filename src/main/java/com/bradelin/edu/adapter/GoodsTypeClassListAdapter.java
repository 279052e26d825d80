/*
 * Renders classification tabs as checkbox rows whose look comes from each item's isCheck flag, not
 * from the checkbox's own state.
 */
package com.bradelin.edu.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.EduApplication;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.TabSortModel;

public class GoodsTypeClassListAdapter extends BaseQuickAdapter<TabSortModel.InfoBean, BaseViewHolder> {

    public GoodsTypeClassListAdapter() {
        super(R.layout.item_classification);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabSortModel.InfoBean item) {
        CheckBox mCb = (CheckBox) helper.getView(R.id.cb_select);
        LinearLayout mLlBg = (LinearLayout) helper.getView(R.id.lin_item);
        mCb.setText(item.getClass_name());
            // Both branches set check state, text colour and background together, so a recycled
            // row that moves from selected to unselected is fully reset; checked rows get white
            // text on the live_select drawable.
            if (item.isCheck()) {
                mCb.setChecked(true);
                mCb.setTextColor(EduApplication.getInstance().getResources().getColor(R.color.white));
                mLlBg.setBackgroundResource(R.drawable.live_select);
            } else {
                mCb.setChecked(false);
                mCb.setTextColor(EduApplication.getInstance().getResources().getColor(R.color.color_666666));
                mLlBg.setBackgroundResource(R.color.white);
            }
        // A tap on the checkbox goes to the adapter's child-click listener; the row's look changes
        // only when the item's flag changes and the row is bound again.
        helper.addOnClickListener(R.id.cb_select);
    }
}
