/*
 * Fetches, deletes and merges face images through DataService, running each request inside launch.
 * The fetched list goes out through faceBeanList. A merge reports a click event chosen by its type
 * and posts the resulting id on the merge_success LiveBus channel.
 */
package com.dortetix.beautyface.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.dortetix.base.bean.ReportConfig
import com.dortetix.beautyface.exts.showToast
import com.dortetix.beautyface.model.FaceBean
import com.dortetix.beautyface.net.DataService
import com.dortetix.common.constant.ConsLiveBus
import com.dortetix.common.net.data.checkData
import com.dortetix.common.net.data.checkDataNotPay
import com.dortetix.common.utils.livebus.LiveBus
import timber.log.Timber

class SelectImgModel : BaseEventUpViewModel() {

    var faceBeanList = MutableLiveData<List<FaceBean>?>()

    fun getFaceImgList() {
        launch({
            DataService
                .getFaceImgList(10000)
                .checkData().apply {
                    // postValue works from any thread, and the nullable list type lets a null data
                    // be passed straight through.
                    faceBeanList.postValue(data)
                }
        }, {
            // The second block posts null, so observers can tell this outcome apart from an empty
            // list.
            faceBeanList.postValue(null)
        }, isShowDialog = true)
    }

    fun deleteFaceImg(id: String) {
        launch({
            DataService
                .deleteFaceImg(id)
                .checkData()

            // The toast follows the checkData call, so it comes only after the delete response has
            // been checked.
            showToast("照片已删除")
        })
    }

    fun mergeFaceImg(type: String, id: String, imgUrl: String) {
        launch({
            DataService
                .mergeFaceImg(type, id, imgUrl)
                .checkDataNotPay().apply {
                    // Any type other than exactly "image" is reported as a video pay click; for
                    // example, "video" takes the else branch.
                    if (type == "image") {
                        upEvent(ReportConfig.click_image_pay, ReportConfig.ACIONT_CLICK)
                    } else {
                        upEvent(ReportConfig.click_video_pay, ReportConfig.ACIONT_CLICK)
                    }
                    // Only the merged id is posted, and it is null when data is null.
                    LiveBus.get(ConsLiveBus.merge_success).post(data?.id)
                }
        }, {
            Timber.e("chy-------" + Gson().toJson(it))
        }, isShowDialog = true)
    }

}
