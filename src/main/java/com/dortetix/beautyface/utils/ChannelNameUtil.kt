/*
 * Resolves the distribution channel once and caches it: the Walle channel read from the APK is the
 * base value, with "p1huawei" when Walle finds none. Three marker values are swapped for the
 * channel reported by a matching SDK, each with its own fallback when that SDK returns nothing.
 */
package com.dortetix.beautyface.utils

import android.content.Context
import com.bytedance.hume.readapk.HumeSDK
import com.kwai.monitor.payload.TurboHelper
import com.dortetix.base.BaseApp
import com.dortetix.common.utils.CommonUtil
import com.meituan.android.walle.WalleChannelReader
import com.tencent.vasdolly.helper.ChannelReaderUtil

/**
 * 获取渠道号
 */
object ChannelNameUtil {

    /**
     * Once non-null, getChannelName returns this cached value without reading again.
     */
    var channel: String? = null //渠道号

    /**
     * 获取渠道名
     * ATTTF 穿山甲 --从 HumeSDK 获取
     * GDT 腾讯广告 --从 VasDolly 获取
     * KSFB 快手 --从 TurboHelper 获取
     */
    fun getChannelName(context: Context?): String? {
        //检测是否 获取过渠道号 获取过就不继续获取
        if(channel!=null){
            return channel
        }
        // Walle is read with BaseApp.context; only the SDK lookups below use the context argument.
        channel = WalleChannelReader.getChannel(BaseApp.context)
        if(channel==null){
            channel = "p1huawei"
        }
        // Example: Walle gives "GDT" and VasDolly returns empty, so channel becomes "txgdt"; any
        // other Walle value is kept as is.
        if (channel == "ATTTF") {
            val channel1 = HumeSDK.getChannel(context)
            if (channel1.isNullOrEmpty()) {
                this.channel = "TF0"
            } else {
                this.channel = channel1
            }
        } else if (channel == "GDT") {
            val channel1 = ChannelReaderUtil.getChannel(context)
            if (channel1.isNullOrEmpty()) {
                this.channel = "txgdt"
            } else {
                this.channel = channel1
            }
        } else if (channel == "KSFB") {
            val channel1 = TurboHelper.getChannel(context)
            if (channel1.isNullOrEmpty()) {
                this.channel = "kwai"
            } else {
                this.channel = channel1
            }
        }
        // Reached only on the first resolution, so CommonUtil is told the channel once per
        // process.
        CommonUtil.setChannelName(channel)
        return channel


    }
}
