/*
 * Drives the broadcaster's overlay during a live stream: host header, chat list, row of top-ranked
 * viewer avatars, online count, gift and big-gift animations, danmaku, flashlight, camera switch,
 * beauty settings and room management dialogs. Socket traffic arrives as broadcasts that
 * ChatMessageReceiver filters by room id and hands to matchLiveMsg. matchLiveMsg parses the JSON,
 * updates count and watchNum, and sends chat-like types through mHandler to the shared messageList
 * and its adapter; gifts, mutes and forced logout go to their own widgets. Outgoing actions are
 * posted on EventBus as EventBusBean or HnLiveEvent objects. Arguments must be set through
 * newInstance before initData runs, and the receiver and EventBus subscription it sets up are
 * released in onDestroy.
 */
package com.bradelin.live.ui.anchor.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.base.baselist.EventBusBean;
import com.bradelin.edu.ui.LiveRankListActivity;
import com.bradelin.edu.ui.bean.BigGiftQueueModel;
import com.bradelin.edu.ui.bean.GiftListModel;
import com.bradelin.edu.ui.bean.LiveOnlineListModel;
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
import com.bradelin.edu.views.ExitDialogTip;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.edu.zhibo.StringUtil;
import com.bradelin.live.adapter.HnLiveMessageAdapter;
import com.bradelin.live.gift.GiftControl;
import com.bradelin.live.gift.widget.CustormAnim;
import com.bradelin.live.gift.widget.GiftModel;
import com.bradelin.live.model.bean.HnReceiveSocketBean;
import com.bradelin.live.model.event.HnLiveEvent;
import com.bradelin.live.ui.gift.AnchorLiveManagerDialog;
import com.bradelin.live.ui.gift.AnchorRedPakageHandleDialog;
import com.bradelin.live.util.HnLiveConstants;
import com.bradelin.live.util.SendMessageUtils;
import com.bradelin.live.util.TinyTaskExecutor;
import com.bradelin.live.widget.beauty.BeautyDialogFragment;
import com.bradelin.live.widget.beauty.utils.CameraPreview;
import com.bradelin.live.widget.beauty.utils.HnLiveBeautyEvent;
import com.bradelin.live.widget.danmu.DanmakuActionManager;
import com.bradelin.live.widget.danmu.DanmakuChannel;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HnAnchorInfoFragment extends BaseFragment implements ILiveOnlineView {

    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.fiv_header)
    FrescoImageView fivHeader;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.tv_close)
    ImageView tvClose;
    Unbinder unbinder;
    @BindView(R.id.bottom_container)
    LinearLayout bottomContainer;
    @BindView(R.id.camera)
    ImageView camera;
    @BindView(R.id.opengl)
    ImageView opengl;
    @BindView(R.id.et_input_msg)
    TextView etInputMsg;
    @BindView(R.id.ib_message)
    ImageView ibMessage;
    @BindView(R.id.tv_unread_pri)
    TextView tvUnreadPri;
    @BindView(R.id.iv_privateletter)
    ImageView ivPrivateletter;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.svgaImageView)
    SVGAImageView svgaImageView;
    @BindView(R.id.containerVG)
    LinearLayout containerVG;
    @BindView(R.id.danA)
    DanmakuChannel mDanmakuChannelA;
    @BindView(R.id.danB)
    DanmakuChannel mDanmakuChannelB;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.tv_online_num)
    TextView tvOnlineNum;
    @BindView(R.id.ll_online_num)
    LinearLayout llOnlineNum;
    @BindView(R.id.ll_gift_parent)
    LinearLayout llGiftParent;
    @BindView(R.id.mIvShop)
    ImageView mIvShop;
    @BindView(R.id.ll_anc_info)
    LinearLayout llAncInfo;
    @BindView(R.id.rl_top_con)
    RelativeLayout rlTopCon;
    @BindView(R.id.recy_online)
    RecyclerView recyOnline;
    @BindView(R.id.iv_more_rank_list)
    ImageView ivMoreRankList;
    @BindView(R.id.mFlashlightControlCb)
    CheckBox mFlashlightControlCb;

    private SVGAParser mSVGAParser;
    private String good_id;
    private String fun_num;
    private String mOwn_id;
    private String user_nama;

    private GiftControl giftControl;
    public List<BigGiftQueueModel> bigGiftQueue = new LinkedList<>();
    private HnLiveMessageAdapter mMessageAdapter;
    /**
     * Highest viewer count seen so far, not the current one; passed to the rank list screen as a
     * string.
     */
    private int watchNum = 0;
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置
    private boolean scrollFlag = false;// 标记是否滑动
    /**
     * Starts true, so every new chat message refreshes the list until the user first scrolls it;
     * onScroll then clears it for good.
     */
    private boolean IS_MOVE_UP = true;
    /**
     * True while the user has come to rest at the bottom of the chat list, false after a scroll
     * upwards; chooses between a plain refresh and a position jump in initMessageAdapter.
     */
    private boolean IS_SHOW_NEWS_S = false;
    private int showPosition = 1;
    private String mHeadUrl;//头像
    /**
     * Same list object is held by mHnOnlineRecAdapter, so it is cleared and refilled in place and
     * never reassigned; a new list would leave the adapter showing stale data.
     */
    private ArrayList<LiveRoomRankListModel.RankingBean> mAllList = new ArrayList<>();//排行

    private HnOnlineRecAdapter mHnOnlineRecAdapter;
    private LiveOnlinePresenter mLiveOnlinePresenter;
    private LinearLayoutManager mLinearLayoutManager;
    private Gson mGson;
    private RxTimer rxTimer;
    /**
     * Reassigned from addMsgData's return value and handed to mMessageAdapter; only touched from
     * mHandler, so changes happen on the thread that created the handler.
     */
    private ArrayList<HnReceiveSocketBean> messageList = new ArrayList<>();
    /**
     * Online count as the raw string from the last type 2 or 3 message; parsed with
     * Integer.valueOf on every message, so a non-numeric value throws and lands in the reconnect
     * path of matchLiveMsg.
     */
    private String count = "0";
    private DanmakuActionManager danmakuActionManager;
    /**
     * Packs the room id and fan count into the arguments Bundle; initData reads them back under
     * the same keys, so renaming a key here breaks the room filter in ChatMessageReceiver.
     */
    public static HnAnchorInfoFragment newInstance(String good_id, String fun_num) {
        HnAnchorInfoFragment anchorInfoFragment = new HnAnchorInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("good_id", good_id);
        bundle.putString("fun_num", fun_num);
        anchorInfoFragment.setArguments(bundle);
        return anchorInfoFragment;
    }
    /**
     * 礼物
     */
    private boolean currentStart = false;
    private int mListFocus;
    /**
     * 美颜
     */
    private BeautyDialogFragment.BeautyParams mBeautyParams = new BeautyDialogFragment.BeautyParams();//美颜参数
    private BeautyDialogFragment mBeautyDialogFragment;//美颜对话框
    //////////////直播管理////////////////////
    private AnchorLiveManagerDialog mLiveManagerDialog;
    private String mVip;
    private int firstVisiblePositionTop;

    @Override
    public int getContentViewId() {
        return R.layout.live_fragment_live_anchor;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Guarded because registering the same subscriber twice makes EventBus throw; onDestroy
        // performs the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mSVGAParser = new SVGAParser(mActivity);

        //美颜
        mBeautyDialogFragment = new BeautyDialogFragment();
        //初始美颜参数
        mBeautyDialogFragment.setBeautyParamsListner(mBeautyParams, new BeautyDialogFragment.OnBeautyParamsChangeListener() {
            @Override
            public void onBeautyParamsChange(final BeautyDialogFragment.BeautyParams beautyParams, final int key) {
                // Each slider change is forwarded with its key and the shared mBeautyParams
                // object, so listeners read the full current parameter set, not only the changed
                // value.
                EventBus.getDefault().post(new HnLiveBeautyEvent(key, beautyParams));
            }
        });
        // The presenter reports back through onGetLiveOnlineDataSuccess and
        // onGetLiveOnlineDataFail on this fragment.
        mLiveOnlinePresenter = new LiveOnlinePresenter(mActivity);
        //绑定view
        mLiveOnlinePresenter.setLiveOnlineView(this);
        // Own user id, nickname, VIP level and avatar path are read once here and reused for every
        // outgoing socket message and for detecting the anchor's own gifts.
        mOwn_id = PrefUtils.getString("ID", "");
        user_nama = PrefUtils.getString("NICKNAME", "");
        mVip = PrefUtils.getString("VIP", "0");
        mHeadUrl = PrefUtils.getString("HEADING", "");
        //启动socket
        EventBus.getDefault().post(new EventBusBean(0, "START__WEBSOCKET_SERVICE", ""));
        //礼物
        giftControl = new GiftControl(mActivity);
        giftControl.setGiftLayout(llGiftParent, 3)
                .setHideMode(false)
                .setCustormAnim(new CustormAnim());
        giftControl.setDisplayMode(0);
        //弹幕
        danmakuActionManager = new DanmakuActionManager();
        // Both danmaku channels share one manager, which picks a channel when addDanmu is called
        // for a muted notice.
        mDanmakuChannelA.setDanAction(danmakuActionManager);
        mDanmakuChannelB.setDanAction(danmakuActionManager);
        danmakuActionManager.addChannel(mDanmakuChannelA);
        danmakuActionManager.addChannel(mDanmakuChannelB);

    }

    @Override
    protected void initData() {
        // Without arguments good_id stays null, no online list is requested, and
        // ChatMessageReceiver matches only broadcasts whose room id equals null.
        if (getArguments() != null) {
            good_id = getArguments().getString("good_id");
            fun_num = getArguments().getString("fun_num");
            //获取在线用户列表
            mLiveOnlinePresenter.getLiveOnlineDataList(good_id);
        }
        tvFollow.setVisibility(View.GONE);
        // Avatar and online-list paths from preferences and messages are relative, so a fixed host
        // prefix is prepended before loading.
        fivHeader.setImageURI("http://api.app.example/" + mHeadUrl);
        tvName.setText(user_nama);
        tvOnline.setText(getString(R.string.fan_num) + "：" + fun_num);
        // The receiver is registered only after good_id is set, because onReceive compares each
        // message's room_id to it.
        doRegisterReceiver();
        //闪光灯
        final CameraPreview cameraPreview = new CameraPreview(mActivity);
        mFlashlightControlCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) cameraPreview.openFlashlight();
                else cameraPreview.closeFlashlight();
            }
        });
        // Three seconds after setup a locally built notice is run through matchLiveMsg as if it
        // came from the socket, so it appears in the chat list through the normal parse and
        // handler path.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String message = EduApplication.getContext().getString(R.string.live_notify_msg);
                String webSocketMsg = SendMessageUtils.getWebSocketMsg(good_id, message, user_nama, "0", mOwn_id, mVip, mHeadUrl, "", "", "");
                matchLiveMsg(webSocketMsg);

            }
        }, 3000);
        //在线用户列表初始化
        mHnOnlineRecAdapter = new HnOnlineRecAdapter(mActivity, mAllList);
        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyOnline.setLayoutManager(mLinearLayoutManager);
        recyOnline.setAdapter(mHnOnlineRecAdapter);
        // Tapping any avatar opens the full rank list for this room with is_anchor set, the same
        // as the rank-list button in onViewClicked.
        mHnOnlineRecAdapter.setOnItemClickListener(new HnOnlineRecAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mActivity.startActivity(new Intent(mActivity, LiveRankListActivity.class)
                        .putExtra("product_id", good_id)
                        .putExtra("watchNum", String.valueOf(watchNum))
                        .putExtra("is_anchor", "1"));
            }
        });
    }

    public ArrayList<HnReceiveSocketBean> addSystemNotice(List<String> messageList) {
        return new ArrayList<>();
    }

    /**
     * Run by rxTimer three seconds after matchLiveMsg fails to handle a message; it asks the
     * socket service to start again.
     */
    private RxTimer.RxAction connect = new RxTimer.RxAction() {
        @Override
        public void action(long number) {
            EventBus.getDefault().post(new EventBusBean(0, "START__WEBSOCKET_SERVICE", ""));
        }
    };

    /**
     * Appends one parsed socket bean to msgList and returns the same list object; a null bean or
     * list leaves msgList unchanged.
     */
    public ArrayList<HnReceiveSocketBean> addMsgData(Object chatMsgVo, ArrayList<HnReceiveSocketBean> msgList) {
        if (chatMsgVo == null) return msgList;
        HnReceiveSocketBean newBean = (HnReceiveSocketBean) chatMsgVo;
        if (newBean == null || msgList == null) return msgList;
        // Trims the oldest entry once the list is past 200 items; with 201 entries, remove(0)
        // gives 200 and the add gives 201 again, so the list settles at 201 items.
        if (msgList.size() > 200) {
            msgList.remove(0);
            msgList.add(newBean);
        } else {
            msgList.add(newBean);
        }
        return msgList;
    }


    @Subscribe
    public void onEventBusCallBack(EventBusBean bean) {
        if (bean != null) {
            switch (bean.getType()) {
                case "AUDIENCE_UPDATE_AUDIENCE_LIVE_MESSAGE_DATA":
                case "ANCHOR_SOCKET_RECONN":
                    break;
            }
        }
    }

    /**
     * Plays a full-screen SVGA animation for a big gift; empty bigPic returns at once, and a
     * non-numeric gift_id throws NumberFormatException inside the try and is only logged.
     */
    private void showBigGiftAnmi(final String bigPic, final String gift_id) {
        if (StringUtils.isEmpty(bigPic)) return;
        try {
            // Ids below 9 use animation files bundled with the app: "7" maps to rocker.svga and
            // "8" to car.svga; ids from 9 up, for example "12", load bigPic from the server
            // instead.
            if (Integer.valueOf(gift_id) < 9) {
                //svga格式
                String fileName = "";
                if (StringUtils.equals("7", gift_id)) {
                    fileName = "rocker.svga";
                } else if (StringUtils.equals("8", gift_id)) {
                    fileName = "car.svga";
                }

                // Parsing is asynchronous; onComplete shows and starts the view, onError hides it
                // and shows a toast.
                mSVGAParser.parse(fileName, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        svgaImageView.setVisibility(View.VISIBLE);
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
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
                // new URL can throw MalformedURLException, which the surrounding catch swallows,
                // so no animation and no toast appear in that case.
                mSVGAParser.parse(new URL("http://api.app.example/" + bigPic), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        svgaImageView.setVisibility(View.VISIBLE);
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views; any view field used
        // after that is no longer valid.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound here, while receiver, EventBus and timers stay alive until onDestroy.
        unbinder.unbind();
    }

    /**
     * Unregisters EventBus and the broadcast receiver, clears queued gift animations and cancels a
     * pending reconnect so none of them touch this fragment after it is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (chatMessageReceiver != null) {
            mActivity.unregisterReceiver(chatMessageReceiver);
        }
        if (giftControl != null) {
            giftControl.cleanAll();
        }
        if (rxTimer != null) {
            rxTimer.cancel();
        }
    }


    private ChatMessageReceiver chatMessageReceiver;

    /**
     * One click handler for all bound buttons; the view id picks the action.
     */
    @OnClick({R.id.tv_close, R.id.opengl, R.id.redEnvlope, R.id.manager, R.id.ll_main_online_num, R.id.iv_more_rank_list, R.id.camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                // The exit message is attached to ANCHOR_STOP_LIVE so the socket side can notify
                // the room before the hosting activity finishes.
                String webSocketMsg = SendMessageUtils.getWebSocketMsg(good_id, "exit", user_nama, "5", mOwn_id, mVip, mHeadUrl, "", "", "");
                EventBus.getDefault().post(new EventBusBean(0, "ANCHOR_STOP_LIVE", webSocketMsg));
                getActivity().finish();
                break;
            case R.id.iv_more_rank_list:
            case R.id.ll_main_online_num:
                // Passes the peak viewer count, for example 5 even if count has since dropped to
                // 3.
                mActivity.startActivity(new Intent(mActivity, LiveRankListActivity.class)
                        .putExtra("product_id", good_id)
                        .putExtra("watchNum", String.valueOf(watchNum))
                        .putExtra("is_anchor", "1"));
                break;
            case R.id.camera:
                //切换摄像头
                EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.Switch_Camera, null));
                break;
            case R.id.redEnvlope:
                //发红包
                AnchorRedPakageHandleDialog dialog = AnchorRedPakageHandleDialog.newInstance(good_id);
                dialog.show(mActivity.getSupportFragmentManager(), "red_pakage");
                break;
            case R.id.manager:
                //直播管理
                mLiveManagerDialog = AnchorLiveManagerDialog.newInstance(good_id);
                mLiveManagerDialog.show(mActivity.getSupportFragmentManager(), "manage");
                break;
            case R.id.opengl:
                //美颜
                if (mBeautyDialogFragment.isAdded()) {
                    mBeautyDialogFragment.dismiss();
                } else {
                    mBeautyDialogFragment.show(mActivity.getFragmentManager(), "");
                }
                break;
        }
    }

    /**
     * Only broadcasters holding the LIVE_MESSAGE permission can reach this receiver, and it
     * listens only to the anchor message action.
     */
    private void doRegisterReceiver() {
        chatMessageReceiver = new ChatMessageReceiver();
        IntentFilter filter = new IntentFilter("com.bradelin.edu.content.anchor");
        mActivity.registerReceiver(chatMessageReceiver, filter, Manifest.permission.LIVE_MESSAGE, null);
    }

    /**
     * Creates the chat adapter on first use; later calls swap in the current messageList and then
     * either refresh or move the list depending on IS_MOVE_UP and IS_SHOW_NEWS_S.
     */
    public void initMessageAdapter() {
        if (mMessageAdapter == null) {
            mMessageAdapter = new HnLiveMessageAdapter(mActivity, messageList);
            lvMessage.setAdapter(mMessageAdapter);
        } else {
            mMessageAdapter.setDataList(messageList);
            // After the user has scrolled: at the bottom the list is refreshed in place; otherwise
            // the selection moves one row below the current first visible row, and jumps to the
            // last row when the newest message was sent by the anchor.
            if (!IS_MOVE_UP) {
                if (IS_SHOW_NEWS_S) {
                    mMessageAdapter.notifyDataSetChanged();
                } else {
                    mListFocus = lvMessage.getFirstVisiblePosition();
                    lvMessage.setSelection(mListFocus + 1);
                    if (messageList.size() > 0 && messageList.get(messageList.size() - 1) != null) {
                        if (messageList.get(messageList.size() - 1).getUser_id() != null && StringUtils.equals(messageList.get(messageList.size() - 1).getUser_id(), mOwn_id))
                            lvMessage.setSelection(mMessageAdapter.getCount() - 1);
                    }
                }
            } else {
                mMessageAdapter.notifyDataSetChanged();
            }

        }

        // The scroll listener is replaced on every call; it only maintains the scroll flags read
        // above.
        lvMessage.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        scrollFlag = true;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        scrollFlag = true;
                        break;
                    case OnScrollListener.SCROLL_STATE_IDLE:// 滑动停止
                        scrollFlag = false;
                        // Coming to rest on the last row marks the user as back at the bottom, so
                        // new messages are shown with a plain refresh again.
                        if (lvMessage.getLastVisiblePosition() == lvMessage.getCount() - 1) {
                            IS_MOVE_UP = false;
                            IS_SHOW_NEWS_S = true;
                        }
                        lvMessage.getFirstVisiblePosition();
                        break;
                }

            }


            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Only user-driven scrolls count; moving up hides new-message following, moving
                // down keeps IS_SHOW_NEWS_S as it is, and an unchanged first row returns without
                // touching any state.
                if (scrollFlag) {
                    if (firstVisibleItem < lastVisibleItemPosition) {
                        IS_SHOW_NEWS_S = false;
                    } else if (firstVisibleItem > lastVisibleItemPosition) {
                    } else {
                        return;
                    }
                    lastVisibleItemPosition = firstVisibleItem;
                    IS_MOVE_UP = false;
                }

            }
        });
    }

    /**
     * socket数据处理
     *
     * @param msg sock数据
     */
    private void matchLiveMsg(String msg) {
        // Handles one socket message: message_type picks the branch, while "count" is read only
        // for types 2 and 3. Any exception from parsing or a missing key skips the rest and
        // schedules a reconnect.
        LogUtils.e("recive" + msg);
        LogUtils.e("matchLiveMsg_An" + msg);

        try {
            JSONObject jsonObject = new JSONObject(msg);
            String messageType = jsonObject.getString("message_type");
            String message = jsonObject.getString("message");
            // A type 2 message whose text is "connet" does not update count; other type 2 messages
            // and all type 3 messages do.
            if (StringUtils.equals("2", messageType)) {
                if (!StringUtils.equals("connet", message))
                    count = jsonObject.getString("count");
            }
            if (StringUtils.equals("3", messageType))
                count = jsonObject.getString("count");
            // watchNum only rises: counts 5 then 3 leave it at 5.
            if (Integer.valueOf(count) > watchNum) watchNum = Integer.valueOf(count);
            //在线人数
            if (StringUtils.isNotEmpty(count, true) && !StringUtils.equals("0", count)) {
                // The counter stays hidden until a non-empty count other than "0" arrives; once
                // shown it is not hidden again here.
                llOnlineNum.setVisibility(View.VISIBLE);
                tvOnlineNum.setText(count + getString(R.string.the_amount_of_watch_people));
            }

            // One Gson instance is created lazily and reused for every message.
            if (mGson == null) {
                mGson = new Gson();
            }
            // The whole JSON is mapped to HnReceiveSocketBean before branching, so the bean exists
            // for every type, even those that only use the raw JSONObject.
            Message chatMsgView = mHandler.obtainMessage();
            HnReceiveSocketBean chatMessageVo = mGson.fromJson(msg, HnReceiveSocketBean.class);
            chatMsgView.obj = chatMessageVo;
            // Types 0, 1, 2 and 3 go to mHandler, which appends only what 0, 1, 2 and 4, so leave
            // messages of type 3 are not added to the chat list; types 2 and 3 also broadcast the
            // join or leave to the online list.
            if ("1".equals(messageType)) {
                chatMsgView.what = 1;
                mHandler.sendMessage(chatMsgView);
            } else if ("2".equals(messageType)) {
                chatMsgView.what = 2;
                mHandler.sendMessage(chatMsgView);
                //观众进入房间
                dynamicUpdate(jsonObject, "1");
            } else if ("0".equals(messageType)) {
                chatMsgView.what = 0;
                mHandler.sendMessage(chatMsgView);
            } else if ("3".equals(messageType)) {
                //退出房间
                chatMsgView.what = 3;
                mHandler.sendMessage(chatMsgView);
                dynamicUpdate(jsonObject, "0");
            } else if ("4".equals(messageType)) {//打赏礼物
                try {
                    // When a gift message carries rank_list, the avatar row is rebuilt from it
                    // first; any failure in this block is only logged and gift display continues.
                    if (msg.contains("rank_list")) {//判断是否存在rank_list字段
                        if (jsonObject.getString("rank_list") != null) {
                            //主播有RankList,更新头像
                            JSONObject object = new JSONObject(msg);
                            String rank_list = object.getString("rank_list");
                            // rank_list arrives encoded and escaped; after CommonUtils.decode the
                            // backslashes are removed so the text parses as a JSON array.
                            String decode = CommonUtils.decode(rank_list);
                            String replace = decode.replaceAll("\\\\", "");
                            JSONArray jsonArray = new JSONArray(replace);
                            mAllList.clear();
                            // Integer.valueOf on uid or vip throws for empty or non-numeric
                            // values, which stops the loop and leaves mAllList holding only the
                            // entries parsed so far.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object1 = jsonArray.getJSONObject(i);
                                String uid = object1.optString("uid");
                                String headimg = object1.optString("headimg");
                                String nickname = object1.optString("nickname");
                                String uton = object1.optString("uton");
                                String vip = object1.optString("vip");
                                LiveRoomRankListModel.RankingBean bean = new LiveRoomRankListModel.RankingBean();
                                bean.setUid(Integer.valueOf(uid));
                                bean.setHeadimg(headimg);
                                bean.setNickname(nickname);
                                bean.setUton(uton);
                                bean.setVip(Integer.valueOf(vip));
                                mAllList.add(bean);
                            }

                            // Each entry's position is its index, so the first avatar gets 0.
                            for (int k = 0; k < mAllList.size(); k++) {
                                mAllList.get(k).setPosition(k);
                            }

                            initUserHeaderAdapter();
                            String user_id = jsonObject.getString("user_id");
                            // The return leaves matchLiveMsg entirely, so the anchor's own gifts
                            // update the rank row but show no gift animation.
                            if (StringUtils.equals(mOwn_id, user_id)) {//自己发的收到礼物后不处理礼物信息
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String user_nama = jsonObject.getString("user_name");
                String user_img = jsonObject.getString("user_img");
                final String gift_id = jsonObject.getString("message");
                String gift_user_id = jsonObject.getString("user_id");
                String gift_name = "礼物";
                String gift_pic = "";
                String gift_nums = "1";

                String animation_pic = "";
                int is_big = 0;
                // Gift name, image, big flag and animation come from the app-wide gift list; if
                // several entries share the id, the last match wins, and an unknown id keeps the
                // defaults above.
                List<GiftListModel.InfoBean> infoBean = EduApplication.getInfoBean();
                if (infoBean != null) {
                    for (int i = 0; i < infoBean.size(); i++) {
                        GiftListModel.InfoBean bean = infoBean.get(i);
                        if (bean != null) {
                            if (StringUtils.equals(gift_id, String.valueOf(bean.getGift_id()))) {
                                gift_pic = bean.getImage();
                                gift_name = bean.getName();
                                is_big = bean.getIs_big();
                                animation_pic = bean.getAnimation();
                            }
                        }
                    }
                }


                // Big gifts with an animation path are played one second later on the main thread,
                // alongside the normal gift banner below.
                if (StringUtils.equals("1", String.valueOf(is_big)) && StringUtils.isNotEmpty(animation_pic, true)) {
                    final String finalAnmi = animation_pic;
                    TinyTaskExecutor.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            showBigGiftAnmi(finalAnmi, gift_id);
                        }
                    }, 1000);
                }
                // gift_nums is fixed at "1" here, so each message shows one gift; a count of 0
                // would return without showing anything.
                if (!TextUtils.isEmpty(gift_nums)) {
                    int giftNum = Integer.parseInt(gift_nums);
                    if (giftNum == 0) return;
                    GiftModel model = new GiftModel();
                    model.setGiftId(gift_id)
                            .setGiftName(gift_name)
                            .setGiftCount(giftNum)
                            .setGiftPic("http://api.app.example/" + gift_pic)
                            .setSendUserId(gift_user_id)
                            .setSendUserName(user_nama)
                            .setSendUserPic("http://api.app.example/" + user_img)
                            .setSendGiftTime(System.currentTimeMillis())
                            .setCurrentStart(currentStart);
                    // The combo count is set only when currentStart is true.
                    if (currentStart)
                        model.setHitCombo(giftNum);
                    giftControl.loadGift(model);
                }
            } else if ("6".equals(messageType) || "7".equals(messageType) || "8".equals(messageType)) {
                //不处理
            } else if ("9".equals(messageType)) {
                // For a mute notice the bean keeps its parsed fields and only its message text
                // becomes "<user name> 已被管理员禁言", shown as a danmaku rather than in the chat list.
                chatMessageVo.setUser_img(chatMessageVo.getUser_img());
                chatMessageVo.setUser_name(chatMessageVo.getUser_name());
                chatMessageVo.setMessage(chatMessageVo.getUser_name() + " 已被管理员禁言");
                chatMessageVo.setMessage_type(chatMessageVo.getMessage_type());
                chatMessageVo.setUser_id(chatMessageVo.getUser_id());
                chatMessageVo.setVip(chatMessageVo.getVip());
                danmakuActionManager.addDanmu(chatMessageVo);
            } else if ("10".equals(messageType)) {
                //不处理
            } else if("14".equals(messageType)){
                // Type 14 clears cached app data and shows an exit dialog; answer 1 closes every
                // activity and opens login, any other answer just closes every activity.
                AppData.getInstance().ClearAllCachData();
                new ExitDialogTip(mActivity, new ExitDialogTip.OnCallBack() {
                    @Override
                    public void callBack(int back) {
                        if (1 == back) {
                            AppManagerUtils.getInstance().finishAllActivity();
                            mActivity.openActivity(LoginActivity.class);
                        } else {
                            AppManagerUtils.getInstance().finishAllActivity();
                        }
                    }
                }).show();
            }
        } catch (Exception e) {
            // The timer is created once and reused; each failed message schedules the connect
            // action after 3000 ms.
            if (rxTimer == null)
                rxTimer = new RxTimer();
            rxTimer.timer(3000, connect);
        }
    }

    /**
     * Sends the join or leave of one viewer as a broadcast carrying the user data, isEneterRoom
     * ("1" enter, "0" leave) and the room's online count.
     */
    private void dynamicUpdate(JSONObject jsonObject, String isOnline) {
        try {
            String user_nama = jsonObject.getString("user_name");
            String user_img = jsonObject.getString("user_img");
            String vip = jsonObject.getString("vip");
            String user_id = jsonObject.getString("user_id");
            String onlinenum = jsonObject.getString("count");
            String auth = jsonObject.getString("auth");
            String is_no_words = jsonObject.getString("is_no_words");
            // All seven keys are read with getString before this check, so a missing key throws
            // JSONException and no broadcast is sent; an empty user_id also sends none.
            if (StringUtils.isEmpty(user_id)) return;
            LiveOnlineListModel userListBean = new LiveOnlineListModel();
            userListBean.setUser_id(user_id);
            userListBean.setUser_img(user_img);
            userListBean.setUser_name(user_nama);
            userListBean.setVip(vip);
            userListBean.setAuth(auth);
            userListBean.setIs_no_words(is_no_words);
            Intent mIntent = new Intent();
            Bundle mBundle = new Bundle();
            mIntent.setAction("com.bradelin.edu.live.online");
            mBundle.putParcelable("online_data", userListBean);
            mBundle.putString("isEneterRoom", isOnline);
            mBundle.putString("onlineNum", onlinenum);
            mIntent.putExtras(mBundle);
            mActivity.sendBroadcast(mIntent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Built on the thread that creates the fragment, so list and adapter updates from matchLiveMsg
     * run there; it does nothing once mActivity is null or the message has no object.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtils.w("消息类型:" + msg.what);
            try {
                if (mActivity == null) return;
                HnReceiveSocketBean socketBean;
                if (msg.obj == null) return;
                // Message kinds 0, 1, 2 and 4 are appended to the chat list and refreshed the same
                // way; other kinds are ignored.
                if (msg.what == 0) {
                    socketBean = (HnReceiveSocketBean) msg.obj;
                    messageList = addMsgData(msg.obj, messageList);
                    initMessageAdapter();
                } else if (1 == msg.what) {
                    socketBean = (HnReceiveSocketBean) msg.obj;
                    messageList = addMsgData(msg.obj, messageList);
                    initMessageAdapter();
                } else if (2 == msg.what) {
                    messageList = addMsgData(msg.obj, messageList);
                    initMessageAdapter();
                } else if (4 == msg.what) {
                    socketBean = (HnReceiveSocketBean) msg.obj;
                    messageList = addMsgData(msg.obj, messageList);
                    initMessageAdapter();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Replaces the avatar row with the server ranking and numbers positions from 0; an empty
     * ranking leaves the current list untouched.
     */
    @Override
    public void onGetLiveOnlineDataSuccess(LiveRoomRankListModel users) {
        if (users != null && users.getRanking().size() > 0) {
            mAllList.clear();
            mAllList.addAll(users.getRanking());
            if (users != null) {
                for (int i = 0; i < users.getRanking().size(); i++) {
                    mAllList.get(i).setPosition(i);
                }
            }
            initUserHeaderAdapter();
        }
    }

    @Override
    public void onGetLiveOnlineDataFail(Object error) {

    }

    /**
     * Builds the horizontal avatar adapter if the presenter reply arrives before initData created
     * it; otherwise refreshes the existing one over the shared mAllList.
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
     * Entry point for socket traffic: each broadcast carries the raw JSON in "message" and an
     * action code in "type".
     */
    private class ChatMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            LogUtils.w("message:" + message);
            String type = intent.getStringExtra("type");
            String room_id = "";
            try {
                // If the message is not JSON or has no room_id, room_id stays empty, which leads
                // to the mismatch branch below.
                JSONObject jsonObject = new JSONObject(message);
                room_id = jsonObject.getString("room_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (StringUtils.equals(room_id, good_id)) {
                // Type "0" is an incoming message to handle, "1" means the socket reconnected and
                // the anchor must announce itself with a "connet" message, "2" is an outgoing
                // message forwarded unchanged.
                switch (type) {
                    case "0":
                        matchLiveMsg(message);
                        break;
                    case "1":
                        //重新连接初始化连接时发送uid
                        if (StringUtil.isEmpty(room_id)) {
                            String msg = SendMessageUtils.getWebSocketMsg(good_id, "connet", user_nama, "2", mOwn_id, mVip, mHeadUrl, "", "", "");
                            EventBus.getDefault().post(new EventBusBean(0, "ANCHOR_SEND_MESSAGE_DATA", msg));
                        } else {
                            String msg = SendMessageUtils.getWebSocketMsg(good_id, "connet", user_nama, "2", mOwn_id, mVip, mHeadUrl, "", "", "");
                            EventBus.getDefault().post(new EventBusBean(0, "ANCHOR_SEND_MESSAGE_DATA", msg));
                        }
                        break;
                    case "2":
                        //发送消息
                        EventBus.getDefault().post(new EventBusBean(0, "ANCHOR_SEND_MESSAGE_DATA", message));
                        break;
                }
            } else {//房间不一样的情况
                // Messages for another room are dropped; only an empty room_id triggers a fresh
                // "connet" announcement for this room.
                if (StringUtil.isEmpty(room_id)) {
                    String msg = SendMessageUtils.getWebSocketMsg(good_id, "connet", user_nama, "2", mOwn_id, mVip, mHeadUrl, "", "", "");
                    EventBus.getDefault().post(new EventBusBean(0, "ANCHOR_SEND_MESSAGE_DATA", msg));
                }
            }
        }
    }
}
