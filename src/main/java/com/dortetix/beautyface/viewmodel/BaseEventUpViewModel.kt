/*
 * Base view model that reports user events and loads the home config, both through launch. The
 * home config call stores a review flag in AccountUtils and then posts on the IS_EXAMINE bus
 * channel.
 */
package com.dortetix.beautyface.viewmodel

import com.dortetix.base.BaseApp
import com.dortetix.base.utils.AccountUtils
import com.dortetix.beautyface.model.EventBean
import com.dortetix.beautyface.net.AppInterface
import com.dortetix.beautyface.net.DataService
import com.dortetix.common.basic.BaseViewModel
import com.dortetix.common.constant.ConsLiveBus
import com.dortetix.common.net.RetrofitClient
import com.dortetix.common.net.data.checkData
import com.dortetix.common.utils.livebus.LiveBus

open class BaseEventUpViewModel : BaseViewModel() {


    /**
     * 记录事件，仅在已登录时上报
     */
    fun upEvent(eventId: String, action: String) {
        val token = AccountUtils.getUserInfo()?.token
        // A null or empty token skips the request entirely, so logged-out users send nothing.
        if (!token.isNullOrEmpty()) {
            launch({
                val reqBody = EventBean(eventId, action)
                RetrofitClient
                    .getInstance(BaseApp.getContext()).getDefault(AppInterface::class.java).upEvent(reqBody).checkData()
            }, isShowDialog = false)
        }
    }

    /**
     * 获取首页配置，根据 permission 设置审核状态
     * permission 为空时审核状态置空
     */
    fun getHomeConfig() {
        launch({
            DataService.getHomeConfig().checkData().apply {
                // A permission of 0 gives false, any other number such as 1 gives true, and a null
                // permission stores null.
                AccountUtils.setExamine(if (data?.permission != null) !(data?.permission == 0) else null)
                // The posted value is always true, whatever flag was stored above.
                LiveBus.get(ConsLiveBus.IS_EXAMINE).post(true)
            }
        })
    }




}
