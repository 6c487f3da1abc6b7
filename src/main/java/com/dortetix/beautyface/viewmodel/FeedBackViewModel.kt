/*
 * Backs the feedback screens: it loads past feedback into feedbackList and submits feedback or
 * reports, posting the outcome to feedbackSuccess.
 */
package com.dortetix.beautyface.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.dortetix.beautyface.model.FeedbackBean
import com.dortetix.beautyface.net.DataService
import com.dortetix.common.basic.BaseViewModel
import com.dortetix.common.net.data.checkData

class FeedBackViewModel : BaseViewModel() {

    var feedbackList = MutableLiveData<List<FeedbackBean>?>()
    var feedbackSuccess = MutableLiveData<Boolean>()

    /**
     * A failed load posts null, so observers see the same value for an error as for a response
     * without data.
     */
    fun getFeedBackList() {
        launch(block = {
            val response = DataService.getFeedbackList().checkData()
            feedbackList.postValue(response.data)
        }, error = {
            feedbackList.postValue(null)
        })
    }

    fun postFeedBack(content: String?, mobile: String?, imgList: List<Uri>?) {
        launch(block = {
            DataService.postFeedBack(content, mobile, imgList).checkData()
            feedbackSuccess.postValue(true)
        }, error = {
            feedbackSuccess.postValue(false)
        }, isShowDialog = true)
    }

    fun userReport(type: String, content: String, emailOrPhone: String) {
        launch(block = {
            DataService.userReport(type, content, emailOrPhone).checkData()?.let {
                feedbackSuccess.postValue(true)
            }
        }, error = {
            feedbackSuccess.postValue(false)
        }, isShowDialog = true)
    }
}
