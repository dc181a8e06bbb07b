/*
 * Forwards every scroll event to the activity's list view. When gifts are already shown and
 * scrolling settles with the footer as the last visible row, it requests the next gift page.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.ValueUtils;

/**
 * 滚动监听器
 */
final class ExchangeScrollListener implements OnScrollListener {
    final ExchangeActivity activity;

    ExchangeScrollListener(ExchangeActivity exchangeActivity) {
        activity = exchangeActivity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        activity.listView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        activity.listView.onScrollStateChanged(view, scrollState);
        if (!activity.gifts.isEmpty()) {
            boolean onLastItem = false;
            // An exception from the position lookup is ignored, and onLastItem stays false.
            try {
                if (view.getPositionForView(activity.footerView) == view.getLastVisiblePosition()) {
                    onLastItem = true;
                }
            } catch (Exception e) {
            }
            int state = ValueUtils.toInt(activity.listView.getTag());
            // The tag on the list view gates loading: only the value 1 triggers a request.
            // Switching it to 2 before loadPage stops repeated requests for the same page until
            // the tag is set back to 1.
            if (onLastItem && state == 1) {
                activity.listView.setTag(2);
                activity.footerText.setText(R.string.common_loading);
                activity.footerProgress.setVisibility(View.VISIBLE);
                activity.loadPage(activity.pageNumber, 3);
            }
        }
    }
}
