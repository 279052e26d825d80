/*
 * Checks that tapping a posted push notification with a product_id extra starts the course detail
 * screen, with that id as goods_id, in a new task, and that a push with empty extras starts
 * nothing. push posts a local notification through JPushInterface. tap fires the content intent of
 * the last notification that Robolectric's NotificationManager shadow recorded. The test then
 * loads the started detail screen and waits for the course title.
 */
package com.bradelin.edu.widget;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.bradelin.edu.AppTestCase;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.NewVideosDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tapping a push notification opens the course it names, through the registered JPushReceiver. */
public class PushTest extends AppTestCase {

    /** A push arrives: the push SDK stand-in posts it as a notification. */
    static void push(String extras) {
        JPushLocalNotification n = new JPushLocalNotification();
        n.setTitle("课程上新");
        n.setContent("区块链入门");
        n.setExtras(extras);
        JPushInterface.addLocalNotification(RuntimeEnvironment.getApplication(), n);
    }

    /** The user taps the newest notification. */
    static void tap() throws PendingIntent.CanceledException {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(nm).getAllNotifications();
        // The newest notification is the last one in the shadow's list. If nothing has been
        // posted, get(-1) throws IndexOutOfBoundsException, so push must run before tap.
        all.get(all.size() - 1).contentIntent.send();
        settle();
    }

    @Test
    public void tappingAPushOpensTheCourse() throws Exception {
        push("{\"product_id\":\"2\"}");
        tap();
        Intent open = nextStarted();
        assertEquals(NewVideosDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("goods_id"));
        // An activity started from outside an activity context needs FLAG_ACTIVITY_NEW_TASK, so
        // that bit must be set in the intent's flags.
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        NewVideosDetailActivity detail = start(NewVideosDetailActivity.class, open);
        waitFor("course", () -> "区块链入门 第2讲".equals(text(detail, R.id.tv_course_title)));

        // Empty extras carry no product_id, so the tap must start no activity and nextStarted
        // returns null.
        push("");
        tap();
        assertNull(nextStarted());
    }
}
