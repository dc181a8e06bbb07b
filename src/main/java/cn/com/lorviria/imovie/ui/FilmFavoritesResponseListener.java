/*
 * Turns a successful favorites response into a page via getFilmFavoritesList with the request's
 * params, and hands it to onAttentionsLoaded with the item count, the action that started the load
 * and the last page number.
 */
package cn.com.lorviria.imovie.ui;

import java.util.HashMap;

import org.json.JSONObject;

import cn.com.lorviria.imovie.model.FavoritePage2;

final class FilmFavoritesResponseListener implements com.android.volley.Response.Listener {

	FilmFavoritesResponseListener(FilmFavoritesActivity activity, HashMap params, int action) {
		this.activity = activity;
		this.params = params;

		this.action = action;
	}

	final FilmFavoritesActivity activity;
	private final HashMap params;

	private final int action;

	@Override
	public void onResponse(Object response) {
		JSONObject json = (JSONObject) response;
		try {
			FavoritePage2 page = this.activity.appContext.getFilmFavoritesList(json, this.params);
			System.out.println("aaaaaaaaaaa");
			// An empty page reports 0 here, whereas the error listener reports -1.
			this.activity.onAttentionsLoaded(page.getFavorites().size(), page, this.action, page.getLastPageNumber());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
