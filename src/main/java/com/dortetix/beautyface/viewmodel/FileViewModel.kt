/*
 * Takes a picked image URI and turns it into an upload file. It runs the face check on that file,
 * and inside the check's callback it rejects images wider or taller than 2000 before calling
 * doUpload from BaseFileViewModel. When saveCosFile is called with an endpoint and key, they are
 * joined and sent to the server through saveFile. On success the view model marks the upload
 * finished, sets progress to 100 and posts true on upload_face_success through LiveBus; on failure
 * it marks the upload as errored.
 */
package com.dortetix.beautyface.viewmodel

import android.net.Uri
import com.hjq.toast.ToastUtils
import com.dortetix.base.BaseApp
import com.dortetix.beautyface.endecode.FileUtil
import com.dortetix.beautyface.endecode.UriUploadHelper
import com.dortetix.beautyface.net.AppInterface
import com.dortetix.beautyface.utils.TencentCosManager
import com.dortetix.common.constant.ConsLiveBus
import com.dortetix.common.net.RetrofitClient
import com.dortetix.common.net.data.checkData
import com.dortetix.common.utils.livebus.LiveBus
import timber.log.Timber

open class FileViewModel : BaseFileViewModel() {

    //检测人脸并校验图片尺寸后上传
    fun onImageFinish(uri: Uri) {
        val compressFile = UriUploadHelper.getUploadFileFromUri(BaseApp.context, uri)
        // When the URI yields no file, or the file is missing, nothing happens and no message is
        // shown.
        if (compressFile != null && compressFile.exists()) {
            FileUtil.detectFaceFromFile(
                context = BaseApp.context,
                imageFile = compressFile
            ) {
                val imageSize = FileUtil.getImageSizeFromFile(compressFile)
                // Either side over 2000 is refused, so 2400x1800 is rejected and 2000x2000 passes;
                // a null size skips the check and the upload goes ahead.
                if (imageSize != null && ((imageSize.first > 2000) || imageSize.second > 2000)) {
                    ToastUtils.show("图片过大，请裁剪至合适的大小")
                    return@detectFaceFromFile
                }
                doUpload(uri, compressFile)
            }
        }
    }

    override fun saveCosFile(endPoint: String?, cosKey: String) {
        Timber.e("dev--------123")
        launch({
            Timber.e("dev--------" + endPoint + cosKey)

            // The saved path is endPoint followed directly by cosKey with no separator between
            // them.
            val bean = checkData(
                RetrofitClient.getInstance(BaseApp.context).getDefault(AppInterface::class.java)
                    .saveFile(endPoint + cosKey)
            )

            Timber.e("dev--------" + bean)

            // A null bean posts nothing, so uploadState and uploadProgress keep their earlier
            // values.
            if (bean != null) {
                Timber.e("dev-----------我成功了")
                uploadState.postValue(TencentCosManager.UploadState.STATE_FINISH)
                uploadProgress.postValue(100)
                LiveBus.get(ConsLiveBus.upload_face_success).post(true)
            }
        }, {
            Timber.e("dev-----------我事变了")
            uploadState.postValue(TencentCosManager.UploadState.STATE_ERROR)
            uploadProgress.postValue(100)
        })
    }


}
