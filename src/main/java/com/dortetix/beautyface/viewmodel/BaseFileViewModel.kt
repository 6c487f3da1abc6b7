/*
 * Uploads one local file to Tencent COS and hands the resulting object key to a subclass. doUpload
 * posts START, checks the file and builds a key with getCosPath. It then fetches a temporary
 * credential from the server, installs it in TencentCosManager and starts the upload. The COS
 * listener reports progress and failure through uploadState, and on success it calls saveCosFile.
 * Both LiveData fields are written with postValue, which may be called off the main thread.
 */
package com.dortetix.beautyface.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.dortetix.base.BaseApp
import com.dortetix.base.utils.TimeUtils
import com.dortetix.beautyface.aop.annotations.CheckLogin
import com.dortetix.beautyface.aop.annotations.CheckNetwork
import com.dortetix.beautyface.endecode.FileUtil
import com.dortetix.beautyface.endecode.MD5
import com.dortetix.beautyface.endecode.UriUploadHelper
import com.dortetix.beautyface.net.AppInterface
import com.dortetix.beautyface.utils.TencentCosManager
import com.dortetix.common.net.RetrofitClient
import com.dortetix.common.net.data.checkData
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import java.io.File
import timber.log.Timber

abstract class BaseFileViewModel : BaseEventUpViewModel() {


    val uploadState = MutableLiveData<TencentCosManager.UploadState>()
    val uploadProgress = MutableLiveData<Int>()

    /**
     * 上传单个文件
     */
    @CheckLogin
    @CheckNetwork(toastText = "请检查网络")
    fun doUpload(uri: Uri, file: File?) {
        // These are posted before launch, so observers see START even when the file check below
        // then posts ERROR.
        uploadProgress.postValue(0)
        uploadState.postValue(TencentCosManager.UploadState.STATE_START)
        launch({
            if (file == null || !file.exists()) {
                uploadState.postValue(TencentCosManager.UploadState.STATE_ERROR)
                return@launch
            }
            // The extension only names the key, and the bytes are read from file; when the Uri
            // yields no extension, the key ends in .jpeg.
            val endWith = UriUploadHelper.getFileExtension(
                BaseApp.getContext(),
                uri
            ) ?: "jpeg"
            val cosPath = getCosPath(file.absolutePath, endWith)
            val response =
                RetrofitClient.getInstance(BaseApp.getContext())
                    .getDefault(AppInterface::class.java)
                    .getCosTemUploadKey()
                    .checkData()
            // A missing tempKey leaves the manager's credential unchanged, and the upload goes
            // ahead with whatever it already held.
            response.data?.tempKey?.let {
                TencentCosManager.updateTmpCosKeyBean(it)
            }
            TencentCosManager.doUploadFile(
                file.absolutePath,

                cosPath,
                { value, max ->
                    uploadState.postValue(TencentCosManager.UploadState.STATE_UPLOADING)
                },
                object : CosXmlResultListener {
                    override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                        TencentCosManager.cleanTemCosKeyBean()
                        Timber.e("dev-------上传成功: ${response.data?.endpoint}$cosPath")
                        // A missing endpoint is passed as an empty string, and the key is the same
                        // cosPath the file was uploaded under.
                        saveCosFile(response.data?.endpoint ?: "", cosPath)
                    }

                    override fun onFail(
                        request: CosXmlRequest?,
                        clientException: CosXmlClientException?,
                        serviceException: CosXmlServiceException?
                    ) {
                        Timber.e("dev-------上传失败 request: " + Gson().toJson(request))
                        Timber.e("dev-------上传失败 client: " + Gson().toJson(clientException))
                        Timber.e("dev-------上传失败 service: " + Gson().toJson(serviceException))
                        uploadState.postValue(TencentCosManager.UploadState.STATE_ERROR)
                    }
                }
            )
        })
    }

    /**
     * Called only from the upload success callback, with the endpoint and the object key.
     */
    abstract fun saveCosFile(endPoint: String?, cosKey: String)

    /**
     * The key hashes the file name with a timestamp, so the same file uploaded in a different
     * second gets a new key. The HH pattern is a 24-hour clock.
     */
    internal fun getCosPath(localPath: String, endWith: String): String {
        val fileName = FileUtil.extractFileNameWithoutExtension(localPath)

        // For /sdcard/pics/photo.jpg with endWith png, the hash input is photo followed by the
        // 14-digit timestamp, giving beautyface/data/android/ plus the hash plus .png.
        val cosPath = "beautyface/data/android/" + MD5.getMD5Str(
            fileName + TimeUtils.getUserDate(
                "yyyyMMddHHmmss"
            )
        ) + "." + endWith
        Timber.e("dev------cosPath:$cosPath")
        return cosPath
    }
}
