/*
 * Handles a failed film-list request by calling getFilmList with a null JSON object and the
 * original request params. It then updates MainActivity's films, clears the list animation and
 * refreshes the adapter. The progress dialog is dismissed whether or not that succeeds.
 */
package cn.com.lorviria.imovie;

import cn.com.lorviria.imovie.model.FilmList;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;

final class FilmListErrorListener implements Response.ErrorListener {
	final MainActivity activity;
	private final HashMap params;

	FilmListErrorListener(MainActivity mainActivity, HashMap params) {
		this.activity = mainActivity;
		this.params = params;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		try {
			FilmList result = activity.appContext
					.getFilmList(null, params);
			MainActivity.updateFilms(activity, result);
			activity.filmListView.clearAnimation();
			activity.filmAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("CCCCCCCCCCCC");
		}
		activity.progressDialog.dismiss();
	}
}
