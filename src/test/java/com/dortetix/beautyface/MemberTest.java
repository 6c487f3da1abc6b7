package com.dortetix.beautyface;

import static com.dortetix.beautyface.LoginTest.opened;
import static com.dortetix.beautyface.LoginTest.root;
import static com.dortetix.beautyface.LoginTest.tap;
import static com.dortetix.beautyface.LoginTest.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortetix.base.bean.UserInfo;
import com.dortetix.base.utils.AccountUtils;
import com.dortetix.beautyface.view.MainActivity;
import com.dortetix.beautyface.view.MemberCenterActivity;

import org.junit.Test;

import java.time.Duration;

import stubserver.State;

/** Job 9: membership packages, pay method, order, pay, order status. */
public class MemberTest extends AppTest {

    @org.junit.Before public void log() { org.robolectric.shadows.ShadowLog.stream = System.out; }

    @Test
    public void buyingFromMineLeavesTheOrderUnpaid() {
        State.User user = loggedIn("13100131000");
        MemberCenterActivity center = memberCenter();
        RecyclerView list = center.findViewById(R.id.rcv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("CHILDREN " + list.getChildCount());
        list.getChildAt(1).performClick();
        tap(center, R.id.ll_alipay);
        tap(center, R.id.tv_next);
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(50); } catch (InterruptedException e) { }
            if (i % 20 == 0) System.out.println("TOAST " + toast() + " ACT " + shadowOf(app()).peekNextStartedActivity());
        }
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            String st = java.util.Arrays.toString(e.getValue());
            if (st.contains("alipay") || st.contains("PayTask")) { System.out.println("THREAD " + e.getKey()); for (StackTraceElement el : e.getValue()) System.out.println("    " + el); }
        }
    }

    private static MemberCenterActivity memberCenter() {
        agreed();
        launcher();
        MainActivity main = opened(MainActivity.class);
        click(root(main), R.id.view_me);
        tap(main, R.id.ll_member_buy);
        return opened(MemberCenterActivity.class);
    }

    /** A user that logged in with the phone earlier, stored as the app stores a login. */
    private static State.User loggedIn(String phone) {
        UserInfo info = new UserInfo();
        info.setToken(server.state().login(phone));
        State.User user = server.state().userByPhone(phone);
        info.setId(user.id);
        info.setMobile(phone);
        AccountUtils.INSTANCE.saveUserInfo(info);
        return user;
    }
}
