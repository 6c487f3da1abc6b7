// Stands in for the YCVideoPlayer library (com.yc.video / com.yc.kernel / com.yc.videocache). A plain
// stand-in written for this project from the app's callers (no decoding): the preload cache. It keeps
// the preload tasks (url -> list position) and whether preloading is paused; nothing is
// downloaded, so getPlayUrl answers the url itself.
package com.yc.videocache.cache;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PreloadManager {

    private static PreloadManager sInstance;

    private final Map<String, Integer> mTasks = new LinkedHashMap<>();
    private boolean mPaused;

    private PreloadManager() {
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreloadManager();
        }
        return sInstance;
    }

    public synchronized void addPreloadTask(String url, int position) {
        if (url == null || url.isEmpty()) {
            return;
        }
        mTasks.put(url, position);
    }

    public synchronized void removePreloadTask(String url) {
        mTasks.remove(url);
    }

    public synchronized void removeAllPreloadTask() {
        mTasks.clear();
    }

    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        mPaused = false;
    }

    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        mPaused = true;
    }

    public String getPlayUrl(String rawUrl) {
        return rawUrl;
    }
}
