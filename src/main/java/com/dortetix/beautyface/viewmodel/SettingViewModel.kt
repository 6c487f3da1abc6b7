/*
 * Sends logout and version requests through DataService inside launch and publishes each result as
 * LiveData.
 */
package com.dortetix.beautyface.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dortetix.beautyface.model.VersionData
import com.dortetix.beautyface.net.DataService
import com.dortetix.common.basic.BaseViewModel
import com.dortetix.common.net.data.checkData

class SettingViewModel : BaseViewModel() {

    var loginOutSuccess = MutableLiveData<Boolean>()
    var versionData = MutableLiveData<VersionData>()

    fun sendLoginOut() {

        launch({
            DataService.sendLoginOut()
                .checkData()
                .apply {
                    // The value posted here is always true, so observers respond to the event
                    // itself.
                    loginOutSuccess.postValue(true)
                }
        }, {
        })

    }

    fun getVersionIndex() {
        launch({
            DataService.getVersionIndex()
                .checkData()
                .apply {
                    // A null payload posts nothing and leaves the previous value in place.
                    data?.let { versionData.postValue(it) }
                }
        })

    }

}
