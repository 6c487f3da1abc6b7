/*
 * Creator that hands the AOP framework a fresh PermissionsAspect instance on every newInstance
 * call.
 */
package com.dortetix.beautyface.aop.permission

import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator

class `Permissions$$AndroidAopClass` : BasePointCutCreator {
    override fun newInstance(): BasePointCut<*> {
        return PermissionsAspect()
    }
}
