package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.model.FavoriteCinema;
import cn.com.lorviria.imovie.common.CommonHelper;

final class CinemaFavoritesItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final CinemaFavoritesActivity activity;

    CinemaFavoritesItemClickListener(CinemaFavoritesActivity cinemafavoritesactivity) {
        activity = cinemafavoritesactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Position 0 and the footer view never open anything.
        if (i != 0 && view != activity.footerView) {
            FavoriteCinema favoriteCinema;
            // The FavoriteCinema is the tag of the row itself when it is a TextView, otherwise the
            // tag of its title text; a missing tag opens nothing.
            if (view instanceof TextView) {
                favoriteCinema = (FavoriteCinema) view.getTag();
            } else {
                TextView titleView = (TextView) view.findViewById(R.id.cinema_list_item_title);
                favoriteCinema = (FavoriteCinema) titleView.getTag();
            }
            if (favoriteCinema != null)
                CommonHelper.openCinemaInfo(view.getContext(), null, favoriteCinema, 1);
        }
    }
}
