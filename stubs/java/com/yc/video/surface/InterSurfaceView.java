// Stands in for the YCVideoPlayer library (com.yc.video / com.yc.kernel / com.yc.videocache). A plain
// stand-in written for this project from the app's callers (no decoding): the view a video is rendered on.
package com.yc.video.surface;

import android.view.View;

public interface InterSurfaceView {

    View getView();

    default void release() {
    }
}
