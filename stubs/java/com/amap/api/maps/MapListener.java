package com.amap.api.maps;

/**
 * Stand-in for the AMap map SDK's listener type (the SDK is not served by any registry): the map core's
 * marker-drag listener, which its gesture code only tests for null.
 */
public interface MapListener {
}
