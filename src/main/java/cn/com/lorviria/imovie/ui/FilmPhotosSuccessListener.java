/*
 * Success callback for the film photo request: the JSON response and the kept params go through
 * appContext.getFilmPhotoList, and the resulting PhotoPage goes to FilmCommentActivity.showPhotos.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response.Listener;

import java.util.HashMap;

import org.json.JSONObject;

import cn.com.lorviria.imovie.model.PhotoPage;

/**
 * Parses the film's photo page and shows it.
 */
final class FilmPhotosSuccessListener implements Listener<JSONObject> {
		final FilmCommentActivity activity;
		private final HashMap params;
		FilmPhotosSuccessListener(FilmCommentActivity theActivity, HashMap theParams) {
			activity = theActivity;
			params = theParams;
		}

		@Override
		public final void onResponse(JSONObject jobj) {
			try {
				PhotoPage page = activity.appContext.getFilmPhotoList(jobj, params);
				// Runs only when parsing returns without throwing; otherwise nothing is shown.
				FilmCommentActivity.showPhotos(activity,page);
			} catch (Exception e) {
				// Failures are only printed. No dialog is closed here.
				e.printStackTrace();
			}
		}
	}
