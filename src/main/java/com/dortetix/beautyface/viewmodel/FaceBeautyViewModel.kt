/*
 * Runs a one-tap face beautification flow. An image Uri is copied to a file and checked for a face
 * before upload, and saveCosFile sends the stored key to the beauty service and keeps the returned
 * URL in imgUrl. Progress goes out through beautyStatus as start, process, finish or fail. A
 * successful run calls getUserInfo so that GlobalEventBus listeners get fresh account data.
 */
package com.dortetix.beautyface.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.dortetix.base.BaseApp
import com.dortetix.base.bean.ReportConfig
import com.dortetix.base.utils.AccountUtils
import com.dortetix.beautyface.endecode.FileUtil
import com.dortetix.beautyface.endecode.UriUploadHelper
import com.dortetix.beautyface.exts.showToast
import com.dortetix.beautyface.net.DataService
import com.dortetix.beautyface.utils.GlobalEventBus
import com.dortetix.common.net.NetUtil
import com.dortetix.common.net.data.checkData
import com.dortetix.common.net.data.checkDataNotPay

class FaceBeautyViewModel : BaseFileViewModel() {
    var beautyStatus = MutableLiveData<String>() //start process,finish,fail
    var imgUrl: String =
        "http://vibktprfx-prod-prod-aic-gd-cn-shanghai.oss-cn-shanghai.aliyuncs.com/face-liquify/4E132764-DA60-58B8-AEF5-50EB9612F292_15ae_20250605-174047.jpg?Expires=1749118247&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_OSS_SIGNATURE"
    var needCheckCoin = false

    init {
        beautyStatus.postValue("start")
    }

    fun onImageFinish(uri: Uri) {
        val tempFile = UriUploadHelper.getUploadFileFromUri(BaseApp.context, uri)
        // A missing file returns without posting any status, so the UI stays in whatever state it
        // was in.
        if (tempFile == null || !tempFile.exists()) {
            return
        }
        beautyStatus.postValue("process")
        // Face detection gates the upload: the first callback marks the run as failed, and the
        // second continues with the same Uri and file.
        FileUtil.detectFaceFromFile(BaseApp.context, tempFile, {
            beautyStatus.postValue("fail")
        }, {
            doUpload(uri, tempFile)
        })
    }

    fun getUserInfo(needCheckCoin: Boolean) {
        this.needCheckCoin = needCheckCoin
        // Without a token no request is made, and listeners get a null broadcast in place of user
        // info.
        if (AccountUtils.getUserInfo()?.token.isNullOrEmpty()) {
            //发个刷新广播,用户信息传空
            GlobalEventBus.notifyRefreshUserInfo(null)
            return
        }
        launch(block = {
            val response = DataService.upDataUserInfo().checkData()
            response.data?.let {
                GlobalEventBus.notifyRefreshUserInfo(it)
            }
        }, error = {
            AccountUtils.getUserInfo()?.let {
                GlobalEventBus.notifyRefreshUserInfo(it)
            }
        }, isShowErrorToast = true)
    }


    override fun saveCosFile(endPoint: String?, cosKey: String) {
        // On success, img_url is passed through NetUtil.replacer, the status becomes finish, and
        // account info is refreshed with needCheckCoin cleared. On failure, the server message or
        // a default text is toasted and the status becomes fail.
        launch(block = {
            val cosKeyUrl = endPoint + cosKey
            val beautyFaceData = DataService.postOneKeyBeauty(cosKeyUrl).checkDataNotPay()
            upEvent(ReportConfig.click_beauty_pay, ReportConfig.ACIONT_CLICK)
            imgUrl = NetUtil.replacer(beautyFaceData.data?.img_url.orEmpty()).orEmpty()
            beautyStatus.postValue("finish")
            getUserInfo(false)
        }, error = { err ->
            showToast(err.message ?: "美颜失败，请稍后重试")
            beautyStatus.postValue("fail")
        }, isShowDialog = true)
    }
}
