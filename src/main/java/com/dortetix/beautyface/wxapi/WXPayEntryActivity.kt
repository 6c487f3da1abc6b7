/*
 * Receives WeChat pay results: the launching intent and every later one are passed to the WeChat
 * API, whose onResp callback logs the result code and message, posts an empty event on the
 * wechat_pay LiveBus channel whatever the code, and closes the screen.
 */
package com.dortetix.beautyface.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dortetix.base.utils.AccountUtils
import com.dortetix.common.constant.ConsLiveBus
import com.dortetix.common.utils.livebus.LiveBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import timber.log.Timber

class WXPayEntryActivity : Activity(),IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, AccountUtils.wechat_app_id)

        api?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Timber.e("WXEntryActivity onNewIntent")
        // setIntent is needed so that getIntent() on the next line returns this new intent rather
        // than the one that first created the activity.
        setIntent(intent)
        api?.handleIntent(getIntent(), this)
    }

    override fun onReq(baseReq: BaseReq) {}

    override fun onResp(baseResp: BaseResp) {
        val errorCode = baseResp.errCode
        val errorMsg = baseResp.errStr
        Timber.e("wxpay="+errorCode+"-"+errorMsg)

        LiveBus.get(ConsLiveBus.wechat_pay).post("")

        finish()
    }

}
