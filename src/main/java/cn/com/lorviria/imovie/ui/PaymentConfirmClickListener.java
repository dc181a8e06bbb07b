/*
 * Starts payment when confirm is tapped. If the WeChat checkbox is checked it uses WeChat Pay, and
 * otherwise it takes the startPayment path.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

final class PaymentConfirmClickListener implements View.OnClickListener {

	final PaymentWayActivity activity;
	
	PaymentConfirmClickListener(PaymentWayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		if (activity.wxCheckBox.isChecked())
			activity.requestWeixinPay();
		else
			activity.startPayment();

	}

}
