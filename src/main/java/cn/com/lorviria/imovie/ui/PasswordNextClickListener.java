/*
 * First step of password recovery on PasswordActivity. The typed mobile number must be non-blank
 * and pass ValueUtils.isPhoneNumber, in that order, so an empty field gets the not-null message
 * rather than the format one. Only then is a verification code sent.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ValueUtils;

final class PasswordNextClickListener implements View.OnClickListener {
	final PasswordActivity activity;
	
	PasswordNextClickListener(PasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 获取用户输入的手机号码
		String mobile = activity.mobileInput.getText().toString();

		// 判断手机号是否为空
		if (ValueUtils.isBlank(mobile)) {
			CommonHelper.showMessage(
					v.getContext(),
					activity.getString(R.string.password_mobile_error_not_null));
		} else if (!ValueUtils.isPhoneNumber(mobile)) {
			// 判断手机号格式
			CommonHelper.showMessage(
					v.getContext(),
					activity.getString(R.string.password_mobile_error_format));
		} else {
			activity.sendCode(mobile);
		}
	}
}
