/*
 * Runs the paid-membership purchase flow: it loads the package list and preselects the first
 * entry, creates an order for the selected package, then starts Alipay or WeChat payment with the
 * signing data the server returns. Alipay SDK calls run on an IO coroutine and send their results
 * as messages to mHandler, which reacts to them. A success result there starts getOrderStatus,
 * which polls the server by the stored order's rid. Once the server confirms payment, the flow
 * posts paySuccess and refreshes user info. createOrderBean is shared state: createOrder must set
 * it before getOrderStatus can poll anything.
 */
package com.dortetix.beautyface.viewmodel

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.AppUtils
import com.hjq.toast.ToastUtils
import com.dortetix.base.BaseApp
import com.dortetix.base.utils.AccountUtils
import com.dortetix.beautyface.model.CreateOrderBean
import com.dortetix.beautyface.model.PayPackageBean
import com.dortetix.beautyface.model.WechatPayData
import com.dortetix.beautyface.model.pay.AuthResult
import com.dortetix.beautyface.model.pay.PayResult
import com.dortetix.beautyface.net.AppInterface
import com.dortetix.beautyface.net.DataService
import com.dortetix.beautyface.utils.GlobalEventBus
import com.dortetix.common.net.RetrofitClient
import com.dortetix.common.net.data.checkData
import com.dortetix.beautyface.exts.showToast
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.delay
import org.json.JSONException
import timber.log.Timber

class MemberCenterViewModel : BaseBaiduEventUpViewModel() {

    /**
     * Set by getPackageList to the first package; toPay refuses to create an order while it is
     * null.
     */
    var selectPayPackageBean:PayPackageBean? = null
    var packageList = MutableLiveData<List<PayPackageBean>>()

    var paySuccess = MutableLiveData<Boolean>()

    /**
     * Read by toPay as the payment channel: 1 leads to Alipay and 2 to WeChat in requestOrdersPay.
     * Any other value ends with a toast.
     */
    var payMode: Int? = 1
    val SDK_PAY_FLAG = 1
    private val SDK_AUTH_FLAG = 2
    var createOrderBean: CreateOrderBean? = null

    /**
     * Counts status polls for the current order; it is reset to 0 when the order is confirmed or
     * the retry limit is reached.
     */
    private var getOrderCount = 0

    fun getPackageList() {
        launch({
            val baseData = DataService.getPackageList().checkData()
            // Only a non-empty list gets a preselected entry. An empty or null list is still
            // posted, so observers can clear the screen.
            if (baseData.data != null && baseData.data!!.isNotEmpty()){
                baseData.data!![0].isSelect = true
                selectPayPackageBean = baseData.data!![0]
            }
            packageList.postValue(baseData.data)

        },{
            // On a failed request, observers get an empty list instead of an error.
            packageList.postValue(emptyList())
        })
    }

    fun getUserInfo() {
        // Without a login token there is no user to refresh, so no request is made.
        if (AccountUtils.getToken().isNullOrEmpty()) return
        launch({
            val baseData = RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).upDataUserInfo().checkData()
            baseData.data?.let {
                GlobalEventBus.notifyRefreshUserInfo(it)
            }
        })
    }


    fun getOrderStatus() {
        // Polling needs the order created by createOrder; without one the call does nothing.
        val createOrderBean = createOrderBean ?: return
        // Incremented before each request. With status never "2", the calls run 1, 2, 3: the first
        // two wait one second and poll again, and the third shows the failure toast.
        getOrderCount++
        launch({
            val status = RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).getOrderStatus(createOrderBean.rid).checkData()
            status.data?.let {
                if ("2" == it.status) { //标识支付成功
                    getOrderCount = 0
                    paySuccess.postValue(true)
                    ToastUtils.show("支付成功")
                    queryLoginReportStatus(true)
                    getUserInfo()
                } else if (getOrderCount >= 3) {
                    getOrderCount = 0
                    ToastUtils.show("支付失败")
                } else {
                    // Each retry launches a new coroutine through a recursive call after this
                    // pause. The counter is therefore the only limit on the loop.
                    delay(1000)
                    getOrderStatus()
                }
            }
        })
    }

    fun toPay(activity: Activity) {
        if (selectPayPackageBean == null) {
            ToastUtils.show("请确认要选择的套餐")
            return
        }
        // A missing flag falls to the else branch, so it is treated like "0". Value "2" sends the
        // order through the signing path in requestOrdersPay.
        when (selectPayPackageBean?.is_continuous ?: "") {
            "0" -> {
                createOrder(activity, selectPayPackageBean?.id, payMode, 0)
            }
            "1" -> {
                ToastUtils.show( "本版本暂不支持该套餐，请更新至最新app")
            }
            "2" -> {
                createOrder(activity, selectPayPackageBean?.id, payMode, 2)
            }
            else -> {
                createOrder(activity, selectPayPackageBean?.id, payMode, 0)
            }
        }
    }



    private fun createOrder(activity: Activity, packageId: String?, pay_mode: Int?, isPayPage: Int) {
        launch({
            // A null package id is sent as an empty string rather than stopping the call.
            val baseCreateOrderData = DataService.createOrder(packageId ?: "").checkData()
            // Stored before payment starts, because the handler's success branch later polls its
            // rid through getOrderStatus.
            createOrderBean = baseCreateOrderData.data
            return@launch requestOrdersPay(activity,baseCreateOrderData.data?.rid,pay_mode,isPayPage)
        })
    }
    /**
     * Receives Alipay results sent from the IO coroutines, so that the toasts and getOrderStatus
     * run on the handler's thread and not on the IO thread.
     */
    private val mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == SDK_PAY_FLAG) {
                // The message object is the raw result map returned by payV2 in callAlipay.
                val payResult = PayResult(msg.obj as Map<String, String>)

                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                val resultInfo = payResult.result // 同步返回需要验签的信息
                val resultStatus = payResult.resultStatus

                Timber.e("alipay="+payResult.toString())

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    getOrderStatus()
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    ToastUtils.show("支付结果确认中")
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtils.show("您已取消支付")
                } else {
                    ToastUtils.show("支付失败")
                }
            } else if (msg.what == SDK_AUTH_FLAG) {
                // Handles the AuthTask result from callAlipay2, used for orders sent through the
                // signing path; only "9000" counts as success here.
                val authResultV6: AuthResult = AuthResult(msg.obj as Map<String, String>, true)
                val resultStatus: String = authResultV6.getResultStatus() ?: ""
                if (TextUtils.equals(resultStatus, "9000")) {
                    getOrderStatus()
                } else {
                    ToastUtils.show("支付失败")
                }
            }
        }
    }
    private fun callAlipay(activity: Activity, aliData: String) {
        // payV2 blocks until the Alipay screen returns, so it runs on IO; the result is sent back
        // to mHandler.
        launchOnIO {
            val alipay = PayTask(activity)
            val result = alipay.payV2(aliData, true)

            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
    }
    private fun callAlipay2(aliData: String,activity: Activity) {
        launchOnIO {
            // Same pattern as callAlipay, but with AuthTask.authV2 on the signing data, tagged
            // SDK_AUTH_FLAG.
            val authTask = AuthTask(activity)
            val result: Map<String, String> = authTask.authV2(aliData, true)

            val msg = Message()
            msg.what = SDK_AUTH_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
    }
    fun requestOrdersPay(activity: Activity,order_num: String?, model: Int?, isPayPage:Int) {
        Timber.e("pay-----order_num: $order_num+ modle: $model")
        // Value 2 comes from toPay for packages flagged "2". It requests signing content, and only
        // pay mode 1 (Alipay) is handled on this path.
        if (isPayPage == 2) {
            launch({
                val ordersPayPageBean = DataService.postAliSignPay(order_num).checkData()
                ordersPayPageBean?.data?.let {
                    when (model) {
                        1 -> //支付宝唤起
                        {
                            // An empty signing string is reported with a toast and ends the flow
                            // before any SDK call.
                            if (it.content.isNullOrEmpty()) {
                                showToast("ali_data为空")
                                return@let
                            }
                            callAlipay2(it.content.toString(),activity)
                        }
                        else ->
                            showToast("支付方式错误")
                    }
                }
            })
        } else {
            launch({
                // The direct-pay response holds data for both channels; model then picks which one
                // to use.
                val ordersPayBean = DataService.postPay(order_num, payMode).checkData()
                ordersPayBean?.data?.let {
                    when (model) {
                        1 -> //支付宝唤起
                        {
                            if (it.ali_data.isNullOrEmpty()) {
                                showToast("ali_data为空")
                                return@let
                            }
                            callAlipay(activity, it.ali_data!!)
                        }
                        2 -> //微信唤起
                        {
                            // WeChat payment needs the WeChat app on the device, so a missing app
                            // gets a toast instead of a request.
                            if (AppUtils.isAppInstalled("com.tencent.mm")) {
                                callWechatPay(it.weixin_data,activity)
                            } else {
                                showToast("请您先安装微信")
                            }
                        }
                        else ->
                            showToast("支付方式错误")
                    }
                }
            })
        }
    }
    private fun callWechatPay(wechatData: WechatPayData,mActivity: Activity) {
        val wxapi = WXAPIFactory.createWXAPI(mActivity, wechatData.appid)
        // Keeps the app id from the order response in AccountUtils, where other code can read it
        // after the request is sent.
        AccountUtils.wechat_app_id = wechatData.appid
        // The app id is registered with the WeChat API before the pay request is sent, then every
        // PayReq field is copied from the server's response.
        wxapi.registerApp(wechatData.appid)
        try {
            val reqBean = PayReq()
            reqBean.appId = wechatData.appid //你的微信appid
            reqBean.appId = wechatData.appid //你的微信appid
            reqBean.partnerId = wechatData.partnerid //商户号
            reqBean.prepayId = wechatData.prepayid //预支付交易会话ID
            reqBean.nonceStr = wechatData.noncestr //随机字符串
            reqBean.timeStamp = wechatData.timestamp.toString() //时间戳
            reqBean.packageValue = wechatData.mypackage //扩展字段
            reqBean.sign = wechatData.sign //签名
            wxapi.sendReq(reqBean) //发送调起微信的请求
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
