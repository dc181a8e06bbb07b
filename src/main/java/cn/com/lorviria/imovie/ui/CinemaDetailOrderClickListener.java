/*
 * Opens the order dialog on click unless the price view's text equals the literal 无票, in which
 * case the click does nothing.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

final class CinemaDetailOrderClickListener implements View.OnClickListener {

    final CinemaDetailActivity activity;

    CinemaDetailOrderClickListener(CinemaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!activity.priceView.getText().equals("无票"))
            activity.dialog.show();
    }
}
