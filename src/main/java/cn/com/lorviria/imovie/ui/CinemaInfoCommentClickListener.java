/*
 * Opens PullToRefreshSampleActivity for the cinema's comments, passing the activity's current
 * comment page, first name part, cinema id and last page number as intent extras.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Intent;
import android.view.View;

import cn.com.lorviria.imovie.pla.PullToRefreshSampleActivity;

final class CinemaInfoCommentClickListener implements View.OnClickListener {

    final CinemaInfoActivity activity;

    CinemaInfoCommentClickListener(CinemaInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * nameParts needs at least one element.
     */
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, PullToRefreshSampleActivity.class);
        // commentPage goes through putExtra, so its type must match one of the value types Intent
        // extras accept.
        intent.putExtra("commentList", activity.commentPage);
        intent.putExtra("cinemaName", activity.nameParts[0]);
        intent.putExtra("cinemaId", activity.cinemaId);
        intent.putExtra("lastPageNumber", activity.lastPageNumber);
        activity.startActivity(intent);
    }
}
