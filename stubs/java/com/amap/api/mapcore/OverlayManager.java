package com.amap.api.mapcore;

import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * Stand-in for the AMap map core's marker overlay (the SDK is not served by any registry): the stand-in map
 * draws no markers, so no touch hits one.
 */
public class OverlayManager {
    public static boolean isInRect(Rect rect, int x, int y) {
        return rect.contains(x, y);
    }

    public MapMarker getMarkerAt(MotionEvent event) {
        return null;
    }

    public MapMarker getHitMarker() {
        return null;
    }

    public boolean hitTest(MotionEvent event) {
        return false;
    }

    public int getMarkerCount() {
        return 0;
    }

    public void setTopMarker(MapMarker marker) {
    }
}
