/*
 * Shows the detail page of one audio course and plays it through the shared MusicPlayerManager.
 * Each resume and each pull-to-refresh asks GoodsDetailPresenter for the item, and updateUI fills
 * the header, the collect and follow state and the apply button. When the user may play the item,
 * getVideoData fetches its download URL and hands a one-item list to the player. The activity
 * listens to that player: runtime callbacks post to the main thread to move the seek bar and time
 * labels, and record watchTime, which onResume reports as whole minutes of history. An
 * introduction tab and a catalog tab sit in a ViewPager inside a ScrollableLayout, and the
 * selected tab decides where load-more goes. Back keeps playing audio alive in a floating mini
 * player, once overlay permission is granted, or stops it and closes the screen.
 */
package com.bradelin.edu.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bradelin.edu.R;
import com.bradelin.edu.adapter.HsScrollViewPagerAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.CreateOrderModel;
import com.bradelin.edu.ui.bean.DownloadModel;
import com.bradelin.edu.ui.bean.GetUserQuestionListBean;
import com.bradelin.edu.ui.bean.GoodsDetailModel;
import com.bradelin.edu.ui.bean.GoodsDetailOtherCourseModel;
import com.bradelin.edu.ui.bean.TabTitleModel;
import com.bradelin.edu.ui.callback.IGoodsDetailOtherView;
import com.bradelin.edu.ui.callback.IGoodsDetailView;
import com.bradelin.edu.ui.fragment.home.AudioCatalogFragment;
import com.bradelin.edu.ui.fragment.home.VideosIntroduceFragment;
import com.bradelin.edu.ui.presenter.GoodsDetailOtherPresenter;
import com.bradelin.edu.ui.presenter.GoodsDetailPresenter;
import com.bradelin.edu.ui.requestBean.OrderCreateRequestParams;
import com.bradelin.edu.utils.CommonUtils;
import com.bradelin.edu.utils.HnDimenUtil;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.TimeUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.views.CircleImageView;
import com.bradelin.edu.views.CommonDialogTip;
import com.bradelin.edu.views.QuireDialog;
import com.bradelin.edu.widget.ShareNewsDialog;
import com.bradelin.edu.widget.scollorlayout.ScrollableHelper;
import com.bradelin.edu.widget.scollorlayout.ScrollableLayout;
import com.bradelin.edu.widget.tab.SlidingTabLayout;
import com.bradelin.edu.widget.tab.listener.OnTabSelectListener;
import com.bradelin.edu.zhibo.GlideUtil;
import com.bradelin.music.bean.AudioInfo;
import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.bean.MusicStatus;
import com.music.player.lib.listener.MusicPlayerEventListener;
import com.music.player.lib.manager.MusicPlayerManager;
import com.music.player.lib.manager.MusicSubjectObservable;
import com.music.player.lib.manager.MusicWindowManager;
import com.music.player.lib.util.MusicClickControler;
import com.music.player.lib.util.MusicUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements the player listener and observer interfaces so the shared player can call back into
 * the screen. It also implements both presenter view interfaces, and both refresh-layout
 * listeners. Callbacks in this class that the screen does not need are left with empty bodies.
 */
public class AudioDetailActivity extends BaseActivity implements MusicPlayerEventListener, Observer,
        IGoodsDetailView, IGoodsDetailOtherView, OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.iv_course_anchor_head)
    CircleImageView ivCourseAnchorHead;
    @BindView(R.id.tv_course_anchor_name)
    TextView tvCourseAnchorName;
    @BindView(R.id.tv_follows)
    TextView tvFollows;
    @BindView(R.id.btn_to_follow)
    TextView btnToFollow;
    @BindView(R.id.tv_course_anchor_introduce)
    TextView tvCourseAnchorIntroduce;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_views)
    TextView tvViews;
    @BindView(R.id.btn_to_apply)
    Button btnToApply;
    @BindView(R.id.item_audio_play_nomal)
    ImageView itemAudioPlayNomal;
    /**
     * Login token read once in onCreateNew. When it is empty, the apply, follow, play and collect
     * taps send the user to NewMainActivity through JugeAndOpenActivity instead of acting.
     */
    private String token;
    private HsScrollViewPagerAdapter adapter;
    @BindView(R.id.mSlidingTab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.scrollable_layout)
    ScrollableLayout mScrollLayout;


    private AudioCatalogFragment mAudioCatalogFragment;
    private VideosIntroduceFragment mVideosIntroduceFragment;

    /**
     * onCreateNew creates and initialises this twice. The play button therefore uses the instance
     * created second, initialised with (1, 600).
     */
    private MusicClickControler mClickControler;
    @BindView(R.id.music_seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;

    /**
     * Item id taken from the "goods_id" intent extra and used by every request on this screen.
     * createOrderAndPay parses it with Integer.valueOf, so a null or non-numeric id throws
     * NumberFormatException there.
     */
    private String goods_id;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    /**
     * Latest playback position in milliseconds, overwritten (not summed) by onTaskRuntime.
     * onResume turns it into minutes for the history request.
     */
    private long watchTime = 0;

    /**
     * Index of the selected tab; 1 is the catalog. onLoadmore and onRefresh check it to decide
     * whether to involve the catalog fragment.
     */
    private int currentPosition = 0;

    private String shareUrl;
    private String shareTitle;
    private String shareImage;
    private String shareContent;

    private ShareNewsDialog mLiveShareDialog;

    @BindView(R.id.ll_buy)
    RelativeLayout llBuy;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private String teacher_id;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    /**
     * Collect state as text, "0" meaning not collected. updateUI sets it from is_store, and the
     * collect and cancel callbacks flip it locally.
     */
    private String strCollectStatus;
    /**
     * Follow state as text, "0" meaning not followed. It holds "0" until the first detail load,
     * and updateUI then replaces it with is_follow.
     */
    private String strFollowStatue = "0";
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    /**
     * Set while the user drags the seek bar so that showTime does not pull the thumb away from the
     * finger. The new position is applied when the drag ends.
     */
    private boolean isTouchSeekBar = false;
    // True from the consent to open the overlay settings until their result comes back.
    private boolean isAskingWindowPermission = false;

    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.iv_bg_video)
    ImageView ivBgVideo;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;

    @BindView(R.id.ll_train_show)
    LinearLayout llTrainShow;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;

    /**
     * Sets up both presenters, reads the item id and registers this activity with the shared
     * player. Those registrations are undone in onDestroy. It also keeps the screen on and wires
     * pull-to-refresh and load-more to this class.
     */
    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        token = PrefUtils.getString("TOKEN", "");
        mGoodsDetailPresenter = new GoodsDetailPresenter(this);
        mGoodsDetailPresenter.setGoodsDetailView(this);

        mGoodsDetailOtherPresenter = new GoodsDetailOtherPresenter(this);
        mGoodsDetailOtherPresenter.setGoodsDetailOtherView(this);


        goods_id = getIntent().getStringExtra("goods_id");


        mClickControler = new MusicClickControler();
        mClickControler.init(3, 1);

        tvMainTitle.setText(R.string.audio_detail);

        //添加播放器监听
        MusicPlayerManager.getInstance().addOnPlayerEventListener(this);
        // Both registrations are paired with removePlayerListener and deleteObserver in onDestroy.
        // Dropping either call there would leave the player calling back into a dead activity.
        MusicPlayerManager.getInstance().addObservable(this);
        //添加防止重复点击
        mClickControler = new MusicClickControler();
        // Replaces the controller created a few lines above, so the (3, 1) setting never takes
        // effect.
        mClickControler.init(1, 600);
        // Calls onInvisible on the window manager when the screen opens; onResume repeats the call
        // every time the screen comes back.
        MusicWindowManager.getInstance().onInvisible();
        MusicPlayerManager.getInstance().onCheckedPlayerConfig();
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);

    }

    /**
     * This handler is created while the activity is being constructed, so it runs on the main
     * thread. It is also the target that onMusicPlayerState and onPlayMusiconInfo post to. On
     * message 1 it calls sendCode, which schedules message 1 again, so once started the cycle
     * repeats every 1000 ms.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            if (msg.what == 1) {

                sendCode();
            }
        }

        ;
    };

    /**
     * 每秒循环发送一次消息
     */
    private void sendCode() {
        /**
         * 利用handler延迟发送更新信息
         */
        handler.sendEmptyMessageDelayed(1, 1000);

    }

    ;


    @Override
    public void getInitData() {
        // The seek bar works on a 0..100 percent scale. showTime writes to it on that scale, and
        // this listener converts it back into milliseconds.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTouchSeekBar = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTouchSeekBar = false;
                long progressTemp = MusicPlayerManager.getInstance().getDurtion();
                // A duration of 0 or less means nothing is loaded yet, so the drag is ignored
                // rather than sent as a seek. For example, a duration of 200000 ms with the thumb
                // at 40 seeks to 80000 ms.
                if (progressTemp > 0) {
                    progressTemp = progressTemp * seekBar.getProgress() / 100;
                    MusicPlayerManager.getInstance().seekTo(progressTemp);
                }
            }
        });


        initViews();
        initTab();

    }



    /**
     * Fragments kept in the same order as mTitles, so a ViewPager position indexes straight into
     * this list. Position 0 is the introduction and position 1 the catalog.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<TabTitleModel> mTitles = new ArrayList<>();

    /**
     * Builds the two tabs from mTitles and maps id "1" to the introduction fragment and id "2" to
     * the catalog fragment. It then attaches the adapter and tab strip and starts on page 0. Both
     * fragments are created with goods_id, so it must be read before getInitData calls this.
     */
    private void initTab() {
        List<String> mTabTitles = new ArrayList<>();//tab名称列表
        mFragments.clear();
        mTabTitles.clear();


        TabTitleModel video = new TabTitleModel();
        video.setId("1");
        video.setName(getString(R.string.introduce));
        mTitles.add(video);

        TabTitleModel audio = new TabTitleModel();
        audio.setId("2");
        audio.setName(getString(R.string.catalog));
        mTitles.add(audio);


        mAudioCatalogFragment = AudioCatalogFragment.newInstance("1", goods_id);
        mVideosIntroduceFragment = VideosIntroduceFragment.newInstance(goods_id);

        for (int i = 0; i < mTitles.size(); i++) {
            mTabTitles.add(mTitles.get(i).getName());

            switch (mTitles.get(i).getId()) {
                case "1":
                    mFragments.add(mVideosIntroduceFragment);
                    break;
                case "2":
                    mFragments.add(mAudioCatalogFragment);
                    break;
            }
        }


        adapter = new HsScrollViewPagerAdapter(getSupportFragmentManager(), mFragments, mTabTitles);
        if (adapter != null) {
            adapter.clear(viewPager);
        }

        //如果Fragment小于一个，就不进行下面的代码了
        if (mFragments.size() < 1) {
            return;
        }

        viewPager.setAdapter(adapter);

        mSlidingTab.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // The cast requires each fragment to implement ScrollableHelper.ScrollableContainer; any
        // other fragment would throw ClassCastException here or in onPageSelected.
        mScrollLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) mFragments.get(0));

        mScrollLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {

            }
        });
    }


    /**
     * Selecting a tab moves the pager and turns load-more on only for the catalog tab at index 1.
     * Page changes keep currentPosition and the ScrollableLayout's active container in step with
     * the pager.
     */
    private void initViews() {
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                AudioDetailActivity.this.viewPager.setCurrentItem(position);
                currentPosition = position;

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

        // Caps the header collapse at 5 dp. onPageScrolled sets the same value again on every
        // scroll of the pager.
        mScrollLayout.setMaxScroll(HnDimenUtil.dp2px(this, 5f));

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                mScrollLayout.setMaxScroll(HnDimenUtil.dp2px(AudioDetailActivity.this, 5f));
            }

            @Override
            public void onPageSelected(int position) {
                AudioDetailActivity.this.currentPosition = position;
                // Points the ScrollableLayout at the newly shown fragment so that its scroll
                // state, not the old page's, decides when the header collapses. Load-more is
                // toggled only in onTabSelect, not here.
                mScrollLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) mFragments.get(position));


            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * One handler for every tappable view. The return button goes through onKeyDown, so it takes
     * the same keep-playing-or-stop path as the hardware back key. Most actions need a loaded
     * mGoodsDetailModel and simply do nothing until the first detail response arrives.
     */
    @OnClick({R.id.btn_to_apply, R.id.btn_to_follow, R.id.item_audio_play_nomal, R.id.rl_collect, R.id.rl_share, R.id.rl_teacher, R.id.ll_return,R.id.tv_right_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                onKeyDown(KeyEvent.KEYCODE_BACK, null);
                break;
            case R.id.rl_teacher:
                if (mGoodsDetailModel == null) {
                    return;
                }
                startActivity(new Intent(this, NewTeacherInfoCenterActivity.class).
                        putExtra("teacher_id", mGoodsDetailModel.getTeacher_id() + ""));
                break;
            case R.id.btn_to_apply:
                if (StringUtils.isEmpty(token)) {
                    JugeAndOpenActivity(NewMainActivity.class);
                    return;
                }

                if (mGoodsDetailModel == null) {
                    return;
                }

                toBugGoods();

                break;


            case R.id.btn_to_follow:
                if (StringUtils.isEmpty(token)) {
                    JugeAndOpenActivity(NewMainActivity.class);
                    return;
                }

                if (mGoodsDetailModel == null) {
                    return;
                }

                // Only sends the request. Both follow callbacks reload the whole detail, and
                // updateUI then restyles the button from the server's is_follow.
                if (StringUtils.equals("0", strFollowStatue)) {
                    btnToFollow.setText(R.string.follow);

                    mGoodsDetailPresenter.onFollowsTeacher(mGoodsDetailModel.getTeacher_id());
                } else {
                    btnToFollow.setText(R.string.followed);

                    mGoodsDetailPresenter.onCancleFollowsTeacherSuccess(mGoodsDetailModel.getTeacher_id());
                }


                break;
            case R.id.item_audio_play_nomal:
                if (StringUtils.isEmpty(token)) {
                    JugeAndOpenActivity(NewMainActivity.class);
                    return;
                }
                // The click controller drops taps that come too quickly after an accepted one. A
                // fast double tap therefore does not toggle playback twice.
                if (mClickControler.canTrigger()) {
                    MusicPlayerManager.getInstance().playOrPause();
                    Log.e("测试部分：", "哈哈哈");
                }
                break;
            case R.id.rl_share:
                if (mGoodsDetailModel == null) {
                    return;
                }
                // The share page link and cover image are built from the loaded model's product id
                // and cover path. The cover uses the same host prefix that updateUI uses for
                // images.
                shareUrl = "http://m.edu-app.example/#/pages/video/videoInfo/videoInfo?id=" + mGoodsDetailModel.getProduct_id();
                shareTitle = mGoodsDetailModel.getName();
                shareImage = "http://api.edu-app.example/" + mGoodsDetailModel.getCover();
                shareContent = mGoodsDetailModel.getIntroduction();


                mLiveShareDialog = ShareNewsDialog.newInstance(goods_id, shareUrl, shareTitle, shareContent, shareImage);
                mLiveShareDialog.show(getSupportFragmentManager(), "share");
                break;
            case R.id.rl_collect:
                if (StringUtils.isEmpty(token)) {
                    JugeAndOpenActivity(NewMainActivity.class);
                    return;
                }

                // The collect or cancel request is chosen by the locally kept state. The success
                // callbacks update the icon without reloading the detail.
                if (StringUtils.equals("0", strCollectStatus)) {
                    mGoodsDetailPresenter.collectGoods(goods_id);
                } else {
                    mGoodsDetailPresenter.onCancleCollect(goods_id);
                }
            case R.id.tv_right_more:
                break;
        }
    }

    /**
     * Decides what the apply button does, from the item's attr and the cached VIP flag; any VIP
     * value other than "0" counts as a member. Attr 1 plays when the item is bought, or when
     * train_type is "1" and the user is VIP; otherwise it orders. Attr 2 always plays. Attr 3
     * shows a dialog to non-members and orders for members. Attrs 4 and 6 point a buyer to the
     * catalog and order otherwise. Any other attr only shows a toast.
     */
    private void toBugGoods() {
        String is_vip = PrefUtils.getString("VIP", "0");
        switch (mGoodsDetailModel.getAttr()) {
            case 1:
                //就购买----付费视频
                if (StringUtils.equals("1", mGoodsDetailModel.getIs_buy())) {
                    //播放视频
                    getVideoData();
                } else {
                    //培训类型为1且是会员时可直接播放
                    if (StringUtils.equals("1", mGoodsDetailModel.getTrain_type()) && !StringUtils.equals("0", is_vip)) {
                        //播放视频
                        getVideoData();
                    } else {
                        // 调用购买视频接口
                        createOrderAndPay(goods_id, "");
                    }

                }


                break;
            case 2:
                //免费直播----免费视频
                getVideoData();
                break;
            case 3:
                //会员专享---vip视频
                //判断是不是会员
                if (StringUtils.equals("0", is_vip)) {
                    //不是会员
                    String content = getString(R.string.you_are_not_vip_please_go_to_buy_it);
                    String title = getString(R.string.vip_exclusive);
                    new CommonDialogTip(this, title, content, new CommonDialogTip.OnCallBack() {
                        @Override
                        public void callBack(int type) {
                            // The dialog reports the pressed button as an int; only type 1 opens
                            // the VIP purchase screen, and any other value just closes it.
                            if (1 == type) {
                                startActivity(new Intent(AudioDetailActivity.this, NewVipMemberActivity.class));
                            }
                        }
                    }).show();
                } else {
                    //调用购买视频接口
                    createOrderAndPay(goods_id, "");
                }
                break;
            case 4:
            case 6:
                //购买----音频
                if (StringUtils.equals("1", mGoodsDetailModel.getIs_buy())) {
                    ToastUtils.showToastShort(R.string.please_watch_audio_go_to_catag);

                } else {
                    // 调用购买视频接口
                    createOrderAndPay(goods_id, "");
                }
                break;
            default:
                ToastUtils.showToastShort(R.string.you_have_not_buy_this_goods);
                break;

        }
    }

    /**
     * Wraps the item in a one-element list of OrderCreateRequestParams with quantity 1 and cart id
     * 0. It serializes that list to a JSON array with fastjson and sends it to the buy request.
     * onBuyVideoOrBooksSuccess then either reloads the detail or opens payment.
     */
    private void createOrderAndPay(String goods_id, String cart_text) {
        List list = new ArrayList<>();
        OrderCreateRequestParams params = new OrderCreateRequestParams();
        params.setProduct_id(Integer.valueOf(goods_id));
        params.setNum(1);
        params.setCart_id(0);
        list.add(params);
        String jsonList = JSONArray.toJSONString(list);
        mGoodsDetailPresenter.onBuyVideoOrBooks(jsonList);
    }

    private GoodsDetailPresenter mGoodsDetailPresenter;
    private GoodsDetailOtherPresenter mGoodsDetailOtherPresenter;

    /**
     * Reports watch history before reloading the item. For example, watchTime 150000 ms sends "2"
     * minutes, 30000 ms rounds up to "1", and 0 sends nothing. It then requests the related list
     * of type "4" and the detail; the detail response runs updateUI again.
     */
    @Override
    protected void onResume() {
        super.onResume();


        MusicWindowManager.getInstance().onInvisible();
        if (watchTime >= 60000) {
            String min = (String.valueOf(watchTime / 60000));
            addHistory(min);
        } else if (watchTime > 0 && watchTime < 60000) {
            addHistory("1");

        }
        if (StringUtils.isNotEmpty(goods_id, true)) {
            // 根据视频id视频课程数据

            mGoodsDetailOtherPresenter.getGoodsDetailOtherData("4",
                    goods_id, String.valueOf(page), String.valueOf(pageSize));

            mGoodsDetailPresenter.getGoodsDetailData(goods_id);
        } else {
            ToastUtils.showToastShort(R.string.data_error);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen stops playback unless the floating mini player has taken it over, or
        // the user is in the overlay settings so that it can.
        if (MusicPlayerManager.getInstance().isPlaying() && !MusicWindowManager.getInstance().isWindowShowing()
                && !isAskingWindowPermission) {
            //离开界面，停止播放
            MusicPlayerManager.getInstance().onStop();
        }
    }

    /**
     * 设置当前PlayMusic数据
     */
    private boolean setCurrentMusicItem(int position) {

        return false;
    }

    /**
     * 这里是逻辑主要的回调，处理播放器的动作逻辑
     *
     * @param type      5:表示异常,根据msg类型吐丝
     *                  4:表示停止
     *                  3:表示播放中
     *                  0:正常
     * @param result：异常信息
     */
    @Override
    public void onMusicPlayerState(int type, String result) {
        // Player state callbacks are posted through handler so that the view changes run on the
        // main thread. Type 5 both shows the message as a toast, when it is not empty, and resets
        // the seek bar and current time to zero.
        handler.post(() -> {
            if (type == 5 && !TextUtils.isEmpty(result)) {
                Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
            }
            switch (type) {
                case 0:
                    if (mSeekBar != null) {
                        mSeekBar.setSecondaryProgress(0);
                        mSeekBar.setProgress(0);
                    }
                    break;
                case 3:
                    itemAudioPlayNomal.setImageDrawable(getResources().getDrawable(R.drawable.icon_audio_playing));
                    break;
                case 4:
                    itemAudioPlayNomal.setImageDrawable(getResources().getDrawable(R.drawable.icon_audio_pause));
                    break;
                case 5:
                    if (mSeekBar != null) {
                        mSeekBar.setSecondaryProgress(0);
                        mSeekBar.setProgress(0);
                    }
                    if (tvCurrentTime != null) {
                        tvCurrentTime.setText("00:00");
                    }

                    break;
            }
        });
    }

    @Override
    public void onInfo(int type, int extra) {
        //不必处理
    }

    /**
     * Sets the total label from the prepared duration with the player library's formatter.
     * showTime later writes the same label with TimeUtils once runtime updates arrive.
     */
    @Override
    public void onPrepared(long durtion) {
        if (tvTotalTime != null) {
            tvTotalTime.setText(MusicUtils.getInstance().stringForAudioTime(durtion));
        }
    }

    @Deprecated
    @Override
    public void onBufferingUpdate(int pos) {
        // Buffering only raises the secondary bar while it is below 100; once it reaches 100 it
        // stays there until a state-0 or state-5 reset.
        if (mSeekBar != null && mSeekBar.getSecondaryProgress() < 100) {
            mSeekBar.setSecondaryProgress(pos);
        }
    }

    @Override
    public void onMusicPathInvalid(BaseAudioInfo music, int type) {

    }

    @Override
    public void onPlayMusiconInfo(BaseAudioInfo currentMagicPlayer, int currentPpsition) {
        // Posted to the main thread like the other player callbacks.
        handler.post(new Runnable() {
            @Override
            public void run() {
                AudioDetailActivity.this.setCurrentMusicItem(currentPpsition);

            }
        });
    }

    @Override
    public void onTaskRuntime(long all, long currentProgress, long playerID, int state) {

        // Each runtime tick refreshes the labels and overwrites watchTime with the current
        // position in milliseconds. The value is the place reached in the track, not the total
        // time listened.
        showTime(all, currentProgress);
        watchTime = currentProgress;

    }

    /**
     * Bound explicitly to the main looper, so showTime can be called from whatever thread the
     * player reports on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private void showTime(long all, long currentProgress) {

        mHandler.post(() -> {

            if (all > 1) {
                String allTime = TimeUtils.getTimeMS(String.valueOf(all));
                tvTotalTime.setText(allTime);


                // Progress is the played share in percent, matching the 0..100 scale the seek
                // listener reads back. For example, 30000 of 120000 gives 25. The all > 1 guard
                // above keeps this from dividing by zero before the duration is known. While the
                // user drags the thumb, it is left where the finger puts it.
                int progress = (int) (currentProgress * 100 / all);
                if (!isTouchSeekBar) mSeekBar.setProgress(progress);
            }

            // A position of 0 or 1 ms leaves the current-time label as it was, for example the
            // "00:00" set by a state-5 reset.
            if (currentProgress > 1) {
                String currentTime = TimeUtils.getTimeMS(String.valueOf(currentProgress));
                tvCurrentTime.setText(currentTime);

            }
        });
    }

    @Override
    public void onPlayerConfig(int type, int progress, boolean listener) {
    }

    private synchronized void setPlayerConfig(int index, int progress, boolean listener) {
    }


    private synchronized void updataPlayerParams(long duration, long position, long bufferPoaition, int playState) {
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen. While audio plays it goes on in the floating mini player (after
        // asking for its permission); otherwise the player stops. Returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //拦截BACK键，播放中交给悬浮窗，否则关闭界面并停止播放
            if (MusicPlayerManager.getInstance().isPlaying()) {
                // Consuming the key here stops the framework's default back handling from
                // finishing the activity while the mini player is still being set up.
                onBackOutPlayer();
                return true;
            }
            finish();
            MusicPlayerManager.getInstance().onStop();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Without overlay permission, a dialog that cannot be cancelled asks whether to open settings
     * or stop playback. Its buttons do not close it by themselves (setBtnClickDismiss(false)), so
     * each listener dismisses it. With permission already granted, it goes straight to the mini
     * player.
     */
    private void onBackOutPlayer() {

        //判断悬浮窗权限
        if (!MusicWindowManager.getInstance().checkAlertWindowsPermission(this)) {
            QuireDialog.getInstance(this)
                    .setTitleText(getString(R.string.text_music_close_tips))
                    .setContentText(getString(R.string.text_music_close_permission_tips))
                    .setSubmitTitleText(getString(R.string.text_music_open))
                    .setCancelTitleText(getString(R.string.text_music_stop_play))
                    .setTopImageRes(R.drawable.ic_setting_tips)
                    .setBtnClickDismiss(false)
                    .setDialogCancelable(false)
                    .setOnQueraConsentListener(new QuireDialog.OnQueraConsentListener() {
                        @Override
                        public void onConsent(QuireDialog dialog) {
                            dialog.dismiss();
                            // Set before leaving for settings because onStop runs when the
                            // settings screen covers this one. The flag keeps onStop from stopping
                            // playback while the user decides.
                            isAskingWindowPermission = true;
                            try {
                                // From Android M the overlay permission has its own settings page
                                // opened for this package. Older versions open the app's details
                                // page with a toast explaining what to enable. Both use request
                                // code 2001.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setData(Uri.parse("package:" + MusicUtils.getInstance().getPackageName(AudioDetailActivity.this)));
                                    startActivityForResult(intent, 2001);
                                } else {
                                    Toast.makeText(AudioDetailActivity.this, getString(R.string.text_music_active_open), Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent();
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivityForResult(intent, 2001);
                                }
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onRefuse(QuireDialog dialog) {
                            dialog.dismiss();
                            MusicPlayerManager.getInstance().onStop();
                            finish();
                        }
                    })
                    .show();
            return;
        }

        createMiniJukeBoxToWindown();


    }

    /**
     * Creates and fills the floating player only if none is showing and a track is loaded. Player
     * states 3, 1 and 2 become 1, so the window gets status 2, and every other state gives status
     * 1; for example, state 3 leads to status 2. The window is then made visible and the activity
     * finishes, even when no window was created.
     */
    private void createMiniJukeBoxToWindown() {
        if (!MusicWindowManager.getInstance().isWindowShowing()) {
            //绘制一个悬浮的播放窗口
            BaseAudioInfo currentMusic = MusicPlayerManager.getInstance().getCurrentPlayerMusic();
            if (currentMusic != null) {
                MusicWindowManager.getInstance().createMiniJukeBoxToWindown(getApplicationContext());
                MusicStatus musicInfo = new MusicStatus();
                musicInfo.setId(currentMusic.getAudioId());
                musicInfo.setCover(MusicUtils.getInstance().getMusicFrontPath(currentMusic));
                musicInfo.setTitle(currentMusic.getAudioName());
                int type = MusicPlayerManager.getInstance().getPlayerState();
                if (type == 3
                        || type == 1
                        || type == 2) {
                    type = 1;
                } else {
                    type = 0;
                }
                musicInfo.setPlayerStatus(type == 0 ? 1 : 2);
                MusicWindowManager.getInstance().updateWindowStatus(musicInfo);
            }

        }

        //显示悬浮窗并关闭当前界面
        MusicWindowManager.getInstance().onVisible();
        finish();
    }


    /**
     * Clears the permission flag for any result. When the overlay permission is now granted,
     * playback moves to the mini player; otherwise the user stays on this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        isAskingWindowPermission = false;

        if (MusicWindowManager.getInstance().checkAlertWindowsPermission(this)) {
            createMiniJukeBoxToWindown();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player listener and status observer are removed so the shared player stops calling
        // back into a destroyed activity.
        MusicPlayerManager.getInstance().removePlayerListener(this);
        MusicPlayerManager.getInstance().deleteObserver(this);
        isTouchSeekBar = false;
    }

    @Override
    public void update(Observable o, Object status) {
        //观察者
        if ((o instanceof MusicSubjectObservable)
                && status != null) {

            if (status instanceof MusicStatus) {
            }

        }
    }


    @Override
    public void getUserQuestionListSuccess(GetUserQuestionListBean model) {

    }

    /**
     * Requests the download URL for the item's file id and hands the player a single AudioInfo
     * built from the detail model, starting at index 0. A null response or empty URL leaves the
     * player's data unchanged. updateUI calls this on every detail load of a playable item, so
     * each reload fetches the URL again and passes the list again.
     */
    private void getVideoData() {
        RequestClient.getInstance()
                .getGoodsDownloadUrl(String.valueOf(mGoodsDetailModel.getFile_id()), goods_id)
                .subscribe(new ProgressSubscriber<DownloadModel>(this, true) {
                    @Override
                    public void onNext(DownloadModel model) {
                        if (null == model || StringUtils.isEmpty(model.getUrl())) {
                            return;
                        }
                        List list = new ArrayList<>();
                        list.clear();
                        AudioInfo audioInfo = new AudioInfo();
                        audioInfo.setAudioCover(mGoodsDetailModel.getCover());
                        audioInfo.setAudioPath(model.getUrl());
                        audioInfo.setAudioDescribe(mGoodsDetailModel.getIntroduction());
                        audioInfo.setAudioId(Long.valueOf(mGoodsDetailModel.getProduct_id()));
                        // The duration and size are fixed literals, not read from the response.
                        audioInfo.setAudioDurtion(123456L);
                        audioInfo.setAudioSize(1234456L);
                        audioInfo.setNickname(mGoodsDetailModel.getTeacher_name());
                        audioInfo.setSelected(true);
                        list.add(audioInfo);
                        MusicPlayerManager.getInstance().updateMusicPlayerData(list, 0);
                    }
                });
    }

    private GoodsDetailModel mGoodsDetailModel;

    /**
     * Stores the model that the click handlers depend on and ends any refresh or load-more in
     * progress. It then fills the header, collect and follow views and the apply button. The attr
     * switch afterwards can override the button set by CommonUtils.isShowMyQuestion; attr 4 is not
     * in the switch, so that first setting stays.
     */
    private void updateUI(GoodsDetailModel model) {
        mGoodsDetailModel = model;
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();

        GlideUtil.show("http://api.edu-app.example/" + model.getCover(),
                ivBgVideo);


        tvCourseTitle.setText(model.getName());

        if (!StringUtils.isEmpty(model.getTeacher_cover())) {
            Glide.with(this).
                    load("http://api.edu-app.example/" + model.getTeacher_cover()).
                    into(ivCourseAnchorHead);
        }
        tvFollows.setText(model.getFollow_num() + getString(R.string.people_followed));

        String teacherNameTitle = model.getTeacher_name();

        tvCourseAnchorName.setText(teacherNameTitle);

        tvCourseAnchorIntroduce.setText(model.getTeacher_desc());


        tvDiscountPrice.setText("¥ " + model.getPrice());
        tvViews.setText(model.getView_num() + getString(R.string.people_have_hear));

        // The collect and follow flags are kept as text so that the click handlers can compare
        // them with "0"; any non-zero value counts as collected or followed.
        strCollectStatus = String.valueOf(model.getIs_store());
        if (StringUtils.equals("0", strCollectStatus)) {
            ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_course_collect_unselect));
            tvCollect.setText(getString(R.string.not_collect));
        } else {
            ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_course_collect_select));
            tvCollect.setText(getString(R.string.already_collect));
        }

        strFollowStatue = String.valueOf(model.getIs_follow());
        if (StringUtils.equals("0", strFollowStatue)) {
            btnToFollow.setText(R.string.follow);

            btnToFollow.setTextColor(getResources().getColor(R.color.white));

            btnToFollow.setBackgroundResource(R.drawable.selector_button_yellow_click_10);
        } else {
            btnToFollow.setText(R.string.followed);

            btnToFollow.setTextColor(getResources().getColor(R.color.color_999999));

            btnToFollow.setBackgroundResource(R.drawable.selector_button_grey_click_10);
        }


        attr = String.valueOf(model.getAttr());
        buy = String.valueOf(model.getIs_buy());
        if (CommonUtils.isShowMyQuestion(attr, buy)) {
            btnToApply.setText(R.string.bought);
            btnToApply.setBackgroundResource(R.drawable.selector_button_yellow_click_no_circle_2);
            btnToApply.setEnabled(false);
        } else {
            btnToApply.setText(R.string.apply);
            btnToApply.setBackgroundResource(R.drawable.selector_button_yellow_click_no_circle);
            btnToApply.setEnabled(true);

        }


        // Requests the related data of type "1" on every detail load, in addition to the type "4"
        // request made by onResume and onRefresh.
        mGoodsDetailOtherPresenter.getGoodsDetailOtherData("1",
                goods_id, String.valueOf(page), String.valueOf(pageSize));

        String is_vip = PrefUtils.getString("VIP", "0");

        switch (model.getAttr()) {
            case 2:
                //免费直播----免费视频
                tvDiscountPrice.setText(getString(R.string.live_watch_free));
                btnToApply.setText(getString(R.string.free));
                btnToApply.setVisibility(View.GONE);
                btnToApply.setEnabled(false);
                getVideoData();
                break;
            case 3:
                //会员专享---vip视频
                tvDiscountPrice.setText(getString(R.string.vip_exclusive));
                //判断是不是会员
                if (StringUtils.equals("0", PrefUtils.getString("VIP", "0"))) {
                    //不是会员
                    btnToApply.setVisibility(View.VISIBLE);
                    btnToApply.setText(R.string.apply);

                } else {
                    //已经是会员
                    btnToApply.setVisibility(View.GONE);
                    getVideoData();
                }
                break;
            case 6:
                //购买----音频
                if (StringUtils.equals("1", mGoodsDetailModel.getIs_buy())) {
                    btnToApply.setText(R.string.bought);
                    btnToApply.setVisibility(View.GONE);

                    getVideoData();
                } else {
                    btnToApply.setText(R.string.apply);

                    btnToApply.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                //就购买----付费视频
                tvDiscountPrice.setText("¥ " + model.getPrice());

                if (StringUtils.equals("1", mGoodsDetailModel.getIs_buy())) {
                    btnToApply.setText(R.string.bought);
                    btnToApply.setVisibility(View.GONE);
                    //播放视频
                    getVideoData();
                } else {
                    //培训类型为1且是会员时可直接播放
                    if (StringUtils.equals("1", mGoodsDetailModel.getTrain_type()) && !StringUtils.equals("0", is_vip)) {
                        //播放视频
                        btnToApply.setText(R.string.bought);
                        btnToApply.setVisibility(View.GONE);
                        getVideoData();
                    } else {
                        // 显示购买按钮
                        btnToApply.setText(R.string.apply);

                        btnToApply.setVisibility(View.VISIBLE);
                    }

                }


                break;
        }

        // The training section is shown only for train_type "2" and hidden for every other value,
        // including null.
        if(StringUtils.equals("2",mGoodsDetailModel.getTrain_type())){
            llTrainShow.setVisibility(View.VISIBLE);
        }else{
            llTrainShow.setVisibility(View.GONE);

        }

    }

    /**
     * One-based page of the type "4" related list. onRefresh resets it to 1, and each load-more
     * adds one before requesting.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * The page is advanced before the request, so the first load-more asks for page 2. On the
     * introduction tab the footer is marked as having no more data, but the related-list request
     * is still sent.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page += 1;
        if (1 == currentPosition) {
            mAudioCatalogFragment.onLoadmore();
        } else {
            smartRefreshLayout.finishLoadmoreWithNoMoreData();
        }

        mGoodsDetailOtherPresenter.getGoodsDetailOtherData("4",
                goods_id, String.valueOf(page), String.valueOf(pageSize), false);
    }

    /**
     * Reloads from page 1 and refetches the detail; updateUI then closes the refresh. On the
     * catalog tab the fragment refreshes its own list as well.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (1 == currentPosition) {
            mAudioCatalogFragment.onRefresh();
        } else {
            smartRefreshLayout.finishLoadmoreWithNoMoreData();
        }

        if (StringUtils.isNotEmpty(goods_id, true)) {
            //下拉刷新，从第一页加载
            page = 1;
            mGoodsDetailOtherPresenter.getGoodsDetailOtherData("4",
                    goods_id, String.valueOf(page), String.valueOf(pageSize), false);

            mGoodsDetailPresenter.getGoodsDetailData(goods_id, false);
        } else {
            ToastUtils.showToastShort(R.string.data_error);
        }
    }

    /**
     * Sends the history record with type "1", the minute count and the item id. The response is
     * ignored, and errors are left to ProgressSubscriber's default handling.
     */
    private void addHistory(String min) {
        RequestClient.getInstance().
                addHistory("1", min, goods_id)
                .subscribe(new ProgressSubscriber<Object>(this, false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object data) {

                    }
                });
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_audio_detail;
    }

    @Override
    public void onGetGoodsDetailSuccess(GoodsDetailModel model) {
        //不执行
    }

    @Override
    public void onGetGoodsDetailDataSuccess(GoodsDetailModel model) {
        // A null detail is ignored, so the views and mGoodsDetailModel keep their previous values.
        if (null == model) {
            return;
        }
        updateUI(model);
    }

    /**
     * The success toast shows before any check. A response with no order id does nothing more. An
     * order that is already paid reloads the detail so the button and player pick up the bought
     * state. Otherwise OrderPayActivity opens with the item's price and the new order id as
     * strings.
     */
    @Override
    public void onBuyVideoOrBooksSuccess(CreateOrderModel data) {
        ToastUtils.showToastShort(R.string.handle_sucess);
        if (null == data || data.getOrder_id() == null) {
            return;
        }

        if (mGoodsDetailModel == null) {
            return;
        }

        if (data.isOrder_pay()) {
            if (StringUtils.isNotEmpty(goods_id, true)) {
                // 根据视频id视频课程数据
                mGoodsDetailPresenter.getGoodsDetailData(goods_id);
            } else {
                ToastUtils.showToastShort(R.string.data_error);
            }
        } else {
            startActivity(new Intent(this, OrderPayActivity.class)
                    .putExtra("orderAmount", String.valueOf(mGoodsDetailModel.getPrice()))
                    .putExtra("orderId", String.valueOf(data.getOrder_id())));
        }


    }

    @Override
    public void onBuyVideoOrBooksByOtherSuccess(CreateOrderModel data) {

    }

    @Override
    public void onCollectSuccess(Object model) {
        strCollectStatus = "1";

        ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_course_collect_select));
        tvCollect.setText(getString(R.string.already_collect));
    }

    @Override
    public void onCancleCollectSuccess(Object model) {
        strCollectStatus = "0";

        ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_course_collect_unselect));
        tvCollect.setText(getString(R.string.not_collect));
    }

    @Override
    public void onApplyLiveSuccess(Object model) {
        ToastUtils.showToastShort(R.string.successful_purchase);
    }

    @Override
    public void onAddCartSuccess(Object model) {
        ToastUtils.showToastShort(R.string.successful_add_cart);
    }

    @Override
    public void onFollowsTeacherSuccess(Object model) {
        // A successful follow reloads the detail rather than changing views locally; the follow
        // button then reflects the server's is_follow.
        if (StringUtils.isNotEmpty(goods_id, true)) {
            // 根据视频id视频课程数据
            mGoodsDetailPresenter.getGoodsDetailData(goods_id);
        } else {
            ToastUtils.showToastShort(R.string.data_error);
        }
    }

    @Override
    public void onCancleFollowsTeacherSuccess(Object model) {
        if (StringUtils.isNotEmpty(goods_id, true)) {
            // 根据视频id视频课程数据
            mGoodsDetailPresenter.getGoodsDetailData(goods_id);
        } else {
            ToastUtils.showToastShort(R.string.data_error);
        }
    }

    @Override
    public void onCancleClcikTeacherSuccess(Object model) {

    }

    @Override
    public void onClcikTeacherSuccess(Object model) {

    }

    @Override
    public void onCommentTeacherSuccess(Object model) {
        ToastUtils.showToastShort(R.string.comment_sucess);

    }

    private String attr;
    private String buy;

    @Override
    public void onGetGoodsDetailOtherDataSuccess(GoodsDetailOtherCourseModel model) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Clears the "no more data" state of the refresh layout so load-more can fire again;
     * stopLoadMore below sets that state instead.
     */
    public void startLoadMore() {
        smartRefreshLayout.resetNoMoreData();
    }

    public void stopLoadMore() {
        smartRefreshLayout.finishLoadmoreWithNoMoreData();
    }


}
