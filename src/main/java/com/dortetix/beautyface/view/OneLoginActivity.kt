/*
 * Runs the one-key phone login, or phone binding when isBind is true, on the OneKeyLoginManager
 * SDK's auth page, which initView styles and opens. The SDK's open callback handles a page that
 * fails to show. Its login callback passes the token to OneLoginViewModel. The view model's
 * loginSuccess result, or a LiveBus event, ends in releaseOneKeyLogin, which closes the SDK page
 * and finishes this activity.
 */
package com.dortetix.beautyface.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.hjq.toast.ToastUtils
import com.dortetix.base.bean.UserInfo
import com.dortetix.base.utils.AccountUtils
import com.dortetix.beautyface.BaseAppBVMActivity
import com.dortetix.beautyface.databinding.ActivityOneLoginBinding
import com.dortetix.beautyface.exts.showToast
import com.dortetix.beautyface.utils.ARouterUtils
import com.dortetix.beautyface.utils.ConfigUtils
import com.dortetix.beautyface.utils.ParseJson
import com.dortetix.beautyface.viewmodel.OneLoginViewModel
import com.dortetix.common.constant.ConsLiveBus
import com.dortetix.common.extensions.observeNullable
import com.dortetix.common.utils.livebus.LiveBus
import timber.log.Timber

/**
 * @name OneLoginActivity
 * describe：一键登录
 */
class OneLoginActivity: BaseAppBVMActivity<ActivityOneLoginBinding, OneLoginViewModel>({ ActivityOneLoginBinding.inflate(it)}) {

    // ARouter injects this from the "isBind" extra; only true selects the bind flow, so null and
    // false both mean a plain login.
    @Autowired(name = "isBind")
    @JvmField
    var isBind: Boolean? = false

    override fun createViewModel(): OneLoginViewModel {
        return OneLoginViewModel()
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {

        setDialogTheme(true)
        // The loading indicator shows from the start; the empty-token, failed-login and release
        // paths hide it again.
        OneKeyLoginManager.getInstance().setLoadingVisibility(true)
        OneKeyLoginManager.getInstance().setDebug(true)

        //设置授权页面、隐私协议页面样式
        val currentTheme = ConfigUtils.getHConfig(this@OneLoginActivity, isBind)
        // The theme depends on isBind and is set before openLoginAuth opens the page.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(currentTheme,null)


        // 设置一键登录回调
        OneKeyLoginManager.getInstance().openLoginAuth(false, { code, result ->
            Timber.d("chy---shanyan code1=$code,result=$result")
            // The first callback reports whether the page opened; any code but 1000 closes the SDK
            // page and finishes. Only codes other than 1031 route to the bind-login page first,
            // passing isBind.
            if (1000 != code) {
                OneKeyLoginManager.getInstance().finishAuthActivity()
                OneKeyLoginManager.getInstance().removeAllListener()
                if (1031 != code) {
                    ARouterUtils.jumpToBindLogin(isBind)
                }
                finish()
            }
        }, { code, result ->
            Timber.e("chy------------shanyan code2=$code,result=$result")
            // The second callback reports the login attempt; every code except 1000 tears the flow
            // down.
            when (code) {
                1000 -> {//成功
                    // The token comes from the result JSON; an empty token stops here and leaves
                    // the auth page open, its loading indicator hidden, so the user can retry or
                    // switch methods.
                    val token = ParseJson.getValue(result, "token")
                    if (token.isEmpty()) {
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false)
                        ToastUtils.show("一键登录失败，请更换方式登录或退出后重试")
                        return@openLoginAuth
                    }
                    // Either request's outcome comes back through loginSuccess in initObserve.
                    if (isBind == true) {
                        viewModel?.loginWithOneLoginBind(token)
                    } else {
                        viewModel?.loginWithOneLogin(token)
                    }
                }
                else -> {
                    releaseOneKeyLogin()
                }
            }

        })
    }


    // A successful login reaches this directly and again through the refresh_member_action event
    // it posts.
    private fun releaseOneKeyLogin() {
        OneKeyLoginManager.getInstance().setLoadingVisibility(false)
        // 关闭当前授权页面
        OneKeyLoginManager.getInstance().finishAuthActivity()
        OneKeyLoginManager.getInstance().removeAllListener()
        finish()
    }

    override fun finish() {
        super.finish()
        // Every finish, including the open-failure branch, uses the bottom-sheet exit animation.
        overridePendingTransition(com.dortetix.common.R.anim.bottomview_anim_enter, com.dortetix.common.R.anim.bottomview_anim_exit)

    }

    override fun initObserve() {
        viewModel?.run {
            loginSuccess.observeNullable(this@OneLoginActivity) {
                if (it) {
                    if (isBind == true) {
                        showToast("手机号绑定成功")
                    } else {
                        showToast("登录成功")
                    }
                    //登录完成后 刷新用户信息
                    LiveBus.get(ConsLiveBus.refresh_member_action).post(AccountUtils.getUserInfo())
                    releaseOneKeyLogin()
                }else{
                    // On failure the auth page stays open with loading hidden.
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false)
                }
            }
        }

        // Only the value 1 on one_login closes the flow; other values are ignored.
        LiveBus.get(ConsLiveBus.one_login, Int::class.java)
            .observe(this) {
                if(it==1){
                    releaseOneKeyLogin()
                }
            }


        // Any refresh_member_action post, including the success broadcast above, tears the flow
        // down.
        LiveBus.get(ConsLiveBus.refresh_member_action, UserInfo::class.java)
            .observe(this) {
               releaseOneKeyLogin()
            }

    }
}
