/*
 * Turns the reply to a bid order into the next screen. A message of exactly "success" opens
 * PaymentWayActivity with the order id and the dialog's price. Any other message is shown after a
 * failure prefix, and a parse exception shows a generic data error. Unlike the bail reply, it
 * leaves the bid dialog open after starting payment.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Intent;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.model.OrderResult;

final class BidOrderResponseListener  implements Listener {

  BidOrderResponseListener(BidDialogActivity activity) {
    this.bidDialogActivity = activity;
  }

  @Override
  public final void onResponse(Object response) {
    JSONObject jsonObject = (JSONObject)response;
    OrderResult orderResult;
    try {
      orderResult = OrderResult.parse(jsonObject);
      if (orderResult .getMessage().equals("success")) {
        Intent intent = new Intent(this.bidDialogActivity, PaymentWayActivity.class);
        intent.putExtra("orderId", orderResult.getOrderId());
        intent.putExtra("price", this.bidDialogActivity.price.toString());
        intent.putExtra("kind", "");
        intent.putExtra("memo", "");
        this.bidDialogActivity.startActivity(intent);
      } else {
    	  String info = "订单生成失败，" + orderResult.getMessage();
        CommonHelper.showMessage(this.bidDialogActivity,info);
      }
    }catch (Exception e){
    	e.printStackTrace();
    	CommonHelper.showMessage(this.bidDialogActivity,"订单生成失败，请检查网络数据");
    }finally {
    	// Runs on every path, so the progress dialog for the request always goes away.
    	this.bidDialogActivity.progressDialog.dismiss();
    }
  }

  private final BidDialogActivity bidDialogActivity;
}
