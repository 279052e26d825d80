/*
 * Handles JPush broadcasts by logging each action. Only a tapped notification does more: it opens
 * the video detail screen with the product_id read from the JSON extras. The private helpers parse
 * the same extras JSON. showNotification re-posts a push as a local notification tagged with a
 * "local" key, and onReceiveNotification checks that key so it does not re-post its own
 * notifications.
 */
package com.bradelin.edu.widget;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bradelin.edu.EduApplication;
import com.bradelin.edu.ui.NewVideosDetailActivity;
import com.bradelin.edu.utils.LogUtils;

/**
 * 自定义JPush广播接收器
 */
public class JPushReceiver extends BroadcastReceiver {
    private Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        String action = intent.getAction();
        // Actions not listed here fall through the switch with nothing done.
        switch (action) {
            case JPushInterface.ACTION_REGISTRATION_ID://用户注册
                LogUtils.e("-------->用户注册");
                break;

            case JPushInterface.ACTION_MESSAGE_RECEIVED://用户接收SDK消息

                LogUtils.e("-------->用户接收SDK消息");
                break;
            case JPushInterface.ACTION_NOTIFICATION_RECEIVED: //推送通知送达时，接收到的是信息内容

                LogUtils.e("-------->用户收到通知栏信息" + intent.getStringExtra("message"));
                break;
            case JPushInterface.ACTION_NOTIFICATION_OPENED: //用户点击通知栏信息

                LogUtils.e("-------->用户打开通知栏信息");
                //这里跳转到详情页，需要从extras中获取产品id
                Bundle extras = intent.getExtras();
                // Without a bundle there is no payload to read, so handling stops before any
                // screen is opened.
                if (extras == null) {
                    break;
                }
                String jsonStr = extras.getString(JPushInterface
                        .EXTRA_EXTRA);
                JSONObject jsonObject = JSON.parseObject(jsonStr);
                // A payload that parses to null ends handling here.
                if (jsonObject == null) {
                    break;
                }
                // Stays null when the payload has no "product_id"; handling then ends without
                // opening the detail screen.
                String productId = jsonObject.getString("product_id");
                // An empty id string is treated the same as a missing one.
                if (TextUtils.isEmpty(productId)) {
                    break;
                }

                // The product id is handed over under the extra key goods_id.
                Intent intent1 = new Intent(context, NewVideosDetailActivity.class);
                intent1.putExtra("goods_id", productId);
                // FLAG_ACTIVITY_NEW_TASK is required because a receiver's Context is not an
                // Activity. CLEAR_TOP finishes activities stacked above an existing instance of
                // the detail screen in its task.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent1);
                break;
        }
    }

    /**
     * Reads the JSON extras and, if they carry a non-empty product_id, posts it as a local
     * notification. It returns early on a missing bundle, a blank string, null JSON or an existing
     * "local" marker.
     */
    private void onReceiveNotification(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) return;
        String extras1 = extras.getString("cn.jpush.android.EXTRA");
        LogUtils.e("------extras----->" + extras1);
        if (TextUtils.isEmpty(extras1)) return;
        JSONObject jsonObject = JSON.parseObject(extras1);
        if (jsonObject == null) return;

        //自己本地创建的通知就不需要再创建了
        if (jsonObject.containsKey("local")) return;

        String productId = jsonObject.getString("product_id");
        if (TextUtils.isEmpty(productId)) return;
        showNotification(context, jsonObject, productId);
    }

    private void showNotification(Context context, JSONObject jsonObject, String productId) {
        JPushLocalNotification ln = new JPushLocalNotification();
        ln.setTitle("Lumo在线");
        //要传递那些参数，将这些信息加入到extras中
        jsonObject.put("local", 1);

        ln.setExtras(jsonObject.toJSONString());
        // The notification's text is the product id itself.
        ln.setContent(productId);
        JPushInterface.addLocalNotification(context, ln);
    }

    /**
     * Logs the extras and message from a clicked notification. It returns early on a null intent,
     * a null bundle, a blank extras string or JSON that parses to null. Otherwise it asks the
     * application-wide ActivityManager for up to 100 running tasks.
     */
    private void onClickNotification(Context context, Intent intent) {
        LogUtils.e("------->通知被点击");
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;

        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);

        String message = bundle.getString("message");
        LogUtils.w("------extras----->" + extras);
        LogUtils.w("------message----->" + message);
        if (TextUtils.isEmpty(extras)) return;

        JSONObject jsonObject = JSON.parseObject(extras);
        if (jsonObject == null) {
            return;
        }
        ActivityManager am = (ActivityManager) EduApplication.getInstance()
                .getSystemService(Context.ACTIVITY_SERVICE);
        am.getRunningTasks(100);
    }
}
