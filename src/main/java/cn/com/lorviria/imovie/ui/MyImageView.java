/*
 * An ImageView drawn through a matrix: baseMatrix fits the bitmap inside the view and centres it,
 * suppMatrix holds the user's zoom and pan, and the displayed matrix is base followed by supp.
 * onLayout rebuilds baseMatrix and the scale limits from the view and bitmap sizes. setImageBitmap
 * only stores the bitmap and its size, so fitting waits for the next layout pass. Zooming clamps
 * the scale to the range from minScale to maxScale, then pans so the image is centred or flush
 * with the view edges. A Back press first zooms back out to minScale and is only passed on once
 * the image is already at that scale.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ImageView;

public class MyImageView extends ImageView {
	private int imageWidth;
	private int imageHeight;
	protected Matrix baseMatrix;
	protected Matrix suppMatrix;
	/**
	 * Shared buffer: every getDisplayMatrix call overwrites it, so its result is only valid until
	 * the next call.
	 */
	private final Matrix tempMatrix;
	private final float[] matrixValues;
	protected Bitmap bitmap;
	protected Handler handler;
	int viewWidth;
	int viewHeight;
	/**
	 * minScale is the fit-to-view scale and maxScale is twice that; both stay zero until a layout
	 * pass runs with a bitmap set.
	 */
	float minScale;
	float maxScale;
	float lastDx;
	float lastDy;

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.baseMatrix = new Matrix();
		this.suppMatrix = new Matrix();
		this.tempMatrix = new Matrix();
		this.matrixValues = new float[9];
		this.bitmap = null;
		this.handler = new Handler();
		this.viewWidth = -1;
		this.viewHeight = -1;
		this.lastDx = 0.0f;
		this.lastDy = 0.0f;
		this.setScaleType(ImageView.ScaleType.MATRIX);
	}

	public MyImageView(Context context) {
		super(context);
		this.baseMatrix = new Matrix();
		this.suppMatrix = new Matrix();
		this.tempMatrix = new Matrix();
		this.matrixValues = new float[9];
		this.bitmap = null;
		this.handler = new Handler();
		this.viewWidth = -1;
		this.viewHeight = -1;
		this.lastDx = 0.0f;
		this.lastDy = 0.0f;
		this.setScaleType(ImageView.ScaleType.MATRIX);
	}

	private Matrix getDisplayMatrix() {
		this.tempMatrix.set(this.baseMatrix);
		this.tempMatrix.postConcat(this.suppMatrix);
		return this.tempMatrix;
	}

	protected final float getCurrentScale() {
		this.suppMatrix.getValues(this.matrixValues);
		// Treats the base scale as minScale, so a supp scale of 2 with minScale 0.5 gives 1.0, one
		// view pixel per bitmap pixel.
		return this.matrixValues[0] * this.minScale;
	}

	protected final void zoomTo(float scale) {
		this.zoomToPoint(scale, this.getWidth() / 2.0f,
				this.getHeight() / 2.0f);
	}

	public final void panBy(float dx, float dy) {
		// postTranslate applies after any zoom already in suppMatrix, so dx and dy are in view
		// pixels.
		this.suppMatrix.postTranslate(dx, dy);
		this.setImageMatrix(this.getDisplayMatrix());
	}

	/**
	 * The target is clamped first, e.g. with minScale 0.5 and maxScale 1.0 a request of 3 becomes
	 * 1.0; from a current 0.5 that posts a scale of 2 around the focal point.
	 */
	protected final void zoomToPoint(float scale, float focalX, float focalY) {
		float scaleToUse;
		if (scale > this.maxScale) {
			scaleToUse = this.maxScale;
		} else if (scale < this.minScale) {
			scaleToUse = this.minScale;
		} else {
			scaleToUse = scale;
		}
		float deltaScale = scaleToUse / this.getCurrentScale();
		this.suppMatrix.postScale(deltaScale, deltaScale, focalX, focalY);
		this.setImageMatrix(this.getDisplayMatrix());
		if (this.bitmap != null) {
			// 缩放后让图片居中或贴边，不留空白
			Matrix m = this.getDisplayMatrix();
			RectF b = new RectF(0.0f, 0.0f, (float) this.bitmap.getWidth(),
					(float) this.bitmap.getHeight());
			m.mapRect(b);
			float dHeight = b.height();
			float dWidth = b.width();
			float deltaX = 0.0f;
			float deltaY = 0.0f;
			int viewHeight = this.getHeight();
			// Image shorter than the view: centre it; otherwise close any gap at the top, then at
			// the bottom. E.g. view 800, image 600 with top at 50 gives deltaY = 100 - 50 = 50.
			if (dHeight < (float) viewHeight) {
				deltaY = ((float) viewHeight - dHeight) / 2.0f - b.top;
			} else if (b.top > 0.0f) {
				deltaY = -b.top;
			} else if (b.bottom < (float) viewHeight) {
				deltaY = (float) this.getHeight() - b.bottom;
			}

			int viewWidth = this.getWidth();
			// The same rule applied horizontally, using left and right instead of top and bottom.
			if (dWidth < (float) viewWidth) {
				deltaX = ((float) viewWidth - dWidth) / 2.0f - b.left;
			} else if (b.left > 0.0f) {
				deltaX = -b.left;
			} else if (b.right < (float) viewWidth) {
				deltaX = (float) viewWidth - b.right;
			}

			this.panBy(deltaX, deltaY);
			this.setImageMatrix(this.getDisplayMatrix());
		}

	}

	public final float getMinScale() {
		return this.minScale;
	}

	protected final void animateTranslateX(float diffX) {
		this.lastDx = 0.0f;
		long startTime = System.currentTimeMillis();
		this.handler
				.post(new ScrollYRunnable(this, startTime, diffX / 200.0f));
	}

	public final float getMaxScale() {
		return this.maxScale;
	}

	protected final void animateTranslateY(float diffY) {
		this.lastDy = 0.0f;
		long startTime = System.currentTimeMillis();
		this.handler
				.post(new ScrollXRunnable(this, startTime, diffY / 200.0f));
	}

	public final int getImageWidth() {
		return this.imageWidth;
	}

	public final int getImageHeight() {
		return this.imageHeight;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// Tracking the first Back press lets onKeyUp see isTracking and decide on release.
			event.startTracking();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result;
		// Back is consumed only while zoomed beyond minScale; at the fit scale it goes to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking()
				&& !event.isCanceled()
				&& this.getCurrentScale() > this.minScale) {
			this.zoomTo(this.minScale);
			result = true;
		} else {
			result = super.onKeyUp(keyCode, event);
		}

		return result;
	}

	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// viewWidth and viewHeight are recorded on every layout, even without a bitmap.
		this.viewWidth = right - left;
		this.viewHeight = bottom - top;
		if (this.bitmap != null) {
			Bitmap bit = this.bitmap;
			Matrix matrix = this.baseMatrix;
			float viewWidth = (float) this.getWidth();
			float viewHeight = (float) this.getHeight();
			float w = (float) bit.getWidth();
			float h = (float) bit.getHeight();
			matrix.reset();
			float widthScale = viewWidth / w;
			float heightScale = viewHeight / h;
			// The smaller ratio fits the whole bitmap: for a 1080x1920 view and a 200x200 bitmap
			// the ratios are 5.4 and 9.6, so scale 5.4, maxScale 10.8, and the image is shifted
			// down by (1920 - 1080) / 2 = 420.
			float scale = Math.min(widthScale, heightScale);
			this.minScale = scale;
			this.maxScale = 2.0f * scale;
			matrix.postScale(scale, scale);
			matrix.postTranslate((viewWidth - w * scale) / 2.0f,
					(viewHeight - h * scale) / 2.0f);
			// suppMatrix is not reset here, so any zoom and pan already applied stay on top of the
			// new base.
			this.setImageMatrix(this.getDisplayMatrix());
		}
	}

	public void setImageBitmap(Bitmap image) {
		super.setImageBitmap(image);
		this.bitmap = image;
		// A null bitmap is allowed and records a size of 0x0.
		this.imageHeight = image == null ? 0 : image.getHeight();
		this.imageWidth = image == null ? 0 : image.getWidth();
		Drawable d = this.getDrawable();
		if (d != null) {
			d.setDither(true);
		}

	}
}
