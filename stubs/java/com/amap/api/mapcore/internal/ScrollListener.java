package com.amap.api.mapcore.internal;

/**
 * Stand-in for the AMap map core's two-finger scroll listener (the SDK is not served by any registry).
 */
public interface ScrollListener {
    void settle();

    void setStartAndEnd(float startX, float startY, float endX, float endY);

    boolean onRotateScroll(float startX, float startY, float endX, float endY);
}
