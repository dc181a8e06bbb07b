/*
 * When the watched timer finishes, this sets the auction detail screen's countdown clock text to
 * 0.
 */
package cn.com.lorviria.imovie.ui;

import cn.com.lorviria.imovie.common.OnFinishedListener;

final class PriceResetListener implements OnFinishedListener {

	final AuctionDetailActivity activity;
	
	PriceResetListener(AuctionDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onFinished() {
		activity.countdownClock.setText("0");
	}

}
