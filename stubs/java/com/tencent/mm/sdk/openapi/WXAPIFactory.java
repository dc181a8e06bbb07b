package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayResp;

/**
 * Stand-in for the WeChat SDK's WXAPIFactory (the SDK is not served by any registry; billing). Its IWXAPI plays
 * an installed WeChat app that supports payment: {@code sendReq} answers at once, as WeChat does, by starting the
 * app's {@code <package>.wxapi.WXPayEntryActivity} with the result, and {@code handleIntent} hands that result
 * to the handler. The answer is "cancelled" (errCode -2), nothing paid; only a test's own call to
 * {@link #setNextPayResult} changes the next answer.
 */
public class WXAPIFactory {
    private static int nextPayResult = -2;

    /** For tests only: the errCode of the next payment answer (0 = paid). */
    public static void setNextPayResult(int errCode) {
        nextPayResult = errCode;
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            // Always true; the WeChat SDK returns false when WeChat is not installed.
            public boolean registerApp(String id) {
                return true;
            }

            // Fixed value; the WeChat SDK reads it from the installed WeChat app and returns 0
            // when there is none.
            public int getWXAppSupportAPI() {
                return 570425345;
            }

            public boolean sendReq(BaseReq req) {
                Intent intent = new Intent().setClassName(context.getPackageName(),
                        context.getPackageName() + ".wxapi.WXPayEntryActivity");
                intent.putExtra("_wxapi_command_type", req.getType());
                intent.putExtra("_wxapi_baseresp_errcode", nextPayResult);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                nextPayResult = -2;
                context.startActivity(intent);
                return true;
            }

            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra("_wxapi_command_type")) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", -1);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
