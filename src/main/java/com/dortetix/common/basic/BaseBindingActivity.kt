/*
 * Activity base whose content view comes from a binding factory instead of a layout id. The
 * binding is created lazily on first access in initLayout, owned by the activity's lifecycle, and
 * unbound on destroy.
 */
package com.dortetix.common.basic

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding

abstract class BaseBindingActivity<VB : ViewDataBinding> constructor(open val block: (LayoutInflater) -> VB):
    BaseAppActivity() {
    private var layoutId: Int = 0

    val binding: VB by lazy { block(layoutInflater) }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initLayout() {
        binding.setLifecycleOwner(this)
        setContentView(binding.root)
        initSoftKeyboard()
        if (isStatusBarEnabled()) {
            // 初始化沉浸式
            getStatusBarConfig().init()
        }

    }

    override fun onDestroy() {
        binding.unbind()
        super.onDestroy()
    }

}
