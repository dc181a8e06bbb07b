package com.amap.api.mapcore.internal;

/**
 * Stand-in for the AMap map core's two-finger rotation listener (the SDK is not served by any registry).
 */
public interface RotateListener {
    boolean onRotateBegin(RotateEvent event);

    boolean onRotate(RotateEvent event);

    void onRotateEnd();
}
