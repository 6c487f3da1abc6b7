/*
 * Moves media files into an app-specific Album folder under the external files directory and keeps
 * the system media index in step. createAppFolder makes that folder and drops a .nomedia marker in
 * it so media scanners skip its contents. moveMediaToPrivateFolder calls it, copies the source
 * file in by stream, then removes the original through deleteMediaFile, which looks the path up in
 * the MediaStore images table and deletes the matching rows. updateMediaStore separately requests
 * a scan of one path and rebroadcasts the resulting URI.
 */
package com.dortetix.common.utils;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

public class FolderManager {

    /**
     * Name of the subfolder created under the app's external files directory.
     */
    private static final String FOLDER_NAME = "Album";
    private static final String TAG = "FolderManager";

    /**
     * 创建私有文件夹
     *
     * @param context 上下文
     * @return 文件夹路径，创建失败时为 null
     */
    public static File createAppFolder(Context context) {
        // Passing null asks for the root of the app-specific external files directory rather than
        // a typed subfolder.
        File externalDir = context.getExternalFilesDir(null);
        File album = new File(externalDir, FOLDER_NAME);
        // mkdirs also creates missing parents; if it returns false the folder could not be made,
        // and callers treat the returned null as failure.
        if (!album.exists()) {
            boolean success = album.mkdirs();
            if (!success) {
                return null;
            }
        }

        // 添加 .nomedia 文件防止媒体扫描
        createNoMediaFile(album);
        return album;
    }

    /**
     * 创建 .nomedia 文件
     */
    private static void createNoMediaFile(File folder) {
        // createNewFile leaves an existing marker untouched and just returns false, so this can
        // run on every createAppFolder call; any exception is only printed, and the folder is
        // still returned.
        try {
            File noMedia = new File(folder, ".nomedia");
            noMedia.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除媒体文件
     *
     * @param context  上下文
     * @param filePath 媒体文件路径
     */
    public static boolean deleteMediaFile(Context context, String filePath) {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        // Matches rows whose stored DATA column equals the exact path, bound as a selection
        // argument rather than concatenated into the query.
        String selection = MediaStore.Images.Media.DATA + "=?";
        String[] selectionArgs = new String[]{filePath};

        Timber.e("chy---------开始删除");
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null);
        Timber.e("chy---------开始删除1" + (cursor == null));
        if (cursor != null) {
            try {
                // Each matching row is deleted by its content URI; the method returns true at the
                // first delete that reports at least one removed row, and the finally block still
                // closes the cursor.
                while (cursor.moveToNext()) {
                    Timber.e("chy--------我进行了");
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                    Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                    int rowsDeleted = context.getContentResolver().delete(deleteUri, null, null);
                    if (rowsDeleted > 0) {
                        Timber.e("chy------删除成功:" + rowsDeleted);
                        return true;
                    } else {
                        Timber.e("chy------删除报错:" + rowsDeleted);
                    }

                }
            } catch (Exception e) {
                Timber.e("chy------删除报错" + e.getMessage());
            } finally {
                cursor.close();
            }
            Timber.e("chy---------结束删除");
        } else {
            Timber.e("chy------删除是空的");
        }

        Timber.e("chy---------结束删除" + false);
        // False covers a null cursor, no matching row, every delete removing zero rows, or an
        // exception during the loop.
        return false;
    }
    public static void updateMediaStore(Context context, String filePath) {
        // The callback runs once the scan finishes and rebroadcasts ACTION_MEDIA_SCANNER_SCAN_FILE
        // with the URI the scanner produced, which is null if the scan failed.
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(uri);
                        context.sendBroadcast(intent);
                    }
                });
    }

    /**
     * 将媒体文件从原路径移动到私有目录
     *
     * @param context  上下文
     * @param filePath 媒体文件路径
     */
    public static void moveMediaToPrivateFolder(Context context, String filePath) {
        // A null folder stops the move before anything is read or written.
        File privateFolder = createAppFolder(context);
        if (privateFolder == null) {
            Timber.e("chy----------Failed to create private folder.");
            return;
        }

        try {
            File originalFile = new File(filePath);
            // The source must exist and be readable; otherwise nothing is copied or deleted.
            if (!originalFile.exists() || !originalFile.canRead()) {
                Timber.e("chy----------Source file does not exist or cannot be read.");
                return;
            }

            // 获取文件名
            String fileName = originalFile.getName();
            // The copy keeps the original file name, so a file of the same name already in the
            // Album folder is overwritten, since FileOutputStream truncates it.
            File privateFile = new File(privateFolder, fileName);

            // 使用文件流复制文件到私有目录
            try (FileInputStream in = new FileInputStream(originalFile);
                 FileOutputStream out = new FileOutputStream(privateFile)) {

                // Copies in 1 KB chunks; read returns -1 at end of file, which ends the loop, and
                // only the bytes actually read are written.
                byte[] buffer = new byte[1024];
                int length;
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
                Timber.e("chy----------移动成功Media moved to private folder: " + privateFile.getAbsolutePath());

                // 删除原始文件
                if (deleteMediaFile(context, filePath)) {
                    Timber.e("chy--------Original file deleted: " + originalFile.getAbsolutePath());
                    // 更新媒体库
                    MediaScannerConnection.scanFile(context, new String[]{filePath}, null, null);
                } else {
                    Timber.e("chy--------删除报错Failed to delete original file: " + originalFile.getAbsolutePath());
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            Timber.e("chy----------移动失败Error moving media to private folder: " + e.getMessage());
        }
    }
}
