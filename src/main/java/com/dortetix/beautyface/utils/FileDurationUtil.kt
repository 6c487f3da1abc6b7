/*
 * Reads a media file's duration in milliseconds through MediaMetadataRetriever and turns
 * millisecond counts into clock strings. The two hour-aware formatters differ only in truncating
 * versus rounding to whole seconds, while formatDuration always prints minutes and seconds.
 */
package com.dortetix.beautyface.utils

import android.media.MediaMetadataRetriever
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

object FileDurationUtil {
    /**
     * 毫秒转时间
     */
    fun formatMillisecondsToTime(milliseconds: Long): String {
        // Truncates: 3_599_999 ms prints "59:59", while 3_600_000 prints "01:00:00".
        val hours = TimeUnit.MILLISECONDS.toHours(milliseconds)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) % 60
        return if (hours > 0) {
            String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }
    }

    /**
     * 毫秒转时间
     */
    fun formatMillisecondsToTime2(milliseconds: Long): String {
        // Rounds to the nearest second first, so 59_500 ms prints "01:00" where the truncating
        // formatter prints "00:59".
        val totalSeconds = (milliseconds / 1000.0).roundToInt()
        val hours = TimeUnit.SECONDS.toHours(totalSeconds.toLong())
        val minutes = TimeUnit.SECONDS.toMinutes(totalSeconds.toLong()) % 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }
    }

    /**
     * 获取时长（毫秒）
     */
    @Throws(IOException::class)
    fun getDuration(file: File): Long {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(file.absolutePath)
            val duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // Missing metadata gives 0; any exception, including a non-numeric value, is caught
            // and also gives 0, and release runs on every path.
            return duration?.toLong() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mediaMetadataRetriever.release()
        }
        return 0
    }

    fun formatDuration(duration: Long): String {
        // Minutes are not wrapped at 60: 3_725_000 ms prints "62:05".
        val seconds = duration / 1000
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }
}
