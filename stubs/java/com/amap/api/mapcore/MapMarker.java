package com.amap.api.mapcore;

import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for the AMap map core's marker (the SDK is not served by any registry).
 */
public interface MapMarker {
    boolean isDraggable();

    boolean isVisible();

    LatLng getPosition();
}
