package cn.com.lorviria.imovie.ui;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder
 */
final class FilmAddressItemHolder {
    /**
     * Keeps the title and expand indicator views of one group row together.
     */
    TextView titleView;
    ImageView indicatorView;
    final FilmAddressActivity activity;

    FilmAddressItemHolder(FilmAddressActivity filmAddressActivity) {
        activity = filmAddressActivity;
    }
}
