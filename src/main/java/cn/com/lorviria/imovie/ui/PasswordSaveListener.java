/*
 * Validates the change-password form on MyPasswordActivity. Only when every check passes does it
 * call updatePassword with the user id, old and new password. The checks run in a fixed order and
 * stop at the first failure, each showing its own string resource: the three blank checks first,
 * then the old password, then matching new entries, then length.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ValueUtils;

final class PasswordSaveListener implements View.OnClickListener {
	final MyPasswordActivity activity;
	
	PasswordSaveListener(MyPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 隐藏软键盘
		activity.imm.hideSoftInputFromWindow(
				v.getWindowToken(), 0);
		// 获取用户输入的值
		String oldPassword = activity.oldInput.getText().toString();
		String newPassword = activity.newInput.getText().toString();
		String conPassword = activity.confirmInput.getText()
				.toString();
		// 判断是否为空
		if (ValueUtils.isBlank(oldPassword)) {
			CommonHelper.showMessage(v.getContext(),
					activity.getString(R.string.account_old_not_empty));
		} else if (ValueUtils.isBlank(newPassword)) {
			CommonHelper.showMessage(v.getContext(),
					activity.getString(R.string.account_new_not_empty));
		} else if (ValueUtils.isBlank(conPassword)) {
			CommonHelper.showMessage(v.getContext(),
					activity.getString(R.string.account_con_not_empty));
		} else if (!activity.appContext.getUserInfo()
				.getNickname().equals(oldPassword)) { // 判断原密码是否正确
			CommonHelper
					.showMessage(v.getContext(),
							activity.getString(R.string.account_old_error));
			// On this failure only the old-password field is cleared, and the new entries are
			// kept.
			activity.oldInput.setText("");
		} else if (!newPassword.equals(conPassword)) { // 判断两次输入的新密码是否一致
			CommonHelper.showMessage(v.getContext(),
					activity.getString(R.string.account_new_not_same_con));
			// A mismatch clears both new fields so they are entered again together.
			activity.newInput.setText("");
			activity.confirmInput.setText("");
		} else if (newPassword.length() < 6
				|| newPassword.length() > 20) { // 判断新密码格式
			CommonHelper.showMessage(v.getContext(),
					activity.getString(R.string.account_new_error));
			activity.newInput.setText("");
			activity.confirmInput.setText("");
		} else { // 提交数据更新密码
			activity.updatePassword(activity.appContext.getUserId(), oldPassword, newPassword);
		}

	}
}
