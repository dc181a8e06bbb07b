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
	public void onResponse(Object paramObject) {
		JSONObject localJSONObject = (JSONObject) paramObject;
		try {
			FavoritePage2 localFavoritePage = this.activity.appContext.getFilmFavoritesList(localJSONObject, this.params);
			System.out.println("aaaaaaaaaaa");
			this.activity.onAttentionsLoaded(localFavoritePage.getFavorites().size(), localFavoritePage, this.action, localFavoritePage.getLastPageNumber());
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}
