package com.amap.api.mapcore;

import android.os.RemoteException;

import com.autonavi.amap.mapcore.MapPointF;

/**
 * Stand-in for the AMap map core's camera interface (the SDK is not served by any registry), as the zoom
 * buttons and the overlay layout use it; MapCore implements it.
 */
public interface MapCameraController {
    float getZoomLevel();

    boolean isZoomEnabled();

    void animateCamera(CameraUpdate update) throws RemoteException;

    void latLngToScreenPoint(double latitude, double longitude, MapPointF out);
}
