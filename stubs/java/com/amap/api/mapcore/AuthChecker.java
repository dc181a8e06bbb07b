package com.amap.api.mapcore;

import android.content.Context;

import com.amap.api.maps.AuthFailureException;

/**
 * Stand-in for the AMap map SDK's key check (the SDK is not served by any registry): a key check stays in force,
 * so it refuses every key; status stays -1.
 */
public class AuthChecker {
    public static int status = -1;

    public static void check(Context context) throws AuthFailureException {
        throw new AuthFailureException("key check refused: no AMap key service here");
    }
}
