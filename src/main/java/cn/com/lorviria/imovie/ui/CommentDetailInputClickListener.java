/*
 * Routes taps on FilmCommentDetailActivity's comment input to the activity's hideEmojiPanel and
 * leaves the panel and keyboard state to the activity.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

final class CommentDetailInputClickListener implements View.OnClickListener {

	CommentDetailInputClickListener(FilmCommentDetailActivity activity) {
		this.activity = activity;
	}

	final FilmCommentDetailActivity activity;

	/**
	 * Comment input: a tap closes the emoji panel and brings the keyboard back.
	 */
	@Override
	public final void onClick(View v) {
		activity.hideEmojiPanel();
	}
}
