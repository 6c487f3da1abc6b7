/*
 * Drives the settings screens end to end under Robolectric: each test stores a login with
 * loggedIn, reaches SettingActivity through settings(), taps views with tap and checks both the UI
 * and the test server's recorded state. The helpers opened and openedIntent take started
 * activities from the shadow application in the order the app started them, so screen changes must
 * be checked in that same order; opened also starts the activity, openedIntent only checks its
 * intent. The server is static and shared, so the @After hook clears its offered version after
 * every test.
 */
package com.dortetix.beautyface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortetix.base.bean.UserInfo;
import com.dortetix.base.utils.AccountUtils;
import com.dortetix.base.utils.HawkManager;
import com.dortetix.beautyface.config.Config;
import com.dortetix.beautyface.view.AboutUsActivity;
import com.dortetix.beautyface.view.CancellationActivity;
import com.dortetix.beautyface.view.FeedBackActivity;
import com.dortetix.beautyface.view.MainActivity;
import com.dortetix.beautyface.view.SettingActivity;
import com.dortetix.beautyface.view.UserReportActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Calendar;

/** Jobs 10 (settings, about us, log out) and 11 (account cancellation), reached from Mine's settings button. */
public class SettingsTest extends AppTest {

    /** A user that logged in with the phone earlier, stored the way the app stores a login; gives the token. */
    static String loggedIn(String phone) {
        // The token comes from the server's own login, so later server-side lookups by token
        // (userByToken, isCancelledToken) match what the app holds; the stored UserInfo copies the
        // server's id for the same phone.
        String token = server.state().login(phone);
        UserInfo info = new UserInfo();
        info.setId(server.state().userByPhone(phone).id);
        info.setMobile(phone);
        info.setToken(token);
        AccountUtils.INSTANCE.saveUserInfo(info);
        return token;
    }

    /** The app started from the launcher by a returning user: Mine tab -> the settings button. */
    static Activity settings() {
        // agreed() before launcher() makes the start skip the consent dialog and open
        // MainActivity, as StartTest's returning-user case shows.
        agreed();
        launcher();
        Activity main = opened(MainActivity.class);
        click(root(main), R.id.view_me);
        tap(root(main).findViewById(R.id.iv_setting));
        return opened(SettingActivity.class);
    }

    /** Starts the activity the app opened last, which must be of the type. */
    static <T extends Activity> T opened(Class<T> type) {
        // peekNextStartedActivity leaves the intent queued, so a wrong class fails the assert
        // while next() can still use that intent on the last line.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(type.getName(), shadowOf(app()).peekNextStartedActivity().getComponent().getClassName());
        return type.cast(next().get());
    }

    /** The intent of the activity the app opened last (not started here: other jobs cover those screens). */
    static Intent openedIntent(String type) {
        // getNextStartedActivity removes the intent from the queue, so the next opened or
        // openedIntent call sees the start after this one; unlike opened it does not wait.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type, intent.getComponent().getClassName());
        return intent;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** A finger's tap: some time after the last one, and only an enabled view reacts. */
    static void tap(View view) {
        // Moving the main looper's clock by one second puts each tap well after the previous one;
        // idle() afterwards runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // performClick would fire a listener even on a disabled view, so the enabled check is what
        // lets withoutTheTickTheAccountCannotBeCancelled see the button ignore the tap.
        if (view.isEnabled()) view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    /** The shown text view holding the text, or null. */
    static View find(View view, String text) {
        // Text is matched by content and isShown, so a view under a hidden ancestor never counts;
        // the search is depth-first and the first match in child order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Confirms the app's "are you sure" dialog. */
    static void confirm() {
        assertTrue(dialog().isShowing());
        // tv_save is looked up in the dialog's own window, not the activity's, because the dialog
        // has its own decor view.
        tap(dialog().getWindow().getDecorView(), R.id.tv_save);
    }

    @After
    public void noNewVersion() {
        // server is static and shared by every test, so an update offer left here would leak into
        // the next test.
        server.state().newVersion = null;
    }

    @Test
    public void settingsShowPhoneAndCacheCheckUpdateOpenAboutUsAndEntries() throws IOException {
        loggedIn("13800000010");
        // A 4096-byte file makes the cache size read in KB before clearing; after clearing the
        // label must read 0B and the file must be gone.
        File junk = new File(app().getCacheDir(), "junk");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        Activity settings = settings();
        View root = root(settings);
        assertNotNull(find(root, "13800000010"));
        // The size label is found by position, the second child of sb_clear's first child, so a
        // change to that row's layout breaks this lookup.
        TextView size = (TextView) ((ViewGroup) ((ViewGroup) root.findViewById(R.id.sb_clear)).getChildAt(0)).getChildAt(1);
        waitFor(() -> size.getText().toString().endsWith("KB"));
        tap(root, R.id.sb_clear);
        confirm();
        waitFor(() -> "0B".contentEquals(size.getText()));
        assertFalse(junk.exists());

        // With newVersion set the server offers 9.9.9, and the update dialog must show that
        // number.
        server.state().newVersion = "9.9.9";
        tap(root, R.id.sb_update);
        waitFor(() -> dialog() != null && dialog().isShowing());
        assertNotNull(find(dialog().getWindow().getDecorView(), "版本 9.9.9"));
        dialog().dismiss();

        tap(root, R.id.sb_phone);
        // The phone row is checked by its intent only: it must target OneLoginActivity, named by
        // string, with isBind true.
        assertTrue(openedIntent("com.dortetix.beautyface.view.OneLoginActivity").getBooleanExtra("isBind", false));

        tap(root, R.id.sb_about_me);
        Activity about = opened(AboutUsActivity.class);
        View aboutRoot = root(about);
        assertEquals("v1.0.0", ((TextView) about.findViewById(R.id.tv_app_version)).getText().toString());
        // The year is read at run time, so the check holds in any year.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertTrue(((TextView) about.findViewById(R.id.tv_company_time)).getText().toString().contains(year));
        // Six logo taps, each a second apart through tap, must make the extra text checked next
        // appear.
        for (int i = 0; i < 6; i++) tap(aboutRoot, R.id.iv_logo);
        assertNotNull(find(aboutRoot, "p1huawei-06241732"));
        tap(aboutRoot, R.id.rl_user_agreement);
        assertEquals(Config.INSTANCE.getURL_AGREEMENT(),
                openedIntent("com.dortetix.beautyface.view.web.WebViewActivity").getStringExtra("web_url"));

        // These taps go back to the settings root; each entry must start its own screen.
        tap(root, R.id.sb_entry_feedback);
        opened(FeedBackActivity.class);
        tap(root, R.id.sb_entry_user_report);
        opened(UserReportActivity.class);
    }

    @Test
    public void withNoNewerVersionTheCheckSaysItIsUpToDate() {
        loggedIn("13800000011");
        Activity settings = settings();
        // Cleared again after settings(), and ShadowToast.reset drops toasts from startup, so only
        // the check's own toast can satisfy the wait.
        server.state().newVersion = null;
        ShadowToast.reset();
        tap(root(settings), R.id.sb_update);
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog() != null && dialog().isShowing());
    }

    @Test
    public void loggingOutClearsTheStoredUserAndOpensTheMainScreen() {
        String token = loggedIn("13800000012");
        Activity settings = settings();
        // The count is taken before the tap, because earlier tests may already have called
        // /member/logout on the shared server; exactly one more call is expected.
        int logouts = server.state().count("/member/logout");
        tap(root(settings), R.id.tv_next);
        confirm();
        // Waits until the stored user is gone, then checks the server no longer knows the token
        // and both local stores are empty.
        waitFor(() -> AccountUtils.INSTANCE.getUserInfo() == null);
        assertEquals(logouts + 1, server.state().count("/member/logout"));
        assertNull(server.state().userByToken(token));
        assertNull(HawkManager.INSTANCE.getUserInfo());
        assertTrue(TextUtils.isEmpty(AccountUtils.INSTANCE.getToken()));
        opened(MainActivity.class);
    }

    @Test
    public void cancellingTheAccountAfterTickingTheBoxRemovesItAndOpensTheMainScreen() {
        String token = loggedIn("13800000013");
        tap(root(settings()), R.id.sb_logout_account);
        Activity cancel = opened(CancellationActivity.class);
        View root = root(cancel);
        // ll_check ticks the box; without it the cancel button stays disabled, as the last test
        // shows.
        tap(root, R.id.ll_check);
        tap(root, R.id.tv_cancellation_account);
        confirm();
        waitFor(() -> AccountUtils.INSTANCE.getUserInfo() == null);
        assertNull(server.state().userByPhone("13800000013"));
        // The server must both delete the user and mark the old token as cancelled.
        assertTrue(server.state().isCancelledToken(token));
        opened(MainActivity.class);
    }

    @Test
    public void withoutTheTickTheAccountCannotBeCancelled() {
        loggedIn("13800000014");
        tap(root(settings()), R.id.sb_logout_account);
        Activity cancel = opened(CancellationActivity.class);
        View button = cancel.findViewById(R.id.tv_cancellation_account);
        assertFalse(button.isEnabled());
        // The tap is still tried: tap skips a disabled view, so no dialog may open and the user
        // must still exist on the server.
        tap(button);
        assertTrue(dialog() == null || !dialog().isShowing());
        assertNotNull(server.state().userByPhone("13800000014"));
    }
}
