/*
 * On a refresh callback it resets AuctionRecordActivity's page number and then reloads the orders,
 * so loadOrders reads the reset pageNumber.
 */
package cn.com.lorviria.imovie.ui;

final class AuctionRecordRefreshListener implements OnDoneCallback {
	final AuctionRecordActivity activity;

	AuctionRecordRefreshListener(AuctionRecordActivity auctionRecordActivity) {
		activity = auctionRecordActivity;
	}

	@Override
	public final void onDone() {
		AuctionRecordActivity.resetPageNumber(activity);
		activity.loadOrders(activity.pageNumber, 2);
	}
}
