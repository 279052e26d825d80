/*
 * Shows a bottom sheet where the user picks whether a VIP purchase is for themselves or for a
 * friend, and reports the choice back as "1" or "2". newInstance packs the price and VIP type into
 * the arguments and keeps the callback in a static field. onCreateView finds the views and hands
 * off to initView, which fills the price and heading from the arguments and wires the two
 * checkboxes, their rows and the buttons. The checkbox listeners keep the two boxes exclusive, and
 * buyForWho is the shared state that the submit button passes to the callback.
 */
package com.bradelin.edu.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.utils.StringUtils;

/**
 * describe: 购买会员服务的弹框
 **/

public class VipBuyServiceDialog extends DialogFragment {
    private static final String TAG = "AnchorHandleDialog";
    /**
     * Static, so all instances share it: every dialog of this class invokes the callback from the
     * latest newInstance call, and the callback is not kept in the arguments bundle.
     */
    private static OnCallBack mOnCallBack;
    private View view;
    TextView tvBottomPrice;
    TextView tvPriceHead;
    LinearLayout llClose;
    CheckBox cbForMe;
    RelativeLayout rlForMe;
    CheckBox cbForFriends;
    RelativeLayout rlForFriends;
    Button btnSubmit;
    View mViewDis;
    private BaseActivity mActivity;
    private String price;
    private String vip_type;
    boolean isBuyForMe = true;
    /**
     * Purchase target sent to the callback, "1" for the user and "2" for a friend; it starts at
     * "1" to agree with isBuyForMe.
     */
    private String buyForWho = "1";

    public static VipBuyServiceDialog newInstance(String price, String vipType, OnCallBack onCallBack) {
        Bundle bundle = new Bundle();
        bundle.putString("price", price);
        bundle.putString("vip_type", vipType);
        mOnCallBack = onCallBack;
        VipBuyServiceDialog dialog = new VipBuyServiceDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, for the no-title style and the
        // BottomDialog theme to apply.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Tapping outside the dialog dismisses it.
        getDialog().setCanceledOnTouchOutside(true);
        mActivity = (BaseActivity) getActivity();
        view = View.inflate(mActivity, R.layout.dialog_help_buy_vip, null);
        tvBottomPrice = (TextView) view.findViewById(R.id.tv_bottom_price);
        tvPriceHead = (TextView) view.findViewById(R.id.tv_price_head);
        llClose = (LinearLayout) view.findViewById(R.id.ll_close);
        cbForMe = (CheckBox) view.findViewById(R.id.cb_for_me);
        rlForMe = (RelativeLayout) view.findViewById(R.id.rl_for_me);
        cbForFriends = (CheckBox) view.findViewById(R.id.cb_for_friends);
        rlForFriends = (RelativeLayout) view.findViewById(R.id.rl_for_friends);
        btnSubmit = (Button) view.findViewById(R.id.btn_submit);
        mViewDis = view.findViewById(R.id.mViewDis);
        // initView uses the views found above, so it must run after these lookups.
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        /*
         设置dialog的宽高
         */
        Window window = getDialog().getWindow();
        // Makes the window span the full width, wrap its content height and sit at the bottom of
        // the screen.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置位置
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    private void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key yields the "" default, so the switch below never sees null; the price
            // is shown only when non-empty, e.g. "99" displays as ￥99.
            price = arguments.getString("price", "");
            vip_type = arguments.getString("vip_type", "");
            if (StringUtils.isNotEmpty(price, true)) {
                tvBottomPrice.setText("￥" + price);
            }
            // Any other type, e.g. "2", leaves the heading as the layout defines it.
            switch (vip_type) {
                case "1":
                    tvPriceHead.setText("VIP会员：");
                    break;
                case "":
                    tvPriceHead.setText("高级职业认证：");
                    break;
                case "3":
                    tvPriceHead.setText("年卡：");
                    break;
                case "4":
                    tvPriceHead.setText("体验卡：");
                    break;
                default:
                    break;
            }

        }
        // Checking the friend box unchecks the self box and selects "2"; unchecking it falls back
        // to "1", so this box alone decides buyForWho whenever its state changes.
        cbForFriends.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isBuyForMe = false;
                    cbForMe.setChecked(false);
                    buyForWho = "2";
                } else {
                    isBuyForMe = true;
                    buyForWho = "1";
                }
            }
        });
        // Checking the self box unchecks the friend box, whose listener then fires with false and
        // also sets "1"; unchecking the self box directly changes nothing, so buyForWho keeps its
        // last value.
        cbForMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbForFriends.setChecked(false);
                    buyForWho = "1";
                }
            }
        });
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Each row sets both boxes at once, and the listeners above update buyForWho as a result.
        rlForMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbForMe.setChecked(true);
                cbForFriends.setChecked(false);
            }
        });
        rlForFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbForMe.setChecked(false);
                cbForFriends.setChecked(true);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback the button does nothing and the dialog stays open.
                if (mOnCallBack != null) {
                    mOnCallBack.callBack(buyForWho);
                    dismiss();
                }
            }
        });
    }

    /**
     * Receives "1" when buying for the user or "2" when buying for a friend.
     */
    public interface OnCallBack {
        void callBack(String buyForWho);
    }
}
