package com.amap.api.mapcore;

/**
 * Stand-in for the AMap map core's camera update kinds (the SDK is not served by any registry).
 */
public enum CameraUpdateType {
    changeCenter, zoomTo, zoomIn, zoomOut, zoomBy, changeBearing, changeBearingGeoCenter, changeGeoCenterZoom,
    changeGeoCenterZoomTiltBearing, changeTilt, newLatLngBoundsWithSize
}
