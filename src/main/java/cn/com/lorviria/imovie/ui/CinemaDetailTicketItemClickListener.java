/*
 * Item-click handler for the ticket list: any row opens the same order dialog, behind the same 无票
 * check as the order button; the clicked position and id are ignored.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.widget.AdapterView;

final class CinemaDetailTicketItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final CinemaDetailActivity activity;

    CinemaDetailTicketItemClickListener(CinemaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        if (!activity.priceView.getText().equals("无票"))
            activity.dialog.show();
    }
}
