/*
 * Handles the server reply to a password change. The reply needs both the message "success" and
 * the code "200". Then the user is told to log in again, this screen and the account screen
 * (through MyAccountActivity.instance) are closed, and the user is logged out. A missing key
 * throws JSONException and lands in the failure path; the progress dialog is always dismissed.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response;

import org.json.JSONObject;

import cn.com.lorviria.imovie.common.CommonHelper;

final class PasswordUpdateResponseListener implements Response.Listener {
	final MyPasswordActivity activity;
	
	PasswordUpdateResponseListener(MyPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		JSONObject json = (JSONObject) response;
		try {
			// 解析数据
			String codeNum = json.getString("code");
			String message = json.getString("message");
			if (message.equals("success") && codeNum.equals("200")) {
				CommonHelper.showMessage(activity, "修改成功,请重新登陆");
				// 退出当前界面
				activity.finish();
				MyAccountActivity.instance.finish();
				// 注销当前用户
				activity.appContext.logout();
			} else {
				CommonHelper.showMessage(activity, "修改失败，请稍后重试");
			}
		} catch (Exception e) {
			e.printStackTrace();
			CommonHelper.showMessage(activity, "修改失败，请检查网络数据");
		} finally {
			activity.progressDialog.dismiss();
		}
	}
}
