/*
 * Contact-support screen with three actions. ll_return closes it, and lin_modifyPhone passes the
 * R.string.phone number to SystemUtil.callPhone. lin_qq opens a chat through a view intent when
 * SystemUtil.isQQClientAvailable reports the client installed, and otherwise shows a centered
 * toast.
 */
package com.bradelin.edu.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.utils.SystemUtil;
import com.bradelin.edu.utils.ToastUtils;

/**
 * 联系客服
 */
public class CustomerServiceActivity extends BaseActivity {

    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;

    @Override
    public int getContentViewId() {
        return R.layout.activity_customer_service;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.customer);
    }

    /**
     * Nothing is fetched, because the screen only needs string resources.
     */
    @Override
    public void getInitData() {

    }


    @OnClick({R.id.ll_return, R.id.lin_modifyPhone, R.id.lin_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.lin_modifyPhone:
                SystemUtil.callPhone(this, getString(R.string.phone));
                break;
            case R.id.lin_qq:
                LogUtils.w("QQ");
                //判断是否安装QQ
                if (SystemUtil.isQQClientAvailable(this)) {
                    // The uin value comes from R.string.qq, so the target account is changed in
                    // resources rather than in code.
                    String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + getString(R.string.qq) + "&version=1";
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
                } else {
                    ToastUtils.showCenterToast(R.string.please_install_qq_customer);
                }
                break;
            default:
                break;
        }
    }
}
