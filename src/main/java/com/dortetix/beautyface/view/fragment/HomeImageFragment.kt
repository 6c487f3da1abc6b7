/*
 * HomeViewModel loads pages of templates for this tab's fileType. materialListSuccess then tells
 * the fragment to replace the grid on page 1 or append later pages, and to turn off load more once
 * a short page comes back. On a tap, the same list and page number go to TikTok2Activity, so both
 * screens share one paging position.
 */
package com.dortetix.beautyface.view.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dortetix.base.BaseAdapter
import com.dortetix.base.RecyclerViewBuilder
import com.dortetix.base.bean.MaterialListBean
import com.dortetix.beautyface.databinding.FragmentHomeImgBinding
import com.dortetix.beautyface.view.MainActivity
import com.dortetix.beautyface.view.adapter.HomeImgAdapter
import com.dortetix.beautyface.view.tiktok.TikTok2Activity
import com.dortetix.beautyface.viewmodel.HomeViewModel
import com.dortetix.common.basic.BaseAppBVMFragment
import com.dortetix.common.constant.ConsLiveBus
import com.dortetix.common.utils.livebus.LiveBus

/**
 * One Home tab: the templates of one file type ("video" or "image") in a two-column grid, paged
 * by pull to refresh and load more; a tap opens them in TikTok2Activity.
 */
class HomeImageFragment :
    BaseAppBVMFragment<MainActivity, FragmentHomeImgBinding, HomeViewModel>(FragmentHomeImgBinding::inflate) {

    companion object {
        /**
         * fileType travels in the arguments, so it survives the fragment being recreated.
         */
        fun newInstance(fileType: String): HomeImageFragment {
            val fragment = HomeImageFragment()
            fragment.arguments = Bundle().apply {
                putString("fileType", fileType)
            }
            return fragment
        }
    }

    private var homeImgAdapter: HomeImgAdapter? = null
    private var fileType: String = "image"

    override fun createViewModel(): HomeViewModel = HomeViewModel()

    override fun initView() {
        // A missing argument falls back to "image".
        fileType = arguments?.getString("fileType") ?: "image"
        binding?.refreshLayout?.setOnRefreshListener {
            viewModel?.getHomeMaterialList(true, fileType)
        }
        binding?.refreshLayout?.setOnLoadMoreListener {
            viewModel?.getHomeMaterialList(false, fileType)
        }
        activity?.let {
            homeImgAdapter = HomeImgAdapter(it).apply {
                fileType = this@HomeImageFragment.fileType
                setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
                    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                        // The whole loaded list and the current page are passed, so the player can
                        // start at the tapped item and keep paging.
                        TikTok2Activity.start(requireContext(), this@HomeImageFragment.fileType, position, getData(), viewModel?.nowPage)
                    }
                })
            }
            binding?.recyclerView?.let { rv ->
                RecyclerViewBuilder.getInstance().createStaggeredGrid(it, rv, homeImgAdapter, 2, StaggeredGridLayoutManager.VERTICAL)
            }
        }
    }

    override fun initObserve() {
        viewModel?.materialListSuccess?.observe(this) {
            if (it) {
                val data = viewModel?.materialList?.value
                if (viewModel?.nowPage == 1) {
                    homeImgAdapter?.setData(data)
                } else {
                    homeImgAdapter?.addData(data)
                }
                // A page shorter than pageSize ends paging: with pageSize 20 and 12 items
                // returned, load more is turned off. A null list counts as 0 items.
                binding?.refreshLayout?.setNoMoreData((data?.size ?: 0) < (viewModel?.pageSize ?: 0))
            }
            // Both indicators are stopped on success or failure, since either gesture may have
            // started the request.
            binding?.refreshLayout?.finishRefresh()
            binding?.refreshLayout?.finishLoadMore()
        }
        // TikTok2Activity posts its list, page and position on back: the list follows what it loaded.
        LiveBus.get(ConsLiveBus.home_file_refresh, MaterialListBean::class.java).observe(this) {
            // The event is meant for the tab with the same file type; the other tab ignores it.
            if (it?.typeCount != fileType) return@observe
            homeImgAdapter?.setData(it.data?.toMutableList())
            // Syncing nowPage makes the next load more continue after the pages already loaded in
            // the player.
            viewModel?.nowPage = it.nowPage
            binding?.recyclerView?.scrollToPosition(it.position)
        }
    }

    override fun initData() {
        viewModel?.getHomeMaterialList(true, fileType)
    }
}
