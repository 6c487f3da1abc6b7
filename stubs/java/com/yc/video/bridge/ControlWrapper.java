// Stands in for the YCVideoPlayer library (com.yc.video / com.yc.kernel / com.yc.videocache). A plain
// stand-in written for this project from the app's callers (no decoding): what a control component
// may do to the player.
package com.yc.video.bridge;

import com.yc.video.controller.BaseVideoController;
import com.yc.video.player.VideoPlayer;

public class ControlWrapper {

    private final VideoPlayer<?> mPlayer;
    private final BaseVideoController mController;

    public ControlWrapper(VideoPlayer<?> player, BaseVideoController controller) {
        mPlayer = player;
        mController = controller;
    }

    public void togglePlay() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.start();
        }
    }
}
