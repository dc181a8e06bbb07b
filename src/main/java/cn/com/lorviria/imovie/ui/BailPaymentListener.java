/*
 * Handles the server reply to a bail order placed from BailDialogActivity. On a "success" message
 * it raises the locally stored auction count, opens PaymentWayActivity with the order id and
 * price, and closes the dialog. Any other message is shown after a failure prefix. The finally
 * block dismisses the progress dialog on every path, parse errors included.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Intent;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.model.OrderResult;

final class BailPaymentListener implements Listener {

	  BailPaymentListener(BailDialogActivity activity) {
	    this.bailDialogActivity = activity;
	  }

	  @Override
	  public final void onResponse(Object response) {
	    JSONObject jsonObject = (JSONObject)response;
	    OrderResult orderResult;
	    try {
	      orderResult = OrderResult.parse(jsonObject);
	      if (orderResult.getMessage().equals("success")) {
	        AppContext appContext = this.bailDialogActivity.appContext;
	        // The count is stored as text; parseInt throws on a non-numeric stored value, which
	        // sends control to the catch branch before the payment screen opens.
	        String auctionNum = appContext.getValue("user.auctionNum");
	        int count = 1 + Integer.parseInt(auctionNum);
	        String newAuctionNum = String.valueOf(count);
	        appContext.saveValue("user.auctionNum", newAuctionNum);
	        Intent intent = new Intent(this.bailDialogActivity, PaymentWayActivity.class);
	        intent.putExtra("orderId", orderResult.getOrderId());
	        intent.putExtra("price", this.bailDialogActivity.price.toString());
	        intent.putExtra("kind", "");
	        intent.putExtra("memo", "");
	        this.bailDialogActivity.startActivity(intent);
	        this.bailDialogActivity.finish();
	        return;
	      } else {
	    	  String info = "订单生成失败，" + orderResult.getMessage();
			CommonHelper.showMessage(this.bailDialogActivity, info);
	        return;
	      }
	    }catch(Exception e){
	    	e.printStackTrace();
	    	CommonHelper.showMessage(this.bailDialogActivity, "订单生成失败，请检查网络数据");
	    }finally {
	    	this.bailDialogActivity.progressDialog.dismiss();
	    }
	  }

	  private final BailDialogActivity bailDialogActivity;
	}
