package com.tencent.android.tpush;

import android.content.Context;

/**
 * Stand-in for the Tencent XG push SDK's XGPushConfig (the SDK is not served by any registry): the debug switch
 * and the device token that {@link XGPushManager#registerPush} hands out ("0" before registration).
 */
public class XGPushConfig {
    static final String PREFS = "xg_push_standin";

    public static void enableDebug(Context context, boolean debug) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("debug", debug).commit();
    }

    public static String getToken(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("token", "0");
    }
}
