/*
 * Parses a successful order-list reply through AppContext.getOrderList with the request params. It
 * reports the order count, page, load type and last page number to
 * BuyingActivity.onOrderListLoaded. An empty page is reported as a count of 0, unlike the error
 * path's -1. A parse exception only dismisses the loading dialog.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response.Listener;

import java.util.HashMap;

import org.json.JSONObject;

import cn.com.lorviria.imovie.model.OrderPage;

final  class BuyingDataListener implements Listener {

  BuyingDataListener(BuyingActivity activity, HashMap params, int type) {
    this.buyingActivity = activity;
    this.params = params;
    this.type = type;
  }

  @Override
  public final void onResponse(Object response) {
	JSONObject jsonObject = (JSONObject)response;
  try {
    OrderPage orderPage = this.buyingActivity.appContext.getOrderList(jsonObject, this.params);
    BuyingActivity.onOrderListLoaded(buyingActivity, orderPage.getOrders().size(), 
        orderPage, this.type, 
        orderPage.getLastPageNumber());
    return;
  }catch (Exception e){
	e.printStackTrace();
  this.buyingActivity.loadingDialog.dismiss();
  }}

  private final int type;
  private final HashMap params;
  private final BuyingActivity buyingActivity;
}
