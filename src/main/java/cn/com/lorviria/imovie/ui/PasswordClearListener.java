/*
 * Clears only the old-password field of MyPasswordActivity; the new and confirm fields keep their
 * text.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

final class PasswordClearListener implements View.OnClickListener {
	final MyPasswordActivity activity;
	
	PasswordClearListener(MyPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 清空密码
		activity.oldInput.setText("");
	}
}
