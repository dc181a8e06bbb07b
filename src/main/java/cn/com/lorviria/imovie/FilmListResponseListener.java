/*
 * Handles a successful film-list request by casting the response to JSONObject and passing it,
 * with the request params, to getFilmList. The result updates MainActivity's films, clears the
 * list's animation and refreshes the adapter. The progress dialog is dismissed even when building
 * the list throws.
 */
package cn.com.lorviria.imovie;

import cn.com.lorviria.imovie.model.FilmList;

import com.android.volley.Response;

import java.util.HashMap;

import org.json.JSONObject;

final class FilmListResponseListener implements Response.Listener {
	final MainActivity activity;
	private final HashMap params;

	FilmListResponseListener(MainActivity mainActivity, HashMap params) {
		this.activity = mainActivity;
		this.params = params;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject json = (JSONObject) response;
		try {
			FilmList result = activity.appContext
					.getFilmList(json, params);
			MainActivity.updateFilms(activity, result);
			activity.filmListView.clearAnimation();
			activity.filmAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.progressDialog.dismiss();
	}
}
