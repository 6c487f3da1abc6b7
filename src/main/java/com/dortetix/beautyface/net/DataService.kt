/*
 * Wraps each backend call of the app as a suspend function on one companion object. Every method
 * gets the Retrofit client for the application context, asks it for an AppInterface implementation
 * and forwards its arguments, packing some into a SimpleBean body first. It then returns the
 * server's BaseResponse unchanged. Callers can run these functions inside launch at the bottom,
 * which runs a suspend block on GlobalScope, turns any thrown error into an optional toast plus an
 * onError callback, and calls onComplete once whether the block succeeded or failed. The methods
 * keep no state of their own, so they can be called in any order; only postFeedBack does local
 * work, turning picked image Uris into one JSON text before sending.
 */
package com.dortetix.beautyface.net

import android.net.Uri
import com.blankj.utilcode.util.UriUtils
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.dortetix.base.BaseApp
import com.dortetix.base.bean.MaterialBean
import com.dortetix.base.bean.SimpleBean
import com.dortetix.base.bean.UserInfo
import com.dortetix.base.utils.Utils
import com.dortetix.beautyface.model.BaiduReportBean
import com.dortetix.beautyface.model.CreateOrderBean
import com.dortetix.beautyface.model.FaceBean
import com.dortetix.beautyface.model.FeedbackBean
import com.dortetix.beautyface.model.HomeBanner
import com.dortetix.beautyface.model.HomeConfig
import com.dortetix.beautyface.model.OrdersPayBean
import com.dortetix.beautyface.model.OrdersPayPageBean
import com.dortetix.beautyface.model.PayPackageBean
import com.dortetix.beautyface.model.VersionData
import com.dortetix.beautyface.model.WechatServiceBean
import com.dortetix.common.bean.BannerBean
import com.dortetix.common.net.RetrofitClient
import com.dortetix.common.net.data.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds nothing per instance; all entry points live in the companion object, so callers write
 * DataService.getHomeBanner() without creating an object.
 */
class DataService {
    companion object {

        // 首页轮播
        suspend fun getHomeBanner(): BaseResponse<HomeBanner> {
            // Every method below does the same lookup: client for BaseApp.context, then the
            // AppInterface proxy. The BaseResponse comes back untouched, and a failed request
            // surfaces as an exception that the caller must catch, as launch does.
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).getHomeBanner()
        }

        // 首页配置
        suspend fun getHomeConfig(): BaseResponse<HomeConfig> {
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).getHomeConfig()
        }

        // 版本更新
        suspend fun getVersionIndex(): BaseResponse<VersionData> {
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).getVersionIndex()
        }

        // 客服二维码地址
        suspend fun getWechatService(): BaseResponse<WechatServiceBean> {
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).getWechatService()
        }

        // 设备激活
        suspend fun postActivation(): BaseResponse<Any> {
            // No parameters are passed, and the result type Any means callers can only inspect the
            // response wrapper, not a typed payload.
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).postActivation()
        }

        // 免登录
        suspend fun postDeviceLogin(): BaseResponse<UserInfo> {
            // Returns a UserInfo without any credentials passed from here, unlike postPhoneLogin
            // and postMobileOneLogin below.
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).postDeviceLogin()
        }

        // 登录记录
        suspend fun postLoginReport(): BaseResponse<Any> {
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).postLoginReport()
        }


        //睡眠
        suspend fun sleep1(): String {
            // Suspends for 1000 ms without blocking the thread, then returns the number of seconds
            // waited as text; sleep3 and sleep5 follow the same pattern with 3000 ms and 5000 ms.
            delay(1000)
            return "1"
        }

        suspend fun sleep3(): String {
            delay(3000)
            return "3"
        }

        suspend fun sleep5(): String {
            delay(5000)
            return "5"
        }

        /**
         * 获取短信验证码
         */
        suspend fun getSmsCode(mobile: String?): BaseResponse<Any> {
            // Only mobile is set in the SimpleBean; its other fields keep whatever defaults
            // SimpleBean declares, and a null mobile is not checked here.
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).getSmsCode(
                    SimpleBean(
                        mobile = mobile,
                    )
                )
        }

        /**
         * 用户注销
         */
        suspend fun sendCancellation(): BaseResponse<Any> {
            // Takes no arguments, so which account it acts on is not chosen in this method.
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).sendCancellation()
        }

        /**
         * 一键美颜
         */
        suspend fun postOneKeyBeauty(imageUrl: String?): BaseResponse<BannerBean> {
            // imageUrl goes straight to the interface method as a plain argument rather than in a
            // SimpleBean body, and the result is typed as BannerBean.
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).postOneKeyBeauty(imageUrl)
        }

        /**
         * 重试合成
         */
        suspend fun retryMerge(id: String?): BaseResponse<Any> {
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).retryMerge(id)
        }

        /**
         * 示例合成
         */
        suspend fun getMaterialList(
            page: String?,
            pageSize: Int,
            type: String?
        ): BaseResponse<List<MaterialBean>> {
            // page and type are both String?, so swapping them at a call site still compiles;
            // getMineMaterialList below takes the same three arguments in the same order.
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).getMaterialList(page, pageSize, type)
        }

        /**
         * 待合成
         */
        suspend fun getProcessList(): BaseResponse<List<MaterialBean>> {
            // No paging arguments are passed here, unlike the two material list calls around it.
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).getProcessList()
        }

        /**
         * 已合成
         */
        suspend fun getMineMaterialList(
            page: String?,
            pageSize: Int,
            type: String?
        ): BaseResponse<List<MaterialBean>> {
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).getMineMaterialList(page, pageSize, type)
        }

        /**
         * 删除合成
         */
        suspend fun delMyMerge(id: String?): BaseResponse<Any> {
            // id may be null and is forwarded without a check, as in setFileRead and
            // checkMergeDetail.
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).delMyMerge(id)
        }


        /**
         * 设置已读
         */
        suspend fun setFileRead(id: String?): BaseResponse<Any> {
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).setFileRead(id)
        }


        /**
         * 首次登录检查绑定手机号
         */
        suspend fun checkBindPhone(mobile: String?): BaseResponse<SimpleBean> {
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).checkBindPhone(mobile)
        }

        /**
         * 人脸列表
         */
        suspend fun getFaceImgList(pageSize: Int): BaseResponse<List<FaceBean>> {
            // Unlike the material lists, only pageSize is sent and no page argument.
            return RetrofitClient.getInstance(BaseApp.context).getDefault(AppInterface::class.java)
                .getFaceImgList(pageSize)
        }

        /**
         * 检查合成
         */
        suspend fun checkMergeDetail(id: String?): BaseResponse<MaterialBean> {
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).checkMergeDetail(id)
        }

        /**
         * 人脸合图
         */
        suspend fun mergeFaceImg(
            type: String?,
            id: String?,
            imageUrl: String?
        ): BaseResponse<MaterialBean> {
            // The three values are forwarded in the order type, id, imageUrl; all are nullable
            // strings, so a wrong order is not caught by the compiler.
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).mergeFaceImg(type, id, imageUrl)
        }

        /**
         * 删除人脸
         */
        suspend fun deleteFaceImg(id: String?): BaseResponse<SimpleBean> {
            return RetrofitClient.getInstance(BaseApp.context).getDefault(AppInterface::class.java)
                .deleteFaceImg(id)
        }

        /**
         * 绑定手机号
         */
        suspend fun postBindPhone(mobile: String?, code: String?): BaseResponse<Any> {
            // mobile and code travel as SimpleBean.mobile and SimpleBean.check_code; checkSms
            // below builds the identical body for a different endpoint.
            return RetrofitClient.getInstance(BaseApp.context).getDefault(AppInterface::class.java).postBindPhone(
                    SimpleBean(
                        mobile = mobile,
                        check_code = code
                    )
                )
        }

        /**
         * 校验验证码
         */
        suspend fun checkSms(mobile: String?, code: String?): BaseResponse<Any> {
            return RetrofitClient.getInstance(BaseApp.context).getDefault(AppInterface::class.java)
                .checkSms(
                    SimpleBean(
                        mobile = mobile,
                        check_code = code
                    )
                )
        }

        /**
         * 编辑短信
         */
        suspend fun getSms(mobile: String?): BaseResponse<Any> {
            // Builds the same single-field body as getSmsCode but calls a different interface
            // method.
            return RetrofitClient.getInstance(BaseApp.context).getDefault(AppInterface::class.java).getSms(
                    SimpleBean(
                        mobile = mobile
                    )
                )
        }

        /**
         * 退出登录
         */
        suspend fun sendLoginOut(): BaseResponse<Any> {
            return RetrofitClient.getInstance(BaseApp.context).getDefault(AppInterface::class.java)
                .sendLoginOut()
        }


        /**
         * 手机号登录
         */
        suspend fun postPhoneLogin(mobile: String?, code: String?): BaseResponse<UserInfo> {
            // Unlike postBindPhone, mobile and code are handed to phoneLogin as separate arguments
            // rather than wrapped in a SimpleBean.
            return RetrofitClient.getInstance(BaseApp.context).getDefault(AppInterface::class.java)
                .phoneLogin(mobile, code)
        }


        /**
         * 刷新用户信息
         */
        suspend fun upDataUserInfo(): BaseResponse<UserInfo> {
            return RetrofitClient.getInstance(BaseApp.context).getDefault(AppInterface::class.java)
                .upDataUserInfo()
        }

        /**
         * 检查购买/刷新用户会员知信息
         */
        suspend fun checkMemberBuy(): BaseResponse<SimpleBean> {
            return RetrofitClient.getInstance(BaseApp.context).getDefault(AppInterface::class.java)
                .checkMemberBuy()
        }


        /**
         * 手机一键登录
         */
        suspend fun postMobileOneLogin(token: String?): BaseResponse<UserInfo> {
            // The token is wrapped as SimpleBean(token = token) here, while postMobileOneLoginBind
            // forwards the same kind of value bare.
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).mobileOneLogin(
                    SimpleBean(token = token)
                )
        }

        /**
         * 手机一键登录绑定
         */
        suspend fun postMobileOneLoginBind(token: String?): BaseResponse<SimpleBean> {
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).mobileOneLoginBind(token)
        }

        /**
         * 获取问题类型列表
         */
        suspend fun getFeedbackList(): BaseResponse<List<FeedbackBean>> {
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).getFeedbackList()
        }

        /**
         * 获取列表
         */
        suspend fun getPackageList(): BaseResponse<List<PayPackageBean>> {
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).getPackageList()
        }

        /**
         * 百度上报
         */
        suspend fun postBaiduReport(type: Int): BaseResponse<BaiduReportBean> {
            // type is an Int placed in SimpleBean.type; postBaiduQuery sends the same shape to a
            // different endpoint, and both return BaiduReportBean.
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).postBaiduReport(SimpleBean(type = type))
        }

        /**
         * 百度查询
         */
        suspend fun postBaiduQuery(type: Int): BaseResponse<BaiduReportBean> {
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).postBaiduQuery(SimpleBean(type = type))
        }

        /**
         * 创建订单
         */
        suspend fun createOrder(package_id: String?): BaseResponse<CreateOrderBean> {
            // The parameter package_id is written into the SimpleBean field packages_id, with an
            // extra s, which is the name the body carries.
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java)
                .createOrder(SimpleBean(packages_id = package_id))
        }


        /**
         * 支付宝订阅服务
         */
        suspend fun postAliSignPay(rid: String?): BaseResponse<OrdersPayPageBean> {
            // rid is the only field set in the body.
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java)
                .postAliSignPay(SimpleBean(rid = rid))
        }

        /**
         * 支付下单
         */
        suspend fun postPay(rid: String?, pay_mode: Int?): BaseResponse<OrdersPayBean> {
            Timber.e("dev---------" + rid + "-------" + pay_mode)
            // pay_mode is a nullable Int and, like rid, goes into the body without a check.
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).postPay(SimpleBean(rid = rid, pay_mode = pay_mode))
        }

        /**
         * 投诉建议
         */
        suspend fun userReport(
            type: String?,
            content: String?,
            emailOrPhone: String?
        ): BaseResponse<Any> {
            // The three strings go as separate arguments; emailOrPhone is one value whichever kind
            // of contact the user entered.
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).userReport(type, content, emailOrPhone)
        }

        /**
         * 意见反馈
         */
        suspend fun postFeedBack(
            content: String? = null,
            mobile: String? = null,
            imgList: List<Uri>?,
        ): BaseResponse<Any> {
            // Collects one encoded string per image, in the order of imgList.
            val list = arrayListOf<String>()
            imgList?.let {
                imgList.forEach {
                    // Each Uri is resolved to a File by UriUtils and then encoded by
                    // Utils.convertImageToBase64WithPrefix, so the full image content ends up in
                    // the request body.
                    list.add(Utils.convertImageToBase64WithPrefix(UriUtils.uri2File(it)))
                }
            }

            // A null or empty imgList leaves list empty and sends imgs as null rather than an
            // empty JSON array; with two images, img becomes a JSON array text holding two strings
            // in that order.
            val img = if (list.isEmpty()) {
                null
            } else {
                Gson().toJson(list)
            }

            // content and mobile default to null, so a caller may pass only imgList by name.
            return RetrofitClient.getInstance(BaseApp.context)
                .getDefault(AppInterface::class.java).postFeedBack(
                    SimpleBean(mobile = mobile, content = content, imgs = img)
                )
        }


        // 在全局协程中执行 block：出错时可选提示并回调 onError，结束后回调 onComplete
        fun launch(
            block: suspend CoroutineScope.() -> Unit,
            onError: (Throwable) -> Unit = {},
            showToast: Boolean = true,
            onComplete: () -> Unit = {}
        ) {
            // Starts a coroutine tied to no screen's lifecycle, so it keeps running after the
            // caller is gone, and launch itself returns at once. Without a dispatcher argument,
            // GlobalScope uses Dispatchers.Default, so onError and onComplete run off the main
            // thread.
            GlobalScope.launch {
                // runCatching turns any exception thrown in block, including one from a suspend
                // call inside it, into a failed Result instead of letting it reach the coroutine's
                // handler.
                val result = runCatching {
                    block.invoke(this)
                }
                // Failure path: shows a toast with the exception message when showToast is true,
                // then calls onError with the exception, then onComplete, so onComplete always
                // follows onError.
                result.exceptionOrNull()?.apply {
                    if (showToast) {
                        ToastUtils.show(message)
                    }
                    onError.invoke(this)
                    onComplete.invoke()
                }
                // The success path runs onComplete alone. Together with the failure branch this
                // gives exactly one onComplete per launch, unless onError itself throws and skips
                // it.
                if (result.isSuccess) {
                    onComplete.invoke()
                }

            }
        }
    }
}
