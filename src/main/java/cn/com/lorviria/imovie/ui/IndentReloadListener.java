/*
 * Reloads the order list after a refresh: it resets the page number first, so the following load
 * with category 2 uses the new number.
 */
package cn.com.lorviria.imovie.ui;

final class IndentReloadListener implements OnDoneCallback {

	final IndentActivity activity;

	IndentReloadListener(IndentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDone() {
		IndentActivity.resetPageNumber(activity);
		activity.loadOrders(activity.pageNumber, 2);
	}
}
