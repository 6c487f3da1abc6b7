/*
 * Shows a vertical, full-screen pager of materials, either images or videos, that arrive through
 * the launching Intent. In video mode, one shared player is moved into whichever page becomes
 * current. initView reads the extras, builds the pager and the player, then posts startPlay for
 * the starting index. The page callback pauses or resumes preloading, asks the view model for more
 * items near the end, and starts playback when a new page is selected. Tapping ll_next asks for
 * face images, and the faceBeanList observer routes to the next screen. On back, the list and
 * positions are posted on a bus before finishing.
 */
package com.dortetix.beautyface.view.tiktok

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.hjq.window.EasyWindow
import com.hjq.window.OnWindowLifecycleCallback
import com.dortetix.base.BaseAdapter
import com.dortetix.base.bean.MaterialBean
import com.dortetix.base.bean.MaterialListBean
import com.dortetix.base.bean.ReportConfig
import com.dortetix.base.extensions.isEmptyOrNull
import com.dortetix.beautyface.BaseAppBVMActivity
import com.dortetix.beautyface.R
import com.dortetix.beautyface.aop.annotations.CheckLogin
import com.dortetix.beautyface.databinding.ActivityTiktok2Binding
import com.dortetix.beautyface.exts.getVideoPopY
import com.dortetix.beautyface.exts.observeRefreshUserInfo
import com.dortetix.beautyface.exts.showToast
import com.dortetix.beautyface.manager.AppPollingManager
import com.dortetix.beautyface.utils.ARouterUtils
import com.dortetix.beautyface.view.SelectImgActivity
import com.dortetix.beautyface.viewmodel.HomeViewModel
import com.dortetix.common.constant.ConsLiveBus
import com.dortetix.common.utils.livebus.LiveBus
import com.yc.video.player.VideoPlayer
import com.yc.video.tool.PlayerUtils
import com.yc.video.ui.view.BasisVideoController
import com.yc.videocache.cache.PreloadManager
import timber.log.Timber

/**
 * Hosts the pager and receives ll_next taps from the adapter through onChildClick.
 */
class TikTok2Activity : BaseAppBVMActivity<ActivityTiktok2Binding, HomeViewModel>(ActivityTiktok2Binding::inflate),
    BaseAdapter.OnChildClickListener {
    private var mTiktok2Adapter: TiktokAdapter? = null

    // videoView
    private var mCurPos= 0
    /**
     * A single player reused across pages; it stays null in image mode because initVideoView
     * returns early.
     */
    private var mVideoPlayer: VideoPlayer<*>? = null
    private var mController: BasisVideoController? = null

    // 视频预加载
    private var mPreloadManager: PreloadManager? = null
    /**
     * The list from the Intent; it is used only to seed the adapter, and later pages are appended
     * to the adapter's data.
     */
    private var mVideoList: MutableList<MaterialBean> = mutableListOf()
    /**
     * Set to true when a load returns an empty list; it only controls the "no more data" toast at
     * the last item.
     */
    private var isNotMore: Boolean = false
    override var isStatusBarDarkFont: Boolean = false
    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases playback and drops pending preload work so neither outlives the screen.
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

    override fun onBackPressed() {
        // The player gets the back press first, and the screen closes only when the player does
        // not consume it.
        if (mVideoPlayer == null || !mVideoPlayer!!.onBackPressed()) {
            // Hands the adapter's grown list, the current page and the pager position back so the
            // home list can match what was browsed here.
            LiveBus.get(ConsLiveBus.home_file_refresh).post(MaterialListBean(
                mTiktok2Adapter?.data,
                viewModel?.nowPage?:0,
                nowViewPagerPosition,
                viewModel?.fileType?:"image"
            ))
            finish()
        }
    }
    private var nowViewPagerPosition = 0
    override fun initView(savedInstanceState: Bundle?) {
        val index = intent.getIntExtra(KEY_INDEX, 0)
        viewModel?.fileType = intent.getStringExtra("fileType") ?: "image"
        viewModel?.nowPage = intent.getIntExtra(KEY_PAGE, 0)
        // The !! throws if the list extra is absent; start always puts it.
        mVideoList = intent.getParcelableArrayListExtra<MaterialBean>(KEY_LIST)!!
        initViewPager2()
        initVideoView()
        mPreloadManager = PreloadManager.getInstance(this@TikTok2Activity)
        // The jump is not animated, and startPlay is posted because it scans the pager's attached
        // item views, which exist only after layout.
        binding.vvp.setCurrentItem(index, false)
        binding.vvp.post { startPlay(index) }
    }

    override fun initObserve() {
        observeRefreshUserInfo { mTiktok2Adapter?.updateUserAmount(it?.coin?:"0") }
        // Acts only once playPosition is set. A non-empty face list leads to the select-image
        // route with the material id. An empty list opens SelectImgActivity, and on RESULT_OK the
        // face list is fetched again, which runs this observer again.
        viewModel?.faceBeanList?.observe(this){
            playPosition?.let { position ->
                if (!isEmptyOrNull(it)) {
                    val material = mTiktok2Adapter?.data?.get(position)
                    material?.let { it ->
                        ARouterUtils.jumpToSelectImg(it.id?: "",viewModel?.fileType?: "image")
                    }

                }else{
                    startActivityForResult(SelectImgActivity::class.java) { resultCode, data ->
                        if (resultCode == RESULT_OK) {
                            viewModel?.getFaceImgList()
                        }
                    }
                }
            }

        }
        // Appends each successful page of results; an empty page marks that there is no more data.
        viewModel?.materialListSuccess?.observe(this){
            if (it){
                viewModel?.materialList?.value?.let {
                    if (it.isNotEmpty()){
                        isNotMore = false
                        mTiktok2Adapter?.addData(it)
                    }else{
                        isNotMore = true
                    }
                }
            }
        }

        // Image merges check the merge detail for the received id, and video merges start polling.
        // Then a 3-second progress window is shown at the top, and user info is refreshed.
        LiveBus.get(ConsLiveBus.merge_success, String::class.java).observe(this) {
            if (viewModel?.fileType == "image") AppPollingManager.checkMergeDetail(it,true) else AppPollingManager.startPolling()
            val y = getVideoPopY(viewModel?.fileType == "video")
            windowProgress = EasyWindow.with(this)
                .setWindowDuration(3000)
                .setContentView(R.layout.window_face_change_progress)
                .setAnimStyle(R.style.TopAnimStyle)
                .setYOffset(y)
                .setGravity(Gravity.TOP)
                .setOnClickListenerByView(R.id.view_bg) { _: EasyWindow<*>?, _: View? ->
                    ARouterUtils.jumpToMine(viewModel?.fileType)
                }
                .setOnWindowLifecycleCallback(object : OnWindowLifecycleCallback {
                    // Recycles the window when it is cancelled so it does not keep references to
                    // this activity.
                    override fun onWindowCancel(easyWindow: EasyWindow<*>) {
                        easyWindow.recycle()
                    }
                }).apply {
                    show()
                }
            viewModel?.getUserInfo()
        }
    }
    /**
     * Holds the most recent progress window; each merge event replaces it.
     */
    var windowProgress: EasyWindow<*>? = null
    private fun initVideoView() {
        if (viewModel?.fileType == "image"){
            return
        }
        // Looping player with the TikTok render factory; the controller is attached now, and page
        // components are added in startPlay.
        mVideoPlayer = VideoPlayer<Any>(this)
        mVideoPlayer?.setLooping(true)
        mVideoPlayer?.setRenderViewFactory(TikTokRenderViewFactory.create())
        mController = BasisVideoController(this)
        mVideoPlayer?.setController(mController)
    }

    private fun initViewPager2() {
        val vp: ViewPager2 = binding.vvp
        // Keeps up to four pages on each side laid out, so neighbouring item views stay attached
        // for startPlay to find.
        vp.setOffscreenPageLimit(4)
        mTiktok2Adapter = TiktokAdapter(vp.context)
        mTiktok2Adapter?.type = viewModel?.fileType ?: "image"
        mTiktok2Adapter?.setData(mVideoList)
        mTiktok2Adapter?.setOnChildClickListener(R.id.ll_next,this)
        vp.setAdapter(mTiktok2Adapter)
        vp.setOverScrollMode(View.OVER_SCROLL_NEVER)
        vp.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var mCurItem = 0
            private var mIsReverseScroll = false
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    // Remembers the item that was current when the drag began; it is used for
                    // direction and the load-more check.
                    mCurItem = vp.getCurrentItem()
                }
                // Preloading is paused during any drag or settle and resumed at idle, around
                // mCurPos and in the last scroll direction.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    //恢复预加载
                    mPreloadManager?.resumePreload(mCurPos, mIsReverseScroll)
                } else {
                    //暂停预加载
                    mPreloadManager?.pausePreload(mCurPos, mIsReverseScroll)
                }
                val size= mTiktok2Adapter?.data?.size?:0
                // For example, with 20 items, a scroll from item 17 calls getTikTokList(false),
                // and a scroll from item 19 calls getTikTokList(true). The toast appears only at
                // item 19 if the previous load came back empty.
                if (mCurItem == size - 3 || mCurItem == size - 1){
                    viewModel?.getTikTokList(mCurItem == size - 1)
                    if (isNotMore&&mCurItem == size - 1){
                        showToast("没有更多数据了")
                    }
                }

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (position == mCurItem) {
                    return
                }
                // Offsets reported for the item that was current do not change the direction; a
                // lower position means a swipe back toward earlier items.
                mIsReverseScroll = position < mCurItem
            }

            override fun onPageSelected(position: Int) {
                // Recorded before the early return so that back navigation reports the visible
                // page even when playback is not restarted.
                nowViewPagerPosition = position
                if (position == mCurPos) {
                    return
                }
                startPlay(position)
                mCurItem = position
            }
        })
    }

    private fun startPlay(position: Int) {
        // Image pages only report a show event; no player exists in this mode.
        if (viewModel?.fileType == "image"){
            viewModel?.upEvent(ReportConfig.entry_home_image,ReportConfig.ACIONT_SHOW)
            return
        }
        viewModel?.upEvent(ReportConfig.entry_home_video,ReportConfig.ACIONT_SHOW)
        videoPlay = true
        playPosition = position
        // ViewPager2's first child is its internal RecyclerView. Its attached item views carry
        // their ViewHolder in the tag, and that holder is matched by mPosition.
        val count = (binding.vvp.getChildAt(0) as RecyclerView).childCount
        for (i in 0 until count) {
            val itemView = (binding.vvp.getChildAt(0) as RecyclerView).getChildAt(i)
            val viewHolder = itemView.tag as TiktokAdapter.ViewHolder
            if (viewHolder.mPosition == position) {
                // Stops the previous video and detaches the player from the old page before it is
                // attached to the new one.
                mVideoPlayer?.release()
                PlayerUtils.removeViewFormParent(mVideoPlayer)
                mTiktok2Adapter?.data?.get(position)?.run{
                    // Resolves the address through the preload manager so that cached data can be
                    // used.
                    val playUrl = mPreloadManager?.getPlayUrl(video_url)
                    Timber.e("tiktok-------播放路径"+playUrl)
                    mVideoPlayer?.setUrl(playUrl)
                }
                mController?.addControlComponent(viewHolder.mTikTokView, true)
                // Inserted at index 0 so the player sits beneath the page's overlay views.
                viewHolder.mPlayerContainer?.addView(mVideoPlayer, 0)
                mVideoPlayer?.start()
                // Updated only when a matching holder is attached; otherwise nothing plays and
                // mCurPos keeps its old value.
                mCurPos = position
                break
            }
        }
    }


    /**
     * The position of the material to merge, set by startPlay and jumpToMerge and read by the
     * faceBeanList observer.
     */
    var playPosition:Int? = null
    override fun onChildClick(recyclerView: RecyclerView?, childView: View?, position: Int) {
        when(childView?.id){
            R.id.ll_next->jumpToMerge(position)
        }
    }

    @CheckLogin
    fun jumpToMerge(position: Int){
        // Stops here when checkShowBind returns true. Otherwise, the fetched face list is handled
        // in the faceBeanList observer.
        if (ARouterUtils.checkShowBind()) return
        playPosition = position
        viewModel?.getFaceImgList()
    }

    companion object {
        private const val KEY_INDEX = "index"
        private const val KEY_PAGE = "nowPage"
        private const val KEY_LIST = "list"
        /**
         * Packs the list as Parcelables; a null nowPage is read back as 0 through getIntExtra's
         * default.
         */
        fun start(context: Context, fileType:String,index: Int, list:List<MaterialBean>, nowPage: Int?) {
            val starter = Intent(context, TikTok2Activity::class.java)
                .putExtra("fileType",fileType)
                .putExtra(KEY_INDEX, index)
                .putParcelableArrayListExtra(KEY_LIST,ArrayList(list))
                .putExtra(KEY_PAGE,nowPage)
            context.startActivity(starter)
        }
    }
}
