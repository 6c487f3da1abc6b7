/*
 * Each permission maps to a string resource. Repeats are dropped while first-seen order is kept,
 * and the names are joined with the resource comma.
 */
package com.dortetix.common.dialog;

import android.Manifest;
import android.content.Context;

import com.dortetix.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns permission names into the words the permission prompt shows, e.g. "照片和视频、存储".
 */
public final class PermissionNameConvert {

    private PermissionNameConvert() {
    }

    public static String permissionsToNames(Context context, List<String> permissions) {
        List<String> names = new ArrayList<>();
        for (String permission : permissions) {
            String name = context.getString(nameOf(permission));
            // Repeats arise because pairs share a name: READ_MEDIA_IMAGES and READ_MEDIA_VIDEO
            // both give the image-and-video name, which is listed once.
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        StringBuilder builder = new StringBuilder();
        for (String name : names) {
            // The separator goes only between names; an empty list gives an empty string.
            if (builder.length() > 0) {
                builder.append(context.getString(R.string.common_permission_comma));
            }
            builder.append(name);
        }
        return builder.toString();
    }

    private static int nameOf(String permission) {
        switch (permission) {
            case Manifest.permission.READ_MEDIA_IMAGES:
            case Manifest.permission.READ_MEDIA_VIDEO:
                return R.string.common_permission_image_and_video;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return R.string.common_permission_storage;
            // Any other permission maps to the unknown name, so several of them collapse to one
            // entry.
            default:
                return R.string.common_permission_unknown;
        }
    }
}
