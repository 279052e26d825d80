/*
 * A dialog that either asks a plain confirm/cancel question or, when built with the type
 * constructor, edits one user field: nickname, phone number with a verification code, or sex.
 * onCreate inflates one shared layout and shows only the widgets that type needs. onClick
 * validates the visible input, hands it to the matching OnDialogButtonClickListener method, then
 * reports the confirm and dismisses. The sex field is shared by onCreate, the radio-group listener
 * and onClick, so confirm sends either the latest radio choice or the value passed in.
 */
package com.bradelin.edu.zhibo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bradelin.edu.EduApplication;
import com.bradelin.edu.R;

/**
 * 自定义dialog
 */
public class CustomAlertDialog extends Dialog implements View.OnClickListener {
    /**
     * type selects the form: 0 nickname, 1 phone plus code, 2 sex. Any other value keeps the
     * layout's own visibility, shows the given title, and confirm skips all validation.
     */
    private TextView tv_cancel, tv_confirm, tv_title, tv_sendCode;
    private Context context;
    private String title;
    private String strNegative, strPositive;
    private OnDialogButtonClickListener listener;
    private boolean showNegativeButton = true;
    /**
     * Stays -1 unless the first constructor runs, so the two title-based constructors give a plain
     * confirm/cancel dialog.
     */
    private int type = -1;
    private EditText et_code;
    private RadioGroup rg_sex;
    private RadioButton rb_man, rb_woman;
    /**
     * Holds the code sent to getSex: "1" for the man button and "2" for the woman button.
     */
    private String sex = "1";
    private int requestCode;
    private int resoultCode;
    private com.bradelin.edu.zhibo.ClearEditText et_userName, et_phone;
    private LinearLayout lin_code;

    /**
     * @param type               0为修改昵称 1为修改手机号 2为修改性别
     * @param context            上下文
     * @param showNegativeButton 是否显示取消按钮
     * @param requestCode        requestCode
     * @param listener           回调
     */
    public CustomAlertDialog(int type, Context context, boolean showNegativeButton, int requestCode, String sex, OnDialogButtonClickListener listener) {
        super(context, R.style.MyDialogStyle);
        this.type = type;
        this.context = context;
        this.showNegativeButton = showNegativeButton;
        this.requestCode = requestCode;
        this.listener = listener;
        this.sex = sex;
        Log.e("println the sex of user=:", sex);
        // Here resoultCode mirrors requestCode; only the third constructor sets it separately.
        this.resoultCode = requestCode;
    }

    /**
     * Plain question with custom button labels; type stays -1 and the cancel button is shown by
     * default.
     */
    public CustomAlertDialog(Context context, String title, String strPositive, String strNegative, int requestCode, OnDialogButtonClickListener listener) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.title = title;
        this.strPositive = strPositive;
        this.strNegative = strNegative;
        this.requestCode = requestCode;
        this.listener = listener;
    }

    /**
     * Plain question with the default labels; showNegativeButton decides whether cancel appears.
     */
    public CustomAlertDialog(Context context, String title, boolean showNegativeButton, int requestCode, int resoultCode, OnDialogButtonClickListener listener) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.title = title;
        this.showNegativeButton = showNegativeButton;
        this.requestCode = requestCode;
        this.listener = listener;
        this.resoultCode = resoultCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_msg);
        tv_title = findViewById(R.id.tv_title);
        // An empty title keeps the layout's own text, and types 0 to 2 replace the title further
        // down.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sendCode = findViewById(R.id.tv_sendCode);
        et_code = findViewById(R.id.et_code);
        et_userName = findViewById(R.id.et_userName);
        et_phone = findViewById(R.id.et_phone);
        lin_code = findViewById(R.id.lin_code);

        rg_sex = findViewById(R.id.rg_sex);
        rb_man = findViewById(R.id.rb_man);
        rb_woman = findViewById(R.id.rb_woman);

        // Pre-selects the radio button for a known code. Any other non-empty value leaves both
        // buttons unchecked and is still what getSex receives unless the user picks one.
        if (StringUtil.isNotEmpty(sex)) {
            switch (sex) {
                case "1":
                    rb_man.setChecked(true);
                    sex = "1";
                    break;
                case "2":
                    rb_woman.setChecked(true);
                    sex = "2";
                    break;
            }
        }


        // Registered after the pre-selection above, so that initial setChecked call does not reach
        // this listener.
        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_man:
                        sex = "1";
                        break;
                    case R.id.rb_woman:
                        sex = "2";
                        break;
                }
            }

        });

        if (!TextUtils.isEmpty(strPositive)) {
            tv_confirm.setText(strPositive);
        } else {
            tv_confirm.setText(R.string.confirm);
        }
        tv_confirm.setOnClickListener(this);
        tv_sendCode.setOnClickListener(this);

        // When the button is hidden no click listener is set, so the cancel callback only comes
        // from a visible button.
        if (showNegativeButton) {
            if (!TextUtils.isEmpty(strNegative)) {
                tv_cancel.setText(strNegative);
            } else {
                tv_cancel.setText(R.string.cancel);
            }
            tv_cancel.setOnClickListener(this);
        } else {
            tv_cancel.setVisibility(View.GONE);
        }


        // Shows exactly one input group per known type; the send-code row lin_code appears only
        // for the phone type.
        switch (type) {
            case 0://修改昵称
                tv_title.setText("修改昵称");
                et_userName.setVisibility(View.VISIBLE);
                rg_sex.setVisibility(View.GONE);
                lin_code.setVisibility(View.GONE);
                et_phone.setVisibility(View.GONE);
                break;
            case 1://修改手机号
                tv_title.setText("修改手机号");
                rg_sex.setVisibility(View.GONE);
                et_userName.setVisibility(View.GONE);
                et_phone.setVisibility(View.VISIBLE);
                lin_code.setVisibility(View.VISIBLE);
                break;
            case 2://修改性别
                tv_title.setText("修改性别");
                rg_sex.setVisibility(View.VISIBLE);
                et_userName.setVisibility(View.GONE);
                et_phone.setVisibility(View.GONE);
                lin_code.setVisibility(View.GONE);
                break;
        }
        // Only the buttons close the dialog from touches; a back press still cancels it without
        // any listener call.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                listener.onDialogButtonClick(requestCode, false);
                dismiss();
                break;
            case R.id.tv_sendCode:
                // Passes the untrimmed phone text and the send-code view, so the listener can
                // check the number and update that view itself. The dialog stays open.
                listener.sendCode(et_phone.getText().toString(), tv_sendCode);
                break;
            case R.id.tv_confirm:
                switch (type) {
                    case 0://昵称
                        if (et_userName.getText().toString().trim().isEmpty()) {
                            Toast.makeText(EduApplication.getContext(), "请输入昵称", Toast.LENGTH_SHORT).show();
                            // Returning here skips the confirm callback and dismiss, so the dialog
                            // stays open for correction.
                            return;
                        }

                        listener.getUserName(et_userName.getText().toString().trim());

                        break;
                    case 1://手机号
                        if (et_phone.getText().toString().trim().isEmpty()) {
                            Toast.makeText(EduApplication.getContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The phone is checked before the code, so when both are empty only the
                        // phone prompt appears.
                        if (et_code.getText().toString().trim().isEmpty()) {
                            Toast.makeText(EduApplication.getContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        listener.getPhoneAndCode(et_phone.getText().toString().trim(), et_code.getText().toString().trim());
                        break;
                    case 2://性别

                        // Sex is not validated; the current field value is sent as it is.
                        listener.getSex(sex);
                        Log.e("println the sex of user+:", sex);
                        break;
                }
                // Reached for every type, including -1, after any data callback. For example, type
                // 2 calls getSex first, then onDialogButtonClick(requestCode, true).
                listener.onDialogButtonClick(requestCode, true);

                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Callback for all dialog results; each data method fires only for its own type and before
     * onDialogButtonClick.
     */
    public interface OnDialogButtonClickListener {
        /**
         * 回调方法
         *
         * @param requestCode
         * @param isPositive  是否为PositiveButton
         */
        void onDialogButtonClick(int requestCode, boolean isPositive);

        void getUserName(String name);

        void getSex(String sex);

        void getPhoneAndCode(String phone, String code);

        void sendCode(String phone, TextView textView);
    }
}
