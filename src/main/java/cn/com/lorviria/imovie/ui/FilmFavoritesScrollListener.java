/*
 * Forwards every scroll event to the pull-to-refresh list, and loads the next favorites page when
 * the scroll state changes with the footer as the last visible row. The list's tag holds the load
 * state: only state 1 starts a load, and it is set to 2 first so later scrolls don't start a
 * second request.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.widget.AbsListView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.ValueUtils;

final class FilmFavoritesScrollListener implements AbsListView.OnScrollListener {

	FilmFavoritesScrollListener(FilmFavoritesActivity activity) {
		this.activity = activity;
	}

	final FilmFavoritesActivity activity;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		activity.refreshListView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		activity.refreshListView.onScrollStateChanged(view, scrollState);

		// An empty list never triggers a page load.
		if (activity.attentions.isEmpty()) {
			return;
		}

		boolean atFooter = false;
		try {
			if (view.getPositionForView(activity.footerView) == view.getLastVisiblePosition()) {
				atFooter = true;
			}
		} catch (Exception e) {
			atFooter = false;
		}

		int loadState = ValueUtils.toInt(activity.refreshListView.getTag());

		if (atFooter && (loadState == 1)) {
			activity.refreshListView.setTag(Integer.valueOf(2));
			activity.footerText.setText(R.string.film_favories_loadmore);
			activity.footerProgress.setVisibility(View.VISIBLE);

			activity.loadAttentionPage(activity.pageIndex, 3);
		}
	}
}
