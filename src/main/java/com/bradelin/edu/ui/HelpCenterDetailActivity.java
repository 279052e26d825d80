/*
 * Shows one help-center question: it reads a question id from the launching intent, asks
 * HelpCenterPresenter for that question's details and renders the returned title as text and the
 * content as rich text. helpId is set in onCreateNew and read in getInitData, so the detail
 * request depends on that order. The presenter reports back through the IHelpCenterView callbacks,
 * of which only the detail one does anything.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.HelpCenterDetailModel;
import com.bradelin.edu.ui.bean.HelpCenterModel;
import com.bradelin.edu.ui.callback.IHelpCenterView;
import com.bradelin.edu.ui.presenter.HelpCenterPresenter;
import com.bradelin.edu.utils.LogUtils;
import com.zzhoujay.richtext.RichText;

public class HelpCenterDetailActivity extends BaseActivity implements IHelpCenterView {

    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;
    @BindView(R.id.tv_question_content)
    TextView tvQuestionContent;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.ll_right_image)
    LinearLayout llRightImage;
    private HelpCenterPresenter mHelpCenterPresenter;
    private String helpId;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_help_center_detail;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(getString(R.string.help_center));
        // The launching intent must carry extras holding a help_id string; with no extras,
        // getExtras returns null and this line throws.
        helpId = getIntent().getExtras().getString("help_id");
    }

    @Override
    public void getInitData() {
        mHelpCenterPresenter = new HelpCenterPresenter(this);
        // The request is sent last, once the presenter has this activity as its view.
        mHelpCenterPresenter.setHelpCenterView(this);
        mHelpCenterPresenter.onGetHlepCenterDetailData(helpId);
    }


    @OnClick({R.id.ll_return, R.id.ll_right_image})
    public void onViewClicked(View view) {
        // Only the return container has an action; a click on the right image does nothing.
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.ll_right_image:
                break;
        }
    }

    @Override
    public void onGetHelpCenterListDataSuccess(HelpCenterModel model) {

    }

    @Override
    public void onGetHelpCenterDetailDataSuccess(HelpCenterDetailModel model) {
        // A null model leaves the screen unchanged; otherwise RichText parses the content string
        // as rich text and draws it into tvQuestionContent.
        if (model!=null){
            tvQuestionTitle.setText( model.getQuestion_title());

            LogUtils.w("model.getContent():"+model.getContent());

            RichText.from(model.getContent())
                    .into(tvQuestionContent);


        }
    }
}
