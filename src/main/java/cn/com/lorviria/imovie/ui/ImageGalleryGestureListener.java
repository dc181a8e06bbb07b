/*
 * Double-tapping the selected MyImageView zooms it back to its minimum scale if it is zoomed in,
 * or otherwise to its maximum. Both handlers return true, so the taps count as consumed.
 */
package cn.com.lorviria.imovie.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class ImageGalleryGestureListener extends GestureDetector.SimpleOnGestureListener {

	ImageGalleryGestureListener(ImageGallery imageGallery) {
		this.gallery = imageGallery;
	}

	final ImageGallery gallery;

	@Override
	public final boolean onDoubleTap(MotionEvent event) {
		View selectedView = gallery.gallery.getSelectedView();

		if ((selectedView instanceof MyImageView)) {
			MyImageView myImageView = (MyImageView) selectedView;
			if (myImageView.getCurrentScale() > myImageView.getMinScale()) {
				myImageView.zoomTo(myImageView.getMinScale());
			} else {
				myImageView.zoomTo(myImageView.getMaxScale());
			}
		}
		return true;
	}
	@Override
	public final boolean onSingleTapConfirmed(MotionEvent event) {
		return true;
	}
}
