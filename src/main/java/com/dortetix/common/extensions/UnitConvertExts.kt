/*
 * Converts between dp, sp and pixels using the system display metrics rather than any context's,
 * so results follow the device display. The Int versions convert to Float first.
 */
package com.dortetix.common.extensions

import android.content.res.Resources
import android.util.TypedValue

/**
 * dp单位转换 dp_px
 */
inline val Float.dpToPx: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )

/**
 * The result can hold a fraction: 1 dp at density 1.5 gives 1.5 px.
 */
inline val Int.dpToPx: Float
    get() = toFloat().dpToPx

/**
 * sp单位转换 sp_px
 */
inline val Float.spToPx: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        Resources.getSystem().displayMetrics
    )

inline val Int.spToPx: Float
    get() = toFloat().spToPx

/**
 * 像素单位 px_dp
 */
inline val Float.pxToDp: Float
    get() = this / Resources.getSystem().displayMetrics.density

/**
 * Goes through the Float version, which divides by density, so 30 px at density 2.0 gives 15 dp.
 */
inline val Int.pxToDp: Float
    get() = toFloat().pxToDp

/**
 * 像素单位 px_sp
 */
inline val Float.pxToSp: Float
    get() = this / Resources.getSystem().displayMetrics.scaledDensity

inline val Int.pxToSp: Float
    get() = toFloat().pxToSp
