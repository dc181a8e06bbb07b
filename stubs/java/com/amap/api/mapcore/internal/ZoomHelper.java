package com.amap.api.mapcore.internal;

/**
 * Stand-in for the AMap map core's zoom limits (the SDK is not served by any registry): levels 3 to 20.
 */
public class ZoomHelper {
    public static float limitZoomLevel(float level) {
        return Math.max(3.0F, Math.min(20.0F, level));
    }
}
