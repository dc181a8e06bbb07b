/*
 * Opens the exchange records screen, passing type 2 and the auction's getYear value as the
 * activityId extra.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Intent;
import android.view.View;

final class ExchangeRecordsClickListener implements View.OnClickListener {

	final AuctionDetailActivity activity;

	ExchangeRecordsClickListener(AuctionDetailActivity auctionDetailActivity) {
		activity = auctionDetailActivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity,
				ExchangeRecordsActivity.class);
		intent.putExtra("type", 2);
		intent.putExtra("activityId", activity.activity.getYear());
		activity.startActivity(intent);
	}
}
