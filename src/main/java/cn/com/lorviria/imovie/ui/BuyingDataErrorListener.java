/*
 * Handles a failed order-list request for BuyingActivity. It asks AppContext.getOrderList for a
 * page with a null JSON body and the original query params, then reports that page to
 * onOrderListLoaded under the same load type. If that lookup throws too, only the loading dialog
 * is dismissed.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import java.util.HashMap;

import cn.com.lorviria.imovie.model.OrderPage;

final  class BuyingDataErrorListener implements ErrorListener {

  BuyingDataErrorListener(BuyingActivity activity, HashMap params, int type) {
    this.buyingActivity = activity;
    this.params = params;
    this.type = type;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    try {
      OrderPage orderPage = this.buyingActivity.appContext.getOrderList(null, 
          this.params);
      // Without cached orders the load counts as failed (-1), so the list can load the page again.
      BuyingActivity.onOrderListLoaded(buyingActivity, orderPage.getOrders().isEmpty() ? -1 : orderPage.getOrders().size(), 
          orderPage, this.type, 
          orderPage.getLastPageNumber());
      return;
    }
    catch (Exception e) {
      e.printStackTrace();
      this.buyingActivity.loadingDialog.dismiss();
    }
  }

  private final int type;
  private final HashMap params;
  private final BuyingActivity buyingActivity;
}
