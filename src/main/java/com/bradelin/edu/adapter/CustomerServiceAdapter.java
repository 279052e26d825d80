/*
 * Lists help-question strings in item_problem rows and registers lin_item as a child-click target
 * for the adapter's child click listener. It hides the divider under the last row only.
 */
package com.bradelin.edu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;

/**
 * @ClassName CustomerServiceAdapter.java
 * @Description 客服问题adapter
 */
public class CustomerServiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CustomerServiceAdapter(){
        super(R.layout.item_problem);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        View view = helper.getView(R.id.line);
        helper.setText(R.id.tv_content,item);
        helper.addOnClickListener(R.id.lin_item);
        // With three items, the row at position 2 gives 2+1 == 3 and loses its divider; every
        // other row shows it.
        if(helper.getAdapterPosition()+1==getData().size()){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
