package cn.com.lorviria.imovie.ui;

import java.util.HashMap;

import org.json.JSONObject;

import cn.com.lorviria.imovie.model.FavoritePage2;

final class FilmFavoritesResponseListener implements com.android.volley.Response.Listener {

	FilmFavoritesResponseListener(FilmFavoritesActivity paramFilmFavoritesActivity, HashMap paramHashMap, int paramInt) {
		this.activity = paramFilmFavoritesActivity;
		this.params = paramHashMap;

		this.category = paramInt;
	}

	final FilmFavoritesActivity activity;
	private final HashMap params;

	private final int category;

	@Override
	public void onResponse(Object paramObject) {
		JSONObject localJSONObject = (JSONObject) paramObject;
		try {
			FavoritePage2 localFavoritePage = this.activity.appContext.getFilmFavoritesList(localJSONObject, this.params);
			System.out.println("aaaaaaaaaaa");
			this.activity.onAttentionsLoaded(localFavoritePage.getFavorites().size(), localFavoritePage, this.category, localFavoritePage.getLastPageNumber());
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}
