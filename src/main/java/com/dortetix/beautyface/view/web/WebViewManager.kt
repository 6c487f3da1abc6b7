/*
 * Opens in-app web pages by building ARouter navigations to one of two web activity routes,
 * passing the page address as "web_url" and, for legal pages, a display title as "title". The
 * object keeps no state, so its methods can be called in any order.
 */
package com.dortetix.beautyface.view.web

import com.alibaba.android.arouter.launcher.ARouter
import com.dortetix.base.utils.AccountUtils
import com.dortetix.beautyface.aop.annotations.CheckLogin
import com.dortetix.beautyface.config.Config

object WebViewManager {

    /**
     * 导向《隐私政策》WebView页
     */
    fun jumpPrivacy(isPre: Boolean? = false) {
        // Only an explicit true selects the empty web activity; null and the default false both
        // take the standard route.
        if (isPre == true) {
            ARouter.getInstance().build("/app/EmptyWebViewActivity")
                .withString("title", "隐私政策")
                .withString("web_url", Config.URL_PRIVACY).navigation()
        } else {
            ARouter.getInstance()
                .build("/app/WebViewActivity")
                .withString("title", "隐私政策")
                .withString("web_url", Config.URL_PRIVACY)
                .navigation()
        }
    }

    /**
     * 导向《会员服务协议》WebView页
     */
    fun jumpMemberPrivacy() {
        // Loads a page bundled in the app's assets rather than a Config URL, and uses only the
        // standard route.
        ARouter.getInstance()
            .build("/app/WebViewActivity")
            .withString("title", "会员服务协议")
            .withString("web_url", "file:///android_asset/member_privacy.html")
            .navigation()
    }

    /**
     * 导向《用户协议》WebView页
     */
    fun jumpAgreement(isPre: Boolean? = false) {
        // Same choice as the privacy page: only true leads to the empty web activity.
        if (isPre == true) {
            ARouter.getInstance().build("/app/EmptyWebViewActivity")
                .withString("title", "用户协议")
                .withString("web_url", Config.URL_AGREEMENT).navigation()
        } else {
            ARouter.getInstance().build("/app/WebViewActivity")
                .withString("title", "用户协议")
                .withString("web_url", Config.URL_AGREEMENT).navigation()
        }
    }

    /**
     * 导向客服页面
     */
    @CheckLogin
    fun jumpService() {
        // With no token nothing opens; otherwise the token fills the URL_ROBOT template through
        // String.format, and no title is passed.
        AccountUtils.getToken()?.let {
            ARouter.getInstance()
                .build("/app/WebViewActivity")
                .withString("web_url", Config.URL_ROBOT.format(it))
                .navigation()
        }
    }

    /**
     * 打开指定URL的WebView页
     */
    fun jumpMyWebView(url: String?) {
        // A null URL is ignored without any feedback, while an empty string still navigates.
        if (url != null) {
            ARouter.getInstance()
                .build("/app/WebViewActivity")
                .withString("web_url", url)
                .navigation()
        }
    }
}
