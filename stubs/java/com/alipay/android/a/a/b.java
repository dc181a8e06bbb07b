package com.alipay.android.a.a;

/**
 * Stand-in for the Alipay SDK's result reader, under the obfuscated name the app calls it by: it reads an
 * answer of {@code AliPay.pay} ({@code resultStatus={..};memo={..};result={..}}); {@code a()} is the status
 * as text: 9000 "支付成功", otherwise the memo, or "支付失败" when the memo is empty.
 */
public class b {
    private final String resultStatus;
    private final String memo;

    public b(String result) {
        resultStatus = field(result, "resultStatus");
        memo = field(result, "memo");
    }

    private static String field(String result, String name) {
        if (result == null) {
            return "";
        }
        int start = result.indexOf(name + "={");
        if (start < 0) {
            return "";
        }
        start += name.length() + 2;
        int end = result.indexOf("}", start);
        return end < 0 ? "" : result.substring(start, end);
    }

    public String a() {
        if ("9000".equals(resultStatus)) {
            return "支付成功";
        }
        return memo.length() > 0 ? memo : "支付失败";
    }
}
