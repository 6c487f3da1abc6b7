// Stands in for the YCVideoPlayer library (com.yc.video / com.yc.kernel / com.yc.videocache). A plain
// stand-in written for this project from the app's callers (no decoding): a control component of the
// controller. playState: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused.
package com.yc.video.ui.view;

import android.view.View;
import android.view.animation.Animation;

import com.yc.video.bridge.ControlWrapper;

public interface InterControlView {

    void attach(ControlWrapper controlWrapper);

    View getView();

    void onPlayStateChanged(int playState);

    default void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    default void onPlayerStateChanged(int playerState) {
    }

    default void setProgress(int duration, int position) {
    }

    default void onLockStateChanged(boolean isLocked) {
    }
}
