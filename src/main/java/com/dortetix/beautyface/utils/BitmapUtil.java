/*
 * Writes a bitmap as a full-quality JPEG into a per-app external pictures folder, named from the
 * current time, then registers it with the media store so the gallery lists it.
 * saveBitmapToGallery first calls saveBitmapToFile, which returns the file's absolute path or
 * null. On Q and later, the file step itself calls insertImage. On older versions, the caller
 * inserts a row that points at that path. A toast reports each outcome.
 */
package com.dortetix.beautyface.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class BitmapUtil {

    public static void saveBitmapToGallery(Context context, Bitmap bitmap, String title, String description) {
        // A null path means the file write failed and a toast was already shown, so no second
        // insert or message follows. Before Q this insert is the gallery's only row for the file.
        String filePath = saveBitmapToFile(context, bitmap);
        if (filePath != null && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, title);
                values.put(MediaStore.Images.Media.DESCRIPTION, description);
                values.put(MediaStore.Images.Media.DATA, filePath);
                context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (Exception e) {
                ToastUtils.showLong("保存失败，请截图方式保存");
            }
        }
    }

    private static String saveBitmapToFile(Context context, Bitmap bitmap) {
        // The name has one-second resolution, so two saves in the same second get the same name
        // and the second overwrites the first.
        String fileName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
        File dir = new File(context.getExternalFilesDir(null), "Pictures/dortetix");
        if (!dir.exists()){
            Timber.e("chy---------不存在 要创建");
            // The mkdirs result is not checked; if the folder still does not exist, the
            // FileOutputStream below throws, and the catch returns null.
            dir.mkdirs();
        } else {
            Timber.e("chy---------已经创建");
        }

        try {
            File file = new File(dir, fileName);
            try (OutputStream outputStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            }
            // insertImage 是添加到相册 (from Q on; before it saveBitmapToGallery adds the file itself)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            ToastUtils.showLong("已保存到相册");
            // This absolute path is what the pre-Q insert stores in the DATA column.
            return file.getAbsolutePath();
        } catch (Exception e) {
            ToastUtils.showLong("保存失败，请截图方式保存");
            e.printStackTrace();
        }
        return null;
    }


}
