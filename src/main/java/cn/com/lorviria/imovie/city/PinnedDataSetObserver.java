/*
 * Keeps the pinned header in step with the adapter data: both a change and an invalidation make
 * the list view recompute which section is pinned.
 */
package cn.com.lorviria.imovie.city;

import android.database.DataSetObserver;

/**
 * DataSetObserver 数据监听，数据变更时，将执行这里的实现方法
 */
final class PinnedDataSetObserver extends DataSetObserver {
	final PinnedSectionListView listView;

	PinnedDataSetObserver(PinnedSectionListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onChanged() {
		this.listView.refreshPinnedSection();
	}

	@Override
	public final void onInvalidated() {
		this.listView.refreshPinnedSection();
	}
}
