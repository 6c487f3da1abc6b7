/*
 * Fragment base that forwards loading-dialog calls to the attached BaseAppActivity and, when
 * enabled, applies an immersive status bar config whose font darkness follows the activity. Dialog
 * calls do nothing while the fragment is detached. The config is built once and reapplied in both
 * onViewCreated and onResume.
 */
package com.dortetix.common.basic

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.dortetix.base.BaseFragment

/**
 *    desc   : 应用基类 Fragment
 *
 */
abstract class BaseAppFragment<A : BaseAppActivity> : BaseFragment<A>() {

    private var mImmersionBar: ImmersionBar? = null

    //是否在显示dialog
    fun isShowDialog(): Boolean {
        // A null attached activity makes this return false instead of throwing.
        val activity = getAttachActivity() as BaseAppActivity? ?: return false
        return activity.isShowDialog()
    }

    //显示dialog
    fun showDialog(cancelAble: Boolean? = false) {
        val activity = getAttachActivity() as BaseAppActivity? ?: return
        activity.showDialog(cancelAble)
    }

    //隐藏dialog
    fun hideDialog() {
        val activity = getAttachActivity() as BaseAppActivity? ?: return
        activity.hideDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isStatusBarEnabled()) {
            // 初始化沉浸式
            getStatusBarConfig().init()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, not only at view creation.
        if (isStatusBarEnabled()) {
            // 初始化沉浸式
            getStatusBarConfig().init()
        }
    }

    protected fun getStatusBarConfig(): ImmersionBar {
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig()
        }
        return mImmersionBar!!
    }

    /**
     * ImmersionBar.with(this) binds the config to the fragment rather than to the activity.
     */
    protected fun createStatusBarConfig(): ImmersionBar {
        return ImmersionBar.with(this)
            .statusBarDarkFont(isStatusBarDarkFont())
            .navigationBarColorInt(Color.TRANSPARENT)
            .autoDarkModeEnable(true, 0.2f)
    }

    /**
     * 是否使用沉浸式状态栏
     */
    open fun isStatusBarEnabled(): Boolean {
        // False by default; a fragment that wants the immersive status bar overrides it.
        return false //默认为 false
    }

    /**
     * 状态栏字体深色模式
     */
    protected fun isStatusBarDarkFont(): Boolean {
        // Requires an attached activity; the non-null assertion throws otherwise.
        return getAttachActivity()!!.isStatusBarDarkFont
    }
}
