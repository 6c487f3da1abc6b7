/*
 * Wraps Hawk reads and writes behind fixed keys for persisted flags and the stored user info. Each
 * flag reads as a default when absent, and its setter can write only one fixed value. The
 * agreement, activation and two login flags go from false to true, and buyShowBind goes from true
 * to false. Nothing here resets them. Password lookup needs AccountUtils for the current user id.
 */
package com.dortetix.base.utils

import com.dortetix.base.bean.PasswordBean
import com.dortetix.base.bean.UserInfo
import com.orhanobut.hawk.Hawk

object HawkManager {
    //隐私用户协议是否已显示
    const val showAgreement = "key_show_agreement"

    fun isShowAgreement(): Boolean {
        return Hawk.get<Boolean>(showAgreement, false)
    }

    fun setShowAgreement(): Boolean {
        return Hawk.put(showAgreement, true)
    }

    const val buyShowBind = "key_buy_show_bind"
    /**
     * Property form of isBuyShowBind(). The JvmName keeps its getter from clashing with that
     * function's identical JVM signature.
     */
    @get:JvmName("buyShowBindValue") val isBuyShowBind: Boolean get() = isBuyShowBind()
    fun isBuyShowBind(): Boolean {
        return Hawk.get<Boolean>(buyShowBind, true)
    }

    fun setBuyShowBind(): Boolean {
        return Hawk.put(buyShowBind, false)
    }

    const val keyUserInfo = "key_user_info"
    fun getUserInfo(): UserInfo? {
        return Hawk.get(keyUserInfo)
    }

    fun saveUserInfo(info: UserInfo?): Boolean {
        return Hawk.put(keyUserInfo, info)
    }

    /**
     * %s is replaced by the user id, so each account gets its own entry; no user or an empty id
     * makes getPassword return null.
     */
    const val keyPassword = "key_password_%s"
    fun getPassword(): PasswordBean? {
        val id = AccountUtils.getUserInfo()?.id
        if (id.isNullOrEmpty())
            return null
        return Hawk.get(String.format(keyPassword, id), null)
    }

    const val key_activation = "key_activation"
    fun getActivation(): Boolean {
        // The elvis turns a null read from Hawk into false.
        return Hawk.get(key_activation, false) ?: false
    }

    fun setActivation() {
        Hawk.put(key_activation, true)

    }

    const val SP_KEY_PHONE_IS_LOGIN = "sp_key_phone_is_login"
    const val SP_KEY_PHONE_IS_LOGIN_PAY = "sp_key_phone_is_login_pay"
    fun putLogin() {
        Hawk.put(SP_KEY_PHONE_IS_LOGIN, true)
    }

    fun getLogin(): Boolean {
        return Hawk.get(SP_KEY_PHONE_IS_LOGIN, false)
    }

    fun getLoginAndPay(): Boolean {
        return Hawk.get(SP_KEY_PHONE_IS_LOGIN_PAY, false)
    }

    fun putLoginAndPay() {
        Hawk.put(SP_KEY_PHONE_IS_LOGIN_PAY, true)
    }
}
