package com.dortetix.common.other;

import androidx.annotation.NonNull;

import timber.log.Timber;

/**
 * Debug-build log tree: the tag is the calling file and line, e.g. "(MainActivity.kt:42)".
 */
public final class DebugLoggerTree extends Timber.DebugTree {

    @Override
    protected String createStackElementTag(@NonNull StackTraceElement element) {
        return "(" + element.getFileName() + ":" + element.getLineNumber() + ")";
    }
}
