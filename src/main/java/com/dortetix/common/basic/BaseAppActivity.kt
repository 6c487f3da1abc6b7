/*
 * Base activity that adds a shared, counted loading dialog, lazily built immersive status bar
 * settings, and slide transitions on opening and finishing. showDialog and hideDialog must be
 * paired: each show raises a counter, each hide lowers it, and the dialog is dismissed only when
 * the counter returns to zero. The status bar config is created once and applied during
 * initLayout.
 */
package com.dortetix.common.basic

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.dortetix.base.BaseActivity
import com.dortetix.base.BaseDialog
import com.dortetix.common.R
import com.dortetix.common.dialog.WaitDialog

abstract class BaseAppActivity : BaseActivity() {
    @JvmField protected var isDialogTheme: Boolean = false
    protected fun setDialogTheme(dialogTheme: Boolean) { isDialogTheme = dialogTheme }
    open var isStatusBarDarkFont: Boolean =true

    private var mDialog: BaseDialog? = null
    private var mDialogCount: Int = 0
    private var mImmersionBar: ImmersionBar? = null

    //是否在显示dialog
    fun isShowDialog(): Boolean {
        return mDialog != null && mDialog!!.isShowing()
    }

    //显示dialog
    fun showDialog(cancelable: Boolean? = false) {
        if (isFinishing() || isDestroyed()) {
            return
        }
        // The count rises before the delay, so a hideDialog that arrives within 300 ms brings it
        // back down and the pending show is skipped; for example, show and then hide at 100 ms
        // leaves 0, so nothing appears.
        mDialogCount++
        postDelayed({
            if (mDialogCount <= 0 || isFinishing() || isDestroyed()) {
                return@postDelayed
            }
            if (mDialog == null) {
                mDialog = WaitDialog.Builder(this).create()
            }
            mDialog?.run {
                setCancelable(cancelable == true)
            }

            // One dialog is reused, so a second show while it is visible only updates cancelable.
            if (!mDialog?.isShowing!!) {
                mDialog?.show()
            }
        }, 300)
    }

    //隐藏dialog
    fun hideDialog() {
        if (isFinishing() || isDestroyed()) {
            return
        }
        // The count never goes below zero, so an extra hide does not cancel a later show.
        if (mDialogCount > 0) {
            mDialogCount--
        }
        if (mDialogCount == 0 && mDialog != null && mDialog!!.isShowing()) {
            mDialog!!.dismiss()
        }
    }

    override fun initLayout() {
        super.initLayout()

        if (isStatusBarEnabled()) {
            // 初始化沉浸式
            getStatusBarConfig().init()
        }
    }

    /**
     * The config is built on first use and cached, so an override of createStatusBarConfig only
     * matters before the first call.
     */
    fun getStatusBarConfig(): ImmersionBar {
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig()
        }
        return mImmersionBar!!
    }

    //Create a status bar configuration
    protected open fun createStatusBarConfig(): ImmersionBar {
        return ImmersionBar.with(this)
            // 默认状态栏字体颜色为黑色
            .statusBarDarkFont(isStatusBarDarkFont)
            // 默认的导航栏颜色
            .navigationBarColorInt(Color.TRANSPARENT)
            .autoDarkModeEnable(true, 0.2f)

    }

    // 是否使用沉浸式状态栏
    protected fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        super.startActivityForResult(intent, requestCode, options)

        // Dialog-themed activities keep the default transitions.
        if (!isDialogTheme) {
            // 增加 Activity 打开动画
            overridePendingTransition(R.anim.right_in_activity, R.anim.right_out_activity)
        }
    }

    override fun finish() {
        super.finish();
        if (!isDialogTheme) {
            overridePendingTransition(R.anim.left_in_activity, R.anim.left_out_activity);
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        // Dismissed directly: hideDialog returns early once the activity is destroyed.
        if (isShowDialog()) {
            mDialog!!.dismiss()
        }
        mDialog = null
    }
}
