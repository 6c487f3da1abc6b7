// Stands in for the Walle channel reader (com.meituan.android.walle). A replacement written for this project: the apk carries no channel, so
// getChannel answers null and the app's own default stands.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
