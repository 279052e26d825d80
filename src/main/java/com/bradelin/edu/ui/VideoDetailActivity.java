/*
 * Shows one course video's detail page: it loads the course named by the goods_id intent extra,
 * fills the header, counters and buy buttons, and plays the video inline, stopping playback after
 * a trial window for viewers who get only a trial. Each onResume with a non-empty goods_id asks
 * GoodsDetailPresenter for the detail. That callback runs updateUI, which rebuilds the three
 * scroll sections and tab bars, requests a catalog page, and taps the play button in code so
 * toPlayVideo, goToPlay and getVideoUnLoginData fetch the play URL for initVideoParams. Collect,
 * like and purchase taps go through the presenters or RequestClient, and their callbacks update
 * the cached counters and status strings that updateUI first set. A network broadcast receiver and
 * an RxTimer live from onCreateNew to onDestroy.
 */
package com.bradelin.edu.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bradelin.edu.R;
import com.bradelin.edu.adapter.VideosCatalogListAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.CreateOrderModel;
import com.bradelin.edu.ui.bean.DownloadModel;
import com.bradelin.edu.ui.bean.GetUserQuestionListBean;
import com.bradelin.edu.ui.bean.GoodsCataLogModel;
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
import com.bradelin.edu.utils.RxTimer;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.video.player.lib.base.BaseVideoPlayer;
import com.video.player.lib.base.IMediaPlayer;
import com.video.player.lib.bean.VideoParams;
import com.video.player.lib.controller.DetailsCoverController;
import com.video.player.lib.manager.VideoPlayerManager;
import com.video.player.lib.view.VideoDetailsPlayerTrackView;
import com.video.player.lib.view.VideoTextureView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both presenter view interfaces, so this one activity receives the detail, collect,
 * like and order results; the presenters are created in onCreateNew with this activity as their
 * view.
 */
public class VideoDetailActivity extends BaseActivity implements IGoodsDetailView, IGoodsDetailOtherView, OnRefreshListener, OnLoadmoreListener {
    /**
     * Inline player whose height onCreateNew sets to a 16:9 box and whose data source
     * initVideoParams supplies once a play URL has arrived.
     */
    @BindView(R.id.video_player)
    VideoDetailsPlayerTrackView mVideoPlayer;//视频播放
    private VideoParams mVideoParams;//视频配置化参数
    @BindView(R.id.iv_bg_video)
    ImageView ivBgVideo;
    @BindView(R.id.item_play_nomal)
    ImageView itemPlayNomal;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_views)
    TextView tvViews;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_limit_jump)
    TextView tvLimitJump;
    @BindView(R.id.rl_limit_show)
    RelativeLayout rlLimitShow;
    @BindView(R.id.iv_course_vip_tastus)
    ImageView ivCourseVipTastus;
    /**
     * Course id from the launching intent, the key for every detail, catalog, collect, history and
     * order request; the order builders parse it with Integer.valueOf, so it must be a decimal
     * integer string or they throw NumberFormatException.
     */
    private String goods_id;
    /**
     * Held in a field so the one-shot global layout listener can remove itself after its first
     * call.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_prise)
    ImageView ivPrise;
    @BindView(R.id.iv_teacher_jump)
    ImageView ivTeacherJump;
    @BindView(R.id.tv_collect_nun)
    TextView tvCollectNun;
    @BindView(R.id.tv_prise_nun)
    TextView tvPriseNun;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_prise)
    RelativeLayout rlPrise;
    @BindView(R.id.rl_teacher_jump)
    RelativeLayout rlTeacherJump;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.scrollView)
    CustomScrollView scrollView;
    @BindView(R.id.tv_total_class)
    TextView tvTotalClass;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.bg)
    View titleBarBg;
    @BindView(R.id.status_bar_fix)
    View statusBarFix;
    @BindView(R.id.lin_top)
    LinearLayout lin_top;
    @BindView(R.id.tv_class_tag)
    TextView tvClassTag;
    /**
     * Set true when a finger touches the scroll view and false when a tab is tapped; the tab
     * highlight follows scrolling only while it is true, so the smooth scroll started by a tab tap
     * does not reselect other tabs on the way.
     */
    private boolean isScroll;
    /**
     * Decides in initVideoParams whether the shared texture view is reattached to this player
     * instead of starting playback from the URL.
     */
    private boolean mIsPlaying;//是否正在播放
    private VideosCatalogListAdapter listAdapter;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_to_buy_single)
    TextView tvToBuySingle;
    @BindView(R.id.tv_to_buy_other)
    TextView tvToBuyOther;
    @BindView(R.id.tv_long_help_buy)
    TextView tvLongHelpBuy;
    @BindView(R.id.tv_video_play_tip)
    TextView tvVideoPlayTip;
    @BindView(R.id.rl_video_play_tip)
    RelativeLayout rlVideoPlayTip;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tablayout_holder)
    TabLayout holderTabLayout;
    @BindView(R.id.tablayout_real)
    TabLayout realTabLayout;
    @BindView(R.id.rl_bottom_show)
    RelativeLayout llBuy;
    /**
     * Login token from preferences; an empty value marks a guest, and collect, like and buy taps
     * then open NewMainActivity or LoginActivity instead of calling the server.
     */
    private String token;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    public static final int HIDE_VIEW_MILLISS = 3000;
    private int fragmentHeight = 0;
    private GoodsTeacherIntroducelView goodsTeacherIntroducelView;
    private GoodsCourseIntroducelView goodsCourseIntroducelView;
    private GoodsCourseCataloglView goodsCourseCataloglView;
    /**
     * Section views in tab order (teacher, introduction, catalog); index i here matches tab i in
     * both tab layouts, and their tops drive both the tab-to-scroll and scroll-to-tab mapping.
     */
    private List<View> anchorList = new ArrayList<>();
    private NetChangeReceiver netChangeReceiver;
    private GoodsBuyServiceDialog mGoodsBuyServiceDialog;
    private BuyVipDialog mBuyVipDialog;
    private HelpBuyCourseDialog mHelpBuyCourseDialog;

    private GoodsDetailModel mGoodsDetailModel;
    private String strCartStatus;
    /**
     * Collect state as text, "0" meaning not collected; updateUI sets it from getIs_store, the
     * collect callbacks flip it, and the rl_collect tap chooses collect or cancel from it.
     */
    private String strCollectStatus;
    /**
     * Like state with the same "0" rule as strCollectStatus; it is only changed by updateUI and
     * the two like callbacks.
     */
    private String strClickStatus;
    private String stVipStatus = "";
    private String type;
    private String buy;
    private String sell;
    private String groupId;
    private String price;
    /**
     * Like and collect counts kept as strings; the success callbacks parse them with
     * Integer.valueOf, change them by one and write the result back to both the field and the
     * label.
     */
    private String prise_num;
    private String collet_num;
    private String helpImg;
    private String helpNname;
    private String helpPhone;
    private String shareContent;
    private String shareImage;
    private String shareTitle;
    private String shareUrl;
    private String attr;
    /**
     * Reset to false at each toPlayVideo and set when the viewer gets only a trial;
     * initVideoParams starts the countdown only if it is true when the play URL arrives.
     */
    private boolean isLimitWatchTime = false;
    /**
     * Catalog items accumulated across pages; a first page replaces them only when it is
     * non-empty, and later pages append.
     */
    private List<GoodsCataLogModel.InfoBean> listData = new ArrayList<>();
    int mpos = 0;
    private boolean isFirstEnter = true;

    /**
     * Three tab labels; their count bounds both the tab-creation loop and the scroll-spy loop, so
     * it must equal the number of views in anchorList.
     */
    private String[] tabTxt = new String[]{"讲师介绍", "课程简介", "目录大纲"};
    private Handler mHandler;
    public Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Tab index last passed to setScrollPosition, starting at the first tab.
     */
    private int lastPos = 0;

    private List<Fragment> mFragments = new ArrayList<>();
    private String teacher_id;
    private GoodsDetailPresenter mGoodsDetailPresenter;

    /**
     * Screen value passed to the player; it defaults to "1" and goToPlay replaces it only with a
     * non-blank getScreen from the detail model.
     */
    private String screen = "1";
    /**
     * Watched milliseconds as last read from the video controller, by onPause or by the trial
     * timer.
     */
    private long wTime = 0;
    /**
     * Video length in milliseconds from the controller; it stays 0 until first read, which affects
     * the tip chosen in updateUI's attr 1 branch.
     */
    private long totalTime = 0;
    private RxTimer rxTimer;
    private GoodsDetailOtherPresenter mGoodsDetailOtherPresenter;
    private ShareNewsDialog mLiveShareDialog;
    private Disposable countdownDisposable;

    /**
     * Catalog paging: page counts from 1 and is reset to 1 on refresh, pageSize stays 30.
     */
    private int page = 1;
    private int pageSize = 30;

    private RequestClient mRequestClient;


    /**
     * Sets up the window, the player and both presenters; no data is loaded here, the detail
     * request is made in onResume.
     */
    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // Sizes the status-bar spacer to the real status bar height; the spacer and the title
        // background start fully transparent and the scroll callback fades them in.
        statusBarFix.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.getStatusHeight(this)));
        tvMainTitle.setVisibility(View.GONE);
        titleBarBg.setAlpha(0);
        statusBarFix.setAlpha(0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Replaces the window's system UI flags with only the hide-navigation flag.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().setAttributes(params);
        VideoPlayerManager.getInstance().setVideoDisplayType(0);
        mGoodsDetailPresenter = new GoodsDetailPresenter(this);
        mGoodsDetailPresenter.setGoodsDetailView(this);
        mGoodsDetailOtherPresenter = new GoodsDetailOtherPresenter(this);
        mGoodsDetailOtherPresenter.setGoodsDetailOtherView(this);
        //设置全屏播放视频高度
        int mVideoHeight = MusicUtils.getInstance().getScreenWidth(this) * 9 / 16;
        // Keeps a 16:9 box: a 1080-pixel-wide screen gives 1080 * 9 / 16 = 607 with integer
        // division.
        mVideoPlayer.getLayoutParams().height = mVideoHeight;//设置视频高度
        //创建封面控制器
        DetailsCoverController detailsCoverController = new DetailsCoverController(this);
        //设置封面控制器
        mVideoPlayer.setVideoCoverController(detailsCoverController, false);
        mVideoPlayer.setGlobaEnable(true);
        // Keeps the screen on for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Registered here and unregistered in onDestroy; the null guard in registerNetReceiver
        // prevents a second registration.
        registerNetReceiver();
        initViews();
        // Created once; every startTimer call reuses this timer and onDestroy cancels it.
        if (rxTimer == null) {
            rxTimer = new RxTimer();
        }

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling and focus are turned off so the outer CustomScrollView does all
        // scrolling and the list does not take focus and jump the page when its data arrives.
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setFocusable(false);
        mRecycler.clearFocus();
        listAdapter = new VideosCatalogListAdapter();
        // The adapter is bound to the list view here; getCatalog later only calls setNewData on
        // it.
        listAdapter.bindToRecyclerView(mRecycler);
    }

    private void initViews() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_video_detail;
    }

    /**
     * token and goods_id are assigned only here.
     */
    @Override
    public void getInitData() {
        token = PrefUtils.getString("TOKEN", "");
        goods_id = getIntent().getStringExtra("goods_id");
    }

    @Override
    public void initImmersionBar() {
        mImmersionBar.keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * Handles every tap bound by ButterKnife; most branches return early while mGoodsDetailModel
     * is still null, which holds until the first detail response reaches updateUI.
     */
    @OnClick({R.id.item_play_nomal, R.id.ll_return, R.id.ll_share, R.id.ll_show_tip, R.id.mLlReturnTop,
            R.id.rl_collect, R.id.rl_share, R.id.rl_limit_show, R.id.rl_prise, R.id.rl_teacher_jump,
            R.id.tv_limit_jump, R.id.tv_long_help_buy, R.id.tv_to_buy_other, R.id.tv_to_buy_single})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_play_nomal://播放视频
                if (this.mGoodsDetailModel == null)
                    return;
                toPlayVideo();
                break;
            case R.id.ll_return:
                finish();
                break;
            case R.id.ll_share:
            case R.id.rl_share:
                if (this.mGoodsDetailModel == null)
                    return;
                // The share link and share image are built by putting fixed host prefixes in front
                // of the loaded product id and cover path.
                shareUrl = "http://m.course-site.example/#/pages/video/videoInfo/videoInfo?id=" + this.mGoodsDetailModel.getProduct_id();
                shareTitle = this.mGoodsDetailModel.getName();
                shareImage = "http://api.course-site.example/" + this.mGoodsDetailModel.getCover();
                shareContent = this.mGoodsDetailModel.getIntroduction();
                mLiveShareDialog = ShareNewsDialog.newInstance(goods_id, shareUrl, shareTitle, shareContent, shareImage);
                mLiveShareDialog.show(getSupportFragmentManager(), "share");
                break;
            case R.id.ll_show_tip:
                mGoodsBuyServiceDialog = GoodsBuyServiceDialog.newInstance(goods_id);
                mGoodsBuyServiceDialog.show(getSupportFragmentManager(), "help_buy");
                break;
            case R.id.mLlReturnTop:
                scrollView.scrollTo(0, 0);
                break;
            case R.id.rl_collect:
                // Guests are sent to NewMainActivity; for logged-in users the cached
                // strCollectStatus picks collect or cancel, and only the success callback flips
                // it.
                if (StringUtils.isEmpty(token)) {
                    JugeAndOpenActivity(NewMainActivity.class);
                    return;
                }
                if (StringUtils.equals("0", strCollectStatus)) {
                    mGoodsDetailPresenter.collectGoods(goods_id);
                } else {
                    mGoodsDetailPresenter.onCancleCollect(goods_id);
                }
                break;
            case R.id.rl_limit_show:
            case R.id.tv_limit_jump:
                toBugGoods("", "1");//自己给自己买
                break;
            case R.id.rl_prise:
                if (StringUtils.isEmpty(token)) {
                    JugeAndOpenActivity(NewMainActivity.class);
                    return;
                }
                if (this.mGoodsDetailModel == null)
                    return;
                // Chooses like or unlike from strClickStatus; both calls carry the loaded detail's
                // teacher id.
                if (StringUtils.equals("0", strClickStatus)) {
                    mGoodsDetailPresenter.onClickTeacher(goods_id, this.mGoodsDetailModel.getTeacher_id());
                } else {
                    mGoodsDetailPresenter.onCancleClickTeacherSuccess(goods_id, this.mGoodsDetailModel.getTeacher_id());
                }
                break;
            case R.id.rl_teacher_jump:
                if (this.mGoodsDetailModel == null)
                    return;
                startActivity(new Intent(this, NewTeacherInfoCenterActivity.class).putExtra("teacher_id", "" + this.mGoodsDetailModel.getTeacher_id()));
                break;
            case R.id.tv_long_help_buy:
            case R.id.tv_to_buy_other:
                if (this.mGoodsDetailModel == null)
                    return;
                // Branches on attr: 1 opens the help-buy dialog, 3 goes to the VIP purchase flow
                // for someone else, 2 only shows a toast, and any other value does nothing.
                switch (this.mGoodsDetailModel.getAttr()) {
                    case 1:
                        getBuyGoodSForOther(goods_id, "1");
                        LogUtils.w("商品");
                        break;
                    case 2:
                        LogUtils.w("限时免费");
                        ToastUtils.showCenterToast("该课程限时免费开放中,无需购买");
                        break;
                    case 3:
                        LogUtils.w("vip");
                        getBuyGoodSForOther(goods_id, "0");
                        break;
                }
                break;
            case R.id.tv_to_buy_single:
                if (this.mGoodsDetailModel == null)
                    return;
                toBugGoods("", "1");//自己给自己买
                break;

        }
    }

    //帮别人买
    private void getBuyGoodSForOther(String goods_id, String vipFlag) {
        // Guests go to LoginActivity first. vipFlag "0" leads to toBugGoods with buyForWho "2";
        // any other value opens HelpBuyCourseDialog, whose callback supplies the recipient.
        if (StringUtils.isEmpty(token)) {
            JugeAndOpenActivity(LoginActivity.class);
            return;
        }
        if (StringUtils.equals("0", vipFlag)) {//vip
            toBugGoods("", "2");//自己给别人买
        } else {
            // The recipient's id, name, phone and image come back through the dialog callback; the
            // order is created only when it fires, marked buy_for_who "2" and buy_type "1".
            mHelpBuyCourseDialog = HelpBuyCourseDialog.newInstance(goods_id, "", this.mGoodsDetailModel.getPrice(), new HelpBuyCourseDialog.OnCallBack() {
                @Override
                public void callBack(String userId, String helpName, String helpPhone, String helpImg) {
                    Log.e("buy--userid------------", userId);
                    createOrderAndPayByOther(goods_id, "", userId, helpName, helpPhone, helpImg, "2", "1");//自己给别人买
                }
            }
            );
            mHelpBuyCourseDialog.show(getSupportFragmentManager(), "help_buy");
        }
    }

    /**
     * Sends a one-element JSON array of order items, with the product id parsed from goods_id and
     * quantity 1, together with the recipient's user id.
     */
    private void createOrderAndPayByOther(String goods_id, String vip_type, String userid, String help_name, String help_phone, String help_img, String buyForWho, String buyType) {
        List<OrderCreateRequestParams> list = new ArrayList<>();
        OrderCreateRequestParams orderCreateRequestParams = new OrderCreateRequestParams();
        orderCreateRequestParams.setProduct_id(Integer.valueOf(goods_id));
        orderCreateRequestParams.setNum(1);
        list.add(orderCreateRequestParams);
        String json = JSONArray.toJSONString(list);
        Log.i("test:", json + "--" + userid);
        RequestClient.getInstance().createHelpPayOrder(json, userid).subscribe(new ProgressSubscriber<CreateOrderModel>(this, true) {
            @Override
            public void onNext(CreateOrderModel createOrderModel) {
                // Nothing happens when the response or its order id is null; an already-paid order
                // only shows a toast, otherwise NewOrderCommitActivity gets the order id, the
                // price string cached by updateUI and the recipient details.
                if (createOrderModel != null) {
                    if (createOrderModel.getOrder_id() != null) {
                        //去订单页面
                        if (createOrderModel.isOrder_pay()) {
                            ToastUtils.showToastShort("该商品已经购买过");
                        } else {
                            startActivity(new Intent(VideoDetailActivity.this, NewOrderCommitActivity.class).
                                    putExtra("orderAmount", price).
                                    putExtra("buy_for_who", buyForWho).
                                    putExtra("buy_type", buyType).
                                    putExtra("orderId", String.valueOf(createOrderModel.getOrder_id()))
                                    .putExtra("userId", userid)
                                    .putExtra("goodId", VideoDetailActivity.this.goods_id)
                                    .putExtra("goodsName", goods_name)
                                    .putExtra("goodsCover", goods_cover)
                                    .putExtra("goodId", VideoDetailActivity.this.goods_id)
                                    .putExtra("help_name", help_name)
                                    .putExtra("help_phone", help_phone)
                                    .putExtra("help_img", help_img)
                                    .putExtra("vip_type", vip_type)
                            );
                        }
                    }
                }
            }
        });
    }

    /**
     * Name and cover of the loaded course, cached by updateUI and passed on to the order commit
     * screen.
     */
    private String goods_name;

    private String goods_cover;

    /**获取播放地址并设置播放器数据*/
    private void getVideoUnLoginData(GoodsDetailModel goodsDetailModel) {
        // Asks for a play URL by file id and goods id; a non-empty URL builds fresh VideoParams
        // from the cached detail and the screen value and hands them to initVideoParams, while a
        // null or empty URL leaves the player unchanged.
        RequestClient.getInstance().getGoodsDownloadUrlUnLogin(String.valueOf(goodsDetailModel.getFile_id()), goods_id).subscribe(new ProgressSubscriber<DownloadModel>(VideoDetailActivity.this, true) {
            @Override
            public void onNext(DownloadModel model) {
                if (model != null) {
                    if (!StringUtils.isEmpty(model.getUrl())) {
                        mVideoParams = new VideoParams();
                        mVideoParams.setVideoCover(mGoodsDetailModel.getCover());
                        mVideoParams.setVideoTitle(mGoodsDetailModel.getName());
                        mVideoParams.setVideoiId(String.valueOf(goodsDetailModel.getProduct_id()));
                        mVideoParams.setVideoUrl(model.getUrl());
                        mVideoParams.setScreen(screen);
                        // The screen value goes to both the params and the player itself.
                        mVideoPlayer.setScreenParams(screen);
                        initVideoParams();
                    }
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initVideoParams();//所以要进行播放处理
    }

    /**初始化参数*/
    private void initVideoParams() {
        if (mVideoParams != null) {//如果之前已经设置好Bean
            // The data source, working flag and params tag are set before either branch below
            // starts or resumes playback.
            mVideoPlayer.setDataSource(mVideoParams.getVideoUrl(), mVideoParams.getVideoTitle(), mVideoParams.getVideoiId());
            mVideoPlayer.setPlayerWorking(true);
            mVideoPlayer.setParamsTag(mVideoParams);
            //没有遮罩层,我们加载图片
            if (mVideoPlayer.getCoverController() != null) {
                // The cover goes into the cover controller's image view, with the default drawable
                // as both placeholder and error fallback, cached on disk in every form.
                Glide.with(this).load(mVideoParams.getVideoCover())
                        .placeholder(R.drawable.ic_video_default_cover)
                        .error(R.drawable.ic_video_default_cover)
                        .dontAnimate()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(((DetailsCoverController) mVideoPlayer.getCoverController()).mVideoCover);
            }
            if (mIsPlaying && IMediaPlayer.getInstance().getTextureView() != null) {//继续播放,并且有数据
                //把VideoTextrueView从原有依附的ContainnerView中剔出来,并添加到现在需要播放的Provider中
                addTextrueViewToView(mVideoPlayer);//添加到视频播放窗口中显示数据
                //添加当前视播放窗口的事件监听器到通用播放器
                IMediaPlayer.getInstance().addOnPlayerEventListener(mVideoPlayer);
                IMediaPlayer.getInstance().checkedVidepPlayerState();
            } else {//否则我们需要开始播放数据
                mVideoPlayer.startPlayVideo();
            }
            // The countdown starts only after the params are in place, and only for viewers
            // toPlayVideo marked as limited.
            if (isLimitWatchTime)
                startTimer();//开始倒计时
        }
    }

    /**
     * Moves the shared texture view into this player: it is first detached from any current
     * parent, since a View can have only one parent and addView would otherwise throw
     * IllegalStateException, then added centred to fill the surface view.
     */
    private void addTextrueViewToView(BaseVideoPlayer videoPlayer) {
        if (IMediaPlayer.getInstance().getTextureView() != null) {//如果可以得到TextureView
            VideoTextureView videoTextureView = IMediaPlayer.getInstance().getTextureView();
            if (videoTextureView.getParent() != null) {
                ((ViewGroup) videoTextureView.getParent()).removeView(videoTextureView);//从原有父容器中删除
            }
        }
        if (IMediaPlayer.getInstance().getTextureView() != null)
            videoPlayer.mSurfaceView.addView(IMediaPlayer.getInstance().getTextureView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }


    /**
     * Fetches the detail again on every resume, so returning from the order screen redraws the
     * page with fresh buy, collect and like state; a blank goods_id shows a data-error toast
     * instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (StringUtils.isNotEmpty(goods_id, true)) {
            mGoodsDetailPresenter.getGoodsDetailData(goods_id);
        } else {
            ToastUtils.showToastShort(R.string.data_error);
        }
        // The player manager is resumed whether or not goods_id is set.
        VideoPlayerManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoPlayerManager.getInstance().pause();
        if (mVideoPlayer != null) {
            // Records watch history on pause: more than 60000 ms is sent as whole minutes, e.g.
            // 150000 / 60000 = "2"; a positive time under a minute is sent as "1"; zero sends
            // nothing.
            wTime = mVideoPlayer.getVideoController().getWatchTime();
            if (wTime > 60 * 1000) {//超过60秒记录
                addHistory(String.valueOf(wTime / (60 * 1000)));
            } else if (wTime > 0 && wTime < 60 * 1000) {
                addHistory("1");
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        VideoPlayerManager.getInstance().onStop(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared player manager, then this player view, then clears the params so the
        // network receiver finds no URL to replay; the receiver is unregistered and the timer
        // cancelled last.
        VideoPlayerManager.getInstance().onDestroy();
        if (mVideoPlayer != null) {
            mVideoPlayer.onDestroy();//这里的Destroy只是VideoPlayerView,不会影响到VideoTrackViewContanier
            mVideoPlayer = null;
        }
        // Drops every pending message and callback before the handler reference is cleared.
        if (mHandler != null && mScrollRunnable != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler.removeCallbacks(mScrollRunnable);
            mHandler = null;
        }
        mVideoParams = null;
        unregisterNetReceiver();
        rxTimer.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press goes to onBackPressed and is consumed;
        // auto-repeats from holding the key fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // When the player manager returns false, the press is swallowed here and the activity
        // stays open.
        if (VideoPlayerManager.getInstance().isBackPressed()) {
            super.onBackPressed();//如果播放器返回事件依然支持返回,则执行自身返回事件
        }
    }

    /**添加播放记录*/
    private void addHistory(String course_time) {
        // Sends type "1", the minutes string and goods_id; the result is ignored and errors go to
        // ProgressSubscriber's own handling.
        RequestClient.getInstance().addHistory("1", course_time, goods_id).subscribe(new ProgressSubscriber<Object>(this, false) {
            @Override
            public void onNext(Object collectSuccessModel) {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    private void toPlayVideo() {
        // Cleared first so the trial decision of an earlier play never carries over.
        isLimitWatchTime = false;
        // The VIP flag is read from preferences on each call, "0" meaning no VIP.
        String vip = PrefUtils.getString("VIP", "0");//0 没买vip

        // Chooses full play or trial by attr: for 1, logged-in buyers and courses with train_type
        // "1" play fully, other logged-in users and guests get a trial; 2 plays fully; 3 plays
        // fully only for a logged-in user whose VIP flag is not "0"; 4 plays only if bought; 6 and
        // any other value only show a toast.
        switch (this.mGoodsDetailModel.getAttr()) {
            case 1://商品
                if (StringUtils.isNotEmpty(token, true)) {//token存在
                    if (StringUtils.equals("1", this.mGoodsDetailModel.getIs_buy())) {
                        goToPlay(this.mGoodsDetailModel);//已经购买
                    } else {
                        if (StringUtils.equals("1", this.mGoodsDetailModel.getTrain_type())) {
                            goToPlay(this.mGoodsDetailModel);
                        } else {
                            isLimitWatchTime = true;
                            goToPlay(this.mGoodsDetailModel);
                        }
                    }
                } else {
                    isLimitWatchTime = true;//游客看视频
                    goToPlay(this.mGoodsDetailModel);//游客
                }
                break;
            case 2://限时免费
                goToPlay(this.mGoodsDetailModel);
                break;
            case 3://vip

                if (StringUtils.isNotEmpty(token, true)) {//token存在
                    if (StringUtils.equals("0", vip)) {
                        //非vip用户
                        isLimitWatchTime = true;
                        goToPlay(this.mGoodsDetailModel);
                    } else {
                        goToPlay(this.mGoodsDetailModel);
                    }
                } else {//游客
                    isLimitWatchTime = true;
                    goToPlay(this.mGoodsDetailModel);
                }
                break;
            case 6:
                if (StringUtils.equals("1", this.mGoodsDetailModel.getIs_buy())) {
                    ToastUtils.showToastShort(R.string.please_watch_video_go_to_catag);
                } else {
                    ToastUtils.showToastShort(R.string.you_have_not_buy_this_goods);
                }
                break;
            case 4:
                if (StringUtils.equals("1", this.mGoodsDetailModel.getIs_buy())) {
                    goToPlay(this.mGoodsDetailModel);//已经购买
                } else {
                    ToastUtils.showToastShort(R.string.you_have_not_buy_this_goods);
                }
                break;
            default:
                ToastUtils.showToastShort(R.string.you_have_not_buy_this_goods);
                break;
        }
    }

    //正式播放
    private void goToPlay(GoodsDetailModel goodsDetailModel) {
        // The cover image and play button are swapped for the player before the URL request, so
        // the player area shows while the URL loads.
        ivBgVideo.setVisibility(View.GONE);
        itemPlayNomal.setVisibility(View.GONE);
        mVideoPlayer.setVisibility(View.VISIBLE);
        if (StringUtils.isNotEmpty(goodsDetailModel.getScreen(), true)) {
            screen = goodsDetailModel.getScreen();
        }
        getVideoUnLoginData(goodsDetailModel);
    }


    /**去购买商品或者vip*/
    private void toBugGoods(String helpUserId, String buyForWho) {
        // Guests go to LoginActivity. Then by attr: 1, 4 and any unlisted value create an order; 3
        // opens BuyVipDialog, except that buying for oneself (buyForWho "1") with a VIP flag other
        // than "0" only shows a toast; 2 does nothing.
        if (StringUtils.isEmpty(token)) {//未登录去登陆
            JugeAndOpenActivity(LoginActivity.class);
            return;
        }
        switch (this.mGoodsDetailModel.getAttr()) {
            case 1:
            case 4:
                createOrder(goods_id, helpUserId);//给自己买
                break;
            case 3:
                //判断是否是vip的身份
                String vip = PrefUtils.getString("VIP", "0");//0 没买vip
                if (StringUtils.equals("1", buyForWho)) {//给自己买
                    if (!StringUtils.equals("0", vip)) {//买过了
                        ToastUtils.showCenterToast("您当前已经是VIP用户");
                        return;
                    } else {
                        mBuyVipDialog = BuyVipDialog.newInstance(buyForWho);
                        mBuyVipDialog.show(getSupportFragmentManager(), "buy_vip");
                    }
                } else {
                    mBuyVipDialog = BuyVipDialog.newInstance(buyForWho);
                    mBuyVipDialog.show(getSupportFragmentManager(), "buy_vip");
                }
                break;
            case 2:
                break;
            default:
                createOrder(goods_id, helpUserId);//给自己买
                break;
        }
    }

    /**创建VIDEO 或者books订单*/
    private void createOrder(String goods_id, String helpUserId) {
        // Builds the same one-item, quantity-1 order JSON as createOrderAndPayByOther; a non-blank
        // helpUserId sends it as an order for another user and a blank one as the viewer's own,
        // and the presenter answers through the matching success callback.
        List<OrderCreateRequestParams> list = new ArrayList<>();
        OrderCreateRequestParams orderCreateRequestParams = new OrderCreateRequestParams();
        orderCreateRequestParams.setProduct_id(Integer.valueOf(goods_id));
        orderCreateRequestParams.setNum(1);
        list.add(orderCreateRequestParams);
        String json = JSONArray.toJSONString(list);
        if (StringUtils.isNotEmpty(helpUserId, true)) {
            mGoodsDetailPresenter.onBuyVideoOrBooksByOther(json, helpUserId);
            Log.e("buy --order---myself", helpUserId);
        } else {//给自己买
            mGoodsDetailPresenter.onBuyVideoOrBooks(json);
            Log.e("buy --order---other", helpUserId);
        }
    }

    /***********************************************P层回调***********************************************/
    @Override
    public void onGetGoodsDetailDataSuccess(GoodsDetailModel goodsDetailModel) {
        // A null model leaves the page exactly as it was; any other model redraws everything
        // through updateUI.
        if (goodsDetailModel != null) {
            updateUI(goodsDetailModel);
            Log.e("goods--attr---bba--:", "----------" + goodsDetailModel.getAttr());
        }
    }

    @Override
    public void onGetGoodsDetailSuccess(GoodsDetailModel goodsDetailModel) {

    }

    /**添加收藏*/
    @Override
    public void onCollectSuccess(Object collectionModel) {
        // Marks the course collected and raises the shown count by one, e.g. "12" becomes 13;
        // collet_num is parsed with Integer.valueOf, so it must hold digits.
        strCollectStatus = "1";
        ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_goods_unfollow));
        tvCollectNun.setTextColor(getResources().getColor(R.color.color_999999));
        int integer = Integer.valueOf(collet_num) + 1;
        collet_num = String.valueOf(integer);
        tvCollectNun.setText(String.valueOf(integer));
        ToastUtils.showCenterToast("收藏成功");
    }

    @Override
    public void onCancleCollectSuccess(Object collectionModel) {
        // Lowers the collect count but never below zero: 5 becomes 4, while 1 and 0 both become 0.
        strCollectStatus = "0";
        ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_goods_followed));
        tvCollectNun.setTextColor(getResources().getColor(R.color.color_FF4900));
        int integer = Integer.valueOf(collet_num);
        if (integer > 1) {
            integer--;
        } else {
            integer = 0;
        }
        collet_num = String.valueOf(integer);
        tvCollectNun.setText(String.valueOf(integer));
        ToastUtils.showCenterToast("取消收藏");
    }

    /**加入购物车*/
    @Override
    public void onAddCartSuccess(Object collectionModel) {
    }

    @Override
    public void onBuyVideoOrBooksSuccess(CreateOrderModel buySuccessModel) {
        // With an order id present, reloads the detail and opens NewOrderCommitActivity as a
        // purchase for oneself, using the loaded model's price; a null model or order id does
        // nothing.
        if (buySuccessModel != null) {
            if (buySuccessModel.getOrder_id() != null) {
                //去订单页面
                mGoodsDetailPresenter.getGoodsDetailData(goods_id);//刷新界面
                Log.e("buy--myseft", "自己给自己买");
                startActivity(new Intent(VideoDetailActivity.this, NewOrderCommitActivity.class)
                        .putExtra("buy_for_who", "1")//给自己买的
                        .putExtra("buy_type", "1")
                        .putExtra("orderAmount", String.valueOf(this.mGoodsDetailModel.getPrice()))
                        .putExtra("goodId", goods_id)
                        .putExtra("goodsName", goods_name)
                        .putExtra("goodsCover", goods_cover)
                        .putExtra("orderId", String.valueOf(buySuccessModel.getOrder_id()))
                );
            }
        }
    }

    @Override
    public void onBuyVideoOrBooksByOtherSuccess(CreateOrderModel buySuccessModel) {
        // Same as the own-purchase callback, but the order screen is told buy_for_who "2".
        if (buySuccessModel != null) {
            if (buySuccessModel.getOrder_id() != null) {
                //去订单页面支付
                Log.e("buy--other", "自己给别人买");
                mGoodsDetailPresenter.getGoodsDetailData(goods_id);//刷新界面
                startActivity(new Intent(this, NewOrderCommitActivity.class)
                        .putExtra("buy_for_who", "2")//给别人买的
                        .putExtra("buy_type", "1")
                        .putExtra("goodId", goods_id)
                        .putExtra("goodsName", goods_name)
                        .putExtra("goodsCover", goods_cover)
                        .putExtra("orderAmount", String.valueOf(this.mGoodsDetailModel.getPrice()))
                        .putExtra("orderId", String.valueOf(buySuccessModel.getOrder_id()))
                );
            }
        }
    }

    @Override
    public void onApplyLiveSuccess(Object applySuccessModel) {
        ToastUtils.showToastShort(R.string.successful_purchase);
    }

    @Override
    public void onGetGoodsDetailOtherDataSuccess(GoodsDetailOtherCourseModel goodsDetailOtherCourseModel) {

    }

    @Override
    public void getUserQuestionListSuccess(GetUserQuestionListBean getUserQuestionListBean) {

    }

    /**点赞*/
    @Override
    public void onClcikTeacherSuccess(Object clickTeacherModel) {
        // Follows the collect rule: the status becomes "1" and the like count goes up by one.
        strClickStatus = "1";
        tvPriseNun.setTextColor(getResources().getColor(R.color.color_999999));
        ivPrise.setImageDrawable(getResources().getDrawable(R.drawable.icon_goods_unprise));
        ToastUtils.showCenterToast("点赞成功");
        int integer = Integer.valueOf(prise_num) + 1;
        prise_num = String.valueOf(integer);
        tvPriseNun.setText(String.valueOf(integer));
    }

    @Override
    public void onCancleClcikTeacherSuccess(Object clickTeacherModel) {
        // Lowers the like count with the same zero floor as collecting: 1 and 0 both become 0.
        strClickStatus = "0";
        tvPriseNun.setTextColor(getResources().getColor(R.color.color_FF4900));
        ivPrise.setImageDrawable(getResources().getDrawable(R.drawable.icon_goods_prised));
        ToastUtils.showCenterToast("取消点赞");
        int integer = Integer.valueOf(prise_num);
        if (integer > 1) {
            integer--;
        } else {
            integer = 0;
        }
        prise_num = String.valueOf(integer);
        tvPriseNun.setText(String.valueOf(integer));
    }

    /**关注老师*/
    @Override
    public void onFollowsTeacherSuccess(Object clickTeacherModel) {
    }

    @Override
    public void onCancleFollowsTeacherSuccess(Object clickTeacherModel) {
    }

    @Override
    public void onCommentTeacherSuccess(Object applySuccessModel) {
        ToastUtils.showToastShort(R.string.comment_sucess);
    }

/**************************************全部UI控制**********************************************/

    private void updateUI(GoodsDetailModel goodsDetailModel) {
        // The model is stored first because every tap handler and callback reads
        // mGoodsDetailModel; showViewData then rebuilds the sections before the header fields are
        // filled.
        mGoodsDetailModel = goodsDetailModel;
        goods_name = this.mGoodsDetailModel.getName();
        goods_cover = this.mGoodsDetailModel.getCover();
        showViewData(mGoodsDetailModel);
        // The background cover loads from a fixed host prefix plus the model's cover path.
        Glide.with(this).load("http://api.course-site.example/" + goodsDetailModel.getCover()).into(ivBgVideo);
        tvCourseTitle.setText(goodsDetailModel.getName());//课程名字
        tvDiscountPrice.setText("¥ " + goodsDetailModel.getPrice());
        tvViews.setText(goodsDetailModel.getView_num() + getString(R.string.people_have_views));//浏览次数

        // Any value other than "0" shows the course as collected.
        strCollectStatus = String.valueOf(goodsDetailModel.getIs_store());
        if (StringUtils.equals("0", strCollectStatus)) {
            ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_goods_followed));
            tvCollectNun.setTextColor(getResources().getColor(R.color.color_FF4900));
        } else {
            ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_goods_unfollow));
            tvCollectNun.setTextColor(getResources().getColor(R.color.color_999999));
        }
        strClickStatus = String.valueOf(goodsDetailModel.getIs_click());//0 未点赞 1 点过赞了
        if (StringUtils.equals("0", strClickStatus)) {
            ivPrise.setImageDrawable(getResources().getDrawable(R.drawable.icon_goods_prised));
            tvPriseNun.setTextColor(getResources().getColor(R.color.color_FF4900));
        } else {
            ivPrise.setImageDrawable(getResources().getDrawable(R.drawable.icon_goods_unprise));
            tvPriseNun.setTextColor(getResources().getColor(R.color.color_999999));
        }
        // Counts are shown only when non-blank but are stored as received either way.
        collet_num = goodsDetailModel.getStore_num();
        if (StringUtils.isNotEmpty(collet_num, true)) {
            tvCollectNun.setText(collet_num);
        }
        prise_num = goodsDetailModel.getClick_num();
        if (StringUtils.isNotEmpty(prise_num, true)) {
            tvPriseNun.setText(prise_num);
        }

        // The trial-ended banner is hidden on every redraw; only the trial timer shows it again.
        rlLimitShow.setVisibility(View.GONE);
        tvTotalClass.setText(mGoodsDetailModel.getIntroduction());
        String strType = "";
        // Maps train_type codes to a tag label; "2" and any unlisted code leave the tag empty, and
        // a null train_type makes this switch throw NullPointerException.
        switch (this.mGoodsDetailModel.getTrain_type()) {
            case "0":
                strType = "其它";
                break;
            case "1":
                strType = "区块链讲台";
                break;
            case "3":
                strType = "区块链技术";
                break;
            case "4":
                strType = "科学简史";
                break;
            case "5":
                strType = "财富密码";
                break;
            case "6":
                strType = "数学通识";
                break;
            case "7":
                strType = "认知方法论";
                break;
            case "8":
                strType = "Go语言";
                break;
            case "9":
                strType = "科普";
                break;
        }
        tvClassTag.setText(strType);

        attr = String.valueOf(this.mGoodsDetailModel.getAttr());
        buy = String.valueOf(this.mGoodsDetailModel.getIs_buy());//是否已经购买
        sell = String.valueOf(this.mGoodsDetailModel.getIs_sell());
        groupId = String.valueOf(this.mGoodsDetailModel.getGroup_id());//组id
        // price is the string later sent as orderAmount for help-buy orders.
        price = String.valueOf(this.mGoodsDetailModel.getPrice());//价格

        // Requests other courses with the current page and pageSize.
        mGoodsDetailOtherPresenter.getGoodsDetailOtherData("1", goods_id, String.valueOf(page), String.valueOf(pageSize));
        // Fires onViewClicked for the play button in code, so full or trial play starts right
        // after each detail load without a user tap; since onResume reloads the detail, each
        // resume starts playback again.
        itemPlayNomal.performClick();//模拟点击
        Log.e("goods--attr:", "----------" + goodsDetailModel.getAttr());
        // Sets price text, tips and the visible bottom buttons by attr; 4 and unlisted values keep
        // what the layout and earlier calls left.
        switch (goodsDetailModel.getAttr()) {
            case 1://商品
                ivCourseVipTastus.setVisibility(View.GONE);
                tvDiscountPrice.setText("¥ " + goodsDetailModel.getPrice());
                // totalTime holds whatever was last read; on the first load it is still 0, so the
                // under-three-minutes tip (below 180000 ms) is chosen.
                if (totalTime < 180000) {//不足三分钟
                    tvVideoPlayTip.setText(getString(R.string.video_detail_1));
                } else {
                    tvVideoPlayTip.setText(getString(R.string.video_detail_tip));
                }
                tvToBuySingle.setText(getString(R.string.the_buy_by_myself));
                tvToBuyOther.setText(getString(R.string.the_buy_by_other));
                tvLongHelpBuy.setBackgroundResource(R.drawable.selector_button_yellow_90_1);
                tvLongHelpBuy.setTextColor(getResources().getColor(R.color.white));
                tvLimitJump.setText(getString(R.string.the_buy_by_myself_2));
                rlVideoPlayTip.setVisibility(View.VISIBLE);
                if (StringUtils.isNotEmpty(token, true)) {//存在
                    // A bought course shows one help-buy button; otherwise both the own-buy and
                    // buy-for-other buttons show, and guests get the same pair.
                    if (StringUtils.equals("1", this.mGoodsDetailModel.getIs_buy())) {//已经购买了
                        tvLongHelpBuy.setVisibility(View.VISIBLE);
                        tvLongHelpBuy.setText(getString(R.string.the_buy_by_other));//别人给别人买
                        tvToBuySingle.setVisibility(View.GONE);//隐藏
                        tvToBuyOther.setVisibility(View.GONE);
                        tvVideoPlayTip.setText(getString(R.string.video_detail_tip_6));
                    } else {//还没购买,显示给自己买
                        tvLongHelpBuy.setVisibility(View.GONE);
                        tvToBuySingle.setVisibility(View.VISIBLE);//显示
                        tvToBuyOther.setVisibility(View.VISIBLE);
                        rlVideoPlayTip.setVisibility(View.VISIBLE);
                    }
                } else {//没有登录
                    tvToBuySingle.setVisibility(View.VISIBLE);//显示
                    tvToBuyOther.setVisibility(View.VISIBLE);
                    rlVideoPlayTip.setVisibility(View.VISIBLE);
                    tvLongHelpBuy.setVisibility(View.GONE);
                }
                break;
            // Only the long help-buy button stays visible; a tap on it reaches the attr 2 toast in
            // onViewClicked.
            case 2://限时免费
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
            // attr 6 shows the bottom bar with every buy button hidden.
            case 6:
                ivCourseVipTastus.setVisibility(View.GONE);
                llBuy.setVisibility(View.VISIBLE);
                tvLongHelpBuy.setVisibility(View.GONE);
                tvToBuySingle.setVisibility(View.GONE);
                tvToBuyOther.setVisibility(View.GONE);
                break;
            case 3://vip
                ivCourseVipTastus.setVisibility(View.GONE);
                tvDiscountPrice.setText(getString(R.string.vip_exclusive));
                tvLimitJump.setText(getString(R.string.the_buy_by_myself_vip_2));
                rlVideoPlayTip.setVisibility(View.VISIBLE);
                totalTime = mVideoPlayer.getVideoController().getTotalTime();
                // Under 180000 ms (three minutes) picks tip_1, otherwise tip_3; for a VIP viewer
                // the tip is replaced again below.
                if (totalTime < 180000) {//不足三分钟
                    tvVideoPlayTip.setText(getString(R.string.video_detail_tip_1));
                } else {
                    tvVideoPlayTip.setText(getString(R.string.video_detail_tip_3));
                }

                tvLongHelpBuy.setText(getString(R.string.the_buy_by_other_vip_1));
                tvLongHelpBuy.setTextColor(getResources().getColor(R.color.white));
                tvLongHelpBuy.setBackgroundResource(R.drawable.selector_button_yellow_90_1);
                tvToBuySingle.setText(getString(R.string.the_buy_by_myself_vip));
                tvToBuyOther.setText(getString(R.string.the_buy_by_other_vip_1));

                //底部是否显示
                if (StringUtils.isNotEmpty(token, true)) {//存在
                    // Logged-in non-VIP users and guests see both purchase buttons; VIP users see
                    // only the help-buy button.
                    if (StringUtils.equals("0", PrefUtils.getString("VIP", "0"))) {
                        //非vip用户
                        llBuy.setVisibility(View.VISIBLE);
                        tvLongHelpBuy.setVisibility(View.GONE);
                        tvToBuySingle.setVisibility(View.VISIBLE);
                        tvToBuyOther.setVisibility(View.VISIBLE);
                    } else {//vip user
                        tvVideoPlayTip.setText(getString(R.string.video_detail_tip_2));
                        tvLongHelpBuy.setVisibility(View.VISIBLE);
                        tvToBuySingle.setVisibility(View.GONE);
                        tvToBuyOther.setVisibility(View.GONE);
                    }
                } else {//显示
                    tvToBuySingle.setVisibility(View.VISIBLE);
                    tvToBuyOther.setVisibility(View.VISIBLE);
                    tvLongHelpBuy.setVisibility(View.GONE);
                    rlVideoPlayTip.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**************************************以下继续滑动**********************************************/
    private void showViewData(GoodsDetailModel goodsDetailModel) {
        // New section views are built on each call and replace the old ones, so repeated detail
        // loads don't stack sections or tabs.
        goodsTeacherIntroducelView = new GoodsTeacherIntroducelView(this);
        goodsTeacherIntroducelView.setData(this, goodsDetailModel);
        goodsCourseIntroducelView = new GoodsCourseIntroducelView(this);
        goodsCourseIntroducelView.setData(this, goodsDetailModel);
        goodsCourseCataloglView = new GoodsCourseCataloglView(this);
        anchorList.clear();
        anchorList.add(goodsTeacherIntroducelView);
        anchorList.add(goodsCourseIntroducelView);
        anchorList.add(goodsCourseCataloglView);
        container.removeAllViews();
        container.addView(goodsTeacherIntroducelView);
        container.addView(goodsCourseIntroducelView);
        container.addView(goodsCourseCataloglView);
        holderTabLayout.removeAllTabs();
        realTabLayout.removeAllTabs();
        // Both tab layouts get the same tabs: holderTabLayout keeps a slot in the content, and
        // realTabLayout is the one shown and tapped, placed by translation.
        for (int i = 0; i < tabTxt.length; i++) {
            holderTabLayout.addTab(holderTabLayout.newTab().setText(tabTxt[i]));
            realTabLayout.addTab(realTabLayout.newTab().setText(tabTxt[i]));
        }
        // Puts the holder tabs at the player's bottom edge; getBottom is 0 until the player has
        // been laid out.
        holderTabLayout.setTranslationY(mVideoPlayer.getBottom());

        // Asks for the catalog page held in the page field at this moment.
        getCatalog(goods_id, page, pageSize);


        // Runs after the next layout pass, when holderTabLayout has its real top, to place
        // realTabLayout over it and show it, then unregisters so later layouts don't reset the
        // position.
        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                realTabLayout.setTranslationY(holderTabLayout.getTop());
                realTabLayout.setVisibility(View.VISIBLE);
                container.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            }
        };
        container.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN turns scroll-tracking on; returning false leaves the event to
                // the scroll view.
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    isScroll = true;
                }
                return false;
            }
        });

        scrollView.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Pins the floating tabs: until the scroll reaches the holder's top they sit on
                // it, and past that they follow the scroll offset; with the holder top at 800, t =
                // 300 gives 800 and t = 1000 gives 1000.
                int top = Math.max(t, holderTabLayout.getTop());
                realTabLayout.setTranslationY(top);
                if (isScroll){
                    // Scans from the last section back and highlights the first whose top plus 10
                    // is less than t - 1140; with a section top of 2000, t = 3200 gives 2060 >
                    // 2010 and selects it, while t = 3100 gives 1960 and falls through to earlier
                    // sections.
                    for (int i = tabTxt.length-1; i >= 0; --i) {
                        if (t-1140> anchorList.get(i).getTop()+10) {
                            setScrollPos(i);
                            break;
                        }
                    }
                }
                // The player moves at half the scroll speed: t = 400 shifts it by 200 pixels, with
                // integer division.
                mVideoPlayer.setTranslationY(t/2);
                // The title bar and status spacer fade in over the first 750 pixels of scroll: t =
                // 375 gives alpha 0.5.
                float alpha = t * 1.0f / 750;
                titleBarBg.setAlpha(alpha);
                statusBarFix.setAlpha(alpha);
            }
        });
        // Old listeners are removed first because this method runs again on every detail load.
        realTabLayout.clearOnTabSelectedListeners();
        realTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Turns scroll-tracking off so the smooth scroll below does not move the
                // highlight; the next touch on the scroll view turns it back on.
                isScroll = false;
                int pos = tab.getPosition();
                int scrollY = anchorList.get(pos).getTop();
                // The scroll target adds the same 1140 offset that the scroll-tracking loop
                // subtracts.
                scrollView.smoothScrollTo(0, scrollY+1140);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Only advances the page counter; the catalog is fetched with it the next time
        // showViewData calls getCatalog.
        page++;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reloads the detail and resets the catalog to page 1 so its response replaces the list; a
        // blank goods_id does nothing.
        if (StringUtils.isNotEmpty(goods_id, true)) {
            mGoodsDetailPresenter.getGoodsDetailData(goods_id);
            page = 1;
            getCatalog(goods_id, page, pageSize);
        }
    }

    private void getCatalog(String goods_id, int page, int page_size) {
        // The RequestClient instance is fetched on first use and kept for later pages.
        if (mRequestClient == null) {
            mRequestClient = RequestClient.getInstance();
        }
        mRequestClient.getGoodsCatalogListData(goods_id, "1", String.valueOf(page), String.valueOf(page_size))
                .subscribe(new ProgressSubscriber<GoodsCataLogModel>(this, false) {
                    @Override
                    public void onNext(GoodsCataLogModel questionModel) {
                        if (questionModel != null) {
                            //设置数据
                            if (page == 1) {
                                if (questionModel.getInfo().size() > 0) {
                                    listData.clear();
                                    listData.addAll(questionModel.getInfo());
                                }
                            } else {
                                listData.addAll(questionModel.getInfo());
                            }
                            int size = questionModel.getInfo().size();
                            int pageCount = pageSize;
                            // The empty placeholder shows only when no items are held at all;
                            // otherwise the adapter gets the whole accumulated list.
                            if (listData.size() == 0) {
                                mEmptyLl.setVisibility(View.VISIBLE);
                                mRecycler.setVisibility(View.GONE);
                            } else {
                                listAdapter.setNewData(listData);
                                mRecycler.setVisibility(View.VISIBLE);
                                mEmptyLl.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    /**注册网络状态广播**/
    /*****************************网络状态监听**************************************/
    private void registerNetReceiver() {
        if (netChangeReceiver == null) {
            // Listens for the platform connectivity-change broadcast.
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);//获取系统网络状态
            netChangeReceiver = new NetChangeReceiver();
            registerReceiver(netChangeReceiver, intentFilter);
        }
    }

    /**解除网络状态广播**/
    private void unregisterNetReceiver() {
        // The null guard makes a second call harmless, and clearing the field lets
        // registerNetReceiver register again.
        if (netChangeReceiver != null) {
            unregisterReceiver(netChangeReceiver);
            netChangeReceiver = null;
        }
    }

    /**网络状态广播接收器**/
    public class NetChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Network types 3, 2 and 4, as NetworkUtils reports them, all replay the current video
            // once a URL is set; any other type is ignored, and each getNetworkType call is made
            // separately.
            if (NetworkUtils.getNetworkType(VideoDetailActivity.this) == 3) {
                if (mVideoParams != null && mVideoParams.getVideoUrl() != null) {
                    mVideoPlayer.repaly();
                }
            } else if (NetworkUtils.getNetworkType(VideoDetailActivity.this) == 2 ||
                    NetworkUtils.getNetworkType(VideoDetailActivity.this) == 4) {
                if (mVideoParams != null && mVideoParams.getVideoUrl() != null) {
                    mVideoPlayer.repaly();
                }
            }
        }
    }

    private void setScrollPos(int pos) {
        // setScrollPosition runs only when the section changes, so scroll events within one
        // section don't move the indicator again; lastPos is updated either way.
        if(lastPos != pos) {
            realTabLayout.setScrollPosition(pos, 0, true);
        }
        lastPos = pos;
    }

    private CatalogPopupwindow.IGetPrice iGetPrice = (price, goodsId, position) -> {
        // Opens a new detail page only for a different goods id; picking the current course does
        // nothing.
        if(!String.valueOf(goodsId).equals(VideoDetailActivity.this.goods_id)) {
            startActivity(new Intent(this, VideoDetailActivity.class).putExtra("goods_id", String.valueOf(goodsId)));
        }
    };



    /**
     * Screen height in pixels from the current display metrics.
     */
    private int getScreenHeight() {
        return this.getResources().getDisplayMetrics().heightPixels;
    }

    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name; when it is not found the id
        // is 0 and the method returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Trial length in milliseconds, chosen again on each timer tick.
     */
    private long tryTime = 0L;

    private void startTimer() {
        // Checks once a second: the trial is 60000 ms for videos under 180000 ms and 180000 ms
        // otherwise, so a two-minute video stops after one minute of watching and a ten-minute
        // video after three.
        rxTimer.interval(1000, new RxTimer.RxAction() {
            @Override
            public void action(long number) {//每隔一秒回调一次
                totalTime = mVideoPlayer.getVideoController().getTotalTime();//视频准备好后才有总时长
                if (totalTime < 180000) {//不足三分钟
                    tryTime = 60 * 1000;
                } else {
                    tryTime = 180 * 1000;
                }
                wTime = mVideoPlayer.getVideoController().getWatchTime();
                LogUtils.w("wTime:" + wTime);
                LogUtils.w("tryTime:" + tryTime);
                // Once watch time passes the trial, the timer is cancelled, playback stops, the
                // cover and play button come back and the trial-ended banner shows; tapping play
                // again goes back through toPlayVideo.
                if (wTime > tryTime) {
                    rxTimer.cancel();//试看结束,不再停止之后播放的视频
                    VideoPlayerManager.getInstance().onStop(true);
                    ivBgVideo.setVisibility(View.VISIBLE);
                    itemPlayNomal.setVisibility(View.VISIBLE);
                    mVideoPlayer.setVisibility(View.GONE);
                    rlLimitShow.setVisibility(View.VISIBLE);//是否免费试看提示
                    rlVideoPlayTip.setVisibility(View.VISIBLE);
                    // Tip text is set here only for attr 1 and 3; other values keep the current
                    // tip.
                    switch (mGoodsDetailModel.getAttr()) {
                        case 1://商品
                            tvVideoPlayTip.setText(getString(R.string.video_detail_tip_5));
                            break;
                        case 3:
                            tvVideoPlayTip.setText(getString(R.string.video_detail_tip_4));
                            break;
                    }
                }
            }
        });
    }

}
