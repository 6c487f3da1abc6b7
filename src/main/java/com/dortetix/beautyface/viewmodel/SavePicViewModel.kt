/*
 * Fetches the WeChat service info and publishes it through wechatServiceBean for observers.
 */
package com.dortetix.beautyface.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dortetix.beautyface.model.WechatServiceBean
import com.dortetix.beautyface.net.DataService
import com.dortetix.common.basic.BaseViewModel
import com.dortetix.common.net.data.checkData

class SavePicViewModel : BaseViewModel() {

    var wechatServiceBean = MutableLiveData<WechatServiceBean>()

    fun getWechatService() = launch({
        val data = checkData(DataService.getWechatService())
        // A null payload leaves the LiveData unchanged, so observers keep any earlier value.
        if (data.data != null){
            wechatServiceBean.postValue(data.data)
        }
    })
}
