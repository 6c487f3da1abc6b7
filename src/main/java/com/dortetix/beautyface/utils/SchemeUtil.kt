/*
 * Turns an app-scheme URL into an ARouter navigation, or hands the URL to SplashActivity or
 * MainActivity when the main screen is not active. jumpTo strips the scheme prefix, maps the page
 * name with getPage and the query with stringToMap, then calls navigateToPageWithParams. That
 * method builds the ARouter postcard and falls back to MainActivity if navigation throws.
 */
package com.dortetix.beautyface.utils

import android.app.Activity
import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.dortetix.beautyface.AppApplication
import com.dortetix.beautyface.view.MainActivity
import com.dortetix.beautyface.view.SplashActivity

import timber.log.Timber

object SchemeUtil {

    val scheme:String = "dortetix://com.dortetix.beautyface/"

    fun jumpTo(isScheme:Boolean,context: Activity?, url: String) {
        // When the main activity is not active, the raw URL goes to SplashActivity for scheme
        // launches and to MainActivity otherwise; with a null context nothing happens.
        val activeMainActivity = AppApplication.mainActivityActive
        if(!activeMainActivity) {
            context?.let {
                Timber.e("dev-------没有打开过app,跳转")
                if(isScheme) SplashActivity.openActivity(it,url) else MainActivity.openActivity(it,url) }
        }else{
            // Example: the scheme followed by memberCenter?id=5 becomes memberCenter?id=5, which
            // gives page /app/MemberCenterActivity and params {id="5"}.
            if(url.contains(scheme)){
                // replace removes every occurrence of the prefix, not only the leading one.
                var url =  url.replace(scheme,"")
                val split = url.split("?")
                if(split.size==1){
                    val page = getPage(split[0])
                    navigateToPageWithParams(context, page,null)
                }else if(split.size==2){
                    val query = split[1]
                    var page = split[0]
                    page = getPage(page)
                    val params = stringToMap(query)
                    navigateToPageWithParams(context, page,params)
                }
            }else{
                context?.let {
                    if(isScheme) SplashActivity.openActivity(it,url) else MainActivity.openActivity(it,url)
                }
            }
        }
    }

    // 定义一个函数来根据参数跳转页面
    fun navigateToPageWithParams(context: Context?, path: String, params: HashMap<String, Any?>?) {
        Timber.e("dev--------------"+path+"------"+Gson().toJson(params))
        try {
            // Values from stringToMap are always Strings, so only withString applies to them;
            // types not listed in the when are dropped without a warning.
            val postcard = if (params != null) {
                ARouter.getInstance().build(path).apply {
                    params.forEach { (key, value) ->
                        when (value) {
                            is String -> withString(key, value)
                            is Int -> withInt(key, value)
                            is Double -> withDouble(key, value)
                            is Float -> withFloat(key, value)
                            // 继续添加其他类型的支持
                            else -> {}
                        }
                    }
                }
            } else {
                ARouter.getInstance().build(path)
            }

            // Any exception while building or navigating sends the user to MainActivity instead.
            postcard.navigation(context)
        }catch (e:Exception){
            context?.let {  MainActivity.openActivity(it) }
        }
    }

    fun getPage(url:String?):String{
        Timber.e("dev------page"+url)
        // Only main and memberCenter are known names; any other name, and null or empty, maps to
        // /app/MainActivity.
        if(!url.isNullOrEmpty()){
            when(url){
                "main"-> return "/app/MainActivity"
                "memberCenter"-> return "/app/MemberCenterActivity"
                else -> return "/app/MainActivity"
            }
        }else{
            return "/app/MainActivity"
        }
    }

    // 定义一个函数来将字符串转换为HashMap
    fun stringToMap(json: String): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        // Example: a=1&b=&c=x=y gives a="1" and c="x". The pair b= loses its empty tail and is
        // skipped, and anything after a second '=' is ignored. Keys are neither decoded nor
        // trimmed, and a repeated key keeps its last value.
        json.split("&").forEach { pair ->
            val (key, value) = pair.split("=").dropLastWhile { it.isEmpty() }.let {
                if (it.size < 2) return@forEach // 确保每个键值对有两个部分
                it[0] to it[1].trim()
            }

            map[key] = value // 添加到map中
        }
        return map
    }
}
