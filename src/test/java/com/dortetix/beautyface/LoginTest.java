/*
 * Exercises SMS login, one-key login and their bind-phone mode under Robolectric against the stub
 * server. Login is reached from the Mine tab header of a logged-out main screen, and binding from
 * the settings phone entry. In each case the one-key screen opens first; it logs in or binds when
 * the system property oneKey.phone holds a number, and otherwise hands over to the SMS screen.
 * Tests assert on toasts, on the stored account and on calls and users recorded by the server.
 */
package com.dortetix.beautyface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.dortetix.base.bean.UserInfo;
import com.dortetix.base.utils.AccountUtils;
import com.dortetix.base.utils.HawkManager;
import com.dortetix.beautyface.view.LoginActivity;
import com.dortetix.beautyface.view.MainActivity;
import com.dortetix.beautyface.view.OneLoginActivity;
import com.dortetix.beautyface.view.SettingActivity;
import com.dortetix.beautyface.utils.GlobalEventBus;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.State;

/** Jobs 7 and 8: SMS login and one-key login (and their bind-phone mode). */
public class LoginTest extends AppTest {

    /** By default the one-key SDK finds no number on the SIM. */
    @After
    public void noNumber() {
        // Clearing after every test keeps a number set by one test from reaching the next.
        System.clearProperty("oneKey.phone");
    }

    @Test
    public void smsLoginFromMinesHeader() {
        MainActivity main = mainLoggedOut();
        // click() without the one-second wait switches to the Mine tab; tap() below waits first
        // because the header ignores quick taps.
        click(root(main), R.id.view_me);
        tap(main, R.id.view_head);
        OneLoginActivity oneKey = opened(OneLoginActivity.class); // the @CheckLogin gate
        LoginActivity login = opened(LoginActivity.class);        // no number: SMS login instead
        // The one-key screen finishes itself once it has handed over to SMS login.
        assertTrue(oneKey.isFinishing());
        type(login, R.id.et_phone, "13800138000");
        tap(login, R.id.iv_agree_privacy);
        tap(login, R.id.cv_register_countdown);
        // Waits until the server has produced a code, so the code can be read back and typed.
        waitFor(() -> server.state().lastSmsCode("13800138000") != null);
        TextView countdown = login.findViewById(R.id.cv_register_countdown);
        // The countdown starts at 60s, and the button stays disabled while it runs.
        waitFor(() -> "60s".contentEquals(countdown.getText()));
        assertFalse(countdown.isEnabled());
        type(login, R.id.et_login_code, server.state().lastSmsCode("13800138000"));
        // The config call count before login lets the test see the refresh that login triggers.
        int configs = server.state().count("/home/config");
        tap(login, R.id.tv_next);
        waitFor(login::isFinishing);
        assertEquals("登录成功", toast());
        State.User user = server.state().userByPhone("13800138000");
        assertEquals(user, server.state().userByToken(HawkManager.INSTANCE.getUserInfo().getToken())); // stored
        waitFor(() -> server.state().count("/home/config") > configs); // refresh_member_action reached Mine
        assertEquals(user.nick, ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void oneKeyLoginFromMinesHeader() throws Exception {
        // With this number set, the one-key flow logs in directly, without the SMS screen.
        System.setProperty("oneKey.phone", "13900139000");
        MainActivity main = mainLoggedOut();
        click(root(main), R.id.view_me);
        tap(main, R.id.view_head);
        OneLoginActivity oneKey = opened(OneLoginActivity.class);
        waitFor(oneKey::isFinishing);
        assertEquals("登录成功", toast());
        // The button text is read from the SDK's auth-page configuration through reflection.
        assertEquals("本机号码一键登录", authPage().values.get("logBtnText"));
        State.User user = server.state().userByPhone("13900139000");
        assertEquals(user, server.state().userByToken(AccountUtils.INSTANCE.getToken()));
        assertEquals(user.nick, ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        assertNull(shadowOf(app()).peekNextStartedActivity()); // no SMS screen
    }

    @Test
    public void aCodeIsSentOnlyForAnElevenDigitNumber() {
        // The send count taken first shows below that neither refused tap reached the server.
        int sent = server.state().count("/sms/send");
        LoginActivity login = (LoginActivity) start(new Intent(app(), LoginActivity.class)).get();
        tap(login, R.id.cv_register_countdown);
        assertEquals("请输入正确手机号", toast());
        type(login, R.id.et_phone, "1380013800");
        type(login, R.id.et_login_code, "123456");
        // Ten phone digits keep the next button disabled, even with a code typed.
        assertFalse(login.findViewById(R.id.tv_next).isEnabled());
        tap(login, R.id.cv_register_countdown);
        assertEquals("请输入正确手机号", toast());
        assertEquals(sent, server.state().count("/sms/send"));
    }

    @Test
    public void loginNeedsTheAgreementAndTheRightCode() {
        LoginActivity login = (LoginActivity) start(new Intent(app(), LoginActivity.class)).get();
        type(login, R.id.et_phone, "13700137000");
        tap(login, R.id.cv_register_countdown);
        waitFor(() -> server.state().lastSmsCode("13700137000") != null);
        String code = server.state().lastSmsCode("13700137000");
        type(login, R.id.et_login_code, code);
        tap(login, R.id.tv_next);
        assertEquals("请勾选协议", toast());
        tap(login, R.id.iv_agree_privacy);
        // Changes only the first digit so the code is wrong: "912345" becomes "012345", and any
        // other first digit becomes 9, so "123456" becomes "923456".
        type(login, R.id.et_login_code, (code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
        tap(login, R.id.tv_next);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(login.isFinishing());
        // A refused login stores no token, and the server creates no user for the number.
        assertEquals("", AccountUtils.INSTANCE.getToken());
        assertNull(server.state().userByPhone("13700137000"));
    }

    @Test
    public void bindingFromSettingsRefusesATakenNumberAndBindsAFreeOne() {
        // Creates a different account that owns this number, so binding it must fail.
        server.state().login("13600136000"); // another account has this number
        loggedIn("13500135000");
        SettingActivity settings = (SettingActivity) start(new Intent(app(), SettingActivity.class)).get();
        tap(settings, R.id.sb_phone);
        opened(OneLoginActivity.class);
        LoginActivity bind = opened(LoginActivity.class);
        // In bind mode the next button shows the bind label instead of the login one.
        assertEquals("更换绑定", ((TextView) bind.findViewById(R.id.tv_next)).getText().toString());
        type(bind, R.id.et_phone, "13600136000");
        int sent = server.state().count("/sms/send");
        tap(bind, R.id.cv_register_countdown);
        // A taken number is refused before any code is sent, as the unchanged send count checks.
        waitFor(() -> "该账号已绑定其他用户".equals(toast()));
        assertEquals(sent, server.state().count("/sms/send"));
        type(bind, R.id.et_phone, "13400134000");
        tap(bind, R.id.cv_register_countdown);
        waitFor(() -> server.state().lastSmsCode("13400134000") != null);
        type(bind, R.id.et_login_code, server.state().lastSmsCode("13400134000"));
        tap(bind, R.id.iv_agree_privacy);
        tap(bind, R.id.tv_next);
        waitFor(bind::isFinishing);
        assertEquals("手机号绑定成功", toast());
        // The new number must be stored both on the server account and in the locally saved user
        // info.
        assertEquals("13400134000", server.state().userByToken(AccountUtils.INSTANCE.getToken()).mobile);
        assertEquals("13400134000", AccountUtils.INSTANCE.getUserInfo().getMobile());
    }

    @Test
    public void oneKeyBindRefusesATakenNumberAndOffersTheCodeInstead() throws Exception {
        server.state().login("13300133000");
        loggedIn("13200132000");
        System.setProperty("oneKey.phone", "13300133000");
        SettingActivity settings = (SettingActivity) start(new Intent(app(), SettingActivity.class)).get();
        tap(settings, R.id.sb_phone);
        OneLoginActivity oneKey = opened(OneLoginActivity.class);
        // The one-key bind is refused with a toast, and the screen stays open for another choice.
        waitFor(() -> "您绑定的手机号已存在账户,请更换手机号".equals(toast()));
        assertFalse(oneKey.isFinishing());
        assertEquals("本机号码一键绑定", authPage().values.get("logBtnText"));
        // The logged-in account keeps its old number after the refused bind.
        assertEquals("13200132000", server.state().userByToken(AccountUtils.INSTANCE.getToken()).mobile);
        // The SDK page's first custom view holds the switch to code-based binding.
        View other = authPage().customViews.get(0).findViewById(R.id.tv_other_login);
        assertEquals("验证码绑定", ((TextView) other).getText().toString());
        other.performClick();
        LoginActivity bind = opened(LoginActivity.class);
        assertEquals("更换绑定", ((TextView) bind.findViewById(R.id.tv_next)).getText().toString());
        // The one-key screen only finishes once 300 ms of looper time has passed after the SMS
        // screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(oneKey.isFinishing());
    }

    // ---- helpers ----

    /** A returning user on the main screen, after it logged out (as Settings does). */
    private static MainActivity mainLoggedOut() {
        agreed();
        launcher();
        MainActivity main = opened(MainActivity.class);
        int calls;
        // Start-up requests are treated as answered once the server's call count stays unchanged
        // across ten waits in a row.
        do { // the start-up requests (a device login on the first start in this process) are answered
            calls = server.state().calls.size();
            for (int i = 0; i < 10; i++) waitFor(() -> true);
        } while (calls != server.state().calls.size());
        // Clears the stored user the way logging out from settings does, while the main screen
        // stays open.
        GlobalEventBus.INSTANCE.clearUserInfo();
        return main;
    }

    /** A user that logged in with the phone earlier, stored as the app stores a login. */
    private static void loggedIn(String phone) {
        UserInfo info = new UserInfo();
        // The server's login returns a token for the phone, and the user id is then looked up by
        // that phone.
        info.setToken(server.state().login(phone));
        info.setId(server.state().userByPhone(phone).id);
        info.setMobile(phone);
        AccountUtils.INSTANCE.saveUserInfo(info);
    }

    /** The one-key SDK's auth page as the app configured it. */
    private static ShanYanUIConfig authPage() throws ReflectiveOperationException {
        // portraitConfig is a private field, so it is made accessible and read from the SDK's
        // singleton instance.
        Field config = OneKeyLoginManager.class.getDeclaredField("portraitConfig");
        config.setAccessible(true);
        return (ShanYanUIConfig) config.get(OneKeyLoginManager.getInstance());
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T opened(Class<T> type) {
        // Waits for a started activity without consuming it, checks its class against the expected
        // type, then returns what next() gives.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).peekNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return (T) next().get();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** A tap a moment after the last one (the app's views ignore taps that come too soon). */
    static void tap(Activity activity, int id) {
        // Advances the main looper's clock by one second before each tap, so the tap does not land
        // inside the views' ignore window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(root(activity), id);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        // Idling first lets a toast posted by the last action be shown before its text is read;
        // without a toast this returns null.
        shadowOf(Looper.getMainLooper()).idle();
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }
}
