/*
 * Dialog that shows how much a claimed red packet gave. When the amount is non-empty, it is
 * appended to a localized label. Its single button reports callBack(1) to the caller and closes
 * the dialog, and a touch outside closes it without a callback.
 */
package com.bradelin.live.ui.gift;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradelin.edu.R;
import com.bradelin.edu.utils.StringUtils;

public class LiveRedPResultDialogTip extends Dialog implements View.OnClickListener {
    
    private Activity context;
    private Button btn_submit;
    private TextView tv_title;
    private TextView tv_content;
    LinearLayout llAction;


    private LayoutInflater inflater;
    private String utonAmount;
    private OnCallBack mOnCallBack;

    public interface OnCallBack {
        void callBack(int pos);
    }

    public LiveRedPResultDialogTip(Activity context, String utonAmount, OnCallBack onCallBack) {
        super(context, R.style.dialog);
        this.context = context;
        this.utonAmount = utonAmount;
        this.mOnCallBack = onCallBack;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_red_p_result_tip, null);
        this.setContentView(view);
        initView(view);
        initData();
        setCanceledOnTouchOutside(true);
    }

    private void initView(View view) {
        btn_submit = (Button) view.findViewById(R.id.btn_submit);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
    }

    private void initData() {
        btn_submit.setOnClickListener(this);
        // The content text is set only for a non-empty amount; otherwise the layout's default text
        // stays. Example: "5" yields the label, two spaces, then "5".
        if (StringUtils.isNotEmpty(utonAmount, true)) {
            tv_content.setText(context.getString(R.string.get_uton_coin) + "  " + utonAmount);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            // The dialog dismisses only when a callback exists; with none, the button does nothing
            // and the dialog must be closed by touching outside.
            if (mOnCallBack != null) {
                mOnCallBack.callBack(1);
                this.dismiss();

            }
        }

    }

}
