/*
 * Click handler for FilmCommentActivity that forwards each click to toggleEmojiPanel; the listener
 * holds no state and ignores which view was clicked.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Emoji toggle: every click goes to toggleEmojiPanel.
 */
final class FilmCommentEmojiToggleListener implements OnClickListener {
	final FilmCommentActivity activity;

	FilmCommentEmojiToggleListener(FilmCommentActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.toggleEmojiPanel();
	}
}
