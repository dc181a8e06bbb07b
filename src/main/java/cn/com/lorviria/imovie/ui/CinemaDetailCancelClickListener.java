/*
 * Click handler that closes the detail activity's dialog through Dialog.cancel, so any cancel
 * listener set on that dialog also runs.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

final class CinemaDetailCancelClickListener implements View.OnClickListener {

    final CinemaDetailActivity activity;

    CinemaDetailCancelClickListener(CinemaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.dialog.cancel();
    }
}
