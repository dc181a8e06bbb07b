/*
 * Closes the comment detail screen by finishing its activity whenever the attached view is
 * clicked.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

final class FilmCommentCloseListener implements View.OnClickListener {

	FilmCommentCloseListener(FilmCommentDetailActivity activity) {
		this.activity = activity;
	}

	final FilmCommentDetailActivity activity;

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
