/*
 * Validates the password-reset form on PasswordActivity and, if everything passes, resets the
 * password for the typed mobile number. The order is: mobile, password and code not blank; phone
 * format; password length 6 to 20; code equal to activity.verifyCode; password equal to the
 * confirmation. The first failing check shows its message and stops.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ValueUtils;

final class PasswordSubmitListener implements View.OnClickListener {
	final PasswordActivity activity;
	
	PasswordSubmitListener(PasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 获取用户输入的值
		String mobile = activity.mobileInput.getText().toString();
		String password = activity.newPasswordInput.getText().toString();
		String code = activity.verifyCodeInput.getText().toString();
		// The confirmation is never checked for blank. A blank confirmation still fails the last
		// check, because the password is already known to be non-blank.
		String confirm = activity.confirmInput.getText().toString();

		// 判断手机号是否为空
		if (ValueUtils.isBlank(mobile)) {
			CommonHelper.showMessage(v.getContext(),
					activity.getString(R.string.password_mobile_error_not_null));
			// 判断新密码是否为空
		} else if (ValueUtils.isBlank(password)) {
			CommonHelper.showMessage(v.getContext(),
					activity.getString(R.string.password_code_error_not_null));
			// 判断验证码是否为空
		} else if (ValueUtils.isBlank(code)) {
			CommonHelper
					.showMessage(v.getContext(),
							activity.getString(R.string.password_psd_error_not_null));
			// 判断手机号格式
		} else if (!ValueUtils.isPhoneNumber(mobile)) {
			CommonHelper.showMessage(v.getContext(),
					activity.getString(R.string.password_mobile_error_format));
			// 判断密码格式
		} else if (password.length() < 6 || password.length() > 20) {
			CommonHelper
					.showMessage(v.getContext(),
							activity.getString(R.string.password_psd_error_format));
			// 判断验证码是否与发送的一致
		} else if (!code.equals(activity.verifyCode)) {
			CommonHelper.showMessage(v.getContext(),
					activity.getString(R.string.password_mobile_non_register));
			// 判断两次密码是否一致
		} else if (!password.equals(confirm)) {
			CommonHelper.showMessage(v.getContext(),
					"两次密码输入不一致，请重新输入");
		} else {
			// 执行重置密码
			activity.resetPassword(mobile, password);
		}
	}
}
