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
		if (event.getAction() == 0) {
			KeyEvent rotatedEvent;
			switch (event.getKeyCode()) {
			case 19:
				rotatedEvent = new KeyEvent(0, 22);
				break;
			case 20:
				rotatedEvent = new KeyEvent(0, 21);
				break;
			case 21:
				rotatedEvent = new KeyEvent(0, 20);
				break;
			case 22:
				rotatedEvent = new KeyEvent(0, 19);
				break;
			default:
				rotatedEvent = new KeyEvent(0, event.getKeyCode());
			}

			result = rotatedEvent.dispatch(this);
		} else {
			result = false;
		}

		return result;
	}

	protected void onDraw(Canvas canvas) {
		canvas.rotate(-90.0f);
		canvas.translate((float) (-this.viewHeight), 0.0f);
		super.onDraw(canvas);
	}

	protected synchronized void onMeasure(int widthMeasureSpec,
			int heightMeasureSpec) {
		this.viewWidth = 30;
		this.viewHeight = 500;
		this.setMeasuredDimension(this.viewWidth, this.viewHeight);
	}

	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(h, w, oldw, oldh);
	}

	public boolean onTouchEvent(MotionEvent event) {
		boolean result;
		if (this.isEnabled()) {
			IndexSelectCallback listener;
			switch (event.getAction()) {
			case 0:
				this.setPressed(true);
				this.setProgressFromTouch(event);
				if (this.touchListener != null) {
					listener = this.touchListener;
					listener.onIndexSelected(this.getMax() - this.getProgress());
				}
				break;
			case 1:
				this.setProgressFromTouch(event);
			case 3:
				if (this.touchListener != null) {
					listener = this.touchListener;
				}

				this.setPressed(false);
				break;
			case 2:
				this.setProgressFromTouch(event);
				if (this.touchListener != null) {
					this.touchListener.onIndexSelected(this.getMax() - this.getProgress());
				}
				if (this.getParent() != null) {
					this.getParent().requestDisallowInterceptTouchEvent(true);
				}
				break;
			default:
				;
			}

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
