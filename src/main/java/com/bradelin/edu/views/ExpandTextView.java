/*
 * TextView that starts limited to three lines with an end ellipsis, and on each tap switches
 * between that limit and no limit.
 */
package com.bradelin.edu.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Text shown folded to a few lines; a tap expands it fully, another tap folds it again.
 */
@SuppressLint("AppCompatCustomView")
public class ExpandTextView extends TextView {
    private static final int FOLDED_LINES = 3;
    private boolean expanded = false;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLDED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                // Integer.MAX_VALUE removes the line limit; the ellipsis shows only while the text
                // runs past the current limit.
                setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
            }
        });
    }
}
