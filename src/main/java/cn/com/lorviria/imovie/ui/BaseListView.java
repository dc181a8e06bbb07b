/*
 * ListView whose vertical over-scroll limit is fixed at 200 density-independent pixels. Both XML
 * constructors store the context and then compute the limit in pixels. overScrollBy passes that
 * limit in place of the framework's vertical maximum. There is no single-argument constructor, so
 * it can only be created with attributes.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class BaseListView extends ListView {
    private int maxOverScroll;
    private Context context;

    public BaseListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        computeOverScroll();
    }

    public BaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        computeOverScroll();
    }

    /**
     * Reads the context, so both constructors assign it first. The limit is density times 200,
     * truncated, for example 400 pixels at density 2.0 or 300 at 1.5.
     */
    private void computeOverScroll() {
        float density = context.getResources().getDisplayMetrics().density;
        maxOverScroll = (int) (density * 200F);
    }

    // allows vertical over-scroll up to 200dp
    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, final int scrollY, int scrollRangeX, final int scrollRangeY,
                                   int maxOverScrollX, final int maxOverScrollY, boolean touchEvent) {
        // Only the vertical maximum is replaced; the horizontal limit and all other arguments pass
        // through unchanged.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScroll, touchEvent);
    }
}
