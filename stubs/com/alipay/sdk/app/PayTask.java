// Stand-in for the Alipay SDK's PayTask (billing): no payment is made; payV2 answers "unpaid" (resultStatus
// 6001, cancelled by the user) unless a test sets another answer with setAnswer. The last order string is
// kept for tests (getLastOrderInfo).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> answer;
    private static String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /**
     * isShowPayLoading is ignored; the SDK shows a loading view when true.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        synchronized (PayTask.class) {
            lastOrderInfo = orderInfo;
            if (answer != null) return new HashMap<>(answer);
        }
        Map<String, String> unpaid = new HashMap<>();
        unpaid.put("resultStatus", "6001");
        unpaid.put("result", "");
        unpaid.put("memo", "");
        return unpaid;
    }

    /** The result map every later payV2 returns (keys resultStatus, result, memo); null restores "unpaid". */
    public static synchronized void setAnswer(Map<String, String> result) {
        answer = result;
    }

    public static synchronized String getLastOrderInfo() {
        return lastOrderInfo;
    }
}
