/*
 * Forwards list scroll events to the activity's list view and starts loading the next favorites
 * page. Loading begins only on a scroll state change, with a non-empty list, with the footer as
 * the last visible row and with the list tag reading 1. The tag is then set to 2, so further
 * scroll events do not start another load until something else resets it.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.widget.AbsListView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.ValueUtils;

final class CinemaFavoritesScrollListener implements android.widget.AbsListView.OnScrollListener {

    final CinemaFavoritesActivity activity;

    CinemaFavoritesScrollListener(CinemaFavoritesActivity cinemafavoritesactivity) {
        activity = cinemafavoritesactivity;
    }

    @Override
    public final void onScroll(AbsListView abslistview, int i, int j, int k) {
        activity.listView.onScroll(abslistview, i, j, k);
    }

    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int i) {
        activity.listView.onScrollStateChanged(abslistview, i);
        if (activity.favorites.isEmpty())
            return;
        boolean allowLoading = false;
        try {
            // Any exception here is swallowed and leaves allowLoading false, so no load starts.
            allowLoading = abslistview.getPositionForView(activity.footerView) == abslistview.getLastVisiblePosition();
        } catch (Exception exception) {
        }
        int state = ValueUtils.toInt(activity.listView.getTag());
        if (allowLoading && state == 1) {
            activity.listView.setTag(Integer.valueOf(2));
            activity.footerText.setText(R.string.loading);
            activity.footerProgress.setVisibility(View.VISIBLE);
            // Action 3 requests the page at the current pageNumber; the refresh path uses action 2
            // after resetting the page number.
            activity.loadFavorites(activity.pageNumber, 3);
        }
    }
}
