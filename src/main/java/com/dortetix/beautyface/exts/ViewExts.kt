/*
 * Computes a popup's top offset: 50dp in pixels, plus the status-bar height truncated to Int when
 * not video. Both values are fetched once through AppApplication.context and kept in file-private
 * fields.
 */
package com.dortetix.beautyface.exts

import com.dortetix.beautyface.AppApplication
import com.dortetix.common.utils.UIUtils

private var statusBarHeight: Float? = null
private var dpHeight_50: Int? = null
private fun getScreenStatusBarHeight(): Float {
    if (null == statusBarHeight) {
        statusBarHeight = UIUtils.getStatusBarHeight(AppApplication.context)
    }
    return statusBarHeight ?: 0f
}
private fun getDpHeight50(): Int {
    if (null == dpHeight_50) {
        dpHeight_50 = UIUtils.dp2px(AppApplication.context, 50)
    }
    return dpHeight_50 ?: 0
}

/**
 * 获取弹层在视频上方应该展示的距离顶部的位置
 */
fun getVideoPopY(isVideo: Boolean): Int {
    val baseHeight = getDpHeight50()
    return if (isVideo) {
        baseHeight
    } else {
        // 非视频时额外加上状态栏高度
        val statusHeight = getScreenStatusBarHeight()
        baseHeight + statusHeight.toInt()
    }
}
