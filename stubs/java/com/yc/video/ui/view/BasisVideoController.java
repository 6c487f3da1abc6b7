// Stands in for the YCVideoPlayer library (com.yc.video / com.yc.kernel / com.yc.videocache). A plain
// stand-in written for this project from the app's callers (no decoding): the stock controller; its
// options are stored.
package com.yc.video.ui.view;

import android.content.Context;

import com.yc.video.controller.BaseVideoController;

public class BasisVideoController extends BaseVideoController {

    public static int playType;

    private boolean mEnableOrientation;
    private boolean mCanChangePosition;

    public BasisVideoController(Context context) {
        super(context);
    }

    /**
     * Only stored; nothing here follows the device's orientation.
     */
    public void setEnableOrientation(boolean enableOrientation) {
        mEnableOrientation = enableOrientation;
    }

    public void setCanChangePosition(boolean canChangePosition) {
        mCanChangePosition = canChangePosition;
    }
}
