package com.amap.api.mapcore;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.mapcore.internal.ZoomHelper;
import com.amap.api.maps.AnimationCallback;
import com.amap.api.maps.MapListener;
import com.amap.api.maps.MapMessageListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.autonavi.amap.mapcore.MapPointD;
import com.autonavi.amap.mapcore.MapPointF;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for the AMap map core (the SDK's renderer, not served by any registry): a view that draws nothing and
 * holds the camera (zoom, bearing, tilt, centre) and the click listeners a caller sets. Touches go to the map
 * core's gesture listeners (MapGestureListener, DoubleTapListener, ScaleGestureListener), and its zoom buttons sit
 * in an OverlayLayout. moveCamera and animateCamera apply an update at once; updates queued in cameraUpdateQueue
 * are applied when requestRender drains it, as a frame would. Map points are Web Mercator pixels at level 20; the
 * stand-in keeps no pivot for a zoom or turn about a point, and draws no bearing or tilt.
 */
public class MapCore extends View implements MapCameraController {
    public static final double ZOOM_LOG_BASE = Math.log(2);
    private static final double WORLD_SIZE = 256.0 * (1 << 20);

    final Context context;
    final Handler mainHandler;
    MapMessageListener messageListener;
    boolean refreshEnabled;
    boolean isScrolling;
    boolean isScaling;
    boolean isRotating;
    boolean doubleTapped;
    boolean longPressHandled;
    boolean scaleRotateLocked;
    boolean useGestureCenter;
    int touchMode;
    int gestureCenterX;
    int gestureCenterY;
    int flingCenterX;
    int flingCenterY;

    final FlingScroller flingScroller = new FlingScroller();
    final CameraAnimator cameraAnimator = new CameraAnimator();
    final Queue<CameraUpdate> cameraUpdateQueue = new ConcurrentLinkedQueue<CameraUpdate>();
    final UiSettings uiSettings = new UiSettings();
    final MapState mapState = new MapState();
    final OverlayManager overlayManager = new OverlayManager();
    View infoWindowView;
    MapMarker pressedMarker;
    Marker draggedMarker;

    FlingStartListener flingStartListener;
    FlingStopListener flingStopListener;
    MarkerClickListener markerClickListener;
    MapListener markerDragListener;
    MapClickListener mapClickListener;
    MapLongClickListener mapLongClickListener;
    InfoWindowClickListener infoWindowClickListener;

    public final ViewGroup overlayLayout;
    public final ZoomControlsView zoomControls;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public MapCore(Context context) {
        super(context);
        this.context = context;
        mainHandler = new MapMessageHandler(this);
        gestureDetector = new GestureDetector(context, new MapGestureListener(this));
        gestureDetector.setOnDoubleTapListener(new DoubleTapListener(this));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureListener(this));
        overlayLayout = new OverlayLayout(context, this);
        zoomControls = new ZoomControlsView(context, this);
        // OverlayLayout anchors zoom controls at (right edge - width, bottom): left-bottom puts them in the corner
        overlayLayout.addView(zoomControls, new OverlayLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, null, 0, 0, Gravity.LEFT | Gravity.BOTTOM));
        latLngToMapPoint(39.90923, 116.397428, mapState.center);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        requestRender();
        return true;
    }

    public static float getMaxZoomLevel() {
        return 20.0F;
    }

    public static void latLngToMapPoint(double latitude, double longitude, MapPointF out) {
        double sin = Math.sin(Math.toRadians(latitude));
        out.x = (float) ((longitude + 180) / 360 * WORLD_SIZE);
        out.y = (float) ((0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * WORLD_SIZE);
    }

    private double pixelSize() {
        return Math.pow(2, 20 - mapState.zoom);
    }

    void screenToMapPoint(int x, int y, MapPointF out) {
        out.x = (float) (mapState.center.x + (x - getMapWidth() / 2.0) * pixelSize());
        out.y = (float) (mapState.center.y + (y - getMapHeight() / 2.0) * pixelSize());
    }

    void screenToLatLng(float x, float y, MapPointD out) {
        MapPointF p = new MapPointF();
        screenToMapPoint((int) x, (int) y, p);
        out.x = p.x / WORLD_SIZE * 360 - 180;
        out.y = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * p.y / WORLD_SIZE))));
    }

    @Override
    public void latLngToScreenPoint(double latitude, double longitude, MapPointF out) {
        latLngToMapPoint(latitude, longitude, out);
        out.x = (float) (getMapWidth() / 2.0 + (out.x - mapState.center.x) / pixelSize());
        out.y = (float) (getMapHeight() / 2.0 + (out.y - mapState.center.y) / pixelSize());
    }

    int getMapWidth() {
        return getWidth();
    }

    int getMapHeight() {
        return getHeight();
    }

    public void setOnMapClickListener(MapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapLongClickListener(MapLongClickListener listener) {
        mapLongClickListener = listener;
    }

    public void setOnInfoWindowClickListener(InfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    @Override
    public float getZoomLevel() {
        return mapState.getZoom();
    }

    @Override
    public boolean isZoomEnabled() {
        return true;
    }

    void moveCamera(CameraUpdate update) throws RemoteException {
        apply(update);
    }

    @Override
    public void animateCamera(CameraUpdate update) throws RemoteException {
        apply(update);
        cameraAnimator.lastUpdateTime = SystemClock.uptimeMillis();
    }

    /**
     * The duration is ignored: the camera jumps, onFinish runs before this returns and onCancel
     * never runs, whereas AMap animates over the duration and calls onFinish when it ends or
     * onCancel when it is interrupted.
     */
    void animateCamera(CameraUpdate update, long duration, AnimationCallback callback) throws RemoteException {
        animateCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    // a frame: the queued gesture updates reach the camera
    void requestRender() {
        CameraUpdate update;
        while ((update = cameraUpdateQueue.poll()) != null) {
            apply(update);
        }
    }

    private void apply(CameraUpdate update) {
        if (update.type == null) {
            return;
        }
        MapState s = mapState;
        switch (update.type) {
            case changeCenter:
                s.center.x = update.geoPoint.x;
                s.center.y = update.geoPoint.y;
                break;
            case zoomTo:
            case changeGeoCenterZoom:
                s.zoom = update.zoom;
                break;
            case zoomIn:
                s.zoom += 1;
                break;
            case zoomOut:
                s.zoom -= 1;
                break;
            case zoomBy:
                s.zoom += update.amount;
                break;
            case changeBearing:
            case changeBearingGeoCenter:
                s.bearing = update.bearing;
                break;
            case changeTilt:
                s.tilt = update.tilt;
                break;
            case changeGeoCenterZoomTiltBearing:
                s.zoom = update.zoom;
                s.tilt = update.tilt;
                s.bearing = update.bearing;
                break;
            case newLatLngBoundsWithSize:
                MapPointF sw = new MapPointF();
                MapPointF ne = new MapPointF();
                latLngToMapPoint(update.bounds.southwest.latitude, update.bounds.southwest.longitude, sw);
                latLngToMapPoint(update.bounds.northeast.latitude, update.bounds.northeast.longitude, ne);
                s.center.x = (sw.x + ne.x) / 2;
                s.center.y = (sw.y + ne.y) / 2;
                double scale = Math.max(Math.abs(ne.x - sw.x) / Math.max(1, update.width - 2 * update.padding),
                        Math.abs(sw.y - ne.y) / Math.max(1, update.height - 2 * update.padding));
                s.zoom = (float) (20 - Math.log(scale) / ZOOM_LOG_BASE);
                break;
        }
        s.zoom = ZoomHelper.limitZoomLevel(s.zoom);
    }

    void onFlingAborted() {
    }

    void cancelCameraAnimation() {
    }

    void startMarkerDrag() {
    }

    void showInfoWindow(MapMarker marker) {
    }

    void onGestureEnd() {
    }

    void onTiltGesture() {
    }

    void onAuthComplete() {
    }

    void performRefresh() {
    }

    void finishRefresh() {
    }

    /** The camera. */
    static class MapState {
        float zoom = 10.0F;
        float bearing;
        float tilt;
        final MapPointF center = new MapPointF();

        float getZoom() {
            return zoom;
        }

        float getBearing() {
            return bearing;
        }

        float getTilt() {
            return tilt;
        }

        void getCenter(MapPointF out) {
            out.x = center.x;
            out.y = center.y;
        }
    }

    /** Which gestures are on: all of them. */
    static class UiSettings {
        boolean isScrollGesturesEnabled() throws RemoteException {
            return true;
        }

        boolean isZoomGesturesEnabled() throws RemoteException {
            return true;
        }

        boolean isRotateGesturesEnabled() throws RemoteException {
            return true;
        }

        boolean isTiltGesturesEnabled() throws RemoteException {
            return true;
        }
    }

    /** A fling, state 1 while it runs; the stand-in plays no frames, so it runs until the next press stops it. */
    static class FlingScroller {
        private boolean finished = true;

        boolean isFinished() {
            return finished;
        }

        void forceFinished() {
            finished = true;
        }

        int getState() {
            return finished ? 0 : 1;
        }

        void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
            finished = false;
        }
    }

    /** Camera animations apply at once, so none is ever running. */
    static class CameraAnimator {
        long lastUpdateTime;

        boolean isRunning() {
            return false;
        }

        long getLastUpdateTime() {
            return lastUpdateTime;
        }
    }

    interface FlingStartListener {
        void onFlingStart();
    }

    interface FlingStopListener {
        void onFlingStop();
    }

    interface MarkerClickListener {
        boolean onMarkerClick();
    }

    public interface MapClickListener {
        void onMapClick(LatLng position);
    }

    public interface MapLongClickListener {
        void onMapLongClick(LatLng position);
    }

    public interface InfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }
}
