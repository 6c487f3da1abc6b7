/*
 * Scrolls a RecyclerView to an adapter position, either animated so the target item ends at the
 * top, or in one jump with no animation.
 */
package com.dortetix.beautyface.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

object RecyclerViewSmoothScroller {

    fun smoothScrollToTop(recyclerView: RecyclerView, position: Int) {
        // Returns silently when no layout manager is set; an unsupported manager type throws
        // IllegalArgumentException below.
        val layoutManager = recyclerView.layoutManager ?: return
        val context = recyclerView.context

        // SNAP_TO_START makes the animation end with the target item's top edge at the top of the
        // list, rather than just bringing the item into view.
        val smoothScroller = object : LinearSmoothScroller(context) {
            // 👇 override getVerticalSnapPreference so vertical targets snap to top
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }.apply {
            targetPosition = position
        }

        // GridLayoutManager extends LinearLayoutManager, so grids take the first branch.
        when (layoutManager) {
            is LinearLayoutManager -> layoutManager.startSmoothScroll(smoothScroller)
            is StaggeredGridLayoutManager -> layoutManager.startSmoothScroll(smoothScroller)
            else -> throw IllegalArgumentException("Unsupported LayoutManager: ${layoutManager::class.java.simpleName}")
        }
    }

    fun scrollToTopWithoutAnimation(recyclerView: RecyclerView, position: Int) {
        val layoutManager = recyclerView.layoutManager ?: return

        // scrollToPosition jumps without animation and scrolls only as far as needed to show the
        // item, so the item need not end at the top.
        when (layoutManager) {
            is LinearLayoutManager,
            is GridLayoutManager,
            is StaggeredGridLayoutManager -> layoutManager.scrollToPosition(position)

            else -> throw IllegalArgumentException("Unsupported LayoutManager: ${layoutManager::class.java.simpleName}")
        }
    }

}
