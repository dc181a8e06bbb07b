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
			FilmCommentActivity.prepareLoadMore(activity);

			activity.loadComments(activity.commentRequestKey, 2);// 加载更多

		}
	}
