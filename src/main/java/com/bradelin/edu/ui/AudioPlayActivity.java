/*
 * Shows one paid audio course and plays it through the shared MusicPlayerManager, alongside the
 * course's teacher, introduction and a paged list of other courses. getInitData reads goods_id
 * from the Intent and asks two presenters for the course detail and the first page of other
 * courses. When the detail arrives, getVideoData fetches a playable URL, builds a one-track
 * playlist and starts playback, while updateUI fills the teacher and follow views. Player
 * callbacks update the play icon, seek bar and time labels, and the last reported position is sent
 * as watch history in onResume. Back stops playback, and the overlay-permission path can hand
 * playback to a floating mini player.
 */
package com.bradelin.edu.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradelin.edu.R;
import com.bradelin.edu.adapter.AudioOtherCourseAdapter;
import com.bradelin.edu.adapter.DetailsMyQuestionAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.DownloadModel;
import com.bradelin.edu.ui.bean.GetUserQuestionListBean;
import com.bradelin.edu.ui.bean.GoodsDetailOtherCourseModel;
import com.bradelin.edu.ui.bean.MyCourseDetailModel;
import com.bradelin.edu.ui.callback.IGoodsDetailOtherView;
import com.bradelin.edu.ui.callback.IMyCourseDetailView;
import com.bradelin.edu.ui.popupwindow.CatalogPopupwindow;
import com.bradelin.edu.ui.popupwindow.EvaluationPopupwindow;
import com.bradelin.edu.ui.popupwindow.IntroductionPopupwindow;
import com.bradelin.edu.ui.presenter.GoodsDetailOtherPresenter;
import com.bradelin.edu.ui.presenter.MyCourseDetailPresenter;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.TimeUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.views.CircleImageView;
import com.bradelin.edu.views.ComentTeacherDialog;
import com.bradelin.edu.views.QuireDialog;
import com.bradelin.edu.widget.MusicSpectrumBar;
import com.bradelin.edu.widget.richtext.XRichText;
import com.bradelin.edu.zhibo.StringUtil;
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
import java.util.Random;

/**
 * Receives player events as MusicPlayerEventListener, player status as an Observer, presenter
 * results through the two view callbacks, and pull-to-refresh and load-more events from the
 * SmartRefreshLayout.
 */
public class AudioPlayActivity extends BaseActivity implements MusicPlayerEventListener, Observer, IMyCourseDetailView, IGoodsDetailOtherView,
        OnRefreshListener, OnLoadmoreListener {


    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tbn_follow_teacher)
    Button tbnFollowTeacher;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.ll_anchor_name)
    RelativeLayout llAnchorName;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.iv_course_anchor_head)
    CircleImageView ivCourseAnchorHead;
    @BindView(R.id.tv_course_anchor_name)
    TextView tvCourseAnchorName;
    @BindView(R.id.tv_teacher_follow_number)
    TextView tvTeacherFollowNumber;
    @BindView(R.id.tv_study_people_num)
    TextView tvStudyPeopleNum;
    @BindView(R.id.private_chat_send)
    Button privateChatSend;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.cb_collect)
    CheckBox cbCollect;
    @BindView(R.id.ll_coloect)
    LinearLayout llColoect;
    @BindView(R.id.iv_bg_video)
    ImageView ivBgVideo;
    @BindView(R.id.msb_audio)
    MusicSpectrumBar msbAudio;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;

    @BindView(R.id.item_audio_fall_back)
    ImageView itemAudioFallBack;
    @BindView(R.id.item_audio_play_nomal)
    ImageView itemAudioPlayNomal;
    @BindView(R.id.item_audio_go_fast)
    ImageView itemAudioGoFast;
    @BindView(R.id.music_current_time)
    TextView mCurrentTime;
    @BindView(R.id.music_seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.music_total_time)
    TextView mTotalTime;
    @BindView(R.id.music_seek_time)
    LinearLayout musicSeekTime;


    @BindView(R.id.tv_video_introduce)
    XRichText tv_video_introduce;
    @BindView(R.id.lin_similarCourses)
    LinearLayout lin_similarCourses;
    @BindView(R.id.ll_audio)
    LinearLayout llAudio;
    @BindView(R.id.et_pri)
    TextView etPri;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_buy)
    RelativeLayout llBuy;
    @BindView(R.id.btn_to_apply)
    Button btnToApply;

    /**
     * Course id taken from the Intent in getInitData and replaced when another purchased course is
     * picked in the catalog; every detail, other-course, download-URL, question and history
     * request reads it.
     */
    private String goods_id;
    private MusicClickControler mClickControler;
    private AudioOtherCourseAdapter mAdapter;

    private MyCourseDetailPresenter mMyCourseDetailPresenter;
    private MyCourseDetailModel mMyCourseDetailModel;
    private GoodsDetailOtherPresenter mGoodsDetailOtherPresenter;//详情评论
    private RequestClient mRequestClient;//网络请求

    /**
     * Holds the most recent playback position reported by onTaskRuntime, in milliseconds, not an
     * accumulated total; onResume turns it into whole minutes for addHistory.
     */
    private long watchTime = 0;

    //播放时的频谱图参数
    private int[] highD = {1, 3, 5, 4, 6, 2, 7, 5, 6, 3, 2, 1, 2, 1, 2, 6, 5, 4, 2, 7, 5, 2, 3, 1, 2, 1, 3, 2, 9};
    private String[] ColorStr = {"#0050dc", "#0650dc", "#0b51dd", "#1151dd", "#1951de", "#2052de", "#2852df", "#3153df", "#3a53e0",
            "#4454e0", "#4e54e1", "#5855e2", "#6255e2", "#6d56e3", "#7756e3", "#8257e4", "#8c58e5", "#9758e5", "#a159e6",
            "#ab59e7", "#b45ae7", "#be5ae8", "#c65be8", "#ce5be9", "#d65ce9", "#dd5cea", "#e45cea", "#e95deb", "#ee5deb"};

    /**
     * Ten minutes in milliseconds (10 * 60 * 1000 = 600000). The refresh handler only checks it
     * against zero and nothing in this class decrements it.
     */
    private int playCountdown = 10 * 60 * 1000;//设置倒计时总时长
    /**
     * Scratch buffer refilled with random heights while the spectrum bar is dragged; its length of
     * 29 matches the 29 heights in highD and the 29 entries in ColorStr, so each bar keeps a
     * color.
     */
    private int[] arrayList = new int[29];

    /**
     * 关注状态，0：关注，1：已关注
     */
    private String strFollowStatue = "0";

    /**
     * SeeBar是否被触摸中
     */
    private boolean isTouchSeekBar = false;
    /**
     * 是否点击播放
     */
    private boolean isStartPlayMusic = true;

    /**
     * page is 1-based and drives the other-courses paging: onRefresh resets it to 1, onLoadmore
     * increments it, and onGetGoodsDetailOtherDataSuccess replaces the list on page 1 and appends
     * otherwise.
     */
    private int page = 1, pageSize = 10;

    /**
     * 定时刷新频谱图
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 starts a self-rescheduling loop: each pass sets the spectrum bar to 99
            // and, through sendCode, posts the same message again one second later, for as long as
            // playCountdown is non-zero or until onDestroy clears the queue.
            if (msg.what == 1) {
                if (playCountdown != 0) {

                    msbAudio.setCurrent(99);

                    sendCode();
                }
            }
        }
    };

    /**
     * Question-list action callbacks that only log the tapped position or the parent position.
     */
    private DetailsMyQuestionAdapter.OnActionListener mOnActionListener = new DetailsMyQuestionAdapter.OnActionListener() {
        @Override
        public void onReply(int position) {
            LogUtils.w("onReply:" + position);
        }

        @Override
        public void onReplyTwo(int position, int childPosition) {
            LogUtils.w("onReplyTwo:" + position);
        }

        @Override
        public void onDetailClick(int position) {
            LogUtils.w("onDetailClick:" + position);
        }

        @Override
        public void onUserIconClick(int position) {
            LogUtils.w("onUserIconClick:" + position);
        }

        @Override
        public void onLongClick(int position) {

        }
    };


    /**
     * Builds presenters, the other-courses list and the player hooks before any data is requested;
     * getInitData depends on the presenters and mAdapter created here.
     */
    @Override
    public void onCreateNew(Bundle savedInstanceState) {

        //获取详情数据
        mMyCourseDetailPresenter = new MyCourseDetailPresenter(this);
        mMyCourseDetailPresenter.setMyCourseDetailView(this);

        //获取其他课程数据
        mGoodsDetailOtherPresenter = new GoodsDetailOtherPresenter(this);
        mGoodsDetailOtherPresenter.setGoodsDetailOtherView(this);

        // 设置布局管理器，横屏为网格布局，竖屏为列表布局
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Nested scrolling is turned off so the list scrolls with its parent; if the
            // orientation is neither landscape nor portrait, no layout manager is set here.
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.setLayoutManager(new GridLayoutManager(AudioPlayActivity.this, 2));
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
        }

        mAdapter = new AudioOtherCourseAdapter();
        // 设置适配器以显示列表中的数据
        mAdapter.bindToRecyclerView(mRecycler);
        mAdapter.setActivity(this);

        mClickControler = new MusicClickControler();
        // This instance is replaced a few lines below, so the init(1, 600) settings are the ones
        // canTrigger uses for the playback buttons.
        mClickControler.init(3, 1);


        //第一步：注册事件回调
        MusicPlayerManager.getInstance().addOnPlayerEventListener(this);
        //第二步:注册播放状态回调
        MusicPlayerManager.getInstance().addObservable(this);
        //第三步:设置快速点击时间
        mClickControler = new MusicClickControler();
        mClickControler.init(1, 600);

        //隐藏悬浮窗
        MusicWindowManager.getInstance().onInvisible();
        // Hides any floating mini player while the full screen is showing; onResume does the same
        // when the activity returns to the foreground.
        MusicPlayerManager.getInstance().onCheckedPlayerConfig();

        //假数据
        msbAudio.setDatas(highD, ColorStr);
        // Seeds the spectrum bar with the fixed heights and colors so it has bars to draw before
        // any drag supplies random data.
        msbAudio.setCurrent(99);

        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Both listeners route to onRefresh and onLoadmore in this class, which drive the page
        // counter.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);

    }

    /**
     * Runs the first requests only when goods_id is non-empty; with no id a data-error toast is
     * shown and no request is made, but the seek-bar listeners are still installed.
     */
    @Override
    public void getInitData() {

        //获取商品id
        Intent intent = getIntent();
        goods_id = intent.getStringExtra("goods_id");
        //获取数据
        if (StringUtils.isNotEmpty(goods_id, true)) {
            // Type "4" is passed as-is to the other-courses request here, in onLoadmore and in
            // onRefresh, and to the catalog popup, so these calls must agree on it.
            mMyCourseDetailPresenter.getMyVideoDetail(goods_id);
            mGoodsDetailOtherPresenter.getGoodsDetailOtherData("4", goods_id, String.valueOf(page), String.valueOf(pageSize));
        } else {
            ToastUtils.showToastShort(R.string.data_error);
        }


        // The seek bar works in percent (0 to 100) of the player's duration; it only previews the
        // time while dragging and seeks once, on release.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    long totalTime = MusicPlayerManager.getInstance().getDurtion();
                    if (totalTime > 0) {
                        // Maps percent to a position in milliseconds, for example a 240000 ms
                        // track at progress 25 gives 240000 * 25 / 100 = 60000 ms; multiplying
                        // before dividing keeps precision in long arithmetic.
                        long currPosition = totalTime * progress / 100;
                        mCurrentTime.setText(MusicUtils.getInstance().stringForAudioTime(currPosition));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Set while the user holds the thumb and cleared on release and in onDestroy.
                isTouchSeekBar = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTouchSeekBar = false;

                long totalTime = MusicPlayerManager.getInstance().getDurtion();
                if (totalTime > 0) {
                    // Skipped when the duration is 0 or less, so dragging before the track is
                    // prepared seeks nowhere.
                    long currPosition = totalTime * seekBar.getProgress() / 100;
                    MusicPlayerManager.getInstance().seekTo(currPosition);
                }
            }
        });


        //SeekBar事件
        msbAudio.setOnSeekBarChangeListener(new MusicSpectrumBar.OnSeekChangeListener() {
            /**
             * 滑动中
             */
            @Override
            public void onProgressChanged(int progress, boolean fromUser) {
                /**
                 * 模拟滚动进度更新数据
                 */
                Random random = new Random();
                // nextInt(9) + 1 gives heights from 1 to 9, so every bar stays visible while the
                // spectrum is dragged.
                for (int i = 0; i < arrayList.length; i++) {
                    arrayList[i] = random.nextInt(9) + 1;
                }
                //更新自定义View
                msbAudio.setDatas(arrayList, ColorStr);
            }

            /**
             * 滑动开始
             */
            @Override
            public void onStartTrackingTouch() {
                // Touching the spectrum bar kicks off the one-second refresh loop in handler.
                handler.sendEmptyMessage(1);
            }

            /**
             * 滑动结束
             */
            @Override
            public void onStopTrackingTouch(int progress) {

            }
        });
    }


    /**
     * Delays by 1000 ms, which sets the period of the spectrum refresh loop.
     */
    private void sendCode() {
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * One ButterKnife handler for every clickable view; each case is picked by view id.
     */
    @OnClick({R.id.btn_back, R.id.tv_tableContents, R.id.tv_evaluation, R.id.lin_introduction,
            R.id.iv_course_anchor_head, R.id.tv_course_anchor_name, R.id.ll_buy, R.id.tbn_follow_teacher, R.id.item_audio_fall_back,
            R.id.item_audio_go_fast, R.id.item_audio_play_nomal, R.id.private_chat_send, R.id.ll_comment, R.id.btn_to_apply})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_back:
                // Stops playback before finishing so the audio does not keep running after this
                // screen closes.
                MusicPlayerManager.getInstance().onStop();
                finish();
                break;

            case R.id.item_audio_fall_back:
                // canTrigger rejects taps that come too fast, so repeated taps on previous, next
                // or play/pause reach the player only once per allowed interval.
                if (mClickControler.canTrigger()) {
                    setCurrentMusicItem(MusicPlayerManager.getInstance().playLastIndex());
                }
                break;
            case R.id.item_audio_go_fast:
                if (mClickControler.canTrigger()) {
                    setCurrentMusicItem(MusicPlayerManager.getInstance().playNextIndex());
                }

                break;
            case R.id.item_audio_play_nomal:
                if (mClickControler.canTrigger()) {
                    MusicPlayerManager.getInstance().playOrPause();
                }
                break;
            case R.id.iv_course_anchor_head:
            case R.id.tv_course_anchor_name:
                // Teacher-rating and question features need the loaded course detail, so taps
                // before onGetMyCourseDetailSuccess are ignored.
                if (mMyCourseDetailModel == null) {
                    return;
                }
                // The dialog returns a score, text and a URL; only the text and URL are sent,
                // together with the teacher id from the loaded detail.
                ComentTeacherDialog dialog = new ComentTeacherDialog(this, mMyCourseDetailModel, new ComentTeacherDialog.OnCallBack() {
                    @Override
                    public void callBack(int score, String content, String url) {
                        //给老师评论
                        mMyCourseDetailPresenter.onCommentTeacher(String.valueOf(mMyCourseDetailModel.getTeacher_id()), content, url);
                    }
                });
                dialog.show();
                break;

            case R.id.tbn_follow_teacher:
                // strFollowStatue comes from updateUI: "0" sends a follow request, any other value
                // sends an unfollow request; both need teacher_id, and both success callbacks
                // reload the detail so the button state comes from the server.
                if (StringUtils.equals("0", strFollowStatue)) {//关注
                    tbnFollowTeacher.setText(R.string.follow);
                    if (StringUtils.isNotEmpty(teacher_id, true)) {
                        mMyCourseDetailPresenter.onFollowsTeacher(teacher_id);
                    }
                } else {//取消关注
                    tbnFollowTeacher.setText(R.string.followed);
                    if (StringUtils.isNotEmpty(teacher_id, true)) {
                        mMyCourseDetailPresenter.onCancleFollowsTeacherSuccess(teacher_id);
                    }
                }
                break;

            case R.id.lin_introduction:
                // introduce is filled by updateUI, so before the detail loads the popup receives
                // null.
                IntroductionPopupwindow introductionPopupwindow = new IntroductionPopupwindow(this, introduce);
                introductionPopupwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            case R.id.tv_evaluation:
                // The review popup opens only when a course id exists.
                if (StringUtil.isNotEmpty(goods_id))
                    new EvaluationPopupwindow(this, goods_id).showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            case R.id.tv_tableContents:
                // The catalog popup reports picks through iGetPrice, which may switch the course
                // playing on this screen.
                new CatalogPopupwindow(this, goods_id, "4", iGetPrice).showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            case R.id.private_chat_send://提交问题给老师
                // Questions go to the teacher of the loaded course; studentQuestions rejects empty
                // text, so an empty field only shows a prompt.
                if (mMyCourseDetailModel == null) {
                    return;
                }
                String s = etPri.getText().toString();

                // The type argument "0" is passed straight through to the question request.
                studentQuestions(mMyCourseDetailModel.getTeacher_id(), "0", s, String.valueOf(mMyCourseDetailModel.getProduct_id()));

                break;

            default:
                break;
        }
    }


    /**
     * Bound to the main looper so showTime can be called from any thread and still touch views
     * safely.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    //获取进度时调用该方法
    private void showTime(long totalTime, long nowTime) {
        // Posting moves the label updates onto the main thread, whatever thread the player reports
        // progress on.
        mHandler.post(() -> {
            // Values of 1 or less are not shown, so a zero duration or position leaves the
            // previous text in place; both are formatted by TimeUtils.getTimeMS from their string
            // form.
            if (totalTime > 1) {
                String timeMS = TimeUtils.getTimeMS(String.valueOf(totalTime));
                tvTotalTime.setText(timeMS);
            }
            if (nowTime > 1) {
                String timeMS = TimeUtils.getTimeMS(String.valueOf(nowTime));
                tvCurrentTime.setText(timeMS);
            }
        });
    }

    private boolean setCurrentMusicItem(int index) {

        return false;
    }

    private synchronized void setPlayerConfig(int config, int message, boolean isPlay) {

    }

    /**
     * Catalog selection callback: type 1 switches playback to the chosen course on this screen
     * unless it is already the current one; any other type shows a purchase prompt and opens
     * AudioDetailActivity for that product.
     */
    private CatalogPopupwindow.IGetPrice iGetPrice = (price, productId, type) -> {
        LogUtils.w("price:" + price);
        LogUtils.w("productId:" + productId);
        if (type == 1) {
            // goods_id is a String, so the numeric productId is converted before comparing;
            // picking the current course only shows the "playing" toast.
            if (!String.valueOf(productId).equals(goods_id)) {
                mMyCourseDetailPresenter.getMyVideoDetail(String.valueOf(productId));
                // goods_id must follow the new product because getVideoData and later history and
                // question requests read this field, not the id passed to the presenter.
                goods_id = String.valueOf(productId);
            } else {
                ToastUtils.showCenterToast(R.string.playing);
            }
        } else {
            // For other types the user is sent to the detail page of the chosen product instead of
            // playing it.
            ToastUtils.showCenterToast(R.string.please_buy_goods);
            //跳转到详情页面
            startActivity(new Intent(AudioPlayActivity.this, AudioDetailActivity.class).putExtra("goods_id", String.valueOf(productId)));
        }
    };

    /**
     * Each time the screen comes back to the foreground it hides the mini player and reports watch
     * history from the last known position.
     */
    @Override
    protected void onResume() {
        super.onResume();

        MusicWindowManager.getInstance().onInvisible();

        //添加观看历史
        if (watchTime >= 1 * 60 * 1000) {
            // Whole minutes, rounded down: 150000 ms gives "2"; anything from 1 to 59999 ms is
            // reported as "1", and 0 reports nothing.
            addHistory(String.valueOf(watchTime / (60 * 1000)));
        } else if (watchTime > 0 && watchTime < 1 * 60 * 1000) {
            addHistory("1");
        }

    }

    /**
     * 播放状态更新
     */
    @Override
    public void onMusicPlayerState(final int state, final String message) {
        // Player state can arrive off the main thread, so all view work is posted to handler,
        // which runs on the thread that created the activity.
        handler.post(() -> {
            // State 5 with a non-empty message shows that message as a toast before the switch
            // also resets the seek bar and time label.
            if (5 == state && !TextUtils.isEmpty(message)) {
                Toast.makeText(AudioPlayActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            // 0 and 5 clear the seek bar, 3 and 4 swap the play button image, and every other
            // state changes nothing here.
            switch (state) {
                case 0:
                    if (mSeekBar != null) {
                        mSeekBar.setSecondaryProgress(0);
                        mSeekBar.setProgress(0);
                    }
                    break;
                case 3:
                    // State 3 shows the icon_audio_playing image and state 4 shows
                    // icon_audio_pause.
                    itemAudioPlayNomal.setImageDrawable(getResources().getDrawable(R.drawable.icon_audio_playing));
                    break;
                case 4:
                    itemAudioPlayNomal.setImageDrawable(getResources().getDrawable(R.drawable.icon_audio_pause));
                    break;
                case 5:
                    // The null checks guard against the callback arriving when the bound views are
                    // not available.
                    if (mSeekBar != null) {
                        mSeekBar.setSecondaryProgress(0);
                        mSeekBar.setProgress(0);
                    }
                    if (mCurrentTime != null) {
                        mCurrentTime.setText("00:00");
                    }
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onInfo(final int what, final int extra) {
    }

    /**
     * 是否解析完歌曲信息(更新地址信息只会回调此方法)
     *
     * @param duration
     */
    @Override
    public void onPrepared(final long duration) {
        // Fills the seek-row total time from the duration given when the track is prepared,
        // separate from the tvTotalTime label that showTime keeps updated.
        if (mTotalTime != null) {
            mTotalTime.setText(MusicUtils.getInstance().stringForAudioTime(duration));
        }
    }

    /**
     * 缓冲百分比
     *
     * @param percent
     */
    @Deprecated
    @Override
    public void onBufferingUpdate(final int percent) {
        // Buffer percent becomes the secondary progress until it reaches 100, after which further
        // updates are ignored.
        if (mSeekBar != null && mSeekBar.getSecondaryProgress() < 100) {
            mSeekBar.setSecondaryProgress(percent);
        }
    }

    /**
     * 当前点播放的文件信息
     *
     * @param music
     */
    @Override
    public void onPlayMusiconInfo(final BaseAudioInfo music, final int playerIndex) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                setCurrentMusicItem(playerIndex);
            }
        });
    }

    /**
     * 播放进度和缓冲显示更新
     *
     * @param duration
     * @param currentPosition
     */
    @Override
    public void onTaskRuntime(long duration, long currentPosition, long amount, int playerState) {
        // Progress drives both the time labels, through the main-thread post in showTime, and the
        // watchTime that onResume reports.
        showTime(duration, currentPosition);
        // Overwritten on every tick, so seeking backwards lowers the time that will be reported.
        watchTime = currentPosition;
    }

    /**
     * 音频配置
     *
     * @param playerConfig
     * @param option
     * @param isVisiable
     */
    @Override
    public void onPlayerConfig(final int playerConfig, final int option, final boolean isVisiable) {

    }

    private synchronized void updataPlayerParams(long duration, long currentPosition, long amount, final int playerState) {

    }

    /**
     * 切换音频路劲无效处理
     */
    @Override
    public void onMusicPathInvalid(BaseAudioInfo music, int playerIndex) {

    }


//     音乐窗体操作****



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // Back is consumed here: the screen finishes and playback stops, so the mini-player path
        // in onBackOutPlayer is not reached from the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //点击返回栈
            finish();
            MusicPlayerManager.getInstance().onStop();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 创建弹窗播放器
     */
    private void onBackOutPlayer() {
        // The mini player needs the draw-over-apps permission; without it a non-cancelable dialog
        // offers to open settings or to stop playback and leave.
        if (!MusicWindowManager.getInstance().checkAlertWindowsPermission(AudioPlayActivity.this)) {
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
                            try {
                                // API 23 and above have a dedicated overlay-permission screen for
                                // this package; older versions get a toast and the app-details
                                // settings screen.
                                if (Build.VERSION.SDK_INT >= 23) {
                                    Intent permissionsity = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                                    permissionsity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    permissionsity.setData(Uri.parse("package:" + MusicUtils.getInstance().getPackageName(AudioPlayActivity.this)));
                                    // Both branches use request code 2001, but onActivityResult
                                    // only rechecks the permission and does not look at the code.
                                    AudioPlayActivity.this.startActivityForResult(permissionsity, 2001);
                                } else {
                                    Toast.makeText(AudioPlayActivity.this, getString(R.string.text_music_active_open), Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent();
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    AudioPlayActivity.this.startActivityForResult(intent, 2001);
                                }
                            } catch (RuntimeException ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onRefuse(QuireDialog dialog) {
                            // Refusing the permission stops playback before finishing, so no audio
                            // is left playing without a window.
                            dialog.dismiss();
                            MusicPlayerManager.getInstance().onStop();
                            AudioPlayActivity.this.finish();
                        }
                    })
                    .show();
        } else {
            createMiniJukeBoxToWindown();
        }
    }

    /**
     * 创建迷你悬浮窗播放器
     */
    private void createMiniJukeBoxToWindown() {
        // Creates and fills the floating window only when none is showing and a track is current;
        // in every case the window is then made visible and this screen finishes.
        if (!MusicWindowManager.getInstance().isWindowShowing()) {
            BaseAudioInfo baseAudioInfo = MusicPlayerManager.getInstance().getCurrentPlayerMusic();
            // baseAudioInfo is read just above; the null check guards the field reads that follow.
            if (MusicPlayerManager.getInstance().getCurrentPlayerMusic() != null) {
                MusicWindowManager.getInstance()
                        .createMiniJukeBoxToWindown(AudioPlayActivity.this.getApplicationContext());
                //歌曲封面
                MusicStatus musicStatus = new MusicStatus();
                musicStatus.setId(baseAudioInfo.getAudioId());
                musicStatus.setCover(MusicUtils.getInstance().getMusicFrontPath(baseAudioInfo));
                musicStatus.setTitle(baseAudioInfo.getAudioName());
                // Player states 3, 1 and 2 count as playing and are sent to the window as status
                // 2; every other state is sent as status 1.
                int stateType = MusicPlayerManager.getInstance().getPlayerState();
                boolean isPlaying = false;
                if (stateType == 3
                        || stateType == 1
                        || stateType == 2) {
                    isPlaying = true;
                }
                musicStatus.setPlayerStatus(isPlaying ? 2 : 1);
                MusicWindowManager.getInstance().updateWindowStatus(musicStatus);
            }
        }

        // Runs even when no window was created, so finishing always hands over to whatever
        // floating window exists.
        MusicWindowManager.getInstance().onVisible();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever the result code, the permission is checked again and the mini player is created
        // only if it is now granted.
        if (MusicWindowManager.getInstance().checkAlertWindowsPermission(this)) {
            createMiniJukeBoxToWindown();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //第五步：取消播放状态数据回调
        MusicPlayerManager.getInstance().removePlayerListener(this);
        // Unregisters from both player callbacks registered in onCreateNew, so the shared player
        // stops calling into a destroyed activity.
        MusicPlayerManager.getInstance().deleteObserver(this);
        // Passing null clears every pending message and runnable, which ends the one-second
        // spectrum loop and drops queued state updates.
        handler.removeCallbacksAndMessages(null);
        isTouchSeekBar = false;
    }

    @Override
    public void getUserQuestionListSuccess(GetUserQuestionListBean getUserQuestionListBean) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_audio_play;
    }

    /**
     * 被观察者发生通知的地方
     *
     * @param o
     * @param arg
     */
    @Override
    public void update(Observable o, Object arg) {
        // arg --- 其他参数 ,如果需要其他参数 可以传递在发送的时候
        if (!(o instanceof MusicSubjectObservable)) {
            // Only notifications from the player's observable with a non-null argument reach the
            // MusicStatus check.
            return;
        }

        if (arg == null) {
            return;
        }

        if (arg instanceof MusicStatus) {
            //状态音频信息
        }
    }

    @Override
    public void onGetGoodsDetailDataSuccess(MyCourseDetailModel myCourseDetailModel) {

    }

    @Override
    public void onGetMyCourseDetailSuccess(MyCourseDetailModel myCourseDetailModel) {
        // A null detail leaves the current screen state unchanged.
        if (myCourseDetailModel != null) {
            mMyCourseDetailModel = myCourseDetailModel;
            // Playback setup runs before the UI update; both use the same model, and getVideoData
            // also reads mMyCourseDetailModel, so it must be assigned first.
            getVideoData(mMyCourseDetailModel);
            updateUI(myCourseDetailModel);
        }
    }

    @Override
    public void onFollowsTeacherSuccess(Object o) {
        // Refetching the detail brings back the new is_follow value, which updateUI turns into the
        // button text and background.
        ToastUtils.showToastShort(R.string.followed_success);
        //关注成功，更新数据
        mMyCourseDetailPresenter.getMyVideoDetail(goods_id);
    }

    @Override
    public void onCancleFollowsTeacherSuccess(Object o) {
        // As with following, the refetch is what switches the button back, since the click
        // handler's label change is overwritten by updateUI.
        ToastUtils.showToastShort(R.string.followed_cacle);
        //取消关注，更新数据
        mMyCourseDetailPresenter.getMyVideoDetail(goods_id);
    }

    @Override
    public void onCommentCourseSuccess(Object o) {
        ToastUtils.showToastShort(R.string.comment_sucess);
    }

    @Override
    public void onCommentTeacherSuccess(Object o) {
        ToastUtils.showToastShort(R.string.comment_sucess);
    }

    private void getVideoData(final MyCourseDetailModel myCourseDetailModel) {
        // Asks for a download URL for the course file and this course id; the second argument
        // reads the goods_id field, which iGetPrice keeps in step with the course being shown.
        RequestClient.getInstance().getGoodsDownloadUrl(String.valueOf(myCourseDetailModel.getFile_id()), goods_id)
                .subscribe(new ProgressSubscriber<DownloadModel>(AudioPlayActivity.this, false) {
                    @Override
                    public void onNext(DownloadModel downloadModel) {

                        // Without a non-empty URL nothing is handed to the player, so the previous
                        // playlist, if any, keeps playing.
                        if (downloadModel != null && !StringUtils.isEmpty(downloadModel.getUrl())) {


                            List<AudioInfo> musics = new ArrayList<>();
                            musics.clear();

                            //数据
                            AudioInfo musicInfo = new AudioInfo();
                            musicInfo.setAudioCover(mMyCourseDetailModel.getCover());
                            musicInfo.setAudioPath(downloadModel.getUrl());
                            musicInfo.setAudioDescribe(myCourseDetailModel.getIntroduction());
                            // Uses the product id as the player's audio id, which the mini player
                            // later reads through getAudioId.
                            musicInfo.setAudioId(Long.valueOf(myCourseDetailModel.getProduct_id()));
                            musicInfo.setAudioDurtion(123456);
                            musicInfo.setAudioSize(1234456);
                            musicInfo.setNickname(myCourseDetailModel.getTeacher_name());
                            musicInfo.setSelected(true);
                            // The playlist always holds exactly this one track, so index 0 is both
                            // the item to publish and the one to start.
                            musics.add(musicInfo);

                            //第一步：更新歌曲信息的时候调用
                            MusicPlayerManager.getInstance().updateMusicPlayerData(musics, 0);
                            //第二步：手动指定播放歌曲，一般用于刚进入界面。
                            MusicPlayerManager.getInstance().startPlayMusic(0);
                        }
                    }
                });
    }


    /**
     * Both fields are filled by updateUI: introduce feeds the introduction popup and teacher_id
     * feeds the follow and unfollow requests.
     */
    private String introduce;
    private String teacher_id;

    private void updateUI(MyCourseDetailModel myCourseDetailModel) {
        //更新UI

        introduce = myCourseDetailModel.getIntroduction();
        // Cover and teacher avatar paths from the model are joined to a fixed base address before
        // Glide loads them; the avatar load is skipped when its path is empty.
        tv_video_introduce.setText(introduce);
        Glide.with(this)
                .load("http://api.course-host.example/" + myCourseDetailModel.getCover())
                .into(ivBgVideo);
        if (!StringUtils.isEmpty(myCourseDetailModel.getTeacher_cover())) {
            Glide.with(this)
                    .load("http://api.course-host.example/" + myCourseDetailModel.getTeacher_cover())
                    .into(ivCourseAnchorHead);
        }
        tvCourseAnchorName.setText(myCourseDetailModel.getTeacher_name());
        // Kept as a string for the follow requests; the rating dialog and question submit read the
        // id straight from the model instead.
        teacher_id = String.valueOf(myCourseDetailModel.getTeacher_id());
        tvTeacherFollowNumber.setText(getString(R.string.followed_num) + myCourseDetailModel.getFollow_num());

        // Converting is_follow to a string lets the "0" comparison here and in the click handler
        // work whatever its numeric type.
        strFollowStatue = String.valueOf(myCourseDetailModel.getIs_follow());

        // "0" shows the follow label with the clickable blue background; any other value shows the
        // followed label with the unselected background.
        if (StringUtils.equals("0", strFollowStatue)) {//关注
            tbnFollowTeacher.setText(R.string.follow);
            tbnFollowTeacher.setBackgroundResource(R.drawable.selector_button_blue_click);
        } else {//取消关注
            tbnFollowTeacher.setText(R.string.followed);
            tbnFollowTeacher.setBackgroundResource(R.drawable.selector_button_blue_unselect);
        }
    }


    @Override
    public void onGetGoodsDetailOtherDataSuccess(GoodsDetailOtherCourseModel goodsDetailOtherCourseModel) {
        if (goodsDetailOtherCourseModel != null) {
            // Page 1 ends the refresh animation after 500 ms, re-enables load-more and replaces
            // the list, hiding the section when the list is empty; later pages only append.
            if (page == 1) {
                //刷新
                smartRefreshLayout.finishRefresh(500);
                smartRefreshLayout.resetNoMoreData();
                // getInfo() is read without a null check, so a model without a list would throw
                // here.
                if (goodsDetailOtherCourseModel.getInfo().size() > 0) {
                    lin_similarCourses.setVisibility(View.VISIBLE);
                    mAdapter.replaceData(goodsDetailOtherCourseModel.getInfo());
                } else {
                    lin_similarCourses.setVisibility(View.GONE);
                }

            } else {
                //加载
                smartRefreshLayout.finishLoadmore(500);
                // Appending keeps earlier pages; the no-more check below runs for every page.
                mAdapter.addData(goodsDetailOtherCourseModel.getInfo());
            }
            // A short page ends paging: with pageSize 10, a reply of 4 items marks no more data,
            // while exactly 10 allows another load-more.
            if (goodsDetailOtherCourseModel.getInfo().size() < pageSize) {
                //没有更多数据
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        } else {
            lin_similarCourses.setVisibility(View.GONE);
        }
    }

    /**
     * page is incremented before the request, so a failed load still moves the counter forward.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        //更多
        ++page;
        mGoodsDetailOtherPresenter.getGoodsDetailOtherData("4", goods_id, String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //刷新界面(重新获取数据)
        if (StringUtils.isNotEmpty(goods_id, true)) {
            // Resets to the first page and reloads both the detail and the other-courses list; the
            // detail reload also restarts playback through getVideoData.
            page = 1;
            mMyCourseDetailPresenter.getMyVideoDetail(goods_id);//详情
            mGoodsDetailOtherPresenter.getGoodsDetailOtherData("4", goods_id, String.valueOf(page), String.valueOf(pageSize));
        } else {
            ToastUtils.showToastShort(R.string.data_error);
        }
    }


    private void studentQuestions(String teacher_id, String type, String content, String productId) {
        // The request client is fetched lazily on the first question and reused afterwards.
        if (mRequestClient == null) {
            mRequestClient = RequestClient.getInstance();
        }
        // Empty text shows a prompt and returns before any request is made.
        if (StringUtil.isEmpty(content)) {
            ToastUtils.showCenterToast(R.string.please_input_your_question);
            return;
        }

        mRequestClient.studentQuestions(teacher_id, type, content, productId)
                .subscribe(new ProgressSubscriber<Object>(this, true) {
                    @Override
                    public void onNext(Object s) {
                        // On success the input is cleared and the question list is reloaded with
                        // the current page and pageSize for this course.
                        etPri.setText("");
                        ToastUtils.showCenterToast(R.string.operate_success);
                        mGoodsDetailOtherPresenter.getUserQuestionList(page, pageSize, goods_id, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    private void addHistory(String duration) {
        // The first argument "1" is sent unchanged with the duration in whole minutes and the
        // current course id; no progress dialog is shown and the result is ignored.
        RequestClient.getInstance().addHistory("1", duration, goods_id)
                .subscribe(new ProgressSubscriber<Object>(this, false) {
                    @Override
                    public void onNext(Object aLong) {

                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {//判断横竖屏切换
        super.onConfigurationChanged(newConfig);

        // On orientation change the list swaps between a two-column grid in landscape and a single
        // column in portrait, matching the choice made in onCreateNew, then redraws its items.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏使用网格布局管理器
            mRecycler.setLayoutManager(new GridLayoutManager(AudioPlayActivity.this, 2));
            mAdapter.notifyDataSetChanged();

        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏使用列表布局管理器
            mRecycler.setLayoutManager(new LinearLayoutManager(AudioPlayActivity.this));
            mAdapter.notifyDataSetChanged();
        }
    }
}
