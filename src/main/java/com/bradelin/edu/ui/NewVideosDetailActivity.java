/*
 * Shows one video course: its header player, price, like and collect counters, three scrollable
 * sections with sticky tabs, a catalog list and the buy buttons. onResume asks
 * GoodsDetailPresenter for the course detail, and the model delivered to
 * onGetGoodsDetailDataSuccess goes through updateUI, which stores it in mGoodsDetailModel,
 * rebuilds the sections and the catalog, and clicks the play button in code. toPlayVideo decides
 * from the model's attr whether playback is a timed trial, goToPlay fetches a playable URL, and
 * initVideoParams binds it to the player and starts the trial timer. Purchase clicks create orders
 * and open NewOrderCommitActivity, and onPause and onDestroy report watch time and release the
 * player, receiver and timer.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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
 * Acts as the view for both detail presenters by implementing their callback interfaces, and as
 * the refresh and load-more listener of smartRefreshLayout; most click handlers depend on
 * mGoodsDetailModel, which stays null until the first detail response reaches updateUI.
 */
public class NewVideosDetailActivity extends BaseActivity implements IGoodsDetailView, IGoodsDetailOtherView, OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.video_player)
    VideoDetailsPlayerTrackView mVideoPlayer;
    @BindView(R.id.iv_bg_video)
    ImageView ivBgVideo;
    @BindView(R.id.tv_total_class)
    TextView tvTotalClass;
    @BindView(R.id.tv_views)
    TextView tvViews;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;

    /**
     * Copied from the detail model in updateUI and forwarded as the goodsName and goodsCover
     * extras to the order commit screen.
     */
    private String goods_name;
    private String goods_cover;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.iv_course_vip_tastus)
    ImageView ivCourseVipTastus;
    @BindView(R.id.tablayout_holder)
    TabLayout holderTabLayout;
    @BindView(R.id.tablayout_real)
    TabLayout realTabLayout;
    @BindView(R.id.scrollView)
    CustomScrollView scrollView;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;

    private GoodsCourseIntroducelView goodsCourseIntroducelView;
    private GoodsTeacherIntroducelView goodsTeacherIntroducelView;
    private GoodsCourseCataloglView goodsCourseCataloglView;
    private int fragmentHeight = 0;
    public static final int HIDE_VIEW_MILLISS = 3 * 1000;
    private String strCartStatus;
    private String type;
    private String goods_id;
    private String product_id;
    private String teacher_id;
    private String token;
    /**
     * Tab labels for the teacher, course introduction and catalog sections; the index of each
     * label must match the position of the matching view in anchorList, because tab taps and
     * scroll tracking both look up anchorList by tab index.
     */
    private String[] tabTxt = {"讲师介绍", "课程简介", "目录大纲"};
    private String stVipStatus = "";
    private VideoParams mVideoParams;
    private List<Fragment> mFragments = new ArrayList<>();
    private String attr;
    private String buy;
    private String sell;
    private String groupId;
    private String price;
    /**
     * Assigned only in updateUI, so each handler that reads the course attributes or the teacher
     * id first returns early while it is null.
     */
    private GoodsDetailModel mGoodsDetailModel;
    private FragmentManager fragmentManager;
    private  FragmentTransaction fragmentTransaction;
    private Disposable countdownDisposable;
    private boolean mIsPlaying;

    private String shareUrl;//活动分享链接
    private String shareTitle;//活动分享title
    private String shareImage;//活动分享图片
    private String shareContent;//活动分享描述内容

    private ShareNewsDialog mLiveShareDialog;
    private HelpBuyCourseDialog mHelpBuyCourseDialog;
    private BuyVipDialog mBuyVipDialog;
    private GoodsBuyServiceDialog mGoodsBuyServiceDialog;
    private String helpNname;
    private String helpPhone;
    private String helpImg;
    private String hUserId;
    private Handler mHandler;
    /**
     * Set to true on a finger-down on the scroll view and to false when a tab is tapped, so the
     * scroll callback moves the tab indicator only for user drags and not during the smooth scroll
     * that a tab tap starts.
     */
    private boolean isScroll;
    /**
     * Collect and like counts are kept as strings from the server and incremented or decremented
     * locally in the success callbacks, so the shown numbers change without reloading the detail.
     */
    private String collet_num;
    private String prise_num;
    /**
     * Like and collect states as "0" for not yet done and any other value for done, taken from the
     * model in updateUI and flipped by the success callbacks.
     */
    private String strClickStatus;
    private String strCollectStatus;
    private GoodsDetailPresenter mGoodsDetailPresenter;
    private GoodsDetailOtherPresenter mGoodsDetailOtherPresenter;
    /**
     * The three section views in tab order; rebuilt by showViewData and read by the scroll and tab
     * listeners to find each section's top.
     */
    private List<View> anchorList = new ArrayList<>();
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_video_play_tip)
    TextView tvVideoPlayTip;
    @BindView(R.id.rl_video_play_tip)
    RelativeLayout rlVideoPlayTip;
    @BindView(R.id.tv_limit_jump)
    TextView tvLimitJump;
    @BindView(R.id.rl_limit_show)
    RelativeLayout rlLimitShow;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_collect_nun)
    TextView tvCollectNun;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.tv_prise_nun)
    TextView tvPriseNun;
    @BindView(R.id.iv_prise)
    ImageView ivPrise;
    @BindView(R.id.rl_prise)
    RelativeLayout rlPrise;
    @BindView(R.id.item_play_nomal)
    ImageView itemPlayNomal;
    @BindView(R.id.iv_teacher_jump)
    ImageView ivTeacherJump;
    @BindView(R.id.rl_teacher_jump)
    RelativeLayout rlTeacherJump;
    @BindView(R.id.tv_class_tag)
    TextView tvClassTag;

    @BindView(R.id.rl_bottom_show)
    RelativeLayout llBuy;

    @BindView(R.id.tv_long_help_buy)
    TextView tvLongHelpBuy;

    @BindView(R.id.tv_to_buy_single)
    TextView tvToBuySingle;
    @BindView(R.id.tv_to_buy_other)
    TextView tvToBuyOther;

    @BindView(R.id.bg)
    View titleBarBg;

    @BindView(R.id.lin_top)
    LinearLayout lin_top;

    @BindView(R.id.status_bar_fix)
    View statusBarFix;

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;

    /**
     * Set by toPlayVideo when only a trial is allowed and read by initVideoParams to decide
     * whether startTimer must watch the play time.
     */
    private boolean isLimitWatchTime =false;
    /**
     * Holds every catalog page loaded so far; page 1 replaces the contents and later pages are
     * appended before the list goes to the adapter.
     */
    private List<GoodsCataLogModel.InfoBean> listData = new ArrayList<>();
    private VideosCatalogListAdapter listAdapter;
    private RequestClient mRequestClient;
    private boolean isFirstEnter =true;

    /**
     * Kept in a field so the anonymous global-layout listener can remove itself after its first
     * call.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener;
    /**
     * Screen parameter passed to the player; starts as "1" and is replaced only by a non-empty
     * value from the course model in goToPlay.
     */
    private String screen ="1";

    //目录中选择其它课程时打开对应的详情页
    private CatalogPopupwindow.IGetPrice iGetPrice = (amount, productId, position) -> {
        // Called from the catalog popup; the chosen product id is compared as a string with the
        // current goods_id, so picking the course already shown does nothing and any other course
        // opens a new detail screen with that id.
        if (!String.valueOf(productId).equals(goods_id)) {
            startActivity(new Intent(this, NewVideosDetailActivity.class)
                    .putExtra("goods_id", String.valueOf(productId)));
        }
    };

    /**
     * Prepares the player, presenters, refresh layout and catalog list; no data is requested here,
     * because the detail load happens in onResume.
     */
    @Override
    public void onCreateNew(Bundle savedInstanceState) {

        tvMainTitle.setVisibility(View.GONE);
        // Gives the spacer the exact status bar height so the transparent title bar sits below it;
        // both start fully transparent and fade in as the page scrolls.
        statusBarFix.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.getStatusHeight(this)));
        titleBarBg.setAlpha(0);
        statusBarFix.setAlpha(0);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Hides the navigation bar through the window's system UI flags.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().setAttributes(params);

        VideoPlayerManager.getInstance().setVideoDisplayType(0);
        mGoodsDetailPresenter = new GoodsDetailPresenter(this);
        mGoodsDetailPresenter.setGoodsDetailView(this);
        mGoodsDetailOtherPresenter = new GoodsDetailOtherPresenter(this);
        mGoodsDetailOtherPresenter.setGoodsDetailOtherView(this);

        // Pull-to-refresh goes to onRefresh while load-more is switched off, so the catalog is
        // fetched in one page of pageSize items.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setEnableLoadmore(false);
        int screenWidth = MusicUtils.getInstance().getScreenWidth(this);
        // Gives the player a 16:9 box from the screen width, using integer math; for example, a
        // width of 1080 gives 1080 * 9 / 16 = 607 pixels.
        int height = screenWidth * 9 / 16;
        mVideoPlayer.getLayoutParams().height = height;
        DetailsCoverController coverController = new DetailsCoverController(this);
        // The cover controller set here is the one initVideoParams later casts to
        // DetailsCoverController to load the cover image.
        mVideoPlayer.setVideoCoverController(coverController, false);
        mVideoPlayer.setGlobaEnable(true);

        // Keeps the display awake while this screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //保持屏幕常亮
        // Listens for connectivity changes so playback can resume after the network changes; the
        // receiver is released in onDestroy.
        registerNetReceiver();//注册网络变化的监听

        initViews();

        // The timer must exist before initVideoParams calls startTimer and before onDestroy
        // cancels it.
        if (null == rxTimer) {
            rxTimer = new RxTimer();
        }


        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Turning off nested scrolling leaves all scrolling to the outer CustomScrollView, whose
        // offset drives the sticky tabs and the section tracking.
        mRecycler.setNestedScrollingEnabled(false);
        // The list is made unfocusable and its focus cleared so it does not take focus when its
        // data arrives.
        mRecycler.setFocusable(false);
        mRecycler.clearFocus();
        listAdapter = new VideosCatalogListAdapter();
        listAdapter.bindToRecyclerView(mRecycler);

    }

    /**
     * Caches the support fragment manager and opens a transaction kept in fragmentTransaction.
     */
    private void initViews() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
    }




    /**
     * An empty token is the logged-out state that every login check in this screen tests; goods_id
     * comes from the same "goods_id" extra that iGetPrice puts on the intent it sends.
     */
    @Override
    public void getInitData() {
        token = PrefUtils.getString("TOKEN", "");
        goods_id = getIntent().getStringExtra("goods_id");
    }


    @OnClick({R.id.rl_limit_show,R.id.rl_collect, R.id.item_play_nomal, R.id.tv_long_help_buy,
        R.id.tv_limit_jump,R.id.rl_prise,R.id.rl_teacher_jump, R.id.mLlReturnTop,R.id.rl_share,R.id.ll_return,
            R.id.tv_to_buy_other, R.id.tv_to_buy_single,R.id.ll_share,R.id.ll_show_tip})
    public void onViewClicked(View view) {
        // One handler for all bound buttons, chosen by view id; several branches return before
        // doing anything when the detail model has not loaded yet.
        switch (view.getId()) {
            case R.id.ll_show_tip:
                mGoodsBuyServiceDialog = GoodsBuyServiceDialog.newInstance(goods_id);
                mGoodsBuyServiceDialog.show(getSupportFragmentManager(),"help_buy");
                break;
            case R.id.ll_return:
                finish();
                break;
            case R.id.rl_teacher_jump:
                if (mGoodsDetailModel == null) {
                    return;
                }
                startActivity(new Intent(this, NewTeacherInfoCenterActivity.class).putExtra("teacher_id", "" + mGoodsDetailModel.getTeacher_id()));
                break;
            case R.id.rl_collect:
                // When logged out, the collect tap goes to JugeAndOpenActivity with
                // NewMainActivity and sends no request.
                if (StringUtils.isEmpty(token)){
                    JugeAndOpenActivity(NewMainActivity.class);
                    return;
                }
                // A status of "0" means not yet collected, so the tap collects; any other value
                // cancels. The success callbacks then flip the status and the counter.
                if (StringUtils.equals("0", strCollectStatus)) {
                    mGoodsDetailPresenter.collectGoods( goods_id);
                } else {
                    mGoodsDetailPresenter.onCancleCollect( goods_id);
                }
                break;
            case R.id.ll_share:
            case R.id.rl_share:
                if (mGoodsDetailModel == null) {
                    return;
                }
                // Builds the share link from the product id and the image address by joining the
                // model's relative cover path to the API host, then passes them to the share
                // dialog.
                shareUrl = "http://m.edu-app.example/#/pages/video/videoInfo/videoInfo?id=" + mGoodsDetailModel.getProduct_id();
                shareTitle =  mGoodsDetailModel.getName();
                shareImage = "http://api.edu-app.example/" + mGoodsDetailModel.getCover();
                shareContent =  mGoodsDetailModel.getIntroduction();
                mLiveShareDialog = ShareNewsDialog.newInstance(  goods_id,shareUrl,shareTitle,shareContent,shareImage);
                mLiveShareDialog.show(getSupportFragmentManager(),"share");
                break;
            case R.id.rl_prise:
                //点赞
                if (StringUtils.isEmpty(token)){
                    JugeAndOpenActivity(NewMainActivity.class);
                    return;
                }
                if (mGoodsDetailModel == null){
                    return;
                }
                // Likes target the course's teacher; a status of "0" sends a like and any other
                // value sends an unlike.
                if (StringUtils.equals("0",strClickStatus)){//去点赞
                    mGoodsDetailPresenter.onClickTeacher(goods_id,mGoodsDetailModel.getTeacher_id());
                }else {
                    mGoodsDetailPresenter.onCancleClickTeacherSuccess(goods_id, mGoodsDetailModel.getTeacher_id());
                }
                break;
            case R.id.tv_long_help_buy:
            case R.id.tv_to_buy_other:
                //other
                if (mGoodsDetailModel == null) return;
                // The helper-purchase buttons use the course type: attr 1 opens the friend
                // discount flow with buyType "1", attr 3 opens the friend VIP flow with "0", and
                // attr 2 or any other value only logs or does nothing.
                switch (mGoodsDetailModel.getAttr()){
                    case 1:
                        getBuyGoodSForOther(goods_id, "1");
                        LogUtils.w("商品");
                        break;
                    case 2://免费课程显示
                        LogUtils.w("限时免费");
                            break;
                    case 3:
                        LogUtils.w("vip");
                        getBuyGoodSForOther(goods_id, "0");
                        break;
                }
                break;
            case R.id.tv_to_buy_single:
                if (mGoodsDetailModel == null) return;
                // Buying for oneself passes an empty user id, so toBugGoods either creates an
                // order for the current user or, for VIP courses, opens the VIP dialog.
                toBugGoods("", "1");
                break;
            case R.id.mLlReturnTop:
                scrollView.scrollTo(0, 0);
                break;
            case R.id.rl_limit_show:
            case R.id.tv_limit_jump:
                // The trial-ended overlay and its button lead into the same purchase path as the
                // buy-for-myself button.
                toBugGoods("", "1");
                break;
            case R.id.item_play_nomal:
                if (mGoodsDetailModel == null) return;
                // Also reached from updateUI through performClick, which is how playback starts on
                // its own after each detail load.
                toPlayVideo();
                break;
        }

    }



    /**
     * A buyType of "0" goes to toBugGoods with "2", which for VIP courses opens the VIP dialog in
     * its buy-for-others mode; any other value shows the helper dialog, whose callback creates a
     * paid-by-other order with buy_for_who "2" and buy_type "1".
     */
    private void getBuyGoodSForOther(final String goods_id,final String buyType) {
        if (StringUtils.isEmpty(token)) {
            JugeAndOpenActivity(LoginActivity.class);
            return;
        }
        if (StringUtils.equals("0",buyType)){//好友享会员
            toBugGoods("", "2");
        }else {//好友享优惠
            mHelpBuyCourseDialog = HelpBuyCourseDialog.newInstance(goods_id, "", mGoodsDetailModel.getPrice(), new HelpBuyCourseDialog.OnCallBack() {
                @Override
                public void callBack(final String userId, String helpName, String helpPhone, String helpImg) {
                    Log.e("buy--userid------------",userId);
                    createOrderAndPayByOther(goods_id,"",userId,helpName,helpPhone,helpImg,"2","1");

                }
            });
            mHelpBuyCourseDialog.show(getSupportFragmentManager(), "help_buy");
        }

    }

    /**
     * 帮助购买言行
     * @param productId
     * @param userId
     */
    private void createOrderAndPayByOther(final String productId, String vip_type, final String userId, final String help_name, final String help_phone, final String help_img, final String buy_for_who, final String buy_type) {
        // Wraps the product in a one-element JSON array with quantity 1 and asks the server for a
        // help-pay order for userId; productId must be a decimal integer string, because
        // Integer.valueOf throws NumberFormatException otherwise.
        List<OrderCreateRequestParams> list = new ArrayList<>();
        OrderCreateRequestParams params = new OrderCreateRequestParams();
        params.setProduct_id(Integer.valueOf(productId));
        params.setNum(1);
        list.add(params);
        String order = JSONArray.toJSONString(list);
        Log.i("test:", order + "--" + userId);
        RequestClient.getInstance().createHelpPayOrder(order,userId)
                .subscribe(new ProgressSubscriber<CreateOrderModel>(this, true) {
                    @Override
                    public void onNext(CreateOrderModel model) {
                        // A response without an order id is ignored, and an order already paid
                        // only shows a toast; otherwise the commit screen receives the price
                        // string cached by updateUI together with the helper's name, phone and
                        // image.
                        if (model!=null && model.getOrder_id()!=null) {
                            if (model.isOrder_pay()){
                                ToastUtils.showToastShort("该商品已经购买过");
                            }else {
                                startActivity(new Intent(NewVideosDetailActivity.this, NewOrderCommitActivity.class)
                                        .putExtra("orderAmount",price)
                                        .putExtra("buy_for_who",buy_for_who)
                                        .putExtra("buy_type",buy_type)
                                        .putExtra("orderId",String.valueOf(model.getOrder_id()))
                                        .putExtra("userId",userId)
                                        .putExtra("goodId",goods_id)
                                        .putExtra("goodsName",goods_name)
                                        .putExtra("goodsCover",goods_cover)
                                        .putExtra("goodId",goods_id)
                                        .putExtra("help_name",help_name)
                                        .putExtra("help_phone",help_phone)
                                        .putExtra("help_img",help_img)
                                        .putExtra("vip_type", vip_type));
                            }
                        }
                    }
                });
    }

    /**
     * Asks the server for a playable URL by the model's file id and goods_id; an empty URL leaves
     * the player untouched. Cover and title come from mGoodsDetailModel and the id from the passed
     * model, so both must already be set.
     */
    private void getVideoUnLoginData(GoodsDetailModel myCourseDetailModel) {
        RequestClient.getInstance()
                .getGoodsDownloadUrlUnLogin(
                        String.valueOf(myCourseDetailModel.getFile_id()),goods_id)
                .subscribe(new ProgressSubscriber<DownloadModel>(this, true) {
                    @Override
                    public void onNext(DownloadModel model) {
                        if (model != null) {
                            if (StringUtils.isEmpty(model.getUrl())) {
                                return;
                            }
                            mVideoParams = new VideoParams();
                            mVideoParams.setVideoCover(mGoodsDetailModel.getCover());
                            mVideoParams.setVideoTitle(mGoodsDetailModel.getName());
                            mVideoParams.setVideoiId(String.valueOf(myCourseDetailModel.getProduct_id()));
                            mVideoParams.setVideoUrl(model.getUrl());
                            // The same screen value is stored in the params and sent to the player
                            // so the two agree before the source is bound.
                            mVideoParams.setScreen(screen);
                            mVideoPlayer.setScreenParams(screen);
                            initVideoParams();
                        }
                    }
                });
    }

    /**
     * Rebinds the player from the current mVideoParams without reading the new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initVideoParams();
    }

    /**
     * Does nothing until getVideoUnLoginData has produced mVideoParams; it binds the URL, title
     * and id, loads the cover into the cover controller and then either reattaches a running
     * surface or starts playback.
     */
    private void initVideoParams() {
        if (mVideoParams != null) {
            mVideoPlayer.setDataSource(mVideoParams.getVideoUrl(), mVideoParams.getVideoTitle(), mVideoParams.getVideoiId());
            mVideoPlayer.setPlayerWorking(true);
            mVideoPlayer.setParamsTag(mVideoParams);
            if (null != mVideoPlayer.getCoverController()) {
                // The cast relies on onCreateNew having set a DetailsCoverController; the default
                // cover image is shown while loading and when the load fails.
                Glide.with(this).load(mVideoParams.getVideoCover())
                        .placeholder(R.drawable.ic_video_default_cover) //头部照片未加载上时
                        .error(R.drawable.ic_video_default_cover) //头部照片地址为破损时
                        .dontAnimate().centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(((DetailsCoverController) mVideoPlayer.getCoverController()).mVideoCover);
            }
            // When mIsPlaying is set and the shared media player still has a texture view, that
            // surface is moved into this player and re-hooked to its events instead of starting a
            // new playback.
            if (mIsPlaying && null != IMediaPlayer.getInstance().getTextureView()) {
                addTextrueViewToView(mVideoPlayer);
                IMediaPlayer.getInstance().addOnPlayerEventListener(mVideoPlayer);
                IMediaPlayer.getInstance().checkedVidepPlayerState();
            } else {
                mVideoPlayer.startPlayVideo();
            }
            // The trial timer starts only after the source is bound, because it reads the total
            // and watched time from this player's controller.
            if (isLimitWatchTime){
                startTimer();
            }

        }
    }

    /**
     * A View can have only one parent, so the shared texture view is detached from its current
     * container first; adding it while still attached would throw IllegalStateException.
     */
    private void addTextrueViewToView(BaseVideoPlayer videoPlayer) {
        if (IMediaPlayer.getInstance().getTextureView() != null) {
            VideoTextureView textureView = IMediaPlayer.getInstance().getTextureView();
            if (textureView.getParent() != null) {
                ((ViewGroup) textureView.getParent()).removeView(textureView);
            }
        }
        if (null != IMediaPlayer.getInstance().getTextureView()) {
            videoPlayer.mSurfaceView.addView(IMediaPlayer.getInstance().getTextureView(),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    /**
     * Reloads the course on every resume, so after returning from the order screen the buy state
     * and buttons reflect the server; a missing goods_id only shows a data error toast.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (StringUtils.isNotEmpty(goods_id, true)){
            mGoodsDetailPresenter.getGoodsDetailData( goods_id);
        }else {
            ToastUtils.showToastShort(R.string.data_error);
        }
        VideoPlayerManager.getInstance().onResume();
    }

    /**
     * Catalog paging: page is reset to 1 on refresh and only incremented by onLoadmore, with 30
     * items requested per page.
     */
    private int page = 1;
    private int pageSize = 30;

    /**
     * Pauses playback and reports the watched time in whole minutes by integer division, for
     * example 150000 ms gives 150000 / 1000 / 60 = 2; a time between 1 and 59999 ms is reported as
     * "1" and zero reports nothing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        VideoPlayerManager.getInstance().pause();
        if (mVideoPlayer != null){
            wTime = mVideoPlayer.getVideoController().getWatchTime();
            if (wTime>60000){
                addHistory(String.valueOf(wTime/1000/60));
            }else if (wTime>0 && wTime<60000){
                addHistory("1");
            }

        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the shared player when the screen is no longer visible; false is passed here while
        // the trial timer passes true.
        VideoPlayerManager.getInstance().onStop(false);
    }

    /**
     * Releases the shared player manager and this player view, then clears pending handler work,
     * the network receiver and the trial timer; mVideoPlayer is null afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        VideoPlayerManager.getInstance().onDestroy();
        if (mVideoPlayer != null) {
            mVideoPlayer.onDestroy();
            mVideoPlayer = null;
        }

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
        // Only the first back key event goes to onBackPressed and is consumed; repeated events
        // from a held key fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the player manager reports that back may proceed;
        // otherwise the press is consumed without finishing.
        if (VideoPlayerManager.getInstance().isBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Sends the watched minutes for goods_id as a fire-and-forget call; errors go to the default
     * subscriber handling and the result is ignored.
     */
    private void addHistory(String minutes) {
        RequestClient.getInstance().addHistory("1",minutes,goods_id)
                .subscribe(new ProgressSubscriber<Object>(this,false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object result) {

                    }
                });
    }


    /**
     * Resets the trial flag and then decides per course type: attr 4 plays only when bought; attr
     * 1 plays fully when bought or when train_type is "1" and otherwise as a trial, always a trial
     * when logged out; attr 2 plays fully; attr 3 is a trial unless logged in with a VIP flag
     * other than "0"; attr 6 only points to the catalog, and other values show a not-bought toast.
     */
    private void toPlayVideo() {
        isLimitWatchTime = false;
        // The VIP flag comes from preferences, not from the course model, and defaults to "0",
        // which counts as not VIP.
        String vip_status = PrefUtils.getString("VIP","0");
        switch (mGoodsDetailModel.getAttr()) {
            case 4:
                if (StringUtils.equals("1",mGoodsDetailModel.getIs_buy())){
                    goToPlay(mGoodsDetailModel);
                }else {
                    ToastUtils.showToastShort(R.string.you_have_not_buy_this_goods);
                }
                break;
            case 1://截取时长课程
                if (StringUtils.isNotEmpty(token, true)) {
                    if (StringUtils.equals("1",mGoodsDetailModel.getIs_buy())){//已经购买过的
                        goToPlay(mGoodsDetailModel);
                    }else {
                        if (StringUtils.equals("1",mGoodsDetailModel.getTrain_type())){
                            goToPlay(mGoodsDetailModel);
                        }else {//普通截取时长的课程
                            isLimitWatchTime = true;
                            goToPlay(mGoodsDetailModel);
                        }
                    }
                }else {
                    isLimitWatchTime = true;
                    goToPlay(mGoodsDetailModel);
                }
                break;
            case 2://免费课程
                goToPlay(mGoodsDetailModel);
                break;
            case 3://vip 课程
                if (StringUtils.isNotEmpty(token, true)) {
                    if (StringUtils.equals("0",vip_status)) {//非vip
                        isLimitWatchTime = true;
                        goToPlay(mGoodsDetailModel);
                    }else {
                        goToPlay(mGoodsDetailModel);
                    }
                }else {
                    isLimitWatchTime = true;
                    goToPlay(mGoodsDetailModel);
                }
                break;
            case 6:
                if (StringUtils.equals("1",mGoodsDetailModel.getIs_buy())){
                    ToastUtils.showToastShort(R.string.please_watch_video_go_to_catag);
                }else {
                    ToastUtils.showToastShort(R.string.you_have_not_buy_this_goods);
                }
                break;
            default:
                ToastUtils.showToastShort(R.string.you_have_not_buy_this_goods);
                break;
        }
    }

    /**
     * Swaps the cover image and play button for the player before the URL request, so the player
     * shows even while the request is pending.
     */
    private void goToPlay(GoodsDetailModel data) {
        ivBgVideo.setVisibility(View.GONE);
        itemPlayNomal.setVisibility(View.GONE);
        mVideoPlayer.setVisibility(View.VISIBLE);
        if (StringUtils.isNotEmpty(data.getScreen(),true)){
            screen = data.getScreen();
        }
        getVideoUnLoginData(data);
    }



    /**
     * Logged-out users go to login first. attr 1, attr 4 and any unknown type create a normal
     * order, and free courses (attr 2) need nothing; for attr 3, a "1" request from a user whose
     * VIP flag is not "0" stops with a toast, and otherwise the VIP dialog opens with the buyType.
     */
    private void toBugGoods(String userId,String buyType) {
        if (StringUtils.isEmpty(token)) {
            JugeAndOpenActivity(LoginActivity.class);
            return;
        }
        switch (mGoodsDetailModel.getAttr()) {
            case 1:
            case 4:
            default:
                createOrder(goods_id,userId);
                break;
            case 2://免费不需要付费
                break;
            case 3:
                String vip_status = PrefUtils.getString("VIP","0");
                if (StringUtils.equals("1",buyType) && !StringUtils.equals("0",vip_status)){
                    ToastUtils.showCenterToast("您当前已经是VIP用户");
                    return;
                }
                mBuyVipDialog = BuyVipDialog.newInstance(buyType);
                mBuyVipDialog.show(getSupportFragmentManager(), "buy_vip");
                break;

        }

    }


    /**
     * Builds the same one-element JSON order as the help-pay path; a non-empty otherUserId buys on
     * behalf of that user, and an empty one buys for the current user.
     */
    private void createOrder(String productId, String otherUserId) {
        List<OrderCreateRequestParams> list = new ArrayList<>();
        OrderCreateRequestParams params = new OrderCreateRequestParams();
        params.setProduct_id(Integer.valueOf(productId));
        params.setNum(1);
        list.add(params);
        String order = JSONArray.toJSONString(list);
        if (StringUtils.isNotEmpty(otherUserId,true)){
            mGoodsDetailPresenter.onBuyVideoOrBooksByOther(order,otherUserId);
            Log.e("buy --order---myself",otherUserId);
        }else {
            mGoodsDetailPresenter.onBuyVideoOrBooks(order);
            Log.e("buy --order---other",otherUserId);
        }

    }

    /**
     * A null model is ignored, so the screen keeps whatever it last showed.
     */
    @Override
    public void onGetGoodsDetailDataSuccess(GoodsDetailModel model) {
        if (model!=null){
            updateUI(model);
            Log.e("goods--attr---bba--:","----------"+model.getAttr());
        }
    }

    @Override
    public void getUserQuestionListSuccess(GetUserQuestionListBean bean) {

    }

    @Override
    public void onGetGoodsDetailSuccess(GoodsDetailModel model) {

    }

    /**
     * Marks the course as collected and raises the local count, for example "12" becomes 13 and an
     * empty count becomes 1.
     */
    @Override
    public void onCollectSuccess(Object model) {
        strCollectStatus = "1";
        ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_goods_followed));
        tvCollectNun.setTextColor(getResources().getColor(R.color.color_FF4900));
        int nums = StringUtils.isNotEmpty(collet_num, true) ? Integer.valueOf(collet_num)+1 : 1;
        collet_num = String.valueOf(nums);
        tvCollectNun.setText(String.valueOf(nums));
        ToastUtils.showCenterToast("收藏成功");
    }

    @Override
    public void onCancleCollectSuccess(Object model) {
        strCollectStatus = "0";
        ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_goods_unfollow));
        tvCollectNun.setTextColor(getResources().getColor(R.color.color_999999));
        // Lowers the local count without going below zero, for example "5" becomes 4 and "1"
        // becomes 0; the count must be a numeric string for Integer.valueOf.
        int nums = Integer.valueOf(collet_num);
        if (nums>1){
            nums = nums-1;
        }else {
            nums = 0;
        }
        collet_num = String.valueOf(nums);
        tvCollectNun.setText(String.valueOf(nums));
        ToastUtils.showCenterToast("取消收藏");
    }

    /**
     * Orders without an id are ignored; otherwise the detail is reloaded and the commit screen
     * opens with buy_for_who "1" and the price taken from the current model.
     */
    @Override
    public void onBuyVideoOrBooksSuccess(CreateOrderModel model) {
        if (model!=null && model.getOrder_id()!=null) {
            //刷新商品信息
            mGoodsDetailPresenter.getGoodsDetailData( goods_id);
            Log.e("buy--myseft","自己给自己买");
            startActivity(new Intent(this, NewOrderCommitActivity.class)
                    .putExtra("buy_for_who","1")
                    .putExtra("buy_type","1")
                    .putExtra("orderAmount",String.valueOf(mGoodsDetailModel.getPrice()))
                    .putExtra("goodId",goods_id)
                    .putExtra("goodsName",goods_name)
                    .putExtra("goodsCover",goods_cover)
                    .putExtra("orderId",String.valueOf(model.getOrder_id())));
        }
    }

    /**
     * Same as the self-purchase callback except buy_for_who is "2".
     */
    @Override
    public void onBuyVideoOrBooksByOtherSuccess(CreateOrderModel model) {
        //刷新商品信息
        if (model!=null && model.getOrder_id()!=null) {
            Log.e("buy--other","自己给别人买");
            mGoodsDetailPresenter.getGoodsDetailData( goods_id);
            startActivity(new Intent(this, NewOrderCommitActivity.class)
                    .putExtra("buy_for_who","2")
                    .putExtra("buy_type","1")
                    .putExtra("goodId",goods_id)
                    .putExtra("goodsName",goods_name)
                    .putExtra("goodsCover",goods_cover)
                    .putExtra("orderAmount",String.valueOf(mGoodsDetailModel.getPrice()))
                    .putExtra("orderId",String.valueOf(model.getOrder_id())));
        }
    }

    @Override
    public void onApplyLiveSuccess(Object model) {
        ToastUtils.showToastShort(R.string.successful_purchase);
    }

    @Override
    public void onClcikTeacherSuccess(Object model) {
        strClickStatus = "1";
        tvPriseNun.setTextColor(getResources().getColor(R.color.color_FF4900));
        ivPrise.setImageDrawable(getResources().getDrawable(R.drawable.icon_goods_prised));
        ToastUtils.showCenterToast("点赞成功");
        // Raises the like count the same way as the collect count: a numeric string plus one, or 1
        // when it is empty.
        int nums = StringUtils.isNotEmpty(prise_num, true) ? Integer.valueOf(prise_num)+1 : 1;
        prise_num =String.valueOf(nums);
        tvPriseNun.setText(String.valueOf(nums));
    }

    @Override
    public void onCancleClcikTeacherSuccess(Object model) {

        strClickStatus = "0";
        tvPriseNun.setTextColor(getResources().getColor(R.color.color_999999));
        ivPrise.setImageDrawable(getResources().getDrawable(R.drawable.icon_goods_unprise));
        ToastUtils.showCenterToast("取消点赞");
        // Lowers the like count but not below zero, using the same rule as the collect count.
        int nums = Integer.valueOf(prise_num);
        if (nums>1){
            nums = nums-1;
        }else {
            nums = 0;
        }
        prise_num = String.valueOf(nums);
        tvPriseNun.setText(String.valueOf(nums));
    }

    @Override
    public void onFollowsTeacherSuccess(Object model) {

    }

    @Override
    public void onCancleFollowsTeacherSuccess(Object model) {

    }

    @Override
    public void onAddCartSuccess(Object model) {
    }

    @Override
    public void onGetGoodsDetailOtherDataSuccess(GoodsDetailOtherCourseModel model) {

    }

    @Override
    public void onCommentTeacherSuccess(Object model) {
        ToastUtils.showToastShort(R.string.comment_sucess);
    }

    /**
     * Runs after each detail load and refresh: it caches the model and its name and cover,
     * rebuilds the sections, fills the header, sets the collect and like states, maps train_type
     * to a tag label, requests related courses, starts playback through performClick and finally
     * sets the purchase buttons by attr.
     */
    private void updateUI(GoodsDetailModel model) {
        mGoodsDetailModel = model;
        goods_name = mGoodsDetailModel.getName();
        goods_cover = mGoodsDetailModel.getCover();
        showViewData(model);

        // The server returns a relative cover path, so the API host is prefixed before loading it
        // into the background image.
        Glide.with(this).load("http://api.edu-app.example/"+model.getCover()).into(ivBgVideo);
        tvCourseTitle.setText(model.getName());
        tvDiscountPrice.setText("¥ " + model.getPrice());
        tvViews.setText(model.getView_num() + getString(R.string.people_have_views));

        strCollectStatus = String.valueOf(model.getIs_store());
        if (StringUtils.equals("0",strCollectStatus)){
            ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_goods_unfollow));
            tvCollectNun.setTextColor(getResources().getColor(R.color.color_999999));
        }else {
            ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_goods_followed));
            tvCollectNun.setTextColor(getResources().getColor(R.color.color_FF4900));
        }
        strClickStatus = String.valueOf(model.getIs_click());
        if (StringUtils.equals("0",strClickStatus)){
            ivPrise.setImageDrawable(getResources().getDrawable(R.drawable.icon_goods_unprise));
            tvPriseNun.setTextColor(getResources().getColor(R.color.color_999999));
        }else {
            ivPrise.setImageDrawable(getResources().getDrawable(R.drawable.icon_goods_prised));
            tvPriseNun.setTextColor(getResources().getColor(R.color.color_FF4900));
        }

        // Counts are shown only when non-empty; otherwise the TextView keeps its previous text
        // while the field still holds the empty value.
        collet_num = model.getStore_num();
        if (StringUtils.isNotEmpty(collet_num,true)){
            tvCollectNun.setText(collet_num);
        }

        prise_num = model.getClick_num();
        if (StringUtils.isNotEmpty(prise_num,true)){
            tvPriseNun.setText(prise_num);
        }

        // The trial-ended overlay is hidden on every load; startTimer shows it again when a trial
        // runs out.
        rlLimitShow.setVisibility(View.GONE);

        tvTotalClass.setText(mGoodsDetailModel.getIntroduction());

        String tagName = "";
        // Maps the course category code to a fixed Chinese label; codes not listed, such as "2",
        // leave the tag empty.
        switch (mGoodsDetailModel.getTrain_type()){
            case "0":
                tagName = "其它";
                break;
            case "1":
                tagName = "区块链讲台";
                break;
            case "3":
                tagName = "区块链技术";
                break;
            case "4":
                tagName = "科学简史";
                break;
            case "5":
                tagName = "财富密码";
                break;
            case "6":
                tagName = "数学通识";
                break;
            case "7":
                tagName = "认知方法论";
                break;
            case "8":
                tagName = "Go语言";
                break;
            case "9":
                tagName = "科普";
                break;
        }
        tvClassTag.setText(tagName);
        // String copies of the model's values; price is what the help-pay path passes as
        // orderAmount.
        attr = String.valueOf(model.getAttr());
        buy = String.valueOf(model.getIs_buy());
        sell = String.valueOf(model.getIs_sell());
        groupId = String.valueOf(model.getGroup_id());
        price = String.valueOf(model.getPrice());
        mGoodsDetailOtherPresenter.getGoodsDetailOtherData("1",goods_id,String.valueOf(page),String.valueOf(pageSize));

        // The click goes through onViewClicked to toPlayVideo, so each detail load or refresh
        // restarts the play decision and fetches the URL again.
        itemPlayNomal.performClick();

        Log.e("goods--attr:","----------"+model.getAttr());
        // Sets the price text, trial tip and which purchase buttons show; for each type the
        // logged-in state, the purchase state and the VIP flag pick between the single wide helper
        // button and the pair of buy buttons.
        switch (model.getAttr()){
            case 1://截取时长的课程
                ivCourseVipTastus.setVisibility(View.GONE);
                tvDiscountPrice.setText("¥ " + model.getPrice());

                // totalTime here is the field last written by startTimer or by the VIP branch, and
                // is 0 before any trial has run, so a course shorter than 180000 ms (three
                // minutes) or still unknown gets the shorter-trial tip.
                if (totalTime<180000L){
                    tvVideoPlayTip.setText(getString(R.string.video_detail_1));
                }else {
                    tvVideoPlayTip.setText(getString(R.string.video_detail_tip));
                }

                tvToBuySingle.setText(getString(R.string.the_buy_by_myself));
                tvToBuyOther.setText(getString(R.string.the_buy_by_other));
                tvLongHelpBuy.setBackgroundResource(R.drawable.selector_button_yellow_90_1);
                tvLongHelpBuy.setTextColor(getResources().getColor(R.color.white));
                tvLimitJump.setText(getString(R.string.the_buy_by_myself_2));
                rlVideoPlayTip.setVisibility(View.VISIBLE);
                // A buyer sees only the helper button, with the text changed to buy-for-others; a
                // non-buyer or a logged-out user sees the two buy buttons and the trial tip.
                if (StringUtils.isNotEmpty(token, true)) {//已登录
                    if (StringUtils.equals("1",mGoodsDetailModel.getIs_buy())){//已经购买过
                        tvLongHelpBuy.setVisibility(View.VISIBLE);
                        tvLongHelpBuy.setText(getString(R.string.the_buy_by_other));
                        tvToBuySingle.setVisibility(View.GONE);
                        tvToBuyOther.setVisibility(View.GONE);
                        tvVideoPlayTip.setText(getString(R.string.video_detail_tip_6));
                    }else {//未购买
                        tvLongHelpBuy.setVisibility(View.GONE);
                        tvToBuySingle.setVisibility(View.VISIBLE);
                        tvToBuyOther.setVisibility(View.VISIBLE);
                        rlVideoPlayTip.setVisibility(View.VISIBLE);
                    }
                }else {
                    tvToBuySingle.setVisibility(View.VISIBLE);
                    tvToBuyOther.setVisibility(View.VISIBLE);
                    rlVideoPlayTip.setVisibility(View.VISIBLE);
                    tvLongHelpBuy.setVisibility(View.GONE);
                }
                break;
            case 2://免费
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
            case 3://会员课程
                ivCourseVipTastus.setVisibility(View.GONE);
                tvDiscountPrice.setText(getString(R.string.vip_exclusive));
                tvLimitJump.setText(getString(R.string.the_buy_by_myself_vip_2));
                rlVideoPlayTip.setVisibility(View.VISIBLE);
                // The VIP branch reads the total length straight from the player controller, so it
                // reflects the video currently bound to the player.
                totalTime = mVideoPlayer.getVideoController().getTotalTime();
                if (totalTime<180000L){
                    tvVideoPlayTip.setText(getString(R.string.video_detail_tip_1));
                }else {
                    tvVideoPlayTip.setText(getString(R.string.video_detail_tip_3));
                }
                tvLongHelpBuy.setText(getString(R.string.the_buy_by_other_vip_1));
                tvLongHelpBuy.setTextColor(getResources().getColor(R.color.white));
                tvLongHelpBuy.setBackgroundResource(R.drawable.selector_button_yellow_90_1);
                tvToBuySingle.setText(getString(R.string.the_buy_by_myself_vip));
                tvToBuyOther.setText(getString(R.string.the_buy_by_other_vip_1));
                //自己买或者是给别人买
                if (StringUtils.isNotEmpty(token, true)) {
                    // Non-VIP users get the two buy buttons; VIP users get the helper button and a
                    // tip telling them they can watch fully.
                    String vip = PrefUtils.getString("VIP","0");
                    if (StringUtils.equals("0",vip)){//非vip
                        llBuy.setVisibility(View.VISIBLE);
                        tvLongHelpBuy.setVisibility(View.GONE);
                        tvToBuySingle.setVisibility(View.VISIBLE);
                        tvToBuyOther.setVisibility(View.VISIBLE);
                    }else {//vip
                        tvVideoPlayTip.setText(getString(R.string.video_detail_tip_2));
                        tvLongHelpBuy.setVisibility(View.VISIBLE);
                        tvToBuySingle.setVisibility(View.GONE);
                        tvToBuyOther.setVisibility(View.GONE);
                    }

                }else {
                    tvToBuySingle.setVisibility(View.VISIBLE);
                    tvToBuyOther.setVisibility(View.VISIBLE);
                    tvLongHelpBuy.setVisibility(View.GONE);
                    rlVideoPlayTip.setVisibility(View.VISIBLE);
                }
                break;
            // For attr 6 all three purchase buttons are hidden while the bottom bar stays visible.
            case 6:
                ivCourseVipTastus.setVisibility(View.GONE);
                llBuy.setVisibility(View.VISIBLE);
                tvLongHelpBuy.setVisibility(View.GONE);
                tvToBuySingle.setVisibility(View.GONE);
                tvToBuyOther.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }



    /**
     * Recreates the three section views on every call and clears the container and both tab bars
     * first, so a refresh does not stack duplicate sections or tabs. holderTabLayout marks where
     * the tabs sit in the page, and realTabLayout is the copy that is moved by translation to stay
     * pinned at the top.
     */
    private void showViewData(GoodsDetailModel model) {
        goodsTeacherIntroducelView = new GoodsTeacherIntroducelView(this);
        goodsTeacherIntroducelView.setData(this,model);
        goodsCourseIntroducelView = new GoodsCourseIntroducelView(this);
        goodsCourseIntroducelView.setData(this,model);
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
        for(int n = 0; n < tabTxt.length; n++){
            holderTabLayout.addTab(holderTabLayout.newTab().setText(tabTxt[n]));
            realTabLayout.addTab(realTabLayout.newTab().setText(tabTxt[n]));
        }
        // Places the placeholder tabs just below the player using the player's current bottom
        // edge.
        holderTabLayout.setTranslationY(mVideoPlayer.getBottom());
        getCatalog( goods_id, page, pageSize);
        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs once after the first layout, when holderTabLayout has a real top, aligns
                // the visible tab bar with it and then removes itself.
                realTabLayout.setTranslationY(holderTabLayout.getTop());
                realTabLayout.setVisibility(View.VISIBLE);
                container.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            }
        };
        container.getViewTreeObserver().
                addOnGlobalLayoutListener(listener);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a finger-down turns scroll tracking on; returning false lets the scroll
                // view still handle the touch.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isScroll = true;
                }
                return false;
            }
        });

        scrollView.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Keeps the real tabs at the placeholder's position until the scroll passes it and
                // then moves them with the offset so they stay pinned; for example, with the
                // placeholder top at 600, a scroll of 200 keeps them at 600 and a scroll of 900
                // puts them at 900.
                final int y = Math.max(t, holderTabLayout.getTop());
                realTabLayout.setTranslationY(y);
                if (isScroll) {
                    // Scans from the last section back and picks the first one where the scroll
                    // minus 1110 exceeds its top plus 10; with section tops 0, 800 and 1600 and a
                    // scroll of 2000, 890 is not above 1610 but is above 810, so tab 1 is
                    // highlighted.
                    for(int i = tabTxt.length -1; i >= 0; i--){
                        if((t - 1110) > (anchorList.get(i).getTop() + 10)){
                            setScrollPos(i);
                            break;
                        }
                    }
                }

                // The player moves at half the scroll speed, which gives a parallax effect.
                mVideoPlayer.setTranslationY(t/2);
                // Title bar and status spacer fade in linearly over the first 750 pixels of
                // scroll, for example 375 pixels gives an alpha of 0.5.
                float progress = (t*1.0f)/750;
                titleBarBg.setAlpha(progress);
                statusBarFix.setAlpha(progress);
            }
        });
        // Old listeners are cleared because this method runs again on every detail load and would
        // otherwise add another listener each time.
        realTabLayout.clearOnTabSelectedListeners();
        realTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.w("切换1");
                // Turns tracking off before scrolling so the scroll callback does not move the
                // indicator while the smooth scroll runs, then scrolls to the section top plus the
                // same 1110 offset used by the tracking scan.
                isScroll = false;
                int p = tab.getPosition();
                int  y = anchorList.get(p).getTop()+1110;
                scrollView.smoothScrollTo(0, y);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtils.w("切换2");
                // Reselecting the current tab scrolls back to its section the same way a new
                // selection does.
                isScroll = false;
                int p = tab.getPosition();
                int  y = anchorList.get(p).getTop()+1110;
                scrollView.smoothScrollTo(0, y);
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }


    /**
     * Only advances the page counter; no request is made here, and load-more is switched off in
     * onCreateNew.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
    }

    /**
     * Reloads the detail and the first catalog page; the refresh spinner is stopped by the catalog
     * request, on success of page 1 or on error.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        //刷新页面
        if (StringUtils.isNotEmpty(goods_id,true)){
            mGoodsDetailPresenter.getGoodsDetailData( goods_id);
            page = 1;
            getCatalog( goods_id,page,pageSize);
        }
    }

    /**
     * Gets the request client on first use, then loads one catalog page for the product; page 1
     * replaces listData and stops the refresh animation after 500 ms, while later pages are
     * appended.
     */
    private void getCatalog(final String product_id, final int page, int pageSize) {
        if (null == mRequestClient) {
            mRequestClient = RequestClient.getInstance();
        }

        mRequestClient.getGoodsCatalogListData(product_id,"1",
                String.valueOf(page), String.valueOf(pageSize))
                .subscribe(new ProgressSubscriber<GoodsCataLogModel>(this,false) {
                    @Override
                    public void onNext(GoodsCataLogModel model) {
                        if (null != model) {
                            if (page == 1) {
                                listData.clear();
                                if (model.getInfo().size() > 0) {
                                    listData.addAll(model.getInfo());
                                }
                                smartRefreshLayout.finishRefresh(500);
                            } else {
                                listData.addAll(model.getInfo());
                            }

                            // An empty result shows the empty view instead of the list; otherwise
                            // the adapter is told the current product id and gets the whole
                            // accumulated list.
                            if (listData.size() == 0) {//暂无数据
                                mEmptyLl.setVisibility(View.VISIBLE);
                                mRecycler.setVisibility(View.GONE);
                            } else {
                                listAdapter.setCurrentId(product_id);
                                listAdapter.setNewData(listData);
                                mRecycler.setVisibility(View.VISIBLE);
                                mEmptyLl.setVisibility(View.GONE);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors still stop the refresh spinner so it does not keep spinning after
                        // a failed request.
                        super.onError(e);
                        smartRefreshLayout.finishRefresh();
                    }
                });
    }
    private NetChangeReceiver netChangeReceiver;

    /**
     * The null check keeps the receiver from being registered twice; the instance is kept so
     * unregisterNetReceiver can release it.
     */
    private void registerNetReceiver() {
        if (netChangeReceiver == null) {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            netChangeReceiver = new NetChangeReceiver();
            registerReceiver(netChangeReceiver, filter);
        }

    }

    /**
     * Clearing the field after unregistering lets a later register call work and stops a second
     * unregister call.
     */
    private void unregisterNetReceiver() {
        if (netChangeReceiver != null) {
            unregisterReceiver(netChangeReceiver);
            netChangeReceiver = null;
        }
    }



    public class NetChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Network types 3, 2 and 4 each replay the current video when a URL has been bound;
            // for any other type the value is read and nothing else happens.
            if (NetworkUtils.getNetworkType(NewVideosDetailActivity.this) == 3) {
                if (mVideoParams != null && mVideoParams.getVideoUrl() != null) {
                    mVideoPlayer.repaly();
                }
            } else if (NetworkUtils.getNetworkType(NewVideosDetailActivity.this) == 2
                    || NetworkUtils.getNetworkType(NewVideosDetailActivity.this) == 4) {
                if (mVideoParams != null && mVideoParams.getVideoUrl() != null) {
                    mVideoPlayer.repaly();
                }
            } else {
                NetworkUtils.getNetworkType(NewVideosDetailActivity.this);
            }

        }
    }

    //已观看时长
    private long wTime = 0;
    //试看时长
    private long tryTime=0;
    //总时长
    private long totalTime=0;

    public Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {

        }
    };



    private int lastPos = 0;


    /**
     * Moves the tab indicator only when the section index changes; setScrollPosition moves the
     * indicator without selecting the tab, so the tab listener's smooth scroll is not triggered.
     */
    private void setScrollPos(int i) {
        if (lastPos != i) {
            realTabLayout.setScrollPosition(i, 0, true);
        }
        lastPos = i;
    }
    private int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }
    /***
     * 通过资源标识获取状态栏高度
     */
    public int getStatusBarHeight(Context context){
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private RxTimer rxTimer;
    /**
     * Checks every 1000 ms while a trial plays. The trial limit is 60000 ms when the video is
     * shorter than 180000 ms and 180000 ms otherwise; a total of 0 before the video is ready
     * counts as short. Once the watched time passes the limit, for example 60001 ms on a
     * two-minute video, the timer stops, the player halts and the cover, play button and purchase
     * overlay return.
     */
    private void startTimer(){
        rxTimer.interval(1000, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                //总时长在视频准备好后才知道
                totalTime = mVideoPlayer.getVideoController().getTotalTime();
                if (totalTime<180000L){
                    tryTime = 60000L;
                }else {
                    tryTime = 180000L;
                }
                wTime = mVideoPlayer.getVideoController().getWatchTime();
                LogUtils.w("wTime:"+wTime);
                LogUtils.w("tryTime:"+tryTime);
                if (wTime> tryTime){//停止播放
                    rxTimer.cancel();
                    VideoPlayerManager.getInstance().onStop(true);
                    ivBgVideo.setVisibility(View.VISIBLE);
                    itemPlayNomal.setVisibility(View.VISIBLE);
                    mVideoPlayer.setVisibility(View.GONE);
                    rlLimitShow.setVisibility(View.VISIBLE);
                    rlVideoPlayTip.setVisibility(View.VISIBLE);
                    // Only course types 1 and 3 get a trial-ended tip; other types keep the tip
                    // already shown.
                    switch (mGoodsDetailModel.getAttr()){
                        case 1://截取时长的课程
                            tvVideoPlayTip.setText(getString(R.string.video_detail_tip_5));
                            break;
                        case 3://会员课程
                            tvVideoPlayTip.setText(getString(R.string.video_detail_tip_4));
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        // Returns false so the base activity's immersion bar setup is turned off for this screen.
        return false;
    }

    @Override
    public void initImmersionBar() {
        mImmersionBar.keyboardEnable(true)
                .navigationBarWithKitkatEnable(false).statusBarDarkFont(false).init();
    }

    @Override
    public int getContentViewId() {
        // The layout that holds every view bound with @BindView in this class.
        return R.layout.activity_video_detail;
    }

}
