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
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dortetix.base.bean.UserInfo;
import com.dortetix.base.utils.AccountUtils;
import com.dortetix.beautyface.manager.AppPollingManager;
import com.dortetix.beautyface.view.MainActivity;
import com.dortetix.beautyface.view.SelectImgListActivity;
import com.dortetix.beautyface.view.fragment.HomeFragment;
import com.dortetix.beautyface.view.fragment.HomeImageFragment;
import com.dortetix.beautyface.view.fragment.MineFragment;
import com.dortetix.beautyface.view.fragment.MineImageFragment;
import com.dortetix.beautyface.view.tiktok.TikTok2Activity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stubserver.State;

/**
 * Shared by the faces, make-the-same and my-works tests: a logged-in user, the ways from the launcher to a template
 * and to Mine, and two things a phone has but Robolectric lacks: a face detector (it finds the faces a test says
 * the photo holds) and a gallery (an in-memory MediaStore).
 */
@Config(shadows = FaceFlows.ShadowFaceDetector.class)
abstract class FaceFlows extends AppTest {
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void phone() {
        // Every test starts with a photo holding one face; tests that change the count rely on
        // this reset.
        ShadowFaceDetector.faces = 1;
        // Registers the in-memory gallery under the MediaStore authority, so the app's MediaStore
        // calls reach it, and its onCreate empties the rows left by an earlier test.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** Ends the test's merge polling and closes its screens, so nothing of it reaches the next test. */
    @After
    public void closeScreens() throws Exception {
        // Returns false without failing if polling goes on; stopPolling below then ends it by
        // force.
        waitUpTo(5000, () -> !polling()); // a finished merge's polling ends by itself
        // stopPolling is private, so it is called by reflection.
        Method stop = AppPollingManager.class.getDeclaredMethod("stopPolling");
        stop.setAccessible(true);
        stop.invoke(AppPollingManager.INSTANCE);
        // Clears the app's remembered merge jobs so the next test does not start with this test's
        // jobs.
        field("lastTaskList", List.class).clear();
        // Puts back the server's merge settings a test may have changed.
        server.state().failMerges = false;
        server.state().mergeMillis = 3000;
        server.state().mergePolls = 2;
        // Closes the newest screen first and skips those the test already destroyed.
        for (int i = screens.size() - 1; i >= 0; i--) if (!screens.get(i).get().isDestroyed()) close(screens.get(i));
    }

    private static <T> T field(String name, Class<T> type) throws ReflectiveOperationException {
        Field f = AppPollingManager.class.getDeclaredField(name);
        f.setAccessible(true);
        return type.cast(f.get(AppPollingManager.INSTANCE));
    }

    /** Whether the app polls its merge jobs now. */
    static boolean polling() {
        try {
            return field("pollingEnabled", AtomicBoolean.class).get();
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test instead of reading as "not polling".
            throw new AssertionError(e);
        }
    }

    private static void close(ActivityController<? extends Activity> screen) {
        screen.pause().stop().destroy();
    }

    @SuppressWarnings("unchecked")
    <T extends Activity> T open(ActivityController<? extends Activity> screen) {
        // Kept so that closeScreens closes it after the test.
        screens.add(screen);
        return (T) screen.get();
    }

    /** The next screen started (waiting for it): this app's own, or (ours false) another app's; others are passed. */
    static Intent started(boolean ours) {
        waitFor(() -> {
            Intent intent = shadowOf(app()).peekNextStartedActivity();
            // A start with no component goes to another app; a start of the unwanted kind is taken
            // off the list so the one after it can be seen, while a wanted one is left for the
            // call below.
            if (intent != null && (intent.getComponent() != null) != ours) shadowOf(app()).getNextStartedActivity();
            return intent != null && (intent.getComponent() != null) == ours;
        });
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Opens the next screen, which must be of the type; the open main screen (single task) gets the intent. */
    <T extends Activity> T opened(Class<T> type) {
        Intent intent = started(true);
        if (!intent.getComponent().getClassName().equals(type.getName()))
            throw new AssertionError("opened " + intent.getComponent().getClassName());
        // MainActivity is single task: a new start while one is open reaches the open one through
        // newIntent, not a second instance.
        for (ActivityController<? extends Activity> screen : screens)
            if (type == MainActivity.class && type.isInstance(screen.get()) && !screen.get().isDestroyed()) {
                screen.newIntent(intent);
                shadowOf(Looper.getMainLooper()).idle();
                return type.cast(screen.get());
            }
        return open(start(intent));
    }

    /** The screen finishes (waiting for it) and the system closes it. */
    void closes(Activity activity) {
        waitFor(activity::isFinishing);
        // Only screens opened through open are closed here.
        for (ActivityController<? extends Activity> screen : screens) if (screen.get() == activity) close(screen);
    }

    /** A user that logged in with the phone earlier, stored as the app stores a login; coins to spend. */
    static State.User loggedIn(String phone, int coins) {
        // Logs in on the server first to get the token the app will store.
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

    /** From the launcher: Home, its tab of the type, the first template -> the template's full-screen page. */
    TikTok2Activity template(String type) {
        MainActivity main = main();
        // The image tab is chosen by its label; otherwise the list of the first tab, video, is
        // used.
        if (type.equals("image")) clickText(page(main, HomeFragment.class).requireView(), "图片");
        RecyclerView list = list(main, HomeImageFragment.class, type);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        return opened(TikTok2Activity.class);
    }

    /** Mine (bottom tab), then its tab of the type: that page's list. */
    static RecyclerView mine(MainActivity main, String type) {
        click(root(main), R.id.view_me);
        // Lets the bottom-tab switch settle before the type tab is clicked.
        later();
        clickText(page(main, MineFragment.class).requireView(), type.equals("image") ? "图片" : "视频");
        return list(main, MineImageFragment.class, type);
    }

    /** The list on the page (Home's or Mine's) of the file type, once the page shows. */
    static RecyclerView list(MainActivity main, Class<? extends Fragment> page, String type) {
        waitFor(() -> {
            later(); // the pager slides to the page
            return shown(main, page, type) != null;
        });
        return shown(main, page, type).findViewById(R.id.recycler_view);
    }

    static View shown(MainActivity main, Class<? extends Fragment> page, String type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (page.isInstance(f) && type.equals(f.requireArguments().getString("fileType")) && f.isResumed())
                return f.getView();
        return null;
    }

    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        // The first fragment of the type found is returned.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The face list for the template (by index) as "make the same" opens it, once it lists the faces. */
    SelectImgListActivity faceList(int template, int faces) {
        State.Template t = server.state().templates.get(template);
        return listed(open(start(new Intent(app(), SelectImgListActivity.class).putExtra("id", t.id)
                .putExtra("fileType", t.type))), faces);
    }

    static SelectImgListActivity listed(SelectImgListActivity list, int faces) {
        RecyclerView rcv = list.findViewById(R.id.rcv);
        waitFor(() -> rcv.getAdapter().getItemCount() == faces + 1); // the add header and the faces
        return list;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Clicks the view showing the text (or the clickable view holding it). */
    static void clickText(View root, String text) {
        View view = find(root, text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View view, String text) {
        // Only views that are shown match, so a hidden page with the same label is passed over.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Time passes on the phone (animations run; views take a second tap). */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Like waitFor, for what takes longer (the app polls its merges every ten seconds). */
    static void waitLong(BooleanSupplier condition) {
        // 30 seconds leaves room for a few of those ten-second polls.
        if (!waitUpTo(30_000, condition)) throw new AssertionError("timed out");
    }

    static boolean waitUpTo(long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        // Idles the main looper between checks so posted work runs, and parks 50 ms of real time
        // so background threads can move on.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(50_000_000);
        }
        // Checks once more, so a condition met right at the deadline still counts.
        return condition.getAsBoolean();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The pop-up (an EasyWindow) telling a merge is done, showing the result; or null. */
    static View donePopup() {
        try {
            // WindowManagerGlobal is hidden API, reached by reflection; its mViews holds the root
            // view of every window, where a pop-up outside any activity sits.
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            for (Object v : (List<?>) views.get(global))
                if (((View) v).findViewById(R.id.iv_photo) != null && ((View) v).isAttachedToWindow()) return (View) v;
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A photo file of the size, as the picker hands it over. */
    static Uri photo(int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF2C9A0));
        g.fillRect(0, 0, width, height);
        // The file name holds the size, so a second photo of the same size overwrites the first.
        File file = new File(app().getFilesDir(), "photo-" + width + "x" + height + ".png");
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    /** Stands in for android.media.FaceDetector, whose native detector Robolectric lacks: it finds {@link #faces}. */
    @Implements(FaceDetector.class)
    public static class ShadowFaceDetector {
        static int faces = 1;

        /**
         * Empty, so that constructing the detector never reaches the native code.
         */
        @Implementation
        protected void __constructor__(int width, int height, int maxFaces) {
        }

        @Implementation
        protected int findFaces(Bitmap bitmap, FaceDetector.Face[] found) {
            // Returns the count whatever the bitmap; the entries of found are left unfilled.
            return faces;
        }
    }

    /** Stands in for the phone's gallery (MediaStore): rows by collection; what is written to one goes to a file. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so the rows outlive a provider instance until the next onCreate.
         */
        static final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            rows.clear();
            return true;
        }

        static List<String> names(Uri collection) {
            List<String> out = new ArrayList<>();
            for (ContentValues row : rows)
                if (row.getAsString("collection").equals(collection.toString())) out.add(row.getAsString("_display_name"));
            return out;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // A copy, so the caller's later changes to its values do not reach the row.
            ContentValues row = new ContentValues(values);
            rows.add(row);
            // The id is the row's 1-based position in rows; update and delete index rows by it.
            row.put("_id", rows.size());
            row.put("collection", uri.toString());
            Uri item = ContentUris.withAppendedId(uri, rows.size());
            File file = new File(app().getFilesDir(), "gallery-" + rows.size());
            // Anything the app writes to the item's Uri goes to a file named by that id.
            shadowOf(app().getContentResolver()).registerOutputStreamSupplier(item, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
            return item;
        }

        /** Selection: by name ("_display_name = ?"), or by lower-cased name ("LOWER(_display_name) = ?"). */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                String name = row.getAsString("_display_name");
                // A lower-cased selection lowers only the stored name; args[0] is compared as
                // given, so the caller must pass it lower-cased.
                if (selection.startsWith("LOWER(")) name = name.toLowerCase();
                // Rows of another collection, including deleted ones, never match.
                if (!row.getAsString("collection").equals(uri.toString()) || !name.equals(args[0])) continue;
                Object[] values = new Object[projection.length];
                // Columns the row lacks come back as null.
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // The selection is ignored; an id that insert did not hand out throws
            // IndexOutOfBoundsException.
            rows.get((int) ContentUris.parseId(uri) - 1).putAll(values);
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Marks the row instead of removing it, so the 1-based ids of later rows stay valid.
            rows.get((int) ContentUris.parseId(uri) - 1).put("collection", "deleted");
            return 1;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
