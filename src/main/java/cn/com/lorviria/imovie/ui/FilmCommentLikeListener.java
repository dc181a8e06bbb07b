package cn.com.lorviria.imovie.ui;

import android.view.View;

final class FilmCommentLikeListener implements View.OnClickListener {

	FilmCommentLikeListener(FilmCommentDetailActivity paramFilmCommentDetail) {
		this.activity = paramFilmCommentDetail;
	}

	final FilmCommentDetailActivity activity;

	@Override
	public final void onClick(View paramView) {
		// A click toggles the like. It likes when the comment is not yet liked, otherwise it
		// cancels, for the current user.
		if (!activity.filmComment.isLiked()) {
			activity.support(activity.filmComment.getId(), activity.appContext.getUserId());
			return;
		}

		activity.cancelSupport(activity.filmComment.getId(), activity.appContext.getUserId());
	}

}
