package cn.com.lorviria.imovie.ui;

import android.view.View;

final class FilmCommentReloadListener2 implements View.OnClickListener {

	FilmCommentReloadListener2(FilmCommentDetailActivity paramFilmCommentDetailActivity) {
		this.activity = paramFilmCommentDetailActivity;
	}

	final FilmCommentDetailActivity activity;

	/**
	 * Comment input: a tap closes the emoji panel and brings the keyboard back.
	 */
	@Override
	public final void onClick(View paramView) {
		activity.hideEmojiPanel();
	}
}
