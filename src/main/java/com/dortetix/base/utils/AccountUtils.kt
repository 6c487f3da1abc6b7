/*
 * Keeps the signed-in account state in memory, backed by Hawk storage. The token and user info are
 * read from storage on first access and written through on save. saveUserInfo keeps the user info,
 * the token cache and both stored entries in step, and clearUserInfo goes through it with null.
 * The examine flag lives only in memory and starts unset, so checkExamine tells whether setExamine
 * has set a non-null value yet.
 */
package com.dortetix.base.utils

import com.dortetix.base.BaseApp
import com.dortetix.base.bean.UserInfo
import com.orhanobut.hawk.Hawk
import com.umeng.commonsdk.UMConfigure

object AccountUtils {
    private const val KEY_TOKEN = "key_token"

    var wechat_app_id: String? = null

    //权限审核中状态
    private var examine: Boolean? = null

    fun getIsExamine() = isExamine
    /**
     * True unless examine is exactly false, so an unset (null) flag counts as true.
     */
    val isExamine: Boolean
        get() {
            return if (getUserInfo() == null){
                examine!=false
            }else{
                examine!=false
            }
        }
    fun checkExamine(): Boolean {
        return examine == null
    }
    fun setExamine(value: Boolean?){
        examine = value
    }

    /**
     * token 
     */
    var tokenString: String? = null
    fun getToken(): String? {
        // The first call loads the stored token, with a missing entry giving an empty string; that
        // value is cached, so later calls skip Hawk until saveToken or saveUserInfo replaces it.
        if (tokenString == null) {
            tokenString = Hawk.get(KEY_TOKEN,"")
        }
        return tokenString
    }

    /**
     * 保存token
     */
    fun saveToken(token: String? = "") {
        tokenString = token
        Hawk.put(KEY_TOKEN, token)
    }

    private var oaid: String? = null

    /**
     * If the cache is null or empty, the value is fetched through UMConfigure and the callback
     * gets it, with null passed as an empty string. The return value is the cache as it stands
     * when this call returns, so on a first call it can still be null; rely on the callback.
     */
    fun getOaid(method: (String) -> Unit): String? {
        if (oaid.isNullOrEmpty()) {
            UMConfigure.getOaid(BaseApp.getContext()) {
                oaid = it
                method.invoke(it ?: "")
            }
        } else {
            method.invoke(oaid ?: "")
        }
        return oaid
    }

    /**
     * 用户信息
     */
    private var info: UserInfo? = null

    /**
     * 保存用户登录信息
     */
    fun saveUserInfo(userInfo: UserInfo?) {
        info = userInfo
        // The token comes from the user info, so saving null info also clears the stored token.
        tokenString = info?.token
        saveToken(tokenString)
        HawkManager.saveUserInfo(info)
    }

    /**
     * 用户登录信息
     */
    fun getUserInfo(): UserInfo? {
        // A null cache is reloaded from Hawk on every call, so after clearUserInfo each call reads
        // storage again.
        if (info == null) {
            info = HawkManager.getUserInfo()
        }
        return info
    }

    /**
     * 清除用户登录信息
     */
    fun clearUserInfo() {
        saveUserInfo(null)
    }


}
