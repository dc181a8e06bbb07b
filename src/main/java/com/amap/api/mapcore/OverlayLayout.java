/*
 * Lays out views drawn over the map. Each child with OverlayLayoutParams is sized from its params
 * and then anchored by type: zoom controls from the right and bottom edges, OverlayView from the
 * right edge, WatermarkView at the origin, and any other child at its LatLng converted to screen
 * coordinates through the camera controller, plus pixel offsets. Gravity then shifts the child's
 * rectangle around that anchor. Children with plain layout params sit at the top-left at their
 * measured size.
 */
package com.amap.api.mapcore;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.autonavi.amap.mapcore.MapPointF;

final class OverlayLayout extends ViewGroup {
  private MapCameraController mapController;
	
  public OverlayLayout(Context context, MapCameraController controller) {
    super(context);
    this.mapController = controller;

    this.setBackgroundColor(Color.WHITE);
  }

	/**
	 * Treats (x, y) as the anchor and shifts the rectangle by gravity: RIGHT or BOTTOM moves it
	 * back a full size and CENTER by half. For example, width 100, x 300 and CENTER_HORIZONTAL lay
	 * it out from 250 to 350. Any other value keeps (x, y) as the top-left corner.
	 */
	private static void layoutAligned(View view, int width, int height, int x, int y, int alignment) {
		final int hMask = Gravity.HORIZONTAL_GRAVITY_MASK & alignment;
		final int vMask = Gravity.VERTICAL_GRAVITY_MASK & alignment;

		if (hMask == Gravity.RIGHT) {
			x -= width;
		} else if (hMask == Gravity.CENTER_HORIZONTAL) {
			x -= width / 2;
		}

		if (vMask == Gravity.BOTTOM) {
			y -= height;
		} else if (vMask == Gravity.CENTER_VERTICAL) {
			y -= height / 2;
		}

		view.layout(x, y, x + width, y + height);
	}

	private void measureChild(View child, int width, int height, int[] dimens) {
    if (child instanceof ListView) {
      View parent = (View)child.getParent();
      if (parent != null) {
        dimens[0] = parent.getWidth();
        dimens[1] = parent.getHeight();
      }
    }

    // A non-positive width or height (0, MATCH_PARENT or WRAP_CONTENT) triggers an unspecified
    // measure, so WRAP_CONTENT can read the child's natural size; when both sizes are positive, no
    // measure runs.
    if (width <= 0 || height <= 0)
		  child.measure(0, 0);

		switch (width) {
		case LayoutParams.WRAP_CONTENT:
			dimens[0] = child.getMeasuredWidth();
			break;

		case LayoutParams.MATCH_PARENT:
			dimens[0] = this.getMeasuredWidth();
			break;

		default:
			dimens[0] = width;
			break;
		}

		switch (height) {
		case LayoutParams.WRAP_CONTENT:
			dimens[1] = child.getMeasuredHeight();
			break;

		case LayoutParams.MATCH_PARENT:
			dimens[1] = this.getMeasuredHeight();
			break;

		default:
			dimens[1] = height;
			break;
		}
	}

	@Override
	protected final void onLayout(boolean changed, int l, int t, int r, int b) {
		final int count = this.getChildCount();

		for (int idx = 0; idx < count; ++idx) {
			View child = this.getChildAt(idx);
			if (child == null) {
				continue;
			}

			if (child.getLayoutParams() instanceof OverlayLayoutParams) {
				final OverlayLayoutParams lp = (OverlayLayoutParams) child.getLayoutParams();

				int[] dimens = new int[2];
				this.measureChild(child, lp.width, lp.height, dimens);
				if (child instanceof ZoomControlsView) {
					// Anchor x is the layout width minus the child width and y is the layout
					// height, so LEFT|BOTTOM alignment puts the controls flush in the bottom-right
					// corner.
					layoutAligned(child, dimens[0], dimens[1], this.getWidth() - dimens[0], this.getHeight(), lp.alignment);
				} else if (child instanceof OverlayView) {
					layoutAligned(child, dimens[0], dimens[1], this.getWidth()- dimens[0], dimens[1], lp.alignment);
				} else if (child instanceof WatermarkView) {
					layoutAligned(child, dimens[0], dimens[1], 0, 0, lp.alignment);
				} else {
					// A generic child with no position is not laid out in this pass.
					if (lp.position != null) {
						MapPointF p = new MapPointF();
						mapController.latLngToScreenPoint(lp.position.latitude, lp.position.longitude, p);
						layoutAligned(child, dimens[0], dimens[1], (int)p.x + lp.offsetX,
								(int)p.y + lp.offsetY, lp.alignment);
					}
				}
				
			} else {
        final LayoutParams lp = child.getLayoutParams();
        int[] dimens = new int[2];
        this.measureChild(child, lp.width, lp.height, dimens);
        layoutAligned(child, dimens[0], dimens[1], 0, 0, Gravity.LEFT | Gravity.TOP);
      } 
		}
	}
}
