package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * The only action on click is toggling the emoji panel.
 */
final class CommentDetailRefreshListener implements OnClickListener {
	final FilmCommentDetailActivity activity;

	CommentDetailRefreshListener(FilmCommentDetailActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.toggleEmojiPanel();
	}
}
