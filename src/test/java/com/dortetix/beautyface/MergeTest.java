/*
 * Exercises the make-the-same flow from a template through the merge request to the done pop-up
 * and the result in Mine. Each test logs in with a coin balance and adds a face to State built
 * from a template image, so the face list has exactly one entry. makeTheSame opens that list from
 * a template, and generate taps recognition and waits for the list to close. Tests then read
 * State's jobs and the processList request count. State's failMerges, mergeMillis and mergePolls
 * settings decide how each merge on the server ends and how long it takes.
 */
package com.dortetix.beautyface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortetix.beautyface.utils.GlobalEventBus;
import com.dortetix.beautyface.view.MainActivity;
import com.dortetix.beautyface.view.MemberCenterActivity;
import com.dortetix.beautyface.view.SelectImgListActivity;
import com.dortetix.beautyface.view.fragment.MineImageFragment;
import com.dortetix.beautyface.view.tiktok.TikTok2Activity;

import org.junit.Test;

import stubserver.State;

/** Job 5: make the same. A face for a template -> member/merge -> progress, polling -> the done pop-up -> Mine. */
public class MergeTest extends FaceFlows {

    /** The user chose the only face and taps generate. */
    void generate(SelectImgListActivity list) {
        // Tapping recognition starts the merge, and closes waits until the face list finishes.
        click(root(list), R.id.tv_recognition);
        closes(list);
    }

    SelectImgListActivity makeTheSame(TikTok2Activity template) {
        click(root(template), R.id.ll_next);
        // listed expects the face list to show exactly one face, the one added by the test.
        return listed(opened(SelectImgListActivity.class), 1);
    }

    @Test
    public void aMergeShowsProgressThenTheDonePopupWhichOpensTheResultInMine() {
        State.User user = loggedIn("13800000501", 10);
        server.state().addFace(user.id, server.state().templates.get(0).imageUrl);
        TikTok2Activity template = template("image");
        generate(makeTheSame(template));
        State.Job job = server.state().jobs(user.id).get(0);
        assertEquals(server.state().templates.get(0).id, job.templateId);
        // The merge spends coins: the balance of 10 drops to 8.
        assertEquals(8, user.coin);
        // The progress window on the template screen is showing while the merge runs.
        assertTrue(template.getWindowProgress().isShowing());
        waitFor(() -> donePopup() != null);
        assertEquals("finish", job.status);
        donePopup().findViewById(R.id.view_bg).performClick();
        RecyclerView works = list(opened(MainActivity.class), MineImageFragment.class, "image");
        waitFor(() -> works.getChildCount() == 1);
        assertEquals(View.VISIBLE, works.getChildAt(0).findViewById(R.id.ll_status_success).getVisibility());
    }

    @Test
    public void aMergeStillRunningAfterItsThreeChecksIsPolledUntilDone() {
        State.User user = loggedIn("13800000505", 10);
        server.state().addFace(user.id, server.state().templates.get(0).imageUrl);
        // Per the test name, these values keep the job unfinished past the screen's first three
        // checks, so waitLong must see later polls reach the pop-up.
        server.state().mergePolls = 100;
        server.state().mergeMillis = 6000;
        generate(makeTheSame(template("image")));
        waitLong(() -> donePopup() != null);
        assertEquals("finish", server.state().jobs(user.id).get(0).status);
    }

    @Test
    public void afterALogoutTheNextUsersMergeIsCheckedAgain() {
        loggedIn("13800000506", 10);
        // The first user's stored state is cleared between logins, so the second user's merge must
        // still be checked to completion.
        GlobalEventBus.INSTANCE.clearUserInfo(); // what logging out in the settings does
        State.User user = loggedIn("13800000507", 10);
        server.state().addFace(user.id, server.state().templates.get(0).imageUrl);
        generate(makeTheSame(template("image")));
        waitFor(() -> donePopup() != null);
    }

    @Test
    public void withoutCoinsOrMembershipTheMergeOpensTheMemberCenter() {
        State.User user = loggedIn("13800000502", 0);
        server.state().addFace(user.id, server.state().templates.get(0).imageUrl);
        SelectImgListActivity list = faceList(0, 1);
        click(root(list), R.id.tv_recognition);
        // With zero coins, the tap opens MemberCenterActivity instead. No job is created, and the
        // face list stays open.
        assertEquals(MemberCenterActivity.class.getName(), started(true).getComponent().getClassName());
        assertTrue(server.state().jobs(user.id).isEmpty());
        assertFalse(list.isFinishing());
    }

    @Test
    public void aFailedMergeShowsRetryInMineAndTheRetryFinishesIt() {
        State.User user = loggedIn("13800000503", 10);
        server.state().addFace(user.id, server.state().templates.get(0).imageUrl);
        // With failMerges set and no delay, the job fails at once, so Mine shows the retry badge.
        server.state().failMerges = true;
        server.state().mergeMillis = 0;
        generate(faceList(0, 1));
        RecyclerView works = mine(main(), "image");
        waitFor(() -> works.getChildCount() == 1);
        State.Job job = server.state().jobs(user.id).get(0);
        assertEquals("fail", job.status);
        assertEquals(View.VISIBLE, works.getChildAt(0).findViewById(R.id.ll_status_fail_retry).getVisibility());
        // Turning failMerges off first lets the retry triggered by tapping the failed row finish.
        server.state().failMerges = false;
        works.getChildAt(0).performClick();
        waitFor(() -> "已重新合成，请稍后查看".equals(toast()));
        waitFor(() -> donePopup() != null);
        assertEquals("finish", job.status);
        waitFor(() -> works.getChildAt(0).findViewById(R.id.ll_status_success).getVisibility() == View.VISIBLE);
    }

    @Test
    public void pollingStopsOnceTheMergeIsDoneSoTheNextMergeIsPolledAgain() {
        State.User user = loggedIn("13800000504", 10);
        server.state().addFace(user.id, server.state().templates.get(1).imageUrl);
        TikTok2Activity template = template("video");
        // Baseline for counting processList requests. One request follows generate, a second
        // follows when the merge is done, and a third shows that a later merge is polled again.
        int polls = server.state().count("/member/processList");
        generate(makeTheSame(template));
        waitFor(() -> server.state().count("/member/processList") == polls + 1);
        State.Job first = server.state().jobs(user.id).get(0);
        assertEquals("process", first.status);
        waitLong(() -> donePopup() != null); // polled again after ten seconds: done
        assertEquals("finish", first.status);
        assertEquals(polls + 2, server.state().count("/member/processList"));
        // Waits until polling has stopped before the second merge. Otherwise the third request
        // could come from the old loop.
        waitLong(() -> !polling());
        generate(makeTheSame(template));
        waitFor(() -> server.state().count("/member/processList") == polls + 3);
    }
}
