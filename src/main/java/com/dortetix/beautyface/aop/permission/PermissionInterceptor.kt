/*
 * Hooks the permission library's request lifecycle to show an explanatory banner.
 * launchPermissionRequest builds and shows a PopupWindow and keeps it in popupWindow, and
 * finishPermissionRequest dismisses and clears it. One instance holds at most one popup reference
 * at a time, so launch and finish calls pair up.
 */
package com.dortetix.beautyface.aop.permission

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.dortetix.common.R
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback

/**
 * Shows [description] in a popup at the top of the screen while the system asks for the
 * permissions, and hides it when the request ends.
 */
class PermissionInterceptor(private val description: String) : IPermissionInterceptor {

    private var popupWindow: PopupWindow? = null

    override fun launchPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        callback: OnPermissionCallback?
    ) {
        val decorView = activity.window.decorView as ViewGroup
        // Inflating against decorView without attaching lets the layout's root params resolve
        // against a real parent, while the popup, not decorView, becomes the view's host.
        val contentView = LayoutInflater.from(activity)
            .inflate(R.layout.permission_description_popup, decorView, false)
        contentView.findViewById<TextView>(R.id.tv_permission_description_message).text = description
        popupWindow = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            showAtLocation(decorView, Gravity.TOP, 0, 0)
        }
    }

    override fun finishPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        skipRequest: Boolean,
        callback: OnPermissionCallback?
    ) {
        popupWindow?.dismiss()
        // Clearing the reference makes a repeated finish, or one without a prior launch, a no-op,
        // and skipRequest does not change this.
        popupWindow = null
    }
}
