package com.amap.api.mapcore;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the AMap map core's compass overlay view (the SDK is not served by any registry): draws nothing.
 */
public class OverlayView extends View {
    public OverlayView(Context context) {
        super(context);
    }
}
