package com.dortetix.beautyface.model.pay;

import java.util.Map;

/**
 * Alipay's authV2 result map; the app reads its resultStatus.
 */
public class AuthResult {
    private String resultStatus;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves resultStatus null, as does a missing key.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
