/*
 * Drives MapCore with built MotionEvents and checks the resulting zoom level, which starts at 10
 * as the zoom-button test reads. touch makes one pointer per x value, all at y 300, so every
 * gesture is horizontal. A double tap, a spread and the zoom buttons each move one level. A tap
 * and a long press are checked through the map's listeners.
 */
package cn.com.lorviria.imovie.sdk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;

import com.amap.api.mapcore.MapCore;
import com.amap.api.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapGestureTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own MapCore at the
     * starting zoom.
     */
    private final MapCore map = new MapCore(RuntimeEnvironment.getApplication());

    private static MotionEvent touch(long time, int action, float... xs) {
        PointerProperties[] props = new PointerProperties[xs.length];
        PointerCoords[] coords = new PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            props[i] = new PointerProperties();
            // Pointer ids follow the array index, so the second x is pointer 1 in every event of a
            // gesture.
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 300;
        }
        // After the coordinates come metaState 0, buttonState 0, x and y precision 1, deviceId 0,
        // edgeFlags 0, source 0 and flags 0. The down time is 0 for every event.
        return MotionEvent.obtain(0, time, action, xs.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void doubleTapZoomsInOneLevel() {
        map.onTouchEvent(touch(0, MotionEvent.ACTION_DOWN, 200));
        map.onTouchEvent(touch(50, MotionEvent.ACTION_UP, 200));
        // The second down comes 100 ms after the first up, well within the platform's double-tap
        // timeout.
        map.onTouchEvent(touch(150, MotionEvent.ACTION_DOWN, 200));
        map.onTouchEvent(touch(200, MotionEvent.ACTION_UP, 200));
        assertEquals(11.0f, map.getZoomLevel(), 0.001f);
    }

    @Test
    public void spreadingTwoFingersToTwiceTheirSpanZoomsInOneLevel() {
        // The action carries the pointer index in its upper bits, so this is a pointer-down for
        // index 1.
        int second = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        map.onTouchEvent(touch(0, MotionEvent.ACTION_DOWN, 100));
        map.onTouchEvent(touch(10, second, 100, 500));
        map.onTouchEvent(touch(20, MotionEvent.ACTION_MOVE, 80, 520));
        // The span goes from 400 at the second down to 440 after the first move, then to 880. That
        // is twice 440 and 2.2 times 400, and the expected rise is exactly one level.
        map.onTouchEvent(touch(30, MotionEvent.ACTION_MOVE, -140, 740));
        assertEquals(11.0f, map.getZoomLevel(), 0.001f);
    }

    @Test
    public void zoomButtonsZoomInAndOutOnRelease() {
        map.zoomControls.zoomInButton.dispatchTouchEvent(touch(0, MotionEvent.ACTION_DOWN, 10));
        // Pressing alone leaves the level unchanged; the zoom happens on release.
        assertEquals(10.0f, map.getZoomLevel(), 0.001f);
        map.zoomControls.zoomInButton.dispatchTouchEvent(touch(10, MotionEvent.ACTION_UP, 10));
        assertEquals(11.0f, map.getZoomLevel(), 0.001f);
        map.zoomControls.zoomOutButton.dispatchTouchEvent(touch(20, MotionEvent.ACTION_DOWN, 10));
        map.zoomControls.zoomOutButton.dispatchTouchEvent(touch(30, MotionEvent.ACTION_UP, 10));
        assertEquals(10.0f, map.getZoomLevel(), 0.001f);
    }

    @Test
    public void tapAndLongPressOnTheMapReachTheirListeners() {
        List<LatLng> taps = new ArrayList<LatLng>();
        List<LatLng> presses = new ArrayList<LatLng>();
        map.setOnMapClickListener(taps::add);
        map.setOnMapLongClickListener(presses::add);
        map.onTouchEvent(touch(0, MotionEvent.ACTION_DOWN, 200));
        map.onTouchEvent(touch(50, MotionEvent.ACTION_UP, 200));
        assertEquals(1, taps.size());
        // This down comes 950 ms after the earlier tap's up, so it does not pair with it as a
        // double tap.
        map.onTouchEvent(touch(1000, MotionEvent.ACTION_DOWN, 200));
        // No up follows, and the long press fires from a delayed message, so the paused looper is
        // advanced 2 s to deliver it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, presses.size());
    }
}
