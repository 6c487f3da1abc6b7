// Stands in for the YCVideoPlayer library (com.yc.video / com.yc.kernel / com.yc.videocache). A plain
// stand-in written for this project from the app's callers (no decoding): makes the player's render view.
package com.yc.video.surface;

import android.content.Context;

public abstract class SurfaceFactory {

    public abstract InterSurfaceView createRenderView(Context context);
}
