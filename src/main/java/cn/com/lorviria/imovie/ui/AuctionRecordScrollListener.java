/*
 * Drives paging for the auction record list. Every scroll event goes on to the activity's list
 * view. When scrolling stops, records are present and the footer row is the last visible row, the
 * next page is requested. The list view's tag holds the paging state shared with the activity, so
 * a load starts only while the tag reads 1.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.widget.AbsListView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.ValueUtils;

final class AuctionRecordScrollListener implements
		android.widget.AbsListView.OnScrollListener {
	final AuctionRecordActivity activity;

	AuctionRecordScrollListener(AuctionRecordActivity auctionRecordActivity) {
		activity = auctionRecordActivity;
	}

	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		activity.listView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	public final void onScrollStateChanged(AbsListView view,
			int scrollState) {
		activity.listView.onScrollStateChanged(view, scrollState);
		// With no records the footer check is skipped, so an empty list never pages.
		if ((!activity.records.isEmpty())) {
			boolean flag = false;
			// Any exception from the footer lookup leaves flag false, so no load starts for that
			// event.
			try {
				if (view.getPositionForView(activity.footerView) == view
						.getLastVisiblePosition()) {
					flag = true;
				}
			} catch (Exception e) {
			}
			int state = ValueUtils.toInt(activity.listView.getTag());
			// footer reached while idle: switch to loading state and fetch the next page
			if (flag && state == 1) {
				// The tag is set to 2 before the request, so later scroll stops fail the state
				// check until the tag is set back to 1.
				activity.listView.setTag(Integer.valueOf(2));
				activity.footerText.setText(R.string.load_ing);
				activity.footerProgress.setVisibility(View.VISIBLE);
				activity.loadOrders(activity.pageNumber, 3);
			}
		}

	}
}
