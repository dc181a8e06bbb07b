/*
 * ListView that draws the current section's header row over the top of the list. An internal
 * scroll listener and a data set observer drive showPinnedSection and refreshPinnedSection. These
 * build the pinned view from the adapter, measure it to the list width and store its offset, and
 * dispatchDraw paints it after the children. The adapter, unwrapped from any
 * HeaderViewListAdapter, must implement PinnedSectionAdapter.
 */
package cn.com.lorviria.imovie.city;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 粘性section的ListView：当前section行固定在列表顶部，下一个section到达时被推上去
 */
public class PinnedSectionListView extends ListView {

	// 外部设置的滚动监听器，由PinnedScrollListener转发
	OnScrollListener delegateScrollListener;

	// 固定在顶部的section
	private PinnedItemHolder pinnedSection;

	// 固定section被下一个section推上去的距离
	private int pinnedOffset;

	private final PinnedScrollListener scrollListener = new PinnedScrollListener(this);

	private final PinnedDataSetObserver dataSetObserver = new PinnedDataSetObserver(this);

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Calling super directly keeps the internal listener installed; the override below only
		// stores the caller's listener for forwarding.
		super.setOnScrollListener(scrollListener);
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		delegateScrollListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The observer moves from the old adapter to the new one, so only the current data
		// triggers rebuilds.
		ListAdapter oldAdapter = getAdapter();
		if (oldAdapter != null) {
			oldAdapter.unregisterDataSetObserver(dataSetObserver);
		}
		if (adapter != null) {
			adapter.registerDataSetObserver(dataSetObserver);
		}
		clearPinnedSection();
		super.setAdapter(adapter);
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		super.onRestoreInstanceState(state);
		// The refresh is deferred with post, so it runs on a later UI pass instead of inside the
		// restore.
		post(new PinnedRefreshRunnable(this));
	}

	static boolean isPinnedViewType(ListAdapter adapter, int viewType) {
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		// The cast throws ClassCastException if the unwrapped adapter does not implement
		// PinnedSectionAdapter.
		return ((PinnedSectionAdapter) adapter).isItemViewTypePinned(viewType);
	}

	/**
	 * 重新生成顶部固定的section
	 */
	void refreshPinnedSection() {
		clearPinnedSection();
		ListAdapter adapter = getAdapter();
		if (adapter != null && adapter.getCount() > 0 && getChildCount() > 0) {
			int first = getFirstVisiblePosition();
			int section = findSectionPosition(first);
			if (section >= 0) {
				showPinnedSection(section, first, getChildCount());
			}
		}
	}

	/**
	 * 固定sectionPosition处的section，可见的下一个section到达它的底部时把它推上去
	 */
	void showPinnedSection(int sectionPosition, int firstVisible, int visibleCount) {
		if (pinnedSection != null && pinnedSection.position != sectionPosition) {
			clearPinnedSection();
		}
		ListAdapter adapter = getAdapter();
		if (pinnedSection == null) {
			View view = adapter.getView(sectionPosition, null, this);
			// The pinned view gets exactly the list's inner width and whatever height it wants. It
			// is laid out at 0,0 because it is never attached as a child.
			int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
			int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			view.measure(widthSpec, heightSpec);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			pinnedSection = new PinnedItemHolder();
			pinnedSection.view = view;
			pinnedSection.position = sectionPosition;
			pinnedSection.itemId = adapter.getItemId(sectionPosition);
		}
		pinnedOffset = 0;
		int bottom = getPaddingTop() + pinnedSection.view.getMeasuredHeight();
		// Finds the first header below the top visible row. If its top is above the pinned bottom,
		// the offset goes negative: a 40-pixel pinned view with no padding and the next header's
		// top at 30 gives -10, pushing it up 10 pixels.
		for (int i = firstVisible + 1; i < firstVisible + visibleCount && i < adapter.getCount(); i++) {
			if (isPinnedViewType(adapter, adapter.getItemViewType(i))) {
				View next = getChildAt(i - firstVisible);
				if (next != null && next.getTop() < bottom) {
					pinnedOffset = next.getTop() - bottom;
				}
				break;
			}
		}
		invalidate();
	}

	void clearPinnedSection() {
		if (pinnedSection != null) {
			pinnedSection = null;
			invalidate();
		}
	}

	/**
	 * position所在的section的位置，没有时为-1
	 */
	int findSectionPosition(int position) {
		ListAdapter adapter = getAdapter();
		// The search starts at the last valid index, so a position past the end still searches
		// backwards.
		for (int i = Math.min(position, adapter.getCount() - 1); i >= 0; i--) {
			if (isPinnedViewType(adapter, adapter.getItemViewType(i))) {
				return i;
			}
		}
		return -1;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (pinnedSection != null) {
			canvas.save();
			// It is drawn after the children, shifted by the padding and pinnedOffset, so it
			// covers the rows beneath it.
			canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
			drawChild(canvas, pinnedSection.view, getDrawingTime());
			canvas.restore();
		}
	}
}
