/*
 * Fills FaceBeautyDetailActivity.fileUri from the launching intent's "fileUri" parcelable extra
 * when ARouter injection runs.
 */
package com.dortetix.beautyface.view

import android.net.Uri
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FaceBeautyDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The target must be a FaceBeautyDetailActivity; any other object makes this cast throw.
        val substitute = target as FaceBeautyDetailActivity
        substitute.fileUri = substitute.intent.getParcelableExtra<Uri>("fileUri")
    }
}
