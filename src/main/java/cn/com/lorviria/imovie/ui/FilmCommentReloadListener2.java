package cn.com.lorviria.imovie.ui;

import android.view.View;

final class FilmCommentReloadListener2 implements View.OnClickListener {

	FilmCommentReloadListener2(FilmCommentDetailActivity paramFilmCommentDetailActivity) {
		this.activity = paramFilmCommentDetailActivity;
	}

	final FilmCommentDetailActivity activity;

	/**
	 * Retry button. It reloads the whole comment detail from scratch.
	 */
	@Override
	public final void onClick(View paramView) {
		activity.loadData();
	}
}
