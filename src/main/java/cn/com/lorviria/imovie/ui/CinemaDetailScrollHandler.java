/*
 * Polls the detail activity's scroll view after touch events and toggles the showtime footer. Each
 * message with the touch listener's what code compares the current scroll Y with the last one
 * seen. If it moved, the handler schedules another check 5 ms later, stores the new Y and
 * re-evaluates the footer. Polling therefore stops once two checks in a row see the same Y.
 */
package cn.com.lorviria.imovie.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class CinemaDetailScrollHandler extends Handler {

    final CinemaDetailTouchListener touchListener;

    CinemaDetailScrollHandler(CinemaDetailTouchListener cinemadetailtouchlistener) {
        touchListener = cinemadetailtouchlistener;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == touchListener.scrollCheckWhat
                && touchListener.lastScrollY != touchListener.activity.scrollView.getScrollY()) {
            touchListener.scrollHandler.sendMessageDelayed(
                    touchListener.scrollHandler.obtainMessage(touchListener.scrollCheckWhat,
                            touchListener.activity.scrollView), 5L);
            touchListener.lastScrollY = touchListener.activity.scrollView.getScrollY();
            // Both calls fill the activity's shared two-element arrays with on-screen x and y;
            // index 1, the y, is compared below.
            touchListener.activity.headerLayout.getLocationOnScreen(touchListener.activity.firstLocation);
            touchListener.activity.showtimeFooter
                    .getLocationOnScreen(touchListener.activity.secondLocation);
            // The bar is shown once the header's top is at or above the bar's top on screen;
            // otherwise it is hidden.
            if (touchListener.activity.firstLocation[1] <= touchListener.activity.secondLocation[1]) {
                touchListener.activity.showtimeFooter.setVisibility(View.VISIBLE);
            } else {
                touchListener.activity.showtimeFooter.setVisibility(View.GONE);
            }
        }
    }
}
