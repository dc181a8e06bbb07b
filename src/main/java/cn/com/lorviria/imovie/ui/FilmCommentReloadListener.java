package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Reload button: hands off to FilmCommentActivity.reload.
 */
final class FilmCommentReloadListener implements OnClickListener {
	final FilmCommentActivity activity;

	FilmCommentReloadListener(FilmCommentActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public final void onClick(View v) {
		FilmCommentActivity.reload(activity);
	}
}
