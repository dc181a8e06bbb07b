/*
 * Selects Alipay by checking its box and unchecking WeChat's, so the confirm button then takes the
 * startPayment path.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

final class PaymentOptionTwoClickListener implements View.OnClickListener {

	final PaymentWayActivity activity;
	
	PaymentOptionTwoClickListener(PaymentWayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.alipayCheckBox.setChecked(true);
		activity.wxCheckBox.setChecked(false);
	}

}
