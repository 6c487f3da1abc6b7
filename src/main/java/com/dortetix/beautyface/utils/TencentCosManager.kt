/*
 * Keeps one set of temporary COS credentials in a singleton and uses it to upload files to a COS
 * bucket. updateTmpCosKeyBean must be called before doUploadFile, which returns false while no key
 * is stored. The bucket comes from that key, and the credential provider reads the same stored key
 * whenever the SDK asks for credentials. The service client is built once, on first use, from the
 * fixed region and HTTPS config.
 */
package com.dortetix.beautyface.utils

import com.dortetix.base.BaseApp
import com.dortetix.beautyface.model.TencentTmpCosKeyBean
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.listener.CosXmlProgressListener
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import timber.log.Timber

object TencentCosManager {

    enum class UploadState {
        STATE_START,
        STATE_UPLOADING,
        STATE_FINISH,
        STATE_ERROR
    }

    enum class DownloadState {
        STATE_DOWNLOADING,
        STATE_FINISH,
        STATE_ERROR
    }

    const val recordingCosPathPrefix = "beautyface/data/android/"

    // 临时密钥信息
    private var tmpCosKeyBean: TencentTmpCosKeyBean? = null
    // 创建 CosXmlServiceConfig 对象，根据需要修改默认的配置参数
    internal val serviceConfig: CosXmlServiceConfig = CosXmlServiceConfig.Builder()
        .setRegion("ap-shanghai") // 可使用setRegion方法指定存储桶的地区
        .isHttps(true) // 使用 HTTPS 请求
        .builder()
    /**
     * Reads the stored key each time the SDK fetches credentials. If the key was cleared, or any
     * credential field or time is null, the !! throws NullPointerException.
     */
    val mServerCredentialProvider: BasicLifecycleCredentialProvider = object : BasicLifecycleCredentialProvider() {
        override fun fetchNewCredentials(): QCloudLifecycleCredentials {
            // 使用已保存的临时密钥
            return SessionQCloudCredentials(
                tmpCosKeyBean?.credentials!!.tmpSecretId,
                tmpCosKeyBean?.credentials!!.tmpSecretKey,
                tmpCosKeyBean?.credentials!!.sessionToken,
                tmpCosKeyBean?.startTime?.toLong()!!, tmpCosKeyBean?.expiredTime?.toLong()!!
            )
        }
    }
    /**
     * Created on first access with the shared config and provider, so BaseApp.context must be set
     * by then; every later upload reuses this instance.
     */
    val cosXmlService: CosXmlSimpleService by lazy {
        CosXmlSimpleService(BaseApp.context, serviceConfig, mServerCredentialProvider)
    }

    fun updateTmpCosKeyBean(key: TencentTmpCosKeyBean) {
        tmpCosKeyBean = key
    }

    /**
     * After this, doUploadFile and doDownloadFile return false until a new key is set.
     */
    fun cleanTemCosKeyBean() {
        tmpCosKeyBean = null
    }

    /**
     * Returning true means only that the upload task was created with its listeners; completion or
     * failure is reported later through resultListener. A new TransferManager is built for each
     * call.
     */
    fun doUploadFile(
        filePath: String,
        cosPath: String,
        progressListener: CosXmlProgressListener,
        resultListener: CosXmlResultListener
    ): Boolean {
        if (null == tmpCosKeyBean) {
            return false
        }

        // 初始化 TransferConfig
        val transferConfig = TransferConfig.Builder()
            .build()
        // 初始化 TransferManager
        val transferManager = TransferManager(cosXmlService, transferConfig)

        // 上传对象
        val cosxmlTask = tmpCosKeyBean?.let {
            Timber.e("CosXmlService cosPath = $cosPath")
            transferManager.upload(
                it.bucket, cosPath,
                filePath, null
            )
        }
        cosxmlTask?.setTransferStateListener { state ->
            Timber.e("CosXmlService TransferState = $state")
        }
        cosxmlTask?.setCosXmlProgressListener(progressListener)
        cosxmlTask?.setCosXmlResultListener(resultListener)
        return true
    }

    fun doDownloadFile(fileLink: String): Boolean {
        if (null == tmpCosKeyBean) {
            return false
        }

        return true
    }
}
