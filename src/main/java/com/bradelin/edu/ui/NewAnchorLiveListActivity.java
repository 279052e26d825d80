/*
 * Shows the anchor's first live item as a card, or an empty state with a create entry, and routes
 * the start, edit and delete actions for that item. Each onResume and each pull-to-refresh asks
 * AnchorLivesPresenter for page 1 with page size 1 of type "1". onGetAnchorLivesListDataSuccess
 * fills the card from element 0 and copies its product id into productId. The click handler passes
 * productId to the live room, to the create/edit screen or to the delete presenter. A successful
 * delete repeats the same list request, so the card or the empty state is redrawn.
 */
package com.bradelin.edu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigman.wmzx.customcardview.library.CardView;
import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.AnchorLiveListModel;
import com.bradelin.edu.ui.bean.GoodsDetailModel;
import com.bradelin.edu.ui.callback.IAnchorHandleLivesView;
import com.bradelin.edu.ui.callback.IAnchorLivesView;
import com.bradelin.edu.ui.presenter.AnchorLivesHandlePresenter;
import com.bradelin.edu.ui.presenter.AnchorLivesPresenter;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.TimeUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.views.CommonDialogTip;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.edu.zhibo.StringUtil;
import com.bradelin.live.ui.anchor.activity.HnAnchorActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class NewAnchorLiveListActivity extends BaseActivity implements IAnchorLivesView, IAnchorHandleLivesView, OnRefreshListener {


    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;
    @BindView(R.id.ll_emptyLive)
    LinearLayout ll_emptyLive;
    @BindView(R.id.ll_liveAdd)
    LinearLayout ll_liveAdd;

    @BindView(R.id.cv_card)
    CardView cv_card;

    @BindView(R.id.btn_start_live)
    Button btnStartLive;
    @BindView(R.id.btn_edit_live)
    Button btnEditLive;
    @BindView(R.id.btn_delete)
    Button btnDelete;

    @BindView(R.id.fiv_live_cover)
    FrescoImageView fivLiveCover;
    @BindView(R.id.tv_live_title)
    TextView tvLiveTitle;
    @BindView(R.id.tv_liveTime)
    TextView tv_liveTime;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;

    @BindView(R.id.lin_liveAdd)
    LinearLayout lin_liveAdd;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    private AnchorLivesPresenter mAnchorLivesPresenter;
    private AnchorLivesHandlePresenter mAnchorLivesHandlePresenter;

    /**
     * Request parameters, all sent as strings. pageSize 1 asks for a single item, which fits the
     * card, since it only ever reads element 0.
     */
    private String type = "1";
    /**
     * Reset to 1 on refresh and never incremented here, so every request fetches the first page.
     */
    private int page = 1;
    private int pageSize = 1;

    /**
     * Holds "" until a non-empty list response arrives; start, edit and delete all send whatever
     * value is held at click time.
     */
    private String productId = "";


    @Override
    public int getContentViewId() {
        return R.layout.activity_my_live;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // Both presenters are created here and given this activity as their view callback.
        // onResume and the delete dialog use them, so this must run before either.
        mAnchorLivesPresenter = new AnchorLivesPresenter(this);
        mAnchorLivesPresenter.setAnchorLivesView(this);

        mAnchorLivesHandlePresenter = new AnchorLivesHandlePresenter(this);
        mAnchorLivesHandlePresenter.setAnchorLivesHandleView(this);

        // Pull-to-refresh calls onRefresh on this activity.
        smartRefreshLayout.setOnRefreshListener(this);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the create, edit or live screens shows fresh
        // data.
        mAnchorLivesPresenter.getAnchorLivesData(type, String.valueOf(page), String.valueOf(pageSize));

    }

    /**
     * 数据初始化
     */
    @Override
    public void getInitData() {
        tvMainTitle.setText(R.string.live);
    }


    /**
     * tv_main_title and cv_card are bound here too, but they reach the default branch and do
     * nothing.
     */
    @OnClick({R.id.ll_return, R.id.tv_main_title, R.id.ll_liveAdd, R.id.cv_card, R.id.btn_start_live, R.id.btn_edit_live, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_return:
                finish();
                break;
            case R.id.ll_liveAdd:
                // "type" "0" with an empty good_id opens the create screen for a new live. The
                // edit branch below sends "1" with the current productId instead.
                startActivity(new Intent(NewAnchorLiveListActivity.this, AnchorCreateLiveActivity.class)
                        .putExtra("type", "0")
                        .putExtra("good_id", ""));
                break;

            case R.id.btn_start_live:

                // 跳转直播间(直播前管理)
                startActivity(new Intent(NewAnchorLiveListActivity.this, HnAnchorActivity.class).putExtra("product_id", productId));
                break;
            case R.id.btn_edit_live:
                // 重新编辑直播
                startActivity(new Intent(NewAnchorLiveListActivity.this, AnchorCreateLiveActivity.class)
                        .putExtra("type", "1")
                        .putExtra("good_id", productId));
                break;
            case R.id.btn_delete:
                String title = getString(R.string.ensure_delete);
                String msg = getString(R.string.please_confirm_whether_to_delete_the_course);
                // Only callback id 1 triggers deletion; any other id closes the dialog with no
                // request. The result comes back in onAnchorLivesDeleteSuccess.
                new CommonDialogTip(NewAnchorLiveListActivity.this, title, msg, new CommonDialogTip.OnCallBack() {
                    @Override
                    public void callBack(int id) {
                        if (1 == id) {
                            mAnchorLivesHandlePresenter.anchorLivesDeleteData(productId);
                        }
                    }
                }).show();
                break;
            default:
                break;
        }
    }


    @Override
    public void onGetAnchorLivesListDataSuccess(AnchorLiveListModel model) {
        // Ends the refresh indicator after a 300 ms delay, in both the filled and the empty case.
        smartRefreshLayout.finishRefresh(300);
        // A non-empty list shows the buy area and the card and hides both empty-state views. Only
        // the first element is read, even if the response holds more.
        if (model.getInfo().size() > 0) {
            ll_buy.setVisibility(View.VISIBLE);
            cv_card.setVisibility(View.VISIBLE);
            ll_emptyLive.setVisibility(View.GONE);
            lin_liveAdd.setVisibility(View.GONE);

            // The cover is a relative path appended to a fixed host. When it is empty, the image
            // view keeps whatever it showed before.
            if (StringUtils.isNotEmpty(model.getInfo().get(0).getCover(), true)) {
                fivLiveCover.setImageURI("http://api.edu-app.example/" + model.getInfo().get(0).getCover());
            }
            tvLiveTitle.setText(model.getInfo().get(0).getName());


            tvIntroduction.setText(model.getInfo().get(0).getIntroduction());


            // Kept for the button actions in onViewClicked.
            productId = model.getInfo().get(0).getProduct_id();


            String startTime = "";
            // time_type "1" uses the fixed_time string with commas turned into spaces, for example
            // "10,30" becomes "10 30". Any other value formats the numeric start_time through
            // TimeUtils.
            if (model.getInfo().get(0).getTime_type().equals("1")) {
                // 有具体时间
                startTime = transform(model.getInfo().get(0).getFixed_time());
            } else {
                // 无具体时间
                long startTimeLong = model.getInfo().get(0).getStart_time();
                startTime = TimeUtils.stampToDateTime2(String.valueOf(startTimeLong));

            }

            tv_liveTime.setText(getString(R.string.live_start_time) + startTime);


        } else {
            // An empty list hides the card and shows the empty state with its add entry. productId
            // keeps its previous value.
            ll_buy.setVisibility(View.GONE);
            cv_card.setVisibility(View.GONE);
            ll_emptyLive.setVisibility(View.VISIBLE);
            lin_liveAdd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnchorLivesDeleteSuccess(Object model) {
        ToastUtils.showToastShort(R.string.operate_success);
        // Re-requests with the same parameters, so a deleted live is replaced by the next item or
        // by the empty state.
        mAnchorLivesPresenter.getAnchorLivesData(type, String.valueOf(page), String.valueOf(pageSize));

    }

    /**
     * Left empty; this screen reacts only to list and delete results.
     */
    @Override
    public void onAnchorLivesHandleSuccess(Object model) {

    }

    @Override
    public void onGetGoodsDetailDataSuccess(GoodsDetailModel model) {

    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to the first page before reloading, matching the request made in onResume.
        page = 1;
        mAnchorLivesPresenter.getAnchorLivesData(type, String.valueOf(page), String.valueOf(pageSize));

    }


    /**
     * 将字符串中的","替换为空格
     */
    private String transform(String result) {
        // A null or empty input is returned unchanged. Otherwise each ',' is copied as ' ' into a
        // same-length char array and every other char is copied as is, so "a,b,c" gives "a b c".
        if (StringUtil.isEmpty(result))
            return result;
        char[] ch = new char[result.length()];
        for (int i = 0; i < result.length(); i++) {
            String keyWord = "" + result.charAt(i);
            if (keyWord.equals(",")) {
                ch[i] = ' ';
            } else {
                ch[i] = result.charAt(i);
            }
        }
        String newWord = "";
        for (int j = 0; j < ch.length; j++) {
            // Each character is also written to standard output while the result string is built
            // one character at a time.
            System.out.print("" + ch[j]);
            newWord = newWord + ch[j];
        }

        return newWord;
    }



}
