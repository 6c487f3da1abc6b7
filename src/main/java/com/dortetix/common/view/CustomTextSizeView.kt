/*
 * Restyles a pager title as it leaves or enters: leaving shows grey 13.33sp text, entering shows
 * dark 16.67sp text, both bold with equal side padding. Each change runs as a coroutine on the
 * main thread.
 */
package com.dortetix.common.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class CustomTextSizeView(context: Context) : SimplePagerTitleView(context) {
    /**
     * Side padding in pixels, from 17 dp. It is reapplied on every enter and leave, so a new value
     * shows from the next transition.
     */
    var paddingSize: Int = UIUtil.dip2px(context, 17.0)

    /**
     * leavePercent is ignored, so the style switches at once instead of blending.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        GlobalScope.launch(Dispatchers.Main){
            setTextColor(Color.parseColor("#BFC0C6"))
            setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            textSize= 13.33f
            setPadding(paddingSize, 0, paddingSize, 0)
        }
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        GlobalScope.launch(Dispatchers.Main){
            setTextColor(Color.parseColor("#1C1C1C"))
            setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            textSize= 16.67f
            setPadding(paddingSize, 0, paddingSize, 0)
        }
    }

    /**
     * These empty overrides skip the base class selection handling, so only onEnter and onLeave
     * set the look.
     */
    override fun onSelected(index: Int, totalCount: Int) {
    }

    override fun onDeselected(index: Int, totalCount: Int) {
    }

}
