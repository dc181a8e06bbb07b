package com.amap.api.mapcore;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the AMap map core's logo watermark view (the SDK is not served by any registry): draws nothing.
 */
public class WatermarkView extends View {
    public WatermarkView(Context context) {
        super(context);
    }
}
