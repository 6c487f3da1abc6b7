/*
 * Persists two DownloadInfo maps in Hawk, one for finished and one for running downloads. Each
 * read goes to Hawk with null as the default, and each write replaces the whole map under its key.
 */
package com.dortetix.beautyface.utils

import com.dortetix.beautyface.utils.manager.DownloadInfo
import com.orhanobut.hawk.Hawk

/**
 * 本地存储
 */
object HawkManager2 {

    const val COMPLETE_MAPS = "COMPLETE_MAPS"
    const val DOWNLOAD_MAPS = "DOWNLOAD_MAPS"

    /**
     * 已完成的下载任务
     */
    var taskCompleteMaps: MutableMap<String, DownloadInfo>?
        get() = Hawk.get(
            COMPLETE_MAPS,
            null
        )
        set(value) {
            Hawk.put(
                COMPLETE_MAPS,
                value
            )
        }

    var taskDownloadMaps: MutableMap<String, DownloadInfo>?
        get() = Hawk.get(
            DOWNLOAD_MAPS,
            null
        )
        set(value) {
            Hawk.put(
                DOWNLOAD_MAPS,
                value
            )
        }

    /**
     * Writes under any key, so passing COMPLETE_MAPS or DOWNLOAD_MAPS matches the corresponding
     * setter.
     */
    fun setTaskMaps(key: String, value: MutableMap<String, DownloadInfo>?) {
        Hawk.put(key, value)
    }

}
