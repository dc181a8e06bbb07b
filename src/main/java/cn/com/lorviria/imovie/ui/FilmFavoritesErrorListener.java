package cn.com.lorviria.imovie.ui;

import com.android.volley.VolleyError;

import java.util.HashMap;

import cn.com.lorviria.imovie.model.FavoritePage2;

final class FilmFavoritesErrorListener implements com.android.volley.Response.ErrorListener {
	FilmFavoritesErrorListener(FilmFavoritesActivity activity, HashMap params, int action) {
		this.activity = activity;
		this.params = params;

		this.action = action;
	}

	final FilmFavoritesActivity activity;
	private final HashMap params;

	private final int action;

	@Override
	public void onErrorResponse(VolleyError error) {
		// On a network error the same page handling runs, with a null JSON given to
		// getFilmFavoritesList in place of the response.
		try {
			FavoritePage2 page = this.activity.appContext.getFilmFavoritesList(null, this.params);
			// Without cached favorites the load counts as failed (-1), so the list can load the page again.
			activity.onAttentionsLoaded(page.getFavorites().isEmpty() ? -1 : page.getFavorites().size(), page, this.action, page.getLastPageNumber());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
