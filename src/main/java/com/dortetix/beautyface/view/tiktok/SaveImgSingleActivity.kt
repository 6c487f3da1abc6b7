/*
 * Shows one media item from a list passed in the launch intent, either as a looping video or as a
 * still image, and lets the user save it to the gallery or open the saved copy. The intent's
 * fileType decides the mode: "image" skips all player setup, while anything else builds a
 * VideoPlayer whose playback source is a local copy if one is found, otherwise the
 * PreloadManager's URL. The save button's label doubles as the saved flag: checkFile and the save
 * callbacks set it to the saved text, and saveItem reads it back to choose between saving and
 * opening. Only the first list item is ever shown or saved.
 */
package com.dortetix.beautyface.view.tiktok

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.chrisbanes.photoview.PhotoView
import com.hjq.shape.view.ShapeTextView
import com.dortetix.base.bean.MaterialBean
import com.dortetix.base.bean.ReportConfig
import com.dortetix.base.extensions.singleClick
import com.dortetix.beautyface.BaseAppBVMActivity
import com.dortetix.beautyface.R
import com.dortetix.beautyface.aop.permission.Permissions
import com.dortetix.beautyface.databinding.ActivityImgSaveSingleBinding
import com.dortetix.beautyface.exts.showToast
import com.dortetix.beautyface.net.glide.GlideApp
import com.dortetix.beautyface.utils.ImageSaver
import com.dortetix.beautyface.utils.VideoSaver
import com.dortetix.beautyface.viewmodel.HomeViewModel
import com.yc.video.player.VideoPlayer
import com.yc.video.tool.PlayerUtils
import com.yc.video.ui.view.BasisVideoController
import com.yc.videocache.cache.PreloadManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

class SaveImgSingleActivity : BaseAppBVMActivity<ActivityImgSaveSingleBinding, HomeViewModel>(ActivityImgSaveSingleBinding::inflate) {

    /**
     * Created only when fileType is not "image"; it stays null in image mode, which is why every
     * lifecycle call on it is null-safe.
     */
    var mVideoPlayer: VideoPlayer<*>?=null
    var mPreloadManager: PreloadManager? =null
    var mController: BasisVideoController? =null
    var mTvSave: ShapeTextView? = null
    var mThumb: PhotoView? = null

    /**
     * Replaced in initView by the intent's list, so it is null if that extra is absent; index 0 is
     * read directly, so an empty list throws IndexOutOfBoundsException.
     */
    private var mVideoList: List<MaterialBean>? = ArrayList()

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player and cancels queued preloads so no download or decoder outlives the
        // screen.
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
        // Finishes unless the player reports that it consumed the back press itself.
        if (mVideoPlayer == null || !mVideoPlayer!!.onBackPressed()) {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Set first because initVideoView and startPlay both read it to choose between image and
        // video mode.
        viewModel?.fileType = intent.getStringExtra("fileType") ?: "image"
        val nowPage = intent.getIntExtra(KEY_PAGE, 0)

        mTvSave = binding.tiktokView.findViewById(R.id.tv_next)
        mThumb = binding.tiktokView.findViewById(R.id.iv_thumb)

        viewModel?.nowPage = nowPage
        mVideoList = intent.getParcelableArrayListExtra(KEY_LIST)
        initVideoView()
        mPreloadManager = PreloadManager.getInstance(this)
        // The button always saves the first list item, regardless of any index passed to start.
        mTvSave?.singleClick {
            saveItem(mVideoList?.get(0))
        }
        startPlay(0)
    }

    override fun initObserve() {

    }

    override fun initData() {
        checkFile(mVideoList?.get(0))
    }
    /**
     * Marks the button as saved when a copy already exists: videos are looked up by the file name
     * taken from file_url, images by their URL. It also queues a video preload and loads the
     * thumbnail.
     */
    private fun checkFile(item: MaterialBean?) {
        if (item != null) {
            if (item.type == "video") {
                // 获取文件名
                val fileName = VideoSaver.extractFileName(item.file_url ?: "")
                Timber.e("chy-----fileName=$fileName")
                // 检查视频是否已存在
                if (VideoSaver.checkPermissionVideo(this, fileName)) {
                    mTvSave?.text = "已保存到相册"
                }
                // 预加载视频
                PreloadManager.getInstance(this).addPreloadTask(item.file_url, 0)
            } else {
                if (ImageSaver.isLocalVideoCached(this, item.file_url ?: "")) {
                    mTvSave?.text = "已保存到相册"
                }
            }
            if (mThumb != null) {
                // The thumbnail comes from imageUrl, not file_url, and is loaded in both modes.
                GlideApp.with(this).load(item.imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)     // 磁盘缓存策略
                    .placeholder(R.drawable.image_loading_ic)            // 加载中占位图
                    .error(R.drawable.image_error_ic)                    // 加载失败占位图
                    .dontAnimate()                                  // 禁用默认动画
                    .into(mThumb!!)
            }
        }
    }
    private fun initVideoView() {
        // Image mode returns before any player or controller exists, leaving both null.
        if (viewModel?.fileType == "image") return
        mVideoPlayer = VideoPlayer<Any>(this)

        mVideoPlayer?.setLooping(true)
        mVideoPlayer?.setRenderViewFactory(TikTokRenderViewFactory.create())
        mController = BasisVideoController(this)
        mVideoPlayer?.setController(mController)
    }
    /**
     * Image mode only reports a show event. Video mode reports its own event, resets the player,
     * picks a source and attaches the player to the layout.
     */
    private fun startPlay(position: Int) {
        if (viewModel?.fileType == "image") {
            viewModel?.upEvent(ReportConfig.entry_mine_image,ReportConfig.ACIONT_SHOW)
            return
        }
        viewModel?.upEvent(ReportConfig.entry_mine_video,ReportConfig.ACIONT_SHOW)
        videoPlay = true
        // The player is released and detached first because Android's addView throws if the view
        // still has a parent, so re-adding the same instance needs this order.
        mVideoPlayer?.release()
        PlayerUtils.removeViewFormParent(mVideoPlayer)
        val item = mVideoList?.get(position)

        // Runs on the main thread because it touches views. The cache lookup and the attach are
        // done together, so start runs after setUrl.
        GlobalScope.launch(Dispatchers.Main) {
            // 尝试从相册获取缓存视频
            item?.file_url?.let { fileUrl ->
                val fileName = VideoSaver.extractFileName(fileUrl)
                Timber.e("chy-----fileName=$fileName")
                val cachedVideoPath = VideoSaver.getCachedOrGalleryVideoPath(this@SaveImgSingleActivity, fileName)
                // For example, if a gallery copy of the file named in file_url exists, that local
                // path plays. Otherwise the PreloadManager's URL for file_url is used. A null
                // file_url skips setUrl, but the player is still attached and started.
                val playUrl = if (cachedVideoPath != null) {
                    Timber.e("chy-----播放路径=$cachedVideoPath")
                    // 如果找到了缓存视频，使用该视频的路径
                    cachedVideoPath
                } else {
                    // 如果没有找到缓存视频，则继续使用 PreloadManager 获取播放 URL
                    mPreloadManager?.getPlayUrl(fileUrl)
                }
                mVideoPlayer?.setUrl(playUrl)
            }
            mController?.addControlComponent(binding.tiktokView, true)
            // Index 0 places the player beneath the container's other children, so the overlay
            // stays on top.
            binding.container.addView(mVideoPlayer, 0)
            mVideoPlayer?.start()
        }
    }
    @Permissions(value = [Manifest.permission.WRITE_EXTERNAL_STORAGE], titleName = "保存到相册")
    fun saveVideo(realPath: String?, originalUrl: String) {
        // A null or empty path does nothing, with no toast.
        if (!realPath.isNullOrEmpty()) {
            // lifecycleScope cancels this save if the activity is destroyed first.
            lifecycleScope.launch {
                val result: Result<String> = VideoSaver.saveVideoToGallery(this@SaveImgSingleActivity,"beautyImg",realPath, originalUrl)
                // 处理最终结果
                result.onSuccess { infoText ->
                    // 执行成功后的逻辑
                    mTvSave?.text = "已保存到相册"
                    showToast(infoText)
                    Timber.e("chy------保存路径--$infoText      $realPath")
                }.onFailure { exception ->
                    showToast("保存失败")
                    Timber.e("chy--------保存失败$exception")
                }
            }
        }
    }

    @Permissions(
        value = [Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ],
        titleName = "保存图片"
    )
    /**
     * Chooses by the item's type and by whether the button already shows the saved text: a saved
     * item is opened, otherwise it is saved and the label is updated on success.
     */
    fun saveItem(materialBean: MaterialBean?) {
        if (materialBean != null) {
            if (materialBean.type == "image") {
                // The label text is the only saved-state check here; it is set by checkFile or by
                // a successful save.
                if (mTvSave?.text == "已保存到相册") {
                    ImageSaver.openImg(this@SaveImgSingleActivity, materialBean.file_url)
                } else {
                    //保存状态
                    ImageSaver.saveImg(this@SaveImgSingleActivity, materialBean.file_url) { success ->
                        if (success) {
                            showToast("图片已保存到相册")
                            mTvSave?.text = "已保存到相册"
                        } else {
                            showToast("保存失败")
                        }
                    }
                }
            } else {
                // 已保存则直接打开
                if (mTvSave?.text == "已保存到相册") {
                    showToast("已保存到相册")
                    Timber.e("chy------打开保存路径--${VideoSaver.extractFileName(materialBean.file_url ?: "")}")
                    VideoSaver.openSavedVideo(this@SaveImgSingleActivity, VideoSaver.extractFileName(materialBean.file_url ?: ""))
                } else {

                    // Uses the PreloadManager's play URL as the source to copy, and the original
                    // file_url to name the saved file.
                    mVideoList?.get(0)?.file_url?.let { fileUrl ->
                        saveVideo(mPreloadManager?.getPlayUrl(fileUrl), fileUrl)
                    }
                }
            }
        }
    }
    companion object {
        private const val KEY_INDEX = "index"
        private const val KEY_LIST = "list"
        private const val KEY_PAGE = "nowPage"

        /**
         * Copies the list into an ArrayList because the Parcelable-list extra needs one.
         */
        fun start(context: Context, fileType: String, index: Int, list: List<MaterialBean>, nowPage: Int?) {
            val intent = Intent(context, SaveImgSingleActivity::class.java)
            intent.putExtra("fileType", fileType)
            intent.putExtra(KEY_INDEX, index)
            intent.putParcelableArrayListExtra(KEY_LIST, ArrayList(list))
            intent.putExtra(KEY_PAGE, nowPage)
            context.startActivity(intent)
        }
    }

    override var isStatusBarDarkFont = false
}
