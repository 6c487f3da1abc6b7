// Stands in for the hjq EasyWindow library (com.hjq.window). A replacement written for this project
// from the app's callers: window lifecycle callbacks, all optional.
package com.hjq.window;

public interface OnWindowLifecycleCallback {

    default void onWindowShow(EasyWindow<?> window) {
    }

    default void onWindowCancel(EasyWindow<?> window) {
    }

    default void onWindowRecycle(EasyWindow<?> window) {
    }
}
