/*
 * Splits app start-up into three phases: initMain synchronously on the main thread, initIO on an
 * IO coroutine, and initLazy on the main thread after a 3000 ms delay.
 */
package com.dortetix.beautyface

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseApplication : Application() {

    abstract fun initMain()
    abstract fun initIO()
    abstract fun initLazy()

    override fun onCreate() {
        super.onCreate()
        initMain()
        GlobalScope.launch(Dispatchers.IO) {
            initIO()
        }
        GlobalScope.launch(Dispatchers.Main){
            delay(3000)
            initLazy()
        }
    }
}
