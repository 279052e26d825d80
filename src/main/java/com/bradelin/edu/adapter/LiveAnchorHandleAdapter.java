/*
 * Shows one live room's muted, blacklisted or room-manager users, chosen by the type string given
 * at construction, each with an undo button. Undo calls the server through RequestClient:
 * cancleLivingRoomManager for managers, and cancleLivingForbidenOrblack with code 1 or 2 for muted
 * and blacklisted users. On success it shows a toast and broadcasts a refresh action carrying the
 * room id and type. Manager removal and unmute also broadcast a room message. setActivity must be
 * called first, because the broadcasts and the progress subscribers use that activity.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.ui.bean.LiveForbiddenOrBlackListModel;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.live.util.SendMessageUtils;

import java.util.List;

/**
 * 禁言名单  黑名单名单  房管名单
 */

public class LiveAnchorHandleAdapter extends BaseQuickAdapter<LiveForbiddenOrBlackListModel.InfoBean, BaseViewHolder> {

    private String mRoomId;
    /**
     * Expected to be manage, forbidden or black. It picks the undo request and is sent back in the
     * refresh broadcast.
     */
    private String mType;

    public LiveAnchorHandleAdapter(List<LiveForbiddenOrBlackListModel.InfoBean> data, String room_id, String type) {
        super(R.layout.item_live_anchor_handle_list, data);
        mRoomId = room_id;
        mType = type;
    }

    private Activity mActivity;

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, final LiveForbiddenOrBlackListModel.InfoBean item) {
        FrescoImageView fiv_userhead = holder.getView(R.id.fiv_live_user_head);
        TextView tv_username = holder.getView(R.id.tv_live_user_name);
        ImageView iv_userlevel = holder.getView(R.id.iv_live_user_level);
        TextView tv_undo = holder.getView(R.id.tv_undo);
        LinearLayout ll_undo = holder.getView(R.id.ll_undo);
        tv_username.setText(item.getNickname());
        fiv_userhead.setImageURI("http://api.example/" + item.getHeadimg());
        // The level icon shows only when vip, as text, equals 1. Anything else hides it, which
        // also resets recycled rows.
        if (StringUtils.equals("1", String.valueOf(item.getVip()))) {
            iv_userlevel.setVisibility(View.VISIBLE);
        } else {
            iv_userlevel.setVisibility(View.GONE);
        }

        // The undo request goes out first. The refresh broadcast is sent once the request succeeds;
        // for any other type it is sent right away.
        ll_undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.equals("manage", mType)) {
                    cancleManager(String.valueOf(item.getUid()), mRoomId);
                } else if (StringUtils.equals("forbidden", mType)) {
                    // Code 1 undoes a mute and 2 undoes a blacklist. The same code decides in the
                    // success handler whether a room message follows.
                    cancleForbidenOrblack(String.valueOf(item.getUid()), mRoomId, "1");
                } else if (StringUtils.equals("black", mType)) {
                    cancleForbidenOrblack(String.valueOf(item.getUid()), mRoomId, "2");
                } else {
                    // An unknown type makes no request and only asks for a refresh.
                    sendRefreshBroadcast();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Opens no socket here. It builds the message with the stored "ID" as sender and broadcasts it
     * on com.bradelin.edu.content.anchor with type "2".
     */
    private void sendSocketMsg(String uid, String room_id, String type) {
        // uid is passed as the last argument, and type is the code the caller chose: 7 after
        // manager removal, 10 after unmute.
        String webSocketMsg = SendMessageUtils.getWebSocketMsg(room_id, "manage", "manage", type, PrefUtils.getString("ID", ""), "0", "", "", "", uid);

        Intent intent = new Intent();
        intent.setAction("com.bradelin.edu.content.anchor");
        intent.putExtra("message", webSocketMsg);
        intent.putExtra("type", "2");
        mActivity.sendBroadcast(intent);
        LogUtils.i("LiveForbiddenDialog", "onMessage：" + webSocketMsg);
    }

    /**
     * Asks any receiver registered for com.bradelin.edu.content.manage to reload this room's list
     * of the current type.
     */
    private void sendRefreshBroadcast() {
        Intent intent = new Intent();
        intent.setAction("com.bradelin.edu.content.manage");
        intent.putExtra("room_id", this.mRoomId);
        intent.putExtra("type", mType);
        mActivity.sendBroadcast(intent);
    }

    /**
     * The mRoomId parameter shadows the field. The click handler passes the field's value, so both
     * hold the same room id.
     */
    private void cancleForbidenOrblack(final String uid, final String mRoomId, final String type) {
        RequestClient.getInstance().cancleLivingForbidenOrblack(uid, mRoomId, type)
                .subscribe(new ProgressSubscriber<Object>(mActivity, false) {
                    @Override
                    public void onNext(Object s) {
                        ToastUtils.showToastShort(R.string.handle_sucess);
                        sendRefreshBroadcast();
                        // Only unmute (code 1) sends a room message, and undoing a blacklist (code
                        // 2) sends none. Any other code shows a parameter error toast, after the
                        // success toast and the refresh broadcast have already gone out.
                        if (StringUtils.equals("1", type)) {
                            sendSocketMsg(uid, mRoomId, "10");
                        } else if (StringUtils.equals("2", type)) {
                            //撤销拉黑不发送消息
                        } else {
                            ToastUtils.showToastShort(mActivity.getString(R.string.param_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left to ProgressSubscriber's handling. No toast, refresh or
                        // room message is sent from here.
                        super.onError(e);
                    }
                });
    }

    private void cancleManager(final String uid, final String room_id) {
        RequestClient.getInstance().cancleLivingRoomManager(uid, room_id)
                .subscribe(new ProgressSubscriber<Object>(mActivity, false) {
                    @Override
                    public void onNext(Object s) {
                        ToastUtils.showToastShort(R.string.handle_sucess);
                        // Here the room message goes out before the refresh, the reverse of the
                        // order used for mute and blacklist.
                        sendSocketMsg(uid, room_id, "7");
                        sendRefreshBroadcast();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
