package com.dortetix.common.utils

import com.hjq.toast.ToastUtils

/** Shows msg as a toast (the plain-call form of String.showToast in ExtensionKt). */
fun showToast(msg: String?) {
    ToastUtils.show(msg)
}
