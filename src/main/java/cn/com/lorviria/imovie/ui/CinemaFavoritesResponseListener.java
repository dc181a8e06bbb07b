/*
 * Volley success callback for one favorites page request. The params and action given at
 * construction travel with the request. On response, the JSON and params are turned into a
 * FavoritePage, and its attention count, the page itself, the action and the last page number go
 * to handleFavoritesResult.
 */
package cn.com.lorviria.imovie.ui;

import java.util.HashMap;

import org.json.JSONObject;

import cn.com.lorviria.imovie.model.FavoritePage;

final class CinemaFavoritesResponseListener implements com.android.volley.Response.Listener {

    final CinemaFavoritesActivity activity;
    private final HashMap params;
    private final int action;

    CinemaFavoritesResponseListener(CinemaFavoritesActivity cinemafavoritesactivity, HashMap hashmap, int requestAction) {
        activity = cinemafavoritesactivity;
        params = hashmap;
        action = requestAction;
    }

    /**
     * The action reported is the one captured when the request was made. Any exception is only
     * logged.
     */
    @Override
    public final void onResponse(Object response) {
        JSONObject jsonobject = (JSONObject) response;
        try {
            FavoritePage favoritePage = activity.appContext.getCinemaFavoritesList(jsonobject, params);
            // Unlike the error path, an empty page is reported here as a count of 0, not -1.
            CinemaFavoritesActivity.handleFavoritesResult(activity, favoritePage.getAttentions().size(), favoritePage, action,
                    favoritePage.getLastPageNumber());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
