package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the Tencent XG push SDK's XGPushManager (the SDK is not served by any registry): registering
 * gives the device a token, kept from then on, that {@link XGPushConfig#getToken} returns; unregistering
 * only marks the device unregistered. No push message is ever delivered.
 */
public class XGPushManager {

    public static void registerPush(Context context) {
        SharedPreferences sp = context.getSharedPreferences(XGPushConfig.PREFS, Context.MODE_PRIVATE);
        String token = sp.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + "00000000";
        }
        sp.edit().putString("token", token).putBoolean("registered", true).commit();
    }

    public static void unregisterPush(Context context) {
        context.getSharedPreferences(XGPushConfig.PREFS, Context.MODE_PRIVATE).edit().putBoolean("registered", false).commit();
    }
}
