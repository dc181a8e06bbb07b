package com.amap.api.mapcore.internal;

import android.content.Context;

/**
 * Stand-in for the AMap map core's configuration loader (the SDK is not served by any registry): the stand-in
 * map has nothing to load.
 */
public class MapConfig {
    public static void init(Context context) {
    }
}
