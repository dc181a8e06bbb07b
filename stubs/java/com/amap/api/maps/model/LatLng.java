package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's LatLng (the SDK is not served by any registry): a geographic point, latitude
 * first, in degrees.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    /**
     * Kept as given; AMap's LatLng clamps latitude to ±90 and wraps longitude into ±180.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
