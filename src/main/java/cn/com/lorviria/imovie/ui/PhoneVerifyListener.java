/*
 * Requests a verification code for the new number on MyPhoneActivity. The number in newPhoneInput
 * must be non-blank and pass the phone format check before sendCode is called with the activity's
 * type.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ValueUtils;

final class PhoneVerifyListener implements View.OnClickListener {
	final MyPhoneActivity activity;
	
	PhoneVerifyListener (MyPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 获取用户输入的手机号
		String phone = activity.newPhoneInput.getText().toString();
		// 判断是否为空
		if (ValueUtils.isBlank(phone)) {
			CommonHelper.showMessage(v.getContext(), activity.getString(R.string.password_mobile_error_not_null));
		} else if (!ValueUtils.isPhoneNumber(phone)) { // 判断手机号格式
			CommonHelper.showMessage(v.getContext(), activity.getString(R.string.password_mobile_error_format));
		} else { 
			activity.sendCode(activity.type, phone);
		}
	}
}
