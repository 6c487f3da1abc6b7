/*
 * Declares the backend HTTP API as a Retrofit service, one method per endpoint, covering SMS
 * codes, several login routes, member account, orders and payment, COS keys and file deletion,
 * feedback, and material merging. Every method is a suspend function, so it must be called from a
 * coroutine, and its response is decoded into BaseResponse wrapping that method's payload type.
 * Arguments reach the server as @Body objects serialized into the request body, @Query values
 * added to the URL, or @Field values sent as form data on @FormUrlEncoded methods. The interface
 * keeps no state; base URL and converters come from the Retrofit instance that creates it.
 */
package com.dortetix.beautyface.net

import com.dortetix.base.bean.MaterialBean
import com.dortetix.base.bean.SimpleBean
import com.dortetix.base.bean.User
import com.dortetix.base.bean.UserInfo
import com.dortetix.beautyface.model.BaiduReportBean
import com.dortetix.beautyface.model.CallBindBean
import com.dortetix.beautyface.model.CreateOrderBean
import com.dortetix.beautyface.model.EventBean
import com.dortetix.beautyface.model.FaceBean
import com.dortetix.beautyface.model.FeedbackBean
import com.dortetix.beautyface.model.FileBean
import com.dortetix.beautyface.model.HomeBanner
import com.dortetix.beautyface.model.HomeConfig
import com.dortetix.beautyface.model.OrdersPayBean
import com.dortetix.beautyface.model.OrdersPayPageBean
import com.dortetix.beautyface.model.PayPackageBean
import com.dortetix.beautyface.model.PhoneAddressBean
import com.dortetix.beautyface.model.TmpKeyWrapBean
import com.dortetix.beautyface.model.VersionData
import com.dortetix.beautyface.model.WechatServiceBean
import com.dortetix.common.bean.BannerBean
import com.dortetix.common.net.data.BaseResponse

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AppInterface {

    /**
     * 获取短信验证码
     */
    @POST("sms/send")
    suspend fun getSms(@Body body: SimpleBean): BaseResponse<Any>

    /**
     * 获取短信验证码
     */
    @POST("sms/send")
    suspend fun getSmsCode(@Body body: SimpleBean): BaseResponse<Any>

    /**
     * 退出登录
     */
    @GET("member/logout")
    suspend fun sendLoginOut(): BaseResponse<Any>

    /**
     * 注销账户
     */
    @GET("member/cancel")
    suspend fun sendCancellation(): BaseResponse<Any>


    /**
     * qq登录
     */
    @POST("qq/login")
    suspend fun qqLogin(@Body body: SimpleBean): BaseResponse<User>

    /**
     * 微信登录
     */
    @POST("wechat/login")
    suspend fun weChatLogin(@Body body: SimpleBean): BaseResponse<User>

    /**
     * 上传日志
     */
    @GET("statistics/summaryReport")
    suspend fun postLoginReport(): BaseResponse<Any>

    /**
     * 首页配置
     */
    @GET("home/config")
    suspend fun getHomeConfig(): BaseResponse<HomeConfig>


    /**
     * 获取版本号
     */
    @GET("version/index")
    suspend fun getVersionIndex(): BaseResponse<VersionData>

    /**
     * 获取首页banner
     */
    @GET("home/banner")
    suspend fun getHomeBanner(): BaseResponse<HomeBanner>

    /**
     * 获取cos上传授权
     */
    @GET("cos/getTempKeys")
    suspend fun getCosTemUploadKey(): BaseResponse<TmpKeyWrapBean>

    /**
     * 文件同步到后台
     */
    @POST("recording/anBing")
    suspend fun postRecordBind(@Body body: CallBindBean): BaseResponse<CallBindBean>

    /**
     * 删除服务器文件
     */
    @POST("cos/delete")
    suspend fun deleteCosFile(@Body body: SimpleBean): BaseResponse<SimpleBean>

    /**
     * 上报图片信息
     */
    @POST("baidu/record/appAppear")
    suspend fun postBaiduReport(@Body body: SimpleBean): BaseResponse<BaiduReportBean>

    /**
     * 查询配音结果
     */
    @POST("baidu/record/query")
    suspend fun postBaiduQuery(@Body body: SimpleBean): BaseResponse<BaiduReportBean>

    /**
     * 获取配音文件
     */
    @POST("/cos/downLoadLink")
    suspend fun generateAudioLink(@Body body: SimpleBean): BaseResponse<SimpleBean>

    /**
     * 删除后台文件
     */
    @GET("recording/delete")
    suspend fun deleteRecordingFile(@Query("file_ids") ids: String): BaseResponse<SimpleBean>

    /**
     * 获取套餐列表
     */
    @GET("order/package")
    suspend fun getPackageList(): BaseResponse<List<PayPackageBean>>

    /**
     * 创建订单
     */
    @POST("order/create")
    suspend fun createOrder(@Body body: SimpleBean): BaseResponse<CreateOrderBean>

    /**
     * 绑定手机号
     */
    @POST("member/bind")
    suspend fun postBindPhone(@Body body: SimpleBean): BaseResponse<Any>

    /**
     * 查询是否已经绑定手机号
     */
    @GET("member/isbind")
    suspend fun checkBindPhone(@Query("mobile") mobile: String?): BaseResponse<SimpleBean>

    /**
     * 查询订单状态
     */
    @GET("order/status")
    suspend fun getOrderStatus(@Query("rid") rid: String?): BaseResponse<SimpleBean>

    /**
     * 支付接口
     */
    @POST("order/pay")
    suspend fun postPay(@Body body: SimpleBean): BaseResponse<OrdersPayBean>

    /**
     * 支付接口
     */
    @POST("ali/testPayPage")
    suspend fun postAliSignPay(@Body body: SimpleBean): BaseResponse<OrdersPayPageBean>

    /**
     * Sends a parameterless GET to statistics/activation; the payload is typed Any, so no specific
     * response shape is decoded.
     */
    @GET("statistics/activation")
    suspend fun postActivation(): BaseResponse<Any>

    /**
     * Posts a SimpleBean serialized as the request body to feedback/create, with an untyped Any
     * payload in the reply.
     */
    @POST("feedback/create")
    suspend fun postFeedBack(@Body body: SimpleBean): BaseResponse<Any>

    /**
     * Takes no paging parameters, so whatever list the server returns for feedback/list arrives in
     * a single response as FeedbackBean items.
     */
    @GET("feedback/list")
    suspend fun getFeedbackList(): BaseResponse<List<FeedbackBean>>


    /**
     * The payload decodes into WechatServiceBean, whose account and qrcode default to null, so
     * fields absent from the response stay null.
     */
    @GET("home/wechat")
    suspend fun getWechatService(): BaseResponse<WechatServiceBean>

    @FormUrlEncoded
    @POST("feedback/accusation")
    suspend fun userReport(
        @Field("type") type: String?,
        @Field("content") content: String?,
        @Field("mobile") mobile: String?
    ): BaseResponse<Any>

    /**
     * Takes no arguments, so the member whose info is returned cannot be chosen through this
     * method's parameters.
     */
    @GET("member/info")
    suspend fun upDataUserInfo(): BaseResponse<UserInfo>

    /**
     * Returns the same FileBean list type as getFileList, but from recording/list and without a
     * type filter.
     */
    @GET("recording/list")
    suspend fun getRecordingList(): BaseResponse<List<FileBean>>

    /**
     * fileType is non-null and always sent, so a call with "2" requests file/list?type=2.
     */
    @GET("file/list")
    suspend fun getFileList(@Query("type") fileType: String): BaseResponse<List<FileBean>>

    /**
     * Posts a SimpleBean body to file/delete, a separate route from deleteCosFile,
     * deleteRecordingFile and deleteFaceImg.
     */
    @POST("file/delete")
    suspend fun deleteFile(@Body body: SimpleBean): BaseResponse<SimpleBean>

    /**
     * Serializes the whole EventBean as the request body to home/upEvent, and the reply carries an
     * untyped Any payload.
     */
    @POST("home/upEvent")
    suspend fun upEvent(@Body bean: EventBean): BaseResponse<Any>


    /**
     * 获取热门素材
     */
    @GET("home/material")
    suspend fun getMaterialList(
        @Query("page") page: String?,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: String?
    ): BaseResponse<List<MaterialBean>>


    /**
     * 判断是否可体验
     */
    @POST("app/open")
    suspend fun checkMemberBuy(): BaseResponse<SimpleBean>

    /**
     * 一键登录
     */
    @POST("mobileOneKey/login")
    suspend fun mobileOneLogin(@Body body: SimpleBean): BaseResponse<UserInfo>


    /**
     * 检查是否绑定过手机号
     */
    @GET("member/onekeyIsBind")
    suspend fun mobileOneLoginBind(@Query("token") token: String?): BaseResponse<SimpleBean>

    /**
     * 设备登录
     */
    @POST("device/login")
    suspend fun postDeviceLogin(): BaseResponse<UserInfo>

    /**
     * 电话归属地查询
     */
    @GET("phonearea.php")
    suspend fun getPhoneAddress(@Query("number") number: String): BaseResponse<PhoneAddressBean>

    /**
     * 删除已上传文件
     */
    @FormUrlEncoded
    @POST("member/deleteFile")
    suspend fun deleteFaceImg(@Field("id") id: String?): BaseResponse<SimpleBean>

    /**
     * 添加收藏文件
     */
    @FormUrlEncoded
    @POST("member/addFile")
    suspend fun saveFile(@Field("fileUrl") fileUrl: String): BaseResponse<SimpleBean>

    /**
     * 获取收藏文件列表
     */
    @GET("member/fileList")
    suspend fun getFaceImgList(@Query("pageSize") pageSize: Int): BaseResponse<List<FaceBean>>

    /**
     * 匹配素材
     */
    @FormUrlEncoded
    @POST("member/merge")
    suspend fun mergeFaceImg(
        @Field("type") type: String?,
        @Field("id") id: String?,
        @Field("imageUrl") imageUrl: String?
    ): BaseResponse<MaterialBean>

    /**
     * 一键美颜
     */
    @FormUrlEncoded
    @POST("member/oneKeyMy")
    suspend fun postOneKeyBeauty(@Field("imageUrl") imageUrl: String?): BaseResponse<BannerBean>

    /**
     * 我的素材
     */
    @GET("member/mergeList")
    suspend fun getMineMaterialList(
        @Query("page") page: String?,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: String?
    ): BaseResponse<List<MaterialBean>>

    /**
     * 文件已读
     */
    @FormUrlEncoded
    @POST("member/isRead")
    suspend fun setFileRead(@Field("id") id: String?): BaseResponse<Any>

    /**
     * 处理中的素材
     */
    @GET("member/processList")
    suspend fun getProcessList(): BaseResponse<List<MaterialBean>>

    /**
     * 素材详情
     */
    @GET("member/mergeDetail")
    suspend fun checkMergeDetail(@Query("id") id: String?): BaseResponse<MaterialBean>

    /**
     * 校验验证码
     */
    @POST("sms/verify")
    suspend fun checkSms(@Body body: SimpleBean): BaseResponse<Any>

    /**
     * 获取手机号登录
     */
    @FormUrlEncoded
    @POST("mobileVerify/login")
    suspend fun phoneLogin(@Field("mobile") phone: String?, @Field("code") code: String?): BaseResponse<UserInfo>

    /**
     * 重试合成
     */
    @GET("member/retry")
    suspend fun retryMerge(@Query("id") mergeId: String?): BaseResponse<Any>

    /**
     * 删除我的素材
     */
    @GET("member/mergeDelete")
    suspend fun delMyMerge(@Query("id") mergeId: String?): BaseResponse<Any>

}
