package cn.com.lorviria.imovie.ui;

import android.graphics.Color;
import android.view.View;

import cn.com.lorviria.imovie.R;

/**
 * Keeps two rows of three tabs in step. Choosing tab n in either row highlights tab n in both
 * rows, sets selectedTab to n - 1 and reloads the content. Changing the look of one tab means
 * editing all six cases.
 */
final class CinemaDetailTabClickListener implements View.OnClickListener {

    final CinemaDetailActivity activity;

    CinemaDetailTabClickListener(CinemaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The selected tab gets white text (-1 is 0xFFFFFFFF) and background1; the other two get
        // #666666 and background2. A view id outside these six does nothing.
        switch (view.getId()) {
            case R.id.cinema_detail_tab_1:
                activity.tabText1.setTextColor(-1);
                activity.tabText2.setTextColor(Color.parseColor("#666666"));
                activity.tabText3.setTextColor(Color.parseColor("#666666"));
                activity.tabBackground1.setBackgroundResource(R.drawable.cinema_detail_tab_background1);
                activity.tabBackground2.setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.tabBackground3.setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                // selectedTab is 0-based: tab 1 is 0, tab 2 is 1 and tab 3 is 2.
                activity.selectedTab = 0;
                activity.subTabText1.setTextColor(-1);
                activity.subTabText2.setTextColor(Color.parseColor("#666666"));
                activity.subTabText3.setTextColor(Color.parseColor("#666666"));
                activity.subTabBackground1
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background1);
                activity.subTabBackground2
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.subTabBackground3
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                // Called after selectedTab is set, so any read of it there sees the new value.
                activity.refreshTabContent();
                break;

            // Second tab, so index 1; both rows highlight their middle tab.
            case R.id.cinema_detail_tab_2:
                activity.tabText1.setTextColor(Color.parseColor("#666666"));
                activity.tabText2.setTextColor(-1);
                activity.tabText3.setTextColor(Color.parseColor("#666666"));
                activity.tabBackground1.setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.tabBackground2.setBackgroundResource(R.drawable.cinema_detail_tab_background1);
                activity.tabBackground3.setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.selectedTab = 1;
                activity.subTabText1.setTextColor(Color.parseColor("#666666"));
                activity.subTabText2.setTextColor(-1);
                activity.subTabText3.setTextColor(Color.parseColor("#666666"));
                activity.subTabBackground1
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.subTabBackground2
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background1);
                activity.subTabBackground3
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.refreshTabContent();
                break;

            // Third tab, so index 2; both rows highlight their last tab.
            case R.id.cinema_detail_tab_3:
                activity.tabText1.setTextColor(Color.parseColor("#666666"));
                activity.tabText2.setTextColor(Color.parseColor("#666666"));
                activity.tabText3.setTextColor(-1);
                activity.tabBackground1.setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.tabBackground2.setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.tabBackground3.setBackgroundResource(R.drawable.cinema_detail_tab_background1);
                activity.selectedTab = 2;
                activity.subTabText1.setTextColor(Color.parseColor("#666666"));
                activity.subTabText2.setTextColor(Color.parseColor("#666666"));
                activity.subTabText3.setTextColor(-1);
                activity.subTabBackground1
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.subTabBackground2
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.subTabBackground3
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background1);
                activity.refreshTabContent();
                break;

            // The sub-tab cases mirror the tab cases with the two rows updated in the opposite
            // order; the end state is the same as choosing the matching top tab.
            case R.id.cinema_detail_sub_tab_1:
                activity.subTabText1.setTextColor(-1);
                activity.subTabText2.setTextColor(Color.parseColor("#666666"));
                activity.subTabText3.setTextColor(Color.parseColor("#666666"));
                activity.subTabBackground1
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background1);
                activity.subTabBackground2
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.subTabBackground3
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.selectedTab = 0;
                activity.tabText1.setTextColor(-1);
                activity.tabText2.setTextColor(Color.parseColor("#666666"));
                activity.tabText3.setTextColor(Color.parseColor("#666666"));
                activity.tabBackground1.setBackgroundResource(R.drawable.cinema_detail_tab_background1);
                activity.tabBackground2.setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.tabBackground3.setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                // As in the top-row cases, the reload comes last so the new selection and colors
                // are already in place.
                activity.refreshTabContent();
                break;

            // Sub-tab 2 leaves the same state as tab 2: index 1 with the middle tab highlighted in
            // both rows.
            case R.id.cinema_detail_sub_tab_2:
                activity.subTabText1.setTextColor(Color.parseColor("#666666"));
                activity.subTabText2.setTextColor(-1);
                activity.subTabText3.setTextColor(Color.parseColor("#666666"));
                activity.subTabBackground1
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.subTabBackground2
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background1);
                activity.subTabBackground3
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.selectedTab = 1;
                activity.tabText1.setTextColor(Color.parseColor("#666666"));
                activity.tabText2.setTextColor(-1);
                activity.tabText3.setTextColor(Color.parseColor("#666666"));
                activity.tabBackground1.setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.tabBackground2.setBackgroundResource(R.drawable.cinema_detail_tab_background1);
                activity.tabBackground3.setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.refreshTabContent();
                break;

            // Sub-tab 3 leaves the same state as tab 3: index 2 with the last tab highlighted in
            // both rows.
            case R.id.cinema_detail_sub_tab_3:
                activity.subTabText1.setTextColor(Color.parseColor("#666666"));
                activity.subTabText2.setTextColor(Color.parseColor("#666666"));
                activity.subTabText3.setTextColor(-1);
                activity.subTabBackground1
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.subTabBackground2
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.subTabBackground3
                        .setBackgroundResource(R.drawable.cinema_detail_tab_background1);
                activity.selectedTab = 2;
                activity.tabText1.setTextColor(Color.parseColor("#666666"));
                activity.tabText2.setTextColor(Color.parseColor("#666666"));
                activity.tabText3.setTextColor(-1);
                activity.tabBackground1.setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.tabBackground2.setBackgroundResource(R.drawable.cinema_detail_tab_background2);
                activity.tabBackground3.setBackgroundResource(R.drawable.cinema_detail_tab_background1);
                activity.refreshTabContent();
                break;
        }
    }
}
