/*
 * A tap on either tab area restyles both tabs and then reports the index to the BottomListener.
 * changeTextView restyles without reporting, for callers that switch tabs themselves.
 */
package com.dortetix.beautyface.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dortetix.beautyface.R

/**
 * Main screen bottom bar with the Home (0) and Mine (1) tabs.
 */
class MainBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var listener: BottomListener? = null
    /**
     * tabs and bars share indexes: 0 is Home and 1 is Mine.
     */
    private val tabs: List<TextView>
    private val bars: List<View>

    init {
        LayoutInflater.from(context).inflate(R.layout.main_layout_bottom, this, true)
        tabs = listOf(findViewById(R.id.home), findViewById(R.id.me))
        bars = listOf(findViewById(R.id.view_bottom), findViewById(R.id.view_bottom2))
        findViewById<View>(R.id.view_home).setOnClickListener { select(0) }
        findViewById<View>(R.id.view_me).setOnClickListener { select(1) }
        // Home starts selected, and the listener is not called for it.
        changeTextView(0)
    }

    private fun select(type: Int) {
        changeTextView(type)
        // The listener is called even when the tab was already selected.
        listener?.onType(type)
    }

    fun setListener(listener: BottomListener) {
        this.listener = listener
    }

    /**
     * Shows [index] as the selected tab without notifying the listener.
     */
    fun changeTextView(index: Int) {
        tabs.forEachIndexed { i, tv ->
            tv.isSelected = i == index
            tv.setTextColor(if (i == index) Color.parseColor("#1A1A1A") else Color.parseColor("#BFC0C6"))
            tv.typeface = if (i == index) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // Unselected bars are INVISIBLE rather than GONE, so the tabs keep their layout; an
            // index outside 0 and 1 leaves no tab selected.
            bars[i].visibility = if (i == index) View.VISIBLE else View.INVISIBLE
        }
    }

    interface BottomListener {
        fun onType(type: Int)
    }
}
