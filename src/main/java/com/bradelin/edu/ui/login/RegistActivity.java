/*
 * Runs the sign-up screen: it asks RegistPresenter for an image verification code and
 * RequestClient for a list of country dialing codes, and takes the results back through the
 * IRegistView callbacks and a subscriber. Clicks arrive in onViewClicked, which either changes the
 * UI, opens another screen, or checks the form in getCode or regist. Shared fields carry state
 * between these steps: identifyId and identifyCode pair the image with what the user typed,
 * areaNum holds the prefix chosen in the spinner, and i with isSend drive a 60-second SMS
 * countdown. The countdown is a Handler message that re-posts itself once per second until i
 * reaches zero. The submit button starts disabled, and only the terms checkbox turns it on.
 */
package com.bradelin.edu.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.constains.Constant;
import com.bradelin.edu.ui.bean.CodeCountryModel;
import com.bradelin.edu.ui.bean.IdentifyCodeModel;
import com.bradelin.edu.ui.bean.RegistModel;
import com.bradelin.edu.ui.callback.IRegistView;
import com.bradelin.edu.ui.presenter.RegistPresenter;
import com.bradelin.edu.utils.NetworkUtils;
import com.bradelin.edu.utils.RSAUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.zhibo.ClearEditText;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.edu.widget.spinner.NiceSpinner;
import com.bradelin.edu.widget.spinner.OnSpinnerItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IRegistView so that the presenter, given this activity in onCreateNew, can deliver
 * registration, SMS and image-code results.
 */
public class RegistActivity extends BaseActivity implements IRegistView {

    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.iv_login_logo)
    ImageView ivLoginLogo;
    @BindView(R.id.tv_regist_name)
    TextView tvRegistName;
    @BindView(R.id.tv_regist_baseline)
    TextView tvRegistBaseline;
    @BindView(R.id.ll_regist_name)
    LinearLayout llRegistName;
    @BindView(R.id.tv_return_login_name)
    TextView tvReturnLoginName;
    @BindView(R.id.tv_return_login_baseline)
    TextView tvReturnLoginBaseline;
    @BindView(R.id.ll_return_login_name)
    LinearLayout llReturnLoginName;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.rl_input_phone)
    RelativeLayout rlInputPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_invite_code)
    ClearEditText etInviteCode;
    @BindView(R.id.rl_input_psw)
    RelativeLayout rlInputPsw;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_get_sms_code)
    TextView tvGetSmsCode;
    @BindView(R.id.rl_input_code)
    RelativeLayout rlInputCode;
    @BindView(R.id.cb_regist_lagel)
    CheckBox cbRegistLagel;
    @BindView(R.id.tv_regist_lagel)
    TextView tvRegistLagel;
    @BindView(R.id.tv_privacyPolicy)
    TextView tv_privacyPolicy;
    @BindView(R.id.btn_regist_submit)
    Button btnRegistSubmit;
    @BindView(R.id.cb_input_psw_show_hint)
    CheckBox cbInputPswShowHint;
    @BindView(R.id.ll_input_psw_show_hint)
    LinearLayout llInputPswShowHint;

    @BindView(R.id.iv_identify_code_icon)
    ImageView ivIdentifyCodeIcon;
    @BindView(R.id.et_identify_code)
    EditText etIdentifyCode;
    @BindView(R.id.fiv_identify_code)
    FrescoImageView fivIdentifyCode;
    @BindView(R.id.rl_identify_code)
    RelativeLayout rlIdentifyCode;
    @BindView(R.id.np_spinner)
    NiceSpinner npSpinner;
    private RegistPresenter mRegistPresenter;
    /**
     * Snapshots of the form text, taken again at the start of each getCode or regist call rather
     * than kept in sync with typing.
     */
    private String strPhone;
    private String strPassword;
    private String strCode;
    private String strInviteCode;
    /**
     * Image-code state: identifyCode is what the user typed and identifyId is the decrypted id of
     * the image on screen. Both are blanked whenever a new image is requested or a request fails.
     */
    private String identifyCode;
    private String identifyId;
    /**
     * Seconds left on the SMS countdown. The handler shows the current value and then decrements
     * it, so a start of 60 shows (60) down to (1), and the resend text appears on the tick that
     * finds 0.
     */
    private int i = 60;
    /**
     * True while a countdown runs. The SMS button is ignored while it is set, and the handler
     * clears it when i reaches zero.
     */
    private boolean isSend = false;
    /**
     * Dialing prefix without the plus sign. It stays 86 until a spinner entry is picked, and
     * getCode stops with a toast if it is empty.
     */
    private String areaNum = "86";

    /**
     * Built with no looper argument, so it runs on the looper of the thread that creates the
     * activity. It handles only message 1; each message updates the SMS button label and, unless i
     * is zero, schedules the next one.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (i == 0) {
                    tvGetSmsCode.setText(R.string.resend);

                    isSend = false;
                } else {
                    // Post-decrement: the label shows the current i, and the next tick sees one
                    // less.
                    tvGetSmsCode.setText("(" + i-- + ")" + getString(R.string.sended));

                    sendCode();
                }
            }
        }
    };

    @Override
    public void onCreateNew(Bundle savedInstanceState) {

        setShowTitleBar(false);

        // The view must be set before getIdentifyCode so the result has somewhere to go. The image
        // is requested as soon as the screen opens.
        mRegistPresenter = new RegistPresenter(this);
        mRegistPresenter.setRegistView(this);
        mRegistPresenter.getIdentifyCode();


        // Stays disabled until the terms checkbox listener, set in getInitData, enables it.
        btnRegistSubmit.setEnabled(false);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_regist;
    }

    @Override
    public void getInitData() {
        // Starts the dialing-code request that fills the spinner.
        submitInviteCodeToNet();
        cbRegistLagel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked enables submit and gives it the blue style. Unchecked disables it, greys
                // it, and shows a toast about the terms.
                if (isChecked) {
                    btnRegistSubmit.setEnabled(true);
                    btnRegistSubmit.setBackgroundResource(R.drawable.selector_button_blue_click);
                    btnRegistSubmit.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btnRegistSubmit.setEnabled(false);
                    btnRegistSubmit.setBackgroundResource(R.drawable.selector_button_grey_click);
                    btnRegistSubmit.setTextColor(getResources().getColor(R.color.color_333333));

                    ToastUtils.showCenterToast(R.string.success_this_terms_to_use_soft);
                }
            }
        });

        cbInputPswShowHint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //选中状态 隐藏密码
                    etPassword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    etPassword.setSelection(etPassword.getText().length());
                } else {
                    //未选中状态 显示明文密码
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    // 切换后将EidtText光标置于末尾
                    etPassword.setSelection(etPassword.getText().length());
                }
            }
        });
    }

    /**
     * Schedules the next countdown tick one second from now. The handler calls this again for
     * every nonzero i, so ticks chain until i is 0.
     */
    private void sendCode() {
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @OnClick({R.id.ll_return, R.id.iv_login_logo, R.id.ll_regist_name,
            R.id.ll_return_login_name, R.id.tv_privacyPolicy, R.id.tv_regist_lagel,
            R.id.btn_regist_submit, R.id.tv_get_sms_code, R.id.ll_input_psw_show_hint,
            R.id.fiv_identify_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fiv_identify_code://刷新图片验证
                // The old id and typed code are cleared before the new request, so a stale id is
                // never paired with a new image. If the request fails, onGetIdentifyCodeFail
                // clears them again.
                identifyCode = "";
                identifyId = "";
                etIdentifyCode.setText("");
                mRegistPresenter.getIdentifyCode();
                break;
            case R.id.tv_get_sms_code://发送短信验证码
                if(!isSend) {
                    getCode();
                }
                break;
            case R.id.btn_regist_submit://注册
                regist();

                break;
            case R.id.ll_input_psw_show_hint:
                // Tapping the row flips the checkbox, which fires its change listener and switches
                // the password masking.
                if (cbInputPswShowHint.isChecked()) {
                    cbInputPswShowHint.setChecked(false);
                } else {
                    cbInputPswShowHint.setChecked(true);
                }
                break;
            case R.id.ll_return:
                finish();

                break;
            case R.id.ll_return_login_name:
                openActivity(LoginActivity.class);

                break;
            case R.id.tv_regist_lagel://产品服务协议
                // Both legal links open HsLagelDetailActivity. The type extra, "0" here and "1"
                // for the privacy policy, is the only difference between the two launches.
                startActivity(new Intent(RegistActivity.this, HsLagelDetailActivity.class)
                        .putExtra("type", "0"));
                break;

            case R.id.tv_privacyPolicy://隐私政策
                startActivity(new Intent(RegistActivity.this, HsLagelDetailActivity.class)
                        .putExtra("type", "1"));
                break;
            default:
                break;
        }
    }

    /**
     * Reads the phone, password and typed image code into fields, then checks, in order, the
     * network, phone, image code, area prefix and image id. The first check that fails shows its
     * toast and returns.
     */
    private void getCode() {

        strPhone = etPhone.getText().toString();
        strPassword = etPassword.getText().toString();
        identifyCode = etIdentifyCode.getText().toString();

        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToastShort(R.string.your_device_has_not_netword);

            return;
        }


        if (StringUtils.isEmpty(strPhone)) {
            ToastUtils.showToastShort(R.string.please_input_you_phone_number);

            return;
        }

        if (StringUtils.isEmpty(identifyCode)) {
            ToastUtils.showToastShort(R.string.picture_code_not_empty);
            return;
        }

        if (StringUtils.isEmpty(areaNum)) {
            ToastUtils.showToastShort(R.string.please_to_change_phone_num_area);
            return;
        }
        if (StringUtils.isEmpty(identifyId)) {
            ToastUtils.showToastShort(R.string.refresh_picture_code);
            return;
        }

    }

    /**
     * Reads the form, including the invite code, which is not checked. It then checks, in order,
     * the network, phone, password length, that the SMS code is present, and that it is numeric,
     * stopping with a toast at the first failure.
     */
    private void regist() {

        strPhone = etPhone.getText().toString();
        strPassword = etPassword.getText().toString();
        strCode = etSmsCode.getText().toString();
        strInviteCode = etInviteCode.getText().toString();

        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToastShort(R.string.your_device_has_not_netword);

            return;
        }

        if (StringUtils.isEmpty(strPhone)) {
            ToastUtils.showToastShort(R.string.please_input_you_phone_number);

            return;
        }

        // The accepted range is 6 to 16 inclusive: a 5-character password fails the lower bound
        // and a 17-character one fails the upper.
        if (6 > StringUtils.getLength(strPassword, true)
                || 16 < StringUtils.getLength(strPassword, true)) {
            ToastUtils.showToastShort(R.string.please_input_from_six_to_sixteen_psw);

            return;
        }

        if (StringUtils.isEmpty(strCode)) {
            ToastUtils.showToastShort(R.string.sms_code_not_empty);

            return;
        }

        if (!StringUtils.isNumber(strCode)) {
            ToastUtils.showToastShort(R.string.sms_code_format_error);

            return;
        }
    }

    @Override
    public void onRegistSuccess(RegistModel registModel) {
        ToastUtils.showToastShort(R.string.regist_success);
        openActivity(LoginActivity.class);
    }

    @Override
    public void onGetSmsCodetSuccess(Object pairAndData) {
        ToastUtils.showToastShort(R.string.send_success);
        // When this runs on the handler's thread, the queued message is handled only after this
        // method returns, so i is already back at 60 and the first tick shows (60).
        handler.sendEmptyMessage(1);
        isSend = true;
        i = 60;
    }

    @Override
    public void onGetIdentifyCodeSuccess(IdentifyCodeModel identifyCodeModel) {
        // A null model or empty id leaves the previous id and image in place. Otherwise the id is
        // decrypted with the RSA key in Constant, and the plain id becomes the last path segment
        // of the image address loaded into fivIdentifyCode.
        if (identifyCodeModel != null && StringUtils.isNotEmpty(identifyCodeModel.getId
                (), true)) {
            this.identifyId = identifyCodeModel.getId();
            //先解密
            this.identifyId = RSAUtils.decrypt(Constant.RSA_PRIVATE_KEY, this.identifyId);
            this.fivIdentifyCode.setImageURI(RequestClient.apiUrl("http://api.registration.example/api/login/getCodeImg/" + identifyId));
        }


    }

    @Override
    public void onGetIdentifyCodeFail(String failMessage) {
        identifyId = "";
        identifyCode = "";
        etIdentifyCode.setText("");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the @OnClick handler. Those fields are null until
        // this call returns.
        ButterKnife.bind(this);


    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown tick so the handler stops posting and touching views once
        // the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Each entry is the short country name, a plus sign and the mobile prefix, for example "AB"
     * with 44 gives "AB+44".
     */
    private void setupSpinnerData(CodeCountryModel codeCountryModel) {
        List<String> dataset = new ArrayList<>();
        for (int i = 0; i < codeCountryModel.getInfo().size(); i++) {
            dataset.add(codeCountryModel.getInfo().get(i).getCountry_short_en() + "+" + codeCountryModel.getInfo().get(i).getMobile_prefix
                    ());
        }
        npSpinner.attachDataSource(dataset);
        npSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                areaNum = parent.getItemAtPosition(position).toString();
                // Text shorter than three characters is kept whole as areaNum. Longer text keeps
                // what follows the first plus, so "AB+44" yields "44", and text with no plus is
                // kept whole because indexOf returns -1.
                if (areaNum.length() < 3) {
                    return;
                }
                areaNum = areaNum.substring(areaNum.indexOf("+") + 1, areaNum.length());
            }
        });
    }

    /**
     * Fetches the dialing-code list. onNext fills the spinner only when the list has entries;
     * otherwise areaNum keeps its default. Errors go to ProgressSubscriber's own handling.
     */
    private void submitInviteCodeToNet() {
        RequestClient.getInstance()
                .getCodeCountry()
                .subscribe(new ProgressSubscriber<CodeCountryModel>(this, false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(CodeCountryModel codeCountryModel) {
                        if (codeCountryModel != null && codeCountryModel.getInfo().size() > 0) {
                            setupSpinnerData(codeCountryModel);
                        }
                    }
                });
    }

}
