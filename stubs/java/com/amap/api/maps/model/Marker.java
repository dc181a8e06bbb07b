package com.amap.api.maps.model;

import com.amap.api.mapcore.MapMarker;

/**
 * Stand-in for the AMap SDK's Marker (the SDK is not served by any registry): the public face of a map core
 * marker, starting at its position.
 */
public class Marker {
    private LatLng position;

    public Marker(MapMarker marker) {
        this.position = marker.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * Changes only this object's copy; AMap's Marker.setPosition moves the marker on the map.
     */
    public void setPosition(LatLng position) {
        this.position = position;
    }
}
