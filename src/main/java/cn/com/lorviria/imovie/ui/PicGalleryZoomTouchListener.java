/*
 * Pinch-zooms the gallery's selected image. On touch-down it records the image's current scale. On
 * each two-finger move it multiplies that scale by the ratio of the current finger distance to the
 * first distance seen, zooming about the first finger's position. It always returns false, so the
 * event is not consumed.
 */
package cn.com.lorviria.imovie.ui;

import android.view.MotionEvent;
import android.view.View;

final class PicGalleryZoomTouchListener implements View.OnTouchListener {

	float startDistance;
	float startScale;
	final PicGallery gallery;

	PicGalleryZoomTouchListener(PicGallery picGallery) {
		gallery = picGallery;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		View selectedView = gallery.getSelectedView();
		if ((selectedView instanceof MyImageView)) {
			gallery.currentImageView = ((MyImageView) selectedView);
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				startDistance = 0.0F;
				startScale = gallery.currentImageView.getCurrentScale();
			}
			// 双指移动时按两指间距变化缩放
			if ((event.getAction() == MotionEvent.ACTION_MOVE)
					&& (event.getPointerCount() == 2)) {
				float dx = event.getX(0) - event.getX(1);
				float dy = event.getY(0) - event.getY(1);
				float distance = (float) Math.sqrt(dx * dx + dy * dy);
				// The first two-finger move only records the baseline distance. For example,
				// fingers 100 pixels apart and then 150 apart zoom to 1.5 times the starting
				// scale.
				if (startDistance == 0.0F) {
					startDistance = distance;
				} else {
					float scale = distance / startDistance;
					gallery.currentImageView.zoomToPoint(scale * startScale,
							dx + event.getX(1),
							dy + event.getY(1));
				}
			}
		}
		return false;
	}
}
