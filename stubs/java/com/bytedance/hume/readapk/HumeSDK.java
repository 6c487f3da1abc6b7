// Stands in for the Hume channel SDK (com.bytedance.hume.readapk). A replacement written for this project: the apk carries no channel, so
// getChannel answers null and the app's own default stands.
package com.bytedance.hume.readapk;

import android.content.Context;

public final class HumeSDK {

    private HumeSDK() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
