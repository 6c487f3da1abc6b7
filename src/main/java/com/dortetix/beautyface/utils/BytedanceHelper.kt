/*
 * Builds a BDConvertConfig with launch events, play sessions and OAID turned on and logging off,
 * then starts BDConvert with it; the Android ID the SDK asks for is read through a callback.
 */
package com.dortetix.beautyface.utils

import com.bytedance.ads.convert.BDConvert
import com.bytedance.ads.convert.config.BDConvertConfig
import com.bytedance.ads.convert.depend.CustomAndroidIDCallback
import com.dortetix.beautyface.AppApplication
import com.dortetix.common.utils.CommonUtil

object BytedanceHelper {

    fun init() {
        val bdConvertConfig = BDConvertConfig()
        bdConvertConfig.setAutoSendLaunchEvent(true)
        bdConvertConfig.setEnableLog(false)
        bdConvertConfig.setPlaySessionEnable(true)
        bdConvertConfig.setEnableOAID(true)
        bdConvertConfig.setCustomAndroidIDCallback(object : CustomAndroidIDCallback {
            override fun get(): String {
                val androidId = CommonUtil.getAndroidId(AppApplication.context);
                // Falls back to an empty string because the callback must return a non-null
                // String.
                return androidId ?: ""
            }
        })
        BDConvert.init(AppApplication.application, bdConvertConfig)
    }

}
