// Stands in for the VasDolly channel reader (com.tencent.vasdolly.helper). A replacement written for this project: the apk carries no channel, so
// getChannel answers null and the app's own default stands.
package com.tencent.vasdolly.helper;

import android.content.Context;

public final class ChannelReaderUtil {

    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
