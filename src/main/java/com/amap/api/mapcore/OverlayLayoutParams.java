/*
 * Layout params for OverlayLayout that carry an optional LatLng anchor, pixel offsets and a
 * gravity alignment. The XML and copy constructors leave the defaults of no position, zero offsets
 * and LEFT|TOP, and OverlayLayout does not place a generic child that has no position.
 */
package com.amap.api.mapcore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import com.amap.api.maps.model.LatLng;

public class OverlayLayoutParams extends ViewGroup.LayoutParams {
    public LatLng position = null;
    public int offsetX = 0;
    public int offsetY = 0;
    public int alignment = Gravity.LEFT | Gravity.TOP;

    public OverlayLayoutParams(int width, int height, LatLng position, int offsetX, int offsetY, int alignment) {
        super(width, height);

        this.position = position;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.alignment = alignment;
    }

	public OverlayLayoutParams(Context c, AttributeSet attrs) {
		super(c, attrs);
	}

	public OverlayLayoutParams(ViewGroup.LayoutParams source) {
		super(source);
	}
}
