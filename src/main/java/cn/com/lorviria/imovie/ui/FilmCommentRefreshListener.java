/*
 * Resets FilmCommentActivity's page index, then calls loadComments with it.
 */
package cn.com.lorviria.imovie.ui;

/**
 * Pull-to-refresh: loads the comments again from the first page.
 */
final class FilmCommentRefreshListener implements OnDoneCallback {
		final FilmCommentActivity activity;
		FilmCommentRefreshListener(FilmCommentActivity theActivity) {
			activity = theActivity;
		}

		@Override
		public final void onDone() {

			// The page index goes back to 1 before the request is sent.
			FilmCommentActivity.resetPageIndex(activity);

			// pageIndex is read after the reset, so swapping these two calls would reload the old
			// page.
			activity.loadComments(activity.pageIndex, 2);

		}
	}
