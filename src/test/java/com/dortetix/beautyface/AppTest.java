package com.dortetix.beautyface;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dortetix.base.utils.AccountUtils;
import com.dortetix.base.utils.HawkManager;
import com.dortetix.beautyface.aop.cut.SingleClickCut;
import com.dortetix.common.net.RetrofitClient;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import stubserver.StubServer;

/** Runs the app under Robolectric against the stub server, the way a user reaches each screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Each test starts logged out: the app keeps the user in memory too, beyond what Robolectric resets. */
    @Before
    public void loggedOut() {
        // Each test class has its own server; the app keeps one Retrofit per host, made on first use.
        // A new process also has no @SingleClick times and no last login jump: a call in the test before
        // doesn't drop the first here.
        System.setProperty("beautyface.host", server.url());
        System.setProperty("beautyface.cos", server.cosUrl());
        try {
            retrofits().clear();
            Field clicks = SingleClickCut.class.getDeclaredField("lastTimes");
            clicks.setAccessible(true);
            ((Map<?, ?>) clicks.get(null)).clear();
            Field loginJump = Class.forName("com.dortetix.common.net.data.BaseResponseKtKt").getDeclaredField("mLastTime");
            loginJump.setAccessible(true);
            loginJump.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        AccountUtils.INSTANCE.clearUserInfo();
        AccountUtils.INSTANCE.setExamine(null);
    }

    /** Destroys the screens a test started, so their requests still in flight can't act in the next test. */
    @After
    public void destroyScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) screens.get(i).close();
        screens.clear();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds: requests finish on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the app has had the answer to each request it made (no call runs or waits in its clients). */
    protected static boolean answered() {
        try {
            for (Object retrofit : retrofits().values()) {
                Dispatcher calls = ((OkHttpClient) ((Retrofit) retrofit).callFactory()).dispatcher();
                if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) return false;
            }
            return true;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The app's Retrofit per host. */
    private static Map<?, ?> retrofits() throws ReflectiveOperationException {
        Field retrofits = RetrofitClient.class.getDeclaredField("sRetrofitManager");
        retrofits.setAccessible(true);
        return (Map<?, ?>) retrofits.get(null);
    }

    /** Starts the launcher activity that the manifest names, as the home screen does. */
    protected static ActivityController<? extends Activity> launcher() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    protected static ActivityController<? extends Activity> start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
            screens.add(screen);
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity the app started last, started in turn, or null when it started none. */
    protected static ActivityController<? extends Activity> next() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** A returning user: the agreement was accepted on an earlier run. */
    protected static void agreed() {
        HawkManager.INSTANCE.setShowAgreement();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static void click(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
