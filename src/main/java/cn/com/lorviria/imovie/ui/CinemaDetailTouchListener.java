/*
 * Holds the scroll-polling state shared with CinemaDetailScrollHandler: the last seen scroll Y,
 * the message what code and the handler itself, which reads and updates these fields directly.
 */
package cn.com.lorviria.imovie.ui;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * Starts scroll polling on move and up events; the handler keeps polling until the scroll
 * position stops changing.
 */
final class CinemaDetailTouchListener implements View.OnTouchListener {

    final CinemaDetailActivity activity;
    int lastScrollY;
    int scrollCheckWhat;
    Handler scrollHandler;

    CinemaDetailTouchListener(CinemaDetailActivity cinemaDetailActivity) {
        activity = cinemaDetailActivity;
        lastScrollY = 0;
        // The handler acts only on messages whose what equals this value.
        scrollCheckWhat = -9983761;
        scrollHandler = new CinemaDetailScrollHandler(this);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_MOVE)
            scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(scrollCheckWhat, view), 5L);
        if (motionevent.getAction() == MotionEvent.ACTION_UP)
            scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(scrollCheckWhat, view), 5L);
        // Returning false leaves the event unconsumed, so the touched view still handles it and
        // scrolls normally.
        return false;
    }
}
