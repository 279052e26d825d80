package com.bradelin.edu.views;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * "目录大纲" section of the video detail page; the catalog list itself follows it in the page.
 */
public class GoodsCourseCataloglView extends LinearLayout {

    public GoodsCourseCataloglView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        addView(sectionTitle(context, "目录大纲"));
    }

    /**
     * Bold section heading shared by the detail page sections.
     */
    static TextView sectionTitle(Context context, String title) {
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        TextView tv = new TextView(context);
        tv.setPadding(pad, pad, pad, pad / 2);
        tv.setTextSize(16);
        tv.setTextColor(0xFF222222);
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setText(title);
        return tv;
    }
}
