/*
 * Binds language choices to rows by showing each model's language name. The state icon and the
 * layout view are looked up but not changed, and taps do nothing.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.LanguageModel;

import java.util.List;

/**
 * 语言选择：
 * LanguageAdapter
 */

public class LanguageAdapter extends BaseQuickAdapter<LanguageModel, BaseViewHolder> {

    public LanguageAdapter(List<LanguageModel> data) {
        super(R.layout.item_language, data);
    }

    private Activity mActivity;

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, final LanguageModel model) {
        ImageView iv_state = holder.getView(R.id.iv_state);
        TextView tv_name = holder.getView(R.id.tv_language_name);
        TextView ll_layout = holder.getView(R.id.ll_language);
        // String.valueOf turns a null name into the text null instead of throwing.
        tv_name.setText(String.valueOf(model.getLanguageName()));

        // The listener has no action; setting it only makes the row clickable.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }
}
