/*
 * Robolectric tests of browsing templates against the stub server. Before each test, every user
 * the server already ties to a device gets 7 coins, and so does any user the server creates during
 * launch. The test then starts the main screen and waits until the server knows the app's token.
 * Tests find Home's lists by their "fileType" argument and tap a row to open the full-screen
 * pager. They compare what the pager holds and plays with the server's templates of that type, in
 * server order. After each test, the device user's own coin count is put back.
 */
package com.dortetix.beautyface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dortetix.base.bean.MaterialBean;
import com.dortetix.base.utils.AccountUtils;
import com.dortetix.beautyface.exts.ImageExtsKt;
import com.dortetix.beautyface.view.MemberCenterActivity;
import com.dortetix.beautyface.view.fragment.HomeFragment;
import com.dortetix.beautyface.view.tiktok.TikTok2Activity;
import com.dortetix.beautyface.view.tiktok.TiktokAdapter;
import com.google.android.material.tabs.TabLayout;
import com.yc.video.player.VideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.State;

/** Job 3: browse templates (Home's video and image lists, the full-screen pager). */
public class BrowseTest extends AppTest {
    private FragmentActivity main;
    private HomeFragment home;
    private State.User device;
    /**
     * Coins the device user had before the test; restoreCoins writes them back.
     */
    private int deviceCoins;

    /** A returning user on the main screen; the server gives the device's user 7 coins for the test. */
    @Before
    public void homeScreen() {
        MainScreenTest.newProcess();
        State state = server.state();
        // Kept so the finally block can put the server's default for new users back once launch is
        // over.
        int fresh = state.newUserCoins;
        Map<State.User, Integer> before = new HashMap<>();
        // Records only users with a device id, and records them before any coin is changed, so the
        // original counts survive for restoring.
        for (State.User u : state.users()) if (u.deviceId != null) before.put(u, u.coin);
        for (State.User u : before.keySet()) u.coin = 7;
        // A user the server creates while the app starts also begins with 7, so the coins label
        // reads 7 either way.
        state.newUserCoins = 7;
        try {
            main = (FragmentActivity) MainScreenTest.main().get();
            // The app has finished logging in once the server finds a user for the token the app
            // saved.
            waitFor(() -> server.state().userByToken(AccountUtils.INSTANCE.getToken()) != null);
        } finally {
            // Runs even when launch or the wait fails, so the server default never stays at 7 for
            // later tests.
            state.newUserCoins = fresh;
        }
        device = state.userByToken(AccountUtils.INSTANCE.getToken());
        // A user created during this launch is absent from before, so it is restored to the
        // default it would otherwise have had.
        deviceCoins = before.getOrDefault(device, fresh);
        // The loop keeps the last HomeFragment the fragment manager lists.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) home = (HomeFragment) f;
    }

    @After
    public void restoreCoins() {
        // device is null when the setup failed before the user was looked up, so there is nothing
        // to restore.
        if (device != null) device.coin = deviceCoins;
    }

    /** The Home list of the type once it shows its first page. */
    private RecyclerView grid(String type) {
        // A one-slot array, because the lambda cannot assign a local variable.
        RecyclerView[] out = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (f.getArguments() != null && type.equals(f.getArguments().getString("fileType")) && f.isResumed()) {
                    out[0] = f.requireView().findViewById(R.id.recycler_view);
                    // The first matching fragment decides: the wait ends only once its list has
                    // laid out at least one row.
                    return out[0].getChildCount() > 0;
                }
            return false;
        });
        return out[0];
    }

    /** Taps the template at the position in the list: the pager opens. */
    private static ActivityController<? extends Activity> tap(RecyclerView grid, int position) {
        // The row may be off screen; scrolling first lets the list bind a view holder for it.
        grid.scrollToPosition(position);
        waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent pager = MainScreenTest.opened();
        // The tap must start the full-screen pager and no other screen.
        assertEquals(TikTok2Activity.class.getName(), pager.getComponent().getClassName());
        return start(pager);
    }

    private static List<State.Template> templates(String type) {
        List<State.Template> out = new ArrayList<>();
        // Keeps the server's order, so an index here matches a position in the Home list and in
        // the pager.
        for (State.Template t : server.state().templates) if (t.type.equals(type)) out.add(t);
        return out;
    }

    /** The ids of the templates the pager holds. */
    private static List<String> ids(ViewPager2 pager) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's data in page order, which includes pages appended while swiping.
        for (MaterialBean m : ((TiktokAdapter) pager.getAdapter()).getData()) out.add(m.getId());
        return out;
    }

    private static List<String> ids(List<State.Template> templates) {
        List<String> out = new ArrayList<>();
        for (State.Template t : templates) out.add(t.id);
        return out;
    }

    private static ViewPager2 pager(Activity tiktok) {
        return tiktok.findViewById(R.id.vvp);
    }

    private static int size(ViewPager2 pager) {
        return pager.getAdapter().getItemCount();
    }

    /** The player on the page, or null. */
    private static VideoPlayer<?> player(View view) {
        // Depth-first search in child order; the first player found wins.
        if (view instanceof VideoPlayer) return (VideoPlayer<?>) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                VideoPlayer<?> found = player(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    private static View page(ViewPager2 pager, int position) {
        // ViewPager2 keeps its pages in an inner RecyclerView, its only child. The holder is null
        // for a page that is not bound, such as one far off screen.
        RecyclerView rows = (RecyclerView) pager.getChildAt(0);
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    @Test
    public void homeListsTemplatesAndTheTappedOneOpensFullScreen() {
        TextView coins = home.requireView().findViewById(R.id.tv_last_amount);
        // 7 is the coin count the setup gave the device's user.
        waitFor(() -> "7".contentEquals(coins.getText()));
        RecyclerView videos = grid("video");
        // The first page of video templates holds 10 rows.
        assertEquals(10, videos.getAdapter().getItemCount());

        // Tapping row 2 must open the pager on item 2, and its player must play the third video
        // template.
        ActivityController<? extends Activity> screen = tap(videos, 2);
        ViewPager2 pager = pager(screen.get());
        assertEquals(ViewPager2.ORIENTATION_VERTICAL, pager.getOrientation());
        waitFor(() -> player(screen.get().getWindow().getDecorView()) != null);
        VideoPlayer<?> player = player(screen.get().getWindow().getDecorView());
        assertEquals(2, pager.getCurrentItem());
        assertTrue(player.isPlaying());
        assertEquals(templates("video").get(2).videoUrl, player.getUrl());
        // Same-object check: the player sits in page 2's container, not in a page of its own.
        assertTrue(page(pager, 2).findViewById(R.id.container) == player.getParent());

        screen.get().onBackPressed();
        assertTrue(screen.get().isFinishing());
        // Back only marks the activity as finishing; the controller drives the rest of its
        // shutdown, as the system would.
        screen.pause().stop().destroy();
        // Closing the pager leaves Home's list as it was, with no page lost or added.
        assertEquals(10, videos.getAdapter().getItemCount());

        click(home.requireView(), R.id.ll_buy);
        assertEquals(MemberCenterActivity.class.getName(), MainScreenTest.opened().getComponent().getClassName());
    }

    /** The user watches the template for a while (the app ignores a second load within a second), then swipes up. */
    private static void swipe(ViewPager2 pager) throws InterruptedException {
        // Both the wall clock and the paused main looper's clock move on a second before the
        // swipe.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A smooth scroll to the next page; the idle afterwards lets the animation and any load it
        // starts run.
        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Template lists the server sent since the count was taken. */
    private static int pagesSince(int count) {
        // Based on the server's count of "/home/material" calls.
        return server.state().count("/home/material") - count;
    }

    @Test
    public void theNextPageLoadsNearTheEndAndNothingIsAddedAfterTheLast() throws InterruptedException {
        // Opening at 5 of 10 does not load a page: the baseline is taken after the screen is up.
        ActivityController<? extends Activity> screen = tap(grid("video"), 5);
        ViewPager2 pager = pager(screen.get());
        int count = server.state().count("/home/material");
        swipe(pager);
        waitFor(() -> true);
        // Item 6 of 10 (4 from the end) is not yet near enough to load.
        assertEquals(0, pagesSince(count));
        swipe(pager); // 7 of 10
        // Item 7 of 10 (3 from the end) loads a second page of 10, giving 20.
        waitFor(() -> size(pager) == 20);
        assertEquals(1, pagesSince(count));
        // The new page is appended in server order, straight after the first ten.
        assertEquals(ids(templates("video").subList(0, 20)), ids(pager));

        // An instant jump, so the next swipe lands on 17, 3 from the end of 20.
        pager.setCurrentItem(16, false);
        swipe(pager); // 17 of 20
        // The third page brings only the 3 remaining templates, so the list ends at 23.
        waitFor(() -> size(pager) == 23);
        assertEquals(2, pagesSince(count));
        pager.setCurrentItem(19, false);
        swipe(pager); // 20 of 23: the server has no more
        // At 20 of 23 the app asks again; this fourth request returns nothing, so the size stays
        // 23.
        waitFor(() -> pagesSince(count) == 3);
        swipe(pager);
        swipe(pager); // the last
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        // 22 is the last index of 23: swiping past the end adds nothing and moves nowhere.
        assertEquals(22, pager.getCurrentItem());
        assertEquals(ids(templates("video")), ids(pager));
    }

    /** A list row's image view gets the next template's cover while the first one's size is still measured. */
    @Test
    public void aCoverMeasuredForARowThatMovedOnIsNotLoadedIntoIt() {
        // A 0 x 0 image view attached to the screen, standing in for a list row.
        ImageView cover = new ImageView(main);
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(cover, new ViewGroup.LayoutParams(0, 0));
        // The "?row=1" query gives a URL with no cached size, so its size must be measured first.
        String measured = templates("image").get(2).imageUrl + "?row=1"; // 180 x 240, its size not known yet
        ImageExtsKt.loadWithSizeCache(cover, measured, 0, 500, null, null);
        // The row moves on to the first template before the measurement ends; this call passes its
        // size, 180 x 320.
        ImageExtsKt.loadWithSizeCache(cover, templates("image").get(0).imageUrl, 0, 500, 180, 320);
        // The measurement has ended once its width is stored in the "image_size_cache"
        // preferences.
        waitFor(() -> main.getSharedPreferences("image_size_cache", 0).contains(measured + "_w"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 888 matches 500 × 320 / 180 (888.9, rounded down), from the row's current template; the
        // measured 180 x 240 would give 666.
        assertEquals(888, cover.getLayoutParams().height);
    }

    @Test
    public void imageTemplatesShowTheirPictureWithoutAPlayer() {
        // Waits for Home's first list, so the tabs exist before one is tapped.
        grid("video");
        TabLayout tabs = home.requireView().findViewById(R.id.tab_layout);
        // Tab 1 is the image list; its tab view takes the click.
        tabs.getTabAt(1).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<? extends Activity> screen = tap(grid("image"), 1);
        ViewPager2 pager = pager(screen.get());
        // Page 1 must be bound, since the pager opened on it.
        ImageView thumb = page(pager, 1).findViewById(R.id.iv_thumb);
        assertEquals(View.VISIBLE, thumb.getVisibility());
        waitFor(() -> thumb.getDrawable() instanceof BitmapDrawable);
        // No player exists anywhere in the window, not just on this page.
        assertNull(player(screen.get().getWindow().getDecorView()));
    }
}
