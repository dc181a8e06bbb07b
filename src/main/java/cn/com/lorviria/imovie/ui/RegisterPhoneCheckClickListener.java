/*
 * Checks the mobile number before a verification code is requested. A blank number and a malformed
 * number each show their own message, and only a valid number reaches sendVerifyCode.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ValueUtils;

final class RegisterPhoneCheckClickListener implements View.OnClickListener {

	final RegisterActivity activity;

	RegisterPhoneCheckClickListener(RegisterActivity registerActivity) {
		activity = registerActivity;
	}

	public final void onClick(View view) {
		// The number is read fresh on each click, so edits made after a failed check are picked
		// up.
		String mobile = activity.mobileEdit.getText().toString();
		if (!ValueUtils.isBlank(mobile))
			if (ValueUtils.isPhoneNumber(mobile))
				activity.sendVerifyCode(mobile);
			else
				CommonHelper.showMessage(view.getContext(), activity.getString(R.string.please_check_phone));
		else
			CommonHelper.showMessage(view.getContext(), activity.getString(R.string.phone_not_null));
	}
}
