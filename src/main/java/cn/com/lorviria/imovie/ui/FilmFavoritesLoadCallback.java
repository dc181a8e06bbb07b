/*
 * When the pull-to-refresh finishes, resets the page index and reloads the favorites from that
 * page with action 2.
 */
package cn.com.lorviria.imovie.ui;

final class FilmFavoritesLoadCallback implements OnDoneCallback {

	FilmFavoritesLoadCallback(FilmFavoritesActivity activity) {
		this.activity = activity;
	}

	final FilmFavoritesActivity activity;

	@Override
	public final void onDone() {
		activity.resetPageIndex();
		activity.loadAttentionPage(activity.pageIndex, 2);
	}

}
