/*
 * Robolectric tests of the face flows, built on FaceFlows' helpers. Each test logs in a user with
 * its own phone number and reaches the add-face sheet or the face list. The photo picker is
 * simulated by feeding a result back to the sheet. The stub server's records are checked: faces,
 * stored files, temp-key, addFile and merge calls. Faces come back from the server newest first,
 * and the list shows them in that order after its add header.
 */
package com.dortetix.beautyface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortetix.beautyface.view.SelectImgActivity;
import com.dortetix.beautyface.view.SelectImgListActivity;
import com.dortetix.beautyface.view.tiktok.TikTok2Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.stream.Collectors;

import stubserver.State;

/** Job 4: faces. From a template's "make the same" the user adds a face photo, and lists, edits and deletes faces. */
public class FacesTest extends FaceFlows {

    /** On the add sheet the user picks a photo: the picker (another app) hands back its Uri. */
    static void pick(Activity add, Uri photo) {
        // Tapping the upload area starts the picker for a result.
        click(root(add), R.id.bg_upload_photo);
        ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        // The picker is another app's content chooser, not a screen of this app.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // The photo Uri returns as the result's data with RESULT_OK, as a picker returns it.
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));
    }

    /** The screen the template starts for its result (waiting for it). */
    static ShadowActivity.IntentForResult forResult(Activity from, Class<? extends Activity> type) {
        // A one-slot array, because the lambda cannot assign a local variable.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            // Each call consumes one for-result start, so other screens started for a result while
            // waiting are dropped.
            ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
            if (r != null && r.intent.getComponent() != null && r.intent.getComponent().getClassName().equals(type.getName()))
                found[0] = r;
            return found[0] != null;
        });
        // Takes the same start off the started-activity queue, so a later opened() does not see it
        // again.
        started(true); // the same start, as the app saw it
        return found[0];
    }

    @Test
    public void aFaceAddedFromTheListIsCheckedUploadedAndListedSelected() throws Exception {
        State.User user = loggedIn("13800000401", 0);
        // One earlier face makes "make the same" open the face list rather than the add sheet.
        State.Face earlier = server.state().addFace(user.id, server.state().templates.get(0).imageUrl);
        TikTok2Activity template = template("image");
        click(root(template), R.id.ll_next);
        RecyclerView faces = listed(opened(SelectImgListActivity.class), 1).findViewById(R.id.rcv);
        clickText(faces, "+ 添加");
        SelectImgActivity add = opened(SelectImgActivity.class);
        pick(add, photo(640, 800));
        closes(add);
        // Index 0 is the newest face, the one just uploaded.
        State.Face face = server.state().faces(user.id).get(0);
        // The file went to the storage service the server exposes, and its stored bytes are not
        // empty.
        assertTrue(face.fileUrl.startsWith(server.cosUrl()));
        assertTrue(server.state().fileAt(face.fileUrl).length > 0);
        // 3 = the add header plus the two faces.
        waitFor(() -> faces.getAdapter().getItemCount() == 3);
        later();
        // Row 1 (first after the header) is the new face, shown as selected; the earlier face is
        // not.
        assertEquals(View.VISIBLE, faces.getChildAt(1).findViewById(R.id.iv_bg).getVisibility()); // the new face
        assertEquals(View.INVISIBLE, faces.getChildAt(2).findViewById(R.id.iv_bg).getVisibility());
        assertEquals(List.of(face.id, earlier.id), ids(server.state().faces(user.id)));
    }

    @Test
    public void aPhotoWithoutAFaceOrTooLargeIsNotUploaded() throws Exception {
        State.User user = loggedIn("13800000402", 0);
        // Uploading needs temp keys first, so an unchanged count here means no upload began.
        int keys = server.state().count("/cos/getTempKeys");
        SelectImgActivity add = open(start(new Intent(app(), SelectImgActivity.class)));
        // The detector finds no face in the first photo.
        ShadowFaceDetector.faces = 0;
        pick(add, photo(640, 800));
        later();
        ShadowFaceDetector.faces = 1;
        // This photo has a face but is too large, which the app refuses with a toast.
        pick(add, photo(2100, 1200));
        waitFor(() -> "图片过大，请裁剪至合适的大小".equals(toast()));
        later();
        assertFalse(add.isFinishing());
        assertEquals(keys, server.state().count("/cos/getTempKeys"));
        // Neither photo left a face on the server.
        assertTrue(server.state().faces(user.id).isEmpty());
    }

    @Test
    public void aFailedUploadRecordsNoFaceAndTryingAgainLeadsToTheFaceList() throws Exception {
        State.User user = loggedIn("13800000403", 0);
        // Baseline of face records saved; a failed upload must not add one.
        int saves = server.state().count("/member/addFile");
        TikTok2Activity template = template("image");
        click(root(template), R.id.ll_next); // no faces yet: straight to adding one
        // With no faces, the template starts the add sheet for a result.
        ShadowActivity.IntentForResult sheet = forResult(template, SelectImgActivity.class);
        SelectImgActivity add = open(start(sheet.intent));
        // The finally block restores the storage address even when the wait fails, so later
        // uploads reach working storage.
        System.setProperty("beautyface.cos", server.url() + "down/"); // the storage refuses the upload
        try {
            pick(add, photo(640, 800));
            // The app has tried the upload once the server logs a PUT to the refused path.
            waitFor(() -> server.state().calls.stream().anyMatch(c -> c.startsWith("PUT /down/")));
            later();
        } finally {
            System.setProperty("beautyface.cos", server.cosUrl());
        }
        assertFalse(add.isFinishing());
        assertEquals(saves, server.state().count("/member/addFile"));
        // The second try, with storage working again, succeeds and the sheet finishes.
        pick(add, photo(640, 800));
        waitFor(add::isFinishing);
        assertEquals(1, server.state().faces(user.id).size());
        // Hands the sheet's result back to the template, as the system would; the template then
        // opens the face list.
        shadowOf(template).receiveResult(sheet.intent, shadowOf(add).getResultCode(), null);
        closes(add);
        opened(SelectImgListActivity.class);
    }

    @Test
    public void deletingTheSelectedFaceLeavesNoneToMergeAndDeletingTheLastBringsBackAdd() {
        State.User user = loggedIn("13800000404", 0);
        int merges = server.state().count("/member/merge");
        // Created first, so it is listed after the newer face.
        server.state().addFace(user.id, server.state().templates.get(0).imageUrl); // older
        State.Face newer = server.state().addFace(user.id, server.state().templates.get(2).imageUrl);
        SelectImgListActivity list = faceList(0, 2);
        RecyclerView faces = list.findViewById(R.id.rcv);
        // Row 2 is the older face (row 0 is the add header, row 1 the newer face).
        faces.getChildAt(2).performClick(); // the older face
        later();
        click(root(list), R.id.iv_edit);
        later();
        // While editing, row 0 is the newer face and row 1 the older, selected one.
        assertEquals(2, faces.getAdapter().getItemCount()); // no add header while editing
        assertEquals(View.VISIBLE, faces.getChildAt(1).findViewById(R.id.iv_close).getVisibility());
        faces.getChildAt(1).findViewById(R.id.iv_close).performClick();
        waitFor(() -> "照片已删除".equals(toast()));
        assertEquals(List.of(newer.id), ids(server.state().faces(user.id)));
        // The same button first leaves editing, then, clicked again, asks to generate.
        click(root(list), R.id.tv_recognition); // leave editing
        later();
        click(root(list), R.id.tv_recognition); // generate
        assertEquals("请选择要合成的图片", toast());
        // With the selected face deleted, generating prompts for a choice and sends no merge
        // request.
        assertEquals(merges, server.state().count("/member/merge"));
        click(root(list), R.id.iv_edit);
        later();
        // Row 0 is now the only face left, the newer one.
        faces.getChildAt(0).findViewById(R.id.iv_close).performClick();
        waitFor(() -> server.state().faces(user.id).isEmpty());
        later();
        assertEquals(1, faces.getAdapter().getItemCount()); // only the add header
        // With no faces left, the button shows its generate label again.
        assertEquals("立即生成", ((TextView) list.findViewById(R.id.tv_recognition)).getText().toString());
    }

    static List<String> ids(List<State.Face> faces) {
        // Ids in the order the server returns the faces.
        return faces.stream().map(f -> f.id).collect(Collectors.toList());
    }
}
