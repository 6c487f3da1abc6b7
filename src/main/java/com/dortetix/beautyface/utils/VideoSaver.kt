/*
 * Saves videos into the shared gallery through MediaStore, keeps downloaded copies in the app's
 * external cache, and finds saved videos again by display name. saveVideoToGallery builds a name
 * from the URL with extractFileName and skips work when the gallery already has that name.
 * Otherwise it picks a source file (the cache, a fresh download, or a local path) and copies it
 * into a new MediaStore row. isLocalVideoCached, getCachedOrGalleryVideoPath and openSavedVideo
 * use that same derived name to find the cache file or the gallery row. The havePermission flag is
 * shared state: checkPermission sets it and openSavedVideo reads it.
 */
package com.dortetix.beautyface.utils

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.dortetix.beautyface.aop.permission.Permissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

object VideoSaver {

    /**
     * Only checkPermission sets this to true, and nothing in this object sets it back to false, so
     * openSavedVideo asks for permission only until the first run of checkPermission.
     */
    var havePermission: Boolean = false

    /**
     * Runs on Dispatchers.IO. A video that is already present counts as success, with a different
     * message. A caught exception, including one from the download, comes back as a failure Result
     * instead of being thrown.
     */
    suspend fun saveVideoToGallery(context: Context, folderName: String = "MyApp",
                                   realPath: String,
                                   originalUrl: String): Result<String> = withContext(Dispatchers.IO) {
        return@withContext try {
            val fileName = extractFileName(originalUrl)

            // 验证是否已存在于相册
            if (isVideoSavedInGallery(context, fileName)) {
                Timber.e("tag----视频已存在于相册：$fileName")
                return@withContext Result.success("视频已存在")
            }

            // 下载逻辑
            val cacheFile = File(context.externalCacheDir, fileName)
            val tempFile = if (!cacheFile.exists()) {
                if(realPath.startsWith("http")){
                    downloadVideo(context, realPath, fileName)
                }else if (realPath.startsWith("file://")) {
                    // A URI without a path makes the !! throw, and the outer catch turns that into
                    // a failure Result.
                    File(Uri.parse(realPath).path!!)
                } else {
                    File(realPath)
                }
            } else cacheFile

            // MediaStore 保存逻辑
            if (saveToMediaStore(context, tempFile, folderName, fileName)) {
                Result.success("视频已保存到相册")
            } else {
                Result.failure(IOException("保存失败"))
            }
        } catch (e: Exception) {
            Timber.e(e, "保存视频异常")
            Result.failure(e)
        }
    }

    fun extractFileName(url: String): String {
        // Needs a numeric directory, then a word-character name ending in .mp4 at the very end.
        // For example, ".../1700000/abc123.mp4" gives "1700000_abc123.mp4".
        val regex = Regex(""".*/(\d+)/(\w+)\.mp4$""")
        // A URL that doesn't match, such as one with a query after ".mp4", gets a time-based name.
        // That name changes on every call, so later lookups by URL won't find what was saved under
        // it.
        val matchResult = regex.find(url) ?: return "video_${System.currentTimeMillis()}.mp4"
        val (timestamp, hashStr) = matchResult.destructured
        return "${timestamp}_${hashStr}.mp4"
    }

    // The download goes to a ".part" file that takes the final name only once complete, so a
    // broken download is never taken for the cached video.
    private fun downloadVideo(context: Context, url: String, fileName: String): File {
        val cacheDir = context.externalCacheDir
        val tempFile = File(cacheDir, fileName)
        val partFile = File(cacheDir, "$fileName.part")
        // Blocks while the whole stream is copied. In this file it is called only from the IO
        // context of saveVideoToGallery.
        URL(url).openStream().use { input ->
            FileOutputStream(partFile).use { output -> input.copyTo(output) }
        }
        // If the rename fails, the ".part" file stays behind and the save is reported as a
        // failure.
        if (!partFile.renameTo(tempFile)) throw IOException("保存失败")
        return tempFile
    }

    private fun saveToMediaStore(
        context: Context,
        file: File,
        folderName: String,
        fileName: String
    ): Boolean {
        val resolver = context.contentResolver
        val videoCollection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // Names from extractFileName already end in .mp4, so they pass through unchanged.
        val newFileName = if (fileName.lowercase().endsWith(".mp4")) fileName else "$fileName.mp4"

        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, newFileName)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            // On Android Q and later, the row goes under DCIM/folderName and is marked pending, so
            // other apps don't see a half-written file. Below Q neither column is set, and
            // MediaStore picks the location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Video.Media.RELATIVE_PATH, "DCIM/$folderName")
                put(MediaStore.Video.Media.IS_PENDING, 1)
            }
        }

        // A null insert leaves nothing behind to clean up.
        val uri = resolver.insert(videoCollection, values) ?: return false

        return try {
            resolver.openOutputStream(uri)?.use { output ->
                file.inputStream().use { input -> input.copyTo(output) }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The values are cleared first so the update only flips IS_PENDING and doesn't
                // resend the name and path.
                values.clear()
                values.put(MediaStore.Video.Media.IS_PENDING, 0)
                resolver.update(uri, values, null, null)
            }
            true
        } catch (e: Exception) {
            Timber.e(e, "写入失败")
            // Removes the partly written row, so isVideoSavedInGallery won't later report a broken
            // copy as saved.
            resolver.delete(uri, null, null)
            false
        }
    }

    // 验证是否存在于相册
    fun isVideoSavedInGallery(context: Context, fileName: String): Boolean {
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME
        )

        // Both sides are lowercased, the column through SQL LOWER and the argument in Kotlin. So a
        // search for "ABC.MP4" matches a stored "abc.mp4".
        val selection = "LOWER(${MediaStore.Video.Media.DISPLAY_NAME}) = ?"
        val selectionArgs = arrayOf(fileName.lowercase())

        context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection, selection, selectionArgs, null
        )?.use { cursor ->
            return cursor.moveToFirst().also {
                Timber.e("tag----是否存在 $fileName：$it")
            }
        }
        return false
    }

    // 打开视频逻辑
    fun openSavedVideo(context: Context, fileName: String) {
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME
        )

        val selection = "LOWER(${MediaStore.Video.Media.DISPLAY_NAME}) = ?"
        val selectionArgs = arrayOf(fileName.lowercase())

        context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection, selection, selectionArgs, null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                // If several rows share the name, only the first one is opened.
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                val uri = ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    id
                )

                Timber.e("tag----准备打开视频：$uri")

                // 尝试播放
                try {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(uri, "video/*")
                        // The assignment replaces all intent flags. This one lets the chosen
                        // player read the content URI.
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    }
                    context.startActivity(
                        Intent.createChooser(intent, "选择播放器")
                    )
                } catch (e: Exception) {
                    Timber.e(e, "打开失败")
                }
            } else {
                // A missing row is the point where the permission request is made, and only while
                // the flag is still false.
                if (!havePermission) {
                    checkPermission()
                }
                Timber.w("未找到视频：$fileName")
            }
        }
    }

    fun isLocalVideoCached(context: Context, originalUrl: String): Boolean{
        // Uses the same name derivation as saveVideoToGallery. So true here means a save would
        // reuse this file instead of downloading again.
        val fileName = extractFileName(originalUrl)
        val cacheFile = File(context.externalCacheDir, fileName)
        Timber.e("tag----缓存路径：${cacheFile.absolutePath}")
        return cacheFile.exists()
    }

    @SuppressLint("NewApi")
    fun checkPermissionVideo(context: Context, fileName: String): Boolean {
        // From Android 13 (TIRAMISU) on, the gallery lookup runs without WRITE_EXTERNAL_STORAGE.
        // On older versions that permission must already be granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                XXPermissions.isGranted(context, Permission.WRITE_EXTERNAL_STORAGE)) {
            Timber.e("tag----权限已授权，检查是否存在：$fileName")
            isVideoSavedInGallery(context, fileName)
        } else {
            Timber.e("tag----权限不足，无法访问：$fileName")
            false
        }
    }

    // 打印系统相册所有视频
    fun logAllVideos(context: Context) {
        // Only the display name is requested, and every video row is logged.
        val projection = arrayOf(MediaStore.Video.Media.DISPLAY_NAME)

        context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection, null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val name = cursor.getString(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
                )
                Timber.e("tag----系统视频文件：$name")
            }
        }
    }

    /**
     * 获取视频播放路径（优先使用缓存，其次尝试从相册查找）
     * @param context 上下文环境
     * @param fileName 视频文件名
     * @return 可用的视频路径（缓存文件路径/相册URI字符串），找不到返回null
     */
    suspend fun getCachedOrGalleryVideoPath(context: Context, fileName: String): String? {
        return withContext(Dispatchers.IO) {
            // fileName here must already be the derived name, for example from extractFileName,
            // not the original URL.
            val cacheFile = File(context.externalCacheDir, fileName)
            if (cacheFile.exists()) {
                Timber.d("tag----使用缓存文件：${cacheFile.absolutePath}")
                return@withContext cacheFile.absolutePath
            }
            // The same permission rule as checkPermissionVideo applies. It is checked only after a
            // cache miss, so a cached file is returned even without permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || XXPermissions.isGranted(
                    context,
                    Permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                val projection = arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME)
                val selection = "LOWER(${MediaStore.Video.Media.DISPLAY_NAME}) = ?"
                val selectionArgs = arrayOf(fileName.lowercase())

                context.contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                        val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                        Timber.d("tag----找到视频 URI：$uri")
                        // Returns the content URI string of the first matching row, not a file
                        // path.
                        return@withContext uri.toString()
                    }
                }
            } else {
                Timber.e("tag----无权限访问相册")
                return@withContext null
            }
            Timber.w("tag----未找到本地缓存或相册视频")
            return@withContext null
        }
    }

    // 权限由 @Permissions 切面申请，获得后记录状态
    @AopKeep
    @Permissions(
        titleName = "打开相册视频",
        value = [Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO, Permission.WRITE_EXTERNAL_STORAGE]
    )
    fun checkPermission() {
        // The body does nothing beyond recording the flag.
        havePermission = true
    }
}
