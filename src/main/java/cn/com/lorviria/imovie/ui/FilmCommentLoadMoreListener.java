package cn.com.lorviria.imovie.ui;

/**
 * Runs after a refresh finishes and asks for more comments.
 */
final class FilmCommentLoadMoreListener implements OnDoneCallback {
		final FilmCommentActivity activity;
		FilmCommentLoadMoreListener(FilmCommentActivity theActivity) {
			activity = theActivity;
		}

		@Override
		public final void onDone() {

			// The page index goes back to 1 before the request is sent.
			FilmCommentActivity.resetPageIndex(activity);

			activity.loadComments(activity.pageIndex, 2);// 加载更多

		}
	}
