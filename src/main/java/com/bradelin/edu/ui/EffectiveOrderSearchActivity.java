/*
 * Reads a keyword from the search field and asks the request client for a matching user. On a
 * non-null result it opens EffectiveOrderActivity with the keyword and the result in a bundle,
 * hides the keyboard and finishes. The generated binding fills the view fields and sends clicks on
 * the return row and the search button to onViewClicked. The keyword is stored in a field before
 * the request starts, so the response callback forwards the same text that was searched.
 */
package com.bradelin.edu.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.EffectiveOrderSearchBean;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.zhibo.ClearEditText;
import com.bradelin.edu.zhibo.StringUtil;

public class EffectiveOrderSearchActivity extends BaseActivity {

    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.et_search_keyword)
    ClearEditText etSearchKeyword;
    /**
     * This holds the last submitted keyword, which the response callback reads. It must be
     * assigned before searchUser is called.
     */
    private String strKeyword = "";

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.effective_order);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_effective_order_search;
    }

    @Override
    public void getInitData() {
    }



    @OnClick({R.id.ll_return, R.id.btn_search_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.btn_search_submit:
                // When the field is empty, a toast asks for a phone number and no request is sent.
                strKeyword = etSearchKeyword.getText().toString();
                if (StringUtil.isNotEmpty(strKeyword)) {
                    searchUser(strKeyword);
                } else {
                    ToastUtils.showCenterToast(R.string.please_input_you_phone_number);
                }
                break;
        }
    }

    private void searchUser(String keyword) {
        RequestClient.getInstance().searchUser(keyword)
                .subscribe(new ProgressSubscriber<EffectiveOrderSearchBean>(this,
                        true) {
                    @Override
                    public void onNext(EffectiveOrderSearchBean effectiveOrderSearchBean) {
                        // A null result leaves this screen open and navigates nowhere.
                        if (effectiveOrderSearchBean != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("keyword", strKeyword);
                            bundle.putSerializable("effectiveOrderSearchBean", effectiveOrderSearchBean);
                            // The result screen opens first, and then this activity finishes, so
                            // pressing back from the results does not return to the search.
                            openActivity(EffectiveOrderActivity.class, bundle);
                            closeKeybord(EffectiveOrderSearchActivity.this,etSearchKeyword);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error reporting is left entirely to ProgressSubscriber's own onError.
                        super.onError(e);
                    }
                });

    }


    /**
     * Hides the soft keyboard tied to the edit text's window; flag 0 requests no special hide
     * conditions.
     */
    public void closeKeybord(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
