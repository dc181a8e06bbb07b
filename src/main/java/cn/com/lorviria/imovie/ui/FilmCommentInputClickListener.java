/*
 * Click handler for FilmCommentActivity's comment input: it hands the activity to the static
 * helper FilmCommentActivity.hideEmojiPanel and ignores which view was tapped.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Comment input: a tap closes the emoji panel and brings the keyboard back.
 */
final class FilmCommentInputClickListener implements OnClickListener {
	final FilmCommentActivity activity;

	FilmCommentInputClickListener(FilmCommentActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public final void onClick(View v) {
		FilmCommentActivity.hideEmojiPanel(activity);
	}
}
