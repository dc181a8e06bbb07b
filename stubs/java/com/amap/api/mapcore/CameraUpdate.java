package com.amap.api.mapcore;

import android.graphics.Point;

import com.amap.api.maps.model.LatLngBounds;
import com.autonavi.amap.mapcore.MapPointF;

/**
 * Stand-in for the AMap map core's camera update (the SDK is not served by any registry): one change of the
 * camera, which MapCore applies. An update with no type (a gesture's end) changes nothing.
 */
public class CameraUpdate {
    public CameraUpdateType type;
    public float zoom;
    public float bearing;
    public float tilt;
    public float amount;
    public MapPointF geoPoint;
    public Point focus;
    public boolean useGestureCenter;
    public boolean gestureEnd;
    public LatLngBounds bounds;
    public int padding;
    public int width;
    public int height;

    public static CameraUpdate create() {
        return new CameraUpdate();
    }

    public static CameraUpdate changeCenter(MapPointF center) {
        CameraUpdate update = new CameraUpdate();
        update.type = CameraUpdateType.changeCenter;
        update.geoPoint = center;
        return update;
    }

    public static CameraUpdate zoomOut() {
        CameraUpdate update = new CameraUpdate();
        update.type = CameraUpdateType.zoomOut;
        return update;
    }
}
