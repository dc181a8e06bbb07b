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

    private void computeOverScroll() {
        float density = context.getResources().getDisplayMetrics().density;
        maxOverScroll = (int) (density * 200F);
    }

    // allows vertical over-scroll up to 200dp
    @Override
    protected boolean overScrollBy(int i, int j, int k, final int scrollY, int m, final int scrollRangeY,
                                   int l, final int scrollRangeY2, boolean touchEvent) {
        return super.overScrollBy(i, j, k, scrollY, m, scrollRangeY, l, maxOverScroll, touchEvent);
    }
}
