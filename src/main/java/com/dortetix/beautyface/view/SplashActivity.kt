/*
 * Delays 300 ms, then checks a stored flag recording whether the agreement was already accepted.
 * If it was, the activity routes onward and closes; otherwise it shows an agreement dialog on the
 * main thread. Declining opens a second dialog that can reopen the agreement or finish the
 * activity. Agreeing stores the flag, runs the application's post-consent setup, then routes.
 * Routing follows a "scheme_url" extra when one is present, which the companion's openActivity
 * overload puts there, and otherwise opens MainActivity.
 */
package com.dortetix.beautyface.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dortetix.base.BaseApp
import com.dortetix.base.utils.HawkManager
import com.dortetix.beautyface.AppApplication
import com.dortetix.beautyface.databinding.ActivitySplashBinding
import com.dortetix.beautyface.utils.BytedanceHelper
import com.dortetix.beautyface.utils.SchemeUtil
import com.dortetix.beautyface.view.dialog.AgreementDialog
import com.dortetix.beautyface.view.dialog.SecondGuideDialog
import com.dortetix.common.basic.BaseBindingActivity
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseBindingActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {

    private var firstDialog: AgreementDialog.Builder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // 显式地告诉 ARouter 不需要通过注解生成的路由表进行初始化
        setInitARouter(false)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initObserve() {
        // The flag check runs in an IO coroutine, but the dialog branch switches to
        // Dispatchers.Main because Android dialogs must be shown from the UI thread.
        GlobalScope.launch(Dispatchers.IO) {
            // 多等300ms
            delay(300)
            // 是否已经显示过协议了
            if (HawkManager.isShowAgreement()) {
                linkToActivity()
                finish()
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    showFirstPrivacyDialog()
                }
            }
        }
    }

    /**
     * 有 scheme_url 时按链接跳转，否则进入主页
     */
    private fun linkToActivity() {
        // BytedanceHelper.init runs on every route, whether the flag was already set or the user
        // has just agreed.
        BytedanceHelper.init()
        val schemeUrl = intent.getStringExtra("scheme_url")
        // A missing extra and an empty string are treated the same way, and both open
        // MainActivity.
        if (!schemeUrl.isNullOrEmpty()) {
            SchemeUtil.jumpTo(false, this, schemeUrl)
        } else {
            MainActivity.openActivity(this)
        }
    }

    private fun secondPrivacyDialog(){
        // showPrivacyDialog builds a fresh agreement dialog, so the user can go back and forth
        // between the two dialogs until they agree or exit.
        SecondGuideDialog.Builder(this).setListener(object : SecondGuideDialog.DialogClickListener{
            override fun showPrivacyDialog() {
                showFirstPrivacyDialog()
            }

            override fun exit() {
                finish()
            }
        }).show()
    }

    fun showFirstPrivacyDialog() {
        //显示用户协议等
        firstDialog = AgreementDialog.Builder(this)
            .setAgreementListener(object : AgreementDialog.AgreementClickListener {
                override fun noAgree() {
                    secondPrivacyDialog()
                }

                override fun agree() {
                    // Storage is built before the flag is written so that later launches skip the
                    // dialog; post-consent setup and routing run only after that.
                    Hawk.init(BaseApp.context).build()
                    HawkManager.setShowAgreement()
                    AppApplication.application.initAfterAgreePrivacy()
                    firstDialog?.dismiss()
                    linkToActivity()
                    this@SplashActivity.finish()
                }
            })
        firstDialog?.show()
    }

    companion object {
        /**
         * Stores the URL under "scheme_url", the same key linkToActivity reads.
         */
        fun openActivity(context: Activity,schemeUrl:String) {
            val intent = Intent(context,SplashActivity::class.java)
            intent.putExtra("scheme_url",schemeUrl)
            context.startActivity(intent)
        }
        fun openActivity(context: Activity) {
            context.startActivity(Intent(context, SplashActivity::class.java))
        }
    }
}
