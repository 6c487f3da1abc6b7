// Stands in for the XXPermissions library (com.hjq.permissions). A replacement written for this
// project from the app's callers: real checks through ContextCompat.checkSelfPermission and a real
// request through the activity's ActivityResultRegistry (RequestMultiplePermissions).
// From Android 13 on the storage permissions are no longer granted to apps, so there
// WRITE_EXTERNAL_STORAGE counts as held; below Android 13 READ_MEDIA_* are checked as
// READ_EXTERNAL_STORAGE.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Checks permissions with ContextCompat and, when any is missing, asks for them through a one-off
 * ActivityResultRegistry launcher; the interceptor's granted, denied and finish hooks then run in
 * that order.
 */
public final class XXPermissions {

    private static final AtomicInteger SEQ = new AtomicInteger();

    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();
    private IPermissionInterceptor mInterceptor;

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        mPermissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        IPermissionInterceptor interceptor = mInterceptor != null ? mInterceptor : new IPermissionInterceptor() {
        };
        List<String> all = new ArrayList<>(mPermissions);
        if (isGranted(mActivity, all.toArray(new String[0]))) {
            interceptor.grantedPermissionRequest(mActivity, all, all, true, callback);
            interceptor.finishPermissionRequest(mActivity, all, true, callback);
            return;
        }
        LinkedHashSet<String> asked = new LinkedHashSet<>();
        for (String permission : all) {
            String platform = platformPermission(permission);
            if (platform != null) {
                asked.add(platform);
            }
        }
        interceptor.launchPermissionRequest(mActivity, all, callback);
        ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        // The activity is cast to ComponentActivity, so a plain Activity throws ClassCastException
        // in this stub, unlike XXPermissions, which accepts any Activity.
        ActivityResultLauncher<String[]> launcher = ((ComponentActivity) mActivity).getActivityResultRegistry().register(
                "XXPermissions#" + SEQ.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    holder[0].unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    boolean doNotAskAgain = false;
                    for (String permission : all) {
                        String platform = platformPermission(permission);
                        if (platform == null || Boolean.TRUE.equals(result.get(platform))
                                || isGranted(mActivity, permission)) {
                            granted.add(permission);
                        } else {
                            denied.add(permission);
                            doNotAskAgain |= !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, platform);
                        }
                    }
                    if (!granted.isEmpty()) {
                        interceptor.grantedPermissionRequest(mActivity, all, granted, denied.isEmpty(), callback);
                    }
                    if (!denied.isEmpty()) {
                        interceptor.deniedPermissionRequest(mActivity, all, denied, doNotAskAgain, callback);
                    }
                    interceptor.finishPermissionRequest(mActivity, all, false, callback);
                });
        holder[0] = launcher;
        launcher.launch(asked.toArray(new String[0]));
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            String platform = platformPermission(permission);
            if (platform != null && ContextCompat.checkSelfPermission(context, platform)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The permission to check on this platform version, or null when it counts as held. */
    private static String platformPermission(String permission) {
        boolean tiramisu = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        if (!permission.startsWith("android.permission.")) { // a prompt text at the end of a caller's list (PhotosActivity)
            return null;
        }
        if (tiramisu && Permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            return null;
        }
        if (!tiramisu && (Permission.READ_MEDIA_IMAGES.equals(permission)
                || Permission.READ_MEDIA_VIDEO.equals(permission))) {
            return Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        return permission;
    }
}
