package com.dortetix.beautyface;

import static org.robolectric.Shadows.shadowOf;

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
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dortetix.base.bean.UserInfo;
import com.dortetix.base.utils.AccountUtils;
import com.dortetix.beautyface.view.MainActivity;
import com.dortetix.beautyface.view.fragment.HomeFragment;
import com.dortetix.beautyface.view.fragment.HomeImageFragment;
import com.dortetix.beautyface.view.tiktok.TikTok2Activity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stubserver.State;

/**
 * What the faces, make-the-same and my-works tests share: a logged-in user, the way from the launcher to a template,
 * a photo file for the picker, and two things the phone has but Robolectric lacks: a face detector (it finds the
 * faces a test says the photo holds) and a gallery (an in-memory MediaStore).
 */
@Config(shadows = FaceFlows.ShadowFaceDetector.class)
abstract class FaceFlows extends AppTest {
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void phone() {
        ShadowFaceDetector.faces = 1;
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** Closes the screens a test opened, so they stop listening to the app's event bus. */
    @After
    public void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                screens.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already closed by the app
            }
        }
    }

    @SuppressWarnings("unchecked")
    <T extends Activity> T open(ActivityController<? extends Activity> screen) {
        if (screen == null) throw new AssertionError("no screen was opened");
        screens.add(screen);
        return (T) screen.get();
    }

    /** The screen of this app that the app opens next (waiting for it); other apps' screens (the picker) are passed. */
    <T extends Activity> T opened(Class<T> type) {
        waitFor(() -> {
            Intent intent = shadowOf(app()).peekNextStartedActivity();
            if (intent != null && intent.getComponent() == null) shadowOf(app()).getNextStartedActivity();
            return intent != null && intent.getComponent() != null;
        });
        Intent intent = shadowOf(app()).peekNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(type.getName()))
            throw new AssertionError("opened " + intent.getComponent().getClassName());
        return open(next());
    }

    /** The screen the activity starts for its result (waiting for it). */
    static ShadowActivity.IntentForResult forResult(Activity from, Class<? extends Activity> type) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
            if (r != null && r.intent.getComponent() != null && r.intent.getComponent().getClassName().equals(type.getName()))
                found[0] = r;
            return found[0] != null;
        });
        Intent started = shadowOf(app()).peekNextStartedActivity();
        if (started != null && started.filterEquals(found[0].intent)) shadowOf(app()).getNextStartedActivity();
        return found[0];
    }

    /** A user that logged in with the phone earlier, stored as the app stores a login; coins to spend. */
    static State.User loggedIn(String phone, int coins) {
        String token = server.state().login(phone);
        State.User user = server.state().userByPhone(phone);
        user.coin = coins;
        UserInfo info = new UserInfo();
        info.setId(user.id);
        info.setMobile(phone);
        info.setToken(token);
        AccountUtils.INSTANCE.saveUserInfo(info);
        return user;
    }

    /** A returning user starts the app: the main screen. */
    MainActivity main() {
        agreed();
        open(launcher());
        return opened(MainActivity.class);
    }

    /** From the launcher: Home, the tab of the type, the first template -> its full-screen page. */
    TikTok2Activity template(String type) {
        MainActivity main = main();
        HomeFragment home = page(main, HomeFragment.class);
        if (type.equals("image")) clickText(home.requireView(), "图片");
        waitFor(() -> {
            later(); // the pager slides to the page
            return shown(main, HomeImageFragment.class, type) != null;
        });
        RecyclerView list = shown(main, HomeImageFragment.class, type).findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        return opened(TikTok2Activity.class);
    }

    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The view of the page (Home's or Mine's) showing the file type, or null before it shows. */
    static View shown(MainActivity main, Class<? extends Fragment> page, String type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (page.isInstance(f) && type.equals(f.requireArguments().getString("fileType")) && f.isResumed())
                return f.getView();
        return null;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Clicks the view showing the text (or the clickable view holding it). */
    static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no text " + text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Time passes on the phone (views ignore a second tap that comes too soon). */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void waitLong(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end && !condition.getAsBoolean()) waitFor(() -> true);
        waitFor(condition);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The views of the app's pop-up windows (EasyWindow) that show now. */
    static List<View> windows() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> out = new ArrayList<>();
            for (Object v : (List<?>) views.get(global))
                if (((View) v).findViewById(R.id.view_bg) != null && ((View) v).isAttachedToWindow()) out.add((View) v);
            return out;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A photo file of the size, as the picker hands it over. */
    static Uri photo(int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF2C9A0));
        g.fillRect(0, 0, width, height);
        g.dispose();
        File file = new File(app().getFilesDir(), "photo-" + width + "x" + height + ".png");
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    /** Stands in for android.media.FaceDetector, whose native detector Robolectric lacks: it finds {@link #faces}. */
    @Implements(FaceDetector.class)
    public static class ShadowFaceDetector {
        static int faces = 1;

        @Implementation
        protected void __constructor__(int width, int height, int maxFaces) {
        }

        @Implementation
        protected int findFaces(Bitmap bitmap, FaceDetector.Face[] found) {
            return faces;
        }
    }

    /** Stands in for the phone's gallery (MediaStore): rows by collection, files kept on disk. */
    public static class Gallery extends ContentProvider {
        static final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            rows.clear();
            return true;
        }

        /** A copy the gallery already holds under the name. */
        static void holds(Uri collection, String name) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            new Gallery().insert(collection, row);
        }

        static List<String> names(Uri collection) {
            List<String> out = new ArrayList<>();
            for (ContentValues row : rows)
                if (row.getAsString("collection").equals(collection.toString()))
                    out.add(row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            return out;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues(values);
            row.put(MediaStore.MediaColumns._ID, rows.size() + 1);
            row.put("collection", uri.toString());
            rows.add(row);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                String name = row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
                boolean lower = selection != null && selection.startsWith("LOWER(");
                if (!row.getAsString("collection").equals(uri.toString())) continue;
                if (args != null && !(lower ? name.toLowerCase().equals(args[0]) : name.equals(args[0]))) continue;
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            rows.get((int) ContentUris.parseId(uri) - 1).putAll(values);
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            rows.get((int) ContentUris.parseId(uri) - 1).put("collection", "deleted");
            return 1;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = new File(getContext().getFilesDir(), "gallery-" + ContentUris.parseId(uri));
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
