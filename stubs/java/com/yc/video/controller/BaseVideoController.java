// Stands in for the YCVideoPlayer library (com.yc.video / com.yc.kernel / com.yc.videocache). A plain
// stand-in written for this project from the app's callers (no decoding): a controller layer over the
// player that holds its control components and passes each play state on to them.
package com.yc.video.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yc.video.bridge.ControlWrapper;
import com.yc.video.tool.PlayerUtils;
import com.yc.video.ui.view.InterControlView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseVideoController extends FrameLayout {

    private final Map<InterControlView, Boolean> mComponents = new LinkedHashMap<>();
    private ControlWrapper mControlWrapper;

    public BaseVideoController(Context context) {
        super(context);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A private component lives elsewhere in the layout and only gets the callbacks; otherwise its
     * view is added to the controller.
     */
    public void addControlComponent(InterControlView component, boolean isPrivate) {
        if (component == null) {
            return;
        }
        mComponents.put(component, isPrivate);
        if (mControlWrapper != null) {
            component.attach(mControlWrapper);
        }
        if (!isPrivate) {
            PlayerUtils.removeViewFormParent(component.getView());
            addView(component.getView(), 0);
        }
    }

    public void setControlWrapper(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
        for (InterControlView component : mComponents.keySet()) {
            component.attach(controlWrapper);
        }
    }

    public void setPlayState(int playState) {
        for (InterControlView component : new ArrayList<>(mComponents.keySet())) {
            component.onPlayStateChanged(playState);
        }
    }
}
