/*
 * Drives the main screen under Robolectric: start-up requests recorded by the stub server, tab
 * switching, the forced update dialog, deep links passed as a scheme_url extra, and back-to-exit.
 * Before each test, static flags are reset to imitate a fresh process, because the app keeps that
 * state in static fields across tests in one JVM. main() starts from the launcher, checks that it
 * asks for the main screen, and starts it. opened() consumes the next started intent, so repeated
 * calls walk through the activities the app opens in order.
 */
package com.dortetix.beautyface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.dortetix.base.bean.DataReportInterface;
import com.dortetix.base.utils.AccountUtils;
import com.dortetix.beautyface.view.MainActivity;
import com.dortetix.beautyface.view.MemberCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Job 2: the main screen (tabs, start-up requests, version check, deep links, back to exit). */
public class MainScreenTest extends AppTest {

    /** A new process: the app keeps its activation, login and main-screen state in static fields. */
    @Before
    public void setUp() {
        newProcess();
    }

    static void newProcess() {
        // Resets the activation, login-report and active-main-screen flags so each test sees
        // start-up as on a fresh launch, then agreed() runs for a returning user.
        DataReportInterface.Companion.setPostActivationRequestSuccess(false);
        DataReportInterface.Companion.setLoginReport(false);
        AppApplication.Companion.setMainActivityActive(false);
        agreed();
    }

    /** The started activity the app asked for next (waiting for it). */
    static Intent opened() {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        // Unlike peek, get consumes the intent, so the next call waits for a newer one.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** A returning user opens the app from the launcher: the main screen. */
    static ActivityController<? extends Activity> main() {
        launcher();
        Intent main = opened();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return start(main);
    }

    /** The update dialog that shows, or null. */
    static Dialog updateDialog() {
        // The update dialog is recognised as a showing dialog that contains the update-now button.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(R.id.tv_update_now) != null) return d;
        return null;
    }

    @Test
    public void mainScreenRegistersTheDeviceAndSwitchesTabs() {
        State state = server.state();
        // Counts are snapshotted first because the server keeps calls from earlier tests, so only
        // the increase is checked.
        int activations = state.activations.size(), logins = state.count("/device/login"),
                infos = state.count("/member/info"), configs = state.count("/home/config"),
                versions = state.count("/version/index"), reports = state.summaryReports.size();
        ActivityController<? extends Activity> screen = main();
        Activity main = screen.get();
        waitFor(() -> state.count("/member/info") > infos && state.count("/version/index") > versions
                && state.count("/home/config") > configs);
        // Exactly one activation and one device login for this fresh start.
        assertEquals(activations + 1, state.activations.size());
        assertEquals(logins + 1, state.count("/device/login"));
        assertFalse("home/config: not in review", AccountUtils.INSTANCE.isExamine());
        assertNull("no newer version, no update dialog", updateDialog());
        // back on the screen later: the device user's login is reported
        screen.pause().resume();
        // Pausing and resuming counts as coming back to the screen, which must add exactly one
        // summary report.
        waitFor(() -> state.summaryReports.size() == reports + 1);

        ViewPager2 pages = main.findViewById(R.id.view_pager);
        click(main.getWindow().getDecorView(), R.id.view_me);
        // The Mine tab is page 1 and the home tab is page 0, and each tab's label is selected with
        // its page.
        assertEquals(1, pages.getCurrentItem());
        assertTrue(((TextView) main.findViewById(R.id.me)).isSelected());
        click(main.getWindow().getDecorView(), R.id.view_home);
        assertEquals(0, pages.getCurrentItem());
        assertTrue(((TextView) main.findViewById(R.id.home)).isSelected());
    }

    @Test
    public void aNewerVersionShowsAnUpdateDialogThatCannotBeClosed() {
        server.state().newVersion = "9.9.9";
        server.state().forceUpdate = true;
        // The new version and forced update are reset in finally, so a failure here cannot leave
        // later tests with an update dialog.
        try {
            main();
            waitFor(() -> updateDialog() != null);
        } finally {
            server.state().newVersion = null;
            server.state().forceUpdate = false;
        }
        Dialog update = updateDialog();
        View view = update.getWindow().getDecorView();
        assertTrue(((TextView) view.findViewById(R.id.tv_app_version)).getText().toString().contains("9.9.9"));
        // With a forced update the cancel button is gone, and back does not close the dialog.
        assertEquals(View.GONE, view.findViewById(R.id.tv_cancel).getVisibility());
        update.onBackPressed();
        assertTrue(update.isShowing());
        // Update-now opens the APK URL with ACTION_VIEW, and the dialog stays showing afterwards.
        click(view, R.id.tv_update_now);
        Intent download = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.url() + "media/beautyface-update.apk", download.getDataString());
        assertTrue(update.isShowing());
    }

    @Test
    public void aSchemeUrlOpensTheMemberCenterOrTheMainScreen() {
        assertEquals(MemberCenterActivity.class.getName(), deepLink("dortetix://com.dortetix.beautyface/memberCenter"));
        // The selectPosition1 query does not lead elsewhere; the main screen opens the main screen
        // again.
        assertEquals(MainActivity.class.getName(), deepLink("dortetix://com.dortetix.beautyface/main?selectPosition1=1"));
    }

    /** Opens the launcher with the link (as a push does) and returns the screen the main screen then opens. */
    private static String deepLink(String url) {
        // The package's launch intent carries the link as a scheme_url extra; the launcher must
        // pass it on unchanged to the main screen.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        start(launch.putExtra("scheme_url", url));
        Intent main = opened();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(url, main.getStringExtra("scheme_url"));
        ActivityController<? extends Activity> screen = start(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the main screen waits a second first
        Intent target = opened();
        // Tearing the screen down keeps it from reacting during the next deepLink call.
        screen.pause().stop().destroy();
        return target.getComponent().getClassName();
    }

    @Test
    public void backTwiceExitsButOnlyWithinTwoSeconds() throws Exception {
        Activity main = main().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        shadowOf(Looper.getMainLooper()).idle();
        // The first press only shows a toast and keeps the screen open.
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A real 2.3 s sleep, longer than the two-second window, without advancing the looper
        // clock.
        Thread.sleep(2300);
        main.dispatchKeyEvent(back);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("a late second press only asks again", main.isFinishing());
        // One toast per press: the late press asked again rather than exiting.
        assertEquals(2, ShadowToast.shownToastCount());

        List<Integer> exits = new ArrayList<>();
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything else; checkExit records the status and throws, so
        // System.exit cannot end the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("the test keeps the JVM");
            }
        });
        try {
            // This press follows the previous one at once, inside the window, so the screen
            // finishes and the app exits.
            main.dispatchKeyEvent(back);
            assertTrue(main.isFinishing());
            // Polls for up to three seconds because the exit need not happen inside the key
            // dispatch.
            long end = System.currentTimeMillis() + 3000;
            while (exits.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(50);
        } finally {
            // The previous security manager is restored even if an assertion fails.
            System.setSecurityManager(before);
        }
        // Exactly one exit call, with status 0.
        assertEquals(List.of(0), exits);
    }
}
