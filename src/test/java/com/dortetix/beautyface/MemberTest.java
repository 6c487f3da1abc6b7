/*
 * Drives the member center against the test server's State. Each test stores a login with
 * loggedIn, walks from Mine to the center with memberCenter, and waits for the package grid with
 * packages. It then taps, reading both the toast shown and the orders State recorded for that
 * user. orders filters State's orders by user id and sorts them by creation number, so index 0 is
 * the first order placed. Any State field a test changes, such as packages or baiduQueryCode, is
 * put back in a finally block so later tests see the defaults.
 */
package com.dortetix.beautyface;

import static com.dortetix.beautyface.LoginTest.opened;
import static com.dortetix.beautyface.LoginTest.root;
import static com.dortetix.beautyface.LoginTest.tap;
import static com.dortetix.beautyface.LoginTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.dortetix.base.bean.UserInfo;
import com.dortetix.base.utils.AccountUtils;
import com.dortetix.base.utils.HawkManager;
import com.dortetix.beautyface.utils.ChannelNameUtil;
import com.dortetix.beautyface.view.MainActivity;
import com.dortetix.beautyface.view.MemberCenterActivity;
import com.dortetix.beautyface.view.OneLoginActivity;
import com.dortetix.beautyface.view.web.WebViewActivity;
import com.dortetix.beautyface.viewmodel.MemberCenterViewModel;
import com.dortetix.common.constant.ConsLiveBus;
import com.dortetix.common.utils.livebus.LiveBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.State;

/**
 * Job 9: membership. Alipay is the stand-in of stubs/java/com/alipay (the real SDK calls Alipay's hosts), which answers
 * unpaid; WeChat is not on the phone. Only the server's State, marked by a test, makes an order paid.
 */
public class MemberTest extends AppTest {

    @Test
    public void buyingFromMineLeavesTheOrderUnpaid() throws IOException {
        State.User user = loggedIn("13100131000");
        MemberCenterActivity center = memberCenter();
        RecyclerView list = packages(center);
        // The package grid lays out two items per row.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Row 1 is the second package, which is why the order below carries packageId "2".
        assertEquals("50金币", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        assertTrue(list.getChildAt(0).findViewById(R.id.cl_main).isSelected()); // the first is preselected
        // choose clicks row 1 and idles, so the selection must move off the preselected row 0, as
        // the next two asserts check.
        choose(list, 1);
        assertTrue(list.getChildAt(1).findViewById(R.id.cl_main).isSelected());
        assertFalse(list.getChildAt(0).findViewById(R.id.cl_main).isSelected());
        // Alipay is picked first; the order is created on the server before the payment answer
        // arrives, so orders(user).get(0) exists even though the payment is cancelled.
        tap(center, R.id.ll_alipay);
        tap(center, R.id.tv_next);
        waitFor(() -> "您已取消支付".equals(toast()));
        State.Order order = orders(user).get(0);
        assertEquals("2", order.packageId);
        // payMode "1" marks the Alipay order and "2" marks the WeChat one, as the asserts on this
        // order and the next one show.
        assertEquals("1", order.payMode);
        // With WeChat not installed, tapping next still places a second order before the install
        // prompt appears.
        tap(center, R.id.ll_wechat);
        tap(center, R.id.tv_next);
        waitFor(() -> "请您先安装微信".equals(toast()));
        assertEquals("2", orders(user).get(1).payMode);
        // Both orders still have status 1, because nothing in this test asked State to mark one
        // paid.
        for (State.Order o : orders(user)) assertEquals(1, o.status);

        tap(center, R.id.tv_member_privacy); // the membership terms: a page of the app's own assets
        String url = shadowOf((WebView) BeautyTest.startedNext(WebViewActivity.class).findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("file:///android_asset/member_privacy.html", url);
        try (InputStream page = app().getAssets().open(Uri.parse(url).getLastPathSegment())) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h2>会员服务协议</h2>"));
        }
    }

    @Test
    public void withoutAPackageNoOrderIsMade() {
        // The packages are copied before clearing so the finally block can restore them. The list
        // is emptied before the center opens, so the screen loads an empty list.
        List<State.Package> all = new ArrayList<>(server.state().packages);
        server.state().packages.clear();
        try {
            State.User user = loggedIn("13100131001");
            // The count is taken before opening, so the waitFor below proves a new package request
            // was answered rather than counting an earlier one.
            int packageLists = server.state().count("/order/package");
            MemberCenterActivity center = memberCenter();
            waitFor(() -> server.state().count("/order/package") > packageLists);
            // With no package to choose, next shows the choose-a-package toast and the server
            // records no order.
            tap(center, R.id.tv_next);
            assertEquals("请确认要选择的套餐", toast());
            assertEquals(0, orders(user).size());
        } finally {
            server.state().packages.addAll(all);
        }
    }

    @Test
    public void eachAlipayAnswerOtherThanSuccessShowsItsMessage() {
        State.User user = loggedIn("13100131002");
        MemberCenterActivity center = memberCenter();
        RecyclerView list = packages(center);
        int polls = server.state().count("/order/status");
        // answerNext sets the code the payment call returns for the next tap; here 8000 is paired
        // with the 支付结果确认中 toast and 4000 with 支付失败.
        PayTask.answerNext("8000");
        tap(center, R.id.tv_next);
        waitFor(() -> "支付结果确认中".equals(toast()));
        PayTask.answerNext("4000");
        tap(center, R.id.tv_next);
        waitFor(() -> "支付失败".equals(toast()));
        choose(list, 3); // 连续包月: the sign-and-pay page (AuthTask)
        // The toast is reset because the next failure shows the same text as the last one; without
        // the reset, the waitFor would pass at once on the old toast.
        ShadowToast.reset();
        tap(center, R.id.tv_next);
        waitFor(() -> "支付失败".equals(toast()));
        assertEquals("4", orders(user).get(2).packageId);
        assertEquals(3, orders(user).size());
        assertEquals(polls, server.state().count("/order/status"));
    }

    @Test
    public void theWeChatCallbackPollsTheOrderUntilTheServerSaysPaid() {
        State.User user = loggedIn("13100131003");
        // The phone is cleared both on the server and in the stored UserInfo, so a successful
        // payment leads to the bind-phone prompt.
        user.mobile = null; // a user without a phone
        UserInfo info = AccountUtils.INSTANCE.getUserInfo();
        info.setMobile(null);
        AccountUtils.INSTANCE.saveUserInfo(info);
        MemberCenterActivity center = memberCenter();
        packages(center);
        tap(center, R.id.ll_wechat);
        tap(center, R.id.tv_next);
        waitFor(() -> "请您先安装微信".equals(toast()));
        int polls = server.state().count("/order/status");
        wechatPayReturned(); // unpaid: asked three times, a second apart
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return "支付失败".equals(toast());
        });
        assertEquals(3, server.state().count("/order/status") - polls);
        // markPaid returns true for the first order's rid, so the next callback's poll finds it
        // paid.
        assertTrue(server.state().markPaid(orders(user).get(0).rid));
        // The second callback now succeeds: the success toast shows, the bind-phone screen opens
        // with isBind true, and the bind prompt becomes the latest toast.
        wechatPayReturned();
        OneLoginActivity bind = opened(OneLoginActivity.class); // the bind-phone prompt
        assertTrue(bind.getIntent().getBooleanExtra("isBind", false));
        assertTrue(ShadowToast.showedToast("支付成功"));
        assertEquals("您暂未绑定手机号，请先绑定手机号", toast());
        // isBuyShowBind turns false after the prompt has been shown once.
        assertFalse(HawkManager.INSTANCE.isBuyShowBind()); // prompted once
        TextView coins = center.findViewById(R.id.tv_user_amount);
        // The balance view is re-read until it shows 10 after the payment.
        waitFor(() -> "10".contentEquals(coins.getText()));
    }

    @Test
    public void aLoginReportTheServerDoesNotRegisterIsSentAtMostFourTimes() {
        loggedIn("13100131004");
        // Setting this channel makes queryLoginReportStatus send the report. Setting
        // baiduQueryCode to 200 makes the query step answer not registered, so the view model
        // keeps resending.
        ChannelNameUtil.INSTANCE.setChannel("pbd1"); // a Baidu channel
        server.state().baiduQueryCode = 200; // the server has not registered the report yet
        try {
            new MemberCenterViewModel().queryLoginReportStatus(true);
            waitFor(() -> server.state().count("/baidu/record/appAppear") >= 4);
            // After the fourth report, the test waits one more second of wall time to prove no
            // fifth report or query follows.
            long until = System.currentTimeMillis() + 1000;
            waitFor(() -> System.currentTimeMillis() > until);
            assertEquals(4, server.state().count("/baidu/record/appAppear"));
            assertEquals(4, server.state().count("/baidu/record/query"));
        } finally {
            ChannelNameUtil.INSTANCE.setChannel(null);
            server.state().baiduQueryCode = 404;
        }
    }

    // ---- helpers ----

    /** A returning user opens Mine and its membership banner. */
    private static MemberCenterActivity memberCenter() {
        agreed();
        launcher();
        MainActivity main = opened(MainActivity.class);
        waitFor(() -> !AccountUtils.INSTANCE.checkExamine()); // home/config answered: not in review
        click(root(main), R.id.view_me);
        tap(main, R.id.ll_member_buy);
        return opened(MemberCenterActivity.class);
    }

    private static RecyclerView packages(MemberCenterActivity center) {
        RecyclerView list = center.findViewById(R.id.rcv);
        // Waits until every package has a bound row. With an empty package list, this wait passes
        // at once.
        waitFor(() -> list.getChildCount() == server.state().packages.size());
        return list;
    }

    private static void choose(RecyclerView list, int position) {
        list.getChildAt(position).performClick();
        // Idling 100 ms lets the click's selection update run before isSelected is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * What WXPayEntryActivity does when WeChat hands back a payment's response (of any kind): WeChat itself can't be had
     * here, and the real WeChat SDK refuses an intent that does not come from it.
     */
    private static void wechatPayReturned() {
        // The empty payload is posted on the WeChat-pay LiveBus key, so the center's observer
        // re-checks the latest order just as it would after a real callback.
        LiveBus.get(ConsLiveBus.INSTANCE.getWechat_pay()).post("");
    }

    private static List<State.Order> orders(State.User user) {
        List<State.Order> out = new ArrayList<>();
        for (State.Order o : server.state().orders.values()) if (o.userId.equals(user.id)) out.add(o);
        // Orders are sorted as numbers taken from after the first 16 characters of rid, so tails 9
        // and 10 sort as 9, 10 rather than as the strings "10", "9".
        out.sort((a, b) -> Long.compare(Long.parseLong(a.rid.substring(16)), Long.parseLong(b.rid.substring(16))));
        return out;
    }

    /** A user that logged in with the phone earlier, stored as the app stores a login. */
    private static State.User loggedIn(String phone) {
        UserInfo info = new UserInfo();
        // State.login registers the phone and returns a token. The saved UserInfo then carries
        // that token, the server's user id and the phone, which is what the app's requests read.
        info.setToken(server.state().login(phone));
        State.User user = server.state().userByPhone(phone);
        info.setId(user.id);
        info.setMobile(phone);
        AccountUtils.INSTANCE.saveUserInfo(info);
        return user;
    }
}
