/*
 * Copies the isBind boolean extra from the launching intent into a LoginActivity, keeping the
 * field's current value when the extra is absent.
 */
package com.dortetix.beautyface.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        // Looked up on every inject call, though the boolean field needs no deserialization.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: LoginActivity = target as LoginActivity
        substitute.isBind = substitute.intent.getBooleanExtra("isBind", substitute.isBind!!)
    }
}
