package com.bradelin.edu;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseApplication;
import com.bradelin.edu.receiver.DownAPKService;
import com.bradelin.edu.ui.NewMainActivity;
import com.bradelin.edu.ui.login.LoginActivity;
import com.bradelin.edu.utils.AppManagerUtils;
import com.bradelin.edu.utils.CommonUtils;
import com.bradelin.edu.utils.ImPushUtil;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.keyboard.KeyBoardEventBus;
import com.bradelin.edu.views.OrderPayTipDialog;
import com.bradelin.edu.views.VipBuyServiceDialog;
import com.bradelin.edu.widget.CustomProgress;
import com.bradelin.edu.widget.HelpBuyCourseDialog;
import com.bradelin.live.biz.tencent.pull.HnTxPullLiveManager;
import com.bradelin.music.manager.ForegroundManager;
import com.lzy.imagepicker.ImagePicker;
import com.music.player.lib.manager.MusicPlayerManager;
import com.music.player.lib.manager.MusicWindowManager;
import com.music.player.lib.manager.SqlLiteCacheManager;
import com.video.player.lib.base.IMediaPlayer;
import com.video.player.lib.manager.VideoPlayerManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Server;
import butterknife.internal.DebouncingOnClickListener;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the backend stand-in runs in-process on a free port with fresh state, the
 * app is pointed at it by the edu.server setting, and the host (Robolectric) starts the screens.
 * All tests share one JVM: what a new process would start without is set back around each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestCase.HostActivityManager.class)
public abstract class AppTestCase {
    /** Android hands getRunningServices back as an ArrayList (the app casts it); Robolectric's list is another type. */
    @Implements(ActivityManager.class)
    public static class HostActivityManager extends ShadowActivityManager {
        @Implementation
        @Override
        protected List<ActivityManager.RunningServiceInfo> getRunningServices(int maxNum) {
            return new ArrayList<>(super.getRunningServices(maxNum));
        }
    }

    protected Server server;
    /** The app's task as the host keeps it: the screens started in this test, bottom first. */
    private static final List<ActivityController<?>> task = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        task.clear();
        freshEventBus();
        server = Server.start(0);
        System.setProperty("edu.server", "127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty("edu.server");
        server.stop();
        newProcess();
    }

    /** The host does not destroy the screens a test leaves: they must not answer the next test's events. */
    public static void freshEventBus() throws ReflectiveOperationException {
        staticField(EventBus.class, "defaultInstance").set(null, null);
    }

    /**
     * The next run of the app is a new process: the players are released and the app's singletons,
     * the logged-in user, static dialogs and callbacks and the click debouncer start as new.
     */
    private static void newProcess() throws ReflectiveOperationException {
        MusicPlayerManager.getInstance().unInitialize(RuntimeEnvironment.getApplication());
        VideoPlayerManager.getInstance().onDestroy();
        for (Object single : new Object[]{MusicPlayerManager.getInstance(), MusicWindowManager.getInstance(),
                IMediaPlayer.getInstance(), VideoPlayerManager.getInstance(), HnTxPullLiveManager.getInstance(),
                AppManagerUtils.getInstance(), ForegroundManager.getInstance(), ImPushUtil.getInstance(),
                KeyBoardEventBus.getDefault(), ImagePicker.getInstance()}) {
            Constructor<?> made = single.getClass().getDeclaredConstructor();
            made.setAccessible(true);
            Object fresh = made.newInstance();
            for (Field f : single.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                Object value = f.get(fresh);
                // a runnable or listener of the class itself stays: it works on its own instance
                if (value == null || !value.getClass().getName().startsWith(single.getClass().getName() + "$")) f.set(single, value);
            }
        }
        for (Class<?> c : new Class<?>[]{AppData.class, RequestClient.class, BaseApplication.class, EduApplication.class,
                NewMainActivity.class, CommonUtils.class, HelpBuyCourseDialog.class, VipBuyServiceDialog.class,
                OrderPayTipDialog.class, CustomProgress.class, DownAPKService.class,
                JPushInterface.class, SqlLiteCacheManager.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
                f.setAccessible(true);
                Class<?> t = f.getType();
                f.set(null, !t.isPrimitive() ? null : t == boolean.class ? (Object) false : t == int.class ? (Object) 0 : (Object) 0L);
            }
        }
        staticField(DebouncingOnClickListener.class, "enabled").set(null, true);
        freshEventBus();
    }

    private static Field staticField(Class<?> c, String name) throws NoSuchFieldException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** A screen's private state that nothing on screen shows yet. */
    protected static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds: answers land there from the io threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Lets posted work and network answers land for a while. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        task.add(screen);
        settle();
        return screen.get();
    }

    /**
     * Waits for the screen under test to start cls, and starts it with that intent, as the host would:
     * a singleTask screen already in the task comes back with the intent, the screens above it closed.
     */
    protected static <T extends Activity> T next(Class<T> cls) {
        Intent[] next = new Intent[1];
        waitFor("start of " + cls.getSimpleName(), () -> (next[0] = nextStarted()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        ActivityInfo info;
        try {
            info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(next[0].getComponent(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError("not in the manifest: " + cls.getName());
        }
        if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            for (int i = 0; i < task.size(); i++) {
                ActivityController<?> screen = task.get(i);
                if (!cls.isInstance(screen.get()) || screen.get().isFinishing()) continue;
                while (task.size() > i + 1) {
                    ActivityController<?> above = task.remove(task.size() - 1);
                    if (!above.get().isDestroyed()) above.pause().stop().destroy();
                }
                screen.newIntent(next[0]);
                settle();
                return cls.cast(screen.get());
            }
        }
        return start(cls, next[0]);
    }

    /** The screens of the task that still stand, bottom first. */
    protected static List<Activity> screens() {
        List<Activity> l = new ArrayList<>();
        for (ActivityController<?> c : task) if (!c.get().isFinishing()) l.add(c.get());
        return l;
    }

    /** Clicks a view and lets the click's work run (ButterKnife's debouncer needs the looper between clicks). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view showing the text, or the clickable view holding it, as a tap on the text does. */
    protected static void clickText(View root, String text) {
        View[] shown = new View[1];
        waitFor("a view showing " + text, () -> (shown[0] = find(root, text)) != null);
        View v = shown[0];
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    /** The visible view under root showing exactly this text, or null. */
    protected static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView t = find(((ViewGroup) root).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** The first view of the type under root. */
    protected static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T t = first(((ViewGroup) root).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    /** The window of the dialog shown last. */
    protected static View dialogView() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The window of the DialogFragment shown under the tag, once it is there. */
    protected static View sheet(FragmentActivity a, String tag) {
        View[] v = new View[1];
        waitFor("dialog " + tag, () -> {
            DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
            return d != null && d.getDialog() != null && (v[0] = d.getDialog().getWindow().getDecorView()) != null;
        });
        return v[0];
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether the app has shown this toast in this test (other answers may have toasted since). */
    protected static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    /** The activity the screen under test asked the host to start next. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Logs in the way a user does, through LoginActivity, with a seed account (password 123456). */
    protected static void loginAs(String phone) {
        String before = PrefUtils.getString("TOKEN", "");
        submitLogin(start(LoginActivity.class), phone);
        waitFor("login", () -> !PrefUtils.getString("TOKEN", before).equals(before));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Fills the login screen with a seed account (password 123456) and submits it. */
    protected static void submitLogin(LoginActivity login, String phone) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, "123456");
        click(login.findViewById(R.id.btn_login_submit));
    }

    /** The login screen as a user reaches it: the main screen's my page, then the name line. */
    protected static LoginActivity loginFromMyPage(NewMainActivity main) {
        click(main.findViewById(R.id.ll_tab_two));
        click(main.findViewById(R.id.tv_user_name));
        return next(LoginActivity.class);
    }
}
