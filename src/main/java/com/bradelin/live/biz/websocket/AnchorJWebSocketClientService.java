/*
 * An Android service that owns one AnchorJWebSocketClient, connects it on a background thread and
 * turns its open event and each text frame into package-scoped broadcasts with action
 * "com.bradelin.edu.content.anchor". Two Handler loops keep it alive: every 10 s a check rebuilds
 * a null client or reconnects a closed one, and every 50 s a "ping" text is sent. The client
 * field, the isReconnect flag and the pending callbacks are shared state. onStartCommand tears
 * them down and starts them afresh, and onDestroy tears them down for good. Bound callers reach
 * sendMsg through JWebSocketClientBinder.
 */
package com.bradelin.live.biz.websocket;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;

import com.alibaba.fastjson.JSONObject;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.live.model.bean.HnReceiveSocketBean;

import java.net.URI;

import org.java_websocket.enums.ReadyState;
import org.java_websocket.handshake.ServerHandshake;

/**
 * @Desc 推流webSocket
 */
public class AnchorJWebSocketClientService extends Service {

    /**
     * Replaced by initSocketClient and set to null by closeConnect and reconnectWs. The heartbeat
     * treats null as a signal to build a new client.
     */
    public AnchorJWebSocketClient client;
    private JWebSocketClientBinder mBinder = new JWebSocketClientBinder();
    private final static int GRAY_SERVICE_ID = 1001;
    /**
     * Set after one reconnect attempt and cleared by onOpen. Example: at a 10 s check the client
     * is closed, so reconnect() runs and the flag becomes true. If onOpen has not run by the 20 s
     * check and the client is still closed, a new client is built instead of reconnecting again.
     */
    private boolean isReconnect = false;

    PowerManager.WakeLock wakeLock;

    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock() {

        // The wake lock is acquired only once per service instance, even when onStartCommand runs
        // several times. It has no timeout and is held until onDestroy.
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "PostLocationService");
            if (null != wakeLock) {
                wakeLock.acquire();
            }
        }
    }

    /**
     * Returns the service object itself, so binders in the same process call its public methods
     * directly.
     */
    public class JWebSocketClientBinder extends Binder {
        public AnchorJWebSocketClientService getService() {
            return AnchorJWebSocketClientService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    /**
     * Every start call closes any previous client, builds a new one and posts the heartbeat and ping callbacks.
     * START_STICKY asks the system to recreate the service after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Closing first removes the old client and both pending callbacks, so repeated start
        // commands don't leave duplicate loops running.
        closeConnect();
        initSocketClient();
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);//开启心跳检测
        mHandlerPing.postDelayed(heartBeatPingRunnable, HEART_BEAT_RATE_PING);

        //获取电源锁，保持该服务在屏幕熄灭时仍然获取CPU时，保持运行
        acquireWakeLock();

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // closeConnect also removes both loops, so neither one rebuilds a client after the service
        // is gone.
        closeConnect();
        // The isHeld check avoids releasing a lock that is not held, which a reference-counted
        // wake lock rejects with an exception.
        if (null != wakeLock && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = null;
        super.onDestroy();
    }

    private void initSocketClient() {
        // URI.create throws IllegalArgumentException if the returned string is not a valid URI.
        URI uri = URI.create(com.bradelin.edu.api.RequestClient.webSocketUrl("ws://socket.example"));
        // Only onMessage and onOpen are overridden. Close and error events keep the base class's
        // log-only behaviour and are picked up later by the heartbeat.
        client = new AnchorJWebSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                Intent intent = new Intent();
                intent.setAction("com.bradelin.edu.content.anchor");
                intent.putExtra("message", message);
                intent.putExtra("type", "0");
                // setPackage limits delivery to receivers in this app.
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                LogUtils.i("JWebSocketClientService", "onMessage：" + message);
            }

            @Override
            public void onOpen(ServerHandshake handshakedata) {
                super.onOpen(handshakedata);

                isReconnect = false; // socket 重连完成，将标志符归位

                // Builds a JSON notice with the text "connet" and message_type "2", which is the
                // value of HnWebscoketConstants.Join. All other fields are empty.
                String openConnect = getWebSocketMsg("", "connet", "", "2", "", "");

                LogUtils.w("onOpen:" + openConnect);

                Intent intent = new Intent();
                intent.setAction("com.bradelin.edu.content.anchor");
                intent.putExtra("message", openConnect);
                intent.putExtra("type", "1");
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                LogUtils.i("JWebSocketClientService", "onOpen：" + handshakedata.getHttpStatus());
            }
        };
        // Runs on a separate thread because connectBlocking waits for the handshake. That thread
        // reads the client field when it starts.
        connect();
    }


    private String getWebSocketMsg(String room_id, String message, String user_name, String message_type, String user_id, String vip) {
        HnReceiveSocketBean hnReceiveSocketBean = new HnReceiveSocketBean();
        hnReceiveSocketBean.setRoom_id(room_id);
        hnReceiveSocketBean.setMessage(message);
        hnReceiveSocketBean.setUser_name(user_name);
        hnReceiveSocketBean.setMessage_type(message_type); //message_type
        hnReceiveSocketBean.setUser_id(user_id);
        hnReceiveSocketBean.setVip(vip);
        hnReceiveSocketBean.setCount(0);
        // fastjson serialises the bean, with count always 0, to a JSON string.
        return JSONObject.toJSONString(hnReceiveSocketBean);
    }


    /**
     * 连接websocket
     */
    private Thread connectThread;

    private void connect() {
        connectThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (client != null && client.isOpen()) {
                        client.close();
                    }
                    // Any failure is printed and swallowed. Recovery is left to the heartbeat
                    // check.
                    client.connectBlocking();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        connectThread.start();
    }


    //发送消息
    public void sendMsg(String msg) {
        if (null != client) {
            LogUtils.i("JWebSocketClientService", "发送的消息：" + msg);
            // Messages are logged before this check, so a message dropped for a null or not-open
            // client still appears in the log.
            if (!client.getReadyState().equals(ReadyState.OPEN)) {
                return;
            }
            client.send(msg);
        }
    }


    //关闭连接
    private void closeConnect() {
        try {
            if (null != client) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block clears the field even if close throws, so the next heartbeat
            // builds a new client.
            client = null;
        }
        if (connectThread != null) {
            // The connect thread is not interrupted. Only the reference is dropped.
            connectThread = null;
        }
        if (mHandler != null && heartBeatRunnable != null) {
            mHandler.removeCallbacks(heartBeatRunnable);
        }

        if (mHandlerPing != null && heartBeatPingRunnable != null) {
            mHandlerPing.removeCallbacks(heartBeatPingRunnable);
        }
    }

    private static final long HEART_BEAT_RATE = 10 * 1000;//每隔10秒进行一次对长连接的心跳检测
    private static final long HEART_BEAT_RATE_PING = 50 * 1000;//每隔50秒发送一次ping

    /**
     * Created during construction, so it posts to the main thread's looper, the same as
     * mHandlerPing.
     */
    private Handler mHandler = new Handler();
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            //socket状态检测
            if (client != null) {
                // A client that is still connecting is not closed, so it is left alone until a
                // later check.
                if (client.isClosed()) {
                    reconnectWs();
                    LogUtils.i("JWebSocketClientService", "开始重连：");
                }
            } else {
                //如果client已为空，重新初始化连接
                client = null;
                initSocketClient();
            }
            //每隔一定的时间，对长连接进行一次心跳检测
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    private Handler mHandlerPing = new Handler();
    private Runnable heartBeatPingRunnable = new Runnable() {
        @Override
        public void run() {
            //socket状态检测
            if (client != null) {
                // sendMsg drops the ping anyway unless the ready state is OPEN.
                if (!client.isClosed()) {
                    sendMsg("ping");
                }
            }
            //每隔一定的时间，发送一次ping
            mHandlerPing.postDelayed(this, HEART_BEAT_RATE_PING);
        }
    };


    /**
     * Removes pending heartbeat and ping callbacks. The heartbeat run that called this reposts
     * itself afterwards, and the ping loop is posted again here.
     */
    private void reconnectWs() {
        if (mHandler != null && heartBeatRunnable != null) {
            mHandler.removeCallbacks(heartBeatRunnable);
        }

        if (mHandlerPing != null && heartBeatPingRunnable != null) {
            mHandlerPing.removeCallbacks(heartBeatPingRunnable);
        }
        mHandlerPing.postDelayed(heartBeatPingRunnable, HEART_BEAT_RATE_PING);

        // Reconnects the existing client once. The next closed check while the flag is still set
        // falls through to the else branch.
        if (client != null && !isReconnect) {
            client.reconnect();
            isReconnect = true;
        } else {
            isReconnect = false; // 如果未重连成功的话，将标志符归为 false；
            // Clearing the field first lets initSocketClient build and connect a new client
            // object.
            client = null;
            initSocketClient();

        }

    }
}
