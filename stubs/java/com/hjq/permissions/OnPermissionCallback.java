// Stands in for the XXPermissions library (com.hjq.permissions). A replacement written for this
// project from the app's callers: the result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Called with the permissions that were granted; allGranted tells whether that is all of them. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** Called with the permissions that were denied. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
