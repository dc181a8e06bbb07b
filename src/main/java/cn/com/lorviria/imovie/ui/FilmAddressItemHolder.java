package cn.com.lorviria.imovie.ui;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder
 */
final class FilmAddressItemHolder {
    /**
     * Keeps the title and poster views of one list row together.
     */
    TextView titleView;
    ImageView posterView;
    final FilmAddressActivity activity;

    FilmAddressItemHolder(FilmAddressActivity filmAddressActivity) {
        activity = filmAddressActivity;
    }
}
