/*
 * Switches the ticket form between coupon and non-coupon mode when the coupon box changes.
 * Unchecking hides the coupon rows, adds every code's discount back into totalPrice and clears all
 * codes. Checking shows the coupon rows only when the order total exceeds 100; otherwise it
 * unchecks the box and shows a message.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ValueUtils;

 final class CouponCheckedListener implements OnCheckedChangeListener{
	final EticketInfoActivity activity;
	 CouponCheckedListener(EticketInfoActivity activity){
		 this.activity = activity;
	 }

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// 如果不选中优惠券
		if (isChecked == false) {
			activity.mobileRow.setVisibility(View.VISIBLE);
			activity.couponRow.setVisibility(View.GONE);
			activity.nameLabel.setVisibility(View.GONE);
			activity.couponLayout.setVisibility(View.GONE);
			activity.nameLayout.setVisibility(View.GONE);
			activity.mobileLayout.setVisibility(View.GONE);
			activity.idLayout.setVisibility(View.GONE);
			activity.openIdLayout.setVisibility(View.GONE);
			//取消所有影劵重新算金额
			for (int i = 0; i < activity.inputs.length; i++) {
				String text = activity.labels[i].getText().toString();
				// Splitting "-￥3.50" on "-￥" gives "" and "3.50", so temp[1] is the discount
				// amount.
				String temp[] = text.split("-￥");
				Double oldMoney = Double.valueOf(temp[1]);
				
				activity.totalPrice +=oldMoney;
				
				activity.labels[i].setText("-￥0.0");
				activity.inputs[i].setText("");
			}
			activity.totalText.setText("￥"+ ValueUtils.toDecimalTwoDigits(activity.totalPrice.toString()));
		} else {

			// 如果订单金额大于100
			if ((activity.totalPrice/ 100.0) > 1) {
				activity.mobileRow.setVisibility(View.GONE);
				activity.couponRow.setVisibility(View.VISIBLE);
				activity.nameLabel.setVisibility(View.VISIBLE);
				activity.nameEdit.setVisibility(View.VISIBLE);
				activity.couponLayout.setVisibility(View.VISIBLE);
			} else {
				activity.couponCheckBox.setChecked(false);
				CommonHelper.showMessage(activity, "订单金额不足100，无法使用优惠券功能");
			}
		}
	}

}
