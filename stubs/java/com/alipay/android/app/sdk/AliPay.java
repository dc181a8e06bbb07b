/*
 * Returns a fixed Alipay-format answer without the real SDK's payment screens, and each pay call
 * resets the status to 6001.
 */
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the Alipay SDK's AliPay (the SDK is not served by any registry; billing): {@code pay} answers in
 * Alipay's result format, {@code resultStatus={6001};memo={用户中途取消};result={}}, nothing paid. Only a test's
 * own call to {@link #setNextResultStatus} changes the next answer (9000 = paid).
 */
public class AliPay {
    private static String nextResultStatus = "6001";

    /** For tests only: the resultStatus of the next answer. */
    public static void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    public AliPay(Activity activity, Handler handler) {
    }

    public String pay(String orderInfo) {
        String status = nextResultStatus;
        nextResultStatus = "6001";
        String memo = "9000".equals(status) ? "" : "用户中途取消";
        return "resultStatus={" + status + "};memo={" + memo + "};result={}";
    }
}
