package cn.com.lorviria.imovie.ui;

import com.android.volley.VolleyError;

import java.util.HashMap;

import cn.com.lorviria.imovie.model.FavoritePage;

final class CinemaFavoritesErrorListener implements com.android.volley.Response.ErrorListener {

    final CinemaFavoritesActivity activity;
    private final HashMap params;
    private final int action;

    CinemaFavoritesErrorListener(CinemaFavoritesActivity cinemafavoritesactivity, HashMap hashmap, int requestAction) {
        activity = cinemafavoritesactivity;
        params = hashmap;
        action = requestAction;
    }

    /**
     * On error, getFavoritePage gets a null response with the same params, and cached favorites go
     * through the same path as a success; without them the load counts as failed (-1), so the list
     * can load the page again. Any exception is only logged.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        try {
            FavoritePage favoritePage = activity.appContext.getCinemaFavoritesList(null, params);
            CinemaFavoritesActivity.handleFavoritesResult(activity, favoritePage.getAttentions().isEmpty() ? -1
                    : favoritePage.getAttentions().size(), favoritePage, action,
                    favoritePage.getLastPageNumber());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
