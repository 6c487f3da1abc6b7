/*
 * Holds the phone number the user typed and uses it for SMS code, SMS login, bind check and phone
 * binding calls to DataService. Each outcome is reported through its own LiveData flag.
 * mobilePhone must be set before these calls: getSmsCode and postBindPhone skip the request when
 * it is null, and postSmsLogin sends an empty string instead.
 */
package com.dortetix.beautyface.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.ToastUtils
import com.dortetix.base.utils.AccountUtils
import com.dortetix.beautyface.net.DataService
import com.dortetix.beautyface.utils.GlobalEventBus
import com.dortetix.common.basic.BaseViewModel
import com.dortetix.common.net.data.checkData

class LoginViewModel : BaseViewModel() {

    /**
     * This is the shared input read by every request below.
     */
    var mobilePhone: String? = null
    var getCodeSuccess = MutableLiveData<Boolean>()
    var loginSuccess = MutableLiveData<Boolean>()
    var phoneCanBind = MutableLiveData<Boolean>()
    var bindPhoneSuccess = MutableLiveData<Boolean>()

    //获取验证码
    fun getSmsCode() {
        val phone = mobilePhone ?: return
        // For this one number no request is sent, and success is posted and toasted at once.
        if (phone == "18000000000") {
            getCodeSuccess.postValue(true)
            ToastUtils.show("获取验证码成功")
            return
        }
        launch({
            checkData(DataService.getSmsCode(mobilePhone!!))
            getCodeSuccess.postValue(true)
            ToastUtils.show("获取验证码成功")
        }, {
            getCodeSuccess.postValue(false)
        }, isShowDialog = true)
    }

    //短信登录
    fun postSmsLogin(code: String) {
        launch({
            // On success, userInfo.data is passed to GlobalEventBus before loginSuccess is set to
            // true; if checkData fails, the error block sets it to false.
            val userInfo = checkData(
                DataService.postPhoneLogin(
                    mobilePhone ?: "", code
                )
            )
            GlobalEventBus.notifyRefreshUserInfo(userInfo.data)
            loginSuccess.postValue(true)
        }, {
            loginSuccess.postValue(false)
        }, isShowDialog = true)
    }

    //先校验手机号是不是由其他账号注册
    fun checkBindPhone() {
        // Matching the stored account mobile stops a rebind to the current number without any
        // network call.
        if (AccountUtils.getUserInfo()?.mobile == mobilePhone) {
            ToastUtils.show("您已绑定该手机号，如需更换请输入新手机号")
            return
        }
        launch({
            val phone = mobilePhone ?: return@launch
            phoneCanBind.postValue(checkData(DataService.checkBindPhone(phone)).let {
                // Status "0" allows binding and "1" shows the already-bound toast; any other
                // value, including null data, posts false without a message.
                when (it.data?.status) {
                    "0" -> true
                    "1" -> {
                        ToastUtils.show("该手机号已被绑定")
                        false
                    }

                    else -> false
                }
            })
        }, isShowDialog = true)
    }

    //绑定手机号
    fun postBindPhone(code: String) {
        launch({
            val phone = mobilePhone ?: return@launch
            // bindPhoneSuccess and the GlobalEventBus phone update happen only after checkData
            // returns; if it fails, the error block posts false.
            checkData(DataService.postBindPhone(phone, code))
            bindPhoneSuccess.postValue(true)
            GlobalEventBus.updateUserPhone(phone)
        }, {
            bindPhoneSuccess.postValue(false)
        }, isShowErrorToast = true, isShowDialog = true)
    }
}
