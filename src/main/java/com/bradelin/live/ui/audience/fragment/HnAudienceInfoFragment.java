/*
 * Runs the viewer overlay on top of a pulled live stream. It starts playback, shows the host
 * header and follow state, and handles chat, gifts, red packets and room-control messages. Socket
 * text from the anchor receiver, the user's own sends and a few local notices all go through
 * matchLiveMsg. That method parses the JSON by message_type, updates counters and shared
 * permission flags, and passes chat items to mHandler, which appends them to messageList and
 * redraws the list on the Handler's thread. Gifts go through reciverGift into GiftControl and the
 * SVGA player, and ranking data refills mAllList behind the horizontal viewer row. Outgoing
 * messages leave as EventBusBean events for a websocket service; setup happens in initView and
 * initData and teardown in onDestroy.
 */
package com.bradelin.live.ui.audience.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.bradelin.edu.Manifest;
import com.bradelin.edu.AppData;
import com.bradelin.edu.EduApplication;
import com.bradelin.edu.R;
import com.bradelin.edu.adapter.HnOnlineRecAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseApplication;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.base.baselist.EventBusBean;
import com.bradelin.edu.ui.LiveKickOutActivity;
import com.bradelin.edu.ui.LiveRankListActivity;
import com.bradelin.edu.ui.NewMainActivity;
import com.bradelin.edu.ui.PayDialogActivity;
import com.bradelin.edu.ui.bean.GiftListModel;
import com.bradelin.edu.ui.bean.LiveHandlePermissionModel;
import com.bradelin.edu.ui.bean.LiveOnlineListModel;
import com.bradelin.edu.ui.bean.LivePullModel;
import com.bradelin.edu.ui.bean.LiveRoomRankListModel;
import com.bradelin.edu.ui.callback.ILiveOnlineView;
import com.bradelin.edu.ui.login.LoginActivity;
import com.bradelin.edu.ui.presenter.LiveOnlinePresenter;
import com.bradelin.edu.utils.AppManagerUtils;
import com.bradelin.edu.utils.CommonUtils;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.RxTimer;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.utils.keyboard.IkeyBoardCallback;
import com.bradelin.edu.utils.keyboard.KeyBoardEventBus;
import com.bradelin.edu.views.CircleImageView;
import com.bradelin.edu.views.ExitDialogTip;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.edu.zhibo.GlideUtil;
import com.bradelin.edu.zhibo.StringUtil;
import com.bradelin.live.adapter.HnLiveMessageAdapter;
import com.bradelin.live.biz.audience.HnAudienceViewBiz;
import com.bradelin.live.biz.tencent.pull.HnTxPullLiveManager;
import com.bradelin.live.gift.GiftControl;
import com.bradelin.live.gift.widget.CustormAnim;
import com.bradelin.live.gift.widget.GiftModel;
import com.bradelin.live.model.HnLiveListModel;
import com.bradelin.live.model.bean.HnReceiveSocketBean;
import com.bradelin.live.model.event.HnLiveEvent;
import com.bradelin.live.ui.gift.GiftDialog;
import com.bradelin.live.ui.gift.LiveGetRedPakage;
import com.bradelin.live.ui.gift.LiveShareDialog;
import com.bradelin.live.ui.gift.UserLiveManagerDialog;
import com.bradelin.live.util.HnLiveConstants;
import com.bradelin.live.util.SendMessageUtils;
import com.bradelin.live.util.TinyTaskExecutor;
import com.bradelin.live.widget.danmu.DanmakuActionManager;
import com.bradelin.live.widget.danmu.DanmakuChannel;
import com.lqr.emoji.EmotionLayout;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description:观看直播房间界面信息界面，不包含直播视频的内容
 */
public class HnAudienceInfoFragment extends BaseFragment implements IkeyBoardCallback, ILiveOnlineView, View.OnLayoutChangeListener, View.OnTouchListener {
    /**
     * The view fields below are bound by ButterKnife in onCreateView and unbound in onDestroyView.
     */
    @BindView(R.id.rootView)
    FrameLayout rootView;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.ib_share)
    ImageView ibShare;
    @BindView(R.id.ll_online_num)
    LinearLayout llOnlineNum;
    @BindView(R.id.tv_online_num)
    TextView tvOnlineNum;
    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.tv_viewers)
    TextView tvViewers;
    @BindView(R.id.containerVG)
    LinearLayout containerVG;
    @BindView(R.id.fiv_header)
    FrescoImageView fivHeader;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.recy_online)
    RecyclerView recyOnline;
    @BindView(R.id.ll_anc_info)
    LinearLayout llAncInfo;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.ib_gift)
    ImageView ibGift;
    @BindView(R.id.tv_input_msg)
    TextView tvInputMsg;
    @BindView(R.id.bottom_fra)
    FrameLayout bottomFra;
    @BindView(R.id.rl_red_pakage)
    RelativeLayout rlRedPakage;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.message_input_et)
    EditText messageInputEt;
    @BindView(R.id.message_talk_tb)
    ToggleButton messageTalkTb;
    @BindView(R.id.message_send_tv)
    ImageView messageSendTv;
    /**
     * Input bar that holds the edit text. It and bottomCon are toggled as a pair, one shown while
     * the other is hidden, by the keyboard callbacks, the send paths and a tap on the content
     * area.
     */
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    /**
     * Panel that mHandler shows for message type 5, filled with the host avatar, name, peak viewer
     * count and follow state.
     */
    @BindView(R.id.ll_content_finish)
    LinearLayout LLFinishContent;
    @BindView(R.id.iv_icon)
    CircleImageView ivIcon;
    @BindView(R.id.tv_teacherName)
    TextView tvTeacherName;
    @BindView(R.id.tv_attention1)
    TextView tvAttention;
    @BindView(R.id.tv_red_pakage)
    TextView tvRedPakage;
    @BindView(R.id.bottom_con)
    LinearLayout bottomCon;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    @BindView(R.id.elEmotion)
    EmotionLayout mElEmotion;
    @BindView(R.id.ll_main_online_num)
    LinearLayout llMainOnlineNum;
    @BindView(R.id.iv_more_rank_list)
    ImageView ivMoreRankList;
    /**
     * Top area, hidden while the keyboard is up and restored by onKeyBoardHidden.
     */
    @BindView(R.id.rl_top_con)
    RelativeLayout rlTopCon;
    /**
     * Player for full-screen gift animations. It is made visible only once a parse completes and
     * is hidden again, with a toast, if parsing fails.
     */
    @BindView(R.id.svgaImageView)
    SVGAImageView svgaImageView;
    /**
     * Both danmaku channels are given the same DanmakuActionManager in initView; type 9 messages
     * reach them only through that manager.
     */
    @BindView(R.id.danA)
    DanmakuChannel mDanmakuChannelA;

    @BindView(R.id.danB)
    DanmakuChannel mDanmakuChannelB;

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_red_pakage)
    ImageView ivRedPakage;
    @BindView(R.id.iv_emoji)
    ImageView ivEmoji;
    /**
     * Holds the binding made in onCreateView so that onDestroyView can release it.
     */
    Unbinder unbinder1;
    /**
     * Container where GiftControl lays out the gift banners.
     */
    @BindView(R.id.ll_gift_parent)
    LinearLayout llGiftParent;
    /**
     * Message type stamped on chat the user sends. It starts as "1", and the keyboard send path
     * echoes a message locally only while it is still "1".
     */
    private String mMessageType = "1";
    private LiveShareDialog mLiveShareDialog;
    private String shareUrl;
    private String shareTitle;
    private String shareContent;

    private HnLiveMessageAdapter mMessageAdapter;
    private String teacher_id;// 老师ID
    private String product_id;//房间号
    /**
     * 直播观看人数
     */
    private int watchNum = 0;
    /**
     * Latest viewer count as text, taken from enter and leave messages. watchNum keeps the highest
     * value parsed from it: counts 5, 8 and 6 leave count at "6" and watchNum at 8.
     */
    private String count = "0";
    private String mVip;
    private String mHeadUrl;
    private String mOwn_id;
    private String redPakageId;
    /**
     * Set from the text of a type 11 message. The red packet button refuses to open the claim
     * dialog while this is empty.
     */
    private String red_packet_id;
    /**
     * Copied into every GiftModel; when it is true, loadGift also receives a hit combo.
     */
    private boolean currentStart = false;
    /**
     * One field serves two timers: the reconnect delay after a parse failure and the 5000 ms
     * return to the main screen after type 5. onDestroy cancels whichever one is stored here.
     */
    private RxTimer rxTimer;
    /**
     * Room description read from the arguments. Most handlers take the room id, teacher id and
     * follow state from it, and the follow calls update its follow flag and fan count in place.
     */
    private HnLiveListModel.LiveListBean bean;
    private GiftDialog mGiftDialog;
    private LiveOnlinePresenter mLiveOnlinePresenter;
    private LivePullModel livePullModel;
    private Gson mGson;
    private HnOnlineRecAdapter mHnOnlineRecAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * First-visible index last seen during a user scroll. onScroll compares each new index against
     * it to tell an upward scroll from a downward one.
     */
    private int lastVisibleItemPosition = 0;
    /**
     * Starts true, so chat refreshes call notifyDataSetChanged until the user first scrolls. After
     * that, initMessageAdapter chooses between a plain refresh and holding the current position.
     */
    private boolean IS_MOVE_UP = true;
    /**
     * Set true when a scroll stops on the last row and false when the user scrolls back up. While
     * it is true, new messages refresh the list normally instead of pinning the position.
     */
    private boolean IS_SHOW_NEWS_S = false;
    private int showPosition = 1;
    private String user_nama;
    private ChatMessageReceiver chatMessageReceiver;
    /**
     * True only during touch scrolls and flings. onScroll ignores callbacks while it is false, so
     * scroll events caused by layout changes leave the two flags above alone.
     */
    private boolean scrollFlag = false;
    //gift
    private SVGAParser mSVGAParser;
    private GiftControl giftControl;
    private int firstVisiblePositionTop;
    private int mListFocus;
    private HnAudienceViewBiz mHnAudienceViewBiz;
    /**
     * One third of the display height in pixels, for example 640 on a 1920 px screen. It is passed
     * to HnAudienceViewBiz on each layout change.
     */
    private int keyHeight;
    private UserLiveManagerDialog mUserLiveManagerDialog;
    private ChatMessageReceiver2 chatMessageReceiver2;
    private DanmakuActionManager danmakuActionManager;


    /**
     * 直播间用户在线列表
     */
    private ArrayList<LiveRoomRankListModel.RankingBean> mAllList = new ArrayList<>();
    /**
     * Rows shown in lvMessage. mHandler grows it through addMsgData, which caps it at 201 entries.
     */
    private ArrayList<HnReceiveSocketBean> messageList = new ArrayList<>();

    /**
     * Stores the room under the key "data", which initData reads back. A fragment built without it
     * skips playback and room setup.
     */
    public static HnAudienceInfoFragment newInstance(HnLiveListModel.LiveListBean bean) {
        HnAudienceInfoFragment fragment = new HnAudienceInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets up everything that does not depend on the room: bus subscriptions, the websocket start
     * request, the user's profile values, input listeners, both receivers, gift display, danmaku
     * channels and the emotion keyboard.
     */
    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so registration is guarded here
        // and onDestroy uses the matching check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        KeyBoardEventBus.getDefault().register(this);
        // Asks the websocket service to start. The connect timer action posts the same event again
        // after a parse failure in matchLiveMsg.
        EventBus.getDefault().post(new EventBusBean(0, "START__WEBSOCKET_SERVICE", ""));
        mLiveOnlinePresenter = new LiveOnlinePresenter(mActivity);
        mLiveOnlinePresenter.setLiveOnlineView(this);
        livePullModel = new LivePullModel();
        // Own id, name, VIP flag and avatar are stamped into every message built here. The id is
        // also compared with senders to recognise the user's own messages.
        mOwn_id = PrefUtils.getString("ID", "");
        user_nama = PrefUtils.getString("NICKNAME", "");
        mVip = PrefUtils.getString("VIP", "0");
        mHeadUrl = PrefUtils.getString("HEADING", "");
        setSendMsg();
        // Both receivers are registered with the LIVE_MESSAGE permission, so only broadcasters
        // holding it reach them. They stay registered until onDestroy.
        doRegisterReceiver();
        doRegisterReceiver2();
        //在线用户
        initUserHeaderAdapter();
        //动画特效
        mSVGAParser = new SVGAParser(mActivity);
        giftControl = new GiftControl(mActivity);
        giftControl.setGiftLayout(llGiftParent, 3)//礼物显示属性
                .setHideMode(false)//是否隐藏礼物
                .setCustormAnim(new CustormAnim()); //礼物动画
        giftControl.setDisplayMode(0);

        //弹幕
        danmakuActionManager = new DanmakuActionManager();
        mDanmakuChannelA.setDanAction(danmakuActionManager);
        mDanmakuChannelB.setDanAction(danmakuActionManager);
        danmakuActionManager.addChannel(mDanmakuChannelA);
        danmakuActionManager.addChannel(mDanmakuChannelB);
        //表情
        keyHeight = mActivity.getWindowManager().getDefaultDisplay().getHeight() / 3;
        mHnAudienceViewBiz = new HnAudienceViewBiz();
        // The biz object wires the emoji button, edit text and emotion panel together.
        // attachEditText lets the panel insert into messageInputEt, and the panel's add and
        // settings buttons are hidden.
        mHnAudienceViewBiz.initEmotionKeyboard(mActivity, llContent, ivEmoji, messageInputEt, mElEmotion);
        mElEmotion.attachEditText(messageInputEt);
        mElEmotion.setEmotionAddVisiable(false);
        mElEmotion.setEmotionSettingVisiable(false);
    }

    /**
     * Reads the room, fills the header, starts pulling the stream into video_view and requests the
     * online list. Without arguments or a room none of that runs, but the delayed notice and the
     * viewer row are still set up.
     */
    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            bean = arguments.getParcelable("data");
            if (bean != null) {
                teacher_id = bean.getTeacherId();
                product_id = bean.getRoomId();
                updateUi();
                //拉流播放
                HnTxPullLiveManager.getInstance().init(mActivity, bean.getPullUrl(), (TXCloudVideoView) rootView.findViewById(R.id.video_view)).startPullLive();
                // The presenter answers through onGetLiveOnlineDataSuccess or
                // onGetLiveOnlineDataFail, because this fragment was set as its view in initView.
                mLiveOnlinePresenter.getLiveOnlineDataList(product_id);
            }
        }

        //直播通知消息
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Three seconds after start, a local notice built from live_notify_msg with
                // message type "0" is passed through matchLiveMsg. It lands in the chat list as a
                // system row and is never posted to the service.
                String notify = mActivity.getApplication().getString(R.string.live_notify_msg);
                String webMsg = SendMessageUtils.getWebSocketMsg(bean.getRoomId(), notify, user_nama, "0", mOwn_id,
                        mVip, mHeadUrl, "", "","");
                matchLiveMsg(webMsg);
            }
        }, 3000);

        // A new adapter is made here over the same mAllList, even if initUserHeaderAdapter already
        // made one. Later refreshes then notify this instance.
        mHnOnlineRecAdapter = new HnOnlineRecAdapter(mActivity, mAllList);
        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyOnline.setLayoutManager(mLinearLayoutManager);
        recyOnline.setAdapter(mHnOnlineRecAdapter);
        // Tapping any avatar opens the room ranking screen, passing the peak viewer count and
        // is_anchor "0" to mark the user as a viewer.
        mHnOnlineRecAdapter.setOnItemClickListener(new HnOnlineRecAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mActivity.startActivity(new Intent(mActivity, LiveRankListActivity.class)
                        .putExtra("product_id", product_id)
                        .putExtra("watchNum", String.valueOf(watchNum))
                        .putExtra("is_anchor", "0"));
            }

        });
    }

    /**
     * Redraws the header from bean and is called again after each follow change. A follow flag of
     * "1" shows both follow buttons as followed with the unselect background; any other value
     * shows them as not followed.
     */
    private void updateUi() {
        fivHeader.setImageURI(bean.getAvator());
        tvName.setText(bean.getNickName());

        // The fan count is kept as text in bean and parsed here. The follow handlers write the
        // changed count back as text before calling this method.
        int num = Integer.valueOf(bean.getFunNum());

        tvOnline.setText(getString(R.string.fan_num) + "：" + num);
        if (StringUtils.equals("1", bean.getFollow())) {
            tvFollow.setText(R.string.followed);
            tvAttention.setText(R.string.followed);
            tvFollow.setBackgroundResource(R.drawable.selector_button_blue_unselect);
            tvAttention.setBackgroundResource(R.drawable.selector_button_blue_unselect);
        } else {
            tvFollow.setText(R.string.follow);
            tvAttention.setText(R.string.follow);
            tvFollow.setBackgroundResource(R.drawable.selector_button_blue_click);
            tvAttention.setBackgroundResource(R.drawable.selector_button_blue_click);
        }
    }

    /**
     * Replaces the viewer row only when the ranking is non-empty, so an empty answer keeps the
     * current list. Positions are renumbered in list order, so three entries get 0, 1 and 2.
     */
    @Override
    public void onGetLiveOnlineDataSuccess(LiveRoomRankListModel liveRoomListModel) {
        if (liveRoomListModel != null && liveRoomListModel.getRanking().size() > 0) {
            mAllList.clear();
            mAllList.addAll(liveRoomListModel.getRanking());
            for (int i = 0; i < mAllList.size(); i++) {
                mAllList.get(i).setPosition(i);
            }
            initUserHeaderAdapter();
        }
    }

    /**
     * Creates the horizontal adapter on the first call and afterwards only notifies it. Callers
     * must change mAllList first, because the adapter reads that same list.
     */
    public void initUserHeaderAdapter() {
        if (mHnOnlineRecAdapter == null) {
            mHnOnlineRecAdapter = new HnOnlineRecAdapter(mActivity, mAllList);
            mLinearLayoutManager = new LinearLayoutManager(mActivity);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyOnline.setLayoutManager(mLinearLayoutManager);
            recyOnline.setAdapter(mHnOnlineRecAdapter);
        } else {
            mHnOnlineRecAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Plays a full-screen gift animation, where id is the gift id as text. Ids below 9 parse a
     * bundled asset, with "7" and "8" mapped to the two named files. Other ids download the
     * animation path appended to the server base address. A non-numeric id makes Integer.valueOf
     * throw, the catch prints the error and nothing plays.
     */
    private void showBigGiftAnmi(final String animation, String id) {
        if (StringUtils.isEmpty(animation)) {
            return;
        }
        try {
            if (Integer.valueOf(id) < 9) {
                String fileName = "";
                if (StringUtils.equals("7", id)) {//火箭
                    fileName = "rocker.svga";
                } else if (StringUtils.equals("8", id)) {//皇家座驾
                    fileName = "car.svga";
                }
                mSVGAParser.parse(fileName, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        svgaImageView.setVisibility(View.VISIBLE);
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svgaImageView.setImageDrawable(drawable);
                        svgaImageView.startAnimation();
                    }

                    @Override
                    public void onError() {
                        svgaImageView.setVisibility(View.GONE);
                        ToastUtils.showCenterToast(getString(R.string.can_not_pley_now));
                    }
                });
            } else {
                // Remote animations load asynchronously; the callbacks run when parsing ends and
                // switch visibility only then.
                mSVGAParser.parse(new URL("http://api.live.example/" + animation), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        svgaImageView.setVisibility(View.VISIBLE);
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svgaImageView.setImageDrawable(drawable);
                        svgaImageView.startAnimation();
                    }

                    @Override
                    public void onError() {
                        svgaImageView.setVisibility(View.GONE);
                        ToastUtils.showCenterToast(getString(R.string.can_not_pley_now));
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called through KeyBoardEventBus. It shows the input bar and hides the top and bottom bars,
     * and onKeyBoardHidden reverses exactly these three.
     */
    @Override
    public void onKeyBoardShow() {
        rlMessage.setVisibility(View.VISIBLE);
        rlTopCon.setVisibility(View.GONE);
        bottomCon.setVisibility(View.GONE);
    }

    @Override
    public void onKeyBoardHidden() {
        rlMessage.setVisibility(View.GONE);
        rlTopCon.setVisibility(View.VISIBLE);
        bottomCon.setVisibility(View.VISIBLE);
    }

    /**
     * ButterKnife binds the fields to the view returned by the base class, and the binder is kept
     * for onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder1.unbind();
    }

    /**
     * Releases the bus subscriptions, both receivers, any pending timer and the queued gifts. The
     * stream pull started in initData is stopped last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        KeyBoardEventBus.getDefault().unregister(this);
        if (chatMessageReceiver != null) {
            mActivity.unregisterReceiver(chatMessageReceiver);
        }
        if (chatMessageReceiver2 != null) {
            mActivity.unregisterReceiver(chatMessageReceiver2);
        }
        if (rxTimer != null) {
            rxTimer.cancel();
        }
        if (giftControl != null) {
            giftControl.cleanAll();
        }
        HnTxPullLiveManager.getInstance().onPullDestory(null);
    }

    /**
     * Only SHOW_LIVE_RANK is matched, and that case does nothing.
     */
    @Subscribe
    public void onEventBusCallBack(EventBusBean event) {
        if (event != null) {
            switch (event.getType()) {
                case "SHOW_LIVE_RANK":
                    break;
            }
        }
    }

    /**
     * 返回键(HnAudienceActivity 发出)，同关闭
     */
    @Subscribe
    public void onEventBusCallBack(HnLiveEvent event) {
        // The Live_Back event takes the same path as tapping the close button, so leaving by back
        // also asks the websocket service to stop.
        if (event != null && HnLiveConstants.EventBus.Live_Back.equals(event.getType())) {
            onViewClicked(tvClose);
        }
    }

    /**
     * A single handler serves every view id listed in the annotation, and the switch chooses the
     * action by id. Other code, such as the back event, can pass a bound view to trigger the same
     * branch.
     */
    @OnClick({R.id.ll_main_online_num, R.id.iv_more_rank_list, R.id.tv_return, R.id.tv_follow, R.id.tv_close, R.id.ib_share, R.id.manager, R.id.ib_gift, R.id.tv_input_msg, R.id.message_send_tv, R.id.rl_red_pakage, R.id.ll_content, R.id.tv_attention1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_return:
                mActivity.startActivity(new Intent(mActivity, NewMainActivity.class));
                mActivity.finish();
                break;
            // Closing runs the biz back handling, asks the websocket service to stop and then
            // finishes the activity.
            case R.id.tv_close:
                mHnAudienceViewBiz.onBack(rlMessage, bottomCon, mElEmotion, 1L, 1, "1", mActivity);
                EventBus.getDefault().post(new EventBusBean(0, "STOP_WEBSOCKET_SERVICE", ""));
                mActivity.finish();
                break;
            case R.id.manager:    //管理员
                mUserLiveManagerDialog = UserLiveManagerDialog.newInstance(product_id);
                mUserLiveManagerDialog.show(mActivity.getSupportFragmentManager(), "manage");
                break;
            case R.id.ib_gift:    //礼物
                mGiftDialog = GiftDialog.newInstance(teacher_id, product_id);
                mGiftDialog.show(mActivity.getSupportFragmentManager(), "gift");
                break;
            case R.id.message_send_tv:    //发表消息
                // A blank or whitespace-only message is rejected before the permission check.
                String message = messageInputEt.getText().toString().trim();
                if (!StringUtils.isNotEmpty(message, true)) {
                    ToastUtils.showToastShort(getString(R.string.the_message_can_empty));
                    return;
                }
                // The permission model is shared application state that message types 6 to 10
                // change. A forbiden value of "1" blocks sending; when no model is loaded, sending
                // goes ahead.
                LiveHandlePermissionModel handlePermissionModel = BaseApplication.getLiveHandlePermissionModel();
                if (handlePermissionModel != null) {
                    String fordiden = handlePermissionModel.getForbiden();
                    if (StringUtils.equals("1", fordiden)) {
                        Toast.makeText(mActivity, getString(R.string.you_had_been_forbiddened_for_manager), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                ((InputMethodManager) messageInputEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                // Restores the bottom bar directly rather than waiting for the keyboard-hidden
                // callback.
                if (rlMessage.getVisibility() == View.VISIBLE) {
                    rlMessage.setVisibility(View.GONE);
                    bottomCon.setVisibility(View.VISIBLE);
                }
                // The message is posted to the websocket service and also passed straight to
                // matchLiveMsg, so it appears in the local list without waiting for the server.
                String webMessage = SendMessageUtils.getWebSocketMsg(bean.getRoomId(), message, user_nama, mMessageType, mOwn_id, mVip, mHeadUrl,"","","");
                EventBus.getDefault().post(new EventBusBean(0, "AUDIENCE_SEND_MESSAGE_DATA", webMessage));
                messageInputEt.setText("");
                matchLiveMsg(webMessage);
                break;
            case R.id.ib_share:    //分享
                // The share link is the share base address followed by the room id.
                shareUrl = "http://share.live.example/app/?id=" + product_id;
                shareTitle = getString(R.string.uton_share_title);
                shareContent = getString(R.string.uton_share_content);
                mLiveShareDialog = LiveShareDialog.newInstance(product_id, shareUrl, shareTitle,shareContent, "");
                mLiveShareDialog.show(mActivity.getSupportFragmentManager(), "share");
                break;
            case R.id.rl_red_pakage:
                // red_packet_id stays empty until a type 11 message arrives, and a type 13 message
                // hides this button again.
                if (StringUtils.isEmpty(red_packet_id)) {
                    ToastUtils.showToastShort(getString(R.string.you_can_join_in_get_package_activity_now));
                    return;
                }
                // The fragment does nothing with the dialog's result code.
                LiveGetRedPakage liveGetRedPakage = new LiveGetRedPakage(mActivity, product_id, red_packet_id, new LiveGetRedPakage.OnCallBack() {
                    @Override
                    public void callBack(int code) {
                    }
                });
                liveGetRedPakage.show();
                liveGetRedPakage.setCanceledOnTouchOutside(true);
                break;
            case R.id.tv_attention1:
            case R.id.tv_follow:
                // The follow flag decides which request runs: "1" unfollows and anything else
                // follows. Both requests update bean and redraw the header on success.
                if (bean == null || bean.getFollow() == null) {
                    return;
                }
                if (StringUtils.equals("1", bean.getFollow())) {
                    toCancleFollows(bean.getTeacherId());
                } else {
                    toFollows(bean.getTeacherId());
                }
                break;
            case R.id.ll_main_online_num:
            case R.id.iv_more_rank_list:
                mActivity.startActivity(new Intent(mActivity, LiveRankListActivity.class)
                        .putExtra("product_id", product_id)
                        .putExtra("watchNum", String.valueOf(watchNum))
                        .putExtra("is_anchor", "0"));
                break;
            // A tap on the content area closes the input bar only while it is showing.
            case R.id.ll_content:  //关闭键盘
                if (rlMessage.getVisibility() == View.VISIBLE) {
                    ((InputMethodManager) messageInputEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    rlMessage.setVisibility(View.GONE);
                    bottomCon.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_input_msg:
                // Applies the same forbidden check as sending before the input bar opens.
                LiveHandlePermissionModel handlePermissionModel1 = BaseApplication.getLiveHandlePermissionModel();
                if (handlePermissionModel1 != null) {
                    String fordiden1 = handlePermissionModel1.getForbiden();
                    if (StringUtils.equals("1", fordiden1)) {
                        Toast.makeText(mActivity, getString(R.string.you_had_been_forbiddened_for_manager), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                showMessageSendLayout(rlMessage, bottomCon, messageInputEt, mActivity);
                break;
        }
    }

    /**
     * Listens for anchor broadcasts that carry a JSON message and a type extra.
     */
    private void doRegisterReceiver() {
        chatMessageReceiver = new ChatMessageReceiver();
        IntentFilter filter = new IntentFilter("com.bradelin.edu.content.anchor");
        mActivity.registerReceiver(chatMessageReceiver, filter, Manifest.permission.LIVE_MESSAGE, null);
    }

    /**
     * Listens for gift broadcasts that carry the chosen gift as gift_data.
     */
    private void doRegisterReceiver2() {
        chatMessageReceiver2 = new ChatMessageReceiver2();
        IntentFilter filter = new IntentFilter("com.bradelin.edu.send.gift");
        mActivity.registerReceiver(chatMessageReceiver2, filter, Manifest.permission.LIVE_MESSAGE, null);
    }

    /**
     * 接收主播端发过来的消息
     */
    private class ChatMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The message is parsed only to read room_id. If parsing fails, room_id stays empty
            // and the last branch handles it like a message with no room.
            String chat_msg = intent.getStringExtra("message");
            String type = intent.getStringExtra("type");
            String room_id = "";
            try {
                JSONObject jsonObject = new JSONObject(chat_msg);
                room_id = jsonObject.getString("room_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Messages for this room are routed by the type extra. "0" is shown locally, "1" is
            // answered with a "connet" message of message_type "2" sent through the service, and
            // "2" is forwarded unchanged as anchor data. Messages carrying another room id are
            // dropped.
            if (StringUtils.equals(room_id, bean.getRoomId())) {
                switch (type) {
                    case "0":
                        matchLiveMsg(chat_msg);
                        break;
                    case "1":
                        String message = SendMessageUtils.getWebSocketMsg(bean.getRoomId(), "connet", user_nama, "2", mOwn_id, mVip, mHeadUrl,"", "","");
                        EventBus.getDefault().post(new EventBusBean(0, "AUDIENCE_SEND_MESSAGE_DATA", message));
                        break;
                    case "2":
                        EventBus.getDefault().post(new EventBusBean(0, "ANCHOR_SEND_MESSAGE_DATA", chat_msg));
                        break;
                }
            } else if (StringUtil.isEmpty(room_id)) {
                // With no room id, the same "connet" reply is sent. matchLiveMsg leaves the count
                // alone for type "2" messages whose text is "connet".
                String message = SendMessageUtils.getWebSocketMsg(bean.getRoomId(), "connet", user_nama, "2", mOwn_id, mVip, mHeadUrl,"", "","");
                EventBus.getDefault().post(new EventBusBean(0, "AUDIENCE_SEND_MESSAGE_DATA", message));
            }
        }
    }

    /**
     * 接收礼物消息
     */
    private class ChatMessageReceiver2 extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without extras is ignored. With a gift, a type "4" message carrying the
            // gift id as its text is shown locally and posted to the service. sendLiveGift then
            // reports one unit of the gift to the server for the teacher and room.
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                GiftListModel.InfoBean data = bundle.getParcelable("gift_data");
                String message = SendMessageUtils.getWebSocketMsg(product_id, data.getGift_id(), user_nama, "4", mOwn_id, mVip, mHeadUrl,"", "","");
                matchLiveMsg(message);
                EventBus.getDefault().post(new EventBusBean(0, "AUDIENCE_SEND_MESSAGE_DATA", message));
                sendLiveGift(data.getGift_id(), "1", teacher_id, bean.getRoomId());
            }
        }
    }

    /**
     * 初始化消息列表
     */

    public void initMessageAdapter() {
        // Called by mHandler after each append, and the first call creates the adapter. Later
        // calls pass the list to the adapter and then either refresh normally (IS_MOVE_UP still
        // true, or the user has returned to the bottom) or hold the view in place. The scroll
        // listener is attached again on every call, replacing the previous one.
        if (mMessageAdapter == null) {
            mMessageAdapter = new HnLiveMessageAdapter(mActivity, messageList);
            lvMessage.setAdapter(mMessageAdapter);
        } else {
            //分页问题，messageList 不在连续上滑
            mMessageAdapter.setDataList(messageList);
            if (!IS_MOVE_UP) {//上啦/下拉
                if (IS_SHOW_NEWS_S) {
                    mMessageAdapter.notifyDataSetChanged();
                } else {
                    mListFocus = lvMessage.getFirstVisiblePosition();
                    // Selects the row just below the current first visible row; a first visible
                    // row of 10 selects row 11.
                    lvMessage.setSelection(mListFocus + 1);

                    //判断该条是否是自己发布的消息,如果是跳到列表页最后一行
                    if (messageList.size() > 0 && messageList.get(messageList.size() - 1) != null && messageList.get(messageList.size() - 1).getUser_id() != null
                            && StringUtils.equals(messageList.get(messageList.size() - 1).getUser_id(), mOwn_id)) {
                        // If the newest message came from the user, the list jumps to the last row
                        // even while it is being held in place.
                        lvMessage.setSelection(mMessageAdapter.getCount() - 1);
                    }
                }
            } else {  //正常的刷新
                mMessageAdapter.notifyDataSetChanged();
            }
        }
        //设置滚动监听事件
        lvMessage.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // These states feed the flags used by initMessageAdapter. Touch scrolls and flings
                // turn on onScroll tracking, and stopping on the last row switches the list back
                // to following new messages.
                switch (scrollState) {
                    case SCROLL_STATE_FLING:
                        scrollFlag = true;
                        break;
                    case SCROLL_STATE_IDLE:
                        //列表显示在最底部的时候，重置这两个参数
                        scrollFlag = false;
                        if (lvMessage.getLastVisiblePosition() == (lvMessage.getCount() - 1)) {
                            IS_MOVE_UP = false;
                            IS_SHOW_NEWS_S = true;
                        }
                        lvMessage.getFirstVisiblePosition();
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        scrollFlag = true;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                if (!scrollFlag) {
                    return;
                }
                // Trace with lastVisibleItemPosition 12. A first row of 10 clears IS_SHOW_NEWS_S,
                // then records 10 and clears IS_MOVE_UP. A first row of 12 returns at once. A
                // first row of 14 records 14 and clears IS_MOVE_UP without touching
                // IS_SHOW_NEWS_S.
                if (firstVisibleItem < lastVisibleItemPosition) {//如果当前的列表的第一位比最后一位小，说明滑动在底部上滑

                    IS_SHOW_NEWS_S = false;
                } else if (firstVisibleItem <= lastVisibleItemPosition) {
                    return;
                }
                lastVisibleItemPosition = firstVisibleItem;
                //列表不在保持显示最底部的状态的时候
                IS_MOVE_UP = false;
            }
        });
    }

    /**
     * Main parser for every chat string; it reads message_type and message first. Types 0, 1, 2, 3
     * and 5 go to mHandler, 4 goes to reciverGift, and 6 to 10 update the shared permission model,
     * with 8 also leaving the room. Types 11 and 13 show and hide the red packet button, and 14
     * clears cached data and offers to log in again or exit. Any exception, such as a missing key
     * or a non-numeric count, lands in the catch.
     */
    private void matchLiveMsg(String chat_msg) {
        LogUtils.e("matchLiveMsg_Au" + chat_msg);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(chat_msg);
            String type = jsonObject.getString("message_type");
            String message = jsonObject.getString("message");
            if (StringUtils.equals("2", type) && !StringUtils.equals("connet", message)) {//进入直播间
                count = jsonObject.getString("count");
            }
            if (StringUtils.equals("3", type)) {//离开直播间
                count = jsonObject.getString("count");
            }
            // count starts at "0", so messages without a count still parse here. watchNum only
            // rises: after counts 5 and then 3 it stays 5.
            if (Integer.valueOf(count) > watchNum) {
                watchNum = Integer.valueOf(count);
            }
            // The viewer label is only ever shown here, never hidden, so a count of "0" leaves it
            // as it was.
            if (StringUtils.isNotEmpty(count, true) && !StringUtils.equals("0", count)) {
                llOnlineNum.setVisibility(View.VISIBLE);
                tvOnlineNum.setText(count + getString(R.string.the_amount_of_watch_people));
            }
            if (mGson == null) {
                mGson = new Gson();
            }
            Message msg = mHandler.obtainMessage();
            // Gson maps the whole JSON to the bean before the type is checked, so every branch
            // below can use liveBean.
            HnReceiveSocketBean liveBean = mGson.fromJson(chat_msg, HnReceiveSocketBean.class);
            msg.obj = liveBean;
            if ("1".equals(type)) {
                msg.what = 1;
                mHandler.sendMessage(msg);
            } else if ("2".equals(type)) {
                // Enter and leave messages also broadcast the user to the online list through
                // dynamicUpdate, with "1" for enter and "0" for leave. Type 3 reaches mHandler,
                // which does not add it to the chat.
                msg.what = 2;
                mHandler.sendMessage(msg);
                /*动态*/
                dynamicUpdate(jsonObject, "1");
            } else if ("0".equals(type)) {//系统通知消息
                msg.what = 0;
                mHandler.sendMessage(msg);
            } else if ("3".equals(type)) {
                msg.what = 3;
                mHandler.sendMessage(msg);
                /*动态，离开直播间*/
                dynamicUpdate(jsonObject, "0");
            } else if ("4".equals(type)) {//礼物
                reciverGift(chat_msg, jsonObject);
            } else if ("5".equals(type)) {
                msg.what = 5;
                mHandler.sendMessage(msg);
            } else if ("6".equals(type)) {  //设为管理员
                // A permission change needs the shared model; if none is loaded, the change is
                // dropped.
                if (BaseApplication.getLiveHandlePermissionModel() == null) {
                    return;
                }
                BaseApplication.getLiveHandlePermissionModel().setManager("1");
            } else if ("7".equals(type)) {  //取消管理员
                if (BaseApplication.getLiveHandlePermissionModel() == null) {
                    return;
                }
                BaseApplication.getLiveHandlePermissionModel().setManager("0");
            } else if ("8".equals(type)) {  //黑名单
                if (BaseApplication.getLiveHandlePermissionModel() != null) {
                    BaseApplication.getLiveHandlePermissionModel().setBlack("1");
                }
                // The blacklist flag is set only when the model exists, but the kick-out screen
                // opens and this activity finishes in either case.
                mActivity.startActivity(new Intent(mActivity, LiveKickOutActivity.class));
                getActivity().finish();
            } else if ("9".equals(type)) {  //禁言
                // These setters write back values read from the same bean, so only the message
                // text changes. It is replaced by the forbidden notice before the bean goes to the
                // danmaku manager.
                liveBean.setUser_img(liveBean.getUser_img());
                liveBean.setUser_name(liveBean.getUser_name());
                liveBean.setMessage(getString(R.string.you_had_been_forbiddened_for_manager));
                liveBean.setMessage_type(liveBean.getMessage_type());
                liveBean.setUser_id(liveBean.getUser_id());
                liveBean.setVip(liveBean.getVip());
                danmakuActionManager.addDanmu(liveBean);
                if (BaseApplication.getLiveHandlePermissionModel() == null) {
                    return;
                }
                BaseApplication.getLiveHandlePermissionModel().setForbiden("1");
            } else if ("10".equals(type)) {  //取消禁言
                if (BaseApplication.getLiveHandlePermissionModel() == null) {
                    return;
                }
                BaseApplication.getLiveHandlePermissionModel().setForbiden("0");
            } else if ("11".equals(type)) {//红包
                // For a red packet, the message field carries the packet id that the claim dialog
                // later uses.
                red_packet_id = message;
                rlRedPakage.setVisibility(View.VISIBLE);
            } else if ("13".equals(type)) {//领取红包推送
                rlRedPakage.setVisibility(View.GONE);
                LogUtils.e("抢红包：" + message);
            } else if ("14".equals(type)) {
                // Cached data is cleared before the dialog appears. Code 1 closes all activities
                // and opens login; any other code just closes all activities.
                AppData.getInstance().ClearAllCachData();
                ExitDialogTip mExitDialogTip = new ExitDialogTip(mActivity, new ExitDialogTip.OnCallBack() {
                    @Override
                    public void callBack(int code) {
                        if (1 == code) {//重新登录
                            AppManagerUtils.getInstance().finishAllActivity();
                            mActivity.openActivity(LoginActivity.class);
                        } else {
                            //退出APP
                            AppManagerUtils.getInstance().finishAllActivity();
                        }
                    }
                });
                mExitDialogTip.show();
            }
        } catch (Exception e) {
            // Reuses the shared timer so the connect action posts the websocket start request
            // again 3000 ms later.
            if (rxTimer == null) {
                rxTimer = new RxTimer();
            }
            rxTimer.timer(3000, connect);
        }
    }

    /**
     * Works in two steps, each with its own error handling. If the raw text contains rank_list,
     * that field is decoded by CommonUtils.decode, stripped of backslashes, parsed as a JSON array
     * and used to rebuild mAllList with fresh positions. A failure in this step is printed and the
     * gift step still runs. If the rank list was present and the sender is the user, the method
     * returns before the gift step.
     */
    private void reciverGift(String chat_msg, JSONObject jsonObject) {
        //处理排行榜
        try {
            if (chat_msg.contains("rank_list")) {
                if (jsonObject.getString("rank_list") == null) {
                    return;
                }
                JSONObject jsonJson = new JSONObject(chat_msg);
                String rank_list = jsonJson.getString("rank_list");
                if (StringUtils.isEmpty(rank_list)) {
                    return;
                }
                String decode = CommonUtils.decode(rank_list);
                String s = decode.replaceAll("\\\\", "");
                JSONArray jsonArray = new JSONArray(s);
                mAllList.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String uid = jsonObject1.optString("uid");
                    String headimg = jsonObject1.optString("headimg");
                    String nickname = jsonObject1.optString("nickname");
                    String uton = jsonObject1.optString("uton");
                    String vip = jsonObject1.optString("vip");

                    // uid and vip are parsed as integers, so a non-numeric value stops the rebuild
                    // with mAllList holding only the earlier entries.
                    LiveRoomRankListModel.RankingBean bean = new LiveRoomRankListModel.RankingBean();
                    bean.setUid(Integer.valueOf(uid));
                    bean.setHeadimg(headimg);
                    bean.setNickname(nickname);
                    bean.setUton(uton);
                    bean.setVip(Integer.valueOf(vip));
                    mAllList.add(bean);
                }
                for (int i = 0; i < mAllList.size(); i++) {
                    mAllList.get(i).setPosition(i);
                }
                initUserHeaderAdapter();
                String current_uid = jsonObject.getString("user_id");
                if (StringUtils.equals(mOwn_id, current_uid)) {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        GiftModel giftModel;
        try {
            String user_name = jsonObject.getString("user_name");
            String user_img = jsonObject.getString("user_img");
            String message = jsonObject.getString("message");
            String user_id = jsonObject.getString("user_id");
            String gift_name = "礼物";
            String gift_img = "";
            int is_big = 0;
            String animation = "";
            //根据message匹录礼物
            List<GiftListModel.InfoBean> infoBean = EduApplication.getInfoBean();
            // Scans the gift list cached in EduApplication, matching the gift id carried in
            // message. A later entry with the same id overwrites an earlier match, and with no
            // match the banner uses the default name and no image.
            if (infoBean != null) {
                for (int i = 0; i < infoBean.size(); i++) {
                    GiftListModel.InfoBean infoBean1 = infoBean.get(i);
                    if (infoBean1 == null) {
                        continue;
                    }
                    if (StringUtils.equals(message, String.valueOf(infoBean1.getGift_id()))) {
                        gift_name = infoBean1.getName();
                        gift_img = infoBean1.getImage();
                        is_big = infoBean1.getIs_big();
                        animation = infoBean1.getAnimation();
                    }
                }
            }
            // gift_num is always "1" here, so combo is 1 and neither early return triggers.
            String gift_num = "1";
            // Only big gifts that have an animation path play the SVGA animation. It is posted to
            // the main thread after 1000 ms with the gift id, so showBigGiftAnmi can choose a
            // bundled or remote file.
            if (StringUtils.equals("1", String.valueOf(is_big)) && StringUtils.isNotEmpty(animation, true)) {
                String finalAnmi = animation;
                TinyTaskExecutor.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        showBigGiftAnmi(finalAnmi, message);
                    }
                }, 1000);
            }
            if (TextUtils.isEmpty(gift_num)) {
                return;
            }
            int combo = Integer.parseInt(gift_num);
            if (combo == 0) {
                return;
            }

            // Image paths from the message and the gift list are relative, so each is prefixed
            // with the server base address.
            giftModel = new GiftModel()
                    .setGiftId(message)                                      //礼物标识
                    .setGiftName(gift_name)                                  //礼物名字
                    .setGiftCount(combo)                                //礼物总连击数，需要和上次不一样
                    .setGiftPic("http://api.live.example/" + gift_img)    //礼物图片
                    .setSendUserId(user_id)                                  //赠送用户id
                    .setSendUserName(user_name)                              //赠送用户名
                    .setSendUserPic("http://api.live.example/" + user_img)//赠送用户头像
                    .setSendGiftTime(System.currentTimeMillis())             //赠送时间
                    .setCurrentStart(currentStart);                         //是否是当前登录用户
            if (currentStart) {
                giftModel.setHitCombo(combo);
            }
            giftControl.loadGift(giftModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fired by the 5000 ms timer started for message type 5; it opens the main screen.
     */
    private RxTimer.RxAction rxAction = l -> mActivity.startActivity(new Intent(mActivity, NewMainActivity.class));

    /**
     * Repackages an enter or leave message as a LiveOnlineListModel and broadcasts it under the
     * live.online action, together with the enter flag and online count. org.json getString throws
     * on a missing key, so nothing is sent if any of the seven fields is missing or user_id is
     * empty.
     */
    private void dynamicUpdate(JSONObject jsonObject, String isEneterRoom) {
        try {
            String user_name = jsonObject.getString("user_name");
            String user_img = jsonObject.getString("user_img");
            String vip = jsonObject.getString("vip");
            String user_id = jsonObject.getString("user_id");
            String onlineNum = jsonObject.getString("count");
            String auth = jsonObject.getString("auth");
            String is_no_words = jsonObject.getString("is_no_words");

            if (StringUtils.isEmpty(user_id)) {
                return;
            }
            LiveOnlineListModel model = new LiveOnlineListModel();
            model.setUser_id(user_id);
            model.setUser_img(user_img);
            model.setUser_name(user_name);
            model.setVip(vip);
            model.setAuth(auth);
            model.setIs_no_words(is_no_words);

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            intent.setAction("com.bradelin.edu.live.online");

            //传递数据
            bundle.putParcelable("online_data", model);
            bundle.putString("isEneterRoom", isEneterRoom);
            bundle.putString("onlineNum", onlineNum);
            intent.putExtras(bundle);
            mActivity.sendBroadcast(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores its argument and returns a new empty list.
     */
    public ArrayList<HnReceiveSocketBean> addSystemNotice(List<String> systemList) {
        return new ArrayList<>();
    }

    /**
     * Appends in place and returns the same list, so callers can assign the result back. The size
     * check runs before the add: at 200 entries it just adds, giving 201, and at 201 it drops the
     * oldest and adds, staying at 201. A null obj or null list returns the list unchanged.
     */
    public ArrayList<HnReceiveSocketBean> addMsgData(Object obj, ArrayList<HnReceiveSocketBean> data) {
        if (obj == null) {
            return data;
        }
        com.bradelin.live.model.bean.HnReceiveSocketBean socketBean = (com.bradelin.live.model.bean.HnReceiveSocketBean) obj;
        if (socketBean != null && data != null) {
            if (data.size() > 200) {
                data.remove(0);
                data.add(socketBean);
            } else {
                data.add(socketBean);
            }
        }
        return data;
    }

    /**
     * Default-constructed, so it posts to the looper of the thread that creates the fragment. The
     * what codes come from matchLiveMsg, with msg.obj holding the parsed bean.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Drops messages once mActivity is gone or when no bean was parsed. Any exception
                // thrown below is swallowed.
                if (mActivity == null) {
                    return;
                }
                if (msg.obj == null) {
                    return;
                }
                // Codes 0, 1, 2 and 4 all append the bean and refresh the list, while code 3 is
                // ignored.
                if (msg.what == 0) {
                    HnReceiveSocketBean socketBean = (HnReceiveSocketBean) msg.obj;
                    messageList = addMsgData(msg.obj, messageList);
                    initMessageAdapter();
                } else if (1 == msg.what) {
                    HnReceiveSocketBean socketBean = (HnReceiveSocketBean) msg.obj;
                    messageList = addMsgData(msg.obj, messageList);
                    initMessageAdapter();
                } else if (2 == msg.what) {
                    HnReceiveSocketBean socketBean = (HnReceiveSocketBean) msg.obj;
                    messageList = addMsgData(msg.obj, messageList);
                    initMessageAdapter();
                } else if (3 == msg.what) {
                } else if (4 == msg.what) {
                    HnReceiveSocketBean socketBean = (HnReceiveSocketBean) msg.obj;
                    messageList = addMsgData(msg.obj, messageList);
                    initMessageAdapter();
                } else if (5 == msg.what) {
                    // Code 5 fills in and shows the finish panel and starts the timer that opens
                    // the main screen after 5000 ms. It also dismisses a visible gift dialog and
                    // closes any open PayDialogActivity.
                    LLFinishContent.setVisibility(View.VISIBLE);
                    GlideUtil.show(bean.getAvator(), ivIcon);
                    tvTeacherName.setText(bean.getNickName());
                    tvViewers.setText(watchNum + "人");
                    if (StringUtils.equals("1", bean.getFollow())) {
                        tvAttention.setText(R.string.followed);
                        tvAttention.setBackgroundResource(R.drawable.selector_button_blue_unselect);
                    } else {
                        tvAttention.setText(R.string.follow);
                        tvAttention.setBackgroundResource(R.drawable.selector_button_blue_click);
                    }
                    rxTimer = new RxTimer();
                    rxTimer.timer(5000, rxAction);
                    if (mGiftDialog != null && mGiftDialog.isVisible()) {
                        mGiftDialog.dismiss();
                    }
                    AppManagerUtils.getInstance().finishActivity(PayDialogActivity.class);
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * 隐藏底部栏，显示消息输入框并弹出键盘
     */
    public void showMessageSendLayout(final View msgContent, final View bottom_con, EditText sendFiled, Context context) {
        // Hides the bottom bar and shows the input bar. The field is made focusable before
        // requestFocus, because requestFocus does nothing on a view that cannot take focus.
        if (bottom_con != null) {
            bottom_con.setVisibility(View.GONE);
        }
        if (msgContent != null) {
            msgContent.setVisibility(View.VISIBLE);
        }
        if (sendFiled != null) {
            sendFiled.setFocusable(true);
            sendFiled.setFocusableInTouchMode(true);
            sendFiled.requestFocus();
            openSoftKeyBoard(context);
        }
    }


    /**
     * 使用InputMethodManager，强制打开键盘
     */
    public void openSoftKeyBoard(Context context) {
        // toggleSoftInput flips the keyboard state, so it opens the keyboard only when it is
        // currently hidden.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 发表消息事件监听
     */
    private void setSendMsg() {
        // Handles the keyboard send action. Empty text shows a toast; otherwise the bar closes,
        // the message is posted, the field is cleared, and the message is echoed locally when
        // mMessageType is "1". Only the send action is consumed; other actions return false so
        // default handling runs.
        messageInputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    ((InputMethodManager) messageInputEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String message = messageInputEt.getText().toString().trim();
                    if (!StringUtils.isNotEmpty(message, true)) {
                        ToastUtils.showToastShort(getString(R.string.the_message_can_empty));
                    } else {
                        ((InputMethodManager) messageInputEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        if (rlMessage.getVisibility() == View.VISIBLE) {
                            rlMessage.setVisibility(View.GONE);
                            bottomCon.setVisibility(View.VISIBLE);
                        }
                        String webMessage = SendMessageUtils.getWebSocketMsg(bean.getRoomId(), message, user_nama, mMessageType, mOwn_id, mVip, mHeadUrl,"", "","");
                        EventBus.getDefault().post(new EventBusBean(0, "AUDIENCE_SEND_MESSAGE_DATA", webMessage));
                        messageInputEt.setText("");
                        if (StringUtils.equals("1", mMessageType)) {
                            matchLiveMsg(webMessage);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        messageInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Swaps the send icon between its selected and unselected images depending on whether
            // the field is empty.
            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(messageInputEt.getText().toString())) {
                    messageSendTv.setImageDrawable(getResources().getDrawable(R.drawable.icon_send_msg_unselect));
                } else {
                    messageSendTv.setImageDrawable(getResources().getDrawable(R.drawable.icon_send_msg_select));
                }
            }
        });
    }

    /**
     * On success, marks bean as followed, adds one to its fan count ("12" becomes "13") and
     * redraws. Errors go to ProgressSubscriber's own handling.
     */
    private void toFollows(String id) {
        RequestClient.getInstance().followTeacher(id)
                .subscribe(new ProgressSubscriber<Object>(getActivity(), false) {
                    @Override
                    public void onNext(Object followTeacherModel) {
                        bean.setFollow("1");
                        int num = Integer.valueOf(bean.getFunNum());
                        num = num + 1;
                        bean.setFunNum(String.valueOf(num));
                        updateUi();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * On success, marks bean as not followed and lowers the fan count by one without going below
     * zero, so "5" becomes "4" and "0" stays "0", then redraws.
     */
    private void toCancleFollows(String id) {
        RequestClient.getInstance().cancleFollowTeacher(id)
                .subscribe(new ProgressSubscriber<Object>(getActivity(), false) {
                    @Override
                    public void onNext(Object followTeacherModel) {
                        bean.setFollow("0");
                        int num = Integer.valueOf(bean.getFunNum());
                        if (num > 0) {
                            num = num - 1;
                            bean.setFunNum(String.valueOf(num));
                        } else {
                            bean.setFunNum(String.valueOf(num));
                        }
                        updateUi();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取礼物列表
     */
    private void getLiveGiftList() {
        // Caches the fetched gift list in EduApplication for reciverGift, but only when it is
        // non-empty, so an empty answer keeps the previous cache.
        RequestClient.getInstance().getGiftList("1", "10")
                .subscribe(new ProgressSubscriber<GiftListModel>(mActivity, false) {

                    @Override
                    public void onNext(GiftListModel giftListModel) {
                        if (giftListModel.getInfo().size() > 0) {
                            EduApplication.setInfoBean(giftListModel.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * @description:赠送礼物
     */
    private void sendLiveGift(String gift_id, String gift_num, String user_id, String live_id) {
        // Reports a sent gift to the server and, on success, posts the Send_Gift_reflesh_coin
        // event to the bus.
        RequestClient.getInstance().sendGift(gift_id, gift_num, user_id, live_id)
                .subscribe(new ProgressSubscriber<Object>(mActivity, false) {
                    @Override
                    public void onNext(Object giftListModel) {
                        EventBus.getDefault().post(new EventBusBean(0, HnLiveConstants.EventBus.Send_Gift_reflesh_coin, ""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Reconnect action scheduled by the catch in matchLiveMsg; it posts the websocket start
     * request again.
     */
    private RxTimer.RxAction connect = new RxTimer.RxAction() {
        @Override
        public void action(long number) {
            EventBus.getDefault().post(new EventBusBean(0, "START__WEBSOCKET_SERVICE", ""));
        }
    };

    /**
     * Passes the new and old bottom edges and keyHeight to HnAudienceViewBiz, together with the
     * views it toggles.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (mHnAudienceViewBiz != null) {
            mHnAudienceViewBiz.onLayoutChnage(bottom, oldBottom, rlTopCon, mElEmotion, rlMessage, bottomCon, mActivity, keyHeight, ivEmoji);
        }
    }

    /**
     * Delegates to the biz object and returns false, so the touch still reaches the view's other
     * handlers.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mHnAudienceViewBiz != null) {
            mHnAudienceViewBiz.onTouch(v, mElEmotion, rlMessage, bottomCon, rlTopCon, mActivity);
        }
        return false;
    }

    /**
     * Layout that BaseFragment inflates for this screen.
     */
    @Override
    public int getContentViewId() {
        return R.layout.live_fragment_live_audience;
    }

    /**
     * A failed online-list request is ignored, so the current viewer row stays as it is.
     */
    @Override
    public void onGetLiveOnlineDataFail(Object object) {

    }

}
