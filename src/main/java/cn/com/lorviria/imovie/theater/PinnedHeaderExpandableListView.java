/*
 * Draws one extra view over the top rows, never added as a child of the list. After each layout
 * and scroll, updateHeader finds the group of the first visible row, has the binder fill the
 * header, and works out its vertical offset; dispatchDraw then paints it there. The header is
 * measured in onMeasure and laid out in updateHeader, and nothing appears until setHeaderBinder
 * has been called.
 */
package cn.com.lorviria.imovie.theater;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that keeps the header of the group at the top pinned over the list, and
 * pushes it up when the next group's row arrives.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

	private CinemaGroupBinder headerBinder;

	private View headerView;

	private boolean headerVisible;

	private int headerTop;

	public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The list is its own scroll listener; a later outside setOnScrollListener call would
		// replace it and stop header updates.
		setOnScrollListener(this);
	}

	public void setHeaderBinder(CinemaGroupBinder binder) {
		headerBinder = binder;
		// createHeaderView is called once per binder, and the same view is rebound for every
		// group.
		headerView = binder.createHeaderView();
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (headerView != null) {
			// The list's own measure pass skips the header because it is not a child, so it is
			// measured here to give the size that updateHeader reads.
			measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		updateHeader();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Drawn after the rows, so it covers them.
		if (headerVisible) {
			canvas.save();
			canvas.translate(0, headerTop);
			drawChild(canvas, headerView, getDrawingTime());
			canvas.restore();
		}
	}

	private void updateHeader() {
		// Cleared first, so every early return leaves the header hidden.
		headerVisible = false;
		if (headerView == null || getChildCount() == 0) {
			return;
		}
		int first = getFirstVisiblePosition();
		long packed = getExpandableListPosition(first);
		int group = getPackedPositionGroup(packed);
		// No header is drawn when the top row belongs to a collapsed group or maps to no group at
		// all.
		if (group < 0 || !isGroupExpanded(group)) {
			return;
		}
		headerBinder.bindGroupView(headerView, group);
		headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
		int height = headerView.getMeasuredHeight();
		headerTop = 0;
		if (group + 1 < getExpandableListAdapter().getGroupCount()) {
			int next = getFlatListPosition(getPackedPositionForGroup(group + 1));
			// getChildAt returns null when the next group's row is off screen, which leaves
			// headerTop at 0.
			View nextView = getChildAt(next - first);
			// Once the next group's row comes within the header's height, the header moves up with
			// it. With height 60 and the next row's top at 25, headerTop is -35, so only the
			// bottom 25 px show.
			if (nextView != null && nextView.getTop() < height) {
				headerTop = nextView.getTop() - height;
			}
		}
		headerVisible = true;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		updateHeader();
		// invalidate makes dispatchDraw paint the header at its new offset.
		invalidate();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
