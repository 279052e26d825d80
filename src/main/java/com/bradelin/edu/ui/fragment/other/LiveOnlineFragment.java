/*
 * Shows the users currently online in a live room. initData fetches the starting list for the
 * product_id taken from the arguments. A broadcast receiver then keeps that list current: it puts
 * joining users at the top and removes users who leave. Both the fetch and the receiver edit the
 * same listOnlineData in place and then call notifyDataSetChanged. Tapping a row opens a
 * LiveForbiddenDialog for that user, unless the stored permission model has both flags at "0". The
 * receiver is registered in initView and unregistered in onDestroy.
 */
package com.bradelin.edu.ui.fragment.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelin.edu.Manifest;
import com.bradelin.edu.R;
import com.bradelin.edu.adapter.LiveOnlineListAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseApplication;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.bean.LiveHandlePermissionModel;
import com.bradelin.edu.ui.bean.LiveOnlineListModel;
import com.bradelin.edu.ui.bean.LivingRoomOnlineListModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.live.ui.gift.LiveForbiddenDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 在线列表
 */
public class LiveOnlineFragment extends BaseFragment {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    private LiveOnlineListAdapter listAdapter;
    /**
     * This list is handed to the adapter and edited in place, so each change must be followed by a
     * notifyDataSetChanged call for the rows to update.
     */
    private List<LivingRoomOnlineListModel.LiveUserListBean> listOnlineData = new ArrayList<>();
    private ChatMessageReceiver chatMessageReceiver;
    /**
     * Argument keys written by newInstance and read back in initData; the two must use the same
     * constants.
     */
    private static final String ARG_PARAM1 = "type";
    private static final String ARG_PARAM2 = "product_id";
    private static final String ARG_PARAM3 = "watchNum";
    private String type;
    private String product_id;
    private String watchNum;

    private LiveForbiddenDialog mLiveForbiddenDialog;


    /**
     * Stores the three strings in the arguments Bundle, which the framework keeps when it
     * recreates the fragment.
     */
    public static LiveOnlineFragment newInstance(String type, String product, String watchNum) {
        LiveOnlineFragment fragment = new LiveOnlineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        args.putString(ARG_PARAM2, product);
        args.putString(ARG_PARAM3, watchNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // doRegisterReceiver returns early if a receiver already exists, so calling it again does
        // not register the receiver twice.
        doRegisterReceiver();
    }

    @Override
    protected void initData() {
        // The adapter is built and the first fetch for product_id starts only when arguments are
        // present.
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
            product_id = getArguments().getString(ARG_PARAM2);
            watchNum = getArguments().getString(ARG_PARAM3);
            mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
            mRecycler.setAdapter(listAdapter = new LiveOnlineListAdapter(listOnlineData));
            listAdapter.setActivity(mActivity);
            getLiveOnlineData(product_id);
        }
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // If no permission model is stored, the check below is skipped and the dialog
                // opens.
                LiveHandlePermissionModel liveHandlePermissionModel = BaseApplication
                        .getLiveHandlePermissionModel();
                if (liveHandlePermissionModel != null) {
                    // The tap is ignored only when both the anchor flag and the manager flag equal
                    // "0".
                    if (StringUtils.equals("0", liveHandlePermissionModel.getIsAnchor()) && StringUtils.equals("0", liveHandlePermissionModel.getManager())) {
                        return;
                    }
                }
                // Reads the tapped row from the adapter's own data at the given position and turns
                // the user id and no-words flag into strings. product_id ties the dialog to the
                // same room.
                mLiveForbiddenDialog = LiveForbiddenDialog.newInstance(String.valueOf(listAdapter.getData().get(position).getUser_id()), String.valueOf(listAdapter.getData().get(position).getIs_no_words()), product_id);
                mLiveForbiddenDialog.show(mActivity.getSupportFragmentManager(), "manage");
            }
        });
    }

    private void getLiveOnlineData(String product_id) {
        // The product_id parameter shadows the field. initData passes the field's own value.
        RequestClient.getInstance().getLivingOnlineList(product_id).subscribe(new ProgressSubscriber<LivingRoomOnlineListModel>(mActivity, true) {
            @Override
            public void onNext(LivingRoomOnlineListModel livingRoomOnlineListModel) {
                // A null response or an empty user list leaves the rows already shown. Only a
                // non-empty list replaces them, clearing first so no rows are duplicated.
                if (livingRoomOnlineListModel != null && livingRoomOnlineListModel.getLive_user_list().size() > 0) {
                    listOnlineData.clear();
                    listOnlineData.addAll(livingRoomOnlineListModel.getLive_user_list());
                    listAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void doRegisterReceiver() {
        // Guards against registering a second receiver for the same action.
        if (chatMessageReceiver != null) {
            return;
        }
        chatMessageReceiver = new ChatMessageReceiver();
        IntentFilter filter = new IntentFilter(
                "com.bradelin.edu.live.online");
        // Passing the permission means the receiver only gets broadcasts from senders that hold
        // LIVE_MESSAGE.
        mActivity.registerReceiver(chatMessageReceiver, filter, Manifest.permission.LIVE_MESSAGE, null);
    }

    /**
     * Applies one join or leave event from the broadcast extras: "online_data" carries the user
     * and "isEneterRoom" picks the action.
     */
    private class ChatMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle received = intent.getExtras();
            if (received != null) {
                LiveOnlineListModel liveOnlineListModel = received.getParcelable("online_data");
                String isEnterRoom = received.getString("isEneterRoom");
                String onlineNum = received.getString("onlineNum");
                // Only the exact string "1" counts as a join. Any other value, including a missing
                // extra, takes the removal path.
                if (StringUtils.equals("1", isEnterRoom)) {
                    //新进入的用户加到列表顶部
                    if (liveOnlineListModel != null && liveOnlineListModel.getUser_id() != null) {
                        LivingRoomOnlineListModel.LiveUserListBean liveUserListBean = new LivingRoomOnlineListModel.LiveUserListBean();
                        liveUserListBean.setUser_id(liveOnlineListModel.getUser_id());
                        liveUserListBean.setUser_img(liveOnlineListModel.getUser_img());
                        liveUserListBean.setUser_name(liveOnlineListModel.getUser_name());
                        liveUserListBean.setVip(liveOnlineListModel.getVip());
                        liveUserListBean.setAuth(liveOnlineListModel.getAuth());
                        liveUserListBean.setIs_no_words(liveOnlineListModel.getIs_no_words());
                        // No check is made for an existing entry, so a user who joins twice shows
                        // up twice, with the newest at index 0.
                        listOnlineData.add(0, liveUserListBean);
                    }
                } else {
                    //移除此用户
                    if (liveOnlineListModel != null && liveOnlineListModel.getUser_id() != null) {
                        String user_id = liveOnlineListModel.getUser_id();
                        // Every matching entry is removed. The i-- re-checks the slot that the
                        // next item has just moved into. For [A,B,B,C] and user B: i=1 removes B
                        // to give [A,B,C], i returns to 1, and the second B is removed to give
                        // [A,C].
                        for (int i = 0; i < listOnlineData.size(); i++) {
                            if (StringUtils.equals(user_id, listOnlineData.get(i).getUser_id())) {
                                listOnlineData.remove(i);
                                i--;
                            }
                        }
                    }
                }
                // Runs for any broadcast that has extras, even when no row changed.
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver was registered on the activity, so it must be unregistered there. Without
        // this the activity would keep delivering to a destroyed fragment.
        if (chatMessageReceiver != null)
            mActivity.unregisterReceiver(chatMessageReceiver);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_live_online;
    }
}
