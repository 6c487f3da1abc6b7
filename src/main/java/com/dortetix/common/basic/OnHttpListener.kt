package com.dortetix.common.basic

import com.dortetix.base.bean.MaterialBean

/**
 * What a screen does for its ViewModel's requests: the loading dialog, and the merge success
 * popup (screens without one keep the empty default).
 */
interface OnHttpListener {
    /**
     * cancelAble is nullable, but BaseViewModel always passes false.
     */
    fun onStartDialog(cancelAble: Boolean?)

    fun onEndDialog()

    fun showMergeSuccess(materialBean: MaterialBean?) {}
}
