package com.dortetix.beautyface.config

import android.content.res.Resources
import com.dortetix.common.net.BaseUrlConstants

/**
 * Web page addresses (served by the API host) and the home list item width.
 */
object Config {
    /**
     * Getters, so each read uses the host current at that moment.
     */
    val URL_PRIVACY: String get() = BaseUrlConstants.getHost(null) + "h5/privacy.html"
    val URL_AGREEMENT: String get() = BaseUrlConstants.getHost(null) + "h5/agreement.html"

    /** One %s: the user's token. */
    val URL_ROBOT: String get() = BaseUrlConstants.getHost(null) + "h5/robot.html?token=%s"

    /** About 172dp in px. */
    val homeItemWidth: Int by lazy { (172 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() }
}
