/*
 * Click handler that opens FilmPhotoListActivity. It passes the photo page given at construction
 * as "filmPhotoList" and the activity's filmName as "filmPhotoName".
 */
package cn.com.lorviria.imovie.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.com.lorviria.imovie.model.PhotoPage;

final class FilmPhotoOpenListener implements OnClickListener {
	final FilmCommentActivity activity;
	/**
	 * Given once at construction, so each click sends this same page.
	 */
	private final PhotoPage photos;

	FilmPhotoOpenListener(FilmCommentActivity theActivity, PhotoPage theFilm) {
		activity = theActivity;
		photos = theFilm;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, FilmPhotoListActivity.class);
		intent.putExtra("filmPhotoList", photos);
		intent.putExtra("filmPhotoName", activity.filmName);
		activity.startActivity(intent);
	}
}
