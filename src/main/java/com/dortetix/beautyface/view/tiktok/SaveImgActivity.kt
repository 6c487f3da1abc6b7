/*
 * Shows a vertical pager of image or video materials passed in through the intent, plays the
 * current page's video with one shared player, and lets the user save each item to the gallery.
 * start() packs the type, start index, list and page number. initView reads them into the view
 * model and the list, builds the pager and, for non-image types, the player, then jumps to the
 * index. Page selection moves the single player into the selected holder through startPlay, while
 * preloading pauses during scrolls and resumes when idle. Tapping tv_next saves the item, or opens
 * it once its label reads as saved.
 */
package com.dortetix.beautyface.view.tiktok

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hjq.shape.view.ShapeTextView
import com.dortetix.base.BaseAdapter
import com.dortetix.base.bean.MaterialBean
import com.dortetix.beautyface.BaseAppBVMActivity
import com.dortetix.beautyface.R
import com.dortetix.beautyface.aop.permission.Permissions
import com.dortetix.beautyface.databinding.ActivityImgSaveBinding
import com.dortetix.beautyface.exts.showToast
import com.dortetix.beautyface.utils.ImageSaver
import com.dortetix.beautyface.utils.VideoSaver
import com.dortetix.beautyface.viewmodel.HomeViewModel
import com.yc.video.player.VideoPlayer
import com.yc.video.tool.PlayerUtils
import com.yc.video.ui.view.BasisVideoController
import com.yc.videocache.cache.PreloadManager
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 保存素材页面
 */
class SaveImgActivity : BaseAppBVMActivity<ActivityImgSaveBinding, HomeViewModel>(ActivityImgSaveBinding::inflate),
    BaseAdapter.OnChildClickListener {

    companion object {
        private const val KEY_INDEX = "index"
        private const val KEY_PAGE = "nowPage"
        private const val KEY_LIST = "list"
        /**
         * The list is copied into an ArrayList because putParcelableArrayListExtra only accepts
         * ArrayList, so any List implementation can be passed in.
         */
        fun start(context: Context, fileType: String, index: Int, list: List<MaterialBean>, nowPage: Int?) {
            val intent = Intent(context, SaveImgActivity::class.java)
            intent.putExtra("fileType", fileType)
            intent.putExtra(KEY_INDEX, index)
            intent.putParcelableArrayListExtra(KEY_LIST, ArrayList(list))
            intent.putExtra(KEY_PAGE, nowPage)
            context.startActivity(intent)
        }
    }

    override var isStatusBarDarkFont = false
    /**
     * One player and one controller are shared by every page; both stay null in image mode because
     * initVideoView returns early.
     */
    private var mVideoPlayer: VideoPlayer<*>? = null
    private var mController: BasisVideoController? = null

    // record previous play's position
    private var mCurPos = 0

    private var mPreloadManager: PreloadManager? = null
    private var mSaveImgAdapter: SaveImgAdapter? = null
    private var nowViewPagerPosition = 0

    /**
     * Holds the button from the most recent tap; the save callbacks relabel whatever it points to
     * when they finish.
     */
    var tvNext: ShapeTextView? = null

    // 视频地址列表
    private var mVideoList: List<MaterialBean> = ArrayList()

    override fun onDestroy() {
        super.onDestroy()
        mVideoPlayer?.release()
        mPreloadManager?.removeAllPreloadTask()
    }

    override fun createViewModel(): HomeViewModel {
        return HomeViewModel()
    }

    override fun onResume() {
        super.onResume()
        mVideoPlayer?.resume()
    }

    override fun onPause() {
        super.onPause()
        mVideoPlayer?.pause()
    }

    override fun onStop() {
        super.onStop()
        mVideoPlayer?.pause()
    }

    /**
     * The player gets the back key first; finish only when it does not consume it, which includes
     * the null player of image mode, since null != true.
     */
    override fun onBackPressed() {
        if (mVideoPlayer?.onBackPressed() != true) {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        val index = intent.getIntExtra(KEY_INDEX, 0)
        // A missing type defaults to "image", which later makes initVideoView and startPlay do
        // nothing.
        viewModel?.fileType = intent.getStringExtra("fileType") ?: "image"
        viewModel?.nowPage = intent.getIntExtra(KEY_PAGE, 0)
        // Callers must go through start(): without the list extra the cast of null to a non-null
        // List throws.
        mVideoList = intent.getParcelableArrayListExtra<MaterialBean>(KEY_LIST) as List<MaterialBean>
        // Order matters: the adapter is fed from mVideoList, and initVideoView reads fileType set
        // just above.
        initViewPager2()
        initVideoView()
        // 预加载
        mPreloadManager = PreloadManager.getInstance(this)
        // 开始播放视频
        binding.vvp.setCurrentItem(index, false)
        // Deferred until the pager has laid out, because startPlay only searches item views
        // already attached to the inner RecyclerView.
        binding.vvp.post {
            startPlay(index)
        }
    }

    override fun initData() {
    }

    override fun initObserve() {
        // Each true signal appends the view model's current list to the adapter, so the pager
        // grows without resetting the pages already shown.
        viewModel?.materialListSuccess?.observe(this) {
            if (it) {
                viewModel?.materialList?.value?.let { list ->
                    mSaveImgAdapter?.addData(list)
                }
            }
        }
    }


    private fun initVideoView() {
        if (viewModel?.fileType == "image") return
        mVideoPlayer = VideoPlayer<Nothing>(this)
        // Looping keeps a single material replaying until the user swipes away.
        mVideoPlayer?.setLooping(true)
        // 设置渲染
        mVideoPlayer?.setRenderViewFactory(TikTokRenderViewFactory.create())
        mController = BasisVideoController(this)
        mVideoPlayer?.setController(mController)
    }


    private fun initViewPager2() {
        // Keeping 4 offscreen pages leaves neighbouring holders attached, so startPlay can find
        // them by scanning children.
        binding.vvp?.let { viewPager ->
            viewPager.offscreenPageLimit = 4
            mSaveImgAdapter = SaveImgAdapter(viewPager.context)
            mSaveImgAdapter?.setData(mVideoList.toMutableList())
            // Only taps on tv_next inside an item are routed to onChildClick below.
            mSaveImgAdapter?.setOnChildClickListener(R.id.tv_next, this)
            viewPager.adapter = mSaveImgAdapter
            // 取消滚动到边上的弹性效果
            viewPager.overScrollMode = View.OVER_SCROLL_NEVER
            // 设置VIEW2为垂直方向显示
            viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // mCurItem is the page at drag start; mIsReverseScroll tells the preloader the
                // direction.
                private var mCurItem = 0
                private var mIsReverseScroll: Boolean = false

                override fun onPageScrolled(
                    position: Int, positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // For example, with mCurItem 3 a scroll reporting position 2 sets reverse to
                    // true, 4 sets it false, and 3 leaves it unchanged.
                    if (position == mCurItem) {
                        return
                    }
                    //ViewPager is turning to a new page
                    mIsReverseScroll = position < mCurItem
                }

                override fun onPageSelected(position: Int) {
                    nowViewPagerPosition = position
                    // Reselecting the page that already holds the player would restart the video,
                    // so it is skipped.
                    if (position == mCurPos) return
                    startPlay(position)
                    mCurItem = position
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // The start page is captured when a drag begins, before onPageScrolled
                    // compares positions against it.
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        mCurItem = viewPager.currentItem
                    }
                    // Preloading around mCurPos runs only when idle; dragging and settling pause
                    // it to keep bandwidth for the visible video.
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        // resume preload task when idle
                        mPreloadManager?.resumePreload(
                            mCurPos,
                            mIsReverseScroll
                        )
                    } else {
                        // pause preload task when preloading
                        mPreloadManager?.pausePreload(
                            mCurPos,
                            mIsReverseScroll
                        )
                    }
                }
            })
        }
    }

    private fun startPlay(position: Int) {
        if (viewModel?.fileType == "image") return
        // 找到ViewPager2对应位置的item View，更新UI

        // RecyclerView: vp2内部的实现就是一个RecyclerView
        val recyclerView = binding.vvp.getChildAt(0) as RecyclerView
        // Only attached item views are scanned; if none has the requested position, nothing plays
        // and mCurPos keeps its old value.
        repeat(recyclerView.childCount) { i ->
            val itemView: View = (binding.vvp.getChildAt(0) as RecyclerView).getChildAt(i)
            // holder: ViewHolder
            val holder = itemView.tag as SaveImgAdapter.ViewHolder
            if (holder.mPosition == position) {
                // The player is released and detached from its old container before being
                // re-added, since a view can have only one parent.
                mVideoPlayer?.release()
                PlayerUtils.removeViewFormParent(mVideoPlayer)
                val videoBean = mSaveImgAdapter?.data?.get(position)
                videoBean?.file_url?.let { videoUrl ->
                    var proxyUrl: String? = null
                    if (mPreloadManager != null) {
                        // The preload manager's play URL is used so playback can reuse preloaded
                        // data.
                        proxyUrl = mPreloadManager!!.getPlayUrl(videoUrl)
                    }
                    mVideoPlayer?.setUrl(proxyUrl)
                }
                mController?.addControlComponent(holder.mTikTokView, true)
                // Index 0 puts the video under the item's other views, such as the controller
                // overlay.
                holder.mPlayerContainer.addView(mVideoPlayer, 0)
                mVideoPlayer?.start()
                mCurPos = position
                return
            }
        }
    }

    override fun onChildClick(recyclerView: RecyclerView, childView: View?, position: Int) {
        if (childView?.id == R.id.tv_next) {
            tvNext = childView as ShapeTextView
            // 执行你的点击事件逻辑
            mSaveImgAdapter?.data?.get(position)?.let { bean ->
                if (bean.type == "image") {
                    // The button label doubles as the saved flag: once it reads as saved, taps
                    // open the file instead of saving again.
                    if (tvNext?.text == "已保存到相册") {
                        ImageSaver.openImg(this, bean.file_url)
                    } else {
                        // Only a successful save changes the label and stops further saves.
                        ImageSaver.saveImg(this, bean.file_url) { isSuccess ->
                            if (isSuccess) {
                                showToast("图片已保存到相册")
                                tvNext?.text = "已保存到相册"
                            } else {
                                showToast("保存失败")
                            }
                        }
                    }

                } else {
                    if (tvNext?.text == "已保存到相册") {
                        showToast("已保存到相册")
                        VideoSaver.openSavedVideo(
                            this,
                            VideoSaver.extractFileName(bean.file_url.orEmpty())
                        )
                    } else {
                        // With no preload manager proxyUrl stays null, and saveVideo then returns
                        // without saving.
                        var proxyUrl: String? = null
                        bean.file_url?.let { videoUrl ->
                            if (mPreloadManager != null) {
                                proxyUrl = mPreloadManager!!.getPlayUrl(videoUrl)
                            }
                            saveVideo(proxyUrl, videoUrl)
                        }
                    }
                }
            }
        }
    }

    @AopKeep
    @Permissions(
        titleName = "保存到相册", value = [Manifest.permission.WRITE_EXTERNAL_STORAGE]
    )
    /**
     * realPath is the proxied source to copy and originalUrl is also passed to the saver; null or
     * empty paths are ignored.
     */
    fun saveVideo(realPath: String?, originalUrl: String) {
        if (realPath.isNullOrEmpty()) return
        // Saving runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            val result = VideoSaver.saveVideoToGallery(this@SaveImgActivity, "beautyImg", realPath, originalUrl)
            // On success the label flips, so the next tap on this button opens the video instead
            // of saving it again.
            result.onSuccess { success ->
                tvNext?.text = "已保存到相册"
                showToast(success)
                Timber.e("chy--------" + success + "      " + realPath)
            }.onFailure { error ->
                showToast("保存失败")
                Timber.e("chy--------保存失败" + error)
            }
        }

    }


}
