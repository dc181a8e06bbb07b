package com.amap.api.location;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AMap location SDK's location manager, under the obfuscated name the app calls it by
 * (LocationManagerProxy): a device that reports one fix, the position given by the system properties
 * {@code imovie.location.latitude} and {@code imovie.location.longitude} (default 39.9087, 116.3975),
 * to each listener shortly after it asks, on the main thread.
 * <ul>
 * <li>{@code a(Activity)}: getInstance</li>
 * <li>{@code a(String, AMapLocationListener)}: requestLocationUpdates for the provider</li>
 * <li>{@code a(AMapLocationListener)}: removeUpdates</li>
 * <li>{@code a()}: destroy</li>
 * </ul>
 */
public class b {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    private b() {
    }

    public static b a(Activity activity) {
        return new b();
    }

    /**
     * Each call replaces the one listener and posts one fix from the system properties; AMap's
     * location manager keeps sending the device's fixes until updates are removed.
     */
    public void a(String provider, AMapLocationListener l) {
        listener = l;
        handler.post(new Runnable() {
            public void run() {
                AMapLocationListener target = listener;
                if (target != null) {
                    AMapLocation location = new AMapLocation(provider);
                    location.setLatitude(Double.parseDouble(System.getProperty("imovie.location.latitude", "39.9087")));
                    location.setLongitude(Double.parseDouble(System.getProperty("imovie.location.longitude", "116.3975")));
                    location.setExtras(new Bundle());
                    target.onLocationChanged(location);
                }
            }
        });
    }

    public void a(AMapLocationListener l) {
        if (listener == l) {
            listener = null;
        }
    }

    public void a() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
