/*
 * Trades a one-login token with the server, either to sign in or to bind a phone number to the
 * current account, and reports the result through loginSuccess. Each path posts false when data is
 * null or the error lambda runs.
 */
package com.dortetix.beautyface.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dortetix.base.utils.AccountUtils
import com.dortetix.beautyface.exts.showToast
import com.dortetix.beautyface.net.DataService
import com.dortetix.beautyface.utils.GlobalEventBus
import com.dortetix.common.basic.BaseViewModel
import com.dortetix.common.net.data.checkData

class OneLoginViewModel : BaseViewModel() {
    var loginSuccess = MutableLiveData<Boolean>()

    fun loginWithOneLogin(token: String) =
        launch({
            val data = checkData(DataService.postMobileOneLogin(token)).data
            if (data == null) {
                loginSuccess.postValue(false)
            } else {
                // The returned user is broadcast before the success flag, so listeners can refresh
                // user info before observers react to true.
                GlobalEventBus.notifyRefreshUserInfo(data)
                loginSuccess.postValue(true)
            }
        }, {
            loginSuccess.postValue(false)
        }, isShowDialog = true)

    fun loginWithOneLoginBind(token: String) =
        launch({
            val data = checkData(DataService.postMobileOneLoginBind(token)).data
            if (data != null) {
                // Only status "0" counts as a successful bind; any other value means the number is
                // already used by an account, as the toast says.
                if (data.status != "0") {
                    showToast("您绑定的手机号已存在账户,请更换手机号")
                    loginSuccess.postValue(false)
                } else {
                    // The stored user gets the new mobile and is rebroadcast; if no user is
                    // stored, the bind still reports true.
                    val userInfo = AccountUtils.getUserInfo()
                    if (userInfo != null) {
                        userInfo.mobile = data.mobile
                        GlobalEventBus.notifyRefreshUserInfo(userInfo)
                    }

                    loginSuccess.postValue(true)
                }
            } else {
                loginSuccess.postValue(false)
            }
        }, {
            loginSuccess.postValue(false)
        }, isShowDialog = true)
}
