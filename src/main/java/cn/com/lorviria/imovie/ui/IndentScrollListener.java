/*
 * Pages the order list: scroll events go on to the activity's list view, and when scrolling stops
 * with the footer as the last visible row, the next page is requested. The list view's tag is a
 * load flag shared with the loading code: a load starts only at 1, and this listener sets it to 2
 * before loading, so repeated scroll stops don't send a second request.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.ValueUtils;

final class IndentScrollListener implements OnScrollListener {

	final IndentActivity activity;

	IndentScrollListener(IndentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		activity.listView.onScroll(view, firstVisibleItem, visibleItemCount,
				totalItemCount);
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		activity.listView.onScrollStateChanged(view, scrollState);
		// An empty list has no next page to fetch.
		if (!activity.orders.isEmpty()) {
			boolean loadMore = false;
			try {
				// Any exception here is swallowed and leaves loadMore false, so a failed check
				// never starts a load.
				loadMore = view.getPositionForView(activity.footerView) == view.getLastVisiblePosition();
			} catch (Exception ex) {
			}
			int loadFlag = ValueUtils.toInt(activity.listView.getTag());
			// footer reached and more pages available: load the next page
			if (loadMore && loadFlag == 1) {
				activity.listView.setTag(2);
				activity.footerText.setText(R.string.load_ing);
				activity.footerProgress.setVisibility(View.VISIBLE);
				// Category 3 marks a next-page load, unlike the 2 used by tab switches and
				// reloads.
				activity.loadOrders(activity.pageNumber, 3);
			}
		}
	}
}
