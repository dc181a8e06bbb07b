/*
 * Toggles the like on the shown comment: sends a like when the comment's available flag is false
 * and cancels it otherwise, both keyed by the comment's getDuration value and the device's unique
 * id.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

final class FilmCommentLikeListener implements View.OnClickListener {

	FilmCommentLikeListener(FilmCommentDetailActivity activity) {
		this.activity = activity;
	}

	final FilmCommentDetailActivity activity;

	@Override
	public final void onClick(View v) {
		if (!activity.filmComment.isAvailable()) {
			activity.support(activity.filmComment.getDuration(), activity.appContext.getUniqueId());
			return;
		}

		activity.cancelSupport(activity.filmComment.getDuration(), activity.appContext.getUniqueId());
	}

}
