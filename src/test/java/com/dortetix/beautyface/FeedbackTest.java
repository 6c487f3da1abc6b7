/*
 * Drives the feedback screen and the user-report screen under Robolectric, reaching each by
 * tapping an entry on the settings screen, then typing into fields, handing back picker results
 * and checking toasts and what the stub server recorded. from() opens a screen, type() and pick()
 * feed it input, and toast() reads the result a test asserts on. The @Before grants media
 * permissions and clears recorded toasts, so toast() in a test sees only that test's toasts.
 * Robolectric's native graphics mode is used because the screens load and save real images.
 */
package com.dortetix.beautyface;

import static com.dortetix.beautyface.SettingsTest.find;
import static com.dortetix.beautyface.SettingsTest.loggedIn;
import static com.dortetix.beautyface.SettingsTest.opened;
import static com.dortetix.beautyface.SettingsTest.root;
import static com.dortetix.beautyface.SettingsTest.settings;
import static com.dortetix.beautyface.SettingsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dortetix.beautyface.view.FeedBackActivity;
import com.dortetix.beautyface.view.SavePicActivity;
import com.dortetix.beautyface.view.UserReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import stubserver.State;

/** Jobs 12 (feedback, customer-service QR) and 13 (user report), reached from the settings screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackTest extends AppTest {

    @Before
    public void permissionsGranted() {
        // Both media-read permissions are granted up front, so no test stops at a permission
        // request when picking or saving an image.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Without this reset, a toast left over from an earlier test could pass an assertion here.
        ShadowToast.reset();
    }

    /**
     * Taps the entry on the settings screen's decor view, then returns what opened() reports for
     * the expected activity type.
     */
    static Activity from(int entry, Class<? extends Activity> type) {
        tap(root(settings()), entry);
        return opened(type);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // Idling runs any work the edit posted to the main looper, such as re-enabling a button,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picture file of the size in bytes (a PNG, padded). */
    static Uri picture(String name, int bytes) throws IOException {
        // The file sits in the app's files directory, and a repeated name overwrites the earlier
        // file.
        File file = new File(app().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 40 RGB image with no pixels set, so every pixel is zero (black), encoded as
            // PNG.
            ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", out);
            // Pads with zero bytes up to the requested size. For example, 2000 requested after a
            // PNG of N bytes appends 2000 − N zeros; if the PNG is already larger, max() makes the
            // padding zero and the file stays larger than asked.
            out.write(new byte[Math.max(0, bytes - (int) file.length())]);
        }
        return Uri.fromFile(file);
    }

    /** Taps "add image" and hands the picture back as the system picker does. */
    static void pick(Activity feedback, Uri picture) {
        tap(root(feedback), R.id.cl_add_img);
        // The add-image tap must have started an activity for result; its request intent is needed
        // so the result matches that request.
        Intent request = shadowOf(feedback).getNextStartedActivityForResult().intent;
        // Delivers RESULT_OK with the file URI as data, the way a picker returns a chosen image.
        shadowOf(feedback).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picture));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest toast's text (also from a toast that shows its own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // A plain text toast has no custom view, so Robolectric's recorded text is used; this also
        // returns null when no toast was shown.
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        // A toast with its own view is read through the standard message TextView id inside that
        // view.
        TextView text = toast.getView().findViewById(android.R.id.message);
        return text.getText().toString();
    }

    @Test
    public void pastFeedbackTheCustomerServiceQrThenANewOneWithAnImage() throws IOException {
        loggedIn("13900000020");
        // Seeds one earlier feedback for this user, with one image path and a reply, before the
        // screen loads. The list should then show exactly one item.
        State.Feedback old = new State.Feedback();
        old.id = "fb-20";
        old.userId = server.state().userByPhone("13900000020").id;
        old.content = "合成太慢";
        old.createdAt = "2025-01-02 03:04:05";
        old.paths.add(server.url() + "media/wechat-qr.png");
        server.state().feedbacks.add(old);
        server.state().reply("fb-20", "已优化");

        Activity feedback = from(R.id.sb_entry_feedback, FeedBackActivity.class);
        View root = root(feedback);
        RecyclerView list = feedback.findViewById(R.id.rcv);
        // Waiting until exactly one child exists ensures the server's list has been bound, not
        // just the empty view.
        waitFor(() -> list.isShown() && list.getChildCount() == 1);
        for (String text : new String[]{"合成太慢", "2025-01-02 03:04:05", "已优化"}) assertNotNull(find(list, text));
        // The image slot is visible because the seeded feedback carries one path.
        assertTrue(list.getChildAt(0).findViewById(R.id.iv_bg1).isShown());

        tap(root, R.id.ll_customer_service);
        Activity qr = opened(SavePicActivity.class);
        View code = qr.findViewById(R.id.iv_qr_code);
        // The long-press is only meaningful once the QR image has loaded into the view.
        waitFor(() -> ((android.widget.ImageView) code).getDrawable() != null);
        code.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已保存到相册", toast());
        // The saved image must appear in MediaStore's external images, and the first row's display
        // name must start with IMG_.
        try (Cursor gallery = app().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DISPLAY_NAME}, null, null, null)) {
            assertTrue(gallery.moveToFirst());
            assertTrue(gallery.getString(0).startsWith("IMG_"));
        }

        // root is still the feedback screen's decor view, so this tap goes to the feedback screen
        // even though the QR screen was opened on top of it.
        tap(root, R.id.tv_next);
        assertTrue(feedback.findViewById(R.id.nsc).isShown());
        type(feedback, R.id.et_ime, "希望多些模板");
        // 2000 bytes stays well under the 1 MiB limit tested below.
        pick(feedback, picture("a.png", 2000));
        assertTrue(feedback.findViewById(R.id.rl_img1).isShown());
        type(feedback, R.id.et_phone, "13900000020");
        tap(root, R.id.tv_next);
        waitFor(feedback::isFinishing);
        assertEquals("意见反馈已提交", toast());
        // The newest stored feedback is the one just submitted, since entries are appended to the
        // list.
        State.Feedback sent = server.state().feedbacks.get(server.state().feedbacks.size() - 1);
        assertEquals("希望多些模板", sent.content);
        assertEquals("13900000020", sent.mobile);
        // One path stored for the one picked image.
        assertEquals(1, sent.paths.size());
    }

    @Test
    public void theFormRefusesEmptyTextAndAPhoneOfTheWrongLength() {
        loggedIn("13900000021");
        Activity feedback = from(R.id.sb_entry_feedback, FeedBackActivity.class);
        View next = feedback.findViewById(R.id.tv_next);
        // This user has no past feedback, and the test waits for the form itself to show.
        waitFor(() -> feedback.findViewById(R.id.nsc).isShown());
        // A tap with every field empty; it must neither submit nor finish the screen.
        tap(next);
        type(feedback, R.id.et_phone, "13900000021");
        // A valid phone alone does not enable the button while the text is empty.
        assertFalse(next.isEnabled());
        tap(next);
        type(feedback, R.id.et_ime, "闪退");
        // Ten digits, one short of a valid number, so the submit tap must give the phone-format
        // toast.
        type(feedback, R.id.et_phone, "1390000002");
        tap(next);
        assertEquals("请输入正确手机号", toast());
        assertFalse(feedback.isFinishing());
        // No stored feedback may carry this text, whoever sent it.
        for (State.Feedback f : server.state().feedbacks) assertFalse(f.content.equals("闪退"));
    }

    @Test
    public void aFourthImageCannotBeAddedAndOneOver1MiBIsRefused() throws IOException {
        loggedIn("13900000022");
        Activity feedback = from(R.id.sb_entry_feedback, FeedBackActivity.class);
        waitFor(() -> feedback.findViewById(R.id.nsc).isShown());
        // One byte over 1 MiB (1048577) is refused with a size toast, and no image slot appears.
        pick(feedback, picture("big.png", 1024 * 1024 + 1));
        assertEquals("图片最大不能超过1M", toast());
        assertFalse(feedback.findViewById(R.id.rl_img1).isShown());
        // Three images of exactly 1 MiB (1048576) are accepted, so the limit includes 1 MiB
        // itself.
        for (int i = 1; i <= 3; i++) pick(feedback, picture(i + ".png", 1024 * 1024));
        assertTrue(feedback.findViewById(R.id.rl_img3).isShown());
        // With three images the add button hides, so a fourth cannot be picked.
        assertFalse(feedback.findViewById(R.id.cl_add_img).isShown());
    }

    @Test
    public void aReportWithAReasonTextAndPhoneIsSubmittedInTwoSteps() {
        loggedIn("13900000023");
        Activity report = from(R.id.sb_entry_user_report, UserReportActivity.class);
        RecyclerView reasons = report.findViewById(R.id.rcv);
        // The reason list must bind all twelve reasons before one is tapped.
        waitFor(() -> reasons.getChildCount() == 12);
        // Index 1 picks the second reason, whose label is expected as the stored type.
        tap(reasons.getChildAt(1));
        submitReport(report, "广告骚扰", "13900000023");
        State.Report sent = server.state().reports.get(server.state().reports.size() - 1);
        assertEquals("不友善", sent.type);
        assertEquals("广告骚扰", sent.content);
        assertEquals("13900000023", sent.mobile);
    }

    @Test
    public void withNoReasonChosenTheFirstOneIsSent() {
        loggedIn("13900000024");
        Activity report = from(R.id.sb_entry_user_report, UserReportActivity.class);
        // No reason is tapped, so the stored type must be the first reason's label.
        submitReport(report, "刷屏", "13900000024");
        assertEquals("涉政有害", server.state().reports.get(server.state().reports.size() - 1).type);
    }

    /** Text, "next", the text again, the phone, "submit": the report is sent and the screen closes. */
    static void submitReport(Activity report, String text, String phone) {
        View next = report.findViewById(R.id.tv_next);
        type(report, R.id.et_ime, text);
        tap(next);
        // After the first step, the button stays disabled until the second step's fields are
        // filled.
        assertFalse(next.isEnabled());
        type(report, R.id.et_ime, text);
        type(report, R.id.et_phone, phone);
        tap(next);
        waitFor(report::isFinishing);
        assertEquals("我们收到您的投诉与举报！", toast());
    }
}
