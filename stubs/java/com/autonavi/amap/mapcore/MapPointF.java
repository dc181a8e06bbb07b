package com.autonavi.amap.mapcore;

/**
 * Stand-in for the AMap map core's MapPointF (the SDK is not served by any registry): a map point in float map units.
 */
public class MapPointF {
    public float x;
    public float y;
}
