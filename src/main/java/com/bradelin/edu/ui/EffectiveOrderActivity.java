/*
 * Confirms that an order takes effect for one user, who arrives as a serializable
 * EffectiveOrderSearchBean extra. The bean fills the name, phone and avatar and supplies userId.
 * The checkbox drives the shared state: its change listener copies the checked flag into isChecked
 * and shows "1968" or "0" in tv_integral, and tapping the ll_uton_online row toggles it.
 * Submitting works only when isChecked is true; after the user confirms the dialog, searchUser
 * sends replaceBuy for userId and closes the screen on success.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.EffectiveOrderSearchBean;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.views.CommonDialogTip;
import com.bradelin.edu.views.FrescoImageView;

public class EffectiveOrderActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;

    @BindView(R.id.iv_icon)
    FrescoImageView iv_icon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_integral)
    TextView tv_integral;

    @BindView(R.id.ll_uton_online)
    LinearLayout llUtonOnline;
    @BindView(R.id.cb_select)
    CheckBox cb_select;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * Mirrors cb_select through onCheckedChanged; the submit handler reads this flag, not the
     * checkbox.
     */
    private boolean isChecked = false;
    private String userId = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_effective_order_select;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.effective_order);
        // The launching intent must carry this extra, because every field filled below reads from
        // it.
        EffectiveOrderSearchBean effectiveOrderSearchBean = (EffectiveOrderSearchBean) getIntent().getSerializableExtra("effectiveOrderSearchBean");
        tv_name.setText(effectiveOrderSearchBean.getNickname());
        tv_phone.setText(effectiveOrderSearchBean.getPhone());
        // When StringUtils.isNotEmpty rejects headimg, a local resource image is shown instead of
        // a remote path built from headimg.
        if (StringUtils.isNotEmpty(effectiveOrderSearchBean.getHeadimg(),true)) {
            iv_icon.setImageURI("http://api.edu-app.example/" + effectiveOrderSearchBean.getHeadimg());
        } else {
            iv_icon.setImageURI("res:///2131558527");
        }
        userId = effectiveOrderSearchBean.getId();
    }

    @Override
    public void getInitData() {
        // The listener is attached only here, so isChecked stays false until the box changes.
        cb_select.setOnCheckedChangeListener(this);
    }

    @OnClick({ R.id.ll_return, R.id.ll_uton_online, R.id.tv_submit }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.ll_uton_online:
                // Toggling through setChecked fires onCheckedChanged, which keeps isChecked and
                // tv_integral in step.
                if (cb_select.isChecked()) {
                    cb_select.setChecked(false);
                } else {
                    cb_select.setChecked(true);
                }
                break;
            case R.id.tv_submit:
                if (isChecked) {
                    new CommonDialogTip(EffectiveOrderActivity.this, getString(R.string.confirm_to_take_effect),getString(R.string.please_confirm_whether_the_order_is_valid),new CommonDialogTip.OnCallBack() {
                        @Override
                        public void callBack(int state) {
                            // Only state 1 from the dialog sends the request; any other state does
                            // nothing.
                            if (state == 1) {
                                searchUser("1", "1968", "");
                            }
                        }
                    }).show();
                } else {
                    ToastUtils.showCenterToast(R.string.please_ensure_order_take_effect);
                }
                break;
        }
    }

    private void searchUser(String type, String value, String extra) {
        // Sends type "1" and value "1968" as passed from the submit handler, along with userId
        // taken from the bean.
        RequestClient.getInstance().replaceBuy(type, userId, value, extra).subscribe(new ProgressSubscriber<Object>(EffectiveOrderActivity.this, true) {
            @Override
            public void onNext(Object o) {
                ToastUtils.showCenterToast(R.string.operate_success);
                // The screen closes only on success; onError just defers to ProgressSubscriber and
                // leaves the screen open so the user can retry.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.isChecked = isChecked;
        if (this.isChecked) {
            // Shows the same figure that the submit handler sends as the value.
            tv_integral.setText("1968");
        } else {
            tv_integral.setText("0");
        }
    }
}
