/*
 * Checks the registration form in a fixed order and shows the message for the first rule that
 * fails. Only when every check passes does it call register with the mobile, the password and the
 * app's unique id.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ValueUtils;

final class RegisterSubmitClickListener implements View.OnClickListener {

	final RegisterActivity activity;

	RegisterSubmitClickListener(RegisterActivity registerActivity) {
		activity = registerActivity;
	}

	public final void onClick(View view) {
		String mobile = activity.mobileEdit.getText().toString();
		String password = activity.passwordEdit.getText().toString();
		String code = activity.confirmEdit.getText().toString();
		// The checks run in this order: agreement box, blank mobile, blank password, blank code,
		// phone format, password length, then code match. For example, a 5-character password with
		// a wrong code reports only the length.
		if (!activity.agreeCheckBox.isChecked())
			CommonHelper.showMessage(view.getContext(), "请先阅读服务协议");
		else if (ValueUtils.isBlank(mobile))
			CommonHelper.showMessage(view.getContext(), activity.getString(R.string.phone_not_null));
		else if (ValueUtils.isBlank(password))
			CommonHelper.showMessage(view.getContext(), activity.getString(R.string.password_not_null));
		else if (ValueUtils.isBlank(code))
			CommonHelper.showMessage(view.getContext(), activity.getString(R.string.code_not_null));
		else if (!ValueUtils.isPhoneNumber(mobile))
			CommonHelper.showMessage(view.getContext(), activity.getString(R.string.please_check_phone));
		else if ((password.length() < 6) || (password.length() > 20))
			CommonHelper.showMessage(
					view.getContext(),
					activity.getString(R.string.password_shorter_than_six));
		else if (!code.equals(activity.verifyCode))
			CommonHelper.showMessage(view.getContext(), activity.getString(R.string.code_error));
		else {
			activity.register(mobile, password, activity.appContext.getUniqueId());
		}
	}
}
