// Stand-in for Alipay's com.alipay.sdk.app.PayTask (a billing service, not rebuilt): every payment
// answers unpaid, resultStatus "6001" (the user cancelled). Only a test's own call to
// setResultForTest may make it answer otherwise.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> testResult;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (testResult != null) {
            result.putAll(testResult);
            return result;
        }
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }

    /**
     * For tests only: the answer of the following payments; null goes back to unpaid.
     */
    public static void setResultForTest(Map<String, String> result) {
        testResult = result;
    }
}
