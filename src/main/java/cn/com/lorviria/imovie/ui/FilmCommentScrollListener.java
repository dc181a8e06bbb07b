/*
 * The list tag serves as the load state: 1 means another page may be loaded, and 2 means a load is
 * in progress. When the footer is the last visible item and the state is 1, the listener sets it
 * to 2, shows the footer's loading text and progress, and then calls loadComments.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.ValueUtils;

/**
 * Passes scroll events to listView, and asks for the next comment page when the footer
 * scrolls into view.
 */
final class FilmCommentScrollListener implements OnScrollListener {
	final FilmCommentActivity activity;

	FilmCommentScrollListener(FilmCommentActivity theActivity) {
		activity = theActivity;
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
		// Nothing is loaded while films is empty.
		if (!activity.films.isEmpty()) {
			boolean loadMore = false;
			try {
				// The footer's position is compared with the last visible position, and any
				// exception from this lookup counts as not at the end.
				loadMore = view.getPositionForView(activity.footerView) == view
						.getLastVisiblePosition() ? true : false;
			} catch (Exception e) {
				loadMore = false;
			}
			int state = ValueUtils.toInt(activity.listView.getTag());
			if (loadMore && state == 1) {
				// Setting the tag to 2 first means later scroll events skip the load until the
				// state is set back to 1.
				activity.listView.setTag(2);
				activity.footerText.setText(R.string.loading);
				activity.footerProgress.setVisibility(View.VISIBLE);

				// The current pageIndex and action 3 are passed on with the request.
				activity.loadComments(activity.pageIndex, 3);
				// 加载评论下一页
			}
		}
	}
}
