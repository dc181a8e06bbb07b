/*
 * A seek bar stood on end and used as a touch index strip. onMeasure fixes the size, onSizeChanged
 * hands the base class width and height swapped, and onDraw rotates the canvas so the track runs
 * vertically. Touch y maps to progress with the bottom at 0 and the top at max, and the callback
 * receives max - progress, so index 0 is at the top. Arrow keys are rotated to match the turned
 * track.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.AbsSeekBar;

import cn.com.lorviria.imovie.city.IndexSelectCallback;

public class MyLetterListView extends AbsSeekBar {
	private int viewWidth;
	private int viewHeight;
	private Drawable thumb;
	/**
	 * May be null; every call through it is guarded.
	 */
	private IndexSelectCallback touchListener;

	public MyLetterListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.seekBarStyle);
	}

	public MyLetterListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setIndexSelectCallback(IndexSelectCallback callback) {
		this.touchListener = callback;
	}

	/**
	 * E.g. height 500, no padding, max 25: y = 100 gives scale 0.8 and progress 20 (the cast
	 * truncates), so the callback gets 5. Touches below the bottom padding give 0 and those above
	 * the top padding give max.
	 */
	private void setProgressFromTouch(MotionEvent event) {
		float scale;
		int height = this.getHeight();
		int availableHeight = height - this.getPaddingBottom()
				- this.getPaddingTop();
		int y = (int) event.getY();
		if (y > height - this.getPaddingBottom()) {
			scale = 0.0f;
		} else if (y < this.getPaddingTop()) {
			scale = 1.0f;
		} else {
			scale = (float) (height - this.getPaddingBottom() - y)
					/ (float) availableHeight;
		}

		int max = this.getMax();
		float progress = scale * (float) max;
		this.setProgress((int) progress);
	}

	// 竖直显示，方向键随之旋转
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result;
		// Only key-down events are handled; key-up events return false without reaching the base
		// class.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			KeyEvent rotatedEvent;
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_DPAD_UP:
				rotatedEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				rotatedEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT);
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				rotatedEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				rotatedEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP);
				break;
			default:
				rotatedEvent = new KeyEvent(KeyEvent.ACTION_DOWN, event.getKeyCode());
			}

			// The rotated event carries only the action and key code, and dispatching it to this
			// view reaches the seek bar's own key handling.
			result = rotatedEvent.dispatch(this);
		} else {
			result = false;
		}

		return result;
	}

	protected void onDraw(Canvas canvas) {
		canvas.rotate(-90.0f);
		// After the -90 degree turn, shifting by -viewHeight brings the track back into the
		// visible area; viewHeight is set in onMeasure.
		canvas.translate((float) (-this.viewHeight), 0.0f);
		super.onDraw(canvas);
	}

	protected synchronized void onMeasure(int widthMeasureSpec,
			int heightMeasureSpec) {
		// Always 30 by 500 pixels, whatever the parent's measure specs ask for.
		this.viewWidth = 30;
		this.viewHeight = 500;
		this.setMeasuredDimension(this.viewWidth, this.viewHeight);
	}

	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Swapping width and height makes the base class lay out its track along the long side,
		// matching the rotated drawing.
		super.onSizeChanged(h, w, oldw, oldh);
	}

	public boolean onTouchEvent(MotionEvent event) {
		boolean result;
		if (this.isEnabled()) {
			IndexSelectCallback listener;
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				this.setPressed(true);
				// Down and move both update progress and report the index at once.
				this.setProgressFromTouch(event);
				if (this.touchListener != null) {
					listener = this.touchListener;
					listener.onIndexSelected(this.getMax() - this.getProgress());
				}
				break;
			case MotionEvent.ACTION_UP:
				// Up updates progress and then falls through to the cancel case, which clears the
				// pressed state; no index is reported on release.
				this.setProgressFromTouch(event);
			case MotionEvent.ACTION_CANCEL:
				if (this.touchListener != null) {
					listener = this.touchListener;
				}

				this.setPressed(false);
				break;
			case MotionEvent.ACTION_MOVE:
				this.setProgressFromTouch(event);
				if (this.touchListener != null) {
					this.touchListener.onIndexSelected(this.getMax() - this.getProgress());
				}
				if (this.getParent() != null) {
					// Stops parents from intercepting the rest of the gesture, so a scrolling
					// parent cannot take over a drag.
					this.getParent().requestDisallowInterceptTouchEvent(true);
				}
				break;
			default:
				;
			}

			// While enabled, every touch event is consumed; a disabled strip returns false.
			result = true;
		} else {
			result = false;
		}

		return result;
	}

	public void setThumb(Drawable thumb) {
		this.thumb = thumb;
		super.setThumb(thumb);
	}
}
