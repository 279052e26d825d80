/*
 * Shows the detail screen for one book product and lets the user download, buy, collect or share
 * it, or follow its teacher. getInitData reads goods_id from the launching Intent and asks
 * GoodsDetailPresenter for the details. When the details arrive, updateUI fills the header and
 * sets the collect, follow and action-button state. Two tabs, an introduction fragment and a
 * catalog fragment, sit in a ViewPager inside a ScrollableLayout. Pull-to-refresh and load-more on
 * the SmartRefreshLayout are forwarded to the catalog fragment and also re-request data through
 * GoodsDetailOtherPresenter using the page counter. mGoodsDetailModel stays null until the first
 * successful detail load, and getInitData relies on the presenters that onCreateNew creates, so
 * onCreateNew must run first.
 */
package com.bradelin.edu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.bradelin.edu.adapter.HsScrollViewPagerAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.server.DownLoadService;
import com.bradelin.edu.ui.bean.CreateOrderModel;
import com.bradelin.edu.ui.bean.DownloadModel;
import com.bradelin.edu.ui.bean.GetUserQuestionListBean;
import com.bradelin.edu.ui.bean.GoodsDetailModel;
import com.bradelin.edu.ui.bean.GoodsDetailOtherCourseModel;
import com.bradelin.edu.ui.bean.TabTitleModel;
import com.bradelin.edu.ui.callback.IGoodsDetailOtherView;
import com.bradelin.edu.ui.callback.IGoodsDetailView;
import com.bradelin.edu.ui.fragment.BookCatalogFragment;
import com.bradelin.edu.ui.fragment.home.VideosIntroduceFragment;
import com.bradelin.edu.ui.presenter.GoodsDetailOtherPresenter;
import com.bradelin.edu.ui.presenter.GoodsDetailPresenter;
import com.bradelin.edu.ui.requestBean.OrderCreateRequestParams;
import com.bradelin.edu.utils.HnDimenUtil;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.views.CircleImageView;
import com.bradelin.edu.views.CommonDialogTip;
import com.bradelin.edu.widget.ShareNewsDialog;
import com.bradelin.edu.widget.scollorlayout.ScrollableHelper;
import com.bradelin.edu.widget.scollorlayout.ScrollableLayout;
import com.bradelin.edu.widget.tab.SlidingTabLayout;
import com.bradelin.edu.widget.tab.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.video.player.lib.manager.VideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the callback interfaces of both presenters and of SmartRefreshLayout, so every
 * network result and every refresh or load-more gesture comes back to the methods below on this
 * one object.
 */
public class BooksDetailActivity extends BaseActivity
        implements IGoodsDetailView, IGoodsDetailOtherView, OnRefreshListener, OnLoadmoreListener {

    public static final int HIDE_VIEW_MILLISS = 3000;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.iv_bg_video)
    ImageView ivBgVideo;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_views)
    TextView tvViews;
    @BindView(R.id.iv_course_anchor_head)
    CircleImageView ivCourseAnchorHead;
    @BindView(R.id.tv_course_anchor_introduce)
    TextView tvCourseAnchorIntroduce;
    @BindView(R.id.tv_follows)
    TextView tvFollows;
    @BindView(R.id.btn_to_follow)
    TextView btnToFollow;
    @BindView(R.id.rl_teacher)
    RelativeLayout rlTeacher;
    @BindView(R.id.cd_header)
    CardView cdHeader;
    @BindView(R.id.btn_to_apply)
    Button btnToApply;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.ll_right_image)
    LinearLayout llRightImage;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.mSlidingTab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.scrollable_layout)
    ScrollableLayout mScrollLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.ll_buy)
    RelativeLayout llBuy;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_train_show)
    LinearLayout llTrainShow;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_course_anchor_name)
    TextView tvCourseAnchorName;

    private GoodsDetailPresenter mGoodsDetailPresenter;
    private GoodsDetailOtherPresenter mGoodsDetailOtherPresenter;
    /**
     * String copies of model fields, filled in updateUI through String.valueOf; an attr of 3, for
     * example, is stored as "3".
     */
    private String attr;
    private String buy;
    private String price;
    private String sell;
    private String groupId;
    private String teacher_id;
    private GoodsDetailModel mGoodsDetailModel;
    /**
     * Collect state as a string, where "0" means not collected. It is set by updateUI and by the
     * two collect callbacks. onViewClicked treats any value other than "0" as already collected
     * and sends a cancel request.
     */
    private String strCollectStatus;
    /**
     * Follow state, replaced by String.valueOf(getIs_follow()) on every updateUI. "0" makes the
     * follow button request a follow, and any other value requests an unfollow.
     */
    private String strFollowStatue = "0";
    private String strCartStatus;
    /**
     * Login token, read once in onCreateNew. An empty value makes the collect, follow and apply
     * clicks divert to JugeAndOpenActivity, and nothing else in this class assigns it again.
     */
    private String token;
    /**
     * Fragment order matches tab position: 0 is the introduction and 1 is the catalog. The literal
     * position 1 used in the tab listener, onLoadmore and onRefresh depends on this order.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<TabTitleModel> mTitles = new ArrayList<>();
    private HsScrollViewPagerAdapter adapter;
    /**
     * Index of the visible tab, kept in step by both the tab-select and page-change listeners, so
     * refresh and load-more know whether the catalog is showing.
     */
    private int currentPosition = 0;
    private VideosIntroduceFragment mVideosIntroduceFragment;
    private BookCatalogFragment mBookCatalogFragment;
    private String goods_id;
    /**
     * Page number for GoodsDetailOtherPresenter requests, starting at 1. onLoadmore increments it
     * and onRefresh sets it back to 1. A callback that sees page 1 treats the response as a
     * refresh.
     */
    private int page = 1;
    private int pageSize = 10;
    private ShareNewsDialog mLiveShareDialog;
    //分享地址链接
    private String shareUrl;
    //分享标题
    private String shareTitle;
    //分享图片
    private String shareImage;
    //分享内容
    private String shareContent;

    private Handler mHandler;

    public Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field and the @OnClick handler to this activity's views; any
        // method that touches those fields needs this binding to have happened.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_books_detail;
    }


    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // Sets SYSTEM_UI_FLAG_HIDE_NAVIGATION on the window attributes and writes them back,
        // because changing the fetched LayoutParams alone does not reach the window until
        // setAttributes is called.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; // hide navigation bar
        getWindow().setAttributes(params);
        tvMainTitle.setText(R.string.book_detail);
        VideoPlayerManager.getInstance().setVideoDisplayType(0);
        token = PrefUtils.getString("TOKEN", "");
        // Each presenter is given this activity as its view, so its results arrive in the
        // callbacks further down. Those callbacks cannot fire before these lines run.
        mGoodsDetailPresenter = new GoodsDetailPresenter(this);
        mGoodsDetailPresenter.setGoodsDetailView(this);
        mGoodsDetailOtherPresenter = new GoodsDetailOtherPresenter(this);
        mGoodsDetailOtherPresenter.setGoodsDetailOtherView(this);
        llRightImage.setVisibility(View.GONE);
        // Registers this activity for both gestures; the handlers choose their behaviour from
        // currentPosition.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 保持屏幕常亮
    }

    @Override
    public void getInitData() {
        // The "goods_id" extra may be missing or empty. In that case only a toast is shown, but
        // the tabs are still built with that same goods_id.
        goods_id = getIntent().getStringExtra("goods_id");
        if (StringUtils.isNotEmpty(goods_id, true)) {
            mGoodsDetailPresenter.getGoodsDetailData(goods_id);
        } else {
            ToastUtils.showToastShort(R.string.data_error);
        }
        // initViews registers the page-change listener, which reads mFragments, and initTab then
        // fills mFragments and attaches the adapter.
        initViews();
        initTab();
    }


    private void initViews() {
        //Tab滑动监听事件
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            // Keeps the pager and currentPosition in step with the tapped tab. Load-more is
            // switched on only for position 1, the catalog, and off for the introduction.
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                currentPosition = position;
                //目录页支持加载更多
                if (1 == position) {
                    smartRefreshLayout.setEnableLoadmore(true);
                } else {
                    smartRefreshLayout.setEnableLoadmore(false);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Caps the ScrollableLayout's scroll range at the value HnDimenUtil.dp2px returns for 5.
        // onPageSelected sets the same cap again on every page change.
        mScrollLayout.setMaxScroll(HnDimenUtil.dp2px(this, 5));

        //监听页面的切换
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mScrollLayout.setMaxScroll(HnDimenUtil.dp2px(BooksDetailActivity.this, 5));
                currentPosition = position;
                //设置滑动影响的控件
                mScrollLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) mFragments.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void initTab() {
        List<String> mFragmentTitles = new ArrayList<>();
        mFragments.clear();
        mFragmentTitles.clear();
        // Tab ids "1" and "2" are what the switch below uses to pick a fragment, so an id and its
        // fragment must be changed together.
        TabTitleModel tabTitleModel = new TabTitleModel();
        tabTitleModel.setId("1");
        tabTitleModel.setName(getString(R.string.introduce));
        mTitles.add(tabTitleModel);

        TabTitleModel tabTitleModela = new TabTitleModel();
        tabTitleModela.setId("2");
        tabTitleModela.setName(getString(R.string.catalog));
        mTitles.add(tabTitleModela);

        // Both fragments receive goods_id as it is now, which may be null if the Intent had no
        // extra.
        mBookCatalogFragment = BookCatalogFragment.newInstance("1", goods_id);
        mVideosIntroduceFragment = VideosIntroduceFragment.newInstance(goods_id);

        // For each title entry, the name goes to the tab strip and the id picks the fragment. An
        // id that matches neither case would add a title with no fragment, and the two lists would
        // fall out of step.
        for (int i = 0; i < mTitles.size(); i++) {
            mFragmentTitles.add(mTitles.get(i).getName());
            switch (mTitles.get(i).getId()) {
                case "1":
                    mFragments.add(mVideosIntroduceFragment);
                    break;
                case "2":
                    mFragments.add(mBookCatalogFragment);
                    break;

            }
        }
        adapter = new HsScrollViewPagerAdapter(getSupportFragmentManager(), mFragments, mFragmentTitles);
        if (adapter != null) {
            // Runs clear on the adapter with the ViewPager before the adapter is attached.
            adapter.clear(viewPager);
        }
        // Without fragments the pager gets no adapter, and the container lookup at index 0 below
        // would fail, so the method returns here.
        if (mFragments.size() < 1) {
            return;
        }

        viewPager.setAdapter(adapter);
        // Links the tab strip to the pager so swipes and tab taps move together; page 0 is then
        // shown and registered as the scrollable container.
        mSlidingTab.setViewPager(viewPager);

        viewPager.setCurrentItem(0);
        currentPosition = 0;
        //设置滑动影响的控件
        mScrollLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) mFragments.get(0));
        mScrollLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {

            }
        });
    }

    @OnClick({R.id.ll_return, R.id.btn_to_follow, R.id.rl_collect,
            R.id.rl_share, R.id.btn_to_apply, R.id.rl_teacher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_teacher: {
                if (null == mGoodsDetailModel) {
                    return;
                }
                // The teacher id is concatenated with an empty string to turn it into a String
                // extra for NewTeacherInfoCenterActivity.
                startActivity(new Intent(this, NewTeacherInfoCenterActivity.class).putExtra("teacher_id", mGoodsDetailModel.getTeacher_id() + ""));
                break;
            }
            case R.id.ll_return:
                finish();
                break;
            case R.id.btn_to_apply:
                // A user who is not logged in is handed to JugeAndOpenActivity with
                // NewMainActivity, and nothing else is attempted.
                if (StringUtils.isEmpty(token)) {
                    JugeAndOpenActivity(NewMainActivity.class);
                    return;
                }
                if (null == mGoodsDetailModel) {
                    LogUtils.w("mGoodsDetailModel = null");
                    return;
                }

                // VIP flag from preferences, defaulting to "0". Both here and in toBugGoods, "0"
                // means not a member and any other value means a member.
                String vip = PrefUtils.getString("VIP", "0");

                // Order of the checks: is_buy "1" downloads at once. Otherwise train_type "1" with
                // a VIP flag that is not "0" and attr 1 also downloads. Everything else goes to
                // toBugGoods. For example, is_buy "0", train_type "1", VIP "1" and attr 3 reach
                // toBugGoods, whose case 3 then downloads because the user is a member.
                if (StringUtils.equals("1", mGoodsDetailModel.getIs_buy())) {
                    //已经购买
                    toDownLoadGoods(mGoodsDetailModel.getFile_id()
                            , mGoodsDetailModel.getProduct_id(), mGoodsDetailModel.getName());
                } else if (StringUtils.equals("1", mGoodsDetailModel.getTrain_type()) && (!StringUtils.equals("0", vip)) && StringUtils.equals("1", String.valueOf(mGoodsDetailModel.getAttr()))) {
                    //训练营
                    toDownLoadGoods(mGoodsDetailModel.getFile_id()
                            , mGoodsDetailModel.getProduct_id(), mGoodsDetailModel.getName());
                } else {
                    toBugGoods();
                }

                break;
            case R.id.btn_to_follow:
                if (StringUtils.isEmpty(token)) {
                    JugeAndOpenActivity(NewMainActivity.class);
                    return;
                }
                if (null == mGoodsDetailModel) {
                    return;
                }

                // Sends follow or unfollow depending on the current state. Both success callbacks
                // reload the details, and the reload rewrites this button's text and colours from
                // the server's is_follow value.
                if (StringUtils.equals("0", strFollowStatue)) {
                    btnToFollow.setText(R.string.follow);
                    mGoodsDetailPresenter.onFollowsTeacher(mGoodsDetailModel.getTeacher_id());
                } else {
                    btnToFollow.setText(R.string.followed);
                    mGoodsDetailPresenter.onCancleFollowsTeacherSuccess(mGoodsDetailModel.getTeacher_id());
                }
                break;
            case R.id.rl_collect:
                if (StringUtils.isEmpty(token)) {
                    JugeAndOpenActivity(NewMainActivity.class);
                    return;
                }

                // Collect and uncollect do not reload the details. Their callbacks flip
                // strCollectStatus and the icon directly.
                if (StringUtils.equals("0", strCollectStatus)) {
                    mGoodsDetailPresenter.collectGoods(goods_id);
                } else {
                    mGoodsDetailPresenter.onCancleCollect(goods_id);
                }
                break;

            case R.id.rl_share:
                if (null == mGoodsDetailModel) {
                    return;
                }
                // Builds the share link from the product id, and the share image from the cover
                // path added to the API host. It then shows ShareNewsDialog with the tag "share".
                shareUrl = "http://m.edu-app.example/#/pages/video/videoInfo/videoInfo?id=" + mGoodsDetailModel.getProduct_id();
                shareTitle = mGoodsDetailModel.getName();
                shareImage = "http://api.edu-app.example/" + mGoodsDetailModel.getCover();
                shareContent = mGoodsDetailModel.getIntroduction();
                mLiveShareDialog = ShareNewsDialog.newInstance(goods_id, shareUrl, shareTitle, shareContent, shareImage);
                mLiveShareDialog.show(getSupportFragmentManager(), "share");
                break;


        }
    }

    /**
     * Downloads a purchased file. It returns silently when file_id or product_id is empty.
     * Otherwise it asks RequestClient for a download URL, and on a non-empty reply starts
     * DownLoadService with "book_url", built by passing the API host plus the relative URL through
     * RequestClient.apiUrl, and "book_name".
     */
    private void toDownLoadGoods(String file_id, String product_id, String product_name) {
        LogUtils.w("file_id:" + file_id);
        LogUtils.w("product_id:" + product_id);
        if (StringUtils.isEmpty(file_id) || StringUtils.isEmpty(product_id)) {
            return;
        }
        RequestClient.getInstance().getGoodsDownloadUrl(file_id, product_id).subscribe(new ProgressSubscriber<DownloadModel>(this, true) {
            @Override
            public void onNext(DownloadModel downloadModel) {
                if (null == downloadModel || StringUtils.isEmpty(downloadModel.getUrl())) {
                    return;
                }
                startService(new Intent(BooksDetailActivity.this, DownLoadService.class).putExtra("book_url", RequestClient.apiUrl("http://api.edu-app.example/" + downloadModel.getUrl())).putExtra("book_name", product_name));

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event, with repeat count 0, goes to onBackPressed and is
        // consumed. Repeats from a held key fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pending handler callbacks are cleared only when a handler was assigned, and the field is
        // set to null afterwards.
        if (null != mHandler && mScrollRunnable != null) {
            mHandler.removeCallbacksAndMessages(null);//如果是null的话，会将所有的Callbacks和Messages全部清除掉。
            mHandler.removeCallbacks(mScrollRunnable);
            mHandler = null;
        }
    }

    /**
     * Buying path, reached only after onViewClicked has checked that mGoodsDetailModel is not
     * null. attr 1, 2 and 4 and any unlisted value create an order. attr 3 shows the member dialog
     * for non-members, where backFlag 1 opens NewVipMemberActivity, and downloads for members.
     */
    private void toBugGoods() {
        switch (mGoodsDetailModel.getAttr()) {
            case 1:
                //点播

                createOrderAndPay(goods_id, "");
                break;
            case 2:
                //直播
                createOrderAndPay(goods_id, "");
                break;
            case 3:
                //会员

                if (StringUtils.equals("0", PrefUtils.getString("VIP", "0"))) {
                    String title = getString(R.string.vip_exclusive);
                    String content = getString(R.string.you_are_not_vip_exclusive_go_buy_it);
                    new CommonDialogTip(this, title, content, new CommonDialogTip.OnCallBack() {
                        @Override
                        public void callBack(int backFlag) {
                            if (1 == backFlag) {
                                startActivity(new Intent(BooksDetailActivity.this, NewVipMemberActivity.class));
                            }
                        }
                    }).show();
                } else {
                    toDownLoadGoods(mGoodsDetailModel.getFile_id()
                            , mGoodsDetailModel.getProduct_id(), mGoodsDetailModel.getName());
                }
                break;
            case 4:
                //图书购买
                createOrderAndPay(goods_id, "");
                break;
            default:
                createOrderAndPay(goods_id, "");
                break;
        }
    }

    private void createOrderAndPay(String goods_id, String cart_id) {

        // The order payload is a one-element list: product_id from goods_id, num 1 and cart_id 0.
        // Integer.valueOf throws NumberFormatException if goods_id is not a decimal integer.
        List<OrderCreateRequestParams> paramsList = new ArrayList<>();
        OrderCreateRequestParams orderCreateRequestParams = new OrderCreateRequestParams();
        orderCreateRequestParams.setProduct_id(Integer.valueOf(goods_id));
        orderCreateRequestParams.setNum(1);
        orderCreateRequestParams.setCart_id(0);
        paramsList.add(orderCreateRequestParams);
        // fastjson serialises the list to a JSON array text holding one object, which the
        // presenter sends. The result comes back in onBuyVideoOrBooksSuccess.
        String params = JSONArray.toJSONString(paramsList);
        mGoodsDetailPresenter.onBuyVideoOrBooks(params);
    }

    @Override
    public void onGetGoodsDetailSuccess(GoodsDetailModel mGoodsDetailModel) {

    }

    @Override
    public void onGetGoodsDetailDataSuccess(GoodsDetailModel mGoodsDetailModel) {
        // A null model is ignored, so the screen keeps any values shown from an earlier load.
        if (null != mGoodsDetailModel) {
            updateUI(mGoodsDetailModel);
        }
    }

    @Override
    public void getUserQuestionListSuccess(GetUserQuestionListBean mGetUserQuestionListBean) {

    }

    @Override
    public void onCollectSuccess(Object data) {
        // Mirrors the collected branch of updateUI, so a later click sends the cancel request.
        strCollectStatus = "1";
        ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_course_collect_select));
        tvCollect.setText(getString(R.string.already_collect));
    }

    @Override
    public void onCancleCollectSuccess(Object data) {
        // Mirrors the not-collected branch of updateUI, so a later click sends a collect request.
        strCollectStatus = "0";
        ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_course_collect_unselect));
        tvCollect.setText(getString(R.string.not_collect));
    }

    @Override
    public void onBuyVideoOrBooksSuccess(CreateOrderModel mOrderCreateModel) {
        // The toast is shown before any checks. It is followed by navigation only when the order
        // has an id and the details are loaded.
        ToastUtils.showToastShort(R.string.handle_sucess);
        if (null != mOrderCreateModel) {
            if (null != mOrderCreateModel.getOrder_id() && null != mGoodsDetailModel) {
                // An order reported as paid reloads the details, so updateUI can show the download
                // label when is_buy comes back as "1". An unpaid order opens OrderPayActivity with
                // the model's price as "orderAmount" and the order id as "orderId".
                if (mOrderCreateModel.isOrder_pay()) {
                    if (StringUtils.isNotEmpty(goods_id, true)) {
                        mGoodsDetailPresenter.getGoodsDetailData(goods_id);
                    } else {
                        ToastUtils.showToastShort(R.string.data_error);
                    }
                } else {
                    startActivity(new Intent(this, OrderPayActivity.class)
                            .putExtra("orderAmount", String.valueOf(mGoodsDetailModel.getPrice()))
                            .putExtra("orderId", String.valueOf(mOrderCreateModel.getOrder_id())));
                }

            }
        }
    }

    @Override
    public void onBuyVideoOrBooksByOtherSuccess(CreateOrderModel mOrderCreateModel) {

    }

    @Override
    public void onApplyLiveSuccess(Object data) {
        ToastUtils.showToastShort(R.string.successful_purchase);
    }

    @Override
    public void onAddCartSuccess(Object data) {
        ToastUtils.showToastShort(R.string.successful_add_cart);
        // Records that the item was added to the cart.
        strCartStatus = "1";
    }

    @Override
    public void onClcikTeacherSuccess(Object data) {

    }

    @Override
    public void onCancleClcikTeacherSuccess(Object data) {

    }

    @Override
    public void onFollowsTeacherSuccess(Object data) {
        // Reloads the details so the follower count and follow button come from the server, not
        // from the optimistic text set in onViewClicked.
        if (StringUtils.isNotEmpty(goods_id, true)) {
            mGoodsDetailPresenter.getGoodsDetailData(goods_id);
        } else {
            ToastUtils.showToastShort(R.string.data_error);
        }
    }

    @Override
    public void onCancleFollowsTeacherSuccess(Object data) {
        // Same reload after an unfollow, which brings strFollowStatue back to the server's value.
        if (StringUtils.isNotEmpty(goods_id, true)) {
            mGoodsDetailPresenter.getGoodsDetailData(goods_id);
        } else {
            ToastUtils.showToastShort(R.string.data_error);
        }
    }

    @Override
    public void onCommentTeacherSuccess(Object data) {
        ToastUtils.showToastShort(R.string.comment_sucess);
    }

    private void updateUI(GoodsDetailModel mGoodsDetailModel) {
        // Stores the model for the click handlers. From here on they stop returning early.
        this.mGoodsDetailModel = mGoodsDetailModel;
        //视频图片
        Glide.with(this)
                .load("http://api.edu-app.example/" + mGoodsDetailModel.getCover())
                .into(ivBgVideo);
        //课程名称
        tvCourseTitle.setText(mGoodsDetailModel.getName());
        //老师头像
        if (!StringUtils.isEmpty(mGoodsDetailModel.getTeacher_cover())) {
            // The teacher avatar is loaded only when a path exists, and the relative path is
            // prefixed with the API host as the cover is. With no path, the view keeps whatever
            // image it already shows.
            Glide.with(this)
                    .load("http://api.edu-app.example/" + mGoodsDetailModel.getTeacher_cover())
                    .into(ivCourseAnchorHead);
        }
        //老师关注人数
        tvFollows.setText(mGoodsDetailModel.getFollow_num() + getString(R.string.people_followed));
        //老师名称
        tvCourseAnchorName.setText(mGoodsDetailModel.getTeacher_name());
        //老师介绍
        tvCourseAnchorIntroduce.setText(mGoodsDetailModel.getTeacher_desc());
        //价格
        tvDiscountPrice.setText("\u00a5 " + mGoodsDetailModel.getPrice());
        //下载人数
        tvViews.setText(mGoodsDetailModel.getView_num() + getString(R.string.people_have_download));


        //收藏状态
        strCollectStatus = String.valueOf(mGoodsDetailModel.getIs_store());
        if (StringUtils.equals("0", strCollectStatus)) {
            ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_course_collect_unselect));
            tvCollect.setText(getString(R.string.not_collect));
        } else {
            ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_course_collect_select));
            tvCollect.setText(getString(R.string.already_collect));
        }

        //关注状态
        strFollowStatue = String.valueOf(mGoodsDetailModel.getIs_follow());
        if (StringUtils.equals("0", strFollowStatue)) {
            btnToFollow.setText(R.string.follow);
            btnToFollow.setTextColor(getResources().getColor(R.color.white));
            btnToFollow.setBackgroundResource(R.drawable.selector_button_yellow_click_10);
        } else {
            btnToFollow.setText(R.string.followed);
            btnToFollow.setTextColor(getResources().getColor(R.color.color_999999));
            btnToFollow.setBackgroundResource(R.drawable.selector_button_grey_click_10);
        }


        attr = String.valueOf(mGoodsDetailModel.getAttr());
        buy = String.valueOf(mGoodsDetailModel.getIs_buy());
        sell = String.valueOf(mGoodsDetailModel.getIs_sell());
        groupId = String.valueOf(mGoodsDetailModel.getGroup_id());
        price = String.valueOf(mGoodsDetailModel.getPrice());

        // Each detail load also requests the other data at the current page, which is not
        // necessarily 1 after a load-more. The answer arrives in onGetGoodsDetailOtherDataSuccess.
        mGoodsDetailOtherPresenter.getGoodsDetailOtherData("2", goods_id
                , String.valueOf(page), String.valueOf(pageSize));

        String vip = PrefUtils.getString("VIP", "0");

        // Sets the price text and action-button label from attr. Values without a case here, such
        // as 4, leave the button as the layout or an earlier load left it.
        switch (mGoodsDetailModel.getAttr()) {
            case 1:
                //课程
                tvDiscountPrice.setText("\u00a5 " + mGoodsDetailModel.getPrice());

                // Labels follow the checks in onViewClicked: bought means download, and train_type
                // "1" with a member means download. Any other state reads as apply.
                if (StringUtils.equals("1", this.mGoodsDetailModel.getIs_buy())) {
                    //已经购买
                    btnToApply.setText(R.string.download);
                    btnToApply.setVisibility(View.VISIBLE);
                } else if (StringUtils.equals("1", this.mGoodsDetailModel.getTrain_type()) && (!StringUtils.equals("0", vip))) {
                    //训练营
                    btnToApply.setText(R.string.download);
                    btnToApply.setVisibility(View.VISIBLE);
                } else {
                    //去购买
                    btnToApply.setText(R.string.apply);
                    btnToApply.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                //直播
                tvDiscountPrice.setText(getString(R.string.live_watch_free));
                // For attr 2 the label is always download, and the price text is replaced by the
                // free-to-watch string.
                btnToApply.setText(getString(R.string.download));
                btnToApply.setVisibility(View.VISIBLE);
                break;
            case 3:
                //会员
                tvDiscountPrice.setText(getString(R.string.vip_exclusive));
                btnToApply.setVisibility(View.VISIBLE);
                // Members see download and non-members see apply. This matches case 3 in
                // toBugGoods.
                if (StringUtils.equals("0", vip)) {
                    btnToApply.setText(R.string.apply);
                } else {
                    btnToApply.setText(R.string.download);
                }
                break;
            case 6:
                // attr 6 depends only on is_buy.
                if (StringUtils.equals("1", this.mGoodsDetailModel.getIs_buy())) {
                    btnToApply.setText(R.string.download);
                    btnToApply.setVisibility(View.VISIBLE);
                } else {
                    btnToApply.setText(R.string.apply);
                    btnToApply.setVisibility(View.VISIBLE);
                }
                break;
        }

        // The extra block is visible only when train_type is exactly "2".
        if (StringUtils.equals("2", mGoodsDetailModel.getTrain_type())) {
            llTrainShow.setVisibility(View.VISIBLE);
        } else {
            llTrainShow.setVisibility(View.GONE);
        }

    }

    @Override
    public void onGetGoodsDetailOtherDataSuccess(GoodsDetailOtherCourseModel mGoodsDetailOtherCourseModel) {
        // With a null model the method returns before the refresh or load-more indicator is
        // finished.
        if (null == mGoodsDetailOtherCourseModel) {
            return;
        }
        // Page 1 means this answers a refresh or the first load. It ends the refresh after a 500
        // ms delay and clears any no-more-data state. Later pages end the load-more instead.
        if (page == 1) {
            smartRefreshLayout.finishRefresh(500);
            smartRefreshLayout.resetNoMoreData();
        } else {
            smartRefreshLayout.finishLoadmore(500);
        }

        int infoSize = mGoodsDetailOtherCourseModel.getInfo().size();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is advanced before the request; after the first load, a load-more asks for page
        // 2. Off the catalog tab, no-more-data is shown, but the request below is still sent.
        page++;
        if (1 == currentPosition) {
            mBookCatalogFragment.onLoadmore();
        } else {
            smartRefreshLayout.finishLoadmoreWithNoMoreData();
        }

        mGoodsDetailOtherPresenter.getGoodsDetailOtherData("2", goods_id, String.valueOf(page)
                , String.valueOf(pageSize));
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // On the catalog tab the refresh is forwarded to the fragment. On other tabs,
        // finishLoadmoreWithNoMoreData is called.
        if (1 == currentPosition) {
            mBookCatalogFragment.onRefresh();
        } else {
            smartRefreshLayout.finishLoadmoreWithNoMoreData();
        }

        // Reloads the details and resets the paging to page 1 only when goods_id is present.
        // Without it, no request is sent.
        if (StringUtils.isNotEmpty(goods_id, true)) {
            mGoodsDetailPresenter.getGoodsDetailData(goods_id);
            page = 1;
            mGoodsDetailOtherPresenter.getGoodsDetailOtherData("2", goods_id, String.valueOf(page),
                    String.valueOf(pageSize));
        }


    }

    public void startLoadMore() {
        // Public hook that clears the no-more-data state so load-more can trigger again.
        smartRefreshLayout.resetNoMoreData();
    }

    /**
     * Public hook that finishes the current load-more and marks the list as having no more data.
     */
    public void stopLoadMore() {
        //没有更多数据
        smartRefreshLayout.finishLoadmoreWithNoMoreData();
    }
}
