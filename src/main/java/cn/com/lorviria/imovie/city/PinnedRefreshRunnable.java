/*
 * Wraps refreshPinnedSection in a Runnable so the pinned header refresh can be passed to anything
 * that runs a Runnable.
 */
package cn.com.lorviria.imovie.city;

/**
 * 更新粘性的头部item
 */
final class PinnedRefreshRunnable implements Runnable {
	final PinnedSectionListView listView;

	PinnedRefreshRunnable(PinnedSectionListView pinnedSectionListView) {
		listView = pinnedSectionListView;
	}

	@Override
	public final void run() {
		listView.refreshPinnedSection();
	}
}
