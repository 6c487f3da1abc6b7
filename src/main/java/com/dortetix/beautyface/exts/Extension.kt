/*
 * Kotlin extensions that send toasts through ToastUtils, debug logs through Timber with a fixed
 * prefix, and string, color and drawable lookups through AppApplication.context, so callers need
 * no Context of their own.
 */
package com.dortetix.beautyface.exts

import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.hjq.toast.ToastUtils
import com.dortetix.beautyface.AppApplication

import timber.log.Timber

//显示toast
fun String.showToast() {
    ToastUtils.show(this)
}

//显示toast
fun Int.showToast() {
    ToastUtils.show(this)
}

//显示toast
@JvmName("showToastMsg")
fun showToast(msg: String?) {
    // @JvmName is needed because String.showToast() and this function would both compile to a
    // static showToast(String) method.
    ToastUtils.show(msg)
}

//打印日志
fun String.log() = Timber.d("KeyboardApp====>${this}")

//打印日志
fun CharSequence.log() = Timber.d("KeyboardApp====>${this}")

/**
 * 通过id获取字符串资源
 */
fun Int.getResString(): String {
    return AppApplication.context.getString(this)
}


/**
 * 获取颜色
 */
fun @receiver:ColorRes Int.getResColor(): Int {
    return ContextCompat.getColor(AppApplication.context, this)
}

/**
 * 根据id获取drawable
 */
fun @receiver:DrawableRes Int.getResDrawable(): Drawable? {
    return ContextCompat.getDrawable(AppApplication.context, this)
}
