/*
 * A bitmap on/off slide switch that draws a track and a thumb and sets its state when a touch is
 * released. The view registers itself as its own touch listener. onTouch records the finger x and
 * the dragging flag, and onDraw reads them to pick the track image and place the thumb. On release
 * the code sets checked and calls the OnResultCallback only if the state changed. loadBitmaps must
 * run before the view is measured, drawn or touched, because onMeasure, onDraw and onTouch all
 * read bitmapOn.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.com.lorviria.imovie.R;

public class MySlipSwitch extends View implements android.view.View.OnTouchListener {

	private Bitmap bitmapOn, bitmapOff, thumbBitmap;

	/**
	 * Thumb bounds at the right end of the track (checked); offRect is the same box at the left
	 * end (unchecked). onDraw reads only their left edges.
	 */
	private Rect onRect;

	private Rect offRect;

	private boolean dragging = false;

	private boolean checked = false;

	/**
	 * currentX is the last touch x in view pixels; it starts at 0 and is not reset when a touch
	 * ends.
	 */
	private float downX, currentX;
	
	private OnResultCallback listener;
	
	private boolean hasListener = false;

	public MySlipSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnTouchListener(this);
	}

	public MySlipSwitch(Context context) {
		super(context);
		setOnTouchListener(this);
	}

	protected final void loadBitmaps() {
		bitmapOn = BitmapFactory.decodeResource(getResources(), R.drawable.slipswitch_bg_on);
		bitmapOff = BitmapFactory.decodeResource(getResources(), R.drawable.slipswitch_bg_off);
		thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.slipswitch_slip);
		// The right-aligned thumb box: with a 100 px track and a 40 px thumb it spans x 60 to 100.
		onRect = new Rect(bitmapOff.getWidth() - thumbBitmap.getWidth(), 0, bitmapOff.getWidth(), thumbBitmap.getHeight());
		offRect = new Rect(0, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight());
	}

	/**
	 * 监听滑动按钮
	 */
	public final void setOnChangeListener(OnResultCallback listener) {
		this.listener = listener;
		hasListener = true;
	}
	
	/**
	 * 设置按钮状态
	 */
	protected final void setChecked(boolean checked) {
		// Only stores the state without invalidating, so the change appears at the next redraw.
		this.checked = checked;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Matrix matrix = new Matrix();

		Paint paint = new Paint();

		System.out.println("长度" + currentX);
		
		// currentX is 0 only until the first touch, so the stored state picks the track then.
		// After any touch the track follows the last finger x compared with half the on-track
		// width.
		if(currentX == 0) {
			//停止拖动时
			if (!checked) {
				canvas.drawBitmap(bitmapOff, matrix, paint);
			} else {
				canvas.drawBitmap(bitmapOn, matrix, paint);
			}
		} else {
			//拖动时
			if (currentX < (bitmapOn.getWidth() / 2)) {
				canvas.drawBitmap(bitmapOff, matrix, paint);
			} else {
				canvas.drawBitmap(bitmapOn, matrix, paint);
			}
		}

		float x = 0.0f;
		// While dragging, the thumb is centred on the finger; past the track's right end it is
		// pinned to the right.
		if (dragging) {
			if (currentX > bitmapOn.getWidth()) {
				x = bitmapOn.getWidth() - thumbBitmap.getWidth();
			} else {
				x = currentX - thumbBitmap.getWidth() / 2;
			}
		} else {
			if (checked) {
				x = onRect.left;
			} else {
				x = offRect.left;
			}
		}

		// Keeps the thumb inside the track. With a 100 px track and a 40 px thumb: finger at 30
		// gives x 10; at 10 gives -10, clamped to 0; at 90 gives 70, clamped to 60.
		if (x < 0) {
			x = 0;
		} else if (x > bitmapOn.getWidth() - thumbBitmap.getWidth()) {
			x = bitmapOn.getWidth() - thumbBitmap.getWidth();
		}

		canvas.drawBitmap(thumbBitmap, x, 0, paint);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Always the on-track bitmap's size; the parent's specs are ignored.
		setMeasuredDimension(bitmapOn.getWidth(), bitmapOn.getHeight());
	}

	@Override
	public boolean onTouch(View v, MotionEvent motionEvent) {
		boolean isValid = true;
		switch (motionEvent.getAction()) {
		
		case MotionEvent.ACTION_DOWN:
			// 按下
			// 超出范围不画了
			if (motionEvent.getX() > bitmapOn.getWidth() || motionEvent.getY() > bitmapOn.getHeight()) {
				isValid = false;
				break;
			}
			dragging = true;
			downX = motionEvent.getX();
			currentX = downX;
			break;
		case MotionEvent.ACTION_MOVE:
			// 移动
			currentX = motionEvent.getX();
			break;
		case MotionEvent.ACTION_UP:
			// 松开
			dragging = false;
			boolean oldChecked = checked;
			// The release point decides, not the press point. With a 100 px track, release at 50
			// turns the switch on and release at 49 turns it off.
			if (motionEvent.getX() >= (bitmapOn.getWidth() / 2)) {
				checked = true;
			} else {
				checked = false;
			}
			// The callback fires only when the release actually changes the state.
			if(hasListener && (oldChecked != checked)) {
				listener.onResult(checked);
			}
			break;
		default:
			break;
		}
		if (isValid) {
			invalidate();
		}
		return isValid;
	}

}
