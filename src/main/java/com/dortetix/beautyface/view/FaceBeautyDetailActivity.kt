/*
 * Shows a picked image as the background and, after a server-side beauty pass, overlays the result
 * as a foreground the user can hold down to compare against the original. Tapping next refreshes
 * user info. The refresh observer then checks the coin balance while needCheckCoin is set, and
 * either sends the user to the member center or starts processing with fileUri. The view model's
 * beautyStatus string drives which buttons are visible, and "finish" loads the result. Once
 * loaded, foreground zoom and pan are copied onto the background so both images stay aligned.
 */
package com.dortetix.beautyface.view

import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.request.target.Target
import com.dortetix.base.extensions.singleClick
import com.dortetix.beautyface.BaseAppBVMActivity
import com.dortetix.beautyface.databinding.ActivityFaceBeautyDetailBinding
import com.dortetix.beautyface.exts.observeRefreshUserInfo
import com.dortetix.beautyface.exts.showToast
import com.dortetix.beautyface.net.glide.GlideApp
import com.dortetix.beautyface.net.glide.loadOssImage
import com.dortetix.beautyface.utils.ARouterUtils
import com.dortetix.beautyface.utils.ImageSaver
import com.dortetix.beautyface.utils.TencentCosManager
import com.dortetix.beautyface.viewmodel.FaceBeautyViewModel
import timber.log.Timber

class FaceBeautyDetailActivity :
    BaseAppBVMActivity<ActivityFaceBeautyDetailBinding, FaceBeautyViewModel>(
        ActivityFaceBeautyDetailBinding::inflate
    ) {

    /**
     * JvmField makes this a plain field so the ARouter injector can assign it directly; while it
     * is null, processing is never started.
     */
    @JvmField
    var fileUri: Uri? = null

    override fun createViewModel(): FaceBeautyViewModel {
        return FaceBeautyViewModel()
    }

    override fun initView(savedInstanceState: Bundle?) {

        // The original appears at once, while the foreground and the compare area stay hidden
        // until a result exists.
        GlideApp.with(this).load(fileUri).into(binding.ivBackground)

        binding.ivForeground.visibility = View.INVISIBLE
        binding.ivShow.visibility = View.INVISIBLE

        binding.llNext.singleClick {
            viewModel?.getUserInfo(true)
        }

        binding.tvSave.singleClick {
            // The label text doubles as state: after a successful save, a second tap opens the
            // image instead of saving it again.
            if (it.text == "已保存到相册") {
                ImageSaver.openImg(this, viewModel?.imgUrl)
            } else {
                ImageSaver.saveImg(this, viewModel?.imgUrl) { isSuccess ->
                    if (isSuccess) {
                        showToast("图片已保存到相册")
                        binding.tvSave.text = "已保存到相册"
                    } else {
                        showToast("保存失败")
                    }
                }
            }
        }
        binding.llLastAmount.singleClick {
            ARouterUtils.jumpToMemberCenter()
        }

        // Holding the view fades out the foreground so the original image shows through
        binding.ivShow.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.ivForeground.animate().alpha(0.0f).setDuration(300).start()
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    binding.ivForeground.animate().alpha(1.0f).setDuration(300).start()
                }
            }
            // Returning true consumes the whole gesture, so this view keeps receiving the matching
            // UP or CANCEL and the fade-out is always undone.
            true
        }
    }

    private fun addForeground() {
        // The background drawable's intrinsic size sets the foreground's load size so both images
        // line up; while the background is not loaded yet the result loads at its original size.
        val drawable = binding.ivBackground.drawable
        val fullWidth = drawable?.intrinsicWidth?.toFloat() ?: Target.SIZE_ORIGINAL.toFloat()
        val fullHeight = drawable?.intrinsicHeight?.toFloat() ?: Target.SIZE_ORIGINAL.toFloat()

        // The foreground starts transparent so the success callback can fade it in over 500 ms.
        binding.ivForeground.alpha = 0.0f
        binding.ivForeground.visibility = View.VISIBLE
        binding.ivForeground.loadOssImage(viewModel?.imgUrl ?: "", fullWidth, fullHeight, {
            // A load failure posts "fail", which shows the next and balance buttons again so the
            // user can retry.
            viewModel?.beautyStatus?.postValue("fail")
            showToast("图片加载失败")
        }) {
            Timber.e("dev------我进来了")
            binding.ivShow.visibility = View.VISIBLE
            binding.ivForeground.setImageDrawable(it)
            binding.ivForeground.animate().alpha(1.0f).setDuration(500).start()
            // The alignment listener is installed only after the result drawable is in place.
            trySetBitmaps()
        }
    }

    // Keeps the background image aligned with the zoom/pan of the foreground
    private fun trySetBitmaps() {
        binding.ivForeground.setOnMatrixChangeListener {
            val foregroundMatrix = binding.ivForeground.getImageMatrix()
            // A copy is passed rather than the foreground's own matrix, so the two views never
            // share one Matrix instance.
            binding.ivBackground.setImageMatrix(Matrix(foregroundMatrix))
        }
    }

    override fun initData() {
        viewModel?.uploadState?.observe(this) {
            // Upload errors are folded into beautyStatus so one observer handles every failure
            // path.
            if (TencentCosManager.UploadState.STATE_ERROR == it) {
                viewModel?.beautyStatus?.postValue("fail")
            }
        }
        viewModel?.beautyStatus?.observe(this) {
            // Status strings not matched here leave the layout unchanged.
            when (viewModel?.beautyStatus?.value) {
                "start", "fail" -> {
                    binding.llNext.visibility = View.VISIBLE
                    binding.tvSave.visibility = View.INVISIBLE
                    binding.llLastAmount.visibility = View.VISIBLE
                    binding.tvProgressTip.visibility = View.INVISIBLE
                    hideDialog()
                }
                "process" -> {
                    showDialog(false)
                    binding.tvSave.visibility = View.INVISIBLE
                    binding.llNext.visibility = View.INVISIBLE
                    binding.llLastAmount.visibility = View.INVISIBLE
                    binding.tvProgressTip.visibility = View.VISIBLE
                }
                "finish" -> {
                    binding.tvSave.visibility = View.VISIBLE
                    binding.llNext.visibility = View.INVISIBLE
                    binding.llLastAmount.visibility = View.INVISIBLE
                    binding.tvProgressTip.visibility = View.INVISIBLE
                    hideDialog()
                    // Each "finish" reloads the foreground from imgUrl.
                    addForeground()
                }
            }
        }
    }

    override fun initObserve() {
        observeRefreshUserInfo {
            if (viewModel?.needCheckCoin == true) {
                // The flag is cleared before the check, so later refreshes only update the balance
                // label. For example, coin "0", empty or null shows the toast and opens the member
                // center, while coin "5" starts processing.
                viewModel?.needCheckCoin = false
                if (it?.coin.isNullOrEmpty() || it?.coin == "0") {
                    showToast("星币不足!")
                    ARouterUtils.jumpToMemberCenter()
                } else {
                    fileUri?.let {
                        viewModel?.onImageFinish(it)
                    }
                }
            } else {
                // The amount label shows "0" when no coin value is present.
                binding.tvAmount.text = it?.coin ?: "0"
            }
        }
    }
}
