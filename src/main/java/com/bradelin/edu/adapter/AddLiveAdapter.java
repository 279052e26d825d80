/*
 * Grid adapter for live time slots. The last position is the "add time" cell and shows a set-time
 * label, while every other position shows its content with a delete control. Horizontal margins
 * alternate by position parity to suit a two-column grid. setActivity must be called before
 * binding, because the last cell reads its label through mActivity.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.AddLiveBean;

public class AddLiveAdapter extends BaseQuickAdapter<AddLiveBean , BaseViewHolder> {

    private Activity mActivity;

    public AddLiveAdapter() {
        super(R.layout.item_live_add);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddLiveBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_addLive = helper.getView(R.id.tv_addLive);
        RelativeLayout rl_delete = helper.getView(R.id.rl_delete);
        RelativeLayout rl_item = helper.getView(R.id.rl_item);
        // With 3 items, position 2 becomes the add cell and its item.content is ignored.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            rl_delete.setVisibility(View.GONE);
            tv_addLive.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            tv_addLive.setText(mActivity.getResources().getString(R.string.live_set_time));
        } else {
            rl_delete.setVisibility(View.VISIBLE);
            tv_addLive.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(item.content);
        }
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) rl_item.getLayoutParams();
       // Even positions get a right margin of 10 and odd positions a left margin of 10, which
       // gives a gap of 20 between the two columns; each cell also gets a top margin of 20.
       if (helper.getAdapterPosition() % 2 == 0) {
           layoutParams.setMargins(0, 20, 10, 0);
       } else {
           layoutParams.setMargins(10, 20, 0, 0);
       }
       rl_item.setLayoutParams(layoutParams);
        // Taps on the cell and on the delete area go to the adapter's child-click listener; the
        // add cell's delete area is hidden and cannot be tapped.
        helper.addOnClickListener(R.id.rl_item);
        helper.addOnClickListener(R.id.rl_delete);
    }

}
