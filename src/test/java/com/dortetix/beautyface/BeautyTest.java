package com.dortetix.beautyface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.FaceDetector;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortetix.base.TitleBar;
import com.dortetix.base.bean.UserInfo;
import com.dortetix.base.utils.AccountUtils;
import com.dortetix.beautyface.view.FaceBeautyActivity;
import com.dortetix.beautyface.view.FaceBeautyDetailActivity;
import com.dortetix.beautyface.view.MemberCenterActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/** Job 14: one-key beauty. */
@Config(shadows = BeautyTest.ShadowFaceDetector.class)
public class BeautyTest extends AppTest {

    /** The phone's face detector: android.media.FaceDetector is native code that finds nothing here. */
    @Implements(FaceDetector.class)
    public static class ShadowFaceDetector {
        static int facesInPhoto = 1, looks = 0;

        @Implementation
        protected int findFaces(Bitmap bitmap, FaceDetector.Face[] faces) {
            looks++;
            return facesInPhoto;
        }
    }

    /** The phone's gallery (MediaStore images): the rows the app inserts, found again by display name. */
    public static class Gallery extends ContentProvider {
        public static final List<String> names = new ArrayList<>();
        public static final List<ByteArrayOutputStream> images = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override public Uri insert(Uri uri, ContentValues values) {
            names.add(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            Uri row = ContentUris.withAppendedId(uri, names.size());
            images.add(new ByteArrayOutputStream());
            shadowOf(getContext().getContentResolver()).registerOutputStream(row, images.get(images.size() - 1));
            return row;
        }

        @Override public Cursor query(Uri uri, String[] p, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME});
            for (int i = 0; i < names.size(); i++) if (names.get(i).equals(args[0])) c.addRow(new Object[]{i + 1, names.get(i)});
            return c;
        }

        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 1; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public String getType(Uri uri) { return null; }

        public static void install() {
            names.clear();
            images.clear();
            Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        }
    }

    /** Logs the phone in the way the app keeps a logged-in user, with that many coins on the server. */
    static void loggedIn(String phone, int coins) {
        String token = server.state().login(phone);
        server.state().giveCoins(phone, coins);
        AccountUtils.INSTANCE.saveUserInfo(new Gson().fromJson(
                "{\"token\":\"" + token + "\",\"mobile\":\"" + phone + "\",\"coin\":\"" + coins + "\"}", UserInfo.class));
    }

    /** A photo in the app's files, as the picker hands it over. */
    static Uri photo() throws Exception {
        BufferedImage img = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        img.getGraphics().setColor(new Color(0xE0B090));
        img.getGraphics().fillOval(20, 30, 80, 100);
        File file = new File(app().getCacheDir(), "face-" + System.nanoTime() + ".png");
        ImageIO.write(img, "png", file);
        return Uri.fromFile(file);
    }

    /** Skips started activities up to the next one that matches. */
    static Intent started(Predicate<Intent> match) {
        Intent intent;
        do {
            intent = shadowOf(app()).getNextStartedActivity();
            if (intent == null) throw new AssertionError("not started");
        } while (!match.test(intent));
        return intent;
    }

    /** Starts the next started activity of this type. */
    static Activity startedNext(Class<? extends Activity> type) {
        return start(started(i -> i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()))).get();
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Activity detail(int coins, String phone) throws Exception {
        loggedIn(phone, coins);
        Activity a = start(new Intent(app(), FaceBeautyDetailActivity.class).putExtra("fileUri", photo())).get();
        waitFor(() -> ((ImageView) a.findViewById(R.id.iv_background)).getDrawable() != null);
        click(a.getWindow().getDecorView(), R.id.ll_next);
        return a;
    }

    @Test
    public void aPickedPhotoIsBeautifiedComparedAndSaved() throws Exception {
        Gallery.install();
        ShadowFaceDetector.facesInPhoto = 1;
        loggedIn("13800000141", 2);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Activity picker = start(new Intent(app(), FaceBeautyActivity.class)).get();
        TextView title = (TextView) ((TitleBar) picker.findViewById(R.id.title_bar)).getChildAt(1);
        assertEquals(android.graphics.Color.WHITE, title.getCurrentTextColor()); // light on the dark screen
        assertNotNull(((ImageView) picker.findViewById(R.id.background_image)).getDrawable()); // the example's "before"
        assertNotNull(((ImageView) picker.findViewById(R.id.foreground_image)).getDrawable()); // and "after"
        click(picker.getWindow().getDecorView(), R.id.tv_next);
        click(dialog().getWindow().getDecorView(), R.id.tv_save); // the upload notice: agree
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo()));

        Activity a = startedNext(FaceBeautyDetailActivity.class);
        ImageView original = a.findViewById(R.id.iv_background), result = a.findViewById(R.id.iv_foreground);
        View show = a.findViewById(R.id.iv_show);
        waitFor(() -> original.getDrawable() != null);
        click(a.getWindow().getDecorView(), R.id.ll_next);
        waitFor(() -> show.getVisibility() == View.VISIBLE);
        idleFor(600);
        assertEquals(1, server.state().userByPhone("13800000141").coin); // one beauty paid
        assertTrue(server.state().files.keySet().stream().anyMatch(k -> k.startsWith("/cos/"))); // the upload
        assertNotNull(result.getDrawable());
        assertEquals(1f, result.getAlpha(), 0.01);

        show.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        idleFor(400);
        assertEquals(0f, result.getAlpha(), 0.01); // holding shows the original
        show.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        idleFor(400);
        assertEquals(1f, result.getAlpha(), 0.01);

        TextView save = a.findViewById(R.id.tv_save);
        click(a.getWindow().getDecorView(), R.id.tv_save);
        waitFor(() -> "已保存到相册".contentEquals(save.getText()));
        assertEquals(1, Gallery.names.size());
        assertTrue(Gallery.images.get(0).size() > 0);
        idleFor(500);
        click(a.getWindow().getDecorView(), R.id.tv_save);
        Intent view = started(i -> Intent.ACTION_VIEW.equals(i.getAction()));
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), view.getData());
    }

    @Test
    public void noCoinsOrTheServerRefusingOpensTheMemberCenter() throws Exception {
        ShadowFaceDetector.facesInPhoto = 1;
        int uploads = server.state().count("/cos/getTempKeys"), beauties = server.state().count("/member/oneKeyMy");
        detail(0, "13800000142");
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals("星币不足!", ShadowToast.getTextOfLatestToast());
        startedNext(MemberCenterActivity.class);
        assertEquals(uploads, server.state().count("/cos/getTempKeys"));

        server.state().beautyCoins = 2; // the price rose above the one coin the user has
        try {
            Activity a = detail(1, "13800000143");
            waitFor(() -> server.state().count("/member/oneKeyMy") == beauties + 1 && shadowOf(app()).peekNextStartedActivity() != null);
            startedNext(MemberCenterActivity.class);
            waitFor(() -> a.findViewById(R.id.ll_next).getVisibility() == View.VISIBLE);
            assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_save).getVisibility());
            assertEquals(1, server.state().userByPhone("13800000143").coin);
        } finally {
            server.state().beautyCoins = 1;
        }
    }

    @Test
    public void theResultShowsWhileTheOriginalIsStillLoading() throws Exception {
        ShadowFaceDetector.facesInPhoto = 1;
        loggedIn("13800000145", 1);
        Activity a = start(new Intent(app(), FaceBeautyDetailActivity.class).putExtra("fileUri", photo())).get();
        ImageView original = a.findViewById(R.id.iv_background);
        waitFor(() -> original.getDrawable() != null);
        original.setImageDrawable(null); // as before the original's load completes
        click(a.getWindow().getDecorView(), R.id.ll_next);
        waitFor(() -> a.findViewById(R.id.iv_show).getVisibility() == View.VISIBLE);
        assertNotNull(((ImageView) a.findViewById(R.id.iv_foreground)).getDrawable());
    }

    @Test
    public void aPhotoWithoutAFaceIsNotUploaded() throws Exception {
        ShadowFaceDetector.facesInPhoto = 0;
        int looks = ShadowFaceDetector.looks, uploads = server.state().count("/cos/getTempKeys");
        Activity a = detail(3, "13800000144");
        waitFor(() -> ShadowFaceDetector.looks > looks);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_next).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_progress_tip).getVisibility());
        assertEquals(uploads, server.state().count("/cos/getTempKeys"));
        assertEquals(3, server.state().userByPhone("13800000144").coin);
    }
}
