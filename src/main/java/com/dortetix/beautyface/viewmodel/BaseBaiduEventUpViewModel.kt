/*
 * A view-model base that sends event reports, loads a home config into an examine flag, and runs a
 * two-stage report handshake for three channel names. The login stage queries with 1. On 200 it
 * posts report 1 and queries again. On 400 it stores a local flag and moves on to the
 * login-and-pay stage. That stage queries with 2, reports on 200, and stores its own flag on 400.
 * The shared queryCount and the flags read through HawkManager end both stages early.
 */
package com.dortetix.beautyface.viewmodel

import com.dortetix.base.BaseApp
import com.dortetix.base.utils.AccountUtils
import com.dortetix.base.utils.HawkManager
import com.dortetix.beautyface.model.EventBean
import com.dortetix.beautyface.net.AppInterface
import com.dortetix.beautyface.net.DataService
import com.dortetix.beautyface.utils.ChannelNameUtil
import com.dortetix.common.basic.BaseViewModel
import com.dortetix.common.constant.ConsLiveBus
import com.dortetix.common.net.RetrofitClient
import com.dortetix.common.net.data.checkData
import com.dortetix.common.utils.livebus.LiveBus
import kotlinx.coroutines.delay
import timber.log.Timber

open class BaseBaiduEventUpViewModel : BaseViewModel() {

    /**
     * Only ever incremented, never reset here, so the cap of "greater than 3" holds for the whole
     * life of the instance.
     */
    private var queryCount = 0

    /**
     * 百度事件上报
     */
    fun upEvent(eventId: String, action: String) {
        //未登录
        if (AccountUtils.getUserInfo()?.token.isNullOrEmpty()) return
        launch({
            val appService = RetrofitClient.getInstance(BaseApp.context)
                    .getDefault(AppInterface::class.java)
            val bean = EventBean(eventId, action)
            checkData(appService.upEvent(bean))
        })
    }

    fun getHomeConfig() {
        launch({
            var json = checkData(DataService.getHomeConfig())

            // A permission of 0 sets false and any other value sets true; missing data or a
            // missing permission clears the flag to null.
            if (json.data?.permission != null) {
                AccountUtils.setExamine(json.data?.permission != 0)
            } else {
                //为null 置空
                AccountUtils.setExamine(null)
            }
            // True is posted on every branch, so observers must read AccountUtils for the actual
            // value.
            LiveBus.get(ConsLiveBus.IS_EXAMINE).post(true)
        })
    }


    /**
     * 上报流程 是否需要上传登录 是否需要上传支付
     * 1.看一看是不是pbd渠道
     */
    fun queryLoginReportStatus(isPay: Boolean) {
        val channelName = ChannelNameUtil.getChannelName(BaseApp.context)
        if (channelName == "pbd1" ||
            channelName == "pbd2" ||
            channelName == "pbd3") {
            //百度渠道
             Timber.e("chy---------查询次数$queryCount")
            // This is checked before the local flag, so once the cap is passed stage 2 is not
            // reached from here either.
            if (queryCount > 3) return
            //2.判断是否已经上报过了-本地先拦截一下
            if (HawkManager.getLogin()) {
                Timber.e("chy----------登录上报过了---本地拦截")
                //2-1，已经上报过了 查询是否付款上报
                queryLoginAndPayReportStatus(isPay)
            } else {
                //3.未上报 需要请求查询一下
                launch({
                    val json = checkData(DataService.postBaiduQuery(1))
                    json.data?.let { baiduBean ->
                        when (baiduBean.code) {
                            // postLoginReportStatus queries again, so this 200 loop repeats until
                            // the server answers differently or the count reaches 4.
                            200 -> {
                                Timber.e("chy---------我要去登录上报了")
                                queryCount += 1
                                postLoginReportStatus(isPay)
                            }

                            404 -> {
                                Timber.e("chy---------暂不处理" + json.msg)
                            }

                            // Storing the flag makes later calls skip the network query and go
                            // straight to stage 2.
                            400 -> {
                                Timber.e("chy---------刚确认登录上报了")
                                HawkManager.putLogin()
                                queryCount += 1
                                //接着查询登录且支付
                                queryLoginAndPayReportStatus(isPay)
                            }

                            else -> {
                                //不上报
                                HawkManager.putLogin()
                                // The login flag is stored here as well, so later calls also jump
                                // to stage 2 without any login report.
                                Timber.e("chy---------登录无需上报" + json.msg)
                            }
                        }
                    }
                })
            }
        } else {
            Timber.e("chy-------------不在推送渠道")
        }

    }

    fun postLoginReportStatus(isPay: Boolean) {
        launch({
            // The report result is not inspected; the follow-up query decides the next step.
            DataService.postBaiduReport(1)
            queryLoginReportStatus(isPay)
        })
    }

    fun queryLoginAndPayReportStatus(isPay: Boolean) {
        if (HawkManager.getLoginAndPay() || queryCount > 3) {
            Timber.e("chy---------登录且支付上报了过了---本地拦截")
            return
        }
        launch({
            val json = checkData(DataService.postBaiduQuery(2))
            json.data?.let { baiduBean ->
                when (baiduBean.code) {
                    200 -> {
                        Timber.e("chy---------登录且支付 去上报")
                        postLoginAndPayReportStatus()
                    }

                    400 -> {
                        Timber.e("chy---------刚确认登录且支付上报了")
                        HawkManager.putLoginAndPay()
                    }

                    // With isPay, each 402 waits 2 s, adds 1 and queries again. Starting from a
                    // count of 0, that gives four polls before the count of 4 stops the fifth
                    // call.
                    402 -> {
                        //支付后延迟2秒再查询
                        if (isPay) {
                            delay(2000)
                            Timber.e("chy---------登录且支付轮询ing")
                            queryCount += 1
                            queryLoginAndPayReportStatus(true)
                        } else {
                            Timber.e("chy---------登录且支付无需上报")
                        }

                    }

                    else -> {
                        Timber.e("chy---------登录且支付无需上报")
                    }
                }
            }
        })

    }

    /**
     * After this report nothing queries again, so the stage-2 flag is only stored on a later 400.
     */
    private fun postLoginAndPayReportStatus() {
        launch({
            DataService.postBaiduReport(2)
        })
    }

}
