/*
 * ImageView that draws its BitmapDrawable cropped to a centered square, scaled to fit, and masked
 * to a circle, star, triangle or heart chosen by a string attribute. When the shape is "round" it
 * can also draw up to two border rings. readAttributes fills the border width, two ring colors and
 * shape from the shapeimageview styleable. onDraw does all the work on every pass and never calls
 * super.onDraw, so it replaces the ImageView's own drawing. Views built with only a Context skip
 * attribute reading and draw a plain circle.
 */
package cn.com.lorviria.imovie.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.com.lorviria.imovie.R;

/**
 * 自定义带名称空间的imageview
 * 
 */
public class ShapeImageView extends ImageView {
	private String shape;
	private int borderWidth = 0;
	private int outerBorderColor = 0;
	private int innerBorderColor = 0;
	/**
	 * Default for both ring colors, so a ring is drawn only when its color attribute is set to
	 * something other than opaque white.
	 */
	private int unsetColor = 0xFFFFFFFF;
	private int viewWidth = 0;
	private int viewHeight = 0;

	private Context context;

	public ShapeImageView(Context context) {
		super(context);
		this.context = context;
	}

	public ShapeImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		readAttributes(attrs);
	}

	public ShapeImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;

		readAttributes(attrs);
	}

	/**
	 * 绘制边缘颜色圆环
	 * 
	 * @param canvas
	 * @param radius
	 * @param color
	 */
	private void drawBorderRing(Canvas canvas, int radius, int color) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);

		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(borderWidth);

		// The stroke is centered on the circle, so a ring drawn at radius r covers r -
		// borderWidth/2 to r + borderWidth/2. Callers pass the midpoint of the band they want.
		canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, paint);
	}

	/**
	 * 读取属性
	 * 
	 * @param attrs
	 */
	private void readAttributes(AttributeSet attrs) {
		// Values are read by position in the styleable array: 0 is the border width (0 if absent),
		// 1 and 2 are the ring colors, and 3 is the shape name, which stays null if absent.
		// recycle hands the TypedArray back to the framework, so it must not be read afterwards.
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.shapeimageview);
		borderWidth = a.getDimensionPixelSize(0, 0);
		outerBorderColor = a.getColor(1, unsetColor);
		innerBorderColor = a.getColor(2, unsetColor);
		shape = a.getString(3);
		a.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		if (drawable == null)
			return;

		if (getWidth() == 0 || getHeight() == 0)
			return;

		this.measure(0, 0);

		// Nine-patch drawables draw nothing. Any other drawable that gets past this check must be
		// a BitmapDrawable for the cast below.
		if (drawable.getClass() == NinePatchDrawable.class)
			return;

		Bitmap b = ((BitmapDrawable) drawable).getBitmap();

		// Works on a mutable ARGB_8888 copy, so the drawable's own bitmap is left as it was.
		b = b.copy(Bitmap.Config.ARGB_8888, true);

		this.viewWidth = getWidth();
		this.viewHeight = getHeight();

		int radius;

		if ("round".equals(shape)) {// 圆形头像
			// Picks the rings: no color set gives no ring, one color set gives one ring in that
			// color, and both set gives two rings. Each ring takes borderWidth off the image
			// radius.
			if (outerBorderColor == unsetColor
					|| innerBorderColor == unsetColor) {
				if (outerBorderColor == unsetColor
						|| innerBorderColor != unsetColor) {
					if (outerBorderColor != unsetColor
							|| innerBorderColor == unsetColor) {
						// 无边线
						radius = (this.viewWidth < this.viewHeight ? this.viewWidth
								: this.viewHeight) / 2;
					} else {
						// 一个内侧颜色的圆环
						radius = (this.viewWidth < this.viewHeight ? this.viewWidth
								: this.viewHeight) / 2 - borderWidth;
						// Centering the ring at radius + borderWidth/2 makes its band start
						// exactly where the image ends.
						drawBorderRing(canvas, radius + borderWidth / 2,
								innerBorderColor);
					}
				} else {
					// 一个外侧颜色的圆环
					radius = (this.viewWidth < this.viewHeight ? this.viewWidth
							: this.viewHeight) / 2 - borderWidth;
					drawBorderRing(canvas, radius + borderWidth / 2,
							outerBorderColor);
				}
			} else {
				// 两个圆环
				radius = (this.viewWidth < this.viewHeight ? this.viewWidth
						: this.viewHeight) / 2 - 2 * borderWidth;
				// For a 200x300 view with borderWidth 10, radius is 100 - 20 = 80. The
				// outerBorderColor ring covers 80 to 90 and the innerBorderColor ring covers 90 to
				// 100, which reaches the view's half-width.
				drawBorderRing(canvas, radius + borderWidth / 2,
						outerBorderColor);
				drawBorderRing(canvas, radius + borderWidth + borderWidth / 2,
						innerBorderColor);
			}
		} else { // 非圆形的自定义形状
			radius = (this.viewWidth < this.viewHeight ? this.viewWidth
					: this.viewHeight) / 2;
		}

		// The cropped image, the mask and the final bitmap all use this diameter, so the result
		// fills exactly the space inside any rings.
		int diameter = radius * 2;

		int width = b.getWidth();
		int height = b.getHeight();
		// Crops the longer side to a centered square. A 400x600 bitmap gives y = 100 and keeps
		// rows 100 to 499.
		if (height > width) {
			int y = (height - width) / 2;
			b = Bitmap.createBitmap(b, 0, y, width, width);
		} else if (height < width) {
			int x = (width - height) / 2;
			b = Bitmap.createBitmap(b, x, 0, height, height);
		}

		// Scales only when the square's side differs from the diameter.
		if (b.getWidth() != diameter || b.getHeight() != diameter)
			b = Bitmap.createScaledBitmap(b, diameter, diameter, true);

		Bitmap roundBitmap = Bitmap.createBitmap(b.getWidth(), b.getHeight(),
				Bitmap.Config.ARGB_8888);

		Canvas clipCanvas = new Canvas(roundBitmap);

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);

		// The mask starts fully transparent. The shape drawn next with the opaque default paint
		// marks where the image will show.
		clipCanvas.drawARGB(0, 0, 0, 0);
		if ("star".equals(shape)) {
			// 18 and 36 degrees in radians (pi/10 and pi/5), used to place the star's ten
			// vertices.
			double angle18 = 0.3141592741012573;
			double angle36 = 0.6283185482025146;

			// With radius 100 this comes to about 38.2, and the top point sits at (95.1, 0).
			float radius_in_x = (float) (radius * Math.sin(angle18) / Math
					.cos(angle36));// 五个角中间夹角的顶点

			Path path = new Path();
			// The path alternates outer and inner points, going clockwise from the top point. x
			// runs from 0 to 2 * radius * cos18 (about 1.90 * radius) and y from 0 to radius * (1
			// + cos36) (about 1.81 * radius).
			path.moveTo((float) (radius * Math.cos(angle18)), 0);
			path.lineTo((float) (radius * Math.cos(angle18) + radius_in_x
					* Math.sin(angle36)),
					(float) (radius - radius * Math.sin(angle18)));
			path.lineTo(
					(float) (radius * Math.cos(angle18) * 2),
					(float) (radius - radius * Math.sin(angle18)));
			path.lineTo((float) (radius * Math.cos(angle18) + radius_in_x
					* Math.cos(angle18)), (float) (radius + radius_in_x
					* Math.sin(angle18)));
			path.lineTo((float) (radius * Math.cos(angle18) + radius
					* Math.sin(angle36)),
					(float) (radius + radius * Math.cos(angle36)));
			path.lineTo((float) (radius * Math.cos(angle18)), radius
					+ radius_in_x);
			path.lineTo((float) (radius * Math.cos(angle18) - radius
					* Math.sin(angle36)),
					(float) (radius + radius * Math.cos(angle36)));
			path.lineTo((float) (radius * Math.cos(angle18) - radius_in_x
					* Math.cos(angle18)), (float) (radius + radius_in_x
					* Math.sin(angle18)));
			path.lineTo(0, (float) (radius - radius * Math.sin(angle18)));
			path.lineTo((float) (radius * Math.cos(angle18) - radius_in_x
					* Math.sin(angle36)),
					(float) (radius - radius * Math.sin(angle18)));
			path.close();
			clipCanvas.drawPath(path, paint);
		} else if ("triangle".equals(shape)) {
			Path path = new Path();
			// Downward-pointing triangle: the base runs along the top edge and the tip sits at the
			// bottom center.
			path.moveTo(0, 0);
			path.lineTo(diameter / 2, diameter);
			path.lineTo(diameter, 0);
			path.close();
			clipCanvas.drawPath(path, paint);

		} else if ("heart".equals(shape)) {
			Path path = new Path();
			// Two quadratic curves meet at the bottom tip. With diameter 200 they run from (100,
			// 40) through control points (200, 0) and (0, 0) to (100, 200) and back.
			path.moveTo(diameter / 2, diameter / 5);
			path.quadTo(diameter, 0, diameter / 2, diameter / 1f);
			path.quadTo(0, 0, diameter / 2, diameter / 5);
			path.close();
			clipCanvas.drawPath(path, paint);
		} else {// 默认为圆形处理
			// Any other shape name, including null, gets a circle filling the square.
			clipCanvas.drawCircle(b.getWidth() / 2, b.getHeight() / 2,
					b.getWidth() / 2, paint);
		}

		// SRC_IN keeps the bitmap's pixels only where the mask drawn above has coverage and leaves
		// the rest transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		clipCanvas.drawBitmap(b, 0, 0, paint);

		// Centers the masked square in the view: a 200x300 view with radius 80 puts its top-left
		// corner at (20, 70).
		canvas.drawBitmap(roundBitmap, (this.viewWidth / 2) - radius,
				(this.viewHeight / 2) - radius, null);
	}
}
