/*
 * Starting screen for choosing a face photo to edit. The next button leads to selectImage, either
 * directly or, in examine mode, through a bind check and an upload notice the user must confirm.
 * selectImage checks media permissions and picks one of two pickers: the system photo picker
 * through pickMedia, or the EasyPhotos album. Both paths end in ARouterUtils.jumpToFaceDetail with
 * the chosen image's uri. pickMedia is a property initializer, so it is registered while the
 * activity is being constructed.
 */
package com.dortetix.beautyface.view

import android.Manifest
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.huantansheng.easyphotos.utils.permission.PermissionUtil
import com.dortetix.base.extensions.singleClick
import com.dortetix.base.utils.AccountUtils
import com.dortetix.beautyface.BaseAppBVMActivity
import com.dortetix.beautyface.R
import com.dortetix.beautyface.aop.permission.Permissions
import com.dortetix.beautyface.databinding.ActivityFaceBeautyBinding
import com.dortetix.beautyface.utils.ARouterUtils
import com.dortetix.beautyface.utils.GlideEngine
import com.dortetix.common.basic.BaseViewModel
import com.dortetix.common.dialog.CancelSureTitleDialog
import com.dortetix.common.dialog.CancelSureTitleDialog.CommonEnsureListener

class FaceBeautyActivity :
    BaseAppBVMActivity<ActivityFaceBeautyBinding, BaseViewModel>(ActivityFaceBeautyBinding::inflate) {
    override var isStatusBarDarkFont: Boolean = false

    override fun createViewModel(): BaseViewModel = BaseViewModel()

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvNext.singleClick {
            // In examine mode, a true result from checkShowBind stops the flow here. Otherwise the
            // user must confirm the notice before selection starts. Outside examine mode,
            // selection starts at once.
            if (AccountUtils.isExamine) {
                if (ARouterUtils.checkShowBind()) {
                    return@singleClick
                } else {
                    CancelSureTitleDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setContent(getString(R.string.common_upload_tip))
                        .setCallback(object : CommonEnsureListener {
                            override fun onClickEnsure() {
                                selectImage()
                            }

                            override fun onClickCancel() {

                            }
                        }).show()
                }
            } else {
                selectImage()
            }
        }
    }

    override fun initData() {

    }

    override fun initObserve() {

    }

    /**
     * The Activity Result API requires registration before the activity reaches STARTED, which is
     * why this is a field rather than code inside the click handler. A null uri means the picker
     * was closed without a choice, so nothing happens.
     */
    val pickMedia: ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        // Callback is invoked after the user selects a media item or closes the
        // photo picker.
        if (uri != null) {
            ARouterUtils.jumpToFaceDetail(uri)
        }
    }

    /**
     * The annotation passes the media and storage permissions and the title texts to the
     * permission aspect. The body still runs its own permission check below.
     */
    @AopKeep
    @Permissions(
        titleAfterName = "，请选择 “全部照片和视频”",
        titleName = "获取本机图片或视频",
        value = [Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ]
    )
    private fun selectImage() {
        //检测权限，没有权限时改用系统照片选择器
        val permissions = PermissionUtil.getNeedPermissions()

        // 检查权限
        val hasPermissions = PermissionUtil.checkPermissionsInActivity(this, *permissions)

        // Without the permissions, the system photo picker is used in image-only mode, since it
        // needs no storage permission. With them, the EasyPhotos album opens using Glide for
        // loading.
        if (!hasPermissions) {
            // 请求照片选择器
            pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } else {
            // 在需要选择图片的地方调用
            EasyPhotos.createAlbum(
                this,
                false,
                false,
                GlideEngine.getInstance()
            )
                .complexSelectorOnlyPhoto(1)
                .setFileProviderAuthority("com.dortetix.beautyface.provider")
                .start(object : SelectCallback() {
                    // The album is opened with a count of 1, and only the first photo's uri is
                    // forwarded.
                    override fun onResult(photos: java.util.ArrayList<Photo>, isOriginal: Boolean) {
                        val uri = photos[0].uri
                        //跳转到编辑换脸界面
                        ARouterUtils.jumpToFaceDetail(uri)
                    }

                    // Cancelling the album leaves the screen as it is.
                    override fun onCancel() {
                    }
                })
        }

    }
}
