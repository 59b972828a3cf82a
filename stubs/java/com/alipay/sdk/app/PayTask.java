// A plain stand-in for the Alipay SDK (a billing service), which can't be had here. Every payment is answered
// UNPAID: payV2 returns resultStatus "6001" (cancelled by the user). Only test code may set resultStatus to
// "9000" (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** resultStatus of every payment answer: "6001" (cancelled). Test-only hook: set it to "9000" for a paid answer. */
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "9000".equals(resultStatus) ? "" : "用户取消");
        return result;
    }
}
