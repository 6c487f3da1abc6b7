/*
 * Shows a two-tab pager of HomeImageFragment pages, video first and image second, along with the
 * user's coin balance. initView builds the titles and the page list in matching order and gives
 * the list to a TabFragmentStateAdapter. TabLayoutUtil then links the tabs to the pager and
 * reports each tab change back into currentPagePosition. initObserve refreshes the balance text
 * whenever user info is refreshed, and setChildPage lets the host activity switch tabs.
 */
package com.dortetix.beautyface.view.fragment

import androidx.fragment.app.Fragment

import com.dortetix.base.extensions.singleClick
import com.dortetix.beautyface.databinding.FragmentHomeBinding
import com.dortetix.beautyface.exts.observeRefreshUserInfo
import com.dortetix.beautyface.utils.ARouterUtils
import com.dortetix.beautyface.utils.TabLayoutUtil
import com.dortetix.beautyface.view.MainActivity
import com.dortetix.beautyface.viewmodel.HomeViewModel
import com.dortetix.common.basic.BaseAppBVMFragment
import com.dortetix.common.other.TabFragmentStateAdapter

class HomeFragment : BaseAppBVMFragment<MainActivity, FragmentHomeBinding, HomeViewModel>(FragmentHomeBinding::inflate) {
    private var homeImageFragment: HomeImageFragment = HomeImageFragment.newInstance("image")
    private var homeVideoFragment: HomeImageFragment = HomeImageFragment.newInstance("video")
    /**
     * Holds the selected tab index and is passed as the starting tab when the tab layout is set
     * up.
     */
    private var currentPagePosition = 0
    private var titles: MutableList<String> = ArrayList<String>()
    private var mFragmentList: MutableList<Fragment?> = ArrayList<Fragment?>()

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun createViewModel(): HomeViewModel {
        return HomeViewModel()
    }

    override fun initView() {
        initFragment()
    }

    private fun initFragment() {
        titles.clear()
        titles.add("视频")
        // Each title is added together with its fragment, so index 0 is video and index 1 is
        // image. setChildPage relies on this order.
        mFragmentList.add(homeVideoFragment)

        titles.add("图片")
        mFragmentList.add(homeImageFragment)
        // The adapter and the tabs are set up only while the fragment is attached to an activity.
        activity?.let {
            val mFragmentAdapter = TabFragmentStateAdapter(
                it,
                mFragmentList
            )
            binding?.viewPager?.adapter = mFragmentAdapter
        }

        activity?.let {
            TabLayoutUtil().setTabLayout(
                it,
                binding?.tabLayout,
                binding?.viewPager,
                titles,
                currentPagePosition,
            ) { position -> currentPagePosition = position }
        }

        binding?.llBuy?.singleClick {
            ARouterUtils.jumpToMemberCenter()
        }
    }

    override fun initData() {

    }

    override fun initObserve() {

        observeRefreshUserInfo(this) { bean ->
            binding?.tvLastAmount?.text = bean?.coin ?: "0"
        }
    }

    fun setChildPage(index: Int) {
        // Passing false jumps to the page without a smooth scroll. For example, setChildPage(1)
        // shows the image tab at once.
        binding?.viewPager?.setCurrentItem(index, false)
    }

}
