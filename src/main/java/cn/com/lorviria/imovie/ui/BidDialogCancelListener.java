/*
 * Closes the BidDialogActivity it was built for when the bound view is clicked, without submitting
 * anything.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

final class BidDialogCancelListener implements View.OnClickListener {
	BidDialogCancelListener(BidDialogActivity activity) {
		this.bidDialogActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.bidDialogActivity.finish();
	}

	final BidDialogActivity bidDialogActivity;
}
