/*
 * Checks the Mine works list against jobs placed directly in the test server's State. work adds a
 * job and settles it as done or failed; shows reads one view's visibility in a row. Tests cover
 * the row badges and pull-to-refresh, opening and saving a result, a failed save, deleting in edit
 * mode, and finding an already-saved video in the gallery. mayUseThePhotos grants read-media
 * permissions before a save is tapped.
 */
package com.dortetix.beautyface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dortetix.beautyface.view.MainActivity;
import com.dortetix.beautyface.view.fragment.MineFragment;
import com.dortetix.beautyface.view.fragment.MineImageFragment;
import com.dortetix.beautyface.view.tiktok.SaveImgSingleActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stubserver.State;

/** Job 6: my works. Mine lists the merge results; one opens, is saved to the gallery and the saved copy opens. */
public class MyWorksTest extends FaceFlows {

    /** A merge of the user's face into the template (by index), done or failed. */
    static State.Job work(State.User user, int template, boolean done) {
        // The job pairs the template at the given index with template 0's image as the face.
        // complete then marks it done or failed.
        State.Job job = server.state().addJob(user.id, server.state().templates.get(template),
                server.state().templates.get(0).imageUrl);
        server.state().complete(job, done);
        return job;
    }

    static int shows(RecyclerView works, int item, int id) {
        return works.getChildAt(item).findViewById(id).getVisibility();
    }

    static void mayUseThePhotos() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    @Test
    public void worksShowTheirStatesRefreshAndADoneOneIsSavedToTheGalleryThenOpened() {
        State.User user = loggedIn("13800000601", 0);
        server.state().mergeMillis = 600_000;
        State.Job done = work(user, 0, true);
        work(user, 2, false);
        State.Job running = server.state().addJob(user.id, server.state().templates.get(4), done.faceUrl);
        MainActivity main = main();
        RecyclerView works = mine(main, "image");
        // The page's own loads are all in before the merge ends: an answer from before would come after the pull's.
        waitFor(() -> works.getChildCount() == 3 && answered());
        // Rows appear in reverse order of adding: the running job at 0, the failed one at 1 and
        // the done one at 2.
        assertEquals(View.VISIBLE, shows(works, 0, R.id.tv_status_process));
        assertEquals(View.VISIBLE, shows(works, 1, R.id.ll_status_fail_retry));
        assertEquals(View.VISIBLE, shows(works, 2, R.id.ll_status_success));
        // The running job is completed on the server only after the first load. The refresh must
        // then bring its success badge into row 0.
        server.state().complete(running, true);
        ((SmartRefreshLayout) page(main, MineFragment.class).requireView().findViewById(R.id.refresh_layout)).autoRefresh();
        waitFor(() -> {
            later(); // the user pulls
            return shows(works, 0, R.id.ll_status_success) == View.VISIBLE;
        });
        works.getChildAt(2).performClick();
        SaveImgSingleActivity result = opened(SaveImgSingleActivity.class);
        // Opening a done work marks it read, with isRead set to "1". After that, its success badge
        // in row 2 turns INVISIBLE.
        waitFor(() -> "1".equals(done.isRead));
        later();
        assertEquals(View.INVISIBLE, shows(works, 2, R.id.ll_status_success));
        mayUseThePhotos();
        TextView save = result.findViewById(R.id.tv_next);
        save.performClick();
        waitFor(() -> "已保存到相册".contentEquals(save.getText()));
        // The saved image is named by the job id plus ".png".
        assertEquals(List.of(done.id + ".png"), Gallery.names(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        later();
        // Once saved, the same button opens the gallery entry with ACTION_VIEW instead of saving
        // again.
        save.performClick();
        Intent view = started(false);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1", view.getData().toString());
    }

    @Test
    public void aResultThatFailsToLoadIsReportedAsNotSaved() {
        State.User user = loggedIn("13800000604", 0);
        State.Job done = work(user, 0, true);
        // The result URL now names a file the server does not have, so loading fails and the save
        // reports 保存失败.
        done.resultUrl = done.resultUrl.replace(".png", "-gone.png");
        RecyclerView works = mine(main(), "image");
        waitFor(() -> works.getChildCount() == 1);
        works.getChildAt(0).performClick();
        SaveImgSingleActivity result = opened(SaveImgSingleActivity.class);
        mayUseThePhotos();
        result.findViewById(R.id.tv_next).performClick();
        waitFor(() -> "保存失败".equals(toast()));
    }

    @Test
    public void deletingInEditModeAsksFirstAndTheEmptiedListLeadsToHome() {
        State.User user = loggedIn("13800000602", 0);
        State.Job done = work(user, 0, true);
        MainActivity main = main();
        RecyclerView works = mine(main, "image");
        waitFor(() -> works.getChildCount() == 1);
        // A long click enters edit mode: the close icon shows on the row, and the edit bar shows
        // on the main screen.
        works.getChildAt(0).performLongClick();
        waitFor(() -> shows(works, 0, R.id.iv_close) == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_mine_edit).getVisibility());
        works.getChildAt(0).findViewById(R.id.iv_close).performClick();
        // Cancel leaves the job on the server. The second close tap is confirmed with tv_save,
        // which deletes it.
        click(dialog().getWindow().getDecorView(), R.id.tv_cancel);
        assertEquals(done, server.state().job(done.id));
        later();
        works.getChildAt(0).findViewById(R.id.iv_close).performClick();
        click(dialog().getWindow().getDecorView(), R.id.tv_save);
        View page = shown(main, MineImageFragment.class, "image");
        // Once the only work is deleted, the empty view shows, and the edit bar is hidden again.
        waitFor(() -> page.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertTrue(server.state().jobs(user.id).isEmpty());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.fl_mine_edit).getVisibility());
        // The empty view's merge button leads back to MainActivity on page 0.
        click(page, R.id.tv_merge);
        opened(MainActivity.class);
        later();
        assertEquals(0, ((ViewPager2) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void aSavedVideoIsFoundInTheGalleryNextTimeAndOpenedInsteadOfSavedAgain() throws Exception {
        State.User user = loggedIn("13800000603", 0);
        // Template 1 is a video, so the work is listed under the video tab.
        State.Job done = work(user, 1, true);
        MainActivity main = main();
        RecyclerView works = mine(main, "video");
        waitFor(() -> works.getChildCount() == 1);
        mayUseThePhotos();
        works.getChildAt(0).performClick();
        SaveImgSingleActivity result = opened(SaveImgSingleActivity.class);
        TextView save = result.findViewById(R.id.tv_next);
        assertEquals("保存到相册", save.getText().toString());
        save.performClick();
        waitFor(() -> "已保存到相册".contentEquals(save.getText()));
        assertEquals("视频已保存到相册", toast());
        // The bytes written to gallery-1 match the server's result file exactly.
        assertArrayEquals(server.state().fileAt(done.resultUrl),
                Files.readAllBytes(new File(app().getFilesDir(), "gallery-1").toPath()));
        // The result screen is closed and reopened, so the saved state must come from the gallery
        // rather than from the old screen.
        result.finish();
        closes(result);
        works.getChildAt(0).performClick();
        SaveImgSingleActivity again = opened(SaveImgSingleActivity.class);
        TextView saved = again.findViewById(R.id.tv_next);
        assertEquals("已保存到相册", saved.getText().toString());
        saved.performClick();
        // For a video, the view intent comes wrapped in a chooser, under EXTRA_INTENT.
        Intent chooser = started(false);
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/1", view.getData().toString());
        // The gallery still holds one video, so the second tap did not save it again.
        assertEquals(1, Gallery.names(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).size());
    }
}
