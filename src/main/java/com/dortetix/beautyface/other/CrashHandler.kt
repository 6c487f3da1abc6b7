package com.dortetix.beautyface.other

import android.app.Application
import timber.log.Timber

/**
 * Logs an uncaught exception, then hands it to the handler that was installed before.
 */
class CrashHandler private constructor(
    private val nextHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    companion object {
        fun register(application: Application) {
            // The previous default handler is read before it is replaced, so a second register
            // call would chain two CrashHandlers and log twice.
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler(Thread.getDefaultUncaughtExceptionHandler()))
        }
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Timber.e(throwable, "uncaught exception in %s", thread.name)
        nextHandler?.uncaughtException(thread, throwable)
    }
}
