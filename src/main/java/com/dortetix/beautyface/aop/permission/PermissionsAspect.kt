/*
 * Intercepts calls to methods marked with Permissions and runs them once the listed permissions
 * are held. It looks for a usable Activity first among the call's arguments, then at the top of
 * the Activity stack. If neither is live, it runs the method without any check. Otherwise the
 * method runs at once when the permissions are already granted. If they are not, it runs only
 * after the user confirms a prompt dialog and every requested permission is granted.
 */
package com.dortetix.beautyface.aop.permission

import android.app.Activity
import com.flyjingfish.android_aop_annotation.ProceedJoinPoint
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.dortetix.common.dialog.CancelSureTitleDialog
import com.dortetix.common.dialog.PermissionNameConvert
import com.dortetix.common.manager.ActivityManager
import timber.log.Timber

class PermissionsAspect : BasePointCut<Permissions> {
    override fun invoke(joinPoint: ProceedJoinPoint, annotation: Permissions): Any? {
        var activity: Activity? =
            joinPoint.args?.filterIsInstance<Activity>()?.firstOrNull()
        // A finishing or destroyed Activity cannot host the dialog or the request, so it is
        // treated the same as having no Activity.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            activity = ActivityManager.getInstance().topActivity // 回退到栈顶 Activity
        }
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            Timber.e("找不到有效 Activity，无法请求权限")
            return joinPoint.proceed()
        } else {
            requestPermissionsIfNeeded(
                joinPoint,
                activity,
                annotation.value,
                annotation.titleName,
                annotation.titleAfterName
            )
        }
        // When an Activity was found, the caller always gets null, because the method may run
        // later from a dialog or permission callback rather than now.
        return null
    }

    /**
     * 已有权限则直接执行；否则先弹提示框，取消则不会向下走，确认后再申请权限
     */
    private fun requestPermissionsIfNeeded(
        joinPoint: ProceedJoinPoint,
        activity: Activity,
        permissions: Array<out String>,
        titleName: String,
        titleAfterName: String
    ) {

        if (XXPermissions.isGranted(activity, *permissions)) {
            Timber.e("xyz-------我有权限了")
            joinPoint.proceed()
        } else {
            val permissionNames = PermissionNameConvert.permissionsToNames(activity, permissions.toList())
            // For example, titleName "拍照", converted names "相机" and an empty titleAfterName give
            // "拍照需要相机，否则无法使用该功能".
            val content = "${titleName}需要${permissionNames
                }${titleAfterName
                }，否则无法使用该功能"
            CancelSureTitleDialog.Builder(activity)
                .setTitle("温馨提示")
                .setContent(content)
                .setCallback(object : CancelSureTitleDialog.CommonEnsureListener {
                    override fun onClickEnsure() {
                        XXPermissions.with(activity)
                            .permission(*permissions)
                            .interceptor(PermissionInterceptor(content))
                            .request { _, allGranted ->
                                if (!allGranted) {
                                    ToastUtils.show("请授予$permissionNames")
                                    return@request
                                }
                                joinPoint.proceed()
                            }
                    }

                    // Cancelling does nothing, so the intercepted method is skipped entirely.
                    override fun onClickCancel() {

                    }
                })
                .show()
        }
    }

}
