/*
 * Sends the account cancellation request with a dialog shown and posts true to cancellationSuccess
 * once it returns. No error handler is given, so a failure posts nothing.
 */
package com.dortetix.beautyface.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dortetix.beautyface.net.DataService
import com.dortetix.common.basic.BaseViewModel
import com.dortetix.common.net.data.checkData

class CancellationViewModel: BaseViewModel() {

    var cancellationSuccess = MutableLiveData<Boolean>()

    fun sendCancellation() {
        launch(isShowDialog = true, block = {
            checkData(DataService.sendCancellation())
            cancellationSuccess.postValue(true)
        })
    }

}
