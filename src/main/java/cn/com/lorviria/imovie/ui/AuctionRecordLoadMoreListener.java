package cn.com.lorviria.imovie.ui;

final class AuctionRecordLoadMoreListener implements OnDoneCallback {
	final AuctionRecordActivity activity;

	AuctionRecordLoadMoreListener(AuctionRecordActivity auctionRecordActivity) {
		activity = auctionRecordActivity;
	}

	@Override
	public final void onDone() {
		AuctionRecordActivity.resetPageNumber(activity);
		activity.loadOrders(activity.pageNumber, 2);
	}
}
