/*
 * Shows a customer-service QR code that SavePicViewModel supplies and saves it to the gallery on
 * long press. initData requests the WeChat service data. When wechatServiceBean emits, Glide
 * decodes its qrcode source into a Bitmap, which is displayed and kept in nowBitmap. A long press
 * then calls savePic, which writes the kept bitmap out.
 */
package com.dortetix.beautyface.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dortetix.beautyface.BaseAppBVMActivity
import com.dortetix.beautyface.aop.permission.Permissions
import com.dortetix.beautyface.databinding.ActivitySavePicBinding
import com.dortetix.beautyface.net.glide.GlideApp
import com.dortetix.beautyface.utils.BitmapUtil
import com.dortetix.beautyface.viewmodel.SavePicViewModel

class SavePicActivity : BaseAppBVMActivity<ActivitySavePicBinding, SavePicViewModel>(ActivitySavePicBinding::inflate) {

    override fun createViewModel(): SavePicViewModel {
        return SavePicViewModel()
    }
    /**
     * This is the last bitmap Glide delivered; it stays null until the first load completes, so an
     * early long press saves nothing.
     */
    private var nowBitmap:Bitmap? = null
    override fun initView(savedInstanceState: Bundle?) {
        binding.ivQrCode?.setOnLongClickListener {
            savePic()
            // Returning true marks the long press as consumed.
            return@setOnLongClickListener true
        }
    }

    /**
     * The annotation lists the media and storage permissions tied to saving, with a title name for
     * that permission flow.
     */
    @Permissions(
        value = [
            android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_MEDIA_VIDEO,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        ],
        titleName = "保存图片"
    )
    fun savePic(){
        nowBitmap?.let {
            BitmapUtil.saveBitmapToGallery(this,it, "客服联系","客服")
        }
    }

    override fun initData() {
        viewModel?.getWechatService()
    }

    override fun initObserve() {
        viewModel?.run {
            wechatServiceBean.observe(this@SavePicActivity) {
                GlideApp.with(this@SavePicActivity)
                    .asBitmap()
                    .load(it.qrcode)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            nowBitmap = resource
                            binding.ivQrCode.setImageBitmap(resource)
                        }

                        // When Glide clears the target, the view switches to the placeholder so it
                        // stops drawing the released bitmap.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            binding.ivQrCode.setImageDrawable(placeholder)
                        }
                    })
            }
        }
    }
}
