package com.amap.api.maps;

/**
 * Stand-in for the AMap map SDK's map message listener (the SDK is not served by any registry).
 */
public interface MapMessageListener {
}
