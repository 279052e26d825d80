/*
 * Builds its whole view in code. A vertical layout fills the screen, pins its children to the
 * bottom and paints the rest half-transparent black, with the action button above a cancel button.
 * Any tap, on either button or on the dimmed area, dismisses the window. Only the action button
 * then calls the callback, and a null callback is allowed.
 */
package com.bradelin.edu.ui.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradelin.edu.R;

/**
 * Full-screen popup with two bottom buttons: the given action text (calls IOnclick.cancel) and
 * cancel. Tapping the dimmed area closes it.
 */
public class CancelPopupWindow extends PopupWindow {

    public CancelPopupWindow(Context context, String text, final IOnclick iOnclick) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.BOTTOM);
        // The colour is in ARGB form with an alpha of 0x80 out of 0xFF, so the activity shows
        // through at about half brightness.
        root.setBackgroundColor(0x80000000);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvAction = createButton(context, text);
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the window is dismissed first, the callback runs after it is gone and
                // can open another window or end the activity.
                dismiss();
                if (iOnclick != null) {
                    iOnclick.cancel();
                }
            }
        });
        TextView tvCancel = createButton(context, context.getString(R.string.cancel));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ((LinearLayout.LayoutParams) tvCancel.getLayoutParams()).topMargin = 1;
        root.addView(tvAction);
        root.addView(tvCancel);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView createButton(Context context, String text) {
        TextView tv = new TextView(context);
        // Converts 50 dp to pixels; for example, density 3.0 gives 150 px, and the cast drops any
        // fraction.
        int h = (int) (50 * context.getResources().getDisplayMetrics().density);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        tv.setTextColor(0xFF333333);
        tv.setTextSize(16);
        tv.setText(text);
        return tv;
    }

    public interface IOnclick {
        void cancel();
    }
}
