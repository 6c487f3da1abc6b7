package com.dortetix.beautyface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortetix.beautyface.view.SelectImgActivity;
import com.dortetix.beautyface.view.SelectImgListActivity;
import com.dortetix.beautyface.view.tiktok.TikTok2Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import stubserver.State;

/** Job 4: faces. From a template's "make the same" the user adds a face photo, and lists, edits and deletes faces. */
public class FacesTest extends FaceFlows {

    /** Taps "add" on the list, or "make the same" with no faces yet: the add sheet opens. */
    static void pick(Activity add, Uri photo) {
        click(root(add), R.id.bg_upload_photo);
        ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));
    }

    @Test
    public void aFirstFaceIsCheckedUploadedAndListedSelected() throws Exception {
        State.User user = loggedIn("13800000401", 0);
        TikTok2Activity template = template("image");
        click(root(template), R.id.ll_next);
        ShadowActivity.IntentForResult sheet = forResult(template, SelectImgActivity.class);
        SelectImgActivity add = open(start(sheet.intent));
        pick(add, photo(640, 800));
        waitFor(add::isFinishing);
        State.Face face = server.state().faces(user.id).get(0);
        assertTrue(face.fileUrl.startsWith(server.cosUrl()));
        assertTrue(server.state().fileAt(face.fileUrl).length > 0);
        shadowOf(template).receiveResult(sheet.intent, shadowOf(add).getResultCode(), null);
        SelectImgListActivity list = opened(SelectImgListActivity.class);
        RecyclerView faces = list.findViewById(R.id.rcv);
        waitFor(() -> faces.getAdapter().getItemCount() == 2); // the add header and the face
        assertEquals(View.VISIBLE, faces.getChildAt(1).findViewById(R.id.iv_bg).getVisibility());
    }
}
