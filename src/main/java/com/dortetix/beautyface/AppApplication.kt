/*
 * Sets up the app process. attachBaseContext stores the context and application for global use.
 * The inherited onCreate then runs initMain on the main thread, initSdk on an IO coroutine, and
 * the empty initLazy. initMain readies storage, activity tracking, routing, toasts, analytics
 * pre-init and debug logging. initSdk configures the HTTP client and the default refresh-list
 * behaviour, and starts the analytics, one-key login, file and crash-report SDKs only when the
 * HawkManager check passes.
 */
package com.dortetix.beautyface

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.InitListener
import com.hjq.http.EasyConfig
import com.hjq.toast.ToastUtils
import com.dortetix.base.BaseApp
import com.dortetix.base.utils.AccountUtils
import com.dortetix.base.utils.HawkManager
import com.dortetix.beautyface.aop.annotations.SingleClick
import com.dortetix.beautyface.net.HttpLogInterceptor
import com.dortetix.beautyface.net.RequestHandler
import com.dortetix.beautyface.net.RequestServer
import com.dortetix.beautyface.net.glide.GlideApp
import com.dortetix.beautyface.other.CrashHandler
import com.dortetix.beautyface.utils.ChannelNameUtil
import com.dortetix.common.R
import com.dortetix.common.manager.ActivityManager
import com.dortetix.common.other.AppConfig
import com.dortetix.common.other.DebugLoggerTree
import com.dortetix.common.other.SmartBallPulseFooter
import com.dortetix.common.utils.operator.FileOperator
import com.orhanobut.hawk.Hawk
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.UMConfigure
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import timber.log.Timber

class AppApplication : BaseApplication() {

    companion object{
        /**
         * Assigned in attachBaseContext, which runs before onCreate; reading either lateinit field
         * earlier throws UninitializedPropertyAccessException.
         */
        lateinit var application:AppApplication
        lateinit var context: Context
        var mainActivityActive = false
        /**
         * Bound to the main looper, so posted work runs on the UI thread whichever thread posts
         * it.
         */
        var mHandler = Handler(Looper.getMainLooper())
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Lets Glide release its memory caches when the system reports low memory.
        GlideApp.get(this).onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        GlideApp.get(this).onTrimMemory(level)
    }

    override fun initMain() {
        // initMain finishes before initIO is launched, so Hawk is built before initSdk queries
        // HawkManager on the IO thread.
        Hawk.init(application).build()
        ActivityManager.getInstance().init(this)
        initARouter()
        // 初始化吐司框架
        ToastUtils.init(this)
        // Only pre-initialises analytics with the channel from ChannelNameUtil; the other SDK work
        // waits for initAfterAgreePrivacy.
        UMConfigure.preInit(context,"YOUR_UMENG_APP_KEY",ChannelNameUtil.getChannelName(application))

        if (AppConfig.isDebug()){
            // The debug tree is planted only in debug builds.
            Timber.plant(DebugLoggerTree())
        }
    }

    override fun initIO() {
        initSdk()
    }

    @SingleClick
    fun initSdk(){
        initOkHttpUtils()
        // initAfterAgreePrivacy runs here only when isShowAgreement returns true; otherwise none
        // of those SDKs is started by this method.
        if (HawkManager.isShowAgreement()){
            initAfterAgreePrivacy()
        }

        // These global creators apply to every SmartRefreshLayout built after this point; the
        // header uses the common accent colour.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            MaterialHeader(context).setColorSchemeColors(
                    ContextCompat.getColor(context, R.color.common_accent_color));
        }
        //全局设置（优先级最低）   默认脉冲
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            SmartBallPulseFooter(context)
        }
        // Per-layout defaults: content moves with the header and footer, the footer stays shown
        // once there is no more data, load-more is off while content does not fill the view, and
        // over-scroll dragging is disabled.
        SmartRefreshLayout.setDefaultRefreshInitializer { context, layout ->
            layout.apply {
                setEnableHeaderTranslationContent(true)
                setEnableFooterTranslationContent(true)
                setEnableFooterFollowWhenNoMoreData(true)
                setEnableLoadMoreWhenContentNotFull(false)
                setEnableOverScrollDrag(false)
            }
        }
    }
    fun initAfterAgreePrivacy(){
        initUmeng()
        initShanyanSDK()
        FileOperator.init(this,AppConfig.isDebug())
        initTencentBugly()
    }

    override fun initLazy() {

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        context = base
        application = this
        BaseApp.setAppContext(base,this)
    }

    private fun initUmeng() {
        CrashHandler.register(application)
        AccountUtils.getOaid() {

        }
    }

    /**
     * The body is a lambda invoked at once, so the function runs the Bugly calls and returns the
     * trailing string, not Unit.
     */
    private fun initTencentBugly() =  {
        CrashReport.initCrashReport(BaseApp.context, "YOUR_BUGLY_APP_ID", false)
        CrashReport.setUserSceneTag(BaseApp.context,263591)
        "Bugly -->> init complete"
    }()


    /**
     * 路由初始化
     */
    private fun initARouter() = {
        if (AppConfig.isDebug()){ //这两行必须在init之前，否则将做无用功，internal无效
            ARouter.openLog()    // 打印日志
            ARouter.openDebug()  // 开启InstantRun模式
        }
        com.dortetix.beautyface.view.AppRoutes.register()  // routes (no dex scan here); before init, which looks up the interceptor service
        ARouter.init(this)  // 尽可能早,推荐在Application中初始化

        "ARouter -->> init complete"
    }()

    private fun initShanyanSDK(){
        OneKeyLoginManager.getInstance().setDebug(AppConfig.isDebug());
        OneKeyLoginManager.getInstance()
            .init(
                this, "YOUR_SHANYAN_APP_ID",
                object : InitListener {
                    public override fun getInitStatus(code: Int, result: String) {
                        Timber.d("shanyan 初始化: code==${code}   result==${result}")
                    }

                }
            )
    }

    override fun onTerminate() {
        super.onTerminate()
        ARouter.getInstance().destroy()
    }

    private fun initOkHttpUtils() {
        // Connect and read each time out after 10000 ms, and every request passes through
        // HttpLogInterceptor.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(10000, TimeUnit.MILLISECONDS)
            .readTimeout(10000, TimeUnit.MILLISECONDS)
            .addInterceptor(HttpLogInterceptor())
            .build()
        // EasyConfig's own logging is off; a failed request is retried once, and into() applies
        // the configuration.
        EasyConfig.with(okHttpClient)
            // 是否打印日志
            .setLogEnabled(false)
            // 设置服务器配置
            .setServer(RequestServer())
            // 设置请求处理策略
            .setHandler(RequestHandler(BaseApp.application))
            // 设置请求重试次数
            .setRetryCount(1)
            .into()
    }
}
