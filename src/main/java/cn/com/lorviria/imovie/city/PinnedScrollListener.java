package cn.com.lorviria.imovie.city;

import android.widget.AbsListView;
import android.widget.ListAdapter;

/**
 * ListView的滚动监听器 用来处理粘性topsection
 */
final class PinnedScrollListener implements AbsListView.OnScrollListener {

	final PinnedSectionListView listView;

	PinnedScrollListener(PinnedSectionListView paramPinnedSectionListView) {
		this.listView = paramPinnedSectionListView;
	}

	@Override
	public final void onScroll(AbsListView paramAbsListView, int paramInt1,
			int paramInt2, int paramInt3) {
		if (this.listView.delegateScrollListener != null) {
			this.listView.delegateScrollListener.onScroll(paramAbsListView, paramInt1, paramInt2,
					paramInt3);
		}

		ListAdapter localListAdapter = this.listView.getAdapter();
		if ((localListAdapter == null) || (paramInt2 == 0)) { // 当数据为空时或不显示
			return;
		}

		if (PinnedSectionListView.isPinnedViewType(localListAdapter, localListAdapter
				.getItemViewType(paramInt1))) {
			if ((this.listView.getChildAt(0).getTop() != this.listView
					.getPaddingTop())) {
				this.listView.showPinnedSection(paramInt1, paramInt1, paramInt2);
				return;
			}
		} else {
			int i = this.listView.findSectionPosition(paramInt1);
			if (i >= 0) {
				this.listView.showPinnedSection(i, paramInt1, paramInt2);
				return;
			}
		}
		this.listView.clearPinnedSection();
	}

	@Override
	public final void onScrollStateChanged(AbsListView paramAbsListView,
			int paramInt) {
		if (listView.delegateScrollListener != null)
			this.listView.delegateScrollListener.onScrollStateChanged(paramAbsListView, paramInt);
	}
}
