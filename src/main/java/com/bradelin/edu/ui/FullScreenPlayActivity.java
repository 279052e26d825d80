/*
 * Shows a course's detail page with a video cover. It reads a goods id from the "goods_id" intent
 * extra, fetches the detail through GoodsDetailPresenter and renders price, counters, a category
 * label, three tabbed sections and purchase buttons that depend on the goods attr type. Each
 * successful detail load stores the model in mGoodsDetailModel, rebuilds the sections and then
 * programmatically clicks the play button, so toPlayVideo → goToPlay → getVideoUnLoginData runs on
 * every load. Purchase taps build a one-item order JSON and reach the order commit screen either
 * through presenter callbacks or a direct request. The presenters built in onCreateNew must exist
 * before getInitData, onRefresh or any click uses them.
 */
package com.bradelin.edu.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bradelin.edu.R;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.CreateOrderModel;
import com.bradelin.edu.ui.bean.DownloadModel;
import com.bradelin.edu.ui.bean.GetUserQuestionListBean;
import com.bradelin.edu.ui.bean.GoodsDetailModel;
import com.bradelin.edu.ui.bean.GoodsDetailOtherCourseModel;
import com.bradelin.edu.ui.callback.IGoodsDetailOtherView;
import com.bradelin.edu.ui.callback.IGoodsDetailView;
import com.bradelin.edu.ui.login.LoginActivity;
import com.bradelin.edu.ui.popupwindow.CatalogPopupwindow;
import com.bradelin.edu.ui.presenter.GoodsDetailOtherPresenter;
import com.bradelin.edu.ui.presenter.GoodsDetailPresenter;
import com.bradelin.edu.ui.requestBean.OrderCreateRequestParams;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.utils.NetworkUtils;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.views.GoodsBuyServiceDialog;
import com.bradelin.edu.views.GoodsCourseCataloglView;
import com.bradelin.edu.views.GoodsCourseIntroducelView;
import com.bradelin.edu.views.GoodsTeacherIntroducelView;
import com.bradelin.edu.widget.BuyVipDialog;
import com.bradelin.edu.widget.CustomScrollView;
import com.bradelin.edu.widget.HelpBuyCourseDialog;
import com.bradelin.edu.widget.ShareNewsDialog;
import com.lzy.imagepicker.util.Utils;
import com.music.player.lib.util.MusicUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.video.player.lib.base.BaseVideoPlayer;
import com.video.player.lib.base.IMediaPlayer;
import com.video.player.lib.bean.VideoParams;
import com.video.player.lib.manager.VideoPlayerManager;
import com.video.player.lib.view.VideoTextureView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 播放页
 */
public class FullScreenPlayActivity extends BaseActivity implements IGoodsDetailView, IGoodsDetailOtherView, OnRefreshListener, OnLoadmoreListener {
    /**
     * Title bar background; it starts fully transparent and the scroll callback fades it in as
     * alpha = y / 750, so at y = 375 it is half opaque.
     */
    @BindView(R.id.bg)
    View titleBarBg;
    /**
     * Spacer sized to the status bar height in onCreateNew; it fades in together with titleBarBg.
     */
    @BindView(R.id.status_bar_fix)
    View statusBarFix;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    /**
     * Purchase tip row, shown for unbought type 1 goods and for type 3 goods when the user is not
     * VIP, hidden in the other branches of updateUI.
     */
    @BindView(R.id.rl_video_play_tip)
    RelativeLayout rlVideoPlayTip;
    @BindView(R.id.lin_top)
    RelativeLayout lin_top;
    @BindView(R.id.iv_bg_video)
    ImageView ivBgVideo;
    @BindView(R.id.item_play_nomal)
    ImageView itemPlayNomal;
    /**
     * VIP badge; updateUI makes it visible only for attr 3, and jumpToNextsetp hides it for attr
     * 6.
     */
    @BindView(R.id.iv_course_vip_tastus)
    ImageView ivCourseVipTastus;
    @BindView(R.id.tv_limit_jump)
    TextView tvLimitJump;
    /**
     * Limit overlay; it is hidden on every updateUI and at the start of each buy tap.
     */
    @BindView(R.id.rl_limit_show)
    RelativeLayout rlLimitShow;
    @BindView(R.id.iv_prise)
    ImageView ivPrise;
    @BindView(R.id.rl_prise)
    RelativeLayout rlPrise;
    @BindView(R.id.tv_prise_nun)
    TextView tvPriseNun;
    @BindView(R.id.iv_teacher_jump)
    ImageView ivTeacherJump;
    @BindView(R.id.rl_teacher_jump)
    RelativeLayout rlTeacherJump;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.tv_collect_nun)
    TextView tvCollectNun;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_total_class)
    TextView tvTotalClass;
    @BindView(R.id.tv_class_tag)
    TextView tvClassTag;
    @BindView(R.id.tv_views)
    TextView tvViews;

    /**
     * Placeholder tab strip that sits inside the scroll content and only marks where the sticky
     * tabs should rest.
     */
    @BindView(R.id.tablayout_holder)
    TabLayout holderTabLayout;
    /**
     * Tab strip the user actually sees; its translationY is kept at max(scrollY, holder top), so
     * it rides over the placeholder and then pins to the top.
     */
    @BindView(R.id.tablayout_real)
    TabLayout realTabLayout;

    /**
     * Holds the three section views in the same order as tabTxt and anchorList.
     */
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.scrollView)
    CustomScrollView scrollView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.ll_return)
    LinearLayout llReturn;

    /**
     * Bottom purchase bar; updateUI shows it in the not-bought and non-VIP branches.
     */
    @BindView(R.id.rl_bottom_show)
    RelativeLayout llBuy;
    @BindView(R.id.tv_to_buy_single)
    TextView tvToBuySingle;
    @BindView(R.id.tv_to_buy_other)
    TextView tvToBuyOther;

    /**
     * Wide button whose text, colour and meaning change per attr in updateUI; tapping it runs
     * jumpToNextsetp.
     */
    @BindView(R.id.tv_long_help_buy)
    TextView tvLongHelpBuy;
    @BindView(R.id.tv_video_play_tip)
    TextView tvVideoPlayTip;

    private int fragmentHeight = 0;
    private String teacher_id;
    private List<Fragment> mFragments = new ArrayList<>();
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    /**
     * Tab labels; a tab's position indexes directly into anchorList, so this order must match the
     * order of the section views added in showViewData.
     */
    private String[] tabTxt = {"讲师介绍", "课程简介", "目录大纲"};
    /**
     * Login token, read once in onCreateNew and not re-read in this class; an empty value makes
     * collect, prise and buy taps redirect to NewMainActivity.
     */
    private String token;
    /**
     * "0" means not collected, and a tap sends a collect request; any other value sends a cancel
     * request.
     */
    private String strCollectStatus;//收藏状态
    /**
     * "0" means not yet liked, and a tap sends a like request; any other value cancels the like.
     */
    private String strClickStatus;//点击状态
    private String strCartStatus;//购物车状态
    /**
     * Section views used as scroll anchors; index 2 is always the catalog view that the layout
     * listener casts and pads.
     */
    private List<View> anchorList = new ArrayList<>();
    /**
     * Last tab index passed to setScrollPos, so the indicator only moves when the detected section
     * changes.
     */
    private int lastPos = 0;
    /**
     * Kept in a field so the global layout callback can unregister itself after its first run.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener;
    /**
     * Comes from the intent extra; Integer.valueOf in the order builders throws
     * NumberFormatException if it is not numeric.
     */
    private String goods_id;//商品ID
    /**
     * attr, buy, sell, groupId and price are string copies of model fields refreshed by updateUI;
     * price is later sent as orderAmount when paying for someone else.
     */
    private String attr;
    private String buy;
    private String sell;
    private String price;
    private String groupId;
    /**
     * Counter kept as a string and parsed with Integer.valueOf on each collect success or cancel,
     * so it must hold an integer by then.
     */
    private String collet_num;
    /**
     * Like counter, handled the same way as collet_num.
     */
    private String prise_num;
    /**
     * Loads the detail and handles collect, like and order requests; results return through the
     * IGoodsDetailView callbacks below.
     */
    private GoodsDetailPresenter mGoodsDetailPresenter;
    /**
     * Pages the related data; results arrive in onGetGoodsDetailOtherDataSuccess.
     */
    private GoodsDetailOtherPresenter mGoodsDetailOtherPresenter;
    private String shareContent;//分享内容
    private String shareTitle;//分享标题
    private String shareImage;//分享图片
    private String shareUrl;//分享url
    private ShareNewsDialog mLiveShareDialog;
    private GoodsDetailModel mGoodsDetailModel;//商品详情
    private String stVipStatus = "";//vip状态
    /**
     * Set by toPlayVideo: false at the start of each call, true for unbought type 1 goods outside
     * the VIP-and-train-type-1 case, and for type 3 goods when the user is not VIP.
     */
    private boolean isLimitWatchTime = false;
    private HelpBuyCourseDialog mHelpBuyCourseDialog;
    private BuyVipDialog mBuyVipDialog;
    private GoodsBuyServiceDialog mGoodsBuyServiceDialog;

    /**
     * True after a touch-down on the scroll view and false after a tab tap, so the scroll callback
     * highlights tabs only for user-driven scrolling and not for the programmatic scroll a tab tap
     * starts.
     */
    private boolean isScroll;


///////////////////////////////////////////////////////////////////////////
// 播放器变量
///////////////////////////////////////////////////////////////////////////
    public static final int HIDE_VIEW_MILLISS = 3000;


    private boolean mIsPlaying;
    /**
     * Player parameters read by NetChangeReceiver; each use checks for null.
     */
    private VideoParams mVideoParams;
    private NetChangeReceiver netChangeReceiver;

    /**
     * Used to post and cancel mScrollRunnable; showViewTpVisible checks it for null before each
     * use.
     */
    private Handler mHandler;
    /**
     * startTimer and stopTimer manage this task together with mTimer as a pair.
     */
    private PlayTimerTask mPlayTimerTask;
    private Timer mTimer;
    private long wTime;

    /**
     * Layout that BaseActivity inflates for this screen.
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_full_screen_play;

    }

    /**
     * Sets up window flags, presenters and the network receiver; the detail itself is requested
     * later in getInitData.
     */
    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.video_detail);
        // Sizes the spacer to the status bar so the transparent title bar does not overlap it.
        statusBarFix.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.getStatusHeight(FullScreenPlayActivity.this)));
        // Title bar and spacer start invisible and are faded in by the scroll callback.
        titleBarBg.setAlpha(0.0f);
        statusBarFix.setAlpha(0.0f);

        // Hides the navigation bar by writing systemUiVisibility into the window attributes.
        WindowManager.LayoutParams mParams = getWindow().getAttributes();
        mParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().setAttributes(mParams);
        // Sets display type 0 on the shared player manager singleton for this screen.
        VideoPlayerManager.getInstance().setVideoDisplayType(0);

        token = PrefUtils.getString("TOKEN", "");
        // The presenters must be created and have this view attached before getInitData, onRefresh
        // or any click triggers a request.
        mGoodsDetailPresenter = new GoodsDetailPresenter(this);
        mGoodsDetailPresenter.setGoodsDetailView(this);
        mGoodsDetailOtherPresenter = new GoodsDetailOtherPresenter(this);
        mGoodsDetailOtherPresenter.setGoodsDetailOtherView(this);

        // 16:9 height from screen width using integer division, e.g. width 1080 gives 1080 * 9 /
        // 16 = 607.
        int screenWidth = MusicUtils.getInstance().getScreenWidth(this);
        int cardHeight = screenWidth * 9 / 16;

        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //监听网络切换
        registerNetReceiver();

        // Prepares the fragment manager and begins a transaction.
        initViews();
    }

    private void initViews() {
        // Stores the support fragment manager and opens a transaction on it.
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
    }


    /**
     * Reads the goods id and requests the detail; a blank id only shows a toast, so the page keeps
     * its layout defaults and no request is made.
     */
    @Override
    public void getInitData() {
        goods_id = getIntent().getStringExtra("goods_id");
        if (StringUtils.isNotEmpty(goods_id, true)) {
            mGoodsDetailPresenter.getGoodsDetailData(goods_id);
        } else {
            ToastUtils.showToastShort(R.string.data_error);
            return;
        }

    }

    /**
     * One handler for every listed view; most branches return early while mGoodsDetailModel is
     * still null, that is, before the first detail load succeeds.
     */
    @OnClick({R.id.item_play_nomal, R.id.ll_return, R.id.mLlReturnTop, R.id.rl_share, R.id.rl_teacher_jump, R.id.tv_to_buy_single, R.id.rl_collect, R.id.rl_prise, R.id.ll_share,  R.id.tv_limit_jump, R.id.tv_long_help_buy,R.id.tv_to_buy_other, R.id.ll_show_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_play_nomal:
                if (mGoodsDetailModel == null) {
                    return;
                }

                // The per-type purchase checks in toPlayVideo decide, for guests and logged-in
                // users alike.
                if (mGoodsDetailModel != null) {
                   toPlayVideo();
                } else {
                    ToastUtils.showToastShort(R.string.can_not_play_please_wait_momnet);
                }
                break;
            // Closes the screen without any other cleanup.
            case R.id.ll_return:
                finish();
                break;
            case R.id.ll_share:
            case R.id.rl_share:
                if (mGoodsDetailModel == null) {
                    return;
                }

                // Share fields are rebuilt from the current model on each tap, so a refresh that
                // replaces mGoodsDetailModel is reflected in the next share.
                shareUrl = "http://m.edu-video.example/#/pages/video/videoInfo/videoInfo?id=" + mGoodsDetailModel.getProduct_id();
                shareTitle = mGoodsDetailModel.getName();
                shareImage = "http://api.edu-video.example/" + mGoodsDetailModel.getCover();
                shareContent = mGoodsDetailModel.getIntroduction();

                mLiveShareDialog = ShareNewsDialog.newInstance(goods_id, shareUrl, shareTitle, shareContent, shareImage);
                mLiveShareDialog.show(getSupportFragmentManager(), "share");
                break;
            case R.id.ll_show_tip:
                // Opens the purchase-service dialog keyed only by goods_id, so it does not need
                // the loaded model.
                mGoodsBuyServiceDialog = GoodsBuyServiceDialog.newInstance(goods_id);
                mGoodsBuyServiceDialog.show(getSupportFragmentManager(), "help_buy");
                break;
            case R.id.mLlReturnTop:
                // Jumps to the top; the scroll callback then sets the title bar alpha back to 0.
                scrollView.scrollTo(0, 0);
                break;
            case R.id.rl_collect:
                // Guests are sent to NewMainActivity instead of sending a request.
                if (StringUtils.isEmpty(token)) {
                    JugeAndOpenActivity(NewMainActivity.class);
                    return;
                }
                // Chooses collect or cancel from the stored status; the matching success callback
                // then flips the status and the counter.
                if (StringUtils.equals("0", strCollectStatus)) {
                    mGoodsDetailPresenter.collectGoods(goods_id);
                } else {
                    mGoodsDetailPresenter.onCancleCollect(goods_id);
                }
                break;
            case R.id.rl_prise:
                if (StringUtils.isEmpty(token)) {
                    JugeAndOpenActivity(NewMainActivity.class);
                    return;
                }
                if (mGoodsDetailModel == null) {
                    return;
                }
                // Like and unlike both send the goods id together with the model's teacher id.
                if (StringUtils.equals("0", strClickStatus)) {
                    mGoodsDetailPresenter.onClickTeacher(goods_id,mGoodsDetailModel.getTeacher_id());
                } else {
                    mGoodsDetailPresenter.onCancleClickTeacherSuccess(goods_id,mGoodsDetailModel.getTeacher_id());
                }
                break;

            case R.id.rl_teacher_jump:
                if (mGoodsDetailModel == null) {
                    return;
                }
                // Appending an empty string turns the teacher id into a string extra whatever its
                // type.
                startActivity(new Intent(this, NewTeacherInfoCenterActivity.class).putExtra("teacher_id", mGoodsDetailModel.getTeacher_id() + ""));
                break;

            case R.id.tv_limit_jump:
            case R.id.tv_to_buy_single:
                // The overlay is hidden first, even when the tap then redirects a guest.
                rlLimitShow.setVisibility(View.GONE);
                if (StringUtils.isEmpty(token)) {
                    JugeAndOpenActivity(NewMainActivity.class);
                    return;
                }

                if (mGoodsDetailModel == null) {
                    return;
                }

                // Non-VIP users (the "VIP" pref defaults to "0") go through toBugGoods; only VIP
                // users continue below.
                if (StringUtils.equals("0", PrefUtils.getString("VIP", "0"))) {
                    toBugGoods();
                    return;
                }

                // Price is compared as text against three spellings of zero, so "0.00" plays at
                // once while "9.9" goes on to the purchase check.
                if (StringUtils.equals("0", mGoodsDetailModel.getPrice()) || StringUtils.equals("0.0", mGoodsDetailModel.getPrice()) || StringUtils.equals("0.00", mGoodsDetailModel.getPrice())) {
                    goToPlay(mGoodsDetailModel);
                } else {
                    // A bought item plays; otherwise an order for the user is created and handled
                    // in onBuyVideoOrBooksSuccess.
                    if (StringUtils.equals("1", mGoodsDetailModel.getIs_buy())) {
                        goToPlay(mGoodsDetailModel);
                    } else {
                        createOrderOfMyselfAndPay(goods_id, "");
                    }
                }
                break;
            case R.id.tv_long_help_buy:
                if (mGoodsDetailModel == null) {
                    return;
                }
                // Routing for the wide button depends on attr and is handled in jumpToNextsetp.
                jumpToNextsetp(mGoodsDetailModel);
                break;



            case R.id.tv_to_buy_other:
                if (StringUtils.isEmpty(token)) {
                    JugeAndOpenActivity(NewMainActivity.class);
                    return;
                }

                if (mGoodsDetailModel == null) {
                    return;
                }

                if (mGoodsDetailModel.getAttr() != 1) {

                }

                // Logged-in users always get the VIP dialog here, with argument "2".
                mBuyVipDialog = BuyVipDialog.newInstance("2");
                mBuyVipDialog.show(getSupportFragmentManager(), "buy_vip");

                return;
        }
    }


    /**
     * Creates a pay-for-another order directly through RequestClient instead of the presenter. It
     * sends a one-item list (num 1, cart 0) serialized to a JSON array, together with help_id. The
     * goods_id and stVipStatus parameters shadow the fields; the goodId extra reads the field
     * through FullScreenPlayActivity.this, and the vip_type extra uses the parameter.
     */
    private void createOrderAndPayByOther(String goods_id, String stVipStatus, String help_id, String name, String phoneNum, String avatar, String buy_for_who_other, String buy_type_how) {
        List<OrderCreateRequestParams> ltRequest = new ArrayList<>();
        {
            OrderCreateRequestParams mCreatBean = new OrderCreateRequestParams();
            mCreatBean.setProduct_id(Integer.valueOf(goods_id));
            mCreatBean.setNum(1);
            mCreatBean.setCart_id(0);
            ltRequest.add(mCreatBean);
        }
        String create_json = JSONArray.toJSONString(ltRequest);
        Log.i("test:", create_json + "--" + help_id);
        RequestClient.getInstance().createHelpPayOrder(create_json, help_id).subscribe(new ProgressSubscriber<CreateOrderModel>(this, true) {
            @Override
            public void onNext(CreateOrderModel mCreateOrderModel) {
                // A response without an order id does nothing; an already paid order only shows a
                // toast and does not navigate.
                if (mCreateOrderModel != null && mCreateOrderModel.getOrder_id() != null) {
                    if (mCreateOrderModel.isOrder_pay()) {
                        ToastUtils.showToastShort("该商品已经购买过");
                    } else {
                        startActivity(new Intent(FullScreenPlayActivity.this, NewOrderCommitActivity.class).putExtra("orderAmount", price).putExtra("buy_for_who", buy_for_who_other).putExtra("buy_type", buy_type_how).putExtra("orderId", mCreateOrderModel.getOrder_id() + "").putExtra("userId", help_id).putExtra("goodId", FullScreenPlayActivity.this.goods_id).putExtra("help_name", name).putExtra("help_phone", phoneNum).putExtra("help_img", avatar).putExtra("vip_type",stVipStatus));
                    }
                }

            }
        });
    }

    /**
     * Handles the wide button per attr. Guests are redirected first. Type 1 opens the help-buy
     * dialog only when the item is bought. Type 3 returns silently for non-VIP users and shows the
     * VIP dialog otherwise. Type 2 plays, type 6 hides the VIP badge, and any other attr does
     * nothing.
     */
    private void jumpToNextsetp(GoodsDetailModel mGoodsDetailModel) {
        if (StringUtils.isEmpty(token)) {
            JugeAndOpenActivity(NewMainActivity.class);
            return;
        }

        switch (mGoodsDetailModel.getAttr()) {
            case 1:

                if (StringUtils.equals("1", mGoodsDetailModel.getIs_buy())) {
                    // The dialog callback returns the chosen recipient, and the order is created
                    // with buy_for_who "2" and buy_type "1".
                    mHelpBuyCourseDialog = HelpBuyCourseDialog.newInstance(goods_id, "1", mGoodsDetailModel.getPrice(), new HelpBuyCourseDialog.OnCallBack() {
                        @Override
                        public void callBack(String help_id, String name, String phoneNum, String avatar) {
                            //为他人支付
                            {
                                createOrderAndPayByOther(goods_id, "", help_id, name, phoneNum, avatar, "2", "1");
                            }
                        }
                    });
                    mHelpBuyCourseDialog.show(getSupportFragmentManager(), "help_buy");
                }

                break;
            case 3:
                if (StringUtils.equals("0", PrefUtils.getString("VIP", "0"))) {
                    return;
                } else {
                    mBuyVipDialog = BuyVipDialog.newInstance("2");
                    mBuyVipDialog.show(getSupportFragmentManager(), "buy_vip");
                }
                break;
            case 2:
                goToPlay(mGoodsDetailModel);
                break;
            case 6:
                ivCourseVipTastus.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Requests a playback URL from the file id and goods_id without needing a login; a non-empty
     * URL is only logged, and an empty one is ignored.
     */
    private void getVideoUnLoginData(final GoodsDetailModel goodsDetailModel) {
        RequestClient.getInstance().getGoodsDownloadUrlUnLogin(String.valueOf(goodsDetailModel.getFile_id()), goods_id).subscribe(new ProgressSubscriber<DownloadModel>(this, true) {
            @Override
            public void onNext(DownloadModel downloadModel) {
                if (downloadModel != null && !StringUtils.isEmpty(downloadModel.getUrl())) {
                    //获取视频播放路径
                    LogUtils.w("播放路径:" + downloadModel.getUrl());
                }
            }
        });
    }







    /**
     * 显示view 动画
     *
     * @param view
     */
    private void showViewTpVisible(final View view) {
        // Cancels any pending mScrollRunnable so an earlier hide timer cannot fire while the view
        // slides in; views that are already visible are left as they are and get no new timer.
        if (mHandler != null) {
            mHandler.removeCallbacks(mScrollRunnable);
        }
        if (view != null) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);

                // Slides in from its own last laid-out width to 0; a view that has never been laid
                // out has width 0 and appears without sliding.
                ObjectAnimator mObjectAnimator = ObjectAnimator.ofFloat(view, "translationX", view.getWidth(), 0);
                mObjectAnimator.setDuration(300);
                mObjectAnimator.setInterpolator(new LinearInterpolator());
                mObjectAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        // Removing before posting keeps at most one pending runnable, which fires
                        // HIDE_VIEW_MILLISS (3000 ms) after the slide ends.
                        if (mHandler != null) {
                            mHandler.removeCallbacks(mScrollRunnable);
                            mHandler.postDelayed(mScrollRunnable, HIDE_VIEW_MILLISS);
                        }
                    }
                });
                mObjectAnimator.start();
            }
        }
    }

    /**
     * 隐性 view 动画
     *
     * @param view
     */
    private void hideViewTpGone(final View view) {
        // GONE views return at once; otherwise the view slides right by its measured width over
        // 300 ms and becomes GONE only when the animation ends.
        if (view != null) {
            if (view.getVisibility() == View.GONE) {
                return;
            }

            ObjectAnimator mObjectAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, view.getMeasuredWidth());
            mObjectAnimator.setDuration(300);
            mObjectAnimator.setInterpolator(new LinearInterpolator());
            mObjectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setVisibility(View.GONE);
                }
            });
            mObjectAnimator.start();
        }
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        // Tells BaseActivity not to apply its immersion bar, because this screen sets its own
        // system UI flags.
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }



    /**
     * Moves the shared texture view into this player's surface. It is first detached from any
     * current parent, because a View can have only one parent and addView throws
     * IllegalStateException otherwise; it is then added centred with MATCH_PARENT in both
     * directions.
     */
    private void addTextrueViewToView(BaseVideoPlayer mVideoPlayer) {
        if (IMediaPlayer.getInstance().getTextureView() != null) {
            VideoTextureView mTextureView = IMediaPlayer.getInstance().getTextureView();
            if (mTextureView.getParent() != null) {
                ((ViewGroup) mTextureView.getParent()).removeView(mTextureView);
            }
        }
        if (IMediaPlayer.getInstance().getTextureView() != null) {
            mVideoPlayer.mSurfaceView.addView(IMediaPlayer.getInstance().getTextureView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    private void addHistory(final String type) {
        // Fire-and-forget history record for goods_id with type `type`; the subscriber is created
        // with false, the result is ignored and errors go to the base handler.
        RequestClient.getInstance().addHistory("1", type, goods_id).subscribe(new ProgressSubscriber<Object>(FullScreenPlayActivity.this, false) {
            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });

    }


    /**
     * The first back press is routed to onBackPressed and consumed; repeats from a held key and
     * all other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // Clears queued progress messages and unregisters the network receiver; the receiver must
        // be unregistered here or Android reports it as leaked.
        super.onDestroy();
        if (handleProgress != null) {
            handleProgress.removeCallbacksAndMessages(null);
        }
        unregisterNetReceiver();
    }

    /**
     * TimerTask runs on the Timer's own background thread once per second, so any view change made
     * from run must be posted to the main thread.
     */
    private class PlayTimerTask extends TimerTask {
        @Override
        public void run() {

        }
    }


    /**
     * Receives CONNECTIVITY_ACTION broadcasts and branches on the value
     * NetworkUtils.getNetworkType returns, checking mVideoParams for null before each use.
     */
    public class NetChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context mContext, Intent mIntent) {
            if (NetworkUtils.getNetworkType(FullScreenPlayActivity.this) == 3) {
                if (mVideoParams != null) {
                    mVideoParams.getVideoUrl();
                }

            } else if (NetworkUtils.getNetworkType(FullScreenPlayActivity.this) == 2 || NetworkUtils.getNetworkType(FullScreenPlayActivity.this) == 4) {
                if (mVideoParams != null) {
                    mVideoParams.getVideoUrl();
                }
            } else {
                NetworkUtils.getNetworkType(FullScreenPlayActivity.this);
            }


        }
    }

    /**
     * Created during field initialisation on the main thread; messages with what 1 and all other
     * values currently fall through without action, and onDestroy clears the queue.
     */
    Handler handleProgress = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 跳到播放类型
     */
    private void toPlayVideo() {
        // Decides whether and how to play, reading the VIP pref on each call and resetting
        // isLimitWatchTime first so an earlier limited state does not carry over. Example: attr 1,
        // is_buy "0", train_type "1", VIP "0" fails the VIP test, so it plays with the limit set.
        String strVipStatus = PrefUtils.getString("VIP", "0");
        isLimitWatchTime = false;

        int type = mGoodsDetailModel.getAttr();

        switch (type) {
            // Type 6 never plays from here; it only shows a toast that depends on whether the item
            // is bought.
            case 6:
                if (StringUtils.equals("1", mGoodsDetailModel.getIs_buy())) {
                    ToastUtils.showToastShort(R.string.please_watch_video_go_to_catag);
                } else {
                    ToastUtils.showToastShort(R.string.you_have_not_buy_this_goods);
                }
                break;

            case 1:

                if (StringUtils.equals("1", mGoodsDetailModel.getIs_buy())) {
                    goToPlay(mGoodsDetailModel);
                } else {
                    if (StringUtils.equals("1", mGoodsDetailModel.getTrain_type()) && !StringUtils.equals("0", strVipStatus)) {
                        goToPlay(mGoodsDetailModel);
                    } else {

                        isLimitWatchTime = true;
                        goToPlay(mGoodsDetailModel);
                    }
                }
                break;

            // Type 2 always plays without a limit.
            case 2:

                goToPlay(mGoodsDetailModel);
                break;

            // Type 3 always plays; only non-VIP users get the time limit.
            case 3:
                if (StringUtils.equals("0", strVipStatus)) {
                    isLimitWatchTime = true;
                    goToPlay(mGoodsDetailModel);
                } else {
                    goToPlay(mGoodsDetailModel);
                }
                break;

            // Type 4 plays only when bought; any unknown attr only shows the not-bought toast.
            case 4:
                if (StringUtils.equals("1", mGoodsDetailModel.getIs_buy())) {
                    goToPlay(mGoodsDetailModel);
                } else {
                    ToastUtils.showToastShort(R.string.you_have_not_buy_this_goods);
                }
                break;

            default:
                ToastUtils.showToastShort(R.string.you_have_not_buy_this_goods);
                break;
        }
    }

    /**
     * Hides the cover and the play button, keeps the earlier screen value (default "1") unless the
     * model supplies a non-blank one, then requests the playback URL.
     */
    private void goToPlay(GoodsDetailModel mGoodsDetailModel) {
        ivBgVideo.setVisibility(View.GONE);
        itemPlayNomal.setVisibility(View.GONE);

        if (StringUtils.isNotEmpty(mGoodsDetailModel.getScreen(), true)) {
            screen = mGoodsDetailModel.getScreen();
        }
        getVideoUnLoginData(mGoodsDetailModel);
    }

    /**
     * 去购买
     */
    private void toBugGoods() {
        // Purchase routing for non-VIP taps. Types 1, 2, 4 and any other attr create an order for
        // the user. Type 3 opens the VIP dialog with "1" when a token exists, or opens
        // LoginActivity without one. For example, attr 3 with VIP "0" and a token shows
        // BuyVipDialog("1").
        switch (mGoodsDetailModel.getAttr()) {
            case 1:
                createOrderOfMyselfAndPay(goods_id, "");
                break;
            case 2:
                createOrderOfMyselfAndPay(goods_id, "");
                break;
            case 3:
                if (StringUtils.equals("0", PrefUtils.getString("VIP", "0"))) {
                    if (StringUtils.isNotEmpty(token, true)) {
                        mBuyVipDialog = BuyVipDialog.newInstance("1");
                        mBuyVipDialog.show(getSupportFragmentManager(), "buy_vip");
                    } else {
                        startActivity(new Intent(FullScreenPlayActivity.this, LoginActivity.class));
                    }
                } else {
                    if (!StringUtils.equals("0", mGoodsDetailModel.getPrice()) && !StringUtils.equals("0.0", mGoodsDetailModel.getPrice()) && !StringUtils.equals("0.00", mGoodsDetailModel.getPrice())) {
                        if (StringUtils.equals("1", mGoodsDetailModel.getIs_buy())) {
                            goToPlay(mGoodsDetailModel);
                        } else {
                            createOrderOfMyselfAndPay(goods_id, "");
                        }
                    } else {
                        goToPlay(mGoodsDetailModel);
                    }
                }
                break;
            case 4:
                createOrderOfMyselfAndPay(goods_id, "");
                break;

            default:
                createOrderOfMyselfAndPay(goods_id, "");
                break;
        }
    }

    /**
     * 创建订单  商品 购买时 创建订单
     *
     * @param goods_id
     * @param vip_type
     */
    private void createOrderOfMyselfAndPay(String goods_id, String vip_type) {
        // Builds a one-item order list (num 1, cart 0) as a JSON array and passes it to the
        // presenter; the outcome arrives in onBuyVideoOrBooksSuccess.
        List<OrderCreateRequestParams> ltRequest = new ArrayList<>();
        {
            OrderCreateRequestParams mCreatBean = new OrderCreateRequestParams();
            mCreatBean.setProduct_id(Integer.valueOf(goods_id));
            mCreatBean.setNum(1);
            mCreatBean.setCart_id(0);
            ltRequest.add(mCreatBean);
        }

        String create_json = JSONArray.toJSONString(ltRequest);
        mGoodsDetailPresenter.onBuyVideoOrBooks(create_json);
        Log.e("cteate_json:", create_json);
    }

    /**
     * Same one-item order, sent with the recipient's userId; the outcome arrives in
     * onBuyVideoOrBooksByOtherSuccess.
     */
    private void createOrderOfOtherAndPay(String goods_id, String userId, String name) {
        List<OrderCreateRequestParams> ltRequest = new ArrayList<>();
        OrderCreateRequestParams mCreatBean = new OrderCreateRequestParams();
        mCreatBean.setProduct_id(Integer.valueOf(goods_id));
        mCreatBean.setNum(1);
        mCreatBean.setCart_id(0);
        ltRequest.add(mCreatBean);

        String create_json = JSONArray.toJSONString(ltRequest);
        mGoodsDetailPresenter.onBuyVideoOrBooksByOther(create_json, userId);
        Log.e("cteate_json:", create_json);
    }

    /**
     * 获取直播拉流的url
     *
     * @param mGoodsDetailModel
     */
    private void getLivePullData(final GoodsDetailModel mGoodsDetailModel) {
        // For attr 6 the first catalog entry's file and product ids are used, and an empty catalog
        // only shows a toast; other types use the model's own ids. A non-empty URL leads to
        // goToPlay, which then issues getVideoUnLoginData.
        String mFile_id = "";
        String mProduct_id = "";
        if (6 == mGoodsDetailModel.getAttr()) {
            if (mGoodsDetailModel.getCatalog().getInfo().size() > 0) {
                mFile_id = mGoodsDetailModel.getCatalog().getInfo().get(0).getFile_id();
                mProduct_id = mGoodsDetailModel.getCatalog().getInfo().get(0).getProduct_id();
            } else {
                ToastUtils.showToastShort(R.string.can_not_play_now);
                return;
            }
        } else {
            mFile_id = mGoodsDetailModel.getFile_id();
            mProduct_id = mGoodsDetailModel.getProduct_id();
        }
        RequestClient.getInstance().getGoodsDownloadUrl(mFile_id, mProduct_id).subscribe(new ProgressSubscriber<DownloadModel>(FullScreenPlayActivity.this, true) {
            @Override
            public void onNext(DownloadModel downloadModel) {
                if (downloadModel != null && !StringUtils.isEmpty(downloadModel.getUrl())) {

                    //获取视频播放路径
                    goToPlay(mGoodsDetailModel);
                }
            }
        });
    }


    @Override
    public void onGetGoodsDetailDataSuccess(GoodsDetailModel goodsDetailModel) {
        // A null model is ignored, so the previous UI stays on screen.
        if (goodsDetailModel != null) {
            updateUI(goodsDetailModel);
        }
    }

    @Override
    public void onGetGoodsDetailSuccess(GoodsDetailModel goodsDetailModel) {

    }

    /**
     * Sets the status to collected and adds 1 to the parsed counter, so a count of "12" shows 13;
     * the new value is stored back as a string.
     */
    @Override
    public void onCollectSuccess(Object collectModel) {
        //收藏成功,更新ui
        strCollectStatus = "1";

        ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_goods_followed));
        int col_num = Integer.valueOf(collet_num)+1;
        collet_num = String.valueOf(col_num);
        tvCollectNun.setText(String.valueOf(col_num));
        tvCollectNun.setTextColor(getResources().getColor(R.color.color_FF4900));

        ToastUtils.showCenterToast("收藏成功");

    }

    @Override
    public void onCancleCollectSuccess(Object cancleCollectModel) {
        //取消收藏成功
        strCollectStatus = "0";
        ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_goods_unfollow));
        // Decrements but never below 0: "5" becomes 4, and both "1" and "0" become 0.
        int col_num = Integer.valueOf(collet_num);
        if (col_num > 1) {
            col_num = col_num - 1;
        } else {
            col_num = 0;
        }
        collet_num = String.valueOf(col_num);
        tvCollectNun.setText(String.valueOf(col_num));

        tvCollectNun.setTextColor(getResources().getColor(R.color.color_999999));
        ToastUtils.showCenterToast("取消收藏");

    }


    @Override
    public void onBuyVideoOrBooksSuccess(CreateOrderModel createOrderModel) {
        // Always shows the success toast first. An order reported as already paid reloads the
        // detail, so the purchased state and buttons refresh and playback routing runs again; an
        // unpaid order opens the commit screen with buy_for_who "1".
        ToastUtils.showToastShort(R.string.handle_sucess);

        // A missing order id or a missing model skips both the reload and the navigation.
        if (createOrderModel != null && createOrderModel.getOrder_id() != null && mGoodsDetailModel != null) {
            if (createOrderModel.isOrder_pay()) {
                if (StringUtils.isNotEmpty(goods_id, true)) {
                    mGoodsDetailPresenter.getGoodsDetailData(goods_id);
                } else {
                    ToastUtils.showToastShort(R.string.data_error);
                    return;
                }
            } else {
                startActivity(new Intent(FullScreenPlayActivity.this, NewOrderCommitActivity.class).putExtra("buy_for_who", "1").putExtra("buy_type", "1").putExtra("orderAmount", String.valueOf(mGoodsDetailModel.getPrice())).putExtra("goodId", goods_id).putExtra("orderId", createOrderModel.getOrder_id() + ""));
            }
        }

    }

    @Override
    public void onBuyVideoOrBooksByOtherSuccess(CreateOrderModel mCreateOrderModel) {
        // Same flow as the self-purchase callback, except that an unpaid order opens the commit
        // screen with buy_for_who "2".
        ToastUtils.showToastShort(R.string.handle_sucess);

        if (mCreateOrderModel != null && mCreateOrderModel.getOrder_id() != null && mGoodsDetailModel != null) {
            if (mCreateOrderModel.isOrder_pay()) {
                if (StringUtils.isNotEmpty(goods_id, true)) {
                    mGoodsDetailPresenter.getGoodsDetailData(goods_id);
                } else {
                    ToastUtils.showToastShort(R.string.data_error);
                    return;
                }
            } else {
                startActivity(new Intent(FullScreenPlayActivity.this, NewOrderCommitActivity.class).putExtra("buy_for_who", "2").putExtra("buy_type", "1").putExtra("goodId", goods_id).putExtra("orderAmount", String.valueOf(mGoodsDetailModel.getPrice())).putExtra("orderId", mCreateOrderModel.getOrder_id() + ""));
            }
        }
    }

    @Override
    public void onApplyLiveSuccess(Object subscribeSuccessModel) {
        ToastUtils.showToastShort(R.string.successful_purchase);
    }

    @Override
    public void onAddCartSuccess(Object addCart2CartModel) {
        //添加购物车成功
        ToastUtils.showToastShort(R.string.successful_add_cart);
        // Only records the cart state; nothing in this class reads it back.
        strCartStatus = "1";
    }

    @Override
    public void onFollowsTeacherSuccess(Object followsTeacherModel) {
    }

    @Override
    public void onCancleFollowsTeacherSuccess(Object cancleFollowsTeacherModel) {
    }

    /**
     * Sets the like status and adds 1 to prise_num, which must be an integer string at this point.
     */
    @Override
    public void onClcikTeacherSuccess(Object clcikTeacherModel) {
        //点赞成功,更新ui
        strClickStatus = "1";
        ivPrise.setImageDrawable(getResources().getDrawable(R.drawable.icon_goods_prised));
        ToastUtils.showCenterToast("点赞成功");
        int clikcNum = Integer.valueOf(prise_num)+1;
        prise_num = String.valueOf(clikcNum);
        tvPriseNun.setText(String.valueOf(clikcNum));
        tvPriseNun.setTextColor(getResources().getColor(R.color.color_FF4900));

    }

    @Override
    public void onCancleClcikTeacherSuccess(Object cancleClcikTeacherModel) {
        strClickStatus = "0";
        ivPrise.setImageDrawable(getResources().getDrawable(R.drawable.icon_goods_unprise));
        ToastUtils.showCenterToast("取消点赞");
        // Decrements the like count and clamps it at 0, e.g. "3" shows 2 and "0" shows 0.
        int clickNum = Integer.valueOf(prise_num);
        if (clickNum > 1){
            clickNum = clickNum-1;
            tvPriseNun.setText(String.valueOf(clickNum));

        }else {
            clickNum = 0;
            tvPriseNun.setText("0");
        }

        prise_num = String.valueOf(clickNum);
        tvPriseNun.setTextColor(getResources().getColor(R.color.color_999999));

    }

    @Override
    public void onCommentTeacherSuccess(Object commentTeacherModel) {

        ToastUtils.showToastShort(R.string.comment_sucess);
    }

    @Override
    public void getUserQuestionListSuccess(GetUserQuestionListBean getUserQuestionListBeans) {
    }


    /**
     * Stores the model before anything else, because showViewData, toPlayVideo and the branches
     * below read the field rather than the parameter.
     */
    private void updateUI(final GoodsDetailModel goodsDetailModel) {
        mGoodsDetailModel = goodsDetailModel;
        showViewData(mGoodsDetailModel);

        int type = goodsDetailModel.getAttr();

        // Loads the cover by prefixing the relative path from the model with the API host.
        Glide.with(FullScreenPlayActivity.this).load("http://api.edu-video.example/" + goodsDetailModel.getCover()).into(ivBgVideo);
        tvCourseTitle.setText(goodsDetailModel.getName());
        tvDiscountPrice.setText("¥ " + goodsDetailModel.getPrice());
        tvViews.setText(goodsDetailModel.getView_num() + getString(R.string.people_have_views));

        // Collect and like icons and colours are derived from the model each load, overriding any
        // toggles made since.
        strCollectStatus = String.valueOf(goodsDetailModel.getIs_store());
        if (StringUtils.equals("0", strCollectStatus)) {
            ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_goods_unfollow));
            tvCollectNun.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_goods_followed));
            tvCollectNun.setTextColor(getResources().getColor(R.color.color_FF4900));
        }

        strClickStatus = String.valueOf(goodsDetailModel.getIs_click());
        if (StringUtils.equals("0", strClickStatus)) {
            ivPrise.setImageDrawable(getResources().getDrawable(R.drawable.icon_goods_unprise));
            tvPriseNun.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            ivPrise.setImageDrawable(getResources().getDrawable(R.drawable.icon_goods_prised));
            tvPriseNun.setTextColor(getResources().getColor(R.color.color_FF4900));
        }

        // Counters are always stored, but the text is updated only when they are non-blank, so a
        // blank count leaves the previous text on screen.
        collet_num = goodsDetailModel.getStore_num();
        if(StringUtils.isNotEmpty(collet_num,true)){
            tvCollectNun.setText(collet_num);
        }

        prise_num = goodsDetailModel.getClick_num();
        if(StringUtils.isNotEmpty(prise_num,true)){
            tvPriseNun.setText(prise_num);
        }

        rlLimitShow.setVisibility(View.GONE);
        tvTotalClass.setText("共" + mGoodsDetailModel.getChapters_num() + "课时");
        String strHyName = "";
        // Maps train_type codes to a category label, and unknown codes show an empty label; a
        // switch on a String throws NullPointerException if train_type is null.
        switch (mGoodsDetailModel.getTrain_type()) {
            case "0":
                strHyName = "其它";
                break;
            case "1":
                strHyName = "区块链讲台";
                break;
            case "3":
                strHyName = "区块链技术";
                break;
            case "4":
                strHyName = "科学简史";
                break;
            case "5":
                strHyName = "财富密码";
                break;
            case "6":
                strHyName = "数学通识";
                break;
            case "7":
                strHyName = "认知方法论";
                break;
            case "8":
                strHyName = "Go语言";
                break;
            case "9":
                strHyName = "科普";
                break;
            default:
                break;
        }

        tvClassTag.setText(strHyName);

        attr = String.valueOf(goodsDetailModel.getAttr());
        buy = String.valueOf(goodsDetailModel.getIs_buy());
        sell = String.valueOf(goodsDetailModel.getIs_sell());
        groupId = String.valueOf(goodsDetailModel.getGroup_id());
        price = String.valueOf(goodsDetailModel.getPrice());

        // Requests related data for the current page, which is 1 on the first load and after
        // onRefresh.
        mGoodsDetailOtherPresenter.getGoodsDetailOtherData("1", goods_id, String.valueOf(page), String.valueOf(pageSize));

        // Simulates a play tap, so playback routing runs automatically after every detail load,
        // including reloads after payment and pull-to-refresh.
        itemPlayNomal.performClick();
        // Sets button visibility per attr; unknown types keep whatever visibility the layout or an
        // earlier load left.
        switch (type) {
            case 6:
                ivCourseVipTastus.setVisibility(View.GONE);
                if (!StringUtils.equals("1", mGoodsDetailModel.getIs_buy())) {
                    llBuy.setVisibility(View.VISIBLE);
                    tvLongHelpBuy.setVisibility(View.GONE);
                    tvToBuySingle.setVisibility(View.VISIBLE);
                    tvToBuyOther.setVisibility(View.VISIBLE);
                }

                break;
            case 1:
                ivCourseVipTastus.setVisibility(View.GONE);
                tvDiscountPrice.setText("¥ " + goodsDetailModel.getPrice());

                tvVideoPlayTip.setText(getString(R.string.video_detail_tip));

                // A bought type 1 item with a token shows only the pay-for-another button; without
                // a token the normal buy buttons stay visible.
                if (StringUtils.equals("1", mGoodsDetailModel.getIs_buy())) {
                    //已购买
                    if (StringUtils.isNotEmpty(token, true)) {
                        tvVideoPlayTip.setVisibility(View.GONE);
                        tvLongHelpBuy.setVisibility(View.VISIBLE);
                        tvLongHelpBuy.setBackgroundResource(R.drawable.selector_button_yellow_90_1);
                        tvLongHelpBuy.setTextColor(getResources().getColor(R.color.white));
                        tvLongHelpBuy.setText(getString(R.string.the_buy_by_other));

                        tvToBuySingle.setVisibility(View.GONE);
                        tvToBuyOther.setVisibility(View.GONE);
                        rlVideoPlayTip.setVisibility(View.GONE);
                    } else {
                        tvToBuySingle.setVisibility(View.VISIBLE);
                        tvToBuyOther.setVisibility(View.VISIBLE);
                        rlVideoPlayTip.setVisibility(View.VISIBLE);

                        tvLongHelpBuy.setVisibility(View.GONE);
                    }
                } else {
                    llBuy.setVisibility(View.VISIBLE);
                    tvLongHelpBuy.setVisibility(View.GONE);
                    tvToBuySingle.setVisibility(View.VISIBLE);
                    tvToBuyOther.setVisibility(View.VISIBLE);
                    rlVideoPlayTip.setVisibility(View.VISIBLE);

                }


                break;
            case 3:
                // For type 3 the price view is hidden, although its text is still set.
                tvDiscountPrice.setVisibility(View.GONE);
                tvDiscountPrice.setText(getString(R.string.vip_exclusive));
                rlVideoPlayTip.setVisibility(View.VISIBLE);

                // Non-VIP users see the buy bar with VIP-specific labels; VIP users with a token
                // get only the wide button.
                if (StringUtils.equals("0", PrefUtils.getString("VIP", "0"))) {
                    llBuy.setVisibility(View.VISIBLE);
                    tvLongHelpBuy.setVisibility(View.GONE);
                    tvToBuySingle.setVisibility(View.VISIBLE);
                    tvToBuySingle.setText(getString(R.string.the_buy_by_myself_vip));
                    tvToBuyOther.setText(getString(R.string.the_buy_by_other_vip_1));
                    tvToBuyOther.setVisibility(View.VISIBLE);
                } else {
                    rlVideoPlayTip.setVisibility(View.GONE);
                    if (StringUtils.isNotEmpty(token, true)) {
                        tvLongHelpBuy.setVisibility(View.VISIBLE);
                        tvLongHelpBuy.setBackgroundResource(R.drawable.selector_button_yellow_90_1);
                        tvLongHelpBuy.setTextColor(getResources().getColor(R.color.white));
                        tvLongHelpBuy.setText(getString(R.string.the_buy_by_other_vip_1));
                        tvToBuySingle.setVisibility(View.GONE);
                        tvToBuyOther.setVisibility(View.GONE);
                        tvLongHelpBuy.setVisibility(View.VISIBLE);
                    } else {
                        tvToBuySingle.setVisibility(View.VISIBLE);
                        tvToBuyOther.setVisibility(View.VISIBLE);
                        tvLongHelpBuy.setVisibility(View.GONE);
                    }
                }
                ivCourseVipTastus.setVisibility(View.VISIBLE);

                break;
            // Type 2 is free to watch, so only the wide button is shown, in the yellow style with
            // orange text.
            case 2:
                ivCourseVipTastus.setVisibility(View.GONE);
                rlVideoPlayTip.setVisibility(View.GONE);
                tvDiscountPrice.setText(getString(R.string.live_watch_free));
                rlVideoPlayTip.setVisibility(View.GONE);

                tvLongHelpBuy.setVisibility(View.VISIBLE);
                tvLongHelpBuy.setBackgroundResource(R.drawable.selector_button_yellows_90);
                tvLongHelpBuy.setText(getString(R.string.the_buy_by_other_vip_2));
                tvLongHelpBuy.setTextColor(getResources().getColor(R.color.color_FF4900));

                tvToBuySingle.setVisibility(View.GONE);
                tvToBuyOther.setVisibility(View.GONE);

                break;

            default:
                break;
        }
    }


    /**
     * Rebuilds the three sections on every load: anchorList, the container and both tab strips are
     * cleared first so repeated loads do not duplicate views, and the old tab listeners on
     * realTabLayout are removed before new ones are added.
     */
    private void showViewData(GoodsDetailModel goodsDetailModel) {
        GoodsTeacherIntroducelView mGoodsTeacherIntroducelView = new GoodsTeacherIntroducelView(this);
        mGoodsTeacherIntroducelView.setData(FullScreenPlayActivity.this, goodsDetailModel);
        GoodsCourseIntroducelView mGoodsCourseIntroducelView = new GoodsCourseIntroducelView(this);
        mGoodsCourseIntroducelView.setData(FullScreenPlayActivity.this, goodsDetailModel);
        GoodsCourseCataloglView mGoodsCourseCataloglView = new GoodsCourseCataloglView(this);

        anchorList.clear();
        anchorList.add(mGoodsTeacherIntroducelView);
        anchorList.add(mGoodsCourseIntroducelView);
        anchorList.add(mGoodsCourseCataloglView);

        container.removeAllViews();
        container.addView(mGoodsTeacherIntroducelView);
        container.addView(mGoodsCourseIntroducelView);
        container.addView(mGoodsCourseCataloglView);

        holderTabLayout.removeAllTabs();
        realTabLayout.clearOnTabSelectedListeners();
        realTabLayout.removeAllTabs();

        for (int i = 0; i < tabTxt.length; i++) {
            holderTabLayout.addTab(holderTabLayout.newTab().setText(tabTxt[i]));
            realTabLayout.addTab(realTabLayout.newTab().setText(tabTxt[i]));
        }

        // One-shot layout pass that pads the catalog so the last section can scroll to the top.
        // Example: screen 1920, status bar 72 and tabs 144 give 1704, minus 48 gives 1656, so a
        // catalog 900 tall is stretched to 1656.
        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                int mTotalHeight = getScreenHeight() - getStatusBarHeight(FullScreenPlayActivity.this) - holderTabLayout.getHeight();

                //目录大纲
                int outLineHeight = mTotalHeight - 48;
                GoodsCourseCataloglView catalogView = (GoodsCourseCataloglView) anchorList.get(anchorList.size() - 1);
                if (catalogView.getHeight() < outLineHeight) {
                    ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.height = outLineHeight;
                    catalogView.setLayoutParams(layoutParams);
                }

                // Places the real tabs over the placeholder and reveals them once measured
                // positions exist.
                realTabLayout.setTranslationY(holderTabLayout.getTop());
                realTabLayout.setVisibility(View.VISIBLE);
                // Unregisters itself, so the padding and positioning run once per showViewData
                // call.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(listener);

            }
        };


        container.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        // Returns false so the scroll view still handles the touch; it only records that the user
        // started this scroll.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isScroll = true;
                }
                return false;
            }
        });

        scrollView.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
                // Sticky tabs: with the placeholder top at 800, y = 300 keeps the tabs at 800 over
                // the placeholder, while y = 1200 moves them to 1200, the top edge of the visible
                // area.
                int mTopHeight = y;
                int holderTabHeight = holderTabLayout.getTop();
                int updateHeight = Math.max(mTopHeight, holderTabHeight);
                realTabLayout.setTranslationY(updateHeight);

                if (isScroll) {
                    // Searches from the last section backwards for the first one whose top - 10 is
                    // below y - 1200. With tops 0, 1000 and 2500, y = 2000 gives 800 and selects
                    // index 0, while y = 3800 gives 2600 and selects index 2.
                    for (int j = tabTxt.length - 1; j >= 0; j--) {
                        if (y - 400 * 3 > anchorList.get(j).getTop() - 10) {
                            setScrollPos(j);
                            mpos = j;
                            break;
                        }
                    }
                }
                // Fades the title bar in over the first 750 px of scroll.
                float alpha = y * 1f / 750;
                titleBarBg.setAlpha(alpha);
                statusBarFix.setAlpha(alpha);
            }
        });
        realTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Disables scroll-driven highlighting, then jumps to the section top plus the
                // visible height below the tabs plus 184. For top 1000, screen 1920, status bar 72
                // and tabs 144 the target is 1000 + 1704 + 184 = 2888.
                isScroll = false;
                int position = tab.getPosition();
                int top = anchorList.get(position).getTop();
                int statusBarTop = getScreenHeight() - getStatusBarHeight(FullScreenPlayActivity.this) - holderTabLayout.getHeight();
                scrollView.scrollTo(0, top + statusBarTop + 184);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Same target as a new selection, but scrolls smoothly instead of jumping.
                isScroll = false;
                int position = tab.getPosition();
                int top = anchorList.get(position).getTop();
                int statusBarTop = getScreenHeight() - getStatusBarHeight(FullScreenPlayActivity.this) - holderTabLayout.getHeight();
                scrollView.smoothScrollTo(0, top + statusBarTop + 184);
            }
        });


    }


    private boolean isFirstEnter = true;
    /**
     * Updated by the scroll callback to the section index last detected.
     */
    int mpos = 0;//当前位置


    /**
     * Screen value that goToPlay overwrites only when the model has a non-blank one.
     */
    private String screen = "1";

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


    @Override
    public void onGetGoodsDetailOtherDataSuccess(GoodsDetailOtherCourseModel goodsDetailOtherCourseModel) {

        // Page 1 ends the refresh after 500 ms and clears the no-more flag, while later pages end
        // the load-more; a page with fewer than pageSize items, e.g. 7 of 10, turns off further
        // loading.
        if (goodsDetailOtherCourseModel != null) {
            if (page == 1) {
                smartRefreshLayout.finishRefresh(500);
                smartRefreshLayout.resetNoMoreData();
            } else {
                smartRefreshLayout.finishLoadmore(500);
            }
            if (goodsDetailOtherCourseModel.getInfo().size() < pageSize) {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        }

    }

    /**
     * 1-based page index, advanced by onLoadmore and reset to 1 by onRefresh.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Advances the page before requesting it, so the success callback sees page > 1 and
        // finishes a load-more rather than a refresh.
        page = page + 1;
        mGoodsDetailOtherPresenter.getGoodsDetailOtherData("1", goods_id, String.valueOf(page), String.valueOf(pageSize));

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reloads the detail and the first page together; a blank goods_id makes the refresh send
        // no requests.
        if (StringUtils.isNotEmpty(goods_id, true)) {
            mGoodsDetailPresenter.getGoodsDetailData(goods_id);
            page = 1;
            mGoodsDetailOtherPresenter.getGoodsDetailOtherData("1", goods_id, String.valueOf(page), String.valueOf(pageSize));
        }
    }


    /**
     * 注册网络状态监听广播
     */
    private void registerNetReceiver() {
        // Registers at most once; the null check stops a second registration of the receiver.
        if (netChangeReceiver == null) {
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            netChangeReceiver = new NetChangeReceiver();
            registerReceiver(netChangeReceiver, intentFilter);
        }
    }

    /**
     * 反注册网络状态监听广播
     */
    private void unregisterNetReceiver() {
        // Unregisters and clears the field, so a second call does nothing.
        if (netChangeReceiver != null) {
            unregisterReceiver(netChangeReceiver);
            netChangeReceiver = null;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 重置位置
     *
     * @param pos
     */
    private void setScrollPos(int pos) {
        // setScrollPosition moves the indicator and the selected text without selecting the tab,
        // so onTabSelected is not fired and no scroll jump starts.
        if (lastPos != pos) {
            realTabLayout.setScrollPosition(pos, 0, true);
        }
        lastPos = pos;
    }

    private int getScreenHeight() {
        // Height in pixels from the current display metrics.
        return getResources().getDisplayMetrics().heightPixels;
    }

    public int getStatusBarHeight(Context context) {
        // Looks up the platform status_bar_height dimension and returns 0 if the resource is not
        // found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int result = 0;
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * Posted by showViewTpVisible as the delayed hide action; its run body currently takes no
     * action.
     */
    public Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };



    /**
     * The null check on the task prevents a second Timer; the task runs at once and then every
     * 1000 ms.
     */
    private void startTimer() {
        if (mPlayTimerTask == null) {
            mTimer = new Timer();
            mPlayTimerTask = new PlayTimerTask();
            mTimer.schedule(mPlayTimerTask, 0, 1000);
        }
    }

    /**
     * Cancels and clears both objects, because a cancelled Timer cannot schedule again, so
     * startTimer must build a new one.
     */
    private void stopTimer() {
        if (mPlayTimerTask != null) {
            mPlayTimerTask.cancel();
            mPlayTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }



    /**
     * When the catalog picks a different goods id, it opens a new instance of this screen for that
     * id; picking the current id does nothing.
     */
    private CatalogPopupwindow.IGetPrice iGetPrice = new CatalogPopupwindow.IGetPrice() {
        @Override
        public void turnThis(String price, String goodId, int isBuy) {
            if (!String.valueOf(goodId).equals(goods_id)) {
                startActivity(new Intent(FullScreenPlayActivity.this, FullScreenPlayActivity.class).putExtra("goods_id", String.valueOf(goodId)));
            }
        }
    };


}
