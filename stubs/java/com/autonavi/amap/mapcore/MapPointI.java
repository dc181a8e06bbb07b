package com.autonavi.amap.mapcore;

/**
 * Stand-in for the AMap map core's MapPointI (the SDK is not served by any registry): a screen point. Its x and
 * y are floats, as its caller assigns MotionEvent coordinates to them.
 */
public class MapPointI {
    public float x;
    public float y;
}
