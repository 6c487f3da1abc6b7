/*
 * Starts each screen no navigation reaches with an explicit intent and checks what it does. The
 * screens covered are the A-to-B result round trip, the network test buttons, the photo pickers,
 * the saved-works pager (showing, saving, and taking new data) and phone binding with an SMS code.
 * text reads a TextView's text by id.
 */
package com.dortetix.beautyface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dortetix.base.TitleBar;
import com.dortetix.base.bean.MaterialBean;
import com.dortetix.beautyface.view.BindPhoneActivity;
import com.dortetix.beautyface.view.test.AActivity;
import com.dortetix.beautyface.view.test.NetTestActivity;
import com.dortetix.beautyface.view.test.PhotosActivity;
import com.dortetix.beautyface.view.tiktok.SaveImgActivity;
import com.dortetix.beautyface.view.tiktok.SaveImgAdapter;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Job 16: the screens nothing navigates to, each started by an explicit intent. */
public class OtherScreensTest extends AppTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aOpensBAndShowsWhatBSendsBack() {
        // A shows the json extra as it was given.
        Activity a = start(new Intent(app(), AActivity.class).putExtra("json", "{\"order\":1}")).get();
        assertEquals("{\"order\":1}", text(a, R.id.tv_single_net));
        click(a.getWindow().getDecorView(), R.id.tv_single_net);
        Intent toB = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity b = start(toB).get();
        assertEquals("来自A的呼唤", text(b, R.id.tv_net));
        click(b.getWindow().getDecorView(), R.id.tv_single_net);
        assertTrue(b.isFinishing());
        shadowOf(a).receiveResult(toB, shadowOf(b).getResultCode(), shadowOf(b).getResultIntent());
        assertEquals("我来自B", text(a, R.id.tv_single_net));
    }

    @Test
    public void netTestRequestsTheServer() {
        BeautyTest.loggedIn("13900000160", 0);
        int info = server.state().count("/member/info");
        Activity a = start(new Intent(app(), NetTestActivity.class)).get();
        // Waits for the toast holding the review account's number, which shows the login step
        // answered.
        click(a.getWindow().getDecorView(), R.id.tv_net); // banner, then the review account's login
        waitFor(() -> "18000000000".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.state().count("/home/banner") > 0);
        click(a.getWindow().getDecorView(), R.id.tv_single_net);
        waitFor(() -> server.state().count("/member/info") > info);
    }

    @Test
    public void photosButtonsOpenThePickerAndTheCamera() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Activity a = start(new Intent(app(), PhotosActivity.class)).get();
        click(a.getWindow().getDecorView(), R.id.camera);
        // Each getNextStartedActivityForResult takes one recorded start, so every click is checked
        // against its own intent.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
        click(a.getWindow().getDecorView(), R.id.album_multi);
        Intent multi = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, multi.getAction());
        assertTrue(multi.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        click(a.getWindow().getDecorView(), R.id.album_only_video);
        assertEquals("video/*", shadowOf(a).getNextStartedActivityForResult().intent.getType());
    }

    @Test
    public void savedWorksPagerSavesTheShownImage() {
        BeautyTest.Gallery.install();
        ArrayList<MaterialBean> works = new ArrayList<>();
        // Two image works are built from JSON whose file_url and image_url point at the server's
        // template files 1001.png and 1002.png.
        for (String id : new String[]{"1001", "1002"})
            works.add(new Gson().fromJson("{\"id\":\"" + id + "\",\"type\":\"image\",\"file_url\":\"" + server.url()
                    + "media/tpl/" + id + ".png\",\"image_url\":\"" + server.url() + "media/tpl/" + id + ".png\"}", MaterialBean.class));
        // index 1 opens the pager on the second work.
        Activity a = start(new Intent(app(), SaveImgActivity.class).putExtra("fileType", "image").putExtra("index", 1)
                .putParcelableArrayListExtra("list", works)).get();
        ViewPager2 pager = a.findViewById(R.id.vvp);
        // ViewPager2's child 0 is its inner RecyclerView. The wait lasts until position 1 has a
        // bound holder whose save button can be clicked.
        waitFor(() -> ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        TextView save = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_next);
        save.performClick();
        waitFor(() -> "已保存到相册".contentEquals(save.getText()));
        // The file saved is 1002.png, the shown page, not the first work.
        assertEquals("1002.png", BeautyTest.Gallery.names.get(0));
    }

    @Test
    public void savedWorksPagerTakesNewWorks() {
        // %s fills the id and then the type, and %1$s reuses the id in both URLs. For example,
        // ("1001", "video") gives id 1001, type video and URLs ending media/tpl/1001.png.
        String json = "{\"id\":\"%s\",\"type\":\"%s\",\"file_url\":\"" + server.url() + "media/tpl/%1$s.png\",\"image_url\":\""
                + server.url() + "media/tpl/%1$s.png\"}";
        ArrayList<MaterialBean> works = new ArrayList<>(), images = new ArrayList<>();
        works.add(new Gson().fromJson(String.format(json, "1001", "video"), MaterialBean.class));
        works.add(new Gson().fromJson(String.format(json, "1002", "image"), MaterialBean.class));
        images.add(new Gson().fromJson(String.format(json, "1003", "image"), MaterialBean.class));
        images.add(new Gson().fromJson(String.format(json, "1004", "image"), MaterialBean.class));
        Activity a = start(new Intent(app(), SaveImgActivity.class).putExtra("fileType", "image")
                .putParcelableArrayListExtra("list", works)).get();
        RecyclerView rows = (RecyclerView) ((ViewPager2) a.findViewById(R.id.vvp)).getChildAt(0);
        waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        ((SaveImgAdapter) rows.getAdapter()).setData(images); // the old rows are recycled with no position
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null && rows.findViewHolderForAdapterPosition(1) != null);
        for (int i = 0; i < 2; i++) { // each image cover zooms, also in the row that showed the video
            PhotoView cover = rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_thumb);
            // The zoom is active when the cover's touch listener is its PhotoView attacher.
            assertSame(cover.getAttacher(), shadowOf(cover).getOnTouchListener());
        }
    }

    @Test
    public void bindPhoneBindsANewNumberWithAnSmsCode() {
        BeautyTest.loggedIn("13900000161", 0);
        String id = server.state().userByPhone("13900000161").id;
        int sms = server.state().count("/sms/send");
        Activity a = start(new Intent(app(), BindPhoneActivity.class)).get();
        assertEquals("更换绑定", ((TitleBar) a.findViewById(R.id.title_bar)).getTitle().toString());
        ((EditText) a.findViewById(R.id.et_login_phone)).setText("13900000162");
        click(a.getWindow().getDecorView(), R.id.cv_register_countdown);
        // The countdown text ends in "s" once the code has been sent.
        waitFor(() -> text(a, R.id.cv_register_countdown).endsWith("s"));
        ((EditText) a.findViewById(R.id.et_login_code)).setText(server.state().lastSmsCode("13900000162"));
        click(a.getWindow().getDecorView(), R.id.tv_next);
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The new number maps to the same user id, so the number was bound to the existing account
        // rather than used for a new one.
        assertEquals(id, server.state().userByPhone("13900000162").id);
        assertEquals(sms + 1, server.state().count("/sms/send")); // one code per tap
    }
}
