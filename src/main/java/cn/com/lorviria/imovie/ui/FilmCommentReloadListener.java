package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Comment input: a tap hands off to FilmCommentActivity.access$1100, which closes the emoji panel.
 */
final class FilmCommentReloadListener implements OnClickListener {
	final FilmCommentActivity activity;

	FilmCommentReloadListener(FilmCommentActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public final void onClick(View v) {
		FilmCommentActivity.access$1100(activity);
	}
}
