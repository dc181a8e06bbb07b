package com.autonavi.amap.mapcore;

/**
 * Stand-in for the AMap map core's MapPointD (the SDK is not served by any registry): a longitude (x) and
 * latitude (y) pair.
 */
public class MapPointD {
    public double x;
    public double y;
}
