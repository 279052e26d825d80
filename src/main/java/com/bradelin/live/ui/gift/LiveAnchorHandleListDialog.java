/*
 * Bottom dialog listing one of three room lists, chosen by its "type" argument. "manage" loads
 * room managers, "forbidden" loads muted users with list type "1", and "black" loads blacklisted
 * users with list type "2". initView reads the arguments, sets the title and sends the first
 * request. Each response either fills the LiveAnchorHandleAdapter or shows the empty view, and
 * drives SmartRefreshLayout's refresh and load-more states. A receiver registered in onCreate
 * reloads a list whenever "com.bradelin.edu.content.manage" is broadcast. That receiver and the
 * EventBus subscription are removed in onDestroy.
 */
package com.bradelin.live.ui.gift;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradelin.edu.Manifest;
import com.bradelin.edu.R;
import com.bradelin.edu.adapter.LiveAnchorHandleAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.LiveForbiddenOrBlackListModel;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.live.model.event.HnLiveEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveAnchorHandleListDialog extends DialogFragment {
    private static final String TAG = "LiveAnchorHandleListDialog";
    /**
     * Set in onCreate by casting the host, so the dialog must be shown from a BaseActivity. Every
     * view, request and receiver call here goes through it.
     */
    private BaseActivity mActivity;
    private ChatMessageReceiver chatMessageReceiver;
    private View mViewDis;
    private RecyclerView mRecycler;
    private LinearLayout llGiftPayClose;
    private View view;
    private int page = 1;
    /**
     * A response with fewer items than this marks the end of the list. For example, 7 items
     * against 10 disables further loading.
     */
    private int pageSize = 10;
    /**
     * Both this field and type stay null until initView reads the arguments, falling back to ""
     * when a key is missing or its value is null.
     */
    private String room_id;
    private String type;
    private LiveAnchorHandleAdapter liveAnchorHandleAdapter;
    private TextView tvTitle;
    private LinearLayout mEmptyLl;
    /**
     * Starts empty and is handed to the adapter as its initial data set.
     */
    private List<LiveForbiddenOrBlackListModel.InfoBean> mData = new ArrayList<>();
    private SmartRefreshLayout smartRefreshLayout;


    /**
     * Values travel in the fragment's arguments Bundle, so they survive re-creation of the dialog.
     */
    public static LiveAnchorHandleListDialog newInstance(String room_id, String type) {
        Bundle args = new Bundle();
        args.putString("room_id", room_id);
        args.putString("type", type);
        LiveAnchorHandleListDialog fragment = new LiveAnchorHandleListDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * mActivity must be assigned before doRegisterReceiver, which registers through it. setStyle
     * has to be called here, before the dialog is created, for the bottom style to take effect.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
        mActivity = (BaseActivity) getActivity();
        doRegisterReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 点击dialog外面是否消失
        getDialog().setCanceledOnTouchOutside(true);
        // Inflated without a parent, since the dialog window hosts the view.
        view = View.inflate(mActivity, R.layout.dialog_anchor_handle_list, null);
        // initView sets room_id and type, so it must run before the adapter below is built with
        // them.
        initView(view);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        liveAnchorHandleAdapter = new LiveAnchorHandleAdapter(mData, room_id, type);
        mRecycler.setAdapter(liveAnchorHandleAdapter);
        liveAnchorHandleAdapter.setActivity(mActivity);
        return view;
    }

    /**
     * Window attributes are applied here, once the dialog exists, making it a full-width sheet
     * pinned to the bottom with a height that fits its content.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    private void initView(View view) {
        mEmptyLl = (LinearLayout) view.findViewById(R.id.mEmptyLl);
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
        llGiftPayClose = (LinearLayout) view.findViewById(R.id.ll_gift_pay_close);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        mRecycler = (RecyclerView) view.findViewById(R.id.mRecycler);
        mViewDis = view.findViewById(R.id.mViewDis);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // For example, newInstance(null, "black") yields room_id "" here, while type still
            // selects the blacklist.
            room_id = arguments.getString("room_id", "");
            type = arguments.getString("type", "");
            LogUtils.e("room_id=" + room_id + ",type = " + type);
            // A type other than the three recognised values leaves the title unset and sends no
            // request, so the list stays empty.
            if (StringUtils.equals("manage", type)) {
                tvTitle.setText(mActivity.getString(R.string.live_manager_list));
                getLivingRoomManagerList(page, pageSize, room_id);
            } else if (StringUtils.equals("forbidden", type)) {
                tvTitle.setText(mActivity.getString(R.string.live_forbit_list));
                getLivingForbidenOrblackList(page, pageSize, room_id, "1");
            } else if (StringUtils.equals("black", type)) {
                tvTitle.setText(mActivity.getString(R.string.live_black_list));
                getLivingForbidenOrblackList(page, pageSize, room_id, "2");
            }
        }
        // Any touch on this area, including the first down event, dismisses the dialog. Returning
        // false leaves the event unconsumed.
        mViewDis.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });
        llGiftPayClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveAnchorHandleListDialog.this.dismiss();
            }
        });
    }

    /**
     * Both the requested page size and the end-of-list check use the field this.pageSize. Page 1
     * replaces the adapter's data, while any later page appends to it.
     */
    private void getLivingRoomManagerList(final int page, int pageSize, String room_id) {
        RequestClient.getInstance().getLivingRoomManager(String.valueOf(page), String.valueOf(this.pageSize), room_id)
                .subscribe(new ProgressSubscriber<LiveForbiddenOrBlackListModel>(mActivity, false) {
                    @Override
                    public void onNext(LiveForbiddenOrBlackListModel liveForbiddenOrBlackListModel) {
                        if (liveForbiddenOrBlackListModel != null) {
                            // On the first page, refresh finishes after 500 ms and the
                            // no-more-data flag is cleared before new data is shown. An empty
                            // first page hides the list and shows the empty view instead.
                            if (page == 1) {
                                smartRefreshLayout.finishRefresh(500);
                                smartRefreshLayout.resetNoMoreData();
                                if (liveForbiddenOrBlackListModel.getInfo().size() > 0) {
                                    mEmptyLl.setVisibility(View.GONE);
                                    mRecycler.setVisibility(View.VISIBLE);
                                    liveAnchorHandleAdapter.replaceData(liveForbiddenOrBlackListModel.getInfo());
                                } else {
                                    mRecycler.setVisibility(View.GONE);
                                    mEmptyLl.setVisibility(View.VISIBLE);
                                }
                            } else {
                                smartRefreshLayout.finishLoadmore(500);
                                liveAnchorHandleAdapter.addData(liveForbiddenOrBlackListModel.getInfo());
                            }
                            // For example, a first page of 10 items leaves load-more enabled,
                            // while a page of 3 items ends it.
                            if (liveForbiddenOrBlackListModel.getInfo().size() < LiveAnchorHandleListDialog.this.pageSize) {
                                smartRefreshLayout.finishLoadmoreWithNoMoreData();
                            }
                        } else {
                            mRecycler.setVisibility(View.GONE);
                            mEmptyLl.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * The list type is "1" for muted users and "2" for blacklisted users. Unlike the manager
     * request, the page-size parameter here is used for both the request and the end-of-list
     * check.
     */
    private void getLivingForbidenOrblackList(final int page, final int pageSize, String room_id, String type) {
        RequestClient.getInstance().getLivingForbidenOrblackList(String.valueOf(page), String.valueOf(pageSize), room_id, type)
                .subscribe(new ProgressSubscriber<LiveForbiddenOrBlackListModel>(mActivity, false) {
                    @Override
                    public void onNext(LiveForbiddenOrBlackListModel liveForbiddenOrBlackListModel) {
                        if (liveForbiddenOrBlackListModel != null) {
                            if (page == 1) {
                                smartRefreshLayout.finishRefresh(500);
                                smartRefreshLayout.resetNoMoreData();
                                if (liveForbiddenOrBlackListModel.getInfo().size() > 0) {
                                    mEmptyLl.setVisibility(View.GONE);
                                    mRecycler.setVisibility(View.VISIBLE);
                                    liveAnchorHandleAdapter.replaceData(liveForbiddenOrBlackListModel.getInfo());
                                } else {
                                    mRecycler.setVisibility(View.GONE);
                                    mEmptyLl.setVisibility(View.VISIBLE);
                                }
                            } else {
                                smartRefreshLayout.finishLoadmore(500);
                                liveAnchorHandleAdapter.addData(liveForbiddenOrBlackListModel.getInfo());
                            }
                            // Compares against the pageSize parameter captured by this callback.
                            if (liveForbiddenOrBlackListModel.getInfo().size() < pageSize) {
                                smartRefreshLayout.finishLoadmoreWithNoMoreData();
                            }
                        } else {
                            mRecycler.setVisibility(View.GONE);
                            mEmptyLl.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }

    @Subscribe
    public void onEventBusCallBack(HnLiveEvent event) {
    }

    /**
     * Reloads a list in response to "com.bradelin.edu.content.manage", using the room and list
     * type carried by the broadcast.
     */
    private class ChatMessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The local type is declared below this line, so the dialog's own type field is what
            // gets logged here.
            LogUtils.e("刷新界面：", type);
            String roomId = intent.getStringExtra("room_id");
            // This local shadows the field. The broadcast's type, not the dialog's, decides which
            // list is fetched, and its result replaces the shown data.
            String type = intent.getStringExtra("type");
            if (StringUtils.equals("manage", type)) {
                // page is still 1 here, so this reloads the first page and replaces the adapter's
                // data.
                getLivingRoomManagerList(LiveAnchorHandleListDialog.this.page, pageSize, roomId);
            } else if (StringUtils.equals("forbidden", type)) {
                // Muted and blacklisted lists always reload page 1 with a size of 10, using the
                // broadcast's room id.
                getLivingForbidenOrblackList(1, 10, roomId, "1");
            } else if (StringUtils.equals("black", type)) {
                getLivingForbidenOrblackList(1, 10, roomId, "2");
            }
        }
    }

    /**
     * Only senders holding LIVE_MESSAGE can reach this receiver. With a null scheduler, onReceive
     * runs on the main thread, where the response handlers update views.
     */
    private void doRegisterReceiver() {
        chatMessageReceiver = new ChatMessageReceiver();
        IntentFilter filter = new IntentFilter("com.bradelin.edu.content.manage");
        mActivity.registerReceiver(chatMessageReceiver, filter, Manifest.permission.LIVE_MESSAGE, null);
    }

    /**
     * Undoes both registrations made in onCreate. The receiver is removed from mActivity, the same
     * context it was registered on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != chatMessageReceiver) {
            mActivity.unregisterReceiver(chatMessageReceiver);
        }
        EventBus.getDefault().unregister(this);
    }
}
