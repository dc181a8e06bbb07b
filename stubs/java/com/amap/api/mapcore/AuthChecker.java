package com.amap.api.mapcore;

import android.content.Context;

import com.amap.api.maps.AuthFailureException;

/**
 * Stand-in for the AMap map SDK's key check (the SDK is not served by any registry): every key passes, status 0.
 */
public class AuthChecker {
    public static int status = -1;

    public static void check(Context context) throws AuthFailureException {
        status = 0;
    }
}
