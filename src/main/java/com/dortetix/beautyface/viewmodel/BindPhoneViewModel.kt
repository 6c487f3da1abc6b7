/*
 * Drives the phone-binding screen: it checks whether a number may be bound, requests an SMS code,
 * and then submits the phone and code. Each step runs through launch with a dialog shown. Each
 * step reports its outcome to observers through its own LiveData.
 */
package com.dortetix.beautyface.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.ToastUtils
import com.dortetix.base.utils.AccountUtils
import com.dortetix.beautyface.net.DataService
import com.dortetix.beautyface.utils.GlobalEventBus
import com.dortetix.common.basic.BaseViewModel
import com.dortetix.common.net.data.checkData

class BindPhoneViewModel : BaseViewModel() {

    var phoneCanBind = MutableLiveData<Boolean>()
    var getSmsSuccess = MutableLiveData<Boolean>()
    var bindPhoneSuccess = MutableLiveData<Boolean>()


    /**
     * If the number equals the stored mobile, this shows a toast, skips the server check and posts
     * nothing. With no stored user, the comparison is false and the check goes ahead. Only status
     * "0" posts true; "1", any other value or null data posts false.
     */
    fun checkBindPhone(phone: String) {
        val userInfo = AccountUtils.getUserInfo()
        if (userInfo?.mobile.equals(phone)) {
            ToastUtils.show("您已绑定该手机号，如需更换请输入新手机号")
            return
        }
        launch(isShowDialog = true, block = {
            val response = checkData(DataService.checkBindPhone(phone))
            var canBind = false
            val data = response.data
            // "0": not bound yet, "1": already bound to another account
            when (data?.status) {
                "0" -> canBind = true
                "1" -> ToastUtils.show("该手机号已被绑定")
                else -> {

                }
            }
            phoneCanBind.postValue(canBind)
        })
    }

    fun getSms(phone: String) {
        launch(isShowDialog = true, block = {
            checkData(DataService.getSms(phone))
            getSmsSuccess.postValue(true)
        }, error = {
            getSmsSuccess.postValue(false)
        })
    }


    /**
     * Posts success before pushing the new phone to GlobalEventBus. The error block is empty, so a
     * failure posts nothing to bindPhoneSuccess.
     */
    fun postBindPhone(phone: String, code: String) {
        launch(isShowDialog = true, block = {
            checkData(DataService.postBindPhone(phone, code))
            bindPhoneSuccess.postValue(true)
            GlobalEventBus.updateUserPhone(phone)
        }, error = {

        })
    }

}
