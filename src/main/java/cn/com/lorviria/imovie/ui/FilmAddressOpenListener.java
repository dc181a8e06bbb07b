/*
 * Click handler that opens FilmAddressActivity for the current film, passing activity.filmId as
 * the "filmId" extra.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class FilmAddressOpenListener implements OnClickListener {
	final FilmCommentActivity activity;

	FilmAddressOpenListener(FilmCommentActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public final void onClick(View v) {
		final Intent intent = new Intent(activity, FilmAddressActivity.class);
		intent.putExtra("filmId", activity.filmId);
		activity.startActivity(intent);
	}
}
