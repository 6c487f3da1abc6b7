/*
 * Copies the "id" and "fileType" extras from the target activity's intent into its fields, keeping
 * the current value when the extras bundle or key is missing. It also fetches a serialization
 * service from ARouter on each inject.
 */
package com.dortetix.beautyface.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `SelectImgListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any) {
    this.serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: SelectImgListActivity = target as SelectImgListActivity
    substitute.id_2 = substitute.intent.extras?.getString("id", substitute.id_2)?:
        substitute.id_2
    substitute.fileType = substitute.intent.extras?.getString("fileType", substitute.fileType)?:
        substitute.fileType
  }
}
