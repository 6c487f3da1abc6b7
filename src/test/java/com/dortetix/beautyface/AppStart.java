package com.dortetix.beautyface;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The README's start command (`mvn test -Dtest=AppStart`): a fresh install started from the launcher against the stub
 * server, through the privacy agreement to the main screen, with a screenshot of each screen in target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws IOException {
        Activity splash = launcher().get();
        waitFor(() -> dialog() != null && dialog().isShowing());
        shot(splash, dialog(), "1-splash-agreement");
        click(dialog().getWindow().getDecorView(), R.id.tv_sure);
        Activity main = next().get();
        waitFor(() -> server.state().count("/home/config") > 0);
        shot(main, null, "2-main-home");
        click(main.getWindow().getDecorView(), R.id.view_me);
        shot(main, null, "3-main-mine");
    }

    /** Draws the activity's window, and the dialog's over it, into target/screens/NAME.png. */
    private static void shot(Activity activity, Dialog dialog, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawARGB(120, 0, 0, 0);
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
