/*
 * Stand-in for the Alipay SDK's PayTask (billing can't be had here), written for this project.
 * It answers unpaid, as a payment the user backed out of (resultStatus 6001); only a test's own call to answerNext
 * makes it answer otherwise.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String next;

    public PayTask(Activity activity) {
    }

    /** For tests: the resultStatus the next payV2 answers, once. */
    public static synchronized void answerNext(String resultStatus) {
        next = resultStatus;
    }

    static synchronized Map<String, String> answer(String memo) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", next == null ? "6001" : next);
        result.put("result", "");
        result.put("memo", next == null ? memo : "");
        next = null;
        return result;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        return answer("用户取消");
    }
}
