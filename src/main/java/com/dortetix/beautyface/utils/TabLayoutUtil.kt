/*
 * Fills a TabLayout with one custom-view tab per title and keeps it in step with an optional
 * ViewPager2: tapping a tab moves the pager and reports the position, and swiping the pager
 * selects the matching tab. updateTabView styles a tab through the tv_tab and iv_tab_bg views of
 * its custom view, so both item layouts need those ids.
 */
package com.dortetix.beautyface.utils

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.dortetix.beautyface.R

class TabLayoutUtil {

    /**
     * Clears existing tabs first, so a repeat call replaces them. titles must be non-null, because
     * the !! throws otherwise. initPosition must be a valid tab index, because the final
     * updateTabView dereferences that tab.
     */
    fun setTabLayout(
        context: Context,
        mTabLayout: TabLayout?,
        cvpContent: ViewPager2?,
        titles: List<String>?,
        initPosition: Int,
        isCenter: Boolean? = false,
        onPageSelectedListener: ((Int) -> Unit)?,
    ) {
        mTabLayout?.removeAllTabs()

        // add tab
        for (title in titles!!) {
            if (isCenter == true) {
                mTabLayout?.addTab(mTabLayout.newTab().setCustomView(getTabItemCenterView(context, title)))
            } else {
                mTabLayout?.addTab(mTabLayout.newTab().setCustomView(getTabItemView(context, title)))
            }
        }
        mTabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                // Selecting tab 2 calls setCurrentItem(2), and the pager's onPageSelected(2) then
                // selects tab 2 again, which lands in the empty onTabReselected and ends there.
                updateTabView(tab, true, position)
                // 选中变化
                if (cvpContent != null) {
                    cvpContent.setCurrentItem(position, true)
                }
                onPageSelectedListener?.invoke(position)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val position = tab.position
                updateTabView(tab, false, position)
                // 不选中变化
            }
            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        cvpContent?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
            override fun onPageSelected(position: Int) {
                // Goes through select() so the tab listener restyles the tabs and reports the
                // position, just as a tap would.
                mTabLayout?.getTabAt(position)?.select()
            }
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
        // Keeps one page per title created. ViewPager2 accepts no limit below 1 here, so titles
        // needs at least one entry when a pager is given.
        cvpContent?.offscreenPageLimit = titles.size
        cvpContent?.setCurrentItem(initPosition)
        // The listener only reacts to later changes, so the initial tab is highlighted directly
        // here.
        updateTabView(mTabLayout?.getTabAt(initPosition), true, 0)
    }

    protected fun getTabItemView(context: Context, title: String): View {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.item_tab_view, null)
        val tv_tab: TextView = view.findViewById(R.id.tv_tab)
        tv_tab.text = title
        return view
    }

    protected fun getTabItemCenterView(context: Context, title: String): View {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.item_tab_center_view, null)
        val tv_tab: TextView = view.findViewById(R.id.tv_tab)
        tv_tab.text = title
        return view
    }

    /**
     * Changes only the label color and the background image's visibility. INVISIBLE rather than
     * GONE keeps the tab's size the same when it is deselected.
     */
    protected fun updateTabView(tab: TabLayout.Tab?, isSelect: Boolean, position: Int) {
        val tv_tab: TextView = tab!!.customView!!.findViewById(R.id.tv_tab)
        val iv_tab_bg: ImageView = tab.customView!!.findViewById(R.id.iv_tab_bg)
        if (isSelect) {
            tv_tab.setTextColor(Color.parseColor("#121212"))
            iv_tab_bg.visibility = View.VISIBLE
        } else {
            tv_tab.setTextColor(Color.parseColor("#919598"))
            iv_tab_bg.visibility = View.INVISIBLE
        }
    }

    interface OnPageSelectedListener {
        fun onPageSelected(position: Int)
    }


}
