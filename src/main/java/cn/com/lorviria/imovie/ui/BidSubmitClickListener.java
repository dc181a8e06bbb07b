/*
 * On click, collects the stored mobile number, the ticket id as text, this device's XGPushConfig
 * token and the user id, and passes them with the activity id and price to
 * BidDialogActivity.submitOrder.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

import com.tencent.android.tpush.XGPushConfig;

final class BidSubmitClickListener  implements View.OnClickListener {
	  BidSubmitClickListener(BidDialogActivity activity)
	  {
	    this.bidDialogActivity = activity;
	  }

	  @Override
	  public final void onClick(View view)
	  {
	    String mobile = this.bidDialogActivity.appContext.getValue("user.mobile");
	    String ticketId = String.valueOf(this.bidDialogActivity.ticketId);
	    // This path always sends the term argument as an empty string.
	    String term = "";
	    String token = XGPushConfig.getToken(this.bidDialogActivity);
	    String memberId = String.valueOf(this.bidDialogActivity.appContext.getUserId());
	    this.bidDialogActivity.submitOrder(ticketId, term, mobile, token, memberId, this.bidDialogActivity.activityId, this.bidDialogActivity.price);
	  }

	  final BidDialogActivity bidDialogActivity;
	}
