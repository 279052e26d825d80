/*
 * Binds catalog entries by writing each entry's name into tv_title. The layout is chosen by the
 * caller, so any layout passed to the constructor must contain a TextView with that id.
 */
package com.bradelin.edu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.GoodsCataLogModel;

public class CatalogAdapter extends BaseQuickAdapter<GoodsCataLogModel.InfoBean, BaseViewHolder> {
    public CatalogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCataLogModel.InfoBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getName());
    }
}
