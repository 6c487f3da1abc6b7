/*
 * Stand-in for the Alipay SDK's AuthTask (billing can't be had here), written for this project.
 * Like PayTask, it answers as a sign-up the user backed out of (6001) unless a test's own call set another answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        return PayTask.answer("用户取消");
    }
}
