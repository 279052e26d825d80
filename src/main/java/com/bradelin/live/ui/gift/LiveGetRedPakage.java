/*
 * Dialog that claims a red packet in a live room. The constructor stores the room id, packet id
 * and a callback; onCreate inflates the layout, reads the user's profile from preferences and
 * wires the claim button. A tap reports callBack(1) and then requests the claim. A successful
 * claim opens LiveRedPResultDialogTip with the amount, posts a websocket message over EventBus,
 * shows a toast and dismisses. A failed claim only dismisses.
 */
package com.bradelin.live.ui.gift;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradelin.edu.R;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.base.baselist.EventBusBean;
import com.bradelin.edu.ui.bean.GetpakageModel;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.live.util.SendMessageUtils;

import org.greenrobot.eventbus.EventBus;

/*
 * com.bradelin.live.ui.gift.LiveGetRedPakage
 * 领取对话框
 */
public class LiveGetRedPakage extends Dialog implements View.OnClickListener {
   
    private  BaseActivity context;
    private String room_id;
    private String red_packet_id;
    private TextView tv_get_pakage;
    LinearLayout llAction;
    private String token;
    private String userId;
    private LayoutInflater inflater;
    private OnCallBack mOnCallBack;
    private String userName;
    private String headImg;
    private String vip;

    public interface OnCallBack {
        void callBack(int pos);
    }

    /**
     * The context must be a BaseActivity because the record dialog opened after a claim needs its
     * support fragment manager.
     */
    public LiveGetRedPakage(BaseActivity context, String room_id, String red_packet_id, OnCallBack onCallBack) {
        super(context, R.style.dialog);
        this.context = context;
        this.room_id = room_id;
        this.red_packet_id = red_packet_id;
        this.mOnCallBack = onCallBack;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_red_pakage_get, null);
        this.setContentView(view);
        initView(view);
        initData();
        // Tapping outside does not close this dialog, so it closes only through a claim finishing
        // or failing, or through the back key.
        setCanceledOnTouchOutside(false);
    }

    private void initView(View view) {
        tv_get_pakage = (TextView) view.findViewById(R.id.tv_get_pakage);
        // Profile values are read once when the view is built and reused in the claim message; VIP
        // defaults to "0".
        token = PrefUtils.getString("TOKEN", "");
        userId = PrefUtils.getString("ID", "");
        userName = PrefUtils.getString("NICKNAME", "");
        vip = PrefUtils.getString("VIP", "0");
        headImg = PrefUtils.getString("HEADING", "");
    }
    private void initData() {
        tv_get_pakage.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {

        if(v.getId() == R.id.tv_get_pakage) {
            // The claim request runs only when a callback was supplied; with a null callback the
            // tap does nothing.
            if(mOnCallBack!=null) {
                mOnCallBack.callBack(1);
                getRedPakage(room_id,red_packet_id);
            }
        }
    }

    private void getRedPakage(final String room_id, final String red_packet_id) {
        RequestClient.getInstance().getPakage(room_id,red_packet_id).subscribe(new ProgressSubscriber<GetpakageModel>(context,false) {
            @Override
            public void onNext(GetpakageModel model) {
                // The amount becomes text by string concatenation, for example 5 becomes "5", and
                // is shown in the result dialog.
                String uton=model.getUton()+"";
                //领取成功修改信息，弹出一个新的对话框
                showRedPakageRecord(room_id,red_packet_id,uton);
                sendMsgToWwbSocket(room_id,red_packet_id);
                ToastUtils.showToastShort(R.string.get_redpakage_success);
                LiveGetRedPakage.this.dismiss();

            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LiveGetRedPakage.this.dismiss();
            }
        });
    }
    /*
     发送领取消息给socket
     */
    private void sendMsgToWwbSocket(String room_id, String red_packet_id) {
        // The packet id sits in the second slot and the user's name in the third; "12" is the type
        // code, followed by own id, VIP flag and avatar, then three empty strings.
        String str = SendMessageUtils.getWebSocketMsg(room_id, red_packet_id,userName,
                "12", userId, vip,
                headImg, "", "", "");
        // Posted on EventBus with the "AUDIENCE_SEND_MESSAGE_DATA" tag, so any subscriber that
        // handles that tag forwards the text.
        EventBus.getDefault().post(new EventBusBean(0, "AUDIENCE_SEND_MESSAGE_DATA", str));
    }

    private void showRedPakageRecord(final String room_id, final String red_packet_id, String utonAmount) {
        //领取成功后，弹出对话框显示领取的数量
        LiveRedPResultDialogTip liveRedPResultDialogTip = new LiveRedPResultDialogTip(context, utonAmount, new LiveRedPResultDialogTip.OnCallBack() {
            @Override
            public void callBack(int pos) {
                // Only pos 1, which the result dialog sends from its button, opens the claim
                // record list for this packet, with an empty third argument.
                if (1 == pos) {
                    LiveRedPakageRecordDialog dialog =LiveRedPakageRecordDialog.newInstance(room_id,red_packet_id,"");
                    dialog.show(context.getSupportFragmentManager(), "redpakage");
                }
            }
        });
        liveRedPResultDialogTip.show();
    }
}
