package com.dortetix.beautyface;

import static com.dortetix.beautyface.SettingsTest.*;
import static com.dortetix.beautyface.FeedbackTest.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import com.dortetix.beautyface.view.*;

public class JsDebugTest extends AppTest {
    static void spin() { for (int i = 0; i < 60; i++) { shadowOf(Looper.getMainLooper()).idle(); try { Thread.sleep(50);} catch (Exception e) {} } }
    @Test
    public void debug() {
        loggedIn("13900000023");
        Activity report = from(R.id.sb_entry_user_report, UserReportActivity.class);
        RecyclerView reasons = report.findViewById(R.id.rcv);
        spin();
        System.out.println("CHILDREN " + reasons.getChildCount() + " shown " + reasons.isShown() + " h " + reasons.getHeight());
        View next = report.findViewById(R.id.tv_next);
        type(report, R.id.et_ime, "abc");
        System.out.println("NEXT " + next.isEnabled() + " " + ((android.widget.TextView) next).getText());
        tap(next);
        System.out.println("NEXT " + next.isEnabled() + " " + ((android.widget.TextView) next).getText());
        type(report, R.id.et_ime, "abc");
        type(report, R.id.et_phone, "13900000023");
        System.out.println("NEXT " + next.isEnabled() + " " + ((android.widget.TextView) next).getText());
        tap(next);
        spin();
        System.out.println("CALLS " + server.state().calls);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " fin " + report.isFinishing());
    }
    @Test
    public void debug2() {
        loggedIn("13900000020");
        stubserver.State.Feedback old = new stubserver.State.Feedback();
        old.id = "fb-20";
        old.userId = server.state().userByPhone("13900000020").id;
        old.content = "合成太慢";
        old.createdAt = "2025-01-02 03:04:05";
        old.paths.add(server.url() + "media/wechat-qr.png");
        server.state().feedbacks.add(old);
        Activity feedback = from(R.id.sb_entry_feedback, FeedBackActivity.class);
        spin();
        RecyclerView list = feedback.findViewById(R.id.rcv);
        System.out.println("LIST " + list.getChildCount() + " shown " + list.isShown() + " h " + list.getHeight() + " adapter " + list.getAdapter().getItemCount());
        System.out.println("CALLS " + server.state().calls);
    }
}
