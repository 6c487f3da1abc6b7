/*
 * Both the camera and the album lead through selectCallback to FileViewModel.onImageFinish with
 * one photo's Uri, and the ViewModel takes over from there. The screen never sets a result on its
 * own. It waits for the upload_face_success LiveBus event, and every other way out (the close icon
 * or a tap outside) finishes without RESULT_OK.
 */
package com.dortetix.beautyface.view

import android.os.Bundle
import android.view.Gravity
import com.alibaba.android.arouter.facade.annotation.Route
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.dortetix.base.extensions.singleClick
import com.dortetix.beautyface.BaseAppBVMActivity
import com.dortetix.beautyface.databinding.ActivitySelectedImgBinding
import com.dortetix.beautyface.utils.GlideEngine
import com.dortetix.beautyface.viewmodel.FileViewModel
import com.dortetix.common.constant.ConsLiveBus
import com.dortetix.common.utils.livebus.LiveBus

/**
 * Bottom sheet to add a face: take or pick a photo, check and upload it (FileViewModel), and
 * return RESULT_OK once the face is saved.
 */
@Route(path = "/app/SelectImgActivity")
class SelectImgActivity : BaseAppBVMActivity<ActivitySelectedImgBinding, FileViewModel>(ActivitySelectedImgBinding::inflate) {

    private val selectCallback = object : SelectCallback() {
        override fun onResult(photos: java.util.ArrayList<Photo>, isOriginal: Boolean) {
            // Only the first photo is used; the album picker is limited to one photo in any case.
            viewModel?.onImageFinish(photos[0].uri)
        }

        // Cancelling the picker leaves the sheet open, so the user can choose again.
        override fun onCancel() {
        }
    }

    override fun createViewModel() = FileViewModel()

    override fun initView(savedInstanceState: Bundle?) {
        window.setGravity(Gravity.BOTTOM)
        binding.clMain.singleClick { finish() }
        // This empty handler takes a tap on the sheet itself, so that tap does not finish the
        // screen.
        binding.clBottom.singleClick { }
        binding.ivClose.singleClick { finish() }
        binding.bgTakePhoto.singleClick {
            // The authority must match the app's FileProvider so the camera can write the photo to
            // a shareable Uri.
            EasyPhotos.createCamera(this, true)
                .setFileProviderAuthority("com.dortetix.beautyface.provider")
                .start(selectCallback)
        }
        binding.bgUploadPhoto.singleClick {
            EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
                .complexSelectorOnlyPhoto(1)
                .setFileProviderAuthority("com.dortetix.beautyface.provider")
                .start(selectCallback)
        }
    }

    override fun initData() {
    }

    override fun initObserve() {
        LiveBus.get(ConsLiveBus.upload_face_success).observe(this) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
