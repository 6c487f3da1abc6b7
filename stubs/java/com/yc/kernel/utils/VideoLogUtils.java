// Stands in for the YCVideoPlayer library (com.yc.video / com.yc.kernel / com.yc.videocache). A plain
// stand-in written for this project from the app's callers (no decoding): the player's log.
package com.yc.kernel.utils;

import android.util.Log;

public final class VideoLogUtils {

    private VideoLogUtils() {
    }

    public static void e(String message) {
        Log.e("YCVideoPlayer", String.valueOf(message));
    }
}
