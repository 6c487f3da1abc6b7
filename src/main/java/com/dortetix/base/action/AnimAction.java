package com.dortetix.base.action;

import com.dortetix.base.R;

/**
 * Window animation styles for BaseDialog.Builder.setAnimStyle.
 */
public interface AnimAction {

    /** Let the dialog pick its default (the scale animation). */
    int ANIM_DEFAULT = -1;

    /**
     * Resource ids are positive, so ANIM_DEFAULT (-1) never matches one of these styles.
     */
    int ANIM_SCALE = R.style.ScaleAnimStyle;

    int ANIM_IOS = R.style.IOSAnimStyle;
}
