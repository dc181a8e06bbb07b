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
	    String mobile = this.bidDialogActivity.appContext.getPreference("user.mobile");
	    String activityId = String.valueOf(this.bidDialogActivity.activityId);
	    String term = String.valueOf("");
	    String token = XGPushConfig.getToken(this.bidDialogActivity);
	    String memberId = String.valueOf(this.bidDialogActivity.appContext.getMemberId());
	    this.bidDialogActivity.submitOrder(activityId, term, mobile, token, memberId, this.bidDialogActivity.ticketId, this.bidDialogActivity.price);
	  }

	  final BidDialogActivity bidDialogActivity;
	}
