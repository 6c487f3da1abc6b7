/*
 * Stand-in for Umeng's UMConfigure (an analytics and attribution service, not rebuilt here), written for this project.
 * preInit keeps the key and channel; getOaid answers as a device without an OAID service does: with null.
 */
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {
    private static String appKey;
    private static String channel;

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        listener.onGetOaid(null);
    }
}
