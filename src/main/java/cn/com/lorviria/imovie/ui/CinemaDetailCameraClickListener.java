/*
 * Click handler in CinemaDetailActivity that checks login on the activity's appContext before a
 * photo can be taken, and it hands off to CinemaDetailActivity.takePhoto or
 * CommonHelper.startLoginActivity, with no other state touched.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

import cn.com.lorviria.imovie.common.CommonHelper;

final class CinemaDetailCameraClickListener implements View.OnClickListener {

    final CinemaDetailActivity activity;

    CinemaDetailCameraClickListener(CinemaDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Taking a photo opens only for a logged-in user; anyone else is sent to log in first.
     */
    @Override
    public final void onClick(View view) {
        if (activity.appContext.isUserLoggedIn())
            CinemaDetailActivity.takePhoto(activity);
        else
            CommonHelper.startLoginActivity(activity);
    }
}
