/*
 * Builds the profile screen: a header with the user's name and coin amount, buttons for
 * membership, service and settings, pull-to-refresh, and a pager with video and image tabs. A
 * pull-to-refresh posts list-refresh events on LiveBus and asks the view model for user info. The
 * user-info observer ends the refresh and fills the header. Other LiveBus events reload the lists
 * or the home config.
 */
package com.dortetix.beautyface.view.fragment

import androidx.fragment.app.Fragment
import com.dortetix.base.bean.ReportConfig
import com.dortetix.base.extensions.singleClick
import com.dortetix.beautyface.databinding.FragmentMineBinding
import com.dortetix.beautyface.exts.observeRefreshUserInfo
import com.dortetix.beautyface.utils.ARouterUtils
import com.dortetix.beautyface.utils.TabLayoutUtil
import com.dortetix.beautyface.view.MainActivity
import com.dortetix.beautyface.view.web.WebViewManager
import com.dortetix.beautyface.viewmodel.MainViewModel
import com.dortetix.common.basic.BaseAppBVMFragment
import com.dortetix.common.constant.ConsLiveBus
import com.dortetix.common.other.TabFragmentStateAdapter
import com.dortetix.common.utils.livebus.LiveBus
import com.scwang.smart.refresh.header.ClassicsHeader

class MineFragment : BaseAppBVMFragment<MainActivity, FragmentMineBinding, MainViewModel>(FragmentMineBinding::inflate) {

    override fun createViewModel() = MainViewModel()
    private var currentPagePosition = 0
    private val titles: MutableList<String> = ArrayList()
    /**
     * Both tab fragments are built once when this fragment is constructed, with "image" or "video"
     * as the type argument, and the same instances are reused.
     */
    private val mineImageFragment = MineImageFragment.newInstance("image")
    private val mineVideoFragment = MineImageFragment.newInstance("video")
    private val mFragmentList: MutableList<Fragment> = ArrayList()

    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    override fun initView() {
        binding?.llMemberBuy?.singleClick {
            viewModel?.upEvent(ReportConfig.entry_mine_member_banner, ReportConfig.ACIONT_CLICK)
            ARouterUtils.jumpToMemberCenter()
        }
        binding?.viewHead?.singleClick {
            ARouterUtils.jumpToLogin()
        }


        // The spinner is stopped only in the user-info observer below, so getUserInfo must deliver
        // a result there or the refresh never finishes.
        binding?.refreshLayout?.apply {
            setRefreshHeader(ClassicsHeader(context))
            setOnRefreshListener {
                LiveBus.get(ConsLiveBus.mine_merge_edit).post(false)
                LiveBus.get(ConsLiveBus.refresh_mine_list).post(true)
                viewModel?.getUserInfo()
            }
            setEnableLoadMore(false)
        }

        binding?.ivService?.singleClick {
            WebViewManager.jumpService()
        }
        binding?.ivSetting?.singleClick {
            ARouterUtils.jumpToNeedLogin("/app/SettingActivity")
        }

        initFragment()
    }

    override fun initObserve() {
        observeRefreshUserInfo {
            // The login jump fires only when a null user arrives during a pull-to-refresh. A null
            // at any other time only resets the header.
            if (binding?.refreshLayout?.isRefreshing == true) {
                binding?.refreshLayout?.finishRefresh()
                if (it == null) {
                    ARouterUtils.jumpToLogin()
                }
            }
            if (it == null) {
                // Logged-out state shows the login prompt text and an amount of "0".
                binding?.tvUserName?.text = "小伙伴，点我登录"
                binding?.tvUserAmount?.text = "0"
            } else {
                binding?.tvUserName?.text = it.nick
                binding?.tvUserAmount?.text = it.coin
            }
        }

        LiveBus.get(ConsLiveBus.retry_merge_success).observe(this) {
            LiveBus.get(ConsLiveBus.refresh_mine_list).post(true)
            viewModel?.getUserInfo()
        }

        LiveBus.get(ConsLiveBus.refresh_member_action).observe(this) {
            viewModel?.getHomeConfig()
        }
    }

    override fun initData() {

    }



    /**
     * Index 0 is the video tab and 1 is the image tab, following the order in initFragment. The
     * index is passed on without a range check, and the switch is not animated.
     */
    fun setChildPage(index: Int) {
        binding?.viewPager?.setCurrentItem(index, false)
    }


    /**
     * Titles and fragments are added in pairs, so titles[i] labels mFragmentList[i]. Keep both
     * lists in the same order when adding tabs.
     */
    private fun initFragment() {
        //标题
        titles.clear()
        //添加tab
        titles.add("视频")
        mFragmentList.add(mineVideoFragment)

        titles.add("图片")
        mFragmentList.add(mineImageFragment)


        // The adapter is attached only while the fragment has an activity. With no activity, the
        // pager gets no pages.
        activity?.let {
            val adapter = TabFragmentStateAdapter(it, mFragmentList)
            //绑定适配器
            binding?.viewPager?.adapter = adapter

        }
        activity?.let {
            TabLayoutUtil().setTabLayout(
                context = it,
                mTabLayout = binding?.tabLayout,
                cvpContent = binding?.viewPager,
                titles = titles,
                initPosition = currentPagePosition,
                isCenter = true
            ) { position: Int ->
                LiveBus.get(ConsLiveBus.mine_merge_edit).post(false)
                // The saved position becomes initPosition the next time the tab layout is set up.
                currentPagePosition = position
            }
        }

    }

}
