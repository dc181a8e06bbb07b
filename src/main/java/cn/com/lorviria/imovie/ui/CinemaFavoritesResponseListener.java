package cn.com.lorviria.imovie.ui;

import java.util.HashMap;

import org.json.JSONObject;

import cn.com.lorviria.imovie.model.FavoritePage;

final class CinemaFavoritesResponseListener implements com.android.volley.Response.Listener {

    final CinemaFavoritesActivity activity;
    private final HashMap params;
    private final int page;

    CinemaFavoritesResponseListener(CinemaFavoritesActivity cinemafavoritesactivity, HashMap hashmap, int i) {
        activity = cinemafavoritesactivity;
        params = hashmap;
        page = i;
    }

    /**
     * The page reported is the one captured when the request was made, not the activity's current
     * pageNumber. Any exception is only logged.
     */
    @Override
    public final void onResponse(Object response) {
        JSONObject jsonobject = (JSONObject) response;
        try {
            FavoritePage favoritePage = activity.appContext.getCinemaFavoritesList(jsonobject, params);
            CinemaFavoritesActivity.handleFavoritesResult(activity, favoritePage.getAttentions().size(), favoritePage, page,
                    favoritePage.getLastPageNumber());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
