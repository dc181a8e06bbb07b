/*
 * Validates the consignee, mobile and address fields of an AddressActivity when submit is clicked.
 * If they pass, it hands them to the activity's submitExchange together with the user id, gift id,
 * region names and unique id. The checks stop at the first failure, so each click shows at most
 * one message.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ValueUtils;

final class AddressSubmitListener implements View.OnClickListener {

	AddressSubmitListener(AddressActivity activity) {
		this.addressActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		String consignee = this.addressActivity.consigneeField.getText().toString().trim();
		String mobile = this.addressActivity.mobileField.getText().toString().trim();
		String address = this.addressActivity.addressField.getText().toString().trim();
		// Blank checks run before the phone format check, so a blank mobile gets the missing-field
		// message, not the format error.
		if (ValueUtils.isBlank(consignee))
			CommonHelper.showMessage(view.getContext(), "收货人姓名不能为空");
		else if (ValueUtils.isBlank(mobile))
			CommonHelper.showMessage(view.getContext(), "手机号码不能为空");
		else if (ValueUtils.isBlank(address))
			CommonHelper.showMessage(view.getContext(), "详细地址不能为空");
		else if (!ValueUtils.isPhoneNumber(mobile))
			CommonHelper.showMessage(view.getContext(), "手机号码格式错误");
		else {
			this.addressActivity.submitExchange(this.addressActivity.appContext.getUserId(), this.addressActivity.gift.getId(), consignee, mobile,
					this.addressActivity.provinceName, this.addressActivity.cityName, this.addressActivity.districtName, address,
					this.addressActivity.appContext.getUniqueId());
			return;
		}
	}
	private final AddressActivity addressActivity;
}
