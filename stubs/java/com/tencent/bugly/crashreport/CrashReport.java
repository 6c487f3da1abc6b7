/*
 * Stand-in for Tencent Bugly's CrashReport (a crash-report service, not rebuilt here), written for this project.
 * It keeps what the app hands it and sends nothing anywhere.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static String appId;
    private static int sceneTag;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
    }

    public static void setUserSceneTag(Context context, int tagId) {
        sceneTag = tagId;
    }
}
