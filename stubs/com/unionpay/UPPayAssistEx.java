// Stand-in for the UnionPay SDK's UPPayAssistEx (billing): no payment is made; startPay delivers
// pay_result = "cancel" to the calling activity's onActivityResult (on the main thread, after startPay
// returns) unless a test sets another answer with setAnswer. The last trade number is kept (getLastTn).
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class UPPayAssistEx {
    public static final int REQUEST_CODE = 10;
    private static String payResult = "cancel";
    private static String resultData;
    private static String lastTn;

    /**
     * Mode is ignored here; the UnionPay SDK takes "00" for production and "01" for its test
     * environment.
     */
    public static int startPay(final Activity activity, String spId, String sysProvider, String tn, String mode) {
        final Intent data = new Intent();
        synchronized (UPPayAssistEx.class) {
            lastTn = tn;
            data.putExtra("pay_result", payResult);
            if (resultData != null) data.putExtra("result_data", resultData);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    m.setAccessible(true);
                    m.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        return 0;
    }

    /** The answer every later startPay delivers: "success", "fail" or "cancel", and the result_data JSON (may be null). */
    public static synchronized void setAnswer(String payResult, String resultData) {
        UPPayAssistEx.payResult = payResult;
        UPPayAssistEx.resultData = resultData;
    }

    public static synchronized String getLastTn() {
        return lastTn;
    }
}
