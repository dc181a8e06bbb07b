/*
 * Handles the bid button on the auction detail screen. A logged-out user is sent to login, and a
 * user without a paid deposit is sent to the deposit dialog with price, activityId and ticketId
 * extras. Anyone else submits a bid at the currently selected price.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Intent;
import android.view.View;

import cn.com.lorviria.imovie.common.CommonHelper;

final class AuctionBailClickListener implements View.OnClickListener {

	final AuctionDetailActivity activity;

	AuctionBailClickListener(AuctionDetailActivity auctionDetailActivity) {
		activity = auctionDetailActivity;
	}

	public final void onClick(View view) {
		if (activity.appContext.isUserLoggedIn())
			if (activity.depositPaid == 0) {
				Intent bailIntent = new Intent(activity,
						BailDialogActivity.class);
				bailIntent.putExtra("price", activity.activity.getDepositPrice());
				bailIntent.putExtra("activityId", activity.activity.getYear());
				bailIntent.putExtra("ticketId", activity.activity.getTicketId());
				activity.startActivity(bailIntent);
			} else {
				activity.submitBid(
						activity.activity.getYear(),
						activity.appContext.getUserId(),
						activity.currentPrice);
			}
		else
			CommonHelper.startLoginActivity(activity);
	}
}
