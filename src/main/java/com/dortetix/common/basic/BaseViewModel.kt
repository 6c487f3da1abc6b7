package com.dortetix.common.basic

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base ViewModel: runs requests in viewModelScope and reports the loading dialog to its screen
 * through OnHttpListener.
 */
open class BaseViewModel : ViewModel(), LifecycleObserver {

    private var onHttpListener: OnHttpListener? = null

    fun setOnHttpListener(listener: OnHttpListener?) {
        onHttpListener = listener
    }

    /**
     * Runs block on the main thread: the dialog shows first (when isShowDialog); on failure the
     * message is toasted (when isShowErrorToast) and error is called (not when the scope was
     * cancelled, e.g. the screen closed); onComplete always runs last.
     */
    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        error: (Throwable) -> Unit = {},
        isShowDialog: Boolean = false,
        isShowErrorToast: Boolean = true,
        onComplete: () -> Unit = {}
    ): Job = viewModelScope.launch {
        // Asks for a dialog the user cannot cancel (cancelAble false).
        if (isShowDialog) onHttpListener?.onStartDialog(false)
        // runCatching also catches cancellation. It is neither toasted nor passed to error, and
        // onEndDialog and onComplete still run.
        runCatching { block() }.exceptionOrNull()?.takeIf { it !is CancellationException }?.let {
            if (isShowErrorToast) ToastUtils.show(it.message)
            error(it)
        }
        if (isShowDialog) onHttpListener?.onEndDialog()
        onComplete()
    }

    fun launchOnIO(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(Dispatchers.IO, block = block)

    companion object {
        /** A factory that hands out the given instance. */
        fun createViewModelFactory(vm: BaseViewModel): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = vm as T
            }

        @JvmName("createViewModelFactoryOf")
        fun BaseViewModel.createViewModelFactory(): ViewModelProvider.Factory = createViewModelFactory(this)
    }
}
