// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface). There is no push server: init and the
// stop/resume state are kept locally, and local notifications are posted for real; tapping one broadcasts
// ACTION_NOTIFICATION_OPENED with its extras to the app's receiver.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.jpush.android.data.JPushLocalNotification;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String CHANNEL_ID = "jpush_local";
    private static boolean sInited;
    private static boolean sStopped;
    private static int sNotificationId;

    /**
     * Only sets a flag; the real SDK starts its service and registers, so no
     * ACTION_REGISTRATION_ID broadcast happens here.
     */
    public static void init(Context context) {
        sInited = true;
    }

    public static void stopPush(Context context) {
        sStopped = true;
    }

    public static void resumePush(Context context) {
        sStopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return !sInited || sStopped;
    }

    /**
     * Posts at once; the real SDK shows a local notification at the broadcast time set on it.
     */
    public static void addLocalNotification(Context context, JPushLocalNotification notification) {
        Context app = context.getApplicationContext();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int id = ++sNotificationId;
        // Carries only EXTRA_EXTRA, without the notification id extra the real SDK adds.
        Intent opened = new Intent(ACTION_NOTIFICATION_OPENED)
                .setPackage(app.getPackageName())
                .putExtra(EXTRA_EXTRA, notification.getExtras());
        PendingIntent pending = PendingIntent.getBroadcast(app, id, opened,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int icon = app.getApplicationInfo().icon != 0 ? app.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(app, CHANNEL_ID) : new Notification.Builder(app);
        manager.notify(id, builder.setSmallIcon(icon)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getContent())
                .setContentIntent(pending)
                .setAutoCancel(true)
                .build());
    }
}
