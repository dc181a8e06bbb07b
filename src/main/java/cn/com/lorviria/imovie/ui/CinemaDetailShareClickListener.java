/*
 * On click, passes the activity's current cinemaDetail to openCinemaInfo with null in the second
 * slot and 0 last; the favorites list fills the other slot and passes 1.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

import cn.com.lorviria.imovie.common.CommonHelper;

final class CinemaDetailShareClickListener implements View.OnClickListener {

    final CinemaDetailActivity activity;

    CinemaDetailShareClickListener(CinemaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CommonHelper.openCinemaInfo(activity, activity.cinemaDetail, null, 0);
    }
}
