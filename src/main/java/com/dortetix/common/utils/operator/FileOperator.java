package com.dortetix.common.utils.operator;

import android.app.Application;

/**
 * Holds the application and debug flag for the app's file operations.
 */
public final class FileOperator {

    private static Application sApplication;
    private static boolean sDebug;

    private FileOperator() {
    }

    public static void init(Application application, boolean debug) {
        sApplication = application;
        sDebug = debug;
    }
}
