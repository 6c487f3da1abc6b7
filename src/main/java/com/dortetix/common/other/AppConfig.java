/*
 * Fixed build settings: debug mode is always off and the build type is always "release".
 */
package com.dortetix.common.other;

public final class AppConfig {

    public static boolean isDebug() {
        return false;
    }

    public static String getBuildType() {
        return "release";
    }
}
