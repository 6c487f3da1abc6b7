/*
 * When ARouter injects OneLoginActivity, this sets isBind from the intent's boolean extra
 * "isBind".
 */
package com.dortetix.beautyface.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills OneLoginActivity fields from the launch intent.
 */
class `OneLoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: OneLoginActivity = target as OneLoginActivity
        // The field's current value is the default for a missing extra, so isBind must be non-null
        // before inject runs, or the !! throws.
        substitute.isBind = substitute.intent.getBooleanExtra("isBind", substitute.isBind!!)
    }
}
