/*
 * Handles the verification code response on the registration screen. On success it keeps the
 * returned code for RegisterSubmitClickListener to compare against and starts a countdown of 20000
 * on the get-code button. Otherwise it shows the server's message.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.FirstCodeCountdown;
import cn.com.lorviria.imovie.model.SmsResponse;

final class RegisterSendCodeListener implements Listener {

	final RegisterActivity activity;

	RegisterSendCodeListener(RegisterActivity registerActivity) {
		activity = registerActivity;
	}

	public final void onResponse(Object response) {
		JSONObject json = (JSONObject) response;
		try {
			SmsResponse res = SmsResponse.parse(json);
			if (res.getMessage().equals("success")) {
				CommonHelper.showMessage(activity, "验证码发送成功");
				// Each successful request replaces the stored code, so only the most recently sent
				// code passes the submit check.
				activity.verifyCode = res.getVerifyCode();
				activity.countdown = new FirstCodeCountdown(
						activity, 20000L, activity.getCodeButton);
				activity.countdown.start();
			} else {
				CommonHelper.showMessage(activity, "验证码发送失败，"
						+ res.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
			CommonHelper.showMessage(activity, "发送失败，请检查网络数据");
		}
	}
}
