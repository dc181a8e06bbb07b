/*
 * When onDone fires, resets the activity's page number through resetPageNumber and then loads
 * favorites for that page with action code 2.
 */
package cn.com.lorviria.imovie.ui;

final class CinemaFavoritesRefreshListener implements OnDoneCallback {

    final CinemaFavoritesActivity activity;

    CinemaFavoritesRefreshListener(CinemaFavoritesActivity cinemafavoritesactivity) {
        activity = cinemafavoritesactivity;
    }

    @Override
    public final void onDone() {
        CinemaFavoritesActivity.resetPageNumber(activity);
        activity.loadFavorites(activity.pageNumber, 2);
    }
}
