/*
 * Declares an image-loading contract: each load call fills the given ImageView from a URL,
 * resource id or file. There are separate calls for album covers, grid images and grid videos, and
 * a pair of calls that pauses and resumes pending requests for a Context.
 */
package com.dortetix.common.utils

import android.content.Context
import android.widget.ImageView
import java.io.File

interface ImageEngine {
    /**
     * 加载图片
     */
    fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int)

    /**
     * 加载本地资源
     */
    fun loadImageRes(context: Context, resId: Int, imageView: ImageView)

    /**
     * 加载本地文件
     */
    fun loadFileImage(context: Context, file: File, imageView: ImageView)

    fun loadAlbumCover(context: Context, url: String, imageView: ImageView)

    fun loadGridImage(context: Context, url: String, imageView: ImageView)

    fun loadGridVideo(context: Context, url: String, imageView: ImageView)

    /**
     * 加载图片
     */
    fun loadImage(context: Context, url: String, imageView: ImageView)


    /**
     * 暂停加载
     */
    fun pauseRequests(context: Context)

    /**
     * 恢复加载
     */
    fun resumeRequests(context: Context)
}
