/*
 * Handles the reply to binding a new phone number. On "success" it closes the screen, shows the
 * mobile from the reply masked in MyAccountActivity's static phone view, and saves the submitted
 * number under user.mobile. Other messages and exceptions are shown to the user, and the dialog is
 * dismissed in finally.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response;

import org.json.JSONObject;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.model.UserInfo;

final class PhoneBindResponseListener implements Response.Listener {
	
	final MyPhoneActivity activity;
	private final String mobile;
	
	PhoneBindResponseListener(MyPhoneActivity activity, String mobile) {
		this.activity = activity;
		this.mobile = mobile;
	}

	@Override
	public void onResponse(Object response) {
		JSONObject json = (JSONObject) response;
		try {
			// 解析数据
			UserInfo result = UserInfo.parse(json);
			result.setNickname(activity.appContext.getUserInfo().getNickname());
			if (result.getMessage().equals("success")) {
				CommonHelper.showMessage(activity, "绑定成功");
				activity.finish();
				// 替换中间四位数字
				final StringBuffer cache = new StringBuffer(result.getMobile());
				// replace(3, 7) overwrites the characters at indexes 3 to 6, so 13800001111 is
				// shown as 138****1111.
				MyAccountActivity.phoneView.setText(cache.replace(3, 7, "****"));
				activity.appContext.saveValue("user.mobile", mobile);
			} else {
				CommonHelper.showMessage(activity, "登陆失败，" + result.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
			CommonHelper.showMessage(activity, "修改失败，请检查网络数据");
		} finally {
			activity.progressDialog.dismiss();
		}
	}
}
