/*
 * Bottom-sheet dialog that lets the current user act on another user in a live room: make them a
 * manager, mute or unmute them, or blacklist them. newInstance packs the target uid, room id and a
 * mute flag into arguments. onCreate reads them and starts a permission query whose reply rewrites
 * the mute label and strForbidden. initView wires the action rows and shows or hides them from the
 * permission model held by BaseApplication. Each action refuses when the target is the current
 * user, calls a RequestClient endpoint, broadcasts a websocket message through sendSocketMsg on
 * success, and dismisses whether the call succeeds or fails.
 */
package com.bradelin.live.ui.gift;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradelin.edu.R;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.base.BaseApplication;
import com.bradelin.edu.ui.bean.LiveCheckPermissionModel;
import com.bradelin.edu.ui.bean.LiveHandlePermissionModel;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.live.model.event.HnLiveEvent;
import com.bradelin.live.util.SendMessageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
授权管理对话框
 */
public class LiveForbiddenDialog extends DialogFragment {
    private static final String TAG = "AnchorHandleDialog";
    private BaseActivity mActivity;
    /**
     * 主播，讲师，不能点自己
     */
    private String mOwnId;
    private LinearLayout llLiveSetManager;
    private LinearLayout llLiveForbidden;
    private LinearLayout liveBlack;
    private LinearLayout liveCancle;
    private String uid;
    private String room_id;
    private String strForbidden;
    private View lineForbidden;
    private View lineManager;
    private View lineBlack;
    private View view;
    private TextView tv_live_forbidden;
    private View mViewDis;

    /**
     * The keys "uid", "forbiden" and "room_id" must match the ones onCreate reads, including the
     * "forbiden" spelling. A forbidn value of "1" makes the mute row offer cancelling the mute
     * instead of muting.
     */
    public static LiveForbiddenDialog newInstance(String uid, String forbidn, String roomId) {
        LiveForbiddenDialog f = new LiveForbiddenDialog();
        Bundle args = new Bundle();
        args.putString("uid", uid);
        args.putString("forbiden", forbidn);
        args.putString("room_id", roomId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // setStyle only takes effect before the dialog is built, which is why it is called here
        // rather than in onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
        // The cast requires the host activity to be a BaseActivity; the request subscribers and
        // the broadcast both use mActivity.
        mActivity = (BaseActivity) getActivity();
        // Own id from preferences, defaulting to empty; every click handler compares it with uid
        // to block acting on oneself.
        mOwnId = PrefUtils.getString("ID", "");
        Bundle bundle = getArguments();
        if (bundle != null) {
            uid = bundle.getString("uid", "");
            room_id = bundle.getString("room_id", "");
            strForbidden = bundle.getString("forbiden", "");
            // The query runs only when arguments are present; its reply may overwrite strForbidden
            // after the user has already seen the initial label.
            getUserPermission(uid,room_id);
            LogUtils.e("forbidden:uid=" + uid + ",room_id=" + room_id+",forbiden="+strForbidden);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        // Inflated with no parent, so the root's layout params are ignored; the window size is set
        // in onStart instead.
        view = View.inflate(mActivity, R.layout.dialog_live_forbidden, null);
        initView(view);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so its attributes are changed here: full width,
        // wrapped height, pinned to the bottom edge.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.gravity = Gravity.BOTTOM;
        window.setAttributes(windowParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView(View view) {
        llLiveSetManager = (LinearLayout) view.findViewById(R.id.ll_live_set_manager);
        llLiveForbidden = (LinearLayout) view.findViewById(R.id.ll_live_forbidden);
        liveBlack = (LinearLayout) view.findViewById(R.id.live_black);
        liveCancle = (LinearLayout) view.findViewById(R.id.live_cancle);
        lineManager = view.findViewById(R.id.line_manager);
        lineForbidden = view.findViewById(R.id.line_forbidden);
        tv_live_forbidden = (TextView) view.findViewById(R.id.tv_live_forbidden);
        lineBlack = view.findViewById(R.id.line_black);
        mViewDis = view.findViewById(R.id.mViewDis);
        // Touching the transparent area dismisses the dialog; returning false leaves the touch
        // event unconsumed.
        mViewDis.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });
        llLiveSetManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Setting oneself as manager is refused with a toast before any request is made.
                if (StringUtils.equals(mOwnId, uid)) {
                    ToastUtils.showToastShort(R.string.can_not_set_own_as_manager);
                    return;
                }
                setManager(uid, room_id);
            }
        });

        llLiveForbidden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (StringUtils.equals(mOwnId, uid)) {
                    ToastUtils.showToastShort(R.string.can_not_set_own_forbidden);
                    return;
                }
                // strForbidden picks the action: "1" cancels the mute, any other value mutes; both
                // use type "1". Example: argument "0" and a permission reply with is_no_words 1
                // gives "1", so the next tap cancels the mute.
                if(StringUtils.equals("1",strForbidden)){
                    cancleForbidenOrblack(uid, room_id,"1");
                }else{
                    setForbiddenOrBlack(uid, room_id,"1");
                }

            }
        });

        liveBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.equals(mOwnId, uid)) {
                    ToastUtils.showToastShort(R.string.can_not_set_own_black_list);
                    return;
                }
                // Blacklisting uses type "2" and does not consult strForbidden.
                setForbiddenOrBlack(uid, room_id,"2");
            }
        });

        liveCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The initial label comes from the argument; getUserPermission's reply may replace it
        // later.
        if(StringUtils.equals("1",strForbidden)) {
        tv_live_forbidden.setText(mActivity.getString(R.string.cancle_forbidden));
        }else{
            tv_live_forbidden.setText(mActivity.getString(R.string.live_forbidden));
        }

        // An anchor sees all three rows and their divider lines. A manager sees only the mute row.
        // With no model, or neither flag set to "1", visibility stays as the layout defines it.
        LiveHandlePermissionModel liveHandlePermissionModel = BaseApplication.getLiveHandlePermissionModel();
        if (liveHandlePermissionModel != null) {
            if (StringUtils.equals("1", liveHandlePermissionModel.getIsAnchor())) {
//              具有所有权限
                llLiveSetManager.setVisibility(View.VISIBLE);
                lineManager.setVisibility(View.VISIBLE);
                llLiveForbidden.setVisibility(View.VISIBLE);
                lineForbidden.setVisibility(View.VISIBLE);
                liveBlack.setVisibility(View.VISIBLE);
                lineBlack.setVisibility(View.VISIBLE);
            } else if (StringUtils.equals("1", liveHandlePermissionModel.getManager())) {
//              具有管理权
                llLiveSetManager.setVisibility(View.GONE);
                lineManager.setVisibility(View.GONE);
                llLiveForbidden.setVisibility(View.VISIBLE);
                lineForbidden.setVisibility(View.VISIBLE);
                liveBlack.setVisibility(View.GONE);
                lineBlack.setVisibility(View.GONE);
            }
        }

    }

    /**
     * On success it shows a toast, broadcasts type "6" and dismisses. On error the base subscriber
     * handles the error first, then the dialog dismisses.
     */
    private void setManager(final String uid, final String room_id) {
        RequestClient.getInstance().setLivingRoomManager(uid, room_id).subscribe(new ProgressSubscriber<Object>(mActivity, false) {
            @Override
            public void onNext(Object model) {
                ToastUtils.showToastShort(R.string.handle_sucess);
                sendSocketMsg(uid, room_id, "6");
                dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismiss();
            }
        });
    }

    private void getUserPermission(final String uid,final String room_id) {
        RequestClient.getInstance().getUserPermission(uid,room_id).subscribe(new ProgressSubscriber<LiveCheckPermissionModel>(mActivity, false) {
            @Override
            public void onNext(LiveCheckPermissionModel model) {
                // String.valueOf turns the flag into text before comparing, so 1 becomes "1". A
                // null model sets the plain mute label and leaves strForbidden unchanged.
                if (model != null && StringUtils.equals("1", String.valueOf(model.getIs_no_words()))) {
                    tv_live_forbidden.setText(mActivity.getString(R.string.cancle_forbidden));
                    strForbidden = String.valueOf(model.getIs_no_words());
                } else {
                    tv_live_forbidden.setText(mActivity.getString(R.string.live_forbidden));
                    if (model != null) {
                        strForbidden = String.valueOf(model.getIs_no_words());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    /**
     * mtype "1" mutes and "2" blacklists, matching the values passed by the click handlers.
     */
    private void setForbiddenOrBlack(final String uid, final String room_id, final String mtype) {
        RequestClient.getInstance().setLivingForbidenOrblack(uid,room_id,mtype).subscribe(new ProgressSubscriber<Object>(mActivity, false) {
            @Override
            public void onNext(Object model) {
                ToastUtils.showToastShort(R.string.handle_sucess);
                // Success maps mtype "1" to broadcast type "9" and "2" to "8". Any other value
                // shows an error toast and no broadcast, but the dialog still dismisses.
                if (StringUtils.equals("1", mtype)) {
                    sendSocketMsg(uid, room_id, "9");
                } else if (StringUtils.equals("2", mtype)) {
                    sendSocketMsg(uid, room_id, "8");
                } else {
                 ToastUtils.showToastShort(mActivity.getString(R.string.param_data_error));
                }
                dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismiss();
            }
        });

    }

    /**
     * The click handlers call this only with mtype "1", to lift a mute.
     */
    private void cancleForbidenOrblack(final String userId,final String mRoomId,final String mtype) {
        RequestClient.getInstance().cancleLivingForbidenOrblack(userId,mRoomId,mtype).subscribe(new ProgressSubscriber<Object>(mActivity, false) {
            @Override
            public void onNext(Object model) {
                ToastUtils.showToastShort(R.string.handle_sucess);
                // Cancelling a mute broadcasts type "10". mtype "2" succeeds silently with no
                // broadcast, and any other value shows an error toast.
                if (StringUtils.equals("1", mtype)) {
                    sendSocketMsg(userId, mRoomId, "10");
                } else if (!StringUtils.equals("2", mtype)) {
                    ToastUtils.showToastShort(R.string.param_data_error);
                }
                dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismiss();
            }
        });
    }

    private void sendSocketMsg(String uid, String room_id, String type) {
        // The arguments are positional: room id, "manage" twice, the type code, own id from
        // preferences, "0", three empty strings and the target uid last.
        String webSocketMsg = SendMessageUtils.getWebSocketMsg(room_id, "manage", "manage", type
                , PrefUtils.getString("ID", ""), "0",
                "", "", "", uid);
        // The message travels as an app-wide broadcast with this action and a "type" extra of "2",
        // so only receivers registered for this action get it.
        Intent intent = new Intent();
        intent.setAction("com.bradelin.edu.content.anchor");
        intent.putExtra("message", webSocketMsg);
        intent.putExtra("type", "2");
        mActivity.sendBroadcast(intent);
    }


    @Subscribe
    public void onEventBusCallBack(HnLiveEvent event) {
    }
}
