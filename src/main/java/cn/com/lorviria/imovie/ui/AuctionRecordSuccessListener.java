/*
 * Handles a successful order-list response on the auction record screen. The JSON is parsed with
 * the request params into an OrderPage. That page is reported to
 * AuctionRecordActivity.onOrderListLoaded with its order count, the request type and its last page
 * number.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response;

import java.util.HashMap;

import org.json.JSONObject;

import cn.com.lorviria.imovie.model.OrderPage;

final class AuctionRecordSuccessListener implements Response.Listener {
	final AuctionRecordActivity activity;
	private final HashMap params;
	private final int type;

	AuctionRecordSuccessListener(AuctionRecordActivity auctionRecordActivity,
			HashMap requestParams, int requestType) {
		activity = auctionRecordActivity;
		params = requestParams;
		type = requestType;
	}

	public final void onResponse(Object response) {
		JSONObject json = (JSONObject) response;
		try {
			OrderPage orderPage = activity.appContext.getOrderList(
					json, params);
			// The plain size is passed here, so an empty page reports 0, while the error listener
			// reports -1 for an empty fallback.
			AuctionRecordActivity.onOrderListLoaded(activity,
					orderPage.getOrders().size(), orderPage, type,
					orderPage.getLastPageNumber());
			return;
		} catch (Exception e) {
			// A parse failure only closes the loading dialog.
			e.printStackTrace();
			activity.loadingDialog.dismiss();
		}
	}
}
