/*
 * Shows the user's merged materials of one file type as a three-column paged grid, with load-more
 * at the bottom but no pull-to-refresh. Tapping a finished item opens it in a viewer and marks it
 * read, and tapping a failed one asks for a retry. Long-pressing enters edit mode, where each
 * item's close button deletes it after a confirm dialog. Edit mode lives in the view model's
 * mineMergeEdit, but it is switched by posting on the mine_merge_edit bus channel, which an
 * observer forwards to the view model. Several bus events and user-info refreshes reload page one,
 * and materialListSuccess either replaces or appends the list depending on nowPage.
 */
package com.dortetix.beautyface.view.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortetix.base.BaseAdapter
import com.dortetix.base.RecyclerViewBuilder
import com.dortetix.base.bean.UserInfo
import com.dortetix.common.extensions.dpToPx
import com.dortetix.base.extensions.isEmptyOrNull
import com.dortetix.base.extensions.singleClick
import com.dortetix.beautyface.R
import com.dortetix.beautyface.databinding.FragmentMineImgBinding
import com.dortetix.beautyface.exts.observeRefreshUserInfo
import com.dortetix.beautyface.utils.ARouterUtils
import com.dortetix.beautyface.view.MainActivity
import com.dortetix.beautyface.view.adapter.MineImgAdapter
import com.dortetix.beautyface.view.tiktok.SaveImgSingleActivity
import com.dortetix.beautyface.viewmodel.HomeViewModel
import com.dortetix.common.basic.BaseAppBVMFragment
import com.dortetix.common.constant.ConsLiveBus
import com.dortetix.common.dialog.CancelSureTitleDialog
import com.dortetix.common.utils.livebus.LiveBus
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MineImageFragment :
    BaseAppBVMFragment<MainActivity, FragmentMineImgBinding, HomeViewModel>(
        FragmentMineImgBinding::inflate
    ) {

    companion object {
        /**
         * The type is stored under "fileType", the same key initView reads back, falling back to
         * "image" when the argument is absent.
         */
        fun newInstance(fileType: String): MineImageFragment {
            val fragment = MineImageFragment()
            val args = Bundle().apply {
                putString("fileType", fileType)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private var mineImgAdapter: MineImgAdapter? = null
    private var fileType: String = "image"

    override fun createViewModel(): HomeViewModel = HomeViewModel()

    override fun initView() {
        fileType = arguments?.getString("fileType") ?: "image"
        // 设置上拉加载
        binding?.refreshLayout?.apply {
            // Pulling is disabled, so first-page loads come from initData and the observers rather
            // than from the user dragging the list.
            setEnableRefresh(false)
            // The footer is given a full-width layout 66dp high, converted to pixels.
            setRefreshFooter(ClassicsFooter(context).apply {
                layoutParams =
                    SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 66.dpToPx.toInt())
            })
        }

        binding?.refreshLayout?.setOnRefreshListener {
            // The boolean asks getMineMaterialList for the first page (true) or the next page
            // (false); the result arrives later through materialListSuccess.
            viewModel?.getMineMaterialList(true, fileType)
        }
        binding?.refreshLayout?.setOnLoadMoreListener {
            viewModel?.getMineMaterialList(false, fileType)
        }
        binding?.tvMerge?.singleClick {
            ARouterUtils.jumpToHome(fileType)
        }
        activity?.let {
            mineImgAdapter = MineImgAdapter(it).apply {
                setOnItemLongClickListener(object : BaseAdapter.OnItemLongClickListener {
                    override fun onItemLongClick(
                        recyclerView: RecyclerView?,
                        itemView: View?,
                        position: Int
                    ): Boolean {
                        // A long-press while already editing is consumed without posting again, so
                        // the bus gets no duplicate true.
                        if (viewModel?.mineMergeEdit?.value == true) return true
                        // Edit mode is entered through the bus rather than by setting
                        // mineMergeEdit; the mine_merge_edit observer in initObserve passes the
                        // value on to the view model.
                        LiveBus.get(ConsLiveBus.mine_merge_edit).post(true)
                        return true
                    }
                })
                setOnChildClickListener(
                    R.id.iv_close,
                    object : BaseAdapter.OnChildClickListener {
                        override fun onChildClick(recyclerView: RecyclerView?, childView: View?, position: Int) {
                            activity?.let { ac ->
                                val data = mineImgAdapter?.getData()?.get(position)
                                // Any type other than "image" gets the video wording.
                                val title =
                                    if (fileType != "image") "确定要删除该视频吗？" else "确定要删除该图片吗？"
                                CancelSureTitleDialog.Builder(ac)
                                    .setTitle("删除警告")
                                    .setContent(title)
                                    .setCallback(object :
                                        CancelSureTitleDialog.CommonEnsureListener {
                                        override fun onClickEnsure() {
                                            viewModel?.delMyMerge(data?.id, position)
                                        }

                                        override fun onClickCancel() {
                                        }

                                    }).show()
                            }
                        }

                    })
                setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
                    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                        //如果是编辑状态不让点击
                        if (viewModel?.mineMergeEdit?.value == true) return
                        // Only items whose status is "finish" open in the viewer: the read state
                        // is reported first, then the viewer gets a one-item list starting at
                        // index 0, plus the view model's current page.
                        val bean = mineImgAdapter?.getData()?.get(position)
                        if (bean?.status == "finish") {
                            viewModel?.setFileRead(bean.id)
                            SaveImgSingleActivity.start(
                                requireContext(),
                                fileType,
                                0,
                                mutableListOf(bean),
                                viewModel?.nowPage
                            )
                            // 将消息设置已读
                            bean.is_read = "1"
                            // The local read flag is set at once, but the row is redrawn 1000 ms
                            // later, after the viewer has been started.
                            binding?.recyclerView?.postDelayed({
                                mineImgAdapter?.notifyItemChanged(position)
                            }, 1000)
                        } else {
                            // Statuses other than "finish" and "fail" do nothing on tap.
                            if (bean != null && bean.status == "fail") {
                                // 失败且 ali_status 不是 PROCESS_FAILED 时才重试
                                if (bean.ali_status != "PROCESS_FAILED") {
                                    viewModel?.retryMerge(bean.id, bean.type)
                                }
                            }
                        }
                    }
                })
            }
            // The grid is built only when the activity is non-null, the same condition under which
            // the adapter exists.
            binding?.recyclerView?.let { rv ->
                RecyclerViewBuilder.getInstance().createGrid(
                    it, rv,
                    mineImgAdapter, 3
                )
            }
        }
    }

    override fun initObserve() {
        // 刷新列表
        LiveBus.get(ConsLiveBus.refresh_mine_list).observe(this) {
            // Only an explicit true reloads the first page.
            if (it == true) {
                viewModel?.getMineMaterialList(true, fileType)
            }
        }
        // 合成视频成功
        LiveBus.get(ConsLiveBus.merge_success).observe(this) {
            viewModel?.getMineMaterialList(true, fileType)
        }
        LiveBus.get(ConsLiveBus.mine_merge_edit, Boolean::class.java).observe(this) {
            // An unchanged value is skipped so the adapter is not redrawn for nothing; postValue
            // delivers the new value to observers on the main thread.
            if (viewModel?.mineMergeEdit?.value == it) return@observe
            viewModel?.mineMergeEdit?.postValue(it)
        }
        viewModel?.mineMergeEdit?.observe(this) { edit ->
            mineImgAdapter?.isEdit = edit
            // Every cell's edit look can change, so the whole list is redrawn.
            mineImgAdapter?.notifyDataSetChanged()
        }
        // 删除我的素材
        viewModel?.mineMergeDel?.observe(this) { index ->
            mineImgAdapter?.removeItem(index)
            // Removing the last item shows the empty view and posts false, which leaves edit mode.
            if (mineImgAdapter?.getData()?.size == 0) {
                binding?.llEmpty?.visibility = View.VISIBLE
                binding?.recyclerView?.visibility = View.INVISIBLE
                LiveBus.get(ConsLiveBus.mine_merge_edit).post(false)
            }
        }
        // 会员权益相关操作，刷新视频合成列表
        LiveBus.get(ConsLiveBus.refresh_member_action, UserInfo::class.java).observe(this) {
            viewModel?.getMineMaterialList(true, fileType)
        }

        observeRefreshUserInfo(this) {
            // With a non-null user, the reload is skipped once refreshComplete is true; a null
            // value always reloads page one.
            if (it != null) {
                if (viewModel?.refreshComplete == true)
                    return@observeRefreshUserInfo
                viewModel?.getMineMaterialList(true, fileType)
            } else {
                viewModel?.getMineMaterialList(true, fileType)
            }
        }
        // 我的合成的列表
        viewModel?.materialListSuccess?.observe(this) {
            if (it) {
                // A reply for page one replaces the list. Example: with pageSize 21, 21 items keep
                // load-more on, while 15 items call setNoMoreData(true).
                if (viewModel?.nowPage == 1) {
                    mineImgAdapter?.clearData()
                    val data = viewModel?.materialList?.value
                    if (data.isNullOrEmpty()) {
                        binding?.recyclerView?.visibility = View.INVISIBLE
                        binding?.llEmpty?.visibility = View.VISIBLE
                    } else {
                        binding?.recyclerView?.visibility = View.VISIBLE
                        binding?.llEmpty?.visibility = View.INVISIBLE
                    }
                    if ((data?.size ?: 0) >= (viewModel?.pageSize ?: 0)) {
                        binding?.refreshLayout?.setNoMoreData(false)
                    } else {
                        binding?.refreshLayout?.setNoMoreData(true)
                    }
                    mineImgAdapter?.setData(data)
                } else {
                    mineImgAdapter?.apply {
                        val data = viewModel?.materialList?.value
                        // For later pages, an empty result marks the last page; otherwise the
                        // items are appended and load-more stays on.
                        if (data.isEmptyOrNull()) {
                            isLastPage = true
                            binding?.refreshLayout?.setNoMoreData(true)
                        } else {
                            isLastPage = false
                            binding?.refreshLayout?.setNoMoreData(false)
                            addData(data)
                        }
                    }
                }
            }
            // Both finish calls run whatever the result, including a false one, so the footer and
            // any refresh state stop spinning.
            binding?.refreshLayout?.finishRefresh()
            binding?.refreshLayout?.finishLoadMore()
        }
    }

    override fun initData() {
        // pageSize is set before the first request, so the page-one check compares the result size
        // against 21.
        viewModel?.pageSize = 21
        viewModel?.getMineMaterialList(true, fileType)
    }

    override fun onResume() {
        super.onResume()
        // The early return happens only when the value is exactly false, so an unset (null) value
        // also posts false and leaves edit mode on resume.
        if (viewModel?.mineMergeEdit?.value == false) return
        LiveBus.get(ConsLiveBus.mine_merge_edit).post(false)
    }
}
