/*
 * Sends two requests in order inside one launch block: it fetches the home banner, then posts a
 * phone login and shows the returned mobile number in a toast. The error lambda logs the failure
 * with Timber, and onComplete logs a final line.
 */
package com.dortetix.beautyface.viewmodel

import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.dortetix.beautyface.net.DataService
import com.dortetix.common.basic.BaseViewModel
import com.dortetix.common.net.data.checkData
import timber.log.Timber

class NetTestViewModel : BaseViewModel() {

    fun getMessage(){
            launch(
                {
                    checkData(DataService.getHomeBanner())
                    // The data field may be null, so the toast gets null when the login returns no
                    // payload.
                    val data = checkData(DataService.postPhoneLogin(mobile = "18000000000", code = "0000")).data
                    ToastUtils.show(data?.mobile)
                }, {
            //网络环境与数据异常
            Timber.e("dbg---------scene1:  我报错了" + Gson().toJson(it))
            Timber.e("dbg---------scene1:  我报错了" + it.message)
        }, true, true,

            onComplete = {
                Timber.e("dbg---------scene1:  最终执行了")
            })

    }


}
