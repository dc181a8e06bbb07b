package com.amap.api.maps;

/**
 * Stand-in for the AMap map SDK's readiness flag (the SDK is not served by any registry): the stand-in SDK is
 * ready at once.
 */
public class SdkState {
    public static boolean isReady() {
        return true;
    }
}
