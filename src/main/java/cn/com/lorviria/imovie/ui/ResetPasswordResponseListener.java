/*
 * Handles a login-style reply for PasswordActivity by parsing a UserInfo. On "success" it caches
 * the user, shows a message and closes both this screen and LoginActivity.instance; other messages
 * and parse errors are shown instead.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response;

import org.json.JSONObject;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.model.UserInfo;

final class ResetPasswordResponseListener implements Response.Listener {
	
	final PasswordActivity activity;
	private final String sessionToken;
	
	ResetPasswordResponseListener(PasswordActivity activity, String sessionToken) {
		this.activity = activity;
		this.sessionToken = sessionToken;
	}

	@Override
	public void onResponse(Object response) {
		JSONObject json = (JSONObject) response;
		try {
			// 解析数据
			UserInfo result = UserInfo.parse(json);
			// The nickname is overwritten with the sessionToken given to the constructor before
			// the result is checked or cached.
			result.setNickname(sessionToken);
			if (result.getMessage().equals("success")) {
				// 缓存用户信息
				activity.appContext.startUserUpdate(result);
				// 显示提示，并退出登陆界面
				CommonHelper.showMessage(activity, "登陆成功");
				activity.finish();
				LoginActivity.instance.finish();
			} else {
				// 显示提示信息
				CommonHelper.showMessage(activity, "登陆失败，" + result.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
			CommonHelper.showMessage(activity, activity.getString(R.string.login_data_error));
		} finally {
			// Runs on success, failure and parse errors alike, so the dialog closes on every path
			// once the try starts.
			activity.progressDialog.dismiss();
		}
	}
}
