// Stands in for the YCVideoPlayer library (com.yc.video / com.yc.kernel / com.yc.videocache). A plain
// stand-in written for this project from the app's callers (no decoding): a TextureView render surface.
package com.yc.video.surface;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

public class RenderTextureView extends TextureView implements InterSurfaceView {

    public RenderTextureView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }
}
