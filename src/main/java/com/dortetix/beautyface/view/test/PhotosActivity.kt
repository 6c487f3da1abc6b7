/*
 * A test screen that opens the EasyPhotos camera and album picker in fifteen configurations, one
 * per button, and shows how each builder option changes the picker. initView wires the buttons to
 * this activity, and onClick picks a builder chain by view id. Four options deliver results
 * through a SelectCallback that replaces the shared selectedPhotoList. The "album_selected" option
 * passes that list back in as the preselection, so it only shows earlier picks after one of those
 * four options has returned results.
 */
package com.dortetix.beautyface.view.test

import android.Manifest
import android.os.Bundle
import android.view.View

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.dortetix.beautyface.R
import com.dortetix.beautyface.aop.permission.Permissions
import com.dortetix.beautyface.databinding.ActivityPhotosTestBinding
import com.dortetix.beautyface.utils.GlideEngine
import com.dortetix.common.basic.BaseBindingActivity

class PhotosActivity : BaseBindingActivity<ActivityPhotosTestBinding>(ActivityPhotosTestBinding::inflate),
    View.OnClickListener {

    /**
     * Written only by the four SelectCallback results and read only by the album_selected branch.
     * It starts empty, so album_selected opens with nothing preselected until a callback option
     * has returned.
     */
    private val selectedPhotoList = ArrayList<Photo>()

    override fun initView(savedInstanceState: Bundle?) {
        // These fifteen ids match the fifteen branches of the when in onClick. A new button must
        // be added both here and there: an id left out here never dispatches, and an id not
        // handled there falls through the when and does nothing.
        setOnClickListener(
            R.id.camera, R.id.album_single, R.id.album_multi, R.id.album_camera_single, R.id.album_camera_multi,
            R.id.album_camera_multi_use_width,
            R.id.album_complex_selector1, R.id.album_complex_selector2,
            R.id.album_size,
            R.id.album_original_usable, R.id.album_original_unusable,
            R.id.album_has_video_gif, R.id.album_only_video,
            R.id.album_no_menu, R.id.album_selected
        )
    }

    override fun initData() {
        
    }

    override fun initObserve() {
        
    }

    // The last entry is the text shown when asking for the permissions
    @AopKeep
    @Permissions(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        "获取本机图片或视频"
    )
    /**
     * The one annotation covers the whole method, so every branch, including ones added later,
     * asks for the same permission set before any picker opens.
     */
    override fun onClick(view: View) {
        // Branches ending in start(101) return results by request code 101 rather than by
        // callback. They never touch selectedPhotoList, and only the branches using SelectCallback
        // feed the album_selected preselection.
        when (view.id) {
            // 调起相机
            R.id.camera ->
                EasyPhotos.createCamera(this, true)
                    .setFileProviderAuthority("com.dortetix.beautyface.provider")
                    .start(101)

            // 单选
            R.id.album_single ->
                EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
                    .start(101)

            // 多选
            R.id.album_multi ->
                EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
                    .setCount(9)
                    .start(101)

            // 单选 + 相机
            R.id.album_camera_single ->
                EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                    .setFileProviderAuthority("com.dortetix.beautyface.provider")
                    .start(101)

            // 多选 + 相机
            R.id.album_camera_multi ->
                EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                    .setFileProviderAuthority("com.dortetix.beautyface.provider")
                    .setCount(22)
                    .start(object : SelectCallback() {

                        // isOriginal is ignored; only the photo list is kept.
                        override fun onResult(
                            photos: java.util.ArrayList<Photo>,
                            isOriginal: Boolean
                        ) {
                            // Clearing first makes each result replace the previous selection.
                            // Without it, repeated picks would pile up, and the album_selected
                            // preselection could go past its count of 9.
                            selectedPhotoList.clear()
                            selectedPhotoList.addAll(photos)
                        }

                        // Empty on purpose in effect: a cancel leaves the previous selection in
                        // selectedPhotoList, so album_selected still preselects it.
                        override fun onCancel() {

                        }
                    })

            // 多选 + 相机  strech width
            R.id.album_camera_multi_use_width ->
                EasyPhotos.createAlbum(this, true, true, GlideEngine.getInstance())
                    .setFileProviderAuthority("com.dortetix.beautyface.provider")
                    .setCount(22)
                    .start(object : SelectCallback() {

                        // This branch differs from the one above only in the third createAlbum
                        // argument, true instead of false. The result handling is the same.
                        override fun onResult(
                            photos: java.util.ArrayList<Photo>,
                            isOriginal: Boolean
                        ) {
                            // Replaces, not appends, for the same reason as the other callbacks:
                            // the list must hold exactly the latest pick.
                            selectedPhotoList.clear()
                            selectedPhotoList.addAll(photos)
                        }

                        // Cancelling keeps whatever an earlier pick stored.
                        override fun onCancel() {

                        }
                    })

            // 复杂组合1
            R.id.album_complex_selector1 ->
                EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
                    .setFileProviderAuthority("com.dortetix.beautyface.provider")
                    .complexSelector(
                        false, 2, 3,
                    )
                    .start(object : SelectCallback() {

                        // Reached after complexSelector(false, 2, 3). The result shape depends on
                        // those library arguments, and it is stored as a flat list like the
                        // others.
                        override fun onResult(
                            photos: java.util.ArrayList<Photo>,
                            isOriginal: Boolean
                        ) {
                            // Clear-then-add keeps selectedPhotoList equal to this one result.
                            selectedPhotoList.clear()
                            selectedPhotoList.addAll(photos)
                        }

                        // No change on cancel; the earlier selection survives.
                        override fun onCancel() {

                        }
                    })

            // 复杂组合2
            R.id.album_complex_selector2 ->
                EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
                    .setFileProviderAuthority("com.dortetix.beautyface.provider")
                    .complexSelector(
                        true,
                        2, 3,
                    )
                    .start(object : SelectCallback() {

                        // Same as complex selector 1 except the first complexSelector argument is
                        // true. The stored list is handled identically.
                        override fun onResult(
                            photos: java.util.ArrayList<Photo>,
                            isOriginal: Boolean
                        ) {
                            // Replaces the shared list so the next album_selected open preselects
                            // exactly these photos.
                            selectedPhotoList.clear()
                            selectedPhotoList.addAll(photos)
                        }

                        // As in the other callbacks, cancelling leaves selectedPhotoList as it
                        // was.
                        override fun onCancel() {

                        }
                    })

            // 大小、数量的限制
            R.id.album_size ->
                EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                    .setFileProviderAuthority("com.dortetix.beautyface.provider")
                    .setCount(9)
                    .setMinWidth(500)
                    .setMinHeight(500)
                    .setMinFileSize(10 * 1024L)
                    .start(101)

            // 原图，可用
            R.id.album_original_usable ->
                EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                    .setFileProviderAuthority("com.dortetix.beautyface.provider")
                    .setCount(9)
                    .setOriginalMenu(true, true, null)
                    .start(101)

            // 原图，不可用
            R.id.album_original_unusable ->
                EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                    .setFileProviderAuthority("com.dortetix.beautyface.provider")
                    .setCount(9)
                    .setOriginalMenu(false, false, "该功能为VIP会员特权功能")
                    .start(101)

            // 选择视频Or动图
            R.id.album_has_video_gif ->
                EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                    .setFileProviderAuthority("com.dortetix.beautyface.provider")
                    .setCount(9)
                    .setVideo(true)
                    .setGif(true)
                    .start(101)

            // 仅仅视频
            R.id.album_only_video ->
                EasyPhotos.createAlbum(this, true, true, GlideEngine.getInstance())
                    .setFileProviderAuthority("com.dortetix.beautyface.provider")
                    .setCount(9)
                    .filter("video")
                    .start(101)

            // 隐藏拼图和清除按钮
            R.id.album_no_menu ->
                EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                    .setFileProviderAuthority("com.dortetix.beautyface.provider")
                    .setCount(9)
                    .setPuzzleMenu(false)
                    .setCleanMenu(false)
                    .start(101)
            
            // 传递已选图片
            R.id.album_selected ->
                EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                    .setFileProviderAuthority("com.dortetix.beautyface.provider")
                    .setPuzzleMenu(false)
                    .setCount(9)
                    .setSelectedPhotos(selectedPhotoList)
                    .start(101)
        }
    }
}
