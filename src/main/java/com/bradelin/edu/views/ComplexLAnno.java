/*
 * Marquee factory that turns each hot-search entry into a single-line grey TextView showing its
 * name, cut off with an end ellipsis when too long. mContext comes from the MarqueeFactory base.
 */
package com.bradelin.edu.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bradelin.edu.ui.bean.NewHomePageDataListModel;

/**
 * Marquee items of the home search bar: one line of text per hot search entry.
 */
public class ComplexLAnno extends MarqueeFactory<View, NewHomePageDataListModel.RollSearchBean.InfoBean> {

    public ComplexLAnno(Context context) {
        super(context);
    }

    @Override
    protected View generateMarqueeItemView(NewHomePageDataListModel.RollSearchBean.InfoBean data) {
        TextView tv = new TextView(mContext);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextColor(0xFF999999);
        tv.setTextSize(14);
        tv.setText(data.getName());
        return tv;
    }
}
