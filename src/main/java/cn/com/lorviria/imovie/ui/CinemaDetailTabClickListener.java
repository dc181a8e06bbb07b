/*
 * Routes clicks from six day tabs on the cinema detail screen into shared activity state: twelve
 * view fields, a text and a layout for each tab in each row, the showTime index and the loadData
 * reload. Data flows one way, from the clicked view id to field writes on the activity. Nothing is
 * read back, so the result depends only on which id was clicked, not on the previous selection.
 */
package cn.com.lorviria.imovie.ui;

import android.graphics.Color;
import android.view.View;

import cn.com.lorviria.imovie.R;

/**
 * Keeps two rows of three tabs in step. Choosing tab n in either row highlights tab n in both
 * rows, sets showTime to n - 1 and reloads the content. Changing the look of one tab means
 * editing all six cases.
 */
final class CinemaDetailTabClickListener implements View.OnClickListener {

    final CinemaDetailActivity activity;

    CinemaDetailTabClickListener(CinemaDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Each case writes all six text colors and all six layout backgrounds, so no highlight left by
     * an earlier click survives a new one.
     */
    @Override
    public final void onClick(View view) {
        // The selected tab gets white text and background1; the other two get #666666 and
        // background2. A view id outside these six does nothing.
        switch (view.getId()) {
            // Top-row first tab: the top row is styled first, then showTime is set, then the
            // bottom row is made to match.
            case R.id.text_left:
                activity.todayTopTab.setTextColor(Color.WHITE);
                // Color.parseColor turns the hex string into an ARGB int on every call; #666666
                // has no alpha digits, so it is parsed as fully opaque gray.
                activity.tomorrowTopTab.setTextColor(Color.parseColor("#666666"));
                activity.dayAfterTopTab.setTextColor(Color.parseColor("#666666"));
                // The text color goes on the TextView and the background on its layout, so both
                // must change together for a tab to look selected.
                activity.todayTopLayout.setBackgroundResource(R.drawable.cinema_detail_tab_background1);
                activity.tomorrowTopLayout.setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.dayAfterTopLayout.setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                // showTime is 0-based: tab 1 is 0, tab 2 is 1 and tab 3 is 2.
                activity.showTime = 0;
                // The bottom row gets the same choice, so the row not tapped shows the same
                // selection.
                activity.todayBottomTab.setTextColor(Color.WHITE);
                activity.tomorrowBottomTab.setTextColor(Color.parseColor("#666666"));
                activity.dayAfterBottomTab.setTextColor(Color.parseColor("#666666"));
                activity.todayBottomLayout
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background1);
                activity.tomorrowBottomLayout
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.dayAfterBottomLayout
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                // Called after showTime is set, so any read of it there sees the new value.
                activity.loadData();
                break;

            // Top-row middle tab: the same steps as the left case, with white text and background1
            // moved to the tomorrow fields and showTime set to 1.
            case R.id.text_middle:
                activity.todayTopTab.setTextColor(Color.parseColor("#666666"));
                activity.tomorrowTopTab.setTextColor(Color.WHITE);
                activity.dayAfterTopTab.setTextColor(Color.parseColor("#666666"));
                activity.todayTopLayout.setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.tomorrowTopLayout.setBackgroundResource(R.drawable.cinema_detail_tab_background1);
                activity.dayAfterTopLayout.setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.showTime = 1;
                activity.todayBottomTab.setTextColor(Color.parseColor("#666666"));
                activity.tomorrowBottomTab.setTextColor(Color.WHITE);
                activity.dayAfterBottomTab.setTextColor(Color.parseColor("#666666"));
                activity.todayBottomLayout
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.tomorrowBottomLayout
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background1);
                activity.dayAfterBottomLayout
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.loadData();
                break;

            // Top-row right tab: the dayAfter fields get the highlight and showTime becomes 2, the
            // highest value set anywhere here.
            case R.id.text_right:
                activity.todayTopTab.setTextColor(Color.parseColor("#666666"));
                activity.tomorrowTopTab.setTextColor(Color.parseColor("#666666"));
                activity.dayAfterTopTab.setTextColor(Color.WHITE);
                activity.todayTopLayout.setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.tomorrowTopLayout.setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.dayAfterTopLayout.setBackgroundResource(R.drawable.cinema_detail_tab_background1);
                activity.showTime = 2;
                activity.todayBottomTab.setTextColor(Color.parseColor("#666666"));
                activity.tomorrowBottomTab.setTextColor(Color.parseColor("#666666"));
                activity.dayAfterBottomTab.setTextColor(Color.WHITE);
                activity.todayBottomLayout
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.tomorrowBottomLayout
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.dayAfterBottomLayout
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background1);
                activity.loadData();
                break;

            // Bottom-row left tab: it mirrors text_left but styles the bottom row first; the end
            // state of all twelve views and showTime is the same as for text_left.
            case R.id.text_left1:
                activity.todayBottomTab.setTextColor(Color.WHITE);
                activity.tomorrowBottomTab.setTextColor(Color.parseColor("#666666"));
                activity.dayAfterBottomTab.setTextColor(Color.parseColor("#666666"));
                activity.todayBottomLayout
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background1);
                activity.tomorrowBottomLayout
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.dayAfterBottomLayout
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                // Only setTextColor and setBackgroundResource calls run between this write and
                // loadData, so the order within the case does not change what loadData sees.
                activity.showTime = 0;
                activity.todayTopTab.setTextColor(Color.WHITE);
                activity.tomorrowTopTab.setTextColor(Color.parseColor("#666666"));
                activity.dayAfterTopTab.setTextColor(Color.parseColor("#666666"));
                activity.todayTopLayout.setBackgroundResource(R.drawable.cinema_detail_tab_background1);
                activity.tomorrowTopLayout.setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.dayAfterTopLayout.setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.loadData();
                break;

            // Bottom-row middle tab, ending like text_middle. Example: tapping it after text_left
            // turns both tomorrow texts white and the four others #666666, swaps the backgrounds
            // to match, changes showTime from 0 to 1 and reloads.
            case R.id.text_middle1:
                activity.todayBottomTab.setTextColor(Color.parseColor("#666666"));
                activity.tomorrowBottomTab.setTextColor(Color.WHITE);
                activity.dayAfterBottomTab.setTextColor(Color.parseColor("#666666"));
                activity.todayBottomLayout
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.tomorrowBottomLayout
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background1);
                activity.dayAfterBottomLayout
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.showTime = 1;
                activity.todayTopTab.setTextColor(Color.parseColor("#666666"));
                activity.tomorrowTopTab.setTextColor(Color.WHITE);
                activity.dayAfterTopTab.setTextColor(Color.parseColor("#666666"));
                activity.todayTopLayout.setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.tomorrowTopLayout.setBackgroundResource(R.drawable.cinema_detail_tab_background1);
                activity.dayAfterTopLayout.setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.loadData();
                break;

            // Bottom-row right tab, ending like text_right: the dayAfter fields are highlighted
            // and showTime is 2.
            case R.id.text_right1:
                activity.todayBottomTab.setTextColor(Color.parseColor("#666666"));
                activity.tomorrowBottomTab.setTextColor(Color.parseColor("#666666"));
                activity.dayAfterBottomTab.setTextColor(Color.WHITE);
                activity.todayBottomLayout
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.tomorrowBottomLayout
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.dayAfterBottomLayout
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background1);
                activity.showTime = 2;
                activity.todayTopTab.setTextColor(Color.parseColor("#666666"));
                activity.tomorrowTopTab.setTextColor(Color.parseColor("#666666"));
                activity.dayAfterTopTab.setTextColor(Color.WHITE);
                activity.todayTopLayout.setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.tomorrowTopLayout.setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.dayAfterTopLayout.setBackgroundResource(R.drawable.cinema_detail_tab_background1);
                // Every case calls loadData once, so tapping the tab that is already selected
                // still reloads the data.
                activity.loadData();
                break;
        }
    }
}
