/*
 * Extends Gallery so that a zoomed picture takes scroll and fling gestures for itself. Zoom is
 * judged from currentImageView, which other code sets, and it counts only while that view is the
 * selected page. When the picture is not zoomed, gestures fall through to normal Gallery paging.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * Full-screen picture gallery: pinch zoom through PicGalleryZoomTouchListener, double tap through
 * the given GestureDetector, and a zoomed picture pans instead of turning the page.
 */
public class PicGallery extends Gallery {
	MyImageView currentImageView;
	private GestureDetector gestureDetector;
	/**
	 * Reused on each scroll to read the image matrix without allocating.
	 */
	private final float[] values = new float[9];

	public PicGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnTouchListener(new PicGalleryZoomTouchListener(this));
	}

	public void setGestureDetector(GestureDetector detector) {
		gestureDetector = detector;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (gestureDetector != null) {
			gestureDetector.onTouchEvent(event);
		}
		// Gallery always receives the event, whatever the detector did with it.
		return super.onTouchEvent(event);
	}

	private boolean isZoomed() {
		return currentImageView != null && currentImageView == getSelectedView()
				&& currentImageView.getCurrentScale() > currentImageView.getMinScale();
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// A multi-finger drag is a pinch, so it is consumed without paging or panning.
		if (e2.getPointerCount() > 1) {
			return true;
		}
		if (!isZoomed()) {
			return super.onScroll(e1, e2, distanceX, distanceY);
		}
		// 放大时拖动图片，不越过图片边缘
		Matrix m = currentImageView.getImageMatrix();
		m.getValues(values);
		float scale = currentImageView.getCurrentScale();
		float width = currentImageView.getImageWidth() * scale;
		float height = currentImageView.getImageHeight() * scale;
		float left = values[Matrix.MTRANS_X];
		float top = values[Matrix.MTRANS_Y];
		// The pan is clamped so no edge enters the view. Example: a 960-wide picture in a 480-wide
		// view at left -470, dragged left by 50, gives max(-10, -50) = -10. A picture no wider
		// than the view does not move sideways.
		float dx = width > getWidth()
				? Math.max(getWidth() - width - left, Math.min(-left, -distanceX)) : 0;
		float dy = height > getHeight()
				? Math.max(getHeight() - height - top, Math.min(-top, -distanceY)) : 0;
		currentImageView.panBy(dx, dy);
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A zoomed picture swallows flings so they never turn the page.
		return isZoomed() || super.onFling(e1, e2, velocityX, velocityY);
	}
}
