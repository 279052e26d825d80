/*
 * Bottom-sheet DialogFragment that lists two purchase-service lines under a heading. newInstance
 * stores the goods id in the arguments, and onCreate sets a titleless bottom style. onCreateView
 * builds the text column in code, and onStart stretches the window to full width and anchors it at
 * the bottom. Tapping the content, or outside it, closes the sheet.
 */
package com.bradelin.edu.views;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradelin.edu.R;

/**
 * describe: 商品购买服务说明的底部弹框 (buy for oneself or for a friend); a tap anywhere on it closes it.
 */
public class GoodsBuyServiceDialog extends DialogFragment {

    public static GoodsBuyServiceDialog newInstance(String goodsId) {
        Bundle bundle = new Bundle();
        // The id is kept under "goods_id" in the fragment arguments, which survive recreation.
        bundle.putString("goods_id", goodsId);
        GoodsBuyServiceDialog dialog = new GoodsBuyServiceDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        // 15 dp in pixels, truncated; each text line gets half of it above and below.
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        String[] lines = {"购买服务", "· " + getString(R.string.the_buy_by_myself), "· " + getString(R.string.the_buy_by_other)};
        for (String line : lines) {
            TextView tv = new TextView(getActivity());
            tv.setPadding(0, pad / 2, 0, pad / 2);
            tv.setTextColor(0xFF333333);
            tv.setText(line);
            root.addView(tv);
        }
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set in onStart, once the dialog has a window. The sheet then spans
        // the full width at the bottom with a height that wraps its content.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
