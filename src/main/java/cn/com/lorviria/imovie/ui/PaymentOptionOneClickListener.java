/*
 * Selects WeChat Pay by checking its box and unchecking Alipay's, so the two checkboxes stay
 * mutually exclusive for the confirm button.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

final class PaymentOptionOneClickListener implements View.OnClickListener {

	final PaymentWayActivity activity;
	
	PaymentOptionOneClickListener(PaymentWayActivity paymentWayActivity) {
		activity = paymentWayActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.wxCheckBox.setChecked(true);
		activity.alipayCheckBox.setChecked(false);
	}
}
