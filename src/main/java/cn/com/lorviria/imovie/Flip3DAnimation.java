/*
 * Turns a view about its vertical axis around a fixed pivot over 600 ms, calling the optional
 * progress listener first on each frame. initialize creates the Camera that applyTransformation
 * draws with, so frames are applied only after the framework has initialized the animation.
 */
package cn.com.lorviria.imovie;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class Flip3DAnimation extends Animation {
	private final boolean reverse;
	private final float pivotX;
	private final float pivotY;
	private Camera camera;
	private AnimationProgressListener listener;

	// 在构造的时候设置翻转中心和翻转方式
	public Flip3DAnimation(float x, float y, boolean reverse) {
		this.pivotX = x;
		this.pivotY = y;
		this.reverse = reverse;
		setDuration(600L);
	}
	
	public final void setListener(AnimationProgressListener listener) {
		this.listener = listener;
	}

	@Override
	protected final void applyTransformation(float interpolatedTime,
			Transformation t) {

		if (listener != null) {
			listener.onProgress(interpolatedTime);
		}

		float start_Degree = 0, end_Degree = 0;// 翻转的角度

		// With reverse the angle runs from 0 toward 180; otherwise it runs from 360 toward 180,
		// the same sweep in the opposite direction.
		if (reverse) {
			// 从0翻转到180
			start_Degree = 0;
			end_Degree = 180;
		} else if (!reverse) {
			// 从360翻转到180
			start_Degree = 360;
			end_Degree = 180;
		}

		float degree = start_Degree + ((end_Degree - start_Degree) * interpolatedTime);// 设置翻转的度数

		float translateZ = 0f;

		// Depth peaks mid-flip: t=0.5 gives 310*0.5=155, while t=0 and t=1 give 0.
		translateZ = 310.0f * (0.5f - Math.abs(interpolatedTime - 0.5f));

		// Past halfway the angle drops by 180, so the front faces the viewer again: with reverse
		// at t=0.75 the angle is 135-180=-45.
		if (interpolatedTime > 0.5f) {
			degree -= 180.f;
		}

		Matrix mat = t.getMatrix();
		camera.save();
		camera.translate(0.0f, 0.0f, translateZ);

		// 绕Y轴旋转
		camera.rotateY(degree);
		camera.getMatrix(mat);
		camera.restore();

		// Shifting the pivot to the origin before the camera matrix and back after it makes the
		// turn happen about (pivotX, pivotY).
		mat.preTranslate(-pivotX, -pivotY);
		mat.postTranslate(pivotX, pivotY);

	}

	@Override
	public final void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		camera = new Camera();
	}
}
