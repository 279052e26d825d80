/*
 * Shows one product record of the anchor and lets them edit it, list or delist it, delete it, or
 * enter its live room. The good_id extra from the starting intent drives loading: onResume and
 * pull-to-refresh ask AnchorLivesHandlePresenter for the detail. The presenter answers through
 * onGetGoodsDetailDataSuccess, which stores the model and sets texts and button visibility from
 * it. The button handlers read that stored model, so they do nothing until a first load succeeds.
 * Listing, delisting and deletion go back through the presenter, and their success callbacks show
 * a toast and close the screen.
 */
package com.bradelin.edu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.GoodsDetailModel;
import com.bradelin.edu.ui.callback.IAnchorHandleLivesView;
import com.bradelin.edu.ui.presenter.AnchorLivesHandlePresenter;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.views.CommonDialogTip;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.edu.widget.richtext.XRichText;
import com.bradelin.live.ui.anchor.activity.HnAnchorActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class AnchorLiveDetailActivity extends BaseActivity implements IAnchorHandleLivesView, OnRefreshListener {
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.fiv_goods_subscribe)
    FrescoImageView fivGoodsCover;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.ll_book_price)
    LinearLayout llBookPrice;
    @BindView(R.id.rxt_introduce)
    XRichText rxtIntroduce;
    @BindView(R.id.lin_introduction)
    LinearLayout linIntroduction;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.btn_edit_live)
    Button btnEditLive;
    @BindView(R.id.btn_up_live)
    Button btnUpLive;
    @BindView(R.id.btn_down_live)
    Button btnDownLive;
    @BindView(R.id.btn_start_live)
    Button btnStartLive;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    /**
     * Product id from the starting intent; null when the extra is absent, in which case onResume
     * skips loading.
     */
    private String good_id;
    private AnchorLivesHandlePresenter mAnchorLivesHandlePresenter;

    /**
     * Last non-null detail received; null until the first successful load, and null results never
     * overwrite it.
     */
    private GoodsDetailModel mGoodsDetailModel;


    @Override
    public int getContentViewId() {
        return R.layout.activity_anchor_live_detail;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(com.bradelin.edu.R.string.live_detail);

        good_id = getIntent().getStringExtra("good_id");
        // The presenter gets this as its view before any load or action, since both go through it.
        mAnchorLivesHandlePresenter = new AnchorLivesHandlePresenter(this);
        mAnchorLivesHandlePresenter.setAnchorLivesHandleView(this);
    }

    @Override
    public void getInitData() {
        smartRefreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used; load-more is turned off because the screen shows a single
        // record.
        smartRefreshLayout.setEnableLoadmore(false);
    }


    /**
     * Every action except return needs mGoodsDetailModel and returns early while it is null, so
     * taps before the first load are ignored.
     */
    @OnClick({com.bradelin.edu.R.id.ll_return, R.id.btn_edit_live, R.id.btn_up_live, R.id.btn_down_live, R.id.btn_delete,R.id.btn_start_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.bradelin.edu.R.id.ll_return:
                finish();
                break;
            case R.id.btn_edit_live:
                if (mGoodsDetailModel == null) {
                    return;
                }
                // Opens the create screen with type "1" and the product id under good_id, the same
                // key this screen reads.
                startActivity(new Intent(this, AnchorCreateLiveActivity.class).putExtra("type", "1").putExtra("good_id", String.valueOf(mGoodsDetailModel.getProduct_id())));
                break;
            // The second argument of anchorLivesHandleData is the wanted sale state, matching the
            // is_sell values used in updateUI: "1" lists the product and "0" delists it.
            case R.id.btn_up_live:
                if (mGoodsDetailModel == null) {
                    return;
                }
                //上架
                mAnchorLivesHandlePresenter.anchorLivesHandleData(String.valueOf(mGoodsDetailModel.getProduct_id()), "1");
                break;
            case R.id.btn_down_live:
                if (mGoodsDetailModel == null) {
                    return;
                }
                //下架
                mAnchorLivesHandlePresenter.anchorLivesHandleData(String.valueOf(mGoodsDetailModel.getProduct_id()), "0");
                break;
            case R.id.btn_delete:
                if (mGoodsDetailModel == null) {
                    return;
                }
                String title = getString(R.string.ensure_delete);
                String content = getString(R.string.please_confirm_whether_to_delete_the_course);
                // A delete request is sent only when the dialog reports confirm == 1; any other
                // value closes it without a request.
                new CommonDialogTip(this, title, content, new CommonDialogTip.OnCallBack() {
                    @Override
                    public void callBack(int confirm) {
                        if (1 == confirm) {
                            //确定
                            mAnchorLivesHandlePresenter.anchorLivesDeleteData(String.valueOf(mGoodsDetailModel.getProduct_id()));
                        }
                    }
                }).show();
                break;
            case R.id.btn_start_live:
                if (mGoodsDetailModel == null) {
                    return;
                }
                // Live status is compared as a string, so a numeric 2 from getLive_status becomes
                // "2"; statuses 2 and 3 both open the anchor room with the product id, and any
                // other status only shows the finished toast.
                if (StringUtils.equals("2", String.valueOf(mGoodsDetailModel.getLive_status()))) {
                    //进入直播间
                    startActivity(new Intent(this, HnAnchorActivity.class).putExtra("product_id", String.valueOf(mGoodsDetailModel.getProduct_id())));
                } else if (StringUtils.equals("3", String.valueOf(mGoodsDetailModel.getLive_status()))) {
                    startActivity(new Intent(this, HnAnchorActivity.class).putExtra("product_id", String.valueOf(mGoodsDetailModel.getProduct_id())));
                } else {
                    ToastUtils.showToastShort(R.string.live_finish);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAnchorLivesHandleSuccess(Object mBaseBean) {
        ToastUtils.showToastShort(R.string.handle_sucess);
        finish();
    }

    @Override
    public void onAnchorLivesDeleteSuccess(Object mBaseBean) {
        ToastUtils.showToastShort(R.string.handle_sucess);
        finish();
    }

    @Override
    public void onGetGoodsDetailDataSuccess(GoodsDetailModel mModel) {
        // Stops the refresh animation after a 300 ms delay even when mModel is null; a null model
        // leaves the stored model and the shown data unchanged.
        smartRefreshLayout.finishRefresh(300);
        if (mModel != null) {
            mGoodsDetailModel = mModel;
            updateUI(mModel);
        }
    }

    /**
     * Only is_sell decides the buttons: "1" shows start, edit and delist, and any other value
     * shows edit, list and delete, so edit is visible in both states.
     */
    private void updateUI(GoodsDetailModel mModel) {
        // The cover path from the model is appended to a fixed base address before the image
        // loads.
        fivGoodsCover.setImageURI("http://api.edu.example/" + mModel.getCover());


        tvCourseTitle.setText(mModel.getName());
        tvDiscountPrice.setText("¥ " + mModel.getPrice());

        rxtIntroduce.setText(mModel.getIntroduction());

        //上架状态  1：上架 0：下架
        String isSellState = mModel.getIs_sell();
        if (StringUtils.equals("1", isSellState)) {
            btnStartLive.setVisibility(View.VISIBLE);
            btnEditLive.setVisibility(View.VISIBLE);
            btnUpLive.setVisibility(View.GONE);
            btnDownLive.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
        } else {
            btnStartLive.setVisibility(View.GONE);
            btnEditLive.setVisibility(View.VISIBLE);
            btnUpLive.setVisibility(View.VISIBLE);
            btnDownLive.setVisibility(View.GONE);
            btnDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads without the non-empty check that onResume applies.
        mAnchorLivesHandlePresenter.getGoodsDetailData(good_id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means coming back from the edit screen shows the edited data.
        if (StringUtils.isNotEmpty(good_id, true)) {
            //获取直播数据
            mAnchorLivesHandlePresenter.getGoodsDetailData(good_id);
        }
    }
}
