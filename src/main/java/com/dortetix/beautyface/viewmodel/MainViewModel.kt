/*
 * Keeps the main screen's account, version and reporting state in step with the server. When no
 * token is stored, device login runs first and then refreshes user info, which reaches listeners
 * through GlobalEventBus. Version data goes to versionData for observers. As DataReportInterface,
 * it supplies the token, header, network check, activation and login reports, and it sends
 * page-show events through upEvent.
 */
package com.dortetix.beautyface.viewmodel

import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.dortetix.base.BaseApp
import com.dortetix.base.bean.DataReportInterface
import com.dortetix.base.bean.ReportConfig
import com.dortetix.base.utils.AccountUtils
import com.dortetix.beautyface.model.VersionData
import com.dortetix.beautyface.net.DataService
import com.dortetix.beautyface.utils.GlobalEventBus
import com.dortetix.common.net.data.checkData
import com.dortetix.common.net.data.checkDataNot401
import com.dortetix.common.net.interceptor.HttpConfig
import timber.log.Timber

class MainViewModel : BaseBaiduEventUpViewModel(), DataReportInterface {
    /**
     * getVersionIndex posts only non-null payloads here, from background work.
     */
    var versionData = MutableLiveData<VersionData>()

    fun getUserInfo() {
        // A missing or empty token skips the network call and broadcasts null to listeners.
        if (AccountUtils.getUserInfo()?.token.isNullOrEmpty())
            GlobalEventBus.notifyRefreshUserInfo(null)
        else
            launch({
                // A response whose data is null broadcasts nothing.
                checkData(DataService.upDataUserInfo()).data?.let {
                    GlobalEventBus.notifyRefreshUserInfo(it)
                }
            }, {
                // On failure fall back to the locally cached user info
                AccountUtils.getUserInfo()?.let {
                    GlobalEventBus.notifyRefreshUserInfo(it)
                }
            }, true)
    }

    fun getVersionIndex() {
        launch({
            val data = checkData(DataService.getVersionIndex())
            if (data.data != null) versionData.postValue(data.data)
        })
    }

    override fun getOaid(): String? = AccountUtils.getOaid {}

    override fun getHeader(): String = HttpConfig.getHeader()

    override fun checkNet(): Boolean {
        // If the system service is unavailable, the check passes. Only a missing or disconnected
        // active network returns false, after showing a toast.
        ContextCompat.getSystemService(BaseApp.getContext(), ConnectivityManager::class.java)?.let {
            if (it.activeNetworkInfo?.isConnected != true) {
                ToastUtils.show("请检查网络")
                return false
            }
        }
        return true
    }

    override fun deviceLogin() {
        // Only devices without a stored token log in by device. With a token, the activation flag
        // is set at once and the profile is refreshed.
        if (AccountUtils.getToken().isNullOrEmpty()) {
            Timber.e("chy---------设备登录接口调用")
            launch({
                val data = checkDataNot401(DataService.postDeviceLogin())
                data.data?.let {
                    GlobalEventBus.notifyRefreshUserInfo(it)
                }
                // This is set after the user-info broadcast but before the refresh. The failure
                // block leaves it unchanged.
                DataReportInterface.postActivationRequestSuccess = true
                Timber.e("chy---------设备号登录成功" + Gson().toJson(data))
                getUserInfo()
            }, {
                Timber.e("chy-----设备号登录失败" + Gson().toJson(it))
            }, false, true)
        } else {
            DataReportInterface.postActivationRequestSuccess = true
            getUserInfo()
        }
    }

    /**
     * Callers read this through isActivationIng(). It is true from the start of the activation
     * request until that request succeeds or fails.
     */
    private var isActivationIng: Boolean = false
    fun isActivationIng(): Boolean {
        return isActivationIng
    }

    fun setActivationIng(activationIng: Boolean) {
        this.isActivationIng = activationIng
    }

    override fun postActivation() {
        Timber.e("chy---------激活接口调用")
        launch({
            setActivationIng(true)
            val data = checkDataNot401(DataService.postActivation())
            Timber.e("chy---------激活成功" + Gson().toJson(data))
            // If the request or checkDataNot401 throws, this is skipped and the error block clears
            // the flag instead.
            postActivationRequestSuccess()
            setActivationIng(false)

        }, {
            setActivationIng(false)
            Timber.e("chy-------------------------激活失败" + Gson().toJson(it))
        }, false)
    }

    override fun getToken(): String? {
        return AccountUtils.getToken()
    }


    override fun postLoginReport() {
        launch({
            checkDataNot401(DataService.postLoginReport())
            // This is reached only when the report call did not throw.
            postLoginReportRequestSuccess()
        }, isShowDialog = false)
    }


    fun showHomeFragmentReport() {
        upEvent(ReportConfig.entry_home_encrypted_calls, ReportConfig.ACIONT_SHOW)
    }

    /**
     * One show of the mine page sends two events: one for the page and one for its member banner.
     */
    fun showMineFragmentReport() {
        upEvent(ReportConfig.entry_mine_fragment, ReportConfig.ACIONT_SHOW)
        upEvent(ReportConfig.entry_mine_member_banner, ReportConfig.ACIONT_SHOW)
    }
}
