/*
 * Checks the login form on click: it hides the keyboard, then shows mobile_required for a blank
 * mobile number or password_required for a blank password, and calls activity.login only when both
 * are present.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ValueUtils;

final class LoginSubmitListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginSubmitListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		String username = activity.mobileInput.getText().toString();
		String password = activity.passwordInput.getText().toString();
		// Mobile is checked first, so with both fields empty only the mobile message appears.
		if (ValueUtils.isBlank(username)) {
			CommonHelper.showMessage(v.getContext(), activity.getString(R.string.mobile_required));
		} else if (ValueUtils.isBlank(password)) {
			CommonHelper.showMessage(v.getContext(), activity.getString(R.string.password_required));
		} else {
			activity.login(username, password);
		}
	}
}
