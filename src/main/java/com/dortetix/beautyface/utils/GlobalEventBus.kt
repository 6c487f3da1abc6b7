/*
 * Keeps stored user info and subscribers in step: each update is saved through AccountUtils and
 * then emitted on a SharedFlow that replays the latest value.
 */
package com.dortetix.beautyface.utils

import com.dortetix.base.bean.UserInfo
import com.dortetix.base.utils.AccountUtils
import com.dortetix.beautyface.manager.AppPollingManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * 刷新用户信息
 */
object GlobalEventBus {

    // 定义 SharedFlow 用于事件广播
    private val _refreshUserInfo = MutableSharedFlow<UserInfo?>(1, 1)
    val refreshUserInfo: SharedFlow<UserInfo?> = _refreshUserInfo

    // 方法：发射新的用户信息
    fun notifyRefreshUserInfo(userInfo: UserInfo?) {
        AccountUtils.saveUserInfo(userInfo)
        // Because of replay 1, a collector that starts later still receives the last value,
        // including the null sent by clearUserInfo after the user's polling tasks are cleared.
        _refreshUserInfo.tryEmit(userInfo)
    }

    fun clearUserInfo() {
        AppPollingManager.clearTasksForUser()
        notifyRefreshUserInfo(null)
    }

    //更新用户手机
    fun updateUserPhone(phone: String){
        val userInfo = AccountUtils.getUserInfo()
        userInfo?.let {
            it.mobile = phone
            notifyRefreshUserInfo(it)
        }
    }

}
