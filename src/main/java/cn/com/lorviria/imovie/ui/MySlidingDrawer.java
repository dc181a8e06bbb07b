/*
 * A SlidingDrawer subclass that sizes itself from its handle, a top offset and its content rather
 * than simply filling the offered space. Both constructors read the android orientation attribute,
 * defaulting to vertical, and android:topOffset as a pixel size, defaulting to 0. onMeasure stacks
 * the handle, the offset and the content along that axis, giving the content whatever the spec
 * leaves.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SlidingDrawer;

public class MySlidingDrawer extends SlidingDrawer {

	/**
	 * True for vertical orientation; decides whether onMeasure stacks along the height or along
	 * the width.
	 */
	private boolean vertical;
	/**
	 * android:topOffset in pixels, 0 when the attribute is absent; subtracted from the space
	 * offered to the content.
	 */
	private int topOffset;
	
	public MySlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        int orientation = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", ORIENTATION_VERTICAL);
        topOffset = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.topOffset}).getDimensionPixelSize(0, 0);
        vertical = (orientation == SlidingDrawer.ORIENTATION_VERTICAL);
    }

    public MySlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);

        int orientation = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", ORIENTATION_VERTICAL);
        topOffset = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.topOffset}).getDimensionPixelSize(0, 0);
        vertical = (orientation == SlidingDrawer.ORIENTATION_VERTICAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        final View handle = getHandle();
        final View content = getContent();

        // The handle is measured first because its measured size is subtracted from what the
        // content is offered.
        this.measureChild(handle, widthMeasureSpec, heightMeasureSpec);

        int height, width;

        if (vertical) {
            // Example: with an 800 px height spec, a 60 px handle and topOffset 40, the content is
            // offered 700 px in the parent's mode. If it takes all of it, height is 60 + 40 + 700
            // = 800. Width is the larger of content and handle.
            int contentHeightSpec = MeasureSpec.makeMeasureSpec(heightSpecSize - handle.getMeasuredHeight() - topOffset,
                    heightSpecMode);
            content.measure(widthMeasureSpec, contentHeightSpec);
            height = handle.getMeasuredHeight() + topOffset + content.getMeasuredHeight();
            width = content.getMeasuredWidth();
            if (handle.getMeasuredWidth() > width) {
                width = handle.getMeasuredWidth();
            }
        } else {
            // Mirrors the vertical case across the width: the content gets the width left after
            // handle and topOffset, and height is the taller of content and handle.
            int contenWidthSpec = MeasureSpec.makeMeasureSpec(widthSpecSize - handle.getMeasuredWidth() - topOffset,
                    widthSpecMode);
            getContent().measure(contenWidthSpec, heightMeasureSpec);
            width = handle.getMeasuredWidth() + topOffset + content.getMeasuredWidth();
            height = content.getMeasuredHeight();
            if (handle.getMeasuredHeight() > height) {
                height = handle.getMeasuredHeight();
            }
        }

        // The computed size is set as is, without being clipped to the incoming spec sizes.
        setMeasuredDimension(width, height);
    }
}
