/*
 * Collects a red pakage amount and count from the anchor and submits them for the current room.
 * onCreate reads the room id from the arguments and the user's token, id, name, vip flag and head
 * image from PrefUtils. onCreateView binds the views and requests the uton balance, which fills
 * money and the balance text. On submit both inputs must be non-empty and the amount no larger
 * than that balance; after a successful send, a websocket message built from the user fields is
 * posted on EventBus under ANCHOR_SEND_MESSAGE_DATA and the dialog closes. The submit button is
 * disabled once a request has been sent.
 */
package com.bradelin.live.ui.gift;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bradelin.edu.EduApplication;
import com.bradelin.edu.R;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.base.baselist.EventBusBean;
import com.bradelin.edu.ui.PayDialogActivity;
import com.bradelin.edu.ui.bean.MyMoneyModel;
import com.bradelin.edu.ui.bean.SendRedPakageModel;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.live.model.event.HnLiveEvent;
import com.bradelin.live.util.SendMessageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *  开红包 对话框
 */
public class AnchorSetRedPInfoDialog extends DialogFragment {

    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_uton_amount)
    TextView tvUtonAmount;
    @BindView(R.id.rl_to_charge_uton)
    RelativeLayout rlToChargeUton;
    @BindView(R.id.tv_apply_num)
    TextView tvApplyNum;
    @BindView(R.id.et_input_num)
    EditText etInputNum;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv_red_num_name)
    TextView tvRedNumName;
    @BindView(R.id.et_red_num)
    EditText etRedNum;
    @BindView(R.id.tv_red_num)
    TextView tvRedNum;
    @BindView(R.id.tv_red_show_tip)
    TextView tvRedShowTip;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private BaseActivity mActivity;
    private static final String TAG = "AnchorLiveManagerDialog";
    private View view;
    Unbinder unbinder;
    private String room_id;

    /**
     * These are read once in onCreate, so changes to the stored values while the dialog is open
     * are not seen.
     */
    private String token, userId, userName, vip, headImg;

    @BindView(R.id.mViewDis)
    View mViewDis;

    /**
     * Balance from the last getUserMoney response; it stays 0 until that arrives, so an early
     * submit with any positive amount is treated as not enough.
     */
    private int money = 0;

    public static AnchorSetRedPInfoDialog newInstance(String room_id) {
        Bundle args = new Bundle();
        args.putString("room_id", room_id);
        AnchorSetRedPInfoDialog fragment = new AnchorSetRedPInfoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
        mActivity = (BaseActivity) getActivity();
        token = PrefUtils.getString("TOKEN", "");
        userId = PrefUtils.getString("ID", "");
        userName = PrefUtils.getString("NICKNAME", "");
        // The vip flag falls back to "0", while the other fields fall back to empty strings.
        vip = PrefUtils.getString("VIP", "0");
        headImg = PrefUtils.getString("HEADING", "");
        Bundle bundle = getArguments();
        if (null != bundle) {
            room_id = bundle.getString("room_id", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Touches outside the window also cancel the dialog, in addition to the mViewDis area.
        getDialog().setCanceledOnTouchOutside(true);
        view = View.inflate(mActivity, R.layout.dialog_set_red_p_info, null);
        initView(view);
        // The balance is fetched each time the view is created, so reopening the dialog refreshes
        // it.
        getLiveGiftCoin();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    private void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        mViewDis.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                // Returning false leaves the touch unconsumed; the dismiss is already under way.
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Unregistering here balances the register in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventBusCallBack(HnLiveEvent event) {

    }

    @OnClick({R.id.ll_return, R.id.rl_to_charge_uton, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                dismiss();
                break;
            case R.id.rl_to_charge_uton:
                startActivity(new Intent(mActivity, PayDialogActivity.class));
                break;
            case R.id.btn_submit:
                String numStr = etInputNum.getText().toString();
                String redNumStr = etRedNum.getText().toString();
                // The amount is checked before the count, so when both are empty only the amount
                // toast shows.
                if (StringUtils.isEmpty(numStr)) {
                    ToastUtils.showToastShort(mActivity.getString(R.string.please_input_amount));
                    return;
                }
                if (StringUtils.isEmpty(redNumStr)) {
                    ToastUtils.showToastShort(mActivity.getString(R.string.please_input_redpakage_num));
                    return;
                }
                // Example: with money 30 and amount "50", 30 < 50, so the user sees the toast and
                // is sent to PayDialogActivity; an amount of "30" passes. The count is not
                // compared with anything here.
                if (money < Integer.valueOf(numStr)) {
                    ToastUtils.showToastShort(R.string.uton_coin_not_enough_please_to_charge);
                    startActivity(new Intent(mActivity, PayDialogActivity.class));
                    return;
                }
                sendRedPakage(numStr, redNumStr, room_id);
                // Disabling after the request starts keeps a second tap from sending again; onNext
                // and onError turn the button back on.
                btnSubmit.setEnabled(false);
                break;
        }
    }

    /**
     * 获取用户余额
     */
    private void getLiveGiftCoin() {
        RequestClient.getInstance()
                .getUserMoney()
                .subscribe(new ProgressSubscriber<MyMoneyModel>(mActivity, false) {
                    @Override
                    public void onNext(MyMoneyModel myMoneyModel) {
                        // A null model changes nothing and leaves money and the text as they were.
                        if (null != myMoneyModel) {
                            int uton = myMoneyModel.getInfo().getUton();
                            AnchorSetRedPInfoDialog.this.money = myMoneyModel.getInfo().getUton();
                            EduApplication.setmCoin(uton);
                            // The response can arrive after onDestroyView has nulled the bound
                            // views, hence the check.
                            if (tvUtonAmount != null) {
                                tvUtonAmount.setText(String.valueOf(uton));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 发送红包请求
     */
    private void sendRedPakage(String money, String count, final String room_id) {
        // Here money is the typed amount string, which shadows the balance field of the same name.
        RequestClient.getInstance()
                .sendPakage(money, count, room_id)
                .subscribe(new ProgressSubscriber<SendRedPakageModel>(mActivity, false) {
                    @Override
                    public void onNext(SendRedPakageModel s) {
                        if (null != s) {
                            String red_packet_id = s.getRed_packet_id();
                            // The message carries the room id, the new packet id from the
                            // response, the cached user fields, the fixed code "11" and three
                            // empty trailing strings.
                            String resultToSend = SendMessageUtils.getWebSocketMsg(room_id, red_packet_id,
                                    userName, "11", userId, vip, headImg, "", "", "");
                            // 发送消息刷新 红包通知
                            EventBus.getDefault().post(new EventBusBean(0, "ANCHOR_SEND_MESSAGE_DATA", resultToSend));
                            btnSubmit.setEnabled(true);
                            ToastUtils.showToastShort(R.string.send_package_success);
                            AnchorSetRedPInfoDialog.this.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The button may already be unbound if the view was destroyed before the
                        // error arrived.
                        if (btnSubmit != null) {
                            btnSubmit.setEnabled(true);
                        }
                    }
                });
    }
}
