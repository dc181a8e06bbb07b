/*
 * Chains the scroll callbacks: each event first goes to the list view's delegateScrollListener, if
 * one is set, and then the pinned header is updated from the first visible row.
 */
package cn.com.lorviria.imovie.city;

import android.widget.AbsListView;
import android.widget.ListAdapter;

/**
 * ListView的滚动监听器 用来处理粘性topsection
 */
final class PinnedScrollListener implements AbsListView.OnScrollListener {

	final PinnedSectionListView listView;

	PinnedScrollListener(PinnedSectionListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (this.listView.delegateScrollListener != null) {
			this.listView.delegateScrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}

		ListAdapter adapter = this.listView.getAdapter();
		// The getChildAt(0) call below relies on visibleItemCount being nonzero.
		if ((adapter == null) || (visibleItemCount == 0)) { // 当数据为空时或不显示
			return;
		}

		// A header in first position is pinned only once its top has moved off the top padding.
		// While it sits flush, control falls through to clearPinnedSection, since the real row
		// already shows there.
		if (PinnedSectionListView.isPinnedViewType(adapter, adapter
				.getItemViewType(firstVisibleItem))) {
			if ((this.listView.getChildAt(0).getTop() != this.listView
					.getPaddingTop())) {
				this.listView.showPinnedSection(firstVisibleItem, firstVisibleItem, visibleItemCount);
				return;
			}
		} else {
			// For any other row, the nearest header above it is pinned. A negative result means no
			// header comes before the row, so the pin is cleared.
			int i = this.listView.findSectionPosition(firstVisibleItem);
			if (i >= 0) {
				this.listView.showPinnedSection(i, firstVisibleItem, visibleItemCount);
				return;
			}
		}
		this.listView.clearPinnedSection();
	}

	@Override
	public final void onScrollStateChanged(AbsListView view,
			int scrollState) {
		if (listView.delegateScrollListener != null)
			this.listView.delegateScrollListener.onScrollStateChanged(view, scrollState);
	}
}
