package com.amap.api.mapcore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Stand-in for the AMap map core's zoom buttons (the SDK is not served by any registry): a zoom-in and a
 * zoom-out button, plain squares that darken while pressed, driven by ZoomInTouchListener and
 * ZoomOutTouchListener.
 */
public class ZoomControlsView extends LinearLayout {
    public final MapCameraController mapController;
    public final ImageView zoomInButton;
    public final ImageView zoomOutButton;
    final Bitmap zoomInBitmap = solid(Color.WHITE);
    final Bitmap zoomInPressedBitmap = solid(Color.GRAY);
    final Bitmap zoomOutBitmap = solid(Color.WHITE);
    final Bitmap zoomOutPressedBitmap = solid(Color.GRAY);

    public ZoomControlsView(Context context, MapCameraController mapController) {
        super(context);
        this.mapController = mapController;
        setOrientation(VERTICAL);
        zoomInButton = new ImageView(context);
        zoomInButton.setImageBitmap(zoomInBitmap);
        zoomInButton.setOnTouchListener(new ZoomInTouchListener(this));
        addView(zoomInButton);
        zoomOutButton = new ImageView(context);
        zoomOutButton.setImageBitmap(zoomOutBitmap);
        zoomOutButton.setOnTouchListener(new ZoomOutTouchListener(this));
        addView(zoomOutButton);
    }

    private static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
