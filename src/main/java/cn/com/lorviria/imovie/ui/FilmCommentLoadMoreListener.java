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

			// prepareLoadMore runs before the request is sent.
			FilmCommentActivity.access$2200(activity);

			activity.loadComments(activity.pageIndex, 2);// 加载更多

		}
	}
