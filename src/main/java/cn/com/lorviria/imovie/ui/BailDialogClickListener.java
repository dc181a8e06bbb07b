/*
 * On click, submits a bail order that combines the dialog's ticket, activity id and price with the
 * stored user mobile, the user id and the device's XG push token.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

import com.tencent.android.tpush.XGPushConfig;

final class BailDialogClickListener implements View.OnClickListener {
	final BailDialogActivity activity;

	BailDialogClickListener(BailDialogActivity bailDialogActivity) {
		activity = bailDialogActivity;
	}

	public final void onClick(View view) {
		String mobile = activity.appContext.getValue("user.mobile");
		activity.submitOrder("" + activity.ticketId, "",
				mobile, XGPushConfig.getToken(activity),
				"" + activity.appContext.getUserId(), activity.activityId, activity.price);

	}
}
