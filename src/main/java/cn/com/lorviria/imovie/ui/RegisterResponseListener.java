/*
 * Handles the registration response. On success it hands the parsed user to the app context and
 * closes both the registration and login screens. Otherwise it shows the server's message, and the
 * progress dialog is dismissed in every case.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.model.UserInfo;

final class RegisterResponseListener implements Listener {

	final RegisterActivity activity;

	RegisterResponseListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject json = (JSONObject) response;
		try {
			UserInfo info = UserInfo.parse(json);
			info.setNickname(activity.passwordEdit.getText().toString());
			if (info.getMessage().equals("success")) {
				activity.appContext.startUserUpdate(info);
				CommonHelper.showMessage(activity, "登陆成功");
				activity.finish();
				// LoginActivity.instance must be set here, because a null value throws into the
				// catch block.
				LoginActivity.instance.finish();
			} else {
				CommonHelper.showMessage(activity, "登陆失败，" + info.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
			CommonHelper.showMessage(activity, "修改失败，请检查网络数据");
			return;
		} finally {
			activity.progressDialog.dismiss();
		}
	}
}
