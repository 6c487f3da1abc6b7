// Stands in for the Ocean Engine conversion SDK (com.bytedance.ads.convert). A plain stand-in
// written for this project from the app's callers: init keeps the config and sends nothing.
package com.bytedance.ads.convert;

import android.app.Application;

import com.bytedance.ads.convert.config.BDConvertConfig;

public final class BDConvert {

    private static BDConvertConfig sConfig;

    private BDConvert() {
    }

    public static void init(Application application, BDConvertConfig config) {
        sConfig = config;
    }
}
