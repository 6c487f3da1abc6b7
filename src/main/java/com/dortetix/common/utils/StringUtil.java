/*
 * Small string helpers: a PAG asset URL builder, a test for blank or "null" text, a
 * null-preserving toString, a choice between two labels, and a case-insensitive video-extension
 * check.
 */
package com.dortetix.common.utils;

import android.text.TextUtils;

/**
 * desc   : 文本处理
 */
public class StringUtil {

    public static String getPagUrl(String name){
        return String.format("assets://%s.pag",name);
    }
    /**
     * 是否是空 或者字符为 null
     */
    public static boolean isEmpty(String str) {
        if (str == null) {
            return true;
        }
        // Whitespace-only text counts as empty after trimming, and so does the literal "null", but
        // only untrimmed: "  " and "null" are empty, " null" is not.
        return TextUtils.isEmpty(str.trim()) || "null".equals(str);
    }

    public static String toString(Object obj) {
        // Unlike String.valueOf, a null input stays null instead of becoming the text "null".
        return obj == null ? null : String.valueOf(obj);
    }


    public static String getNumberShow(boolean status) {
        return status ? "通话防窃听" : "隐藏号码云拨打";
    }

    /**
     * 判断文件是否为视频
     */
    public static boolean isVideoFile(String path) {
        if (path == null || path.isEmpty()) return false;
        // Lower-casing makes the suffix test case-insensitive, so "CLIP.MP4" matches; only the
        // ending is checked, not whether the file exists or what it contains.
        String lowerPath = path.toLowerCase();
        return lowerPath.endsWith(".mp4") || lowerPath.endsWith(".3gp") || lowerPath.endsWith(".mkv") ||
                lowerPath.endsWith(".avi") || lowerPath.endsWith(".mov") || lowerPath.endsWith(".flv") ||
                lowerPath.endsWith(".wmv") || lowerPath.endsWith(".webm") || lowerPath.endsWith(".m4v") ||
                lowerPath.endsWith(".ogg") || lowerPath.endsWith(".ogv") || lowerPath.endsWith(".ts") ||
                lowerPath.endsWith(".m2ts") || lowerPath.endsWith(".m3u8") || lowerPath.endsWith(".3gpp") ||
                lowerPath.endsWith(".3g2") || lowerPath.endsWith(".asf") || lowerPath.endsWith(".wm") ||
                lowerPath.endsWith(".wmx") || lowerPath.endsWith(".wvx") ||
                lowerPath.endsWith(".f4v") || lowerPath.endsWith(".rm") || lowerPath.endsWith(".rmvb");
    }

}
