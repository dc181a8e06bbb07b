/*
 * When onDone fires, resets BuyingActivity to page 1, clears the loaded records and reloads orders
 * with load type 2.
 */
package cn.com.lorviria.imovie.ui;

final class BuyingRefreshCallback implements OnDoneCallback {
  BuyingRefreshCallback(BuyingActivity activity) {
    this.buyingActivity = activity;
  }

  @Override
  public final void onDone() {
	  buyingActivity.pageNumber = 1;
    buyingActivity.records.clear();
    this.buyingActivity.loadOrders(buyingActivity.pageNumber, 2);
  }

  private final BuyingActivity buyingActivity;
}
