/*
 * Collects GlobalEventBus.refreshUserInfo and passes each UserInfo to block while the receiver is
 * at least STARTED. Collection stops on stop, restarts on start, and runs inside owner's
 * lifecycleScope, where owner defaults to the receiver.
 */
package com.dortetix.beautyface.exts

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.dortetix.base.bean.UserInfo
import com.dortetix.beautyface.utils.GlobalEventBus

import kotlinx.coroutines.launch

fun LifecycleOwner.observeRefreshUserInfo(owner: LifecycleOwner = this, block: (UserInfo?) -> Unit) {
    owner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            GlobalEventBus.refreshUserInfo.collect {
                block(it)
            }
        }
    }
}
