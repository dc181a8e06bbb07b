/*
 * Handles the response to a verification code request on the password screen. On success it stores
 * the returned code on the activity and starts a countdown of 20000 on the send button. Otherwise
 * it shows the server's message.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.SecondCodeCountdown;
import cn.com.lorviria.imovie.model.SmsResponse;

final class PasswordSendCodeListener implements Listener {

	final PasswordActivity activity;

	PasswordSendCodeListener(PasswordActivity passwordActivity) {
		activity = passwordActivity;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject json = (JSONObject) response;
		try {
			SmsResponse resp = SmsResponse.parse(json);
			if (resp.getMessage().equals("success")) {
				CommonHelper.showMessage(activity, "验证码发送成功");
				activity.verifyCode = resp.getVerifyCode();
				activity.secondCodeCountdown = new SecondCodeCountdown(
						activity, 20000L, activity.sendCodeButton);
				activity.secondCodeCountdown.start();
			} else {
				CommonHelper.showMessage(activity, "验证码发送失败，"
						+ resp.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
			CommonHelper.showMessage(activity, "发送失败，请检查网络数据");
			// The finally block still runs after this return, so the progress dialog is dismissed
			// on success, on failure and on exceptions alike.
			return;
		} finally {
			activity.progressDialog.dismiss();
		}
	}

}
