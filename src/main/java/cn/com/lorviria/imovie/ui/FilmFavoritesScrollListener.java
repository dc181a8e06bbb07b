package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.widget.AbsListView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.ValueUtils;

final class FilmFavoritesScrollListener implements AbsListView.OnScrollListener {

	FilmFavoritesScrollListener(FilmFavoritesActivity paramFilmFavoritesActivity) {
		this.activity = paramFilmFavoritesActivity;
	}

	final FilmFavoritesActivity activity;

	@Override
	public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3) {
		// Scroll events go to the refresh list first so its own handling keeps working.
		activity.refreshListView.onScroll(paramAbsListView, paramInt1, paramInt2, paramInt3);

	}

	@Override
	public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
		activity.refreshListView.onScrollStateChanged(paramAbsListView, paramInt);

		// With no items there is nothing to page from.
		if (activity.attentions.isEmpty()) {
			return;
		}

		boolean b = false;
		// Any error while locating the footer counts as "not at the bottom".
		try {
			if (paramAbsListView.getPositionForView(activity.footerView) == paramAbsListView.getLastVisiblePosition()) {
				b = true;
			}
		} catch (Exception localException) {
			b = false;
		}

		// The list's tag is a load state, with 1 meaning ready for more. It is set to 2 before the
		// request, so further scroll changes start no second load while this one runs.
		int i = ValueUtils.toInt(activity.refreshListView.getTag());

		if ((b) && (i == 1)) {
			activity.refreshListView.setTag(Integer.valueOf(2));
			activity.footerText.setText(R.string.film_favories_loadmore);
			activity.footerProgress.setVisibility(View.VISIBLE);

			activity.loadAttentionPage(activity.pageIndex, 3);
		}
	}
}
