/*
 * Shows a live course's detail page and runs the actions offered on it: buying or applying,
 * following the teacher, collecting, sharing and entering the live room. getInitData reads
 * goods_id from the Intent, then starts two requests: the room-permission check, and the detail
 * request through GoodsDetailPresenter. The detail callback stores the result in mGoodsDetailModel
 * and calls updateUI. Click handlers and later presenter callbacks read that stored model and the
 * status strings that updateUI fills in. Most of these handlers do nothing until the first detail
 * load has set the model. Pull-list results arrive through PullLivePresenter.
 */
package com.bradelin.edu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.bigman.wmzx.customcardview.library.CardView;
import com.bumptech.glide.Glide;
import com.bradelin.edu.R;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.base.BaseApplication;
import com.bradelin.edu.ui.bean.CreateOrderModel;
import com.bradelin.edu.ui.bean.GetUserQuestionListBean;
import com.bradelin.edu.ui.bean.GoodsDetailModel;
import com.bradelin.edu.ui.bean.GoodsDetailOtherCourseModel;
import com.bradelin.edu.ui.bean.LiveCheckPermissionModel;
import com.bradelin.edu.ui.bean.LiveHandlePermissionModel;
import com.bradelin.edu.ui.bean.LivePullModel;
import com.bradelin.edu.ui.callback.IGoodsDetailOtherView;
import com.bradelin.edu.ui.callback.IGoodsDetailView;
import com.bradelin.edu.ui.callback.IPullLIveView;
import com.bradelin.edu.ui.presenter.GoodsDetailPresenter;
import com.bradelin.edu.ui.presenter.PullLivePresenter;
import com.bradelin.edu.ui.requestBean.OrderCreateRequestParams;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.TimeUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.views.CircleImageView;
import com.bradelin.edu.views.CommonDialogTip;
import com.bradelin.edu.views.GoodsInputPasswordDialog;
import com.bradelin.edu.widget.richtext.XRichText;
import com.bradelin.edu.zhibo.StringUtil;
import com.bradelin.live.ui.audience.activity.HnAudienceActivity;
import com.bradelin.live.ui.gift.LiveShareDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LivesDetailActivity extends BaseActivity implements IGoodsDetailView, IPullLIveView, IGoodsDetailOtherView, OnRefreshListener {


    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.ll_right_image)
    LinearLayout llRightImage;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.cd_header)
    CardView cdHeader;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.ll_buy)
    RelativeLayout llBuy;
    @BindView(R.id.rl_teacher)
    RelativeLayout rlTeacher;
    @BindView(R.id.iv_course_picture)
    ImageView ivCoursePicture;
    @BindView(R.id.item_play_nomal)
    ImageView itemPlayNomal;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.iv_course_anchor_head)
    CircleImageView ivCourseAnchorHead;
    @BindView(R.id.tv_course_anchor_name)
    TextView tvCourseAnchorName;
    @BindView(R.id.tv_course_anchor_introduce)
    TextView tvCourseAnchorIntroduce;
    @BindView(R.id.tv_course_title_2)
    TextView tvCourseTitle2;
    @BindView(R.id.tv_video_introduce)
    XRichText tvVideoIntroduce;

    @BindView(R.id.btn_to_follow)
    TextView btnToFollow;
    @BindView(R.id.tv_follows)
    TextView tvFollows;
    @BindView(R.id.btn_to_apply)
    Button btnToApply;
    @BindView(R.id.tv_buy_tip_title)
    TextView tvBuyTipTitle;
    @BindView(R.id.tv_buy_tip_content)
    TextView tvBuyTipContent;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_views)
    TextView tvViews;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.ll_train_show)
    LinearLayout llTrainShow;
    @BindView(R.id.btn_start_time)
    Button btnStartTime;
    @BindView(R.id.iv_bg_video)
    ImageView ivBgVideo;


    /**
     * Null until the first successful detail load. Most click branches return early while it is
     * null.
     */
    private GoodsDetailModel mGoodsDetailModel;
    /**
     * "0" means not following. It starts at "0" and is replaced by updateUI from the model's
     * is_follow value.
     */
    private String strFollowStatue = "0";

    private String shareUrl;
    private String shareImage;
    private String shareTitle;
    private String shareContent;
    private LiveShareDialog mLiveShareDialog;
    private String groupId;

    private GoodsDetailPresenter mGoodsDetailPresenter;
    private PullLivePresenter mPullLivePresenter;
    private String teacher_id;
    //课程对应id
    private String goods_id;
    /**
     * Holds the model's is_store value as a string, with "0" meaning not collected. It is set by
     * updateUI and by the two collect callbacks.
     */
    private String strCollectStatus;
    private String strCartStatus;

    /**
     * Keeps the password passed to the latest createOrderAndPay call. It is empty for every buy
     * type except 4.
     */
    private String enterPsw = "";
    /**
     * Read once in onCreateNew. Every login check in onViewClicked tests this captured value.
     */
    private String token;
    private RequestClient mRequestClient;
    private String attr;
    private String buy;
    private String sell;
    private String price;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers declared in this class to the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_lives_detail;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        mGoodsDetailPresenter = new GoodsDetailPresenter(this);
        mGoodsDetailPresenter.setGoodsDetailView(this);
        mPullLivePresenter = new PullLivePresenter(this);
        mPullLivePresenter.setPullLiveView(this);
        token = PrefUtils.getString("TOKEN", "");
        smartRefreshLayout.setOnRefreshListener(this);
        llRightImage.setVisibility(View.GONE);
    }

    @Override
    public void getInitData() {
        tvMainTitle.setText(R.string.live_detail);
        // The same goods_id is used as the key for permission checks, detail loads, collecting and
        // order creation.
        goods_id = getIntent().getStringExtra("goods_id");
        // With a missing or blank id, no request is made and only an error toast is shown.
        if (StringUtils.isNotEmpty(goods_id, true)) {
            getLiveRoomPermission(goods_id);
            mGoodsDetailPresenter.getGoodsDetailData(goods_id);
        } else {
            ToastUtils.showToastShort(R.string.data_error);
        }
    }

    /**
     * Converts the four numeric flags from the permission check into strings on a
     * LiveHandlePermissionModel and stores it on BaseApplication. The start/background click
     * branch reads it back from there. For example, is_black 1 becomes "1", and that blocks
     * entering the room.
     */
    private void getLiveRoomPermission(String goods_id) {
        //获取权限
        RequestClient.getInstance().checkLiveRoomPermission(goods_id).subscribe(new ProgressSubscriber<LiveCheckPermissionModel>(LivesDetailActivity.this, true) {
            @Override
            public void onNext(LiveCheckPermissionModel mLiveCheckPermissionModel) {
                LiveHandlePermissionModel mLoginPermission = new LiveHandlePermissionModel();
                mLoginPermission.setBlack(String.valueOf(mLiveCheckPermissionModel.getIs_black()));
                mLoginPermission.setForbiden(String.valueOf(mLiveCheckPermissionModel.getIs_no_words()));
                mLoginPermission.setIsAnchor(String.valueOf(mLiveCheckPermissionModel.getIs_anchor()));
                mLoginPermission.setManager(String.valueOf(mLiveCheckPermissionModel.getIs_manage()));
                BaseApplication.setLiveHandlePermissionModel(mLoginPermission);
            }

            @Override
            public void onError(Throwable e) {
                // Only the default error handling of ProgressSubscriber runs, so no permission
                // model is stored on failure.
                super.onError(e);
            }
        });
    }

    @OnClick({R.id.btn_start_time, R.id.ll_return, R.id.btn_to_apply, R.id.rl_share, R.id.item_play_nomal, R.id.iv_bg_video,
            R.id.btn_to_follow, R.id.rl_collect, R.id.rl_teacher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_play_nomal:
                if (StringUtils.isEmpty(token)) {
                    JugeAndOpenActivity(NewMainActivity.class);
                } else {
                    if (StringUtils.isNotEmpty(goods_id, true)) {
                        // The play icon only reloads the details. It does not open the room
                        // itself.
                        mGoodsDetailPresenter.getGoodsDetailData(goods_id);
                    } else {
                        ToastUtils.showToastShort(R.string.data_error);
                    }
                }
                break;
            case R.id.ll_return:
                finish();
                break;
            case R.id.btn_start_time:
            case R.id.iv_bg_video:
                if (StringUtils.isEmpty(token)) {
                    JugeAndOpenActivity(NewMainActivity.class);
                } else {
                    // The blacklist check passes when the permission request has not yet stored a
                    // model (null). Only a stored "1" stops the request.
                    if (mGoodsDetailModel == null) return;
                    LiveHandlePermissionModel mLoginPermission = BaseApplication.getLiveHandlePermissionModel();
                    if (null != mLoginPermission && StringUtils.equals("1", mLoginPermission.getBlack())) {
                        ToastUtils.showToastShort(R.string.you_are_blacklist_who_can_not_broakcast_now);
                        return;
                    }
                    // Asks for the RTMP pull data of this product. onGetLivePullDataSuccess
                    // decides whether to open the audience screen.
                    mPullLivePresenter.getPullLiveDataList("RTMP", String.valueOf(mGoodsDetailModel.getProduct_id()));
                }
                break;
            case R.id.btn_to_apply:
                if (StringUtils.isEmpty(token)) {
                    JugeAndOpenActivity(NewMainActivity.class);
                } else {
                    if (mGoodsDetailModel == null) return;
                    toBugGoods();
                }
                break;
            case R.id.btn_to_follow://关注教师
                if (StringUtils.isEmpty(token)) {
                    JugeAndOpenActivity(NewMainActivity.class);
                } else {
                    if (mGoodsDetailModel == null) return;
                    // The button text is set before the request finishes. The success callbacks
                    // then reload the details, and updateUI rewrites the text and colours from the
                    // server's is_follow.
                    if (StringUtils.equals("0", strFollowStatue)) {
                        btnToFollow.setText(R.string.follow);
                        mGoodsDetailPresenter.onFollowsTeacher(mGoodsDetailModel.getTeacher_id());
                    } else {
                        btnToFollow.setText(R.string.followed);
                        mGoodsDetailPresenter.onCancleFollowsTeacherSuccess(mGoodsDetailModel.getTeacher_id());
                    }
                }
                break;
            case R.id.rl_collect://收藏
                if (StringUtils.isEmpty(token)) {
                    JugeAndOpenActivity(NewMainActivity.class);
                } else {
                    if (mGoodsDetailModel == null) return;
                    // Collecting does not reload the details. The collect callbacks update the
                    // model and views directly.
                    if (StringUtils.equals("0", strCollectStatus)) {
                        mGoodsDetailPresenter.collectGoods(goods_id);
                    } else {
                        mGoodsDetailPresenter.onCancleCollect(goods_id);
                    }
                }
                break;
            case R.id.rl_share://分享
                // Unlike the other branches, this one checks the model before the token.
                if (mGoodsDetailModel == null) return;
                if (StringUtils.isEmpty(token)) {
                    JugeAndOpenActivity(NewMainActivity.class);
                } else {
                    // The share link and image path are built from the product id and cover fields
                    // of the loaded model.
                    shareUrl = "http://m.app.example/#/pages/live/liveInfo/liveInfo?id=" + mGoodsDetailModel.getProduct_id();
                    shareTitle = mGoodsDetailModel.getName();
                    shareContent = mGoodsDetailModel.getIntroduction();
                    shareImage = "http://api.app.example/" + mGoodsDetailModel.getCover();
                    mLiveShareDialog = LiveShareDialog.newInstance(goods_id, shareUrl, shareTitle, shareContent, shareImage);
                    mLiveShareDialog.show(getSupportFragmentManager(), "share");
                }
                break;
            case R.id.rl_teacher:
                // Opening the teacher page has no login check. It passes teacher_id as a string.
                if (mGoodsDetailModel == null) return;
                startActivity(new Intent(LivesDetailActivity.this, NewTeacherInfoCenterActivity.class)
                        .putExtra("teacher_id", mGoodsDetailModel.getTeacher_id() + ""));
                break;
            default:
                break;
        }
    }

    /**
     * Picks how to create the order from the attr value of the model. Types 1, 2 and any unlisted
     * value order straight away with an empty password. Type 3 orders only when the saved VIP flag
     * is not "0" and otherwise offers the VIP page. Type 4 asks for a password first.
     */
    private void toBugGoods() {


        //区分是否需要支付密码
        Log.e("展现attr:", "--" + mGoodsDetailModel.getAttr());
        switch (mGoodsDetailModel.getAttr()) {
            case 1://普通
                createOrderAndPay(goods_id, "");
                break;
            case 2://免费
                createOrderAndPay(goods_id, "");
                break;
            case 3://vip
                // A VIP flag of "0" means not VIP. The dialog opens NewVipMemberActivity only when
                // it reports result 1.
                if (StringUtils.equals("0", PrefUtils.getString("VIP", "0"))) {
                    String buy_vip = getString(R.string.vip_exclusive);
                    String un_buy_vip = getString(R.string.you_are_not_vip_exclusive_go_buy_it);
                    new CommonDialogTip(this, buy_vip, un_buy_vip, new CommonDialogTip.OnCallBack() {
                        @Override
                        public void callBack(int result) {
                            if (1 == result) {
                                startActivity(new Intent(LivesDetailActivity.this, NewVipMemberActivity.class));
                            }
                        }
                    }).show();
                } else {
                    createOrderAndPay(goods_id, "");
                }

                break;
            case 4:
                /*
                 * 输入密码
                 * */
                GoodsInputPasswordDialog mInputPasswordDialog = new GoodsInputPasswordDialog(LivesDetailActivity.this, new GoodsInputPasswordDialog.OnCallBack() {
                    @Override
                    public void callBack(int result, String strPassward) {
                        // Only result 1 places the order. Any other result closes without
                        // ordering.
                        if (1 == result) {
                            createOrderAndPay(goods_id, strPassward);
                        }
                    }
                });
                mInputPasswordDialog.show();


                break;
            default:
                createOrderAndPay(goods_id, "");
                break;
        }
    }

    /**
     * Wraps a single product (quantity 1, cart id 0, given password) in a list and serializes it
     * as a JSON array string for the presenter. Integer.valueOf throws NumberFormatException if
     * product_id is not an integer string.
     */
    private void createOrderAndPay(String product_id, String psw) {
        enterPsw = psw;
        List<OrderCreateRequestParams> podList = new ArrayList<>();

        OrderCreateRequestParams mOrderCreateRequestParams = new OrderCreateRequestParams();
        mOrderCreateRequestParams.setProduct_id(Integer.valueOf(product_id));
        mOrderCreateRequestParams.setNum(1);
        mOrderCreateRequestParams.setCart_id(0);
        mOrderCreateRequestParams.setProduct_password(psw);

        podList.add(mOrderCreateRequestParams);
        String products = JSONArray.toJSONString(podList);
        mGoodsDetailPresenter.onBuyVideoOrBooks(products);

    }


    @Override
    public void onGetGoodsDetailDataSuccess(GoodsDetailModel result) {
        // A null result leaves the refresh spinner running and keeps the old model and views.
        if (result != null) {
            smartRefreshLayout.finishRefresh();
            // This must be assigned before updateUI, because updateUI reads is_buy and train_type
            // through mGoodsDetailModel rather than through its parameter.
            mGoodsDetailModel = result;
            updateUI(result);
        }
    }

    @Override
    public void onCollectSuccess(Object result) {
        // Only the local model and views are updated here. The next detail load will replace them
        // with server values.
        mGoodsDetailModel.setIs_store(1);
        strCollectStatus = "1";
        tvCollect.setText("已收藏");
        ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_course_collect_select));
    }

    @Override
    public void onCancleCollectSuccess(Object result) {
        mGoodsDetailModel.setIs_store(0);
        strCollectStatus = "0";
        tvCollect.setText("未收藏");
        ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_course_collect_unselect));
    }

    @Override
    public void onBuyVideoOrBooksSuccess(CreateOrderModel result) {
        ToastUtils.showToastShort(R.string.handle_sucess);
        // When isOrder_pay is true, the details are reloaded so the page shows the new buy state.
        // Otherwise the payment screen opens with the model's price and the new order id.
        if (result != null && result.getOrder_id() != null && mGoodsDetailModel != null) {
            if (result.isOrder_pay()) {
                if (StringUtils.isNotEmpty(goods_id, true)) {
                    mGoodsDetailPresenter.getGoodsDetailData(goods_id);
                } else {
                    ToastUtils.showToastShort(R.string.data_error);
                }
            } else {
                startActivity(new Intent(LivesDetailActivity.this, OrderPayActivity.class)
                        .putExtra("orderAmount", String.valueOf(mGoodsDetailModel.getPrice()))
                        .putExtra("orderId", String.valueOf(result.getOrder_id())));
            }
        }
    }

    @Override
    public void onApplyLiveSuccess(Object result) {
        ToastUtils.showToastShort(R.string.successful_purchase);
    }

    @Override
    public void onAddCartSuccess(Object result) {
        strCartStatus = "1";
    }

    @Override
    public void onFollowsTeacherSuccess(Object result) {
        if (StringUtils.isNotEmpty(goods_id, true)) {
            mGoodsDetailPresenter.getGoodsDetailData(goods_id);
        } else {
            ToastUtils.showToastShort(R.string.data_error);
        }
    }

    @Override
    public void onCancleFollowsTeacherSuccess(Object result) {
        if (StringUtils.isNotEmpty(goods_id, true)) {
            mGoodsDetailPresenter.getGoodsDetailData(goods_id);
        } else {
            ToastUtils.showToastShort(R.string.data_error);
        }
    }

    /**
     * Copies the detail model into the views and status fields. Branches only touch the views they
     * name, so any view a branch leaves alone keeps the state an earlier call gave it.
     */
    private void updateUI(GoodsDetailModel data) {
        teacher_id = data.getTeacher_id();
        Glide.with(this).load("http://api.app.example/" + data.getCover()).into(ivBgVideo);
        tvCourseTitle.setText(data.getName());
        if (!StringUtils.isEmpty(data.getTeacher_cover())) {
            Glide.with(this).load("http://api.app.example/" + data.getTeacher_cover()).into(ivCourseAnchorHead);
        }
        tvFollows.setText(data.getFollow_num() + getString(R.string.people_followed));
        tvVideoIntroduce.setText(data.getIntroduction());
        tvCourseAnchorName.setText(data.getTeacher_name());
        tvCourseAnchorIntroduce.setText(data.getTeacher_desc());
        tvDiscountPrice.setText("¥ " + data.getPrice());
        tvViews.setText(data.getView_num() + getString(R.string.people_have_views));
        tvViews.setVisibility(View.GONE);
        // String.valueOf turns the numeric flags into strings, so the comparisons below match text
        // such as "0" or "2".
        strCollectStatus = String.valueOf(data.getIs_store());
        if (StringUtils.equals("0", strCollectStatus)) {
            ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_course_collect_unselect));
            tvCollect.setText(getString(R.string.not_collect));
        } else {
            ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_course_collect_select));
            tvCollect.setText(getString(R.string.already_collect));
        }
        strCartStatus = String.valueOf(data.getIs_into_cart());
        String s = String.valueOf(data.getIs_buy());
        strFollowStatue = String.valueOf(data.getIs_follow());
        if (StringUtils.equals("0", strFollowStatue)) {
            btnToFollow.setText(R.string.follow);
            btnToFollow.setTextColor(getResources().getColor(R.color.white));
            btnToFollow.setBackgroundResource(R.drawable.selector_button_yellow_click_10);
        } else {
            btnToFollow.setText(R.string.followed);
            btnToFollow.setTextColor(getResources().getColor(R.color.color_999999));
            btnToFollow.setBackgroundResource(R.drawable.selector_button_grey_click_10);
        }

        attr = String.valueOf(data.getAttr());
        //0:未购买,1：已购买
        buy = String.valueOf(data.getIs_buy());
        sell = String.valueOf(data.getIs_sell());
        groupId = String.valueOf(data.getGroup_id());
        price = String.valueOf(data.getPrice());

        // This default text survives only when time_type is "1" with an empty fixed_time, or "2"
        // with an empty start_time. Every other path below overwrites it.
        btnStartTime.setText(StringUtils.isNotEmpty(data.getStart_time(), true) ? data.getStart_time() + "" : getString(R.string.live_preview));
        //状态 2：直播中；3：结束；4暂停
        //正在直播中
        if (StringUtils.equals("2", String.valueOf(data.getLive_status()))) {
            btnStartTime.setVisibility(View.VISIBLE);
            ivBgVideo.setVisibility(View.VISIBLE);
            itemPlayNomal.setVisibility(View.GONE);
            btnStartTime.setBackgroundResource(R.drawable.selector_button_yellow_click_no_circle);
            //已暂停
        } else if (StringUtils.equals("4", String.valueOf(data.getLive_status()))) {
            btnStartTime.setVisibility(View.VISIBLE);
            ivBgVideo.setVisibility(View.VISIBLE);
            itemPlayNomal.setVisibility(View.GONE);
            btnStartTime.setBackgroundResource(R.drawable.selector_button_yellow_click_no_circle);
            //已结束
        } else if (StringUtils.equals("3", String.valueOf(data.getLive_status()))) {
            btnStartTime.setVisibility(View.VISIBLE);
            ivBgVideo.setVisibility(View.VISIBLE);
            itemPlayNomal.setVisibility(View.GONE);
        }

        //时间格式 1，固定 2，动态 其他，长期
        //固定,把“,”替换为空格
        if (data.getTime_type().equals("1")) {
            if (StringUtils.isNotEmpty(data.getFixed_time(), true)) {
                String s1 = transform(data.getFixed_time());
                btnStartTime.setText(" " + getString(R.string.live_start_time) + s1);
            }
            //动态
        } else if (data.getTime_type().equals("2")) {
            if (StringUtils.isNotEmpty(data.getStart_time(), true)) {
                btnStartTime.setText(" " + getString(R.string.live_start_time) + TimeUtils.stampToDateTime(data.getStart_time()));
            }
            //长期
        } else {
            btnStartTime.setText(getString(R.string.live_watch));
        }

        // The saved VIP flag defaults to "0", which is treated as not VIP in the checks below.
        String vip = PrefUtils.getString("VIP", "0");
        switch (data.getAttr()) {
            case 1://选择普通，显示 申请，和 价格
                tvDiscountPrice.setText("¥ " + data.getPrice());
                // For type 1, the apply button is hidden when the course is bought, or when
                // train_type is "1" and the user has a VIP flag other than "0".
                if (StringUtils.equals("1", mGoodsDetailModel.getIs_buy())) {
                    btnToApply.setText(R.string.bought);
                    btnToApply.setVisibility(View.GONE);
                } else if (StringUtils.equals("1", mGoodsDetailModel.getTrain_type()) && !StringUtils.equals("0", vip)) {
                    btnToApply.setText(R.string.bought);
                    btnToApply.setVisibility(View.GONE);
                } else {
                    btnToApply.setText(R.string.apply);
                    btnToApply.setVisibility(View.VISIBLE);
                }
                llBuy.setVisibility(View.VISIBLE);
                break;
            case 2://选择免费，显示 免费
                tvDiscountPrice.setText(R.string.live_watch_free);
                btnToApply.setText(R.string.free);
                btnToApply.setBackgroundResource(R.drawable.selector_button_blue_unselect);
                // Type 2 disables the apply button and hides the buy bar, because a free course
                // has nothing to buy.
                btnToApply.setEnabled(false);
                llBuy.setVisibility(View.GONE);
                break;
            case 3://选择VIP，显示
                // The price string is compared as text. For example, "0.0" shows only the
                // VIP-exclusive label, while "9.9" shows the VIP price label followed by ¥ 9.9.
                if (StringUtils.equals("0", price) || StringUtils.equals("0.0", price) || StringUtils.equals("0.00", price)) {
                    tvDiscountPrice.setText(R.string.vip_exclusive);
                } else {
                    tvDiscountPrice.setText(getString(R.string.vip_exclusive_price) + " ¥ " + price);
                }
                btnToApply.setText(R.string.apply);
                llBuy.setVisibility(View.VISIBLE);
                // A user with a VIP flag other than "0" gets no buy bar for a VIP course.
                if (!StringUtils.equals("0", vip)) {
                    llBuy.setVisibility(View.GONE);
                }
                break;
            case 4://选择密码，显示密码图
                tvDiscountPrice.setText(R.string.live_watch_password);
                btnToApply.setText(R.string.live_identify_password);
                llBuy.setVisibility(View.VISIBLE);
                break;
            // Type 6 only switches the apply button on is_buy and leaves the buy bar's visibility
            // as it was.
            case 6://已购买则隐藏申请按钮
                if (StringUtils.equals("1", mGoodsDetailModel.getIs_buy())) {
                    btnToApply.setText(R.string.bought);
                    btnToApply.setVisibility(View.GONE);
                } else {
                    btnToApply.setText(R.string.apply);
                    btnToApply.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }


        // The training section appears only for train_type "2".
        if (StringUtils.equals("2", data.getTrain_type())) {
            llTrainShow.setVisibility(View.VISIBLE);
        } else {
            llTrainShow.setVisibility(View.GONE);
        }
    }

    //时间的转换，把“,”替换为空格
    private String transform(String begin) {
        if (StringUtil.isEmpty(begin)) {
            return begin;
        }
        String[] str = new String[begin.length()];
        char[] c = new char[str.length];

        for (int i = 0; i < begin.length(); i++) {
            str[i] = begin.charAt(i) + "";

            if (str[i].equals(",")) {
                c[i] = ' ';
            } else {
                c[i] = begin.charAt(i);
            }
        }
        String str2 = "";
        for (int i = 0; i < c.length; i++) {
            // Each character is also written to standard output as the string is built.
            System.out.print(c[i] + "");
            str2 = str2 + c[i];
        }
        return str2;
    }

    @Override
    public void onGetLivePullDataSuccess(LivePullModel result) {
        if (result != null) {
            // Opens the audience screen only when a non-empty pull address came back. It passes
            // the product id as "good_id", not the address. A null result or an empty address
            // gives the same toast.
            if (StringUtils.isNotEmpty(result.getPull(), true)) {
                try {
                    startActivity(new Intent(LivesDetailActivity.this, HnAudienceActivity.class)
                            .putExtra("good_id", String.valueOf(mGoodsDetailModel.getProduct_id())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showToastShort(R.string.can_not_play_video_now);
            }
        } else {
            ToastUtils.showToastShort(R.string.can_not_play_video_now);
        }
    }

    /**
     * Failures from the pull request are ignored here, so nothing is shown to the user.
     */
    @Override
    public void onGetLivePullDataFail(String message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * This and the following empty callbacks are required by the implemented view interfaces and
     * do nothing on this screen.
     */
    @Override
    public void getUserQuestionListSuccess(GetUserQuestionListBean bean) {

    }

    @Override
    public void onGetGoodsDetailOtherDataSuccess(GoodsDetailOtherCourseModel result) {

    }

    @Override
    public void onCommentTeacherSuccess(Object result) {

    }

    @Override
    public void onClcikTeacherSuccess(Object result) {
    }

    @Override
    public void onCancleClcikTeacherSuccess(Object result) {

    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (StringUtils.isNotEmpty(goods_id, true)) {
            mGoodsDetailPresenter.getGoodsDetailData(goods_id);
        } else {
            ToastUtils.showToastShort(R.string.data_error);
        }
    }

    /**
     * Detail data for this screen arrives through onGetGoodsDetailDataSuccess instead, so this
     * variant is left empty.
     */
    @Override
    public void onGetGoodsDetailSuccess(GoodsDetailModel result) {

    }

    /**
     * Orders placed from this screen report back through onBuyVideoOrBooksSuccess, so this
     * callback does nothing.
     */
    @Override
    public void onBuyVideoOrBooksByOtherSuccess(CreateOrderModel result) {

    }
}
