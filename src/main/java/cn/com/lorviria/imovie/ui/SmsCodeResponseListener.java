/*
 * Handles the reply to a verification-code request on MyPhoneActivity. On "success" it stores the
 * returned code in activity.verifyCode, which PhoneSaveListener later compares with the typed
 * code. It also starts a countdown on the get-code button. Failures show a message, and the dialog
 * is dismissed in finally.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response;

import org.json.JSONObject;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ThirdCodeCountdown;
import cn.com.lorviria.imovie.model.SmsResponse;

final class SmsCodeResponseListener implements Response.Listener {
	
	final MyPhoneActivity activity;
	
	SmsCodeResponseListener(MyPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		JSONObject json = (JSONObject) response;
		try {
			// 解析数据
			SmsResponse result = SmsResponse.parse(json);
			if (result.getMessage().equals("success")) {
				// 显示提示
				CommonHelper.showMessage(activity, "验证码发送成功");
				// 保存验证码
				activity.verifyCode = result.getVerifyCode();
				// 设置秒数倒计时
				activity.thirdCodeCountdown = new ThirdCodeCountdown(activity, 20 * 1000,
						activity.getCodeButton);
				activity.thirdCodeCountdown.start();
			} else {
				CommonHelper.showMessage(activity, "验证码发送失败，" + result.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
			CommonHelper.showMessage(activity, "发送失败，请检查网络数据");
		} finally {
			activity.progressDialog.dismiss();
		}
	}
}
