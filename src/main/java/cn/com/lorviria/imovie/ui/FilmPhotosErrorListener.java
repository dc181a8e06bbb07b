/*
 * Failure path of the film photo request, built like FilmPhotosSuccessListener: it keeps the
 * request params, gets a PhotoPage from appContext.getFilmPhotoList and passes it to
 * FilmCommentActivity.showPhotos.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import java.util.HashMap;

import cn.com.lorviria.imovie.model.PhotoPage;

/**
 * Runs when the photo request fails. It parses with a null response and shows whatever page comes
 * back.
 */
final class FilmPhotosErrorListener implements ErrorListener {
		final FilmCommentActivity activity;
		private final HashMap params;
		FilmPhotosErrorListener(FilmCommentActivity theActivity, HashMap theParams) {
			activity = theActivity;
			params = theParams;
		}

		@Override
		public final void onErrorResponse(VolleyError error) {
			try {
				// Any exception from parsing the null response or from showPhotos ends in the
				// catch below, so nothing is thrown back to Volley.
				PhotoPage page = activity.appContext.getFilmPhotoList(null, params);
				FilmCommentActivity.showPhotos(activity,page);
			} catch (Exception e) {
				// Failures are only printed, as on success.
				e.printStackTrace();
			}
		}
	}
