/*
 * Handles a failed order-list request on the auction record screen. It rebuilds the page from the
 * app context with no JSON, then reports it through AuctionRecordActivity.onOrderListLoaded with
 * the original request type.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;

import cn.com.lorviria.imovie.model.OrderPage;

final class AuctionRecordErrorListener implements Response.ErrorListener {
    final AuctionRecordActivity activity;
    private final HashMap params;
    private final int type;

    AuctionRecordErrorListener(AuctionRecordActivity auctionRecordActivity, HashMap requestParams, int requestType) {
        activity = auctionRecordActivity;
        params = requestParams;
        type = requestType;
    }

    public final void onErrorResponse(VolleyError error) {
        try {
            // The same params the request used are passed, with null in place of a response body.
            OrderPage orderPage = activity.appContext.getOrderList(null, params);
            // Without cached orders the load counts as failed (-1), so the list can load the page again.
            AuctionRecordActivity.onOrderListLoaded(activity, orderPage.getOrders().isEmpty() ? -1 : orderPage.getOrders().size(), orderPage, type, orderPage.getLastPageNumber());
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
            // If the fallback throws, onOrderListLoaded is not called and only the loading dialog
            // is closed.
            activity.loadingDialog.dismiss();
            return;
        }
    }
}
