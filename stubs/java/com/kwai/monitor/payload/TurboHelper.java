// Stands in for the Kwai payload channel reader (com.kwai.monitor.payload). A replacement written for this project: the apk carries no channel, so
// getChannel answers null and the app's own default stands.
package com.kwai.monitor.payload;

import android.content.Context;

public final class TurboHelper {

    private TurboHelper() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
