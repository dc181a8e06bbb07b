/*
 * Validates the change-phone form on MyPhoneActivity. Only if every check passes does it call
 * bindPhone with the user id, the new number, the stored nickname and the app's unique id. Checks
 * stop at the first failure in this order: current number blank and format, new number blank and
 * format, code blank, current number equal to the stored mobile, code equal to
 * activity.verifyCode.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ValueUtils;

final class PhoneSaveListener implements View.OnClickListener {
	final MyPhoneActivity activity;
	
	PhoneSaveListener(MyPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 获取用户输入的值
		String phone = activity.phoneInput.getText().toString();
		String newPhone = activity.newPhoneInput.getText().toString();
		String code = activity.verifyCodeInput.getText().toString();
		
		// 判断手机号是否为空
		if (ValueUtils.isBlank(phone)) {
			CommonHelper.showMessage(v.getContext(),
					activity.getString(R.string.password_mobile_error_not_null));
		}else if (!ValueUtils.isPhoneNumber(phone)) { // 判断手机号格式
			CommonHelper.showMessage(v.getContext(),
					activity.getString(R.string.password_mobile_error_format));
		} else if (ValueUtils.isBlank(newPhone)) {  // 判断新手机号是否为空
			CommonHelper.showMessage(v.getContext(),
					activity.getString(R.string.password_mobile_error_not_null));
		} else if (!ValueUtils.isPhoneNumber(newPhone)) { // 判断新手机号格式
			CommonHelper.showMessage(v.getContext(),
					activity.getString(R.string.password_mobile_error_format));
		} else if (ValueUtils.isBlank(code)) { // 判断验证码是否为空
			CommonHelper
			.showMessage(v.getContext(),
					activity.getString(R.string.password_psd_error_not_null));
		}	else if (!phone.equals(activity.appContext.getUserInfo().getMobile())) {
			 // 判断手机号是否与当前绑定的手机号一致
			CommonHelper.showMessage(v.getContext(),
					activity.getString(R.string.phone_phone_notee));
		} else if (!code.equals(activity.verifyCode)) { // 判断验证码是否与发送的一致
			CommonHelper.showMessage(v.getContext(),
					activity.getString(R.string.code_error));
		} else { 
			 // 提交数据更新手机号
			activity.bindPhone(activity.appContext.getUserId(), newPhone, activity.appContext.getUserInfo().getNickname(), activity.appContext.getUniqueId());
		}
	}
}
