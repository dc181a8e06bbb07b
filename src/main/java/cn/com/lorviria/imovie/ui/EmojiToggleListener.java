/*
 * Forwards every click to FilmCommentDetailActivity.toggleEmojiPanel. It never reads the clicked
 * view and keeps no state, so it can serve any view.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * The only action on click is toggling the emoji panel.
 */
final class EmojiToggleListener implements OnClickListener {
	final FilmCommentDetailActivity activity;

	EmojiToggleListener(FilmCommentDetailActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.toggleEmojiPanel();
	}
}
