/*
 * Shows category tabs as a single-select list that can be cut down to its first few entries.
 * setItemSel marks one index, which gets the bg_448afa background and white text, while the other
 * rows get bg_666666 and black text. Taps on the name go through the adapter's child-click
 * listener. getItemCount is overridden so that, while limiting is on, only the first mCount items
 * are displayed, even though the data list stays whole.
 */
package com.bradelin.edu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.TabSortModel;

public class CategoryAdapter extends BaseQuickAdapter<TabSortModel.InfoBean, BaseViewHolder> {
    private int selPosition=0;
    private boolean mIsShowOnlyCount;
    private int mCount=3;
    public CategoryAdapter() {
        super(R.layout.item_category);
    }

    /**
     * Rebinds all rows so the old selection loses its highlight and the new one gains it.
     */
    public void setItemSel(int position) {
        selPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TabSortModel.InfoBean item) {
        TextView mTvCategoryName=helper.getView(R.id.tv_categoryName);
        mTvCategoryName.setText(item.getClass_name());
        if(selPosition == helper.getAdapterPosition()){
            mTvCategoryName.setBackgroundResource(R.drawable.bg_448afa);
            mTvCategoryName.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            mTvCategoryName.setBackgroundResource(R.drawable.bg_666666);
            mTvCategoryName.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        helper.addOnClickListener(R.id.tv_categoryName);

    }
    /**
     * Shorthand that fixes the limit at three; passing false turns limiting off but still stores 3
     * as the count.
     */
    public void setShowOnlyThree(boolean showOnlyThree) {
        setShowOnlyCount(showOnlyThree,3);
    }

    public void setShowOnlyCount(boolean isShowOnlyCount,int count){
        mIsShowOnlyCount = isShowOnlyCount;
        mCount=count;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // With limiting on and mCount 3, a list of 10 reports 3 and a list of 2 reports 2. With
        // limiting off, all 10 are reported.
        return mIsShowOnlyCount && super.getItemCount() > mCount ? mCount : super.getItemCount();
    }

}
