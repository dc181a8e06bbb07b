/*
 * Groups the text views of one film-address list row together with the owning activity. Only the
 * activity is set at construction; every view field starts as null.
 */
package cn.com.lorviria.imovie.ui;

import android.widget.TextView;

/**
 * ViewHolder
 */
final class FilmAddressViewHolder {
    TextView titleView;
    TextView subtitleView;
    TextView dateView;
    TextView timeView;
    TextView priceView;
    TextView statusView;
    TextView addressView;
    TextView phoneView;
    TextView nameView;
    TextView scoreView;
    TextView remainView;
    TextView distanceView;
    TextView versionView;
    TextView priceTitleView;
    TextView remainTitleView;
    final FilmAddressActivity activity;

    FilmAddressViewHolder(FilmAddressActivity filmAddressActivity) {
        activity = filmAddressActivity;
    }
}
